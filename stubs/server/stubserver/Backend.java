// Stand-in for the app's own backend (BASE_URL + "api/"): accounts, SMS codes, tokens, user,
// company, devices, keys and calendars, locations, activity log, files, notification settings and
// the provider (Yale, lock cloud) calls. In-memory state; StubServer does the HTTP part.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubserver.StubServer.Call;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Routes;

public final class Backend {

    static final int PAGE_SIZE = 20;
    static final long ACCESS_TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    // Role types (RoleResponse.Type) and activity types (ActivityResponse.Type) the app reads.
    static final int ROLE_COMPANY_OWNER = 0, ROLE_LOCATION_OWNER = 4;
    static final int DEVICE_CREATED = 10, DEVICE_UPDATED = 11, DEVICE_DELETED = 12, DEVICE_LOCKED = 13,
            DEVICE_UNLOCKED = 14, KEY_CREATED = 20, KEY_DELETED = 21, KEY_USER_REMOVED = 23,
            LOCATION_CREATED = 30, LOCATION_UPDATED = 31, LOCATION_DELETED = 32, INVITE_CREATED = 40,
            INVITE_ACCEPTED = 41;
    static final int DANALOCK = 0, DOORPAD = 1, YALE = 2;

    final StubServer server;
    final LockCloud cloud;
    final Routes routes = new Routes("error");
    final Routes fileRoutes = new Routes("error");
    final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    // ---- state -----------------------------------------------------------------------------------

    static final class User {
        long id;
        String phone, password, firstName, lastName, email, createdAt;
        String type = "Light";
        Long imageId;
        String cloudUsername;  // the linked lock-cloud account
        String yaleUsername;   // the linked Yale account
        final Set<String> fcmTokens = new LinkedHashSet<>();
        final Map<Integer, Boolean> notificationSettings = new LinkedHashMap<>();
        final Set<Long> favorites = new LinkedHashSet<>();
    }

    static final class Session {
        long id, userId, expiresAt;
        String accessToken, refreshToken, created;
    }

    static final class CodeSession {
        String phone, code;
        boolean used;
    }

    static final class Location {
        long id, ownerId;
        Long companyId;
        String name, address, lat, lng, createdAt;
    }

    static final class Device {
        long id, locationId, ownerId;
        int providerType, doorType;
        boolean locked;
        String name, serial, code, doorCodeType, doorCodeDescription, yaleType, yalePin, yaleSid, createdAt;
        Integer yaleArea, yaleZone;
        Long imageId;
    }

    static final class Key {
        long id, ownerId;
        int roleType;
        boolean mayShare, ownerKey;
        Long calendarId;
        String name, createdAt;
        final Set<Long> deviceIds = new LinkedHashSet<>();
        final Set<Long> userIds = new LinkedHashSet<>();
        final Set<Long> pendingUserIds = new LinkedHashSet<>();
    }

    static final class AccessCalendar {
        long id, ownerId;
        String createdAt;
        JsonArray intervals;
    }

    static final class Activity {
        long id;
        int type;
        Long deviceId;
        String time, description;
        JsonObject device, location, user, key;
        final Set<Long> audience = new LinkedHashSet<>();
    }

    static final class StoredFile {
        long id, ownerId;
        String contentType, fileName;
        byte[] bytes;
    }

    static final class Company {
        long id, ownerId;
        String name, createdAt;
        Long imageId;
    }

    static final class YaleAccount {
        String username, password;
        final List<YaleDevice> devices = new ArrayList<>();
    }

    static final class YaleDevice {
        String name, sid, type;
        int area, zone;
        boolean locked = true;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessionsByAccess = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final Map<String, CodeSession> codeSessions = new HashMap<>();
    final Map<String, String> lastCodeByPhone = new HashMap<>();
    final Map<Long, Location> locations = new LinkedHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Key> keys = new LinkedHashMap<>();
    final Map<Long, AccessCalendar> calendars = new LinkedHashMap<>();
    final List<Activity> activities = new ArrayList<>();
    final Map<Long, StoredFile> files = new LinkedHashMap<>();
    final Map<Long, Company> companies = new LinkedHashMap<>();
    final Map<String, YaleAccount> yaleAccounts = new LinkedHashMap<>();
    /** Lock credentials handed to a user for a device: "deviceId/userId" -> DanalockKey JSON. */
    final Map<String, JsonObject> danalockKeys = new HashMap<>();

    Backend(StubServer server, LockCloud cloud) {
        this.server = server;
        this.cloud = cloud;
        registerRoutes();
    }

