package com.fenvoza.android.utilty;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Encrypts request JSON for the backend: Triple-DES, ECB, PKCS5 padding, uppercase hex.
 */
public class CryptoUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CryptoUtil() {
    }

    /**
     * A key of 24 bytes is used as it is; any other key string is repeated (or cut) to 24 bytes.
     */
    static byte[] keyBytes(String key) {
        // The key must not be empty, since each index is taken modulo raw.length. A 16-byte key
        // fills bytes 0 to 15 and then repeats its first 8.
        byte[] raw = key.getBytes(UTF8);
        byte[] k = new byte[24];
        for (int i = 0; i < k.length; i++) {
            k[i] = raw[i % raw.length];
        }
        return k;
    }

    public static String encrypt(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes(key))));
            // The output is a multiple of 8 bytes, so a 5-byte text gives 8 bytes and 16 hex
            // characters.
            byte[] out = cipher.doFinal(plain.getBytes(UTF8));
            StringBuilder sb = new StringBuilder(out.length * 2);
            for (byte b : out) {
                // The masks drop the byte's sign extension, so -1 becomes "FF".
                sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
