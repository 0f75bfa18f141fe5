package app.resources2;

/**
 * Holds only int constants and no methods. Being abstract, it cannot be instantiated directly, so
 * its values are read statically. There are 355 constants with values from 2131888423 to
 * 2131888777. Each value is exactly one more than the one before, and the names are in ascending
 * character order. No two names share a value, so a value maps back to exactly one name, and all
 * of them can serve as case labels in one switch without clashing. Every field is static final
 * with a literal initializer, which makes it a compile-time constant. Java copies such values into
 * each class that reads them, so a changed value reaches those classes only once they are
 * recompiled as well.
 */
public abstract class StringIds {

    /**
     * This is the lowest value in the run. Later values count up by one, so
     * library_cardview_v7_repositoryLink, six names further on, is 2131888423 + 6 = 2131888429.
     * This group has no author, authorWebsite, classPath, owner or year key, so a lookup that
     * builds names from a library prefix plus a suffix must not assume every suffix exists.
     */
    public static final int library_cardview_v7_isOpenSource = 2131888423;
    
    public static final int library_cardview_v7_libraryDescription = 2131888424;
    
    public static final int library_cardview_v7_libraryName = 2131888425;
    
    public static final int library_cardview_v7_libraryVersion = 2131888426;
    
    public static final int library_cardview_v7_libraryWebsite = 2131888427;
    
    public static final int library_cardview_v7_licenseId = 2131888428;
    
    public static final int library_cardview_v7_repositoryLink = 2131888429;
    
    /**
     * This group carries the usual keys plus owner and year: twelve names from 2131888430 to
     * 2131888441. Keys are not uniform across libraries; the set of suffixes varies from group to
     * group in this class.
     */
    public static final int library_chipslayoutmanager_author = 2131888430;
    
    public static final int library_chipslayoutmanager_authorWebsite = 2131888431;
    
    public static final int library_chipslayoutmanager_classPath = 2131888432;
    
    public static final int library_chipslayoutmanager_isOpenSource = 2131888433;
    
    public static final int library_chipslayoutmanager_libraryDescription = 2131888434;
    
    public static final int library_chipslayoutmanager_libraryName = 2131888435;
    
    public static final int library_chipslayoutmanager_libraryVersion = 2131888436;
    
    public static final int library_chipslayoutmanager_libraryWebsite = 2131888437;
    
    public static final int library_chipslayoutmanager_licenseId = 2131888438;
    
    public static final int library_chipslayoutmanager_owner = 2131888439;
    
    public static final int library_chipslayoutmanager_repositoryLink = 2131888440;
    
    public static final int library_chipslayoutmanager_year = 2131888441;
    
    /**
     * Unlike the group before it, this one has no owner or year key, only the ten names from
     * author to repositoryLink.
     */
    public static final int library_chunktemplates_author = 2131888442;
    
    public static final int library_chunktemplates_authorWebsite = 2131888443;
    
    public static final int library_chunktemplates_classPath = 2131888444;
    
    public static final int library_chunktemplates_isOpenSource = 2131888445;
    
    public static final int library_chunktemplates_libraryDescription = 2131888446;
    
    public static final int library_chunktemplates_libraryName = 2131888447;
    
    public static final int library_chunktemplates_libraryVersion = 2131888448;
    
    public static final int library_chunktemplates_libraryWebsite = 2131888449;
    
    public static final int library_chunktemplates_licenseId = 2131888450;
    
    public static final int library_chunktemplates_repositoryLink = 2131888451;
    
    public static final int library_circleimageview_author = 2131888452;
    
    public static final int library_circleimageview_authorWebsite = 2131888453;
    
    public static final int library_circleimageview_classPath = 2131888454;
    
    public static final int library_circleimageview_isOpenSource = 2131888455;
    
    public static final int library_circleimageview_libraryDescription = 2131888456;
    
    public static final int library_circleimageview_libraryName = 2131888457;
    
    public static final int library_circleimageview_libraryVersion = 2131888458;
    
    public static final int library_circleimageview_libraryWebsite = 2131888459;
    
