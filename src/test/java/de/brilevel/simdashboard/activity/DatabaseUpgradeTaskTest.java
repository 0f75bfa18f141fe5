package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.brilevel.simdashboard.model.DatabaseHelper;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;

/** The start finds an older sim.db and steps it up to the current version behind the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTaskTest {

    @After
    public void closeDb() throws Exception {
        SimDataSource source = SimDataSource.getInstance(null);
        if (source != null) source.close();
        // The hand-made old file must not stay behind the singleton for later tests.
        TestDatabase.reset();
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void startWithAVersion19DatabaseShowsTheUpgradeAndUpgradesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A version 19 file: the current schema less lp_sort, with two pages of game 5 and one of game 2.
        SQLiteDatabase old = new DatabaseHelper(app).getWritableDatabase();
        old.execSQL("drop table layoutpages;");
        old.execSQL("create table layoutpages(_id integer primary key autoincrement, lp_community_id integer,"
                + " lp_community_version integer, lp_user_id integer, lp_src_aspectratio float, lp_selected_sizing integer,"
                + " lp_appv_persisted integer, lp_src_width integer, lp_src_height integer, lp_off integer,"
                + " lp_dirtpreview INTEGER DEFAULT 0, lp_game_id integer);");
        for (int game : new int[]{5, 2, 5}) {
            ContentValues page = new ContentValues();
            page.put("lp_game_id", game);
            page.put("lp_src_aspectratio", 1.6f);
            old.insert("layoutpages", null, page);
        }
        old.setVersion(19);
        old.close();

        TestDatabase.reset();
        AppSettings.setFirstStart(app, false); // an older sim.db is a user's who has used the app before
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            Dialog upgrading = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (holds(dialog.getWindow().getDecorView(), "Upgrading Database, please wait...")) upgrading = dialog;
            }
            assertNotNull(upgrading); // shown while the start upgraded sim.db
            // It stays up for at least 500 ms, then goes.
            for (int i = 0; i < 50 && upgrading.isShowing(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            assertFalse(upgrading.isShowing());
        } finally {
            controller.pause().stop().destroy();
        }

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
