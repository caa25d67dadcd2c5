// Stand-in for the lock maker's shared key material: the secret that its cloud and its locks both
// hold, and the tokens signed with it (login, enrollment, enrollment result and confirmation, and
// the advert key). The simulated locks and the stand-in lock cloud both use this class.
package stubs.lock;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LockCloudKeys {
    private static final byte[] SECRET = "stand-in lock maker secret".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();

    private LockCloudKeys() {
    }

    /** Login token for {@code user} on lock {@code serial}, as Base64 text. */
    public static String issueLoginToken(String serial, String user) {
        return encode(sign("L", serial, user, ""));
    }

    /** The key the lock encrypts its advertised state with, as Base64 text. */
    public static String advertisementKey(String serial) {
        return encode(advertisementKeyBytes(serial));
    }

    /** Enrollment token (one fresh nonce each call) that lets {@code user} take the lock. */
    public static String issueEnrollmentToken(String serial, String user) {
        byte[] nonce = new byte[8];
        RANDOM.nextBytes(nonce);
        return encode(sign("E", serial, user, encode(nonce)));
    }

    /** Confirmation for a lock's enrollment result, or null if the result is not a valid one of that lock. */
    public static String confirmEnrollment(String serial, String enrollmentResultBase64) {
        String[] userAndNonce = verify("R", serial, decode(enrollmentResultBase64));
        return userAndNonce == null ? null : encode(sign("C", serial, userAndNonce[0], userAndNonce[1]));
    }

    /** The user named in a valid enrollment result of that lock, or null. */
    public static String enrolledUser(String serial, String enrollmentResultBase64) {
        String[] userAndNonce = verify("R", serial, decode(enrollmentResultBase64));
        return userAndNonce == null ? null : userAndNonce[0];
    }

    static byte[] advertisementKeyBytes(String serial) {
        return Arrays.copyOf(hmac(SECRET, "A|" + normalise(serial)), 16);
    }

    /** Token text "kind|serial|user|nonce|signature" (user Base64url-encoded) as bytes. */
    static byte[] sign(String kind, String serial, String user, String nonce) {
        String body = kind + "|" + normalise(serial) + "|"
                + Base64.getUrlEncoder().withoutPadding().encodeToString(user.getBytes(StandardCharsets.UTF_8))
                + "|" + nonce;
        return (body + "|" + Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(SECRET, body)))
                .getBytes(StandardCharsets.UTF_8);
    }

    /** {user, nonce} of a token of this kind signed for this serial, or null. */
    static String[] verify(String kind, String serial, byte[] token) {
        if (token == null) {
            return null;
        }
        String[] parts = new String(token, StandardCharsets.UTF_8).split("\\|", -1);
        if (parts.length != 5 || !parts[0].equals(kind) || !parts[1].equals(normalise(serial))) {
            return null;
        }
        String body = parts[0] + "|" + parts[1] + "|" + parts[2] + "|" + parts[3];
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[4]);
            if (!java.security.MessageDigest.isEqual(signature, hmac(SECRET, body))) {
                return null;
            }
            return new String[]{new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), parts[3]};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static byte[] hmac(byte[] key, String text) {
        return hmac(key, text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String normalise(String serial) {
        return serial == null ? "" : serial.trim().toUpperCase(Locale.ROOT);
    }

    static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static byte[] decode(String base64) {
        try {
            return base64 == null ? null : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
