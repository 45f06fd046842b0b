package com.dratevio.acapp.huabaigou.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Digests of the app's own signing certificate, as upper-case hex pairs joined by ":" (as keytool
 * prints them); null when the package carries no signature.
 */
public class M {
    public static String getMD5(Context context) {
        return getSignInfo(context, "MD5");
    }

    public static String getSha1(Context context) {
        return getSignInfo(context, "SHA-1");
    }

    public static String getSHA256(Context context) {
        return getSignInfo(context, "SHA-256");
    }

    private static String getSignInfo(Context context, String type) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(type).digest(cert)) {
                hex.append(String.format("%02X:", b));
            }
            return hex.substring(0, hex.length() - 1);
        } catch (Exception e) {
            return null;
        }
    }
}
