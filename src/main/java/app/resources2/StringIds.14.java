package app.resources2;

/**
 * Holds only static final int constants with literal initializers. Each is a compile-time
 * constant, so javac copies the number into every class that reads it. Changing a value here
 * without recompiling those classes leaves them using the old number. Being constants, they can
 * also serve as switch case labels. The class is abstract, so it cannot be created with new,
 * though a subclass is not prevented.
 */
public abstract class StringIds {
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
}
