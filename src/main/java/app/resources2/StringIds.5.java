package app.resources2;

/*
 * Library string resource identifiers, one constant per library attribute.
 */
public abstract class StringIds {
	
	/**
	 * Each constant is a compile-time constant, so javac copies its value into every class that
	 * reads it. Changing a value here has no effect on callers compiled earlier until they are
	 * rebuilt.
	 */
	public static final int library_NineOldAndroids_libraryWebsite = 2131887731;
	
	/**
	 * Each identifier is a key for a stored string, not the content itself. This one is
	 * 2131887732, not a license name.
	 */
	public static final int library_NineOldAndroids_licenseId = 2131887732;
	
	public static final int library_NineOldAndroids_owner = 2131887733;
	
	public static final int library_NineOldAndroids_repositoryLink = 2131887734;
	
	/**
	 * This is the id of the year string, not the year. 2131887735 cannot be used as a number of
	 * years.
	 */
	public static final int library_NineOldAndroids_year = 2131887735;
	
	/**
	 * The full attribute set appears in this code-point order: author, authorWebsite, classPath,
	 * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
	 * owner, repositoryLink, year. OkHttp omits authorWebsite, so its eleven ids run from
	 * 2131887736 to 2131887746.
	 */
	public static final int library_OkHttp_author = 2131887736;
	
	public static final int library_OkHttp_classPath = 2131887737;
	
	/**
	 * This holds an identifier, not a boolean. Every value in the class is a large positive int,
	 * so code that wants the open-source flag must resolve the id and parse the stored text.
	 */
	public static final int library_OkHttp_isOpenSource = 2131887738;
	
	public static final int library_OkHttp_libraryDescription = 2131887739;
	
	public static final int library_OkHttp_libraryName = 2131887740;
	
	public static final int library_OkHttp_libraryVersion = 2131887741;
	
	public static final int library_OkHttp_libraryWebsite = 2131887742;
	
	public static final int library_OkHttp_licenseId = 2131887743;
	
	public static final int library_OkHttp_owner = 2131887744;
	
	public static final int library_OkHttp_repositoryLink = 2131887745;
	
	public static final int library_OkHttp_year = 2131887746;
	
	public static final int library_Otto_author = 2131887747;
	
	/**
	 * authorWebsite sorts after author and before classPath because the shorter name is a prefix
	 * of the longer one. For example, Otto_author is 2131887747 and Otto_authorWebsite is
	 * 2131887748.
	 */
	public static final int library_Otto_authorWebsite = 2131887748;
	
	public static final int library_Otto_classPath = 2131887749;
	
	public static final int library_Otto_isOpenSource = 2131887750;
	
	public static final int library_Otto_libraryDescription = 2131887751;
	
	public static final int library_Otto_libraryName = 2131887752;
	
	public static final int library_Otto_libraryVersion = 2131887753;
	
	public static final int library_Otto_libraryWebsite = 2131887754;
	
	public static final int library_Otto_licenseId = 2131887755;
	
	public static final int library_Otto_owner = 2131887756;
	
	public static final int library_Otto_repositoryLink = 2131887757;
	
	public static final int library_Otto_year = 2131887758;
	
	public static final int library_PagerSlidingTabStrip_author = 2131887759;
	
	public static final int library_PagerSlidingTabStrip_classPath = 2131887760;
	
	public static final int library_PagerSlidingTabStrip_isOpenSource = 2131887761;
	
	public static final int library_PagerSlidingTabStrip_libraryDescription = 2131887762;
	
	public static final int library_PagerSlidingTabStrip_libraryName = 2131887763;
	
	public static final int library_PagerSlidingTabStrip_libraryVersion = 2131887764;
	
	public static final int library_PagerSlidingTabStrip_libraryWebsite = 2131887765;
	
	public static final int library_PagerSlidingTabStrip_licenseId = 2131887766;
	
	public static final int library_PagerSlidingTabStrip_owner = 2131887767;
	
	public static final int library_PagerSlidingTabStrip_repositoryLink = 2131887768;
	
	public static final int library_PagerSlidingTabStrip_year = 2131887769;
	
	/**
	 * Paper has no classPath, owner or year constant, so only nine ids run from 2131887770 to
	 * 2131887778. Code that builds a name from library plus attribute must expect some attributes
	 * to be absent for a given library.
	 */
	public static final int library_Paper_author = 2131887770;
	
