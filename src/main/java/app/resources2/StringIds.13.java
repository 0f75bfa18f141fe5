package app.resources2;

/**
 * This class is abstract and holds only static final int fields, so it is never instantiated
 * directly and works as a namespace for ids. Every field is a compile-time constant, which javac
 * copies into each class that reads it. Changing a number here therefore has no effect on
 * already-compiled callers until they are rebuilt as well. All 413 values are distinct, so any of
 * them can share one switch as case labels. Giving two fields the same number would make such a
 * switch fail to compile.
 */
public abstract class StringIds {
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
}
