package app.resources2;

// String resource ids for the entries of the bundled library list.
public abstract class StringIds {
    /**
     * Every value here is a compile-time constant, so classes that read one get the number copied
     * into their own bytecode when they compile. Changing a value here has no effect on them until
     * they are recompiled too, and until then they keep reading the old string. Values run without
     * gaps from 2131888778 up to 2131889133, one per constant in declaration order, so the class
     * holds 356 ids and no two of them share a value. Putting a new constant in the middle keeps
     * that rule only if every later value moves up by one. Going by the values, the first id of
     * each library block is one more than the last id of the block before it.
     */
    public static final int library_gradle_retrolambda_licenseId = 2131888778;

    /**
     * This id is one more than gradle_retrolambda_licenseId. Only these two gradle_retrolambda ids
     * appear in this class.
     */
    public static final int library_gradle_retrolambda_repositoryLink = 2131888779;
    /**
     * greendao has the ten-field set that most libraries here share. In order that is author,
     * authorWebsite, classPath, isOpenSource, libraryDescription, libraryName, libraryVersion,
     * libraryWebsite, licenseId and repositoryLink, with values 2131888780 to 2131888789.
     */
    public static final int library_greendao_author = 2131888780;
    public static final int library_greendao_authorWebsite = 2131888781;
    public static final int library_greendao_classPath = 2131888782;
    /**
     * isOpenSource is an int id like the others, not a boolean. The open-source flag is held in
     * the string this id points to, so a reader must load that string and interpret it.
     */
    public static final int library_greendao_isOpenSource = 2131888783;
    public static final int library_greendao_libraryDescription = 2131888784;
    public static final int library_greendao_libraryName = 2131888785;
    public static final int library_greendao_libraryVersion = 2131888786;
    public static final int library_greendao_libraryWebsite = 2131888787;
    public static final int library_greendao_licenseId = 2131888788;
    public static final int library_greendao_repositoryLink = 2131888789;
    /**
     * gson has eleven ids, 2131888790 to 2131888800. It has no authorWebsite, and it adds owner
     * and year. Code that walks every library cannot assume each one has the same set of ids.
     */
    public static final int library_gson_author = 2131888790;
    public static final int library_gson_classPath = 2131888791;
    public static final int library_gson_isOpenSource = 2131888792;
    public static final int library_gson_libraryDescription = 2131888793;
    public static final int library_gson_libraryName = 2131888794;
    public static final int library_gson_libraryVersion = 2131888795;
    public static final int library_gson_libraryWebsite = 2131888796;
    public static final int library_gson_licenseId = 2131888797;
    /**
     * owner and year sort after licenseId and before or after repositoryLink by plain character
     * order. In this block that gives licenseId, owner, repositoryLink, year, with values
     * 2131888797 to 2131888800.
     */
    public static final int library_gson_owner = 2131888798;
    public static final int library_gson_repositoryLink = 2131888799;
    public static final int library_gson_year = 2131888800;
    /**
     * gson is a prefix of gsonjodatimeserialisers, and a shorter prefix sorts first. So this block
     * starts at 2131888801, right after gson_year.
     */
    public static final int library_gsonjodatimeserialisers_author = 2131888801;
    public static final int library_gsonjodatimeserialisers_authorWebsite = 2131888802;
    public static final int library_gsonjodatimeserialisers_classPath = 2131888803;
    public static final int library_gsonjodatimeserialisers_isOpenSource = 2131888804;
    public static final int library_gsonjodatimeserialisers_libraryDescription = 2131888805;
    public static final int library_gsonjodatimeserialisers_libraryName = 2131888806;
    public static final int library_gsonjodatimeserialisers_libraryVersion = 2131888807;
    public static final int library_gsonjodatimeserialisers_libraryWebsite = 2131888808;
    public static final int library_gsonjodatimeserialisers_licenseId = 2131888809;
    public static final int library_gsonjodatimeserialisers_repositoryLink = 2131888810;
    public static final int library_guava_author = 2131888811;
    public static final int library_guava_authorWebsite = 2131888812;
    public static final int library_guava_classPath = 2131888813;
    public static final int library_guava_isOpenSource = 2131888814;
    public static final int library_guava_libraryDescription = 2131888815;
    public static final int library_guava_libraryName = 2131888816;
    public static final int library_guava_libraryVersion = 2131888817;
    public static final int library_guava_libraryWebsite = 2131888818;
    public static final int library_guava_licenseId = 2131888819;
    public static final int library_guava_repositoryLink = 2131888820;
    public static final int library_hawk_author = 2131888821;
    public static final int library_hawk_authorWebsite = 2131888822;
    public static final int library_hawk_classPath = 2131888823;
    public static final int library_hawk_isOpenSource = 2131888824;
    public static final int library_hawk_libraryDescription = 2131888825;
    public static final int library_hawk_libraryName = 2131888826;
    public static final int library_hawk_libraryVersion = 2131888827;
    public static final int library_hawk_libraryWebsite = 2131888828;
    public static final int library_hawk_licenseId = 2131888829;
    public static final int library_hawk_repositoryLink = 2131888830;
    public static final int library_hellocharts_author = 2131888831;
    public static final int library_hellocharts_authorWebsite = 2131888832;
    public static final int library_hellocharts_classPath = 2131888833;
    public static final int library_hellocharts_isOpenSource = 2131888834;
    public static final int library_hellocharts_libraryDescription = 2131888835;
    public static final int library_hellocharts_libraryName = 2131888836;
    public static final int library_hellocharts_libraryVersion = 2131888837;
    public static final int library_hellocharts_libraryWebsite = 2131888838;
    public static final int library_hellocharts_licenseId = 2131888839;
    public static final int library_hellocharts_repositoryLink = 2131888840;
    public static final int library_hexinputfilter_author = 2131888841;
    public static final int library_hexinputfilter_authorWebsite = 2131888842;
    public static final int library_hexinputfilter_classPath = 2131888843;
    public static final int library_hexinputfilter_isOpenSource = 2131888844;
    public static final int library_hexinputfilter_libraryDescription = 2131888845;
    public static final int library_hexinputfilter_libraryName = 2131888846;
    public static final int library_hexinputfilter_libraryVersion = 2131888847;
    public static final int library_hexinputfilter_libraryWebsite = 2131888848;
    public static final int library_hexinputfilter_licenseId = 2131888849;
    public static final int library_hexinputfilter_owner = 2131888850;
    public static final int library_hexinputfilter_repositoryLink = 2131888851;
    public static final int library_hexinputfilter_year = 2131888852;
    public static final int library_hockeyapp_author = 2131888853;
    public static final int library_hockeyapp_authorWebsite = 2131888854;
    public static final int library_hockeyapp_classPath = 2131888855;
    public static final int library_hockeyapp_isOpenSource = 2131888856;
    public static final int library_hockeyapp_libraryDescription = 2131888857;
    public static final int library_hockeyapp_libraryName = 2131888858;
    public static final int library_hockeyapp_libraryVersion = 2131888859;
    public static final int library_hockeyapp_libraryWebsite = 2131888860;
    public static final int library_hockeyapp_licenseId = 2131888861;
    public static final int library_hockeyapp_owner = 2131888862;
    public static final int library_hockeyapp_repositoryLink = 2131888863;
    public static final int library_hockeyapp_year = 2131888864;
    /**
     * The underscore in httpclient_android is part of the library key. Splitting a constant name
     * on '_' to get the library and field parts would cut this name, and
     * material_tap_target_prompt, in the wrong place.
     */
    public static final int library_httpclient_android_author = 2131888865;
    public static final int library_httpclient_android_authorWebsite = 2131888866;
    public static final int library_httpclient_android_classPath = 2131888867;
    public static final int library_httpclient_android_isOpenSource = 2131888868;
    public static final int library_httpclient_android_libraryDescription = 2131888869;
    public static final int library_httpclient_android_libraryName = 2131888870;
    public static final int library_httpclient_android_libraryVersion = 2131888871;
    public static final int library_httpclient_android_libraryWebsite = 2131888872;
    public static final int library_httpclient_android_licenseId = 2131888873;
    public static final int library_httpclient_android_repositoryLink = 2131888874;
    public static final int library_imagepicker_author = 2131888875;
    public static final int library_imagepicker_authorWebsite = 2131888876;
    public static final int library_imagepicker_classPath = 2131888877;
    public static final int library_imagepicker_isOpenSource = 2131888878;
    public static final int library_imagepicker_libraryDescription = 2131888879;
    public static final int library_imagepicker_libraryName = 2131888880;
    public static final int library_imagepicker_libraryVersion = 2131888881;
    public static final int library_imagepicker_libraryWebsite = 2131888882;
    public static final int library_imagepicker_licenseId = 2131888883;
    public static final int library_imagepicker_repositoryLink = 2131888884;
    /**
     * intellijannotations has no repositoryLink and no authorWebsite, but it has owner and year.
     * That makes ten ids, 2131888885 to 2131888894, the same count as greendao but with a
     * different set of fields.
     */
    public static final int library_intellijannotations_author = 2131888885;
    public static final int library_intellijannotations_classPath = 2131888886;
    public static final int library_intellijannotations_isOpenSource = 2131888887;
    public static final int library_intellijannotations_libraryDescription = 2131888888;
    public static final int library_intellijannotations_libraryName = 2131888889;
    public static final int library_intellijannotations_libraryVersion = 2131888890;
    public static final int library_intellijannotations_libraryWebsite = 2131888891;
    public static final int library_intellijannotations_licenseId = 2131888892;
    public static final int library_intellijannotations_owner = 2131888893;
    public static final int library_intellijannotations_year = 2131888894;
    public static final int library_ion_author = 2131888895;
    public static final int library_ion_authorWebsite = 2131888896;
    public static final int library_ion_classPath = 2131888897;
    public static final int library_ion_isOpenSource = 2131888898;
    public static final int library_ion_libraryDescription = 2131888899;
    public static final int library_ion_libraryName = 2131888900;
    public static final int library_ion_libraryVersion = 2131888901;
    public static final int library_ion_libraryWebsite = 2131888902;
    public static final int library_ion_licenseId = 2131888903;
    public static final int library_ion_repositoryLink = 2131888904;
    public static final int library_jackson_author = 2131888905;
    public static final int library_jackson_authorWebsite = 2131888906;
    public static final int library_jackson_classPath = 2131888907;
    public static final int library_jackson_isOpenSource = 2131888908;
    public static final int library_jackson_libraryDescription = 2131888909;
    public static final int library_jackson_libraryName = 2131888910;
    public static final int library_jackson_libraryVersion = 2131888911;
    public static final int library_jackson_libraryWebsite = 2131888912;
    public static final int library_jackson_licenseId = 2131888913;
    public static final int library_jackson_repositoryLink = 2131888914;
    public static final int library_jmdns_author = 2131888915;
    public static final int library_jmdns_authorWebsite = 2131888916;
    public static final int library_jmdns_classPath = 2131888917;
    public static final int library_jmdns_isOpenSource = 2131888918;
    public static final int library_jmdns_libraryDescription = 2131888919;
    public static final int library_jmdns_libraryName = 2131888920;
    public static final int library_jmdns_libraryVersion = 2131888921;
    public static final int library_jmdns_libraryWebsite = 2131888922;
    public static final int library_jmdns_licenseId = 2131888923;
    public static final int library_jmdns_repositoryLink = 2131888924;
    /**
     * Names are case-sensitive and sort by character code, not by dictionary order. Uppercase 'T'
     * is 0x54 and lowercase 't' is 0x74, so jodaTime, with values 2131888925 to 2131888936, comes
     * before jodatimeandroid, which starts at 2131888937. A lookup that lowercases the library
     * name would not find the jodaTime block.
     */
    public static final int library_jodaTime_author = 2131888925;
    public static final int library_jodaTime_authorWebsite = 2131888926;
    public static final int library_jodaTime_classPath = 2131888927;
    public static final int library_jodaTime_isOpenSource = 2131888928;
    public static final int library_jodaTime_libraryDescription = 2131888929;
    public static final int library_jodaTime_libraryName = 2131888930;
    public static final int library_jodaTime_libraryVersion = 2131888931;
    public static final int library_jodaTime_libraryWebsite = 2131888932;
    public static final int library_jodaTime_licenseId = 2131888933;
    public static final int library_jodaTime_owner = 2131888934;
    public static final int library_jodaTime_repositoryLink = 2131888935;
    public static final int library_jodaTime_year = 2131888936;
    public static final int library_jodatimeandroid_author = 2131888937;
    public static final int library_jodatimeandroid_authorWebsite = 2131888938;
    public static final int library_jodatimeandroid_classPath = 2131888939;
    public static final int library_jodatimeandroid_isOpenSource = 2131888940;
    public static final int library_jodatimeandroid_libraryDescription = 2131888941;
    public static final int library_jodatimeandroid_libraryName = 2131888942;
    public static final int library_jodatimeandroid_libraryVersion = 2131888943;
    public static final int library_jodatimeandroid_libraryWebsite = 2131888944;
    public static final int library_jodatimeandroid_licenseId = 2131888945;
    public static final int library_jodatimeandroid_repositoryLink = 2131888946;
    public static final int library_kotterknife_author = 2131888947;
    public static final int library_kotterknife_authorWebsite = 2131888948;
    public static final int library_kotterknife_classPath = 2131888949;
    public static final int library_kotterknife_isOpenSource = 2131888950;
    public static final int library_kotterknife_libraryDescription = 2131888951;
    public static final int library_kotterknife_libraryName = 2131888952;
    public static final int library_kotterknife_libraryVersion = 2131888953;
    public static final int library_kotterknife_libraryWebsite = 2131888954;
    public static final int library_kotterknife_licenseId = 2131888955;
    public static final int library_kotterknife_repositoryLink = 2131888956;
    /**
     * lato has thirteen ids, 2131888957 to 2131888969, the largest block here. It holds
     * libraryName and libraryname, and also libraryWebsite and librarywebsite. These are four
     * separate constants with four separate values, so code that reads one spelling never sees the
     * string behind the other.
     */
    public static final int library_lato_author = 2131888957;
    public static final int library_lato_authorWebsite = 2131888958;
    public static final int library_lato_classPath = 2131888959;
    public static final int library_lato_isOpenSource = 2131888960;
    public static final int library_lato_libraryDescription = 2131888961;
    public static final int library_lato_libraryName = 2131888962;
    public static final int library_lato_libraryVersion = 2131888963;
    public static final int library_lato_libraryWebsite = 2131888964;
    /**
     * Lowercase letters sort after uppercase ones, so libraryname (2131888965) and librarywebsite
     * (2131888966) come after libraryWebsite (2131888964). They still come before licenseId,
     * because "lib" sorts before "lic".
     */
    public static final int library_lato_libraryname = 2131888965;
    public static final int library_lato_librarywebsite = 2131888966;
    public static final int library_lato_licenseId = 2131888967;
    public static final int library_lato_repositoryLink = 2131888968;
    public static final int library_lato_year = 2131888969;
    public static final int library_ldialogs_author = 2131888970;
    public static final int library_ldialogs_authorWebsite = 2131888971;
    public static final int library_ldialogs_classPath = 2131888972;
    public static final int library_ldialogs_isOpenSource = 2131888973;
    public static final int library_ldialogs_libraryDescription = 2131888974;
    public static final int library_ldialogs_libraryName = 2131888975;
    public static final int library_ldialogs_libraryVersion = 2131888976;
    public static final int library_ldialogs_libraryWebsite = 2131888977;
    public static final int library_ldialogs_licenseId = 2131888978;
    public static final int library_ldialogs_repositoryLink = 2131888979;
    /**
     * libphonenumber has no classPath. Its nine ids run from 2131888980 to 2131888988, so its
     * authorWebsite is followed directly by isOpenSource.
     */
    public static final int library_libphonenumber_author = 2131888980;
    public static final int library_libphonenumber_authorWebsite = 2131888981;
    public static final int library_libphonenumber_isOpenSource = 2131888982;
    public static final int library_libphonenumber_libraryDescription = 2131888983;
    public static final int library_libphonenumber_libraryName = 2131888984;
    public static final int library_libphonenumber_libraryVersion = 2131888985;
    public static final int library_libphonenumber_libraryWebsite = 2131888986;
    public static final int library_libphonenumber_licenseId = 2131888987;
    public static final int library_libphonenumber_repositoryLink = 2131888988;
    /**
     * loadsir has no libraryVersion. It has nine ids, 2131888989 to 2131888997, and libraryWebsite
     * comes right after libraryName.
     */
    public static final int library_loadsir_author = 2131888989;
    public static final int library_loadsir_authorWebsite = 2131888990;
    public static final int library_loadsir_classPath = 2131888991;
    public static final int library_loadsir_isOpenSource = 2131888992;
    public static final int library_loadsir_libraryDescription = 2131888993;
    public static final int library_loadsir_libraryName = 2131888994;
    public static final int library_loadsir_libraryWebsite = 2131888995;
    public static final int library_loadsir_licenseId = 2131888996;
    public static final int library_loadsir_repositoryLink = 2131888997;
    /**
     * magisterjava has no libraryWebsite. Its nine ids run from 2131888998 to 2131889006, and
     * licenseId follows libraryVersion directly.
     */
    public static final int library_magisterjava_author = 2131888998;
    public static final int library_magisterjava_authorWebsite = 2131888999;
    public static final int library_magisterjava_classPath = 2131889000;
    public static final int library_magisterjava_isOpenSource = 2131889001;
    public static final int library_magisterjava_libraryDescription = 2131889002;
    public static final int library_magisterjava_libraryName = 2131889003;
    public static final int library_magisterjava_libraryVersion = 2131889004;
    public static final int library_magisterjava_licenseId = 2131889005;
    public static final int library_magisterjava_repositoryLink = 2131889006;
    /**
     * An underscore is 0x5F and a lowercase 'a' is 0x61. That puts material_tap_target_prompt,
     * 2131889007 to 2131889016, ahead of materialaboutlibrary, which starts at 2131889017. Sorting
     * by name without the underscores would give a different order.
     */
    public static final int library_material_tap_target_prompt_author = 2131889007;
    public static final int library_material_tap_target_prompt_authorWebsite = 2131889008;