    long newId() {
        return nextId++;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return iso(new Date());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date parseIso(String s) {
        if (s == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * E.164 form of a typed phone number: drops spaces and punctuation, "00" becomes "+", and a
     * national number (leading 0) gets the app's default country code +46.
     */
    static String normalizePhone(String raw) {
        if (raw == null) return null;
        String s = raw.replaceAll("[^0-9+]", "");
        if (s.startsWith("00")) s = "+" + s.substring(2);
        else if (s.startsWith("0")) s = "+46" + s.substring(1);
        else if (!s.startsWith("+")) s = "+" + s;
        return s;
    }

    // ---- seeding and test accessors (called through StubServer.backend) ---------------------------

    /** Adds a registered ("Full" when an email is given) account; returns its id. */
    public synchronized long addUser(String phone, String password, String firstName, String lastName, String email) {
        String p = normalizePhone(phone);
        if (userByPhone(p) != null) throw new IllegalStateException("User exists: " + p);
        User u = createUser(p);
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.type = email != null && password != null ? "Full" : "Light";
        return u.id;
    }

    public synchronized Long userId(String phone) {
        User u = userByPhone(normalizePhone(phone));
        return u == null ? null : u.id;
    }

    /** The last SMS code sent to this phone number (what the SMS would have carried), or null. */
    public synchronized String lastCodeFor(String phone) {
        return lastCodeByPhone.get(normalizePhone(phone));
    }

    /** Adds a location owned by the user; returns its id. */
    public synchronized long addLocation(String ownerPhone, String name, String address, double lat, double lng) {
        Location l = new Location();
        l.id = newId();
        l.ownerId = requireUser(ownerPhone).id;
        l.name = name;
        l.address = address;
        l.lat = Double.toString(lat);
        l.lng = Double.toString(lng);
        l.createdAt = now();
        locations.put(l.id, l);
        return l.id;
    }

    /** Adds a Yale account as the Yale cloud knows it (the app links it through provider/yale/login). */
    public synchronized void addYaleAccount(String username, String password) {
        YaleAccount a = new YaleAccount();
        a.username = username;
        a.password = password;
        yaleAccounts.put(username, a);
    }

    /** Adds a Yale lock to a Yale account. */
    public synchronized void addYaleDevice(String yaleUsername, String name, String sid, String type, int area, int zone) {
        YaleAccount a = yaleAccounts.get(yaleUsername);
        if (a == null) throw new IllegalStateException("No Yale account " + yaleUsername);
        YaleDevice d = new YaleDevice();
        d.name = name;
        d.sid = sid;
        d.type = type;
        d.area = area;
        d.zone = zone;
        a.devices.add(d);
    }

    /** Whether the Yale lock with this sid is locked, as the Yale cloud sees it; null if unknown. */
    public synchronized Boolean yaleLocked(String sid) {
        YaleDevice d = yaleDevice(sid);
        return d == null ? null : d.locked;
    }

    /** Adds a company owned by the user (logo: image bytes or null); returns its id. */
    public synchronized long addCompany(String ownerPhone, String name, byte[] logoPng) {
        Company c = new Company();
        c.id = newId();
        c.ownerId = requireUser(ownerPhone).id;
        c.name = name;
        c.createdAt = now();
        if (logoPng != null) c.imageId = storeFile(c.ownerId, "logo.png", "image/png", logoPng).id;
        companies.put(c.id, c);
        return c.id;
    }

    /** Puts a location (and so its devices) under a company. */
    public synchronized void setLocationCompany(long locationId, long companyId) {
        locations.get(locationId).companyId = companyId;
    }

    /** Ends every access token (refresh tokens stay), so the app's next call gets a 401 and refreshes. */
    public synchronized void expireAccessTokens() {
        for (Session s : sessionsByAccess.values()) s.expiresAt = 0;
    }

    /** Ends every session, refresh tokens included, so the app's refresh fails and it logs out. */
    public synchronized void expireSessions() {
        sessionsByAccess.clear();
        sessionsByRefresh.clear();
    }

    public synchronized List<String> fcmTokensOf(String phone) {
        return new ArrayList<>(requireUser(phone).fcmTokens);
    }

    public synchronized Map<Integer, Boolean> notificationSettingsOf(String phone) {
        return new LinkedHashMap<>(requireUser(phone).notificationSettings);
    }

    /** A stored device as JSON (DeviceResponse keys), or null. */
    public synchronized JsonObject device(long deviceId) {
        Device d = devices.get(deviceId);
        return d == null ? null : deviceJson(d);
    }

    /** The serial of the lock registered on a stored device; null when none is. */
    public synchronized String serialOf(long deviceId) {
        return devices.get(deviceId).serial;
    }

    private User requireUser(String phone) {
        User u = userByPhone(normalizePhone(phone));
        if (u == null) throw new IllegalStateException("No user " + phone);
        return u;
    }

    // ---- lookups ----------------------------------------------------------------------------------

    User userByPhone(String e164) {
        for (User u : users.values()) if (u.phone.equals(e164)) return u;
        return null;
    }

    User createUser(String e164) {
        User u = new User();
        u.id = newId();
        u.phone = e164;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** The caller of an authenticated call: a valid, unexpired access token, else 401. */
    User caller(Call c) {
        String token = c.bearer();
        Session s = token == null ? null : sessionsByAccess.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) throw new HttpError(401, "Unauthorized");
        return users.get(s.userId);
    }

    Session issueSession(User u) {
        Session s = new Session();
        s.id = newId();
        s.userId = u.id;
        s.accessToken = newToken();
        s.refreshToken = newToken();
        s.created = now();
        s.expiresAt = System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MS;
        sessionsByAccess.put(s.accessToken, s);
        sessionsByRefresh.put(s.refreshToken, s);
        // An invited user who signs in for the first time has accepted the invites.
        for (Key k : keys.values()) {
            if (k.pendingUserIds.remove(u.id)) {
                Activity a = activity(INVITE_ACCEPTED, u, k.deviceIds.isEmpty() ? null : devices.get(k.deviceIds.iterator().next()), k);
                a.audience.add(k.ownerId);
            }
        }
        return s;
    }

    JsonObject authorized(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("AccessToken", s.accessToken);
        o.addProperty("RefreshToken", s.refreshToken);
        o.addProperty("Created", s.created);
        o.addProperty("ExpiresAt", iso(new Date(s.expiresAt)));
        o.addProperty("Id", s.id);
        o.add("User", userJson(users.get(s.userId)));
        o.addProperty("UserId", s.userId);
        return o;
    }

    Device deviceOr404(long id) {
        Device d = devices.get(id);
        if (d == null) throw new HttpError(404, "Device not found");
        return d;
    }

    Location locationOr404(long id) {
        Location l = locations.get(id);
        if (l == null) throw new HttpError(404, "Location not found");
        return l;
    }

    List<Key> keysOf(User u, Device d) {
        List<Key> list = new ArrayList<>();
        for (Key k : keys.values()) if (k.deviceIds.contains(d.id) && k.userIds.contains(u.id)) list.add(k);
        return list;
    }

    boolean hasAccess(User u, Device d) {
        return d.ownerId == u.id || !keysOf(u, d).isEmpty();
    }

    Device accessibleDevice(User u, long id) {
        Device d = deviceOr404(id);
        if (!hasAccess(u, d)) throw new HttpError(403, "No access to this device");
        return d;
    }

    Device ownedDevice(User u, long id) {
        Device d = deviceOr404(id);
        if (d.ownerId != u.id && !isCompanyOwner(u, locations.get(d.locationId))) {
            throw new HttpError(403, "Only the owner may change this device");
        }
        return d;
    }

    boolean isCompanyOwner(User u, Location l) {
        if (l == null || l.companyId == null) return false;
        Company c = companies.get(l.companyId);
        return c != null && c.ownerId == u.id;
    }

    Location ownedLocation(User u, long id) {
        Location l = locationOr404(id);
        if (l.ownerId != u.id && !isCompanyOwner(u, l)) throw new HttpError(403, "Only the owner may change this location");
        return l;
    }

    /** Whether any of the user's keys lets them use the device now (owner keys always do). */
    boolean mayUseNow(User u, Device d) {
        if (d.ownerId == u.id) return true;
        for (Key k : keysOf(u, d)) {
            AccessCalendar cal = k.calendarId == null ? null : calendars.get(k.calendarId);
            if (cal == null || cal.intervals.size() == 0 || calendarAllowsNow(cal)) return true;
        }
        return false;
    }

    static boolean calendarAllowsNow(AccessCalendar cal) {
        Date now = new Date();
        Calendar local = Calendar.getInstance();
        int day = (local.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0 ... Sunday = 6
        int minutes = local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE);
        for (JsonElement e : cal.intervals) {
            JsonObject iv = e.getAsJsonObject();
            Date start = parseIso(iv.get("StartDate").getAsString());
            Date end = parseIso(iv.get("EndDate").getAsString());
            if (now.before(start) || now.after(end)) continue;
            JsonArray daily = iv.has("DailyAccesses") ? iv.getAsJsonArray("DailyAccesses") : new JsonArray();
            if (daily.size() == 0) return true;
            for (JsonElement de : daily) {
                JsonObject w = de.getAsJsonObject();
                if (w.get("DayNumber").getAsInt() == day && w.get("Start").getAsInt() <= minutes
                        && minutes <= w.get("End").getAsInt()) return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new HttpError(400, key + " must be a value");
        return e.getAsString();
    }

    static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw new HttpError(400, key + " is required");
        return s;
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    static Long longValue(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : Long.valueOf(s);
        } catch (NumberFormatException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw new HttpError(400, key + " must be true or false");
        return e.getAsBoolean();
    }

    // ---- JSON shapes ------------------------------------------------------------------------------

    String fileUrl(Long fileId) {
        return server.baseUrl() + "files/" + fileId;
    }

    void addImage(JsonObject o, Long imageId) {
        if (imageId == null) return;
        String url = fileUrl(imageId);
        o.addProperty("LargeImageUrl", url);
        o.addProperty("MediumImageUrl", url);
        o.addProperty("SmallImageUrl", url);
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.id);
        o.addProperty("CreatedAt", u.createdAt);
        o.addProperty("Email", u.email);
        o.addProperty("FirstName", u.firstName);
        o.addProperty("LastName", u.lastName);
        o.addProperty("PhoneNumber", u.phone);
        o.addProperty("Type", u.type);
        addImage(o, u.imageId);
        return o;
    }

    JsonObject locationJson(Location l) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", l.id);
        o.addProperty("Name", l.name);
        o.addProperty("Address", l.address);
        o.addProperty("Lat", l.lat);
        o.addProperty("Lng", l.lng);
        o.addProperty("OwnerId", l.ownerId);
        o.addProperty("CompanyId", l.companyId);
        o.addProperty("CreatedAt", l.createdAt);
        int deviceCount = 0;
        Set<Long> keyIds = new LinkedHashSet<>();
        for (Device d : devices.values()) {
            if (d.locationId != l.id) continue;
            deviceCount++;
            for (Key k : keys.values()) if (!k.ownerKey && k.deviceIds.contains(d.id)) keyIds.add(k.id);
        }
        int invites = 0;
        for (Long k : keyIds) invites += keys.get(k).userIds.size();
        o.addProperty("DevicesCount", deviceCount);
        o.addProperty("KeysCount", keyIds.size());
        o.addProperty("InvitesCount", invites);
        return o;
    }

    JsonObject deviceJson(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", d.id);
        o.addProperty("LocationId", d.locationId);
        Location l = locations.get(d.locationId);
        if (l != null) o.addProperty("CompanyId", l.companyId);
        o.addProperty("OwnerId", d.ownerId);
        o.addProperty("ProviderType", d.providerType);
        o.addProperty("DoorType", d.doorType);
        o.addProperty("Name", d.name);
        o.addProperty("Locked", d.locked);
        o.addProperty("CreatedAt", d.createdAt);
        addImage(o, d.imageId);
        o.addProperty("Code", d.code);
        o.addProperty("DoorCodeType", d.doorCodeType);
        o.addProperty("DoorCodeDescription", d.doorCodeDescription);
        o.addProperty("YaleSid", d.yaleSid);
        o.addProperty("YalePinAdded", d.yalePin != null);
        return o;
    }

    JsonObject calendarJson(AccessCalendar c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.add("AccessIntervals", c.intervals.deepCopy());
        o.addProperty("CreatedAt", c.createdAt);
        String expires = null;
        for (JsonElement e : c.intervals) {
            String end = e.getAsJsonObject().get("EndDate").getAsString();
            if (expires == null || end.compareTo(expires) > 0) expires = end;
        }
        o.addProperty("ExpiresAt", expires);
        return o;
    }

    JsonObject keyJson(Key k) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", k.id);
        o.addProperty("Name", k.name);
        o.addProperty("OwnerId", k.ownerId);
        User owner = users.get(k.ownerId);
        if (owner != null) o.add("Owner", userJson(owner));
        o.addProperty("CreatedAt", k.createdAt);
        o.addProperty("DevicesCount", k.deviceIds.size());
        o.addProperty("UsersCount", k.userIds.size());
        AccessCalendar cal = k.calendarId == null ? null : calendars.get(k.calendarId);
        if (cal != null) {
            o.addProperty("AccessCalendarId", cal.id);
            o.add("AccessCalendar", calendarJson(cal));
        }
        if (!k.deviceIds.isEmpty()) {
            Device first = devices.get(k.deviceIds.iterator().next());
            Location l = first == null ? null : locations.get(first.locationId);
            if (l != null) {
                o.addProperty("LocationId", l.id);
                o.add("Location", locationJson(l));
            }
        }
        return o;
    }

    JsonObject roleJson(int type) {
        JsonObject r = new JsonObject();
        r.addProperty("Type", type);
        String[] names = {"CompanyOwner", "CompanyManager", "LocationManager", "Custom", "LocationOwner",
                "Installer", "PrivatePermanent", "PrivateTemporary"};
        if (type >= 0 && type < names.length) r.addProperty("Name", names[type]);
        return r;
    }

    JsonObject keyTopJson(Key k, User holder) {
        JsonObject o = new JsonObject();
        o.addProperty("KeyId", k.id);
        o.add("Key", keyJson(k));
        o.add("User", userJson(holder));
        o.add("Role", roleJson(k.roleType));
        o.addProperty("MayShare", k.mayShare);
        AccessCalendar cal = k.calendarId == null ? null : calendars.get(k.calendarId);
        if (cal != null) o.add("Calendar", calendarJson(cal));
        return o;
    }

    JsonObject deviceTopJson(Device d, User u) {
        JsonObject o = new JsonObject();
        o.add("Device", deviceJson(d));
        JsonObject dk = danalockKeys.get(d.id + "/" + u.id);
        if (dk != null) o.add("DanalockKey", dk.deepCopy());
        o.addProperty("IsFavorite", u.favorites.contains(d.id));
        JsonArray ks = new JsonArray();
        for (Key k : keysOf(u, d)) ks.add(keyTopJson(k, u));
        o.add("Keys", ks);
        return o;
    }

    // ---- activity log -----------------------------------------------------------------------------

    Activity activity(int type, User actor, Device d, Key k) {
        Activity a = new Activity();
        a.id = newId();
        a.type = type;
        a.time = now();
        if (actor != null) {
            a.user = userJson(actor);
            a.audience.add(actor.id);
        }
        if (d != null) {
            a.deviceId = d.id;
            a.device = deviceJson(d);
            a.audience.add(d.ownerId);
            for (Key key : keys.values()) if (key.deviceIds.contains(d.id)) a.audience.addAll(key.userIds);
            Location l = locations.get(d.locationId);
            if (l != null) {
                a.location = locationJson(l);
                a.audience.add(l.ownerId);
            }
        }
        if (k != null) {
            a.key = new JsonObject();
            a.key.addProperty("Id", k.id);
            a.key.addProperty("Name", k.name);
            a.audience.addAll(k.userIds);
            a.audience.add(k.ownerId);
        }
        activities.add(a);
        return a;
    }

    Activity locationActivity(int type, User actor, Location l) {
        Activity a = activity(type, actor, null, null);
        a.location = locationJson(l);
        a.audience.add(l.ownerId);
        return a;
    }

    JsonObject activityJson(Activity a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.id);
        o.addProperty("Type", a.type);
        o.addProperty("Time", a.time);
        o.addProperty("Description", a.description);
        if (a.device != null) o.add("Device", a.device);
        if (a.location != null) o.add("Location", a.location);
        if (a.user != null) o.add("User", a.user);
        if (a.key != null) o.add("Key", a.key);
        return o;
    }

    // ---- routes -----------------------------------------------------------------------------------

    private void registerRoutes() {
        Routes r = routes;
        // auth
        r.add("POST", "auth/request-code", this::requestCode);
        r.add("POST", "auth/login", this::login);
        r.add("POST", "auth/submit-login", this::submitLogin);
        r.add("POST", "auth/submit-reset", this::submitReset);
        r.add("POST", "auth/refresh", this::refresh);
        r.add("POST", "auth/logout", this::logout);
        // providers
        r.add("POST", "provider/yale/login", this::yaleLogin);
        r.add("GET", "provider/yale/user/devices", this::yaleDevices);
        r.add("POST", "provider/danalock/user/register", this::danalockRegister);
        r.add("POST", "provider/danalock/user/{userId}/login", this::danalockLogin);
        r.add("POST", "provider/danalock/user/{userId}/reset", this::danalockReset);
        r.add("GET", "provider/danalock/user/{userId}/device/{deviceId}", this::ownerDanalockCredentials);
        r.add("POST", "provider/danalock/device/{deviceId}/sync", this::syncDevice);
        r.add("POST", "provider/danalock/device/{deviceId}/unregister", this::unregisterDevice);
        // company
        r.add("GET", "b2b/user/company", this::companies);
        // devices
        r.add("GET", "user/device", this::userDevices);
        r.add("POST", "location/{locationId}/device", this::addDevice);
        r.add("PUT", "device/{deviceId}", this::updateDevice);
        r.add("DELETE", "device/{deviceId}", this::deleteDevice);
        r.add("POST", "device/{deviceId}/favorite", c -> favorite(c, true));
        r.add("DELETE", "device/{deviceId}/favorite", c -> favorite(c, false));
        r.add("GET", "device/{deviceId}/user", this::deviceUsers);
        r.add("PUT", "device/{deviceId}/lock", c -> lockLog(c, true));
        r.add("PUT", "device/{deviceId}/unlock", c -> lockLog(c, false));
        // keys
        r.add("POST", "device/invite", this::invite);
        r.add("POST", "calendar", this::createCalendar);
        r.add("DELETE", "key/{keyId}/user/{userId}", this::removeKeyUser);
        // locations
        r.add("GET", "user/location", this::userLocations);
        r.add("POST", "location", this::addLocation);
        r.add("PUT", "location/{locationId}", this::editLocation);
        r.add("DELETE", "location/{locationId}", this::deleteLocation);
        // user
        r.add("GET", "user", c -> userJson(caller(c)));
        r.add("PUT", "user", this::fillUser);
        r.add("GET", "user/exists", this::userExists);
        r.add("GET", "user/activity", this::userActivities);
        r.add("POST", "android/device", this::addFcmToken);
        // notifications, files
        r.add("POST", "notification/user/settings", this::notificationSettings);
        r.add("POST", "file/image", this::uploadImage);
        fileRoutes.add("GET", "files/{fileId}", this::serveFile);
    }

    // ---- auth -------------------------------------------------------------------------------------

    private Object requestCode(Call c) {
        String phone = normalizePhone(required(c.body(), "PhoneNumber"));
        if (phone.length() < 8) throw new HttpError(400, "Invalid phone number");
        CodeSession cs = new CodeSession();
        cs.phone = phone;
        cs.code = String.format("%04d", random.nextInt(10000));
        String sessionToken = newToken();
        codeSessions.put(sessionToken, cs);
        lastCodeByPhone.put(phone, cs.code);
        // No text message is sent from here: the code only goes to the log and into
        // lastCodeByPhone, where lastCodeFor hands it to tests, whereas a real sign-in service
        // would deliver it to the phone by SMS.
        StubServer.log("SMS to " + phone + ": your code is " + cs.code);
        JsonObject o = new JsonObject();
        o.addProperty("result", sessionToken);
        return o;
    }

    /** Checks a session token, phone and code from request-code, and uses the code up. */
    private String checkCode(JsonObject b) {
        CodeSession cs = codeSessions.get(required(b, "SessionToken"));
        String phone = normalizePhone(required(b, "PhoneNumber"));
        if (cs == null || cs.used || !cs.phone.equals(phone)) throw new HttpError(400, "Invalid session");
        if (!cs.code.equals(required(b, "Code"))) throw new HttpError(400, "Wrong code");
        cs.used = true;
        return phone;
    }

    private Object login(Call c) {
        JsonObject b = c.body();
        User u = userByPhone(normalizePhone(required(b, "PhoneNumber")));
        String password = required(b, "Password");
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new HttpError(400, "Wrong phone number or password");
        }
        return authorized(issueSession(u));
    }

