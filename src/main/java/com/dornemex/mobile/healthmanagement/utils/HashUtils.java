/*
 * Hashes a string's UTF-8 bytes with MessageDigest and writes the 16-byte digest out as hex text.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // value must not be null. Fixing UTF-8 keeps the result independent of the platform
            // default charset.
            byte[] bytes = digest.digest(value.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps a negative byte positive, so -1 prints as "ff"; %02x
                // pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so hash declares no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