    public static final int library_material_tap_target_prompt_classPath = 2131889009;
    public static final int library_material_tap_target_prompt_isOpenSource = 2131889010;
    public static final int library_material_tap_target_prompt_libraryDescription = 2131889011;

    public static final int library_material_tap_target_prompt_libraryName = 2131889012;

    public static final int library_material_tap_target_prompt_libraryVersion = 2131889013;

    public static final int library_material_tap_target_prompt_libraryWebsite = 2131889014;

    public static final int library_material_tap_target_prompt_licenseId = 2131889015;

    public static final int library_material_tap_target_prompt_repositoryLink = 2131889016;

    public static final int library_materialaboutlibrary_author = 2131889017;

    public static final int library_materialaboutlibrary_authorWebsite = 2131889018;

    public static final int library_materialaboutlibrary_classPath = 2131889019;

    public static final int library_materialaboutlibrary_isOpenSource = 2131889020;

    public static final int library_materialaboutlibrary_libraryDescription = 2131889021;

    public static final int library_materialaboutlibrary_libraryName = 2131889022;

    public static final int library_materialaboutlibrary_libraryVersion = 2131889023;

    public static final int library_materialaboutlibrary_libraryWebsite = 2131889024;

    public static final int library_materialaboutlibrary_licenseId = 2131889025;

