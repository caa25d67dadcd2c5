// Stand-in for the world of physical locks: the locks that were made (serial -> SimulatedLock),
// found by serial or BLE MAC, and who hears of a lock leaving radio range.
package stubs.lock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class LockRegistry {
    private static final Map<String, SimulatedLock> LOCKS = new ConcurrentHashMap<>();
    private static final List<Consumer<SimulatedLock>> OUT_OF_RANGE_LISTENERS = new CopyOnWriteArrayList<>();

    private LockRegistry() {
    }

    /** A new unenrolled lock (not yet nearby), or the one already made with this serial. */
    public static SimulatedLock manufacture(String serial, String mac, boolean universalModule) {
        return LOCKS.computeIfAbsent(LockCloudKeys.normalise(serial),
                s -> new SimulatedLock(s, mac, universalModule));
    }

    public static SimulatedLock find(String serial) {
        return serial == null ? null : LOCKS.get(LockCloudKeys.normalise(serial));
    }

    public static SimulatedLock findByMac(String mac) {
        for (SimulatedLock lock : LOCKS.values()) {
            if (lock.getMac().equalsIgnoreCase(mac)) {
                return lock;
            }
        }
        return null;
    }

    public static Collection<SimulatedLock> all() {
        return new ArrayList<>(LOCKS.values());
    }

    /** Takes every lock out of range (dropping links to it) and forgets them all. */
    public static void clear() {
        for (SimulatedLock lock : all()) {
            lock.setNearby(false);
        }
        LOCKS.clear();
    }

    public static void addOutOfRangeListener(Consumer<SimulatedLock> listener) {
        OUT_OF_RANGE_LISTENERS.add(listener);
    }

    public static void removeOutOfRangeListener(Consumer<SimulatedLock> listener) {
        OUT_OF_RANGE_LISTENERS.remove(listener);
    }

    static void leftRange(SimulatedLock lock) {
        for (Consumer<SimulatedLock> listener : OUT_OF_RANGE_LISTENERS) {
            listener.accept(lock);
        }
    }
}
