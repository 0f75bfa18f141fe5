/*
 * Hosts a tabbed browser of design lists. onCreate reads the launching intent's extras, fills
 * DesignPagerAdapter with the pages, attaches it to the view pager and tab strip, and can jump to
 * a page named in the intent. Each page carries its own pair of color resources, and
 * applyPageColors repaints the toolbar, tabs, background and status bar whenever a page is
 * selected. Every page fragment is built from the same game id, license flag, install-button flag
 * and start index. finishWithResult, getUploadDesign and selectPageByName are public entry points
 * for code holding this activity. OK results from a child activity started with request code 5 are
 * passed through to this activity's caller.
 */
package de.brilevel.simdashboard.activity;

import app.input.DesignSelectionListener;

import app.util.DashboardUtils;
import app.util.WindowInsetsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.widget.LedSide;
import de.brilevel.simdashboard.widget.SwipeDirectionViewPager;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import java.util.ArrayList;
import java.util.List;

import app.fragments.AccountFragment;
import app.fragments.CommunityFragment;
import app.fragments.DesignListFragment;
import app.fragments.CommunityDesignListFragment;
import app.fragments.ShowcaseFragment;

public class DesignBrowserActivity extends AppCompatActivity
{
    /**
     * Five parallel lists are filled in step by addPage, so one index in each list describes one
     * page: its fragment, tab title, primary and secondary color resource ids, and lookup name.
     * getItem returns the stored instance instead of creating a new one, so onCreate and the page
     * listener reach the fragment that was added for that position.
     */
    private class DesignPagerAdapter extends FragmentPagerAdapter {

        private final List fragments = new ArrayList<>();
        private final List titles = new ArrayList<>();
        private final List primaryColors = new ArrayList<>();
        private final List secondaryColors = new ArrayList<>();
        private final List pageNames = new ArrayList<>();

