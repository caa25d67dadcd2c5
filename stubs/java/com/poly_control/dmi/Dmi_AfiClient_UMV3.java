// Stand-in for the lock maker's SDK Universal Module V3 calls: read and write the pulse settings of
// the module's two relay outputs. The bytes read are the module's own record format (see
// UniversalOutputSetting.parseOutputSettings).
package com.poly_control.dmi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Dmi_AfiClient_UMV3 {

    public enum OutputID {
        Output_Id_1, Output_Id_2
    }

    public static class UniversalOutputSetting {
        private final OutputID outputId;
        private final int pulseDelayMs;
        private final int pulseTimeMs;

        public UniversalOutputSetting(OutputID outputId, int pulseDelayMs, int pulseTimeMs) {
            this.outputId = outputId;
            this.pulseDelayMs = pulseDelayMs;
            this.pulseTimeMs = pulseTimeMs;
        }

        public OutputID getOutputId() {
            return outputId;
        }

        public int getValueForPulseTime() {
            return pulseTimeMs;
        }

        public int getValueForPulseDelay() {
            return pulseDelayMs;
        }

        /**
         * Records of 9 bytes: output id (1 or 2), pulse delay in ms, pulse time in ms (int32
         * big-endian each). Null, short or unknown records give what was read so far.
         */
        public static List<UniversalOutputSetting> parseOutputSettings(byte[] data) {
            List<UniversalOutputSetting> result = new ArrayList<>();
            if (data == null) {
                return result;
            }
            ByteBuffer buffer = ByteBuffer.wrap(data);
            while (buffer.remaining() >= 9) {
                int id = buffer.get();
                if (id < 1 || id > OutputID.values().length) {
                    break;
                }
                result.add(new UniversalOutputSetting(OutputID.values()[id - 1], buffer.getInt(), buffer.getInt()));
            }
            return result;
        }
    }

    /** The continuation gets the records of the asked outputs (empty, never null, on failure). */
    public static int getOutputSettings(List<OutputID> ids, Dmi.BasicArrayContinuation continuation) {
        Dmi_AfiClient.Result<byte[]> result = Dmi_AfiClient.call(true, (lock, user) -> lock.getOutputSettings(ids));
        continuation.run(result.status, result.value != null ? result.value : new byte[0]);
        return 0;
    }

    public static int setOutputSettings(List<UniversalOutputSetting> settings, Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setOutputSettings(settings);
            return null;
        }).status);
        return 0;
    }
}
