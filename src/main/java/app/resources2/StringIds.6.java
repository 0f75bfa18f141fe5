package app.resources2;

/**
 * Holds only int constants, one per name, built as library_<key>_<field>. Every one is a
 * compile-time constant, so javac copies the literal number into each class that reads it.
 * Changing a value here without rebuilding those classes leaves them holding the old number. The
 * class is abstract and declares no members besides these fields, so it is read statically and
 * never created directly.
 */
public abstract class StringIds {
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
}