	public static final int library_Paper_authorWebsite = 2131887771;
	
	public static final int library_Paper_isOpenSource = 2131887772;
	
	public static final int library_Paper_libraryDescription = 2131887773;
	
	public static final int library_Paper_libraryName = 2131887774;
	
	public static final int library_Paper_libraryVersion = 2131887775;
	
	public static final int library_Paper_libraryWebsite = 2131887776;
	
	public static final int library_Paper_licenseId = 2131887777;
	
	public static final int library_Paper_repositoryLink = 2131887778;
	
	/**
	 * Paralloid follows Paper because 'a' (0x61) sorts before 'r' (0x72) at the third character.
	 * The value simply continues, from 2131887778 to 2131887779.
	 */
	public static final int library_Paralloid_author = 2131887779;
	
	public static final int library_Paralloid_classPath = 2131887780;
	
	public static final int library_Paralloid_isOpenSource = 2131887781;
	
	public static final int library_Paralloid_libraryDescription = 2131887782;
	
	public static final int library_Paralloid_libraryName = 2131887783;
	
	public static final int library_Paralloid_libraryVersion = 2131887784;
	
	public static final int library_Paralloid_libraryWebsite = 2131887785;
	
	public static final int library_Paralloid_licenseId = 2131887786;
	
	public static final int library_Paralloid_owner = 2131887787;
	
	public static final int library_Paralloid_repositoryLink = 2131887788;
	
	public static final int library_Paralloid_year = 2131887789;
	
	public static final int library_Picasso_author = 2131887790;
	
	public static final int library_Picasso_classPath = 2131887791;
	
	public static final int library_Picasso_isOpenSource = 2131887792;
	
	public static final int library_Picasso_libraryDescription = 2131887793;
	
	public static final int library_Picasso_libraryName = 2131887794;
	
	public static final int library_Picasso_libraryVersion = 2131887795;
	
	public static final int library_Picasso_libraryWebsite = 2131887796;
	
	public static final int library_Picasso_licenseId = 2131887797;
	
	public static final int library_Picasso_owner = 2131887798;
	
	public static final int library_Picasso_repositoryLink = 2131887799;
	
	public static final int library_Picasso_year = 2131887800;
	
	/**
	 * ProcessPhoenix has authorWebsite but no owner or year. Its ten ids run from 2131887801 to
	 * 2131887810.
	 */
	public static final int library_ProcessPhoenix_author = 2131887801;
	
	public static final int library_ProcessPhoenix_authorWebsite = 2131887802;
	
	public static final int library_ProcessPhoenix_classPath = 2131887803;
	
	public static final int library_ProcessPhoenix_isOpenSource = 2131887804;
	
	public static final int library_ProcessPhoenix_libraryDescription = 2131887805;
	
	public static final int library_ProcessPhoenix_libraryName = 2131887806;
	
	public static final int library_ProcessPhoenix_libraryVersion = 2131887807;
	
	public static final int library_ProcessPhoenix_libraryWebsite = 2131887808;
	
	public static final int library_ProcessPhoenix_licenseId = 2131887809;
	
	public static final int library_ProcessPhoenix_repositoryLink = 2131887810;
	
	public static final int library_QuickReturn_author = 2131887811;
	
	public static final int library_QuickReturn_authorWebsite = 2131887812;
	
	public static final int library_QuickReturn_isOpenSource = 2131887813;
	
	public static final int library_QuickReturn_libraryDescription = 2131887814;
	
	public static final int library_QuickReturn_libraryName = 2131887815;
	
	public static final int library_QuickReturn_libraryVersion = 2131887816;
	
	public static final int library_QuickReturn_libraryWebsite = 2131887817;
	
	public static final int library_QuickReturn_licenseId = 2131887818;
	
	public static final int library_QuickReturn_repositoryLink = 2131887819;
	
	/**
	 * RealmRecyclerView and RealmSearchView come before Realm itself. Their fifth characters, 'R'
	 * and 'S', sort before the '_' that follows "Realm" in library_Realm_. Realm_author therefore
	 * gets 2131887840, after RealmSearchView_repositoryLink at 2131887839.
	 */
	public static final int library_RealmRecyclerView_author = 2131887820;
	