    private Object submitLogin(Call c) {
        String phone = checkCode(c.body());
        User u = userByPhone(phone);
        if (u == null) u = createUser(phone);
        return authorized(issueSession(u));
    }

    private Object submitReset(Call c) {
        JsonObject b = c.body();
        String newPassword = required(b, "NewPassword");
        String phone = checkCode(b);
        User u = userByPhone(phone);
        if (u == null) throw new HttpError(404, "No account for this phone number");
        u.password = newPassword;
        if (u.email != null) u.type = "Full";
        return authorized(issueSession(u));
    }

    private Object refresh(Call c) {
        Session old = sessionsByRefresh.remove(required(c.body(), "RefreshToken"));
        if (old == null) throw new HttpError(401, "Invalid refresh token");
        sessionsByAccess.remove(old.accessToken);
        User u = users.get(old.userId);
        if (u == null) throw new HttpError(401, "Invalid refresh token");
        return authorized(issueSession(u));
    }

    private Object logout(Call c) {
        caller(c);
        Session s = sessionsByAccess.remove(c.bearer());
        sessionsByRefresh.remove(s.refreshToken);
        return new JsonObject();
    }

    // ---- Yale -------------------------------------------------------------------------------------

    private Object yaleLogin(Call c) {
        User u = caller(c);
        JsonObject b = c.body();
        String username = str(b, "Username"), password = str(b, "Password");
        if (username != null || password != null) {
            YaleAccount a = username == null ? null : yaleAccounts.get(username);
            if (a == null || !a.password.equals(password)) throw new HttpError(400, "Wrong Yale username or password");
            u.yaleUsername = a.username;
        } else if (u.yaleUsername == null) {
            throw new HttpError(400, "No Yale account linked");
        }
        JsonObject o = new JsonObject();
        o.addProperty("AccessToken", newToken());
        o.addProperty("RefreshToken", newToken());
        o.addProperty("Created", now());
        o.addProperty("UserId", u.id);
        return o;
    }

