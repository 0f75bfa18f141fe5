/*
 * Lists the names of the public fields of the nearest R$string class, found by walking up from the
 * app's package name, or returns an empty array when no such class is found.
 */
package app.android.util;

import android.content.Context;
import android.text.TextUtils;
import common.FieldNames;

import java.lang.reflect.Field;

public abstract class ResourceNames {
   public static String[] getStringResourceNames(Context context) {
      Class rStringClass = findRStringClass(context.getPackageName());
      if (rStringClass != null) {
         Field[] fields = rStringClass.getFields();
         return FieldNames.getNames(fields);
      }
      return new String[0];
   }

   private static Class findRStringClass(String plainPackageName) {
      while (true) {
         try {
            // Example: for a.b.c it tries a.b.c.R$string, then a.b.R$string, then a.R$string;
            // after the last segment the name becomes empty and null is returned.
            return Class.forName(plainPackageName + ".R$string");
         } catch (ClassNotFoundException e) {
            // move to up package level class
            if (plainPackageName.contains(".")) {
               plainPackageName = plainPackageName.substring(0, plainPackageName.lastIndexOf('.'));
            }
            else {
               plainPackageName = "";
            }

            if (TextUtils.isEmpty(plainPackageName)) {
               return null;
            }
         }
      }
   }
}