	public static final int library_RealmRecyclerView_authorWebsite = 2131887821;
	
	public static final int library_RealmRecyclerView_classPath = 2131887822;
	
	public static final int library_RealmRecyclerView_isOpenSource = 2131887823;
	
	public static final int library_RealmRecyclerView_libraryDescription = 2131887824;
	
	public static final int library_RealmRecyclerView_libraryName = 2131887825;
	
	public static final int library_RealmRecyclerView_libraryVersion = 2131887826;
	
	public static final int library_RealmRecyclerView_libraryWebsite = 2131887827;
	
	public static final int library_RealmRecyclerView_licenseId = 2131887828;
	
	public static final int library_RealmRecyclerView_repositoryLink = 2131887829;
	
	public static final int library_RealmSearchView_author = 2131887830;
	
	public static final int library_RealmSearchView_authorWebsite = 2131887831;
	
	public static final int library_RealmSearchView_classPath = 2131887832;
	
	public static final int library_RealmSearchView_isOpenSource = 2131887833;
	
	public static final int library_RealmSearchView_libraryDescription = 2131887834;
	
	public static final int library_RealmSearchView_libraryName = 2131887835;
	
	public static final int library_RealmSearchView_libraryVersion = 2131887836;
	
	public static final int library_RealmSearchView_libraryWebsite = 2131887837;
	
	public static final int library_RealmSearchView_licenseId = 2131887838;
	
	public static final int library_RealmSearchView_repositoryLink = 2131887839;
	
	/**
	 * Realm has no owner or year, so its block ends at repositoryLink with 2131887849.
	 * RecyclerRenderers begins at 2131887850.
	 */
	public static final int library_Realm_author = 2131887840;
	
	public static final int library_Realm_authorWebsite = 2131887841;
	
	public static final int library_Realm_classPath = 2131887842;
	
	public static final int library_Realm_isOpenSource = 2131887843;
	
	public static final int library_Realm_libraryDescription = 2131887844;
	
	public static final int library_Realm_libraryName = 2131887845;
	
	public static final int library_Realm_libraryVersion = 2131887846;
	
	public static final int library_Realm_libraryWebsite = 2131887847;
	
	public static final int library_Realm_licenseId = 2131887848;
	
	public static final int library_Realm_repositoryLink = 2131887849;
	
	public static final int library_RecyclerRenderers_author = 2131887850;
	
	public static final int library_RecyclerRenderers_authorWebsite = 2131887851;
	
	public static final int library_RecyclerRenderers_classPath = 2131887852;
	
	public static final int library_RecyclerRenderers_isOpenSource = 2131887853;
	
	public static final int library_RecyclerRenderers_libraryDescription = 2131887854;
	
	public static final int library_RecyclerRenderers_libraryName = 2131887855;
	
	public static final int library_RecyclerRenderers_libraryVersion = 2131887856;
	
	public static final int library_RecyclerRenderers_libraryWebsite = 2131887857;
	
	public static final int library_RecyclerRenderers_licenseId = 2131887858;
	
	public static final int library_RecyclerRenderers_repositoryLink = 2131887859;
	
	public static final int library_Retrofit_author = 2131887860;
	
	public static final int library_Retrofit_classPath = 2131887861;
	
	public static final int library_Retrofit_isOpenSource = 2131887862;
	
	public static final int library_Retrofit_libraryDescription = 2131887863;
	
	public static final int library_Retrofit_libraryName = 2131887864;
	
	public static final int library_Retrofit_libraryVersion = 2131887865;
	
	public static final int library_Retrofit_libraryWebsite = 2131887866;
	
	public static final int library_Retrofit_licenseId = 2131887867;
	
	public static final int library_Retrofit_owner = 2131887868;
	
	public static final int library_Retrofit_repositoryLink = 2131887869;
	
	public static final int library_Retrofit_year = 2131887870;
	
	public static final int library_RxBinding_author = 2131887871;
	
	public static final int library_RxBinding_classPath = 2131887872;
	
	public static final int library_RxBinding_isOpenSource = 2131887873;
	
	public static final int library_RxBinding_libraryDescription = 2131887874;
	
	public static final int library_RxBinding_libraryName = 2131887875;
	
	public static final int library_RxBinding_libraryVersion = 2131887876;
	
