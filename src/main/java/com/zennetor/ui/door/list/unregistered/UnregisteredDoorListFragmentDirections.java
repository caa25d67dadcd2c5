package com.zennetor.ui.door.list.unregistered;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class UnregisteredDoorListFragmentDirections {
  /**
   * The class is only a holder for the static factory, so the private constructor keeps it from
   * being created.
   */
  private UnregisteredDoorListFragmentDirections() {
  }

  @NonNull
  public static ToDoorDetailsFragment toDoorDetailsFragment(long deviceId,
      @NonNull String deviceSerialNumber) {
    return new ToDoorDetailsFragment(deviceId, deviceSerialNumber);
  }

  public static class ToDoorDetailsFragment implements NavDirections {
    /**
     * The raw map is keyed by argument name; the long id is boxed when stored and unboxed when
     * read, so these keys must match the ones written in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ToDoorDetailsFragment(long deviceId, @NonNull String deviceSerialNumber) {
      this.arguments.put("deviceId", deviceId);
      // The annotation does not stop a null on its own, so a null serial number is rejected here
      // with an IllegalArgumentException.
      if (deviceSerialNumber == null) {
        throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceSerialNumber", deviceSerialNumber);
    }

    @NonNull
    public ToDoorDetailsFragment setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @NonNull
    public ToDoorDetailsFragment setDeviceSerialNumber(@NonNull String deviceSerialNumber) {
      if (deviceSerialNumber == null) {
        throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceSerialNumber", deviceSerialNumber);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_doorDetailsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if it is present; the constructor stores both, so the Bundle
      // carries deviceId as a long and deviceSerialNumber as a String.
      if (arguments.containsKey("deviceId")) {
        long deviceId = (long) arguments.get("deviceId");
        __result.putLong("deviceId", deviceId);
      }
      if (arguments.containsKey("deviceSerialNumber")) {
        String deviceSerialNumber = (String) arguments.get("deviceSerialNumber");
        __result.putString("deviceSerialNumber", deviceSerialNumber);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDoorDetailsFragment that = (ToDoorDetailsFragment) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      // The ids are compared as primitives; the serial number below is compared with equals, and
      // two nulls count as equal.
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("deviceSerialNumber") != that.arguments.containsKey("deviceSerialNumber")) {
        return false;
      }
      if (getDeviceSerialNumber() != null ? !getDeviceSerialNumber().equals(that.getDeviceSerialNumber()) : that.getDeviceSerialNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The 64-bit id is folded into 32 bits by XORing its high half onto its low half, so id
      // 0x100000002 gives 3; each field is then mixed in by multiplying the running result by 31.
      result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + (getDeviceSerialNumber() != null ? getDeviceSerialNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDoorDetailsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", deviceSerialNumber=" + getDeviceSerialNumber()
          + "}";
    }

    public long getDeviceId() {
      // This unboxes the stored Long; the constructor always stores this key, so the value is
      // present here.
      return (long) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeviceSerialNumber() {
      return (String) arguments.get("deviceSerialNumber");
    }
  }
}