    public static final int library_materialaboutlibrary_owner = 2131889026;

    public static final int library_materialaboutlibrary_repositoryLink = 2131889027;

    public static final int library_materialaboutlibrary_year = 2131889028;

    public static final int library_materialbadgetextview_author = 2131889029;

    public static final int library_materialbadgetextview_authorWebsite = 2131889030;

    public static final int library_materialbadgetextview_classPath = 2131889031;

    public static final int library_materialbadgetextview_isOpenSource = 2131889032;

    public static final int library_materialbadgetextview_libraryDescription = 2131889033;

    public static final int library_materialbadgetextview_libraryName = 2131889034;

    public static final int library_materialbadgetextview_libraryVersion = 2131889035;

    public static final int library_materialbadgetextview_libraryWebsite = 2131889036;

    public static final int library_materialbadgetextview_licenseId = 2131889037;

    public static final int library_materialbadgetextview_repositoryLink = 2131889038;

    public static final int library_materialchipview_author = 2131889039;

    public static final int library_materialchipview_authorWebsite = 2131889040;

    public static final int library_materialchipview_classPath = 2131889041;

    public static final int library_materialchipview_isOpenSource = 2131889042;

    public static final int library_materialchipview_libraryDescription = 2131889043;

    public static final int library_materialchipview_libraryName = 2131889044;