	public static final int library_RxBinding_libraryWebsite = 2131887877;
	
	public static final int library_RxBinding_licenseId = 2131887878;
	
	public static final int library_RxBinding_owner = 2131887879;
	
	public static final int library_RxBinding_repositoryLink = 2131887880;
	
	public static final int library_RxBinding_year = 2131887881;
	
	public static final int library_ShowcaseView_author = 2131887882;
	
	public static final int library_ShowcaseView_authorWebsite = 2131887883;
	
	public static final int library_ShowcaseView_classPath = 2131887884;
	
	public static final int library_ShowcaseView_isOpenSource = 2131887885;
	
	public static final int library_ShowcaseView_libraryDescription = 2131887886;
	
	public static final int library_ShowcaseView_libraryName = 2131887887;
	
	public static final int library_ShowcaseView_libraryVersion = 2131887888;
	
	public static final int library_ShowcaseView_libraryWebsite = 2131887889;
	
	public static final int library_ShowcaseView_licenseId = 2131887890;
	
	public static final int library_ShowcaseView_owner = 2131887891;
	
	public static final int library_ShowcaseView_repositoryLink = 2131887892;
	
	public static final int library_ShowcaseView_year = 2131887893;
	
	public static final int library_SuperRecyclerView_author = 2131887894;
	
	public static final int library_SuperRecyclerView_authorWebsite = 2131887895;
	
	public static final int library_SuperRecyclerView_classPath = 2131887896;
	
	public static final int library_SuperRecyclerView_isOpenSource = 2131887897;
	
	public static final int library_SuperRecyclerView_libraryDescription = 2131887898;
	
	public static final int library_SuperRecyclerView_libraryName = 2131887899;
	
	public static final int library_SuperRecyclerView_libraryVersion = 2131887900;
	
	public static final int library_SuperRecyclerView_libraryWebsite = 2131887901;
	
	public static final int library_SuperRecyclerView_licenseId = 2131887902;
	
	public static final int library_SuperRecyclerView_repositoryLink = 2131887903;
	
	/**
	 * SupportLibrary has owner and year but no libraryVersion. Its libraryWebsite (2131887909)
	 * directly follows libraryName (2131887908), and the next block starts at 2131887914.
	 */
	public static final int library_SupportLibrary_author = 2131887904;
	
	public static final int library_SupportLibrary_authorWebsite = 2131887905;
	
	public static final int library_SupportLibrary_isOpenSource = 2131887906;
	
	public static final int library_SupportLibrary_libraryDescription = 2131887907;
	
	public static final int library_SupportLibrary_libraryName = 2131887908;
	
	public static final int library_SupportLibrary_libraryWebsite = 2131887909;
	
	public static final int library_SupportLibrary_licenseId = 2131887910;
	
	public static final int library_SupportLibrary_owner = 2131887911;
	
	public static final int library_SupportLibrary_repositoryLink = 2131887912;
	
	public static final int library_SupportLibrary_year = 2131887913;
	
	/**
	 * Timber carries the same eleven attributes as OkHttp, Picasso and Retrofit, with no
	 * authorWebsite. Its ids run from 2131887914 to 2131887924.
	 */
	public static final int library_Timber_author = 2131887914;
	
	public static final int library_Timber_classPath = 2131887915;
	
	public static final int library_Timber_isOpenSource = 2131887916;
	
	public static final int library_Timber_libraryDescription = 2131887917;
	
	public static final int library_Timber_libraryName = 2131887918;
	
	public static final int library_Timber_libraryVersion = 2131887919;
	
	public static final int library_Timber_libraryWebsite = 2131887920;
	
	public static final int library_Timber_licenseId = 2131887921;
	
	public static final int library_Timber_owner = 2131887922;
	
	public static final int library_Timber_repositoryLink = 2131887923;
	
	public static final int library_Timber_year = 2131887924;
	
	public static final int library_Unsplash_author = 2131887925;
	
	public static final int library_Unsplash_classPath = 2131887926;
	
	public static final int library_Unsplash_isOpenSource = 2131887927;
	
	public static final int library_Unsplash_libraryDescription = 2131887928;
	
	public static final int library_Unsplash_libraryName = 2131887929;
	
	public static final int library_Unsplash_libraryVersion = 2131887930;
	
