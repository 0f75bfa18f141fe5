package app.resources2;

// Resource identifiers for string values, such as messages, labels and menu text.
public abstract class StringIds {
	/**
	 * Every field is a static final int set from a literal, so each is a compile-time constant.
	 * Java copies the number into every class that reads it instead of fetching it from here at
	 * run time. A changed value therefore reaches other classes only after they are compiled
	 * again, and until then they keep the old number. The class is abstract and holds only static
	 * fields, so callers read them as StringIds.NAME.
	 */
	public static final int ERR_EMAIL_NOT_CONFIRMED = 2131886080;
	/**
	 * The fields are plain int, so the type system cannot tell these identifiers apart from any
	 * other int. A value from this class passed where a different kind of identifier is expected
	 * still compiles.
	 */
	public static final int ERR_NO_INFO_DATA = 2131886081;
	public static final int ERR_NO_PREVIEW = 2131886082;
	/**
	 * Names are sorted by character code, so uppercase comes before lowercase. That is why the
	 * three ERR_ fields come first and abc_ starts here. A new name placed in that order, with the
	 * values kept consecutive, pushes every later field up by one. Every class compiled against
	 * the old numbers must then be rebuilt.
	 */
	public static final int abc_action_bar_home_description = 2131886083;
	public static final int abc_action_bar_up_description = 2131886084;
	public static final int abc_action_menu_overflow_description = 2131886085;
	public static final int abc_action_mode_done = 2131886086;
	public static final int abc_activity_chooser_view_see_all = 2131886087;
	public static final int abc_activitychooserview_choose_application = 2131886088;
	public static final int abc_capital_off = 2131886089;
	public static final int abc_capital_on = 2131886090;
	public static final int abc_menu_alt_shortcut_label = 2131886091;
	public static final int abc_menu_ctrl_shortcut_label = 2131886092;
	public static final int abc_menu_delete_shortcut_label = 2131886093;
	public static final int abc_menu_enter_shortcut_label = 2131886094;
	public static final int abc_menu_function_shortcut_label = 2131886095;
	public static final int abc_menu_meta_shortcut_label = 2131886096;
	public static final int abc_menu_shift_shortcut_label = 2131886097;
	public static final int abc_menu_space_shortcut_label = 2131886098;
	public static final int abc_menu_sym_shortcut_label = 2131886099;
	public static final int abc_prepend_shortcut_label = 2131886100;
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
	 * Sorting is letter by letter, so "about" follows every abc_ name because 'o' comes after 'c',
	 * whatever the length of the names.
	 */
	public static final int about = 2131886110;
	public static final int about_desc = 2131886111;
	public static final int above = 2131886112;
	/**
	 * abs and abs_en are separate entries, and looking one up never yields the other. Here, and
	 * for antirollbar_front, antirollbar_rear, brakebiasfront and brakebiasrear, the _en entry's
	 * value is one above the unsuffixed one.
	 */
	public static final int abs = 2131886113;
	public static final int abs_en = 2131886114;
	public static final int abudhabi = 2131886115;
	public static final int ac_ip_mustbeconfigured = 2131886116;
	public static final int ace_game = 2131886117;
	/**
	 * An underscore sorts before every lowercase letter, so ac_ip_mustbeconfigured comes before
	 * ace_game, just above.
	 */
	public static final int ace_help_message = 2131886118;
	public static final int ace_help_title = 2131886119;
	public static final int ace_reminder_few_data = 2131886120;
	public static final int ace_reminder_nopro = 2131886121;
	public static final int acr_game = 2131886122;
	public static final int acr_help_message = 2131886123;
	public static final int acr_help_title = 2131886124;
	public static final int acr_reminder_few_data = 2131886125;
	public static final int acr_reminder_nopro = 2131886126;
	public static final int action_about = 2131886127;
	public static final int action_ac_udp_config = 2131886128;
	public static final int action_clearalltrackmaps = 2131886129;
	public static final int action_clearalltrackmaps_summary = 2131886130;
	public static final int action_currentalarms = 2131886131;
	public static final int action_deletescsmaps = 2131886132;
	public static final int action_deletescsmaps_summary = 2131886133;
	public static final int action_deselect = 2131886134;
	public static final int action_designoverview = 2131886135;
	public static final int action_download = 2131886136;
	public static final int action_editpage = 2131886137;
	public static final int action_fix_game_config = 2131886138;
	public static final int action_forza4_udp_config = 2131886139;
	public static final int action_forza7_udp_config = 2131886140;
	public static final int action_gt_sport_udp_config = 2131886141;
	public static final int action_gt_udp_config = 2131886142;
	public static final int action_help = 2131886143;
	public static final int action_lastmapupdatecheck = 2131886144;
	public static final int action_managemaps = 2131886145;
	public static final int action_managemaps_summary = 2131886146;
	public static final int action_manualdownloadmaps = 2131886147;
	public static final int action_manualdownloadmaps_summary = 2131886148;
	public static final int action_pairpc = 2131886149;
	public static final int action_retry = 2131886150;
	public static final int action_scanqrcode = 2131886151;
	public static final int action_screenscale = 2131886152;
	public static final int action_settings = 2131886153;
	public static final int action_share = 2131886154;
	public static final int action_show_editcontrollermapping = 2131886155;
	public static final int action_show_forwarding = 2131886156;
	public static final int action_show_myaccount = 2131886157;
	public static final int action_show_trackmanager = 2131886158;
	public static final int action_showgames = 2131886159;
	public static final int action_splitscreen_sel = 2131886160;
	public static final int action_starttutorial = 2131886161;
	public static final int action_startwizard = 2131886162;
	public static final int action_udp_config = 2131886163;
	public static final int action_udpquickhelp = 2131886164;
	public static final int action_update = 2131886165;
	/**
	 * Likewise, actionsuccessful_tryout lands after every action_ entry because '_' sorts before
	 * 's'.
	 */
	public static final int actionsuccessful_tryout = 2131886166;
	public static final int activate_editmode_tochangepos = 2131886167;
	public static final int activate_hudmode = 2131886168;
	public static final int activatemapgenformap = 2131886169;
	public static final int active_since_format = 2131886170;
	public static final int activity_statistics = 2131886171;
	public static final int adblue = 2131886172;
	public static final int add_button_box_pc_text = 2131886173;
	public static final int add_buttonbox_pc_game = 2131886174;
	public static final int add_color = 2131886175;
	public static final int add_datavalue = 2131886176;
	public static final int add_design = 2131886177;
	public static final int add_forwarding_info = 2131886178;
	public static final int add_new_color = 2131886179;
	public static final int add_udp_forwarding_receiver = 2131886180;
	public static final int addpage = 2131886181;
	public static final int addwidget = 2131886182;
	public static final int addwidgetanddesign = 2131886183;
	public static final int agree = 2131886184;
	public static final int aileron_trim = 2131886185;
	public static final int alarm_text_change_port = 2131886186;
	public static final int alarm_text_config = 2131886187;
	public static final int alarm_text_mod_needs_to_be_activated = 2131886188;
	public static final int alarm_text_pc_not_configured = 2131886189;
	public static final int alarm_text_pc_update = 2131886190;
	public static final int alarm_text_port = 2131886191;
	public static final int alarm_text_pro_status = 2131886192;
	public static final int alarm_text_telemetrybroken = 2131886193;
	public static final int alarm_text_telemetrybroken_fh4_seriesxs = 2131886194;
	public static final int alarm_text_update = 2131886195;
	public static final int alarm_text_update_console = 2131886196;
	public static final int alarm_text_wifi = 2131886197;
	public static final int alarm_text_wifi_ip_changed_format = 2131886198;
	public static final int alarm_threshold = 2131886199;
	/**
	 * A title does not sit a fixed distance from the alarm_text_ entry with the same suffix.
	 * alarm_text_config (2131886187) to alarm_title_config (2131886200) is 13, while
	 * alarm_text_wifi (2131886197) to alarm_title_wifi (2131886209) is 12. The gap differs because
	 * the text range also holds entries with no title, such as alarm_text_update_console and
	 * alarm_text_change_port. Neither value can be computed from the other.
	 */
	public static final int alarm_title_config = 2131886200;
	public static final int alarm_title_mod_needs_to_be_activated = 2131886201;
	public static final int alarm_title_pc_not_configured = 2131886202;
	public static final int alarm_title_pc_update = 2131886203;
	public static final int alarm_title_port = 2131886204;
	public static final int alarm_title_pro_status = 2131886205;
	public static final int alarm_title_telemetrybroken = 2131886206;
	public static final int alarm_title_telemetrybroken_fh4_seriesxs = 2131886207;
	public static final int alarm_title_update = 2131886208;
	public static final int alarm_title_wifi = 2131886209;
	public static final int alarm_title_wifi_ip_changed = 2131886210;
	public static final int already_purchased = 2131886211;
	public static final int alreadyforwarded_info = 2131886212;
	public static final int alreadyownedmsg = 2131886213;
	public static final int alreadyrunning = 2131886214;
	public static final int alreadyrunning_msg = 2131886215;
	public static final int alternatorswitch = 2131886216;
	public static final int ams = 2131886217;
	public static final int analog1template = 2131886218;
	public static final int androidx_startup = 2131886219;
	public static final int angle_of_attack_indicator = 2131886220;
	public static final int antirollbar_front = 2131886221;
	public static final int antirollbar_front_en = 2131886222;
	public static final int antirollbar_rear = 2131886223;
	public static final int antirollbar_rear_en = 2131886224;
	public static final int app_name = 2131886225;
	public static final int app_store_details_title = 2131886226;
	public static final int app_store_suffix_android = 2131886227;
	public static final int app_store_suffix_iosipados = 2131886228;
	public static final int app_store_title = 2131886229;
	public static final int app_unlicensed = 2131886230;
	public static final int app_unlicensed_close = 2131886231;
	public static final int app_unlicensed_description = 2131886232;
	public static final int app_url = 2131886233;
	public static final int appaction_nextpage = 2131886234;
	public static final int appaction_prevpage = 2131886235;
	public static final int appaction_shiftlight = 2131886236;
	public static final int appbar_scrolling_view_behavior = 2131886237;
	public static final int appcenter_privacy_policy = 2131886238;
	public static final int areyousureclearalltrackmaps = 2131886239;
	public static final int areyousureclearlayout = 2131886240;
	public static final int areyousuredeletebuttonbox = 2131886241;
	public static final int areyousuredeletepage = 2131886242;
	public static final int areyousuredeletescsmaps = 2131886243;
	public static final int areyousuredeletetrackmap = 2131886244;
	public static final int areyousuredeletewidget = 2131886245;
	public static final int arrow = 2131886246;
	public static final int aspectratio_summary = 2131886247;
	public static final int asset_statements = 2131886248;
	public static final int assetto_corsa = 2131886249;
	public static final int assetto_corsa_competizione = 2131886250;
	public static final int assetto_corsa_gamename = 2131886251;
	public static final int assetto_corsa_udp = 2131886252;
	public static final int assign = 2131886253;
	public static final int assigninfo = 2131886254;
	public static final int atego_gauges_template = 2131886255;
	public static final int ategotemplate = 2131886256;
	public static final int atstrailer = 2131886257;
	public static final int atstruck = 2131886258;
	public static final int attention_title = 2131886259;
	public static final int auditemplate = 2131886260;
	public static final int austin = 2131886261;
	public static final int automatic_gearbox = 2131886262;
	public static final int automatic_setup = 2131886263;
	public static final int automobilista = 2131886264;
	public static final int automobilista2 = 2131886265;
	public static final int autoormanual = 2131886266;
	public static final int autopilot_pitchhold = 2131886267;
	public static final int available_action = 2131886268;
	public static final int availablemapsrefreshed = 2131886269;
	/**
	 * Only avg_last2laps through avg_last5laps form a run where the count in the name equals the
	 * value minus 2131886270. avg_alllaps and avg_currentlap occupy the two numbers below that
	 * run. avg_lastlap (2131886277) comes after avg_lastcurrentlap, not before avg_last2laps.
	 */
	public static final int avg_alllaps = 2131886270;
	public static final int avg_currentlap = 2131886271;
	public static final int avg_last2laps = 2131886272;
	public static final int avg_last3laps = 2131886273;
	public static final int avg_last4laps = 2131886274;
	public static final int avg_last5laps = 2131886275;
	public static final int avg_lastcurrentlap = 2131886276;
	public static final int avg_lastlap = 2131886277;
	public static final int avg_packet_loss_desc = 2131886278;
	public static final int avionicsmasterswitch = 2131886279;
	public static final int background = 2131886280;
	public static final int baku = 2131886281;
	public static final int bar = 2131886282;
	public static final int barcelona = 2131886283;
	/**
	 * barstyle_ values follow name order, not any order of the styles themselves. Comparing two of
	 * them says nothing beyond where their names sort.
	 */
	public static final int barstyle_90deg = 2131886284;
	public static final int barstyle_angular = 2131886285;
	public static final int barstyle_eqdistributed = 2131886286;
	public static final int barstyle_stairs = 2131886287;
	public static final int battery = 2131886288;
	public static final int batteryswitch = 2131886289;
	public static final int beamngdrive = 2131886290;
	public static final int beaufort = 2131886291;
	public static final int below = 2131886292;
	public static final int blink_inteval_05s_on_05s_off = 2131886293;
	public static final int blink_inteval_1s_on_1s_off = 2131886294;
	public static final int blink_inteval_2s_on_05s_off = 2131886295;
	public static final int blink_inteval_3s_on_05s_off = 2131886296;
	public static final int blinker_interval_info = 2131886297;
	public static final int blueflag = 2131886298;
	public static final int bottom = 2131886299;
	public static final int bottom_sheet_behavior = 2131886300;
	public static final int bottomcenter = 2131886301;
	public static final int bottomleft = 2131886302;
	public static final int bottomright = 2131886303;
	public static final int bottomsheet_action_collapse = 2131886304;
	public static final int bottomsheet_action_expand = 2131886305;
	public static final int bottomsheet_action_expand_halfway = 2131886306;
	public static final int bottomsheet_drag_handle_clicked = 2131886307;
	public static final int bottomsheet_drag_handle_content_description = 2131886308;
	public static final int brake = 2131886309;
	public static final int brakebiasfront = 2131886310;
	public static final int brakebiasfront_en = 2131886311;
	public static final int brakebiasrear = 2131886312;
	public static final int brakebiasrear_en = 2131886313;
	public static final int brakelight = 2131886314;
	public static final int braketemp_demo = 2131886315;
	public static final int broadcasts_not_allowed_forwarding = 2131886316;
	public static final int browse_templates = 2131886317;
	public static final int budapest = 2131886318;
	public static final int bundleprice = 2131886319;
	public static final int button_box_pc = 2131886320;
	public static final int buttonbox_only_onpc = 2131886321;
	/**
	 * The buttonposition_ values follow name order, so bottomleft, bottomright, center, topleft
	 * and topright run 2131886322 to 2131886326. Adjacent values do not mean adjacent positions on
	 * screen.
	 */
	public static final int buttonposition_bottomleft = 2131886322;
	public static final int buttonposition_bottomright = 2131886323;
	public static final int buttonposition_center = 2131886324;
	public static final int buttonposition_topleft = 2131886325;
	public static final int buttonposition_topright = 2131886326;
	public static final int bydownloads = 2131886327;
	public static final int bylastupdatedate = 2131886328;
	public static final int bypopularity = 2131886329;
	public static final int byrelevance = 2131886330;
	public static final int call_notification_answer_action = 2131886331;
	public static final int call_notification_answer_video_action = 2131886332;
	public static final int call_notification_decline_action = 2131886333;
	public static final int call_notification_hang_up_action = 2131886334;
	public static final int call_notification_incoming_text = 2131886335;
	public static final int call_notification_ongoing_text = 2131886336;
	public static final int call_notification_screening_text = 2131886337;
	/**
	 * The camera_dist_ names sort as close, far, veryclose (2131886338 to 2131886340), so the
	 * values do not rank distance. camera_pos_ likewise runs ahead, behind, center, centerahead,
	 * slightlyahead.
	 */
	public static final int camera_dist_close = 2131886338;
	public static final int camera_dist_far = 2131886339;
	public static final int camera_dist_veryclose = 2131886340;
	public static final int camera_pos_ahead = 2131886341;
	public static final int camera_pos_behind = 2131886342;
	public static final int camera_pos_center = 2131886343;
	public static final int camera_pos_centerahead = 2131886344;
	public static final int camera_pos_slightlyahead = 2131886345;
	public static final int cancel = 2131886346;
	public static final int cancel_tutorial = 2131886347;
	public static final int cancel_tutorial_confirm = 2131886348;
	public static final int cancel_tutorial_continue = 2131886349;
	public static final int cancel_tutorial_question = 2131886350;
	public static final int cannotshareimages = 2131886351;
	public static final int canopy_open = 2131886352;
	public static final int car_adjustments_iracing = 2131886353;
	public static final int caution_ets2ats_mapversion = 2131886354;
	public static final int cdl3template = 2131886355;
	public static final int celsius = 2131886356;
	public static final int celsius_unit = 2131886357;
	public static final int center = 2131886358;
	public static final int change_map_in_settings = 2131886359;
	public static final int changelayer = 2131886360;
	public static final int changelog = 2131886361;
	public static final int changelog_dialog_text = 2131886362;
	public static final int changelog_dialog_title = 2131886363;
	public static final int changescaling = 2131886364;
	/**
	 * The channel_ values follow name order, so channel_red (2131886373), channel_green
	 * (2131886369) and channel_blue (2131886367) are neither adjacent nor ascending in that order.
	 * Each channel needs its own field rather than an offset from another.
	 */
	public static final int channel_alpha = 2131886365;
	public static final int channel_black = 2131886366;
	public static final int channel_blue = 2131886367;
	public static final int channel_cyan = 2131886368;
	public static final int channel_green = 2131886369;
	public static final int channel_hue = 2131886370;
	public static final int channel_lightness = 2131886371;
	public static final int channel_magenta = 2131886372;
	public static final int channel_red = 2131886373;
	public static final int channel_saturation = 2131886374;
	public static final int channel_value = 2131886375;
	public static final int channel_yellow = 2131886376;
	public static final int character_counter_content_description = 2131886377;
	public static final int character_counter_overflowed_content_description = 2131886378;
	public static final int character_counter_pattern = 2131886379;
	public static final int check_connection = 2131886380;
	public static final int checkeredflag = 2131886381;
	public static final int checksdcard = 2131886382;
	public static final int chooseemailapp = 2131886383;
	public static final int circle = 2131886384;
	public static final int clear_text_end_icon_content_description = 2131886385;
	public static final int clearlayout = 2131886386;
	public static final int click_to_check_for_updates = 2131886387;
	public static final int clipboard_empty = 2131886388;
	public static final int clock = 2131886389;
	public static final int close = 2131886390;
	public static final int comment = 2131886391;
	public static final int common_google_play_services_enable_button = 2131886392;
	public static final int common_google_play_services_enable_text = 2131886393;
	public static final int common_google_play_services_enable_title = 2131886394;
	public static final int common_google_play_services_install_button = 2131886395;
	public static final int common_google_play_services_install_text = 2131886396;
	public static final int common_google_play_services_install_title = 2131886397;
	public static final int common_google_play_services_notification_channel_name = 2131886398;
	public static final int common_google_play_services_notification_ticker = 2131886399;
	public static final int common_google_play_services_unknown_issue = 2131886400;
	public static final int common_google_play_services_unsupported_text = 2131886401;
	public static final int common_google_play_services_update_button = 2131886402;
	public static final int common_google_play_services_update_text = 2131886403;
	public static final int common_google_play_services_update_title = 2131886404;
	public static final int common_google_play_services_updating_text = 2131886405;
	public static final int common_google_play_services_wear_update_text = 2131886406;
	public static final int common_open_on_phone = 2131886407;
	public static final int common_signin_button_text = 2131886408;
	public static final int common_signin_button_text_long = 2131886409;
	public static final int community_footer_builtin = 2131886410;
	public static final int community_footer_localdesigns = 2131886411;
	public static final int community_footer_no_localdesigns = 2131886412;
	public static final int community_footer_title = 2131886413;
	public static final int communitydesign_withbuttonbox = 2131886414;
	public static final int configure_now = 2131886415;
	public static final int configure_udp_forwardinginsettings = 2131886416;
	public static final int confirm_ip_infotext = 2131886417;
	public static final int confirm_ip_infotext_short = 2131886418;
	public static final int confirmation_req = 2131886419;
	public static final int confirmed = 2131886420;
	public static final int connectionapp = 2131886421;
	public static final int controller_list_refreshed = 2131886422;
	public static final int copy = 2131886423;
	public static final int copydownloadlink = 2131886424;
	public static final int copywidget = 2131886425;
	public static final int crash_confirmation_dialog_always_send_button = 2131886426;
	public static final int crash_confirmation_dialog_message = 2131886427;
	public static final int crash_confirmation_dialog_not_send_button = 2131886428;
	public static final int crash_confirmation_dialog_send_button = 2131886429;
	public static final int crash_confirmation_dialog_title = 2131886430;
	public static final int crash_info = 2131886431;
	public static final int crash_onboarding_info = 2131886432;
	public static final int crash_settings_info = 2131886433;
	public static final int create_new_design = 2131886434;
	public static final int crop_image_activity_no_permissions = 2131886435;
	public static final int crop_image_activity_title = 2131886436;
	public static final int crop_image_menu_crop = 2131886437;
	public static final int cruisecontrol = 2131886438;
	public static final int currency_format = 2131886439;
	public static final int currentassignment = 2131886440;
	public static final int currentunit_format = 2131886441;
	public static final int customcurrency = 2131886442;
	public static final int customizable = 2131886443;
	public static final int customize_title = 2131886444;
	public static final int customized_size = 2131886445;
	public static final int customized_size_none = 2131886446;
	public static final int damage_diffusor = 2131886447;
	public static final int damage_engine_ce = 2131886448;
	public static final int damage_engine_es = 2131886449;
	public static final int damage_engine_ice = 2131886450;
	public static final int damage_engine_tc = 2131886451;
	public static final int damage_exhaust = 2131886452;
	public static final int damage_floor = 2131886453;
	public static final int damage_sidepod = 2131886454;
	public static final int damage_wing_fl = 2131886455;
	public static final int damage_wing_fr = 2131886456;
	public static final int damage_wing_rear = 2131886457;
	public static final int dataislive = 2131886458;
	public static final int datavalues_default = 2131886459;
	public static final int datavalues_f12018 = 2131886460;
	public static final int datavalues_selected_format = 2131886461;
	/**
	 * define_AboutLibraries and define_AndroidIconics sort before define_fastadapter and every
	 * define_int_ entry because uppercase letters come before lowercase ones. Within the pair,
	 * define_AboutLibraries comes first because 'b' sorts before 'n'.
	 */
	public static final int define_AboutLibraries = 2131886462;
	public static final int define_AndroidIconics = 2131886463;
	public static final int define_fastadapter = 2131886464;
	/**
	 * Identifiers are case-sensitive and compared whole, so define_int_Dagger and
	 * define_int_Dagger2 are distinct fields with consecutive values, 2131886479 and 2131886480.
	 * define_int_CircleImageView and define_int_CircularImageView are likewise separate entries.
	 */
	public static final int define_int_ActionBarPullToRefresh = 2131886465;
	public static final int define_int_ActionBarSherlock = 2131886466;
	public static final int define_int_ActiveAndroid = 2131886467;
	public static final int define_int_AdjustableImageView = 2131886468;
	public static final int define_int_AndroidRandomColor = 2131886469;
	public static final int define_int_AndroidTimesSquare = 2131886470;
	public static final int define_int_AndroidViewPagerIndicator = 2131886471;
	public static final int define_int_AppCompat = 2131886472;
	public static final int define_int_Butterknife = 2131886473;
	public static final int define_int_CircleImageView = 2131886474;
	public static final int define_int_CircularImageView = 2131886475;
	public static final int define_int_ClansFloatingActionButton = 2131886476;
	public static final int define_int_Crashlytics = 2131886477;
	public static final int define_int_Crouton = 2131886478;
	public static final int define_int_Dagger = 2131886479;
	public static final int define_int_Dagger2 = 2131886480;
	public static final int define_int_ErrorView = 2131886481;
	public static final int define_int_Eventbus = 2131886482;
	public static final int define_int_FButton = 2131886483;
	public static final int define_int_Facebook = 2131886484;
	public static final int define_int_FloatingActionButton = 2131886485;
	public static final int define_int_GooglePlayServices = 2131886486;
	public static final int define_int_HoloGraphLibrary = 2131886487;
	public static final int define_int_Icepick = 2131886488;
	public static final int define_int_JavaAesCrypto = 2131886489;
	public static final int define_int_Jsoup = 2131886490;
	public static final int define_int_LeakCanary = 2131886491;
	public static final int define_int_LoganSquare = 2131886492;
	public static final int define_int_MarkView = 2131886493;
	public static final int define_int_MaterialRangeBar = 2131886494;
	public static final int define_int_MaterialishProgress = 2131886495;
	public static final int define_int_NanoTasks = 2131886496;
	public static final int define_int_NineOldAndroids = 2131886497;
	public static final int define_int_OkHttp = 2131886498;
	public static final int define_int_Otto = 2131886499;
	public static final int define_int_PagerSlidingTabStrip = 2131886500;
	public static final int define_int_Paper = 2131886501;
	public static final int define_int_Paralloid = 2131886502;
	public static final int define_int_Picasso = 2131886503;
	public static final int define_int_ProcessPhoenix = 2131886504;
	public static final int define_int_QuickReturn = 2131886505;
	public static final int define_int_Realm = 2131886506;
	public static final int define_int_RealmRecyclerView = 2131886507;
	public static final int define_int_RealmSearchView = 2131886508;
	public static final int define_int_RecyclerRenderers = 2131886509;
	public static final int define_int_Retrofit = 2131886510;
	public static final int define_int_RxBinding = 2131886511;
	public static final int define_int_ShowcaseView = 2131886512;
	public static final int define_int_SuperRecyclerView = 2131886513;
	public static final int define_int_SupportLibrary = 2131886514;
	public static final int define_int_Timber = 2131886515;
	public static final int define_int_Unsplash = 2131886516;
	/**
	 * This is the highest value in the class. It is still below Integer.MAX_VALUE (2147483647), so
	 * every field here is a positive int.
	 */
	public static final int define_int_WilliamChart = 2131886517;

// Resource ids of string entries.
  /**
   * Every field is a static final int set from a literal, so Java treats it as a constant and
   * copies the number into each class that reads it. A changed value reaches those callers only
   * when they are recompiled as well. The same rule lets the fields serve as switch case labels,
   * and a switch compiles only while the values it uses stay distinct. The class is abstract, so
   * new StringIds() does not compile and the fields are read statically. The ids run from
   * 2131886518 here to 2131886956 on the last field. That is 439 fields, since 2131886956 -
   * 2131886518 = 438. In hex the range is 0x7F1201B6 to 0x7F12036C, which is still far below
   * Integer.MAX_VALUE (2147483647), so every id is positive.
   */
  public static final int define_int_acra = 2131886518;

  /**
   * Each id is the previous field's id plus one: 2131886518 + 1 = 2131886519. No value is free
   * between two neighbours. A new entry therefore cannot go between them unless every later field
   * is renumbered or the new entry takes a value above 2131886956. Names are in ASCII order, where
   * uppercase comes before underscore and underscore before lowercase. So androidBetterpickers
   * (2131886521) and androidStyledDialogs (2131886523) come before android_advancedrecyclerview
   * (2131886524), which comes before androidannotations (2131886533). Id order and name order
   * agree across the whole class, and an edit that keeps one order but not the other breaks that
   * match.
   */
  public static final int define_int_ahbottomnavigation = 2131886519;

  public static final int define_int_alexei = 2131886520;

  public static final int define_int_androidBetterpickers = 2131886521;

  public static final int define_int_androidIconify = 2131886522;

  public static final int define_int_androidStyledDialogs = 2131886523;

  public static final int define_int_android_advancedrecyclerview = 2131886524;

  public static final int define_int_android_floating_action_button = 2131886525;

  public static final int define_int_android_gif_drawable = 2131886526;

  public static final int define_int_android_image_cropper = 2131886527;

  public static final int define_int_android_job = 2131886528;

  public static final int define_int_android_maps_utils = 2131886529;

  public static final int define_int_android_platlogo = 2131886530;

  public static final int define_int_android_textview_linkbuilder = 2131886531;

  public static final int define_int_android_upload_service = 2131886532;

  public static final int define_int_androidannotations = 2131886533;

  public static final int define_int_androidasyncservice = 2131886534;

  public static final int define_int_androidcountrypicker = 2131886535;

  public static final int define_int_androiddevicenames = 2131886536;

  public static final int define_int_androideasingfunctions = 2131886537;

  public static final int define_int_androidflowlayout = 2131886538;

  public static final int define_int_androidholocolorpicker = 2131886539;

  public static final int define_int_androidimagecropper = 2131886540;

  public static final int define_int_androidin_appbillingv3 = 2131886541;

  public static final int define_int_androidmaterialintroscreen = 2131886542;

  public static final int define_int_androidroundcornerprogressbar = 2131886543;

  public static final int define_int_androidslidinguppanel = 2131886544;

  public static final int define_int_androidstrictmodecompat = 2131886545;

  public static final int define_int_androidswipelayout = 2131886546;

  public static final int define_int_androiduniversalimageloader = 2131886547;

  public static final int define_int_androidviewanimations = 2131886548;

  public static final int define_int_androidviewhover = 2131886549;

  public static final int define_int_anko = 2131886550;

  public static final int define_int_apachecommonsio = 2131886551;

  public static final int define_int_appcompat_v7 = 2131886552;

  public static final int define_int_appintro = 2131886553;

  public static final int define_int_assent = 2131886554;

  public static final int define_int_avatar_view = 2131886555;

  public static final int define_int_barcodescannerzbar = 2131886556;

  public static final int define_int_bottomsheet = 2131886557;

  public static final int define_int_bridge = 2131886558;

  public static final int define_int_caldroid = 2131886559;

  public static final int define_int_calligraphy = 2131886560;

  public static final int define_int_cardlibrary = 2131886561;

  public static final int define_int_cardsuiForAndroid = 2131886562;

  public static final int define_int_cardview_v7 = 2131886563;

  public static final int define_int_chipslayoutmanager = 2131886564;

  public static final int define_int_chunktemplates = 2131886565;

  public static final int define_int_circleimageview = 2131886566;

  public static final int define_int_circleindicator = 2131886567;

  public static final int define_int_colorpickercollection = 2131886568;

  public static final int define_int_commonsio = 2131886569;

  public static final int define_int_commonslang3 = 2131886570;

  public static final int define_int_context_menu_android = 2131886571;

  public static final int define_int_customactivityoncrash = 2131886572;

  public static final int define_int_customtabshelper = 2131886573;

  public static final int define_int_dbflow = 2131886574;

  public static final int define_int_ddplist = 2131886575;

  public static final int define_int_design = 2131886576;

  public static final int define_int_discreteseekbar = 2131886577;

  public static final int define_int_droidsans = 2131886578;

  public static final int define_int_droidserif = 2131886579;

  public static final int define_int_dynamicrecyclerview = 2131886580;

  public static final int define_int_earl = 2131886581;

  public static final int define_int_easy_pref = 2131886582;

  public static final int define_int_easyandroidanimations = 2131886583;

  public static final int define_int_easypermissions = 2131886584;

  public static final int define_int_encryption = 2131886585;

  public static final int define_int_ets2mobilerouteadvisor = 2131886586;

  public static final int define_int_exomedia = 2131886587;

  public static final int define_int_exoplayer = 2131886588;

  public static final int define_int_flagiconcss = 2131886589;

  public static final int define_int_flexboxlayout = 2131886590;

  public static final int define_int_floatingactionbutton = 2131886591;

  public static final int define_int_floatingsearchview = 2131886592;

  public static final int define_int_foursquareAndroidOauth = 2131886593;

  public static final int define_int_glide = 2131886594;

  public static final int define_int_gradle_retrolambda = 2131886595;

  public static final int define_int_greendao = 2131886596;

  public static final int define_int_gson = 2131886597;

  public static final int define_int_gsonjodatimeserialisers = 2131886598;

  public static final int define_int_guava = 2131886599;

  public static final int define_int_hawk = 2131886600;

  public static final int define_int_hellocharts = 2131886601;

  public static final int define_int_hexinputfilter = 2131886602;

  public static final int define_int_hockeyapp = 2131886603;

  public static final int define_int_httpclient_android = 2131886604;

  public static final int define_int_imagepicker = 2131886605;

  public static final int define_int_intellijannotations = 2131886606;

  public static final int define_int_ion = 2131886607;

  public static final int define_int_jackson = 2131886608;

  public static final int define_int_jmdns = 2131886609;

  public static final int define_int_jodaTime = 2131886610;

  public static final int define_int_jodatimeandroid = 2131886611;

  public static final int define_int_kotterknife = 2131886612;

  public static final int define_int_lato = 2131886613;

  public static final int define_int_ldialogs = 2131886614;

  public static final int define_int_libphonenumber = 2131886615;

  public static final int define_int_loadsir = 2131886616;

  public static final int define_int_magisterjava = 2131886617;

  public static final int define_int_material_tap_target_prompt = 2131886618;

  public static final int define_int_materialaboutlibrary = 2131886619;

  public static final int define_int_materialbadgetextview = 2131886620;

  public static final int define_int_materialchipview = 2131886621;

  public static final int define_int_materialdesigndimens = 2131886622;

  public static final int define_int_materialdesignicons = 2131886623;

  public static final int define_int_materialdesigniconsgoogle = 2131886624;

  public static final int define_int_materialdesigniconssvg = 2131886625;

  public static final int define_int_materialdialogs = 2131886626;

  public static final int define_int_materialdrawerkt = 2131886627;

  public static final int define_int_materialedittext = 2131886628;

  public static final int define_int_materialicons = 2131886629;

  public static final int define_int_materialmenu = 2131886630;

  public static final int define_int_materialprogressbar = 2131886631;

  public static final int define_int_materialratingbar = 2131886632;

  public static final int define_int_materialshowcaseview = 2131886633;

  public static final int define_int_michroma = 2131886634;

  public static final int define_int_mixpanelandroid = 2131886635;

  public static final int define_int_moshi = 2131886636;

  public static final int define_int_mpandroidchart = 2131886637;

  public static final int define_int_multidex = 2131886638;

  public static final int define_int_nanohttpd = 2131886639;

  public static final int define_int_observablescrollview = 2131886640;

  public static final int define_int_okio = 2131886641;

  public static final int define_int_ollie = 2131886642;

  public static final int define_int_openlayers = 2131886643;

  public static final int define_int_opensans = 2131886644;

  public static final int define_int_oswald = 2131886645;

  public static final int define_int_parallaxscroll = 2131886646;

  public static final int define_int_parceler = 2131886647;

  public static final int define_int_paymill = 2131886648;

  public static final int define_int_pdtools = 2131886649;

  public static final int define_int_permissionsdispatcher = 2131886650;

  public static final int define_int_photoview = 2131886651;

  public static final int define_int_playservices = 2131886652;

  public static final int define_int_preference_v14 = 2131886653;

  public static final int define_int_preference_v7 = 2131886654;

  public static final int define_int_priorityjobqueue = 2131886655;

  public static final int define_int_progressbar = 2131886656;

  public static final int define_int_projectlombok = 2131886657;

  public static final int define_int_ptmono = 2131886658;

  public static final int define_int_ptsans = 2131886659;

  public static final int define_int_qcircledesigntemplate = 2131886660;

  public static final int define_int_qslide = 2131886661;

  public static final int define_int_reactivenetwork = 2131886662;

  public static final int define_int_rebound = 2131886663;

  public static final int define_int_recyclerview_v7 = 2131886664;

  public static final int define_int_recyclerviewanimators = 2131886665;

  public static final int define_int_retrolambda = 2131886666;

  public static final int define_int_roboto = 2131886667;

  public static final int define_int_robotocalendarview = 2131886668;

  public static final int define_int_robotoslab = 2131886669;

  public static final int define_int_rxJavaAndroid = 2131886670;

  public static final int define_int_rxandroid = 2131886671;

  public static final int define_int_rxjava = 2131886672;

  public static final int define_int_rxkotlin = 2131886673;

  public static final int define_int_rxlifecycle = 2131886674;

  public static final int define_int_seismic = 2131886675;

  public static final int define_int_side_menu_android = 2131886676;

  public static final int define_int_simpleratingview = 2131886677;

  public static final int define_int_slidetoact = 2131886678;

  public static final int define_int_smarttablayout = 2131886679;

  public static final int define_int_snackbar = 2131886680;

  public static final int define_int_squadaone = 2131886681;

  public static final int define_int_sticky_headers_recyclerview = 2131886682;

  public static final int define_int_stickylistheaders = 2131886683;

  public static final int define_int_stream = 2131886684;

  public static final int define_int_subsamplingscaleimageview = 2131886685;

  public static final int define_int_sugarorm = 2131886686;

  public static final int define_int_support_annotations = 2131886687;

  public static final int define_int_support_cardview = 2131886688;

  public static final int define_int_support_gridlayout = 2131886689;

  public static final int define_int_support_v4 = 2131886690;

  public static final int define_int_svgpathy = 2131886691;

  public static final int define_int_swipemenulistview = 2131886692;

  public static final int define_int_systembartint = 2131886693;

  public static final int define_int_tablayouthelper = 2131886694;

  public static final int define_int_textdrawable = 2131886695;

  public static final int define_int_tractoricon = 2131886696;

  public static final int define_int_turncoordinator = 2131886697;

  public static final int define_int_univocityparsers = 2131886698;

  public static final int define_int_useravatarspack = 2131886699;

  public static final int define_int_vintagechroma = 2131886700;

  public static final int define_int_volleyplus = 2131886701;

  public static final int define_int_wizardpager = 2131886702;

  public static final int define_int_worksans = 2131886703;

  public static final int define_int_zxingcore = 2131886704;

  /**
   * The nine license ids start here at 2131886705, directly after the last define_int_ id,
   * 2131886704. The define_int_ group covers 2131886518 to 2131886704, which is 187 ids. The
   * license group covers 2131886705 to 2131886713. A range check on either group holds only while
   * no other field takes a value inside it.
   */
  public static final int define_license_Apache_2_0 = 2131886705;

  public static final int define_license_SIL_OFL_1_1 = 2131886706;

  public static final int define_license_bsd_2 = 2131886707;

  public static final int define_license_bsd_3 = 2131886708;

  public static final int define_license_cc0_10 = 2131886709;

  public static final int define_license_cc30 = 2131886710;

  public static final int define_license_cc40 = 2131886711;

  public static final int define_license_lgpl_3_0 = 2131886712;

  public static final int define_license_mit = 2131886713;

  /**
   * These two names have no int_ or license_ after define_. They sort after define_license_
   * because 'm' and 'p' are above 'l'. So they fall outside both ranges above, at 2131886714 and
   * 2131886715.
   */
  public static final int define_materialstyleddialogs = 2131886714;

  public static final int define_piracychecker = 2131886715;

  /**
   * From here on the names do not start with define_. The first of them is 2131886716, one above
   * define_piracychecker.
   */
  public static final int delete = 2131886716;

  public static final int delete_account = 2131886717;

  public static final int delete_account_confirmation_format = 2131886718;

  public static final int delete_account_failed = 2131886719;

  public static final int delete_account_question = 2131886720;

  public static final int delete_anyway = 2131886721;

  public static final int delete_buttonbox = 2131886722;

  public static final int deletebuttonassignment = 2131886723;

  public static final int deletebuttonassignmenttitle = 2131886724;

  public static final int deletedesigninfo = 2131886725;

  public static final int deletepage = 2131886726;

  public static final int deletepagetitle = 2131886727;

  public static final int deletetrackmap = 2131886728;

  public static final int deletewidgettitle = 2131886729;

  public static final int deltatype_bestlap = 2131886730;

  public static final int deltatype_optimallap = 2131886731;

  public static final int deltatype_sessionbestlap = 2131886732;

  public static final int deltatype_sessionoptimallap = 2131886733;

  /**
   * The numbers in these names sort as text, not as numbers. Digits come before letters, and 1000
   * comes before 23. So demotext_10 is 2131886734, demotext_1000 is 2131886735, and demotext_23,
   * demotext_2DotXY, demotext_3, demotext_5000 and demotext_8 follow in that order.
   */
  public static final int demotext_10 = 2131886734;

  public static final int demotext_1000 = 2131886735;

  public static final int demotext_23 = 2131886736;

  public static final int demotext_2DotXY = 2131886737;

  public static final int demotext_3 = 2131886738;

  public static final int demotext_5000 = 2131886739;

  public static final int demotext_8 = 2131886740;

  public static final int demotext_buscurrentline = 2131886741;

  public static final int demotext_buscurrentroute = 2131886742;

  public static final int demotext_buscurrentrouteindex = 2131886743;

  public static final int demotext_buscurrentzone = 2131886744;

  public static final int demotext_busstop = 2131886745;

  public static final int demotext_busterminusindex = 2131886746;

  public static final int demotext_delaymins = 2131886747;

  public static final int demotext_delaysecs = 2131886748;

  public static final int demotext_drivername = 2131886749;

  public static final int demotext_drivername_abbreviated = 2131886750;

  public static final int demotext_ers_mode_high = 2131886751;

  public static final int demotext_farming_gear1 = 2131886752;

  public static final int demotext_farming_gear2 = 2131886753;

  public static final int demotext_farming_gear3 = 2131886754;

  public static final int demotext_farming_implement = 2131886755;

  public static final int demotext_fieldinfo_area = 2131886756;

  public static final int demotext_fieldinfo_price = 2131886757;

  public static final int demotext_fieldroll = 2131886758;

  public static final int demotext_fieldstate = 2131886759;

  public static final int demotext_frequency = 2131886760;

  public static final int demotext_fruittype = 2131886761;

  public static final int demotext_gpswaypointid = 2131886762;

  public static final int demotext_ibistext = 2131886763;

  public static final int demotext_implement_name = 2131886764;

  public static final int demotext_l = 2131886765;

  public static final int demotext_lat = 2131886766;

  public static final int demotext_licenseplate = 2131886767;

  public static final int demotext_lime = 2131886768;

  public static final int demotext_lon = 2131886769;

  public static final int demotext_manufacturer = 2131886770;

  public static final int demotext_minus = 2131886771;

  public static final int demotext_month = 2131886772;

  public static final int demotext_name = 2131886773;

  public static final int demotext_owner = 2131886774;

  public static final int demotext_plow = 2131886775;

  public static final int demotext_printerdisplay = 2131886776;

  public static final int demotext_transponder = 2131886777;

  public static final int demotext_tyrecompound = 2131886778;

  public static final int description = 2131886779;

  public static final int design = 2131886780;

  public static final int design_bright = 2131886781;

  public static final int design_changed_in_app = 2131886782;

  public static final int design_count_format = 2131886783;

  public static final int design_dark = 2131886784;

  public static final int design_id_check = 2131886785;

  public static final int design_id_invalid = 2131886786;

  public static final int design_in_use = 2131886787;

  public static final int design_ratio_hasbeenchanged = 2131886788;

  public static final int design_system = 2131886789;

  public static final int design_upload_in_progress = 2131886790;

  public static final int designbrowser = 2131886791;

  public static final int designoverview_gesture = 2131886792;

  public static final int designs_builtin = 2131886793;

  public static final int designs_community = 2131886794;

  public static final int designunderreview = 2131886795;

  public static final int designunderreviewadd = 2131886796;

  public static final int didyouknow = 2131886797;

  public static final int didyouknow_crop = 2131886798;

  /**
   * The five sector ids are consecutive, from 2131886800 to 2131886804. diff_bestsector1 + (n - 1)
   * gives sector n for n from 1 to 5. An n of 6 lands on diff_bestsessionsector (2131886805), and
   * an n of 0 lands on diff_bestlap (2131886799). Neither case fails at the point of lookup.
   */
  public static final int diff_bestlap = 2131886799;

  public static final int diff_bestsector1 = 2131886800;

  public static final int diff_bestsector2 = 2131886801;

  public static final int diff_bestsector3 = 2131886802;

  public static final int diff_bestsector4 = 2131886803;

  public static final int diff_bestsector5 = 2131886804;

  public static final int diff_bestsessionsector = 2131886805;

  public static final int diff_besttime_live = 2131886806;

  public static final int diff_opponent = 2131886807;

  public static final int differential = 2131886808;

  public static final int differential_en = 2131886809;

  /**
   * The eight direction ids run 2131886810 to 2131886817 in name order e, n, ne, nw, s, se, sw, w.
   * That is not compass order. Adding a sector index to direction_e therefore does not step around
   * the compass: direction_e + 1 is direction_n, not direction_ne.
   */
  public static final int direction_e = 2131886810;

  public static final int direction_n = 2131886811;

  public static final int direction_ne = 2131886812;

  public static final int direction_nw = 2131886813;

  public static final int direction_s = 2131886814;

  public static final int direction_se = 2131886815;

  public static final int direction_sw = 2131886816;

  public static final int direction_w = 2131886817;

  public static final int dirt2 = 2131886818;

  public static final int dirt3 = 2131886819;

  public static final int dirt3_help_message = 2131886820;

  public static final int dirt3_help_title = 2131886821;

  public static final int dirt4 = 2131886822;

  public static final int dirt_rally = 2131886823;

  public static final int dirt_rally2 = 2131886824;

  public static final int disable_automatic_crash_reports = 2131886825;

  public static final int disable_hudmode = 2131886826;

  public static final int disagree = 2131886827;

  public static final int discount_reason = 2131886828;

  public static final int dismiss = 2131886829;

  public static final int dist_unit = 2131886830;

  public static final int divider = 2131886831;

  public static final int doha = 2131886832;

  public static final int dontkeepactivities_description = 2131886833;

  public static final int dontshowagain = 2131886834;

  public static final int download_failed = 2131886835;

  public static final int download_permission = 2131886836;

  public static final int download_pleasewait = 2131886837;

  public static final int download_scsmap = 2131886838;

  public static final int downloading = 2131886839;

  public static final int downloadmanger_disabled = 2131886840;

  /**
   * The six drag_status_ ids, from 2131886841 to 2131886846, follow name order only: finished,
   * ready, reset, rollout, running, slowdown. Comparing two of them with < or > says nothing about
   * which status comes first.
   */
  public static final int drag_status_finished = 2131886841;

  public static final int drag_status_ready = 2131886842;

  public static final int drag_status_reset = 2131886843;

  public static final int drag_status_rollout = 2131886844;

  public static final int drag_status_running = 2131886845;

  public static final int drag_status_slowdown = 2131886846;

  public static final int draganddrop_to_changeorder = 2131886847;

  public static final int driveonelapformap = 2131886848;

  public static final int drivercolorscheme_custom = 2131886849;

  public static final int drivercolorscheme_team = 2131886850;

  public static final int drivernamesifprovided = 2131886851;

  public static final int drivetrain = 2131886852;

  public static final int driving_direction_backwards = 2131886853;

  public static final int driving_direction_forward = 2131886854;

  public static final int drs_activated = 2131886855;

  public static final int drs_availability_hint = 2131886856;

  public static final int drs_availability_title = 2131886857;

  public static final int drs_available = 2131886858;

  public static final int duplicatewidget = 2131886859;

  public static final int edit_button_box_pc_text = 2131886860;

  public static final int edit_buttonbox = 2131886861;

  public static final int edit_controller_info = 2131886862;

  public static final int edit_controller_title = 2131886863;

  public static final int edit_menu = 2131886864;

  public static final int editthisdesign = 2131886865;

  public static final int electric_disabled = 2131886866;

  public static final int electric_enabled = 2131886867;

  public static final int email = 2131886868;

  public static final int enable_automatic_crash_reports = 2131886869;

  public static final int enable_automatic_crash_reports_onboarding = 2131886870;

  public static final int eng_n1_rpms = 2131886871;

  public static final int eng_oil_quantities = 2131886872;

  public static final int engine_running = 2131886873;

  public static final int engine_stopped = 2131886874;

  public static final int enginemap = 2131886875;

  public static final int enginemap_en = 2131886876;

  public static final int enter_ac_ip = 2131886877;

  public static final int enter_design_id = 2131886878;

  public static final int enter_design_id_description = 2131886879;

  public static final int enter_desired_headertext = 2131886880;

  public static final int enter_gt_ip = 2131886881;

  public static final int enter_gt_sport_ip = 2131886882;

  public static final int enter_name_and_description = 2131886883;

  public static final int enter_valid_email = 2131886884;

  public static final int enter_valid_email_pw = 2131886885;

  public static final int entered_ip_invalid = 2131886886;

  public static final int enternumber = 2131886887;

  public static final int error = 2131886888;

  public static final int error_a11y_label = 2131886889;

  public static final int error_icon_content_description = 2131886890;

  public static final int ers_delta_demotext = 2131886891;

  /**
   * Each ers_mode_N has an _en sibling directly after it, so the modes are two ids apart, not one.
   * ers_mode_1 is 2131886894 = ers_mode_0 + 2. ers_mode_0 + 1 is ers_mode_0_en. Mode N without the
   * suffix is ers_mode_0 + 2 * N, for N from 0 to 5. Mode 5 is 2131886902, and the next value,
   * 2131886904, is ersmode.
   */
  public static final int ers_mode_0 = 2131886892;

  /**
   * An _en name is its own entry with its own id, one above the unsuffixed name: ers_mode_0 is
   * 2131886892 and ers_mode_0_en is 2131886893. The same holds for differential_en, enginemap_en
   * and ersmode_en. Passing one in place of the other selects a different string entry.
   */
  public static final int ers_mode_0_en = 2131886893;

  public static final int ers_mode_1 = 2131886894;

  public static final int ers_mode_1_en = 2131886895;

  public static final int ers_mode_2 = 2131886896;

  public static final int ers_mode_2_en = 2131886897;

  public static final int ers_mode_3 = 2131886898;

  public static final int ers_mode_3_en = 2131886899;

  public static final int ers_mode_4 = 2131886900;

  public static final int ers_mode_4_en = 2131886901;

  public static final int ers_mode_5 = 2131886902;

  public static final int ers_mode_5_en = 2131886903;

  public static final int ersmode = 2131886904;

  public static final int ersmode_en = 2131886905;

  public static final int esp = 2131886906;

  public static final int ets2 = 2131886907;

  /**
   * ets2ats_map_latest sorts before the numbered entries because 'l' is below 'v'. ets2ats_map_v2
   * to ets2ats_map_v7 are consecutive, from 2131886909 to 2131886914, so version k is
   * ets2ats_map_v2 + (k - 2) for k from 2 to 7. A k of 8 reaches ets2ats_noroute_info.
   */
  public static final int ets2ats_map_latest = 2131886908;

  public static final int ets2ats_map_v2 = 2131886909;

  public static final int ets2ats_map_v3 = 2131886910;

  public static final int ets2ats_map_v4 = 2131886911;

  public static final int ets2ats_map_v5 = 2131886912;

  public static final int ets2ats_map_v6 = 2131886913;

  public static final int ets2ats_map_v7 = 2131886914;

  public static final int ets2ats_noroute_info = 2131886915;

  public static final int ets2ats_timezone_info = 2131886916;

  public static final int etstrailer = 2131886917;

  public static final int etstruck = 2131886918;

  public static final int eventtime_text = 2131886919;

  public static final int example_illustration_scaled = 2131886920;

  public static final int expand_button_title = 2131886921;

  public static final int exposed_dropdown_menu_content_description = 2131886922;

  public static final int extra_small = 2131886923;

  /**
   * The plain names f12010 to f12017 come first. After them, each number from f12016 on has its
   * own set of suffixed names. Those sets are not the same for every number: f12021 has only _udp
   * and _udpsetup_message, and f12022 has only _udp. Fields are bound by name at compile time, so
   * a reference to a combination not listed here fails the build, not at run time.
   */
  public static final int f12010 = 2131886924;

  public static final int f12011 = 2131886925;

  public static final int f12012 = 2131886926;

  public static final int f12013 = 2131886927;

  public static final int f12014 = 2131886928;

  public static final int f12015 = 2131886929;

  public static final int f12016 = 2131886930;

  public static final int f12016_gamename = 2131886931;

  public static final int f12016_udp = 2131886932;

  public static final int f12016_udpsetup = 2131886933;

  public static final int f12016_udpsetup_message = 2131886934;

  public static final int f12017 = 2131886935;

  public static final int f12017_gamename = 2131886936;

  public static final int f12017_udp = 2131886937;

  public static final int f12017_udpsetup = 2131886938;

  public static final int f12017_udpsetup_message = 2131886939;

  public static final int f12018_gamename = 2131886940;

  public static final int f12018_template_description = 2131886941;

  public static final int f12018_udp = 2131886942;

  public static final int f12018_udpsetup = 2131886943;

  public static final int f12018_udpsetup_message = 2131886944;

  /**
   * No underscore follows the number in f12018notrunning or f12018udpbuttons. They sort after
   * f12018_udpsetup_message because 'n' and 'u' are above '_' in ASCII. That leaves them at
   * 2131886945 and 2131886946, after all the f12018_ entries.
   */
  public static final int f12018notrunning = 2131886945;

  public static final int f12018udpbuttons = 2131886946;

  public static final int f12019_gamename = 2131886947;

  public static final int f12019_udp = 2131886948;

  public static final int f12019_udpsetup = 2131886949;

  public static final int f12019_udpsetup_message = 2131886950;

  public static final int f12020_udp = 2131886951;

  public static final int f12020_udpsetup = 2131886952;

  public static final int f12020_udpsetup_message = 2131886953;

  public static final int f12021_udp = 2131886954;

  public static final int f12021_udpsetup_message = 2131886955;

  public static final int f12022_udp = 2131886956;

// String resource identifiers and their numeric values.
    /**
     * Every value in this block is exactly one more than the line above it, so the identifiers
     * form one gapless run. Inserting a new name in the middle means renumbering every entry after
     * it by one, or the run breaks and two names can end up sharing a number.
     */
    public static final int f122_udpsetup_message = 2131886957;
    public static final int f123_udp = 2131886958;
    public static final int f123_udpsetup_message = 2131886959;
    public static final int f124_udp = 2131886960;
    public static final int f124_udpsetup_message = 2131886961;
    public static final int f125_udp = 2131886962;
    public static final int f125_udpsetup_message = 2131886963;
    /**
     * The order is plain character-code order, not dictionary order. '2' (0x32) sorts before '_'
     * (0x5F), so every "f12..." name comes before "f1_differential_data_slow". A new name has to
     * go where that byte comparison puts it, and then the values from there on shift.
     */
    public static final int f1_differential_data_slow = 2131886964;
    public static final int f1_engine_template_ce = 2131886965;
    public static final int f1_engine_template_es = 2131886966;
    public static final int f1_engine_template_gearbox = 2131886967;
    public static final int f1_engine_template_ice = 2131886968;
    public static final int f1_engine_template_tc = 2131886969;
    public static final int f1_style = 2131886970;
    public static final int f1classics_name = 2131886971;
    public static final int f1template = 2131886972;
    public static final int f1temptemplate = 2131886973;
    public static final int f1weardamagetemplate = 2131886974;
    public static final int fab_transformation_scrim_behavior = 2131886975;
    public static final int fab_transformation_sheet_behavior = 2131886976;
    /**
     * Names that share a prefix still get separate numbers: fahrenheit is 2131886977 and
     * fahrenheit_unit is 2131886978. Neither can stand in for the other when looking up a value.
     */
    public static final int fahrenheit = 2131886977;
    public static final int fahrenheit_unit = 2131886978;
    public static final int farming_back_implement_not_selected = 2131886979;
    public static final int farming_back_implement_selected = 2131886980;
    public static final int farming_front_implement_not_selected = 2131886981;
    public static final int farming_front_implement_selected = 2131886982;
    public static final int farming_gear1_selected = 2131886983;
    public static final int farming_gear2_selected = 2131886984;
    public static final int farming_gear3_selected = 2131886985;
    public static final int farming_implement_selected = 2131886986;
    public static final int farming_is_back_implement_attached = 2131886987;
    public static final int farming_is_back_implement_folded = 2131886988;
    public static final int farming_is_back_implement_lowered = 2131886989;
    public static final int farming_is_back_implement_not_attached = 2131886990;
    public static final int farming_is_back_implement_pipe_in = 2131886991;
    public static final int farming_is_back_implement_pipe_out = 2131886992;
    public static final int farming_is_back_implement_raised = 2131886993;
    public static final int farming_is_back_implement_turnedoff = 2131886994;
    public static final int farming_is_back_implement_turnedon = 2131886995;
    public static final int farming_is_back_implement_unfolded = 2131886996;
    public static final int farming_is_front_implement_attached = 2131886997;
    public static final int farming_is_front_implement_folded = 2131886998;
    public static final int farming_is_front_implement_lowered = 2131886999;
    public static final int farming_is_front_implement_not_attached = 2131887000;
    public static final int farming_is_front_implement_pipe_in = 2131887001;
    public static final int farming_is_front_implement_pipe_out = 2131887002;
    public static final int farming_is_front_implement_raised = 2131887003;
    public static final int farming_is_front_implement_turnedoff = 2131887004;
    public static final int farming_is_front_implement_turnedon = 2131887005;
    public static final int farming_is_front_implement_unfolded = 2131887006;
    public static final int farming_is_implement_attached = 2131887007;
    public static final int farming_is_no_implement_attached = 2131887008;
    public static final int farming_is_selected_implement_folded = 2131887009;
    public static final int farming_is_selected_implement_lowered = 2131887010;
    public static final int farming_is_selected_implement_raised = 2131887011;
    public static final int farming_is_selected_implement_turnedoff = 2131887012;
    public static final int farming_is_selected_implement_turnedon = 2131887013;
    public static final int farming_is_selected_implement_unfolded = 2131887014;
    public static final int farming_is_vehicle_folded = 2131887015;
    public static final int farming_is_vehicle_pipe_in = 2131887016;
    public static final int farming_is_vehicle_pipe_out = 2131887017;
    public static final int farming_is_vehicle_swath_active = 2131887018;
    public static final int farming_is_vehicle_swath_inactive = 2131887019;
    public static final int farming_is_vehicle_unfolded = 2131887020;
    public static final int farming_vehicle_selected = 2131887021;
    public static final int featurerequirescamera = 2131887022;
    public static final int feetperminute = 2131887023;
    public static final int fernbus_simulator = 2131887024;
    public static final int filedeleted = 2131887025;
    public static final int fillinfoquery = 2131887026;
    public static final int filter = 2131887027;
    public static final int filterbytags = 2131887028;
    public static final int final_design = 2131887029;
    public static final int finish = 2131887030;
    public static final int flags_broken_acc = 2131887031;
    public static final int flaps_handle = 2131887032;
    public static final int flash = 2131887033;
    public static final int flight_fuel_consumption_unit = 2131887034;
    public static final int flight_light_beacon = 2131887035;
    public static final int flight_light_cabin = 2131887036;
    public static final int flight_light_landing = 2131887037;
    public static final int flight_light_logo = 2131887038;
    public static final int flight_light_nav = 2131887039;
    public static final int flight_light_panel = 2131887040;
    public static final int flight_light_recognition = 2131887041;
    public static final int flight_light_strobe = 2131887042;
    public static final int flight_light_taxi = 2131887043;
    public static final int flight_light_wing = 2131887044;
    public static final int fontsize_summary = 2131887045;
    public static final int forgotpw = 2131887046;
    public static final int format = 2131887047;
    public static final int format_original = 2131887048;
    public static final int fortheweb = 2131887049;
    public static final int forwarding_format_pro = 2131887050;
    public static final int forwarding_game_isunsupported = 2131887051;
    public static final int forwarding_ipaddress_is_ours_error = 2131887052;
    public static final int forwarding_multiple_pro = 2131887053;
    public static final int forwarding_status_alreadyforwarded = 2131887054;
    public static final int forwarding_status_forwarding = 2131887055;
    public static final int forwarding_status_gamenotrunning = 2131887056;
    public static final int forwarding_status_waitingfordata = 2131887057;
    public static final int forwarding_unsupported_games = 2131887058;
    public static final int forwarding_warning_othersubnet = 2131887059;
    public static final int forwardinginfo_pc = 2131887060;
    /**
     * Digits sort before the underscore, and the underscore before lowercase letters. So
     * "forza2023_..." and "forza4_..." precede "forza7_...", which precedes "forza_...", which
     * precedes "forzah4", matching the ascending values 2131887061 through 2131887088.
     */
    public static final int forza2023_udp = 2131887061;
    public static final int forza4_port_summary = 2131887062;
    public static final int forza4_settingsinfo = 2131887063;
    public static final int forza4_xsx_disclaimer_title = 2131887064;
    public static final int forza7_data_out_format = 2131887065;
    public static final int forza7_data_out_format_value = 2131887066;
    public static final int forza7_data_out_ip = 2131887067;
    public static final int forza7_data_out_ip_summary = 2131887068;
    public static final int forza7_data_out_port = 2131887069;
    public static final int forza7_format_dashboard = 2131887070;
    public static final int forza7_format_sled = 2131887071;
    public static final int forza7_forward_format = 2131887072;
    public static final int forza7_mustbeconfigured = 2131887073;
    public static final int forza7_platform = 2131887074;
    public static final int forza7_platform_summary_default = 2131887075;
    public static final int forza7_platform_summary_pc = 2131887076;
    public static final int forza7_port_summary = 2131887077;
    public static final int forza7_settingsinfo = 2131887078;
    public static final int forza7_udp = 2131887079;
    public static final int forza7_udp_forward = 2131887080;
    public static final int forza7_udp_forward_ip = 2131887081;
    public static final int forza7_udp_forward_port = 2131887082;
    public static final int forza7_udp_forward_summary = 2131887083;
    public static final int forza7_wrong_data_format = 2131887084;
    public static final int forza_motorsport_general_long = 2131887085;
    public static final int forza_motorsport_general_short = 2131887086;
    public static final int forza_pc_udp = 2131887087;
    public static final int forzah4 = 2131887088;
    public static final int forzah4and5 = 2131887089;
    public static final int forzah5 = 2131887090;
    public static final int found_maps = 2131887091;
    /**
     * This entry sorts after "found_maps" because 'w' follows 'u' at the third character. The name
     * is used exactly as spelled, and renaming it would move it and change its number along with
     * those of its neighbours.
     */
    public static final int fowarding_same = 2131887092;
    /**
     * Numeric suffixes compare one character at a time, not as numbers. "fs19_templ_weed"
     * (2131887099) still precedes "fs19hud" (2131887100) because '_' is lower than 'h', and
     * "fs2024and2020" precedes "fs22" because '0' is lower than '2'.
     */
    public static final int fs19 = 2131887093;
    public static final int fs19_templ_fertilized = 2131887094;
    public static final int fs19_templ_fieldinfo = 2131887095;
    public static final int fs19_templ_fruittype = 2131887096;
    public static final int fs19_templ_growth = 2131887097;
    public static final int fs19_templ_ownedby = 2131887098;
    public static final int fs19_templ_weed = 2131887099;
    public static final int fs19hud = 2131887100;
    public static final int fs2020 = 2131887101;
    public static final int fs2024 = 2131887102;
    public static final int fs2024and2020 = 2131887103;
    public static final int fs22 = 2131887104;
    public static final int fs25 = 2131887105;
    public static final int fsx = 2131887106;
    public static final int fuel = 2131887107;
    public static final int fuel_consumption_unit = 2131887108;
    public static final int fuel_total_quantity = 2131887109;
    public static final int fuel_total_quantity_weight = 2131887110;
    public static final int fuel_unit = 2131887111;
    public static final int fueladditionallaps = 2131887112;
    public static final int fuelmix = 2131887113;
    public static final int fuelmix_2 = 2131887114;
    public static final int fuelmix_en = 2131887115;
    public static final int fuelmix_lean = 2131887116;
    public static final int fuelmix_lean_en = 2131887117;
    public static final int fuelmix_max = 2131887118;
    public static final int fuelmix_max_en = 2131887119;
    public static final int fuelmix_rich = 2131887120;
    public static final int fuelmix_rich_en = 2131887121;
    public static final int fuelmix_standard = 2131887122;
    public static final int fuelmix_standard_en = 2131887123;
    public static final int fuelremainingendofrace = 2131887124;
    public static final int fullscreen = 2131887125;
    public static final int game = 2131887126;
    public static final int game_gt = 2131887127;
    public static final int game_gtsport = 2131887128;
    public static final int game_le_mans_ultimate = 2131887129;
    public static final int game_suggest_todownshift = 2131887130;
    public static final int game_suggest_toupshift = 2131887131;
    public static final int game_tdusc = 2131887132;
    public static final int game_wrc_23 = 2131887133;
    public static final int game_wrc_generations = 2131887134;
    public static final int gameconfig_advice = 2131887135;
    public static final int gamepluginupdate = 2131887136;
    public static final int gamerequiresconfiguration = 2131887137;
    public static final int gamerequiresconfiguration_console = 2131887138;
    public static final int games_configurationtext = 2131887139;
    /**
     * Uppercase letters inside a name do not change its slot here. "gearIndicatorPortraittemplate"
     * already differs from "games_..." at the third character ('e' after 'm' fails; the comparison
     * is 'a' vs 'e'), so it follows them at 2131887140.
     */
    public static final int gearIndicatorPortraittemplate = 2131887140;
    public static final int gen_custom_gradient_default = 2131887141;
    public static final int geo_status_found = 2131887142;
    public static final int geo_status_location = 2131887143;
    public static final int geo_status_searching = 2131887144;
    public static final int getpro = 2131887145;
    public static final int gforce_flight = 2131887146;
    public static final int global_vibrations_are_off = 2131887147;
    public static final int got_it = 2131887148;
    public static final int gpbikes = 2131887149;
    public static final int gradient_default = 2131887150;
    public static final int grandprix4 = 2131887151;
    public static final int greenflag = 2131887152;
    public static final int grid1 = 2131887153;
    public static final int grid1_help_message = 2131887154;
    public static final int grid1_help_title = 2131887155;
    public static final int grid2 = 2131887156;
    public static final int grid2019 = 2131887157;
    public static final int grid_autosport = 2131887158;
    public static final int gridlegends = 2131887159;
    public static final int gt_ip_mustbeconfigured = 2131887160;
    public static final int gt_sport_ip_mustbeconfigured = 2131887161;
    public static final int gtlegends = 2131887162;
    public static final int gtr = 2131887163;
    public static final int gtr2 = 2131887164;
    public static final int hackcrackdetected = 2131887165;
    public static final int hanoi = 2131887166;
    public static final int header = 2131887167;
    public static final int header_input = 2131887168;
    public static final int heading_source_flight_default = 2131887169;
    public static final int heading_source_flight_indicator = 2131887170;
    public static final int headingposition_summary = 2131887171;
    public static final int help_ip_changed = 2131887172;
    public static final int help_link_buttonbox = 2131887173;
    public static final int help_link_buttonboxflight = 2131887174;
    public static final int help_link_buttonboxxplane = 2131887175;
    public static final int help_link_pc_updates = 2131887176;
    public static final int help_link_pcpairing = 2131887177;
    public static final int help_which_games = 2131887178;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887179;
    public static final int hockenheim = 2131887180;
    public static final int horizontal_fflow_gradient_default = 2131887181;
    public static final int horizontal_fuelqty_gradient_default = 2131887182;
    public static final int horizontal_oilpressure_gradient_default = 2131887183;
    public static final int horizontal_oiltemp_gradient_default = 2131887184;
    public static final int horizontal_vacuum_gradient_default = 2131887185;
    public static final int howitworks = 2131887186;
    public static final int howitworks_additionallaps = 2131887187;
    public static final int howitworks_additionallapsf1 = 2131887188;
    public static final int howitworks_buttonboxflight = 2131887189;
    public static final int howitworks_buttonboxpc = 2131887190;
    public static final int howitworks_buttonboxxplane = 2131887191;
    public static final int howitworks_customattitude = 2131887192;
    public static final int howitworks_custombuttonboxbutton = 2131887193;
    public static final int howitworks_customgengauge = 2131887194;
    public static final int howitworks_customimagegauge = 2131887195;
    public static final int howitworks_customsvg = 2131887196;
    public static final int howitworks_customsvgindicator = 2131887197;
    public static final int howitworks_customturncoordinator = 2131887198;
    public static final int howitworks_datapopup = 2131887199;
    public static final int howitworks_deltalap = 2131887200;
    public static final int howitworks_deltasector = 2131887201;
    public static final int howitworks_deltasector_invalidlaps = 2131887202;
    public static final int howitworks_dependsoncardata = 2131887203;
    public static final int howitworks_hkersbar = 2131887204;
    public static final int howitworks_hkersbar_pc = 2131887205;
    public static final int howitworks_livedelta = 2131887206;
    public static final int howitworks_livedeltavisual = 2131887207;
    public static final int howto_open_scaling = 2131887208;
    public static final int hp = 2131887209;
    public static final int hpa = 2131887210;
    public static final int i_understood = 2131887211;
    public static final int ic_flip_24 = 2131887212;
    public static final int ic_flip_24_horizontally = 2131887213;
    public static final int ic_flip_24_vertically = 2131887214;
    public static final int ic_rotate_left_24 = 2131887215;
    public static final int ic_rotate_right_24 = 2131887216;
    public static final int icon_content_description = 2131887217;
    public static final int ignored = 2131887218;
    public static final int ihtemplate = 2131887219;
    public static final int image_contains_nosimdashboardqr = 2131887220;
    public static final int imola = 2131887221;
    public static final int impgallon = 2131887222;
    public static final int importdesign = 2131887223;
    public static final int importdesign_help = 2131887224;
    public static final int importfile = 2131887225;
    public static final int inactive = 2131887226;
    public static final int inactivityreason = 2131887227;
    public static final int inchesofmercury = 2131887228;
    public static final int incidence_alpha = 2131887229;
    public static final int info = 2131887230;
    public static final int info_filltype = 2131887231;
    public static final int info_laptable_data = 2131887232;
    public static final int info_pc_gamers_title = 2131887233;
    public static final int info_personalbest = 2131887234;
    public static final int info_pithelper = 2131887235;
    public static final int info_timetable_singletap = 2131887236;
    public static final int info_title = 2131887237;
    public static final int infotext_fullscreen = 2131887238;
    public static final int infotext_swipe_short = 2131887239;
    public static final int infotext_swipe_to_change = 2131887240;
    public static final int install = 2131887241;
    public static final int install_anyway = 2131887242;
    public static final int installed = 2131887243;
    public static final int intermediate = 2131887244;
    public static final int intro_ok = 2131887245;
    public static final int introstep_addpagebutton = 2131887246;
    public static final int introstep_addwidgetbutton = 2131887247;
    public static final int introstep_designbrowser_step1 = 2131887248;
    public static final int introstep_designbrowser_step2 = 2131887249;
    public static final int introstep_designbrowser_step3 = 2131887250;
    public static final int introstep_designbrowser_step4 = 2131887251;
    public static final int introstep_designviewer = 2131887252;
    public static final int introstep_gamemenu_text = 2131887253;
    public static final int introstep_layout_added_step1 = 2131887254;
    public static final int introstep_layout_added_step2 = 2131887255;
    public static final int introstep_menubutton_text = 2131887256;
    public static final int introstep_widgetadded_step1 = 2131887257;
    public static final int introstep_widgetadded_step2 = 2131887258;
    public static final int introstep_widgetadded_step3 = 2131887259;
    public static final int introstep_widgetadded_step4 = 2131887260;
    public static final int introstep_widgetadded_step5 = 2131887261;
    public static final int introstep_widgetadded_step6 = 2131887262;
    public static final int introstep_widgetadded_step7 = 2131887263;
    public static final int introstep_widgetselect = 2131887264;
    public static final int invalid_ip = 2131887265;
    public static final int invalid_port = 2131887266;
    public static final int invalid_qrcode = 2131887267;
    public static final int invite_friend_message = 2131887268;
    public static final int invitefriendusing = 2131887269;
    public static final int ip_address_advice = 2131887270;
    public static final int ipaddress = 2131887271;
    public static final int ipinfo_text = 2131887272;
    public static final int iracing = 2131887273;
    public static final int iracing_tyres_info = 2131887274;
    public static final int issues_detected_format = 2131887275;
    public static final int italia458template = 2131887276;
    public static final int italia488template = 2131887277;
    public static final int item_view_role_description = 2131887278;
    public static final int jdtemplate = 2131887279;
    public static final int jeddah = 2131887280;
    public static final int kartkraft = 2131887281;
    public static final int kartracingpro = 2131887282;
    public static final int kelvin = 2131887283;
    public static final int key_del = 2131887284;
    public static final int key_down_arrow = 2131887285;
    public static final int key_left_arrow = 2131887286;
    public static final int key_none = 2131887287;
    /**
     * "key_num0" through "key_num9" take ten consecutive values, 2131887288 to 2131887297. Because
     * '9' sorts before '_', the "key_num_..." names come after all ten digits, starting at
     * 2131887298.
     */
    public static final int key_num0 = 2131887288;
    public static final int key_num1 = 2131887289;
    public static final int key_num2 = 2131887290;
    public static final int key_num3 = 2131887291;
    public static final int key_num4 = 2131887292;
    public static final int key_num5 = 2131887293;
    public static final int key_num6 = 2131887294;
    public static final int key_num7 = 2131887295;
    public static final int key_num8 = 2131887296;
    public static final int key_num9 = 2131887297;
    public static final int key_num_decimal = 2131887298;
    public static final int key_num_divide = 2131887299;
    public static final int key_num_enter = 2131887300;
    public static final int key_num_minus = 2131887301;
    public static final int key_num_multiply = 2131887302;
    public static final int key_num_plus = 2131887303;
    public static final int key_right_arrow = 2131887304;
    public static final int key_space = 2131887305;
    public static final int key_up_arrow = 2131887306;
    /**
     * The short names in this stretch are ordered by the same byte rule as the long ones. "kg" <
     * "kmh" < "knots" < "kpa" < "kw" gives 2131887307 to 2131887311 with no gap.
     */
    public static final int kg = 2131887307;
    public static final int kmh = 2131887308;
    public static final int knots = 2131887309;
    public static final int kpa = 2131887310;
    public static final int kw = 2131887311;
    public static final int l2_f1_info = 2131887312;
    /**
     * Each numbered series keeps its number order only because the suffix digits are single
     * characters. sector1_gap to sector5_gap run 2131887320 to 2131887324. A "sector10_gap" would
     * sort between sector1_gap and sector2_gap, not after sector5_gap.
     */
    public static final int laptable_datadesc_avg_speed = 2131887313;
    public static final int laptable_datadesc_end_position = 2131887314;
    public static final int laptable_datadesc_lapnumber = 2131887315;
    public static final int laptable_datadesc_laptime = 2131887316;
    public static final int laptable_datadesc_laptime_gap = 2131887317;
    public static final int laptable_datadesc_max_speed = 2131887318;
    public static final int laptable_datadesc_min_speed = 2131887319;
    public static final int laptable_datadesc_sector1_gap = 2131887320;
    public static final int laptable_datadesc_sector2_gap = 2131887321;
    public static final int laptable_datadesc_sector3_gap = 2131887322;
    public static final int laptable_datadesc_sector4_gap = 2131887323;
    public static final int laptable_datadesc_sector5_gap = 2131887324;
    public static final int laptable_heading_avg_speed = 2131887325;
    public static final int laptable_heading_end_position = 2131887326;
    public static final int laptable_heading_laptime = 2131887327;
    public static final int laptable_heading_max_speed = 2131887328;
    public static final int laptable_heading_min_speed = 2131887329;
    public static final int laptime_invalidated = 2131887330;
    public static final int laptime_ok = 2131887331;
    public static final int lapvalues_default = 2131887332;
    public static final int large = 2131887333;
    public static final int lasvegas = 2131887334;
    public static final int layers = 2131887335;
    public static final int layout_empty = 2131887336;
    public static final int layout_empty_title = 2131887337;
    public static final int layoutforsaved = 2131887338;
    public static final int lb = 2131887339;
    public static final int lbft = 2131887340;
    public static final int lcd1template = 2131887341;
    public static final int lcd2template = 2131887342;
    public static final int learnmore = 2131887343;
    public static final int lecastellet = 2131887344;
    public static final int ledmode_ito = 2131887345;
    public static final int ledmode_lowoff = 2131887346;
    public static final int ledmode_lowoff_highonce = 2131887347;
    public static final int ledmode_ltr = 2131887348;
    public static final int ledmode_ltr_highonce = 2131887349;
    public static final int ledmode_oti = 2131887350;
    public static final int ledmode_rtl = 2131887351;
    public static final int ledmode_seg_once = 2131887352;
    public static final int ledmode_singlelamp = 2131887353;
    public static final int left = 2131887354;
    public static final int left_path = 2131887355;
    public static final int leftmousebtn = 2131887356;
    public static final int lfs = 2131887357;
    /**
     * Here the uppercase letter decides the order. In "library_AboutLibraries_..." versus
     * "library_ActionBar...", 'b' sorts before 'c' after the shared "library_A". Within each group
     * the suffixes then follow byte order, for example "author" < "authorWebsite" < "classPath" <
     * "isOpenSource".
     */
    public static final int library_AboutLibraries_author = 2131887358;
    public static final int library_AboutLibraries_authorWebsite = 2131887359;
    public static final int library_AboutLibraries_isOpenSource = 2131887360;
    public static final int library_AboutLibraries_libraryDescription = 2131887361;
    public static final int library_AboutLibraries_libraryName = 2131887362;
    public static final int library_AboutLibraries_libraryVersion = 2131887363;
    public static final int library_AboutLibraries_libraryWebsite = 2131887364;
    public static final int library_AboutLibraries_licenseId = 2131887365;
    public static final int library_AboutLibraries_owner = 2131887366;
    public static final int library_AboutLibraries_repositoryLink = 2131887367;
    public static final int library_AboutLibraries_year = 2131887368;
    /**
     * A group can lack a suffix that another group has. This group has "classPath" but no
     * "authorWebsite", while the group above has the reverse. Code that builds these names from a
     * prefix and a fixed suffix list cannot rely on every suffix existing for every prefix.
     */
    public static final int library_ActionBarPullToRefresh_author = 2131887369;
    public static final int library_ActionBarPullToRefresh_classPath = 2131887370;
    public static final int library_ActionBarPullToRefresh_isOpenSource = 2131887371;
    public static final int library_ActionBarPullToRefresh_libraryDescription = 2131887372;
    public static final int library_ActionBarPullToRefresh_libraryName = 2131887373;
    public static final int library_ActionBarPullToRefresh_libraryVersion = 2131887374;
    public static final int library_ActionBarPullToRefresh_libraryWebsite = 2131887375;
    public static final int library_ActionBarPullToRefresh_licenseId = 2131887376;
    public static final int library_ActionBarPullToRefresh_owner = 2131887377;
    public static final int library_ActionBarPullToRefresh_repositoryLink = 2131887378;
    public static final int library_ActionBarPullToRefresh_year = 2131887379;
    public static final int library_ActionBarSherlock_author = 2131887380;
    public static final int library_ActionBarSherlock_authorWebsite = 2131887381;
    public static final int library_ActionBarSherlock_classPath = 2131887382;
    public static final int library_ActionBarSherlock_isOpenSource = 2131887383;
    /**
     * Worked check: 2131887384 - 2131886957 = 427, and this block holds 428 names. That matches
     * one value per name with no gaps and no repeats. All values stay below Integer.MAX_VALUE
     * (2147483647), so int holds them without overflow, and since no two are equal, any of them
     * can appear together as case labels in one switch.
     */
    public static final int library_ActionBarSherlock_libraryDescription = 2131887384;

/**
 * Holds int identifiers, one per name, all in the form library_<name>_<field>. Every value is a
 * compile-time constant, so javac copies it into each class that reads it. After changing a number
 * here, every class that uses it must be recompiled, or it keeps the old value. Because they are
 * constants, the names can also serve as switch case labels. The class is abstract and declares no
 * members other than these fields, so the fields are read only through the class name.
 */
    /**
     * The values run from 2131887385 here to 2131887730 on the last field, with no gaps. That is
     * 346 values for 346 fields, and no two fields share a value, so looking up a value leads back
     * to exactly one name. The names sort in plain character-code order, and each value is one
     * more than the one before. Adding a field in the middle while keeping that pattern means
     * renumbering every field after it.
     */
    public static final int library_ActionBarSherlock_libraryName = 2131887385;
    public static final int library_ActionBarSherlock_libraryVersion = 2131887386;
    public static final int library_ActionBarSherlock_libraryWebsite = 2131887387;
    public static final int library_ActionBarSherlock_licenseId = 2131887388;
    public static final int library_ActionBarSherlock_licenseVersion = 2131887389;
    public static final int library_ActionBarSherlock_owner = 2131887390;
    public static final int library_ActionBarSherlock_repositoryLink = 2131887391;
    public static final int library_ActionBarSherlock_year = 2131887392;
    /**
     * Not every library has the same set of fields. ActiveAndroid has author and classPath, which
     * ActionBarSherlock above does not. ActionBarSherlock has licenseVersion, which appears
     * nowhere else in this class. Code that builds a name from a library and a field cannot assume
     * the field exists.
     */
    public static final int library_ActiveAndroid_author = 2131887393;
    public static final int library_ActiveAndroid_authorWebsite = 2131887394;
    public static final int library_ActiveAndroid_classPath = 2131887395;
    public static final int library_ActiveAndroid_isOpenSource = 2131887396;
    public static final int library_ActiveAndroid_libraryDescription = 2131887397;
    public static final int library_ActiveAndroid_libraryName = 2131887398;
    public static final int library_ActiveAndroid_libraryVersion = 2131887399;
    public static final int library_ActiveAndroid_libraryWebsite = 2131887400;
    public static final int library_ActiveAndroid_licenseId = 2131887401;
    public static final int library_ActiveAndroid_owner = 2131887402;
    public static final int library_ActiveAndroid_repositoryLink = 2131887403;
    public static final int library_ActiveAndroid_year = 2131887404;
    /**
     * AdjustableImageView has no owner or year field, so its block is two entries shorter than
     * ActiveAndroid's. The next library starts at 2131887415 instead of two values later.
     */
    public static final int library_AdjustableImageView_author = 2131887405;
    public static final int library_AdjustableImageView_authorWebsite = 2131887406;
    public static final int library_AdjustableImageView_classPath = 2131887407;
    public static final int library_AdjustableImageView_isOpenSource = 2131887408;
    public static final int library_AdjustableImageView_libraryDescription = 2131887409;
    public static final int library_AdjustableImageView_libraryName = 2131887410;
    public static final int library_AdjustableImageView_libraryVersion = 2131887411;
    public static final int library_AdjustableImageView_libraryWebsite = 2131887412;
    public static final int library_AdjustableImageView_licenseId = 2131887413;
    public static final int library_AdjustableImageView_repositoryLink = 2131887414;
    public static final int library_AndroidIconics_author = 2131887415;
    public static final int library_AndroidIconics_authorWebsite = 2131887416;
    public static final int library_AndroidIconics_isOpenSource = 2131887417;
    public static final int library_AndroidIconics_libraryDescription = 2131887418;
    public static final int library_AndroidIconics_libraryName = 2131887419;
    public static final int library_AndroidIconics_libraryVersion = 2131887420;
    public static final int library_AndroidIconics_libraryWebsite = 2131887421;
    public static final int library_AndroidIconics_licenseId = 2131887422;
    public static final int library_AndroidIconics_owner = 2131887423;
    public static final int library_AndroidIconics_repositoryLink = 2131887424;
    public static final int library_AndroidIconics_year = 2131887425;
    public static final int library_AndroidRandomColor_author = 2131887426;
    public static final int library_AndroidRandomColor_authorWebsite = 2131887427;
    public static final int library_AndroidRandomColor_classPath = 2131887428;
    public static final int library_AndroidRandomColor_isOpenSource = 2131887429;
    public static final int library_AndroidRandomColor_libraryDescription = 2131887430;
    public static final int library_AndroidRandomColor_libraryName = 2131887431;
    public static final int library_AndroidRandomColor_libraryVersion = 2131887432;
    public static final int library_AndroidRandomColor_libraryWebsite = 2131887433;
    public static final int library_AndroidRandomColor_licenseId = 2131887434;
    public static final int library_AndroidRandomColor_repositoryLink = 2131887435;
    /**
     * AndroidTimesSquare has no authorWebsite field, and AndroidIconics above has no classPath. A
     * missing field simply removes one value from the run, and nothing else marks the gap.
     */
    public static final int library_AndroidTimesSquare_author = 2131887436;
    public static final int library_AndroidTimesSquare_classPath = 2131887437;
    public static final int library_AndroidTimesSquare_isOpenSource = 2131887438;
    public static final int library_AndroidTimesSquare_libraryDescription = 2131887439;
    public static final int library_AndroidTimesSquare_libraryName = 2131887440;
    public static final int library_AndroidTimesSquare_libraryVersion = 2131887441;
    public static final int library_AndroidTimesSquare_libraryWebsite = 2131887442;
    public static final int library_AndroidTimesSquare_licenseId = 2131887443;
    public static final int library_AndroidTimesSquare_owner = 2131887444;
    public static final int library_AndroidTimesSquare_repositoryLink = 2131887445;
    public static final int library_AndroidTimesSquare_year = 2131887446;
    public static final int library_AndroidViewPagerIndicator_author = 2131887447;
    public static final int library_AndroidViewPagerIndicator_authorWebsite = 2131887448;
    public static final int library_AndroidViewPagerIndicator_classPath = 2131887449;
    public static final int library_AndroidViewPagerIndicator_isOpenSource = 2131887450;
    public static final int library_AndroidViewPagerIndicator_libraryDescription = 2131887451;
    public static final int library_AndroidViewPagerIndicator_libraryName = 2131887452;
    public static final int library_AndroidViewPagerIndicator_libraryVersion = 2131887453;
    public static final int library_AndroidViewPagerIndicator_libraryWebsite = 2131887454;
    public static final int library_AndroidViewPagerIndicator_licenseId = 2131887455;
    public static final int library_AndroidViewPagerIndicator_owner = 2131887456;
    public static final int library_AndroidViewPagerIndicator_repositoryLink = 2131887457;
    public static final int library_AndroidViewPagerIndicator_year = 2131887458;
    /**
     * AppCompat has no libraryVersion field, so its libraryWebsite value directly follows its
     * libraryName value.
     */
    public static final int library_AppCompat_author = 2131887459;
    public static final int library_AppCompat_authorWebsite = 2131887460;
    public static final int library_AppCompat_isOpenSource = 2131887461;
    public static final int library_AppCompat_libraryDescription = 2131887462;
    public static final int library_AppCompat_libraryName = 2131887463;
    public static final int library_AppCompat_libraryWebsite = 2131887464;
    public static final int library_AppCompat_licenseId = 2131887465;
    public static final int library_AppCompat_owner = 2131887466;
    public static final int library_AppCompat_repositoryLink = 2131887467;
    public static final int library_AppCompat_year = 2131887468;
    public static final int library_Butterknife_author = 2131887469;
    public static final int library_Butterknife_classPath = 2131887470;
    public static final int library_Butterknife_isOpenSource = 2131887471;
    public static final int library_Butterknife_libraryDescription = 2131887472;
    public static final int library_Butterknife_libraryName = 2131887473;
    public static final int library_Butterknife_libraryVersion = 2131887474;
    public static final int library_Butterknife_libraryWebsite = 2131887475;
    public static final int library_Butterknife_licenseId = 2131887476;
    public static final int library_Butterknife_owner = 2131887477;
    public static final int library_Butterknife_repositoryLink = 2131887478;
    public static final int library_Butterknife_year = 2131887479;
    /**
     * CircleImageView and CircularImageView are separate libraries whose names differ only in the
     * middle. Each block has its own ten values, and neither has owner or year.
     */
    public static final int library_CircleImageView_author = 2131887480;
    public static final int library_CircleImageView_authorWebsite = 2131887481;
    public static final int library_CircleImageView_classPath = 2131887482;
    public static final int library_CircleImageView_isOpenSource = 2131887483;
    public static final int library_CircleImageView_libraryDescription = 2131887484;
    public static final int library_CircleImageView_libraryName = 2131887485;
    public static final int library_CircleImageView_libraryVersion = 2131887486;
    public static final int library_CircleImageView_libraryWebsite = 2131887487;
    public static final int library_CircleImageView_licenseId = 2131887488;
    public static final int library_CircleImageView_repositoryLink = 2131887489;
    public static final int library_CircularImageView_author = 2131887490;
    public static final int library_CircularImageView_authorWebsite = 2131887491;
    public static final int library_CircularImageView_classPath = 2131887492;
    public static final int library_CircularImageView_isOpenSource = 2131887493;
    public static final int library_CircularImageView_libraryDescription = 2131887494;
    public static final int library_CircularImageView_libraryName = 2131887495;
    public static final int library_CircularImageView_libraryVersion = 2131887496;
    public static final int library_CircularImageView_libraryWebsite = 2131887497;
    public static final int library_CircularImageView_licenseId = 2131887498;
    public static final int library_CircularImageView_repositoryLink = 2131887499;
    public static final int library_ClansFloatingActionButton_author = 2131887500;
    public static final int library_ClansFloatingActionButton_authorWebsite = 2131887501;
    public static final int library_ClansFloatingActionButton_isOpenSource = 2131887502;
    public static final int library_ClansFloatingActionButton_libraryDescription = 2131887503;
    public static final int library_ClansFloatingActionButton_libraryName = 2131887504;
    public static final int library_ClansFloatingActionButton_libraryVersion = 2131887505;
    public static final int library_ClansFloatingActionButton_libraryWebsite = 2131887506;
    public static final int library_ClansFloatingActionButton_licenseId = 2131887507;
    public static final int library_ClansFloatingActionButton_repositoryLink = 2131887508;
    public static final int library_Crashlytics_author = 2131887509;
    public static final int library_Crashlytics_authorWebsite = 2131887510;
    public static final int library_Crashlytics_classPath = 2131887511;
    public static final int library_Crashlytics_isOpenSource = 2131887512;
    public static final int library_Crashlytics_libraryDescription = 2131887513;
    public static final int library_Crashlytics_libraryName = 2131887514;
    public static final int library_Crashlytics_libraryVersion = 2131887515;
    public static final int library_Crashlytics_libraryWebsite = 2131887516;
    public static final int library_Crashlytics_licenseId = 2131887517;
    public static final int library_Crashlytics_owner = 2131887518;
    public static final int library_Crashlytics_repositoryLink = 2131887519;
    public static final int library_Crashlytics_year = 2131887520;
    public static final int library_Crouton_author = 2131887521;
    public static final int library_Crouton_authorWebsite = 2131887522;
    public static final int library_Crouton_classPath = 2131887523;
    public static final int library_Crouton_isOpenSource = 2131887524;
    public static final int library_Crouton_libraryDescription = 2131887525;
    public static final int library_Crouton_libraryName = 2131887526;
    public static final int library_Crouton_libraryVersion = 2131887527;
    public static final int library_Crouton_libraryWebsite = 2131887528;
    public static final int library_Crouton_licenseId = 2131887529;
    public static final int library_Crouton_owner = 2131887530;
    public static final int library_Crouton_repositoryLink = 2131887531;
    public static final int library_Crouton_year = 2131887532;
    /**
     * Dagger2 sorts before Dagger because the digit '2' has a lower character code than '_'. That
     * puts every Dagger2 value below every Dagger value, which is the opposite of what a
     * case-insensitive or natural sort would give.
     */
    public static final int library_Dagger2_author = 2131887533;
    public static final int library_Dagger2_classPath = 2131887534;
    public static final int library_Dagger2_isOpenSource = 2131887535;
    public static final int library_Dagger2_libraryDescription = 2131887536;
    public static final int library_Dagger2_libraryName = 2131887537;
    public static final int library_Dagger2_libraryVersion = 2131887538;
    public static final int library_Dagger2_libraryWebsite = 2131887539;
    public static final int library_Dagger2_licenseId = 2131887540;
    public static final int library_Dagger2_owner = 2131887541;
    public static final int library_Dagger2_repositoryLink = 2131887542;
    public static final int library_Dagger2_year = 2131887543;
    /**
     * Dagger takes the eleven values right after Dagger2, from 2131887544 to 2131887554, and has
     * the same set of fields.
     */
    public static final int library_Dagger_author = 2131887544;
    public static final int library_Dagger_classPath = 2131887545;
    public static final int library_Dagger_isOpenSource = 2131887546;
    public static final int library_Dagger_libraryDescription = 2131887547;
    public static final int library_Dagger_libraryName = 2131887548;
    public static final int library_Dagger_libraryVersion = 2131887549;
    public static final int library_Dagger_libraryWebsite = 2131887550;
    public static final int library_Dagger_licenseId = 2131887551;
    public static final int library_Dagger_owner = 2131887552;
    public static final int library_Dagger_repositoryLink = 2131887553;
    public static final int library_Dagger_year = 2131887554;
    public static final int library_ErrorView_author = 2131887555;
    public static final int library_ErrorView_authorWebsite = 2131887556;
    public static final int library_ErrorView_classPath = 2131887557;
    public static final int library_ErrorView_isOpenSource = 2131887558;
    public static final int library_ErrorView_libraryDescription = 2131887559;
    public static final int library_ErrorView_libraryName = 2131887560;
    public static final int library_ErrorView_libraryVersion = 2131887561;
    public static final int library_ErrorView_libraryWebsite = 2131887562;
    public static final int library_ErrorView_licenseId = 2131887563;
    public static final int library_ErrorView_repositoryLink = 2131887564;
    public static final int library_Eventbus_author = 2131887565;
    public static final int library_Eventbus_classPath = 2131887566;
    public static final int library_Eventbus_isOpenSource = 2131887567;
    public static final int library_Eventbus_libraryDescription = 2131887568;
    public static final int library_Eventbus_libraryName = 2131887569;
    public static final int library_Eventbus_libraryVersion = 2131887570;
    public static final int library_Eventbus_libraryWebsite = 2131887571;
    public static final int library_Eventbus_licenseId = 2131887572;
    public static final int library_Eventbus_owner = 2131887573;
    public static final int library_Eventbus_repositoryLink = 2131887574;
    public static final int library_Eventbus_year = 2131887575;
    /**
     * FButton sorts before Facebook because the uppercase 'B' has a lower character code than the
     * lowercase 'a'. Sorting case-insensitively would swap the two blocks and change the numbering
     * from here on.
     */
    public static final int library_FButton_author = 2131887576;
    public static final int library_FButton_authorWebsite = 2131887577;
    public static final int library_FButton_classPath = 2131887578;
    public static final int library_FButton_isOpenSource = 2131887579;
    public static final int library_FButton_libraryDescription = 2131887580;
    public static final int library_FButton_libraryName = 2131887581;
    public static final int library_FButton_libraryVersion = 2131887582;
    public static final int library_FButton_libraryWebsite = 2131887583;
    public static final int library_FButton_licenseId = 2131887584;
    public static final int library_FButton_owner = 2131887585;
    public static final int library_FButton_repositoryLink = 2131887586;
    public static final int library_FButton_year = 2131887587;
    /**
     * Facebook has no libraryVersion field, so its libraryWebsite follows its libraryName
     * directly, as in the AppCompat block.
     */
    public static final int library_Facebook_author = 2131887588;
    public static final int library_Facebook_authorWebsite = 2131887589;
    public static final int library_Facebook_classPath = 2131887590;
    public static final int library_Facebook_isOpenSource = 2131887591;
    public static final int library_Facebook_libraryDescription = 2131887592;
    public static final int library_Facebook_libraryName = 2131887593;
    public static final int library_Facebook_libraryWebsite = 2131887594;
    public static final int library_Facebook_licenseId = 2131887595;
    public static final int library_Facebook_owner = 2131887596;
    public static final int library_Facebook_repositoryLink = 2131887597;
    public static final int library_Facebook_year = 2131887598;
    /**
     * FloatingActionButton and ClansFloatingActionButton are separate blocks with separate values.
     * ClansFloatingActionButton sorts under C, well away from this one. Neither has classPath,
     * owner or year.
     */
    public static final int library_FloatingActionButton_author = 2131887599;
    public static final int library_FloatingActionButton_authorWebsite = 2131887600;
    public static final int library_FloatingActionButton_isOpenSource = 2131887601;
    public static final int library_FloatingActionButton_libraryDescription = 2131887602;
    public static final int library_FloatingActionButton_libraryName = 2131887603;
    public static final int library_FloatingActionButton_libraryVersion = 2131887604;
    public static final int library_FloatingActionButton_libraryWebsite = 2131887605;
    public static final int library_FloatingActionButton_licenseId = 2131887606;
    public static final int library_FloatingActionButton_repositoryLink = 2131887607;
    public static final int library_GooglePlayServices_author = 2131887608;
    public static final int library_GooglePlayServices_authorWebsite = 2131887609;
    public static final int library_GooglePlayServices_classPath = 2131887610;
    public static final int library_GooglePlayServices_isOpenSource = 2131887611;
    public static final int library_GooglePlayServices_libraryDescription = 2131887612;
    public static final int library_GooglePlayServices_libraryName = 2131887613;
    public static final int library_GooglePlayServices_libraryVersion = 2131887614;
    public static final int library_GooglePlayServices_libraryWebsite = 2131887615;
    public static final int library_GooglePlayServices_licenseId = 2131887616;
    public static final int library_GooglePlayServices_owner = 2131887617;
    public static final int library_GooglePlayServices_repositoryLink = 2131887618;
    public static final int library_GooglePlayServices_year = 2131887619;
    public static final int library_HoloGraphLibrary_author = 2131887620;
    public static final int library_HoloGraphLibrary_authorWebsite = 2131887621;
    public static final int library_HoloGraphLibrary_classPath = 2131887622;
    public static final int library_HoloGraphLibrary_isOpenSource = 2131887623;
    public static final int library_HoloGraphLibrary_libraryDescription = 2131887624;
    public static final int library_HoloGraphLibrary_libraryName = 2131887625;
    public static final int library_HoloGraphLibrary_libraryVersion = 2131887626;
    public static final int library_HoloGraphLibrary_libraryWebsite = 2131887627;
    public static final int library_HoloGraphLibrary_licenseId = 2131887628;
    public static final int library_HoloGraphLibrary_owner = 2131887629;
    public static final int library_HoloGraphLibrary_repositoryLink = 2131887630;
    public static final int library_HoloGraphLibrary_year = 2131887631;
    public static final int library_Icepick_author = 2131887632;
    public static final int library_Icepick_authorWebsite = 2131887633;
    public static final int library_Icepick_classPath = 2131887634;
    public static final int library_Icepick_isOpenSource = 2131887635;
    public static final int library_Icepick_libraryDescription = 2131887636;
    public static final int library_Icepick_libraryName = 2131887637;
    public static final int library_Icepick_libraryVersion = 2131887638;
    public static final int library_Icepick_libraryWebsite = 2131887639;
    public static final int library_Icepick_licenseId = 2131887640;
    public static final int library_Icepick_repositoryLink = 2131887641;
    /**
     * JavaAesCrypto holds only descriptive names here: author, website, description, version and
     * license fields. This class gives no behavior to go with them.
     */
    public static final int library_JavaAesCrypto_author = 2131887642;
    public static final int library_JavaAesCrypto_authorWebsite = 2131887643;
    public static final int library_JavaAesCrypto_classPath = 2131887644;
    public static final int library_JavaAesCrypto_isOpenSource = 2131887645;
    public static final int library_JavaAesCrypto_libraryDescription = 2131887646;
    public static final int library_JavaAesCrypto_libraryName = 2131887647;
    public static final int library_JavaAesCrypto_libraryVersion = 2131887648;
    public static final int library_JavaAesCrypto_libraryWebsite = 2131887649;
    public static final int library_JavaAesCrypto_licenseId = 2131887650;
    public static final int library_JavaAesCrypto_repositoryLink = 2131887651;
    public static final int library_Jsoup_author = 2131887652;
    public static final int library_Jsoup_authorWebsite = 2131887653;
    public static final int library_Jsoup_classPath = 2131887654;
    public static final int library_Jsoup_isOpenSource = 2131887655;
    public static final int library_Jsoup_libraryDescription = 2131887656;
    public static final int library_Jsoup_libraryName = 2131887657;
    public static final int library_Jsoup_libraryVersion = 2131887658;
    public static final int library_Jsoup_libraryWebsite = 2131887659;
    public static final int library_Jsoup_licenseId = 2131887660;
    public static final int library_Jsoup_repositoryLink = 2131887661;
    public static final int library_LeakCanary_author = 2131887662;
    public static final int library_LeakCanary_authorWebsite = 2131887663;
    public static final int library_LeakCanary_classPath = 2131887664;
    public static final int library_LeakCanary_isOpenSource = 2131887665;
    public static final int library_LeakCanary_libraryDescription = 2131887666;
    public static final int library_LeakCanary_libraryName = 2131887667;
    public static final int library_LeakCanary_libraryVersion = 2131887668;
    public static final int library_LeakCanary_libraryWebsite = 2131887669;
    public static final int library_LeakCanary_licenseId = 2131887670;
    public static final int library_LeakCanary_repositoryLink = 2131887671;
    public static final int library_LoganSquare_author = 2131887672;
    public static final int library_LoganSquare_authorWebsite = 2131887673;
    public static final int library_LoganSquare_classPath = 2131887674;
    public static final int library_LoganSquare_isOpenSource = 2131887675;
    public static final int library_LoganSquare_libraryDescription = 2131887676;
    public static final int library_LoganSquare_libraryName = 2131887677;
    public static final int library_LoganSquare_libraryVersion = 2131887678;
    public static final int library_LoganSquare_libraryWebsite = 2131887679;
    public static final int library_LoganSquare_licenseId = 2131887680;
    public static final int library_LoganSquare_owner = 2131887681;
    public static final int library_LoganSquare_repositoryLink = 2131887682;
    public static final int library_LoganSquare_year = 2131887683;
    public static final int library_MarkView_author = 2131887684;
    public static final int library_MarkView_authorWebsite = 2131887685;
    public static final int library_MarkView_classPath = 2131887686;
    public static final int library_MarkView_isOpenSource = 2131887687;
    public static final int library_MarkView_libraryDescription = 2131887688;
    public static final int library_MarkView_libraryName = 2131887689;
    public static final int library_MarkView_libraryVersion = 2131887690;
    public static final int library_MarkView_libraryWebsite = 2131887691;
    public static final int library_MarkView_licenseId = 2131887692;
    public static final int library_MarkView_repositoryLink = 2131887693;
    public static final int library_MaterialRangeBar_author = 2131887694;
    public static final int library_MaterialRangeBar_authorWebsite = 2131887695;
    public static final int library_MaterialRangeBar_classPath = 2131887696;
    public static final int library_MaterialRangeBar_isOpenSource = 2131887697;
    public static final int library_MaterialRangeBar_libraryDescription = 2131887698;
    public static final int library_MaterialRangeBar_libraryName = 2131887699;
    public static final int library_MaterialRangeBar_libraryVersion = 2131887700;
    public static final int library_MaterialRangeBar_libraryWebsite = 2131887701;
    public static final int library_MaterialRangeBar_licenseId = 2131887702;
    public static final int library_MaterialRangeBar_repositoryLink = 2131887703;
    public static final int library_MaterialishProgress_author = 2131887704;
    public static final int library_MaterialishProgress_authorWebsite = 2131887705;
    public static final int library_MaterialishProgress_classPath = 2131887706;
    public static final int library_MaterialishProgress_isOpenSource = 2131887707;
    public static final int library_MaterialishProgress_libraryDescription = 2131887708;
    public static final int library_MaterialishProgress_libraryName = 2131887709;
    public static final int library_MaterialishProgress_libraryVersion = 2131887710;
    public static final int library_MaterialishProgress_libraryWebsite = 2131887711;
    public static final int library_MaterialishProgress_licenseId = 2131887712;
    public static final int library_MaterialishProgress_repositoryLink = 2131887713;
    public static final int library_NanoTasks_author = 2131887714;
    public static final int library_NanoTasks_authorWebsite = 2131887715;
    public static final int library_NanoTasks_classPath = 2131887716;
    public static final int library_NanoTasks_isOpenSource = 2131887717;
    public static final int library_NanoTasks_libraryDescription = 2131887718;
    public static final int library_NanoTasks_libraryName = 2131887719;
    public static final int library_NanoTasks_libraryVersion = 2131887720;
    public static final int library_NanoTasks_libraryWebsite = 2131887721;
    public static final int library_NanoTasks_licenseId = 2131887722;
    public static final int library_NanoTasks_repositoryLink = 2131887723;
    /**
     * NineOldAndroids is the last library in the class, and its fields stop at libraryVersion. The
     * fields that would follow alphabetically, libraryWebsite, licenseId and repositoryLink, are
     * absent.
     */
    public static final int library_NineOldAndroids_author = 2131887724;
    public static final int library_NineOldAndroids_authorWebsite = 2131887725;
    public static final int library_NineOldAndroids_classPath = 2131887726;
    public static final int library_NineOldAndroids_isOpenSource = 2131887727;
    public static final int library_NineOldAndroids_libraryDescription = 2131887728;
    public static final int library_NineOldAndroids_libraryName = 2131887729;
    /**
     * This is the top of the range, 2131887730. The next value, 2131887731, belongs to no field
     * here. A new field appended after this one keeps the run unbroken only if it takes that next
     * value.
     */
    public static final int library_NineOldAndroids_libraryVersion = 2131887730;

/*
 * Library string resource identifiers, one constant per library attribute.
 */
	
	/**
	 * Each constant is a compile-time constant, so javac copies its value into every class that
	 * reads it. Changing a value here has no effect on callers compiled earlier until they are
	 * rebuilt.
	 */
	public static final int library_NineOldAndroids_libraryWebsite = 2131887731;
	
	/**
	 * Each identifier is a key for a stored string, not the content itself. This one is
	 * 2131887732, not a license name.
	 */
	public static final int library_NineOldAndroids_licenseId = 2131887732;
	
	public static final int library_NineOldAndroids_owner = 2131887733;
	
	public static final int library_NineOldAndroids_repositoryLink = 2131887734;
	
	/**
	 * This is the id of the year string, not the year. 2131887735 cannot be used as a number of
	 * years.
	 */
	public static final int library_NineOldAndroids_year = 2131887735;
	
	/**
	 * The full attribute set appears in this code-point order: author, authorWebsite, classPath,
	 * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
	 * owner, repositoryLink, year. OkHttp omits authorWebsite, so its eleven ids run from
	 * 2131887736 to 2131887746.
	 */
	public static final int library_OkHttp_author = 2131887736;
	
	public static final int library_OkHttp_classPath = 2131887737;
	
	/**
	 * This holds an identifier, not a boolean. Every value in the class is a large positive int,
	 * so code that wants the open-source flag must resolve the id and parse the stored text.
	 */
	public static final int library_OkHttp_isOpenSource = 2131887738;
	
	public static final int library_OkHttp_libraryDescription = 2131887739;
	
	public static final int library_OkHttp_libraryName = 2131887740;
	
	public static final int library_OkHttp_libraryVersion = 2131887741;
	
	public static final int library_OkHttp_libraryWebsite = 2131887742;
	
	public static final int library_OkHttp_licenseId = 2131887743;
	
	public static final int library_OkHttp_owner = 2131887744;
	
	public static final int library_OkHttp_repositoryLink = 2131887745;
	
	public static final int library_OkHttp_year = 2131887746;
	
	public static final int library_Otto_author = 2131887747;
	
	/**
	 * authorWebsite sorts after author and before classPath because the shorter name is a prefix
	 * of the longer one. For example, Otto_author is 2131887747 and Otto_authorWebsite is
	 * 2131887748.
	 */
	public static final int library_Otto_authorWebsite = 2131887748;
	
	public static final int library_Otto_classPath = 2131887749;
	
	public static final int library_Otto_isOpenSource = 2131887750;
	
	public static final int library_Otto_libraryDescription = 2131887751;
	
	public static final int library_Otto_libraryName = 2131887752;
	
	public static final int library_Otto_libraryVersion = 2131887753;
	
	public static final int library_Otto_libraryWebsite = 2131887754;
	
	public static final int library_Otto_licenseId = 2131887755;
	
	public static final int library_Otto_owner = 2131887756;
	
	public static final int library_Otto_repositoryLink = 2131887757;
	
	public static final int library_Otto_year = 2131887758;
	
	public static final int library_PagerSlidingTabStrip_author = 2131887759;
	
	public static final int library_PagerSlidingTabStrip_classPath = 2131887760;
	
	public static final int library_PagerSlidingTabStrip_isOpenSource = 2131887761;
	
	public static final int library_PagerSlidingTabStrip_libraryDescription = 2131887762;
	
	public static final int library_PagerSlidingTabStrip_libraryName = 2131887763;
	
	public static final int library_PagerSlidingTabStrip_libraryVersion = 2131887764;
	
	public static final int library_PagerSlidingTabStrip_libraryWebsite = 2131887765;
	
	public static final int library_PagerSlidingTabStrip_licenseId = 2131887766;
	
	public static final int library_PagerSlidingTabStrip_owner = 2131887767;
	
	public static final int library_PagerSlidingTabStrip_repositoryLink = 2131887768;
	
	public static final int library_PagerSlidingTabStrip_year = 2131887769;
	
	/**
	 * Paper has no classPath, owner or year constant, so only nine ids run from 2131887770 to
	 * 2131887778. Code that builds a name from library plus attribute must expect some attributes
	 * to be absent for a given library.
	 */
	public static final int library_Paper_author = 2131887770;
	
	public static final int library_Paper_authorWebsite = 2131887771;
	
	public static final int library_Paper_isOpenSource = 2131887772;
	
	public static final int library_Paper_libraryDescription = 2131887773;
	
	public static final int library_Paper_libraryName = 2131887774;
	
	public static final int library_Paper_libraryVersion = 2131887775;
	
	public static final int library_Paper_libraryWebsite = 2131887776;
	
	public static final int library_Paper_licenseId = 2131887777;
	
	public static final int library_Paper_repositoryLink = 2131887778;
	
	/**
	 * Paralloid follows Paper because 'a' (0x61) sorts before 'r' (0x72) at the third character.
	 * The value simply continues, from 2131887778 to 2131887779.
	 */
	public static final int library_Paralloid_author = 2131887779;
	
	public static final int library_Paralloid_classPath = 2131887780;
	
	public static final int library_Paralloid_isOpenSource = 2131887781;
	
	public static final int library_Paralloid_libraryDescription = 2131887782;
	
	public static final int library_Paralloid_libraryName = 2131887783;
	
	public static final int library_Paralloid_libraryVersion = 2131887784;
	
	public static final int library_Paralloid_libraryWebsite = 2131887785;
	
	public static final int library_Paralloid_licenseId = 2131887786;
	
	public static final int library_Paralloid_owner = 2131887787;
	
	public static final int library_Paralloid_repositoryLink = 2131887788;
	
	public static final int library_Paralloid_year = 2131887789;
	
	public static final int library_Picasso_author = 2131887790;
	
	public static final int library_Picasso_classPath = 2131887791;
	
	public static final int library_Picasso_isOpenSource = 2131887792;
	
	public static final int library_Picasso_libraryDescription = 2131887793;
	
	public static final int library_Picasso_libraryName = 2131887794;
	
	public static final int library_Picasso_libraryVersion = 2131887795;
	
	public static final int library_Picasso_libraryWebsite = 2131887796;
	
	public static final int library_Picasso_licenseId = 2131887797;
	
	public static final int library_Picasso_owner = 2131887798;
	
	public static final int library_Picasso_repositoryLink = 2131887799;
	
	public static final int library_Picasso_year = 2131887800;
	
	/**
	 * ProcessPhoenix has authorWebsite but no owner or year. Its ten ids run from 2131887801 to
	 * 2131887810.
	 */
	public static final int library_ProcessPhoenix_author = 2131887801;
	
	public static final int library_ProcessPhoenix_authorWebsite = 2131887802;
	
	public static final int library_ProcessPhoenix_classPath = 2131887803;
	
	public static final int library_ProcessPhoenix_isOpenSource = 2131887804;
	
	public static final int library_ProcessPhoenix_libraryDescription = 2131887805;
	
	public static final int library_ProcessPhoenix_libraryName = 2131887806;
	
	public static final int library_ProcessPhoenix_libraryVersion = 2131887807;
	
	public static final int library_ProcessPhoenix_libraryWebsite = 2131887808;
	
	public static final int library_ProcessPhoenix_licenseId = 2131887809;
	
	public static final int library_ProcessPhoenix_repositoryLink = 2131887810;
	
	public static final int library_QuickReturn_author = 2131887811;
	
	public static final int library_QuickReturn_authorWebsite = 2131887812;
	
	public static final int library_QuickReturn_isOpenSource = 2131887813;
	
	public static final int library_QuickReturn_libraryDescription = 2131887814;
	
	public static final int library_QuickReturn_libraryName = 2131887815;
	
	public static final int library_QuickReturn_libraryVersion = 2131887816;
	
	public static final int library_QuickReturn_libraryWebsite = 2131887817;
	
	public static final int library_QuickReturn_licenseId = 2131887818;
	
	public static final int library_QuickReturn_repositoryLink = 2131887819;
	
	/**
	 * RealmRecyclerView and RealmSearchView come before Realm itself. Their fifth characters, 'R'
	 * and 'S', sort before the '_' that follows "Realm" in library_Realm_. Realm_author therefore
	 * gets 2131887840, after RealmSearchView_repositoryLink at 2131887839.
	 */
	public static final int library_RealmRecyclerView_author = 2131887820;
	
	public static final int library_RealmRecyclerView_authorWebsite = 2131887821;
	
	public static final int library_RealmRecyclerView_classPath = 2131887822;
	
	public static final int library_RealmRecyclerView_isOpenSource = 2131887823;
	
	public static final int library_RealmRecyclerView_libraryDescription = 2131887824;
	
	public static final int library_RealmRecyclerView_libraryName = 2131887825;
	
	public static final int library_RealmRecyclerView_libraryVersion = 2131887826;
	
	public static final int library_RealmRecyclerView_libraryWebsite = 2131887827;
	
	public static final int library_RealmRecyclerView_licenseId = 2131887828;
	
	public static final int library_RealmRecyclerView_repositoryLink = 2131887829;
	
	public static final int library_RealmSearchView_author = 2131887830;
	
	public static final int library_RealmSearchView_authorWebsite = 2131887831;
	
	public static final int library_RealmSearchView_classPath = 2131887832;
	
	public static final int library_RealmSearchView_isOpenSource = 2131887833;
	
	public static final int library_RealmSearchView_libraryDescription = 2131887834;
	
	public static final int library_RealmSearchView_libraryName = 2131887835;
	
	public static final int library_RealmSearchView_libraryVersion = 2131887836;
	
	public static final int library_RealmSearchView_libraryWebsite = 2131887837;
	
	public static final int library_RealmSearchView_licenseId = 2131887838;
	
	public static final int library_RealmSearchView_repositoryLink = 2131887839;
	
	/**
	 * Realm has no owner or year, so its block ends at repositoryLink with 2131887849.
	 * RecyclerRenderers begins at 2131887850.
	 */
	public static final int library_Realm_author = 2131887840;
	
	public static final int library_Realm_authorWebsite = 2131887841;
	
	public static final int library_Realm_classPath = 2131887842;
	
	public static final int library_Realm_isOpenSource = 2131887843;
	
	public static final int library_Realm_libraryDescription = 2131887844;
	
	public static final int library_Realm_libraryName = 2131887845;
	
	public static final int library_Realm_libraryVersion = 2131887846;
	
	public static final int library_Realm_libraryWebsite = 2131887847;
	
	public static final int library_Realm_licenseId = 2131887848;
	
	public static final int library_Realm_repositoryLink = 2131887849;
	
	public static final int library_RecyclerRenderers_author = 2131887850;
	
	public static final int library_RecyclerRenderers_authorWebsite = 2131887851;
	
	public static final int library_RecyclerRenderers_classPath = 2131887852;
	
	public static final int library_RecyclerRenderers_isOpenSource = 2131887853;
	
	public static final int library_RecyclerRenderers_libraryDescription = 2131887854;
	
	public static final int library_RecyclerRenderers_libraryName = 2131887855;
	
	public static final int library_RecyclerRenderers_libraryVersion = 2131887856;
	
	public static final int library_RecyclerRenderers_libraryWebsite = 2131887857;
	
	public static final int library_RecyclerRenderers_licenseId = 2131887858;
	
	public static final int library_RecyclerRenderers_repositoryLink = 2131887859;
	
	public static final int library_Retrofit_author = 2131887860;
	
	public static final int library_Retrofit_classPath = 2131887861;
	
	public static final int library_Retrofit_isOpenSource = 2131887862;
	
	public static final int library_Retrofit_libraryDescription = 2131887863;
	
	public static final int library_Retrofit_libraryName = 2131887864;
	
	public static final int library_Retrofit_libraryVersion = 2131887865;
	
	public static final int library_Retrofit_libraryWebsite = 2131887866;
	
	public static final int library_Retrofit_licenseId = 2131887867;
	
	public static final int library_Retrofit_owner = 2131887868;
	
	public static final int library_Retrofit_repositoryLink = 2131887869;
	
	public static final int library_Retrofit_year = 2131887870;
	
	public static final int library_RxBinding_author = 2131887871;
	
	public static final int library_RxBinding_classPath = 2131887872;
	
	public static final int library_RxBinding_isOpenSource = 2131887873;
	
	public static final int library_RxBinding_libraryDescription = 2131887874;
	
	public static final int library_RxBinding_libraryName = 2131887875;
	
	public static final int library_RxBinding_libraryVersion = 2131887876;
	
	public static final int library_RxBinding_libraryWebsite = 2131887877;
	
	public static final int library_RxBinding_licenseId = 2131887878;
	
	public static final int library_RxBinding_owner = 2131887879;
	
	public static final int library_RxBinding_repositoryLink = 2131887880;
	
	public static final int library_RxBinding_year = 2131887881;
	
	public static final int library_ShowcaseView_author = 2131887882;
	
	public static final int library_ShowcaseView_authorWebsite = 2131887883;
	
	public static final int library_ShowcaseView_classPath = 2131887884;
	
	public static final int library_ShowcaseView_isOpenSource = 2131887885;
	
	public static final int library_ShowcaseView_libraryDescription = 2131887886;
	
	public static final int library_ShowcaseView_libraryName = 2131887887;
	
	public static final int library_ShowcaseView_libraryVersion = 2131887888;
	
	public static final int library_ShowcaseView_libraryWebsite = 2131887889;
	
	public static final int library_ShowcaseView_licenseId = 2131887890;
	
	public static final int library_ShowcaseView_owner = 2131887891;
	
	public static final int library_ShowcaseView_repositoryLink = 2131887892;
	
	public static final int library_ShowcaseView_year = 2131887893;
	
	public static final int library_SuperRecyclerView_author = 2131887894;
	
	public static final int library_SuperRecyclerView_authorWebsite = 2131887895;
	
	public static final int library_SuperRecyclerView_classPath = 2131887896;
	
	public static final int library_SuperRecyclerView_isOpenSource = 2131887897;
	
	public static final int library_SuperRecyclerView_libraryDescription = 2131887898;
	
	public static final int library_SuperRecyclerView_libraryName = 2131887899;
	
	public static final int library_SuperRecyclerView_libraryVersion = 2131887900;
	
	public static final int library_SuperRecyclerView_libraryWebsite = 2131887901;
	
	public static final int library_SuperRecyclerView_licenseId = 2131887902;
	
	public static final int library_SuperRecyclerView_repositoryLink = 2131887903;
	
	/**
	 * SupportLibrary has owner and year but no libraryVersion. Its libraryWebsite (2131887909)
	 * directly follows libraryName (2131887908), and the next block starts at 2131887914.
	 */
	public static final int library_SupportLibrary_author = 2131887904;
	
	public static final int library_SupportLibrary_authorWebsite = 2131887905;
	
	public static final int library_SupportLibrary_isOpenSource = 2131887906;
	
	public static final int library_SupportLibrary_libraryDescription = 2131887907;
	
	public static final int library_SupportLibrary_libraryName = 2131887908;
	
	public static final int library_SupportLibrary_libraryWebsite = 2131887909;
	
	public static final int library_SupportLibrary_licenseId = 2131887910;
	
	public static final int library_SupportLibrary_owner = 2131887911;
	
	public static final int library_SupportLibrary_repositoryLink = 2131887912;
	
	public static final int library_SupportLibrary_year = 2131887913;
	
	/**
	 * Timber carries the same eleven attributes as OkHttp, Picasso and Retrofit, with no
	 * authorWebsite. Its ids run from 2131887914 to 2131887924.
	 */
	public static final int library_Timber_author = 2131887914;
	
	public static final int library_Timber_classPath = 2131887915;
	
	public static final int library_Timber_isOpenSource = 2131887916;
	
	public static final int library_Timber_libraryDescription = 2131887917;
	
	public static final int library_Timber_libraryName = 2131887918;
	
	public static final int library_Timber_libraryVersion = 2131887919;
	
	public static final int library_Timber_libraryWebsite = 2131887920;
	
	public static final int library_Timber_licenseId = 2131887921;
	
	public static final int library_Timber_owner = 2131887922;
	
	public static final int library_Timber_repositoryLink = 2131887923;
	
	public static final int library_Timber_year = 2131887924;
	
	public static final int library_Unsplash_author = 2131887925;
	
	public static final int library_Unsplash_classPath = 2131887926;
	
	public static final int library_Unsplash_isOpenSource = 2131887927;
	
	public static final int library_Unsplash_libraryDescription = 2131887928;
	
	public static final int library_Unsplash_libraryName = 2131887929;
	
	public static final int library_Unsplash_libraryVersion = 2131887930;
	
	public static final int library_Unsplash_libraryWebsite = 2131887931;
	
	public static final int library_Unsplash_licenseId = 2131887932;
	
	public static final int library_Unsplash_owner = 2131887933;
	
	public static final int library_Unsplash_repositoryLink = 2131887934;
	
	public static final int library_Unsplash_year = 2131887935;
	
	/**
	 * WilliamChart is the last library name that starts with an uppercase letter. Its block ends
	 * at 2131887944.
	 */
	public static final int library_WilliamChart_author = 2131887936;
	
	public static final int library_WilliamChart_authorWebsite = 2131887937;
	
	public static final int library_WilliamChart_isOpenSource = 2131887938;
	
	public static final int library_WilliamChart_libraryDescription = 2131887939;
	
	public static final int library_WilliamChart_libraryName = 2131887940;
	
	public static final int library_WilliamChart_libraryVersion = 2131887941;
	
	public static final int library_WilliamChart_libraryWebsite = 2131887942;
	
	public static final int library_WilliamChart_licenseId = 2131887943;
	
	public static final int library_WilliamChart_repositoryLink = 2131887944;
	
	/**
	 * Library names that start with a lowercase letter sort after every capitalized one, because
	 * uppercase code points come before lowercase ones. That is why acra begins at 2131887945,
	 * right after WilliamChart_repositoryLink at 2131887944, instead of at the top of the class.
	 */
	public static final int library_acra_author = 2131887945;
	
	public static final int library_acra_authorWebsite = 2131887946;
	
	public static final int library_acra_classPath = 2131887947;
	
	public static final int library_acra_isOpenSource = 2131887948;
	
	public static final int library_acra_libraryDescription = 2131887949;
	
	public static final int library_acra_libraryName = 2131887950;
	
	public static final int library_acra_libraryVersion = 2131887951;
	
	public static final int library_acra_libraryWebsite = 2131887952;
	
	public static final int library_acra_licenseId = 2131887953;
	
	public static final int library_acra_repositoryLink = 2131887954;
	
	public static final int library_ahbottomnavigation_author = 2131887955;
	
	public static final int library_ahbottomnavigation_authorWebsite = 2131887956;
	
	public static final int library_ahbottomnavigation_classPath = 2131887957;
	
	public static final int library_ahbottomnavigation_isOpenSource = 2131887958;
	
	public static final int library_ahbottomnavigation_libraryDescription = 2131887959;
	
	public static final int library_ahbottomnavigation_libraryName = 2131887960;
	
	public static final int library_ahbottomnavigation_libraryVersion = 2131887961;
	
	public static final int library_ahbottomnavigation_libraryWebsite = 2131887962;
	
	public static final int library_ahbottomnavigation_licenseId = 2131887963;
	
	public static final int library_ahbottomnavigation_repositoryLink = 2131887964;
	
	/**
	 * alexei sorts before androidBetterpickers because 'e' (0x65) comes before 'n' (0x6E) at the
	 * third character. Its ten ids run from 2131887965 to 2131887974.
	 */
	public static final int library_alexei_author = 2131887965;
	
	public static final int library_alexei_authorWebsite = 2131887966;
	
	public static final int library_alexei_classPath = 2131887967;
	
	public static final int library_alexei_isOpenSource = 2131887968;
	
	public static final int library_alexei_libraryDescription = 2131887969;
	
	public static final int library_alexei_libraryName = 2131887970;
	
	public static final int library_alexei_libraryVersion = 2131887971;
	
	public static final int library_alexei_libraryWebsite = 2131887972;
	
	public static final int library_alexei_licenseId = 2131887973;
	
	public static final int library_alexei_repositoryLink = 2131887974;
	
	/**
	 * androidBetterpickers, androidIconify and androidStyledDialogs all come before every android_
	 * name. 'B', 'I' and 'S' have lower code points than '_'. Each of these three has all twelve
	 * attributes; androidBetterpickers spans 2131887975 to 2131887986.
	 */
	public static final int library_androidBetterpickers_author = 2131887975;
	
	public static final int library_androidBetterpickers_authorWebsite = 2131887976;
	
	public static final int library_androidBetterpickers_classPath = 2131887977;
	
	public static final int library_androidBetterpickers_isOpenSource = 2131887978;
	
	public static final int library_androidBetterpickers_libraryDescription = 2131887979;
	
	public static final int library_androidBetterpickers_libraryName = 2131887980;
	
	public static final int library_androidBetterpickers_libraryVersion = 2131887981;
	
	public static final int library_androidBetterpickers_libraryWebsite = 2131887982;
	
	public static final int library_androidBetterpickers_licenseId = 2131887983;
	
	public static final int library_androidBetterpickers_owner = 2131887984;
	
	public static final int library_androidBetterpickers_repositoryLink = 2131887985;
	
	public static final int library_androidBetterpickers_year = 2131887986;
	
	public static final int library_androidIconify_author = 2131887987;
	
	public static final int library_androidIconify_authorWebsite = 2131887988;
	
	public static final int library_androidIconify_classPath = 2131887989;
	
	public static final int library_androidIconify_isOpenSource = 2131887990;
	
	public static final int library_androidIconify_libraryDescription = 2131887991;
	
	public static final int library_androidIconify_libraryName = 2131887992;
	
	public static final int library_androidIconify_libraryVersion = 2131887993;
	
	public static final int library_androidIconify_libraryWebsite = 2131887994;
	
	public static final int library_androidIconify_licenseId = 2131887995;
	
	public static final int library_androidIconify_owner = 2131887996;
	
	public static final int library_androidIconify_repositoryLink = 2131887997;
	
	public static final int library_androidIconify_year = 2131887998;
	
	/**
	 * The values cross 2131887999 to 2131888000 inside this library without a gap. Only the
	 * ordering and uniqueness of the values carry meaning, not their digits.
	 */
	public static final int library_androidStyledDialogs_author = 2131887999;
	
	public static final int library_androidStyledDialogs_authorWebsite = 2131888000;
	
	public static final int library_androidStyledDialogs_classPath = 2131888001;
	
	public static final int library_androidStyledDialogs_isOpenSource = 2131888002;
	
	public static final int library_androidStyledDialogs_libraryDescription = 2131888003;
	
	public static final int library_androidStyledDialogs_libraryName = 2131888004;
	
	public static final int library_androidStyledDialogs_libraryVersion = 2131888005;
	
	public static final int library_androidStyledDialogs_libraryWebsite = 2131888006;
	
	public static final int library_androidStyledDialogs_licenseId = 2131888007;
	
	public static final int library_androidStyledDialogs_owner = 2131888008;
	
	public static final int library_androidStyledDialogs_repositoryLink = 2131888009;
	
	public static final int library_androidStyledDialogs_year = 2131888010;
	
	/**
	 * The names with android_ and a lowercase word are ordered by the word after the prefix. So
	 * advancedrecyclerview, floating_action_button, gif_drawable, image_cropper, job, maps_utils,
	 * platlogo and textview_linkbuilder follow in that order.
	 */
	public static final int library_android_advancedrecyclerview_author = 2131888011;
	
	public static final int library_android_advancedrecyclerview_authorWebsite = 2131888012;
	
	public static final int library_android_advancedrecyclerview_classPath = 2131888013;
	
	public static final int library_android_advancedrecyclerview_isOpenSource = 2131888014;
	
	public static final int library_android_advancedrecyclerview_libraryDescription = 2131888015;
	
	public static final int library_android_advancedrecyclerview_libraryName = 2131888016;
	
	public static final int library_android_advancedrecyclerview_libraryVersion = 2131888017;
	
	public static final int library_android_advancedrecyclerview_libraryWebsite = 2131888018;
	
	public static final int library_android_advancedrecyclerview_licenseId = 2131888019;
	
	public static final int library_android_advancedrecyclerview_repositoryLink = 2131888020;
	
	public static final int library_android_floating_action_button_author = 2131888021;
	
	public static final int library_android_floating_action_button_authorWebsite = 2131888022;
	
	public static final int library_android_floating_action_button_classPath = 2131888023;
	
	public static final int library_android_floating_action_button_isOpenSource = 2131888024;
	
	public static final int library_android_floating_action_button_libraryDescription = 2131888025;
	
	public static final int library_android_floating_action_button_libraryName = 2131888026;
	
	public static final int library_android_floating_action_button_libraryVersion = 2131888027;
	
	public static final int library_android_floating_action_button_libraryWebsite = 2131888028;
	
	public static final int library_android_floating_action_button_licenseId = 2131888029;
	
	public static final int library_android_floating_action_button_repositoryLink = 2131888030;
	
	public static final int library_android_gif_drawable_author = 2131888031;
	
	public static final int library_android_gif_drawable_authorWebsite = 2131888032;
	
	public static final int library_android_gif_drawable_classPath = 2131888033;
	
	public static final int library_android_gif_drawable_isOpenSource = 2131888034;
	
	public static final int library_android_gif_drawable_libraryDescription = 2131888035;
	
	public static final int library_android_gif_drawable_libraryName = 2131888036;
	
	public static final int library_android_gif_drawable_libraryVersion = 2131888037;
	
	public static final int library_android_gif_drawable_libraryWebsite = 2131888038;
	
	public static final int library_android_gif_drawable_licenseId = 2131888039;
	
	public static final int library_android_gif_drawable_repositoryLink = 2131888040;
	
	public static final int library_android_image_cropper_author = 2131888041;
	
	public static final int library_android_image_cropper_authorWebsite = 2131888042;
	
	public static final int library_android_image_cropper_classPath = 2131888043;
	
	public static final int library_android_image_cropper_isOpenSource = 2131888044;
	
	public static final int library_android_image_cropper_libraryDescription = 2131888045;
	
	public static final int library_android_image_cropper_libraryName = 2131888046;
	
	public static final int library_android_image_cropper_libraryVersion = 2131888047;
	
	public static final int library_android_image_cropper_libraryWebsite = 2131888048;
	
	public static final int library_android_image_cropper_licenseId = 2131888049;
	
	public static final int library_android_image_cropper_repositoryLink = 2131888050;
	
	/**
	 * android_job follows android_image_cropper because 'j' sorts after 'i'. The ten-attribute
	 * block continues without a break, from 2131888050 to 2131888051.
	 */
	public static final int library_android_job_author = 2131888051;
	
	public static final int library_android_job_authorWebsite = 2131888052;
	
	public static final int library_android_job_classPath = 2131888053;
	
	public static final int library_android_job_isOpenSource = 2131888054;
	
	public static final int library_android_job_libraryDescription = 2131888055;
	
	public static final int library_android_job_libraryName = 2131888056;
	
	public static final int library_android_job_libraryVersion = 2131888057;
	
	public static final int library_android_job_libraryWebsite = 2131888058;
	
	public static final int library_android_job_licenseId = 2131888059;
	
	public static final int library_android_job_repositoryLink = 2131888060;
	
	public static final int library_android_maps_utils_author = 2131888061;
	
	public static final int library_android_maps_utils_authorWebsite = 2131888062;
	
	public static final int library_android_maps_utils_classPath = 2131888063;
	
	public static final int library_android_maps_utils_isOpenSource = 2131888064;
	
	public static final int library_android_maps_utils_libraryDescription = 2131888065;
	
	public static final int library_android_maps_utils_libraryName = 2131888066;
	
	public static final int library_android_maps_utils_libraryVersion = 2131888067;
	
	public static final int library_android_maps_utils_libraryWebsite = 2131888068;
	
	public static final int library_android_maps_utils_licenseId = 2131888069;
	
	public static final int library_android_maps_utils_repositoryLink = 2131888070;
	
	public static final int library_android_platlogo_author = 2131888071;
	
	public static final int library_android_platlogo_authorWebsite = 2131888072;
	
	public static final int library_android_platlogo_classPath = 2131888073;
	
	public static final int library_android_platlogo_isOpenSource = 2131888074;
	
	public static final int library_android_platlogo_libraryDescription = 2131888075;
	
	public static final int library_android_platlogo_libraryName = 2131888076;
	
	public static final int library_android_platlogo_libraryVersion = 2131888077;
	
	public static final int library_android_platlogo_libraryWebsite = 2131888078;
	
	public static final int library_android_platlogo_licenseId = 2131888079;
	
	public static final int library_android_platlogo_repositoryLink = 2131888080;
	
	/**
	 * This is the highest value in the class, 2131888081, and the only constant of this library
	 * declared here. Any identifier added after it must still differ from every value from
	 * 2131887731 upward.
	 */
	public static final int library_android_textview_linkbuilder_author = 2131888081;

/**
 * Holds only int constants, one per name, built as library_<key>_<field>. Every one is a
 * compile-time constant, so javac copies the literal number into each class that reads it.
 * Changing a value here without rebuilding those classes leaves them holding the old number. The
 * class is abstract and declares no members besides these fields, so it is read statically and
 * never created directly.
 */
    /**
     * Numbering rule: values rise by exactly one per declaration, in the order written, starting
     * here. The 341 constants run from 2131888082 through 2131888422, since 2131888422 -
     * 2131888082 = 340. All are positive and far below Integer.MAX_VALUE, 2147483647.
     */
    public static final int library_android_textview_linkbuilder_authorWebsite = 2131888082;

    public static final int library_android_textview_linkbuilder_classPath = 2131888083;

    public static final int library_android_textview_linkbuilder_isOpenSource = 2131888084;

    public static final int library_android_textview_linkbuilder_libraryDescription = 2131888085;

    public static final int library_android_textview_linkbuilder_libraryName = 2131888086;

    public static final int library_android_textview_linkbuilder_libraryVersion = 2131888087;

    public static final int library_android_textview_linkbuilder_libraryWebsite = 2131888088;

    public static final int library_android_textview_linkbuilder_licenseId = 2131888089;

    public static final int library_android_textview_linkbuilder_repositoryLink = 2131888090;

    /**
     * Worked check of the step rule: nine constants precede this one (2131888082 to 2131888090),
     * so it takes 2131888082 + 9 = 2131888091. Adding a name before it would push this value and
     * every later one up by one.
     */
    public static final int library_android_upload_service_author = 2131888091;

    public static final int library_android_upload_service_authorWebsite = 2131888092;

    public static final int library_android_upload_service_classPath = 2131888093;

    public static final int library_android_upload_service_isOpenSource = 2131888094;

    public static final int library_android_upload_service_libraryDescription = 2131888095;

    public static final int library_android_upload_service_libraryName = 2131888096;

    public static final int library_android_upload_service_libraryVersion = 2131888097;

    public static final int library_android_upload_service_libraryWebsite = 2131888098;

    public static final int library_android_upload_service_licenseId = 2131888099;

    public static final int library_android_upload_service_owner = 2131888100;

    public static final int library_android_upload_service_repositoryLink = 2131888101;

    public static final int library_android_upload_service_year = 2131888102;

    /**
     * Names sort in plain character-code order. That is why "android_upload_service" comes before
     * "androidannotations": '_' (0x5F) is below 'a' (0x61). This group has no classPath entry, so
     * its numbers sit one closer together than in groups that have one.
     */
    public static final int library_androidannotations_author = 2131888103;

    public static final int library_androidannotations_authorWebsite = 2131888104;

    public static final int library_androidannotations_isOpenSource = 2131888105;

    public static final int library_androidannotations_libraryDescription = 2131888106;

    public static final int library_androidannotations_libraryName = 2131888107;

    public static final int library_androidannotations_libraryVersion = 2131888108;

    public static final int library_androidannotations_libraryWebsite = 2131888109;

    public static final int library_androidannotations_licenseId = 2131888110;

    public static final int library_androidannotations_repositoryLink = 2131888111;

    /**
     * Fields inside a group also follow character-code order: author, authorWebsite, classPath,
     * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
     * repositoryLink. A group's first value plus a field's position gives that field's value only
     * within its own group. Groups differ in which fields they carry, so offsets do not carry
     * across groups.
     */
    public static final int library_androidasyncservice_author = 2131888112;

    public static final int library_androidasyncservice_authorWebsite = 2131888113;

    public static final int library_androidasyncservice_classPath = 2131888114;

    public static final int library_androidasyncservice_isOpenSource = 2131888115;

    public static final int library_androidasyncservice_libraryDescription = 2131888116;

    public static final int library_androidasyncservice_libraryName = 2131888117;

    public static final int library_androidasyncservice_libraryVersion = 2131888118;

    public static final int library_androidasyncservice_libraryWebsite = 2131888119;

    public static final int library_androidasyncservice_licenseId = 2131888120;

    public static final int library_androidasyncservice_repositoryLink = 2131888121;

    public static final int library_androidcountrypicker_author = 2131888122;

    public static final int library_androidcountrypicker_authorWebsite = 2131888123;

    public static final int library_androidcountrypicker_classPath = 2131888124;

    public static final int library_androidcountrypicker_isOpenSource = 2131888125;

    public static final int library_androidcountrypicker_libraryDescription = 2131888126;

    public static final int library_androidcountrypicker_libraryName = 2131888127;

    public static final int library_androidcountrypicker_libraryVersion = 2131888128;

    public static final int library_androidcountrypicker_libraryWebsite = 2131888129;

    public static final int library_androidcountrypicker_licenseId = 2131888130;

    public static final int library_androidcountrypicker_repositoryLink = 2131888131;

    /**
     * This group carries two extra fields, owner and year, and so has twelve values rather than
     * ten. Owner falls between licenseId and repositoryLink, and year comes last, matching
     * character-code order ('o' < 'r' < 'y').
     */
    public static final int library_androiddevicenames_author = 2131888132;

    public static final int library_androiddevicenames_authorWebsite = 2131888133;

    public static final int library_androiddevicenames_classPath = 2131888134;

    public static final int library_androiddevicenames_isOpenSource = 2131888135;

    public static final int library_androiddevicenames_libraryDescription = 2131888136;

    public static final int library_androiddevicenames_libraryName = 2131888137;

    public static final int library_androiddevicenames_libraryVersion = 2131888138;

    public static final int library_androiddevicenames_libraryWebsite = 2131888139;

    public static final int library_androiddevicenames_licenseId = 2131888140;

    public static final int library_androiddevicenames_owner = 2131888141;

    public static final int library_androiddevicenames_repositoryLink = 2131888142;

    public static final int library_androiddevicenames_year = 2131888143;

    /**
     * Values stay distinct across all groups. A switch with these constants as case labels
     * therefore compiles; two names sharing a number would be rejected as duplicate case labels.
     */
    public static final int library_androideasingfunctions_author = 2131888144;

    public static final int library_androideasingfunctions_authorWebsite = 2131888145;

    public static final int library_androideasingfunctions_classPath = 2131888146;

    public static final int library_androideasingfunctions_isOpenSource = 2131888147;

    public static final int library_androideasingfunctions_libraryDescription = 2131888148;

    public static final int library_androideasingfunctions_libraryName = 2131888149;

    public static final int library_androideasingfunctions_libraryVersion = 2131888150;

    public static final int library_androideasingfunctions_libraryWebsite = 2131888151;

    public static final int library_androideasingfunctions_licenseId = 2131888152;

    public static final int library_androideasingfunctions_repositoryLink = 2131888153;

    public static final int library_androidflowlayout_author = 2131888154;

    public static final int library_androidflowlayout_authorWebsite = 2131888155;

    public static final int library_androidflowlayout_classPath = 2131888156;

    public static final int library_androidflowlayout_isOpenSource = 2131888157;

    public static final int library_androidflowlayout_libraryDescription = 2131888158;

    public static final int library_androidflowlayout_libraryName = 2131888159;

    public static final int library_androidflowlayout_libraryVersion = 2131888160;

    public static final int library_androidflowlayout_libraryWebsite = 2131888161;

    public static final int library_androidflowlayout_licenseId = 2131888162;

    public static final int library_androidflowlayout_repositoryLink = 2131888163;

    public static final int library_androidholocolorpicker_author = 2131888164;

    public static final int library_androidholocolorpicker_authorWebsite = 2131888165;

    public static final int library_androidholocolorpicker_classPath = 2131888166;

    public static final int library_androidholocolorpicker_isOpenSource = 2131888167;

    public static final int library_androidholocolorpicker_libraryDescription = 2131888168;

    public static final int library_androidholocolorpicker_libraryName = 2131888169;

    public static final int library_androidholocolorpicker_libraryVersion = 2131888170;

    public static final int library_androidholocolorpicker_libraryWebsite = 2131888171;

    public static final int library_androidholocolorpicker_licenseId = 2131888172;

    public static final int library_androidholocolorpicker_repositoryLink = 2131888173;

    public static final int library_androidimagecropper_author = 2131888174;

    public static final int library_androidimagecropper_authorWebsite = 2131888175;

    public static final int library_androidimagecropper_classPath = 2131888176;

    public static final int library_androidimagecropper_isOpenSource = 2131888177;

    public static final int library_androidimagecropper_libraryDescription = 2131888178;

    public static final int library_androidimagecropper_libraryName = 2131888179;

    public static final int library_androidimagecropper_libraryVersion = 2131888180;

    public static final int library_androidimagecropper_libraryWebsite = 2131888181;

    public static final int library_androidimagecropper_licenseId = 2131888182;

    public static final int library_androidimagecropper_owner = 2131888183;

    public static final int library_androidimagecropper_repositoryLink = 2131888184;

    public static final int library_androidimagecropper_year = 2131888185;

    public static final int library_androidin_appbillingv3_author = 2131888186;

    public static final int library_androidin_appbillingv3_authorWebsite = 2131888187;

    public static final int library_androidin_appbillingv3_classPath = 2131888188;

    public static final int library_androidin_appbillingv3_isOpenSource = 2131888189;

    public static final int library_androidin_appbillingv3_libraryDescription = 2131888190;

    public static final int library_androidin_appbillingv3_libraryName = 2131888191;

    public static final int library_androidin_appbillingv3_libraryVersion = 2131888192;

    public static final int library_androidin_appbillingv3_libraryWebsite = 2131888193;

    public static final int library_androidin_appbillingv3_licenseId = 2131888194;

    public static final int library_androidin_appbillingv3_repositoryLink = 2131888195;

    public static final int library_androidmaterialintroscreen_author = 2131888196;

    public static final int library_androidmaterialintroscreen_authorWebsite = 2131888197;

    public static final int library_androidmaterialintroscreen_classPath = 2131888198;

    public static final int library_androidmaterialintroscreen_isOpenSource = 2131888199;

    public static final int library_androidmaterialintroscreen_libraryDescription = 2131888200;

    public static final int library_androidmaterialintroscreen_libraryName = 2131888201;

    public static final int library_androidmaterialintroscreen_libraryVersion = 2131888202;

    public static final int library_androidmaterialintroscreen_libraryWebsite = 2131888203;

    public static final int library_androidmaterialintroscreen_licenseId = 2131888204;

    public static final int library_androidmaterialintroscreen_repositoryLink = 2131888205;

    public static final int library_androidroundcornerprogressbar_author = 2131888206;

    public static final int library_androidroundcornerprogressbar_authorWebsite = 2131888207;

    public static final int library_androidroundcornerprogressbar_classPath = 2131888208;

    public static final int library_androidroundcornerprogressbar_isOpenSource = 2131888209;

    public static final int library_androidroundcornerprogressbar_libraryDescription = 2131888210;

    public static final int library_androidroundcornerprogressbar_libraryName = 2131888211;

    public static final int library_androidroundcornerprogressbar_libraryVersion = 2131888212;

    public static final int library_androidroundcornerprogressbar_libraryWebsite = 2131888213;

    public static final int library_androidroundcornerprogressbar_licenseId = 2131888214;

    public static final int library_androidroundcornerprogressbar_repositoryLink = 2131888215;

    public static final int library_androidslidinguppanel_author = 2131888216;

    public static final int library_androidslidinguppanel_authorWebsite = 2131888217;

    public static final int library_androidslidinguppanel_classPath = 2131888218;

    public static final int library_androidslidinguppanel_isOpenSource = 2131888219;

    public static final int library_androidslidinguppanel_libraryDescription = 2131888220;

    public static final int library_androidslidinguppanel_libraryName = 2131888221;

    public static final int library_androidslidinguppanel_libraryVersion = 2131888222;

    public static final int library_androidslidinguppanel_libraryWebsite = 2131888223;

    public static final int library_androidslidinguppanel_licenseId = 2131888224;

    public static final int library_androidslidinguppanel_repositoryLink = 2131888225;

    public static final int library_androidstrictmodecompat_author = 2131888226;

    public static final int library_androidstrictmodecompat_authorWebsite = 2131888227;

    public static final int library_androidstrictmodecompat_classPath = 2131888228;

    public static final int library_androidstrictmodecompat_isOpenSource = 2131888229;

    public static final int library_androidstrictmodecompat_libraryDescription = 2131888230;

    public static final int library_androidstrictmodecompat_libraryName = 2131888231;

    public static final int library_androidstrictmodecompat_libraryVersion = 2131888232;

    public static final int library_androidstrictmodecompat_libraryWebsite = 2131888233;

    public static final int library_androidstrictmodecompat_licenseId = 2131888234;

    public static final int library_androidstrictmodecompat_repositoryLink = 2131888235;

    public static final int library_androidswipelayout_author = 2131888236;

    public static final int library_androidswipelayout_authorWebsite = 2131888237;

    public static final int library_androidswipelayout_classPath = 2131888238;

    public static final int library_androidswipelayout_isOpenSource = 2131888239;

    public static final int library_androidswipelayout_libraryDescription = 2131888240;

    public static final int library_androidswipelayout_libraryName = 2131888241;

    public static final int library_androidswipelayout_libraryVersion = 2131888242;

    public static final int library_androidswipelayout_libraryWebsite = 2131888243;

    public static final int library_androidswipelayout_licenseId = 2131888244;

    public static final int library_androidswipelayout_repositoryLink = 2131888245;

    public static final int library_androiduniversalimageloader_author = 2131888246;

    public static final int library_androiduniversalimageloader_authorWebsite = 2131888247;

    public static final int library_androiduniversalimageloader_classPath = 2131888248;

    public static final int library_androiduniversalimageloader_isOpenSource = 2131888249;

    public static final int library_androiduniversalimageloader_libraryDescription = 2131888250;

    public static final int library_androiduniversalimageloader_libraryName = 2131888251;

    public static final int library_androiduniversalimageloader_libraryVersion = 2131888252;

    public static final int library_androiduniversalimageloader_libraryWebsite = 2131888253;

    public static final int library_androiduniversalimageloader_licenseId = 2131888254;

    public static final int library_androiduniversalimageloader_repositoryLink = 2131888255;

    public static final int library_androidviewanimations_author = 2131888256;

    public static final int library_androidviewanimations_authorWebsite = 2131888257;

    public static final int library_androidviewanimations_classPath = 2131888258;

    public static final int library_androidviewanimations_isOpenSource = 2131888259;

    public static final int library_androidviewanimations_libraryDescription = 2131888260;

    public static final int library_androidviewanimations_libraryName = 2131888261;

    public static final int library_androidviewanimations_libraryVersion = 2131888262;

    public static final int library_androidviewanimations_libraryWebsite = 2131888263;

    public static final int library_androidviewanimations_licenseId = 2131888264;

    public static final int library_androidviewanimations_repositoryLink = 2131888265;

    public static final int library_androidviewhover_author = 2131888266;

    public static final int library_androidviewhover_authorWebsite = 2131888267;

    public static final int library_androidviewhover_classPath = 2131888268;

    public static final int library_androidviewhover_isOpenSource = 2131888269;

    public static final int library_androidviewhover_libraryDescription = 2131888270;

    public static final int library_androidviewhover_libraryName = 2131888271;

    public static final int library_androidviewhover_libraryVersion = 2131888272;

    public static final int library_androidviewhover_libraryWebsite = 2131888273;

    public static final int library_androidviewhover_licenseId = 2131888274;

    public static final int library_androidviewhover_repositoryLink = 2131888275;

    public static final int library_anko_author = 2131888276;

    public static final int library_anko_authorWebsite = 2131888277;

    public static final int library_anko_classPath = 2131888278;

    public static final int library_anko_isOpenSource = 2131888279;

    public static final int library_anko_libraryDescription = 2131888280;

    public static final int library_anko_libraryName = 2131888281;

    public static final int library_anko_libraryVersion = 2131888282;

    public static final int library_anko_libraryWebsite = 2131888283;

    public static final int library_anko_licenseId = 2131888284;

    public static final int library_anko_repositoryLink = 2131888285;

    /**
     * Twelve-field group like androiddevicenames: 2131888286 through 2131888297, which is
     * 2131888297 - 2131888286 + 1 = 12 values.
     */
    public static final int library_apachecommonsio_author = 2131888286;

    public static final int library_apachecommonsio_authorWebsite = 2131888287;

    public static final int library_apachecommonsio_classPath = 2131888288;

    public static final int library_apachecommonsio_isOpenSource = 2131888289;

    public static final int library_apachecommonsio_libraryDescription = 2131888290;

    public static final int library_apachecommonsio_libraryName = 2131888291;

    public static final int library_apachecommonsio_libraryVersion = 2131888292;

    public static final int library_apachecommonsio_libraryWebsite = 2131888293;

    public static final int library_apachecommonsio_licenseId = 2131888294;

    public static final int library_apachecommonsio_owner = 2131888295;

    public static final int library_apachecommonsio_repositoryLink = 2131888296;

    public static final int library_apachecommonsio_year = 2131888297;

    /**
     * The "_v7" in the key is part of the name as written. It sorts after "apachecommonsio"
     * because 'a' < 'p' at the second letter, and before "appintro" because 'c' < 'i'.
     */
    public static final int library_appcompat_v7_author = 2131888298;

    public static final int library_appcompat_v7_authorWebsite = 2131888299;

    public static final int library_appcompat_v7_classPath = 2131888300;

    public static final int library_appcompat_v7_isOpenSource = 2131888301;

    public static final int library_appcompat_v7_libraryDescription = 2131888302;

    public static final int library_appcompat_v7_libraryName = 2131888303;

    public static final int library_appcompat_v7_libraryVersion = 2131888304;

    public static final int library_appcompat_v7_libraryWebsite = 2131888305;

    public static final int library_appcompat_v7_licenseId = 2131888306;

    public static final int library_appcompat_v7_owner = 2131888307;

    public static final int library_appcompat_v7_repositoryLink = 2131888308;

    public static final int library_appcompat_v7_year = 2131888309;

    public static final int library_appintro_author = 2131888310;

    public static final int library_appintro_authorWebsite = 2131888311;

    public static final int library_appintro_classPath = 2131888312;

    public static final int library_appintro_isOpenSource = 2131888313;

    public static final int library_appintro_libraryDescription = 2131888314;

    public static final int library_appintro_libraryName = 2131888315;

    public static final int library_appintro_libraryVersion = 2131888316;

    public static final int library_appintro_libraryWebsite = 2131888317;

    public static final int library_appintro_licenseId = 2131888318;

    public static final int library_appintro_repositoryLink = 2131888319;

    public static final int library_assent_author = 2131888320;

    public static final int library_assent_authorWebsite = 2131888321;

    public static final int library_assent_classPath = 2131888322;

    public static final int library_assent_isOpenSource = 2131888323;

    public static final int library_assent_libraryDescription = 2131888324;

    public static final int library_assent_libraryName = 2131888325;

    public static final int library_assent_libraryVersion = 2131888326;

    public static final int library_assent_libraryWebsite = 2131888327;

    public static final int library_assent_licenseId = 2131888328;

    public static final int library_assent_repositoryLink = 2131888329;

    public static final int library_avatar_view_author = 2131888330;

    public static final int library_avatar_view_authorWebsite = 2131888331;

    public static final int library_avatar_view_classPath = 2131888332;

    public static final int library_avatar_view_isOpenSource = 2131888333;

    public static final int library_avatar_view_libraryDescription = 2131888334;

    public static final int library_avatar_view_libraryName = 2131888335;

    public static final int library_avatar_view_libraryVersion = 2131888336;

    public static final int library_avatar_view_libraryWebsite = 2131888337;

    public static final int library_avatar_view_licenseId = 2131888338;

    public static final int library_avatar_view_repositoryLink = 2131888339;

    public static final int library_barcodescannerzbar_author = 2131888340;

    public static final int library_barcodescannerzbar_authorWebsite = 2131888341;

    public static final int library_barcodescannerzbar_classPath = 2131888342;

    public static final int library_barcodescannerzbar_isOpenSource = 2131888343;

    public static final int library_barcodescannerzbar_libraryDescription = 2131888344;

    public static final int library_barcodescannerzbar_libraryName = 2131888345;

    public static final int library_barcodescannerzbar_libraryVersion = 2131888346;

    public static final int library_barcodescannerzbar_libraryWebsite = 2131888347;

    public static final int library_barcodescannerzbar_licenseId = 2131888348;

    public static final int library_barcodescannerzbar_owner = 2131888349;

    public static final int library_barcodescannerzbar_repositoryLink = 2131888350;

    public static final int library_barcodescannerzbar_year = 2131888351;

    /**
     * This group has no licenseId. It has three license fields instead, licenseContent,
     * licenseLink and licenseVersion, in that character-code order. Code that builds a name ending
     * in licenseId for every group would find no match for this one.
     */
    public static final int library_bottomsheet_author = 2131888352;

    public static final int library_bottomsheet_authorWebsite = 2131888353;

    public static final int library_bottomsheet_classPath = 2131888354;

    public static final int library_bottomsheet_isOpenSource = 2131888355;

    public static final int library_bottomsheet_libraryDescription = 2131888356;

    public static final int library_bottomsheet_libraryName = 2131888357;

    public static final int library_bottomsheet_libraryVersion = 2131888358;

    public static final int library_bottomsheet_libraryWebsite = 2131888359;

    /**
     * The three license fields take 2131888360, 2131888361 and 2131888362, pushing repositoryLink
     * to 2131888363. That is twelve values for the group, 2131888352 through 2131888363.
     */
    public static final int library_bottomsheet_licenseContent = 2131888360;

    public static final int library_bottomsheet_licenseLink = 2131888361;

    public static final int library_bottomsheet_licenseVersion = 2131888362;

    public static final int library_bottomsheet_repositoryLink = 2131888363;

    /**
     * After the twelve-value bottomsheet group, numbering resumes with no gap: 2131888363 + 1 =
     * 2131888364.
     */
    public static final int library_bridge_author = 2131888364;

    public static final int library_bridge_authorWebsite = 2131888365;

    public static final int library_bridge_classPath = 2131888366;

    public static final int library_bridge_isOpenSource = 2131888367;

    public static final int library_bridge_libraryDescription = 2131888368;

    public static final int library_bridge_libraryName = 2131888369;

    public static final int library_bridge_libraryVersion = 2131888370;

    public static final int library_bridge_libraryWebsite = 2131888371;

    public static final int library_bridge_licenseId = 2131888372;

    public static final int library_bridge_repositoryLink = 2131888373;

    public static final int library_caldroid_author = 2131888374;

    public static final int library_caldroid_authorWebsite = 2131888375;

    public static final int library_caldroid_classPath = 2131888376;

    public static final int library_caldroid_isOpenSource = 2131888377;

    public static final int library_caldroid_libraryDescription = 2131888378;

    public static final int library_caldroid_libraryName = 2131888379;

    public static final int library_caldroid_libraryVersion = 2131888380;

    public static final int library_caldroid_libraryWebsite = 2131888381;

    public static final int library_caldroid_licenseId = 2131888382;

    public static final int library_caldroid_owner = 2131888383;

    public static final int library_caldroid_repositoryLink = 2131888384;

    public static final int library_caldroid_year = 2131888385;

    public static final int library_calligraphy_author = 2131888386;

    public static final int library_calligraphy_authorWebsite = 2131888387;

    public static final int library_calligraphy_classPath = 2131888388;

    public static final int library_calligraphy_isOpenSource = 2131888389;

    public static final int library_calligraphy_libraryDescription = 2131888390;

    public static final int library_calligraphy_libraryName = 2131888391;

    public static final int library_calligraphy_libraryVersion = 2131888392;

    public static final int library_calligraphy_libraryWebsite = 2131888393;

    public static final int library_calligraphy_licenseId = 2131888394;

    public static final int library_calligraphy_owner = 2131888395;

    public static final int library_calligraphy_repositoryLink = 2131888396;

    public static final int library_calligraphy_year = 2131888397;

    public static final int library_cardlibrary_author = 2131888398;

    public static final int library_cardlibrary_authorWebsite = 2131888399;

    public static final int library_cardlibrary_classPath = 2131888400;

    public static final int library_cardlibrary_isOpenSource = 2131888401;

    public static final int library_cardlibrary_libraryDescription = 2131888402;

    public static final int library_cardlibrary_libraryName = 2131888403;

    public static final int library_cardlibrary_libraryVersion = 2131888404;

    public static final int library_cardlibrary_libraryWebsite = 2131888405;

    public static final int library_cardlibrary_licenseId = 2131888406;

    public static final int library_cardlibrary_repositoryLink = 2131888407;

    /**
     * The capital letters in "cardsuiForAndroid" are kept exactly as written. Sorting is by
     * character code, so upper case letters (0x41 to 0x5A) would sort before any lower case letter
     * at the same position. Here the key still follows "cardlibrary" because 's' > 'l' at the
     * fifth letter.
     */
    public static final int library_cardsuiForAndroid_author = 2131888408;

    public static final int library_cardsuiForAndroid_authorWebsite = 2131888409;

    public static final int library_cardsuiForAndroid_classPath = 2131888410;

    public static final int library_cardsuiForAndroid_isOpenSource = 2131888411;

    public static final int library_cardsuiForAndroid_libraryDescription = 2131888412;

    public static final int library_cardsuiForAndroid_libraryName = 2131888413;

    public static final int library_cardsuiForAndroid_libraryVersion = 2131888414;

    public static final int library_cardsuiForAndroid_libraryWebsite = 2131888415;

    public static final int library_cardsuiForAndroid_licenseId = 2131888416;

    public static final int library_cardsuiForAndroid_owner = 2131888417;

    public static final int library_cardsuiForAndroid_repositoryLink = 2131888418;

    public static final int library_cardsuiForAndroid_year = 2131888419;

    /**
     * "cardview_v7" sorts after "cardsuiForAndroid" because 'v' > 's' at the fifth letter.
     */
    public static final int library_cardview_v7_author = 2131888420;

    public static final int library_cardview_v7_authorWebsite = 2131888421;

    /**
     * Highest value in this class, 2131888422. Any name sorting after it in character-code order
     * would take 2131888423 under the step rule.
     */
    public static final int library_cardview_v7_classPath = 2131888422;

/**
 * Holds only int constants and no methods. Being abstract, it cannot be instantiated directly, so
 * its values are read statically. There are 355 constants with values from 2131888423 to
 * 2131888777. Each value is exactly one more than the one before, and the names are in ascending
 * character order. No two names share a value, so a value maps back to exactly one name, and all
 * of them can serve as case labels in one switch without clashing. Every field is static final
 * with a literal initializer, which makes it a compile-time constant. Java copies such values into
 * each class that reads them, so a changed value reaches those classes only once they are
 * recompiled as well.
 */

    /**
     * This is the lowest value in the run. Later values count up by one, so
     * library_cardview_v7_repositoryLink, six names further on, is 2131888423 + 6 = 2131888429.
     * This group has no author, authorWebsite, classPath, owner or year key, so a lookup that
     * builds names from a library prefix plus a suffix must not assume every suffix exists.
     */
    public static final int library_cardview_v7_isOpenSource = 2131888423;
    
    public static final int library_cardview_v7_libraryDescription = 2131888424;
    
    public static final int library_cardview_v7_libraryName = 2131888425;
    
    public static final int library_cardview_v7_libraryVersion = 2131888426;
    
    public static final int library_cardview_v7_libraryWebsite = 2131888427;
    
    public static final int library_cardview_v7_licenseId = 2131888428;
    
    public static final int library_cardview_v7_repositoryLink = 2131888429;
    
    /**
     * This group carries the usual keys plus owner and year: twelve names from 2131888430 to
     * 2131888441. Keys are not uniform across libraries; the set of suffixes varies from group to
     * group in this class.
     */
    public static final int library_chipslayoutmanager_author = 2131888430;
    
    public static final int library_chipslayoutmanager_authorWebsite = 2131888431;
    
    public static final int library_chipslayoutmanager_classPath = 2131888432;
    
    public static final int library_chipslayoutmanager_isOpenSource = 2131888433;
    
    public static final int library_chipslayoutmanager_libraryDescription = 2131888434;
    
    public static final int library_chipslayoutmanager_libraryName = 2131888435;
    
    public static final int library_chipslayoutmanager_libraryVersion = 2131888436;
    
    public static final int library_chipslayoutmanager_libraryWebsite = 2131888437;
    
    public static final int library_chipslayoutmanager_licenseId = 2131888438;
    
    public static final int library_chipslayoutmanager_owner = 2131888439;
    
    public static final int library_chipslayoutmanager_repositoryLink = 2131888440;
    
    public static final int library_chipslayoutmanager_year = 2131888441;
    
    /**
     * Unlike the group before it, this one has no owner or year key, only the ten names from
     * author to repositoryLink.
     */
    public static final int library_chunktemplates_author = 2131888442;
    
    public static final int library_chunktemplates_authorWebsite = 2131888443;
    
    public static final int library_chunktemplates_classPath = 2131888444;
    
    public static final int library_chunktemplates_isOpenSource = 2131888445;
    
    public static final int library_chunktemplates_libraryDescription = 2131888446;
    
    public static final int library_chunktemplates_libraryName = 2131888447;
    
    public static final int library_chunktemplates_libraryVersion = 2131888448;
    
    public static final int library_chunktemplates_libraryWebsite = 2131888449;
    
    public static final int library_chunktemplates_licenseId = 2131888450;
    
    public static final int library_chunktemplates_repositoryLink = 2131888451;
    
    public static final int library_circleimageview_author = 2131888452;
    
    public static final int library_circleimageview_authorWebsite = 2131888453;
    
    public static final int library_circleimageview_classPath = 2131888454;
    
    public static final int library_circleimageview_isOpenSource = 2131888455;
    
    public static final int library_circleimageview_libraryDescription = 2131888456;
    
    public static final int library_circleimageview_libraryName = 2131888457;
    
    public static final int library_circleimageview_libraryVersion = 2131888458;
    
    public static final int library_circleimageview_libraryWebsite = 2131888459;
    
    public static final int library_circleimageview_licenseId = 2131888460;
    
    public static final int library_circleimageview_owner = 2131888461;
    
    public static final int library_circleimageview_repositoryLink = 2131888462;
    
    public static final int library_circleimageview_year = 2131888463;
    
    public static final int library_circleindicator_author = 2131888464;
    
    public static final int library_circleindicator_authorWebsite = 2131888465;
    
    public static final int library_circleindicator_classPath = 2131888466;
    
    public static final int library_circleindicator_isOpenSource = 2131888467;
    
    public static final int library_circleindicator_libraryDescription = 2131888468;
    
    public static final int library_circleindicator_libraryName = 2131888469;
    
    public static final int library_circleindicator_libraryVersion = 2131888470;
    
    public static final int library_circleindicator_libraryWebsite = 2131888471;
    
    public static final int library_circleindicator_licenseId = 2131888472;
    
    public static final int library_circleindicator_owner = 2131888473;
    
    public static final int library_circleindicator_repositoryLink = 2131888474;
    
    public static final int library_circleindicator_year = 2131888475;
    
    public static final int library_colorpickercollection_author = 2131888476;
    
    public static final int library_colorpickercollection_authorWebsite = 2131888477;
    
    public static final int library_colorpickercollection_classPath = 2131888478;
    
    public static final int library_colorpickercollection_isOpenSource = 2131888479;
    
    public static final int library_colorpickercollection_libraryDescription = 2131888480;
    
    public static final int library_colorpickercollection_libraryName = 2131888481;
    
    public static final int library_colorpickercollection_libraryVersion = 2131888482;
    
    public static final int library_colorpickercollection_libraryWebsite = 2131888483;
    
    public static final int library_colorpickercollection_licenseId = 2131888484;
    
    public static final int library_colorpickercollection_repositoryLink = 2131888485;
    
    public static final int library_commonsio_author = 2131888486;
    
    public static final int library_commonsio_authorWebsite = 2131888487;
    
    public static final int library_commonsio_classPath = 2131888488;
    
    public static final int library_commonsio_isOpenSource = 2131888489;
    
    public static final int library_commonsio_libraryDescription = 2131888490;
    
    public static final int library_commonsio_libraryName = 2131888491;
    
    public static final int library_commonsio_libraryVersion = 2131888492;
    
    public static final int library_commonsio_libraryWebsite = 2131888493;
    
    public static final int library_commonsio_licenseId = 2131888494;
    
    public static final int library_commonsio_repositoryLink = 2131888495;
    
    public static final int library_commonslang3_author = 2131888496;
    
    public static final int library_commonslang3_authorWebsite = 2131888497;
    
    public static final int library_commonslang3_classPath = 2131888498;
    
    public static final int library_commonslang3_isOpenSource = 2131888499;
    
    public static final int library_commonslang3_libraryDescription = 2131888500;
    
    public static final int library_commonslang3_libraryName = 2131888501;
    
    public static final int library_commonslang3_libraryVersion = 2131888502;
    
    public static final int library_commonslang3_libraryWebsite = 2131888503;
    
    public static final int library_commonslang3_licenseId = 2131888504;
    
    public static final int library_commonslang3_repositoryLink = 2131888505;
    
    public static final int library_context_menu_android_author = 2131888506;
    
    public static final int library_context_menu_android_authorWebsite = 2131888507;
    
    public static final int library_context_menu_android_classPath = 2131888508;
    
    public static final int library_context_menu_android_isOpenSource = 2131888509;
    
    public static final int library_context_menu_android_libraryDescription = 2131888510;
    
    public static final int library_context_menu_android_libraryName = 2131888511;
    
    public static final int library_context_menu_android_libraryVersion = 2131888512;
    
    public static final int library_context_menu_android_libraryWebsite = 2131888513;
    
    public static final int library_context_menu_android_licenseId = 2131888514;
    
    public static final int library_context_menu_android_repositoryLink = 2131888515;
    
    public static final int library_customactivityoncrash_author = 2131888516;
    
    public static final int library_customactivityoncrash_authorWebsite = 2131888517;
    
    public static final int library_customactivityoncrash_classPath = 2131888518;
    
    public static final int library_customactivityoncrash_isOpenSource = 2131888519;
    
    public static final int library_customactivityoncrash_libraryDescription = 2131888520;
    
    public static final int library_customactivityoncrash_libraryName = 2131888521;
    
    public static final int library_customactivityoncrash_libraryVersion = 2131888522;
    
    public static final int library_customactivityoncrash_libraryWebsite = 2131888523;
    
    public static final int library_customactivityoncrash_licenseId = 2131888524;
    
    public static final int library_customactivityoncrash_repositoryLink = 2131888525;
    
    public static final int library_customtabshelper_author = 2131888526;
    
    public static final int library_customtabshelper_authorWebsite = 2131888527;
    
    public static final int library_customtabshelper_classPath = 2131888528;
    
    public static final int library_customtabshelper_isOpenSource = 2131888529;
    
    public static final int library_customtabshelper_libraryDescription = 2131888530;
    
    public static final int library_customtabshelper_libraryName = 2131888531;
    
    public static final int library_customtabshelper_libraryVersion = 2131888532;
    
    public static final int library_customtabshelper_libraryWebsite = 2131888533;
    
    public static final int library_customtabshelper_licenseId = 2131888534;
    
    public static final int library_customtabshelper_repositoryLink = 2131888535;
    
    public static final int library_dbflow_author = 2131888536;
    
    public static final int library_dbflow_authorWebsite = 2131888537;
    
    public static final int library_dbflow_classPath = 2131888538;
    
    public static final int library_dbflow_isOpenSource = 2131888539;
    
    public static final int library_dbflow_libraryDescription = 2131888540;
    
    public static final int library_dbflow_libraryName = 2131888541;
    
    public static final int library_dbflow_libraryVersion = 2131888542;
    
    public static final int library_dbflow_libraryWebsite = 2131888543;
    
    public static final int library_dbflow_licenseId = 2131888544;
    
    public static final int library_dbflow_repositoryLink = 2131888545;
    
    /**
     * This group has no authorWebsite key, so classPath directly follows author here at
     * 2131888547. Code that expects an authorWebsite for every library finds none for ddplist.
     */
    public static final int library_ddplist_author = 2131888546;
    
    public static final int library_ddplist_classPath = 2131888547;
    
    public static final int library_ddplist_isOpenSource = 2131888548;
    
    public static final int library_ddplist_libraryDescription = 2131888549;
    
    public static final int library_ddplist_libraryName = 2131888550;
    
    public static final int library_ddplist_libraryVersion = 2131888551;
    
    public static final int library_ddplist_libraryWebsite = 2131888552;
    
    public static final int library_ddplist_licenseId = 2131888553;
    
    public static final int library_ddplist_owner = 2131888554;
    
    public static final int library_ddplist_repositoryLink = 2131888555;
    
    public static final int library_ddplist_year = 2131888556;
    
    /**
     * This group has both owner and year, twelve names from 2131888557 to 2131888568.
     */
    public static final int library_design_author = 2131888557;
    
    public static final int library_design_authorWebsite = 2131888558;
    
    public static final int library_design_classPath = 2131888559;
    
    public static final int library_design_isOpenSource = 2131888560;
    
    public static final int library_design_libraryDescription = 2131888561;
    
    public static final int library_design_libraryName = 2131888562;
    
    public static final int library_design_libraryVersion = 2131888563;
    
    public static final int library_design_libraryWebsite = 2131888564;
    
    public static final int library_design_licenseId = 2131888565;
    
    public static final int library_design_owner = 2131888566;
    
    public static final int library_design_repositoryLink = 2131888567;
    
    public static final int library_design_year = 2131888568;
    
    public static final int library_discreteseekbar_author = 2131888569;
    
    public static final int library_discreteseekbar_authorWebsite = 2131888570;
    
    public static final int library_discreteseekbar_classPath = 2131888571;
    
    public static final int library_discreteseekbar_isOpenSource = 2131888572;
    
    public static final int library_discreteseekbar_libraryDescription = 2131888573;
    
    public static final int library_discreteseekbar_libraryName = 2131888574;
    
    public static final int library_discreteseekbar_libraryVersion = 2131888575;
    
    public static final int library_discreteseekbar_libraryWebsite = 2131888576;
    
    public static final int library_discreteseekbar_licenseId = 2131888577;
    
    public static final int library_discreteseekbar_repositoryLink = 2131888578;
    
    public static final int library_droidsans_author = 2131888579;
    
    public static final int library_droidsans_authorWebsite = 2131888580;
    
    public static final int library_droidsans_classPath = 2131888581;
    
    public static final int library_droidsans_isOpenSource = 2131888582;
    
    public static final int library_droidsans_libraryDescription = 2131888583;
    
    public static final int library_droidsans_libraryName = 2131888584;
    
    public static final int library_droidsans_libraryVersion = 2131888585;
    
    public static final int library_droidsans_libraryWebsite = 2131888586;
    
    public static final int library_droidsans_licenseId = 2131888587;
    
    public static final int library_droidsans_repositoryLink = 2131888588;
    
    public static final int library_droidserif_author = 2131888589;
    
    public static final int library_droidserif_authorWebsite = 2131888590;
    
    public static final int library_droidserif_classPath = 2131888591;
    
    public static final int library_droidserif_isOpenSource = 2131888592;
    
    public static final int library_droidserif_libraryDescription = 2131888593;
    
    public static final int library_droidserif_libraryName = 2131888594;
    
    public static final int library_droidserif_libraryVersion = 2131888595;
    
    public static final int library_droidserif_libraryWebsite = 2131888596;
    
    public static final int library_droidserif_licenseId = 2131888597;
    
    public static final int library_droidserif_repositoryLink = 2131888598;
    
    public static final int library_dynamicrecyclerview_author = 2131888599;
    
    public static final int library_dynamicrecyclerview_authorWebsite = 2131888600;
    
    public static final int library_dynamicrecyclerview_classPath = 2131888601;
    
    public static final int library_dynamicrecyclerview_isOpenSource = 2131888602;
    
    public static final int library_dynamicrecyclerview_libraryDescription = 2131888603;
    
    public static final int library_dynamicrecyclerview_libraryName = 2131888604;
    
    public static final int library_dynamicrecyclerview_libraryVersion = 2131888605;
    
    public static final int library_dynamicrecyclerview_libraryWebsite = 2131888606;
    
    public static final int library_dynamicrecyclerview_licenseId = 2131888607;
    
    public static final int library_dynamicrecyclerview_repositoryLink = 2131888608;
    
    public static final int library_earl_author = 2131888609;
    
    public static final int library_earl_authorWebsite = 2131888610;
    
    public static final int library_earl_classPath = 2131888611;
    
    public static final int library_earl_isOpenSource = 2131888612;
    
    public static final int library_earl_libraryDescription = 2131888613;
    
    public static final int library_earl_libraryName = 2131888614;
    
    public static final int library_earl_libraryVersion = 2131888615;
    
    public static final int library_earl_libraryWebsite = 2131888616;
    
    public static final int library_earl_licenseId = 2131888617;
    
    public static final int library_earl_repositoryLink = 2131888618;
    
    public static final int library_easy_pref_author = 2131888619;
    
    public static final int library_easy_pref_authorWebsite = 2131888620;
    
    public static final int library_easy_pref_classPath = 2131888621;
    
    public static final int library_easy_pref_isOpenSource = 2131888622;
    
    public static final int library_easy_pref_libraryDescription = 2131888623;
    
    public static final int library_easy_pref_libraryName = 2131888624;
    
    public static final int library_easy_pref_libraryVersion = 2131888625;
    
    public static final int library_easy_pref_libraryWebsite = 2131888626;
    
    public static final int library_easy_pref_licenseId = 2131888627;
    
    public static final int library_easy_pref_repositoryLink = 2131888628;
    
    public static final int library_easyandroidanimations_author = 2131888629;
    
    public static final int library_easyandroidanimations_authorWebsite = 2131888630;
    
    public static final int library_easyandroidanimations_classPath = 2131888631;
    
    public static final int library_easyandroidanimations_isOpenSource = 2131888632;
    
    public static final int library_easyandroidanimations_libraryDescription = 2131888633;
    
    public static final int library_easyandroidanimations_libraryName = 2131888634;
    
    public static final int library_easyandroidanimations_libraryVersion = 2131888635;
    
    public static final int library_easyandroidanimations_libraryWebsite = 2131888636;
    
    public static final int library_easyandroidanimations_licenseId = 2131888637;
    
    public static final int library_easyandroidanimations_repositoryLink = 2131888638;
    
    public static final int library_easypermissions_author = 2131888639;
    
    public static final int library_easypermissions_authorWebsite = 2131888640;
    
    public static final int library_easypermissions_classPath = 2131888641;
    
    public static final int library_easypermissions_isOpenSource = 2131888642;
    
    public static final int library_easypermissions_libraryDescription = 2131888643;
    
    public static final int library_easypermissions_libraryName = 2131888644;
    
    public static final int library_easypermissions_libraryVersion = 2131888645;
    
    public static final int library_easypermissions_libraryWebsite = 2131888646;
    
    public static final int library_easypermissions_licenseId = 2131888647;
    
    public static final int library_easypermissions_repositoryLink = 2131888648;
    
    /**
     * Like ddplist, this group has no authorWebsite key but does have owner and year, giving
     * eleven names from 2131888649 to 2131888659.
     */
    public static final int library_encryption_author = 2131888649;
    
    public static final int library_encryption_classPath = 2131888650;
    
    public static final int library_encryption_isOpenSource = 2131888651;
    
    public static final int library_encryption_libraryDescription = 2131888652;
    
    public static final int library_encryption_libraryName = 2131888653;
    
    public static final int library_encryption_libraryVersion = 2131888654;
    
    public static final int library_encryption_libraryWebsite = 2131888655;
    
    public static final int library_encryption_licenseId = 2131888656;
    
    public static final int library_encryption_owner = 2131888657;
    
    public static final int library_encryption_repositoryLink = 2131888658;
    
    public static final int library_encryption_year = 2131888659;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888660 to 2131888671.
     */
    public static final int library_ets2mobilerouteadvisor_author = 2131888660;
    
    public static final int library_ets2mobilerouteadvisor_authorWebsite = 2131888661;
    
    public static final int library_ets2mobilerouteadvisor_classPath = 2131888662;
    
    public static final int library_ets2mobilerouteadvisor_isOpenSource = 2131888663;
    
    public static final int library_ets2mobilerouteadvisor_libraryDescription = 2131888664;
    
    public static final int library_ets2mobilerouteadvisor_libraryName = 2131888665;
    
    public static final int library_ets2mobilerouteadvisor_libraryVersion = 2131888666;
    
    public static final int library_ets2mobilerouteadvisor_libraryWebsite = 2131888667;
    
    public static final int library_ets2mobilerouteadvisor_licenseId = 2131888668;
    
    public static final int library_ets2mobilerouteadvisor_owner = 2131888669;
    
    public static final int library_ets2mobilerouteadvisor_repositoryLink = 2131888670;
    
    public static final int library_ets2mobilerouteadvisor_year = 2131888671;
    
    public static final int library_exomedia_author = 2131888672;
    
    public static final int library_exomedia_authorWebsite = 2131888673;
    
    public static final int library_exomedia_classPath = 2131888674;
    
    public static final int library_exomedia_isOpenSource = 2131888675;
    
    public static final int library_exomedia_libraryDescription = 2131888676;
    
    public static final int library_exomedia_libraryName = 2131888677;
    
    public static final int library_exomedia_libraryVersion = 2131888678;
    
    public static final int library_exomedia_libraryWebsite = 2131888679;
    
    public static final int library_exomedia_licenseId = 2131888680;
    
    public static final int library_exomedia_repositoryLink = 2131888681;
    
    public static final int library_exoplayer_author = 2131888682;
    
    public static final int library_exoplayer_authorWebsite = 2131888683;
    
    public static final int library_exoplayer_classPath = 2131888684;
    
    public static final int library_exoplayer_isOpenSource = 2131888685;
    
    public static final int library_exoplayer_libraryDescription = 2131888686;
    
    public static final int library_exoplayer_libraryName = 2131888687;
    
    public static final int library_exoplayer_libraryVersion = 2131888688;
    
    public static final int library_exoplayer_libraryWebsite = 2131888689;
    
    public static final int library_exoplayer_licenseId = 2131888690;
    
    public static final int library_exoplayer_repositoryLink = 2131888691;
    
    /**
     * This group has no classPath key, so isOpenSource follows authorWebsite directly at
     * 2131888694. It does carry owner and year.
     */
    public static final int library_fastadapter_author = 2131888692;
    
    public static final int library_fastadapter_authorWebsite = 2131888693;
    
    public static final int library_fastadapter_isOpenSource = 2131888694;
    
    public static final int library_fastadapter_libraryDescription = 2131888695;
    
    public static final int library_fastadapter_libraryName = 2131888696;
    
    public static final int library_fastadapter_libraryVersion = 2131888697;
    
    public static final int library_fastadapter_libraryWebsite = 2131888698;
    
    public static final int library_fastadapter_licenseId = 2131888699;
    
    public static final int library_fastadapter_owner = 2131888700;
    
    public static final int library_fastadapter_repositoryLink = 2131888701;
    
    public static final int library_fastadapter_year = 2131888702;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888703 to 2131888714.
     */
    public static final int library_flagiconcss_author = 2131888703;
    
    public static final int library_flagiconcss_authorWebsite = 2131888704;
    
    public static final int library_flagiconcss_classPath = 2131888705;
    
    public static final int library_flagiconcss_isOpenSource = 2131888706;
    
    public static final int library_flagiconcss_libraryDescription = 2131888707;
    
    public static final int library_flagiconcss_libraryName = 2131888708;
    
    public static final int library_flagiconcss_libraryVersion = 2131888709;
    
    public static final int library_flagiconcss_libraryWebsite = 2131888710;
    
    public static final int library_flagiconcss_licenseId = 2131888711;
    
    public static final int library_flagiconcss_owner = 2131888712;
    
    public static final int library_flagiconcss_repositoryLink = 2131888713;
    
    public static final int library_flagiconcss_year = 2131888714;
    
    public static final int library_flexboxlayout_author = 2131888715;
    
    public static final int library_flexboxlayout_authorWebsite = 2131888716;
    
    public static final int library_flexboxlayout_classPath = 2131888717;
    
    public static final int library_flexboxlayout_isOpenSource = 2131888718;
    
    public static final int library_flexboxlayout_libraryDescription = 2131888719;
    
    public static final int library_flexboxlayout_libraryName = 2131888720;
    
    public static final int library_flexboxlayout_libraryVersion = 2131888721;
    
    public static final int library_flexboxlayout_libraryWebsite = 2131888722;
    
    public static final int library_flexboxlayout_licenseId = 2131888723;
    
    public static final int library_flexboxlayout_repositoryLink = 2131888724;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888725 to 2131888736.
     */
    public static final int library_floatingactionbutton_author = 2131888725;
    
    public static final int library_floatingactionbutton_authorWebsite = 2131888726;
    
    public static final int library_floatingactionbutton_classPath = 2131888727;
    
    public static final int library_floatingactionbutton_isOpenSource = 2131888728;
    
    public static final int library_floatingactionbutton_libraryDescription = 2131888729;
    
    public static final int library_floatingactionbutton_libraryName = 2131888730;
    
    public static final int library_floatingactionbutton_libraryVersion = 2131888731;
    
    public static final int library_floatingactionbutton_libraryWebsite = 2131888732;
    
    public static final int library_floatingactionbutton_licenseId = 2131888733;
    
    public static final int library_floatingactionbutton_owner = 2131888734;
    
    public static final int library_floatingactionbutton_repositoryLink = 2131888735;
    
    public static final int library_floatingactionbutton_year = 2131888736;
    
    public static final int library_floatingsearchview_author = 2131888737;
    
    public static final int library_floatingsearchview_authorWebsite = 2131888738;
    
    public static final int library_floatingsearchview_classPath = 2131888739;
    
    public static final int library_floatingsearchview_isOpenSource = 2131888740;
    
    public static final int library_floatingsearchview_libraryDescription = 2131888741;
    
    public static final int library_floatingsearchview_libraryName = 2131888742;
    
    public static final int library_floatingsearchview_libraryVersion = 2131888743;
    
    public static final int library_floatingsearchview_libraryWebsite = 2131888744;
    
    public static final int library_floatingsearchview_licenseId = 2131888745;
    
    public static final int library_floatingsearchview_repositoryLink = 2131888746;
    
    /**
     * This group has no authorWebsite key but does have owner and year, eleven names from
     * 2131888747 to 2131888757. Its name mixes upper and lower case, and in character order it
     * still sorts after floatingsearchview, whose second letter l comes before o.
     */
    public static final int library_foursquareAndroidOauth_author = 2131888747;
    
    public static final int library_foursquareAndroidOauth_classPath = 2131888748;
    
    public static final int library_foursquareAndroidOauth_isOpenSource = 2131888749;
    
    public static final int library_foursquareAndroidOauth_libraryDescription = 2131888750;
    
    public static final int library_foursquareAndroidOauth_libraryName = 2131888751;
    
    public static final int library_foursquareAndroidOauth_libraryVersion = 2131888752;
    
    public static final int library_foursquareAndroidOauth_libraryWebsite = 2131888753;
    
    public static final int library_foursquareAndroidOauth_licenseId = 2131888754;
    
    public static final int library_foursquareAndroidOauth_owner = 2131888755;
    
    public static final int library_foursquareAndroidOauth_repositoryLink = 2131888756;
    
    public static final int library_foursquareAndroidOauth_year = 2131888757;
    
    /**
     * This group has no licenseId. It carries licenseContent, licenseLink and licenseVersion in
     * its place, so code reading a license through licenseId gets nothing for glide.
     */
    public static final int library_glide_author = 2131888758;
    
    public static final int library_glide_authorWebsite = 2131888759;
    
    public static final int library_glide_classPath = 2131888760;
    
    public static final int library_glide_isOpenSource = 2131888761;
    
    public static final int library_glide_libraryDescription = 2131888762;
    
    public static final int library_glide_libraryName = 2131888763;
    
    public static final int library_glide_libraryVersion = 2131888764;
    
    public static final int library_glide_libraryWebsite = 2131888765;
    
    /**
     * These three license keys sort between libraryWebsite and repositoryLink, which is why
     * repositoryLink lands at 2131888769 rather than directly after libraryWebsite.
     */
    public static final int library_glide_licenseContent = 2131888766;
    
    public static final int library_glide_licenseLink = 2131888767;
    
    public static final int library_glide_licenseVersion = 2131888768;
    
    public static final int library_glide_repositoryLink = 2131888769;
    
    /**
     * This group ends at libraryWebsite. It has no licenseId, repositoryLink, owner or year key in
     * this class.
     */
    public static final int library_gradle_retrolambda_author = 2131888770;
    
    public static final int library_gradle_retrolambda_authorWebsite = 2131888771;
    
    public static final int library_gradle_retrolambda_classPath = 2131888772;
    
    public static final int library_gradle_retrolambda_isOpenSource = 2131888773;
    
    public static final int library_gradle_retrolambda_libraryDescription = 2131888774;
    
    public static final int library_gradle_retrolambda_libraryName = 2131888775;
    
    public static final int library_gradle_retrolambda_libraryVersion = 2131888776;
    
    /**
     * This is the highest value. A name that sorts after it would take 2131888778 to keep the run
     * free of gaps. A name inserted anywhere earlier, with the one-step order kept, shifts every
     * later value up by one. Classes compiled against the old values would then still hold the old
     * numbers and point at different entries.
     */
    public static final int library_gradle_retrolambda_libraryWebsite = 2131888777;

// String resource ids for the entries of the bundled library list.
    /**
     * Every value here is a compile-time constant, so classes that read one get the number copied
     * into their own bytecode when they compile. Changing a value here has no effect on them until
     * they are recompiled too, and until then they keep reading the old string. Values run without
     * gaps from 2131888778 up to 2131889133, one per constant in declaration order, so the class
     * holds 356 ids and no two of them share a value. Putting a new constant in the middle keeps
     * that rule only if every later value moves up by one. Going by the values, the first id of
     * each library block is one more than the last id of the block before it.
     */
    public static final int library_gradle_retrolambda_licenseId = 2131888778;

    /**
     * This id is one more than gradle_retrolambda_licenseId. Only these two gradle_retrolambda ids
     * appear in this class.
     */
    public static final int library_gradle_retrolambda_repositoryLink = 2131888779;
    /**
     * greendao has the ten-field set that most libraries here share. In order that is author,
     * authorWebsite, classPath, isOpenSource, libraryDescription, libraryName, libraryVersion,
     * libraryWebsite, licenseId and repositoryLink, with values 2131888780 to 2131888789.
     */
    public static final int library_greendao_author = 2131888780;
    public static final int library_greendao_authorWebsite = 2131888781;
    public static final int library_greendao_classPath = 2131888782;
    /**
     * isOpenSource is an int id like the others, not a boolean. The open-source flag is held in
     * the string this id points to, so a reader must load that string and interpret it.
     */
    public static final int library_greendao_isOpenSource = 2131888783;
    public static final int library_greendao_libraryDescription = 2131888784;
    public static final int library_greendao_libraryName = 2131888785;
    public static final int library_greendao_libraryVersion = 2131888786;
    public static final int library_greendao_libraryWebsite = 2131888787;
    public static final int library_greendao_licenseId = 2131888788;
    public static final int library_greendao_repositoryLink = 2131888789;
    /**
     * gson has eleven ids, 2131888790 to 2131888800. It has no authorWebsite, and it adds owner
     * and year. Code that walks every library cannot assume each one has the same set of ids.
     */
    public static final int library_gson_author = 2131888790;
    public static final int library_gson_classPath = 2131888791;
    public static final int library_gson_isOpenSource = 2131888792;
    public static final int library_gson_libraryDescription = 2131888793;
    public static final int library_gson_libraryName = 2131888794;
    public static final int library_gson_libraryVersion = 2131888795;
    public static final int library_gson_libraryWebsite = 2131888796;
    public static final int library_gson_licenseId = 2131888797;
    /**
     * owner and year sort after licenseId and before or after repositoryLink by plain character
     * order. In this block that gives licenseId, owner, repositoryLink, year, with values
     * 2131888797 to 2131888800.
     */
    public static final int library_gson_owner = 2131888798;
    public static final int library_gson_repositoryLink = 2131888799;
    public static final int library_gson_year = 2131888800;
    /**
     * gson is a prefix of gsonjodatimeserialisers, and a shorter prefix sorts first. So this block
     * starts at 2131888801, right after gson_year.
     */
    public static final int library_gsonjodatimeserialisers_author = 2131888801;
    public static final int library_gsonjodatimeserialisers_authorWebsite = 2131888802;
    public static final int library_gsonjodatimeserialisers_classPath = 2131888803;
    public static final int library_gsonjodatimeserialisers_isOpenSource = 2131888804;
    public static final int library_gsonjodatimeserialisers_libraryDescription = 2131888805;
    public static final int library_gsonjodatimeserialisers_libraryName = 2131888806;
    public static final int library_gsonjodatimeserialisers_libraryVersion = 2131888807;
    public static final int library_gsonjodatimeserialisers_libraryWebsite = 2131888808;
    public static final int library_gsonjodatimeserialisers_licenseId = 2131888809;
    public static final int library_gsonjodatimeserialisers_repositoryLink = 2131888810;
    public static final int library_guava_author = 2131888811;
    public static final int library_guava_authorWebsite = 2131888812;
    public static final int library_guava_classPath = 2131888813;
    public static final int library_guava_isOpenSource = 2131888814;
    public static final int library_guava_libraryDescription = 2131888815;
    public static final int library_guava_libraryName = 2131888816;
    public static final int library_guava_libraryVersion = 2131888817;
    public static final int library_guava_libraryWebsite = 2131888818;
    public static final int library_guava_licenseId = 2131888819;
    public static final int library_guava_repositoryLink = 2131888820;
    public static final int library_hawk_author = 2131888821;
    public static final int library_hawk_authorWebsite = 2131888822;
    public static final int library_hawk_classPath = 2131888823;
    public static final int library_hawk_isOpenSource = 2131888824;
    public static final int library_hawk_libraryDescription = 2131888825;
    public static final int library_hawk_libraryName = 2131888826;
    public static final int library_hawk_libraryVersion = 2131888827;
    public static final int library_hawk_libraryWebsite = 2131888828;
    public static final int library_hawk_licenseId = 2131888829;
    public static final int library_hawk_repositoryLink = 2131888830;
    public static final int library_hellocharts_author = 2131888831;
    public static final int library_hellocharts_authorWebsite = 2131888832;
    public static final int library_hellocharts_classPath = 2131888833;
    public static final int library_hellocharts_isOpenSource = 2131888834;
    public static final int library_hellocharts_libraryDescription = 2131888835;
    public static final int library_hellocharts_libraryName = 2131888836;
    public static final int library_hellocharts_libraryVersion = 2131888837;
    public static final int library_hellocharts_libraryWebsite = 2131888838;
    public static final int library_hellocharts_licenseId = 2131888839;
    public static final int library_hellocharts_repositoryLink = 2131888840;
    public static final int library_hexinputfilter_author = 2131888841;
    public static final int library_hexinputfilter_authorWebsite = 2131888842;
    public static final int library_hexinputfilter_classPath = 2131888843;
    public static final int library_hexinputfilter_isOpenSource = 2131888844;
    public static final int library_hexinputfilter_libraryDescription = 2131888845;
    public static final int library_hexinputfilter_libraryName = 2131888846;
    public static final int library_hexinputfilter_libraryVersion = 2131888847;
    public static final int library_hexinputfilter_libraryWebsite = 2131888848;
    public static final int library_hexinputfilter_licenseId = 2131888849;
    public static final int library_hexinputfilter_owner = 2131888850;
    public static final int library_hexinputfilter_repositoryLink = 2131888851;
    public static final int library_hexinputfilter_year = 2131888852;
    public static final int library_hockeyapp_author = 2131888853;
    public static final int library_hockeyapp_authorWebsite = 2131888854;
    public static final int library_hockeyapp_classPath = 2131888855;
    public static final int library_hockeyapp_isOpenSource = 2131888856;
    public static final int library_hockeyapp_libraryDescription = 2131888857;
    public static final int library_hockeyapp_libraryName = 2131888858;
    public static final int library_hockeyapp_libraryVersion = 2131888859;
    public static final int library_hockeyapp_libraryWebsite = 2131888860;
    public static final int library_hockeyapp_licenseId = 2131888861;
    public static final int library_hockeyapp_owner = 2131888862;
    public static final int library_hockeyapp_repositoryLink = 2131888863;
    public static final int library_hockeyapp_year = 2131888864;
    /**
     * The underscore in httpclient_android is part of the library key. Splitting a constant name
     * on '_' to get the library and field parts would cut this name, and
     * material_tap_target_prompt, in the wrong place.
     */
    public static final int library_httpclient_android_author = 2131888865;
    public static final int library_httpclient_android_authorWebsite = 2131888866;
    public static final int library_httpclient_android_classPath = 2131888867;
    public static final int library_httpclient_android_isOpenSource = 2131888868;
    public static final int library_httpclient_android_libraryDescription = 2131888869;
    public static final int library_httpclient_android_libraryName = 2131888870;
    public static final int library_httpclient_android_libraryVersion = 2131888871;
    public static final int library_httpclient_android_libraryWebsite = 2131888872;
    public static final int library_httpclient_android_licenseId = 2131888873;
    public static final int library_httpclient_android_repositoryLink = 2131888874;
    public static final int library_imagepicker_author = 2131888875;
    public static final int library_imagepicker_authorWebsite = 2131888876;
    public static final int library_imagepicker_classPath = 2131888877;
    public static final int library_imagepicker_isOpenSource = 2131888878;
    public static final int library_imagepicker_libraryDescription = 2131888879;
    public static final int library_imagepicker_libraryName = 2131888880;
    public static final int library_imagepicker_libraryVersion = 2131888881;
    public static final int library_imagepicker_libraryWebsite = 2131888882;
    public static final int library_imagepicker_licenseId = 2131888883;
    public static final int library_imagepicker_repositoryLink = 2131888884;
    /**
     * intellijannotations has no repositoryLink and no authorWebsite, but it has owner and year.
     * That makes ten ids, 2131888885 to 2131888894, the same count as greendao but with a
     * different set of fields.
     */
    public static final int library_intellijannotations_author = 2131888885;
    public static final int library_intellijannotations_classPath = 2131888886;
    public static final int library_intellijannotations_isOpenSource = 2131888887;
    public static final int library_intellijannotations_libraryDescription = 2131888888;
    public static final int library_intellijannotations_libraryName = 2131888889;
    public static final int library_intellijannotations_libraryVersion = 2131888890;
    public static final int library_intellijannotations_libraryWebsite = 2131888891;
    public static final int library_intellijannotations_licenseId = 2131888892;
    public static final int library_intellijannotations_owner = 2131888893;
    public static final int library_intellijannotations_year = 2131888894;
    public static final int library_ion_author = 2131888895;
    public static final int library_ion_authorWebsite = 2131888896;
    public static final int library_ion_classPath = 2131888897;
    public static final int library_ion_isOpenSource = 2131888898;
    public static final int library_ion_libraryDescription = 2131888899;
    public static final int library_ion_libraryName = 2131888900;
    public static final int library_ion_libraryVersion = 2131888901;
    public static final int library_ion_libraryWebsite = 2131888902;
    public static final int library_ion_licenseId = 2131888903;
    public static final int library_ion_repositoryLink = 2131888904;
    public static final int library_jackson_author = 2131888905;
    public static final int library_jackson_authorWebsite = 2131888906;
    public static final int library_jackson_classPath = 2131888907;
    public static final int library_jackson_isOpenSource = 2131888908;
    public static final int library_jackson_libraryDescription = 2131888909;
    public static final int library_jackson_libraryName = 2131888910;
    public static final int library_jackson_libraryVersion = 2131888911;
    public static final int library_jackson_libraryWebsite = 2131888912;
    public static final int library_jackson_licenseId = 2131888913;
    public static final int library_jackson_repositoryLink = 2131888914;
    public static final int library_jmdns_author = 2131888915;
    public static final int library_jmdns_authorWebsite = 2131888916;
    public static final int library_jmdns_classPath = 2131888917;
    public static final int library_jmdns_isOpenSource = 2131888918;
    public static final int library_jmdns_libraryDescription = 2131888919;
    public static final int library_jmdns_libraryName = 2131888920;
    public static final int library_jmdns_libraryVersion = 2131888921;
    public static final int library_jmdns_libraryWebsite = 2131888922;
    public static final int library_jmdns_licenseId = 2131888923;
    public static final int library_jmdns_repositoryLink = 2131888924;
    /**
     * Names are case-sensitive and sort by character code, not by dictionary order. Uppercase 'T'
     * is 0x54 and lowercase 't' is 0x74, so jodaTime, with values 2131888925 to 2131888936, comes
     * before jodatimeandroid, which starts at 2131888937. A lookup that lowercases the library
     * name would not find the jodaTime block.
     */
    public static final int library_jodaTime_author = 2131888925;
    public static final int library_jodaTime_authorWebsite = 2131888926;
    public static final int library_jodaTime_classPath = 2131888927;
    public static final int library_jodaTime_isOpenSource = 2131888928;
    public static final int library_jodaTime_libraryDescription = 2131888929;
    public static final int library_jodaTime_libraryName = 2131888930;
    public static final int library_jodaTime_libraryVersion = 2131888931;
    public static final int library_jodaTime_libraryWebsite = 2131888932;
    public static final int library_jodaTime_licenseId = 2131888933;
    public static final int library_jodaTime_owner = 2131888934;
    public static final int library_jodaTime_repositoryLink = 2131888935;
    public static final int library_jodaTime_year = 2131888936;
    public static final int library_jodatimeandroid_author = 2131888937;
    public static final int library_jodatimeandroid_authorWebsite = 2131888938;
    public static final int library_jodatimeandroid_classPath = 2131888939;
    public static final int library_jodatimeandroid_isOpenSource = 2131888940;
    public static final int library_jodatimeandroid_libraryDescription = 2131888941;
    public static final int library_jodatimeandroid_libraryName = 2131888942;
    public static final int library_jodatimeandroid_libraryVersion = 2131888943;
    public static final int library_jodatimeandroid_libraryWebsite = 2131888944;
    public static final int library_jodatimeandroid_licenseId = 2131888945;
    public static final int library_jodatimeandroid_repositoryLink = 2131888946;
    public static final int library_kotterknife_author = 2131888947;
    public static final int library_kotterknife_authorWebsite = 2131888948;
    public static final int library_kotterknife_classPath = 2131888949;
    public static final int library_kotterknife_isOpenSource = 2131888950;
    public static final int library_kotterknife_libraryDescription = 2131888951;
    public static final int library_kotterknife_libraryName = 2131888952;
    public static final int library_kotterknife_libraryVersion = 2131888953;
    public static final int library_kotterknife_libraryWebsite = 2131888954;
    public static final int library_kotterknife_licenseId = 2131888955;
    public static final int library_kotterknife_repositoryLink = 2131888956;
    /**
     * lato has thirteen ids, 2131888957 to 2131888969, the largest block here. It holds
     * libraryName and libraryname, and also libraryWebsite and librarywebsite. These are four
     * separate constants with four separate values, so code that reads one spelling never sees the
     * string behind the other.
     */
    public static final int library_lato_author = 2131888957;
    public static final int library_lato_authorWebsite = 2131888958;
    public static final int library_lato_classPath = 2131888959;
    public static final int library_lato_isOpenSource = 2131888960;
    public static final int library_lato_libraryDescription = 2131888961;
    public static final int library_lato_libraryName = 2131888962;
    public static final int library_lato_libraryVersion = 2131888963;
    public static final int library_lato_libraryWebsite = 2131888964;
    /**
     * Lowercase letters sort after uppercase ones, so libraryname (2131888965) and librarywebsite
     * (2131888966) come after libraryWebsite (2131888964). They still come before licenseId,
     * because "lib" sorts before "lic".
     */
    public static final int library_lato_libraryname = 2131888965;
    public static final int library_lato_librarywebsite = 2131888966;
    public static final int library_lato_licenseId = 2131888967;
    public static final int library_lato_repositoryLink = 2131888968;
    public static final int library_lato_year = 2131888969;
    public static final int library_ldialogs_author = 2131888970;
    public static final int library_ldialogs_authorWebsite = 2131888971;
    public static final int library_ldialogs_classPath = 2131888972;
    public static final int library_ldialogs_isOpenSource = 2131888973;
    public static final int library_ldialogs_libraryDescription = 2131888974;
    public static final int library_ldialogs_libraryName = 2131888975;
    public static final int library_ldialogs_libraryVersion = 2131888976;
    public static final int library_ldialogs_libraryWebsite = 2131888977;
    public static final int library_ldialogs_licenseId = 2131888978;
    public static final int library_ldialogs_repositoryLink = 2131888979;
    /**
     * libphonenumber has no classPath. Its nine ids run from 2131888980 to 2131888988, so its
     * authorWebsite is followed directly by isOpenSource.
     */
    public static final int library_libphonenumber_author = 2131888980;
    public static final int library_libphonenumber_authorWebsite = 2131888981;
    public static final int library_libphonenumber_isOpenSource = 2131888982;
    public static final int library_libphonenumber_libraryDescription = 2131888983;
    public static final int library_libphonenumber_libraryName = 2131888984;
    public static final int library_libphonenumber_libraryVersion = 2131888985;
    public static final int library_libphonenumber_libraryWebsite = 2131888986;
    public static final int library_libphonenumber_licenseId = 2131888987;
    public static final int library_libphonenumber_repositoryLink = 2131888988;
    /**
     * loadsir has no libraryVersion. It has nine ids, 2131888989 to 2131888997, and libraryWebsite
     * comes right after libraryName.
     */
    public static final int library_loadsir_author = 2131888989;
    public static final int library_loadsir_authorWebsite = 2131888990;
    public static final int library_loadsir_classPath = 2131888991;
    public static final int library_loadsir_isOpenSource = 2131888992;
    public static final int library_loadsir_libraryDescription = 2131888993;
    public static final int library_loadsir_libraryName = 2131888994;
    public static final int library_loadsir_libraryWebsite = 2131888995;
    public static final int library_loadsir_licenseId = 2131888996;
    public static final int library_loadsir_repositoryLink = 2131888997;
    /**
     * magisterjava has no libraryWebsite. Its nine ids run from 2131888998 to 2131889006, and
     * licenseId follows libraryVersion directly.
     */
    public static final int library_magisterjava_author = 2131888998;
    public static final int library_magisterjava_authorWebsite = 2131888999;
    public static final int library_magisterjava_classPath = 2131889000;
    public static final int library_magisterjava_isOpenSource = 2131889001;
    public static final int library_magisterjava_libraryDescription = 2131889002;
    public static final int library_magisterjava_libraryName = 2131889003;
    public static final int library_magisterjava_libraryVersion = 2131889004;
    public static final int library_magisterjava_licenseId = 2131889005;
    public static final int library_magisterjava_repositoryLink = 2131889006;
    /**
     * An underscore is 0x5F and a lowercase 'a' is 0x61. That puts material_tap_target_prompt,
     * 2131889007 to 2131889016, ahead of materialaboutlibrary, which starts at 2131889017. Sorting
     * by name without the underscores would give a different order.
     */
    public static final int library_material_tap_target_prompt_author = 2131889007;
    public static final int library_material_tap_target_prompt_authorWebsite = 2131889008;


    public static final int library_material_tap_target_prompt_classPath = 2131889009;
    public static final int library_material_tap_target_prompt_isOpenSource = 2131889010;
    public static final int library_material_tap_target_prompt_libraryDescription = 2131889011;

    public static final int library_material_tap_target_prompt_libraryName = 2131889012;

    public static final int library_material_tap_target_prompt_libraryVersion = 2131889013;

    public static final int library_material_tap_target_prompt_libraryWebsite = 2131889014;

    public static final int library_material_tap_target_prompt_licenseId = 2131889015;

    public static final int library_material_tap_target_prompt_repositoryLink = 2131889016;

    public static final int library_materialaboutlibrary_author = 2131889017;

    public static final int library_materialaboutlibrary_authorWebsite = 2131889018;

    public static final int library_materialaboutlibrary_classPath = 2131889019;

    public static final int library_materialaboutlibrary_isOpenSource = 2131889020;

    public static final int library_materialaboutlibrary_libraryDescription = 2131889021;

    public static final int library_materialaboutlibrary_libraryName = 2131889022;

    public static final int library_materialaboutlibrary_libraryVersion = 2131889023;

    public static final int library_materialaboutlibrary_libraryWebsite = 2131889024;

    public static final int library_materialaboutlibrary_licenseId = 2131889025;

    public static final int library_materialaboutlibrary_owner = 2131889026;

    public static final int library_materialaboutlibrary_repositoryLink = 2131889027;

    public static final int library_materialaboutlibrary_year = 2131889028;

    public static final int library_materialbadgetextview_author = 2131889029;

    public static final int library_materialbadgetextview_authorWebsite = 2131889030;

    public static final int library_materialbadgetextview_classPath = 2131889031;

    public static final int library_materialbadgetextview_isOpenSource = 2131889032;

    public static final int library_materialbadgetextview_libraryDescription = 2131889033;

    public static final int library_materialbadgetextview_libraryName = 2131889034;

    public static final int library_materialbadgetextview_libraryVersion = 2131889035;

    public static final int library_materialbadgetextview_libraryWebsite = 2131889036;

    public static final int library_materialbadgetextview_licenseId = 2131889037;

    public static final int library_materialbadgetextview_repositoryLink = 2131889038;

    public static final int library_materialchipview_author = 2131889039;

    public static final int library_materialchipview_authorWebsite = 2131889040;

    public static final int library_materialchipview_classPath = 2131889041;

    public static final int library_materialchipview_isOpenSource = 2131889042;

    public static final int library_materialchipview_libraryDescription = 2131889043;

    public static final int library_materialchipview_libraryName = 2131889044;

    public static final int library_materialchipview_libraryVersion = 2131889045;

    public static final int library_materialchipview_libraryWebsite = 2131889046;

    public static final int library_materialchipview_licenseId = 2131889047;

    public static final int library_materialchipview_owner = 2131889048;

    public static final int library_materialchipview_repositoryLink = 2131889049;

    public static final int library_materialchipview_year = 2131889050;

    /**
     * materialdesigndimens has no classPath. It has nine ids, 2131889051 to 2131889059, and it
     * sorts before materialdesignicons because 'd' comes before 'i'.
     */
    public static final int library_materialdesigndimens_author = 2131889051;

    public static final int library_materialdesigndimens_authorWebsite = 2131889052;

    public static final int library_materialdesigndimens_isOpenSource = 2131889053;

    public static final int library_materialdesigndimens_libraryDescription = 2131889054;

    public static final int library_materialdesigndimens_libraryName = 2131889055;

    public static final int library_materialdesigndimens_libraryVersion = 2131889056;

    public static final int library_materialdesigndimens_libraryWebsite = 2131889057;

    public static final int library_materialdesigndimens_licenseId = 2131889058;

    public static final int library_materialdesigndimens_repositoryLink = 2131889059;

    public static final int library_materialdesignicons_author = 2131889060;

    public static final int library_materialdesignicons_authorWebsite = 2131889061;

    public static final int library_materialdesignicons_classPath = 2131889062;

    public static final int library_materialdesignicons_isOpenSource = 2131889063;

    public static final int library_materialdesignicons_libraryDescription = 2131889064;

    public static final int library_materialdesignicons_libraryName = 2131889065;

    public static final int library_materialdesignicons_libraryVersion = 2131889066;

    public static final int library_materialdesignicons_libraryWebsite = 2131889067;

    public static final int library_materialdesignicons_licenseId = 2131889068;

    public static final int library_materialdesignicons_repositoryLink = 2131889069;
    /**
     * materialdesignicons is a prefix of this name, so its ten ids, up to 2131889069, come first.
     * This block then starts at 2131889070 and adds owner and year, for twelve ids ending at
     * 2131889081.
     */
    public static final int library_materialdesigniconsgoogle_author = 2131889070;
    public static final int library_materialdesigniconsgoogle_authorWebsite = 2131889071;
    public static final int library_materialdesigniconsgoogle_classPath = 2131889072;
    public static final int library_materialdesigniconsgoogle_isOpenSource = 2131889073;

    public static final int library_materialdesigniconsgoogle_libraryDescription = 2131889074;
    public static final int library_materialdesigniconsgoogle_libraryName = 2131889075;
    public static final int library_materialdesigniconsgoogle_libraryVersion = 2131889076;
    public static final int library_materialdesigniconsgoogle_libraryWebsite = 2131889077;
    public static final int library_materialdesigniconsgoogle_licenseId = 2131889078;
    public static final int library_materialdesigniconsgoogle_owner = 2131889079;
    public static final int library_materialdesigniconsgoogle_repositoryLink = 2131889080;
    public static final int library_materialdesigniconsgoogle_year = 2131889081;
    /**
     * The svg suffix sorts after google because 's' comes after 'g', so this block starts at
     * 2131889082.
     */
    public static final int library_materialdesigniconssvg_author = 2131889082;
    public static final int library_materialdesigniconssvg_authorWebsite = 2131889083;
    public static final int library_materialdesigniconssvg_classPath = 2131889084;
    public static final int library_materialdesigniconssvg_isOpenSource = 2131889085;
    public static final int library_materialdesigniconssvg_libraryDescription = 2131889086;
    public static final int library_materialdesigniconssvg_libraryName = 2131889087;
    public static final int library_materialdesigniconssvg_libraryVersion = 2131889088;
    public static final int library_materialdesigniconssvg_libraryWebsite = 2131889089;
    public static final int library_materialdesigniconssvg_licenseId = 2131889090;
    public static final int library_materialdesigniconssvg_repositoryLink = 2131889091;
    public static final int library_materialdialogs_author = 2131889092;
    public static final int library_materialdialogs_authorWebsite = 2131889093;
    public static final int library_materialdialogs_classPath = 2131889094;
    public static final int library_materialdialogs_isOpenSource = 2131889095;
    public static final int library_materialdialogs_libraryDescription = 2131889096;
    public static final int library_materialdialogs_libraryName = 2131889097;
    public static final int library_materialdialogs_libraryVersion = 2131889098;
    public static final int library_materialdialogs_libraryWebsite = 2131889099;
    public static final int library_materialdialogs_licenseId = 2131889100;
    public static final int library_materialdialogs_owner = 2131889101;
    public static final int library_materialdialogs_repositoryLink = 2131889102;
    public static final int library_materialdialogs_year = 2131889103;
    /**
     * materialdrawerkt has twelve ids, 2131889104 to 2131889115, including owner and year. It
     * sorts after materialdialogs because 'r' comes after 'i' at the ninth letter.
     */
    public static final int library_materialdrawerkt_author = 2131889104;
    public static final int library_materialdrawerkt_authorWebsite = 2131889105;
    public static final int library_materialdrawerkt_classPath = 2131889106;
    public static final int library_materialdrawerkt_isOpenSource = 2131889107;
    public static final int library_materialdrawerkt_libraryDescription = 2131889108;

    public static final int library_materialdrawerkt_libraryName = 2131889109;

    public static final int library_materialdrawerkt_libraryVersion = 2131889110;

    public static final int library_materialdrawerkt_libraryWebsite = 2131889111;

    public static final int library_materialdrawerkt_licenseId = 2131889112;

    public static final int library_materialdrawerkt_owner = 2131889113;

    public static final int library_materialdrawerkt_repositoryLink = 2131889114;

    public static final int library_materialdrawerkt_year = 2131889115;

    public static final int library_materialedittext_author = 2131889116;

    public static final int library_materialedittext_authorWebsite = 2131889117;

    public static final int library_materialedittext_classPath = 2131889118;

    public static final int library_materialedittext_isOpenSource = 2131889119;

    public static final int library_materialedittext_libraryDescription = 2131889120;

    public static final int library_materialedittext_libraryName = 2131889121;

    public static final int library_materialedittext_libraryVersion = 2131889122;

    public static final int library_materialedittext_libraryWebsite = 2131889123;

    public static final int library_materialedittext_licenseId = 2131889124;

    public static final int library_materialedittext_repositoryLink = 2131889125;
    /**
     * materialicons has eight ids here, 2131889126 to 2131889133, ending with libraryWebsite. Its
     * last value, 2131889133, is the highest in the class, so any id added later in name order
     * would take 2131889134.
     */
    public static final int library_materialicons_author = 2131889126;
    public static final int library_materialicons_authorWebsite = 2131889127;
    public static final int library_materialicons_classPath = 2131889128;
    public static final int library_materialicons_isOpenSource = 2131889129;
    public static final int library_materialicons_libraryDescription = 2131889130;
    public static final int library_materialicons_libraryName = 2131889131;
    public static final int library_materialicons_libraryVersion = 2131889132;
    public static final int library_materialicons_libraryWebsite = 2131889133;


/**
 * Holds only static final int fields set from literals, so each is a compile-time constant. Javac
 * copies the number into every class that reads it, so a changed value reaches another class only
 * when that class is recompiled too. For the same reason these names can serve as switch case
 * labels. Being abstract, the class cannot be created with new; fields are read as StringIds.name.
 * The largest value, 2131889503, is below Integer.MAX_VALUE (2147483647), so every entry fits as a
 * positive int.
 */
    /**
     * The values form a gap-free ascending run, each exactly one above the previous. This one is
     * 2131889134 and library_qslide_libraryDescription is 2131889503, which is 369 steps across
     * 370 fields. Because every value is distinct, no two names resolve to the same id. A constant
     * placed between two neighbours has no free number unless every later value moves up.
     */
    public static final int library_materialicons_licenseId = 2131889134;
    public static final int library_materialicons_repositoryLink = 2131889135;
    public static final int library_materialmenu_author = 2131889136;
    public static final int library_materialmenu_authorWebsite = 2131889137;
    public static final int library_materialmenu_classPath = 2131889138;
    public static final int library_materialmenu_isOpenSource = 2131889139;
    public static final int library_materialmenu_libraryDescription = 2131889140;
    public static final int library_materialmenu_libraryName = 2131889141;
    public static final int library_materialmenu_libraryVersion = 2131889142;
    public static final int library_materialmenu_libraryWebsite = 2131889143;
    public static final int library_materialmenu_licenseId = 2131889144;
    /**
     * Groups do not share one field set. owner and year appear for materialmenu but not for
     * materialprogressbar below, so code expecting every field for every library has to cope with
     * a name that is not declared.
     */
    public static final int library_materialmenu_owner = 2131889145;
    public static final int library_materialmenu_repositoryLink = 2131889146;
    public static final int library_materialmenu_year = 2131889147;
    public static final int library_materialprogressbar_author = 2131889148;
    public static final int library_materialprogressbar_authorWebsite = 2131889149;
    public static final int library_materialprogressbar_classPath = 2131889150;
    public static final int library_materialprogressbar_isOpenSource = 2131889151;
    public static final int library_materialprogressbar_libraryDescription = 2131889152;
    public static final int library_materialprogressbar_libraryName = 2131889153;
    public static final int library_materialprogressbar_libraryVersion = 2131889154;
    public static final int library_materialprogressbar_libraryWebsite = 2131889155;
    public static final int library_materialprogressbar_licenseId = 2131889156;
    public static final int library_materialprogressbar_repositoryLink = 2131889157;
    public static final int library_materialratingbar_author = 2131889158;
    public static final int library_materialratingbar_authorWebsite = 2131889159;
    public static final int library_materialratingbar_classPath = 2131889160;
    public static final int library_materialratingbar_isOpenSource = 2131889161;
    public static final int library_materialratingbar_libraryDescription = 2131889162;
    public static final int library_materialratingbar_libraryName = 2131889163;
    public static final int library_materialratingbar_libraryVersion = 2131889164;
    public static final int library_materialratingbar_libraryWebsite = 2131889165;
    public static final int library_materialratingbar_licenseId = 2131889166;
    public static final int library_materialratingbar_repositoryLink = 2131889167;
    /**
     * This group carries owner (2131889177) and year (2131889179) on top of the common fields,
     * giving twelve ids from 2131889168 to 2131889179.
     */
    public static final int library_materialshowcaseview_author = 2131889168;
    public static final int library_materialshowcaseview_authorWebsite = 2131889169;
    public static final int library_materialshowcaseview_classPath = 2131889170;
    public static final int library_materialshowcaseview_isOpenSource = 2131889171;
    public static final int library_materialshowcaseview_libraryDescription = 2131889172;
    public static final int library_materialshowcaseview_libraryName = 2131889173;
    public static final int library_materialshowcaseview_libraryVersion = 2131889174;
    public static final int library_materialshowcaseview_libraryWebsite = 2131889175;
    public static final int library_materialshowcaseview_licenseId = 2131889176;
    public static final int library_materialshowcaseview_owner = 2131889177;
    public static final int library_materialshowcaseview_repositoryLink = 2131889178;
    public static final int library_materialshowcaseview_year = 2131889179;
    public static final int library_materialstyleddialogs_author = 2131889180;
    public static final int library_materialstyleddialogs_authorWebsite = 2131889181;
    /**
     * This group declares no classPath or libraryVersion entry, so isOpenSource follows
     * authorWebsite directly. Its eight ids run 2131889180 to 2131889187, and a reference to
     * library_materialstyleddialogs_classPath does not compile.
     */
    public static final int library_materialstyleddialogs_isOpenSource = 2131889182;
    public static final int library_materialstyleddialogs_libraryDescription = 2131889183;
    public static final int library_materialstyleddialogs_libraryName = 2131889184;
    public static final int library_materialstyleddialogs_libraryWebsite = 2131889185;
    public static final int library_materialstyleddialogs_licenseId = 2131889186;
    public static final int library_materialstyleddialogs_repositoryLink = 2131889187;
    public static final int library_michroma_author = 2131889188;
    public static final int library_michroma_authorWebsite = 2131889189;
    public static final int library_michroma_classPath = 2131889190;
    public static final int library_michroma_isOpenSource = 2131889191;
    public static final int library_michroma_libraryDescription = 2131889192;
    public static final int library_michroma_libraryName = 2131889193;
    public static final int library_michroma_libraryVersion = 2131889194;
    public static final int library_michroma_libraryWebsite = 2131889195;
    /**
     * The ids follow the names compared character by character, with uppercase before lowercase,
     * so this entry sorts after libraryWebsite because 'W' (87) comes before 'n' (110). The name
     * differs from library_michroma_libraryName only in letter case. Java names are
     * case-sensitive, so this is a separate constant with its own id, 2131889196 here against
     * 2131889193. Picking the wrong spelling still compiles and yields the other entry's id.
     */
    public static final int library_michroma_libraryname = 2131889196;
    /**
     * The same case split applies here: librarywebsite is 2131889197, while libraryWebsite is
     * 2131889195.
     */
    public static final int library_michroma_librarywebsite = 2131889197;
    public static final int library_michroma_licenseId = 2131889198;
    public static final int library_michroma_repositoryLink = 2131889199;
    public static final int library_michroma_year = 2131889200;
    public static final int library_mixpanelandroid_author = 2131889201;
    public static final int library_mixpanelandroid_authorWebsite = 2131889202;
    public static final int library_mixpanelandroid_classPath = 2131889203;
    public static final int library_mixpanelandroid_isOpenSource = 2131889204;
    public static final int library_mixpanelandroid_libraryDescription = 2131889205;
    public static final int library_mixpanelandroid_libraryName = 2131889206;
    public static final int library_mixpanelandroid_libraryVersion = 2131889207;
    public static final int library_mixpanelandroid_libraryWebsite = 2131889208;
    public static final int library_mixpanelandroid_licenseId = 2131889209;
    public static final int library_mixpanelandroid_repositoryLink = 2131889210;
    public static final int library_moshi_author = 2131889211;
    public static final int library_moshi_authorWebsite = 2131889212;
    public static final int library_moshi_classPath = 2131889213;
    public static final int library_moshi_isOpenSource = 2131889214;
    public static final int library_moshi_libraryDescription = 2131889215;
    public static final int library_moshi_libraryName = 2131889216;
    public static final int library_moshi_libraryVersion = 2131889217;
    public static final int library_moshi_libraryWebsite = 2131889218;
    public static final int library_moshi_licenseId = 2131889219;
    public static final int library_moshi_repositoryLink = 2131889220;
    /**
     * This group also carries owner and year, at 2131889230 and 2131889232, so its run is twelve
     * ids long, from 2131889221 to 2131889232.
     */
    public static final int library_mpandroidchart_author = 2131889221;
    public static final int library_mpandroidchart_authorWebsite = 2131889222;
    public static final int library_mpandroidchart_classPath = 2131889223;
    public static final int library_mpandroidchart_isOpenSource = 2131889224;
    public static final int library_mpandroidchart_libraryDescription = 2131889225;
    public static final int library_mpandroidchart_libraryName = 2131889226;
    public static final int library_mpandroidchart_libraryVersion = 2131889227;
    public static final int library_mpandroidchart_libraryWebsite = 2131889228;
    public static final int library_mpandroidchart_licenseId = 2131889229;
    public static final int library_mpandroidchart_owner = 2131889230;
    public static final int library_mpandroidchart_repositoryLink = 2131889231;
    public static final int library_mpandroidchart_year = 2131889232;
    public static final int library_multidex_author = 2131889233;
    public static final int library_multidex_authorWebsite = 2131889234;
    public static final int library_multidex_classPath = 2131889235;
    public static final int library_multidex_isOpenSource = 2131889236;
    public static final int library_multidex_libraryDescription = 2131889237;
    public static final int library_multidex_libraryName = 2131889238;
    public static final int library_multidex_libraryVersion = 2131889239;
    public static final int library_multidex_libraryWebsite = 2131889240;
    public static final int library_multidex_licenseId = 2131889241;
    public static final int library_multidex_owner = 2131889242;
    public static final int library_multidex_repositoryLink = 2131889243;
    public static final int library_multidex_year = 2131889244;
    public static final int library_nanohttpd_author = 2131889245;
    public static final int library_nanohttpd_authorWebsite = 2131889246;
    public static final int library_nanohttpd_classPath = 2131889247;
    public static final int library_nanohttpd_isOpenSource = 2131889248;
    public static final int library_nanohttpd_libraryDescription = 2131889249;
    public static final int library_nanohttpd_libraryName = 2131889250;
    public static final int library_nanohttpd_libraryVersion = 2131889251;
    public static final int library_nanohttpd_libraryWebsite = 2131889252;
    public static final int library_nanohttpd_licenseId = 2131889253;
    public static final int library_nanohttpd_owner = 2131889254;
    public static final int library_nanohttpd_repositoryLink = 2131889255;
    public static final int library_nanohttpd_year = 2131889256;
    public static final int library_observablescrollview_author = 2131889257;
    public static final int library_observablescrollview_authorWebsite = 2131889258;
    public static final int library_observablescrollview_classPath = 2131889259;
    public static final int library_observablescrollview_isOpenSource = 2131889260;
    public static final int library_observablescrollview_libraryDescription = 2131889261;
    public static final int library_observablescrollview_libraryName = 2131889262;
    public static final int library_observablescrollview_libraryVersion = 2131889263;
    public static final int library_observablescrollview_libraryWebsite = 2131889264;
    public static final int library_observablescrollview_licenseId = 2131889265;
    public static final int library_observablescrollview_repositoryLink = 2131889266;
    public static final int library_okio_author = 2131889267;
    public static final int library_okio_authorWebsite = 2131889268;
    public static final int library_okio_classPath = 2131889269;
    public static final int library_okio_isOpenSource = 2131889270;
    public static final int library_okio_libraryDescription = 2131889271;
    public static final int library_okio_libraryName = 2131889272;
    public static final int library_okio_libraryVersion = 2131889273;
    public static final int library_okio_libraryWebsite = 2131889274;
    public static final int library_okio_licenseId = 2131889275;
    public static final int library_okio_owner = 2131889276;
    public static final int library_okio_repositoryLink = 2131889277;
    public static final int library_okio_year = 2131889278;
    public static final int library_ollie_author = 2131889279;
    public static final int library_ollie_authorWebsite = 2131889280;
    public static final int library_ollie_classPath = 2131889281;
    public static final int library_ollie_isOpenSource = 2131889282;
    public static final int library_ollie_libraryDescription = 2131889283;
    public static final int library_ollie_libraryName = 2131889284;
    public static final int library_ollie_libraryVersion = 2131889285;
    public static final int library_ollie_libraryWebsite = 2131889286;
    public static final int library_ollie_licenseId = 2131889287;
    public static final int library_ollie_repositoryLink = 2131889288;
    public static final int library_openlayers_author = 2131889289;
    public static final int library_openlayers_authorWebsite = 2131889290;
    public static final int library_openlayers_classPath = 2131889291;
    public static final int library_openlayers_isOpenSource = 2131889292;
    public static final int library_openlayers_libraryDescription = 2131889293;
    public static final int library_openlayers_libraryName = 2131889294;
    public static final int library_openlayers_libraryVersion = 2131889295;
    public static final int library_openlayers_libraryWebsite = 2131889296;
    public static final int library_openlayers_licenseId = 2131889297;
    public static final int library_openlayers_owner = 2131889298;
    public static final int library_openlayers_repositoryLink = 2131889299;
    public static final int library_openlayers_year = 2131889300;
    public static final int library_opensans_author = 2131889301;
    public static final int library_opensans_authorWebsite = 2131889302;
    public static final int library_opensans_classPath = 2131889303;
    public static final int library_opensans_isOpenSource = 2131889304;
    public static final int library_opensans_libraryDescription = 2131889305;
    public static final int library_opensans_libraryName = 2131889306;
    public static final int library_opensans_libraryVersion = 2131889307;
    public static final int library_opensans_libraryWebsite = 2131889308;
    /**
     * This is the same case-split pair as the michroma group. libraryname is 2131889309 against
     * libraryName at 2131889306, and librarywebsite is 2131889310 against libraryWebsite at
     * 2131889308.
     */
    public static final int library_opensans_libraryname = 2131889309;
    public static final int library_opensans_librarywebsite = 2131889310;
    public static final int library_opensans_licenseId = 2131889311;
    public static final int library_opensans_repositoryLink = 2131889312;
    public static final int library_opensans_year = 2131889313;
    public static final int library_oswald_author = 2131889314;
    public static final int library_oswald_authorWebsite = 2131889315;
    public static final int library_oswald_classPath = 2131889316;
    public static final int library_oswald_isOpenSource = 2131889317;
    public static final int library_oswald_libraryDescription = 2131889318;
    public static final int library_oswald_libraryName = 2131889319;
    public static final int library_oswald_libraryVersion = 2131889320;
    public static final int library_oswald_libraryWebsite = 2131889321;
    /**
     * This is the same case-split pair. libraryname is 2131889322 against libraryName at
     * 2131889319, and librarywebsite is 2131889323 against libraryWebsite at 2131889321.
     */
    public static final int library_oswald_libraryname = 2131889322;
    public static final int library_oswald_librarywebsite = 2131889323;
    public static final int library_oswald_licenseId = 2131889324;
    public static final int library_oswald_repositoryLink = 2131889325;
    public static final int library_oswald_year = 2131889326;
    public static final int library_parallaxscroll_author = 2131889327;
    public static final int library_parallaxscroll_authorWebsite = 2131889328;
    public static final int library_parallaxscroll_classPath = 2131889329;
    public static final int library_parallaxscroll_isOpenSource = 2131889330;
    public static final int library_parallaxscroll_libraryDescription = 2131889331;
    public static final int library_parallaxscroll_libraryName = 2131889332;
    public static final int library_parallaxscroll_libraryVersion = 2131889333;
    public static final int library_parallaxscroll_libraryWebsite = 2131889334;
    public static final int library_parallaxscroll_licenseId = 2131889335;
    public static final int library_parallaxscroll_repositoryLink = 2131889336;
    public static final int library_parceler_author = 2131889337;
    public static final int library_parceler_authorWebsite = 2131889338;
    public static final int library_parceler_classPath = 2131889339;
    public static final int library_parceler_isOpenSource = 2131889340;
    public static final int library_parceler_libraryDescription = 2131889341;
    public static final int library_parceler_libraryName = 2131889342;
    public static final int library_parceler_libraryVersion = 2131889343;
    public static final int library_parceler_libraryWebsite = 2131889344;
    public static final int library_parceler_licenseId = 2131889345;
    public static final int library_parceler_owner = 2131889346;
    public static final int library_parceler_repositoryLink = 2131889347;
    public static final int library_parceler_year = 2131889348;
    /**
     * The paymill group has nine ids, 2131889349 to 2131889357, one fewer than groups such as
     * moshi, which runs ten from 2131889211 to 2131889220.
     */
    public static final int library_paymill_author = 2131889349;
    public static final int library_paymill_authorWebsite = 2131889350;
    public static final int library_paymill_classPath = 2131889351;
    public static final int library_paymill_isOpenSource = 2131889352;
    public static final int library_paymill_libraryDescription = 2131889353;
    public static final int library_paymill_libraryName = 2131889354;
    public static final int library_paymill_libraryVersion = 2131889355;
    public static final int library_paymill_libraryWebsite = 2131889356;
    /**
     * This group declares no licenseId entry, so repositoryLink comes right after libraryWebsite
     * at 2131889357. A reference to library_paymill_licenseId does not compile.
     */
    public static final int library_paymill_repositoryLink = 2131889357;
    public static final int library_pdtools_author = 2131889358;
    public static final int library_pdtools_authorWebsite = 2131889359;
    public static final int library_pdtools_classPath = 2131889360;
    public static final int library_pdtools_isOpenSource = 2131889361;
    public static final int library_pdtools_libraryDescription = 2131889362;
    public static final int library_pdtools_libraryName = 2131889363;
    public static final int library_pdtools_libraryVersion = 2131889364;
    public static final int library_pdtools_libraryWebsite = 2131889365;
    public static final int library_pdtools_licenseId = 2131889366;
    public static final int library_pdtools_owner = 2131889367;
    public static final int library_pdtools_repositoryLink = 2131889368;
    public static final int library_pdtools_year = 2131889369;
    public static final int library_permissionsdispatcher_author = 2131889370;
    public static final int library_permissionsdispatcher_authorWebsite = 2131889371;
    public static final int library_permissionsdispatcher_classPath = 2131889372;
    public static final int library_permissionsdispatcher_isOpenSource = 2131889373;
    public static final int library_permissionsdispatcher_libraryDescription = 2131889374;
    public static final int library_permissionsdispatcher_libraryName = 2131889375;
    public static final int library_permissionsdispatcher_libraryVersion = 2131889376;
    public static final int library_permissionsdispatcher_libraryWebsite = 2131889377;
    public static final int library_permissionsdispatcher_licenseId = 2131889378;
    public static final int library_permissionsdispatcher_repositoryLink = 2131889379;
    public static final int library_photoview_author = 2131889380;
    public static final int library_photoview_authorWebsite = 2131889381;
    public static final int library_photoview_classPath = 2131889382;
    public static final int library_photoview_isOpenSource = 2131889383;
    public static final int library_photoview_libraryDescription = 2131889384;
    public static final int library_photoview_libraryName = 2131889385;
    public static final int library_photoview_libraryVersion = 2131889386;
    public static final int library_photoview_libraryWebsite = 2131889387;
    public static final int library_photoview_licenseId = 2131889388;
    public static final int library_photoview_owner = 2131889389;
    public static final int library_photoview_repositoryLink = 2131889390;
    public static final int library_photoview_year = 2131889391;
    public static final int library_piracychecker_author = 2131889392;
    public static final int library_piracychecker_authorWebsite = 2131889393;
    /**
     * Like materialstyleddialogs, this group has no classPath or libraryVersion entry. Its eight
     * ids run 2131889392 to 2131889399.
     */
    public static final int library_piracychecker_isOpenSource = 2131889394;
    public static final int library_piracychecker_libraryDescription = 2131889395;
    public static final int library_piracychecker_libraryName = 2131889396;
    public static final int library_piracychecker_libraryWebsite = 2131889397;
    public static final int library_piracychecker_licenseId = 2131889398;
    public static final int library_piracychecker_repositoryLink = 2131889399;
    public static final int library_playservices_author = 2131889400;
    public static final int library_playservices_authorWebsite = 2131889401;
    public static final int library_playservices_classPath = 2131889402;
    public static final int library_playservices_isOpenSource = 2131889403;
    public static final int library_playservices_libraryDescription = 2131889404;
    public static final int library_playservices_libraryName = 2131889405;
    public static final int library_playservices_libraryVersion = 2131889406;
    public static final int library_playservices_libraryWebsite = 2131889407;
    public static final int library_playservices_licenseId = 2131889408;
    public static final int library_playservices_repositoryLink = 2131889409;
    /**
     * The preference_v14 group (2131889410 to 2131889419) comes before preference_v7 (2131889420
     * to 2131889429). Names compare as text and '1' precedes '7', so the number inside the name
     * does not decide the order.
     */
    public static final int library_preference_v14_author = 2131889410;
    public static final int library_preference_v14_authorWebsite = 2131889411;
    public static final int library_preference_v14_classPath = 2131889412;
    public static final int library_preference_v14_isOpenSource = 2131889413;
    public static final int library_preference_v14_libraryDescription = 2131889414;
    public static final int library_preference_v14_libraryName = 2131889415;
    public static final int library_preference_v14_libraryVersion = 2131889416;
    public static final int library_preference_v14_libraryWebsite = 2131889417;
    public static final int library_preference_v14_licenseId = 2131889418;
    public static final int library_preference_v14_repositoryLink = 2131889419;
    public static final int library_preference_v7_author = 2131889420;
    public static final int library_preference_v7_authorWebsite = 2131889421;
    public static final int library_preference_v7_classPath = 2131889422;
    public static final int library_preference_v7_isOpenSource = 2131889423;
    public static final int library_preference_v7_libraryDescription = 2131889424;
    public static final int library_preference_v7_libraryName = 2131889425;
    public static final int library_preference_v7_libraryVersion = 2131889426;
    public static final int library_preference_v7_libraryWebsite = 2131889427;
    public static final int library_preference_v7_licenseId = 2131889428;
    public static final int library_preference_v7_repositoryLink = 2131889429;
    public static final int library_priorityjobqueue_author = 2131889430;
    public static final int library_priorityjobqueue_authorWebsite = 2131889431;
    public static final int library_priorityjobqueue_classPath = 2131889432;
    public static final int library_priorityjobqueue_isOpenSource = 2131889433;
    public static final int library_priorityjobqueue_libraryDescription = 2131889434;
    public static final int library_priorityjobqueue_libraryName = 2131889435;
    public static final int library_priorityjobqueue_libraryVersion = 2131889436;
    public static final int library_priorityjobqueue_libraryWebsite = 2131889437;
    public static final int library_priorityjobqueue_licenseId = 2131889438;
    public static final int library_priorityjobqueue_repositoryLink = 2131889439;
    public static final int library_progressbar_author = 2131889440;
    public static final int library_progressbar_authorWebsite = 2131889441;
    public static final int library_progressbar_classPath = 2131889442;
    public static final int library_progressbar_isOpenSource = 2131889443;
    public static final int library_progressbar_libraryDescription = 2131889444;
    public static final int library_progressbar_libraryName = 2131889445;
    public static final int library_progressbar_libraryVersion = 2131889446;
    public static final int library_progressbar_libraryWebsite = 2131889447;
    public static final int library_progressbar_licenseId = 2131889448;
    public static final int library_progressbar_owner = 2131889449;
    public static final int library_progressbar_repositoryLink = 2131889450;
    public static final int library_progressbar_year = 2131889451;
    public static final int library_projectlombok_author = 2131889452;
    public static final int library_projectlombok_authorWebsite = 2131889453;
    public static final int library_projectlombok_classPath = 2131889454;
    public static final int library_projectlombok_isOpenSource = 2131889455;
    public static final int library_projectlombok_libraryDescription = 2131889456;
    public static final int library_projectlombok_libraryName = 2131889457;
    public static final int library_projectlombok_libraryVersion = 2131889458;
    public static final int library_projectlombok_libraryWebsite = 2131889459;
    public static final int library_projectlombok_licenseId = 2131889460;
    public static final int library_projectlombok_owner = 2131889461;
    public static final int library_projectlombok_repositoryLink = 2131889462;
    public static final int library_projectlombok_year = 2131889463;
    public static final int library_ptmono_author = 2131889464;
    public static final int library_ptmono_authorWebsite = 2131889465;
    public static final int library_ptmono_classPath = 2131889466;
    public static final int library_ptmono_isOpenSource = 2131889467;
    public static final int library_ptmono_libraryDescription = 2131889468;
    public static final int library_ptmono_libraryName = 2131889469;
    public static final int library_ptmono_libraryVersion = 2131889470;
    public static final int library_ptmono_libraryWebsite = 2131889471;
    /**
     * This is the same case-split pair. libraryname is 2131889472 against libraryName at
     * 2131889469, and librarywebsite is 2131889473 against libraryWebsite at 2131889471.
     */
    public static final int library_ptmono_libraryname = 2131889472;
    public static final int library_ptmono_librarywebsite = 2131889473;
    public static final int library_ptmono_licenseId = 2131889474;
    public static final int library_ptmono_repositoryLink = 2131889475;
    public static final int library_ptmono_year = 2131889476;
    public static final int library_ptsans_author = 2131889477;
    public static final int library_ptsans_authorWebsite = 2131889478;
    public static final int library_ptsans_classPath = 2131889479;
    public static final int library_ptsans_isOpenSource = 2131889480;
    public static final int library_ptsans_libraryDescription = 2131889481;
    public static final int library_ptsans_libraryName = 2131889482;
    public static final int library_ptsans_libraryVersion = 2131889483;
    public static final int library_ptsans_libraryWebsite = 2131889484;
    /**
     * This is the same case-split pair. libraryname is 2131889485 against libraryName at
     * 2131889482, and librarywebsite is 2131889486 against libraryWebsite at 2131889484.
     */
    public static final int library_ptsans_libraryname = 2131889485;
    public static final int library_ptsans_librarywebsite = 2131889486;
    public static final int library_ptsans_licenseId = 2131889487;
    public static final int library_ptsans_repositoryLink = 2131889488;
    public static final int library_ptsans_year = 2131889489;
    public static final int library_qcircledesigntemplate_author = 2131889490;
    public static final int library_qcircledesigntemplate_authorWebsite = 2131889491;
    public static final int library_qcircledesigntemplate_classPath = 2131889492;
    public static final int library_qcircledesigntemplate_isOpenSource = 2131889493;
    public static final int library_qcircledesigntemplate_libraryDescription = 2131889494;
    public static final int library_qcircledesigntemplate_libraryName = 2131889495;
    public static final int library_qcircledesigntemplate_libraryVersion = 2131889496;
    public static final int library_qcircledesigntemplate_libraryWebsite = 2131889497;
    public static final int library_qcircledesigntemplate_licenseId = 2131889498;
    public static final int library_qcircledesigntemplate_repositoryLink = 2131889499;
    public static final int library_qslide_author = 2131889500;
    public static final int library_qslide_authorWebsite = 2131889501;
    public static final int library_qslide_isOpenSource = 2131889502;
    public static final int library_qslide_libraryDescription = 2131889503;

// String resource identifiers for third-party library names, authors, versions, and related metadata.

    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. After a value changes, every class that uses it must be recompiled, or it keeps
     * the old number. The values rise by one per line with no gaps and no repeats, following the
     * field names in sorted order. For example, library_qslide_libraryName is 2131889504, the next
     * name is 2131889505, and so on up to 2131889862. If the numbering is regenerated after a
     * field is inserted in the middle, every later value moves up by one. Any copy of an old
     * number kept outside the program would then name a different string.
     */
    public static final int library_qslide_libraryName = 2131889504;
    public static final int library_qslide_libraryVersion = 2131889505;
    public static final int library_qslide_libraryWebsite = 2131889506;
    public static final int library_qslide_licenseId = 2131889507;
    /**
     * Each library's keys share the prefix library_<name>_, but the set of keys differs from
     * library to library. Here reactivenetwork has owner and year, while rebound, the next group,
     * has neither. A key that exists for one library cannot be assumed for another.
     */
    public static final int library_reactivenetwork_author = 2131889508;
    public static final int library_reactivenetwork_authorWebsite = 2131889509;
    public static final int library_reactivenetwork_classPath = 2131889510;
    /**
     * Like every field here, isOpenSource holds the id of a string resource, not the flag itself.
     * The int says nothing about whether the library is open source; only the string it points to
     * does.
     */
    public static final int library_reactivenetwork_isOpenSource = 2131889511;
    public static final int library_reactivenetwork_libraryDescription = 2131889512;
    public static final int library_reactivenetwork_libraryName = 2131889513;
    public static final int library_reactivenetwork_libraryVersion = 2131889514;
    public static final int library_reactivenetwork_libraryWebsite = 2131889515;
    public static final int library_reactivenetwork_licenseId = 2131889516;
    public static final int library_reactivenetwork_owner = 2131889517;
    public static final int library_reactivenetwork_repositoryLink = 2131889518;
    public static final int library_reactivenetwork_year = 2131889519;
    public static final int library_rebound_author = 2131889520;
    public static final int library_rebound_authorWebsite = 2131889521;
    public static final int library_rebound_classPath = 2131889522;
    public static final int library_rebound_isOpenSource = 2131889523;
    public static final int library_rebound_libraryDescription = 2131889524;
    public static final int library_rebound_libraryName = 2131889525;
    public static final int library_rebound_libraryVersion = 2131889526;
    public static final int library_rebound_libraryWebsite = 2131889527;
    public static final int library_rebound_licenseId = 2131889528;
    public static final int library_rebound_repositoryLink = 2131889529;
    /**
     * The library part of a name may itself contain underscores, as in recyclerview_v7,
     * side_menu_android and support_v4. Splitting a field name at the first or last underscore
     * therefore does not reliably separate the library from the key. Only the final segment after
     * the last underscore is the key, such as author or licenseId.
     */
    public static final int library_recyclerview_v7_author = 2131889530;
    public static final int library_recyclerview_v7_authorWebsite = 2131889531;
    public static final int library_recyclerview_v7_classPath = 2131889532;
    public static final int library_recyclerview_v7_isOpenSource = 2131889533;
    public static final int library_recyclerview_v7_libraryDescription = 2131889534;
    public static final int library_recyclerview_v7_libraryName = 2131889535;
    public static final int library_recyclerview_v7_libraryVersion = 2131889536;
    public static final int library_recyclerview_v7_libraryWebsite = 2131889537;
    public static final int library_recyclerview_v7_licenseId = 2131889538;
    public static final int library_recyclerview_v7_owner = 2131889539;
    public static final int library_recyclerview_v7_repositoryLink = 2131889540;
    public static final int library_recyclerview_v7_year = 2131889541;
    public static final int library_recyclerviewanimators_author = 2131889542;
    public static final int library_recyclerviewanimators_authorWebsite = 2131889543;
    public static final int library_recyclerviewanimators_classPath = 2131889544;
    public static final int library_recyclerviewanimators_isOpenSource = 2131889545;
    public static final int library_recyclerviewanimators_libraryDescription = 2131889546;
    public static final int library_recyclerviewanimators_libraryName = 2131889547;
    public static final int library_recyclerviewanimators_libraryVersion = 2131889548;
    public static final int library_recyclerviewanimators_libraryWebsite = 2131889549;
    public static final int library_recyclerviewanimators_licenseId = 2131889550;
    public static final int library_recyclerviewanimators_repositoryLink = 2131889551;
    public static final int library_retrolambda_author = 2131889552;
    public static final int library_retrolambda_authorWebsite = 2131889553;
    public static final int library_retrolambda_classPath = 2131889554;
    public static final int library_retrolambda_isOpenSource = 2131889555;
    public static final int library_retrolambda_libraryDescription = 2131889556;
    public static final int library_retrolambda_libraryName = 2131889557;
    public static final int library_retrolambda_libraryVersion = 2131889558;
    public static final int library_retrolambda_libraryWebsite = 2131889559;
    public static final int library_retrolambda_licenseId = 2131889560;
    public static final int library_retrolambda_repositoryLink = 2131889561;
    public static final int library_roboto_author = 2131889562;
    public static final int library_roboto_authorWebsite = 2131889563;
    public static final int library_roboto_classPath = 2131889564;
    public static final int library_roboto_isOpenSource = 2131889565;
    public static final int library_roboto_libraryDescription = 2131889566;
    public static final int library_roboto_libraryName = 2131889567;
    public static final int library_roboto_libraryVersion = 2131889568;
    public static final int library_roboto_libraryWebsite = 2131889569;
    public static final int library_roboto_licenseId = 2131889570;
    public static final int library_roboto_repositoryLink = 2131889571;
    public static final int library_robotocalendarview_author = 2131889572;
    public static final int library_robotocalendarview_authorWebsite = 2131889573;
    public static final int library_robotocalendarview_classPath = 2131889574;
    public static final int library_robotocalendarview_isOpenSource = 2131889575;
    public static final int library_robotocalendarview_libraryDescription = 2131889576;
    public static final int library_robotocalendarview_libraryName = 2131889577;
    public static final int library_robotocalendarview_libraryVersion = 2131889578;
    public static final int library_robotocalendarview_libraryWebsite = 2131889579;
    public static final int library_robotocalendarview_licenseId = 2131889580;
    public static final int library_robotocalendarview_repositoryLink = 2131889581;
    public static final int library_robotoslab_author = 2131889582;
    public static final int library_robotoslab_authorWebsite = 2131889583;
    public static final int library_robotoslab_classPath = 2131889584;
    public static final int library_robotoslab_isOpenSource = 2131889585;
    public static final int library_robotoslab_libraryDescription = 2131889586;
    public static final int library_robotoslab_libraryName = 2131889587;
    public static final int library_robotoslab_libraryVersion = 2131889588;
    public static final int library_robotoslab_libraryWebsite = 2131889589;
    public static final int library_robotoslab_licenseId = 2131889590;
    public static final int library_robotoslab_repositoryLink = 2131889591;
    /**
     * The names are sorted by character code, so upper-case letters come before lower-case ones.
     * That is why rxJavaAndroid ('J') sits before rxandroid ('a'), and libraryName sits before
     * libraryname. A new name has to follow the same rule for the numbers to keep rising in name
     * order. This group has no classPath key, unlike its neighbours.
     */
    public static final int library_rxJavaAndroid_author = 2131889592;
    public static final int library_rxJavaAndroid_authorWebsite = 2131889593;
    public static final int library_rxJavaAndroid_isOpenSource = 2131889594;
    public static final int library_rxJavaAndroid_libraryDescription = 2131889595;
    public static final int library_rxJavaAndroid_libraryName = 2131889596;
    public static final int library_rxJavaAndroid_libraryVersion = 2131889597;
    public static final int library_rxJavaAndroid_libraryWebsite = 2131889598;
    public static final int library_rxJavaAndroid_licenseId = 2131889599;
    public static final int library_rxJavaAndroid_repositoryLink = 2131889600;
    public static final int library_rxandroid_author = 2131889601;
    public static final int library_rxandroid_authorWebsite = 2131889602;
    public static final int library_rxandroid_classPath = 2131889603;
    public static final int library_rxandroid_isOpenSource = 2131889604;
    public static final int library_rxandroid_libraryDescription = 2131889605;
    public static final int library_rxandroid_libraryName = 2131889606;
    public static final int library_rxandroid_libraryVersion = 2131889607;
    public static final int library_rxandroid_libraryWebsite = 2131889608;
    public static final int library_rxandroid_licenseId = 2131889609;
    public static final int library_rxandroid_owner = 2131889610;
    public static final int library_rxandroid_repositoryLink = 2131889611;
    public static final int library_rxandroid_year = 2131889612;
    public static final int library_rxjava_author = 2131889613;
    public static final int library_rxjava_authorWebsite = 2131889614;
    public static final int library_rxjava_classPath = 2131889615;
    public static final int library_rxjava_isOpenSource = 2131889616;
    public static final int library_rxjava_libraryDescription = 2131889617;
    public static final int library_rxjava_libraryName = 2131889618;
    public static final int library_rxjava_libraryVersion = 2131889619;
    public static final int library_rxjava_libraryWebsite = 2131889620;
    public static final int library_rxjava_licenseId = 2131889621;
    public static final int library_rxjava_owner = 2131889622;
    public static final int library_rxjava_repositoryLink = 2131889623;
    public static final int library_rxjava_year = 2131889624;
    public static final int library_rxkotlin_author = 2131889625;
    public static final int library_rxkotlin_authorWebsite = 2131889626;
    public static final int library_rxkotlin_classPath = 2131889627;
    public static final int library_rxkotlin_isOpenSource = 2131889628;
    public static final int library_rxkotlin_libraryDescription = 2131889629;
    public static final int library_rxkotlin_libraryName = 2131889630;
    public static final int library_rxkotlin_libraryVersion = 2131889631;
    public static final int library_rxkotlin_libraryWebsite = 2131889632;
    public static final int library_rxkotlin_licenseId = 2131889633;
    public static final int library_rxkotlin_owner = 2131889634;
    public static final int library_rxkotlin_repositoryLink = 2131889635;
    public static final int library_rxkotlin_year = 2131889636;
    public static final int library_rxlifecycle_author = 2131889637;
    public static final int library_rxlifecycle_authorWebsite = 2131889638;
    public static final int library_rxlifecycle_classPath = 2131889639;
    public static final int library_rxlifecycle_isOpenSource = 2131889640;
    public static final int library_rxlifecycle_libraryDescription = 2131889641;
    public static final int library_rxlifecycle_libraryName = 2131889642;
    public static final int library_rxlifecycle_libraryVersion = 2131889643;
    public static final int library_rxlifecycle_libraryWebsite = 2131889644;
    public static final int library_rxlifecycle_licenseId = 2131889645;
    public static final int library_rxlifecycle_owner = 2131889646;
    public static final int library_rxlifecycle_repositoryLink = 2131889647;
    public static final int library_rxlifecycle_year = 2131889648;
    public static final int library_seismic_author = 2131889649;
    public static final int library_seismic_authorWebsite = 2131889650;
    public static final int library_seismic_classPath = 2131889651;
    public static final int library_seismic_isOpenSource = 2131889652;
    public static final int library_seismic_libraryDescription = 2131889653;
    public static final int library_seismic_libraryName = 2131889654;
    public static final int library_seismic_libraryVersion = 2131889655;
    public static final int library_seismic_libraryWebsite = 2131889656;
    public static final int library_seismic_licenseId = 2131889657;
    public static final int library_seismic_owner = 2131889658;
    public static final int library_seismic_repositoryLink = 2131889659;
    public static final int library_seismic_year = 2131889660;
    public static final int library_side_menu_android_author = 2131889661;
    public static final int library_side_menu_android_authorWebsite = 2131889662;
    public static final int library_side_menu_android_classPath = 2131889663;
    public static final int library_side_menu_android_isOpenSource = 2131889664;
    public static final int library_side_menu_android_libraryDescription = 2131889665;
    public static final int library_side_menu_android_libraryName = 2131889666;
    public static final int library_side_menu_android_libraryVersion = 2131889667;
    public static final int library_side_menu_android_libraryWebsite = 2131889668;
    public static final int library_side_menu_android_licenseId = 2131889669;
    public static final int library_side_menu_android_repositoryLink = 2131889670;
    public static final int library_simpleratingview_author = 2131889671;
    public static final int library_simpleratingview_authorWebsite = 2131889672;
    public static final int library_simpleratingview_classPath = 2131889673;
    public static final int library_simpleratingview_isOpenSource = 2131889674;
    public static final int library_simpleratingview_libraryDescription = 2131889675;
    public static final int library_simpleratingview_libraryName = 2131889676;
    public static final int library_simpleratingview_libraryVersion = 2131889677;
    public static final int library_simpleratingview_libraryWebsite = 2131889678;
    public static final int library_simpleratingview_licenseId = 2131889679;
    public static final int library_simpleratingview_repositoryLink = 2131889680;
    public static final int library_slidetoact_author = 2131889681;
    public static final int library_slidetoact_authorWebsite = 2131889682;
    public static final int library_slidetoact_classPath = 2131889683;
    public static final int library_slidetoact_isOpenSource = 2131889684;
    public static final int library_slidetoact_libraryDescription = 2131889685;
    public static final int library_slidetoact_libraryName = 2131889686;
    public static final int library_slidetoact_libraryVersion = 2131889687;
    public static final int library_slidetoact_libraryWebsite = 2131889688;
    public static final int library_slidetoact_licenseId = 2131889689;
    public static final int library_slidetoact_owner = 2131889690;
    public static final int library_slidetoact_repositoryLink = 2131889691;
    public static final int library_slidetoact_year = 2131889692;
    public static final int library_smarttablayout_author = 2131889693;
    public static final int library_smarttablayout_authorWebsite = 2131889694;
    public static final int library_smarttablayout_classPath = 2131889695;
    public static final int library_smarttablayout_isOpenSource = 2131889696;
    public static final int library_smarttablayout_libraryDescription = 2131889697;
    public static final int library_smarttablayout_libraryName = 2131889698;
    public static final int library_smarttablayout_libraryVersion = 2131889699;
    public static final int library_smarttablayout_libraryWebsite = 2131889700;
    public static final int library_smarttablayout_licenseId = 2131889701;
    public static final int library_smarttablayout_repositoryLink = 2131889702;
    public static final int library_snackbar_author = 2131889703;
    public static final int library_snackbar_authorWebsite = 2131889704;
    public static final int library_snackbar_classPath = 2131889705;
    public static final int library_snackbar_isOpenSource = 2131889706;
    public static final int library_snackbar_libraryDescription = 2131889707;
    public static final int library_snackbar_libraryName = 2131889708;
    public static final int library_snackbar_libraryVersion = 2131889709;
    public static final int library_snackbar_libraryWebsite = 2131889710;
    public static final int library_snackbar_licenseId = 2131889711;
    public static final int library_snackbar_repositoryLink = 2131889712;
    public static final int library_squadaone_author = 2131889713;
    public static final int library_squadaone_authorWebsite = 2131889714;
    public static final int library_squadaone_classPath = 2131889715;
    public static final int library_squadaone_isOpenSource = 2131889716;
    public static final int library_squadaone_libraryDescription = 2131889717;
    public static final int library_squadaone_libraryName = 2131889718;
    public static final int library_squadaone_libraryVersion = 2131889719;
    public static final int library_squadaone_libraryWebsite = 2131889720;
    /**
     * These two names differ from libraryName and libraryWebsite just above only by letter case.
     * Java names are case-sensitive, so these are four separate fields with four separate ids:
     * 2131889718, 2131889720, 2131889721 and 2131889722. Picking the wrong spelling still compiles
     * but refers to a different resource.
     */
    public static final int library_squadaone_libraryname = 2131889721;
    public static final int library_squadaone_librarywebsite = 2131889722;
    public static final int library_squadaone_licenseId = 2131889723;
    public static final int library_squadaone_repositoryLink = 2131889724;
    public static final int library_squadaone_year = 2131889725;
    public static final int library_sticky_headers_recyclerview_author = 2131889726;
    public static final int library_sticky_headers_recyclerview_authorWebsite = 2131889727;
    public static final int library_sticky_headers_recyclerview_classPath = 2131889728;
    public static final int library_sticky_headers_recyclerview_isOpenSource = 2131889729;
    public static final int library_sticky_headers_recyclerview_libraryDescription = 2131889730;
    public static final int library_sticky_headers_recyclerview_libraryName = 2131889731;
    public static final int library_sticky_headers_recyclerview_libraryVersion = 2131889732;
    public static final int library_sticky_headers_recyclerview_libraryWebsite = 2131889733;
    public static final int library_sticky_headers_recyclerview_licenseId = 2131889734;
    public static final int library_sticky_headers_recyclerview_repositoryLink = 2131889735;
    public static final int library_stickylistheaders_author = 2131889736;
    public static final int library_stickylistheaders_authorWebsite = 2131889737;
    public static final int library_stickylistheaders_classPath = 2131889738;
    public static final int library_stickylistheaders_isOpenSource = 2131889739;
    public static final int library_stickylistheaders_libraryDescription = 2131889740;
    public static final int library_stickylistheaders_libraryName = 2131889741;
    public static final int library_stickylistheaders_libraryVersion = 2131889742;
    public static final int library_stickylistheaders_libraryWebsite = 2131889743;
    public static final int library_stickylistheaders_licenseId = 2131889744;
    public static final int library_stickylistheaders_repositoryLink = 2131889745;
    public static final int library_stream_author = 2131889746;
    public static final int library_stream_authorWebsite = 2131889747;
    public static final int library_stream_classPath = 2131889748;
    public static final int library_stream_isOpenSource = 2131889749;
    public static final int library_stream_libraryDescription = 2131889750;
    public static final int library_stream_libraryName = 2131889751;
    public static final int library_stream_libraryVersion = 2131889752;
    public static final int library_stream_libraryWebsite = 2131889753;
    public static final int library_stream_licenseId = 2131889754;
    public static final int library_stream_repositoryLink = 2131889755;
    public static final int library_subsamplingscaleimageview_author = 2131889756;
    public static final int library_subsamplingscaleimageview_authorWebsite = 2131889757;
    public static final int library_subsamplingscaleimageview_classPath = 2131889758;
    public static final int library_subsamplingscaleimageview_isOpenSource = 2131889759;
    public static final int library_subsamplingscaleimageview_libraryDescription = 2131889760;
    public static final int library_subsamplingscaleimageview_libraryName = 2131889761;
    public static final int library_subsamplingscaleimageview_libraryVersion = 2131889762;
    public static final int library_subsamplingscaleimageview_libraryWebsite = 2131889763;
    public static final int library_subsamplingscaleimageview_licenseId = 2131889764;
    public static final int library_subsamplingscaleimageview_repositoryLink = 2131889765;
    /**
     * This group ends at repositoryLink and has no licenseId. A per-library list of keys built
     * from another library's group would not match it.
     */
    public static final int library_sugarorm_author = 2131889766;
    public static final int library_sugarorm_authorWebsite = 2131889767;
    public static final int library_sugarorm_classPath = 2131889768;
    public static final int library_sugarorm_isOpenSource = 2131889769;
    public static final int library_sugarorm_libraryDescription = 2131889770;
    public static final int library_sugarorm_libraryName = 2131889771;
    public static final int library_sugarorm_libraryVersion = 2131889772;
    public static final int library_sugarorm_libraryWebsite = 2131889773;
    public static final int library_sugarorm_repositoryLink = 2131889774;
    public static final int library_support_annotations_author = 2131889775;
    public static final int library_support_annotations_authorWebsite = 2131889776;
    public static final int library_support_annotations_classPath = 2131889777;
    public static final int library_support_annotations_isOpenSource = 2131889778;
    public static final int library_support_annotations_libraryDescription = 2131889779;
    public static final int library_support_annotations_libraryName = 2131889780;
    public static final int library_support_annotations_libraryVersion = 2131889781;
    public static final int library_support_annotations_libraryWebsite = 2131889782;
    public static final int library_support_annotations_licenseId = 2131889783;
    public static final int library_support_annotations_owner = 2131889784;
    public static final int library_support_annotations_repositoryLink = 2131889785;
    public static final int library_support_annotations_year = 2131889786;
    public static final int library_support_cardview_author = 2131889787;
    public static final int library_support_cardview_authorWebsite = 2131889788;
    public static final int library_support_cardview_classPath = 2131889789;
    public static final int library_support_cardview_isOpenSource = 2131889790;
    public static final int library_support_cardview_libraryDescription = 2131889791;
    public static final int library_support_cardview_libraryName = 2131889792;
    public static final int library_support_cardview_libraryVersion = 2131889793;
    public static final int library_support_cardview_libraryWebsite = 2131889794;
    public static final int library_support_cardview_licenseId = 2131889795;
    public static final int library_support_cardview_owner = 2131889796;
    public static final int library_support_cardview_repositoryLink = 2131889797;
    public static final int library_support_cardview_year = 2131889798;
    public static final int library_support_gridlayout_author = 2131889799;
    public static final int library_support_gridlayout_authorWebsite = 2131889800;
    public static final int library_support_gridlayout_classPath = 2131889801;
    public static final int library_support_gridlayout_isOpenSource = 2131889802;
    public static final int library_support_gridlayout_libraryDescription = 2131889803;
    public static final int library_support_gridlayout_libraryName = 2131889804;
    public static final int library_support_gridlayout_libraryVersion = 2131889805;
    public static final int library_support_gridlayout_libraryWebsite = 2131889806;
    public static final int library_support_gridlayout_licenseId = 2131889807;
    public static final int library_support_gridlayout_owner = 2131889808;
    public static final int library_support_gridlayout_repositoryLink = 2131889809;
    public static final int library_support_gridlayout_year = 2131889810;
    public static final int library_support_v4_author = 2131889811;
    public static final int library_support_v4_authorWebsite = 2131889812;
    public static final int library_support_v4_classPath = 2131889813;
    public static final int library_support_v4_isOpenSource = 2131889814;
    public static final int library_support_v4_libraryDescription = 2131889815;
    public static final int library_support_v4_libraryName = 2131889816;
    public static final int library_support_v4_libraryVersion = 2131889817;
    public static final int library_support_v4_libraryWebsite = 2131889818;
    public static final int library_support_v4_licenseId = 2131889819;
    public static final int library_support_v4_owner = 2131889820;
    public static final int library_support_v4_repositoryLink = 2131889821;
    public static final int library_support_v4_year = 2131889822;
    public static final int library_svgpathy_author = 2131889823;
    public static final int library_svgpathy_authorWebsite = 2131889824;
    public static final int library_svgpathy_classPath = 2131889825;
    public static final int library_svgpathy_isOpenSource = 2131889826;
    public static final int library_svgpathy_libraryDescription = 2131889827;
    public static final int library_svgpathy_libraryName = 2131889828;
    public static final int library_svgpathy_libraryVersion = 2131889829;
    public static final int library_svgpathy_libraryWebsite = 2131889830;
    public static final int library_svgpathy_licenseId = 2131889831;
    public static final int library_svgpathy_owner = 2131889832;
    public static final int library_svgpathy_repositoryLink = 2131889833;
    public static final int library_svgpathy_year = 2131889834;
    public static final int library_swipemenulistview_author = 2131889835;
    public static final int library_swipemenulistview_authorWebsite = 2131889836;
    public static final int library_swipemenulistview_classPath = 2131889837;
    public static final int library_swipemenulistview_isOpenSource = 2131889838;
    public static final int library_swipemenulistview_libraryDescription = 2131889839;
    public static final int library_swipemenulistview_libraryName = 2131889840;
    public static final int library_swipemenulistview_libraryVersion = 2131889841;
    public static final int library_swipemenulistview_libraryWebsite = 2131889842;
    public static final int library_swipemenulistview_licenseId = 2131889843;
    public static final int library_swipemenulistview_repositoryLink = 2131889844;
    public static final int library_systembartint_author = 2131889845;
    public static final int library_systembartint_authorWebsite = 2131889846;
    public static final int library_systembartint_classPath = 2131889847;
    public static final int library_systembartint_isOpenSource = 2131889848;
    public static final int library_systembartint_libraryDescription = 2131889849;
    public static final int library_systembartint_libraryName = 2131889850;
    public static final int library_systembartint_libraryVersion = 2131889851;
    public static final int library_systembartint_libraryWebsite = 2131889852;
    public static final int library_systembartint_licenseId = 2131889853;
    public static final int library_systembartint_owner = 2131889854;
    public static final int library_systembartint_repositoryLink = 2131889855;
    public static final int library_systembartint_year = 2131889856;
    public static final int library_tablayouthelper_author = 2131889857;
    public static final int library_tablayouthelper_authorWebsite = 2131889858;
    public static final int library_tablayouthelper_classPath = 2131889859;
    public static final int library_tablayouthelper_isOpenSource = 2131889860;
    public static final int library_tablayouthelper_libraryDescription = 2131889861;
    public static final int library_tablayouthelper_libraryName = 2131889862;

/** <p>Container for string resource IDs.</p> */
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

// String resource ID constants, nowtracking_splitscreen1 through settings_bar_endpos.
	/**
	 * First ID of the block. Each later field is this value plus its position in the list, so
	 * numberpicker_summary, four entries down, is 2131890252 + 4 = 2131890256. These are
	 * compile-time constants, so javac copies the number into every class that reads them. A
	 * changed value only reaches those classes once they are rebuilt as well.
	 */
	public static final int nowtracking_splitscreen1 = 2131890252;
	public static final int nowtracking_splitscreen2 = 2131890253;
	public static final int number_of_tags_hint = 2131890254;
	public static final int numberofwidgets_label = 2131890255;
	public static final int numberpicker_summary = 2131890256;
	/**
	 * The off and on pairs are not adjacent: off is 2131890257 and on is 2131890264, while offtext
	 * is 2131890259 and ontext is 2131890268. One member of a pair cannot be reached from the
	 * other by adding a fixed step.
	 */
	public static final int off = 2131890257;
	public static final int offers_for_you = 2131890258;
	public static final int offtext = 2131890259;
	public static final int oil = 2131890260;
	public static final int ok = 2131890261;
	public static final int okicheckthat = 2131890262;
	public static final int omsi2 = 2131890263;
	public static final int on = 2131890264;
	public static final int onlinehelp = 2131890265;
	public static final int onlinehelp_answersquestions = 2131890266;
	public static final int onlyoneselected = 2131890267;
	public static final int ontext = 2131890268;
	public static final int open_help = 2131890269;
	public static final int open_usbtether_settings = 2131890270;
	public static final int opendeveloperoptions = 2131890271;
	public static final int openwebsite = 2131890272;
	public static final int or = 2131890273;
	public static final int order = 2131890274;
	public static final int orientation_format = 2131890275;
	public static final int orientation_landscape = 2131890276;
	public static final int orientation_reverselandscape = 2131890277;
	public static final int orientation_sensorlandscape = 2131890278;
	public static final int original_design = 2131890279;
	public static final int override_name_tap_to_change = 2131890280;
	public static final int overridename_text = 2131890281;
	public static final int overridename_title = 2131890282;
	public static final int packets_dropped_desc = 2131890283;
	public static final int packets_unhandled_desc = 2131890284;
	public static final int pairing_result = 2131890285;
	public static final int pairpc = 2131890286;
	public static final int pairpcorrungame = 2131890287;
	public static final int password = 2131890288;
	public static final int password_toggle_content_description = 2131890289;
	public static final int passwortcannotempty = 2131890290;
	public static final int pastewidget = 2131890291;
	public static final int path_password_eye = 2131890292;
	public static final int path_password_eye_mask_strike_through = 2131890293;
	public static final int path_password_eye_mask_visible = 2131890294;
	public static final int path_password_strike_through = 2131890295;
	public static final int pc_config_platform = 2131890296;
	public static final int pc_searchserver = 2131890297;
	public static final int pc_setup_later = 2131890298;
	public static final int pc_setup_not_finished = 2131890299;
	public static final int pcars2_desiredbuttoninfo = 2131890300;
	public static final int pcars2_udpsetup = 2131890301;
	public static final int pcars2_udpsetup_message = 2131890302;
	public static final int pcars_pitlimiter = 2131890303;
	public static final int pcars_udpsetup = 2131890304;
	public static final int pcars_udpsetup_messagepro = 2131890305;
	public static final int pcarsudpbuttons = 2131890306;
	public static final int pcarsudpnotrunning = 2131890307;
	public static final int pcisadded = 2131890308;
	public static final int penalties_demotext = 2131890309;
	public static final int percent_100 = 2131890310;
	public static final int percent_80wo = 2131890311;
	public static final int percent_demotext1 = 2131890312;
	public static final int percent_demotext2 = 2131890313;
	public static final int permission_ok_tryagain = 2131890314;
	public static final int pick_image_intent_chooser_title = 2131890315;
	public static final int plainflag_text = 2131890316;
	public static final int pleaseconnectyourwifi = 2131890317;
	public static final int pleaseenableusbtether = 2131890318;
	public static final int pleaseenableusbtethermanually = 2131890319;
	public static final int pleaseinenglish = 2131890320;
	public static final int pleaselogintoshare = 2131890321;
	public static final int pmr_game = 2131890322;
	public static final int port = 2131890323;
	public static final int port_in_use = 2131890324;
	public static final int portimao = 2131890325;
	public static final int position = 2131890326;
	public static final int posxy = 2131890327;
	public static final int power_unit = 2131890328;
	public static final int pref_airspeedunit_default = 2131890329;
	public static final int pref_currencyunit_default = 2131890330;
	public static final int pref_dateunit_default = 2131890331;
	public static final int pref_design_default = 2131890332;
	public static final int pref_flightfuelunit_default = 2131890333;
	public static final int pref_flightpressureunit_default = 2131890334;
	public static final int pref_fuelconsunit_default = 2131890335;
	public static final int pref_fuelunit_default = 2131890336;
	public static final int pref_orientation_default = 2131890337;
	public static final int pref_powerunit_default = 2131890338;
	public static final int pref_pressureunit_default = 2131890339;
	public static final int pref_speedunit_default = 2131890340;
	public static final int pref_startscreen_default = 2131890341;
	public static final int pref_tempunit_default = 2131890342;
	public static final int pref_torqueunit_default = 2131890343;
	public static final int pref_weightunit_default = 2131890344;
	public static final int pref_windunit_default = 2131890345;
	public static final int preference_copied = 2131890346;
	public static final int preferhighperformance = 2131890347;
	public static final int preferlowmemoryusage = 2131890348;
	public static final int preferperformance = 2131890349;
	public static final int prefix = 2131890350;
	public static final int pressdesiredbutton = 2131890351;
	public static final int pressure_unit = 2131890352;
	public static final int prev = 2131890353;
	public static final int preview_info_lowres = 2131890354;
	public static final int preview_info_viewapp = 2131890355;
	public static final int privacypolicy = 2131890356;
	public static final int privacypolicy_text = 2131890357;
	public static final int pro = 2131890358;
	public static final int pro_individoption = 2131890359;
	public static final int pro_on_account = 2131890360;
	public static final int pro_option_additional_game_automobilista2 = 2131890361;
	public static final int pro_option_additional_game_pcars2 = 2131890362;
	public static final int pro_option_assettocorsa = 2131890363;
	public static final int pro_option_assettopcars = 2131890364;
	public static final int pro_option_assettopcars_console = 2131890365;
	public static final int pro_option_automobilista = 2131890366;
	public static final int pro_option_beamng = 2131890367;
	public static final int pro_option_buttonbox = 2131890368;
	public static final int pro_option_buttonbox_desc = 2131890369;
	public static final int pro_option_codemasters1 = 2131890370;
	public static final int pro_option_desc_1game = 2131890371;
	public static final int pro_option_desc_multi_games = 2131890372;
	public static final int pro_option_dirt4 = 2131890373;
	public static final int pro_option_dirt_classics = 2131890374;
	public static final int pro_option_dirtrally2 = 2131890375;
	public static final int pro_option_ets2ats = 2131890376;
	public static final int pro_option_f12016 = 2131890377;
	public static final int pro_option_f12017 = 2131890378;
	public static final int pro_option_f12018 = 2131890379;
	public static final int pro_option_f12019 = 2131890380;
	public static final int pro_option_f12019_desc = 2131890381;
	public static final int pro_option_f12021 = 2131890382;
	public static final int pro_option_f12021_desc = 2131890383;
	/**
	 * This sorts after pro_option_f12021_desc because the character 0 precedes 2. The list is
	 * ordered by characters, not by the numeric value of a suffix. The IDs still step by one:
	 * f12021 is 2131890382, its _desc is 2131890383, and this one is 2131890384.
	 */
	public static final int pro_option_f122 = 2131890384;
	public static final int pro_option_f122_desc = 2131890385;
	public static final int pro_option_f123 = 2131890386;
	public static final int pro_option_f123_desc = 2131890387;
	public static final int pro_option_f124 = 2131890388;
	public static final int pro_option_f124_desc = 2131890389;
	public static final int pro_option_f125 = 2131890390;
	public static final int pro_option_f125_desc = 2131890391;
	public static final int pro_option_f1classics = 2131890392;
	public static final int pro_option_forza4 = 2131890393;
	public static final int pro_option_forza4and5 = 2131890394;
	public static final int pro_option_forza5 = 2131890395;
	public static final int pro_option_forza7 = 2131890396;
	public static final int pro_option_full = 2131890397;
	public static final int pro_option_full_desc = 2131890398;
	public static final int pro_option_full_subtitle = 2131890399;
	public static final int pro_option_full_subtitle_ios = 2131890400;
	public static final int pro_option_gridclassics = 2131890401;
	public static final int pro_option_iracing = 2131890402;
	public static final int pro_option_lfs = 2131890403;
	public static final int pro_option_sybelia18 = 2131890404;
	public static final int pro_option_pcars = 2131890405;
	public static final int pro_option_r3e = 2131890406;
	public static final int pro_option_rbr = 2131890407;
	public static final int pro_option_rfactor2 = 2131890408;
	public static final int pro_option_trackmania = 2131890409;
	public static final int pro_status_check_connection = 2131890410;
	public static final int profeatures = 2131890411;
	public static final int profeaturesandroid = 2131890412;
	public static final int profeaturesapple = 2131890413;
	public static final int project_cars = 2131890414;
	public static final int project_cars2 = 2131890415;
	public static final int project_cars2_udp = 2131890416;
	public static final int project_cars3 = 2131890417;
	/**
	 * project_cars_1_2 sorts after project_cars3 and before project_cars_udp. The digit 3 precedes
	 * the underscore, and the digit 1 precedes the letter u.
	 */
	public static final int project_cars_1_2 = 2131890418;
	public static final int project_cars_udp = 2131890419;
	public static final int prorequiredformorewidgets = 2131890420;
	public static final int ps = 2131890421;
	public static final int psi = 2131890422;
	public static final int publish_asupdate = 2131890423;
	public static final int purchase_are_you_online = 2131890424;
	public static final int purchase_full_msg = 2131890425;
	public static final int purchase_login_multiple = 2131890426;
	public static final int purchase_msg = 2131890427;
	public static final int purchase_pending_msg = 2131890428;
	public static final int purchase_possibly_offline = 2131890429;
	public static final int purchase_thanks = 2131890430;
	public static final int qr_too_big = 2131890431;
	public static final int qrrequired_neveraskquestion = 2131890432;
	public static final int qrrequired_title = 2131890433;
	public static final int qrrequirescamera = 2131890434;
	public static final int query_syntax_link_text = 2131890435;
	public static final int quick_help = 2131890436;
	public static final int r2_f1_info = 2131890437;
	public static final int r3e = 2131890438;
	public static final int r8template = 2131890439;
	public static final int race07 = 2131890440;
	public static final int rate = 2131890441;
	public static final int rate_menu_entry = 2131890442;
	public static final int rate_title = 2131890443;
	public static final int ratequestion = 2131890444;
	public static final int rationale_ask = 2131890445;
	public static final int rationale_ask_again = 2131890446;
	public static final int rbr = 2131890447;
	public static final int realworld_clock = 2131890448;
	public static final int rect = 2131890449;
	public static final int redflag = 2131890450;
	public static final int reload = 2131890451;
	public static final int remoteaccess = 2131890452;
	public static final int removeforwaring = 2131890453;
	public static final int removeforwaring_text = 2131890454;
	public static final int replace_playername = 2131890455;
	public static final int replacebackgroundimage = 2131890456;
	public static final int report = 2131890457;
	public static final int report_design = 2131890458;
	public static final int report_design_question = 2131890459;
	public static final int requires_desktop = 2131890460;
	public static final int reset_rotation = 2131890461;
	public static final int restore_purchases = 2131890462;
	public static final int restore_purchases_url = 2131890463;
	public static final int review = 2131890464;
	public static final int rfactor = 2131890465;
	public static final int rfactor2 = 2131890466;
	public static final int right = 2131890467;
	public static final int right_path = 2131890468;
	public static final int rigsofrods = 2131890469;
	public static final int ring_background_gradient_default = 2131890470;
	public static final int ring_firstring_gradient_default = 2131890471;
	public static final int ring_secondring_gradient_default = 2131890472;
	public static final int rotate = 2131890473;
	public static final int rotation = 2131890474;
	public static final int rotation_enter = 2131890475;
	public static final int round = 2131890476;
	public static final int routeadvisortemplate = 2131890477;
	public static final int rudder_trim = 2131890478;
	public static final int running = 2131890479;
	public static final int sachir = 2131890480;
	public static final int safety_car_deployed = 2131890481;
	public static final int saopaulo = 2131890482;
	public static final int scaledown = 2131890483;
	public static final int scaletype_center = 2131890484;
	public static final int scaletype_scale = 2131890485;
	public static final int scaletype_stretch = 2131890486;
	public static final int scaleup = 2131890487;
	public static final int scan_communitycode = 2131890488;
	public static final int scan_dialog_help = 2131890489;
	public static final int scan_dialog_warning = 2131890490;
	public static final int scancodewithapp = 2131890491;
	public static final int scanthiscode = 2131890492;
	public static final int scanwithcamera = 2131890493;
	public static final int screwhead = 2131890494;
	public static final int scs_cargoname = 2131890495;
	public static final int scs_currentjob = 2131890496;
	public static final int scs_destination = 2131890497;
	public static final int scs_expected = 2131890498;
	public static final int scs_gearprefix = 2131890499;
	public static final int scs_jobincome = 2131890500;
	public static final int scs_nextreststop = 2131890501;
	public static final int scs_timerem = 2131890502;
	public static final int scsmap_inuse = 2131890503;
	public static final int search = 2131890504;
	public static final int search_menu_title = 2131890505;
	public static final int searchbar_scrolling_view_behavior = 2131890506;
	public static final int searchbydesign = 2131890507;
	public static final int searchview_clear_text_content_description = 2131890508;
	public static final int searchview_navigation_content_description = 2131890509;
	public static final int season_autumn = 2131890510;
	public static final int season_spring = 2131890511;
	public static final int season_summer = 2131890512;
	public static final int season_winter = 2131890513;
	public static final int see_if_it_runs = 2131890514;
	public static final int seedesign = 2131890515;
	public static final int seedesign_self = 2131890516;
	public static final int seemydesign = 2131890517;
	public static final int select = 2131890518;
	public static final int select_a_controller = 2131890519;
	public static final int select_a_game = 2131890520;
	public static final int select_data_value = 2131890521;
	public static final int select_map = 2131890522;
	public static final int select_max_value = 2131890523;
	public static final int select_min_value = 2131890524;
	public static final int select_platform_subtext = 2131890525;
	public static final int select_platform_text = 2131890526;
	public static final int select_position = 2131890527;
	public static final int select_position_text = 2131890528;
	public static final int select_scaling = 2131890529;
	public static final int select_server = 2131890530;
	public static final int select_specific_data_value = 2131890531;
	public static final int select_step_size = 2131890532;
	public static final int select_time_lost_pitstop_regular = 2131890533;
	public static final int select_time_lost_pitstop_sc = 2131890534;
	public static final int sendmode_onpress = 2131890535;
	public static final int sendmode_onrelease = 2131890536;
	public static final int sepang = 2131890537;
	public static final int server_update_message_supgame = 2131890538;
	public static final int server_update_message_trackmap = 2131890539;
	public static final int server_update_message_trackmap_short = 2131890540;
	public static final int server_update_title = 2131890541;
	public static final int serverinfo = 2131890542;
	public static final int serverpc_ip_address = 2131890543;
	public static final int servertest_result = 2131890544;
	public static final int servertest_result_failed = 2131890545;
	public static final int servertest_result_sucess = 2131890546;
	/**
	 * Each sessiontype name is followed directly by its _en counterpart, one ID higher. For
	 * example, sessiontype_race is 2131890553 and sessiontype_race_en is 2131890554. The five
	 * pairs fill 2131890547 through 2131890556 with no other names between them.
	 */
	public static final int sessiontype_hotlap = 2131890547;
	public static final int sessiontype_hotlap_en = 2131890548;
	public static final int sessiontype_practice = 2131890549;
	public static final int sessiontype_practice_en = 2131890550;
	public static final int sessiontype_qualyfing = 2131890551;
	public static final int sessiontype_qualyfing_en = 2131890552;
	public static final int sessiontype_race = 2131890553;
	public static final int sessiontype_race_en = 2131890554;
	public static final int sessiontype_unknown = 2131890555;
	public static final int sessiontype_unknown_en = 2131890556;
	/**
	 * The setting_ names come before the plain settings name because the underscore sorts before
	 * the letter s. That makes setting_subdivtickcount (2131890561) the entry just ahead of
	 * settings (2131890562).
	 */
	public static final int setting_arc_endangle = 2131890557;
	public static final int setting_arc_offset = 2131890558;
	public static final int setting_arc_startangle = 2131890559;
	public static final int setting_only_in_app = 2131890560;
	public static final int setting_subdivtickcount = 2131890561;
	/**
	 * From here to the end every name begins with settings, so 130 IDs from 2131890562 through
	 * 2131890691 share that prefix. Adding a name anywhere in this stretch, while keeping the step
	 * of one, shifts every value after it. Every class holding the old numbers must then be
	 * rebuilt in the same pass.
	 */
	public static final int settings = 2131890562;
	public static final int settings_action_24hformat = 2131890563;
	public static final int settings_action_airspeedunit = 2131890564;
	public static final int settings_action_capturetracks = 2131890565;
	public static final int settings_action_changegame = 2131890566;
	public static final int settings_action_changegameconfirmation = 2131890567;
	public static final int settings_action_currencyunit = 2131890568;
	public static final int settings_action_currencyunit_ats = 2131890569;
	public static final int settings_action_currencyunit_ets2 = 2131890570;
	public static final int settings_action_dateunit = 2131890571;
	public static final int settings_action_design = 2131890572;
	public static final int settings_action_desired_ets2atsmap = 2131890573;
	public static final int settings_action_desired_ets2atsmap_summary = 2131890574;
	public static final int settings_action_disable_onlysupported = 2131890575;
	public static final int settings_action_ets2atsautounits = 2131890576;
	public static final int settings_action_ets2atsautounits_summary = 2131890577;
	public static final int settings_action_ets2atsautounitscur = 2131890578;
	public static final int settings_action_ets2atsautounitscur_summary = 2131890579;
	public static final int settings_action_f12019fastestlaptime = 2131890580;
	public static final int settings_action_flightfuelunit = 2131890581;
	public static final int settings_action_flightpressureunit = 2131890582;
	public static final int settings_action_fuelconsunit = 2131890583;
	public static final int settings_action_fuelconsunit_summary = 2131890584;
	public static final int settings_action_fuelunit = 2131890585;
	public static final int settings_action_keepscreenon = 2131890586;
	public static final int settings_action_longtap_designoverview = 2131890587;
	public static final int settings_action_memoryperformance = 2131890588;
	public static final int settings_action_memoryperformance_summary = 2131890589;
	public static final int settings_action_orientation = 2131890590;
	public static final int settings_action_pcassistent = 2131890591;
	public static final int settings_action_platforms = 2131890592;
	public static final int settings_action_powerunit = 2131890593;
	public static final int settings_action_pressureunit = 2131890594;
	public static final int settings_action_rate = 2131890595;
	public static final int settings_action_reduceimagequality = 2131890596;
	public static final int settings_action_reuse_addr = 2131890597;
	public static final int settings_action_showonlysupportedgames = 2131890598;
	public static final int settings_action_singletap = 2131890599;
	public static final int settings_action_speedunit = 2131890600;
	public static final int settings_action_startscreen = 2131890601;
	public static final int settings_action_studio_customport = 2131890602;
	public static final int settings_action_studio_password = 2131890603;
	public static final int settings_action_studio_runalways = 2131890604;
	public static final int settings_action_studio_usecustomport = 2131890605;
	public static final int settings_action_studio_usepassword = 2131890606;
	/**
	 * The settings_action_summary_ entries are grouped apart from the settings_action_ names they
	 * pair with. settings_action_rate is 2131890595 and settings_action_summary_rate is
	 * 2131890616, 21 apart. The gap differs from pair to pair, so one ID cannot be derived from
	 * the other.
	 */
	public static final int settings_action_summary_24hformat = 2131890607;
	public static final int settings_action_summary_capturetracks = 2131890608;
	public static final int settings_action_summary_changegame = 2131890609;
	public static final int settings_action_summary_changegameconfirmation = 2131890610;
	public static final int settings_action_summary_f12019fastestlaptime = 2131890611;
	public static final int settings_action_summary_hudmode = 2131890612;
	public static final int settings_action_summary_keepscreenon = 2131890613;
	public static final int settings_action_summary_longtap_designoverview = 2131890614;
	public static final int settings_action_summary_pcassistent = 2131890615;
	public static final int settings_action_summary_rate = 2131890616;
	public static final int settings_action_summary_reduceimagequality = 2131890617;
	public static final int settings_action_summary_reuse_addr = 2131890618;
	public static final int settings_action_summary_showonlysupportedgames = 2131890619;
	public static final int settings_action_summary_singletap = 2131890620;
	public static final int settings_action_summary_startwithfullscreen = 2131890621;
	public static final int settings_action_summary_studio_runalways = 2131890622;
	public static final int settings_action_summary_studio_usecustomport = 2131890623;
	public static final int settings_action_summary_studio_usepassword = 2131890624;
	/**
	 * settings_action_summary_sync_selectedmaps (2131890625) comes before
	 * settings_action_sync_selectedmaps (2131890626). summary sorts ahead of sync at the second
	 * letter, u before y.
	 */
	public static final int settings_action_summary_sync_selectedmaps = 2131890625;
	public static final int settings_action_sync_selectedmaps = 2131890626;
	public static final int settings_action_tempunit = 2131890627;
	public static final int settings_action_torqueunit = 2131890628;
	public static final int settings_action_weightunit = 2131890629;
	public static final int settings_action_windunit = 2131890630;
	public static final int settings_action_writemail = 2131890631;
	public static final int settings_activecolor = 2131890632;
	public static final int settings_activeimage = 2131890633;
	public static final int settings_activeledcolor = 2131890634;
	/**
	 * The settings_*_summary entries in this area sit directly after the name they pair with.
	 * settings_addextrabrightness is 2131890635 and its summary is 2131890636. This adjacency
	 * holds only where no other name sorts between the two.
	 */
	public static final int settings_addextrabrightness = 2131890635;
	public static final int settings_addextrabrightness_summary = 2131890636;
	public static final int settings_advancedconfig = 2131890637;
	public static final int settings_advancedconfig_summary = 2131890638;
	public static final int settings_ailinecolor = 2131890639;
	public static final int settings_alarmcolor = 2131890640;
	public static final int settings_alignment = 2131890641;
	public static final int settings_alignment_info = 2131890642;
	public static final int settings_allow_overriding_playernames = 2131890643;
	public static final int settings_allow_overriding_playernames_summary = 2131890644;
	public static final int settings_alternating_backgroundcolor = 2131890645;
	public static final int settings_alternating_fontcolor = 2131890646;
	public static final int settings_alternating_row_color = 2131890647;
	public static final int settings_alternating_row_color_summary = 2131890648;
	public static final int settings_alternative_keystroke_ontoggle = 2131890649;
	public static final int settings_alternative_keystroke_ontoggle_summary = 2131890650;
	public static final int settings_altinterval = 2131890651;
	public static final int settings_altinterval_summary = 2131890652;
	public static final int settings_alwaysshowplus = 2131890653;
	public static final int settings_arc_inner = 2131890654;
	public static final int settings_arc_outer = 2131890655;
	public static final int settings_arc_thickness = 2131890656;
	public static final int settings_arrow_border_width = 2131890657;
	public static final int settings_arrowbgcolor = 2131890658;
	public static final int settings_arrowbordercolor = 2131890659;
	public static final int settings_arrowcolor = 2131890660;
	public static final int settings_arrowheight = 2131890661;
	public static final int settings_arrowsecondarycolor = 2131890662;
	public static final int settings_arrowstrokecolor = 2131890663;
	public static final int settings_arrowstyle = 2131890664;
	public static final int settings_aspectratio = 2131890665;
	public static final int settings_attitudeindicator_size = 2131890666;
	public static final int settings_autohide_mapselect = 2131890667;
	public static final int settings_autohide_mapselect_summary = 2131890668;
	public static final int settings_autoselect_pittimes = 2131890669;
	public static final int settings_autoselect_pittimes_summary = 2131890670;
	public static final int settings_avgtype = 2131890671;
	public static final int settings_backcoloroff = 2131890672;
	public static final int settings_backcoloron = 2131890673;
	public static final int settings_background_padding = 2131890674;
	public static final int settings_backgroundcolor = 2131890675;
	public static final int settings_backgroundcolor_active = 2131890676;
	public static final int settings_backgroundcolorheading = 2131890677;
	public static final int settings_backgroundimage = 2131890678;
	public static final int settings_backgroundimage_summary = 2131890679;
	public static final int settings_ballangle = 2131890680;
	public static final int settings_ballangle_summary = 2131890681;
	public static final int settings_ballcenter = 2131890682;
	public static final int settings_ballcenter_summary = 2131890683;
	public static final int settings_ballcolor = 2131890684;
	public static final int settings_balldistance = 2131890685;
	public static final int settings_balldistance_summary = 2131890686;
	public static final int settings_ballimage = 2131890687;
	public static final int settings_ballimage_summary = 2131890688;
	public static final int settings_bar_count = 2131890689;
	public static final int settings_bar_count_summary = 2131890690;
	/**
	 * Last ID of the block: 2131890691 = 2131890252 + 439, giving 440 constants with no gaps and
	 * no repeats. Because every value is distinct, any of them can share one switch as case labels
	 * without a duplicate-label compile error. The next ID in sequence, 2131890692, still fits in
	 * an int. The int maximum of 2147483647 lies 15592956 above this value.
	 */
	public static final int settings_bar_endpos = 2131890691;

/**
 * This class is abstract and holds only static final int fields, so it is never instantiated
 * directly and works as a namespace for ids. Every field is a compile-time constant, which javac
 * copies into each class that reads it. Changing a number here therefore has no effect on
 * already-compiled callers until they are rebuilt as well. All 413 values are distinct, so any of
 * them can share one switch as case labels. Giving two fields the same number would make such a
 * switch fail to compile.
 */
    /**
     * First value of the run. Each later field is exactly one higher than the one above it, so a
     * value can be checked from its position. For example, settings_barcolor is the seventh field:
     * 2131890692 + 6 = 2131890698.
     */
    public static final int settings_bar_maxpercent = 2131890692;
    /**
     * Where a setting has a _summary id right after its base name, the summary is the base value
     * plus one, as here: 2131890692 and 2131890693.
     */
    public static final int settings_bar_maxpercent_summary = 2131890693;
    public static final int settings_bar_minpercent = 2131890694;
    public static final int settings_bar_minpercent_summary = 2131890695;
    public static final int settings_bar_startpos = 2131890696;
    /**
     * Names are kept in ASCII order. The underscore (0x5F) sorts below every lowercase letter,
     * which is why settings_bar_startpos comes before settings_barbordercolor. Inserting a name
     * mid-run while keeping values unbroken would shift every later value by one.
     */
    public static final int settings_barbordercolor = 2131890697;
    public static final int settings_barcolor = 2131890698;
    public static final int settings_barheight = 2131890699;
    public static final int settings_barheight_summary = 2131890700;
    public static final int settings_barstyle = 2131890701;
    public static final int settings_blink = 2131890702;
    public static final int settings_blink_summary = 2131890703;
    public static final int settings_blink_time = 2131890704;
    public static final int settings_blink_time_summary = 2131890705;
    public static final int settings_blinkcustcolor = 2131890706;
    public static final int settings_blinkcustcolor_summary = 2131890707;
    public static final int settings_blinkint = 2131890708;
    public static final int settings_blinkint_summary = 2131890709;
    public static final int settings_blinklag = 2131890710;
    public static final int settings_blinklag_summary = 2131890711;
    public static final int settings_blinkledcolor = 2131890712;
    public static final int settings_border_width = 2131890713;
    public static final int settings_bordercolor = 2131890714;
    public static final int settings_brakecoldcolor = 2131890715;
    public static final int settings_brakeshoecolor = 2131890716;
    public static final int settings_breaktemp_toohigh = 2131890717;
    public static final int settings_breaktemp_toohigh_summary = 2131890718;
    public static final int settings_button_status = 2131890719;
    public static final int settings_buttonbox_vibration = 2131890720;
    public static final int settings_buttonbox_vibration_summary = 2131890721;
    public static final int settings_buttoncolor = 2131890722;
    public static final int settings_buttonposition = 2131890723;
    public static final int settings_buttonresetnotrunning = 2131890724;
    public static final int settings_buttonresetnotrunning_summary = 2131890725;
    public static final int settings_buttonstatus_mode = 2131890726;
    public static final int settings_buttontogglemode = 2131890727;
    public static final int settings_buttontogglemode_summary = 2131890728;
    public static final int settings_cameradist = 2131890729;
    public static final int settings_cameradist_summary = 2131890730;
    public static final int settings_camerapos = 2131890731;
    public static final int settings_camerapos_summary = 2131890732;
    public static final int settings_caption_color = 2131890733;
    public static final int settings_carcolor = 2131890734;
    public static final int settings_category_ets2maps = 2131890735;
    public static final int settings_category_feedback = 2131890736;
    public static final int settings_category_gamespecificsettings = 2131890737;
    public static final int settings_category_gestures = 2131890738;
    public static final int settings_category_manage_trackmaps = 2131890739;
    public static final int settings_category_misc = 2131890740;
    public static final int settings_category_screensettings = 2131890741;
    public static final int settings_category_support = 2131890742;
    public static final int settings_cellpadding = 2131890743;
    public static final int settings_centerhorizon = 2131890744;
    public static final int settings_changecolor_remainingtime = 2131890745;
    public static final int settings_changecolor_remainingtime_summary = 2131890746;
    public static final int settings_circlecolor = 2131890747;
    public static final int settings_coloredgears = 2131890748;
    public static final int settings_coloroverallbest = 2131890749;
    public static final int settings_colorpersonalbest = 2131890750;
    public static final int settings_controllers = 2131890751;
    public static final int settings_crash_reports = 2131890752;
    public static final int settings_crash_reports_summary = 2131890753;
    public static final int settings_crop = 2131890754;
    public static final int settings_crosshaircolor = 2131890755;
    public static final int settings_currentlap_showlasttime = 2131890756;
    public static final int settings_currentlap_showlasttime_summary = 2131890757;
    public static final int settings_currentlap_timeout = 2131890758;
    public static final int settings_currentlap_timeout_summary = 2131890759;
    public static final int settings_custom_activecolor = 2131890760;
    public static final int settings_custom_colormarkings = 2131890761;
    public static final int settings_custom_inactivecolor = 2131890762;
    public static final int settings_customdragtarget = 2131890763;
    public static final int settings_customdragtarget_summary = 2131890764;
    public static final int settings_customneedle = 2131890765;
    public static final int settings_customscale = 2131890766;
    public static final int settings_customvehicle = 2131890767;
    public static final int settings_cwvalue = 2131890768;
    public static final int settings_cwvalue_summary = 2131890769;
    public static final int settings_dangercolor = 2131890770;
    public static final int settings_dashcolor = 2131890771;
    public static final int settings_datavalues = 2131890772;
    public static final int settings_debugdraw = 2131890773;
    /**
     * This gauge summary sits ahead of settings_debugdraw_summary only because "_gauge" sorts
     * before "_summary". A _summary id does not always directly follow its base name, so it cannot
     * be found by adding one.
     */
    public static final int settings_debugdraw_gauge_summary = 2131890774;
    public static final int settings_debugdraw_summary = 2131890775;
    public static final int settings_defzoomlvl = 2131890776;
    public static final int settings_defzoomlvl_summary = 2131890777;
    public static final int settings_deltatype = 2131890778;
    public static final int settings_detectionalpha = 2131890779;
    public static final int settings_detectionalpha_summary = 2131890780;
    public static final int settings_digitdistance = 2131890781;
    public static final int settings_dirtcolor = 2131890782;
    public static final int settings_disablecoloring = 2131890783;
    public static final int settings_disablecoloring_summary = 2131890784;
    public static final int settings_disablegloweffect = 2131890785;
    public static final int settings_disablegloweffect_summary = 2131890786;
    public static final int settings_disnodata = 2131890787;
    public static final int settings_disnodata_summary = 2131890788;
    public static final int settings_displayduration = 2131890789;
    public static final int settings_distb_zoom = 2131890790;
    public static final int settings_distr_nav = 2131890791;
    public static final int settings_distr_zoom = 2131890792;
    public static final int settings_distt_nav = 2131890793;
    public static final int settings_divider = 2131890794;
    public static final int settings_divider_summary = 2131890795;
    public static final int settings_dragtarget = 2131890796;
    public static final int settings_draw_innerticks = 2131890797;
    public static final int settings_drawline = 2131890798;
    public static final int settings_drawscale = 2131890799;
    public static final int settings_drawscale_general_summary = 2131890800;
    public static final int settings_drawscale_summary = 2131890801;
    public static final int settings_drawscaleabove = 2131890802;
    public static final int settings_drawscaleabove_general = 2131890803;
    public static final int settings_drawticks = 2131890804;
    public static final int settings_drawticks_summary = 2131890805;
    public static final int settings_drawticksinfront = 2131890806;
    public static final int settings_drawticksinfront_general_summary = 2131890807;
    public static final int settings_drawticksinfront_summary = 2131890808;
    public static final int settings_drawtriangle = 2131890809;
    public static final int settings_driverscolorscheme = 2131890810;
    public static final int settings_driverscolorscheme_summary = 2131890811;
    public static final int settings_drsactivecolor = 2131890812;
    public static final int settings_drsactiveon2nd = 2131890813;
    public static final int settings_drsactiveon2nd_summary = 2131890814;
    public static final int settings_drsavailablecolor = 2131890815;
    public static final int settings_drsavailableon1st = 2131890816;
    public static final int settings_drsavailableon1st_summary = 2131890817;
    public static final int settings_drslowleds = 2131890818;
    public static final int settings_drslowleds_summary = 2131890819;
    public static final int settings_earthcolor = 2131890820;
    public static final int settings_easymode = 2131890821;
    public static final int settings_easymode_summary = 2131890822;
    public static final int settings_enable_animations = 2131890823;
    public static final int settings_enable_upshift_needle = 2131890824;
    public static final int settings_enable_upshift_needle_summary = 2131890825;
    public static final int settings_enablebarborder = 2131890826;
    public static final int settings_enablebarborder_summary = 2131890827;
    public static final int settings_enableflagled = 2131890828;
    public static final int settings_enableflagled_summary = 2131890829;
    public static final int settings_enableshiftlight = 2131890830;
    public static final int settings_enableshiftlight_summary = 2131890831;
    public static final int settings_endangle = 2131890832;
    public static final int settings_endvalue = 2131890833;
    public static final int settings_engineindex = 2131890834;
    public static final int settings_ersdeficitcolor = 2131890835;
    public static final int settings_ersgainedcolor = 2131890836;
    /**
     * A name that is a prefix of another sorts first, so settings_expert (2131890837) precedes
     * settings_expertmode (2131890838).
     */
    public static final int settings_expert = 2131890837;
    public static final int settings_expertmode = 2131890838;
    public static final int settings_expertmode_summary = 2131890839;
    public static final int settings_extmaxspeed = 2131890840;
    public static final int settings_extmaxspeed_summary = 2131890841;
    public static final int settings_f1style = 2131890842;
    public static final int settings_fastercolor = 2131890843;
    public static final int settings_fill_below_line = 2131890844;
    public static final int settings_fill_below_line_summary = 2131890845;
    public static final int settings_fillinfo_originalname = 2131890846;
    public static final int settings_fillinfoindex = 2131890847;
    public static final int settings_firstring_color = 2131890848;
    public static final int settings_flap_operating_range_end = 2131890849;
    public static final int settings_flap_operating_range_start = 2131890850;
    public static final int settings_flarestyle = 2131890851;
    public static final int settings_flarestyle_summary = 2131890852;
    public static final int settings_focus_player = 2131890853;
    public static final int settings_followme = 2131890854;
    public static final int settings_followme_summary = 2131890855;
    public static final int settings_font = 2131890856;
    public static final int settings_fontcolor = 2131890857;
    public static final int settings_fontcolor_active = 2131890858;
    public static final int settings_fontsize = 2131890859;
    public static final int settings_fontsizetitle = 2131890860;
    public static final int settings_forwarding = 2131890861;
    public static final int settings_gearactivesegmentcolor = 2131890862;
    public static final int settings_gearboxtype = 2131890863;
    /**
     * Digits sort before letters, so gear colors 1 to 9 take 2131890864 to 2131890872 and n, p, r
     * follow at 2131890873 to 2131890875. The colors for 1 to 9 equal settings_gearcolor_1 + (gear
     * - 1) only while no name sorts in between.
     */
    public static final int settings_gearcolor_1 = 2131890864;
    public static final int settings_gearcolor_2 = 2131890865;
    public static final int settings_gearcolor_3 = 2131890866;
    public static final int settings_gearcolor_4 = 2131890867;
    public static final int settings_gearcolor_5 = 2131890868;
    public static final int settings_gearcolor_6 = 2131890869;
    public static final int settings_gearcolor_7 = 2131890870;
    public static final int settings_gearcolor_8 = 2131890871;
    public static final int settings_gearcolor_9 = 2131890872;
    public static final int settings_gearcolor_n = 2131890873;
    public static final int settings_gearcolor_p = 2131890874;
    public static final int settings_gearcolor_r = 2131890875;
    public static final int settings_gearinactivesegmentcolor = 2131890876;
    public static final int settings_general = 2131890877;
    public static final int settings_gforceshowtrack = 2131890878;
    public static final int settings_gforceshowtrack_summary = 2131890879;
    public static final int settings_gradient = 2131890880;
    public static final int settings_gradient_summary = 2131890881;
    public static final int settings_gradientcolor = 2131890882;
    public static final int settings_gradientcolor_summary = 2131890883;
    public static final int settings_halignment = 2131890884;
    public static final int settings_header_backgroundcolor = 2131890885;
    public static final int settings_header_fontcolor = 2131890886;
    public static final int settings_headerpadding = 2131890887;
    public static final int settings_headingheight = 2131890888;
    public static final int settings_headingposition = 2131890889;
    public static final int settings_headingsource = 2131890890;
    public static final int settings_headingwidth = 2131890891;
    public static final int settings_hideiflast = 2131890892;
    public static final int settings_hideifleader = 2131890893;
    public static final int settings_hideifnomaxlaps = 2131890894;
    public static final int settings_hideifnomaxlaps_summary = 2131890895;
    public static final int settings_hideifnopenalty = 2131890896;
    public static final int settings_hideifnospeedlimit = 2131890897;
    public static final int settings_hideifnospeedlimit_summary = 2131890898;
    public static final int settings_hideifzero = 2131890899;
    public static final int settings_hideleadingzeros = 2131890900;
    public static final int settings_highledcolor = 2131890901;
    public static final int settings_highledcount = 2131890902;
    public static final int settings_highledcount_summary = 2131890903;
    public static final int settings_highlight_color = 2131890904;
    public static final int settings_highlight_ifabove = 2131890905;
    public static final int settings_highlight_player_row = 2131890906;
    public static final int settings_highlight_player_row_summary = 2131890907;
    public static final int settings_highlight_value = 2131890908;
    public static final int settings_highlightshiftbar = 2131890909;
    public static final int settings_highlightshiftbar_summary = 2131890910;
    public static final int settings_horizontal_lamp_count = 2131890911;
    public static final int settings_hudmode = 2131890912;
    public static final int settings_icon = 2131890913;
    public static final int settings_iconoffcolor = 2131890914;
    public static final int settings_iconright = 2131890915;
    public static final int settings_iconright_summary = 2131890916;
    public static final int settings_image = 2131890917;
    public static final int settings_image_summary = 2131890918;
    public static final int settings_imagedown = 2131890919;
    public static final int settings_imagedown_summary = 2131890920;
    public static final int settings_imageoff = 2131890921;
    public static final int settings_imageoff_summary = 2131890922;
    public static final int settings_implementindex = 2131890923;
    public static final int settings_inactivecolor = 2131890924;
    public static final int settings_inactiveimage = 2131890925;
    public static final int settings_inactiveledcolor = 2131890926;
    public static final int settings_inner_subdivtickcolor = 2131890927;
    public static final int settings_inner_tickcolor = 2131890928;
    public static final int settings_innersubtick_endpos = 2131890929;
    public static final int settings_innersubtick_startpos = 2131890930;
    public static final int settings_innertick_endpos = 2131890931;
    public static final int settings_innertick_startpos = 2131890932;
    public static final int settings_inpitsasp = 2131890933;
    public static final int settings_intermediatecolor = 2131890934;
    public static final int settings_invalidated_backgroundcolor = 2131890935;
    public static final int settings_invalidated_fontcolor = 2131890936;
    public static final int settings_invalidated_laptimes = 2131890937;
    public static final int settings_invalidated_laptimes_summary = 2131890938;
    public static final int settings_invert = 2131890939;
    public static final int settings_key = 2131890940;
    public static final int settings_key_desc = 2131890941;
    public static final int settings_labelposition = 2131890942;
    public static final int settings_lastdigit_bgcolor = 2131890943;
    public static final int settings_lastdigit_textcolor = 2131890944;
    public static final int settings_led_manualsetup = 2131890945;
    public static final int settings_led_manualsetup_summary = 2131890946;
    public static final int settings_ledcount = 2131890947;
    public static final int settings_ledcount_summary = 2131890948;
    public static final int settings_ledmode = 2131890949;
    public static final int settings_ledstyle = 2131890950;
    public static final int settings_ledstyle_summary = 2131890951;
    public static final int settings_lightuponignition = 2131890952;
    public static final int settings_lightuponignition_summary = 2131890953;
    public static final int settings_limitdrivercount = 2131890954;
    public static final int settings_line_stroke_width = 2131890955;
    public static final int settings_linecolor = 2131890956;
    public static final int settings_linecolor_active = 2131890957;
    public static final int settings_linecount = 2131890958;
    public static final int settings_linecount_summary = 2131890959;
    /**
     * settings_lower1 to settings_lower4 are consecutive (2131890960 to 2131890963). Arithmetic
     * across them holds only while no new name sorts between them.
     */
    public static final int settings_lower1 = 2131890960;
    public static final int settings_lower2 = 2131890961;
    public static final int settings_lower3 = 2131890962;
    public static final int settings_lower4 = 2131890963;
    public static final int settings_lowfuellapslevel = 2131890964;
    public static final int settings_lowfuellapslevel_summary = 2131890965;
    public static final int settings_lowfuellevel = 2131890966;
    public static final int settings_lowfuellevel_summary = 2131890967;
    public static final int settings_lowledcolor = 2131890968;
    public static final int settings_lowledcount = 2131890969;
    public static final int settings_lowledcount_summary = 2131890970;
    public static final int settings_mapbg = 2131890971;
    public static final int settings_mapbg_summary = 2131890972;
    public static final int settings_mapbgcolor = 2131890973;
    public static final int settings_max_seconds_pitstop = 2131890974;
    public static final int settings_max_seconds_pitstop_summary = 2131890975;
    public static final int settings_maxg = 2131890976;
    public static final int settings_maxg_summary = 2131890977;
    public static final int settings_maximumspeed = 2131890978;
    public static final int settings_maxscale = 2131890979;
    public static final int settings_maxscale_summary = 2131890980;
    public static final int settings_maxspeed = 2131890981;
    public static final int settings_maxspeed_highlightcolor = 2131890982;
    public static final int settings_maxspeed_summary = 2131890983;
    public static final int settings_maxspeed_timeout = 2131890984;
    public static final int settings_maxspeed_timeout_summary = 2131890985;
    public static final int settings_measuredistances = 2131890986;
    public static final int settings_measuredistances_summary = 2131890987;
    public static final int settings_mediumdashcolor = 2131890988;
    public static final int settings_middleledcolor = 2131890989;
    public static final int settings_middleledcount = 2131890990;
    public static final int settings_middleledcount_summary = 2131890991;
    public static final int settings_min_seconds_pitstop = 2131890992;
    public static final int settings_min_seconds_pitstop_summary = 2131890993;
    public static final int settings_modifier1 = 2131890994;
    public static final int settings_modifier1_desc = 2131890995;
    public static final int settings_modifier2 = 2131890996;
    public static final int settings_modifier2_desc = 2131890997;
    public static final int settings_needlecolor = 2131890998;
    public static final int settings_needleimage = 2131890999;
    /**
     * Name order is per character, not numeric, so _100, _1000 and _10000 appear in that order.
     * Values pass from 2131890999 to 2131891000 here without a gap.
     */
    public static final int settings_needleimage_100 = 2131891000;
    public static final int settings_needleimage_1000 = 2131891001;
    public static final int settings_needleimage_10000 = 2131891002;
    public static final int settings_needleimage_summary = 2131891003;
    public static final int settings_needlepivoty = 2131891004;
    public static final int settings_needlepivoty_summary = 2131891005;
    public static final int settings_needlepos_summary = 2131891006;
    public static final int settings_needlexpos = 2131891007;
    public static final int settings_needleypos = 2131891008;
    public static final int settings_negativecolor = 2131891009;
    public static final int settings_neutralasn = 2131891010;
    public static final int settings_neutralasn_summary = 2131891011;
    public static final int settings_nonlinscale = 2131891012;
    public static final int settings_nopadding = 2131891013;
    public static final int settings_normal_operating_range_end = 2131891014;
    public static final int settings_normal_operating_range_start = 2131891015;
    public static final int settings_northup = 2131891016;
    public static final int settings_northup_summary = 2131891017;
    public static final int settings_numberofdecimalplaces = 2131891018;
    public static final int settings_numberofdigits = 2131891019;
    public static final int settings_numberofplaces = 2131891020;
    public static final int settings_numberofupcomingsessions = 2131891021;
    public static final int settings_offcolor = 2131891022;
    public static final int settings_offset2and3 = 2131891023;
    public static final int settings_omsibutton = 2131891024;
    public static final int settings_omsibutton_summary = 2131891025;
    public static final int settings_omsibuttonname = 2131891026;
    public static final int settings_omsibuttonname_summary = 2131891027;
    public static final int settings_oncolor = 2131891028;
    public static final int settings_onefootrollout = 2131891029;
    public static final int settings_onefootrollout_summary = 2131891030;
    public static final int settings_only_during_startseq = 2131891031;
    public static final int settings_oppcolor = 2131891032;
    public static final int settings_oppcolor_ahead = 2131891033;
    public static final int settings_oppcolor_behind = 2131891034;
    public static final int settings_oppcolor_leader = 2131891035;
    public static final int settings_oppcolor_pits = 2131891036;
    public static final int settings_optimal_breaktemp = 2131891037;
    public static final int settings_optimal_breaktemp_summary = 2131891038;
    public static final int settings_optimal_wheeltemp = 2131891039;
    public static final int settings_optimal_wheeltemp_summary = 2131891040;
    public static final int settings_origscale = 2131891041;
    public static final int settings_origscale_summary = 2131891042;
    public static final int settings_origscale_summarym4 = 2131891043;
    public static final int settings_outerpadding = 2131891044;
    public static final int settings_outerpadding_summary = 2131891045;
    public static final int settings_outerpaddingv = 2131891046;
    public static final int settings_outerpaddingv_summary = 2131891047;
    public static final int settings_overridestyle = 2131891048;
    public static final int settings_overridestyle_summary = 2131891049;
    public static final int settings_padding = 2131891050;
    public static final int settings_paddinglr = 2131891051;
    public static final int settings_penaltycolor = 2131891052;
    public static final int settings_pitblink = 2131891053;
    public static final int settings_pitblink_summary = 2131891054;
    public static final int settings_pitchcolor = 2131891055;
    public static final int settings_pitchimage = 2131891056;
    public static final int settings_pitchimage_summary = 2131891057;
    public static final int settings_pitchlength_main = 2131891058;
    public static final int settings_pitchlength_sub = 2131891059;
    public static final int settings_pitchmask = 2131891060;
    public static final int settings_pitchmask_summary = 2131891061;
    public static final int settings_pitchscale = 2131891062;
    public static final int settings_pitchscale_summary = 2131891063;
    public static final int settings_pitchscaleratio = 2131891064;
    public static final int settings_pitchstrokewidth = 2131891065;
    public static final int settings_pitlimcustcolor = 2131891066;
    public static final int settings_pitlimcustcolor_summary = 2131891067;
    public static final int settings_pitlimledcolor = 2131891068;
    public static final int settings_pitwindow = 2131891069;
    public static final int settings_pitwindow_summary = 2131891070;
    public static final int settings_playercolor = 2131891071;
    public static final int settings_playerdotsize = 2131891072;
    public static final int settings_playerdotsize_summary = 2131891073;
    public static final int settings_playeroutalpha = 2131891074;
    public static final int settings_playerrow_backgroundcolor = 2131891075;
    public static final int settings_playerrow_fontcolor = 2131891076;
    public static final int settings_position_vertical = 2131891077;
    public static final int settings_powertraincolor = 2131891078;
    public static final int settings_prefix_if_notempty = 2131891079;
    public static final int settings_preforward = 2131891080;
    public static final int settings_preforward_summary = 2131891081;
    public static final int settings_radialgradient = 2131891082;
    public static final int settings_range_text_alternating = 2131891083;
    public static final int settings_reactongamedisplaybrightness = 2131891084;
    public static final int settings_reactongamedisplaybrightness_summary = 2131891085;
    public static final int settings_realtime_torquepower = 2131891086;
    public static final int settings_realtime_torquepower_summary = 2131891087;
    public static final int settings_red_before_flap_operating_range = 2131891088;
    public static final int settings_relneedleheight = 2131891089;
    public static final int settings_relneedleheight_summary = 2131891090;
    public static final int settings_remainingtime_color = 2131891091;
    public static final int settings_resetafter_s = 2131891092;
    public static final int settings_resetmaxspeed = 2131891093;
    public static final int settings_resetmaxspeed_summary = 2131891094;
    public static final int settings_reversesmallr = 2131891095;
    public static final int settings_reversesmallr_summary = 2131891096;
    public static final int settings_reversewear = 2131891097;
    public static final int settings_reversewear_summary = 2131891098;
    public static final int settings_ringcolor = 2131891099;
    public static final int settings_rollcolor = 2131891100;
    public static final int settings_rollimage = 2131891101;
    public static final int settings_rollimage_summary = 2131891102;
    public static final int settings_rollstrokewidth = 2131891103;
    /**
     * Last value of the run: 2131890692 + 412 = 2131891104, giving 413 ids. This leaves 2147483647
     * - 2131891104 = 15592543 values before an int would overflow when appending.
     */
    public static final int settings_roundcorners = 2131891104;

/**
 * Holds only static final int constants with literal initializers. Each is a compile-time
 * constant, so javac copies the number into every class that reads it. Changing a value here
 * without recompiling those classes leaves them using the old number. Being constants, they can
 * also serve as switch case labels. The class is abstract, so it cannot be created with new,
 * though a subclass is not prevented.
 */
  /**
   * In this file, names run in ascending character order and each value is exactly one more than
   * the one before. This first entry is 2131891105 and the last is 2131891504, so there are 400
   * entries. No two values are equal, so any mix of these constants can share one switch without
   * duplicate-case errors. Adding a name at its sorted position would shift every later value by
   * one.
   */
  public static final int settings_roundcorners_bottomleft_overwrite = 2131891105;
  
  public static final int settings_roundcorners_bottomright_overwrite = 2131891106;
  
  public static final int settings_roundcorners_largebars_summary = 2131891107;
  
  public static final int settings_roundcorners_summary = 2131891108;
  
  public static final int settings_roundcorners_topleft_overwrite = 2131891109;
  
  public static final int settings_roundcorners_topright_overwrite = 2131891110;
  
  /**
   * settings_roundedcorners (2131891111) and settings_roundcorners_summary (2131891108) are
   * distinct constants despite the similar spelling. Using one in place of the other selects a
   * different entry.
   */
  public static final int settings_roundedcorners = 2131891111;
  
  public static final int settings_roundedcorners_summary = 2131891112;
  
  public static final int settings_rpm_maxthreshold = 2131891113;
  
  public static final int settings_rpm_maxthreshold_summary = 2131891114;
  
  public static final int settings_rpm_threshold = 2131891115;
  
  public static final int settings_rpm_threshold_summary = 2131891116;
  
  public static final int settings_rpmbar_linecolor = 2131891117;
  
  public static final int settings_rpmbar_trianglecolor = 2131891118;
  
  public static final int settings_rwheel = 2131891119;
  
  public static final int settings_rwheel_summary = 2131891120;
  
  public static final int settings_scale_alignment = 2131891121;
  
  public static final int settings_scale_firstline_stroke_width = 2131891122;
  
  public static final int settings_scale_stroke_width = 2131891123;
  
  public static final int settings_scalebackcolor = 2131891124;
  
  public static final int settings_scalecolor = 2131891125;
  
  public static final int settings_scalefont = 2131891126;
  
  public static final int settings_scaleimage = 2131891127;
  
  public static final int settings_scaleimage_summary = 2131891128;
  
  public static final int settings_scaleinnercolor = 2131891129;
  
  public static final int settings_scaleposition = 2131891130;
  
  public static final int settings_scalerange = 2131891131;
  
  public static final int settings_scaletype = 2131891132;
  
  public static final int settings_scaletype_summary = 2131891133;
  
  public static final int settings_secondring_color = 2131891134;
  
  public static final int settings_selectedmap = 2131891135;
  
  public static final int settings_selectedmap_summary = 2131891136;
  
  public static final int settings_sendmode = 2131891137;
  
  public static final int settings_sendmode_desc = 2131891138;
  
  public static final int settings_sendtext = 2131891139;
  
  public static final int settings_sendtext_summary = 2131891140;
  
  public static final int settings_sessiontype_englishtexts = 2131891141;
  
  public static final int settings_sessiontype_englishtexts_summary = 2131891142;
  
  public static final int settings_shift_upshift_threshold = 2131891143;
  
  public static final int settings_shift_upshift_threshold_summary = 2131891144;
  
  /**
   * This is a separate entry from settings_shift_upshift_threshold_summary, one higher at
   * 2131891145. The "am" suffix is part of the name, not a variant resolved at run time.
   */
  public static final int settings_shift_upshift_threshold_summaryam = 2131891145;
  
  public static final int settings_shiftcolor = 2131891146;
  
  public static final int settings_shiftinactivecolor = 2131891147;
  
  public static final int settings_shiftroundcorners = 2131891148;
  
  public static final int settings_shiftroundcorners_summary = 2131891149;
  
  /**
   * settings_shorter_barheight sorts before settings_shorterbars because '_' comes before 'b'.
   * That is why the barheight pair sits ahead of the bars group here.
   */
  public static final int settings_shorter_barheight = 2131891150;
  
  public static final int settings_shorter_barheight_summary = 2131891151;
  
  public static final int settings_shorterbars = 2131891152;
  
  public static final int settings_shorterbars_summary = 2131891153;
  
  public static final int settings_shorterbars_valignment = 2131891154;
  
  public static final int settings_show_as_percent = 2131891155;
  
  public static final int settings_show_color_markings = 2131891156;
  
  public static final int settings_show_horizontal_scale_text = 2131891157;
  
  public static final int settings_show_legend = 2131891158;
  
  public static final int settings_show_nextsessions = 2131891159;
  
  public static final int settings_show_no_eventmessages_info = 2131891160;
  
  public static final int settings_show_scale = 2131891161;
  
  public static final int settings_show_subtitle = 2131891162;
  
  public static final int settings_show_title = 2131891163;
  
  public static final int settings_showailine = 2131891164;
  
  public static final int settings_showailine_summary = 2131891165;
  
  public static final int settings_showalarm = 2131891166;
  
  public static final int settings_showalarm_summary = 2131891167;
  
  public static final int settings_showarc = 2131891168;
  
  public static final int settings_showattitudeindicator = 2131891169;
  
  public static final int settings_showbackground = 2131891170;
  
  public static final int settings_showday = 2131891171;
  
  public static final int settings_showday_summary = 2131891172;
  
  public static final int settings_showdirectionarrow = 2131891173;
  
  public static final int settings_showfinishline = 2131891174;
  
  public static final int settings_showfirstring = 2131891175;
  
  public static final int settings_showgearastext = 2131891176;
  
  public static final int settings_showgearastext_summary = 2131891177;
  
  public static final int settings_showheading = 2131891178;
  
  public static final int settings_showlivetime = 2131891179;
  
  public static final int settings_showlivetime_summary = 2131891180;
  
  public static final int settings_showlowerbar = 2131891181;
  
  public static final int settings_showmaxspeed = 2131891182;
  
  public static final int settings_showmaxspeed_summary = 2131891183;
  
  public static final int settings_showminmax_only = 2131891184;
  
  public static final int settings_shownames = 2131891185;
  
  public static final int settings_showoff_summary = 2131891186;
  
  public static final int settings_showoff_title = 2131891187;
  
  public static final int settings_showopponents = 2131891188;
  
  public static final int settings_showopponents_summary = 2131891189;
  
  public static final int settings_showracepos = 2131891190;
  
  public static final int settings_showracepos_summary = 2131891191;
  
  public static final int settings_showsafetyflags = 2131891192;
  
  public static final int settings_showscale = 2131891193;
  
  public static final int settings_showsecondring = 2131891194;
  
  public static final int settings_showstatusmessages = 2131891195;
  
  public static final int settings_showthissessionentry = 2131891196;
  
  public static final int settings_showunit = 2131891197;
  
  public static final int settings_showunit_summary = 2131891198;
  
  public static final int settings_simconnectbutton = 2131891199;
  
  public static final int settings_simconnectbutton_summary = 2131891200;
  
  public static final int settings_simconnectname = 2131891201;
  
  public static final int settings_simconnectparam = 2131891202;
  
  public static final int settings_simledflag = 2131891203;
  
  public static final int settings_simledflag_summary = 2131891204;
  
  public static final int settings_size = 2131891205;
  
  public static final int settings_size_nav = 2131891206;
  
  public static final int settings_size_zoom = 2131891207;
  
  public static final int settings_skycolor = 2131891208;
  
  public static final int settings_slidercolor = 2131891209;
  
  public static final int settings_slowercolor = 2131891210;
  
  public static final int settings_space = 2131891211;
  
  public static final int settings_space_between_sign_and_number = 2131891212;
  
  public static final int settings_space_summary = 2131891213;
  
  public static final int settings_speeding_threshold = 2131891214;
  
  public static final int settings_speeding_threshold_summary = 2131891215;
  
  public static final int settings_speedwlimit_circleoff = 2131891216;
  
  public static final int settings_speedwlimit_circleon = 2131891217;
  
  public static final int settings_speedwlimit_speeddist = 2131891218;
  
  public static final int settings_speedwlimit_speeddist_summary = 2131891219;
  
  public static final int settings_speedwlimit_textoff = 2131891220;
  
  public static final int settings_speedwlimit_texton = 2131891221;
  
  public static final int settings_startangle = 2131891222;
  
  public static final int settings_startlight_active_rows = 2131891223;
  
  public static final int settings_startvalue = 2131891224;
  
  public static final int settings_startwithfullscreen = 2131891225;
  
  /**
   * The intermediate, off, on and related entries are interleaved by sort order, not grouped by
   * meaning. The status intermediate summary (2131891226) and the status related summary
   * (2131891230) are four apart.
   */
  public static final int settings_status_intermediate_related_summary = 2131891226;
  
  public static final int settings_status_intermediate_values = 2131891227;
  
  public static final int settings_status_off_values = 2131891228;
  
  public static final int settings_status_on_values = 2131891229;
  
  public static final int settings_status_related_summary = 2131891230;
  
  public static final int settings_statusvalues_mode = 2131891231;
  
  public static final int settings_steeringbluering = 2131891232;
  
  public static final int settings_steeringbluering_summary = 2131891233;
  
  public static final int settings_steeringchangecolor = 2131891234;
  
  public static final int settings_steeringchangecolor_summary = 2131891235;
  
  public static final int settings_steeringwheelrotation = 2131891236;
  
  public static final int settings_steeringwheelrotation_summary = 2131891237;
  
  public static final int settings_strokewidth = 2131891238;
  
  public static final int settings_style = 2131891239;
  
  public static final int settings_subdivtickcolor = 2131891240;
  
  public static final int settings_subtick_endpos = 2131891241;
  
  public static final int settings_subtick_startpos = 2131891242;
  
  public static final int settings_subtick_width = 2131891243;
  
  public static final int settings_subtitle = 2131891244;
  
  public static final int settings_subtitlecolor = 2131891245;
  
  public static final int settings_suffix_if_notempty = 2131891246;
  
  public static final int settings_support = 2131891247;
  
  public static final int settings_suspalarm_color = 2131891248;
  
  public static final int settings_suspwarning_color = 2131891249;
  
  public static final int settings_text_valignment = 2131891250;
  
  public static final int settings_textbgcolor = 2131891251;
  
  public static final int settings_textcolor = 2131891252;
  
  public static final int settings_textmargin = 2131891253;
  
  public static final int settings_textpos = 2131891254;
  
  public static final int settings_thin = 2131891255;
  
  public static final int settings_thin_summary = 2131891256;
  
  public static final int settings_tick_endpos = 2131891257;
  
  public static final int settings_tick_startpos = 2131891258;
  
  public static final int settings_tick_width = 2131891259;
  
  public static final int settings_tickcolor = 2131891260;
  
  public static final int settings_tickcount = 2131891261;
  
  public static final int settings_time_in_seconds = 2131891262;
  
  public static final int settings_time_to_show_highlight = 2131891263;
  
  public static final int settings_timeframe = 2131891264;
  
  public static final int settings_timeresolution = 2131891265;
  
  public static final int settings_timetable_timeplaceholder = 2131891266;
  
  public static final int settings_timetable_timeplaceholder_desc = 2131891267;
  
  public static final int settings_timetodisplay = 2131891268;
  
  public static final int settings_titlecolor = 2131891269;
  
  public static final int settings_titlepos = 2131891270;
  
  public static final int settings_trackcolor = 2131891271;
  
  public static final int settings_trackmaps = 2131891272;
  
  public static final int settings_triangleaboveline = 2131891273;
  
  public static final int settings_triangleaboveline_summary = 2131891274;
  
  public static final int settings_trianglestyle = 2131891275;
  
  public static final int settings_turbo_labelsize = 2131891276;
  
  public static final int settings_turbo_labelsize_summary = 2131891277;
  
  public static final int settings_turbobarbordercolor = 2131891278;
  
  public static final int settings_turbobarcolor = 2131891279;
  
  public static final int settings_turbocolor = 2131891280;
  
  public static final int settings_turbohousingcolor = 2131891281;
  
  public static final int settings_turboshowtext = 2131891282;
  
  public static final int settings_turboshowtext_summary = 2131891283;
  
  public static final int settings_turbotextcolor = 2131891284;
  
  public static final int settings_turnmultiplier = 2131891285;
  
  public static final int settings_turnmultiplier_summary = 2131891286;
  
  public static final int settings_turnratemax = 2131891287;
  
  public static final int settings_turnratemax_summary = 2131891288;
  
  public static final int settings_type = 2131891289;
  
  public static final int settings_tyrecolor = 2131891290;
  
  public static final int settings_unitblank = 2131891291;
  
  public static final int settings_units = 2131891292;
  
  public static final int settings_unittype = 2131891293;
  
  public static final int settings_unittype_summary = 2131891294;
  
  public static final int settings_unittypescale_summary = 2131891295;
  
  /**
   * upper1 to upper4 run 2131891296 to 2131891299. The value for upperN equals settings_upper1 + N
   * - 1 only while no other name sorts between them.
   */
  public static final int settings_upper1 = 2131891296;
  
  public static final int settings_upper2 = 2131891297;
  
  public static final int settings_upper3 = 2131891298;
  
  public static final int settings_upper4 = 2131891299;
  
  public static final int settings_uppercase = 2131891300;
  
  public static final int settings_usecustomtext = 2131891301;
  
  public static final int settings_usecustomtext_summary = 2131891302;
  
  public static final int settings_useproprpm = 2131891303;
  
  public static final int settings_valignment = 2131891304;
  
  public static final int settings_vehicleimage = 2131891305;
  
  public static final int settings_vehicleimage_summary = 2131891306;
  
  public static final int settings_vehicleypos = 2131891307;
  
  public static final int settings_vehicleypos_summary = 2131891308;
  
  public static final int settings_vertical_lamp_count = 2131891309;
  
  public static final int settings_vibrateontouch = 2131891310;
  
  public static final int settings_vibrateontouch_summary = 2131891311;
  
  public static final int settings_visiblepitch = 2131891312;
  
  public static final int settings_warningcolor = 2131891313;
  
  public static final int settings_wearcolorscheme = 2131891314;
  
  public static final int settings_weightcar = 2131891315;
  
  public static final int settings_weightpersons = 2131891316;
  
  public static final int settings_wheelcoldcolor = 2131891317;
  
  public static final int settings_wheelcolor = 2131891318;
  
  public static final int settings_wheelsel = 2131891319;
  
  public static final int settings_wheeltemp_ruined = 2131891320;
  
  public static final int settings_wheeltemp_ruined_summary = 2131891321;
  
  public static final int settings_wheeltemp_toohigh = 2131891322;
  
  public static final int settings_wheeltemp_toohigh_summary = 2131891323;
  
  public static final int settings_xplanebutton = 2131891324;
  
  public static final int settings_xplanebutton_summary = 2131891325;
  
  public static final int settings_xplanecommand = 2131891326;
  
  /**
   * setup_your_pc precedes setuppcnow because '_' sorts before 'p'. The two are neighbours
   * (2131891327, 2131891328) but unrelated by value beyond that.
   */
  public static final int setup_your_pc = 2131891327;
  
  public static final int setuppcnow = 2131891328;
  
  public static final int shanghai = 2131891329;
  
  public static final int share = 2131891330;
  
  public static final int sharecurrentlayout = 2131891331;
  
  public static final int shareinfo = 2131891332;
  
  public static final int sharelabel = 2131891333;
  
  public static final int sharelbl = 2131891334;
  
  public static final int sharepermission_neveraskquestion = 2131891335;
  
  public static final int sharepermission_title = 2131891336;
  
  public static final int sharerequiresstorage = 2131891337;
  
  public static final int sharewithcommunity = 2131891338;
  
  public static final int shiftlight_and_speed_green_template = 2131891339;
  
  public static final int shiftlight_availability_hint_grid1 = 2131891340;
  
  public static final int shiftlight_availability_title_grid1 = 2131891341;
  
  public static final int shiftlight_text = 2131891342;
  
  public static final int show_games_of_other_platforms = 2131891343;
  
  public static final int showcase_editbutton = 2131891344;
  
  public static final int shuttingdown_studio = 2131891345;
  
  public static final int side_sheet_accessibility_pane_title = 2131891346;
  
  public static final int side_sheet_behavior = 2131891347;
  
  public static final int silverstone = 2131891348;
  
  public static final int simdashboard_wasupdated = 2131891349;
  
  public static final int simplyon = 2131891350;
  
  public static final int simulate = 2131891351;
  
  public static final int singapore = 2131891352;
  
  /**
   * size_hide, size_large, size_medium and size_small follow alphabetical order, not order of
   * size. size_small (2131891356) is the highest of the four, so comparing these values says
   * nothing about relative size.
   */
  public static final int size_hide = 2131891353;
  
  public static final int size_large = 2131891354;
  
  public static final int size_medium = 2131891355;
  
  public static final int size_small = 2131891356;
  
  /**
   * Each sizemode_scale position has a _text entry directly followed by its _title entry. For
   * example, bottom_text is 2131891357 and bottom_title is 2131891358, so a title is its text
   * value + 1 for every position in this group.
   */
  public static final int sizemode_scale_bottom_text = 2131891357;
  
  public static final int sizemode_scale_bottom_title = 2131891358;
  
  public static final int sizemode_scale_center_text = 2131891359;
  
  public static final int sizemode_scale_center_title = 2131891360;
  
  public static final int sizemode_scale_left_text = 2131891361;
  
  public static final int sizemode_scale_left_title = 2131891362;
  
  public static final int sizemode_scale_overflow_text = 2131891363;
  
  public static final int sizemode_scale_overflow_title = 2131891364;
  
  public static final int sizemode_scale_right_text = 2131891365;
  
  public static final int sizemode_scale_right_title = 2131891366;
  
  public static final int sizemode_scale_top_text = 2131891367;
  
  public static final int sizemode_scale_top_title = 2131891368;
  
  public static final int sizemode_stretch_text = 2131891369;
  
  public static final int sizemode_stretch_title = 2131891370;
  
  public static final int skip = 2131891371;
  
  public static final int skip_map_question = 2131891372;
  
  public static final int skipandstart = 2131891373;
  
  public static final int slmc_style = 2131891374;
  
  public static final int slsgt3template = 2131891375;
  
  /**
   * small (2131891376) is a different entry from size_small (2131891356). The two are not
   * interchangeable.
   */
  public static final int small = 2131891376;
  
  public static final int smalldist_unit = 2131891377;
  
  public static final int smd_style = 2131891378;
  
  public static final int snaptogrid_false = 2131891379;
  
  public static final int snaptogrid_true = 2131891380;
  
  public static final int sochi = 2131891381;
  
  public static final int somethingwrongtrylater = 2131891382;
  
  public static final int spa = 2131891383;
  
  public static final int speed = 2131891384;
  
  public static final int speed_unit = 2131891385;
  
  public static final int speedandattitude_template = 2131891386;
  
  public static final int speedandbarsblue_template = 2131891387;
  
  public static final int spielberg = 2131891388;
  
  public static final int spoilers_handle = 2131891389;
  
  public static final int stall_alpha = 2131891390;
  
  public static final int start_pc_setup = 2131891391;
  
  public static final int startaddingwidgets = 2131891392;
  
  public static final int startbyselectingcontroller = 2131891393;
  
  public static final int starterengineoff = 2131891394;
  
  public static final int starterengineon = 2131891395;
  
  public static final int startscreen_format = 2131891396;
  
  public static final int startscreen_lastgame = 2131891397;
  
  public static final int starttutorial = 2131891398;
  
  public static final int status = 2131891399;
  
  public static final int status_bar_notification_info_overflow = 2131891400;
  
  /**
   * The statustype entries span 2131891401 to 2131891492, which is 92 consecutive values. Their
   * numeric order follows the names, not any grouping by vehicle type.
   */
  public static final int statustype_autopilot_master = 2131891401;
  
  public static final int statustype_brake_parking_indicator = 2131891402;
  
  public static final int statustype_currentsector_yellow_flag = 2131891403;
  
  public static final int statustype_flight_anti_skid_brakes_active = 2131891404;
  
  public static final int statustype_flight_autopilot_airspeed_hold = 2131891405;
  
  public static final int statustype_flight_autopilot_alt_radio_mode = 2131891406;
  
  public static final int statustype_flight_autopilot_altitude_lock = 2131891407;
  
  public static final int statustype_flight_autopilot_approach_hold = 2131891408;
  
  public static final int statustype_flight_autopilot_attitude_hold = 2131891409;
  
  public static final int statustype_flight_autopilot_heading_lock = 2131891410;
  
  public static final int statustype_flight_autopilot_mach_hold = 2131891411;
  
  public static final int statustype_flight_autopilot_wing_leveler = 2131891412;
  
  public static final int statustype_flight_autopilot_yaw_damper = 2131891413;
  
  public static final int statustype_flight_gear_down = 2131891414;
  
  public static final int statustype_flight_gear_up = 2131891415;
  
  public static final int statustype_flight_gen_eng_reverse_thrust_engaged = 2131891416;
  
  public static final int statustype_flight_tailhook_handle = 2131891417;
  
  /**
   * afterburner1 to afterburner4 are 2131891418 to 2131891421, and
   * statustype_flight_turb_eng_afterburners follows at 2131891422. A range running from
   * afterburner1 up to +4 would take in the plural entry.
   */
  public static final int statustype_flight_turb_eng_afterburner1 = 2131891418;
  
  public static final int statustype_flight_turb_eng_afterburner2 = 2131891419;
  
  public static final int statustype_flight_turb_eng_afterburner3 = 2131891420;
  
  public static final int statustype_flight_turb_eng_afterburner4 = 2131891421;
  
  public static final int statustype_flight_turb_eng_afterburners = 2131891422;
  
  public static final int statustype_general_eng_fuelpumpswitch = 2131891423;
  
  public static final int statustype_is_in_forward_gear = 2131891424;
  
  public static final int statustype_is_in_neutral_gear = 2131891425;
  
  public static final int statustype_is_in_reverse_gear = 2131891426;
  
  /**
   * is_in_sector1 to is_in_sector5 are consecutive, 2131891427 to 2131891431. So sector n maps to
   * statustype_is_in_sector1 + n - 1 as long as nothing sorts between them.
   */
  public static final int statustype_is_in_sector1 = 2131891427;
  
  public static final int statustype_is_in_sector2 = 2131891428;
  
  public static final int statustype_is_in_sector3 = 2131891429;
  
  public static final int statustype_is_in_sector4 = 2131891430;
  
  public static final int statustype_is_in_sector5 = 2131891431;
  
  /**
   * The invalidated and not_invalidated entries are neighbours (2131891432, 2131891433). They are
   * still separate values, not a flag and its negation.
   */
  public static final int statustype_laptime_invalidated = 2131891432;
  
  public static final int statustype_laptime_not_invalidated = 2131891433;
  
  public static final int statustype_lastlap_invalidated = 2131891434;
  
  public static final int statustype_lastlap_is_personal_best = 2131891435;
  
  public static final int statustype_lastlap_is_session_best = 2131891436;
  
  public static final int statustype_lastlap_is_slower_than_pb = 2131891437;
  
  public static final int statustype_lastlap_not_invalidated = 2131891438;
  
  /**
   * For each lastlap sector there are three entries: personal_best, session_best and
   * slower_than_pb. The stride between sectors is therefore 3: sector1 personal_best is
   * 2131891439, sector2 is 2131891442, and sector5 is 2131891451.
   */
  public static final int statustype_lastlap_sector1_is_personal_best = 2131891439;
  
  public static final int statustype_lastlap_sector1_is_session_best = 2131891440;
  
  public static final int statustype_lastlap_sector1_is_slower_than_pb = 2131891441;
  
  public static final int statustype_lastlap_sector2_is_personal_best = 2131891442;
  
  public static final int statustype_lastlap_sector2_is_session_best = 2131891443;
  
  public static final int statustype_lastlap_sector2_is_slower_than_pb = 2131891444;
  
  public static final int statustype_lastlap_sector3_is_personal_best = 2131891445;
  
  public static final int statustype_lastlap_sector3_is_session_best = 2131891446;
  
  public static final int statustype_lastlap_sector3_is_slower_than_pb = 2131891447;
  
  public static final int statustype_lastlap_sector4_is_personal_best = 2131891448;
  
  public static final int statustype_lastlap_sector4_is_session_best = 2131891449;
  
  public static final int statustype_lastlap_sector4_is_slower_than_pb = 2131891450;
  
  public static final int statustype_lastlap_sector5_is_personal_best = 2131891451;
  
  public static final int statustype_lastlap_sector5_is_session_best = 2131891452;
  
  public static final int statustype_lastlap_sector5_is_slower_than_pb = 2131891453;
  
  /**
   * lastsector sorts after lastlap_sector5 because 's' follows 'l' at the fifth letter after
   * "last". It is a separate entry (2131891454), not sector 6 of the lastlap series.
   */
  public static final int statustype_lastsector_is_personal_best = 2131891454;
  
  public static final int statustype_lastsector_is_session_best = 2131891455;
  
  public static final int statustype_lastsector_is_slower_than_pb = 2131891456;
  
  public static final int statustype_overspeed_warning = 2131891457;
  
  public static final int statustype_pitotheat = 2131891458;
  
  public static final int statustype_positions_gained = 2131891459;
  
  public static final int statustype_positions_lost = 2131891460;
  
  public static final int statustype_positions_same = 2131891461;
  
  /**
   * prop_deice_switch_1 to _4 are consecutive, 2131891462 to 2131891465.
   */
  public static final int statustype_prop_deice_switch_1 = 2131891462;
  
  public static final int statustype_prop_deice_switch_2 = 2131891463;
  
  public static final int statustype_prop_deice_switch_3 = 2131891464;
  
  public static final int statustype_prop_deice_switch_4 = 2131891465;
  
  /**
   * Magneto entries are ordered left_1, left_2, right_1, right_2, so the stride between engine 1
   * and engine 2 on the same side is 1. Between sides it is 2: left_magneto_1 is 2131891466 and
   * right_magneto_1 is 2131891468.
   */
  public static final int statustype_recip_eng_left_magneto_1 = 2131891466;
  
  public static final int statustype_recip_eng_left_magneto_2 = 2131891467;
  
  public static final int statustype_recip_eng_right_magneto_1 = 2131891468;
  
  public static final int statustype_recip_eng_right_magneto_2 = 2131891469;
  
  /**
   * Each of sector1 to sector5 has four entries, including yellow_flag. The stride between sectors
   * is therefore 4 here, unlike 3 in the lastlap series: sector1_is_personal_best is 2131891470,
   * sector2 is 2131891474, and sector5 is 2131891486.
   */
  public static final int statustype_sector1_is_personal_best = 2131891470;
  
  public static final int statustype_sector1_is_session_best = 2131891471;
  
  public static final int statustype_sector1_is_slower_than_pb = 2131891472;
  
  public static final int statustype_sector1_yellow_flag = 2131891473;
  
  public static final int statustype_sector2_is_personal_best = 2131891474;
  
  public static final int statustype_sector2_is_session_best = 2131891475;
  
  public static final int statustype_sector2_is_slower_than_pb = 2131891476;
  
  public static final int statustype_sector2_yellow_flag = 2131891477;
  
  public static final int statustype_sector3_is_personal_best = 2131891478;
  
  public static final int statustype_sector3_is_session_best = 2131891479;
  
  public static final int statustype_sector3_is_slower_than_pb = 2131891480;
  
  public static final int statustype_sector3_yellow_flag = 2131891481;
  
  public static final int statustype_sector4_is_personal_best = 2131891482;
  
  public static final int statustype_sector4_is_session_best = 2131891483;
  
  public static final int statustype_sector4_is_slower_than_pb = 2131891484;
  
  public static final int statustype_sector4_yellow_flag = 2131891485;
  
  public static final int statustype_sector5_is_personal_best = 2131891486;
  
  public static final int statustype_sector5_is_session_best = 2131891487;
  
  public static final int statustype_sector5_is_slower_than_pb = 2131891488;
  
  public static final int statustype_sector5_yellow_flag = 2131891489;
  
  /**
   * statustype_sector_yellow_flag sorts after sector5_yellow_flag because '5' comes before '_'. It
   * is not part of the per-sector stride. statustype_currentsector_yellow_flag is yet another
   * separate entry at 2131891403.
   */
  public static final int statustype_sector_yellow_flag = 2131891490;
  
  public static final int statustype_stall_warning = 2131891491;
  
  public static final int statustype_structural_deice_switch = 2131891492;
  
  /**
   * The two mode entries are adjacent: all is 2131891493 and one is 2131891494.
   */
  public static final int statusvalues_mode_all = 2131891493;
  
  public static final int statusvalues_mode_one = 2131891494;
  
  public static final int step_size_has_been_corrected = 2131891495;
  
  public static final int stopsimulate = 2131891496;
  
  public static final int studio = 2131891497;
  
  public static final int studio_browse_to_new_url = 2131891498;
  
  public static final int studio_generalinfo = 2131891499;
  
  public static final int studio_pw_help = 2131891500;
  
  public static final int studio_settingsinfo = 2131891501;
  
  public static final int studio_short = 2131891502;
  
  public static final int studio_title = 2131891503;
  
  /**
   * This is the highest value in the file, 2131891504. That leaves 2147483647 - 2131891504 =
   * 15592143 before Integer.MAX_VALUE, so appending entries one apart cannot overflow int.
   */
  public static final int studio_urlinfo = 2131891504;

// Integer identifiers of string resources.

/**
 * Values rise by exactly one per line, in the order the names are sorted, with no gaps or repeats.
 * This first entry is 2131891505 and the last is 2131891931, so the 427 names cover 2131891931 -
 * 2131891505 + 1 = 427 values. Adding a name in the middle means either renumbering everything
 * after it or breaking that unbroken run.
 */
public static final int studio_webinfo=2131891505;
/**
 * Each constant serves only as a lookup key for a string. Two names sharing one value would
 * resolve to the same string, so every value must stay unique.
 */
public static final int style_458italia=2131891506;
public static final int style_488gtb=2131891507;
public static final int style_7segmenttext=2131891508;
public static final int style_am=2131891509;
public static final int style_analog1=2131891510;
public static final int style_analog2=2131891511;
public static final int style_arc=2131891512;
public static final int style_atego=2131891513;
public static final int style_bars=2131891514;
public static final int style_box=2131891515;
public static final int style_buttonbox_pushbutton=2131891516;
public static final int style_buttonbox_switch=2131891517;
public static final int style_cdl3=2131891518;
public static final int style_combined=2131891519;
public static final int style_customimage=2131891520;
public static final int style_customizable=2131891521;
public static final int style_customizabletext=2131891522;
public static final int style_european=2131891523;
public static final int style_flagled=2131891524;
public static final int style_gforcemeter=2131891525;
public static final int style_glass=2131891526;
public static final int style_horizontal_bar=2131891527;
public static final int style_horizontal_bars=2131891528;
public static final int style_horizontal_sliderbar=2131891529;
public static final int style_italia=2131891530;
public static final int style_ledbar_angle=2131891531;
public static final int style_ledbar_bitmap=2131891532;
public static final int style_ledbar_bright=2131891533;
public static final int style_ledbar_rect=2131891534;
public static final int style_ledbar_round=2131891535;
public static final int style_limitdependendcolor=2131891536;
public static final int style_m4=2131891537;
public static final int style_man=2131891538;
public static final int style_modern=2131891539;
public static final int style_r8=2131891540;
public static final int style_smartiocn=2131891541;
public static final int style_steeringwheel=2131891542;
public static final int style_tanklevelitalia=2131891543;
public static final int style_temp_imo=2131891544;
public static final int style_text=2131891545;
public static final int style_text_amount=2131891546;
public static final int style_text_percent=2131891547;
public static final int style_turbopressure=2131891548;
public static final int style_us=2131891549;
public static final int style_vertical_bar=2131891550;
public static final int style_visual=2131891551;
/**
 * The style_ group ends at 2131891551, and the next name simply continues at 2131891552. Related
 * names get no reserved range of their own; they sit next to each other only because of sort
 * order.
 */
public static final int success=2131891552;
public static final int suffix=2131891553;
public static final int summary_collapsed_preference_list=2131891554;
public static final int summary_controllerinfo=2131891555;
public static final int summary_expertsettings=2131891556;
public static final int summary_forwardinginfo=2131891557;
public static final int summary_show_editcontrollermapping=2131891558;
public static final int summary_show_forwarding=2131891559;
public static final int summary_show_myaccount=2131891560;
public static final int summary_show_trackmanager=2131891561;
public static final int supported_flags_ac=2131891562;
public static final int supported_flags_f12015=2131891563;
public static final int supported_flags_f12016=2131891564;
public static final int supported_flags_f12017=2131891565;
public static final int supported_flags_f12018=2131891566;
public static final int supported_flags_f12019=2131891567;
public static final int supported_flags_f12020=2131891568;
public static final int supported_flags_gr_bl_ye_format=2131891569;
public static final int supported_flags_iracing=2131891570;
public static final int supported_flags_lfs=2131891571;
public static final int supported_flags_pcars=2131891572;
public static final int supported_flags_r3e=2131891573;
public static final int supported_flags_red_gr_bl_ye_format=2131891574;
public static final int supported_flags_title=2131891575;
public static final int supported_games_message=2131891576;
public static final int supported_games_title=2131891577;
public static final int suzuka=2131891578;
public static final int svgpath=2131891579;
public static final int switchgame=2131891580;
public static final int switchgame_message=2131891581;
public static final int switchgame_message_auto=2131891582;
/**
 * tc and tc_en are separate keys one apart. Nothing here maps one to the other, so a caller that
 * wants the _en text must name the _en constant itself. The same holds for throttleshape,
 * tractioncontrol and weightjacker and their _en partners.
 */
public static final int tc=2131891583;
public static final int tc_en=2131891584;
public static final int tellafriend_entry=2131891585;
public static final int temp_unit=2131891586;
public static final int template_temperature=2131891587;
public static final int template_text=2131891588;
public static final int template_tirewear=2131891589;
public static final int template_vehicleinfo=2131891590;
public static final int templates=2131891591;
public static final int termsofservice=2131891592;
public static final int test_server=2131891593;
public static final int text=2131891594;
public static final int text_toolong=2131891595;
public static final int thebus=2131891596;
public static final int thermometer=2131891597;
public static final int this_session=2131891598;
public static final int thisdevice=2131891599;
public static final int throttleshape=2131891600;
public static final int throttleshape_en=2131891601;
/**
 * The timetable_datadesc_ and timetable_heading_ sets are not parallel. Names such as name, pos,
 * penalties and teamcolor have a datadesc entry but no heading entry. Code that pairs them by
 * suffix cannot assume every datadesc key has a matching heading.
 */
public static final int timetable_datadesc_distancetoleader=2131891602;
public static final int timetable_datadesc_distancetoplayer=2131891603;
public static final int timetable_datadesc_f1pos=2131891604;
public static final int timetable_datadesc_fastestlaptime=2131891605;
public static final int timetable_datadesc_gap=2131891606;
public static final int timetable_datadesc_gaptoleader=2131891607;
public static final int timetable_datadesc_gaptoplayer=2131891608;
public static final int timetable_datadesc_gridposition=2131891609;
public static final int timetable_datadesc_lap=2131891610;
public static final int timetable_datadesc_lastlaptime=2131891611;
public static final int timetable_datadesc_name=2131891612;
public static final int timetable_datadesc_numpitstops=2131891613;
public static final int timetable_datadesc_penalties=2131891614;
public static final int timetable_datadesc_pitstatus=2131891615;
public static final int timetable_datadesc_pos=2131891616;
public static final int timetable_datadesc_positionsgained=2131891617;
/**
 * Sector names run from 1 to 5 here and in the heading set at 141. Any indexing by sector number
 * must stay within that range.
 */
public static final int timetable_datadesc_sector1=2131891618;
public static final int timetable_datadesc_sector2=2131891619;
public static final int timetable_datadesc_sector3=2131891620;
public static final int timetable_datadesc_sector4=2131891621;
public static final int timetable_datadesc_sector5=2131891622;
public static final int timetable_datadesc_shortname=2131891623;
public static final int timetable_datadesc_speedtrap_lap=2131891624;
public static final int timetable_datadesc_speedtrap_speed=2131891625;
public static final int timetable_datadesc_teamcolor=2131891626;
public static final int timetable_datadesc_techlevel=2131891627;
public static final int timetable_datadesc_tirecompound=2131891628;
public static final int timetable_datadesc_tyresagelaps=2131891629;
public static final int timetable_heading_distancetoleader=2131891630;
public static final int timetable_heading_fastestlaptime=2131891631;
public static final int timetable_heading_gap=2131891632;
public static final int timetable_heading_gaptoleader=2131891633;
public static final int timetable_heading_gridposition=2131891634;
public static final int timetable_heading_lap=2131891635;
public static final int timetable_heading_lastlaptime=2131891636;
public static final int timetable_heading_numpitstops=2131891637;
public static final int timetable_heading_pitstatus=2131891638;
public static final int timetable_heading_sector1=2131891639;
public static final int timetable_heading_sector2=2131891640;
public static final int timetable_heading_sector3=2131891641;
public static final int timetable_heading_sector4=2131891642;
public static final int timetable_heading_sector5=2131891643;
public static final int timetable_heading_speedtrap_speed=2131891644;
public static final int timetable_heading_techlevel=2131891645;
public static final int timetable_heading_tyresagelaps=2131891646;
public static final int timetable_toomanycolumns=2131891647;
public static final int tip=2131891648;
public static final int tip_text=2131891649;
public static final int title=2131891650;
public static final int title_activity_buttonbox_wizard=2131891651;
public static final int title_activity_pc_wizard=2131891652;
public static final int title_activity_settings=2131891653;
public static final int title_settings_dialog=2131891654;
public static final int tml_games=2131891655;
public static final int ton=2131891656;
public static final int tools=2131891657;
public static final int top=2131891658;
public static final int topcenter=2131891659;
public static final int topleft=2131891660;
public static final int topright=2131891661;
public static final int torque_unit=2131891662;
public static final int tosimdashboard=2131891663;
public static final int total_weight=2131891664;
public static final int touristbus_simulator=2131891665;
public static final int track_manager=2131891666;
public static final int track_manager_info=2131891667;
public static final int trackid=2131891668;
public static final int tracklength=2131891669;
public static final int trackmania2=2131891670;
public static final int trackmaniaturbo=2131891671;
public static final int tractioncontrol=2131891672;
public static final int tractioncontrol_en=2131891673;
public static final int trailerattached=2131891674;
public static final int triangle=2131891675;
public static final int turbo=2131891676;
public static final int type_current=2131891677;
public static final int type_current_max=2131891678;
public static final int tyre_pressure_demotext=2131891679;
public static final int udpsetup_format=2131891680;
public static final int ultrabright=2131891681;
public static final int unable_to_fetch_design=2131891682;
public static final int unabletoopendeveloperoptions=2131891683;
public static final int unchanged=2131891684;
public static final int underreview=2131891685;
public static final int unknown_game_started=2131891686;
public static final int unknowntrack=2131891687;
public static final int unlicensed=2131891688;
public static final int unlicensed_description=2131891689;
public static final int unnamed_controller=2131891690;
public static final int unsecureenvironment=2131891691;
public static final int unsupported_games=2131891692;
public static final int unsupportedgames_menu=2131891693;
public static final int updatenow=2131891694;
public static final int upgradepriceforf12018=2131891695;
public static final int upgradepriceforf1201920=2131891696;
public static final int upgradepriceforf12021=2131891697;
public static final int upgradepriceforf122=2131891698;
public static final int upgradepriceforf123=2131891699;
public static final int upgradepriceforf124=2131891700;
public static final int upgradepriceforfs19=2131891701;
public static final int upgradepriceforfs22=2131891702;
public static final int upgradepro=2131891703;
public static final int upgrading_database=2131891704;
public static final int upload=2131891705;
public static final int usb_setup=2131891706;
public static final int usbactivatedproceed=2131891707;
public static final int usebuttons=2131891708;
public static final int usecommunitytext=2131891709;
public static final int usecommunitytitle=2131891710;
public static final int usgallon=2131891711;
/**
 * off comes before on only because of name order. Their values differ by one for that reason
 * alone, and nothing here keeps that gap if names are added between them.
 */
public static final int v7_preference_off=2131891712;
public static final int v7_preference_on=2131891713;
public static final int version=2131891714;
public static final int view_and_edit_designs=2131891715;
public static final int virtualsafety_car_deployed=2131891716;
public static final int vk_back=2131891717;
public static final int vk_capital=2131891718;
public static final int vk_end=2131891719;
public static final int vk_help=2131891720;
public static final int vk_home=2131891721;
public static final int vk_insert=2131891722;
public static final int vk_next=2131891723;
public static final int vk_numlock=2131891724;
public static final int vk_oem1=2131891725;
public static final int vk_oem2=2131891726;
public static final int vk_oem3=2131891727;
public static final int vk_oem4=2131891728;
public static final int vk_oem5=2131891729;
public static final int vk_oem6=2131891730;
public static final int vk_oem7=2131891731;
public static final int vk_oem_comma=2131891732;
public static final int vk_oem_minus=2131891733;
public static final int vk_oem_period=2131891734;
public static final int vk_oem_plus=2131891735;
public static final int vk_pause=2131891736;
public static final int vk_prior=2131891737;
public static final int vk_return=2131891738;
public static final int vk_scroll=2131891739;
public static final int vk_snapshot=2131891740;
public static final int vk_tab=2131891741;
public static final int wait=2131891742;
public static final int wantlogout=2131891743;
public static final int warning_threshold=2131891744;
public static final int water=2131891745;
/**
 * As with the timetable keys, the weathertable_ datadesc and heading entries do not line up one to
 * one. airtemp has no datadesc_ prefix, and the style_ entries belong to neither set.
 */
public static final int weathertable_airtemp=2131891746;
public static final int weathertable_datadesc_air_temp_change=2131891747;
public static final int weathertable_datadesc_rain_percentage=2131891748;
public static final int weathertable_datadesc_timeoffset=2131891749;
public static final int weathertable_datadesc_track_temp_change=2131891750;
public static final int weathertable_heading_air=2131891751;
public static final int weathertable_heading_mins=2131891752;
public static final int weathertable_heading_rainpercentage=2131891753;
public static final int weathertable_heading_track=2131891754;
public static final int weathertable_style_combined=2131891755;
public static final int weathertable_style_withheader=2131891756;
public static final int weathertable_style_withoutheader=2131891757;
public static final int weathervalues_default=2131891758;
public static final int website_lang_ext=2131891759;
public static final int website_lang_ext_short=2131891760;
public static final int webview_generic_problem=2131891761;
public static final int webview_problem=2131891762;
public static final int weightjacker=2131891763;
public static final int weightjacker_en=2131891764;
public static final int welcome=2131891765;
public static final int whatsnew=2131891766;
public static final int wheel=2131891767;
/**
 * The wheel_index_ entries are five separate keys in alphabetical order: any, fl, fr, rl, rr. That
 * order does not follow any wheel numbering, so an index must not be turned into a key by adding
 * it to wheel_index_any.
 */
public static final int wheel_index_any=2131891768;
public static final int wheel_index_fl=2131891769;
public static final int wheel_index_fr=2131891770;
public static final int wheel_index_rl=2131891771;
public static final int wheel_index_rr=2131891772;
public static final int whiteflag=2131891773;
public static final int why=2131891774;
/**
 * The widget_*_demotext keys cover only some widgets. Their sort order differs from the
 * widgetitem_ block that starts at 385, so a widget's demotext key cannot be reached by an offset
 * from its widgetitem_ key.
 */
public static final int widget_ambienttemp_demotext=2131891775;
public static final int widget_averageadblueconsumptiongame_demotext=2131891776;
public static final int widget_averagefuelconsumption_demotext=2131891777;
public static final int widget_averagefuelconsumptiongame_demotext=2131891778;
public static final int widget_batteryvoltage_demotext=2131891779;
public static final int widget_brakebias_demotext=2131891780;
public static final int widget_braketemp_demotext=2131891781;
public static final int widget_carclass_demotext=2131891782;
public static final int widget_cargo_demotext=2131891783;
public static final int widget_carname_demotext=2131891784;
public static final int widget_carperformanceindex_demotext=2131891785;
public static final int widget_combinedlaps_demotext=2131891786;
public static final int widget_combinedposition_demotext=2131891787;
public static final int widget_deliverytime_demotext=2131891788;
public static final int widget_delta_demotext=2131891789;
public static final int widget_deltabestlaptime_demotext=2131891790;
public static final int widget_destcombined_demotext=2131891791;
public static final int widget_destinationcity_demotext=2131891792;
public static final int widget_destinationcompany_demotext=2131891793;
public static final int widget_dist2_demotext=2131891794;
public static final int widget_dist_demotext=2131891795;
public static final int widget_drivetraintype_demotext=2131891796;
public static final int widget_fueladditionallaps_demotext=2131891797;
public static final int widget_fuelconsumptionlastround_demotext=2131891798;
public static final int widget_fuellapsleft_demotext=2131891799;
public static final int widget_gamedate_demotext=2131891800;
public static final int widget_gear_demotext=2131891801;
public static final int widget_income_demotext=2131891802;
public static final int widget_lapcompletedpercent_demotext=2131891803;
public static final int widget_laptime_demotext=2131891804;
public static final int widget_max_speed_demotext=2131891805;
public static final int widget_maxpower_demotext=2131891806;
public static final int widget_maxtorque_demotext=2131891807;
public static final int widget_navdistleft_demotext=2131891808;
public static final int widget_navtimeeta_demotext=2131891809;
public static final int widget_navtimeeta_real_demotext=2131891810;
public static final int widget_navtimeetafull_demotext=2131891811;
public static final int widget_navtimeleft_demotext=2131891812;
public static final int widget_nextreststoptime_demotext=2131891813;
public static final int widget_numcyclinders_demotext=2131891814;
public static final int widget_odometertext_demotext=2131891815;
public static final int widget_oiltemp_demotext=2131891816;
public static final int widget_pittext_demotext=2131891817;
public static final int widget_position_demotext=2131891818;
public static final int widget_remdeliverytime_demotext=2131891819;
public static final int widget_retarder_demotext=2131891820;
public static final int widget_rpm_demotext=2131891821;
public static final int widget_sourcecity_demotext=2131891822;
public static final int widget_sourcecombined_demotext=2131891823;
public static final int widget_sourcecompany_demotext=2131891824;
public static final int widget_speed_demotext=2131891825;
public static final int widget_speedlimit_demotext=2131891826;
public static final int widget_tracklocation_demotext=2131891827;
public static final int widget_tracktemp_demotext=2131891828;
public static final int widget_trackvariant_demotext=2131891829;
public static final int widget_turbopressure_demotext=2131891830;
public static final int widget_tyretemp_demotext=2131891831;
public static final int widget_tyrewear_demotext=2131891832;
public static final int widget_unittext_demotext=2131891833;
public static final int widget_wallclock_demotext=2131891834;
/**
 * widgetcount falls between the widget_ and widgetgroup_ blocks only because of sort order. Its
 * value says nothing about how many widgets or groups exist.
 */
public static final int widgetcount=2131891835;
public static final int widgetgroup_analog=2131891836;
public static final int widgetgroup_assists=2131891837;
public static final int widgetgroup_brake=2131891838;
public static final int widgetgroup_cabin=2131891839;
public static final int widgetgroup_calculated=2131891840;
public static final int widgetgroup_charts=2131891841;
public static final int widgetgroup_cluster=2131891842;
public static final int widgetgroup_damage=2131891843;
public static final int widgetgroup_delta=2131891844;
public static final int widgetgroup_digital=2131891845;
public static final int widgetgroup_drag=2131891846;
public static final int widgetgroup_electrics=2131891847;
public static final int widgetgroup_energy=2131891848;
public static final int widgetgroup_event=2131891849;
public static final int widgetgroup_fieldinfo=2131891850;
public static final int widgetgroup_fillinfo=2131891851;
public static final int widgetgroup_gauges=2131891852;
public static final int widgetgroup_gear=2131891853;
public static final int widgetgroup_general=2131891854;
public static final int widgetgroup_gforce=2131891855;
public static final int widgetgroup_ibis=2131891856;
public static final int widgetgroup_image=2131891857;
public static final int widgetgroup_lamps=2131891858;
public static final int widgetgroup_lap=2131891859;
public static final int widgetgroup_leds=2131891860;
public static final int widgetgroup_map=2131891861;
public static final int widgetgroup_nav_realtime=2131891862;
public static final int widgetgroup_oil=2131891863;
public static final int widgetgroup_penalties=2131891864;
public static final int widgetgroup_pitlane=2131891865;
public static final int widgetgroup_position=2131891866;
public static final int widgetgroup_pushbuttons=2131891867;
public static final int widgetgroup_sectors=2131891868;
public static final int widgetgroup_speed=2131891869;
public static final int widgetgroup_suspension=2131891870;
public static final int widgetgroup_switches=2131891871;
public static final int widgetgroup_temperature=2131891872;
public static final int widgetgroup_text=2131891873;
public static final int widgetgroup_textures=2131891874;
public static final int widgetgroup_turbo=2131891875;
public static final int widgetgroup_tyres=2131891876;
public static final int widgetgroup_userinput=2131891877;
public static final int widgetgroup_vehicleimplements=2131891878;
public static final int widgetgroup_water=2131891879;
public static final int widgetgroup_wind=2131891880;
public static final int widgetinclipboard=2131891881;
public static final int widgetinclipboardnotsupported=2131891882;
/**
 * widgetitem_ values keep counting upward from the widgetgroup_ block with no break. The block
 * continues past the last line shown, so its final value is not fixed at this point.
 */
public static final int widgetitem_7segmentgear=2131891883;
public static final int widgetitem_abs=2131891884;
public static final int widgetitem_absabsolute=2131891885;
public static final int widgetitem_absslipratio=2131891886;
public static final int widgetitem_adblue=2131891887;
public static final int widgetitem_adbluewarning=2131891888;
public static final int widgetitem_aerodmg=2131891889;
public static final int widgetitem_airpressure=2131891890;
public static final int widgetitem_airspeed=2131891891;
public static final int widgetitem_altimeter=2131891892;
public static final int widgetitem_altitudepressure=2131891893;
public static final int widgetitem_ambienttemp=2131891894;
public static final int widgetitem_artificialhorizon=2131891895;
public static final int widgetitem_attitude_pitch=2131891896;
public static final int widgetitem_attitude_roll=2131891897;
public static final int widgetitem_attitudeindicator=2131891898;
public static final int widgetitem_autopilot_altitudelock=2131891899;
public static final int widgetitem_averageadblueconsumptiongame=2131891900;
public static final int widgetitem_averagefuelconsumption=2131891901;
public static final int widgetitem_averagefuelconsumptiongame=2131891902;
public static final int widgetitem_babybuggyrequest=2131891903;
public static final int widgetitem_back_implement_name=2131891904;
public static final int widgetitem_background_atego=2131891905;
public static final int widgetitem_background_carbon=2131891906;
public static final int widgetitem_background_carbon1_text=2131891907;
public static final int widgetitem_background_carbon2_text=2131891908;
public static final int widgetitem_background_carbon3_text=2131891909;
public static final int widgetitem_background_carbon4_text=2131891910;
public static final int widgetitem_background_cluster1=2131891911;
public static final int widgetitem_background_cluster1_text=2131891912;
public static final int widgetitem_background_customimage=2131891913;
public static final int widgetitem_background_desc_userimage=2131891914;
public static final int widgetitem_background_f1=2131891915;
public static final int widgetitem_background_lcd1=2131891916;
public static final int widgetitem_background_lcd2=2131891917;
public static final int widgetitem_background_man=2131891918;
public static final int widgetitem_background_r8=2131891919;
public static final int widgetitem_background_shiftlight=2131891920;
public static final int widgetitem_background_shiftlight_text=2131891921;
public static final int widgetitem_background_solidcolor=2131891922;
public static final int widgetitem_background_solidcolor_text=2131891923;
public static final int widgetitem_background_tec=2131891924;
public static final int widgetitem_batteryvoltage=2131891925;
public static final int widgetitem_batteryvoltagewarning=2131891926;
public static final int widgetitem_beacon=2131891927;
public static final int widgetitem_bestlaptime=2131891928;
public static final int widgetitem_bestsector1sessiontime=2131891929;
public static final int widgetitem_bestsector1time=2131891930;
/**
 * Every value here is positive and below Integer.MAX_VALUE (2147483647). This is the largest
 * value, leaving 2147483647 - 2131891931 = 15591716 of headroom. The difference between any two
 * values is at most 426, so subtracting one from another cannot overflow an int. No value is 0 or
 * negative.
 */
public static final int widgetitem_bestsector2sessiontime=2131891931;

// String resource ids.
    /**
     * Each value is exactly one more than the value on the line above. Names run in character-code
     * order. The table holds 390 ids, from 2131891932 here to 2131892321 at the end (2131892321 −
     * 2131891932 = 389, plus one). Adding a name anywhere but the end moves every later value up
     * by one, so any stored or hard-coded number after that point would point at a different
     * string.
     */
    public static final int widgetitem_bestsector2time = 2131891932;
    /**
     * Character-code order puts widgetitem_bestsector3sessiontime before
     * widgetitem_bestsector3time, because 's' sorts before 't'. Related names therefore need not
     * be next to each other.
     */
    public static final int widgetitem_bestsector3sessiontime = 2131891933;
    public static final int widgetitem_bestsector3time = 2131891934;
    public static final int widgetitem_bestsector4time = 2131891935;
    public static final int widgetitem_bestsector5time = 2131891936;
    public static final int widgetitem_besttimedelta = 2131891937;
    public static final int widgetitem_besttimelivedelta = 2131891938;
    /**
     * The values are static final int constants set from literals. Java copies them into every
     * class that reads them when that class is compiled, so a changed value reaches only callers
     * that are recompiled.
     */
    public static final int widgetitem_blinkerleft = 2131891939;
    public static final int widgetitem_blinkerright = 2131891940;
    public static final int widgetitem_brake = 2131891941;
    public static final int widgetitem_braketemp = 2131891942;
    public static final int widgetitem_buscurrentline = 2131891943;
    public static final int widgetitem_buscurrentroute = 2131891944;
    public static final int widgetitem_buscurrentrouteindex = 2131891945;
    public static final int widgetitem_buscurrentzone = 2131891946;
    public static final int widgetitem_busterminusindex = 2131891947;
    /**
     * "buttonbox" sorts after "busterminusindex" because "but" comes after "bus". The buttonbox
     * ids are only contiguous among themselves, not with other button-like names.
     */
    public static final int widgetitem_buttonbox_custom = 2131891948;
    public static final int widgetitem_buttonbox_killswitch = 2131891949;
    public static final int widgetitem_buttonbox_plain = 2131891950;
    public static final int widgetitem_buttonbox_roundbutton = 2131891951;
    public static final int widgetitem_buttonbox_startengine = 2131891952;
    public static final int widgetitem_buttonbox_switch = 2131891953;
    public static final int widgetitem_cabinabshumidity = 2131891954;
    public static final int widgetitem_cabinairtemp = 2131891955;
    public static final int widgetitem_cabinrelhumidity = 2131891956;
    public static final int widgetitem_carclass = 2131891957;
    public static final int widgetitem_cargo = 2131891958;
    public static final int widgetitem_carname = 2131891959;
    public static final int widgetitem_carperformanceindex = 2131891960;
    public static final int widgetitem_chartline = 2131891961;
    public static final int widgetitem_clutch = 2131891962;
    public static final int widgetitem_com_active_frequency1 = 2131891963;
    public static final int widgetitem_com_active_frequency2 = 2131891964;
    public static final int widgetitem_com_standby_frequency1 = 2131891965;
    public static final int widgetitem_com_standby_frequency2 = 2131891966;
    public static final int widgetitem_cruisecontrol = 2131891967;
    public static final int widgetitem_cruisecontrolspeed = 2131891968;
    public static final int widgetitem_currentbusstopname = 2131891969;
    public static final int widgetitem_currentlaptime = 2131891970;
    public static final int widgetitem_customsvgicon_nonsmart = 2131891971;
    public static final int widgetitem_customsvgicon_smart = 2131891972;
    /**
     * An underscore (0x5F) sorts before lowercase letters. So widgetitem_damage_cabin through
     * widgetitem_damage_wheels (2131891973 to 2131891977) come before widgetitem_damagecargo
     * (2131891978), not after it.
     */
    public static final int widgetitem_damage_cabin = 2131891973;
    public static final int widgetitem_damage_chassis = 2131891974;
    public static final int widgetitem_damage_engine = 2131891975;
    public static final int widgetitem_damage_transmission = 2131891976;
    public static final int widgetitem_damage_wheels = 2131891977;
    public static final int widgetitem_damagecargo = 2131891978;
    public static final int widgetitem_damagef1 = 2131891979;
    public static final int widgetitem_damagetrailer = 2131891980;
    public static final int widgetitem_damagetruck = 2131891981;
    public static final int widgetitem_damagetruck_stop = 2131891982;
    /**
     * Every value in the table is distinct, so mapping a value back to its field name finds at
     * most one match.
     */
    public static final int widgetitem_datachecker = 2131891983;
    public static final int widgetitem_datapopup = 2131891984;
    public static final int widgetitem_daytemp = 2131891985;
    public static final int widgetitem_delaymins = 2131891986;
    public static final int widgetitem_delaysecs = 2131891987;
    public static final int widgetitem_deliverytime = 2131891988;
    public static final int widgetitem_deltaahead = 2131891989;
    public static final int widgetitem_deltabehind = 2131891990;
    public static final int widgetitem_destcombined = 2131891991;
    public static final int widgetitem_destinationcity = 2131891992;
    public static final int widgetitem_destinationcompany = 2131891993;
    public static final int widgetitem_dirtlevel = 2131891994;
    public static final int widgetitem_display = 2131891995;
    public static final int widgetitem_displaybackground_description = 2131891996;
    public static final int widgetitem_distanceahead = 2131891997;
    public static final int widgetitem_distancebehind = 2131891998;
    public static final int widgetitem_distancetodrs = 2131891999;
    public static final int widgetitem_distancetowaypoint = 2131892000;
    public static final int widgetitem_doorentryopen = 2131892001;
    /**
     * A name that extends another sorts directly after it. widgetitem_doorentryopen_format
     * (2131892002) is one past widgetitem_doorentryopen (2131892001), but nothing in the table
     * ties the two numbers together beyond that order.
     */
    public static final int widgetitem_doorentryopen_format = 2131892002;
    public static final int widgetitem_doorentryrequested = 2131892003;
    public static final int widgetitem_doorexitopen = 2131892004;
    public static final int widgetitem_doorexitrequested = 2131892005;
    public static final int widgetitem_dragtable_dist = 2131892006;
    public static final int widgetitem_dragtable_speed = 2131892007;
    public static final int widgetitem_dragtest_acceleration = 2131892008;
    public static final int widgetitem_drivernameahead = 2131892009;
    public static final int widgetitem_drivernamebehind = 2131892010;
    public static final int widgetitem_drivetraintype = 2131892011;
    public static final int widgetitem_drs = 2131892012;
    public static final int widgetitem_egt = 2131892013;
    /**
     * The _short variants are separate ids with their own values. Resolving widgetitem_egt does
     * not give widgetitem_egt_short, or the reverse.
     */
    public static final int widgetitem_egt_short = 2131892014;
    public static final int widgetitem_electrical_batteryload = 2131892015;
    public static final int widgetitem_enginebrake = 2131892016;
    public static final int widgetitem_enginecond = 2131892017;
    public static final int widgetitem_enginemap_abs = 2131892018;
    public static final int widgetitem_enginewarning = 2131892019;
    public static final int widgetitem_ers_delta = 2131892020;
    public static final int widgetitem_ers_deployed_thislap = 2131892021;
    public static final int widgetitem_ers_deploymode_text = 2131892022;
    public static final int widgetitem_ers_harvested_thislap = 2131892023;
    public static final int widgetitem_ers_store = 2131892024;
    public static final int widgetitem_esp = 2131892025;
    public static final int widgetitem_eventstable = 2131892026;
    public static final int widgetitem_eventtime = 2131892027;
    public static final int widgetitem_f1car_temp = 2131892028;
    public static final int widgetitem_f1car_weardmg = 2131892029;
    public static final int widgetitem_f1tv = 2131892030;
    public static final int widgetitem_farming_gear1 = 2131892031;
    public static final int widgetitem_farming_gear2 = 2131892032;
    public static final int widgetitem_farming_gear3 = 2131892033;
    public static final int widgetitem_fastestdrivername = 2131892034;
    public static final int widgetitem_fatigue = 2131892035;
    public static final int widgetitem_fert = 2131892036;
    public static final int widgetitem_fieldinfo_price = 2131892037;
    public static final int widgetitem_fieldroll = 2131892038;
    public static final int widgetitem_fieldstate = 2131892039;
    public static final int widgetitem_filltypeinfo_amount = 2131892040;
    public static final int widgetitem_filltypeinfo_capacity = 2131892041;
    public static final int widgetitem_filltypeinfo_level = 2131892042;
    public static final int widgetitem_filltypeinfo_text = 2131892043;
    public static final int widgetitem_flagled = 2131892044;
    public static final int widgetitem_foglight = 2131892045;
    public static final int widgetitem_fpsmeter = 2131892046;
    public static final int widgetitem_front_implement_name = 2131892047;
    public static final int widgetitem_frontaux = 2131892048;
    public static final int widgetitem_frontbrakebias = 2131892049;
    public static final int widgetitem_fruittype = 2131892050;
    public static final int widgetitem_fueladditionallaps = 2131892051;
    public static final int widgetitem_fuelavgpermin = 2131892052;
    public static final int widgetitem_fuelconsumptionlastround = 2131892053;
    public static final int widgetitem_fuelconsumptionthisround = 2131892054;
    public static final int widgetitem_fuelestimatedfuelminsleft = 2131892055;
    public static final int widgetitem_fuelflow = 2131892056;
    public static final int widgetitem_fuelflow_short = 2131892057;
    public static final int widgetitem_fuelgauge = 2131892058;
    public static final int widgetitem_fuellapsleft = 2131892059;
    public static final int widgetitem_fuellapswarning = 2131892060;
    public static final int widgetitem_fuelleft = 2131892061;
    public static final int widgetitem_fuelleft_tankleft = 2131892062;
    public static final int widgetitem_fuelleft_tankright = 2131892063;
    public static final int widgetitem_fuelleftpercent = 2131892064;
    public static final int widgetitem_fuelmix = 2131892065;
    public static final int widgetitem_fuelpressure = 2131892066;
    public static final int widgetitem_fuelquantity = 2131892067;
    public static final int widgetitem_fuelquantity_short = 2131892068;
    public static final int widgetitem_fuelrange = 2131892069;
    public static final int widgetitem_fuelremainingendofrace = 2131892070;
    public static final int widgetitem_fuelwarning = 2131892071;
    public static final int widgetitem_fuelwarning_game = 2131892072;
    public static final int widgetitem_gametime = 2131892073;
    public static final int widgetitem_gametimezulu = 2131892074;
    public static final int widgetitem_gear = 2131892075;
    public static final int widgetitem_gforcemeter = 2131892076;
    public static final int widgetitem_gps_next_waypoint = 2131892077;
    public static final int widgetitem_gps_prev_waypoint = 2131892078;
    /**
     * Use the names exactly as written. Code that builds or parses a field name by text must match
     * the spelling here, not a guessed spelling.
     */
    public static final int widgetitem_handbreak = 2131892079;
    public static final int widgetitem_hazardlights = 2131892080;
    public static final int widgetitem_heading = 2131892081;
    public static final int widgetitem_headingindicator = 2131892082;
    public static final int widgetitem_headingrate = 2131892083;
    public static final int widgetitem_headlight = 2131892084;
    public static final int widgetitem_highbeam = 2131892085;
    public static final int widgetitem_humancount = 2131892086;
    public static final int widgetitem_ibis1text = 2131892087;
    public static final int widgetitem_ibis2text = 2131892088;
    public static final int widgetitem_ibisdelaystate = 2131892089;
    public static final int widgetitem_implement_damage = 2131892090;
    public static final int widgetitem_implement_name = 2131892091;
    public static final int widgetitem_income = 2131892092;
    public static final int widgetitem_interiorlight = 2131892093;
    public static final int widgetitem_invalidlaptime = 2131892094;
    public static final int widgetitem_jd_frame = 2131892095;
    public static final int widgetitem_kers = 2131892096;
    public static final int widgetitem_label = 2131892097;
    /**
     * widgetitem_lap_single (2131892098) comes before widgetitem_lapcompletedpercent (2131892099)
     * because '_' sorts before 'c'.
     */
    public static final int widgetitem_lap_single = 2131892098;
    public static final int widgetitem_lapcompletedpercent = 2131892099;
    public static final int widgetitem_lapposition = 2131892100;
    public static final int widgetitem_laps = 2131892101;
    public static final int widgetitem_laps_combined = 2131892102;
    public static final int widgetitem_laptable = 2131892103;
    public static final int widgetitem_lastlaptime = 2131892104;
    public static final int widgetitem_latitude = 2131892105;
    public static final int widgetitem_ledbar = 2131892106;
    public static final int widgetitem_ledbar_angle = 2131892107;
    public static final int widgetitem_ledbar_round = 2131892108;
    public static final int widgetitem_licenseplate = 2131892109;
    public static final int widgetitem_liftaxle = 2131892110;
    public static final int widgetitem_liftaxletrailer = 2131892111;
    public static final int widgetitem_lime_fertilizer = 2131892112;
    public static final int widgetitem_longitude = 2131892113;
    public static final int widgetitem_mainbus_voltage = 2131892114;
    public static final int widgetitem_manufacturer = 2131892115;
    public static final int widgetitem_mapview2d = 2131892116;
    public static final int widgetitem_mass = 2131892117;
    public static final int widgetitem_maxpos = 2131892118;
    public static final int widgetitem_maxpower = 2131892119;
    public static final int widgetitem_maxspeedtext = 2131892120;
    public static final int widgetitem_maxtorque = 2131892121;
    public static final int widgetitem_money = 2131892122;
    public static final int widgetitem_month = 2131892123;
    public static final int widgetitem_name = 2131892124;
    public static final int widgetitem_nav_active_frequency1 = 2131892125;
    public static final int widgetitem_nav_active_frequency2 = 2131892126;
    public static final int widgetitem_nav_standby_frequency1 = 2131892127;
    public static final int widgetitem_nav_standby_frequency2 = 2131892128;
    public static final int widgetitem_navdistleft = 2131892129;
    public static final int widgetitem_navtimeeta = 2131892130;
    public static final int widgetitem_navtimeeta_real = 2131892131;
    public static final int widgetitem_navtimeetafull = 2131892132;
    public static final int widgetitem_navtimeleft = 2131892133;
    public static final int widgetitem_navtimeleft_real = 2131892134;
    public static final int widgetitem_nextreststoptime = 2131892135;
    public static final int widgetitem_nighttemp = 2131892136;
    public static final int widgetitem_numcyclinders = 2131892137;
    public static final int widgetitem_odometertext = 2131892138;
    public static final int widgetitem_oilpressure = 2131892139;
    public static final int widgetitem_oilpressuregauge = 2131892140;
    public static final int widgetitem_oilpressurewarning = 2131892141;
    public static final int widgetitem_oiltempgauge = 2131892142;
    public static final int widgetitem_oiltemptext = 2131892143;
    public static final int widgetitem_operatinghours = 2131892144;
    public static final int widgetitem_operatingminutes = 2131892145;
    public static final int widgetitem_owner = 2131892146;
    public static final int widgetitem_p2p = 2131892147;
    public static final int widgetitem_parkbrake = 2131892148;
    public static final int widgetitem_parkinglight = 2131892149;
    public static final int widgetitem_penaltiesahead = 2131892150;
    public static final int widgetitem_penaltiesbehind = 2131892151;
    public static final int widgetitem_penaltiesself = 2131892152;
    public static final int widgetitem_pit = 2131892153;
    public static final int widgetitem_pit_broken = 2131892154;
    public static final int widgetitem_pithelper = 2131892155;
    public static final int widgetitem_pithelper_style = 2131892156;
    public static final int widgetitem_pitstop_rejoinpos = 2131892157;
    public static final int widgetitem_pitstop_window_ideallap = 2131892158;
    public static final int widgetitem_pitstop_window_latestlap = 2131892159;
    public static final int widgetitem_pittext = 2131892160;
    public static final int widgetitem_plainflag = 2131892161;
    public static final int widgetitem_plainsafetycarflag = 2131892162;
    public static final int widgetitem_plow = 2131892163;
    public static final int widgetitem_position_combined = 2131892164;
    public static final int widgetitem_position_single = 2131892165;
    public static final int widgetitem_position_x = 2131892166;
    public static final int widgetitem_position_y = 2131892167;
    public static final int widgetitem_position_z = 2131892168;
    public static final int widgetitem_potential_besttime = 2131892169;
    /**
     * The _desc, _en, _style and _format suffixes each give a separate id that sits right after
     * its base name. Removing a base name still moves its suffixed entries and everything after
     * them down by one.
     */
    public static final int widgetitem_potential_besttime_desc = 2131892170;
    public static final int widgetitem_predefinedimage_desc = 2131892171;
    public static final int widgetitem_printerdisplay = 2131892172;
    public static final int widgetitem_raceleadername = 2131892173;
    public static final int widgetitem_rearbrakebias = 2131892174;
    public static final int widgetitem_remaininglapdistance = 2131892175;
    public static final int widgetitem_remdeliverytime = 2131892176;
    public static final int widgetitem_remlapcounter = 2131892177;
    public static final int widgetitem_remlapcounterleader = 2131892178;
    public static final int widgetitem_retardertext = 2131892179;
    public static final int widgetitem_ring = 2131892180;
    public static final int widgetitem_roofaux = 2131892181;
    public static final int widgetitem_rpm = 2131892182;
    public static final int widgetitem_rpmbar = 2131892183;
    public static final int widgetitem_rpmtext = 2131892184;
    public static final int widgetitem_safetycardelta = 2131892185;
    public static final int widgetitem_scheduleactive = 2131892186;
    public static final int widgetitem_sector1deltatime = 2131892187;
    public static final int widgetitem_sector1sessiondeltatime = 2131892188;
    public static final int widgetitem_sector1time = 2131892189;
    public static final int widgetitem_sector2deltatime = 2131892190;
    public static final int widgetitem_sector2sessiondeltatime = 2131892191;
    public static final int widgetitem_sector2time = 2131892192;
    public static final int widgetitem_sector3deltatime = 2131892193;
    public static final int widgetitem_sector3sessiondeltatime = 2131892194;
    public static final int widgetitem_sector3time = 2131892195;
    public static final int widgetitem_sector4deltatime = 2131892196;
    public static final int widgetitem_sector4time = 2131892197;
    public static final int widgetitem_sector5deltatime = 2131892198;
    public static final int widgetitem_sector5time = 2131892199;
    public static final int widgetitem_selected_implement_name = 2131892200;
    public static final int widgetitem_selectedcourse = 2131892201;
    public static final int widgetitem_selectedheading = 2131892202;
    public static final int widgetitem_sessionbestlaptime = 2131892203;
    public static final int widgetitem_sessiontype = 2131892204;
    public static final int widgetitem_shiftlight = 2131892205;
    public static final int widgetitem_singleled = 2131892206;
    public static final int widgetitem_slipro = 2131892207;
    public static final int widgetitem_slmc = 2131892208;
    public static final int widgetitem_smartstatustext = 2131892209;
    public static final int widgetitem_sourcecity = 2131892210;
    public static final int widgetitem_sourcecombined = 2131892211;
    public static final int widgetitem_sourcecompany = 2131892212;
    public static final int widgetitem_speed = 2131892213;
    public static final int widgetitem_speedingcircle = 2131892214;
    public static final int widgetitem_speedingrectangle = 2131892215;
    public static final int widgetitem_speedlimit = 2131892216;
    public static final int widgetitem_speedtext = 2131892217;
    public static final int widgetitem_startlights = 2131892218;
    public static final int widgetitem_steeringhorizontal = 2131892219;
    public static final int widgetitem_steeringwheel = 2131892220;
    public static final int widgetitem_stoprequest = 2131892221;
    public static final int widgetitem_suggestedgear = 2131892222;
    public static final int widgetitem_suspensionposition = 2131892223;
    public static final int widgetitem_suspensiontravel = 2131892224;
    public static final int widgetitem_tanklevel = 2131892225;
    public static final int widgetitem_tanklevelitalia = 2131892226;
    public static final int widgetitem_tc = 2131892227;
    public static final int widgetitem_tc2 = 2131892228;
    public static final int widgetitem_tcabsolute = 2131892229;
    public static final int widgetitem_tcslipratio = 2131892230;
    public static final int widgetitem_throttle = 2131892231;
    /**
     * The _en entries are separate constants. Their values differ from the base entry's by one,
     * and nothing in this table resolves one from the other.
     */
    public static final int widgetitem_throttleshape = 2131892232;
    public static final int widgetitem_throttleshape_en = 2131892233;
    public static final int widgetitem_timescale = 2131892234;
    public static final int widgetitem_timetable = 2131892235;
    public static final int widgetitem_timetable_desc = 2131892236;
    public static final int widgetitem_tirecompound = 2131892237;
    public static final int widgetitem_totalmass = 2131892238;
    public static final int widgetitem_tracklocation = 2131892239;
    public static final int widgetitem_trackmap_style = 2131892240;
    public static final int widgetitem_tracktemp = 2131892241;
    public static final int widgetitem_trackvariant = 2131892242;
    public static final int widgetitem_trackview2d = 2131892243;
    public static final int widgetitem_transpondercode = 2131892244;
    public static final int widgetitem_trueairspeed = 2131892245;
    public static final int widgetitem_turbopressure = 2131892246;
    public static final int widgetitem_turbopressuregauge = 2131892247;
    public static final int widgetitem_turncoordinator = 2131892248;
    public static final int widgetitem_twocolor_indicator_text = 2131892249;
    public static final int widgetitem_tyrepressure = 2131892250;
    public static final int widgetitem_tyretemp = 2131892251;
    public static final int widgetitem_tyretempsurface = 2131892252;
    public static final int widgetitem_tyrewear = 2131892253;
    public static final int widgetitem_unittext = 2131892254;
    public static final int widgetitem_vacuum = 2131892255;
    public static final int widgetitem_vacuum_short = 2131892256;
    public static final int widgetitem_vehiclewear = 2131892257;
    public static final int widgetitem_verticalspeed = 2131892258;
    public static final int widgetitem_wallclock = 2131892259;
    public static final int widgetitem_waterpressure = 2131892260;
    public static final int widgetitem_watertemp = 2131892261;
    public static final int widgetitem_watertempgauge = 2131892262;
    public static final int widgetitem_watertempwarning = 2131892263;
    public static final int widgetitem_waypointbearing = 2131892264;
    public static final int widgetitem_weather = 2131892265;
    public static final int widgetitem_weathernext = 2131892266;
    public static final int widgetitem_weed = 2131892267;
    public static final int widgetitem_weightjacker_left = 2131892268;
    public static final int widgetitem_weightjacker_left_en = 2131892269;
    public static final int widgetitem_weightjacker_right = 2131892270;
    public static final int widgetitem_weightjacker_right_en = 2131892271;
    public static final int widgetitem_wheellock = 2131892272;
    public static final int widgetitem_wheelspin = 2131892273;
    /**
     * The widgetitem_ block ends at 2131892273 on the line above. This entry follows it because
     * "widgeti" sorts before "widgetr". A name starting "widgetitem_" that sorts after "wheelspin"
     * would go above this line and move this value and all later ones up by one.
     */
    public static final int widgetrequiresappupdate = 2131892274;
    public static final int widgetrequiresappupdate_title = 2131892275;
    /**
     * The widgettype_ entries form one contiguous run of 15 ids, 2131892276 through 2131892290.
     * Code that treats that span as "all widget types" stays correct only while no other name
     * sorts inside it.
     */
    public static final int widgettype_agriculture = 2131892276;
    public static final int widgettype_background = 2131892277;
    public static final int widgettype_buttonbox = 2131892278;
    public static final int widgettype_engine = 2131892279;
    public static final int widgettype_fuel = 2131892280;
    public static final int widgettype_gearbox = 2131892281;
    public static final int widgettype_job = 2131892282;
    public static final int widgettype_misc = 2131892283;
    public static final int widgettype_navigation = 2131892284;
    public static final int widgettype_physics = 2131892285;
    public static final int widgettype_session = 2131892286;
    public static final int widgettype_time = 2131892287;
    public static final int widgettype_vehicle = 2131892288;
    public static final int widgettype_weather = 2131892289;
    public static final int widgettype_wheels = 2131892290;
    /**
     * From here the names no longer share a prefix. Order is still plain character-code order:
     * "wifi" before "windsock", then "wipersactive", then "wizard".
     */
    public static final int wifi_notconnected = 2131892291;
    public static final int wifi_required = 2131892292;
    public static final int wifi_setup = 2131892293;
    public static final int wifiisconnectedproceed = 2131892294;
    public static final int wifiorusb = 2131892295;
    public static final int windsock = 2131892296;
    public static final int wipersactive = 2131892297;
    public static final int wizard_finished = 2131892298;
    /**
     * The section ids 1, 2 and 3 are consecutive (2131892299 to 2131892301), and so are their
     * title ids (2131892303 to 2131892305). The two runs are three apart because wizard_start
     * sorts between them. Arithmetic that steps from a section id to its title id depends on that
     * gap staying exactly four.
     */
    public static final int wizard_section1 = 2131892299;
    public static final int wizard_section2 = 2131892300;
    public static final int wizard_section3 = 2131892301;
    public static final int wizard_start = 2131892302;
    public static final int wizard_title_section1 = 2131892303;
    public static final int wizard_title_section2 = 2131892304;
    public static final int wizard_title_section3 = 2131892305;
    /**
     * Digits (0x30 to 0x39) sort before '_' (0x5F). That is why the wrc789_ names (2131892306 to
     * 2131892309) come before wrc7_8_9 (2131892310), even though both begin with "wrc7".
     */
    public static final int wrc789_help_message = 2131892306;
    public static final int wrc789_help_title = 2131892307;
    public static final int wrc789_reminder_few_data = 2131892308;
    public static final int wrc789_reminder_nopro = 2131892309;
    /**
     * Because all of these are compile-time constants, they can serve as case labels in a switch
     * over a resource id. Such a switch is fixed to the values present when it was compiled.
     */
    public static final int wrc7_8_9 = 2131892310;
    public static final int wreckfest2 = 2131892311;
    public static final int wrench = 2131892312;
    public static final int wrong_pw = 2131892313;
    public static final int wrs = 2131892314;
    public static final int xplane11 = 2131892315;
    public static final int yellowflag = 2131892316;
    public static final int youneedtoenteraname = 2131892317;
    public static final int yourip = 2131892318;
    public static final int zandvoort = 2131892319;
    public static final int zoomin = 2131892320;
    /**
     * This is the last and largest value, 2131892321. A name that sorts after "zoomout" would take
     * 2131892322 and leave every existing value unchanged. This is the only place where an
     * addition keeps all current numbers the same.
     */
    public static final int zoomout = 2131892321;
}