    YaleAccount linkedYale(User u) {
        YaleAccount a = u.yaleUsername == null ? null : yaleAccounts.get(u.yaleUsername);
        if (a == null) throw new HttpError(400, "No Yale account linked");
        return a;
    }

    YaleDevice yaleDevice(String sid) {
        for (YaleAccount a : yaleAccounts.values()) for (YaleDevice d : a.devices) if (d.sid.equals(sid)) return d;
        return null;
    }

    private Object yaleDevices(Call c) {
        JsonArray list = new JsonArray();
        for (YaleDevice d : linkedYale(caller(c)).devices) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", d.name);
            o.addProperty("Sid", d.sid);
            o.addProperty("Type", d.type);
            o.addProperty("Area", d.area);
            o.addProperty("Zone", d.zone);
            o.addProperty("IsLocked", d.locked);
            list.add(o);
        }
        return list;
    }

    // ---- lock cloud account, through the own backend ----------------------------------------------

    private JsonObject cloudTokens(User u) {
        String[] t = cloud.issueTokens(u.cloudUsername);
        JsonObject o = new JsonObject();
        o.addProperty("AccessToken", t[0]);
        o.addProperty("RefreshToken", t[1]);
        o.addProperty("Created", now());
        o.addProperty("UserId", u.id);
        return o;
    }