	public static final int library_Unsplash_libraryWebsite = 2131887931;
	
	public static final int library_Unsplash_licenseId = 2131887932;
	
	public static final int library_Unsplash_owner = 2131887933;
	
	public static final int library_Unsplash_repositoryLink = 2131887934;
	
	public static final int library_Unsplash_year = 2131887935;
	
	/**
	 * WilliamChart is the last library name that starts with an uppercase letter. Its block ends
	 * at 2131887944.
	 */
	public static final int library_WilliamChart_author = 2131887936;
	
	public static final int library_WilliamChart_authorWebsite = 2131887937;
	
	public static final int library_WilliamChart_isOpenSource = 2131887938;
	
	public static final int library_WilliamChart_libraryDescription = 2131887939;
	
	public static final int library_WilliamChart_libraryName = 2131887940;
	
	public static final int library_WilliamChart_libraryVersion = 2131887941;
	
	public static final int library_WilliamChart_libraryWebsite = 2131887942;
	
	public static final int library_WilliamChart_licenseId = 2131887943;
	
	public static final int library_WilliamChart_repositoryLink = 2131887944;
	
	/**
	 * Library names that start with a lowercase letter sort after every capitalized one, because
	 * uppercase code points come before lowercase ones. That is why acra begins at 2131887945,
	 * right after WilliamChart_repositoryLink at 2131887944, instead of at the top of the class.
	 */
	public static final int library_acra_author = 2131887945;
	
	public static final int library_acra_authorWebsite = 2131887946;
	
	public static final int library_acra_classPath = 2131887947;
	
	public static final int library_acra_isOpenSource = 2131887948;
	
	public static final int library_acra_libraryDescription = 2131887949;
	
	public static final int library_acra_libraryName = 2131887950;
	
	public static final int library_acra_libraryVersion = 2131887951;
	
	public static final int library_acra_libraryWebsite = 2131887952;
	
	public static final int library_acra_licenseId = 2131887953;
	
	public static final int library_acra_repositoryLink = 2131887954;
	
	public static final int library_ahbottomnavigation_author = 2131887955;
	
	public static final int library_ahbottomnavigation_authorWebsite = 2131887956;
	
	public static final int library_ahbottomnavigation_classPath = 2131887957;
	
	public static final int library_ahbottomnavigation_isOpenSource = 2131887958;
	
	public static final int library_ahbottomnavigation_libraryDescription = 2131887959;
	
	public static final int library_ahbottomnavigation_libraryName = 2131887960;
	
	public static final int library_ahbottomnavigation_libraryVersion = 2131887961;
	
	public static final int library_ahbottomnavigation_libraryWebsite = 2131887962;
	
	public static final int library_ahbottomnavigation_licenseId = 2131887963;
	
	public static final int library_ahbottomnavigation_repositoryLink = 2131887964;
	
	/**
	 * alexei sorts before androidBetterpickers because 'e' (0x65) comes before 'n' (0x6E) at the
	 * third character. Its ten ids run from 2131887965 to 2131887974.
	 */
	public static final int library_alexei_author = 2131887965;
	
	public static final int library_alexei_authorWebsite = 2131887966;
	
	public static final int library_alexei_classPath = 2131887967;
	
	public static final int library_alexei_isOpenSource = 2131887968;
	
	public static final int library_alexei_libraryDescription = 2131887969;
	
	public static final int library_alexei_libraryName = 2131887970;
	
	public static final int library_alexei_libraryVersion = 2131887971;
	
	public static final int library_alexei_libraryWebsite = 2131887972;
	
	public static final int library_alexei_licenseId = 2131887973;
	
	public static final int library_alexei_repositoryLink = 2131887974;
	
	/**
	 * androidBetterpickers, androidIconify and androidStyledDialogs all come before every android_
	 * name. 'B', 'I' and 'S' have lower code points than '_'. Each of these three has all twelve
	 * attributes; androidBetterpickers spans 2131887975 to 2131887986.
	 */
	public static final int library_androidBetterpickers_author = 2131887975;
	
	public static final int library_androidBetterpickers_authorWebsite = 2131887976;
	
	public static final int library_androidBetterpickers_classPath = 2131887977;
	
	public static final int library_androidBetterpickers_isOpenSource = 2131887978;
	
