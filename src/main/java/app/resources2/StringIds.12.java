package app.resources2;

// String resource ID constants, nowtracking_splitscreen1 through settings_bar_endpos.
public abstract class StringIds {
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
}
