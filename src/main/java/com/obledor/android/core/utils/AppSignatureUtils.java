/*
 * Checks whether this app is signed by a certificate whose SHA-1 digest, Base64-encoded without
 * line wraps, equals the signature key held by the application singleton. Any exception while
 * reading package info or hashing is swallowed and gives false.
 */
package com.obledor.android.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;

import java.security.MessageDigest;

public class AppSignatureUtils {

    public static boolean checkAppSignature() {
        Context ctx = CoreApplicationClass.getInstance().getContext();

        try {
            @SuppressLint("PackageManagerGetSignatures")
            @SuppressWarnings("deprecation")

            Signature[] signatures;
            // API 28 and above read signers through signingInfo. Older releases fall back to the
            // deprecated signatures field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }

            if (signatures != null) {
                // Each signer is hashed on its own, so one matching certificate among several
                // returns true at once. A null array or no match falls through to false.
                for (Signature signature : signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    String currentSignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

                    if (CoreApplicationClass.getInstance().getSignatureKey().equals(currentSignature)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

}