        public DesignPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount() { return this.fragments.size(); }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) this.titles.get(position);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position)
        {
            return (androidx.fragment.app.Fragment) this.fragments.get(position);
        }

        public void addPage(final androidx.fragment.app.Fragment fragment, final String title, final int primaryColor, final int secondaryColor, final String pageName)
        {
            this.fragments.add(fragment);
            this.titles.add(title);
            // Colors are stored as resource ids, not resolved colors; applyPageColors resolves
            // them with ContextCompat.getColor.
            this.primaryColors.add(primaryColor);
            this.secondaryColors.add(secondaryColor);
            this.pageNames.add(pageName);
        }

        public int getSecondaryColor(final int position)
        {
            return (Integer)this.secondaryColors.get(position);
        }

        public int getPrimaryColor(final int position)
        {
            return (Integer)this.primaryColors.get(position);
        }

        /**
         * Returns 0 for an empty or unknown name, so a bad name falls back to the first page and
         * never yields -1. Example: with only the account page added, "Community" maps to 0, which
         * is the account page itself.
         */
        public int indexOfPage(final String pageName)
        {
            if (TextUtils.isEmpty(pageName)) return 0;
            int ret = this.pageNames.indexOf(pageName);
            return ret >= 0 ? ret : 0;
        }
    }

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private SwipeDirectionViewPager viewPager;
    private DesignPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Design passed in under ArgumentUploadDesign. onCreate uses it to decide whether the account
     * page schedules its pending prompt, and getUploadDesign exposes it.
     */
    private LayoutInfo uploadDesign;

    /**
     * These defaults apply when there is no intent; otherwise onCreate overwrites them from the
     * extras.
     */
    private boolean licensed = false;
    private int gameId = 0;
    private boolean onlyMyAccount = false;
    private boolean showInstallButton = true;
    private int startPageIndex = 0;

    /**
     * Sticky immersive mode hides the status and navigation bars. A swipe shows them briefly, and
     * they hide again on their own.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();

        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
    }

    /**
     * Page order fixes the indexes used elsewhere. With all pages, NewDesign is 0, BuiltIn 1,
     * OtherGames 2, Community 3 and MyAccount 4. In account-only mode, MyAccount is the single
     * page at 0. The adapter is filled before setAdapter so the pager sees the full count when
     * attached.
     */
    private void setupPages(final ViewPager viewPager)
    {
        if(!onlyMyAccount) {
            this.pagerAdapter.addPage(ShowcaseFragment.newInstance(this.gameId, this.licensed, this.showInstallButton, this.startPageIndex), getString(R.string.screen_showcase), R.color.colorPrimarySIM2, R.color.colorPrimarySIM, "NewDesign");
            this.pagerAdapter.addPage(CommunityFragment.newInstance(this.gameId, this.licensed, this.showInstallButton, this.startPageIndex), getString(R.string.label_layoutSource_builtin), R.color.colorPrimarySIM2, R.color.colorPrimarySIM, "BuiltIn");
            this.pagerAdapter.addPage(DesignListFragment.newInstance(this.gameId, this.licensed, this.showInstallButton, this.startPageIndex), getString(R.string.title_other_games), R.color.colorPrimarySIM2, R.color.colorPrimarySIM, "OtherGames");
            // The community list also receives the sort order saved in AppSettings.
            this.pagerAdapter.addPage(CommunityDesignListFragment.newInstance(this.gameId, this.licensed, this.showInstallButton, AppSettings.getCommunityDesignOrder(this), this.startPageIndex), getString(R.string.title_community), R.color.colorPrimaryBlue, R.color.colorPrimarySIM, "Community");
        }
        this.pagerAdapter.addPage(AccountFragment.newInstance(this.gameId, this.licensed, this.showInstallButton, this.startPageIndex), getString(R.string.pref_my_account), R.color.colorPrimaryBlue, R.color.colorPrimaryAccent, "MyAccount");
        viewPager.setAdapter(this.pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_browser);

        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        DashboardUtils.setKeepScreenOn(this, DefaultPrefsSettings.getBooleanPref(this, "pref_keepscreenon", false));
        String initialPage = "";
        Intent intent = getIntent();
        if(intent != null)
        {
            // Missing extras fall back to game id 0, unlicensed, all pages, install button shown
            // and start index 0. A missing SettingsPage leaves initialPage null, which
            // TextUtils.isEmpty treats as empty.
            gameId = intent.getIntExtra("ArgumentGameId", 0);
            this.licensed = intent.getBooleanExtra("ArgumentLicensed", false);
            initialPage = intent.getStringExtra("SettingsPage");
            this.uploadDesign = intent.getParcelableExtra("ArgumentUploadDesign");
            this.onlyMyAccount = intent.getBooleanExtra("ArgOnlyMyAcc", false);
            // Account-only mode always counts as licensed, whatever ArgumentLicensed said.
            if(this.onlyMyAccount) this.licensed = true;
            this.showInstallButton = intent.getBooleanExtra("ArgShowInstallBtn", true);
            this.startPageIndex = intent.getIntExtra("ArgViewPagerIndex", 0);
        }

        this.coordinatorLayout = findViewById(R.id.main_content);
        this.appBarLayout = findViewById(R.id.appbar);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        WindowInsetsHelper.applyToolbarInsets(this.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        this.pagerAdapter = new DesignPagerAdapter(getSupportFragmentManager());
        this.viewPager = (SwipeDirectionViewPager)findViewById(R.id.viewpager);
        this.viewPager.setAllowedSwipeDirection(LedSide.none);
        // Keeps one page on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(1);
        WindowInsetsHelper.applyStartPaddingInsets(this.viewPager, true);
        // setupPages must run after the adapter exists and before setupWithViewPager, so the tabs
        // are built from the filled adapter's titles.
        setupPages(this.viewPager);
        this.tabLayout = findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // With a single page the tab strip would hold one tab, so it is hidden and the account
        // title is shown instead.
        if(this.onlyMyAccount) {
            this.tabLayout.setVisibility(View.GONE);
            setTitle(R.string.pref_my_account);
        }

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                applyPageColors(position);
                // A page that implements DesignSelectionListener is told each time it becomes the
                // selected page.
                final Fragment fragment = pagerAdapter.getItem(position);
                if(fragment instanceof DesignSelectionListener) ((DesignSelectionListener)fragment).onSelectionChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll reported with position 0, while the first page is shown, left or
                // reached, re-expands the app bar with animation.
                if(position == 0) appBarLayout.setExpanded(true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        if(!TextUtils.isEmpty(initialPage))
        {
            final int startIndex = this.pagerAdapter.indexOfPage(initialPage);
            if (startIndex >= 0 && pagerAdapter.getCount() > startIndex)
            {
                // The prompt is scheduled only when MyAccount was requested and the intent carried
                // an upload design whose getColumn() is above 0.
                if(initialPage.equals("MyAccount") && intent != null && this.uploadDesign != null && this.uploadDesign.getColumn() > 0) {
                    final Fragment fragment = pagerAdapter.getItem(startIndex);
                    if (fragment instanceof AccountFragment) ((AccountFragment) fragment).schedulePendingPrompt();
                }

                // Moving to a later page fires onPageSelected, which paints that page's colors.
                // Returning here keeps page 0's colors from being painted over them.
                if(startIndex > 0) {
                    viewPager.setCurrentItem(startIndex);
                    // The page-listener will do the color-trick
                    return;
                }
            }
        }
        // For the first page no page change happens, so no listener call paints it; this call
        // does.
        applyPageColors(0); // Apply colors to page 0, since normal start
    }

    /**
     * Positions past the page count are ignored. Otherwise the secondary color fills the
     * background, the primary color fills the toolbar and tabs, and a darkened primary fills the
     * status bar.
     */
    private void applyPageColors(int position)
    {
        if (pagerAdapter.getCount() > position)
        {
            final int primary = ContextCompat.getColor(DesignBrowserActivity.this, pagerAdapter.getPrimaryColor(position));
            final int secondary = ContextCompat.getColor(DesignBrowserActivity.this, pagerAdapter.getSecondaryColor(position));
            final int statusBar = DashboardUtils.darkenColor(primary);
            coordinatorLayout.setBackgroundColor(secondary);
            toolbar.setBackgroundColor(primary);
            tabLayout.setBackgroundColor(primary);
            Window window = getWindow();
            // setStatusBarColor only takes effect while the window draws system bar backgrounds,
            // so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBar);
        }
    }

    /**
     * Hands newDesign=true and the given page index back to the caller with RESULT_OK.
     * overridePendingTransition runs right after finish so the exit uses a fade instead of the
     * default animation.
     */
    public void finishWithResult(int pageIndex)
    {
        Intent result = new Intent();
        result.putExtra("newDesign", true);
        result.putExtra("extra_viewPagerIndex", pageIndex);
        setResult(RESULT_OK, result);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public LayoutInfo getUploadDesign() { return this.uploadDesign; }

    /**
     * Empty names are ignored. Only indexes above 0 are selected, so a name that maps to 0 (the
     * first page or an unknown name) leaves the current page unchanged.
     */
    public void selectPageByName(final String pageName)
    {
        if(TextUtils.isEmpty(pageName)) return;
        final int pageIdx = this.pagerAdapter.indexOfPage(pageName);
        if (pageIdx >= 0 && pagerAdapter.getCount() > pageIdx)
        {
            if (pageIdx > 0) viewPager.setCurrentItem(pageIdx);
            // The Page-Listener will do the color-trick
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            // For request code 5, an OK result from the child activity is handed unchanged to this
            // activity's caller and this activity closes. Any other result code leaves the browser
            // open.
            case 5:
                if(resultCode == RESULT_OK)
                {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive flags can be cleared while the window lacks focus, so they are set again on
        // resume and each time focus returns.
        if(hasFocus)
        {
            hideSystemUi();
        }
    }
}
