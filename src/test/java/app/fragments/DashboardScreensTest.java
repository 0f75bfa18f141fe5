/*
 * Seeds the test database with two design pages for a game that has not been bought, the first
 * holding two widgets, and starts MainActivity on that game. The tests drive the live dashboard
 * and its edit mode as a user would. They find widget views by walking the editor's view tree for
 * SettingItem tags, press toolbar and floating menu buttons, and open settings dialogs. Results
 * are checked both in sim.db rows and in what a widget draws on a recording Canvas. Telemetry
 * tests send datagrams through HubProbe and wait for the parsed value before drawing.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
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

import app.dashboard.ui.ItemPickerDialog;
import app.prefs.AppSettings;
import app.util.GroupedItemTouchCallback;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.kunzisoft.androidclearchroma.ChromaPreferenceCompat;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.model.WidgetConfig;
import telemetry.HubProbe;

/** The live dashboard and the on-device editor, opened as MainActivity opens them for the last game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class DashboardScreensTest {
    static final int GAME = 75;
    SimDataSource db;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * These are row ids from addLayoutPage and addLayoutWidget. widgetView matches the widget ids
     * against each widget's SettingItem timestamp.
     */
    long page;
    long bottom;
    long top;

    @Before
    public void open() throws Exception {
        TestDatabase.reset();
        db = SimDataSource.getInstance(RuntimeEnvironment.getApplication());
        AppSettings.setFirstStart(RuntimeEnvironment.getApplication(), false);
        AppSettings.setLastGame(RuntimeEnvironment.getApplication(), GAME);
        // Picasso's provider comes into a build by manifest merging, which the test's manifest has not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        page = db.addLayoutPage(GAME, 0, 1.6f, false);
        // The layer test expects bottom at layer 0 and top at layer 1 before its swap.
        bottom = db.addLayoutWidget(page, new DashboardLayout.LayoutElement(0, 1, 4, 10f, 20f, "{}", false), 0, false, 0L);
        top = db.addLayoutWidget(page, new DashboardLayout.LayoutElement(1, 2, 4, 100f, 20f, "{}", false), 0, false, 0L);
        // A second page is stored, but the locked game shows only the first one.
        db.addLayoutPage(GAME, 0, 1.6f, false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    DesignPagerFragment pager() {
        return (DesignPagerFragment) activity.getSupportFragmentManager().findFragmentByTag("Game" + GAME);
    }

    DashboardEditorFragment editor() {
        // The pager's first child fragment is taken as the shown page; with a locked game the
        // adapter holds only one page.
        return (DashboardEditorFragment) pager().getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Collects, depth first, every view whose tag is a SettingItem, which is how widget views are
     * told apart from the layout views around them.
     */
    static void widgetViews(View view, List<View> out) {
        if (view.getTag() instanceof SettingItem) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) widgetViews(((ViewGroup) view).getChildAt(i), out);
        }
    }

    View widgetView(long id) {
        List<View> views = new ArrayList<>();
        widgetViews(editor().getView(), views);
        // Returns null when no widget matches, for example after that widget was deleted.
        for (View v : views) if (((SettingItem) v.getTag()).getTimestamp() == id) return v;
        return null;
    }

    static PreferenceFragmentCompat settings(DialogFragment dialog) {
        // The preference screen is the dialog's first child fragment, so the dialog must have been
        // shown and the looper idled before this is called.
        return (PreferenceFragmentCompat) dialog.getChildFragmentManager().getFragments().get(0);
    }

    /** Lets the picker's lists load on their worker threads. */
    static void load() throws InterruptedException {
        // Twenty rounds of a 50 ms sleep and a looper run give worker threads about one second of
        // real time to post their results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Collects every SeekBar below the view in depth-first order; the colour test relies on that
     * order for its channels.
     */
    static void seekBars(View view, List<SeekBar> out) {
        if (view instanceof SeekBar) out.add((SeekBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) seekBars(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** What a view draws: its texts and the colours of its rectangles. */
    static class Drawn extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Integer> rectColours = new ArrayList<>();

        Drawn(View view) {
            super(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
            // The view draws in the constructor, so both lists are complete as soon as the object
            // exists.
            view.draw(this);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            rectColours.add(paint.getColor());
        }
    }

    /** An F1 23 datagram (format 2023) with the 29-byte header for player car 0 and a zero body. */
    static ByteBuffer packet(int packetId, int size) {
        // Tracing the header: the 2-byte format plus five single bytes make 7, the long adds 8
        // (15), the float and two ints add 12 (27), and the last two bytes end at 29. The buffer
        // is left positioned at 29 for a caller's body, and the rest stays zero.
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2023).put((byte) 23).put((byte) 1).put((byte) 5).put((byte) 1).put((byte) packetId);
        b.putLong(77L).putFloat(42.5f).putInt(900).putInt(901).put((byte) 0).put((byte) 255);
        return b;
    }

    void editMode() {
        Shadows.shadowOf(activity).clickMenuItem(2131296365);
        idle();
        // The menu item clicked above must have put the pager into edit mode, or later steps would
        // act on the live view.
        assertTrue(pager().isEditMode());
    }

    /** Selects the widget with a tap and opens the edit menu with its round button, as a user does. */
    void selectAndOpenEditMenu(long widget) {
        widgetView(widget).performClick();
        idle();
        FloatingActionMenu editMenu = activity.findViewById(2131296398);
        assertEquals(View.VISIBLE, editMenu.getVisibility());
        for (int i = 0; i < editMenu.getChildCount(); i++) {
            // Only FloatingActionButton children without an id are clicked, and the assertion
            // below expects that click to open the menu.
            if (editMenu.getChildAt(i) instanceof FloatingActionButton && editMenu.getChildAt(i).getId() == View.NO_ID) editMenu.getChildAt(i).performClick();
        }
        idle();
        assertTrue(editMenu.isOpened());
    }

    /** The game's first design page is drawn with its widgets; a locked game keeps one page, so paging stays on it. */
    @Test
    public void gamePageShownAndLockedGameKeepsOnePage() {
        assertEquals(page, editor().getLayoutId());
        List<View> views = new ArrayList<>();
        widgetViews(editor().getView(), views);
        // Two views carry a SettingItem tag, one for each stored widget.
        assertEquals(2, views.size());

        ViewPager viewPager = (ViewPager) activity.findViewById(2131296723);
        // The adapter holds one page although sim.db has two for this game, so both showNextPage
        // and showPreviousPage return position 0.
        assertEquals(1, viewPager.getAdapter().getCount());
        assertEquals(0, pager().showNextPage(false));
        assertEquals(0, pager().showPreviousPage(false));
        assertEquals(0, viewPager.getCurrentItem());
    }

    /** In the layer list a row dragged onto the next swaps the two widgets' layers in sim.db. */
    @Test
    public void layerListDragSwapsLayers() {
        editMode();
        Shadows.shadowOf(activity).clickMenuItem(2131296351);
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_widgetlayer");
        RecyclerView list = dialog.getView().findViewById(de.brilevel.simdashboard.R.id.recyclerViewLayerList);
        // The list is measured and laid out by hand so that view holders exist for positions 0 and
        // 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // onMove is called directly on a new callback over the list's adapter, so no touch events
        // are needed for the swap.
        assertTrue(new GroupedItemTouchCallback((app.ui.list.GroupedItemListAdapter) list.getAdapter()).onMove(list, first, second));
        // The layers are read only after the dialog is dismissed and the looper has run.
        dialog.dismiss();
        idle();

        assertEquals(1, db.getLayoutWidgetData(bottom).getLayer());
        assertEquals(0, db.getLayoutWidgetData(top).getLayer());
        assertEquals(2, db.countLayoutWidgets(page));
    }

    /** The widget menu's buttons reach the page: bring to front moves the selected widget's layer, add opens the picker. */
    @Test
    public void widgetMenuButtonsEditThePage() {
        editMode();
        widgetView(bottom).performClick();
        // bottom was selected just before, so the button acts on it: its layer rises to 1 and
        // top's drops to 0.
        activity.findViewById(2131297117).performClick();
        idle();
        assertEquals(1, db.getLayoutWidgetData(bottom).getLayer());
        assertEquals(0, db.getLayoutWidgetData(top).getLayer());

        activity.findViewById(2131296590).performClick();
        idle();
        // ShadowDialog keeps the latest dialog shown, so this checks that the add button opened
        // the picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ItemPickerDialog);
    }

    /** The selected widget's tools: the toolbar grows and rotates it, the edit menu deletes it from sim.db. */
    @Test
    public void selectedWidgetResizedRotatedAndDeleted() {
        editMode();
        selectAndOpenEditMenu(top);
        Menu toolbarMenu = ((Toolbar) activity.findViewById(2131297298)).getMenu();
        assertTrue(toolbarMenu.findItem(R.id.main_activity_grow_item).isVisible());
        // The height before growing is kept here; growing once must store exactly one more as the
        // size.
        int size = ((SettingItem) widgetView(top).getTag()).getHeight();
        assertTrue(toolbarMenu.performIdentifierAction(R.id.main_activity_grow_item, 0));
        idle();
        assertEquals(size + 1, db.getLayoutWidgetData(top).getSize());

        assertTrue(toolbarMenu.performIdentifierAction(R.id.main_activity_rotate_item, 0));
        idle();
        // The rotation choices appear in a PopupWindow, which the application shadow returns as
        // its latest one.
        PopupWindow degrees = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(degrees.isShowing());
        degrees.getContentView().findViewById(2131297104).performClick(); // 45 degrees down: 315
        degrees.getContentView().findViewById(2131297002).performClick();
        idle();
        assertEquals(315, db.getLayoutWidgetData(top).getRotation());

        View delete = activity.findViewById(R.id.main_activity_delete_widget_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting asks for confirmation, and the positive button of the newest AlertDialog
        // confirms it.
        delete.performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The row is gone, so the lookup returns null, and one widget remains on the page.
        assertEquals(null, db.getLayoutWidgetData(top));
        assertEquals(1, db.countLayoutWidgets(page));
    }

    /** A setting changed in the selected widget's settings dialog is saved with the widget in sim.db on OK. */
    @Test
    public void widgetSettingSavedOnOk() throws Exception {
        editMode();
        selectAndOpenEditMenu(bottom);
        activity.findViewById(R.id.main_activity_edit_widget_button).performClick();
        idle();
        // The settings dialog is a child of the editor fragment under the tag "customizeDialog".
        DialogFragment dialog = (DialogFragment) editor().getChildFragmentManager().findFragmentByTag("customizeDialog");
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) dialog.getChildFragmentManager().getFragments().get(0);
        CheckBoxPreference hideZeros = settings.findPreference("widgetpref_hidezeros");
        // The box starts unticked, so one click stores true.
        hideZeros.performClick();
        dialog.getView().findViewById(2131297002).performClick();
        idle();

        // customData is a JSON object with each preference stored under its own key.
        assertTrue(new JSONObject(db.getLayoutWidgetData(bottom).getCustomData()).getBoolean("widgetpref_hidezeros"));
        // The dialog counts as closed whether it was removed entirely or only hidden.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /** A widget added from the picker opens its settings; a colour picked in a colour option's dialog is drawn by the widget, saved in sim.db and shown when the settings reopen. */
    @Test
    public void colourPickedForAddedWidgetShownAndKept() throws Exception {
        editMode();
        activity.findViewById(2131296590).performClick();
        idle();
        ItemPickerDialog picker = (ItemPickerDialog) ShadowDialog.getLatestDialog();
        ListView kinds = picker.findViewById(de.brilevel.simdashboard.R.id.listViewItemList);
        ExpandableListView widgets = picker.findViewById(de.brilevel.simdashboard.R.id.expandedItemList);
        load();
        kinds.performItemClick(null, 4, 4); // "physics": its second group holds the throttle bar (type 14)
        // load() runs again after the click because the widget list also fills on a worker thread.
        load();
        assertEquals(14, ((WidgetConfig) widgets.getExpandableListAdapter().getChild(1, 1)).getId());
        // ExpandableListView clicks take a flat position, so the packed position of group 1, child
        // 1 is converted first. The click adds the widget and opens its settings.
        widgets.performItemClick(null, widgets.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
        idle();

        DialogFragment dialog = (DialogFragment) editor().getChildFragmentManager().findFragmentByTag("customizeDialog");
        ChromaPreferenceCompat background = settings(dialog).findPreference("widgetpref_backgroundcolor");
        background.performClick();
        idle();
        // The colour picker is its own DialogFragment under "TAG_FRAGMENT_DIALOG" in the settings
        // dialog's child manager, and its AlertDialog holds the seek bars.
        AlertDialog chroma = (AlertDialog) ((DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_DIALOG")).getDialog();
        List<SeekBar> channels = new ArrayList<>();
        seekBars(chroma.getWindow().getDecorView(), channels);
        // The first three seek bars get 0, 255 and 0. As red, green and blue with full alpha that
        // is 0xFF00FF00, which equals Color.GREEN as asserted below.
        channels.get(0).setProgress(0);
        channels.get(1).setProgress(255);
        channels.get(2).setProgress(0);
        chroma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog.getView().findViewById(2131297002).performClick();
        idle();

        List<View> views = new ArrayList<>();
        widgetViews(editor().getView(), views);
        View bar = null;
        // If several views have type id 14, the last one in tree order is kept.
        for (View v : views) if (((SettingItem) v.getTag()).getId() == 14) bar = v;
        SettingItem added = (SettingItem) bar.getTag();
        assertEquals(Color.GREEN, new JSONObject(db.getLayoutWidgetData(added.getTimestamp()).getCustomData()).getInt("widgetpref_backgroundcolor"));
        // The widget also draws a rectangle in the picked colour, so the setting is used and not
        // only stored.
        assertTrue(new Drawn(bar).rectColours.contains(Color.GREEN));

        bar.performClick();
        // The tap selects the widget, and showCustomizeDialog reopens its settings, which must
        // read the stored colour back.
        activity.showCustomizeDialog();
        idle();
        dialog = (DialogFragment) editor().getChildFragmentManager().findFragmentByTag("customizeDialog");
        assertEquals(Color.GREEN, ((ChromaPreferenceCompat) settings(dialog).findPreference("widgetpref_backgroundcolor")).getColor());
    }

    /** The rev counter's gear-as-text setting, ticked in its settings, puts the gear F1 23 sends in its centre. */
    @Test
    public void gaugeSettingShowsTheGear() throws Exception {
        HubProbe.reset();
        ByteBuffer telemetry = packet(6, 1352); // car telemetry: the player in 6th gear
        // The body after the 29-byte header starts with a short and three floats, then a zero byte
        // and the gear byte 6; everything after stays zero.
        telemetry.putShort((short) 287).putFloat(0.8f).putFloat(0f).putFloat(0f).put((byte) 0).put((byte) 6).putShort((short) 11250);
        // The other packet ids are sent before the car telemetry packet, each as a zero body
        // padded to its own length.
        for (ByteBuffer b : new ByteBuffer[]{packet(1, 644), packet(0, 1349), packet(2, 1131), packet(7, 1239), telemetry}) {
            HubProbe.send(20777, b.array());
        }
        // Blocks until the parsed data holds gear 6, so the widget has that value to draw.
        HubProbe.await(data -> data.mGear() == 6);
        idle();
        // With the setting off, no "6" is drawn as text.
        assertFalse(new Drawn(widgetView(bottom)).texts.contains("6"));

        editMode();
        widgetView(bottom).performClick();
        activity.showCustomizeDialog();
        idle();
        DialogFragment dialog = (DialogFragment) editor().getChildFragmentManager().findFragmentByTag("customizeDialog");
        ((CheckBoxPreference) settings(dialog).findPreference("widgetpref_showgearastext")).performClick();
        dialog.getView().findViewById(2131297002).performClick();
        idle();

        assertTrue(new JSONObject(db.getLayoutWidgetData(bottom).getCustomData()).getBoolean("widgetpref_showgearastext"));
        // After OK, the same widget draws "6", the gear received before editing began.
        assertTrue(new Drawn(widgetView(bottom)).texts.contains("6"));
    }

    /** The page menu's delete removes the page on screen from sim.db; the page menu's add and the edit menu's duplicate keep a locked game at its pages. */
    @Test
    public void pageDeletedAndLockedGameRefusesMorePages() {
        editMode();
        // This count is taken before the attempts, and neither add nor duplicate may change it.
        int pages = db.countLayoutPages(GAME);
        Shadows.shadowOf(activity).clickMenuItem(2131296341);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog the add item opened is dismissed so the next click reaches the activity.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(2131296402).performClick();
        idle();
        assertEquals(pages, db.countLayoutPages(GAME));

        // The delete item asks for confirmation, and the positive button removes the page on
        // screen.
        Shadows.shadowOf(activity).clickMenuItem(2131296359);
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(pages - 1, db.countLayoutPages(GAME));
        // The page's widgets go with it, so bottom's row is gone as well.
        assertEquals(null, db.getLayoutWidgetData(bottom));
    }
}
