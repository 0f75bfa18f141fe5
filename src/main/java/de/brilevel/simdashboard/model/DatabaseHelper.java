/*
 * Creates and migrates the SQLite store that holds layout pages and widgets, action mappings,
 * forwarding entries and map records. A new install runs onCreate, which builds every table at its
 * latest shape. An existing file at an older version runs onUpgrade, whose cases fall through from
 * the stored version so that each later step runs in order. Some steps only change the schema,
 * while others rewrite rows through private helpers that read the matching rows first, write them
 * back afterwards and swallow their own errors. Steps that need preferences or the screen take the
 * Context from contextRef and skip their data work once it is gone.
 */
package de.brilevel.simdashboard.model;

import app.convert.CustomDataConverter;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.util.DashboardUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.widget.HeadingLabelView;
import de.brilevel.simdashboard.widget.RoundedLabelView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper
{

  public DatabaseHelper(Context context)
  {
    // Version 21 matches the upgrade switch, which handles old versions 1 to 20. Raising it needs
    // a new case and the same change in onCreate and isUpgradeNeeded.
    super(context,"sim.db",null,21);
    // Held weakly so the helper does not keep the Context alive; onUpgrade steps and
    // fillPageAspectRatio call get() and skip their data work when it returns null.
    contextRef = new WeakReference<>(context);

  }

  /** True when sim.db exists with a version older than the 21 this helper opens, so opening it upgrades it. */
  public static boolean isUpgradeNeeded(Context context)
  {
    // A missing file returns false, so a fresh install, which goes through onCreate rather than
    // onUpgrade, is not reported as needing an upgrade.
    File file = context.getDatabasePath("sim.db");
    if(!file.exists())
      return false;
    // Opened read-only and apart from any helper instance, only to read the stored version; the
    // finally closes it even when getVersion throws.
    SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    try
    {
      return db.getVersion() < 21;
    }
    finally
    {
      db.close();
    }
  }

  /**
   * A plain comparison against 215, not against the schema version 21: 214 gives true, while 215
   * and above give false.
   */
  public static boolean isVersionBefore215(int dbversion)
  {
    return dbversion < 215;
  }

  private void convertCustomData(Context context, SQLiteDatabase sqLiteDatabase, int current_display_height)
  {
    // Nothing is converted without a Context or when the height is 0, because both converters take
    // the height as input.
    if(context == null || current_display_height == 0)
      return;
    try
    {
      // Keyed by row _id and filled while the cursors are open; the rows are written only in the
      // loop that runs after every cursor is closed, and a repeated _id keeps its last value.
      HashMap<Integer, String> fixData = new HashMap<>();
      // Each id here needs a matching case in the switch below; without one, its rows pass through
      // unchanged and are never written.
      int[] arr = new int[]{129, 237};
      for (int i = 0; i < arr.length; i++)
      {
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM layoutwidgets WHERE lp_viewtype_id = " + arr[i], null);

        try
        {
          while (c.moveToNext())
          {
            int rr_id = c.getInt(c.getColumnIndex("_id"));
            String cuData = c.getString(c.getColumnIndex("lp_view_customdata"));
            String cuData2 = cuData;
            // If a converter throws, the row keeps its original text, and the equality test below
            // then leaves it out of the map.
            try
            {
              switch (arr[i])
              {
                case 129:
                {
                  cuData2 = RoundedLabelView.withPercentPrefs(context, cuData, current_display_height);
                  break;
                }
                case 237:
                {
                  cuData2 = HeadingLabelView.withStrokeWidthPercent(context, cuData, current_display_height);
                  break;
                }
              }
            } catch (Exception ex)
            {
              cuData2 = cuData;
            }
            // TextUtils.equals treats two nulls as equal, so only rows whose text really changed
            // are rewritten.
            if (!TextUtils.equals(cuData2, cuData))
              fixData.put(rr_id, cuData2);
          }
        } finally
        {
          c.close();
        }

      }
      for (Map.Entry<Integer, String> e : fixData.entrySet())
      {
        ContentValues cv = new ContentValues();
        cv.put("lp_view_customdata", e.getValue());
        sqLiteDatabase.update("layoutwidgets", cv, "_id" + "=" + e.getKey(), null);
      }
    }
    catch(Exception ex){

    }
  }

  /**
   * Links every existing widget whose lp_viewtype_id is in WidgetConfig.getRequiredIds() to
   * mapwidgets, with an empty mapw_modname. Each call inserts one row per matching widget without
   * looking for rows already there; onUpgrade calls it once, in step 18, right after mapwidgets is
   * created. The Context is only tested for null.
   */
  private void addMapWidgets(Context context, SQLiteDatabase sqLiteDatabase)
  {
    if(context==null)
      return;

    try
    {
      int[] arr = WidgetConfig.getRequiredIds();
      for(int i = 0; i < arr.length; i++)
      {
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM layoutwidgets WHERE lp_viewtype_id = " + arr[i], null);

        try
        {
          while (c.moveToNext())
          {
            long rr_id = c.getLong(c.getColumnIndex("_id"));

            ContentValues cv = new ContentValues();
            cv.put("mapw_widget_id", rr_id);
            cv.put("mapw_modname", "");
            sqLiteDatabase.insert("mapwidgets", null, cv);

          }
        }finally
        {
          c.close();
        }
      }
    }catch (Exception ex)
    {

    }
  }

  /**
   * Renumbers lp_sort from 1 within each lp_game_id, in _id order. Example: pages (game 5, id 3),
   * (game 5, id 7) and (game 9, id 4) come back in that order and get 1, 2 and 1, because the
   * counter resets whenever the game id changes.
   */
  private void sortLayoutPages(SQLiteDatabase sqLiteDatabase)
  {
    try
    {
      Cursor c=sqLiteDatabase.rawQuery("SELECT * FROM layoutpages ORDER BY lp_game_id ASC, _id ASC",null);

      try
      {
        // Starts at -1 so the first row sets the current game; order already begins at 1 either
        // way.
        int current_game=-1;
        int order=1;
        while(c.moveToNext())
        {
          long pageid = c.getLong(c.getColumnIndex("_id"));
          int game_id =c.getInt(c.getColumnIndex("lp_game_id"));
          if(current_game!=game_id)
          {
            current_game = game_id;
            order = 1;
          }

          ContentValues cv=new ContentValues();
          cv.put("lp_sort",order);
          sqLiteDatabase.update("layoutpages",cv,"_id" + " = " + pageid, null);
          order++;
        }
      }finally
      {
        c.close();
      }
    }catch (Exception ex)
    {

    }
  }

  private void fillPageAspectRatio(SQLiteDatabase sqLiteDatabase)
  {
    try
    {
      Context context = contextRef.get();
      if (context == null)
        return;
      Pair<Integer, Float> screenAspectRatio = DashboardUtils.getScreenSizeRatio(context);
      // Gives up when the screen size is unknown: the int part must be positive and the ratio must
      // be at least 0.01.
      if(screenAspectRatio.first<=0 || screenAspectRatio.second < 0.01f)
        return;
      // Selects pages that lack either value; both lp_off and lp_src_aspectratio are then
      // overwritten with the current screen's values, even when only one of them was missing.
      Cursor c=sqLiteDatabase.rawQuery("SELECT * FROM layoutpages WHERE lp_off IS NULL OR lp_off = 0 OR lp_src_aspectratio IS NULL OR lp_src_aspectratio < CAST(0.01 as REAL)",null);
      try
      {
        while(c.moveToNext())
        {
          long pageid = c.getLong(c.getColumnIndex("_id"));
          ContentValues cv=new ContentValues();
          cv.put("lp_off",screenAspectRatio.first);
          cv.put("lp_src_aspectratio",screenAspectRatio.second);
          sqLiteDatabase.update("layoutpages",cv,"_id" + "=" + pageid, null);
        }

      }finally
      {
        c.close();
      }
    }catch (Exception ex)
    {

    }
  }

  /**
   * Runs CustomDataConverter over the customdata of two widget types, gathering the results by _id
   * and writing them only after all cursors are closed.
   */
  private void convertWidgetData(SQLiteDatabase sqLiteDatabase)
  {
    try
    {
      // One converter instance serves every row of both widget types.
      CustomDataConverter cpy=new CustomDataConverter();
      HashMap<Long, String> corrections = new HashMap<>();
      int[] arrWidgets = new int[]{324, 334};
      for (int i = 0; i < arrWidgets.length; i++)
      {
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM layoutwidgets WHERE lp_viewtype_id = " + arrWidgets[i], null);

        try
        {
          while (c.moveToNext())
          {
            long rr_id = c.getLong(c.getColumnIndex("_id"));
            String cuData = c.getString(c.getColumnIndex("lp_view_customdata"));
            // Null or empty customdata is left untouched. A null result from convert also means no
            // change, while any non-null result is written, even if it equals the input; a row
            // whose conversion throws is skipped.
            if(cuData!=null && cuData.length()!=0)
            {
              try
              {
                String cp=cpy.convert(cuData,false);
                if(cp!=null)
                  corrections.put(rr_id,cp);
              }
              catch (Exception ex)
              {

              }
            }

          }
        }finally
        {
          c.close();
        }
      }
      for (Map.Entry<Long, String> e : corrections.entrySet())
      {
        ContentValues cv = new ContentValues();
        cv.put("lp_view_customdata", e.getValue());
        sqLiteDatabase.update("layoutwidgets", cv, "_id" + "=" + e.getKey(), null);
      }
    }catch (Exception ex)
    {

    }

  }

  /**
   * Sets widgetpref_showopponents to false in the JSON customdata of four widget types, collecting
   * the new text by _id first and updating afterwards.
   */
  private void disableOpponentsOption(SQLiteDatabase sqLiteDatabase)
  {
    try
    {
      HashMap<Integer, String> fixData = new HashMap<>();
      int[] arr = new int[]{96, 97, 124, 125};
      for (int i = 0; i < arr.length; i++)
      {
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM layoutwidgets WHERE lp_viewtype_id = " + arr[i], null);

        try
        {
          while (c.moveToNext())
          {
            int rr_id = c.getInt(c.getColumnIndex("_id"));
            String cuData = c.getString(c.getColumnIndex("lp_view_customdata"));
            try
            {
              JSONObject obj = new JSONObject(cuData);
              obj.put("widgetpref_showopponents", false);
              cuData = obj.toString();
            }
            catch (JSONException e)
            {

            }
            // Rows whose text does not parse as JSON still go into the map, so they are written
            // back unchanged.
            fixData.put(rr_id, cuData);
          }
        } finally
        {
          c.close();
        }
      }
      for (Map.Entry<Integer, String> e : fixData.entrySet())
      {
        ContentValues cv = new ContentValues();
        cv.put("lp_view_customdata", e.getValue());
        sqLiteDatabase.update("layoutwidgets", cv, "_id" + "=" + e.getKey(), null);
      }
    }
    catch(Exception ex){

    }
  }

  /**
   * Builds all ten tables at the shape the upgrade steps reach by version 21. A column or table
   * added in a new upgrade case also has to appear here, or fresh installs and upgraded installs
   * would end up with different schemas.
   */
  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase)
  {
    sqLiteDatabase.execSQL("create table layoutpages(_id integer primary key autoincrement, " +
                                   "lp_community_id integer, " +
                                   "lp_community_version integer, " +
                                   "lp_user_id integer, " +
                                   "lp_src_aspectratio float, " +
                                   "lp_selected_sizing integer, " +
                                   "lp_appv_persisted integer, " +
                                   "lp_src_width integer, " +
                                   "lp_src_height integer, " +
                                   "lp_off integer, " +
                                   "lp_dirtpreview INTEGER DEFAULT 0, " +
                                   "lp_sort INTEGER DEFAULT 0, " +
                                   "lp_game_id integer);");


    sqLiteDatabase.execSQL("create table layoutwidgets(_id integer primary key autoincrement, " +
                                   "lp_layout_id integer, " +
                                   "lp_view_xoffset integer, " +
                                   "lp_view_yoffset integer, " +
                                   "lp_view_layer integer, " +
                                   "lp_view_size integer, " +
                                   "lp_viewtype_id integer, " +
                                   "lp_view_isbackground integer, " +
                                   "lp_view_rot integer, " +
                                   "lp_view_isaddbackground integer, " +
                                   "lp_view_customdata string" +
                                   ");");
    
    sqLiteDatabase.execSQL("create table actionmappings(_id integer primary key autoincrement, " +
                                   "am_game_id integer, " +
                                   "am_btn_index integer, " +
                                   "am_action_index integer);");

    sqLiteDatabase.execSQL("create table filesrces(_id integer primary key autoincrement, " +
                                   "fs_filename string, " +
                                   "fs_res_filename string);");
    sqLiteDatabase.execSQL("create table buttonboxes(_id integer primary key autoincrement, " +
                                   "bb_name string, " +
                                   "bb_gameid integer);");
    sqLiteDatabase.execSQL("create table forwarding(_id integer primary key autoincrement, " +
                                   "fw_ip string, " +
                                   "fw_port integer, " +
                                   "fw_comment string, " +
                                   "fw_format integer, " +
                                   "fw_gameid integer);");
    sqLiteDatabase.execSQL("create table upgrades(_id integer primary key autoincrement, " +
                                   "p_sku string, " +
                                   "p_token string, " +
                                   "p_orderid string, " +
                                   "p_lastseen integer" +
                                   ");");
    sqLiteDatabase.execSQL("create table mapinfos(_id integer primary key autoincrement, " +
                                   "mapi_game integer, " +
                                   "mapi_modname string, " +
                                   "mapi_description string, " +
                                   "mapi_size integer, " +
                                   "mapi_filename string, " +
                                   "mapi_version integer, " +
                                   "mapi_name string" +
                          ");");
    sqLiteDatabase.execSQL("create table mapwidgets(_id integer primary key autoincrement, " +
                                   "mapw_modname string, " +
                                   "mapw_widget_id integer" +
                          ");");
    sqLiteDatabase.execSQL("create table mapdecisions(_id integer primary key autoincrement, " +
                                   "mapd_game integer, " +
                                   "mapd_modname string, " +
                                   "mapd_known_version integer" +
                          ");");

  }

  /**
   * SQLiteOpenHelper runs this inside a transaction, so an uncaught exception from any execSQL
   * rolls back the whole upgrade and leaves the stored version unchanged. The private helpers
   * catch their own errors, so a failure inside one of them rolls nothing back and keeps the
   * writes it had already made.
   */
  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int from, int to)
  {
    // cases fall through so every step from the old version on is applied
    switch (from)
    {
      case 1:
        sqLiteDatabase.execSQL("ALTER TABLE layoutwidgets ADD COLUMN lp_view_isaddbackground INTEGER DEFAULT 0;");
      case 2:
        sqLiteDatabase.execSQL("ALTER TABLE layoutwidgets ADD COLUMN lp_view_rot INTEGER DEFAULT 0;");
      case 3:
        // Step 3 changes only data: four widget types get their opponents option switched off.
        disableOpponentsOption(sqLiteDatabase);
      case 4:
        // Creates actionmappings that already has am_game_id, which is why step 8 skips its ALTER
        // for stores at version 4 or lower.
        sqLiteDatabase.execSQL("create table actionmappings(_id integer primary key autoincrement, am_game_id integer, am_btn_index integer, am_action_index integer);");
      case 5:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_community_id INTEGER DEFAULT 0");
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_community_version INTEGER DEFAULT 0;");
      case 6:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_user_id INTEGER DEFAULT 0;");
      case 7:
        sqLiteDatabase.execSQL("create table filesrces(_id integer primary key autoincrement, fs_filename string, fs_res_filename string);");
      case 8:
        // For from 5 to 8 the existing table is given am_game_id, and every existing mapping is
        // set to game 35. When from is 4 or lower, the table was just made in step 4 with that
        // column, and adding it again would throw and abort the upgrade.
        if(from>4)
        {
          sqLiteDatabase.execSQL("ALTER TABLE actionmappings ADD COLUMN am_game_id INTEGER DEFAULT 0;");
          sqLiteDatabase.execSQL("UPDATE actionmappings SET am_game_id = 35;");
        }
      case 9:
        sqLiteDatabase.execSQL("create table buttonboxes(_id integer primary key autoincrement, bb_name string, bb_gameid integer);");
      case 10:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_src_aspectratio float DEFAULT 0;");
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_selected_sizing INTEGER DEFAULT 0;");
      case 11:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_off INTEGER DEFAULT 0;");
      case 12:
      {
        // The braces keep this c apart from the c declared in step 15, which shares the switch's
        // scope; step 18 uses c2 for the same reason.
        Context c = contextRef.get();
        if (c != null)
        {
          // The screen height from AppSettings feeds both converters; without a Context the step
          // is skipped and the rows stay as they were.
          int current_display_height = AppSettings.getScreenHeight(c);
          convertCustomData(c, sqLiteDatabase, current_display_height);
        }
      }
      case 13:
        // Stores coming from 13 or below get lp_dirtpreview here, and the repeat in step 14 then
        // fails on the duplicate column and is caught. A store at exactly 14 gets the column from
        // step 14 alone.
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_dirtpreview INTEGER DEFAULT 0;");
      case 14:
        try
        {
          sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_dirtpreview INTEGER DEFAULT 0;");
        }catch (Exception ex)
        {

        }
      case 15:
        sqLiteDatabase.execSQL("create table forwarding(_id integer primary key autoincrement, " +
                                       "fw_ip string, " +
                                       "fw_port integer, " +
                                       "fw_comment string, " +
                                       "fw_format integer, " +
                                       "fw_gameid integer);");
        // Moves two forwarding preferences into forwarding rows, one per enabled preference, each
        // with an empty comment and with game ids 44 and 38. Nothing is moved without a Context.
        Context c = contextRef.get();
        if(c!=null)
        {
          if (DefaultPrefsSettings.isForza4ForwardEnabled(c))
          {
            int port = DefaultPrefsSettings.getForza4ForwardPort(c);
            String ip = DefaultPrefsSettings.getForza4ForwardIp(c);
            // The first entry takes its format from getNoneFlag, while the second reads its own
            // format preference.
            int format = DefaultPrefsSettings.getNoneFlag(c);
            ContentValues cv = new ContentValues();
            cv.put("fw_ip", ip);
            cv.put("fw_port", port);
            cv.put("fw_comment", "");
            cv.put("fw_format", format);
            cv.put("fw_gameid", 44);
            sqLiteDatabase.insert("forwarding", null, cv);
          }
          if (DefaultPrefsSettings.isForza7ForwardEnabled(c))
          {
            int port = DefaultPrefsSettings.getForza7ForwardPort(c);
            String ip = DefaultPrefsSettings.getForza7ForwardIp(c);
            int format = DefaultPrefsSettings.getForza7ForwardFormat(c);
            ContentValues cv = new ContentValues();
            cv.put("fw_ip", ip);
            cv.put("fw_port", port);
            cv.put("fw_comment", "");
            cv.put("fw_format", format);
            cv.put("fw_gameid", 38);
            sqLiteDatabase.insert("forwarding", null, cv);
          }
        }
      case 16:
        sqLiteDatabase.execSQL("create table upgrades(_id integer primary key autoincrement, " +
                                       "p_sku string, " +
                                       "p_token string, " +
                                       "p_orderid string, " +
                                       "p_lastseen integer" +
                                       ");");
      case 17:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_appv_persisted INTEGER DEFAULT 0;");
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_src_width INTEGER DEFAULT 0;");
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_src_height INTEGER DEFAULT 0;");
      case 18:
        sqLiteDatabase.execSQL("create table mapinfos(_id integer primary key autoincrement, " +
                                       "mapi_game integer, " +
                                       "mapi_modname string, " +
                                       "mapi_description string, " +
                                       "mapi_size integer, " +
                                       "mapi_filename string, " +
                                       "mapi_version integer, " +
                                       "mapi_name string" +
                               ");");
        sqLiteDatabase.execSQL("create table mapwidgets(_id integer primary key autoincrement, " +
                                       "mapw_modname string, " +
                                       "mapw_widget_id integer" +
                               ");");
        sqLiteDatabase.execSQL("create table mapdecisions(_id integer primary key autoincrement, " +
                                       "mapd_game integer, " +
                                       "mapd_modname string, " +
                                       "mapd_known_version integer" +
                               ");");

        Context c2 = contextRef.get();
        if(c2!=null)
        {
          int current_decision_version = DefaultPrefsSettings.getEts2AtsDecisionMapVersion(c2);
          // Only stored versions 1 to 7 are copied, as two rows with an empty modname for games 29
          // and 30; 0, negatives and anything above 7 add no rows.
          if(current_decision_version > 0 && current_decision_version <= 7)
          {
            ContentValues cv = new ContentValues();
            cv.put("mapd_game", 29);
            cv.put("mapd_modname", "");
            cv.put("mapd_known_version", current_decision_version);
            sqLiteDatabase.insert("mapdecisions", null, cv);

            ContentValues cv2 = new ContentValues();
            cv2.put("mapd_game", 30);
            cv2.put("mapd_modname", "");
            cv2.put("mapd_known_version", current_decision_version);
            sqLiteDatabase.insert("mapdecisions", null, cv2);
          }
          // Must run after mapwidgets is created above, since it inserts into that table.
          addMapWidgets(c2, sqLiteDatabase);
        }
      case 19:
        sqLiteDatabase.execSQL("ALTER TABLE layoutpages ADD COLUMN lp_sort INTEGER DEFAULT 0;");
        // Must follow the ALTER above, which creates the lp_sort column that this call fills.
        sortLayoutPages(sqLiteDatabase);
      case 20:
        // Both run as the last step for every store older than 21; each catches its own failures,
        // so one failing does not stop the other.
        fillPageAspectRatio(sqLiteDatabase);
        convertWidgetData(sqLiteDatabase);
      // Any other from value, such as 21 or higher, changes nothing.
      default:
        break;
    }
  }

  /**
   * Set once in the constructor to the Context the helper was built with.
   */
  private WeakReference<Context> contextRef;
}
