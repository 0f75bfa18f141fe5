package app.resources2;

// String resource identifiers and their numeric values.
public abstract class StringIds
{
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
}
