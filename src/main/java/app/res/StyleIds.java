/*
 * Int identifiers under style names, gathered as static final constants. Being compile-time
 * constants, their values are copied into any code that reads them, and the abstract class cannot
 * be instantiated directly.
 */
package app.res;

public abstract class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2131952165;
    public static final int TextAppearance_Compat_Notification_Info = 2131952166;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952168;
    public static final int TextAppearance_Compat_Notification_Time = 2131952171;
    public static final int TextAppearance_Compat_Notification_Title = 2131952173;
    public static final int Widget_Compat_NotificationActionContainer = 2131952530;
    public static final int Widget_Compat_NotificationActionText = 2131952531;
    public static final int Widget_Support_CoordinatorLayout = 2131952836;
}