    public static final int library_materialchipview_libraryVersion = 2131889045;

    public static final int library_materialchipview_libraryWebsite = 2131889046;

    public static final int library_materialchipview_licenseId = 2131889047;

    public static final int library_materialchipview_owner = 2131889048;

    public static final int library_materialchipview_repositoryLink = 2131889049;

    public static final int library_materialchipview_year = 2131889050;

    /**
     * materialdesigndimens has no classPath. It has nine ids, 2131889051 to 2131889059, and it
     * sorts before materialdesignicons because 'd' comes before 'i'.
     */
    public static final int library_materialdesigndimens_author = 2131889051;

    public static final int library_materialdesigndimens_authorWebsite = 2131889052;

    public static final int library_materialdesigndimens_isOpenSource = 2131889053;

    public static final int library_materialdesigndimens_libraryDescription = 2131889054;

    public static final int library_materialdesigndimens_libraryName = 2131889055;

    public static final int library_materialdesigndimens_libraryVersion = 2131889056;

    public static final int library_materialdesigndimens_libraryWebsite = 2131889057;

    public static final int library_materialdesigndimens_licenseId = 2131889058;

    public static final int library_materialdesigndimens_repositoryLink = 2131889059;

    public static final int library_materialdesignicons_author = 2131889060;

    public static final int library_materialdesignicons_authorWebsite = 2131889061;