    private Object danalockRegister(Call c) {
        User u = caller(c);
        JsonObject b = c.body();
        String username = required(b, "Username"), password = required(b, "Password");
        if (!cloud.createAccount(username, password)) throw new HttpError(409, "Account exists");
        u.cloudUsername = username;
        return cloudTokens(u);
    }

    /** The user whose lock-cloud login is asked for: the caller, or the owner of a device the caller holds a key to. */
    private User danalockSubject(Call c, boolean othersAllowed) {
        User me = caller(c);
        long id = c.longParam("userId");
        if (id == me.id) return me;
        User other = users.get(id);
        if (other == null) throw new HttpError(404, "User not found");
        if (othersAllowed) {
            for (Device d : devices.values()) if (d.ownerId == id && hasAccess(me, d)) return other;
            for (Location l : locations.values()) if (l.ownerId == id && isCompanyOwner(me, l)) return other;
        }
        throw new HttpError(403, "Not allowed for this user");
    }

    private Object danalockLogin(Call c) {
        User u = danalockSubject(c, true);
        JsonObject b = c.body();
        String username = str(b, "Username"), password = str(b, "Password");
        if (u.cloudUsername != null && (username == null || username.equals(u.cloudUsername))) {
            if (password != null && !cloud.checkPassword(u.cloudUsername, password)) {
                throw new HttpError(400, "Wrong lock account password");
            }
        } else if (username != null && password != null && cloud.checkPassword(username, password)) {
            u.cloudUsername = username;
        } else {
            throw new HttpError(400, "No lock account linked");
        }
        return cloudTokens(u);
    }

    private Object danalockReset(Call c) {
        User u = danalockSubject(c, false);
        JsonObject b = c.body();
        String username = str(b, "Username"), password = required(b, "Password");
        String account = u.cloudUsername != null ? u.cloudUsername : username;
        if (account == null || account.isBlank()) throw new HttpError(400, "Username is required");
        if (!cloud.resetPassword(account, password)) cloud.createAccount(account, password);
        u.cloudUsername = account;
        return cloudTokens(u);
    }

    /** Asks the lock cloud for this user's credentials for the device's lock and keeps them. */
    JsonObject fetchDanalockKey(Device d, User holder) {
        if (d.providerType != DANALOCK || d.serial == null) return null;
        JsonObject k = cloud.lockCredentials(d.serial, "user-" + holder.id);
        if (k != null) danalockKeys.put(d.id + "/" + holder.id, k);
        return k;
    }

    /**
     * The login-token holder id for a lock-cloud account asking for a lock's login token (S3): its
     * own-backend user when that user owns or holds a key to the lock's door; null when none does.
     */
    String lockHolderFor(String cloudUsername, String serial, boolean cloudOwner) {
        for (User u : users.values()) {
            if (!cloudUsername.equals(u.cloudUsername)) continue;
            if (cloudOwner) return "user-" + u.id;
            for (Device d : devices.values()) {
                if (serial.equalsIgnoreCase(d.serial) && hasAccess(u, d)) return "user-" + u.id;
            }
        }
        return cloudOwner ? cloudUsername : null;
    }

    private Object syncDevice(Call c) {
        User u = caller(c);
        Device d = accessibleDevice(u, c.longParam("deviceId"));
        fetchDanalockKey(d, u);
        return deviceTopJson(d, u);
    }

    private Object ownerDanalockCredentials(Call c) {
        User u = caller(c);
        Device d = accessibleDevice(u, c.longParam("deviceId"));
        User owner = users.get(c.longParam("userId"));
        if (owner == null || owner.id != d.ownerId) throw new HttpError(400, "Not the owner of this device");
        JsonObject k = danalockKeys.get(d.id + "/" + owner.id);
        if (k == null) k = fetchDanalockKey(d, owner);
        if (k == null) throw new HttpError(404, "The device has no registered lock");
        return k;
    }

    private Object unregisterDevice(Call c) {
        User u = caller(c);
        Device d = ownedDevice(u, c.longParam("deviceId"));
        if (d.providerType != DANALOCK || d.serial == null) throw new HttpError(400, "No registered lock");
        d.serial = null; // the lock stays enrolled to its cloud account; only the door forgets it
        danalockKeys.keySet().removeIf(k -> k.startsWith(d.id + "/"));
        activity(DEVICE_UPDATED, u, d, null);
        return "ok";
    }

    // ---- company ----------------------------------------------------------------------------------

