package app.license;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.verification.StoreSource;

abstract class LicenseUtils {
    final static byte[] salt = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19 };

    static String getSignatureHash(Context context) {
        String hash = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Each signature is hashed in turn and hash is overwritten, so with several signatures
            // only the last one's Base64 digest is kept.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
        }
        // Base64.DEFAULT ends its output with a newline, which trim removes; if the package lookup
        // or digest fails, the empty starting value is returned.
        return hash.trim();
    }

    static AlertDialog createUnlicensedDialog(Context context, String title, String message) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        final Activity activity = (Activity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside touches cannot dismiss it; the only button
        // finishes the activity unless it is already finishing. The caller must call show.
        return builder
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        context.getString(StringResources.app_unlicensed_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (activity.isFinishing()) return;
                                activity.finish();
                            }
                        }
                ).create();
    }

    /**
     * Checks if the app was installed by a valid installer
     */
    static boolean hasValidInstaller(Context _context, List validSources) {
        List validInstallers = new ArrayList();
        String currentInstaller = _context.getPackageManager().getInstallerPackageName(_context.getPackageName());

        for (Object source : validSources) {
            StoreSource s = (StoreSource) source;
            validInstallers.addAll(s.getPackageNames());
        }

        // A null installer name, which Android returns when none is recorded, never matches; a
        // match needs the exact package name from some rule.
        return currentInstaller != null && validInstallers.contains(currentInstaller);
    }

    /**
     * Checks if the app's signature hash matches the given one
     */
    static boolean isSignatureMatch(Context _context, String _signature) {
        String sign = getSignatureHash(_context);
        return sign.equals(_signature);
    }
}