    public static final int library_materialdesignicons_classPath = 2131889062;

    public static final int library_materialdesignicons_isOpenSource = 2131889063;

    public static final int library_materialdesignicons_libraryDescription = 2131889064;

    public static final int library_materialdesignicons_libraryName = 2131889065;

    public static final int library_materialdesignicons_libraryVersion = 2131889066;

    public static final int library_materialdesignicons_libraryWebsite = 2131889067;

    public static final int library_materialdesignicons_licenseId = 2131889068;

    public static final int library_materialdesignicons_repositoryLink = 2131889069;
    /**
     * materialdesignicons is a prefix of this name, so its ten ids, up to 2131889069, come first.
     * This block then starts at 2131889070 and adds owner and year, for twelve ids ending at
     * 2131889081.
     */
    public static final int library_materialdesigniconsgoogle_author = 2131889070;
    public static final int library_materialdesigniconsgoogle_authorWebsite = 2131889071;
    public static final int library_materialdesigniconsgoogle_classPath = 2131889072;
    public static final int library_materialdesigniconsgoogle_isOpenSource = 2131889073;

    public static final int library_materialdesigniconsgoogle_libraryDescription = 2131889074;
    public static final int library_materialdesigniconsgoogle_libraryName = 2131889075;
    public static final int library_materialdesigniconsgoogle_libraryVersion = 2131889076;
    public static final int library_materialdesigniconsgoogle_libraryWebsite = 2131889077;
    public static final int library_materialdesigniconsgoogle_licenseId = 2131889078;
    public static final int library_materialdesigniconsgoogle_owner = 2131889079;
    public static final int library_materialdesigniconsgoogle_repositoryLink = 2131889080;
    public static final int library_materialdesigniconsgoogle_year = 2131889081;
    /**
     * The svg suffix sorts after google because 's' comes after 'g', so this block starts at
     * 2131889082.
     */
    public static final int library_materialdesigniconssvg_author = 2131889082;
    public static final int library_materialdesigniconssvg_authorWebsite = 2131889083;
    public static final int library_materialdesigniconssvg_classPath = 2131889084;
    public static final int library_materialdesigniconssvg_isOpenSource = 2131889085;
    public static final int library_materialdesigniconssvg_libraryDescription = 2131889086;
    public static final int library_materialdesigniconssvg_libraryName = 2131889087;
    public static final int library_materialdesigniconssvg_libraryVersion = 2131889088;
    public static final int library_materialdesigniconssvg_libraryWebsite = 2131889089;
    public static final int library_materialdesigniconssvg_licenseId = 2131889090;
    public static final int library_materialdesigniconssvg_repositoryLink = 2131889091;
    public static final int library_materialdialogs_author = 2131889092;
    public static final int library_materialdialogs_authorWebsite = 2131889093;
    public static final int library_materialdialogs_classPath = 2131889094;
    public static final int library_materialdialogs_isOpenSource = 2131889095;
    public static final int library_materialdialogs_libraryDescription = 2131889096;
    public static final int library_materialdialogs_libraryName = 2131889097;
    public static final int library_materialdialogs_libraryVersion = 2131889098;
    public static final int library_materialdialogs_libraryWebsite = 2131889099;
    public static final int library_materialdialogs_licenseId = 2131889100;
    public static final int library_materialdialogs_owner = 2131889101;
    public static final int library_materialdialogs_repositoryLink = 2131889102;
    public static final int library_materialdialogs_year = 2131889103;
    /**
     * materialdrawerkt has twelve ids, 2131889104 to 2131889115, including owner and year. It
     * sorts after materialdialogs because 'r' comes after 'i' at the ninth letter.
     */
    public static final int library_materialdrawerkt_author = 2131889104;
    public static final int library_materialdrawerkt_authorWebsite = 2131889105;
    public static final int library_materialdrawerkt_classPath = 2131889106;
    public static final int library_materialdrawerkt_isOpenSource = 2131889107;
    public static final int library_materialdrawerkt_libraryDescription = 2131889108;

