// Stand-in for the lock maker's cloud (DANALOCK_BASE_URL, and the host the lock SDK's webservices
// client calls): lock-cloud accounts and their tokens, discoveries, enrollment, lock names, client
// network addresses, login tokens per serial and older (MWM) lock registration. The locks that
// exist and the tokens they accept come from the simulated lock's shared classes (stubs.lock), so
// the lock accepts what this cloud issues. The paths are those of notes/LOCK-CLOUD-API.md.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.lock.LockCloudKeys;
import stubs.lock.LockRegistry;
import stubs.lock.SimulatedLock;
import stubserver.StubServer.Call;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Routes;

public final class LockCloud {

    static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    final StubServer server;
    final Routes routes = new Routes("message");

    static final class Account {
        String username, password, networkAddress;
    }

    static final class Token {
        String username;
        long expiresAt;
    }

    /** What the cloud knows about a lock beyond the registry: its owner account and name. */
    static final class CloudLock {
        String serial, ownerUsername, displayName;
        String pendingUsername; // the account that asked for the enrollment token
    }

    /** An older-generation lock registered by its BLE MAC (S4). */
    static final class MwmLock {
        String mac, username, alias, slek, mcu, rf, designId;
    }

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, CloudLock> locks = new HashMap<>();
    final Map<String, MwmLock> mwmLocks = new HashMap<>();

    LockCloud(StubServer server) {
        this.server = server;
        // The app's DanalockApi (endpoints.md D1..D4)
        routes.add("POST", "ekey/v3/discoveries", this::discoveries);
        routes.add("PUT", "ekey/v3/devices/{serial}", this::rename);
        routes.add("POST", "ekey/v3/devices/{serial}/enrollment_token", this::enrollmentToken);
        routes.add("POST", "ekey/v3/devices/{serial}/enrollment_confirmation_token", this::enrollmentConfirmation);
        // The SDK's webservices client (LOCK-CLOUD-API.md S1..S4)
        routes.add("GET", "ekey/v3/network_address", this::networkAddress);
        routes.add("DELETE", "ekey/v3/devices/{serial}", this::deleteDevice);
        routes.add("GET", "devices/v1/devices/{serial}/login_token", this::loginToken);
        routes.add("POST", "ekey/v2/locks/{mac}", this::createMwmLock);
    }

    // ---- test accessors ---------------------------------------------------------------------------

    /** Ends every lock-cloud access token, so the app's next cloud call gets a 401. */
    public void expireTokens() {
        synchronized (server.backend) {
            for (Token t : accessTokens.values()) t.expiresAt = 0;
        }
    }

    /** The lock-cloud account a lock is enrolled to, or null. */
    public String ownerOf(String serial) {
        synchronized (server.backend) {
            CloudLock l = locks.get(serial.toUpperCase());
            return l == null ? null : l.ownerUsername;
        }
    }

    /** The name the lock carries in the cloud (D2), or null. */
    public String nameOf(String serial) {
        synchronized (server.backend) {
            CloudLock l = locks.get(serial.toUpperCase());
            return l == null ? null : l.displayName;
        }
    }

    // ---- accounts and tokens (also used by the own backend's provider/danalock calls) ---------------

    boolean createAccount(String username, String password) {
        if (accounts.containsKey(username)) return false;
        Account a = new Account();
        a.username = username;
        a.password = password;
        accounts.put(username, a);
        return true;
    }

    boolean checkPassword(String username, String password) {
        Account a = username == null ? null : accounts.get(username);
        return a != null && a.password.equals(password);
    }

    boolean resetPassword(String username, String password) {
        Account a = accounts.get(username);
        if (a == null) return false;
        a.password = password;
        return true;
    }

    String[] issueTokens(String username) {
        Token t = new Token();
        t.username = username;
        t.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        String access = server.backend.newToken();
        accessTokens.put(access, t);
        return new String[]{access, server.backend.newToken()};
    }

    /** The account of a cloud call's bearer token, else 401. */
    String account(Call c) {
        String bearer = c.bearer();
        Token t = bearer == null ? null : accessTokens.get(bearer);
        if (t == null || t.expiresAt < System.currentTimeMillis()) throw new HttpError(401, "Unauthorized");
        return t.username;
    }

    /** The cloud's record of a manufactured lock, or null when no such lock exists. */
    CloudLock lock(String serial) {
        SimulatedLock made = serial == null ? null : LockRegistry.find(serial);
        if (made == null) return null;
        return locks.computeIfAbsent(made.getSerial().toUpperCase(), k -> {
            CloudLock l = new CloudLock();
            l.serial = made.getSerial();
            return l;
        });
    }

    boolean isEnrolledTo(String serial, String username) {
        CloudLock l = lock(serial);
        return l != null && username != null && username.equals(l.ownerUsername);
    }

