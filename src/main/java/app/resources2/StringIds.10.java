package app.resources2;

// String resource identifiers for third-party library names, authors, versions, and related metadata.
public abstract class StringIds {

    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. After a value changes, every class that uses it must be recompiled, or it keeps
     * the old number. The values rise by one per line with no gaps and no repeats, following the
     * field names in sorted order. For example, library_qslide_libraryName is 2131889504, the next
     * name is 2131889505, and so on up to 2131889862. If the numbering is regenerated after a
     * field is inserted in the middle, every later value moves up by one. Any copy of an old
     * number kept outside the program would then name a different string.
     */
    public static final int library_qslide_libraryName = 2131889504;
    public static final int library_qslide_libraryVersion = 2131889505;
    public static final int library_qslide_libraryWebsite = 2131889506;
    public static final int library_qslide_licenseId = 2131889507;
    /**
     * Each library's keys share the prefix library_<name>_, but the set of keys differs from
     * library to library. Here reactivenetwork has owner and year, while rebound, the next group,
     * has neither. A key that exists for one library cannot be assumed for another.
     */
    public static final int library_reactivenetwork_author = 2131889508;
    public static final int library_reactivenetwork_authorWebsite = 2131889509;
    public static final int library_reactivenetwork_classPath = 2131889510;
    /**
     * Like every field here, isOpenSource holds the id of a string resource, not the flag itself.
     * The int says nothing about whether the library is open source; only the string it points to
     * does.
     */
    public static final int library_reactivenetwork_isOpenSource = 2131889511;
    public static final int library_reactivenetwork_libraryDescription = 2131889512;
    public static final int library_reactivenetwork_libraryName = 2131889513;
    public static final int library_reactivenetwork_libraryVersion = 2131889514;
    public static final int library_reactivenetwork_libraryWebsite = 2131889515;
    public static final int library_reactivenetwork_licenseId = 2131889516;
    public static final int library_reactivenetwork_owner = 2131889517;
    public static final int library_reactivenetwork_repositoryLink = 2131889518;
    public static final int library_reactivenetwork_year = 2131889519;
    public static final int library_rebound_author = 2131889520;
    public static final int library_rebound_authorWebsite = 2131889521;
    public static final int library_rebound_classPath = 2131889522;
    public static final int library_rebound_isOpenSource = 2131889523;
    public static final int library_rebound_libraryDescription = 2131889524;
    public static final int library_rebound_libraryName = 2131889525;
    public static final int library_rebound_libraryVersion = 2131889526;
    public static final int library_rebound_libraryWebsite = 2131889527;
    public static final int library_rebound_licenseId = 2131889528;
    public static final int library_rebound_repositoryLink = 2131889529;
    /**
     * The library part of a name may itself contain underscores, as in recyclerview_v7,
     * side_menu_android and support_v4. Splitting a field name at the first or last underscore
     * therefore does not reliably separate the library from the key. Only the final segment after
     * the last underscore is the key, such as author or licenseId.
     */
    public static final int library_recyclerview_v7_author = 2131889530;
    public static final int library_recyclerview_v7_authorWebsite = 2131889531;
    public static final int library_recyclerview_v7_classPath = 2131889532;
    public static final int library_recyclerview_v7_isOpenSource = 2131889533;
    public static final int library_recyclerview_v7_libraryDescription = 2131889534;
    public static final int library_recyclerview_v7_libraryName = 2131889535;
    public static final int library_recyclerview_v7_libraryVersion = 2131889536;
    public static final int library_recyclerview_v7_libraryWebsite = 2131889537;
    public static final int library_recyclerview_v7_licenseId = 2131889538;
    public static final int library_recyclerview_v7_owner = 2131889539;
    public static final int library_recyclerview_v7_repositoryLink = 2131889540;
    public static final int library_recyclerview_v7_year = 2131889541;
    public static final int library_recyclerviewanimators_author = 2131889542;
    public static final int library_recyclerviewanimators_authorWebsite = 2131889543;
    public static final int library_recyclerviewanimators_classPath = 2131889544;
    public static final int library_recyclerviewanimators_isOpenSource = 2131889545;
    public static final int library_recyclerviewanimators_libraryDescription = 2131889546;
    public static final int library_recyclerviewanimators_libraryName = 2131889547;
    public static final int library_recyclerviewanimators_libraryVersion = 2131889548;
    public static final int library_recyclerviewanimators_libraryWebsite = 2131889549;
    public static final int library_recyclerviewanimators_licenseId = 2131889550;
    public static final int library_recyclerviewanimators_repositoryLink = 2131889551;
    public static final int library_retrolambda_author = 2131889552;
    public static final int library_retrolambda_authorWebsite = 2131889553;
    public static final int library_retrolambda_classPath = 2131889554;
    public static final int library_retrolambda_isOpenSource = 2131889555;
    public static final int library_retrolambda_libraryDescription = 2131889556;
    public static final int library_retrolambda_libraryName = 2131889557;
    public static final int library_retrolambda_libraryVersion = 2131889558;
    public static final int library_retrolambda_libraryWebsite = 2131889559;
    public static final int library_retrolambda_licenseId = 2131889560;
    public static final int library_retrolambda_repositoryLink = 2131889561;
    public static final int library_roboto_author = 2131889562;
    public static final int library_roboto_authorWebsite = 2131889563;
    public static final int library_roboto_classPath = 2131889564;
    public static final int library_roboto_isOpenSource = 2131889565;
    public static final int library_roboto_libraryDescription = 2131889566;
    public static final int library_roboto_libraryName = 2131889567;
    public static final int library_roboto_libraryVersion = 2131889568;
    public static final int library_roboto_libraryWebsite = 2131889569;
    public static final int library_roboto_licenseId = 2131889570;
    public static final int library_roboto_repositoryLink = 2131889571;
    public static final int library_robotocalendarview_author = 2131889572;
    public static final int library_robotocalendarview_authorWebsite = 2131889573;
    public static final int library_robotocalendarview_classPath = 2131889574;
    public static final int library_robotocalendarview_isOpenSource = 2131889575;
    public static final int library_robotocalendarview_libraryDescription = 2131889576;
    public static final int library_robotocalendarview_libraryName = 2131889577;
    public static final int library_robotocalendarview_libraryVersion = 2131889578;
    public static final int library_robotocalendarview_libraryWebsite = 2131889579;
    public static final int library_robotocalendarview_licenseId = 2131889580;
    public static final int library_robotocalendarview_repositoryLink = 2131889581;
    public static final int library_robotoslab_author = 2131889582;
    public static final int library_robotoslab_authorWebsite = 2131889583;
    public static final int library_robotoslab_classPath = 2131889584;
    public static final int library_robotoslab_isOpenSource = 2131889585;
    public static final int library_robotoslab_libraryDescription = 2131889586;
    public static final int library_robotoslab_libraryName = 2131889587;
    public static final int library_robotoslab_libraryVersion = 2131889588;
    public static final int library_robotoslab_libraryWebsite = 2131889589;
    public static final int library_robotoslab_licenseId = 2131889590;
    public static final int library_robotoslab_repositoryLink = 2131889591;
    /**
     * The names are sorted by character code, so upper-case letters come before lower-case ones.
     * That is why rxJavaAndroid ('J') sits before rxandroid ('a'), and libraryName sits before
     * libraryname. A new name has to follow the same rule for the numbers to keep rising in name
     * order. This group has no classPath key, unlike its neighbours.
     */
    public static final int library_rxJavaAndroid_author = 2131889592;
    public static final int library_rxJavaAndroid_authorWebsite = 2131889593;
    public static final int library_rxJavaAndroid_isOpenSource = 2131889594;
    public static final int library_rxJavaAndroid_libraryDescription = 2131889595;
    public static final int library_rxJavaAndroid_libraryName = 2131889596;
    public static final int library_rxJavaAndroid_libraryVersion = 2131889597;
    public static final int library_rxJavaAndroid_libraryWebsite = 2131889598;
    public static final int library_rxJavaAndroid_licenseId = 2131889599;
    public static final int library_rxJavaAndroid_repositoryLink = 2131889600;
    public static final int library_rxandroid_author = 2131889601;
    public static final int library_rxandroid_authorWebsite = 2131889602;
    public static final int library_rxandroid_classPath = 2131889603;
    public static final int library_rxandroid_isOpenSource = 2131889604;
    public static final int library_rxandroid_libraryDescription = 2131889605;
    public static final int library_rxandroid_libraryName = 2131889606;
    public static final int library_rxandroid_libraryVersion = 2131889607;
    public static final int library_rxandroid_libraryWebsite = 2131889608;
    public static final int library_rxandroid_licenseId = 2131889609;
    public static final int library_rxandroid_owner = 2131889610;
    public static final int library_rxandroid_repositoryLink = 2131889611;
    public static final int library_rxandroid_year = 2131889612;
    public static final int library_rxjava_author = 2131889613;
    public static final int library_rxjava_authorWebsite = 2131889614;
    public static final int library_rxjava_classPath = 2131889615;
    public static final int library_rxjava_isOpenSource = 2131889616;
    public static final int library_rxjava_libraryDescription = 2131889617;
    public static final int library_rxjava_libraryName = 2131889618;
    public static final int library_rxjava_libraryVersion = 2131889619;
    public static final int library_rxjava_libraryWebsite = 2131889620;
    public static final int library_rxjava_licenseId = 2131889621;
    public static final int library_rxjava_owner = 2131889622;
    public static final int library_rxjava_repositoryLink = 2131889623;
    public static final int library_rxjava_year = 2131889624;
    public static final int library_rxkotlin_author = 2131889625;
    public static final int library_rxkotlin_authorWebsite = 2131889626;
    public static final int library_rxkotlin_classPath = 2131889627;
    public static final int library_rxkotlin_isOpenSource = 2131889628;
    public static final int library_rxkotlin_libraryDescription = 2131889629;
    public static final int library_rxkotlin_libraryName = 2131889630;
    public static final int library_rxkotlin_libraryVersion = 2131889631;
    public static final int library_rxkotlin_libraryWebsite = 2131889632;
    public static final int library_rxkotlin_licenseId = 2131889633;
    public static final int library_rxkotlin_owner = 2131889634;
    public static final int library_rxkotlin_repositoryLink = 2131889635;
    public static final int library_rxkotlin_year = 2131889636;
    public static final int library_rxlifecycle_author = 2131889637;
    public static final int library_rxlifecycle_authorWebsite = 2131889638;
    public static final int library_rxlifecycle_classPath = 2131889639;
    public static final int library_rxlifecycle_isOpenSource = 2131889640;
    public static final int library_rxlifecycle_libraryDescription = 2131889641;
    public static final int library_rxlifecycle_libraryName = 2131889642;
    public static final int library_rxlifecycle_libraryVersion = 2131889643;
    public static final int library_rxlifecycle_libraryWebsite = 2131889644;
    public static final int library_rxlifecycle_licenseId = 2131889645;
    public static final int library_rxlifecycle_owner = 2131889646;
    public static final int library_rxlifecycle_repositoryLink = 2131889647;
    public static final int library_rxlifecycle_year = 2131889648;
    public static final int library_seismic_author = 2131889649;
    public static final int library_seismic_authorWebsite = 2131889650;
    public static final int library_seismic_classPath = 2131889651;
    public static final int library_seismic_isOpenSource = 2131889652;
    public static final int library_seismic_libraryDescription = 2131889653;
    public static final int library_seismic_libraryName = 2131889654;
    public static final int library_seismic_libraryVersion = 2131889655;
    public static final int library_seismic_libraryWebsite = 2131889656;
    public static final int library_seismic_licenseId = 2131889657;
    public static final int library_seismic_owner = 2131889658;
    public static final int library_seismic_repositoryLink = 2131889659;
    public static final int library_seismic_year = 2131889660;
    public static final int library_side_menu_android_author = 2131889661;
    public static final int library_side_menu_android_authorWebsite = 2131889662;
    public static final int library_side_menu_android_classPath = 2131889663;
    public static final int library_side_menu_android_isOpenSource = 2131889664;
    public static final int library_side_menu_android_libraryDescription = 2131889665;
    public static final int library_side_menu_android_libraryName = 2131889666;
    public static final int library_side_menu_android_libraryVersion = 2131889667;
    public static final int library_side_menu_android_libraryWebsite = 2131889668;
    public static final int library_side_menu_android_licenseId = 2131889669;
    public static final int library_side_menu_android_repositoryLink = 2131889670;
    public static final int library_simpleratingview_author = 2131889671;
    public static final int library_simpleratingview_authorWebsite = 2131889672;
    public static final int library_simpleratingview_classPath = 2131889673;
    public static final int library_simpleratingview_isOpenSource = 2131889674;
    public static final int library_simpleratingview_libraryDescription = 2131889675;
    public static final int library_simpleratingview_libraryName = 2131889676;
    public static final int library_simpleratingview_libraryVersion = 2131889677;
    public static final int library_simpleratingview_libraryWebsite = 2131889678;
    public static final int library_simpleratingview_licenseId = 2131889679;
    public static final int library_simpleratingview_repositoryLink = 2131889680;
    public static final int library_slidetoact_author = 2131889681;
    public static final int library_slidetoact_authorWebsite = 2131889682;
    public static final int library_slidetoact_classPath = 2131889683;
    public static final int library_slidetoact_isOpenSource = 2131889684;
    public static final int library_slidetoact_libraryDescription = 2131889685;
    public static final int library_slidetoact_libraryName = 2131889686;
    public static final int library_slidetoact_libraryVersion = 2131889687;
    public static final int library_slidetoact_libraryWebsite = 2131889688;
    public static final int library_slidetoact_licenseId = 2131889689;
    public static final int library_slidetoact_owner = 2131889690;
    public static final int library_slidetoact_repositoryLink = 2131889691;
    public static final int library_slidetoact_year = 2131889692;
    public static final int library_smarttablayout_author = 2131889693;
    public static final int library_smarttablayout_authorWebsite = 2131889694;
    public static final int library_smarttablayout_classPath = 2131889695;
    public static final int library_smarttablayout_isOpenSource = 2131889696;
    public static final int library_smarttablayout_libraryDescription = 2131889697;
    public static final int library_smarttablayout_libraryName = 2131889698;
    public static final int library_smarttablayout_libraryVersion = 2131889699;
    public static final int library_smarttablayout_libraryWebsite = 2131889700;
    public static final int library_smarttablayout_licenseId = 2131889701;
    public static final int library_smarttablayout_repositoryLink = 2131889702;
    public static final int library_snackbar_author = 2131889703;
    public static final int library_snackbar_authorWebsite = 2131889704;
    public static final int library_snackbar_classPath = 2131889705;
    public static final int library_snackbar_isOpenSource = 2131889706;
    public static final int library_snackbar_libraryDescription = 2131889707;
    public static final int library_snackbar_libraryName = 2131889708;
    public static final int library_snackbar_libraryVersion = 2131889709;
    public static final int library_snackbar_libraryWebsite = 2131889710;
    public static final int library_snackbar_licenseId = 2131889711;
    public static final int library_snackbar_repositoryLink = 2131889712;
    public static final int library_squadaone_author = 2131889713;
    public static final int library_squadaone_authorWebsite = 2131889714;
    public static final int library_squadaone_classPath = 2131889715;
    public static final int library_squadaone_isOpenSource = 2131889716;
    public static final int library_squadaone_libraryDescription = 2131889717;
    public static final int library_squadaone_libraryName = 2131889718;
    public static final int library_squadaone_libraryVersion = 2131889719;
    public static final int library_squadaone_libraryWebsite = 2131889720;
    /**
     * These two names differ from libraryName and libraryWebsite just above only by letter case.
     * Java names are case-sensitive, so these are four separate fields with four separate ids:
     * 2131889718, 2131889720, 2131889721 and 2131889722. Picking the wrong spelling still compiles
     * but refers to a different resource.
     */
    public static final int library_squadaone_libraryname = 2131889721;
    public static final int library_squadaone_librarywebsite = 2131889722;
    public static final int library_squadaone_licenseId = 2131889723;
    public static final int library_squadaone_repositoryLink = 2131889724;
    public static final int library_squadaone_year = 2131889725;
    public static final int library_sticky_headers_recyclerview_author = 2131889726;
    public static final int library_sticky_headers_recyclerview_authorWebsite = 2131889727;
    public static final int library_sticky_headers_recyclerview_classPath = 2131889728;
    public static final int library_sticky_headers_recyclerview_isOpenSource = 2131889729;
    public static final int library_sticky_headers_recyclerview_libraryDescription = 2131889730;
    public static final int library_sticky_headers_recyclerview_libraryName = 2131889731;
    public static final int library_sticky_headers_recyclerview_libraryVersion = 2131889732;
    public static final int library_sticky_headers_recyclerview_libraryWebsite = 2131889733;
    public static final int library_sticky_headers_recyclerview_licenseId = 2131889734;
    public static final int library_sticky_headers_recyclerview_repositoryLink = 2131889735;
    public static final int library_stickylistheaders_author = 2131889736;
    public static final int library_stickylistheaders_authorWebsite = 2131889737;
    public static final int library_stickylistheaders_classPath = 2131889738;
    public static final int library_stickylistheaders_isOpenSource = 2131889739;
    public static final int library_stickylistheaders_libraryDescription = 2131889740;
    public static final int library_stickylistheaders_libraryName = 2131889741;
    public static final int library_stickylistheaders_libraryVersion = 2131889742;
    public static final int library_stickylistheaders_libraryWebsite = 2131889743;
    public static final int library_stickylistheaders_licenseId = 2131889744;
    public static final int library_stickylistheaders_repositoryLink = 2131889745;
    public static final int library_stream_author = 2131889746;
    public static final int library_stream_authorWebsite = 2131889747;
    public static final int library_stream_classPath = 2131889748;
    public static final int library_stream_isOpenSource = 2131889749;
    public static final int library_stream_libraryDescription = 2131889750;
    public static final int library_stream_libraryName = 2131889751;
    public static final int library_stream_libraryVersion = 2131889752;
    public static final int library_stream_libraryWebsite = 2131889753;
    public static final int library_stream_licenseId = 2131889754;
    public static final int library_stream_repositoryLink = 2131889755;
    public static final int library_subsamplingscaleimageview_author = 2131889756;
    public static final int library_subsamplingscaleimageview_authorWebsite = 2131889757;
    public static final int library_subsamplingscaleimageview_classPath = 2131889758;
    public static final int library_subsamplingscaleimageview_isOpenSource = 2131889759;
    public static final int library_subsamplingscaleimageview_libraryDescription = 2131889760;
    public static final int library_subsamplingscaleimageview_libraryName = 2131889761;
    public static final int library_subsamplingscaleimageview_libraryVersion = 2131889762;
    public static final int library_subsamplingscaleimageview_libraryWebsite = 2131889763;
    public static final int library_subsamplingscaleimageview_licenseId = 2131889764;
    public static final int library_subsamplingscaleimageview_repositoryLink = 2131889765;
    /**
     * This group ends at repositoryLink and has no licenseId. A per-library list of keys built
     * from another library's group would not match it.
     */
    public static final int library_sugarorm_author = 2131889766;
    public static final int library_sugarorm_authorWebsite = 2131889767;
    public static final int library_sugarorm_classPath = 2131889768;
    public static final int library_sugarorm_isOpenSource = 2131889769;
    public static final int library_sugarorm_libraryDescription = 2131889770;
    public static final int library_sugarorm_libraryName = 2131889771;
    public static final int library_sugarorm_libraryVersion = 2131889772;
    public static final int library_sugarorm_libraryWebsite = 2131889773;
    public static final int library_sugarorm_repositoryLink = 2131889774;
    public static final int library_support_annotations_author = 2131889775;
    public static final int library_support_annotations_authorWebsite = 2131889776;
    public static final int library_support_annotations_classPath = 2131889777;
    public static final int library_support_annotations_isOpenSource = 2131889778;
    public static final int library_support_annotations_libraryDescription = 2131889779;
    public static final int library_support_annotations_libraryName = 2131889780;
    public static final int library_support_annotations_libraryVersion = 2131889781;
    public static final int library_support_annotations_libraryWebsite = 2131889782;
    public static final int library_support_annotations_licenseId = 2131889783;
    public static final int library_support_annotations_owner = 2131889784;
    public static final int library_support_annotations_repositoryLink = 2131889785;
    public static final int library_support_annotations_year = 2131889786;
    public static final int library_support_cardview_author = 2131889787;
    public static final int library_support_cardview_authorWebsite = 2131889788;
    public static final int library_support_cardview_classPath = 2131889789;
    public static final int library_support_cardview_isOpenSource = 2131889790;
    public static final int library_support_cardview_libraryDescription = 2131889791;
    public static final int library_support_cardview_libraryName = 2131889792;
    public static final int library_support_cardview_libraryVersion = 2131889793;
    public static final int library_support_cardview_libraryWebsite = 2131889794;
    public static final int library_support_cardview_licenseId = 2131889795;
    public static final int library_support_cardview_owner = 2131889796;
    public static final int library_support_cardview_repositoryLink = 2131889797;
    public static final int library_support_cardview_year = 2131889798;
    public static final int library_support_gridlayout_author = 2131889799;
    public static final int library_support_gridlayout_authorWebsite = 2131889800;
    public static final int library_support_gridlayout_classPath = 2131889801;
    public static final int library_support_gridlayout_isOpenSource = 2131889802;
    public static final int library_support_gridlayout_libraryDescription = 2131889803;
    public static final int library_support_gridlayout_libraryName = 2131889804;
    public static final int library_support_gridlayout_libraryVersion = 2131889805;
    public static final int library_support_gridlayout_libraryWebsite = 2131889806;
    public static final int library_support_gridlayout_licenseId = 2131889807;
    public static final int library_support_gridlayout_owner = 2131889808;
    public static final int library_support_gridlayout_repositoryLink = 2131889809;
    public static final int library_support_gridlayout_year = 2131889810;
    public static final int library_support_v4_author = 2131889811;
    public static final int library_support_v4_authorWebsite = 2131889812;
    public static final int library_support_v4_classPath = 2131889813;
    public static final int library_support_v4_isOpenSource = 2131889814;
    public static final int library_support_v4_libraryDescription = 2131889815;
    public static final int library_support_v4_libraryName = 2131889816;
    public static final int library_support_v4_libraryVersion = 2131889817;
    public static final int library_support_v4_libraryWebsite = 2131889818;
    public static final int library_support_v4_licenseId = 2131889819;
    public static final int library_support_v4_owner = 2131889820;
    public static final int library_support_v4_repositoryLink = 2131889821;
    public static final int library_support_v4_year = 2131889822;
    public static final int library_svgpathy_author = 2131889823;
    public static final int library_svgpathy_authorWebsite = 2131889824;
    public static final int library_svgpathy_classPath = 2131889825;
    public static final int library_svgpathy_isOpenSource = 2131889826;
    public static final int library_svgpathy_libraryDescription = 2131889827;
    public static final int library_svgpathy_libraryName = 2131889828;
    public static final int library_svgpathy_libraryVersion = 2131889829;
    public static final int library_svgpathy_libraryWebsite = 2131889830;
    public static final int library_svgpathy_licenseId = 2131889831;
    public static final int library_svgpathy_owner = 2131889832;
    public static final int library_svgpathy_repositoryLink = 2131889833;
    public static final int library_svgpathy_year = 2131889834;
    public static final int library_swipemenulistview_author = 2131889835;
    public static final int library_swipemenulistview_authorWebsite = 2131889836;
    public static final int library_swipemenulistview_classPath = 2131889837;
    public static final int library_swipemenulistview_isOpenSource = 2131889838;
    public static final int library_swipemenulistview_libraryDescription = 2131889839;
    public static final int library_swipemenulistview_libraryName = 2131889840;
    public static final int library_swipemenulistview_libraryVersion = 2131889841;
    public static final int library_swipemenulistview_libraryWebsite = 2131889842;
    public static final int library_swipemenulistview_licenseId = 2131889843;
    public static final int library_swipemenulistview_repositoryLink = 2131889844;
    public static final int library_systembartint_author = 2131889845;
    public static final int library_systembartint_authorWebsite = 2131889846;
    public static final int library_systembartint_classPath = 2131889847;
    public static final int library_systembartint_isOpenSource = 2131889848;
    public static final int library_systembartint_libraryDescription = 2131889849;
    public static final int library_systembartint_libraryName = 2131889850;
    public static final int library_systembartint_libraryVersion = 2131889851;
    public static final int library_systembartint_libraryWebsite = 2131889852;
    public static final int library_systembartint_licenseId = 2131889853;
    public static final int library_systembartint_owner = 2131889854;
    public static final int library_systembartint_repositoryLink = 2131889855;
    public static final int library_systembartint_year = 2131889856;
    public static final int library_tablayouthelper_author = 2131889857;
    public static final int library_tablayouthelper_authorWebsite = 2131889858;
    public static final int library_tablayouthelper_classPath = 2131889859;
    public static final int library_tablayouthelper_isOpenSource = 2131889860;
    public static final int library_tablayouthelper_libraryDescription = 2131889861;
    public static final int library_tablayouthelper_libraryName = 2131889862;
}
