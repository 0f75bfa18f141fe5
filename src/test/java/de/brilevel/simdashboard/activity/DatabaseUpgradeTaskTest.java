package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;

/** J31: an older sim.db is stepped up to the current version when the upgrade task opens it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTaskTest {

    @After
    public void closeDb() throws Exception {
        SimDataSource source = SimDataSource.getInstance(null);
        if (source != null) source.close();
        // The hand-made old file must not stay behind the singleton for later tests.
        TestDatabase.reset();
    }

    @Test
    public void upgradesVersion19DatabaseAndReportsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A version 19 file: the current schema less lp_sort, with two pages of game 5 and one of game 2.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("sim.db"), null);
        old.execSQL("create table layoutpages(_id integer primary key autoincrement, lp_community_id integer,"
                + " lp_community_version integer, lp_user_id integer, lp_src_aspectratio float, lp_selected_sizing integer,"
                + " lp_appv_persisted integer, lp_src_width integer, lp_src_height integer, lp_off integer,"
                + " lp_dirtpreview INTEGER DEFAULT 0, lp_game_id integer);");
        old.execSQL("create table layoutwidgets(_id integer primary key autoincrement, lp_layout_id integer,"
                + " lp_view_xoffset integer, lp_view_yoffset integer, lp_view_layer integer, lp_view_size integer,"
                + " lp_viewtype_id integer, lp_view_isbackground integer, lp_view_rot integer,"
                + " lp_view_isaddbackground integer, lp_view_customdata string);");
        for (int game : new int[]{5, 2, 5}) {
            ContentValues page = new ContentValues();
            page.put("lp_game_id", game);
            page.put("lp_src_aspectratio", 1.6f);
            old.insert("layoutpages", null, page);
        }
        old.setVersion(19);
        old.close();

        TestDatabase.reset();
        AtomicBoolean done = new AtomicBoolean();
        DatabaseUpgradeTask task = new DatabaseUpgradeTask(app, () -> done.set(true));
        task.upgradeDatabase();
        task.onUpgradeDone(null);
        // finishUpgrade may be posted up to 500 ms later (the minimum display time).
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(done.get());

        SQLiteDatabase db = SimDataSource.getInstance(app).getDb();
        assertEquals(21, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT _id, lp_sort FROM layoutpages ORDER BY _id", null)) {
            int[] sorts = new int[3];
            while (c.moveToNext()) sorts[c.getInt(0) - 1] = c.getInt(1);
            // Pages are numbered per game in id order: game 5 gets 1 and 2, game 2 gets 1.
            assertEquals(1, sorts[0]);
            assertEquals(1, sorts[1]);
            assertEquals(2, sorts[2]);
        }
    }
}
