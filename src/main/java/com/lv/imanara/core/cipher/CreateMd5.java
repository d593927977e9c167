/*
 * Produces lowercase hex strings: an MD5 digest of text, and a repeating-key XOR of an id's UTF-8
 * bytes.
 */
package com.lv.imanara.core.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5ダイジェストと、imanara IDの暗号化.
 */
public class CreateMd5 {

    /**
     * 文字列(UTF-8)のMD5ダイジェストを小文字16進数で返す. null (e.g. an install id not yet
     * given) is digested as the empty string.
     */
    public static String createDigest(String source) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(String.valueOf(source == null ? "" : source).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * imanara IDの各バイト(UTF-8)を、呼び出し元が渡す鍵の値と順に排他的論理和して
     * 小文字16進数で返す. 鍵は先頭から繰り返して使う.
     */
    public static String createImanaraIdCipher(String imanaraId, int[] keys) {
        byte[] source = imanaraId.getBytes(StandardCharsets.UTF_8);
        byte[] crypted = new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            // The key index wraps: with two keys, bytes 0, 2 and 4 use keys[0] and bytes 1 and 3
            // use keys[1]. Only each key's low 8 bits survive the byte cast.
            crypted[i] = (byte) (source[i] ^ keys[i % keys.length]);
        }
        return toHex(crypted);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives a value from 0 to 255, so each byte becomes exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