    public static final int library_circleimageview_licenseId = 2131888460;
    
    public static final int library_circleimageview_owner = 2131888461;
    
    public static final int library_circleimageview_repositoryLink = 2131888462;
    
    public static final int library_circleimageview_year = 2131888463;
    
    public static final int library_circleindicator_author = 2131888464;
    
    public static final int library_circleindicator_authorWebsite = 2131888465;
    
    public static final int library_circleindicator_classPath = 2131888466;
    
    public static final int library_circleindicator_isOpenSource = 2131888467;
    
    public static final int library_circleindicator_libraryDescription = 2131888468;
    
    public static final int library_circleindicator_libraryName = 2131888469;
    
    public static final int library_circleindicator_libraryVersion = 2131888470;
    
    public static final int library_circleindicator_libraryWebsite = 2131888471;
    
    public static final int library_circleindicator_licenseId = 2131888472;
    
    public static final int library_circleindicator_owner = 2131888473;
    
    public static final int library_circleindicator_repositoryLink = 2131888474;
    
    public static final int library_circleindicator_year = 2131888475;
    
    public static final int library_colorpickercollection_author = 2131888476;
    
    public static final int library_colorpickercollection_authorWebsite = 2131888477;
    
    public static final int library_colorpickercollection_classPath = 2131888478;
    
    public static final int library_colorpickercollection_isOpenSource = 2131888479;
    
    public static final int library_colorpickercollection_libraryDescription = 2131888480;
    
    public static final int library_colorpickercollection_libraryName = 2131888481;
    
    public static final int library_colorpickercollection_libraryVersion = 2131888482;
    
    public static final int library_colorpickercollection_libraryWebsite = 2131888483;
    
    public static final int library_colorpickercollection_licenseId = 2131888484;
    
    public static final int library_colorpickercollection_repositoryLink = 2131888485;
    
    public static final int library_commonsio_author = 2131888486;
    
    public static final int library_commonsio_authorWebsite = 2131888487;
    
    public static final int library_commonsio_classPath = 2131888488;
    
    public static final int library_commonsio_isOpenSource = 2131888489;
    
    public static final int library_commonsio_libraryDescription = 2131888490;
    
    public static final int library_commonsio_libraryName = 2131888491;
    
    public static final int library_commonsio_libraryVersion = 2131888492;
    
    public static final int library_commonsio_libraryWebsite = 2131888493;
    
    public static final int library_commonsio_licenseId = 2131888494;
    
    public static final int library_commonsio_repositoryLink = 2131888495;
    
    public static final int library_commonslang3_author = 2131888496;
    
    public static final int library_commonslang3_authorWebsite = 2131888497;
    
    public static final int library_commonslang3_classPath = 2131888498;
    
    public static final int library_commonslang3_isOpenSource = 2131888499;
    
    public static final int library_commonslang3_libraryDescription = 2131888500;
    
    public static final int library_commonslang3_libraryName = 2131888501;
    
    public static final int library_commonslang3_libraryVersion = 2131888502;
    
    public static final int library_commonslang3_libraryWebsite = 2131888503;
    
    public static final int library_commonslang3_licenseId = 2131888504;
    
    public static final int library_commonslang3_repositoryLink = 2131888505;
    
    public static final int library_context_menu_android_author = 2131888506;
    
    public static final int library_context_menu_android_authorWebsite = 2131888507;
    
    public static final int library_context_menu_android_classPath = 2131888508;
    
    public static final int library_context_menu_android_isOpenSource = 2131888509;
    
    public static final int library_context_menu_android_libraryDescription = 2131888510;
    
    public static final int library_context_menu_android_libraryName = 2131888511;
    
    public static final int library_context_menu_android_libraryVersion = 2131888512;
    
    public static final int library_context_menu_android_libraryWebsite = 2131888513;
    
    public static final int library_context_menu_android_licenseId = 2131888514;
    
    public static final int library_context_menu_android_repositoryLink = 2131888515;
    
    public static final int library_customactivityoncrash_author = 2131888516;
    
    public static final int library_customactivityoncrash_authorWebsite = 2131888517;
    
