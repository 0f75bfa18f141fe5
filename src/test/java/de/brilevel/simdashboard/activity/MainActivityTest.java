package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.navigation.NavigationView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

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

import app.fragments.DesignPagerFragment;
import app.input.LayoutItem;
import app.license.StringResources;
import app.prefs.AppSettings;
import app.util.DashboardUtils;
import app.util.WidgetRegistry;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.FuelLapsWarningWidget;
import de.brilevel.simdashboard.widget.GearWidget;
import telemetry.HubProbe;

/**
 * The app starts as its host starts it, a second start shows the last game's
 * dashboard, F1 telemetry sent over UDP changes a widget, the licence check refuses; a design chosen
 * in the design browser is installed on the empty page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityTest {
    private static final int F1_23 = 75;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void secondStart() throws Exception {
        // sim.db of this test's application, not one that an earlier test left behind the singleton.
        TestDatabase.reset();
        // Picasso's provider comes into a build by manifest merging, which the test's manifest has not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        HubProbe.reset();
        // What the intro wizard's done button leaves behind.
        AppSettings.setFirstStart(app, false);
    }

    @After
    public void stop() {
        // onDestroy closes the receivers, so port 20777 is free for the next start.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The app as its launcher starts it, and F1 23 picked in the drawer as a user picks it. */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        NavigationView drawer = controller.get().findViewById(2131296967);
        assertTrue(drawer.getMenu().performIdentifierAction(ButtonCodes.getMenuId(F1_23), 0));
        run(500);
        return controller.get();
    }

    /** The main looper runs as on a device, while the receiver threads work in real time. */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An F1 23 datagram (format 2023) with the 29-byte header for player car 0 and a zero body. */
    private static ByteBuffer packet(int packetId, int size) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2023).put((byte) 23).put((byte) 1).put((byte) 5).put((byte) 1).put((byte) packetId);
        b.putLong(77L).putFloat(42.5f).putInt(900).putInt(901).put((byte) 0).put((byte) 255);
        return b;
    }

    @Test
    public void startsToDashboardThatShowsTelemetryBehindTheRefusedLicence() throws Exception {
        // A gear readout on F1 23's page, stored as the editor stores an added widget.
        SimDataSource db = SimDataSource.getInstance(app);
        Pair<Integer, Float> spec = DashboardUtils.getScreenSizeRatio(app);
        long page = db.addLayoutPage(F1_23, spec.first, spec.second, false);
        db.addLayoutWidget(page, new DashboardLayout.LayoutElement(1, 30, 4, 0f, 0f, "{}", false), 480, false, -1L);

        MainActivity activity = start();
        assertTrue(app instanceof App);
        assertTrue(activity.findViewById(2131296635) instanceof DrawerLayout);
        NavigationView drawer = activity.findViewById(2131296967);
        assertTrue(drawer.getMenu().findItem(ButtonCodes.getMenuId(F1_23)).isChecked());
        assertTrue(activity.getSupportActionBar().getSubtitle().toString().startsWith("F1 23"));
        assertEquals(F1_23, AppSettings.getLastGame(app));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Game" + F1_23) instanceof DesignPagerFragment);
        BaseWidgetView gear = find(activity.getWindow().getDecorView(), GearWidget.class);
        assertNotNull(gear);
        assertEquals("-", gear.getText()); // no data yet

        // The player's values are mapped once session, motion, lap data and car status have come in;
        // then car telemetry puts the player in 6th gear.
        ByteBuffer telemetry = packet(6, 1352);
        telemetry.putShort((short) 287).putFloat(0.8f).putFloat(0f).putFloat(0f).put((byte) 0).put((byte) 6).putShort((short) 11250);
        for (ByteBuffer b : new ByteBuffer[]{packet(1, 644), packet(0, 1349), packet(2, 1131), packet(7, 1239), telemetry}) {
            HubProbe.send(20777, b.array());
        }
        run(1000);
        assertEquals("6", gear.getText());
        // The picked game's own receiver got it: the app asks for no other game.
        String otherGame = app.getString(R.string.str_startothergame_message, "").trim();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue(message == null || !message.getText().toString().startsWith(otherGame));
        }

        // The licence stand-in refuses: the not-licensed dialog is up (its close button: BillingManagerTest).
        String refused = app.getString(StringResources.app_unlicensed_description);
        Dialog licence = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && refused.contentEquals(message.getText())) licence = dialog;
        }
        assertNotNull(licence);
    }

    /** In edit mode the edit menu's add button of the empty page opens the design browser, whose Built-in tab lists the presets. */
    @Test
    public void designChosenInTheBrowserFillsTheEmptyPage() {
        MainActivity activity = start();
        DesignPagerFragment pager = (DesignPagerFragment) activity.getSupportFragmentManager().findFragmentByTag("Game" + F1_23);
        Shadows.shadowOf(activity).clickMenuItem(2131296365);
        run(200);
        FloatingActionMenu editMenu = activity.findViewById(2131296398);
        assertEquals(View.VISIBLE, editMenu.getVisibility());
        for (int i = 0; i < editMenu.getChildCount(); i++) {
            if (editMenu.getChildAt(i) instanceof FloatingActionButton && editMenu.getChildAt(i).getId() == View.NO_ID) editMenu.getChildAt(i).performClick();
        }
        run(200);
        activity.findViewById(2131296404).performClick();
        Intent browse = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignBrowserActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("NewDesign", browse.getStringExtra("SettingsPage"));

        DesignBrowserActivity browser = Robolectric.buildActivity(DesignBrowserActivity.class, browse).setup().get();
        TabLayout tabs = browser.findViewById(R.id.tabs);
        tabs.getTabAt(1).view.performClick();
        run(200);
        assertEquals(app.getString(R.string.label_layoutSource_builtin), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView presets = browser.findViewById(R.id.communityRecyclerList);
        presets.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 800, 2000);
        presets.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 2000, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(WidgetRegistry.getWidgetsFor(F1_23).size() + 1, presets.getAdapter().getItemCount());
        presets.findViewHolderForAdapterPosition(0).itemView.performClick(); // one fuel/laps warning light
        LayoutItem preset = Shadows.shadowOf(browser).getNextStartedActivity().getParcelableExtra("extra_layoutItem");
        assertEquals(((LayoutItem) WidgetRegistry.getWidgetsFor(F1_23).get(0)).getLayoutId(), preset.getLayoutId());
        // The result DesignViewActivity's install button returns for request code 3.
        pager.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("layoutItem", preset));
        run(500);
        assertEquals(1, SimDataSource.getInstance(app).countLayoutWidgets(SimDataSource.getInstance(app).findFirstLayoutPageId(F1_23)));
        assertNotNull(find(pager.getView(), FuelLapsWarningWidget.class));
    }

    /** A custom game added from the drawer is picked there and gets its own page. */
    @Test
    public void customGameAddedAndPickedInTheDrawer() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(2131296967);
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.main_activity_custom_item, 0));
        androidx.appcompat.app.AlertDialog nameDialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(nameDialog.getWindow().getDecorView(), android.widget.EditText.class).setText("Rig A");
        nameDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        run(200);

        assertTrue(drawer.getMenu().performIdentifierAction(ButtonCodes.CUSTOM_GAME_BASE, 0));
        run(500);
        assertTrue(activity.getSupportActionBar().getSubtitle().toString().startsWith("Rig A"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Game" + ButtonCodes.CUSTOM_GAME_BASE) instanceof DesignPagerFragment);
    }
}
