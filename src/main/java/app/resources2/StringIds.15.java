package app.resources2;

// Integer identifiers of string resources.
public abstract class StringIds {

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
}
