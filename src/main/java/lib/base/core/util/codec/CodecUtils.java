/*
 * Hashes the text's UTF-8 bytes with MD5 and writes each digest byte as two hex digits, giving a
 * 32-character result for any input, the empty string included.
 */
package lib.base.core.util.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one password encoding every screen that sends a password uses: the MD5 digest of the UTF-8
 * text, as 32 lower-case hex digits.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask widens the signed byte to 0..255, so a byte of -1 becomes 255 and is
                // written "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this wrap into an unchecked
            // exception is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
