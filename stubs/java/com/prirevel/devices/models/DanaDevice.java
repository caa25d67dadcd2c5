// Stand-in for the lock maker's base class of a device reached through a key: the key, and the
// LIFO stack of pending callbacks that the DMI operations push and pop.
package com.prirevel.devices.models;

import android.content.Context;

import com.prirevel.keys.DLKey;
import com.prirevel.keys.DLV3Key;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class DanaDevice extends DLDevice {

    protected static class ContinuationsStack {
        private final Deque<Continuation> stack = new ArrayDeque<>();

        public synchronized void pushCallback(Continuation continuation) {
            stack.push(continuation);
        }

        /** Pops the top callback and runs it; an empty stack is logged and ignored. */
        public void popAndApplyCallback(Status status) {
            Continuation continuation = pop();
            if (continuation != null) {
                continuation.run(status);
            }
        }

        public void popAndApplyCallback(Status status, DeviceModel deviceModel, String hw, String fw, String fwId) {
            Continuation continuation = pop();
            if (continuation instanceof DMIDevice.DeviceInfoContinuation) {
                ((DMIDevice.DeviceInfoContinuation) continuation).run(status, deviceModel, hw, fw, fwId);
            } else if (continuation != null) {
                continuation.run(status);
            }
        }

        private synchronized Continuation pop() {
            if (stack.isEmpty()) {
                MLog.e("continuation stack is empty");
                return null;
            }
            return stack.pop();
        }
    }

    protected final DLKey key;
    protected final ContinuationsStack continuationsStack = new ContinuationsStack();

    protected DanaDevice(DLV3Key key) {
        super(null);
        this.key = key;
    }

    public abstract void deleteMe(Context context, Continuation continuation);

    @Override
    public String getDeviceId() {
        return key.getDeviceId();
    }

    protected void broadcastErrorEvent(LockEvent event, RuntimeException exception, String deviceId) {
        MLog.e("event ", event, ", device ", deviceId, ": ", exception);
    }

    /** Logs only; true for status 0. */
    protected boolean checkDmiReturnValue(int dmiStatus, String message) {
        if (dmiStatus == 0) {
            MLog.d(message, ", dmiStatus: ", dmiStatus);
            return true;
        }
        MLog.e(message, ", dmiStatus: ", dmiStatus);
        return false;
    }
}