    private Object companies(Call c) {
        User u = caller(c);
        JsonArray list = new JsonArray();
        for (Company co : companies.values()) {
            boolean member = co.ownerId == u.id;
            for (Device d : devices.values()) {
                Location l = locations.get(d.locationId);
                if (l != null && Long.valueOf(co.id).equals(l.companyId) && hasAccess(u, d)) member = true;
            }
            if (!member) continue;
            JsonObject cj = new JsonObject();
            cj.addProperty("Id", co.id);
            cj.addProperty("Name", co.name);
            cj.addProperty("OwnerId", co.ownerId);
            cj.addProperty("CreatedAt", co.createdAt);
            cj.addProperty("ImageId", co.imageId);
            addImage(cj, co.imageId);
            int locs = 0, devs = 0;
            for (Location l : locations.values()) {
                if (!Long.valueOf(co.id).equals(l.companyId)) continue;
                locs++;
                for (Device d : devices.values()) if (d.locationId == l.id) devs++;
            }
            cj.addProperty("LocationsCount", locs);
            cj.addProperty("DevicesCount", devs);
            JsonObject top = new JsonObject();
            top.add("Company", cj);
            if (co.ownerId == u.id) top.add("Role", roleJson(ROLE_COMPANY_OWNER));
            top.add("User", userJson(u));
            list.add(top);
        }
        return list;
    }

    // ---- devices ----------------------------------------------------------------------------------

    private Object userDevices(Call c) {
        User u = caller(c);
        JsonArray list = new JsonArray();
        for (Device d : devices.values()) if (hasAccess(u, d)) list.add(deviceTopJson(d, u));
        return list;
    }

    /** A serial for a new or re-registered lock: known to the lock cloud and enrolled to the owner's account. */
    private String checkSerial(String serial, User owner, User caller, Device self) {
        String s = serial.toUpperCase();
        if (!cloud.isEnrolledTo(s, owner.cloudUsername) && !cloud.isEnrolledTo(s, caller.cloudUsername)) {
            throw new HttpError(400, "The lock is not enrolled to the owner's lock account");
        }
        for (Device d : devices.values()) {
            if (d != self && s.equals(d.serial)) throw new HttpError(409, "The lock is registered on another door");
        }
        return s;
    }

    private Object addDevice(Call c) {
        User u = caller(c);
        Location l = ownedLocation(u, c.longParam("locationId"));
        User owner = users.get(l.ownerId);
        JsonObject b = c.body();
        Device d = new Device();
        d.name = required(b, "Name");
        Integer provider = integer(b, "ProviderType");
        d.providerType = provider == null ? DANALOCK : provider;
        Integer doorType = integer(b, "DoorType");
        d.doorType = doorType == null ? 0 : doorType;
        switch (d.providerType) {
            case DANALOCK: {
                String serial = str(b, "SerialNumber");
                if (serial != null && !serial.isBlank()) d.serial = checkSerial(serial, owner, u, null);
                d.locked = Boolean.TRUE.equals(bool(b, "Locked"));
                break;
            }
            case DOORPAD:
                d.code = required(b, "Code");
                d.doorCodeType = str(b, "DoorCodeType");
                d.doorCodeDescription = str(b, "DoorCodeDescription");
                break;
            case YALE: {
                d.yaleSid = required(b, "YaleSid");
                YaleDevice yd = null;
                for (YaleDevice x : linkedYale(u).devices) if (x.sid.equals(d.yaleSid)) yd = x;
                if (yd == null) throw new HttpError(400, "Unknown Yale device");
                for (Device other : devices.values()) {
                    if (d.yaleSid.equals(other.yaleSid)) throw new HttpError(409, "The Yale lock is already added");
                }
                d.yaleType = str(b, "YaleType");
                d.yaleArea = integer(b, "YaleArea");
                d.yaleZone = integer(b, "YaleZone");
                d.yalePin = str(b, "YalePin");
                if (d.yalePin == null) d.yalePin = str(b, "Code");
                d.locked = yd.locked;
                break;
            }
            default:
                throw new HttpError(400, "Unknown ProviderType");
        }
        d.id = newId();
        d.locationId = l.id;
        d.ownerId = owner.id;
        d.createdAt = now();
        devices.put(d.id, d);
        Key k = new Key();
        k.id = newId();
        k.ownerKey = true;
        k.ownerId = owner.id;
        k.name = d.name;
        k.roleType = ROLE_LOCATION_OWNER;
        k.mayShare = true;
        k.createdAt = d.createdAt;
        k.deviceIds.add(d.id);
        k.userIds.add(owner.id);
        keys.put(k.id, k);
        activity(DEVICE_CREATED, u, d, null);
        return deviceJson(d);
    }

    private Object updateDevice(Call c) {
        User u = caller(c);
        Device d = ownedDevice(u, c.longParam("deviceId"));
        JsonObject b = c.body();
        String name = str(b, "Name");
        if (name != null) {
            if (name.isBlank()) throw new HttpError(400, "Name is required");
            d.name = name;
        }
        String serial = str(b, "SerialNumber");
        if (serial != null) {
            if (d.providerType != DANALOCK) throw new HttpError(400, "Only a Danalock takes a serial number");
            String s = checkSerial(serial, users.get(d.ownerId), u, d);
            if (!s.equals(d.serial)) danalockKeys.keySet().removeIf(k -> k.startsWith(d.id + "/"));
            d.serial = s;
        }
        Boolean locked = bool(b, "Locked");
        if (locked != null) d.locked = locked;
        Integer provider = integer(b, "ProviderType");
        if (provider != null && provider != d.providerType) throw new HttpError(400, "The provider cannot change");
        Integer doorType = integer(b, "DoorType");
        if (doorType != null) d.doorType = doorType;
        Long imageId = longValue(b, "ImageId");
        if (imageId != null) {
            if (!files.containsKey(imageId)) throw new HttpError(400, "Unknown ImageId");
            d.imageId = imageId;
        }
        if (d.providerType == DOORPAD) {
            String code = str(b, "Code");
            if (code != null) {
                if (code.isBlank()) throw new HttpError(400, "Code is required");
                d.code = code;
            }
            if (b.has("DoorCodeType")) d.doorCodeType = str(b, "DoorCodeType");
            if (b.has("DoorCodeDescription")) d.doorCodeDescription = str(b, "DoorCodeDescription");
        }
        String pin = str(b, "YalePin");
        if (pin != null) {
            if (d.providerType != YALE) throw new HttpError(400, "Only a Yale lock takes a PIN");
            if (!pin.matches("\\d{6}")) throw new HttpError(400, "The Yale PIN has 6 digits");
            d.yalePin = pin;
        }
        for (Key k : keys.values()) if (k.ownerKey && k.deviceIds.contains(d.id)) k.name = d.name;
        activity(DEVICE_UPDATED, u, d, null);
        return deviceJson(d);
    }

    void removeDevice(User actor, Device d) {
        activity(DEVICE_DELETED, actor, d, null);
        devices.remove(d.id);
        keys.values().removeIf(k -> k.deviceIds.remove(d.id) && k.deviceIds.isEmpty());
        danalockKeys.keySet().removeIf(k -> k.startsWith(d.id + "/"));
        for (User u : users.values()) u.favorites.remove(d.id);
    }

    private Object deleteDevice(Call c) {
        User u = caller(c);
        removeDevice(u, ownedDevice(u, c.longParam("deviceId")));
        return new JsonObject();
    }

