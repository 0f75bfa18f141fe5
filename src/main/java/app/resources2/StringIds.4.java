package app.resources2;

/**
 * Holds int identifiers, one per name, all in the form library_<name>_<field>. Every value is a
 * compile-time constant, so javac copies it into each class that reads it. After changing a number
 * here, every class that uses it must be recompiled, or it keeps the old value. Because they are
 * constants, the names can also serve as switch case labels. The class is abstract and declares no
 * members other than these fields, so the fields are read only through the class name.
 */
public abstract class StringIds {
    /**
     * The values run from 2131887385 here to 2131887730 on the last field, with no gaps. That is
     * 346 values for 346 fields, and no two fields share a value, so looking up a value leads back
     * to exactly one name. The names sort in plain character-code order, and each value is one
     * more than the one before. Adding a field in the middle while keeping that pattern means
     * renumbering every field after it.
     */
    public static final int library_ActionBarSherlock_libraryName = 2131887385;
    public static final int library_ActionBarSherlock_libraryVersion = 2131887386;
    public static final int library_ActionBarSherlock_libraryWebsite = 2131887387;
    public static final int library_ActionBarSherlock_licenseId = 2131887388;
    public static final int library_ActionBarSherlock_licenseVersion = 2131887389;
    public static final int library_ActionBarSherlock_owner = 2131887390;
    public static final int library_ActionBarSherlock_repositoryLink = 2131887391;
    public static final int library_ActionBarSherlock_year = 2131887392;
    /**
     * Not every library has the same set of fields. ActiveAndroid has author and classPath, which
     * ActionBarSherlock above does not. ActionBarSherlock has licenseVersion, which appears
     * nowhere else in this class. Code that builds a name from a library and a field cannot assume
     * the field exists.
     */
    public static final int library_ActiveAndroid_author = 2131887393;
    public static final int library_ActiveAndroid_authorWebsite = 2131887394;
    public static final int library_ActiveAndroid_classPath = 2131887395;
    public static final int library_ActiveAndroid_isOpenSource = 2131887396;
    public static final int library_ActiveAndroid_libraryDescription = 2131887397;
    public static final int library_ActiveAndroid_libraryName = 2131887398;
    public static final int library_ActiveAndroid_libraryVersion = 2131887399;
    public static final int library_ActiveAndroid_libraryWebsite = 2131887400;
    public static final int library_ActiveAndroid_licenseId = 2131887401;
    public static final int library_ActiveAndroid_owner = 2131887402;
    public static final int library_ActiveAndroid_repositoryLink = 2131887403;
    public static final int library_ActiveAndroid_year = 2131887404;
    /**
     * AdjustableImageView has no owner or year field, so its block is two entries shorter than
     * ActiveAndroid's. The next library starts at 2131887415 instead of two values later.
     */
    public static final int library_AdjustableImageView_author = 2131887405;
    public static final int library_AdjustableImageView_authorWebsite = 2131887406;
    public static final int library_AdjustableImageView_classPath = 2131887407;
    public static final int library_AdjustableImageView_isOpenSource = 2131887408;
    public static final int library_AdjustableImageView_libraryDescription = 2131887409;
    public static final int library_AdjustableImageView_libraryName = 2131887410;
    public static final int library_AdjustableImageView_libraryVersion = 2131887411;
    public static final int library_AdjustableImageView_libraryWebsite = 2131887412;
    public static final int library_AdjustableImageView_licenseId = 2131887413;
    public static final int library_AdjustableImageView_repositoryLink = 2131887414;
    public static final int library_AndroidIconics_author = 2131887415;
    public static final int library_AndroidIconics_authorWebsite = 2131887416;
    public static final int library_AndroidIconics_isOpenSource = 2131887417;
    public static final int library_AndroidIconics_libraryDescription = 2131887418;
    public static final int library_AndroidIconics_libraryName = 2131887419;
    public static final int library_AndroidIconics_libraryVersion = 2131887420;
    public static final int library_AndroidIconics_libraryWebsite = 2131887421;
    public static final int library_AndroidIconics_licenseId = 2131887422;
    public static final int library_AndroidIconics_owner = 2131887423;
    public static final int library_AndroidIconics_repositoryLink = 2131887424;
    public static final int library_AndroidIconics_year = 2131887425;
    public static final int library_AndroidRandomColor_author = 2131887426;
    public static final int library_AndroidRandomColor_authorWebsite = 2131887427;
    public static final int library_AndroidRandomColor_classPath = 2131887428;
    public static final int library_AndroidRandomColor_isOpenSource = 2131887429;
    public static final int library_AndroidRandomColor_libraryDescription = 2131887430;
    public static final int library_AndroidRandomColor_libraryName = 2131887431;
    public static final int library_AndroidRandomColor_libraryVersion = 2131887432;
    public static final int library_AndroidRandomColor_libraryWebsite = 2131887433;
    public static final int library_AndroidRandomColor_licenseId = 2131887434;
    public static final int library_AndroidRandomColor_repositoryLink = 2131887435;
    /**
     * AndroidTimesSquare has no authorWebsite field, and AndroidIconics above has no classPath. A
     * missing field simply removes one value from the run, and nothing else marks the gap.
     */
    public static final int library_AndroidTimesSquare_author = 2131887436;
    public static final int library_AndroidTimesSquare_classPath = 2131887437;
    public static final int library_AndroidTimesSquare_isOpenSource = 2131887438;
    public static final int library_AndroidTimesSquare_libraryDescription = 2131887439;
    public static final int library_AndroidTimesSquare_libraryName = 2131887440;
    public static final int library_AndroidTimesSquare_libraryVersion = 2131887441;
    public static final int library_AndroidTimesSquare_libraryWebsite = 2131887442;
    public static final int library_AndroidTimesSquare_licenseId = 2131887443;
    public static final int library_AndroidTimesSquare_owner = 2131887444;
    public static final int library_AndroidTimesSquare_repositoryLink = 2131887445;
    public static final int library_AndroidTimesSquare_year = 2131887446;
    public static final int library_AndroidViewPagerIndicator_author = 2131887447;
    public static final int library_AndroidViewPagerIndicator_authorWebsite = 2131887448;
    public static final int library_AndroidViewPagerIndicator_classPath = 2131887449;
    public static final int library_AndroidViewPagerIndicator_isOpenSource = 2131887450;
    public static final int library_AndroidViewPagerIndicator_libraryDescription = 2131887451;
    public static final int library_AndroidViewPagerIndicator_libraryName = 2131887452;
    public static final int library_AndroidViewPagerIndicator_libraryVersion = 2131887453;
    public static final int library_AndroidViewPagerIndicator_libraryWebsite = 2131887454;
    public static final int library_AndroidViewPagerIndicator_licenseId = 2131887455;
    public static final int library_AndroidViewPagerIndicator_owner = 2131887456;
    public static final int library_AndroidViewPagerIndicator_repositoryLink = 2131887457;
    public static final int library_AndroidViewPagerIndicator_year = 2131887458;
    /**
     * AppCompat has no libraryVersion field, so its libraryWebsite value directly follows its
     * libraryName value.
     */
    public static final int library_AppCompat_author = 2131887459;
    public static final int library_AppCompat_authorWebsite = 2131887460;
    public static final int library_AppCompat_isOpenSource = 2131887461;
    public static final int library_AppCompat_libraryDescription = 2131887462;
    public static final int library_AppCompat_libraryName = 2131887463;
    public static final int library_AppCompat_libraryWebsite = 2131887464;
    public static final int library_AppCompat_licenseId = 2131887465;
    public static final int library_AppCompat_owner = 2131887466;
    public static final int library_AppCompat_repositoryLink = 2131887467;
    public static final int library_AppCompat_year = 2131887468;
    public static final int library_Butterknife_author = 2131887469;
    public static final int library_Butterknife_classPath = 2131887470;
    public static final int library_Butterknife_isOpenSource = 2131887471;
    public static final int library_Butterknife_libraryDescription = 2131887472;
    public static final int library_Butterknife_libraryName = 2131887473;
    public static final int library_Butterknife_libraryVersion = 2131887474;
    public static final int library_Butterknife_libraryWebsite = 2131887475;
    public static final int library_Butterknife_licenseId = 2131887476;
    public static final int library_Butterknife_owner = 2131887477;
    public static final int library_Butterknife_repositoryLink = 2131887478;
    public static final int library_Butterknife_year = 2131887479;
    /**
     * CircleImageView and CircularImageView are separate libraries whose names differ only in the
     * middle. Each block has its own ten values, and neither has owner or year.
     */
    public static final int library_CircleImageView_author = 2131887480;
    public static final int library_CircleImageView_authorWebsite = 2131887481;
    public static final int library_CircleImageView_classPath = 2131887482;
    public static final int library_CircleImageView_isOpenSource = 2131887483;
    public static final int library_CircleImageView_libraryDescription = 2131887484;
    public static final int library_CircleImageView_libraryName = 2131887485;
    public static final int library_CircleImageView_libraryVersion = 2131887486;
    public static final int library_CircleImageView_libraryWebsite = 2131887487;
    public static final int library_CircleImageView_licenseId = 2131887488;
    public static final int library_CircleImageView_repositoryLink = 2131887489;
    public static final int library_CircularImageView_author = 2131887490;
    public static final int library_CircularImageView_authorWebsite = 2131887491;
    public static final int library_CircularImageView_classPath = 2131887492;
    public static final int library_CircularImageView_isOpenSource = 2131887493;
    public static final int library_CircularImageView_libraryDescription = 2131887494;
    public static final int library_CircularImageView_libraryName = 2131887495;
    public static final int library_CircularImageView_libraryVersion = 2131887496;
    public static final int library_CircularImageView_libraryWebsite = 2131887497;
    public static final int library_CircularImageView_licenseId = 2131887498;
    public static final int library_CircularImageView_repositoryLink = 2131887499;
    public static final int library_ClansFloatingActionButton_author = 2131887500;
    public static final int library_ClansFloatingActionButton_authorWebsite = 2131887501;
    public static final int library_ClansFloatingActionButton_isOpenSource = 2131887502;
    public static final int library_ClansFloatingActionButton_libraryDescription = 2131887503;
    public static final int library_ClansFloatingActionButton_libraryName = 2131887504;
    public static final int library_ClansFloatingActionButton_libraryVersion = 2131887505;
    public static final int library_ClansFloatingActionButton_libraryWebsite = 2131887506;
    public static final int library_ClansFloatingActionButton_licenseId = 2131887507;
    public static final int library_ClansFloatingActionButton_repositoryLink = 2131887508;
    public static final int library_Crashlytics_author = 2131887509;
    public static final int library_Crashlytics_authorWebsite = 2131887510;
    public static final int library_Crashlytics_classPath = 2131887511;
    public static final int library_Crashlytics_isOpenSource = 2131887512;
    public static final int library_Crashlytics_libraryDescription = 2131887513;
    public static final int library_Crashlytics_libraryName = 2131887514;
    public static final int library_Crashlytics_libraryVersion = 2131887515;
    public static final int library_Crashlytics_libraryWebsite = 2131887516;
    public static final int library_Crashlytics_licenseId = 2131887517;
    public static final int library_Crashlytics_owner = 2131887518;
    public static final int library_Crashlytics_repositoryLink = 2131887519;
    public static final int library_Crashlytics_year = 2131887520;
    public static final int library_Crouton_author = 2131887521;
    public static final int library_Crouton_authorWebsite = 2131887522;
    public static final int library_Crouton_classPath = 2131887523;
    public static final int library_Crouton_isOpenSource = 2131887524;
    public static final int library_Crouton_libraryDescription = 2131887525;
    public static final int library_Crouton_libraryName = 2131887526;
    public static final int library_Crouton_libraryVersion = 2131887527;
    public static final int library_Crouton_libraryWebsite = 2131887528;
    public static final int library_Crouton_licenseId = 2131887529;
    public static final int library_Crouton_owner = 2131887530;
    public static final int library_Crouton_repositoryLink = 2131887531;
    public static final int library_Crouton_year = 2131887532;
    /**
     * Dagger2 sorts before Dagger because the digit '2' has a lower character code than '_'. That
     * puts every Dagger2 value below every Dagger value, which is the opposite of what a
     * case-insensitive or natural sort would give.
     */
    public static final int library_Dagger2_author = 2131887533;
    public static final int library_Dagger2_classPath = 2131887534;
    public static final int library_Dagger2_isOpenSource = 2131887535;
    public static final int library_Dagger2_libraryDescription = 2131887536;
    public static final int library_Dagger2_libraryName = 2131887537;
    public static final int library_Dagger2_libraryVersion = 2131887538;
    public static final int library_Dagger2_libraryWebsite = 2131887539;
    public static final int library_Dagger2_licenseId = 2131887540;
    public static final int library_Dagger2_owner = 2131887541;
    public static final int library_Dagger2_repositoryLink = 2131887542;
    public static final int library_Dagger2_year = 2131887543;
    /**
     * Dagger takes the eleven values right after Dagger2, from 2131887544 to 2131887554, and has
     * the same set of fields.
     */
    public static final int library_Dagger_author = 2131887544;
    public static final int library_Dagger_classPath = 2131887545;
    public static final int library_Dagger_isOpenSource = 2131887546;
    public static final int library_Dagger_libraryDescription = 2131887547;
    public static final int library_Dagger_libraryName = 2131887548;
    public static final int library_Dagger_libraryVersion = 2131887549;
    public static final int library_Dagger_libraryWebsite = 2131887550;
    public static final int library_Dagger_licenseId = 2131887551;
    public static final int library_Dagger_owner = 2131887552;
    public static final int library_Dagger_repositoryLink = 2131887553;
    public static final int library_Dagger_year = 2131887554;
    public static final int library_ErrorView_author = 2131887555;
    public static final int library_ErrorView_authorWebsite = 2131887556;
    public static final int library_ErrorView_classPath = 2131887557;
    public static final int library_ErrorView_isOpenSource = 2131887558;
    public static final int library_ErrorView_libraryDescription = 2131887559;
    public static final int library_ErrorView_libraryName = 2131887560;
    public static final int library_ErrorView_libraryVersion = 2131887561;
    public static final int library_ErrorView_libraryWebsite = 2131887562;
    public static final int library_ErrorView_licenseId = 2131887563;
    public static final int library_ErrorView_repositoryLink = 2131887564;
    public static final int library_Eventbus_author = 2131887565;
    public static final int library_Eventbus_classPath = 2131887566;
    public static final int library_Eventbus_isOpenSource = 2131887567;
    public static final int library_Eventbus_libraryDescription = 2131887568;
    public static final int library_Eventbus_libraryName = 2131887569;
    public static final int library_Eventbus_libraryVersion = 2131887570;
    public static final int library_Eventbus_libraryWebsite = 2131887571;
    public static final int library_Eventbus_licenseId = 2131887572;
    public static final int library_Eventbus_owner = 2131887573;
    public static final int library_Eventbus_repositoryLink = 2131887574;
    public static final int library_Eventbus_year = 2131887575;
    /**
     * FButton sorts before Facebook because the uppercase 'B' has a lower character code than the
     * lowercase 'a'. Sorting case-insensitively would swap the two blocks and change the numbering
     * from here on.
     */
    public static final int library_FButton_author = 2131887576;
    public static final int library_FButton_authorWebsite = 2131887577;
    public static final int library_FButton_classPath = 2131887578;
    public static final int library_FButton_isOpenSource = 2131887579;
    public static final int library_FButton_libraryDescription = 2131887580;
    public static final int library_FButton_libraryName = 2131887581;
    public static final int library_FButton_libraryVersion = 2131887582;
    public static final int library_FButton_libraryWebsite = 2131887583;
    public static final int library_FButton_licenseId = 2131887584;
    public static final int library_FButton_owner = 2131887585;
    public static final int library_FButton_repositoryLink = 2131887586;
    public static final int library_FButton_year = 2131887587;
    /**
     * Facebook has no libraryVersion field, so its libraryWebsite follows its libraryName
     * directly, as in the AppCompat block.
     */
    public static final int library_Facebook_author = 2131887588;
    public static final int library_Facebook_authorWebsite = 2131887589;
    public static final int library_Facebook_classPath = 2131887590;
    public static final int library_Facebook_isOpenSource = 2131887591;
    public static final int library_Facebook_libraryDescription = 2131887592;
    public static final int library_Facebook_libraryName = 2131887593;
    public static final int library_Facebook_libraryWebsite = 2131887594;
    public static final int library_Facebook_licenseId = 2131887595;
    public static final int library_Facebook_owner = 2131887596;
    public static final int library_Facebook_repositoryLink = 2131887597;
    public static final int library_Facebook_year = 2131887598;
    /**
     * FloatingActionButton and ClansFloatingActionButton are separate blocks with separate values.
     * ClansFloatingActionButton sorts under C, well away from this one. Neither has classPath,
     * owner or year.
     */
    public static final int library_FloatingActionButton_author = 2131887599;
    public static final int library_FloatingActionButton_authorWebsite = 2131887600;
    public static final int library_FloatingActionButton_isOpenSource = 2131887601;
    public static final int library_FloatingActionButton_libraryDescription = 2131887602;
    public static final int library_FloatingActionButton_libraryName = 2131887603;
    public static final int library_FloatingActionButton_libraryVersion = 2131887604;
    public static final int library_FloatingActionButton_libraryWebsite = 2131887605;
    public static final int library_FloatingActionButton_licenseId = 2131887606;
    public static final int library_FloatingActionButton_repositoryLink = 2131887607;
    public static final int library_GooglePlayServices_author = 2131887608;
    public static final int library_GooglePlayServices_authorWebsite = 2131887609;
    public static final int library_GooglePlayServices_classPath = 2131887610;
    public static final int library_GooglePlayServices_isOpenSource = 2131887611;
    public static final int library_GooglePlayServices_libraryDescription = 2131887612;
    public static final int library_GooglePlayServices_libraryName = 2131887613;
    public static final int library_GooglePlayServices_libraryVersion = 2131887614;
    public static final int library_GooglePlayServices_libraryWebsite = 2131887615;
    public static final int library_GooglePlayServices_licenseId = 2131887616;
    public static final int library_GooglePlayServices_owner = 2131887617;
    public static final int library_GooglePlayServices_repositoryLink = 2131887618;
    public static final int library_GooglePlayServices_year = 2131887619;
    public static final int library_HoloGraphLibrary_author = 2131887620;
    public static final int library_HoloGraphLibrary_authorWebsite = 2131887621;
    public static final int library_HoloGraphLibrary_classPath = 2131887622;
    public static final int library_HoloGraphLibrary_isOpenSource = 2131887623;
    public static final int library_HoloGraphLibrary_libraryDescription = 2131887624;
    public static final int library_HoloGraphLibrary_libraryName = 2131887625;
    public static final int library_HoloGraphLibrary_libraryVersion = 2131887626;
    public static final int library_HoloGraphLibrary_libraryWebsite = 2131887627;
    public static final int library_HoloGraphLibrary_licenseId = 2131887628;
    public static final int library_HoloGraphLibrary_owner = 2131887629;
    public static final int library_HoloGraphLibrary_repositoryLink = 2131887630;
    public static final int library_HoloGraphLibrary_year = 2131887631;
    public static final int library_Icepick_author = 2131887632;
    public static final int library_Icepick_authorWebsite = 2131887633;
    public static final int library_Icepick_classPath = 2131887634;
    public static final int library_Icepick_isOpenSource = 2131887635;
    public static final int library_Icepick_libraryDescription = 2131887636;
    public static final int library_Icepick_libraryName = 2131887637;
    public static final int library_Icepick_libraryVersion = 2131887638;
    public static final int library_Icepick_libraryWebsite = 2131887639;
    public static final int library_Icepick_licenseId = 2131887640;
    public static final int library_Icepick_repositoryLink = 2131887641;
    /**
     * JavaAesCrypto holds only descriptive names here: author, website, description, version and
     * license fields. This class gives no behavior to go with them.
     */
    public static final int library_JavaAesCrypto_author = 2131887642;
    public static final int library_JavaAesCrypto_authorWebsite = 2131887643;
    public static final int library_JavaAesCrypto_classPath = 2131887644;
    public static final int library_JavaAesCrypto_isOpenSource = 2131887645;
    public static final int library_JavaAesCrypto_libraryDescription = 2131887646;
    public static final int library_JavaAesCrypto_libraryName = 2131887647;
    public static final int library_JavaAesCrypto_libraryVersion = 2131887648;
    public static final int library_JavaAesCrypto_libraryWebsite = 2131887649;
    public static final int library_JavaAesCrypto_licenseId = 2131887650;
    public static final int library_JavaAesCrypto_repositoryLink = 2131887651;
    public static final int library_Jsoup_author = 2131887652;
    public static final int library_Jsoup_authorWebsite = 2131887653;
    public static final int library_Jsoup_classPath = 2131887654;
    public static final int library_Jsoup_isOpenSource = 2131887655;
    public static final int library_Jsoup_libraryDescription = 2131887656;
    public static final int library_Jsoup_libraryName = 2131887657;
    public static final int library_Jsoup_libraryVersion = 2131887658;
    public static final int library_Jsoup_libraryWebsite = 2131887659;
    public static final int library_Jsoup_licenseId = 2131887660;
    public static final int library_Jsoup_repositoryLink = 2131887661;
    public static final int library_LeakCanary_author = 2131887662;
    public static final int library_LeakCanary_authorWebsite = 2131887663;
    public static final int library_LeakCanary_classPath = 2131887664;
    public static final int library_LeakCanary_isOpenSource = 2131887665;
    public static final int library_LeakCanary_libraryDescription = 2131887666;
    public static final int library_LeakCanary_libraryName = 2131887667;
    public static final int library_LeakCanary_libraryVersion = 2131887668;
    public static final int library_LeakCanary_libraryWebsite = 2131887669;
    public static final int library_LeakCanary_licenseId = 2131887670;
    public static final int library_LeakCanary_repositoryLink = 2131887671;
    public static final int library_LoganSquare_author = 2131887672;
    public static final int library_LoganSquare_authorWebsite = 2131887673;
    public static final int library_LoganSquare_classPath = 2131887674;
    public static final int library_LoganSquare_isOpenSource = 2131887675;
    public static final int library_LoganSquare_libraryDescription = 2131887676;
    public static final int library_LoganSquare_libraryName = 2131887677;
    public static final int library_LoganSquare_libraryVersion = 2131887678;
    public static final int library_LoganSquare_libraryWebsite = 2131887679;
    public static final int library_LoganSquare_licenseId = 2131887680;
    public static final int library_LoganSquare_owner = 2131887681;
    public static final int library_LoganSquare_repositoryLink = 2131887682;
    public static final int library_LoganSquare_year = 2131887683;
    public static final int library_MarkView_author = 2131887684;
    public static final int library_MarkView_authorWebsite = 2131887685;
    public static final int library_MarkView_classPath = 2131887686;
    public static final int library_MarkView_isOpenSource = 2131887687;
    public static final int library_MarkView_libraryDescription = 2131887688;
    public static final int library_MarkView_libraryName = 2131887689;
    public static final int library_MarkView_libraryVersion = 2131887690;
    public static final int library_MarkView_libraryWebsite = 2131887691;
    public static final int library_MarkView_licenseId = 2131887692;
    public static final int library_MarkView_repositoryLink = 2131887693;
    public static final int library_MaterialRangeBar_author = 2131887694;
    public static final int library_MaterialRangeBar_authorWebsite = 2131887695;
    public static final int library_MaterialRangeBar_classPath = 2131887696;
    public static final int library_MaterialRangeBar_isOpenSource = 2131887697;
    public static final int library_MaterialRangeBar_libraryDescription = 2131887698;
    public static final int library_MaterialRangeBar_libraryName = 2131887699;
    public static final int library_MaterialRangeBar_libraryVersion = 2131887700;
    public static final int library_MaterialRangeBar_libraryWebsite = 2131887701;
    public static final int library_MaterialRangeBar_licenseId = 2131887702;
    public static final int library_MaterialRangeBar_repositoryLink = 2131887703;
    public static final int library_MaterialishProgress_author = 2131887704;
    public static final int library_MaterialishProgress_authorWebsite = 2131887705;
    public static final int library_MaterialishProgress_classPath = 2131887706;
    public static final int library_MaterialishProgress_isOpenSource = 2131887707;
    public static final int library_MaterialishProgress_libraryDescription = 2131887708;
    public static final int library_MaterialishProgress_libraryName = 2131887709;
    public static final int library_MaterialishProgress_libraryVersion = 2131887710;
    public static final int library_MaterialishProgress_libraryWebsite = 2131887711;
    public static final int library_MaterialishProgress_licenseId = 2131887712;
    public static final int library_MaterialishProgress_repositoryLink = 2131887713;
    public static final int library_NanoTasks_author = 2131887714;
    public static final int library_NanoTasks_authorWebsite = 2131887715;
    public static final int library_NanoTasks_classPath = 2131887716;
    public static final int library_NanoTasks_isOpenSource = 2131887717;
    public static final int library_NanoTasks_libraryDescription = 2131887718;
    public static final int library_NanoTasks_libraryName = 2131887719;
    public static final int library_NanoTasks_libraryVersion = 2131887720;
    public static final int library_NanoTasks_libraryWebsite = 2131887721;
    public static final int library_NanoTasks_licenseId = 2131887722;
    public static final int library_NanoTasks_repositoryLink = 2131887723;
    /**
     * NineOldAndroids is the last library in the class, and its fields stop at libraryVersion. The
     * fields that would follow alphabetically, libraryWebsite, licenseId and repositoryLink, are
     * absent.
     */
    public static final int library_NineOldAndroids_author = 2131887724;
    public static final int library_NineOldAndroids_authorWebsite = 2131887725;
    public static final int library_NineOldAndroids_classPath = 2131887726;
    public static final int library_NineOldAndroids_isOpenSource = 2131887727;
    public static final int library_NineOldAndroids_libraryDescription = 2131887728;
    public static final int library_NineOldAndroids_libraryName = 2131887729;
    /**
     * This is the top of the range, 2131887730. The next value, 2131887731, belongs to no field
     * here. A new field appended after this one keeps the run unbroken only if it takes that next
     * value.
     */
    public static final int library_NineOldAndroids_libraryVersion = 2131887730;
}
