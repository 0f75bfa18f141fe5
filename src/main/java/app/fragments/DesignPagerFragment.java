/*
 * Shows the stored dashboard designs of one game as swipeable pages, and manages their edit mode,
 * options menu and design-browser results. onCreate reads the game id and builds a cursor of the
 * game's layout pages, with a single placeholder row when none exist. DesignPagerAdapter turns
 * each row into a DashboardEditorFragment child, and lifecycle callbacks keep weak references to
 * those children in fragmentRefs, so edit mode, page indicators and removal can reach pages that
 * are off screen. Apart from the constructor, setEditMode is the only writer of editMode; it locks
 * paging and host interaction, refreshes the menu and pushes the mode to the pages. Browser
 * results are handled at once when a page exists, or parked in pendingResult until a page view
 * exists and onFragmentReady has run.
 */
package app.fragments;

import app.input.DesignSwipeHandler;
import app.input.LayoutChangeListener;
import app.input.DesignEditorHost;
import app.input.DesignActionHandler;
import app.input.DesignStateListener;
import app.input.DesignListListener;
import app.input.RefreshListener;
import app.input.PagerProvider;
import app.input.EmptyTextHintListener;
import app.input.DesignChangeListener;
import app.input.DesignHost;
import listeners.LayoutEditor;
import listeners.WidgetEditor;
import app.input.DesignAction;
import app.input.LayoutItem;
import app.input.HostActivity;
import app.input.OptionsMenuListener;

import app.util.FeedbackHelper;
import app.util.LayoutCodec;
import app.util.ReminderDialogs;
import app.util.SnackbarQueue;
import app.util.ScreenDimState;
import app.util.ToastUtils;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.ActivityResult;
import app.util.WidgetRegistry;
import app.util.CursorFragmentPagerAdapter;
import app.util.SetupDialogs;
import app.util.IconCache;
import app.util.TimestampHolder;
import app.util.RateDialog;
import app.util.PicassoProvider;

import app.billing.GameFeatures;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.prefs.ShowcaseHelper;
import app.zip.MapZipContentProvider;
import app.widget.render.WidgetImageProvider;

