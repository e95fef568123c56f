/*
 * Computes MD5 digests of strings, byte arrays or streams and returns them as lowercase
 * hexadecimal with two characters per byte, which gives 32 characters whenever a digest is
 * produced.
 */
package com.brivaza.base.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;



@Keep
public class MD5Utils {

    @Keep
    public static String md5(String str) {
        // Encoding as UTF-8 makes the hash independent of the platform default charset.
        return md5(str.getBytes(StandardCharsets.UTF_8));
    }

    @Keep
    public static String md5(byte[] bytes) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        md.update(bytes);
        byte[] cipherData = md.digest();
        StringBuilder builder = new StringBuilder();
        for (byte cipherDatum : cipherData) {
            // Masking turns a negative byte into the range 0 to 255; e.g. byte -1 becomes 255 and
            // prints as ff instead of a sign-extended ffffffff.
            int doByte = cipherDatum & 0xff;
            String toHex = Integer.toHexString(doByte);
            // Values below 16 give a single hex digit, so a zero is prepended; e.g. 10 becomes 0a.
            if (toHex.length() < 2) {
                builder.append("0");
            }
            builder.append(toHex);
        }
        return builder.toString();
    }

    @Keep
    @Nullable
    public static String md5(InputStream inputStream) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        int length = 0;
        byte[] buffer = new byte[8192];
        try {
            // Reads in 8192-byte chunks and feeds only the bytes actually read into the digest.
            while ((length = inputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, length);
            }
            byte[] digestBits = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte cipherDatum : digestBits) {
                int doByte = cipherDatum & 0xff;
                String toHex = Integer.toHexString(doByte);
                if (toHex.length() < 2) {
                    builder.append("0");
                }
                builder.append(toHex);
            }
            return builder.toString();
        } catch (IOException e) {
            // A read failure yields null instead of a partial digest; the finally block passes the
            // stream to IOUtils.close on success and on failure alike.
            return null;
        } finally {
            IOUtils.close(inputStream);
        }
    }

}