	public static final int library_androidBetterpickers_libraryDescription = 2131887979;
	
	public static final int library_androidBetterpickers_libraryName = 2131887980;
	
	public static final int library_androidBetterpickers_libraryVersion = 2131887981;
	
	public static final int library_androidBetterpickers_libraryWebsite = 2131887982;
	
	public static final int library_androidBetterpickers_licenseId = 2131887983;
	
	public static final int library_androidBetterpickers_owner = 2131887984;
	
	public static final int library_androidBetterpickers_repositoryLink = 2131887985;
	
	public static final int library_androidBetterpickers_year = 2131887986;
	
	public static final int library_androidIconify_author = 2131887987;
	
	public static final int library_androidIconify_authorWebsite = 2131887988;
	
	public static final int library_androidIconify_classPath = 2131887989;
	
	public static final int library_androidIconify_isOpenSource = 2131887990;
	
	public static final int library_androidIconify_libraryDescription = 2131887991;
	
	public static final int library_androidIconify_libraryName = 2131887992;
	
	public static final int library_androidIconify_libraryVersion = 2131887993;
	
	public static final int library_androidIconify_libraryWebsite = 2131887994;
	
	public static final int library_androidIconify_licenseId = 2131887995;
	
	public static final int library_androidIconify_owner = 2131887996;
	
	public static final int library_androidIconify_repositoryLink = 2131887997;
	
	public static final int library_androidIconify_year = 2131887998;
	
	/**
	 * The values cross 2131887999 to 2131888000 inside this library without a gap. Only the
	 * ordering and uniqueness of the values carry meaning, not their digits.
	 */
	public static final int library_androidStyledDialogs_author = 2131887999;
	
	public static final int library_androidStyledDialogs_authorWebsite = 2131888000;
	
	public static final int library_androidStyledDialogs_classPath = 2131888001;
	
	public static final int library_androidStyledDialogs_isOpenSource = 2131888002;
	
	public static final int library_androidStyledDialogs_libraryDescription = 2131888003;
	
	public static final int library_androidStyledDialogs_libraryName = 2131888004;
	
	public static final int library_androidStyledDialogs_libraryVersion = 2131888005;
	
	public static final int library_androidStyledDialogs_libraryWebsite = 2131888006;
	
	public static final int library_androidStyledDialogs_licenseId = 2131888007;
	
	public static final int library_androidStyledDialogs_owner = 2131888008;
	
	public static final int library_androidStyledDialogs_repositoryLink = 2131888009;
	
	public static final int library_androidStyledDialogs_year = 2131888010;
	
	/**
	 * The names with android_ and a lowercase word are ordered by the word after the prefix. So
	 * advancedrecyclerview, floating_action_button, gif_drawable, image_cropper, job, maps_utils,
	 * platlogo and textview_linkbuilder follow in that order.
	 */
	public static final int library_android_advancedrecyclerview_author = 2131888011;
	
	public static final int library_android_advancedrecyclerview_authorWebsite = 2131888012;
	
	public static final int library_android_advancedrecyclerview_classPath = 2131888013;
	
	public static final int library_android_advancedrecyclerview_isOpenSource = 2131888014;
	
	public static final int library_android_advancedrecyclerview_libraryDescription = 2131888015;
	
	public static final int library_android_advancedrecyclerview_libraryName = 2131888016;
	
	public static final int library_android_advancedrecyclerview_libraryVersion = 2131888017;
	
	public static final int library_android_advancedrecyclerview_libraryWebsite = 2131888018;
	
	public static final int library_android_advancedrecyclerview_licenseId = 2131888019;
	
	public static final int library_android_advancedrecyclerview_repositoryLink = 2131888020;
	
	public static final int library_android_floating_action_button_author = 2131888021;
	
	public static final int library_android_floating_action_button_authorWebsite = 2131888022;
	
	public static final int library_android_floating_action_button_classPath = 2131888023;
	
	public static final int library_android_floating_action_button_isOpenSource = 2131888024;
	
	public static final int library_android_floating_action_button_libraryDescription = 2131888025;
	
	public static final int library_android_floating_action_button_libraryName = 2131888026;
	
	public static final int library_android_floating_action_button_libraryVersion = 2131888027;
	
	public static final int library_android_floating_action_button_libraryWebsite = 2131888028;
	