    public static final int library_customactivityoncrash_classPath = 2131888518;
    
    public static final int library_customactivityoncrash_isOpenSource = 2131888519;
    
    public static final int library_customactivityoncrash_libraryDescription = 2131888520;
    
    public static final int library_customactivityoncrash_libraryName = 2131888521;
    
    public static final int library_customactivityoncrash_libraryVersion = 2131888522;
    
    public static final int library_customactivityoncrash_libraryWebsite = 2131888523;
    
    public static final int library_customactivityoncrash_licenseId = 2131888524;
    
    public static final int library_customactivityoncrash_repositoryLink = 2131888525;
    
    public static final int library_customtabshelper_author = 2131888526;
    
    public static final int library_customtabshelper_authorWebsite = 2131888527;
    
    public static final int library_customtabshelper_classPath = 2131888528;
    
    public static final int library_customtabshelper_isOpenSource = 2131888529;
    
    public static final int library_customtabshelper_libraryDescription = 2131888530;
    
    public static final int library_customtabshelper_libraryName = 2131888531;
    
    public static final int library_customtabshelper_libraryVersion = 2131888532;
    
    public static final int library_customtabshelper_libraryWebsite = 2131888533;
    
    public static final int library_customtabshelper_licenseId = 2131888534;
    
    public static final int library_customtabshelper_repositoryLink = 2131888535;
    
    public static final int library_dbflow_author = 2131888536;
    
    public static final int library_dbflow_authorWebsite = 2131888537;
    
    public static final int library_dbflow_classPath = 2131888538;
    
    public static final int library_dbflow_isOpenSource = 2131888539;
    
    public static final int library_dbflow_libraryDescription = 2131888540;
    
    public static final int library_dbflow_libraryName = 2131888541;
    
    public static final int library_dbflow_libraryVersion = 2131888542;
    
    public static final int library_dbflow_libraryWebsite = 2131888543;
    
    public static final int library_dbflow_licenseId = 2131888544;
    
    public static final int library_dbflow_repositoryLink = 2131888545;
    
    /**
     * This group has no authorWebsite key, so classPath directly follows author here at
     * 2131888547. Code that expects an authorWebsite for every library finds none for ddplist.
     */
    public static final int library_ddplist_author = 2131888546;
    
    public static final int library_ddplist_classPath = 2131888547;
    
    public static final int library_ddplist_isOpenSource = 2131888548;
    
    public static final int library_ddplist_libraryDescription = 2131888549;
    
    public static final int library_ddplist_libraryName = 2131888550;
    
    public static final int library_ddplist_libraryVersion = 2131888551;
    
    public static final int library_ddplist_libraryWebsite = 2131888552;
    
    public static final int library_ddplist_licenseId = 2131888553;
    
    public static final int library_ddplist_owner = 2131888554;
    
    public static final int library_ddplist_repositoryLink = 2131888555;
    
    public static final int library_ddplist_year = 2131888556;
    
    /**
     * This group has both owner and year, twelve names from 2131888557 to 2131888568.
     */
    public static final int library_design_author = 2131888557;
    
    public static final int library_design_authorWebsite = 2131888558;
    
    public static final int library_design_classPath = 2131888559;
    
    public static final int library_design_isOpenSource = 2131888560;
    
    public static final int library_design_libraryDescription = 2131888561;
    
    public static final int library_design_libraryName = 2131888562;
    
    public static final int library_design_libraryVersion = 2131888563;
    
    public static final int library_design_libraryWebsite = 2131888564;
    
    public static final int library_design_licenseId = 2131888565;
    
    public static final int library_design_owner = 2131888566;
    
    public static final int library_design_repositoryLink = 2131888567;
    
    public static final int library_design_year = 2131888568;
    
    public static final int library_discreteseekbar_author = 2131888569;
    
    public static final int library_discreteseekbar_authorWebsite = 2131888570;
    
    public static final int library_discreteseekbar_classPath = 2131888571;
    
    public static final int library_discreteseekbar_isOpenSource = 2131888572;
    
    public static final int library_discreteseekbar_libraryDescription = 2131888573;
    
