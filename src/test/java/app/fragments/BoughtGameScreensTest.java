/*
 * Seeds the test database with two design pages for one game, the first holding two widgets, and
 * starts MainActivity. It then feeds a purchase of that game's product id through the app's
 * purchase store and waits until the activity reports the game unlocked. The tests work on that
 * unlocked state: paging by tap, fullscreen from the menu, reordering pages in the design
 * overview, duplicating a page, and assigning controller buttons from telemetry datagrams. After
 * every UI step idle() advances the main looper, and close() clears the owned flags again.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.billing.GameFeatures;
import app.billing.PurchaseMap;
import app.dashboard.ui.DesignDialogFragment;
import app.prefs.AppSettings;
import app.util.DragTouchCallback;
import com.android.billingclient.api.Purchase;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.data.ButtonAssignment;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import telemetry.HubProbe;

/** The dashboard, the design overview and the button assignment for a game the test itself has bought (as BillingManagerTest hands on a verified purchase). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BoughtGameScreensTest {
    static final int GAME = 75;
    SimDataSource db;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * These are the row ids of the two pages from addLayoutPage, in the order they were added. The
     * tests compare both the pager's order and the stored order against them.
     */
    long first;
    long second;

    @Before
    public void open() throws Exception {
        // The test database is reset before the data source is fetched, so the counts asserted
        // later come from this setup's rows.
        TestDatabase.reset();
        db = SimDataSource.getInstance(RuntimeEnvironment.getApplication());
        // The first-start flag is cleared and the last game is set, so MainActivity opens on this
        // game's pages.
        AppSettings.setFirstStart(RuntimeEnvironment.getApplication(), false);
        AppSettings.setLastGame(RuntimeEnvironment.getApplication(), GAME);
        // commit() writes synchronously, so the value is stored before the activity is built
        // below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_singletap", true).commit();
        // The store app is there (so MainActivity listens for purchases), its service is not.
        App app = (App) RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        Shadows.shadowOf(app.getPackageManager()).installPackage(store);
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), store.packageName, store.packageName);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Only the first page gets widgets; the second stays empty.
        first = db.addLayoutPage(GAME, 0, 1.6f, false);
        db.addLayoutWidget(first, new DashboardLayout.LayoutElement(0, 1, 4, 10f, 20f, "{}", false), 0, false, 0L);
        db.addLayoutWidget(first, new DashboardLayout.LayoutElement(1, 2, 4, 100f, 20f, "{}", false), 0, false, 0L);
        second = db.addLayoutPage(GAME, 0, 1.6f, false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();

        // The product id is found by mapping the game id to an index with buildGameIndexMap and
        // reading that index from getGameIds.
        String sku = (String) GameFeatures.getGameIds().get(GameFeatures.buildGameIndexMap()[GAME]);
        PurchaseMap verified = new PurchaseMap();
        // The purchase JSON carries the activity's own package name and the looked-up product id,
        // so it matches this app and this game.
        verified.addPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + activity.getPackageName()
                + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "unsigned"));
        App.getInstance().appComponent.purchaseStore.onPurchase(verified);
        // Sleeping between looper advances lets work on other threads post back. Ten rounds of 30
        // ms give about 300 ms of real time before the unlock is asserted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue(activity.isGameUnlocked(GAME));
    }

    @After
    public void close() throws Exception {
        // Every owned flag is set to false with a fresh array of getFlagCount entries, so the
        // unlock bought here does not carry over to later tests through the PurchaseState
        // singleton.
        purchases.PurchaseState.getInstance().setOwned(new boolean[GameFeatures.getFlagCount()]);
        controller.pause().stop().destroy();
    }

    static void idle() {
        // Moves the main looper clock on by 500 ms, so delayed tasks run as well as immediate
        // ones.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    DesignPagerFragment pager() {
        // The pager fragment is tagged "Game" plus the game id, for example "Game75".
        return (DesignPagerFragment) activity.getSupportFragmentManager().findFragmentByTag("Game" + GAME);
    }

    ViewPager viewPager() {
        return (ViewPager) activity.findViewById(2131296723);
    }

    /** A tap on the right half of the page shows the next page of a bought game; the menu's fullscreen hides the toolbar. */
    @Test
    public void tapShowsNextPageAndFullscreenHidesToolbar() {
        // Both stored pages are in the adapter, unlike the locked game in DashboardScreensTest,
        // which keeps one.
        assertEquals(2, viewPager().getAdapter().getCount());
        assertEquals(first, pager().getCurrentDesignId());
        View page = null;
        // The pager may hold fragments for more than the shown page, so the touch target is taken
        // from the fragment whose layout id is the first page's.
        for (androidx.fragment.app.Fragment f : pager().getChildFragmentManager().getFragments()) {
            if (((DashboardEditorFragment) f).getLayoutId() == first) page = f.getView().findViewById(2131296551);
        }
        long t = SystemClock.uptimeMillis();
        // x = 700 lies in the right half of the 800 wide landscape screen set by the qualifiers.
        // The up event comes 50 ms later at the same point, so the pair reads as a tap, not a
        // drag.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700f, 200f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 700f, 200f, 0));
        idle();
        assertEquals(1, viewPager().getCurrentItem());
        assertEquals(second, pager().getCurrentDesignId());

        Shadows.shadowOf(activity).clickMenuItem(2131296369);
        idle();
        // assertNotEquals accepts either INVISIBLE or GONE for the hidden toolbar.
        assertNotEquals(View.VISIBLE, activity.findViewById(2131297298).getVisibility());
    }

    /** The design overview opens from the menu; a page dragged in its favourite mode keeps the new order in sim.db. */
    @Test
    public void designOverviewReorderIsSaved() {
        Shadows.shadowOf(activity).clickMenuItem(2131296361);
        idle();
        DesignDialogFragment dialog = (DesignDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_DESIGNOVERVIEW");
        // The list fragment sits in the dialog's child manager under the same tag as the dialog
        // itself.
        LayoutGridFragment list = (LayoutGridFragment) dialog.getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_DESIGNOVERVIEW");
        list.getView().findViewById(de.brilevel.simdashboard.R.id.favfortbutton).performClick();
        idle();
        RecyclerView grid = list.getView().findViewById(de.brilevel.simdashboard.R.id.layoutList);
        // RecyclerView creates view holders only when it lays out, so the grid is measured and
        // laid out by hand at 600 by 800. Without this, findViewHolderForAdapterPosition returns
        // null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        // A fresh callback on the grid's adapter is driven in the order ItemTouchHelper uses:
        // select for dragging, move position 0 onto 1, then release to idle before the database is
        // read.
        DragTouchCallback drag = new DragTouchCallback((LayoutGridFragment.LayoutAdapter) grid.getAdapter());
        RecyclerView.ViewHolder from = grid.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(grid, from, grid.findViewHolderForAdapterPosition(1)));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        idle();

        // Reading the pages back shows the swap: the second page now comes first.
        assertEquals(second, db.getLayoutPageItems(GAME).get(0).getLayoutId());
        assertEquals(first, db.getLayoutPageItems(GAME).get(1).getLayoutId());
    }

    /** Duplicate in the edit menu adds a page with the shown page's widgets and shows it. */
    @Test
    public void duplicateAddsPageWithItsWidgets() {
        Shadows.shadowOf(activity).clickMenuItem(2131296365);
        idle();
        activity.findViewById(2131296402).performClick();
        idle();
        // The copy is the game's third page and comes last, so index 2 of the page list is the
        // copy.
        assertEquals(3, db.countLayoutPages(GAME));
        long copy = db.getLayoutPageItems(GAME).get(2).getLayoutId();
        assertEquals(2, db.countLayoutWidgets(copy));
        assertEquals(copy, pager().getCurrentDesignId());
    }

    /** Project CARS 2 datagrams whose crash-state bits press controller buttons 20 (bit 0) and 21 (bit 1). */
    static void press(int... buttons) throws Exception {
        for (int bits : buttons) {
            // Each datagram is 559 bytes, little-endian, and the absolute put writes the button
            // bits at byte 47 after the leading fields. Passing 0 before a value first sends a
            // datagram with no bits set, so the value that follows is a change from all released.
            ByteBuffer telemetry = ByteBuffer.allocate(559).order(ByteOrder.LITTLE_ENDIAN);
            telemetry.putInt(1).putInt(1).put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 1);
            telemetry.put(47, (byte) bits);
            HubProbe.send(5606, telemetry.array());
            // The 60 ms pause gives each datagram time to be received before the next one is sent.
            Thread.sleep(60);
        }
        // Waits until the probe has seen data with game id 35, then idles so the dialogs opened by
        // the presses are on screen.
        assertEquals(35, HubProbe.await(d -> d.mGameId() == 35).mGameId());
        idle();
    }

    /** The action picked in the assign dialog that a button pressed while editing opens. */
    static void assign(int action) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView actions = dialog.getListView();
        // Six actions are offered. The row view is built from the adapter and clicked at the given
        // position, as a tap would do it.
        assertEquals(6, actions.getCount());
        actions.performItemClick(actions.getAdapter().getView(action, null, actions), action, action);
        idle();
    }

    /** Buttons pressed while editing are assigned next page and brightness up, saved in sim.db; then they run them. */
    @Test
    public void controllerButtonsAssignedThenChangePageAndBrightness() throws Exception {
        // Clears anything the probe saw in earlier tests before any datagram is sent.
        HubProbe.reset();
        Shadows.shadowOf(activity).clickMenuItem(2131296365);
        idle();
        press(0, 1);
        assign(1); // next page
        press(0, 2);
        assign(5); // brightness +5
        // Mappings are looked up by game id 35 and "projectcars". They come back in assignment
        // order, so index 0 holds bit 0's button 20 and index 1 holds bit 1's button 21.
        List<ButtonAssignment> mappings = db.getActionMappings(35, "projectcars");
        assertEquals(2, mappings.size());
        assertEquals(1, mappings.get(0).getAction());
        assertEquals(20, mappings.get(0).getButtonIndex());
        assertEquals(5, mappings.get(1).getAction());
        assertEquals(21, mappings.get(1).getButtonIndex());
        // Assigning does not run the action, so the pager is still on the first page.
        assertEquals(0, viewPager().getCurrentItem());

        // The same menu item is clicked again, and presses now run the assigned actions instead of
        // opening the assign dialog.
        Shadows.shadowOf(activity).clickMenuItem(2131296365);
        idle();
        // The sequence 0,1,0,2 presses button 20 and then button 21, each from a released state.
        // That is one page forward and one brightness step.
        press(0, 1, 0, 2);
        assertEquals(1, viewPager().getCurrentItem());
        assertEquals(0.55f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