	public static final int library_android_floating_action_button_licenseId = 2131888029;
	
	public static final int library_android_floating_action_button_repositoryLink = 2131888030;
	
	public static final int library_android_gif_drawable_author = 2131888031;
	
	public static final int library_android_gif_drawable_authorWebsite = 2131888032;
	
	public static final int library_android_gif_drawable_classPath = 2131888033;
	
	public static final int library_android_gif_drawable_isOpenSource = 2131888034;
	
	public static final int library_android_gif_drawable_libraryDescription = 2131888035;
	
	public static final int library_android_gif_drawable_libraryName = 2131888036;
	
	public static final int library_android_gif_drawable_libraryVersion = 2131888037;
	
	public static final int library_android_gif_drawable_libraryWebsite = 2131888038;
	
	public static final int library_android_gif_drawable_licenseId = 2131888039;
	
	public static final int library_android_gif_drawable_repositoryLink = 2131888040;
	
	public static final int library_android_image_cropper_author = 2131888041;
	
	public static final int library_android_image_cropper_authorWebsite = 2131888042;
	
	public static final int library_android_image_cropper_classPath = 2131888043;
	
	public static final int library_android_image_cropper_isOpenSource = 2131888044;
	
	public static final int library_android_image_cropper_libraryDescription = 2131888045;
	
	public static final int library_android_image_cropper_libraryName = 2131888046;
	
	public static final int library_android_image_cropper_libraryVersion = 2131888047;
	
	public static final int library_android_image_cropper_libraryWebsite = 2131888048;
	
	public static final int library_android_image_cropper_licenseId = 2131888049;
	
	public static final int library_android_image_cropper_repositoryLink = 2131888050;
	
	/**
	 * android_job follows android_image_cropper because 'j' sorts after 'i'. The ten-attribute
	 * block continues without a break, from 2131888050 to 2131888051.
	 */
	public static final int library_android_job_author = 2131888051;
	
	public static final int library_android_job_authorWebsite = 2131888052;
	
	public static final int library_android_job_classPath = 2131888053;
	
	public static final int library_android_job_isOpenSource = 2131888054;
	
	public static final int library_android_job_libraryDescription = 2131888055;
	
	public static final int library_android_job_libraryName = 2131888056;
	
	public static final int library_android_job_libraryVersion = 2131888057;
	
	public static final int library_android_job_libraryWebsite = 2131888058;
	
	public static final int library_android_job_licenseId = 2131888059;
	
	public static final int library_android_job_repositoryLink = 2131888060;
	
	public static final int library_android_maps_utils_author = 2131888061;
	
	public static final int library_android_maps_utils_authorWebsite = 2131888062;
	
	public static final int library_android_maps_utils_classPath = 2131888063;
	
	public static final int library_android_maps_utils_isOpenSource = 2131888064;
	
	public static final int library_android_maps_utils_libraryDescription = 2131888065;
	
	public static final int library_android_maps_utils_libraryName = 2131888066;
	
	public static final int library_android_maps_utils_libraryVersion = 2131888067;
	
	public static final int library_android_maps_utils_libraryWebsite = 2131888068;
	
	public static final int library_android_maps_utils_licenseId = 2131888069;
	
	public static final int library_android_maps_utils_repositoryLink = 2131888070;
	
	public static final int library_android_platlogo_author = 2131888071;
	
	public static final int library_android_platlogo_authorWebsite = 2131888072;
	
	public static final int library_android_platlogo_classPath = 2131888073;
	
	public static final int library_android_platlogo_isOpenSource = 2131888074;
	
	public static final int library_android_platlogo_libraryDescription = 2131888075;
	
	public static final int library_android_platlogo_libraryName = 2131888076;
	
	public static final int library_android_platlogo_libraryVersion = 2131888077;
	
	public static final int library_android_platlogo_libraryWebsite = 2131888078;
	
	public static final int library_android_platlogo_licenseId = 2131888079;
	
	public static final int library_android_platlogo_repositoryLink = 2131888080;
	
	/**
	 * This is the highest value in the class, 2131888081, and the only constant of this library
	 * declared here. Any identifier added after it must still differ from every value from
	 * 2131887731 upward.
	 */
	public static final int library_android_textview_linkbuilder_author = 2131888081;
}