    private Object favorite(Call c, boolean add) {
        User u = caller(c);
        Device d = accessibleDevice(u, c.longParam("deviceId"));
        if (add) u.favorites.add(d.id);
        else u.favorites.remove(d.id);
        return new JsonObject();
    }

    private Object deviceUsers(Call c) {
        User u = caller(c);
        Device d = accessibleDevice(u, c.longParam("deviceId"));
        Map<Long, JsonArray> byUser = new LinkedHashMap<>();
        for (Key k : keys.values()) {
            if (!k.deviceIds.contains(d.id)) continue;
            for (Long id : k.userIds) byUser.computeIfAbsent(id, x -> new JsonArray()).add(keyTopJson(k, users.get(id)));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : byUser.entrySet()) {
            JsonObject o = new JsonObject();
            o.add("User", userJson(users.get(e.getKey())));
            o.add("Keys", e.getValue());
            list.add(o);
        }
        return list;
    }

    private Object lockLog(Call c, boolean lock) {
        User u = caller(c);
        Device d = accessibleDevice(u, c.longParam("deviceId"));
        if (!mayUseNow(u, d)) throw new HttpError(403, "Your key gives no access at this time");
        if (d.providerType == YALE) {
            // The backend runs the command on the Yale lock through the owner's Yale account.
            if (d.yalePin == null) throw new HttpError(400, "Set the Yale PIN first");
            User owner = users.get(d.ownerId);
            YaleDevice yd = null;
            for (YaleDevice x : linkedYale(owner).devices) if (x.sid.equals(d.yaleSid)) yd = x;
            if (yd == null) throw new HttpError(400, "The Yale lock is no longer in the owner's Yale account");
            yd.locked = lock;
            d.locked = lock;
        } else if (d.providerType == DOORPAD) {
            if (lock) throw new HttpError(400, "A doorpad cannot be locked");
        } else {
            d.locked = lock;
        }
        activity(lock ? DEVICE_LOCKED : DEVICE_UNLOCKED, u, d, null);
        JsonObject o = new JsonObject();
        o.addProperty("result", d.locked ? "Locked" : "Unlocked");
        return o;
    }

    // ---- keys -------------------------------------------------------------------------------------

    private Object createCalendar(Call c) {
        User u = caller(c);
        JsonElement ivs = c.body().get("AccessIntervals");
        if (ivs == null || !ivs.isJsonArray()) throw new HttpError(400, "AccessIntervals is required");
        JsonArray clean = new JsonArray();
        for (JsonElement e : ivs.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new HttpError(400, "Bad access interval");
            JsonObject iv = e.getAsJsonObject();
            Date start = parseIso(required(iv, "StartDate")), end = parseIso(required(iv, "EndDate"));
            if (start == null || end == null) throw new HttpError(400, "Dates are yyyy-MM-dd'T'HH:mm:ss");
            if (!end.after(start)) throw new HttpError(400, "EndDate must be after StartDate");
            JsonObject out = new JsonObject();
            out.addProperty("StartDate", iso(start));
            out.addProperty("EndDate", iso(end));
            JsonArray daily = new JsonArray();
            JsonElement de = iv.get("DailyAccesses");
            if (de != null && de.isJsonArray()) {
                for (JsonElement w : de.getAsJsonArray()) {
                    JsonObject wo = w.getAsJsonObject();
                    Integer s = integer(wo, "Start"), en = integer(wo, "End"), day = integer(wo, "DayNumber");
                    if (s == null || en == null || day == null || s < 0 || en > 1440 || en < s || day < 0 || day > 6) {
                        throw new HttpError(400, "Bad daily access");
                    }
                    JsonObject wc = new JsonObject();
                    wc.addProperty("Start", s);
                    wc.addProperty("End", en);
                    wc.addProperty("DayNumber", day);
                    daily.add(wc);
                }
            }
            if (daily.size() > 0) out.add("DailyAccesses", daily);
            clean.add(out);
        }
        AccessCalendar cal = new AccessCalendar();
        cal.id = newId();
        cal.ownerId = u.id;
        cal.createdAt = now();
        cal.intervals = clean;
        calendars.put(cal.id, cal);
        return calendarJson(cal);
    }

    private Object invite(Call c) {
        User u = caller(c);
        JsonObject b = c.body();
        String name = required(b, "Name");
        String phone = normalizePhone(required(b, "PhoneNumber"));
        Integer role = integer(b, "RoleType");
        Long calendarId = longValue(b, "CalendarId");
        if (calendarId != null) {
            AccessCalendar cal = calendars.get(calendarId);
            if (cal == null || cal.ownerId != u.id) throw new HttpError(400, "Unknown CalendarId");
        }
        JsonElement ids = b.get("DeviceIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new HttpError(400, "DeviceIds is required");
        List<Device> shared = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            Device d = accessibleDevice(u, e.getAsLong());
            boolean may = d.ownerId == u.id;
            for (Key k : keysOf(u, d)) may |= k.mayShare;
            if (!may) throw new HttpError(403, "You may not share " + d.name);
            shared.add(d);
        }
        User invitee = userByPhone(phone);
        if (invitee == null) {
            invitee = createUser(phone);
            invitee.firstName = name;
        }
        if (invitee.id == u.id) throw new HttpError(400, "You cannot invite yourself");
        Key k = new Key();
        k.id = newId();
        k.ownerId = u.id;
        k.name = name;
        k.roleType = role == null ? 6 : role;
        k.calendarId = calendarId;
        k.mayShare = Boolean.TRUE.equals(bool(b, "MayShare"));
        k.createdAt = now();
        for (Device d : shared) k.deviceIds.add(d.id);
        k.userIds.add(invitee.id);
        k.pendingUserIds.add(invitee.id);
        keys.put(k.id, k);
        Activity a = activity(INVITE_CREATED, u, shared.get(0), k);
        a.description = str(b, "Message");
        // The invitation SMS is likewise only written to the log; nothing reaches the invitee's
        // phone.
        StubServer.log("SMS to " + phone + ": " + (u.firstName == null ? u.phone : u.firstName)
                + " shared a key with you. " + (a.description == null ? "" : a.description));
        return new JsonObject();
    }

    private Object removeKeyUser(Call c) {
        User u = caller(c);
        Key k = keys.get(c.longParam("keyId"));
        long userId = c.longParam("userId");
        if (k == null || !k.userIds.contains(userId)) throw new HttpError(404, "Key not found");
        boolean ownsDevice = false;
        for (Long id : k.deviceIds) {
            Device d = devices.get(id);
            ownsDevice |= d != null && d.ownerId == u.id;
        }
        if (k.ownerId != u.id && userId != u.id && !ownsDevice) throw new HttpError(403, "Not allowed");
        if (k.ownerKey) throw new HttpError(400, "The owner's key cannot be removed; remove the door instead");
        Device first = devices.get(k.deviceIds.iterator().next());
        k.userIds.remove(userId);
        k.pendingUserIds.remove(userId);
        for (Long id : k.deviceIds) danalockKeys.remove(id + "/" + userId);
        Activity a = activity(KEY_USER_REMOVED, u, first, k);
        a.audience.add(userId);
        if (k.userIds.isEmpty()) {
            keys.remove(k.id);
            activity(KEY_DELETED, u, first, k).audience.add(userId);
        }
        return new JsonObject();
    }