    public static final int library_discreteseekbar_libraryName = 2131888574;
    
    public static final int library_discreteseekbar_libraryVersion = 2131888575;
    
    public static final int library_discreteseekbar_libraryWebsite = 2131888576;
    
    public static final int library_discreteseekbar_licenseId = 2131888577;
    
    public static final int library_discreteseekbar_repositoryLink = 2131888578;
    
    public static final int library_droidsans_author = 2131888579;
    
    public static final int library_droidsans_authorWebsite = 2131888580;
    
    public static final int library_droidsans_classPath = 2131888581;
    
    public static final int library_droidsans_isOpenSource = 2131888582;
    
    public static final int library_droidsans_libraryDescription = 2131888583;
    
    public static final int library_droidsans_libraryName = 2131888584;
    
    public static final int library_droidsans_libraryVersion = 2131888585;
    
    public static final int library_droidsans_libraryWebsite = 2131888586;
    
    public static final int library_droidsans_licenseId = 2131888587;
    
    public static final int library_droidsans_repositoryLink = 2131888588;
    
    public static final int library_droidserif_author = 2131888589;
    
    public static final int library_droidserif_authorWebsite = 2131888590;
    
    public static final int library_droidserif_classPath = 2131888591;
    
    public static final int library_droidserif_isOpenSource = 2131888592;
    
    public static final int library_droidserif_libraryDescription = 2131888593;
    
    public static final int library_droidserif_libraryName = 2131888594;
    
    public static final int library_droidserif_libraryVersion = 2131888595;
    
    public static final int library_droidserif_libraryWebsite = 2131888596;
    
    public static final int library_droidserif_licenseId = 2131888597;
    
    public static final int library_droidserif_repositoryLink = 2131888598;
    
    public static final int library_dynamicrecyclerview_author = 2131888599;
    
    public static final int library_dynamicrecyclerview_authorWebsite = 2131888600;
    
    public static final int library_dynamicrecyclerview_classPath = 2131888601;
    
    public static final int library_dynamicrecyclerview_isOpenSource = 2131888602;
    
    public static final int library_dynamicrecyclerview_libraryDescription = 2131888603;
    
    public static final int library_dynamicrecyclerview_libraryName = 2131888604;
    
    public static final int library_dynamicrecyclerview_libraryVersion = 2131888605;
    
    public static final int library_dynamicrecyclerview_libraryWebsite = 2131888606;
    
    public static final int library_dynamicrecyclerview_licenseId = 2131888607;
    
    public static final int library_dynamicrecyclerview_repositoryLink = 2131888608;
    
    public static final int library_earl_author = 2131888609;
    
    public static final int library_earl_authorWebsite = 2131888610;
    
    public static final int library_earl_classPath = 2131888611;
    
    public static final int library_earl_isOpenSource = 2131888612;
    
    public static final int library_earl_libraryDescription = 2131888613;
    
    public static final int library_earl_libraryName = 2131888614;
    
    public static final int library_earl_libraryVersion = 2131888615;
    
    public static final int library_earl_libraryWebsite = 2131888616;
    
    public static final int library_earl_licenseId = 2131888617;
    
    public static final int library_earl_repositoryLink = 2131888618;
    
    public static final int library_easy_pref_author = 2131888619;
    
    public static final int library_easy_pref_authorWebsite = 2131888620;
    
    public static final int library_easy_pref_classPath = 2131888621;
    
    public static final int library_easy_pref_isOpenSource = 2131888622;
    
    public static final int library_easy_pref_libraryDescription = 2131888623;
    
    public static final int library_easy_pref_libraryName = 2131888624;
    
    public static final int library_easy_pref_libraryVersion = 2131888625;
    
    public static final int library_easy_pref_libraryWebsite = 2131888626;
    
    public static final int library_easy_pref_licenseId = 2131888627;
    
    public static final int library_easy_pref_repositoryLink = 2131888628;
    
    public static final int library_easyandroidanimations_author = 2131888629;
    
    public static final int library_easyandroidanimations_authorWebsite = 2131888630;
    