    public static final int library_materialdrawerkt_libraryName = 2131889109;

    public static final int library_materialdrawerkt_libraryVersion = 2131889110;

    public static final int library_materialdrawerkt_libraryWebsite = 2131889111;

    public static final int library_materialdrawerkt_licenseId = 2131889112;

    public static final int library_materialdrawerkt_owner = 2131889113;

    public static final int library_materialdrawerkt_repositoryLink = 2131889114;

    public static final int library_materialdrawerkt_year = 2131889115;

    public static final int library_materialedittext_author = 2131889116;

    public static final int library_materialedittext_authorWebsite = 2131889117;

    public static final int library_materialedittext_classPath = 2131889118;

    public static final int library_materialedittext_isOpenSource = 2131889119;

    public static final int library_materialedittext_libraryDescription = 2131889120;

    public static final int library_materialedittext_libraryName = 2131889121;

    public static final int library_materialedittext_libraryVersion = 2131889122;

    public static final int library_materialedittext_libraryWebsite = 2131889123;

    public static final int library_materialedittext_licenseId = 2131889124;

    public static final int library_materialedittext_repositoryLink = 2131889125;
    /**
     * materialicons has eight ids here, 2131889126 to 2131889133, ending with libraryWebsite. Its
     * last value, 2131889133, is the highest in the class, so any id added later in name order
     * would take 2131889134.
     */
    public static final int library_materialicons_author = 2131889126;
    public static final int library_materialicons_authorWebsite = 2131889127;
    public static final int library_materialicons_classPath = 2131889128;
    public static final int library_materialicons_isOpenSource = 2131889129;
    public static final int library_materialicons_libraryDescription = 2131889130;
    public static final int library_materialicons_libraryName = 2131889131;
    public static final int library_materialicons_libraryVersion = 2131889132;
    public static final int library_materialicons_libraryWebsite = 2131889133;

}