    // ---- locations --------------------------------------------------------------------------------

    private Object userLocations(Call c) {
        User u = caller(c);
        JsonArray list = new JsonArray();
        for (Location l : locations.values()) {
            Integer role = null;
            if (l.ownerId == u.id) role = ROLE_LOCATION_OWNER;
            else if (isCompanyOwner(u, l)) role = ROLE_COMPANY_OWNER;
            else {
                for (Device d : devices.values()) {
                    if (d.locationId != l.id) continue;
                    for (Key k : keysOf(u, d)) if (role == null) role = k.roleType;
                }
            }
            if (role == null) continue;
            JsonObject o = new JsonObject();
            o.add("Location", locationJson(l));
            o.add("Role", roleJson(role));
            o.add("User", userJson(u));
            list.add(o);
        }
        return list;
    }

    private void readLocation(Location l, JsonObject b) {
        l.name = required(b, "Name");
        l.address = str(b, "Address");
        String lat = required(b, "Lat"), lng = required(b, "Lng");
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Lat and Lng must be numbers");
        }
        l.lat = lat;
        l.lng = lng;
    }

    private Object addLocation(Call c) {
        User u = caller(c);
        Location l = new Location();
        readLocation(l, c.body());
        l.id = newId();
        l.ownerId = u.id;
        l.createdAt = now();
        locations.put(l.id, l);
        locationActivity(LOCATION_CREATED, u, l);
        return locationJson(l);
    }

    private Object editLocation(Call c) {
        User u = caller(c);
        Location l = ownedLocation(u, c.longParam("locationId"));
        readLocation(l, c.body());
        locationActivity(LOCATION_UPDATED, u, l);
        return locationJson(l);
    }

    private Object deleteLocation(Call c) {
        User u = caller(c);
        Location l = ownedLocation(u, c.longParam("locationId"));
        for (Device d : new ArrayList<>(devices.values())) if (d.locationId == l.id) removeDevice(u, d);
        locationActivity(LOCATION_DELETED, u, l);
        locations.remove(l.id);
        return new JsonObject();
    }

    // ---- user -------------------------------------------------------------------------------------

    private Object fillUser(Call c) {
        User u = caller(c);
        JsonObject b = c.body();
        String first = required(b, "FirstName");
        String last = str(b, "LastName");
        String email = str(b, "Email"), password = str(b, "Password");
        Long imageId = longValue(b, "ImageId");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "Invalid email");
        if (password != null && password.length() < 6) throw new HttpError(400, "The password is too short");
        if (imageId != null && !files.containsKey(imageId)) throw new HttpError(400, "Unknown ImageId");
        u.firstName = first;
        u.lastName = last;
        if (email != null) u.email = email;
        if (password != null) u.password = password;
        if (imageId != null) u.imageId = imageId;
        if (u.email != null && u.password != null) u.type = "Full";
        return userJson(u);
    }

    private Object userExists(Call c) {
        String phone = c.query.get("phoneNumber");
        if (phone == null || phone.isBlank()) throw new HttpError(400, "phoneNumber is required");
        User u = userByPhone(normalizePhone(phone));
        JsonObject o = new JsonObject();
        // Only a registered account (one with a password) can sign in with a password.
        o.addProperty("exists", u != null && u.password != null);
        return o;
    }

    private Object userActivities(Call c) {
        User u = caller(c);
        int page;
        Long deviceId;
        try {
            page = Integer.parseInt(c.query.getOrDefault("Page", "0"));
            deviceId = c.query.containsKey("DeviceId") ? Long.valueOf(c.query.get("DeviceId")) : null;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Bad Page or DeviceId");
        }
        if (page < 0) throw new HttpError(400, "Bad Page");
        if (deviceId != null) accessibleDevice(u, deviceId);
        List<Activity> mine = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (a.audience.contains(u.id) && (deviceId == null || deviceId.equals(a.deviceId))) mine.add(a);
        }
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(mine.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(activityJson(mine.get(i)));
        }
        return list;
    }

    private Object addFcmToken(Call c) {
        User u = caller(c);
        u.fcmTokens.add(required(c.body(), "Token"));
        return new JsonObject();
    }

    private Object notificationSettings(Call c) {
        User u = caller(c);
        JsonElement list = c.body().get("Settings");
        if (list == null || !list.isJsonArray()) throw new HttpError(400, "Settings is required");
        Map<Integer, Boolean> read = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            Integer type = integer(s, "Type");
            Boolean push = bool(s, "SendPush");
            if (type == null || push == null) throw new HttpError(400, "Type and SendPush are required");
            read.put(type, push);
        }
        u.notificationSettings.putAll(read);
        JsonObject o = new JsonObject();
        o.addProperty("result", "Saved");
        return o;
    }

    // ---- files ------------------------------------------------------------------------------------

    StoredFile storeFile(long ownerId, String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = newId();
        f.ownerId = ownerId;
        f.fileName = name;
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(f.id, f);
        return f;
    }

    private Object uploadImage(Call c) {
        User u = caller(c);
        String ct = c.header("Content-Type");
        int at = ct == null ? -1 : ct.indexOf("boundary=");
        if (at < 0 || !ct.startsWith("multipart/")) throw new HttpError(400, "multipart/form-data expected");
        String boundary = ct.substring(at + 9).replace("\"", "").split(";")[0].trim();
        StoredFile file = null;
        String type = null;
        for (Multipart.Part p : Multipart.parse(c.rawBody, boundary)) {
            if ("File".equals(p.name)) {
                if (p.bytes.length == 0) throw new HttpError(400, "The file is empty");
                String partType = p.contentType == null ? "application/octet-stream" : p.contentType;
                if (!partType.startsWith("image/")) throw new HttpError(400, "Only images are accepted");
                file = storeFile(u.id, p.fileName, partType, p.bytes);
            } else if ("Type".equals(p.name)) {
                type = new String(p.bytes, StandardCharsets.UTF_8).trim();
            }
        }
        if (file == null) throw new HttpError(400, "The File part is missing");
        if (type == null) throw new HttpError(400, "The Type part is missing");
        JsonObject o = new JsonObject();
        o.addProperty("Id", file.id);
        return o;
    }

    private Object serveFile(Call c) {
        StoredFile f = files.get(c.longParam("fileId"));
        if (f == null) throw new HttpError(404, "File not found");
        return new Raw(f.contentType.equals("image/*") ? "application/octet-stream" : f.contentType, f.bytes);
    }
}
