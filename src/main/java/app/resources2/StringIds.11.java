package app.resources2;

/** <p>Container for string resource IDs.</p> */
public abstract class StringIds {
    public static final int library_tablayouthelper_libraryVersion = 2131889863;
    public static final int library_tablayouthelper_libraryWebsite = 2131889864;
    public static final int library_tablayouthelper_licenseId = 2131889865;
    public static final int library_tablayouthelper_repositoryLink = 2131889866;
    public static final int library_textdrawable_author = 2131889867;
    public static final int library_textdrawable_authorWebsite = 2131889868;
    public static final int library_textdrawable_classPath = 2131889869;
    public static final int library_textdrawable_isOpenSource = 2131889870;
    public static final int library_textdrawable_libraryDescription = 2131889871;
    public static final int library_textdrawable_libraryName = 2131889872;
    public static final int library_textdrawable_libraryVersion = 2131889873;
    public static final int library_textdrawable_libraryWebsite = 2131889874;
    public static final int library_textdrawable_licenseId = 2131889875;
    public static final int library_textdrawable_repositoryLink = 2131889876;
    /**
     * This group has eight keys and no repositoryLink. Code that builds one lookup per key for
     * every library cannot assume each group has the full set.
     */
    public static final int library_tractoricon_author = 2131889877;
    public static final int library_tractoricon_authorWebsite = 2131889878;
    public static final int library_tractoricon_classPath = 2131889879;
    public static final int library_tractoricon_isOpenSource = 2131889880;
    public static final int library_tractoricon_libraryDescription = 2131889881;
    public static final int library_tractoricon_libraryName = 2131889882;
    public static final int library_tractoricon_libraryVersion = 2131889883;
    public static final int library_tractoricon_libraryWebsite = 2131889884;
    public static final int library_tractoricon_licenseId = 2131889885;
    /**
     * Beyond the keys the other groups share, this group also has owner and year, for 12 keys from
     * 2131889886 to 2131889897.
     */
    public static final int library_turncoordinator_author = 2131889886;
    public static final int library_turncoordinator_authorWebsite = 2131889887;
    public static final int library_turncoordinator_classPath = 2131889888;
    public static final int library_turncoordinator_isOpenSource = 2131889889;
    public static final int library_turncoordinator_libraryDescription = 2131889890;
    public static final int library_turncoordinator_libraryName = 2131889891;
    public static final int library_turncoordinator_libraryVersion = 2131889892;
    public static final int library_turncoordinator_libraryWebsite = 2131889893;
    public static final int library_turncoordinator_licenseId = 2131889894;
    public static final int library_turncoordinator_owner = 2131889895;
    public static final int library_turncoordinator_repositoryLink = 2131889896;
    public static final int library_turncoordinator_year = 2131889897;
    /**
     * Like turncoordinator, this group includes owner and year. Its 12 keys run from 2131889898 to
     * 2131889909.
     */
    public static final int library_univocityparsers_author = 2131889898;
    public static final int library_univocityparsers_authorWebsite = 2131889899;
    public static final int library_univocityparsers_classPath = 2131889900;
    public static final int library_univocityparsers_isOpenSource = 2131889901;
    public static final int library_univocityparsers_libraryDescription = 2131889902;
    public static final int library_univocityparsers_libraryName = 2131889903;
    public static final int library_univocityparsers_libraryVersion = 2131889904;
    public static final int library_univocityparsers_libraryWebsite = 2131889905;
    public static final int library_univocityparsers_licenseId = 2131889906;
    public static final int library_univocityparsers_owner = 2131889907;
    public static final int library_univocityparsers_repositoryLink = 2131889908;
    public static final int library_univocityparsers_year = 2131889909;
    /**
     * This group has ten keys with no owner or year. The next group therefore starts 10 above
     * 2131889910, at 2131889920.
     */
    public static final int library_useravatarspack_author = 2131889910;
    public static final int library_useravatarspack_authorWebsite = 2131889911;
    public static final int library_useravatarspack_classPath = 2131889912;
    public static final int library_useravatarspack_isOpenSource = 2131889913;
    public static final int library_useravatarspack_libraryDescription = 2131889914;
    public static final int library_useravatarspack_libraryName = 2131889915;
    public static final int library_useravatarspack_libraryVersion = 2131889916;
    public static final int library_useravatarspack_libraryWebsite = 2131889917;
    public static final int library_useravatarspack_licenseId = 2131889918;
    public static final int library_useravatarspack_repositoryLink = 2131889919;
    /**
     * This group includes owner and year, giving 12 keys from 2131889920 to 2131889931.
     */
    public static final int library_vintagechroma_author = 2131889920;
    public static final int library_vintagechroma_authorWebsite = 2131889921;
    public static final int library_vintagechroma_classPath = 2131889922;
    public static final int library_vintagechroma_isOpenSource = 2131889923;
    public static final int library_vintagechroma_libraryDescription = 2131889924;
    public static final int library_vintagechroma_libraryName = 2131889925;
    public static final int library_vintagechroma_libraryVersion = 2131889926;
    public static final int library_vintagechroma_libraryWebsite = 2131889927;
    public static final int library_vintagechroma_licenseId = 2131889928;
    public static final int library_vintagechroma_owner = 2131889929;
    public static final int library_vintagechroma_repositoryLink = 2131889930;
    public static final int library_vintagechroma_year = 2131889931;
    /**
     * This group has ten keys with no owner or year, running from 2131889932 to 2131889941.
     */
    public static final int library_volleyplus_author = 2131889932;
    public static final int library_volleyplus_authorWebsite = 2131889933;
    public static final int library_volleyplus_classPath = 2131889934;
    public static final int library_volleyplus_isOpenSource = 2131889935;
    public static final int library_volleyplus_libraryDescription = 2131889936;
    public static final int library_volleyplus_libraryName = 2131889937;
    public static final int library_volleyplus_libraryVersion = 2131889938;
    public static final int library_volleyplus_libraryWebsite = 2131889939;
    public static final int library_volleyplus_licenseId = 2131889940;
    public static final int library_volleyplus_repositoryLink = 2131889941;
    public static final int library_wizardpager_author = 2131889942;
    public static final int library_wizardpager_authorWebsite = 2131889943;
    public static final int library_wizardpager_classPath = 2131889944;
    public static final int library_wizardpager_isOpenSource = 2131889945;
    public static final int library_wizardpager_libraryDescription = 2131889946;
    public static final int library_wizardpager_libraryName = 2131889947;
    public static final int library_wizardpager_libraryVersion = 2131889948;
    public static final int library_wizardpager_libraryWebsite = 2131889949;
    public static final int library_wizardpager_licenseId = 2131889950;
    public static final int library_wizardpager_repositoryLink = 2131889951;
    /**
     * This group holds 13 keys from 2131889952 to 2131889964. Names are compared by character
     * code, where upper case sorts before lower case. That is why libraryVersion and
     * libraryWebsite come before libraryname and librarywebsite. Java names are case-sensitive, so
     * each of these four is its own constant with its own value.
     */
    public static final int library_worksans_author = 2131889952;
    public static final int library_worksans_authorWebsite = 2131889953;
    public static final int library_worksans_classPath = 2131889954;
    public static final int library_worksans_isOpenSource = 2131889955;
    public static final int library_worksans_libraryDescription = 2131889956;
    public static final int library_worksans_libraryName = 2131889957;
    public static final int library_worksans_libraryVersion = 2131889958;
    public static final int library_worksans_libraryWebsite = 2131889959;
    public static final int library_worksans_libraryname = 2131889960;
    public static final int library_worksans_librarywebsite = 2131889961;
    public static final int library_worksans_licenseId = 2131889962;
    public static final int library_worksans_repositoryLink = 2131889963;
    public static final int library_worksans_year = 2131889964;
    /**
     * This is the last library_ group, with ten keys from 2131889965 to 2131889974. The libray_
     * fields follow it directly.
     */
    public static final int library_zxingcore_author = 2131889965;
    public static final int library_zxingcore_authorWebsite = 2131889966;
    public static final int library_zxingcore_classPath = 2131889967;
    public static final int library_zxingcore_isOpenSource = 2131889968;
    public static final int library_zxingcore_libraryDescription = 2131889969;
    public static final int library_zxingcore_libraryName = 2131889970;
    public static final int library_zxingcore_libraryVersion = 2131889971;
    public static final int library_zxingcore_libraryWebsite = 2131889972;
    public static final int library_zxingcore_licenseId = 2131889973;
    public static final int library_zxingcore_repositoryLink = 2131889974;
    /**
     * The libray_ prefix sorts after every library_ name, because the sixth character y is greater
     * than r. This places these fields after library_zxingcore_repositoryLink and keeps the
     * numbering in order. These groups carry only license keys, and sugarorm has licenseContent
     * alone.
     */
    public static final int libray_paymill_licenseContent = 2131889975;
    public static final int libray_paymill_licenseLink = 2131889976;
    public static final int libray_paymill_licenseVersion = 2131889977;
    public static final int libray_sugarorm_licenseContent = 2131889978;
    /**
     * Each license_ group has the same four keys in the same order: Description, Name,
     * ShortDescription, Website. Apache_2_0 and SIL_OFL_1_1 come before bsd_2 because upper case
     * letters sort before lower case ones.
     */
    public static final int license_Apache_2_0_licenseDescription = 2131889979;
    public static final int license_Apache_2_0_licenseName = 2131889980;
    public static final int license_Apache_2_0_licenseShortDescription = 2131889981;
    public static final int license_Apache_2_0_licenseWebsite = 2131889982;
    public static final int license_SIL_OFL_1_1_licenseDescription = 2131889983;
    public static final int license_SIL_OFL_1_1_licenseName = 2131889984;
    public static final int license_SIL_OFL_1_1_licenseShortDescription = 2131889985;
    public static final int license_SIL_OFL_1_1_licenseWebsite = 2131889986;
    public static final int license_bsd_2_licenseDescription = 2131889987;
    public static final int license_bsd_2_licenseName = 2131889988;
    public static final int license_bsd_2_licenseShortDescription = 2131889989;
    public static final int license_bsd_2_licenseWebsite = 2131889990;
    public static final int license_bsd_3_licenseDescription = 2131889991;
    public static final int license_bsd_3_licenseName = 2131889992;
    public static final int license_bsd_3_licenseShortDescription = 2131889993;
    public static final int license_bsd_3_licenseWebsite = 2131889994;
    public static final int license_cc0_10_licenseDescription = 2131889995;
    public static final int license_cc0_10_licenseName = 2131889996;
    public static final int license_cc0_10_licenseShortDescription = 2131889997;
    public static final int license_cc0_10_licenseWebsite = 2131889998;
    public static final int license_cc30_licenseDescription = 2131889999;
    public static final int license_cc30_licenseName = 2131890000;
    public static final int license_cc30_licenseShortDescription = 2131890001;
    public static final int license_cc30_licenseWebsite = 2131890002;
    public static final int license_cc40_licenseDescription = 2131890003;
    public static final int license_cc40_licenseName = 2131890004;
    public static final int license_cc40_licenseShortDescription = 2131890005;
    public static final int license_cc40_licenseWebsite = 2131890006;
    public static final int license_lgpl_3_0_licenseDescription = 2131890007;
    public static final int license_lgpl_3_0_licenseName = 2131890008;
    public static final int license_lgpl_3_0_licenseShortDescription = 2131890009;
    public static final int license_lgpl_3_0_licenseWebsite = 2131890010;
    public static final int license_mit_licenseDescription = 2131890011;
    public static final int license_mit_licenseName = 2131890012;
    public static final int license_mit_licenseShortDescription = 2131890013;
    public static final int license_mit_licenseWebsite = 2131890014;
    public static final int light = 2131890015;
    public static final int like_to_support = 2131890016;
    public static final int limiteddrivernames_f12020 = 2131890017;
    public static final int limitedfeatures_buttonbox = 2131890018;
    public static final int limitedfeatures_general = 2131890019;
    public static final int limitedfeatures_import_page = 2131890020;
    public static final int limitedfeatures_import_widget = 2131890021;
    public static final int limitedfeatures_page = 2131890022;
    public static final int limitedfeatures_title = 2131890023;
    public static final int limitedfeatures_widget = 2131890024;
    public static final int limitedfeatures_widget_multi = 2131890025;
    public static final int limitedfeatures_widget_short = 2131890026;
    public static final int limitedfeatures_widgetcount = 2131890027;
    public static final int limiter_off = 2131890028;
    public static final int limiter_on = 2131890029;
    public static final int line = 2131890030;
    public static final int liters = 2131890031;
    public static final int liters100km = 2131890032;
    public static final int literskm = 2131890033;
    public static final int loadimagefromfile = 2131890034;
    public static final int loadimgrequiresstorage = 2131890035;
    public static final int loading = 2131890036;
    public static final int loading_design = 2131890037;
    public static final int loaduserimgrequiresstorage = 2131890038;
    public static final int localtolocal = 2131890039;
    public static final int login = 2131890040;
    public static final int logout = 2131890041;
    /**
     * Digits sort before letters, so the m3_ fields come before m4template, and m4template comes
     * before mantgxtlargetemplate.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131890042;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131890043;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131890044;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131890045;
    public static final int m3_sys_motion_easing_legacy = 2131890046;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131890047;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131890048;
    public static final int m3_sys_motion_easing_linear = 2131890049;
    public static final int m3_sys_motion_easing_standard = 2131890050;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131890051;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131890052;
    public static final int m4template = 2131890053;
    public static final int mantgxtlargetemplate = 2131890054;
    public static final int mantgxttemplate = 2131890055;
    public static final int manual_setup = 2131890056;
    public static final int manualodownloadmaps_desc = 2131890057;
    public static final int map_download_title = 2131890058;
    public static final int map_not_added_yet = 2131890059;
    public static final int map_selected = 2131890060;
    public static final int mapinuse = 2131890061;
    public static final int maps_are_up_to_date = 2131890062;
    public static final int maptemplate = 2131890063;
    public static final int masteringitionswitch = 2131890064;
    public static final int material_clock_display_divider = 2131890065;
    public static final int material_clock_toggle_content_description = 2131890066;
    public static final int material_hour_24h_suffix = 2131890067;
    public static final int material_hour_selection = 2131890068;
    public static final int material_hour_suffix = 2131890069;
    public static final int material_minute_selection = 2131890070;
    public static final int material_minute_suffix = 2131890071;
    public static final int material_motion_easing_accelerated = 2131890072;
    public static final int material_motion_easing_decelerated = 2131890073;
    public static final int material_motion_easing_emphasized = 2131890074;
    public static final int material_motion_easing_linear = 2131890075;
    public static final int material_motion_easing_standard = 2131890076;
    public static final int material_slider_range_end = 2131890077;
    public static final int material_slider_range_start = 2131890078;
    public static final int material_slider_value = 2131890079;
    public static final int material_timepicker_am = 2131890080;
    public static final int material_timepicker_clock_mode_description = 2131890081;
    public static final int material_timepicker_hour = 2131890082;
    public static final int material_timepicker_minute = 2131890083;
    public static final int material_timepicker_pm = 2131890084;
    public static final int material_timepicker_select_time = 2131890085;
    public static final int material_timepicker_text_input_mode_description = 2131890086;
    public static final int max_gforce_flight = 2131890087;
    public static final int max_value_must_be_bigger_than_min_value = 2131890088;
    public static final int maxrpm = 2131890089;
    public static final int maybelater = 2131890090;
    public static final int medium = 2131890091;
    public static final int melbourne = 2131890092;
    public static final int mexicocity = 2131890093;
    public static final int mguh = 2131890094;
    public static final int mguk = 2131890095;
    public static final int miami = 2131890096;
    public static final int min_gforce_flight = 2131890097;
    public static final int missagame = 2131890098;
    public static final int mkg = 2131890099;
    /**
     * Each modifier has a base name followed by _left and _right, and the base name sorts first.
     * For example, mod_alt is 2131890100, mod_alt_left is 2131890101 and mod_alt_right is
     * 2131890102.
     */
    public static final int mod_alt = 2131890100;
    public static final int mod_alt_left = 2131890101;
    public static final int mod_alt_right = 2131890102;
    public static final int mod_ctrl = 2131890103;
    public static final int mod_ctrl_left = 2131890104;
    public static final int mod_ctrl_right = 2131890105;
    public static final int mod_shift = 2131890106;
    public static final int mod_shift_left = 2131890107;
    public static final int mod_shift_right = 2131890108;
    public static final int mod_win = 2131890109;
    public static final int mod_win_left = 2131890110;
    public static final int mod_win_right = 2131890111;
    public static final int modificationdetected = 2131890112;
    public static final int modneedstobeactivated = 2131890113;
    public static final int montecarlo = 2131890114;
    public static final int montreal = 2131890115;
    public static final int monza = 2131890116;
    public static final int moresectortimes = 2131890117;
    public static final int sybelia18 = 2131890118;
    public static final int sybelia18info_msg = 2131890119;
    public static final int mousewheeldown = 2131890120;
    public static final int mousewheelup = 2131890121;
    public static final int movewidget = 2131890122;
    public static final int movewidget_quick = 2131890123;
    public static final int mpg = 2131890124;
    public static final int mph = 2131890125;
    public static final int mps = 2131890126;
    public static final int mtrl_badge_numberless_content_description = 2131890127;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131890128;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131890129;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131890130;
    public static final int mtrl_checkbox_button_icon_path_name = 2131890131;
    public static final int mtrl_checkbox_button_path_checked = 2131890132;
    public static final int mtrl_checkbox_button_path_group_name = 2131890133;
    public static final int mtrl_checkbox_button_path_name = 2131890134;
    public static final int mtrl_checkbox_button_path_unchecked = 2131890135;
    public static final int mtrl_checkbox_state_description_checked = 2131890136;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131890137;
    public static final int mtrl_checkbox_state_description_unchecked = 2131890138;
    public static final int mtrl_chip_close_icon_content_description = 2131890139;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131890140;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131890141;
    public static final int mtrl_picker_a11y_next_month = 2131890142;
    public static final int mtrl_picker_a11y_prev_month = 2131890143;
    public static final int mtrl_picker_announce_current_range_selection = 2131890144;
    public static final int mtrl_picker_announce_current_selection = 2131890145;
    public static final int mtrl_picker_announce_current_selection_none = 2131890146;
    public static final int mtrl_picker_cancel = 2131890147;
    public static final int mtrl_picker_confirm = 2131890148;
    public static final int mtrl_picker_date_header_selected = 2131890149;
    public static final int mtrl_picker_date_header_title = 2131890150;
    public static final int mtrl_picker_date_header_unselected = 2131890151;
    public static final int mtrl_picker_day_of_week_column_header = 2131890152;
    public static final int mtrl_picker_end_date_description = 2131890153;
    public static final int mtrl_picker_invalid_format = 2131890154;
    public static final int mtrl_picker_invalid_format_example = 2131890155;
    public static final int mtrl_picker_invalid_format_use = 2131890156;
    public static final int mtrl_picker_invalid_range = 2131890157;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131890158;
    public static final int mtrl_picker_navigate_to_year_description = 2131890159;
    public static final int mtrl_picker_out_of_range = 2131890160;
    public static final int mtrl_picker_range_header_only_end_selected = 2131890161;
    public static final int mtrl_picker_range_header_only_start_selected = 2131890162;
    public static final int mtrl_picker_range_header_selected = 2131890163;
    public static final int mtrl_picker_range_header_title = 2131890164;
    public static final int mtrl_picker_range_header_unselected = 2131890165;
    public static final int mtrl_picker_save = 2131890166;
    public static final int mtrl_picker_start_date_description = 2131890167;
    public static final int mtrl_picker_text_input_date_hint = 2131890168;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131890169;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131890170;
    public static final int mtrl_picker_text_input_day_abbr = 2131890171;
    public static final int mtrl_picker_text_input_month_abbr = 2131890172;
    public static final int mtrl_picker_text_input_year_abbr = 2131890173;
    public static final int mtrl_picker_today_description = 2131890174;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131890175;
    public static final int mtrl_picker_toggle_to_day_selection = 2131890176;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131890177;
    public static final int mtrl_picker_toggle_to_year_selection = 2131890178;
    public static final int mtrl_switch_thumb_group_name = 2131890179;
    public static final int mtrl_switch_thumb_path_checked = 2131890180;
    public static final int mtrl_switch_thumb_path_morphing = 2131890181;
    public static final int mtrl_switch_thumb_path_name = 2131890182;
    public static final int mtrl_switch_thumb_path_pressed = 2131890183;
    public static final int mtrl_switch_thumb_path_unchecked = 2131890184;
    public static final int mtrl_switch_track_decoration_path = 2131890185;
    public static final int mtrl_switch_track_path = 2131890186;
    public static final int mtrl_timepicker_cancel = 2131890187;
    public static final int mtrl_timepicker_confirm = 2131890188;
    public static final int multiselect = 2131890189;
    public static final int multiwidget = 2131890190;
    public static final int multiwidget_count = 2131890191;
    public static final int multiwidget_info = 2131890192;
    public static final int mxbikes = 2131890193;
    public static final int myaccount = 2131890194;
    public static final int myaccount_info = 2131890195;
    public static final int myteam_notelemetry = 2131890196;
    public static final int name_override_clear = 2131890197;
    public static final int name_override_clear_all = 2131890198;
    public static final int name_override_clear_all_text = 2131890199;
    public static final int nav_timeformat = 2131890200;
    public static final int navigation_drawer_close = 2131890201;
    public static final int navigation_drawer_open = 2131890202;
    public static final int navsource_gps = 2131890203;
    public static final int navsource_vor1 = 2131890204;
    public static final int navsource_vor2 = 2131890205;
    public static final int needhelbuttonbox_clickhere = 2131890206;
    public static final int needhelbuttonboxflight_clickhere = 2131890207;
    public static final int needhelbuttonboxxplane_clickhere = 2131890208;
    public static final int needhelpclickheretolearnmore = 2131890209;
    public static final int networkconnection = 2131890210;
    public static final int newdesign_tab = 2131890211;
    public static final int newdesign_text = 2131890212;
    public static final int next = 2131890213;
    public static final int next_session = 2131890214;
    public static final int nightmode_question_message = 2131890215;
    public static final int nightmode_question_title = 2131890216;
    public static final int nm = 2131890217;
    public static final int no_account_create = 2131890218;
    public static final int no_events_message = 2131890219;
    public static final int no_forwarding_receivers = 2131890220;
    public static final int no_further_datavalues_available = 2131890221;
    public static final int no_map_save = 2131890222;
    public static final int no_scs_maps_downloaded = 2131890223;
    public static final int no_tracks_captured_for_this_game = 2131890224;
    public static final int no_wifi_connection = 2131890225;
    public static final int noanswererror = 2131890226;
    public static final int nobackgroundduplicate = 2131890227;
    public static final int nobrowser_helpcrop = 2131890228;
    public static final int nobrowserinstalled = 2131890229;
    public static final int nocamera = 2131890230;
    public static final int noconnection = 2131890231;
    public static final int noconnection_info = 2131890232;
    public static final int noconnection_why1 = 2131890233;
    public static final int noconnection_why2 = 2131890234;
    public static final int noconnectionapp = 2131890235;
    public static final int nocotnrollerselected = 2131890236;
    public static final int nodesignsmatchescriteria = 2131890237;
    public static final int nodrivernames = 2131890238;
    public static final int nokeysset = 2131890239;
    public static final int none = 2131890240;
    public static final int noplatformsselected = 2131890241;
    public static final int noroute = 2131890242;
    public static final int noserverfound = 2131890243;
    public static final int noserverfound_usb = 2131890244;
    public static final int not_set = 2131890245;
    public static final int not_the_latest_version = 2131890246;
    public static final int notallwidgetsimportedlicensed = 2131890247;
    public static final int notallwidgetssupported = 2131890248;
    public static final int nothanks = 2131890249;
    public static final int notrunning = 2131890250;
    /**
     * This is the highest value in the class. It is still 15593396 below Integer.MAX_VALUE
     * (2147483647), so every value fits in a positive int.
     */
    public static final int nowidgetselected = 2131890251;
}
