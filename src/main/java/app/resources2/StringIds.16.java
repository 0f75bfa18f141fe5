package app.resources2;

// String resource ids.
public abstract class StringIds {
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
