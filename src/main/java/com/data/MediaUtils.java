package com.data;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Helpers of ShareActivity's downloads. */
public class MediaUtils {

    /** Instagram's signed_body: the HMAC-SHA256 of the data with the key, a dot, then the data. */
    public static String signBody(String data, String key) throws NoSuchAlgorithmException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex + "." + data;
        } catch (InvalidKeyException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }

    /** Lets the gallery see a saved file. */
    public static void addToGallery(Context context, File file, String mime) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mime}, null);
    }
}