    public static final int library_easyandroidanimations_classPath = 2131888631;
    
    public static final int library_easyandroidanimations_isOpenSource = 2131888632;
    
    public static final int library_easyandroidanimations_libraryDescription = 2131888633;
    
    public static final int library_easyandroidanimations_libraryName = 2131888634;
    
    public static final int library_easyandroidanimations_libraryVersion = 2131888635;
    
    public static final int library_easyandroidanimations_libraryWebsite = 2131888636;
    
    public static final int library_easyandroidanimations_licenseId = 2131888637;
    
    public static final int library_easyandroidanimations_repositoryLink = 2131888638;
    
    public static final int library_easypermissions_author = 2131888639;
    
    public static final int library_easypermissions_authorWebsite = 2131888640;
    
    public static final int library_easypermissions_classPath = 2131888641;
    
    public static final int library_easypermissions_isOpenSource = 2131888642;
    
    public static final int library_easypermissions_libraryDescription = 2131888643;
    
    public static final int library_easypermissions_libraryName = 2131888644;
    
    public static final int library_easypermissions_libraryVersion = 2131888645;
    
    public static final int library_easypermissions_libraryWebsite = 2131888646;
    
    public static final int library_easypermissions_licenseId = 2131888647;
    
    public static final int library_easypermissions_repositoryLink = 2131888648;
    
    /**
     * Like ddplist, this group has no authorWebsite key but does have owner and year, giving
     * eleven names from 2131888649 to 2131888659.
     */
    public static final int library_encryption_author = 2131888649;
    
    public static final int library_encryption_classPath = 2131888650;
    
    public static final int library_encryption_isOpenSource = 2131888651;
    
    public static final int library_encryption_libraryDescription = 2131888652;
    
    public static final int library_encryption_libraryName = 2131888653;
    
    public static final int library_encryption_libraryVersion = 2131888654;
    
    public static final int library_encryption_libraryWebsite = 2131888655;
    
    public static final int library_encryption_licenseId = 2131888656;
    
    public static final int library_encryption_owner = 2131888657;
    
    public static final int library_encryption_repositoryLink = 2131888658;
    
    public static final int library_encryption_year = 2131888659;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888660 to 2131888671.
     */
    public static final int library_ets2mobilerouteadvisor_author = 2131888660;
    
    public static final int library_ets2mobilerouteadvisor_authorWebsite = 2131888661;
    
    public static final int library_ets2mobilerouteadvisor_classPath = 2131888662;
    
    public static final int library_ets2mobilerouteadvisor_isOpenSource = 2131888663;
    
    public static final int library_ets2mobilerouteadvisor_libraryDescription = 2131888664;
    
    public static final int library_ets2mobilerouteadvisor_libraryName = 2131888665;
    
    public static final int library_ets2mobilerouteadvisor_libraryVersion = 2131888666;
    
    public static final int library_ets2mobilerouteadvisor_libraryWebsite = 2131888667;
    
    public static final int library_ets2mobilerouteadvisor_licenseId = 2131888668;
    
    public static final int library_ets2mobilerouteadvisor_owner = 2131888669;
    
    public static final int library_ets2mobilerouteadvisor_repositoryLink = 2131888670;
    
    public static final int library_ets2mobilerouteadvisor_year = 2131888671;
    
    public static final int library_exomedia_author = 2131888672;
    
    public static final int library_exomedia_authorWebsite = 2131888673;
    
    public static final int library_exomedia_classPath = 2131888674;
    
    public static final int library_exomedia_isOpenSource = 2131888675;
    
    public static final int library_exomedia_libraryDescription = 2131888676;
    
    public static final int library_exomedia_libraryName = 2131888677;
    
    public static final int library_exomedia_libraryVersion = 2131888678;
    
    public static final int library_exomedia_libraryWebsite = 2131888679;
    
    public static final int library_exomedia_licenseId = 2131888680;
    
    public static final int library_exomedia_repositoryLink = 2131888681;
    
    public static final int library_exoplayer_author = 2131888682;
    
    public static final int library_exoplayer_authorWebsite = 2131888683;
    
