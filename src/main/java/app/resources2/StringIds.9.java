package app.resources2;

/**
 * Holds only static final int fields set from literals, so each is a compile-time constant. Javac
 * copies the number into every class that reads it, so a changed value reaches another class only
 * when that class is recompiled too. For the same reason these names can serve as switch case
 * labels. Being abstract, the class cannot be created with new; fields are read as StringIds.name.
 * The largest value, 2131889503, is below Integer.MAX_VALUE (2147483647), so every entry fits as a
 * positive int.
 */
public abstract class StringIds {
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
}
