/*
 * Draws a bordered dashboard panel that shows one car setting at a time, a title plus a formatted
 * value, and cycles through the settings whose value just changed. Each setData call reads every
 * configured id from the DataStore, keeps its last reading in cachedValues and queues ids whose
 * reading changed. The shown id stays for displayDuration milliseconds before the next queued id
 * replaces it. applyPreferences sets the id list, colors, sizes, positions and timing from JSON;
 * it and onSizeChanged rebuild the outline and text anchors. The view is drawn and visible only
 * while a value is showing or selection mode is on.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.GravityListener;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.IdPosition;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardValueWidget extends View
    implements PreferenceReceiver, GravityListener, JsonPreferenceReceiver, DataSink  {

  /**
   * Default 16:9 layout proportions; initialize overwrites them with its arguments, and the shown
   * code only stores them.
   */
  private float layoutWidth = 16f;
  private float layoutHeight = 9f;
  /**
   * Measures the view to an aspect ratio in onMeasure; setLayoutSize replaces it, and onMeasure
   * expects it to be non-null.
   */
  private AspectRatioHelper layout;
  private RectF bounds;
  /**
   * Text sizes are fractions of the view height, e.g. a 200 px tall view gives a 50 px value and a
   * 40 px title.
   */
  private float valueSizeRatio = 1f / 4f;
  private float titleSizeRatio = 1f / 5f;
  /**
   * Id currently on screen; it is only meaningful while showing is true.
   */
  private int activeId;
  /**
   * Ids in preference order; setData checks each of them on every update.
   */
  private List pendingIds = new ArrayList();
  /**
   * Last reading per id, holding a boxed Float, Byte or Integer depending on the id; it is cleared
   * whenever the store is empty.
   */
  private HashMap cachedValues = new HashMap();
  // Ids whose value changed and that still wait to be shown
  private app.util.LinkedSetQueue queue = new app.util.LinkedSetQueue();
  /**
   * Wall-clock time in milliseconds after which the next queued id may replace the shown one.
   */
  private long nextSwitchTime = 0;
  private long displayDuration = 1500;
  private boolean showing = false;
  protected Paint valuePaint;
  protected Paint backPaint;
  protected Paint titlePaint;

  protected Paint strokePaint;
  protected int valueColor = Color.WHITE;
  protected int backColor = Color.BLACK;
  protected int titleColor = Color.WHITE;
  protected int strokeColor = Color.WHITE;
  /**
   * Corner radius and stroke width are percentages of the shorter view side; cornerPx holds the
   * converted radius in pixels.
   */
  private int cornerRadius = 0;
  private int cornerPx = 0;
  private int strokeWidth = 1;
  private Path outline = new Path();
  protected PointF valuePos;
  protected PointF titlePos;
  /**
   * Vertical anchors as percentages of the view height, used when the gravity is neither top nor
   * bottom.
   */
  private int titleY = 32;
  private int valueY = 68;
  private boolean english = false;
  private boolean uppercase = false;
  private String titleText = "";
  private String valueText = "";
  private app.util.PrecisionDecimalFormatter formatter = new app.util.PrecisionDecimalFormatter();
  private int valueGravity = Gravity.CENTER_HORIZONTAL;
  private int titleGravity = Gravity.CENTER_HORIZONTAL;
  private boolean usePercent = false;
  /**
   * When set, the ABS and TC readings are printed as raw numbers instead of going through
   * percentString.
   */
  private boolean rawAbsMode = false;
  private boolean rawTcMode = false;
  /**
   * Set by setSelection; it forces drawing with fixed sample text even when nothing is queued.
   */
  private boolean demoMode = false;
  private boolean wasEmpty = false;
  /**
   * Refreshed from the store on each non-empty update; while true, ABS and TC are printed raw.
   */
  private boolean absTcOverride = true;
  /**
   * Recomputed on every setData from the store's game ids; they choose which ERS label table
   * formatValue uses.
   */
  private boolean legacyGame = false;
  private boolean isSpecialGame = false;
  private int widgetId;
  private app.util.FlagSet prefs;

  /**
   * The three display flags are copied from prefs once here, so these fields keep the values they
   * had at construction. initialize must run before anything else because it creates the paints.
   */
  public DashboardValueWidget(Context context, int widgetId, app.util.FlagSet prefs) {
    super(context);
    this.widgetId = widgetId;
    this.prefs = prefs;
    this.usePercent = prefs.hasFlag(162);
    this.rawAbsMode = prefs.hasFlag(160);
    this.rawTcMode = prefs.hasFlag(161);
    this.initialize(16f, 9f);
  }

  /**
   * Places the value anchor. Adding ascent (negative) and descent and subtracting half the sum
   * centers the text on the chosen line, e.g. height 200, valueY 68, ascent -40 and descent 10
   * give 136 + 15 = 151. Before the first layout getWidth and getHeight are 0, so onSizeChanged
   * recomputes the anchor through updateBounds.
   */
  private void alignValuePosition() {
    float metricsSum = this.valuePaint.descent() + this.valuePaint.ascent();
    float y = (float) this.getHeight() / 100f * (float) this.valueY - metricsSum / 2f;
    // 112 is Gravity's vertical mask; TOP (48) and BOTTOM (80) replace the percentage position.
    switch (this.valueGravity & 112) {
      case 48:
        y = metricsSum / 2f;
        break;
      case 80:
        y = (float) this.getHeight() - metricsSum / 2f;
        break;
      default:
        break;
    }

    float x = 0.0f;
    // 7 is Gravity's horizontal mask; x must match the paint alignment chosen in applyValueAlign,
    // e.g. the right edge for RIGHT (5).
    switch (this.valueGravity & 7) {
      case 1:
        x = (float) this.getWidth() / 2f;
        break;
      case 3:
        x = 0f;
        break;
      case 5:
        x = (float) this.getWidth();
        break;
      case 8388611:
        x = 0f;
        break;
      case 8388613:
        x = (float) this.getWidth();
        break;
      default:
        break;
    }

    PointF position = this.valuePos;
    position.x = x;
    position.y = y;
  }

  /**
   * Computes the title anchor in the same way as alignValuePosition, using titlePaint,
   * titleGravity and titleY.
   */
  private void alignTitlePosition() {
    float metricsSum = this.titlePaint.descent() + this.titlePaint.ascent();
    float y = (float) this.getHeight() / 100f * (float) this.titleY - metricsSum / 2f;
    switch (this.titleGravity & 112) {
      case 48:
        y = metricsSum / 2f;
        break;
      case 80:
        y = (float) this.getHeight() - metricsSum / 2f;
        break;
      default:
        break;
    }

    float x = 0.0f;
    switch (this.titleGravity & 7) {
      case 1:
        x = (float) this.getWidth() / 2f;
        break;
      case 3:
        x = 0f;
        break;
      case 5:
        x = (float) this.getWidth();
        break;
      case 8388611:
        x = 0f;
        break;
      case 8388613:
        x = (float) this.getWidth();
        break;
      default:
        break;
    }

    PointF position = this.titlePos;
    position.x = x;
    position.y = y;
  }

  /**
   * Maps ids 0 to 13 to a store reading, with front and rear brake bias derived by brakeBias.
   * Unknown ids return null, so updateValue never caches them. The casts in updateValue and
   * formatValue expect Float for 0, 1 and 6, Integer for 5, 12 and 13, and Byte for the rest.
   */
  private Object readValue(DataStore store, int id) {
    switch (id) {
      case 0:
        return this.brakeBias(store, true);
      case 1:
        return this.brakeBias(store, false);
      case 2:
        return store.mAbs();
      case 3:
        return store.mTC();
      case 4:
        return store.mFuelMix();
      case 5:
        return store.mErsDeployMode();
      case 6:
        return store.mDifferential();
      case 7:
        return store.mEngineMode();
      case 8:
        return store.mTC2();
      case 9:
        return store.mThrottleShape();
      case 10:
        return store.mAntiRollbarFront();
      case 11:
        return store.mAntiRollbarRear();
      case 12:
        return store.mWeightJackerLeft();
      case 13:
        return store.mWeightJackerRight();
      default:
        return null;
    }
  }

  /**
   * With usePercent the formatter set up in initialize renders one fraction digit rounded half-up.
   * Otherwise the fraction is truncated, e.g. 56.75 becomes "56". A non-Float value gives an empty
   * string.
   */
  private String formatFloatValue(Object value, boolean front) {
    return value instanceof Float && value != null
        ? (this.usePercent
        ? this.formatter.format(((Float) value).floatValue())
        : String.valueOf(((Float) value).intValue()))
        : "";
  }

  /**
   * Formats the cached reading, not a fresh one, and returns an empty string when nothing is
   * cached for the id.
   */
  private String formatValue(int id) {
    Object value = this.cachedValues.get(id);
    if (value == null) {
      return "";
    } else {
      switch (id) {
        case 0:
          return this.formatFloatValue(value, true);
        case 1:
          return this.formatFloatValue(value, false);
        // ABS is printed raw when rawAbsMode or the store override is on, otherwise as a
        // percentage.
        case 2:
          return !this.rawAbsMode && !this.absTcOverride
              ? app.util.DashboardUtils.percentString((Byte) value)
              : String.valueOf(value);
        case 3:
          return !this.rawTcMode && !this.absTcOverride
              ? app.util.DashboardUtils.percentString((Byte) value)
              : String.valueOf(value);
        case 4:
          Context fuelContext = this.getContext();
          if (fuelContext != null) {
            String mixName;
            byte mixNumber;
            // Fuel-mix codes 0 to 3 map to a localized label and a one-based number, e.g. code 2
            // gives the third label followed by " (3)". Any other code gives " (0)". Without a
            // Context the switch breaks out and the result is empty.
            switch ((Byte) value) {
              case 0:
                mixName = fuelContext.getString(this.english ? 2131887117 : 2131887116);
                mixNumber = 1;
                break;
              case 1:
                mixName = fuelContext.getString(this.english ? 2131887123 : 2131887122);
                mixNumber = 2;
                break;
              case 2:
                mixName = fuelContext.getString(this.english ? 2131887121 : 2131887120);
                mixNumber = 3;
                break;
              case 3:
                mixName = fuelContext.getString(this.english ? 2131887119 : 2131887118);
                mixNumber = 4;
                break;
              default:
                mixNumber = 0;
                mixName = "";
            }

            return mixName + " (" + mixNumber + ")";
          }
          break;
        case 5:
          Context ersContext = this.getContext();
          String modeName = "";
          // Three label tables apply. Legacy games use six labels for codes 0 to 5, the special
          // game uses fixed English words for codes 1 to 5, and all others use four labels for
          // codes 0 to 3. The raw code is always appended, so an unknown code 7 still yields "
          // (7)".
          if (this.legacyGame) {
            if (ersContext != null) {
              switch ((Integer) value) {
                case 0:
                  modeName = ersContext.getString(this.english ? 2131886893 : 2131886892);
                  break;
                case 1:
                  modeName = ersContext.getString(this.english ? 2131886895 : 2131886894);
                  break;
                case 2:
                  modeName = ersContext.getString(this.english ? 2131886897 : 2131886896);
                  break;
                case 3:
                  modeName = ersContext.getString(this.english ? 2131886899 : 2131886898);
                  break;
                case 4:
                  modeName = ersContext.getString(this.english ? 2131886901 : 2131886900);
                  break;
                case 5:
                  modeName = ersContext.getString(this.english ? 2131886903 : 2131886902);
              }
            }
          } else if (this.isSpecialGame) {
            switch ((Integer) value) {
              case 1:
                modeName = "OFF";
                break;
              case 2:
                modeName = "BUILD";
                break;
              case 3:
                modeName = "BALANCED";
                break;
              case 4:
                modeName = "ATTACK";
                break;
              case 5:
                modeName = "QUALIFY";
                break;
              default:
                modeName = "";
            }
          } else if (ersContext != null) {
            switch ((Integer) value) {
              case 0:
                modeName = ersContext.getString(this.english ? 2131886893 : 2131886892);
                break;
              case 1:
                modeName = ersContext.getString(this.english ? 2131886897 : 2131886896);
                break;
              case 2:
                modeName = ersContext.getString(this.english ? 2131886903 : 2131886902);
                break;
              case 3:
                modeName = ersContext.getString(this.english ? 2131886901 : 2131886900);
            }
          }

          return modeName + " (" + value + ")";
        case 6:
          // The Float is narrowed to byte before formatting, so the fraction is dropped, e.g. 42.9
          // prints as the percentage of 42.
          return app.util.DashboardUtils.percentString((byte)((Float) value).floatValue());
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
          return String.valueOf(value);
        case 12:
        case 13:
          // Positive offsets get an explicit sign: 3 gives "+3", while 0 and -2 print as they are.
          return (Integer) value > 0 ? "+" + value : String.valueOf(value);
      }

      return "";
    }
  }

  /**
   * Front bias is the store value, or the fraction from BrakeBiasWidget when usePercent is set;
   * rear is 100 minus it, e.g. 56 gives 56 and 44. In integer mode an empty store gives a rear
   * value of 0 instead of 100.
   */
  private float brakeBias(DataStore store, boolean front) {
    if (front) {
      return this.usePercent ? BrakeBiasWidget.readBrakeBiasFraction(store) : (float) store.mBrakeBias();
    } else {
      return this.usePercent
          ? 100f - BrakeBiasWidget.readBrakeBiasFraction(store)
          : (store.isEmpty() ? 0f : (float) (100 - store.mBrakeBias()));
    }
  }

  // Stores the current value for the id and reports whether it changed since the last update
  private boolean updateValue(DataStore store, int id) {
    // Clearing here means the next non-empty update only seeds the cache again, without reporting
    // changes.
    if (store.isEmpty()) {
      this.cachedValues.clear();
      return false;
    } else {
      Object previous = this.cachedValues.get(id);
      // The first reading for an id only seeds the cache and reports no change, so starting values
      // are never queued for display.
      if (previous == null) {
        Object initial = this.readValue(store, id);
        if (initial != null) {
          this.cachedValues.put(id, initial);
        }

        return false;
      } else {
        boolean changed = false;
        Object current;
        switch (id) {
          case 0:
            current = this.brakeBias(store, true);
            // A reading below 0.001 in magnitude counts as missing data; the cache keeps the
            // previous value and no change is reported.
            if (Math.abs(((Float) current).floatValue()) < 0.001f) {
              return false;
            }

            // Floats count as changed only when they differ by at least 0.001.
            changed = Math.abs(((Float) previous).floatValue() - ((Float) current).floatValue()) >= 0.001f;
            break;
          case 1:
            current = this.brakeBias(store, false);
            if (Math.abs(((Float) current).floatValue()) < 0.001f) {
              return false;
            }

            changed = Math.abs(((Float) previous).floatValue() - ((Float) current).floatValue()) >= 0.001f;
            break;
          case 2:
            current = store.mAbs();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 3:
            current = store.mTC();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 4:
            current = store.mFuelMix();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 5:
            current = store.mErsDeployMode();
            changed = ((Integer) previous).intValue() != ((Integer) current).intValue();
            break;
          case 6:
            current = store.mDifferential();
            if (Math.abs(((Float) current).floatValue()) < 0.001f) {
              return false;
            }

            changed = Math.abs(((Float) previous).floatValue() - ((Float) current).floatValue()) >= 0.001f;
            break;
          case 7:
            current = store.mEngineMode();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 8:
            current = store.mTC2();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 9:
            current = store.mThrottleShape();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 10:
            current = store.mAntiRollbarFront();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 11:
            current = store.mAntiRollbarRear();
            changed = ((Byte) previous).byteValue() != ((Byte) current).byteValue();
            break;
          case 12:
            current = store.mWeightJackerLeft();
            changed = ((Integer) previous).intValue() != ((Integer) current).intValue();
            break;
          case 13:
            current = store.mWeightJackerRight();
            changed = ((Integer) previous).intValue() != ((Integer) current).intValue();
            break;
          default:
            current = null;
        }

        // The cache is overwritten on every reported comparison, so the next call compares against
        // this reading.
        this.cachedValues.put(id, current);
        return changed;
      }
    }
  }

  /**
   * Paints must exist before applyValueAlign and applyTitleAlign set their alignment. The
   * formatter settings here decide how formatFloatValue renders percentages.
   */
  private void initialize(float width, float height) {
    app.util.DensityUtils.initDensity(this);
    layoutWidth = width;
    layoutHeight = height;
    layout = new AspectRatioHelper(width, height);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setColor(strokeColor);
    strokePaint.setStyle(Paint.Style.STROKE);
    valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    valuePaint.setColor(valueColor);
    titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    titlePaint.setColor(titleColor);
    backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    valuePos = new PointF(0f, 0f);
    titlePos = new PointF(0f, 0f);
    applyValueAlign();
    applyTitleAlign();
    formatter.setFractionDigits(1);
    formatter.setPrecisionLevel(1);
    formatter.setRoundingMode(RoundingMode.HALF_UP);
  }

  /**
   * Passes 1.7777778, the 16:9 ratio, to FloatParser as the default.
   */
  public static float parseAspectRatio(String ratio) {
    return app.util.FloatParser.parse(ratio, 1.7777778f);
  }

  /**
   * Matches the text alignment to the anchor from alignValuePosition: centered text on the middle,
   * left-aligned on x 0, right-aligned on the right edge. Other gravities leave the previous
   * alignment.
   */
  private void applyValueAlign() {
    switch (this.valueGravity & 7) {
      case 1:
      case 17:
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        break;
      case 3:
      case 8388611:
        this.valuePaint.setTextAlign(Paint.Align.LEFT);
        break;
      case 5:
      case 8388613:
        this.valuePaint.setTextAlign(Paint.Align.RIGHT);
    }
  }

  private void applyTitleAlign() {
    switch (this.titleGravity& 7) {
      case 1:
      case 17:
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        break;
      case 3:
      case 8388611:
        this.titlePaint.setTextAlign(Paint.Align.LEFT);
        break;
      case 5:
      case 8388613:
        this.titlePaint.setTextAlign(Paint.Align.RIGHT);
    }
  }

  /**
   * Shows an id and sets its deadline, e.g. at time 10000 with a 1500 ms duration the next switch
   * is allowed at 11500. A null id clears both texts and stops showing, which lets
   * updateVisibility hide the view.
   */
  private void showValue(Integer id) {
    if (id != null) {
      this.activeId = id.intValue();
      this.nextSwitchTime = System.currentTimeMillis() + this.displayDuration;
      this.showing = true;
      this.titleText = WidgetLabels.getUnitLabel(this.getContext(), id.intValue(), this.english);
      this.valueText = this.formatValue(id.intValue());
      this.invalidate();
    } else {
      this.showing = false;
      this.titleText = "";
      this.valueText = "";
      this.invalidate();
    }
  }

  /**
   * Sizes derive from the view: 400x200 with cornerRadius 10 gives 20 px corners, and strokeWidth
   * 1 gives a 2 px stroke. The outline is inset by half the stroke so the whole line stays inside
   * the view. The text-size setters also realign both anchors.
   */
  private void updateBounds(int width, int height) {
    int minSide = Math.min(width, height);
    this.bounds = new RectF(0.0f, 0.0f, (float) width, (float) height);
    this.cornerPx = (int) ((double) minSide / 100.0 * (double) this.cornerRadius);
    this.setTextSize(this.valueSizeRatio * (float) height);
    this.setTitleTextSize(this.titleSizeRatio * (float) height);
    float strokePx = (float) minSide / 100f * (float) this.strokeWidth;
    float halfStroke = strokePx / 2f;
    this.strokePaint.setStrokeWidth(strokePx);
    if (this.cornerRadius > 0) {
      this.outline =
          app.util.ViewGraphicsUtils.createUniformRoundedPath(
              halfStroke, halfStroke, (float) width - halfStroke, (float) height - halfStroke, this.cornerPx, this.cornerPx);
    } else {
      // The same Path object is reused here, so it is reset before adding the rectangle; otherwise
      // rectangles would pile up.
      this.outline.reset();
      this.outline.addRect(
          app.util.ViewGraphicsUtils.insetRect(this.bounds, halfStroke, halfStroke), Path.Direction.CCW);
    }
  }

  /**
   * Uses VISIBLE (0) or INVISIBLE (4), so a hidden panel keeps its layout space. setVisibility is
   * called only when the state actually changes.
   */
  private void updateVisibility() {
    boolean visible = this.showing || this.demoMode;
    int currentVisibility = this.getVisibility();
    int targetVisibility = visible ? 0 : 4;
    if (currentVisibility != targetVisibility) {
      this.setVisibility(targetVisibility);
    }
  }

  /**
   * Returns true only when the layout helper reports a ratio preference, and false on null input
   * or a JSON error. Missing keys reset most settings to their defaults, but value and title
   * colors and font sizes keep their earlier values.
   */
  @Override
  public boolean applyPreferences(String json) {
    if (json == null) {
      return false;
    } else {
      try {
        JSONObject prefsJson = app.util.JsonUtils.parseJsonObject(json);
        List ids = WidgetLabels.listAvailable(this.getContext(), this.widgetId, this.prefs);
        if (prefsJson.has("widgetpref_datavalues")) {
          // An explicit id list replaces the available defaults and is then filtered against the
          // widget's flags.
          ids = IdPosition.parseIds(prefsJson.getString("widgetpref_datavalues"), ids);
          IdPosition.applyFilter(ids, this.prefs, this.widgetId);
        }

        if (ids == null) {
          ids = new ArrayList();
        }

        IdPosition.removeUnmatched(ids, this.prefs, this.widgetId);
        pendingIds.clear();

        // Rear brake bias (1) is skipped when front bias (0) appears earlier in the list, so the
        // two are not both cycled.
        for (Object idpos : ids) {
          if (((IdPosition) idpos).getId() != 1 || !this.pendingIds.contains(0)) {
            pendingIds.add(((IdPosition) idpos).getId());
          }
        }

        String font;
        if (prefsJson.has("widgetpref_font")) {
          font = prefsJson.getString("widgetpref_font");
          if (!TextUtils.isEmpty(font)) {
            // Only the value paint gets the typeface; the title keeps its own.
            this.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), font));
          } else {
            this.setTypeface(null);
          }
        } else {
          this.setTypeface(null);
        }

        boolean useEnglish;
        if (prefsJson.has("widgetpref_backcolor")) {
          this.backColor = prefsJson.getInt("widgetpref_backcolor");
          this.backPaint.setColor(this.backColor);
        } else {
          this.backPaint.setColor(Color.BLACK);
        }

        if (prefsJson.has("widgetpref_fontcolor")) {
          this.valueColor = prefsJson.getInt("widgetpref_fontcolor");
          this.setColor(this.valueColor);
        }

        if (prefsJson.has("widgetpref_fontcolortitle")) {
          this.titleColor = prefsJson.getInt("widgetpref_fontcolortitle");
          this.titlePaint.setColor(this.titleColor);
        }

        if (prefsJson.has("widgetpref_fontsizetitle")) {
          this.titleSizeRatio = app.util.FontScale.parseFontScale(prefsJson.getString("widgetpref_fontsizetitle"));
        }

        if (prefsJson.has("widgetpref_uppercase")) {
          this.uppercase = prefsJson.getBoolean("widgetpref_uppercase");
        } else {
          this.uppercase = false;
        }

        if (prefsJson.has("widgetpref_roundcorners")) {
          this.cornerRadius = prefsJson.getInt("widgetpref_roundcorners");
        } else {
          this.cornerRadius = 0;
        }

        if (prefsJson.has("widgetpref_strokewidth")) {
          this.strokeWidth = prefsJson.getInt("widgetpref_strokewidth");
        } else {
          this.strokeWidth = 1;
        }

        if (prefsJson.has("widgetpref_fontsize")) {
          this.valueSizeRatio = app.util.FontScale.parseFontScale(prefsJson.getString("widgetpref_fontsize"));
        }

        if (prefsJson.has("widgetpref_linecolor")) {
          this.strokeColor = prefsJson.getInt("widgetpref_linecolor");
        } else {
          this.strokeColor = Color.WHITE;
        }
        this.strokePaint.setColor(this.strokeColor);

        if (prefsJson.has("widgetpref_textpos")) {
          this.valueY = prefsJson.getInt("widgetpref_textpos");
        } else {
          this.valueY = 68;
        }

        if (prefsJson.has("widgetpref_titlepos")) {
          this.titleY = prefsJson.getInt("widgetpref_titlepos");
        } else {
          this.titleY = 32;
        }

        if (prefsJson.has("widgetpref_displayduration")) {
          // The duration is bounded by clampInt to 250 to 10000 ms, e.g. 20000 becomes 10000.
          this.displayDuration =
              app.util.GeometryUtils.clampInt(
                  prefsJson.getInt("widgetpref_displayduration"), 250, 10000);
        } else {
          this.displayDuration = 1500;
        }

        // Outline, stroke and anchors depend on the sizes and positions just read, so they are
        // rebuilt here; before layout this uses a 0x0 size until onSizeChanged runs.
        this.updateBounds(this.getWidth(), this.getHeight());
        this.alignValuePosition();
        this.alignTitlePosition();
        // The language takes effect the next time showValue builds a title; texts already showing
        // are not reformatted.
        if (prefsJson.has("widgetpref_english")) {
          useEnglish = prefsJson.getBoolean("widgetpref_english");
          if (this.english != useEnglish) {
            this.english = useEnglish;
          }
        } else {
          this.english = false;
        }

        if (this.layout != null && this.layout.readRatioPreference(prefsJson)) {
          return true;
        }
      } catch (JSONException e) {
        return false;
      }

      return false;
    }
  }

  /**
   * The view has no children, so there is nothing to lay out.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

  /**
   * Touches are never consumed, so they go on to the parent.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  public void setLayoutSize(float width, float height) {
    this.layout = new AspectRatioHelper(width, height);
  }

  /**
   * The background is filled along the outline path so its corners match the stroke. The stroke is
   * drawn last, over the text, and skipped when its width is 0. Uppercase is applied only at draw
   * time, so the stored texts keep their formatted case.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    if (this.showing || this.demoMode) {
      String value;
      String title;
      if (this.demoMode) {
        value = "10.0";
      } else {
        value = this.valueText;
      }

      if (this.demoMode) {
        title = "DEMO";
      } else {
        title = this.titleText;
      }

      canvas.drawPath(this.outline, backPaint);
      if (this.uppercase) {
        String upperValue = value.toUpperCase();
        PointF position = this.valuePos;
        canvas.drawText(upperValue, position.x, position.y, this.valuePaint);
      } else {
        PointF position = this.valuePos;
        canvas.drawText(value, position.x, position.y, this.valuePaint);
      }

      if (this.uppercase) {
        String upperTitle = title.toUpperCase();
        PointF position = this.titlePos;
        canvas.drawText(upperTitle, position.x, position.y, this.titlePaint);
      } else {
        PointF position = this.titlePos;
        canvas.drawText(title, position.x, position.y, this.titlePaint);
      }

      if (this.strokeWidth > 0) {
        canvas.drawPath(this.outline, this.strokePaint);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The helper computes the size from the measure specs and the aspect ratio.
    layout.measure(widthMeasureSpec, heightMeasureSpec);
    this.setMeasuredDimension(layout.getMeasuredWidth(), layout.getMeasuredHeight());
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Rebuilds the outline, text sizes and anchors for the new size.
    this.updateBounds(width, height);
  }

  /**
   * Expects a Pair of Floats and ignores null; it only swaps the layout helper and does not
   * request a new layout.
   */
  public void setAspectRatio(Pair ratio) {
    if (ratio != null) {
      this.setLayoutSize(((Float) ratio.first).floatValue(), ((Float) ratio.second).floatValue());
    }
  }

  public void setColor(int color) {
    valuePaint.setColor(color);
  }

  /**
   * Each id whose reading changed is queued. A change to the id already on screen is noted
   * separately so it can refresh in place instead of waiting in the queue.
   */
  public void setData(DataStore store) {
    this.legacyGame = store.mOriginalGameId() == 39 || store.mOriginalGameId() == 45;
    this.isSpecialGame = store.mGameId() == 52;

    boolean activeChanged = false;
    for (Object id : pendingIds) {
      if (updateValue(store, ((Integer) id))) {
        if (!activeChanged) {
          // Only a change to the currently shown id sets this flag, and once set it stays set for
          // this call.
          activeChanged = this.showing && ((Integer) id).equals(this.activeId);
        }
        queue.add(((Integer) id));
      }
    }

    if (this.wasEmpty != store.isEmpty()) {
      this.wasEmpty = store.isEmpty();
    }

    if (!store.isEmpty()) {
      this.absTcOverride = store.getAbsTCAbsoluteOverride();
      // Changes right after the game started are dropped instead of shown
      if ((activeChanged || this.queue.size() > 0)
          && (store.counterSinceGameStartOnThisScreen() >= -1
          && store.counterSinceGameStartOnThisScreen() < 5
          || store.millisGameRunning() > 0L && store.millisGameRunning() < 2000L)) {
        this.queue.clear();
        return;
      }
    }

    // When idle, the head of the queue is shown at once. A changed active value restarts its
    // deadline and refreshes only the value text; the title stays.
    if (!this.showing) {
      if (this.queue.size() > 0) {
        this.showValue(((Integer) this.queue.poll()));
      }
    } else if (activeChanged) {
      this.nextSwitchTime = System.currentTimeMillis() + this.displayDuration;
      this.valueText = this.formatValue(this.activeId);
      this.invalidate();
    } else if (System.currentTimeMillis() >= this.nextSwitchTime) {
      this.showValue(((Integer) this.queue.poll()));
    }

    this.updateVisibility();
  }

  /**
   * Affects only the value; the paint alignment is set first, then the anchor is recomputed to
   * match it.
   */
  public void setGravity(int gravity) {
    if (this.valueGravity != gravity) {
      this.valueGravity = gravity;
      this.applyValueAlign();
      this.alignValuePosition();
      this.invalidate();
    }
  }

  public void setGravityTitle(int gravity) {
    if (this.titleGravity != gravity) {
      this.titleGravity = gravity;
      this.applyTitleAlign();
      this.alignTitlePosition();
      this.invalidate();
    }
  }

  /**
   * Selection turns on demo mode, which makes onDraw use the fixed sample title and value.
   */
  @Override
  public void setSelection(boolean selected) {
    this.demoMode = selected;
    this.updateVisibility();
    this.invalidate();
  }

  /**
   * Changing the size changes font metrics, so the vertical anchor is recomputed.
   */
  public void setTextSize(float size) {
    valuePaint.setTextSize(size);
    this.alignValuePosition();
  }

  public void setTitleTextSize(float size) {
    titlePaint.setTextSize(size);
    this.alignTitlePosition();
  }

  /**
   * A null typeface resets the value paint to the default font; the anchor is recomputed for the
   * new metrics.
   */
  public void setTypeface(Typeface typeface) {
    this.valuePaint.setTypeface(typeface);
    this.alignValuePosition();
  }
}