    public static final int library_exoplayer_classPath = 2131888684;
    
    public static final int library_exoplayer_isOpenSource = 2131888685;
    
    public static final int library_exoplayer_libraryDescription = 2131888686;
    
    public static final int library_exoplayer_libraryName = 2131888687;
    
    public static final int library_exoplayer_libraryVersion = 2131888688;
    
    public static final int library_exoplayer_libraryWebsite = 2131888689;
    
    public static final int library_exoplayer_licenseId = 2131888690;
    
    public static final int library_exoplayer_repositoryLink = 2131888691;
    
    /**
     * This group has no classPath key, so isOpenSource follows authorWebsite directly at
     * 2131888694. It does carry owner and year.
     */
    public static final int library_fastadapter_author = 2131888692;
    
    public static final int library_fastadapter_authorWebsite = 2131888693;
    
    public static final int library_fastadapter_isOpenSource = 2131888694;
    
    public static final int library_fastadapter_libraryDescription = 2131888695;
    
    public static final int library_fastadapter_libraryName = 2131888696;
    
    public static final int library_fastadapter_libraryVersion = 2131888697;
    
    public static final int library_fastadapter_libraryWebsite = 2131888698;
    
    public static final int library_fastadapter_licenseId = 2131888699;
    
    public static final int library_fastadapter_owner = 2131888700;
    
    public static final int library_fastadapter_repositoryLink = 2131888701;
    
    public static final int library_fastadapter_year = 2131888702;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888703 to 2131888714.
     */
    public static final int library_flagiconcss_author = 2131888703;
    
    public static final int library_flagiconcss_authorWebsite = 2131888704;
    
    public static final int library_flagiconcss_classPath = 2131888705;
    
    public static final int library_flagiconcss_isOpenSource = 2131888706;
    
    public static final int library_flagiconcss_libraryDescription = 2131888707;
    
    public static final int library_flagiconcss_libraryName = 2131888708;
    
    public static final int library_flagiconcss_libraryVersion = 2131888709;
    
    public static final int library_flagiconcss_libraryWebsite = 2131888710;
    
    public static final int library_flagiconcss_licenseId = 2131888711;
    
    public static final int library_flagiconcss_owner = 2131888712;
    
    public static final int library_flagiconcss_repositoryLink = 2131888713;
    
    public static final int library_flagiconcss_year = 2131888714;
    
    public static final int library_flexboxlayout_author = 2131888715;
    
    public static final int library_flexboxlayout_authorWebsite = 2131888716;
    
    public static final int library_flexboxlayout_classPath = 2131888717;
    
    public static final int library_flexboxlayout_isOpenSource = 2131888718;
    
    public static final int library_flexboxlayout_libraryDescription = 2131888719;
    
    public static final int library_flexboxlayout_libraryName = 2131888720;
    
    public static final int library_flexboxlayout_libraryVersion = 2131888721;
    
    public static final int library_flexboxlayout_libraryWebsite = 2131888722;
    
    public static final int library_flexboxlayout_licenseId = 2131888723;
    
    public static final int library_flexboxlayout_repositoryLink = 2131888724;
    
    /**
     * This group has the full twelve keys including owner and year, from 2131888725 to 2131888736.
     */
    public static final int library_floatingactionbutton_author = 2131888725;
    
    public static final int library_floatingactionbutton_authorWebsite = 2131888726;
    
    public static final int library_floatingactionbutton_classPath = 2131888727;
    
    public static final int library_floatingactionbutton_isOpenSource = 2131888728;
    
    public static final int library_floatingactionbutton_libraryDescription = 2131888729;
    
    public static final int library_floatingactionbutton_libraryName = 2131888730;
    
    public static final int library_floatingactionbutton_libraryVersion = 2131888731;
    
    public static final int library_floatingactionbutton_libraryWebsite = 2131888732;
    
    public static final int library_floatingactionbutton_licenseId = 2131888733;
    
    public static final int library_floatingactionbutton_owner = 2131888734;
    
    public static final int library_floatingactionbutton_repositoryLink = 2131888735;
    
    public static final int library_floatingactionbutton_year = 2131888736;
    