    /**
     * The DanalockKey (SerialNumber, LoginToken, AdvertisingKey, Type) that lets `holder` open the
     * lock, issued on the authority of the account it is enrolled to; null when it is enrolled to none.
     */
    JsonObject lockCredentials(String serial, String holder) {
        CloudLock l = lock(serial);
        if (l == null || l.ownerUsername == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("SerialNumber", l.serial);
        o.addProperty("LoginToken", LockCloudKeys.issueLoginToken(l.serial, holder));
        o.addProperty("AdvertisingKey", LockCloudKeys.advertisementKey(l.serial));
        o.addProperty("Type", LockRegistry.find(l.serial).isUniversalModule() ? "universal" : "danalock");
        return o;
    }

    // ---- routes -----------------------------------------------------------------------------------

    private Object discoveries(Call c) {
        account(c);
        JsonElement list = c.body().get("devices");
        if (list == null || !list.isJsonArray()) throw new HttpError(400, "devices is required");
        JsonArray out = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonElement s = e.isJsonObject() ? e.getAsJsonObject().get("serial_number") : null;
            CloudLock l = s == null || s.isJsonNull() ? null : lock(s.getAsString());
            if (l == null) continue;
            SimulatedLock made = LockRegistry.find(l.serial);
            JsonObject firmware = new JsonObject();
            firmware.addProperty("firmware_version", made.getFirmwareVersion());
            firmware.addProperty("pcb_version", made.getHardwareVersion());
            firmware.addProperty("updates", false);
            JsonObject product = new JsonObject();
            product.add("firmware", firmware);
            product.addProperty("name", made.getProductName());
            product.addProperty("type", made.isUniversalModule() ? "universal" : "danalock");
            JsonObject d = new JsonObject();
            d.addProperty("serial_number", l.serial);
            d.addProperty("display_name", l.displayName != null ? l.displayName : made.getProductName());
            d.addProperty("enrolled", made.isEnrolled() || l.ownerUsername != null);
            d.add("product", product);
            out.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("devices", out);
        return o;
    }

    private CloudLock knownLock(Call c) {
        CloudLock l = lock(c.param("serial"));
        if (l == null) throw new HttpError(404, "Unknown device");
        return l;
    }

    private CloudLock ownLock(Call c) {
        String me = account(c);
        CloudLock l = knownLock(c);
        if (!me.equals(l.ownerUsername)) throw new HttpError(404, "No such device on this account");
        return l;
    }

    private Object rename(Call c) {
        CloudLock l = ownLock(c);
        JsonElement name = c.body().get("Name");
        if (name == null || name.isJsonNull() || name.getAsString().isBlank()) throw new HttpError(400, "Name is required");
        l.displayName = name.getAsString();
        return new JsonObject();
    }

    private Object enrollmentToken(Call c) {
        String me = account(c);
        CloudLock l = knownLock(c);
        if (l.ownerUsername != null && !l.ownerUsername.equals(me)) {
            throw new HttpError(409, "The device is enrolled to another account");
        }
        l.pendingUsername = me;
        JsonObject o = new JsonObject();
        o.addProperty("serial_number", l.serial);
        o.addProperty("enrollment_token", LockCloudKeys.issueEnrollmentToken(l.serial, me));
        return o;
    }

    private Object enrollmentConfirmation(Call c) {
        String me = account(c);
        CloudLock l = knownLock(c);
        JsonElement result = c.body().get("enrollment_result_token");
        if (result == null || result.isJsonNull()) throw new HttpError(400, "enrollment_result_token is required");
        String r = result.getAsString();
        String confirmation = LockCloudKeys.confirmEnrollment(l.serial, r);
        if (confirmation == null || !me.equals(l.pendingUsername) || !me.equals(LockCloudKeys.enrolledUser(l.serial, r))) {
            throw new HttpError(400, "The enrollment result is not valid");
        }
        l.pendingUsername = null;
        l.ownerUsername = me;
        JsonObject o = new JsonObject();
        o.addProperty("serial_number", l.serial);
        o.addProperty("enrollment_confirmation_token", confirmation);
        return o;
    }

    private Object networkAddress(Call c) {
        Account a = accounts.get(account(c));
        if (a.networkAddress == null) {
            // A locally administered unicast address (first byte 0x02), unique per account.
            StringBuilder sb = new StringBuilder("02");
            byte[] b = new byte[5];
            do {
                server.backend.random.nextBytes(b);
                sb.setLength(2);
                for (byte x : b) sb.append(String.format(":%02X", x));
            } while (addressTaken(sb.toString()));
            a.networkAddress = sb.toString();
        }
        JsonObject o = new JsonObject();
        o.addProperty("serial_number", a.networkAddress);
        return o;
    }

    private boolean addressTaken(String address) {
        for (Account a : accounts.values()) if (address.equals(a.networkAddress)) return true;
        return false;
    }

    private Object deleteDevice(Call c) {
        CloudLock l = ownLock(c);
        l.ownerUsername = null;
        l.displayName = null;
        return new JsonObject();
    }

    private Object loginToken(Call c) {
        String me = account(c);
        CloudLock l = knownLock(c);
        // The lock's owner account, or an account whose own-backend user holds a key to its door.
        String holder = server.backend.lockHolderFor(me, l.serial, me.equals(l.ownerUsername));
        if (holder == null) throw new HttpError(404, "No access to this device");
        JsonObject o = new JsonObject();
        o.addProperty("serial_number", l.serial);
        o.addProperty("login_token", LockCloudKeys.issueLoginToken(l.serial, holder));
        return o;
    }

    private Object createMwmLock(Call c) {
        String me = account(c);
        String mac = c.param("mac").toUpperCase();
        JsonObject b = c.body();
        MwmLock existing = mwmLocks.get(mac);
        if (existing != null && !existing.username.equals(me)) throw new HttpError(409, "The lock belongs to another account");
        MwmLock m = new MwmLock();
        m.mac = mac;
        m.username = me;
        m.slek = Backend.str(b, "slek");
        if (m.slek == null || m.slek.isBlank()) throw new HttpError(400, "slek is required");
        m.mcu = Backend.str(b, "mcu");
        m.rf = Backend.str(b, "rf");
        m.designId = Backend.str(b, "designid");
        m.alias = Backend.str(b, "alias");
        mwmLocks.put(mac, m);
        return new JsonObject();
    }
}
