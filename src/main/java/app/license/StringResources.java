/*
 * Holds integer resource ids as static fields so the license code can refer to its string
 * resources by name. LicenseVerifier reads app_unlicensed and app_unlicensed_description for the
 * dialog text, and LicenseUtils reads app_unlicensed_close for its button label. The class is
 * abstract with only static members, so it cannot be instantiated directly.
 */
package app.license;

public abstract class StringResources {
    /**
     * Initialized with constant expressions, so javac copies each value into any code that reads
     * it.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * These three are blank finals set in the static block, so unlike the initialized fields
     * around them they are not compile-time constants. Readers such as LicenseVerifier fetch them
     * from this class at run time instead of having the value copied into their own code.
     */
    public static final int app_unlicensed;
    public static final int app_unlicensed_close;
    public static final int app_unlicensed_description;
    public static final int define_piracychecker = 2131886715;
    public static final int library_piracychecker_author = 2131889392;
    public static final int library_piracychecker_authorWebsite = 2131889393;
    public static final int library_piracychecker_isOpenSource = 2131889394;
    public static final int library_piracychecker_libraryDescription = 2131889395;
    public static final int library_piracychecker_libraryName = 2131889396;
    public static final int library_piracychecker_libraryWebsite = 2131889397;
    public static final int library_piracychecker_licenseId = 2131889398;
    public static final int library_piracychecker_repositoryLink = 2131889399;
    public static final int status_bar_notification_info_overflow = 2131891400;

    static {
        app_unlicensed = 2131886230;
        app_unlicensed_close = 2131886231;
        app_unlicensed_description = 2131886232;
    }
}