    public static final int library_floatingsearchview_author = 2131888737;
    
    public static final int library_floatingsearchview_authorWebsite = 2131888738;
    
    public static final int library_floatingsearchview_classPath = 2131888739;
    
    public static final int library_floatingsearchview_isOpenSource = 2131888740;
    
    public static final int library_floatingsearchview_libraryDescription = 2131888741;
    
    public static final int library_floatingsearchview_libraryName = 2131888742;
    
    public static final int library_floatingsearchview_libraryVersion = 2131888743;
    
    public static final int library_floatingsearchview_libraryWebsite = 2131888744;
    
    public static final int library_floatingsearchview_licenseId = 2131888745;
    
    public static final int library_floatingsearchview_repositoryLink = 2131888746;
    
    /**
     * This group has no authorWebsite key but does have owner and year, eleven names from
     * 2131888747 to 2131888757. Its name mixes upper and lower case, and in character order it
     * still sorts after floatingsearchview, whose second letter l comes before o.
     */
    public static final int library_foursquareAndroidOauth_author = 2131888747;
    
    public static final int library_foursquareAndroidOauth_classPath = 2131888748;
    
    public static final int library_foursquareAndroidOauth_isOpenSource = 2131888749;
    
    public static final int library_foursquareAndroidOauth_libraryDescription = 2131888750;
    
    public static final int library_foursquareAndroidOauth_libraryName = 2131888751;
    
    public static final int library_foursquareAndroidOauth_libraryVersion = 2131888752;
    
    public static final int library_foursquareAndroidOauth_libraryWebsite = 2131888753;
    
    public static final int library_foursquareAndroidOauth_licenseId = 2131888754;
    
    public static final int library_foursquareAndroidOauth_owner = 2131888755;
    
    public static final int library_foursquareAndroidOauth_repositoryLink = 2131888756;
    
    public static final int library_foursquareAndroidOauth_year = 2131888757;
    
    /**
     * This group has no licenseId. It carries licenseContent, licenseLink and licenseVersion in
     * its place, so code reading a license through licenseId gets nothing for glide.
     */
    public static final int library_glide_author = 2131888758;
    
    public static final int library_glide_authorWebsite = 2131888759;
    
    public static final int library_glide_classPath = 2131888760;
    
    public static final int library_glide_isOpenSource = 2131888761;
    
    public static final int library_glide_libraryDescription = 2131888762;
    
    public static final int library_glide_libraryName = 2131888763;
    
    public static final int library_glide_libraryVersion = 2131888764;
    
    public static final int library_glide_libraryWebsite = 2131888765;
    
    /**
     * These three license keys sort between libraryWebsite and repositoryLink, which is why
     * repositoryLink lands at 2131888769 rather than directly after libraryWebsite.
     */
    public static final int library_glide_licenseContent = 2131888766;
    
    public static final int library_glide_licenseLink = 2131888767;
    
    public static final int library_glide_licenseVersion = 2131888768;
    
    public static final int library_glide_repositoryLink = 2131888769;
    
    /**
     * This group ends at libraryWebsite. It has no licenseId, repositoryLink, owner or year key in
     * this class.
     */
    public static final int library_gradle_retrolambda_author = 2131888770;
    
    public static final int library_gradle_retrolambda_authorWebsite = 2131888771;
    
    public static final int library_gradle_retrolambda_classPath = 2131888772;
    
    public static final int library_gradle_retrolambda_isOpenSource = 2131888773;
    
    public static final int library_gradle_retrolambda_libraryDescription = 2131888774;
    
    public static final int library_gradle_retrolambda_libraryName = 2131888775;
    
    public static final int library_gradle_retrolambda_libraryVersion = 2131888776;
    
    /**
     * This is the highest value. A name that sorts after it would take 2131888778 to keep the run
     * free of gaps. A name inserted anywhere earlier, with the one-step order kept, shifts every
     * later value up by one. Classes compiled against the old values would then still hold the old
     * numbers and point at different entries.
     */
    public static final int library_gradle_retrolambda_libraryWebsite = 2131888777;
}