import app.res.DrawableUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.activity.DesignBrowserActivity;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.activity.QRCodeActivity;
import de.brilevel.simdashboard.activity.SettingsActivity;
import session.CompanionLink;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.PersistResult;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.widget.CustomViewPager;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class DesignPagerFragment extends Fragment implements DesignListListener, DesignActionHandler, RefreshListener, LayoutChangeListener, PagerProvider, EmptyTextHintListener, DesignSwipeHandler, DesignStateListener, DesignChangeListener, DesignHost, WidgetEditor, LayoutEditor {

    /**
     * The merged cursor last handed to the adapter. It is created in onCreate, replaced by
     * reloadCursor and closed in onDestroy, so it must stay the same object the adapter is
     * reading.
     */
    private MergeCursor cursor;

    /**
     * Created once in onCreate, before any view exists, and attached to each new pager in
     * onCreateView. Its rows come from cursor, and its count is capped for unlicensed games.
     */
    private DesignPagerAdapter pagerAdapter;

    /**
     * Null until onCreateView. Several methods (setInterceptTouch, openNewDesign,
     * addDesignAndSelect, setEditMode and the delete confirmation) use it without a null check, so
     * they need the view to exist.
     */
    private CustomViewPager viewPager;

    /**
     * Page arrows overlaid on the pager. They are shown only when the page on screen reports
     * layout state 1, edit mode is off and a neighbouring page exists in that direction. They are
     * hidden whenever the user starts dragging.
     */
    private ImageButton previousButton;
    private ImageButton nextButton;

    /**
     * Whether the page on screen is being edited. It drives which menu items are visible, whether
     * paging is enabled and whether the arrows can show.
     */
    private boolean editMode;

    private View rootView;

    /**
     * Read by createFragment, so a new value reaches only pages created afterwards; it also picks
     * the icon and title of one edit-mode menu item at the next menu preparation.
     */
    private boolean showAllDesigns;

    /**
     * Design id waiting to be deleted, with -1 meaning none. The delete confirmation sets it
     * before moving to a neighbouring page, and the page listener deletes it and resets it to -1
     * once scrolling goes idle.
     */
    private long pendingDeleteId;

    /**
     * Lets edit mode survive one onResume: onResume leaves edit mode unless this is true, then
     * always resets it to false. It is set by enterEditMode and by handling a design-browser
     * result.
     */
    private boolean returningFromResult;
    /**
     * One entry is added per child attach and removed on detach. Weak references let a destroyed
     * page be collected even if its detach was missed; readers skip cleared entries.
     */
    private final List<WeakReference<Fragment>> fragmentRefs;
    /**
     * An activity result received while no page fragment existed. A later result overwrites it;
     * applyPendingResult consumes it or drops it when stale.
     */
    private ActivityResult pendingResult;
    /**
     * Gates for applyPendingResult: viewCreated becomes true when any child page creates its view,
     * and resumed when onFragmentReady is called. Neither is reset to false afterwards.
     */
    private boolean viewCreated;
    private boolean resumed;

    /**
     * Read from the "game" argument in onCreate. It must be set before buildCursor runs, because
     * the page query and the placeholder check both use it.
     */
    private int gameId;

    /**
     * Sized by GameFeatures.getFlagCount at construction and refilled by loadLicenseFlags in
     * onCreate and every onResume. isGameLicensed reads it.
     */
    private final boolean[] licenseFlags;

    /**
     * True after the design browser returned RESULT_OK with data. clearPendingAction resets it on
     * every new result and on leaving edit mode. showUpgradePrompt passes it on, so the prompt
     * shown in onResume can tell whether a design was just installed.
     */
    private boolean afterInstall;

    /**
     * Starts outside edit mode with all designs shown and no deletion pending. The license array
     * has its full size but stays all false until onCreate loads it.
     */
    public DesignPagerFragment() {
        this.editMode = false;
        this.showAllDesigns = true;
        this.pendingDeleteId = -1L;
        this.returningFromResult = false;
        this.fragmentRefs = new ArrayList<>();
        this.viewCreated = false;
        this.resumed = false;
        this.licenseFlags = new boolean[GameFeatures.getFlagCount()];
        this.afterInstall = false;
    }

    @Override
    public void removeBackgrounds(long designId) {
        // The change is written straight to the data source; the page on screen is not reloaded
        // here.
        SimDataSource.getInstance(getContext()).removeNonAdditionalBackgrounds(designId, false);
    }

    /**
     * Lowers the number of pages kept alive beside the current one by one, but never below 1. For
     * example, a limit of 3 becomes 2, and a limit of 1 stays unchanged. updateOffscreenPageLimit
     * restores the mode's value on the next onResume.
     */
    public void decreaseOffscreenPageLimit() {
        if (this.viewPager != null) {
            int offscreenPageLimit = this.viewPager.getOffscreenPageLimit();
            if (offscreenPageLimit > 1) {
                this.viewPager.setOffscreenPageLimit(offscreenPageLimit - 1);
            }
        }
    }

    /**
     * Despite its name, returns the number of widgets stored for the design, as counted by the
     * data source.
     */
    @Override
    public int getLayoutIndex(long designId) {
        return SimDataSource.getInstance(getContext()).countLayoutWidgets(designId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the addSizeListener call in onResume, so this fragment is registered with the
        // image provider only while resumed.
        WidgetImageProvider.getInstance().removeSizeListener(this);
    }

    public void reloadCursor() {
        // The new cursor goes to the adapter before the field is updated, so that cursor always
        // names what the adapter holds. With no stored pages it has one placeholder row, so the
        // pager still shows one page.
        MergeCursor cursor = this.buildCursor();
        this.pagerAdapter.changeCursor(cursor);
        this.cursor = cursor;
    }

    @Override
    public void updateWidgetCustomData(long designId, String name) {
        SimDataSource.getInstance(getContext()).setWidgetCustomData(designId, name, false);
    }

    /**
     * Maps each cursor row to a DashboardEditorFragment and limits unlicensed games to one page.
     * lastCount remembers the last count reported.
     */
    private class DesignPagerAdapter extends CursorFragmentPagerAdapter {
        /**
         * The count last returned by getCount. It is returned unchanged while the activity is
         * finishing, so the pager sees a stable size during teardown.
         */
        private int lastCount;

        public DesignPagerAdapter(final Context context, final FragmentManager fragmentManager, final Cursor cursor) {
            super(context, fragmentManager, cursor);
            this.lastCount = 0;
        }

        @Override
        public int getCount() {
            final Activity activity = DesignPagerFragment.this.getActivity();
            boolean gameLicensed = false;
            Label_0087:
            {
                // A finishing activity freezes the count. A null activity, or one that is not a
                // DesignHost, leaves gameLicensed false, so the count is capped to one page below.
                if (activity != null && activity.isFinishing()) {
                    return lastCount;
                }
                boolean b = false;
                Label_0060:
                {
                    if (activity instanceof DesignHost) {
                        b = ((DesignHost) activity).isGameLicensed(DesignPagerFragment.this.gameId);
                        break Label_0060;
                    }
                    break Label_0087;
                }
                gameLicensed = b;
            }
            // Example: 4 stored pages for an unlicensed game give min(4, 1) = 1 page; a licensed
            // game gives 4. A game with no pages has one placeholder row, so it also gives 1.
            int n = super.getCount();
            // unlicensed games only get a single design page
            if (!gameLicensed) {
                n = Math.min(n, 1);
            }
            // When the capped count differs from the last one reported, for instance after a
            // license change turns 1 into 4, the value is stored and the adapter tells its
            // observers the data changed.
            if (this.lastCount != n) {
                this.lastCount = n;
                this.notifyDataSetChanged();
            }
            return n;
        }

        @Override
        public Fragment createFragment(final Context context, final Cursor cursor, final int position, final int count) {
            // Reads the row's _id. The placeholder row built by buildCursor holds -1 in every
            // column, so an empty game yields a page with design id -1.
            final long long1 = cursor.getLong(cursor.getColumnIndex("_id"));
            final Activity activity = DesignPagerFragment.this.getActivity();
            boolean gameLicensed = false;
            Label_0087:
            {
                // Licensing is asked of the host activity each time a page is created, so pages
                // built after a purchase get the new state; pages already built keep the value
                // they were given.
                if (activity instanceof DesignHost) {
                    gameLicensed = ((DesignHost) activity).isGameLicensed(DesignPagerFragment.this.gameId);
                    break Label_0087;
                }
                break Label_0087;
            }
            // The new page also receives the current gameId, showAllDesigns, editMode and its
            // pager position, read at this moment.
            return DashboardEditorFragment.newInstance(long1, DesignPagerFragment.this.gameId, gameLicensed, DesignPagerFragment.this.showAllDesigns, DesignPagerFragment.this.editMode, position);
        }
    }

    /**
     * Reacts to pager scrolling: hides the arrows while dragging, and on settling performs a
     * pending delete or refreshes the arrows.
     */
    private class DesignPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(final int state) {
            // The states are ViewPager's constants: 1 is dragging and 0 is idle. Settling (2)
            // falls to the default branch and does nothing.
            switch (state) {
                default:
                    break;
                case 1: {
                    // Both arrows hide as soon as a drag starts; they come back only through
                    // updateArrowsForCurrentPage when scrolling goes idle.
                    if (DesignPagerFragment.this.previousButton != null) {
                        DesignPagerFragment.this.previousButton.setVisibility(8);
                    }
                    if (DesignPagerFragment.this.nextButton != null) {
                        DesignPagerFragment.this.nextButton.setVisibility(8);
                        return;
                    }
                    break;
                }
                case 0: {
                    // a design marked for deletion is removed once the pager has settled on another page
                    if (DesignPagerFragment.this.pendingDeleteId >= 0L) {
                        // The marked page is deleted only after the pager has left it, and
                        // reloading the cursor then removes its page. Resetting to -1 afterwards
                        // keeps the delete from running again on the next idle.
                        DesignPagerFragment.this.deleteDesignAndReload(DesignPagerFragment.this.pendingDeleteId, true);
                        DesignPagerFragment.this.pendingDeleteId = -1L;
                    }
                    else {
                        DesignPagerFragment.this.updateArrowsForCurrentPage();
                    }
                    // Any snackbar queued under the tag "ScalingSnackbar" is dismissed whenever
                    // the pager settles, whether or not a delete ran.
                    SnackbarQueue.getInstance().dismiss("ScalingSnackbar");
                    break;
                }
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // Passes the selected position to whichever page getCurrentFragment finds, if that
            // page implements OptionsMenuListener.
            final Fragment currentFragment = DesignPagerFragment.this.getCurrentFragment();
            if (currentFragment instanceof OptionsMenuListener) {
                ((OptionsMenuListener) currentFragment).setPageNumber(position);
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        final Context context = this.getContext();
        final boolean nightMode = DashboardUtils.isNightMode(context);
        // The edit-toggle item swaps between two icons according to editMode. Most of the other
        // items below are simply shown in one mode and hidden in the other.
        final MenuItem item = menu.findItem(2131296365);
        IconCache.setMenuIcon(context, this.editMode ? 2131231140 : 2131231153, item);
        final MenuItem item2 = menu.findItem(2131296360);
        if (item2 != null) {
            item2.setVisible(this.editMode);
        }
        // This item shows only outside edit mode, for a licensed game that has at least one stored
        // layout page.
        menu.findItem(2131296361).setVisible(!this.editMode && this.isGameLicensed(this.gameId) && SimDataSource.getInstance(this.getContext()).countLayoutPages(this.gameId) > 0);
        // The same three-part condition is used in onCreateOptionsMenu: a pedal-code game, a
        // connected CompanionLink and an active screen-dim state.
        menu.findItem(2131296390).setVisible(ButtonCodes.isPedalCode(this.gameId) && CompanionLink.getInstance().isConnected() && ScreenDimState.getInstance().isActive());
        // set when one of the setup items is already shown as action button
        boolean hasActionButton = false;
        // Each of the four setup items below is visible only for its own game ids. Outside edit
        // mode it goes on the action bar (5 is SHOW_AS_ACTION_IF_ROOM | SHOW_AS_ACTION_WITH_TEXT);
        // in edit mode it moves to the overflow (0, SHOW_AS_ACTION_NEVER). hasActionButton records
        // whether one of them took the action bar.
        final MenuItem item3 = menu.findItem(2131296340);
        if (item3 != null) {
            if (this.gameId == 16) {
                item3.setVisible(true);
                if (!this.editMode) {
                    item3.setShowAsAction(5);
                    hasActionButton = true;
                }
                else {
                    item3.setShowAsAction(0);
                }
            }
            else {
                item3.setVisible(false);
            }
        }
        final MenuItem item4 = menu.findItem(2131296370);
        if (item4 != null) {
            if (this.gameId == 72 || this.gameId == 74) {
                item4.setVisible(true);
                if (this.editMode) {
                    item4.setShowAsAction(0);
                }
                else {
                    item4.setShowAsAction(5);
                    hasActionButton = true;
                }
            }
            else {
                item4.setVisible(false);
            }
        }
        final MenuItem item5 = menu.findItem(2131296367);
        if (item5 != null) {
            if (this.gameId == 44) {
                item5.setVisible(true);
                if (this.editMode) {
                    item5.setShowAsAction(0);
                }
                else {
                    item5.setShowAsAction(5);
                    hasActionButton = true;
                }
            }
            else {
                item5.setVisible(false);
            }
        }
        final MenuItem item6 = menu.findItem(2131296368);
        if (item6 != null) {
            if (this.gameId == 38 || this.gameId == 76) {
                item6.setVisible(true);
                if (this.editMode) {
                    item6.setShowAsAction(0);
                }
                else {
                    item6.setShowAsAction(5);
                    hasActionButton = true;
                }
            }
            else {
                item6.setVisible(false);
            }
        }
        final MenuItem item7 = menu.findItem(2131296381);
        if (item7 != null) {
            // For the games in this list, the help item is titled and iconed as a setup item.
            // Games 12 and 27, and any game with a non-empty help page URL, get a documentation
            // entry instead.
            final boolean wheelGame = DashboardUtils.containsInt(this.gameId, 83, 79, 75, 71, 68, 56, 45, 39, 8, 4, 33, 35);
            boolean hasDocumentation = this.gameId == 12 || this.gameId == 27;
            if (!TextUtils.isEmpty(DashboardUtils.getHelpPageUrl(this.getContext(), this.gameId))) {
                hasDocumentation = true;
            }
            boolean setupMissing = false;
            // Only the first eight ids of the list above need a platform choice. setupMissing is
            // true when platform flags 1, 2, 3 and 4 are all off. Example: game 83 with no
            // platform selected keeps the item in the overflow.
            if (DashboardUtils.containsInt(this.gameId, 83, 79, 75, 71, 68, 56, 45, 39)) {
                final boolean[] flags = DefaultPrefsSettings.getSelectedPlatformFlags(this.getContext());
                setupMissing = !flags[2] && !flags[1] && !flags[3] && !flags[4];
            }
            item7.setVisible(wheelGame || hasDocumentation);
            if (wheelGame) {
                item7.setTitle(2131886164);
                // Goes on the action bar only when no other setup item did, edit mode is off and a
                // platform is set. Otherwise it goes to the overflow with an icon chosen for night
                // mode.
                if (!hasActionButton && !this.editMode && !setupMissing) {
                    item7.setShowAsAction(5);
                    IconCache.setMenuIcon(context, 2131231107, item7);
                }
                else {
                    item7.setShowAsAction(0);
                    IconCache.setMenuIcon(context, nightMode ? 2131231107 : 2131231106, item7);
                }
            }
            else if (hasDocumentation) {
                item7.setTitle(2131886143);
                item7.setShowAsAction(0);
                IconCache.setMenuIcon(context, nightMode ? 2131231107 : 2131231106, item7);
            }
        }
        menu.findItem(2131296386).setVisible(!this.editMode);
        menu.findItem(2131296369).setVisible(!this.editMode);
        menu.findItem(2131296353).setVisible(this.editMode);
        menu.findItem(2131296388).setVisible(!this.editMode);
        menu.findItem(2131296364).setVisible(this.editMode);
        menu.findItem(2131296357).setVisible(this.editMode);
        // Shown in edit mode only while TimestampHolder has a timestamp.
        menu.findItem(2131296380).setVisible(this.editMode && TimestampHolder.getInstance().hasTimestamp());
        final Fragment currentFragment = this.getCurrentFragment();
        boolean sizeMismatch;
        // The screen-scale item follows the visible page's size mismatch; without an editor page it is hidden.
        if (currentFragment instanceof DashboardEditorFragment) {
            sizeMismatch = ((DashboardEditorFragment) currentFragment).hasSizeMismatch();
        }
        else {
            sizeMismatch = false;
        }
        menu.findItem(2131296384).setVisible(sizeMismatch);
        final MenuItem item10 = menu.findItem(2131296389);
        // Only in edit mode. Its icon and title show the current showAllDesigns state, and the
        // icon also follows night mode.
        if (item10 != null) {
            item10.setVisible(this.editMode);
            final int n10 = (nightMode ? 2131231172 : 2131231171);
            final int n11 = (nightMode ? 2131231174 : 2131231173);
            IconCache.setMenuIcon(context, !this.showAllDesigns ? n11 : n10, item10);
            item10.setTitle(this.showAllDesigns ? 2131891379 : 2131891380);
        }
        // Offered outside edit mode while the HUD mode preference is on; selecting it turns the
        // preference off.
        menu.findItem(2131296362).setVisible(!this.editMode && DefaultPrefsSettings.isHudMode(this.getContext()));
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * openLastPage makes onCreateView open on the last page.
     */
    public static DesignPagerFragment newInstance(final int gameId, final boolean openLastPage) {
        final DesignPagerFragment designPagerFragment = new DesignPagerFragment();
        final Bundle arguments = new Bundle();
        // onCreate reads "game", and onCreateView reads "lastpage" on every view creation, so the
        // jump to the last page repeats whenever the view is rebuilt.
        arguments.putInt("game", gameId);
        arguments.putBoolean("lastpage", openLastPage);
        designPagerFragment.setArguments(arguments);
        return designPagerFragment;
    }

    @Override
    public void setVisibleForLayout(final long layoutId, final boolean visible) {
        // The visible flag is not used. The arrows are refreshed only when layoutId is the design
        // on screen, because a positive id acts as a filter in updateArrowVisibility.
        this.refreshArrowsForItem(layoutId);
    }

    private void refreshArrowsForItem(final long layoutId) {
        // Without a pager, page 0 is assumed, and getPageCount then supplies the count, or 0
        // without an adapter.
        int currentItem = 0;
        if (this.viewPager != null) {
            currentItem = this.viewPager.getCurrentItem();
        }
        this.updateArrowVisibility(currentItem, this.getPageCount(), layoutId);
    }

    public void clearPendingAction() {
        // Resets only afterInstall. It runs at the start of every activity result and whenever
        // edit mode is switched off.
        this.afterInstall = false;
    }

    @Override
    public boolean addDesignAndSelect(DesignAction action) {
        // getActiveLayoutId adds a new layout page for the game; its returned id is not used here.
        // The reload picks the page up, and the pager jumps to the last index. For an unlicensed
        // game the count is capped to 1, so that index is 0.
        if (action.canApply(gameId)) {
            getActiveLayoutId();
            reloadCursor();
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            return true;
        }
        return false;
    }

    public void refreshCurrentFragment() {
        // Asks the page on screen, if it is an editor, to refresh its own options menu.
        Fragment f = getCurrentFragment();
        if (f instanceof DashboardEditorFragment) {
            ((DashboardEditorFragment) f).refreshOptionsMenu();
        }
    }

    private void onShareClick() {
        // Sharing runs through checkShareAndConfirm, which may ask for confirmation before the QR
        // code is shown.
        this.checkShareAndConfirm();
    }

    /**
     * layoutIdFilter is a design id where 0 or less means
     * "any design".
     */
    private void updateArrowVisibility(final int currentPage, final int pageCount, final long layoutIdFilter) {
        // Example with no filter: page 0 of 3 in a ready state shows only the next arrow, page 2
        // of 3 shows only the previous arrow, and a single page shows neither.
        final Fragment currentFragment = this.getCurrentFragment();
        boolean arrowsAllowed = false;
        if (currentFragment instanceof DashboardEditorFragment) {
            // only react to changes of the design that is currently shown
            if (layoutIdFilter > 0L && ((DashboardEditorFragment) currentFragment).getLayoutId() != layoutIdFilter) {
                return;
            }
            // Arrows appear only while the page reports layout state 1. When the visible page is
            // not an editor fragment, arrowsAllowed stays false and both arrows hide.
            arrowsAllowed = (((DashboardEditorFragment) currentFragment).getLayoutState() == 1);
        }
        if (this.previousButton != null) {
            this.previousButton.setVisibility((arrowsAllowed && currentPage > 0 && !this.editMode) ? 0 : 8);
        }
        if (this.nextButton != null) {
            this.nextButton.setVisibility((arrowsAllowed && currentPage < pageCount - 1 && !this.editMode) ? 0 : 8);
        }
        // Every live editor page gets the page count, including pages kept alive off screen, so
        // their indicators agree when they slide into view.
        for (final WeakReference<Fragment> weakReference : this.fragmentRefs) {
            final Fragment fragment = weakReference.get();
            if (fragment == null) {
                continue;
            }
            if (!(fragment instanceof DashboardEditorFragment)) {
                continue;
            }
            ((DashboardEditorFragment) fragment).setPageIndicator(pageCount);
        }
    }

    @Override
    public boolean isGameLicensed(final int flag) {
        try {
            // The game id is looked up through GameFeatures' index map in licenseFlags. Any
            // exception from the lookup is reported as unlicensed rather than passed on.
            return GameFeatures.checkFlag(this.licenseFlags, GameFeatures.buildGameIndexMap(), flag);
        }
        catch (Exception ex) {
            return false;
        }
    }

    private void loadLicenseFlags() {
        // Copies the merged saved flags index by index. A shorter saved array leaves the remaining
        // flags false, and extra saved entries are ignored. Example: 3 saved flags into an array
        // of 5 give flags[3] and flags[4] = false.
        final boolean[] flags = AppSettings.getMergedLastState(this.getContext());
        for (int i = 0; i < this.licenseFlags.length; ++i) {
            boolean b;
            if (flags.length > i) {
                b = flags[i];
            }
            else {
                b = false;
            }
            this.licenseFlags[i] = b;
        }
    }

    /**
     * reload chooses whether the pager reloads now. The single-page delete path passes false because it
     * has already cleared the page itself.
     */
    private void deleteDesignAndReload(long id, boolean reload) {
        // The row is removed first, so a reload that follows builds its cursor without it.
        SimDataSource.getInstance(this.getContext()).deleteLayout(id);
        if (reload) {
            this.reloadCursor();
        }
    }

    private void updateOffscreenPageLimit() {
        if (this.viewPager == null) {
            return;
        }
        // Pages kept alive beside the current one: UI mode 0 keeps 1, mode 2 keeps 3 and any other
        // mode keeps 2. Because this runs on every onResume, it undoes the lower limits set by
        // decreaseOffscreenPageLimit, resetOffscreenPageLimit and releaseMemory.
        switch (App.getUiMode()) {
            default: {
                this.viewPager.setOffscreenPageLimit(2);
                break;
            }
            case 2: {
                this.viewPager.setOffscreenPageLimit(3);
                break;
            }
            case 0: {
                this.viewPager.setOffscreenPageLimit(1);
                break;
            }
        }
    }

    private void openNewDesign() {
        final Activity activity = this.getActivity();
        boolean gameLicensed = false;
        Label_0055:
        {
            // Here licensing is read from MainActivity.isGameUnlocked, not from
            // DesignHost.isGameLicensed as in the adapter.
            if (activity instanceof MainActivity) {
                gameLicensed = ((MainActivity) activity).isGameUnlocked(this.gameId);
                break Label_0055;
            }
            break Label_0055;
        }
        final boolean b = gameLicensed;
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        // Opens the design browser on its NewDesign page. Request code 3 is the only code
        // handleActivityResult acts on, and the current pager index is sent along. The result
        // handler reads an extra_viewPagerIndex extra to return to a page.
        final Intent intent = new Intent(context, DesignBrowserActivity.class);
        intent.putExtra("SettingsPage", "NewDesign");
        intent.putExtra("ArgumentGameId", this.gameId);
        intent.putExtra("ArgumentLicensed", b);
        intent.putExtra("ArgViewPagerIndex", this.viewPager.getCurrentItem());
        this.startActivityForResult(intent, 3);
        if (activity != null) {
            activity.overridePendingTransition(17432576, 17432577);
        }
    }

    private MergeCursor buildCursor() {
        // The placeholder row copies the query's column names, so the two cursors can be merged,
        // and holds -1 in every column, including _id.
        final Cursor b = SimDataSource.getInstance(this.getContext()).queryLayoutPages(this.gameId);
        final MatrixCursor matrixCursor = new MatrixCursor(b.getColumnNames());
        final Object[] values = new Object[matrixCursor.getColumnCount()];
        for (int i = 0; i < matrixCursor.getColumnCount(); ++i) {
            values[i] = -1;
        }
        // placeholder row so that an empty page is shown when the game has no designs yet
        if (SimDataSource.getInstance(this.getContext()).countLayoutPages(this.gameId) == 0) {
            matrixCursor.addRow(values);
        }
        return new MergeCursor(new Cursor[] { b, matrixCursor });
    }

    private Fragment getCurrentFragment() {
        // Returns null until both the adapter (onCreate) and the pager (onCreateView) exist.
        // Callers treat null, and any non-editor fragment, as "no page".
        if (this.viewPager != null && this.pagerAdapter != null) {
            // The page on screen is the fragment the pager added under its item tag; getItem makes a new one.
            final Fragment page = this.getChildFragmentManager().findFragmentByTag("android:switcher:" + this.viewPager.getId() + ":" + this.pagerAdapter.getItemId(this.viewPager.getCurrentItem()));
            return page != null ? page : this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        }
        return null;
    }

    private LayoutInfo getCurrentDesignInfo() {
        // The setters are filled by position, not by name: setTimestamp gets the community id,
        // setRow the grid column count, setSpan the game id, setOrder the user id and setColumn
        // the widget count. Callers test getColumn() for a non-zero widget count.
        final LayoutInfo layoutInfo = new LayoutInfo();
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof DashboardEditorFragment) {
            final DashboardEditorFragment dashboardEditorFragment = (DashboardEditorFragment) currentFragment;
            final long designId = dashboardEditorFragment.getLayoutId();
            final int layoutIndex = dashboardEditorFragment.getGridColumns();
            final Pair size = dashboardEditorFragment.getScreenSize();
            layoutInfo.setTimestamp(SimDataSource.getInstance(this.getContext()).getCommunityId(designId));
            layoutInfo.setLayoutId(designId);
            layoutInfo.setRow(layoutIndex);
            layoutInfo.setSize(size);
            layoutInfo.setSpan(this.gameId);
            layoutInfo.setOrder(SimDataSource.getInstance(this.getContext()).getUserId(designId));
            // The widget count is looked up only for a stored design with a positive grid column
            // count. Otherwise the column keeps whatever LayoutInfo starts with.
            if (designId != -1L && layoutIndex > 0) {
                layoutInfo.setColumn(SimDataSource.getInstance(this.getContext()).countLayoutWidgets(designId));
            }
        }
        return layoutInfo;
    }

    private int getPageCount() {
        // Goes through the adapter's getCount, so the unlicensed one-page cap applies here too.
        if (this.pagerAdapter != null) {
            return this.pagerAdapter.getCount();
        }
        return 0;
    }

    private boolean isCurrentDesignEmpty() {
        final Context context = this.getContext();
        if (context == null) {
            return false;
        }
        final Fragment currentFragment = this.getCurrentFragment();
        if (!(currentFragment instanceof DashboardEditorFragment)) {
            return false;
        }
        final long designId = ((DashboardEditorFragment) currentFragment).getLayoutId();
        // The placeholder page (id -1) is not counted as empty. Only a stored design with zero
        // widgets is.
        return designId != -1L && SimDataSource.getInstance(context).countLayoutWidgets(designId) == 0;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // afterInstall is cleared for every result, and handleActivityResult sets it again for a
        // successful result with data.
        this.clearPendingAction();
        // without a page fragment the result is kept until the pages are ready
        if (this.getCurrentFragment() == null) {
            this.pendingResult = new ActivityResult(requestCode, resultCode, data);
        }
        else {
            this.pendingResult = null;
            this.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void updateWidgetPosition(final long widgetId, final int x, final int y) {
        // The widget's x and y offsets are written straight to the data source; the page is not
        // reloaded here.
        SimDataSource.getInstance(this.getContext()).setWidgetOffset(widgetId, x, y, false);
    }

    public void refreshCurrentDesign() {
        final Fragment currentFragment = this.getCurrentFragment();
        // Has the page on screen reload after a reset, with the flag true; the design-browser
        // result path passes false instead.
        if (currentFragment instanceof DashboardEditorFragment) {
            ((DashboardEditorFragment) currentFragment).reloadAfterReset(true);
        }
    }

    public int getGameId() {
        return this.gameId;
    }

    private void handleActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only request code 3, the design browser, is handled; other codes are ignored. It clears
        // the Picasso cache, so images the browser may have replaced are fetched again, and sets
        // returningFromResult so the coming onResume keeps edit mode.
        if (requestCode == 3) {
            this.returningFromResult = true;
            com.squareup.picasso.PicassoTools.clearCache(PicassoProvider.getPicasso(this.getContext()));
            final FragmentActivity activity = this.getActivity();
            boolean licensed = false;
            Label_0160:
            {
                if (activity instanceof DesignHost) {
                    licensed = ((DesignHost) activity).isGameLicensed(this.gameId);
                    break Label_0160;
                }
                break Label_0160;
            }
            final boolean b = licensed;
            // -1 is RESULT_OK. A cancelled result, or one without data, does nothing beyond the
            // steps above.
            if (resultCode == -1 && intent != null) {
                this.afterInstall = true;
                final LayoutItem layoutItem = intent.getParcelableExtra("layoutItem");
                if (layoutItem != null) {
                    // A returned page index is followed only for licensed games, because an
                    // unlicensed pager has just one page.
                    if (b && intent.hasExtra("extra_viewPagerIndex")) {
                        final int intExtra = intent.getIntExtra("extra_viewPagerIndex", this.viewPager.getCurrentItem());
                        if (this.viewPager.getCurrentItem() != intExtra) {
                            this.viewPager.setCurrentItem(intExtra);
                        }
                    }
                    final int action = layoutItem.getAction();
                    // Action 1 hands the item to a DesignEditorHost activity, and actions 2 and 3
                    // install a design into the page on screen. Other actions are ignored.
                    if (action != 1) {
                        if (action == 2 || action == 3) {
                            // An unlicensed game may install a design of at most 3 items. Example:
                            // a count of 5 opens the purchase prompt and installs nothing, while a
                            // count of 3 installs.
                            if (!b && layoutItem.getCount() > 3) {
                                if (activity instanceof MainActivity) {
                                    DialogHelper.showYesNoDialog(this.getContext(), 2131890023, 2131890024, new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            ((MainActivity) activity).openPurchases(getGameId());
                                        }
                                    });
                                }
                            }
                            else {
                                final Fragment currentFragment = this.getCurrentFragment();
                                if (currentFragment instanceof DashboardEditorFragment) {
                                    final DashboardEditorFragment dashboardEditorFragment = (DashboardEditorFragment) currentFragment;
                                    long defaultDesign;
                                    // On the placeholder page (id -1), a new layout page is added
                                    // first and its id is given to the page, so the install has a
                                    // row to write into.
                                    if ((defaultDesign = dashboardEditorFragment.getLayoutId()) == -1L) {
                                        defaultDesign = this.getActiveLayoutId();
                                        dashboardEditorFragment.setLayoutId(defaultDesign);
                                    }
                                    // Installing only happens into a design with no widgets and
                                    // with a positive grid size. Otherwise the result is dropped
                                    // silently.
                                    if (SimDataSource.getInstance(activity).countLayoutWidgets(defaultDesign) == 0) {
                                        final Pair screenSpec = DashboardUtils.getScreenSize(this.getActivity());
                                        final int l = AppSettings.getGridSize(this.getContext());
                                        if (l > 0) {
                                            PersistResult persistResult;
                                            // Action 2 builds the design from the widget found in
                                            // WidgetRegistry for the item's layout id; action 3
                                            // copies a stored layout. Both target defaultDesign
                                            // with the current screen size.
                                            if (layoutItem.getAction() == 2) {
                                                persistResult = SimDataSource.getInstance(this.getContext()).createLayout(WidgetRegistry.findWidget(this.getContext(), layoutItem.getLayoutId(), this.gameId), defaultDesign, l, b, layoutItem.getSize(), screenSpec);
                                            }
                                            else {
                                                if (layoutItem.getAction() != 3) {
                                                    return;
                                                }
                                                persistResult = SimDataSource.getInstance(this.getContext()).copyLayout(layoutItem.getLayoutId(), defaultDesign, b, screenSpec);
                                            }
                                            // The page is refreshed from storage only when the
                                            // write succeeded. The feedback below is shown in
                                            // either case, and its action opens the page's scale
                                            // dialog.
                                            if (persistResult.isValid()) {
                                                dashboardEditorFragment.setLayout(SimDataSource.getInstance(this.getContext()).loadLayoutWithWidgets(defaultDesign, b), b);
                                            }
                                            if (FeedbackHelper.showResult(this.getContext(), persistResult, this.rootView, new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View view) {
                                                    final Fragment currentFragment = getCurrentFragment();
                                                    if (currentFragment instanceof DashboardEditorFragment) {
                                                        ((DashboardEditorFragment) currentFragment).showScaleDialog(true);
                                                    }
                                                }
                                            })) {
                                                // When showResult reports true, the menu is
                                                // refreshed and MainActivity may show its
                                                // installed-design showcase.
                                                this.refreshOptionsMenu();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else if (activity instanceof DesignEditorHost) {
                        ((DesignEditorHost) activity).onLayoutItemUpdated(layoutItem, this.gameId, this.gameId);
                    }
                }
                else {
                    // Without a layout item, the extras can ask for the purchase screen, or for
                    // the page on screen to reload after the browser reset it.
                    if (intent.getBooleanExtra("getPro", false) && activity instanceof MainActivity) {
                        ((MainActivity) activity).openPurchases(this.gameId);
                    }
                    if (intent.getBooleanExtra("newDesign", false)) {
                        if (b && intent.hasExtra("extra_viewPagerIndex")) {
                            final int intExtra2 = intent.getIntExtra("extra_viewPagerIndex", this.viewPager.getCurrentItem());
                            if (this.viewPager.getCurrentItem() != intExtra2) {
                                this.viewPager.setCurrentItem(intExtra2);
                            }
                        }
                        final Fragment currentFragment2 = this.getCurrentFragment();
                        if (currentFragment2 instanceof DashboardEditorFragment) {
                            ((DashboardEditorFragment) currentFragment2).reloadAfterReset(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public long getActiveLayoutId() {
        // Despite its name, this adds a new layout page for the game, sized by the screen's size
        // ratio, and returns the new id. Every call creates another page.
        final Pair spec = DashboardUtils.getScreenSizeRatio(this.getContext());
        return SimDataSource.getInstance(this.getContext()).addLayoutPage(this.gameId, (Integer) spec.first, (Float) spec.second, false);
    }

    public long getCurrentDesignId() {
        final Fragment currentFragment = this.getCurrentFragment();
        // Returns -1 when no editor page is on screen, the same id the placeholder page carries.
        if (currentFragment instanceof DashboardEditorFragment) {
            return ((DashboardEditorFragment) currentFragment).getLayoutId();
        }
        return -1L;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void setShowAllDesigns(final boolean showAllDesigns) {
        // Pages already created keep their old value, because createFragment reads this field only
        // when a page is built.
        this.showAllDesigns = showAllDesigns;
    }

    public void showUpgradePrompt() {
        // The upgrade prompt is told whether a design was just installed, through afterInstall.
        SetupDialogs.onWidgetAdded(this.getContext(), this.getActivity(), this.gameId, this.afterInstall);
    }

    @Override
    public void swapWidgetLayers(final long widgetId, final long otherWidgetId) {
        SimDataSource.getInstance(this.getContext()).swapLayoutWidgetLayers(widgetId, otherWidgetId);
    }

    @Override
    public void onRowChanged(final int n, final int n2) {
        // Only notifications for this game with n2 equal to 1 reload. The reload is posted to the
        // root view's queue, so it runs later on the main thread instead of inside the notifying
        // call, and it is skipped while no view exists.
        if (this.gameId == n) {
            if (this.rootView != null) {
                this.rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (n2 == 1) {
                            DesignPagerFragment.this.reloadCursor();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setWidgetHeight(final long widgetId, final int size) {
        // The size is written to the data source with the same trailing false flag used by the
        // other widget writes here.
        SimDataSource.getInstance(this.getContext()).setWidgetSize(widgetId, size, false);
    }

    @Override
    public void setWidgetOrder(final long widgetId, final int rotation) {
        SimDataSource.getInstance(this.getContext()).setWidgetRotation(widgetId, rotation, false);
    }

    public boolean hasUpgradeOption() {
        // Returns whatever SetupDialogs.showHelpForSource returns. The help menu item is hidden
        // when that value is false.
        return SetupDialogs.showHelpForSource(this.getContext(), this.gameId);
    }

    private void showSwipeShowcase() {
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            // Runs only inside MainActivity. The key "showcase_design_swipe" matches the
            // hasAlreadyFired checks in onOptionsItemSelected and maybeShowSwipeShowcase.
            ShowcaseHelper.createBuilder(activity, "showcase_design_swipe", ((MainActivity) activity).getLightTypeface(), this.getString(2131887240), 50, false).setDismissText("").setTargetTouchable(true).setTitleTextGravity(GravityCompat.END).setDismissTextGravity(1).setContentTextGravity(1).show();
        }
    }

    @Override
    public void onDesignAction(final DesignAction designAction) {
        this.handleSwipeAction(designAction);
    }

    public void enterEditMode() {
        // The flag is set before entering edit mode, so the next onResume does not switch edit
        // mode off again.
        this.returningFromResult = true;
        this.setEditMode(true);
    }

    @Override
    public DashboardLayout reloadLayout(final long n) {
        final Activity activity = this.getActivity();
        boolean gameLicensed = false;
        Label_0055:
        {
            // Loads the design with its widgets, licensed according to
            // MainActivity.isGameUnlocked. Without MainActivity, it loads as unlicensed.
            if (activity != null && activity instanceof MainActivity) {
                gameLicensed = ((MainActivity) activity).isGameUnlocked(this.gameId);
                break Label_0055;
            }
            break Label_0055;
        }
        final boolean b = gameLicensed;
        return SimDataSource.getInstance(this.getContext()).loadLayoutWithWidgets(n, b);
    }

    public void setDesignLocked(final boolean visible) {
        // The flag is passed on to the page's showScaleDialog; nothing is locked here.
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment instanceof DashboardEditorFragment) {
            ((DashboardEditorFragment) currentFragment).showScaleDialog(visible);
        }
    }

    public void onFragmentReady() {
        // Marks the last of the three conditions applyPendingResult waits for, and then tries to
        // apply any parked result.
        this.resumed = true;
        this.applyPendingResult();
    }

    @Override
    public void setInterceptTouch(final boolean intercept) {
        // Passes the flag to the pager's requestDisallowInterceptTouchEvent; this needs the view
        // to exist.
        this.viewPager.requestDisallowInterceptTouchEvent(intercept);
    }

    private void applyPendingResult() {
        // A parked result is applied only when it exists, a page view has been created and
        // onFragmentReady has run; each missing condition returns without clearing it.
        if (this.pendingResult == null) {
            return;
        }
        if (!this.viewCreated) {
            return;
        }
        if (!this.resumed) {
            return;
        }
        // stale results are dropped
        if (Math.abs(System.currentTimeMillis() - this.pendingResult.getTimestamp()) >= 10000L) {
            this.pendingResult = null;
            return;
        }
        this.handleActivityResult(this.pendingResult.getRequestCode(), this.pendingResult.getResultCode(), this.pendingResult.getData());
        this.pendingResult = null;
    }

    @Override
    public void resetLayout(final long layoutId, final Integer aspectOffset, final Float aspectRatio) {
        SimDataSource.getInstance(this.getContext()).resetLayout(layoutId, aspectOffset, aspectRatio, false);
        // The menu is rebuilt after a reset. getActivity is used without a null check.
        this.getActivity().invalidateOptionsMenu();
    }

    private void checkShareAndConfirm() {
        final LayoutInfo currentDesignInfo = this.getCurrentDesignInfo();
        final Context context = this.getContext();
        // A design is shared only when it is placed and has at least one widget. Otherwise nothing
        // happens.
        if (!currentDesignInfo.isPlaced() || currentDesignInfo.getColumn() == 0 || context == null) {
            return;
        }
        // Licensing is checked with getSpan, which getCurrentDesignInfo fills with the game id.
        final DashboardLayout layout = SimDataSource.getInstance(context).loadLayoutWithWidgets(currentDesignInfo.getLayoutId(), this.isGameLicensed(currentDesignInfo.getSpan()));
        // A design with a displayable entry for this game first shows a dialog whose positive
        // button continues to the QR code; any other design goes straight to showQrCode.
        if (layout != null && layout.hasDisplayableEntry(this.gameId)) {
            DialogHelper.showOkDialog(context, 2131887237, 2131886351, new DialogHelper.PositiveCallback() {
                @Override
                public void onPositive() {
                    DesignPagerFragment.this.showQrCode();
                }
            });
        }
        else {
            this.showQrCode();
        }
    }

    private void refreshOptionsMenu() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Rebuilding the menu makes onPrepareOptionsMenu run again with the current state.
            activity.invalidateOptionsMenu();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showDesignInstalledShowcase();
            }
        }
    }

    /**
     * Releases each live page's resources and removes them in one transaction. Once state is
     * saved, the removal is committed only when allowStateLoss is true and is otherwise dropped. The root's
     * child views are cleared either way.
     */
    public void removeAllPages(final boolean allowStateLoss) {
        final FragmentManager fragmentManager = this.getChildFragmentManager();
        final FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Each page clears its views before it is removed, so its resources go even if the removal
        // is then dropped.
        for (final WeakReference<Fragment> weakReference : this.fragmentRefs) {
            final Fragment f = weakReference.get();
            if (f != null) {
                if (f instanceof DashboardEditorFragment) {
                    ((DashboardEditorFragment) f).clearAllViews();
                }
                beginTransaction.remove(f);
            }
        }
        if (!fragmentManager.isStateSaved()) {
            beginTransaction.commit();
        }
        else if (allowStateLoss) {
            beginTransaction.commitAllowingStateLoss();
        }
        if (this.rootView != null && this.rootView instanceof ViewGroup) {
            ((ViewGroup) this.rootView).removeAllViewsInLayout();
        }
    }

    @Override
    public void showContextMenu() {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) currentFragment).showContextMenu();
        }
    }

    /**
     * Registered before super.onCreate, which is where saved child fragments are restored, so
     * restored pages are recorded too. With recursive false, only direct child pages are tracked.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        // keeps track of the page fragments hosted by the pager
        this.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(final FragmentManager fragmentManager, final Fragment referent, final Context context) {
                super.onFragmentAttached(fragmentManager, referent, context);
                if (referent != null) {
                    DesignPagerFragment.this.fragmentRefs.add(new WeakReference<>(referent));
                }
            }

            @Override
            public void onFragmentDestroyed(final FragmentManager fragmentManager, final Fragment fragment) {
                super.onFragmentDestroyed(fragmentManager, fragment);
            }

            @Override
            public void onFragmentDetached(final FragmentManager fragmentManager, final Fragment ref) {
                super.onFragmentDetached(fragmentManager, ref);
                if (ref != null) {
                    DashboardUtils.removeWeakReference(DesignPagerFragment.this.fragmentRefs, ref);
                }
            }

            @Override
            public void onFragmentViewCreated(final FragmentManager fragmentManager, final Fragment fragment, final View view, final Bundle bundle) {
                super.onFragmentViewCreated(fragmentManager, fragment, view, bundle);
                if (fragment != null) {
                    // Any child creating its view sets viewCreated and retries a parked result.
                    DesignPagerFragment.this.viewCreated = true;
                    DesignPagerFragment.this.applyPendingResult();
                }
            }
        }, false);
        super.onCreate(bundle);
        this.loadLicenseFlags();
        // getArguments must be non-null here; newInstance always sets them.
        this.gameId = this.getArguments().getInt("game");
        final MergeCursor buildCursor = this.buildCursor();
        // The adapter uses the child fragment manager, so its pages are the children that the
        // callbacks above track.
        this.pagerAdapter = new DesignPagerAdapter(this.getContext(), this.getChildFragmentManager(), buildCursor);
        this.cursor = buildCursor;
    }

    /**
     * With visible false, the drawer lock is re-applied unchanged and its state returned. With visible true,
     * edit mode locks interaction and false is returned.
     */
    @Override
    public boolean setHintVisible(final boolean visible) {
        if (this.getActivity() instanceof HostActivity) {
            if (!visible) {
                // The current drawer lock is read and set again unchanged.
                final boolean drawerLocked = ((HostActivity) this.getActivity()).isDrawerLocked();
                ((HostActivity) this.getActivity()).setDrawerLocked(drawerLocked);
                return drawerLocked;
            }
            // For visible true, interaction is locked only in edit mode; outside it nothing
            // changes.
            if (this.editMode) {
                ((HostActivity) this.getActivity()).setInteractionLocked(true);
            }
        }
        return false;
    }

    @Override
    public void removeWidget(final long widgetId) {
        SimDataSource.getInstance(this.getContext()).deleteLayoutWidget(widgetId, false);
        // Once no widgets are stored for this game at all, MapZipContentProvider is asked to
        // "release_memory".
        if (!SimDataSource.getInstance(this.getContext()).hasLayoutWidgetsForGame(this.gameId)) {
            MapZipContentProvider.requestRelease(this.getContext(), "release_memory", null);
        }
        this.getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Order matters: the page limit and listener are set before the adapter, so the first
        // pages are created with the right limit and page changes are caught from the start.
        this.rootView = layoutInflater.inflate(2131492967, viewGroup, false);
        this.viewPager = (CustomViewPager) this.rootView.findViewById(2131296723);
        this.updateOffscreenPageLimit();
        this.viewPager.addOnPageChangeListener(new DesignPageChangeListener());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.previousButton = (ImageButton) this.rootView.findViewById(2131296481);
        this.nextButton = (ImageButton) this.rootView.findViewById(2131296483);
        this.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each arrow hides itself at once, then moves with wrap-around. The showcase may
                // follow, and arrows return only when scrolling goes idle.
                view.setVisibility(8);
                DesignPagerFragment.this.showPreviousPage(true);
                DesignPagerFragment.this.maybeShowSwipeShowcase();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setVisibility(8);
                DesignPagerFragment.this.showNextPage(true);
                DesignPagerFragment.this.maybeShowSwipeShowcase();
            }
        });
        final Bundle arguments = this.getArguments();
        if (arguments != null && arguments.getBoolean("lastpage")) {
            // Example: an unlicensed game with 4 stored pages has a count of 1, so this selects
            // page 0.
            this.viewPager.setCurrentItem(this.pagerAdapter.getCount() - 1);
        }
        // Sets the first arrow state; the filter 0 means any design.
        this.updateArrowsForCurrentPage();
        // Options menu callbacks begin only after the view is built, so menu code can rely on the
        // pager.
        this.setHasOptionsMenu(true);
        return this.rootView;
    }

    /**
     * Returns the index moved to, or -1 without a pager. smoothScroll animates the move.
     */
    public int showNextPage(final boolean smoothScroll) {
        if (this.viewPager == null) {
            return -1;
        }
        final PagerAdapter adapter = this.viewPager.getAdapter();
        int count;
        if (adapter != null) {
            count = adapter.getCount();
        }
        else {
            count = 0;
        }
        // wraps around to the first page
        if (this.viewPager.getCurrentItem() >= count - 1) {
            this.viewPager.setCurrentItem(0, smoothScroll);
            return 0;
        }
        final int nextPage = this.viewPager.getCurrentItem() + 1;
        this.viewPager.setCurrentItem(nextPage, smoothScroll);
        return nextPage;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem op) {
        final int itemId = op.getItemId();
        // advanceMode steps the dim state. The icon and the short toast depend on whether the new
        // mode is 1.
        if (itemId == 2131296390) {
            if (ScreenDimState.getInstance().advanceMode() != 1) {
                IconCache.setMenuIcon(this.getContext(), 2131231416, op);
                ToastUtils.makeText(this.getContext(), DashboardUtils.getString(this.getContext(), 2131890252), 0).show();
            }
            else {
                IconCache.setMenuIcon(this.getContext(), 2131231419, op);
                ToastUtils.makeText(this.getContext(), DashboardUtils.getString(this.getContext(), 2131890253), 0).show();
            }
            return true;
        }
        // Opens the scale dialog of the page on screen, with the flag false.
        if (itemId == 2131296384) {
            final Fragment currentFragment = this.getCurrentFragment();
            if (currentFragment instanceof DashboardEditorFragment) {
                ((DashboardEditorFragment) currentFragment).showScaleDialog(false);
            }
            return true;
        }
        if (itemId == 2131296362) {
            // After the HUD preference is turned off, the same edit mode is applied again, so the
            // host lock, the menu and the pages are refreshed.
            DefaultPrefsSettings.setHudMode(this.getContext(), false);
            this.setEditMode(this.editMode);
            return true;
        }
        if (itemId == 2131296381) {
            // Calls showHelpForSource through hasUpgradeOption, and hides the item when that
            // returns false.
            if (!this.hasUpgradeOption()) {
                op.setVisible(false);
            }
            return true;
        }
        if (itemId == 2131296340) {
            if (this.gameId == 16) {
                final Activity activity = this.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showHostIpDialog();
                }
            }
            else {
                // Each setup item checks its game id again and hides itself when it does not
                // match.
                op.setVisible(false);
            }
            return true;
        }
        if (itemId == 2131296370) {
            if (this.gameId != 72 && this.gameId != 74) {
                op.setVisible(false);
            }
            else {
                boolean primary = false;
                // Only game 72 passes primary true; game 74 passes false.
                if (this.gameId == 72) {
                    primary = true;
                }
                final Activity activity = this.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showForwardIpDialog(primary);
                }
            }
            return true;
        }
        if (itemId == 2131296367) {
            if (this.gameId == 44) {
                final boolean[] platformFlags = DefaultPrefsSettings.getSelectedPlatformFlags(this.getContext());
                // Game 44 opens its own settings only with platform flag 1, 3 or 4 set. Otherwise
                // a three-button dialog appears: its negative button opens SettingsActivity, and
                // its extra button runs hasUpgradeOption.
                if (!platformFlags[1] && !platformFlags[4] && !platformFlags[3]) {
                    DialogHelper.showThreeButtonDialogByResource(this.getContext(), 2131887237, 2131887087, 2131890261, 2131886153, null, new DialogHelper.NegativeCallback() {
                        @Override
                        public void onNegative() {
                            final Intent intent = new Intent(getContext(), SettingsActivity.class);
                            startActivity(intent);
                        }
                    }, 2131886143, new DialogHelper.ExtraButtonCallback() {
                        @Override
                        public void onExtraButton() {
                            hasUpgradeOption();
                        }
                    });
                }
                else {
                    final Activity activity = this.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showHorizonSettings();
                    }
                }
            }
            else {
                op.setVisible(false);
            }
            return true;
        }
        if (itemId == 2131296368) {
            if (this.gameId != 38 && this.gameId != 76) {
                op.setVisible(false);
            }
            else {
                final boolean[] platformFlags = DefaultPrefsSettings.getSelectedPlatformFlags(this.getContext());
                // Same dialog as for game 44, but here only platform flags 1 and 4 count.
                if (!platformFlags[1] && !platformFlags[4]) {
                    DialogHelper.showThreeButtonDialogByResource(this.getContext(), 2131887237, 2131887087, 2131890261, 2131886153, null, new DialogHelper.NegativeCallback() {
                        @Override
                        public void onNegative() {
                            final Intent intent = new Intent(getContext(), SettingsActivity.class);
                            startActivity(intent);
                        }
                    }, 2131886143, new DialogHelper.ExtraButtonCallback() {
                        @Override
                        public void onExtraButton() {
                            hasUpgradeOption();
                        }
                    });
                }
                else {
                    final Activity activity = this.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showForzaSettings();
                    }
                }
            }
            return true;
        }
        if (itemId == 2131296365) {
            // Toggles edit mode first, so the checks below see the new value. A rate-dialog check
            // runs only when edit mode was just left, CompanionLink is not connected and the page
            // is not empty.
            this.setEditMode(!this.editMode);
            boolean b4;
            if (!this.editMode && !CompanionLink.getInstance().isConnected() && !this.isCurrentDesignEmpty()) {
                b4 = RateDialog.shouldShowRateDialog(this.getContext());
            }
            else {
                b4 = false;
            }
            final Context context = this.getContext();
            // The swipe showcase is skipped when the rate check returned true. It also needs a new
            // swipe-tutorial user, an unfired showcase, a licensed game, more than one stored page
            // and a non-empty page.
            if (!this.editMode && !b4 && context != null && AppSettings.isNewSwipeTutorialUser(context) && !MaterialShowcaseView.hasAlreadyFired(context, "showcase_design_swipe") && this.isGameLicensed(this.gameId) && SimDataSource.getInstance(context).countLayoutPages(this.gameId) > 1 && !this.isCurrentDesignEmpty()) {
                this.showSwipeShowcase();
            }
            return true;
        }
        if (itemId == 2131296388) {
            final LayoutInfo currentDesignInfo = this.getCurrentDesignInfo();
            // Same guard as sharing: the design must be placed and have widgets. Otherwise an OK
            // dialog is shown instead.
            if (currentDesignInfo.isPlaced() && currentDesignInfo.getColumn() != 0) {
                final Fragment currentFragment = this.getCurrentFragment();
                if (currentFragment != null && currentFragment instanceof DashboardEditorFragment) {
                    ((DashboardEditorFragment) currentFragment).refreshSnapshot();
                }
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.getContext());
                final View inflate = LayoutInflater.from(this.getActivity()).inflate(2131493154, null);
                alertDialog.setView(inflate);
                final AlertDialog dialog = alertDialog.create();
                final TextView textView = (TextView) inflate.findViewById(2131296865);
                if (textView != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getDrawable(this.getContext(), 2131231444), null, null);
                }
                final TextView textView2 = (TextView) inflate.findViewById(2131297350);
                if (textView2 != null) {
                    textView2.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getDrawable(this.getContext(), 2131231019), null, null);
                }
                final View viewById = inflate.findViewById(2131296490);
                if (viewById != null) {
                    // Each button dismisses the dialog first, then starts the QR path or opens the
                    // account designs.
                    viewById.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            dialog.dismiss();
                            DesignPagerFragment.this.onShareClick();
                        }
                    });
                }
                final View viewById2 = inflate.findViewById(2131296489);
                if (viewById2 != null) {
                    viewById2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            dialog.dismiss();
                            DesignPagerFragment.this.openMyAccountDesigns();
                        }
                    });
                }
                dialog.show();
                return true;
            }
            DialogHelper.showOkDialog(this.getContext(), 2131887337, 2131887336, null);
            return true;
        }
        if (itemId == 2131296341) {
            final Activity activity = this.getActivity();
            if (activity instanceof MainActivity) {
                // MainActivity is passed as the DesignAction whose canApply decides whether a page
                // is added.
                this.addDesignAndSelect((MainActivity) activity);
            }
            return true;
        }
        if (itemId == 2131296359) {
            DialogHelper.showYesNoDialog(this.getContext(), 2131886727, 2131886242, new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    final Fragment currentFragment = getCurrentFragment();
                    if (currentFragment != null && currentFragment instanceof DashboardEditorFragment) {
                        final long designId = ((DashboardEditorFragment) currentFragment).getLayoutId();
                        // With more than one page, deletion is postponed until the pager settles.
                        // Example: on page 0 of 3 the pager moves to page 1, and on page 2 it
                        // moves to page 1; the idle handler then deletes and reloads.
                        if (DesignPagerFragment.this.pagerAdapter.getCount() > 1) {
                            // the design is deleted once the pager has moved to a neighbouring page
                            DesignPagerFragment.this.pendingDeleteId = designId;
                            final int currentItem = DesignPagerFragment.this.viewPager.getCurrentItem();
                            if (currentItem == 0) {
                                DesignPagerFragment.this.viewPager.setCurrentItem(1);
                            }
                            else if (currentItem > 0 && currentItem < DesignPagerFragment.this.pagerAdapter.getCount()) {
                                DesignPagerFragment.this.viewPager.setCurrentItem(currentItem - 1);
                            }
                        }
                        else {
                            // The last remaining page is cleared in place, and its row is deleted
                            // without a reload, because the page was already emptied.
                            final Fragment currentFragment2 = getCurrentFragment();
                            if (currentFragment2 instanceof DashboardEditorFragment) {
                                ((DashboardEditorFragment) currentFragment2).clearLayout(true);
                            }
                            DesignPagerFragment.this.deleteDesignAndReload(designId, false);
                        }
                        // Edit mode is left on both paths.
                        DesignPagerFragment.this.setEditMode(false);
                    }
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(op);
    }

    private void maybeShowSwipeShowcase() {
        // Used after arrow taps. Unlike the menu path, it does not check the number of stored
        // pages or whether the page is empty.
        if (AppSettings.isNewSwipeTutorialUser(this.getContext()) && !MaterialShowcaseView.hasAlreadyFired(this.getContext(), "showcase_design_swipe") && this.isGameLicensed(this.gameId)) {
            this.showSwipeShowcase();
        }
    }

    public void selectPageById(final long layoutId) {
        if (this.viewPager == null) {
            return;
        }
        final PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter instanceof CursorFragmentPagerAdapter) {
            // The id is narrowed to int for the adapter lookup. Results of -1 and -2 are treated
            // as no match, and a match jumps without animation.
            final int positionForId = ((CursorFragmentPagerAdapter) adapter).getPositionForId((int) layoutId);
            if (positionForId != -2 && positionForId != -1) {
                this.viewPager.setCurrentItem(positionForId, false);
            }
        }
    }

    @Override
    public void growWidget() {
        // Widget commands from the host are forwarded to the page on screen, if that page
        // implements LayoutChangeListener.
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) currentFragment).growWidget();
        }
    }

    @Override
    public void shrinkWidget() {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) currentFragment).shrinkWidget();
        }
    }

    @Override
    public void confirmRemove() {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) currentFragment).confirmRemove();
        }
    }

    @Override
    public void setHintEnabled(final boolean visible) {
        final Activity activity = this.getActivity();
        // The host's bottom bar is changed only in edit mode; otherwise the call is ignored.
        if (activity instanceof HostActivity && this.editMode) {
            ((HostActivity) activity).setBottomBarVisible(visible);
        }
    }

    public int showPreviousPage(final boolean smoothScroll) {
        if (this.viewPager == null) {
            return -1;
        }
        // wraps around to the last page
        if (this.viewPager.getCurrentItem() <= 0) {
            final PagerAdapter adapter = this.viewPager.getAdapter();
            int count;
            if (adapter != null) {
                count = adapter.getCount();
            }
            else {
                count = 0;
            }
            // Example: page 0 of 4 wraps to page 3. With an empty adapter it returns -1, the same
            // value as without a pager.
            this.viewPager.setCurrentItem(count - 1, smoothScroll);
            return count - 1;
        }
        final int previousPage = this.viewPager.getCurrentItem() - 1;
        viewPager.setCurrentItem(previousPage, smoothScroll);
        return previousPage;
    }

    public void resetOffscreenPageLimit() {
        if (this.viewPager != null) {
            // Keeps only one page alive on each side of the current one, until
            // updateOffscreenPageLimit restores the mode's value on the next onResume.
            this.viewPager.setOffscreenPageLimit(1);
        }
    }

    public void selectLastPage() {
        // Needs the adapter, the cursor and the pager, so it does nothing before onCreateView. It
        // reloads first, so a page added just before is counted.
        if (this.pagerAdapter != null && this.cursor != null && this.viewPager != null) {
            this.reloadCursor();
            this.viewPager.setCurrentItem(this.pagerAdapter.getCount() - 1);
        }
    }

    public void updateArrowsForCurrentPage() {
        int currentItem = 0;
        if (this.viewPager != null) {
            currentItem = this.viewPager.getCurrentItem();
        }
        // Filter 0 makes updateArrowVisibility act on any design.
        this.updateArrowVisibility(currentItem, this.getPageCount(), 0L);
    }

    @Override
    public void updateLayoutCount() {
        // Only the menu is rebuilt here; getActivity is assumed non-null.
        this.getActivity().invalidateOptionsMenu();
    }

    public void updateDesignLayout(long designId, final boolean licensed) {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment instanceof DashboardEditorFragment) {
            final DashboardEditorFragment dashboardEditorFragment = (DashboardEditorFragment) currentFragment;
            final long currentId = dashboardEditorFragment.getLayoutId();
            // Example: a requested id of 7 on the placeholder page gives the page id 7 and loads
            // it; if the page shows 5, the request is ignored; a request of -1 reloads the page's
            // own design, unless that is also -1.
            if (designId != -1L) {
                if (currentId == -1L) {
                    dashboardEditorFragment.setLayoutId(designId);
                }
                else {
                    if (currentId != designId) {
                        return;
                    }
                    designId = currentId;
                }
            }
            else {
                designId = currentId;
            }
            if (designId != -1L) {
                dashboardEditorFragment.setLayout(SimDataSource.getInstance(this.getContext()).loadLayoutWithWidgets(designId, licensed), licensed);
            }
        }
    }

    @Override
    public void requestRefresh(final View view) {
        final Fragment currentFragment = this.getCurrentFragment();
        // The refresh request is forwarded to the page on screen, if that page implements
        // RefreshListener.
        if (currentFragment instanceof RefreshListener) {
            ((RefreshListener) currentFragment).requestRefresh(view);
        }
    }

    @Override
    public void onFragmentChanged(final Fragment fragment) {
        // A page change refreshes the arrows; null fragments are ignored.
        if (fragment != null) {
            this.updateArrowsForCurrentPage();
        }
    }

    @Override
    public void removeAdditionalBackgrounds(final long layoutId) {
        // Removes the design's background widgets straight in the data source; the page is not
        // reloaded here.
        SimDataSource.getInstance(this.getContext()).removeBackgroundWidgets(layoutId, false);
    }

    private void openMyAccountDesigns() {
        final LayoutInfo currentDesignInfo = this.getCurrentDesignInfo();
        // Same placed-and-has-widgets guard as sharing. The browser opens on its account page,
        // showing only the user's designs, with the current design's LayoutInfo attached, and no
        // result is expected.
        if (currentDesignInfo.isPlaced() && currentDesignInfo.getColumn() != 0) {
            final boolean b = this.getActivity() != null && this.getActivity() instanceof MainActivity && ((MainActivity) this.getActivity()).isGameUnlocked(this.gameId);
            final Intent intent = new Intent(this.getContext(), DesignBrowserActivity.class);
            intent.putExtra("SettingsPage", "MyAccount");
            intent.putExtra("ArgumentGameId", this.gameId);
            intent.putExtra("ArgumentUploadDesign", currentDesignInfo);
            intent.putExtra("ArgOnlyMyAcc", true);
            intent.putExtra("ArgumentLicensed", b);
            intent.putExtra("ArgShowInstallBtn", false);
            this.startActivity(intent);
        }
    }

    private void showQrCode() {
        final LayoutInfo currentDesignInfo = this.getCurrentDesignInfo();
        final Context context = this.getContext();
        if (!currentDesignInfo.isPlaced() || currentDesignInfo.getColumn() == 0 || context == null) {
            return;
        }
        // The current design is serialized for the licensed or unlicensed state of this game.
        final String c = LayoutCodec.serializeCompressedLayout(context, this.isGameLicensed(this.gameId), this.gameId, currentDesignInfo);
        int length = -1;
        try {
            // The length is counted as ISO-8859-1 bytes. A null string throws here, which is
            // caught, so the length stays -1 and the error dialog is shown.
            final byte[] bytes = c.getBytes(StandardCharsets.ISO_8859_1);
            if (bytes != null) {
                length = bytes.length;
            }
        }
        catch (NullPointerException ex) {}
        // the encoded design must fit into a single QR code
        if (length > 0 && length <= 2956) {
            final Intent intent = new Intent(this.getActivity(), QRCodeActivity.class);
            intent.putExtra("qrcode", c);
            this.startActivity(intent);
            return;
        }
        DialogHelper.showOkDialog(this.getContext(), 2131887237, 2131890431, null);
    }

    @Override
    public void showCustomizeDialog() {
        // Opens the customize dialog of the page on screen, if that page implements
        // LayoutChangeListener.
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) currentFragment).showCustomizeDialog();
        }
    }

    public void setFragmentMode(final int displayMode) {
        final Fragment currentFragment = this.getCurrentFragment();
        // The display mode is passed to the page's setLayoutOffset.
        if (currentFragment instanceof DashboardEditorFragment) {
            ((DashboardEditorFragment) currentFragment).setLayoutOffset(displayMode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the cursor last stored by onCreate or reloadCursor.
        this.cursor.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page limit and license flags are refreshed each time the fragment comes back. Edit
        // mode is then left unless a result or enterEditMode asked to keep it.
        this.updateOffscreenPageLimit();
        this.loadLicenseFlags();
        if (!this.returningFromResult && this.editMode) {
            this.setEditMode(false);
        }
        this.returningFromResult = false;
        // The upgrade prompt is shown only when the limit warning was not.
        if (!ReminderDialogs.showLimitWarning(this.getContext(), this.gameId)) {
            this.showUpgradePrompt();
        }
        // Registered here and removed in onPause, so this fragment hears image size changes only
        // while resumed.
        WidgetImageProvider.getInstance().addSizeListener(this);
    }

    public void setEditMode(final boolean editMode) {
        if (!editMode) {
            // Leaving edit mode clears afterInstall; entering keeps it.
            this.clearPendingAction();
        }
        // The snackbar queue is off during editing.
        SnackbarQueue.getInstance().setEnabled(!editMode);
        final Activity activity = this.getActivity();
        if (activity instanceof HostActivity) {
            if (editMode) {
                // Paging is locked together with host interaction, so swipes cannot change pages
                // while editing. This part is skipped when the activity is not a HostActivity.
                this.viewPager.setPagingEnabled(false);
                ((HostActivity) activity).setInteractionLocked(true);
            }
            else {
                this.viewPager.setPagingEnabled(true);
                ((HostActivity) activity).setInteractionLocked(false);
            }
        }
        // The field is stored before the menu, the pages and the arrows are updated, because all
        // three read it.
        this.editMode = editMode;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        this.propagateEditMode();
        this.updateArrowsForCurrentPage();
    }

    private void propagateEditMode() {
        try {
            final Fragment currentFragment = this.getCurrentFragment();
            // Leaving edit mode switches it off on every tracked page. A NullPointerException
            // anywhere in the loop ends it quietly, and the remaining pages are not updated.
            if (this.getChildFragmentManager() == null) {
                return;
            }
            // only the visible page enters edit mode
            for (final WeakReference<Fragment> weakReference : this.fragmentRefs) {
                final Fragment f = weakReference.get();
                if (f == null) {
                    continue;
                }
                if (!(f instanceof DashboardEditorFragment)) {
                    continue;
                }
                if (!this.editMode) {
                    ((DashboardEditorFragment) f).setEditMode(this.editMode, false);
                }
                else if (f == currentFragment) {
                    ((DashboardEditorFragment) f).setEditMode(true, false);
                }
                else {
                    ((DashboardEditorFragment) f).setEditMode(false, false);
                }
            }
        }
        catch (NullPointerException ex) {}
    }

    /**
     * An empty page leads to the design browser, whose design is installed into it. A page with
     * content gets a widget, once the action allows one more.
     */
    private void handleSwipeAction(final DesignAction designAction) {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment instanceof DashboardEditorFragment) {
            final DashboardEditorFragment dashboardEditorFragment = (DashboardEditorFragment) currentFragment;
            // A page with no widgets, including the placeholder, opens the design browser. A page
            // with widgets adds one only when apply succeeds for this game and design.
            if (!dashboardEditorFragment.hasLayoutWidgets()) {
                this.openNewDesign();
            }
            else if (designAction.apply(this.gameId, dashboardEditorFragment.getLayoutId(), 1, false)) {
                dashboardEditorFragment.addWidget();
            }
        }
    }

    @Override
    public ArrayList getWidgetList(final long layoutId) {
        // The sorted widget list comes straight from the data source.
        return SimDataSource.getInstance(this.getContext()).getSortedLayoutWidgets(layoutId);
    }

    @Override
    public long addWidget(final long layoutId, final DashboardLayout.LayoutElement layoutElement, final int screenHeight, final long fromWidgetId) {
        // After the insert, the menu is rebuilt so that items depending on widget counts update.
        // The new widget's id is returned.
        final long widgetId = SimDataSource.getInstance(this.getContext()).addLayoutWidget(layoutId, layoutElement, screenHeight, false, fromWidgetId);
        this.getActivity().invalidateOptionsMenu();
        return widgetId;
    }

    public void selectDesignById(final long layoutId) {
        final Fragment currentFragment = this.getCurrentFragment();
        // Passes the id to the page's selectDesign with the flag true.
        if (currentFragment instanceof DashboardEditorFragment) {
            ((DashboardEditorFragment) currentFragment).selectDesign(layoutId, true);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(2131623944, menu);
        final MenuItem item = menu.findItem(2131296390);
        // The dim item's icon follows whether the current mode is 1, as in onOptionsItemSelected,
        // and its visibility uses the same three-part test as in onPrepareOptionsMenu.
        if (ScreenDimState.getInstance().getMode() != 1) {
            IconCache.setMenuIcon(this.getContext(), 2131231416, item);
        }
        else {
            IconCache.setMenuIcon(this.getContext(), 2131231419, item);
        }
        item.setVisible(ButtonCodes.isPedalCode(this.gameId) && CompanionLink.getInstance().isConnected() && ScreenDimState.getInstance().isActive());
        final MenuItem item2 = menu.findItem(2131296365);
        IconCache.setMenuIcon(this.getContext(), 2131231153, item2);
        final MenuItem item3 = menu.findItem(2131296361);
        IconCache.setMenuIcon(this.getContext(), 2131231228, item3);
        final MenuItem item4 = menu.findItem(2131296360);
        IconCache.setMenuIcon(this.getContext(), 2131231492, item4);
        final MenuItem item5 = menu.findItem(2131296351);
        IconCache.setMenuIcon(this.getContext(), 2131231178, item5);
        menu.findItem(2131296381);
        if (DashboardUtils.containsInt(this.gameId, 83, 79, 75, 71, 68, 56, 45, 39)) {
            DefaultPrefsSettings.getSelectedPlatformFlags(this.getContext());
        }
        final boolean nightMode = DashboardUtils.isNightMode(this.getContext());
        // All four setup items share one icon, chosen by edit mode together with night mode; most
        // other icons depend on night mode alone.
        final int setupIcon = this.editMode && !nightMode ? 2131231213 : 2131231215;
        final MenuItem item7 = menu.findItem(2131296340);
        IconCache.setMenuIcon(this.getContext(), setupIcon, item7);
        final MenuItem item8 = menu.findItem(2131296370);
        IconCache.setMenuIcon(this.getContext(), setupIcon, item8);
        final MenuItem item9 = menu.findItem(2131296367);
        IconCache.setMenuIcon(this.getContext(), setupIcon, item9);
        final MenuItem item10 = menu.findItem(2131296368);
        IconCache.setMenuIcon(this.getContext(), setupIcon, item10);
        final MenuItem item11 = menu.findItem(2131296359);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231157 : 2131231154, item11);
        final MenuItem item12 = menu.findItem(2131296341);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231201 : 2131231202, item12);
        final MenuItem item13 = menu.findItem(2131296353);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231147 : 2131231146, item13);
        final MenuItem item14 = menu.findItem(2131296362);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231147 : 2131231146, item14);
        final MenuItem item15 = menu.findItem(2131296389);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231172 : 2131231171, item15);
        final MenuItem item16 = menu.findItem(2131296364);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131230991 : 2131230990, item16);
        final MenuItem item17 = menu.findItem(2131296357);
        IconCache.setMenuIcon(this.getContext(), 2131231151, item17);
        final MenuItem item18 = menu.findItem(2131296380);
        IconCache.setMenuIcon(this.getContext(), 2131231152, item18);
        final MenuItem item19 = menu.findItem(2131296388);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231217 : 2131231216, item19);
        final MenuItem item20 = menu.findItem(2131296384);
        IconCache.setMenuIcon(this.getContext(), nightMode ? 2131231128 : 2131231127, item20);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /** Remote brightness actions: the window brightness moves by the given percent; the system default counts as 50. */
    public void adjustBrightness(int percent) {
        if (this.getActivity() instanceof MainActivity) {
            // A negative screenBrightness means the system default. Example: percent 10 from the
            // default gives 0.5 + 0.1 = 0.6; from 0.95 it is capped at 1.0; percent -100 from 0.5
            // stops at 0.01.
            float current = this.getActivity().getWindow().getAttributes().screenBrightness;
            ((MainActivity) this.getActivity()).setScreenBrightness(Math.max(0.01F, Math.min(1.0F, (current < 0 ? 0.5F : current) + percent / 100.0F)));
        }
    }

    public void showConnectionHelp() {
        // The boolean that showHelpForSource returns is ignored here.
        SetupDialogs.showHelpForSource(this.getContext(), this.gameId);
    }

    /** On memory pressure in the background: the cached page images go and only the current page stays. */
    public void releaseMemory() {
        // Clears EntryCache before lowering the page limit.
        app.util.EntryCache.getInstance().clear();
        if (this.viewPager != null) {
            this.viewPager.setOffscreenPageLimit(1);
        }
    }

    /** Deletes this game's pages that hold no widget. */
    public void removeExtraLayouts() {
        SimDataSource dataSource = SimDataSource.getInstance(this.getContext());
        // Every stored page of this game with zero widgets is deleted, and the pager is reloaded
        // once at the end.
        for (LayoutInfo layout : dataSource.getLayoutPageItems(this.gameId)) {
            if (dataSource.countLayoutWidgets(layout.getLayoutId()) == 0) {
                dataSource.deleteLayout(layout.getLayoutId());
            }
        }
        this.reloadCursor();
    }

    // The edit menus' buttons act on the page on screen.
    private void onEditor(Consumer<WidgetEditor> action) {
        // When the page on screen is not a WidgetEditor, the action is skipped without notice.
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment instanceof WidgetEditor) {
            action.accept((WidgetEditor) currentFragment);
        }
    }

    public void addWidget() {
        this.onEditor(WidgetEditor::addWidget);
    }

    public void importWidget() {
        this.onEditor(WidgetEditor::importWidget);
    }

    public void selectWidget() {
        this.onEditor(WidgetEditor::selectWidget);
    }

    public void moveBack() {
        this.onEditor(WidgetEditor::moveBack);
    }

    public void moveFront() {
        this.onEditor(WidgetEditor::moveFront);
    }

    /** A new page after the last one, holding a copy of the page on screen. */
    public void duplicateLayout(Activity activity) {
        final long designId = this.getCurrentDesignId();
        if (designId != -1L && activity instanceof MainActivity && ((MainActivity) activity).canAddLayout(this.gameId)) {
            // getActiveLayoutId adds the target page before the copy runs. selectLastPage then
            // reloads and jumps to the end; for an unlicensed game, that means page 0.
            SimDataSource.getInstance(activity).copyLayout(designId, this.getActiveLayoutId(), ((MainActivity) activity).isGameUnlocked(this.gameId), DashboardUtils.getScreenSize(activity));
            this.selectLastPage();
        }
    }

    // The edit menu's add button: the activity hands itself on as the design action, as to onDesignAction.
    public void addLayout(Activity activity) {
        if (activity instanceof DesignAction) {
            this.onDesignAction((DesignAction) activity);
        }
    }
}
