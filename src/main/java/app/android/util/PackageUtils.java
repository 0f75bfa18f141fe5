/*
 * Looks up the PackageInfo of the running app's own package with no optional flags, and returns
 * null instead of throwing when the lookup fails.
 */
package app.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageUtils {
   public static PackageInfo getPackageInfo(Context context) {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = null;
      try {
         // Any exception leaves packageInfo null, so callers must check for null before using the
         // result.
         packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (Exception ex) {
         // ignore
      }
      return packageInfo;
   }
}
