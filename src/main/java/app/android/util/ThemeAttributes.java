/*
 * Resolves theme attributes to their raw data through the context's theme, with a color variant
 * that falls back to a color resource.
 */
package app.android.util;

import android.content.Context;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;

public abstract class ThemeAttributes {
   public static int resolveThemeAttr(Context context, int themeAttrId) {
      TypedValue value = new TypedValue();
      if (context.getTheme().resolveAttribute(themeAttrId, value, true)) {
         return value.data;
      }
      return 0;
   }

   public static int resolveThemeColor(Context context, int colorAttr, int fallbackColor) {
      int i = resolveThemeAttr(context, colorAttr);
      // A resolved value of 0 counts as unresolved, so a theme color whose data is exactly 0 also
      // takes the fallback resource id.
      if (i == 0) {
         return ContextCompat.getColor(context, fallbackColor);
      }
      return i;
   }
}
