package de.brilevel.simdashboard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.brilevel.simdashboard.data.ButtonBox;

/** The designs, pages and custom games the app keeps in sim.db, through SimDataSource as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class SimDataSourceTest {

    private SimDataSource db;

    @Before
    public void open() throws Exception {
        // The singleton outlives a test; each test starts on its own application and database.
        TestDatabase.reset();
        db = SimDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() throws Exception {
        db.close();
        TestDatabase.reset();
    }

    private List<Long> pageIds(int gameId) {
        List<Long> ids = new ArrayList<>();
        for (LayoutInfo info : db.getLayoutPageItems(gameId)) ids.add(info.getLayoutId());
        return ids;
    }

    /** A widget added to a page is moved and resized and reads back with the new values. */
    @Test
    public void editDesignWidgetsAndReadBack() {
        long page = db.addLayoutPage(7, 0, 1.6f, false);
        long widget = db.addLayoutWidget(page,
                new DashboardLayout.LayoutElement(2, 1, 40, 10f, 20f, "{}", false), 0, false, 0L);
        db.setWidgetOffset(widget, 55, 66, false);
        db.setWidgetSize(widget, 80, false);

        DashboardLayout.LayoutElement back = db.getLayoutWidgetData(widget);
        assertEquals(55, back.getXoffset());
        assertEquals(66, back.getYoffset());
        assertEquals(80, back.getSize());
        assertEquals(1, back.getViewType());
        assertEquals(1, db.countLayoutWidgets(page));
        assertEquals(7, db.getLayoutGameId(page));

        db.deleteLayoutWidget(widget, false);
        assertNull(db.getLayoutWidgetData(widget));
    }

    /** Pages are added after the last one, reordered as the page grid saves them, and removed. */
    @Test
    public void managePagesAddReorderRemove() {
        long first = db.addLayoutPage(3, 0, 1.6f, false);
        long second = db.addLayoutPage(3, 0, 1.6f, false);
        long third = db.addLayoutPage(3, 0, 1.6f, false);
        assertEquals(List.of(first, second, third), pageIds(3));
        assertTrue(db.isFirstLayoutPage(first, 3));

        List<LayoutInfo> items = db.getLayoutPageItems(3);
        Collections.reverse(items);
        db.renumberLayoutPages(items);
        assertEquals(List.of(third, second, first), pageIds(3));
        assertTrue(db.isFirstLayoutPage(third, 3));

        db.deleteLayout(third);
        assertEquals(List.of(second, first), pageIds(3));
        assertFalse(db.isFirstLayoutPage(third, 3));
    }

    /** A custom game gets the first free id from 9000, can be renamed and deleted. */
    @Test
    public void customGamesAddRenameDelete() {
        long rowA = db.addButtonBox("Rig A");
        long rowB = db.addButtonBox("Rig B");
        List<ButtonBox> boxes = db.getButtonBoxes();
        assertEquals(2, boxes.size());
        assertEquals(9000, boxes.get(0).getButtonBoxGameId());
        assertEquals(9001, boxes.get(1).getButtonBoxGameId());

        assertEquals(rowB, db.updateButtonBox((int) rowB, "Rig Two"));
        assertEquals("Rig Two", db.getButtonBoxName(9001));

        assertEquals(1, db.deleteButtonBox((int) rowA));
        assertEquals("", db.getButtonBoxName(9000));
        // The freed id is given to the next custom game.
        db.addButtonBox("Rig C");
        assertEquals("Rig C", db.getButtonBoxName(9000));
        assertEquals(2, db.countButtonBoxes());
    }
}
