package app.resources2;

// Resource ids of string entries.
public abstract class StringIds {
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
}
