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
}
