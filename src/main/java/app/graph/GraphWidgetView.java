/*
 * Draws a chart widget as a ViewGroup: a title, an optional subtitle and legend, a scale grid with
 * value and time labels, and a set of child LineGraphView views that draw the series lines over
 * the grid. applyPreferences turns a JSON settings string into fields and a list of
 * WidgetChartDataSet. recalculate then derives every rect, path and label position from those
 * fields and the current view size, and updatePaints copies the resulting pixel sizes and colours
 * into the Paints that onDraw uses. Sizes are kept as percentages of the screen height and
 * converted to pixels only inside recalculate, which does nothing until onSizeChanged has given
 * the view a nonzero size. While a press is in progress, onDataChanged ignores incoming data.
 */
package app.graph;

import app.input.Activatable;
import app.input.EditModeAware;
import app.input.ConfigurableView;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;

import kotlin.collections.CollectionsKt;

import app.util.GeometryUtils;
import app.util.NumberFormatUtils;
import app.util.FlagSet;
import app.util.ToggleState;
import app.util.UnitConverter;
import app.util.JsonUtils;
import app.util.FloatParser;
import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.core.view.ViewGroupKt;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.ChartDataset;
import de.brilevel.simdashboard.widget.AspectRatioHelper;

import app.prefs.DefaultPrefsSettings;

import app.common.JsonSettings;

import app.dashboard.chart.WidgetChartDataSet;
import app.ui.graph.LineGraphView;
import app.dashboard.presets.DataMetaInformation;
import app.dashboard.presets.DataMetaProvider;
import app.dashboard.presets.PresetCatalog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ViewGroup runs onDraw before it draws its children, so the grid, labels and legend end up
 * underneath the child line views.
 */
public final class GraphWidgetView extends ViewGroup implements ConfigurableView, EditModeAware, PreferenceReceiver, Activatable, JsonPreferenceReceiver {
   /**
    * Series in display order. Index 0 sets the left axis range and unit, index 1 may get its own
    * right-hand labels, and child line view i is given entry i.
    */
   private List<WidgetChartDataSet> dataSets;
   private boolean debugDraw;
   private final int gameId;
   /**
    * Enabled from ACTION_DOWN until ACTION_UP, ACTION_CANCEL or setActive; onDataChanged skips all
    * work while it is enabled.
    */
   private final ToggleState pressState;
   /**
    * Weak references to the child line views. The ViewGroup's own child list is what keeps them
    * reachable, so every read is null-checked.
    */
   private WeakReference<LineGraphView>[] lineViews;
   private int screenWidth;
   /**
    * screenHeight is the base for every percent-to-pixel conversion; both values come from the
    * constructor or setDimensions.
    */
   private int screenHeight;
   /**
    * timeframeSetting is the raw setting value; timeframeMs is derived from it through the
    * defaults object and sets both the time axis span and what the child views receive.
    */
   private int timeframeSetting;
   private int timeframeMs;
   private boolean titleShow;
   private String titleText;
   private String titleFont;
   /**
    * Font sizes are percent of screen height, the settings value divided by ten; the matching Px
    * fields are filled by updateTextSizes during recalculate.
    */
   private float titleFontSize;
   private float titleFontSizePx;
   private int titleColor;
   private PointF titlePos;
   private boolean subTitleShow;
   private String subTitleText;
   private String subTitleFont;
   private float subTitleFontSize;
   private float subTitleFontSizePx;
   private int subTitleColor;
   private PointF subTitlePos;
   private boolean scaleShow;
   private int scaleColor;
   private int scaleColorInner;
   private int scaleBackColor;
   /**
    * Derived from scaleBackColor being nonzero on every settings load; the setter overrides it
    * only until the next load.
    */
   private boolean drawScaleBackground;
   private String scaleFont;
   private float scaleFontSize;
   private boolean scaleUnitTextShow;
   /**
    * False when the scale font size setting is 0. Then no scale labels are built and the bottom
    * time strip gets no height.
    */
   private boolean scaleFontShow;
   private boolean horizontalScaleShow;
   private boolean fillBelowLine;
   private String scaleUnitText;
   /**
    * Anchor of the rotated unit label; recalculate updates this PointF in place.
    */
   private PointF scaleUnitPos;
   private String scaleUnitTextRight;
   private PointF scaleUnitPosRight;
   private boolean legendShow;
   /**
    * View size from setSize. While either value is 0, recalculate leaves every layout field as it
    * is.
    */
   private int viewWidth;
   private int viewHeight;
   /**
    * Layout results from recalculate. Each one is replaced with a new object, so a reference
    * obtained through a getter does not follow later layouts.
    */
   private Rect titleRect;
   private Rect subTitleRect;
   private RectF legendRect;
   private Rect horizontalScaleTextRect;
   private RectF verticalScaleTextRectLeft;
   private RectF verticalScaleTextRectRight;
   private RectF scaleBackgroundRect;
   private Rect lineViewRect;
   /**
    * Thin grid lines and tick stubs, stroked in scaleColorInner.
    */
   private Path scalePath;
   /**
    * The thick bottom and left axis lines, stroked wider in scaleColor.
    */
   private Path scaleFirstLinesPath;
   private float scaleStrokeWidthPx;
   private float scaleFirstLinesStrokeWidthPx;
   private float scaleFontSizePx;
   /**
    * Labels for both value axes and the time axis, built by buildScalePaths; each entry carries
    * its own position and alignment.
    */
   private List<ChartScaleTextEntry> scaleTextEntries;
   /**
    * Stroke widths in percent of screen height; 0.6 % on a 1080 px tall screen gives 6.48 px.
    */
   private float lineStrokeWidthPercent;
   private float scaleStrokeWidthPercent;
   private float lineStrokeWidthPx;
   private float scaleFirstLineStrokeWidthPercent;
   private List<ChartLegendEntry> legendTitles;
   /**
    * Supplies name, source unit, sub count and data type per data id. Series it returns null for
    * are left out of both dataSets and the legend.
    */
   private final DataMetaProvider seriesSource;
   private final Paint titlePaint;
   private final Paint subTitlePaint;
   private final Paint legendPaint;
   private final Paint legendBoxPaint;
   private final Paint scalePaint;
   private final Paint scaleBackPaint;
   private final Paint linePaint;
   private final Paint debugPaint;
   /**
    * When true, onTouchEvent passes every event to the superclass and never sets the press state.
    */
   private boolean touchLocked;
   /**
    * Set by recalculate; decides whether the right unit label is drawn.
    */
   private boolean hasRightScale;
   /**
    * Decides the measured size in onMeasure; it is replaced when the settings carry a valid aspect
    * ratio.
    */
   private AspectRatioHelper sizeHelper;

   /**
    * Only sets starting values. Pixel sizes, rects and paths stay empty until a nonzero size
    * reaches recalculate through onSizeChanged.
    */
   public GraphWidgetView(Context context, int gameId, int screenWidth, int screenHeight) {
      super(context);
      WidgetChartSettings.SettingsDefaults defaults = WidgetChartSettings.DEFAULTS;
      this.gameId = gameId;
      this.pressState = ToggleState.getInstance();
      this.lineViews = new WeakReference[0];
      this.screenWidth = screenWidth;
      this.screenHeight = screenHeight;
      this.dataSets = CollectionsKt.emptyList();
      this.timeframeSetting = 5;
      // The millisecond span is looked up from the setting value; applyPreferences always changes
      // the two together.
      this.timeframeMs = defaults.getIntervalMillis(this.timeframeSetting);
      this.titleShow = true;
      this.titleText = "";
      this.titleFont = "DroidSans-Bold.ttf";
      this.titleFontSize = 4.0F;
      this.titleColor = -1;
      this.titlePos = new PointF();
      this.subTitleText = "";
      this.subTitleFont = "DroidSans.ttf";
      this.subTitleFontSize = 3.0F;
      this.subTitleColor = defaults.getDefaultColor();
      this.subTitlePos = new PointF();
      this.scaleShow = true;
      this.scaleColor = -7829368;
      // scaleBackColor is still 0 at this point, so the background starts switched off.
      this.drawScaleBackground = this.scaleBackColor != 0;
      this.scaleColorInner = -12303292;
      this.scaleFont = "DroidSans.ttf";
      this.scaleFontSize = 3.0F;
      this.scaleFontShow = true;
      this.fillBelowLine = true;
      this.horizontalScaleShow = true;
      this.scaleUnitText = "";
      this.scaleUnitPos = new PointF();
      this.scaleUnitTextRight = "";
      this.scaleUnitPosRight = new PointF();
      this.titleRect = new Rect();
      this.subTitleRect = new Rect();
      this.legendRect = new RectF();
      this.horizontalScaleTextRect = new Rect();
      this.verticalScaleTextRectLeft = new RectF();
      this.verticalScaleTextRectRight = new RectF();
      this.scaleBackgroundRect = new RectF();
      this.lineViewRect = new Rect();
      this.scalePath = new Path();
      this.scaleFirstLinesPath = new Path();
      this.scaleTextEntries = CollectionsKt.emptyList();
      this.lineStrokeWidthPercent = 0.6F;
      this.scaleStrokeWidthPercent = 0.25F;
      this.scaleFirstLineStrokeWidthPercent = 0.35F;
      this.legendTitles = CollectionsKt.emptyList();
      this.seriesSource = new PresetCatalog();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.titlePaint = new Paint(1);
      this.subTitlePaint = new Paint(1);
      this.legendPaint = new Paint(1);
      this.legendBoxPaint = new Paint(1);
      this.scalePaint = new Paint(1);
      this.scaleBackPaint = new Paint(1);
      this.linePaint = new Paint(1);
      this.debugPaint = new Paint(1);
      this.sizeHelper = new AspectRatioHelper(this.titleFontSize, this.subTitleFontSize);
      DensityUtils.initDensity((View)this);
      // ViewGroups skip onDraw by default; without this call the title, legend and scale would
      // never be drawn.
      this.setWillNotDraw(false);
   }

   /**
    * Ends a press. It runs on ACTION_UP, on ACTION_CANCEL and from setActive.
    */
   private final void releaseTouch() {
      this.pressState.setEnabled(false);
   }

   /**
    * Takes effect at the next measure pass, because only onMeasure reads sizeHelper.
    */
   private final void setAspectRatio(float horizontal, float vertical) {
      this.sizeHelper = new AspectRatioHelper(horizontal, vertical);
   }

   private final void updateScaleFirstLinesStroke() {
      this.scaleFirstLinesStrokeWidthPx = this.percentToPx(this.scaleFirstLineStrokeWidthPercent);
   }

   /**
    * Must run before updatePaints, which copies these pixel sizes into the paints.
    */
   private final void updateTextSizes() {
      this.titleFontSizePx = this.percentToPx(this.titleFontSize);
      this.subTitleFontSizePx = this.percentToPx(this.subTitleFontSize);
      this.scaleFontSizePx = this.percentToPx(this.scaleFontSize);
   }

   /**
    * Percent sizes are relative to the screen height, not the view: 4 % on a 1080 px screen is
    * 43.2 px. setDimensions changes only this input, and pixel sizes follow at the next
    * recalculate.
    */
   private final float percentToPx(float percent) {
      return (float)this.screenHeight / 100.0F * percent;
   }

   /**
    * Row height is 0 when the title is hidden, otherwise textHeightPx of its font size; 4 % on a
    * 1080 px screen gives 61 px.
    */
   private final int titleHeight() {
      int height;
      if (this.titleShow) {
         height = this.textHeightPx(this.titleFontSize);
      } else {
         height = 0;
      }

      return height;
   }

   private final int subTitleHeight() {
      int height;
      if (this.subTitleShow) {
         height = this.textHeightPx(this.subTitleFontSize);
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Legend rows take their height from the subtitle font size.
    */
   private final int legendHeight() {
      int height;
      if (this.legendShow) {
         height = this.textHeightPx(this.subTitleFontSize);
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Height of the time label strip at the bottom. It depends on scaleFontShow, not on scaleShow.
    */
   private final int scaleHeight() {
      int height;
      if (this.scaleFontShow) {
         height = this.textHeightPx(this.scaleFontSize);
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Adds 40 % line room, truncates, then adds one. For example 3 % of 1080 px is 32.4 px, and
    * (int)45.36 + 1 = 46.
    */
   private final int textHeightPx(float fontSizePercent) {
      return (int)(this.percentToPx(fontSizePercent) * 1.4F) + 1;
   }

   private final void updateScaleStrokeWidth() {
      this.scaleStrokeWidthPx = this.percentToPx(this.scaleStrokeWidthPercent);
   }

   private final void updateLineStrokeWidth() {
      this.lineStrokeWidthPx = this.percentToPx(this.lineStrokeWidthPercent);
   }

   /**
    * Rebuilds the layout from the top down. Stroke and font pixels come first because every later
    * measurement uses them. Then come the title, subtitle and legend rows, the bottom time strip,
    * the left and right label strips, the plot rect, and finally the grid paths and labels.
    * Callers follow it with updatePaints and layoutLineViews, which read what it produces.
    */
   private final void recalculate() {
      if (this.viewWidth > 0 && this.viewHeight > 0) {
         this.updateScaleStrokeWidth();
         this.updateScaleFirstLinesStroke();
         this.updateLineStrokeWidth();
         this.updateTextSizes();
         int titleHeight = this.titleHeight();
         int subTitleHeight = this.subTitleHeight();
         int legendHeight = this.legendHeight();
         int scaleHeight = this.scaleHeight();
         // Only positions 0 and 1 affect the scales; any further series gets a child view but no
         // labels.
         WidgetChartDataSet leftSet = CollectionsKt.firstOrNull(this.dataSets);
         WidgetChartDataSet rightSet = CollectionsKt.getOrNull(this.dataSets, 1);
         boolean rightScale = false;
         // A right scale is used only when a second series is not data type 3 and its selected
         // unit differs from the first series' unit; otherwise both series share the left labels.
         if (leftSet != null && rightSet != null && rightSet.getDataType() != 3 && rightSet.getUserSelectedUnit() != leftSet.getUserSelectedUnit()) {
            rightScale = true;
         }

         this.hasRightScale = rightScale;
         // The left unit strip is as wide as the height of "9" times 1.15. It is reserved even
         // when the unit text is empty, unless the scale or the unit text is hidden.
         kotlin.Pair unitLabel = this.measureUnitLabel(leftSet);
         String label = (String)unitLabel.getFirst();
         float unitHeightLeft = ((Number)unitLabel.getSecond()).floatValue();
         // From the right series only the unit text is kept; the right strip's width comes from
         // its scale label alone.
         unitLabel = this.measureUnitLabel(rightSet);
         String unitRightSymbol = (String)unitLabel.getFirst();
         ((Number)unitLabel.getSecond()).floatValue();
         this.scaleUnitText = label;
         this.scaleUnitTextRight = unitRightSymbol;
         kotlin.Pair scaleLabel = this.measureScaleLabel(leftSet);
         float labelWidthLeft = ((Number)scaleLabel.getFirst()).floatValue();
         float labelPaddingLeft = ((Number)scaleLabel.getSecond()).floatValue();
         // This runs even without a second series, which is then sized for "999.9". So the right
         // label strip is reserved whenever the scale is shown.
         scaleLabel = this.measureScaleLabel(rightSet);
         float labelWidthRight = ((Number)scaleLabel.getFirst()).floatValue();
         float labelPaddingRight = ((Number)scaleLabel.getSecond()).floatValue();
         // Hiding the scale collapses all three strips; hiding only the unit text collapses just
         // the left unit strip.
         if (!this.scaleShow) {
            unitHeightLeft = 0.0F;
            labelWidthLeft = 0.0F;
            labelWidthRight = 0.0F;
         }

         if (!this.scaleUnitTextShow) {
            unitHeightLeft = 0.0F;
         }

         // Rows stack from y = 0, and each layout call returns the next free y.
         int offsetHeight = 0;
         offsetHeight = this.layoutTitle(titleHeight, offsetHeight);
         this.updateTitlePos();
         offsetHeight = this.layoutSubTitle(subTitleHeight, offsetHeight);
         this.updateSubTitlePos();
         offsetHeight = this.layoutLegend(legendHeight, offsetHeight);
         float top = (float)offsetHeight;
         // The time label strip takes scaleHeight pixels at the bottom only when the time axis is
         // shown.
         int bottomInt = this.horizontalScaleShow ? this.viewHeight - scaleHeight : this.viewHeight;
         this.horizontalScaleTextRect = new Rect(0, bottomInt, this.viewWidth, this.viewHeight);
         this.verticalScaleTextRectLeft = new RectF(unitHeightLeft, top, unitHeightLeft + labelWidthLeft, (float)bottomInt);
         this.verticalScaleTextRectRight = new RectF((float)this.viewWidth - labelWidthRight, top, (float)this.viewWidth, (float)bottomInt);
         // The left unit label is centred in its strip. The right one is centred in the right
         // label strip, because there is no separate right unit strip.
         this.scaleUnitPos.set(unitHeightLeft / 2.0F, this.verticalScaleTextRectLeft.centerY());
         this.scaleUnitPosRight.set((float)this.viewWidth - this.verticalScaleTextRectRight.width() / 2.0F, this.verticalScaleTextRectRight.centerY());
         RectF scaleRect = new RectF(unitHeightLeft + labelWidthLeft, top, (float)this.viewWidth - labelWidthRight, (float)bottomInt);
         // The inner margin, which holds the tick stubs, is 0.8 times the width of "99",
         // truncated, plus one; a 36 px wide "99" gives 29 px.
         Rect digitBounds = this.measureText("99", this.scaleFontSizePx, this.scaleFont);
         float marginPx = (float)((int)((float)digitBounds.width() * 0.8F)) + 1.0F;
         // The background fill sits inside the margin and also stays clear of the stroke width at
         // the top and right.
         this.scaleBackgroundRect = new RectF(scaleRect.left + marginPx, scaleRect.top + marginPx + this.scaleStrokeWidthPx, scaleRect.right - marginPx - this.scaleStrokeWidthPx, scaleRect.bottom - marginPx);
         // Child line views fill the grid area inside the margin, with the left edge moved right
         // and the top edge raised by half the scale stroke.
         this.lineViewRect = new Rect((int)(scaleRect.left + marginPx + this.scaleStrokeWidthPx / 2.0F), (int)(scaleRect.top + marginPx - this.scaleStrokeWidthPx / 2.0F), (int)(scaleRect.right - marginPx), (int)(scaleRect.bottom - marginPx));
         float min;
         float max;
         float step;
         // The left axis range comes from the first series. If that range was entered in another
         // unit, min, max and step are converted to the unit the user prefers for that unit's
         // category.
         if (leftSet != null) {
            min = leftSet.getMinValue();
            max = leftSet.getMaxValue();
            step = leftSet.getStepSize();
            if (leftSet.getUnitOfMinMaxSelection() != -1) {
               int category = UnitConverter.getCategory(leftSet.getUnitOfMinMaxSelection());
               int targetUnit = DefaultPrefsSettings.getUnitForIndex(this.getContext(), category);
               if (targetUnit != leftSet.getUnitOfMinMaxSelection()) {
                  min = UnitConverter.convert(leftSet.getUnitOfMinMaxSelection(), targetUnit, min);
                  max = UnitConverter.convert(leftSet.getUnitOfMinMaxSelection(), targetUnit, max);
                  step = UnitConverter.convert(leftSet.getUnitOfMinMaxSelection(), targetUnit, step);
               }
            }
         } else {
            // Without any series the axis shows 0 to 100 in steps of 20.
            max = 100.0F;
            step = 20.0F;
            min = 0.0F;
         }

         // An inverted or empty range resets min to 0, and if max is still not above min it
         // becomes min + 10; for example min 5 and max -3 give 0 to 10.
         if (min >= max) {
            min = 0.0F;
         }

         float leftMax = max <= min ? min + 10.0F : max;
         float range = leftMax - min;
         // A step larger than the range becomes a single interval that spans the whole range.
         if (step > range) {
            step = range;
         } else {
            // a step that does not divide the range evenly falls back to a single step
            float remainder = Math.abs(range % step);
            // The 1e-4 tolerance treats a remainder just below the step, left by float error, as
            // an even division. For example a range of 100 keeps a step of 20, while a step of 30
            // leaves a remainder of 10 and becomes 100.
            if (remainder != 0.0F && step - remainder > 1.0E-4) {
               step = range;
            }
         }

         // A zero step gets through the branch above because 0 % 0 is NaN and any comparison with
         // NaN is false; it is replaced by 1 so the division below is defined.
         if (step == 0.0F) {
            step = 1.0F;
         }

         // For example a range of 100 with step 20 gives 6 lines, labelled 100, 80, 60, 40, 20 and
         // 0 from the top.
         int numberLines = (int)(range / step) + 1;
         float rightMin;
         float rightMax = 0.0F;
         // The right series contributes only min and max, converted the same way, because its
         // labels sit only on the top and bottom lines.
         if (rightSet != null) {
            rightMin = rightSet.getMinValue();
            rightMax = rightSet.getMaxValue();
            if (rightSet.getUnitOfMinMaxSelection() != -1) {
               int category = UnitConverter.getCategory(rightSet.getUnitOfMinMaxSelection());
               int targetUnit = DefaultPrefsSettings.getUnitForIndex(this.getContext(), category);
               if (targetUnit != rightSet.getUnitOfMinMaxSelection()) {
                  rightMin = UnitConverter.convert(rightSet.getUnitOfMinMaxSelection(), targetUnit, rightMin);
                  rightMax = UnitConverter.convert(rightSet.getUnitOfMinMaxSelection(), targetUnit, rightMax);
               }
            }
         } else {
            rightMin = 0.0F;
         }

         Path scalePath = new Path();
         Path scaleFirstLinesPath = new Path();
         List<ChartScaleTextEntry> scaleTextEntries = new ArrayList<>();
         // When the scale is hidden the paths and label list stay empty.
         if (this.scaleShow) {
            boolean unitLeftPercent = leftSet != null && leftSet.getDataType() == 3;
            boolean rightPercent = rightSet != null && rightSet.getDataType() == 3;
            this.buildScalePaths(this.scaleFirstLinesStrokeWidthPx, this.scaleStrokeWidthPx, scalePath, scaleRect, marginPx, numberLines, leftMax, step, scaleFirstLinesPath, scaleTextEntries, labelPaddingLeft, unitLeftPercent, this.hasRightScale, rightMax, rightMin, rightPercent, labelPaddingRight);
         }

         this.scaleFirstLinesPath = scaleFirstLinesPath;
         this.scalePath = scalePath;
         this.scaleTextEntries = scaleTextEntries;
      }
   }

   /**
    * The title is always the first row, so its rect starts at y = 0. A zero height leaves an empty
    * rect and returns topPx unchanged.
    */
   private final int layoutTitle(int height, int topPx) {
      int bottom;
      if (height > 0) {
         bottom = topPx + height;
         this.titleRect = new Rect(0, 0, this.viewWidth, bottom);
      } else {
         this.titleRect = new Rect();
         bottom = topPx;
      }

      return bottom;
   }

   /**
    * The anchor is the rect's centre; onDraw shifts it to a text baseline.
    */
   private final void updateTitlePos() {
      Rect rect = this.titleRect;
      this.titlePos = new PointF((float)rect.left + (float)(rect.right - rect.left) / 2.0F, (float)rect.top + (float)(rect.bottom - rect.top) / 2.0F);
   }

   private final int layoutSubTitle(int height, int topPx) {
      int bottom;
      if (height > 0) {
         bottom = topPx + height;
         this.subTitleRect = new Rect(0, topPx, this.viewWidth, bottom);
      } else {
         this.subTitleRect = new Rect();
         bottom = topPx;
      }

      return bottom;
   }

   private final void updateSubTitlePos() {
      Rect rect = this.subTitleRect;
      this.subTitlePos = new PointF((float)rect.left + (float)(rect.right - rect.left) / 2.0F, (float)rect.top + (float)(rect.bottom - rect.top) / 2.0F);
   }

   /**
    * Places entries left to right inside the view width minus a 5 % gap on each side, starts a new
    * row when the next entry does not fit, and then centres each row. Returns the y below the last
    * row. If an entry is wider than a whole row, that entry and every later one are dropped.
    */
   private final int layoutLegend(int height, int topPx) {
      if (height > 0 && !this.dataSets.isEmpty()) {
         // Divides out the 1.4 line factor so the colour box is about the font height; what is
         // left is split as padding above and below.
         float legendBoxHeight = (float)height / 1.4F;
         float paddingHeight = ((float)height - legendBoxHeight) / 2.0F;
         float dotHeight = legendBoxHeight / 2.0F;
         List<ChartLegendEntry> titles = new ArrayList<>();
         // On a 1000 px wide view the gap is 50 px and each row has 900 px.
         float gap = (float)this.viewWidth * 0.05F;
         float fullWidth = (float)this.viewWidth - 2.0F * gap;
         // An entry is a box twice as wide as it is tall, a space of dotHeight, and the name
         // measured at the box height. Every entry after the first is preceded by a separator of
         // two dotHeights.
         float legendBoxWidth = legendBoxHeight * 2.0F;
         boolean first = true;
         int currentY = topPx;
         float widthLeft = fullWidth;
         float currentX = 0.0F;
         int rowCount = 0;

         for (WidgetChartDataSet dataSet : this.dataSets) {
            DataMetaInformation info = this.seriesSource.getInformation(dataSet.getDataId(), this.getContext());
            if (info == null) {
               continue;
            }

            float extraSeparator = first ? 0.0F : 2.0F * dotHeight;
            float entryWidth = legendBoxWidth + dotHeight + this.measureText(info.getName(), legendBoxHeight, this.subTitleFont).width();
            float widthNeeded = entryWidth + extraSeparator;
            // The entry fits in the current row, so it goes after the previous entry and its
            // separator.
            if (widthNeeded <= widthLeft) {
               float left = gap + currentX + extraSeparator;
               float top = (float)currentY + paddingHeight;
               float boxRight = left + legendBoxWidth;
               // The text anchor is dotHeight to the right of the box, at the box's vertical
               // centre.
               titles.add(new ChartLegendEntry(dataSet.getName(), new PointF(boxRight + dotHeight, top + dotHeight), dataSet.getColor(), new RectF(left, top, boxRight, top + legendBoxHeight), Align.LEFT, rowCount, new RectF(left, top, entryWidth + left, (float)(currentY + height) - paddingHeight)));
               widthLeft -= widthNeeded;
               currentX += widthNeeded;
            } else {
               // A new row starts without a separator. The remaining width is reset before the
               // check, so a negative value means the entry cannot fit even on an empty row.
               widthLeft = fullWidth - entryWidth;
               if (widthLeft < 0.0F) {
                  break;
               }

               currentY += height;
               ++rowCount;
               float top = (float)currentY + paddingHeight;
               float boxRight = gap + legendBoxWidth;
               titles.add(new ChartLegendEntry(dataSet.getName(), new PointF(boxRight + dotHeight, top + dotHeight), dataSet.getColor(), new RectF(gap, top, boxRight, top + legendBoxHeight), Align.LEFT, rowCount, new RectF(gap, top, gap + entryWidth, (float)(currentY + height) - paddingHeight)));
               currentX = entryWidth;
            }

            first = false;
         }

         if (!titles.isEmpty()) {
            float offset = 0.0F;
            // MAX_VALUE matches no row, so the first entry visited always computes an offset.
            int lastRow = Integer.MAX_VALUE;

            // walking backwards, the first entry seen in each row is its rightmost one, which gives the row width
            for (ChartLegendEntry entry : CollectionsKt.reversed(titles)) {
               if (lastRow != entry.getRow()) {
                  // This centres the row within the row width. For example, with gap 50 and a 900
                  // px row, a row whose last entry ends at x = 650 uses 600 px, so each of its
                  // entries moves (900 - 600) / 2 = 150 px to the right.
                  offset = (fullWidth - (entry.getRectThisEntry().right - gap)) / 2.0F;
               }

               entry.getColorRect().offset(offset, 0.0F);
               entry.getPosition().offset(offset, 0.0F);
               entry.getRectThisEntry().offset(offset, 0.0F);
               lastRow = entry.getRow();
            }
         }

         // One row is reserved even if every entry was dropped.
         int bottom = currentY + height;
         this.legendRect = new RectF(gap, (float)topPx, (float)this.viewWidth - gap, (float)bottom);
         this.legendTitles = titles;
         return bottom;
      }

      this.legendRect = new RectF();
      this.legendTitles = CollectionsKt.emptyList();
      return topPx;
   }

   /**
    * Fills both paths and the label list for the plot rect. Horizontal lines run from the top, at
    * value maxVal, downward one step at a time; vertical lines run from the left at one-second
    * intervals. The bottom horizontal line and the leftmost vertical line also go into
    * scaleFirstLinesPath, which onDraw strokes thicker.
    */
   private final void buildScalePaths(float scaleFirstLinesStrokeWidthPx, float scaleStrokeWidthPx, Path scalePath, RectF scaleRect, float scaleMargin, int numberLines, float maxVal, float step, Path scaleFirstLinesPath, List<ChartScaleTextEntry> scaleTextEntries, float horizontalFontPadding, boolean unitLeftPercent, boolean unitRightExists, float maxValRight, float minValRight, boolean unitRightPercent, float horizontalFontPaddingRight) {
      float top = scaleRect.top + scaleMargin;
      float bottom = scaleRect.bottom - scaleMargin;
      // A single line gets no spacing and sits at the top.
      float lineDif = numberLines > 1 ? (bottom - top) / (float)(numberLines - 1) : 0.0F;
      // One decimal is shown when the step is below 1, so values such as 0.5 and 1.0 stay
      // distinct.
      int fractionDigits = step < 1.0F ? 1 : 0;
      float linePos = top;

      for (int lNr = 0; lNr < numberLines; ++lNr) {
         boolean drawText = true;
         // The thick bottom line is moved down by half the difference of the two stroke widths.
         // Its top edge then matches a thin line's top edge and the extra width grows below the
         // plot.
         if (lNr == numberLines - 1) {
            scaleFirstLinesPath.moveTo(scaleRect.left + scaleMargin, linePos + scaleFirstLinesStrokeWidthPx / 2.0F - scaleStrokeWidthPx / 2.0F);
            scaleFirstLinesPath.lineTo(scaleRect.right - scaleMargin, linePos + scaleFirstLinesStrokeWidthPx / 2.0F - scaleStrokeWidthPx / 2.0F);
            // Right labels go only on the bottom line (min) and the top line (max). With a single
            // line that line counts as the bottom, so only the min label is added.
            if (unitRightExists) {
               String scaleTextRight = NumberFormatUtils.formatDecimal(minValRight, fractionDigits);
               if (this.scaleFontShow) {
                  scaleTextEntries.add(new ChartScaleTextEntry(scaleTextRight, new PointF(this.verticalScaleTextRectRight.left + horizontalFontPaddingRight, linePos), Align.LEFT));
               }
            }
         } else if (lNr == 0 && unitRightExists) {
            String scaleTextRight = NumberFormatUtils.formatDecimal(maxValRight, fractionDigits);
            if (this.scaleFontShow) {
               scaleTextEntries.add(new ChartScaleTextEntry(scaleTextRight, new PointF(this.verticalScaleTextRectRight.left + horizontalFontPaddingRight, linePos), Align.LEFT));
            }
         }

         String scaleText = NumberFormatUtils.formatDecimal(maxVal, fractionDigits);
         // For data type 3 only lines within 0.01 of 0 or 1 get a label, shown as "0" or "1". The
         // tolerance absorbs float error built up by the repeated subtraction below.
         if (unitLeftPercent) {
            if (Math.abs(maxVal) < 0.01F) {
               scaleText = "0";
            } else if (Math.abs(maxVal - 1.0F) < 0.01F) {
               scaleText = "1";
            } else {
               drawText = false;
            }
         }

         maxVal -= step;
         if (this.scaleFontShow && drawText) {
            scaleTextEntries.add(new ChartScaleTextEntry(scaleText, new PointF(this.verticalScaleTextRectLeft.right - horizontalFontPadding, linePos), Align.RIGHT));
         }

         // Labelled lines start at the plot rect's left edge, leaving a tick stub in the margin
         // beside the label; unlabelled lines start at the margin.
         if (drawText) {
            scalePath.moveTo(scaleRect.left, linePos);
         } else {
            scalePath.moveTo(scaleRect.left + scaleMargin, linePos);
         }

         scalePath.lineTo(scaleRect.right - scaleMargin, linePos);
         linePos += lineDif;
      }

      // There is one vertical line per second of the timeframe, plus one. For 5000 ms that gives 6
      // lines labelled -5, -4, -3, -2, -1 and 0 from left to right; under 1000 ms there is a
      // single line labelled 0.
      int tNr = this.timeframeMs / 1000;
      int tNrIndex = this.timeframeMs / 1000;
      float leftPos = scaleRect.left + scaleMargin;
      float rightPos = scaleRect.right - scaleMargin;
      float horizontalLineDiff = 0.0F;
      if (tNr + 1 > 1) {
         horizontalLineDiff = (rightPos - leftPos) / (float)tNr;
      }

      float textY = (float)this.horizontalScaleTextRect.top + (float)this.horizontalScaleTextRect.height() / 2.0F;

      for (int vNr = 0; vNr < tNr + 1; ++vNr) {
         if (vNr == 0) {
            // The thick left axis is moved left by half the stroke difference so that its right
            // edge matches a thin line. Its end, lengthened by the square cap, reaches the lower
            // edge of the thick bottom line.
            scaleFirstLinesPath.moveTo(leftPos - scaleFirstLinesStrokeWidthPx / 2.0F + scaleStrokeWidthPx / 2.0F, top);
            scaleFirstLinesPath.lineTo(leftPos - scaleFirstLinesStrokeWidthPx / 2.0F + scaleStrokeWidthPx / 2.0F, scaleRect.bottom - scaleMargin + scaleFirstLinesStrokeWidthPx / 2.0F - scaleStrokeWidthPx / 2.0F);
         }

         scalePath.moveTo(leftPos, top);
         // With the time axis shown, vertical lines continue through the bottom margin as tick
         // stubs above their labels.
         if (this.horizontalScaleShow) {
            scalePath.lineTo(leftPos, scaleRect.bottom);
         } else {
            scalePath.lineTo(leftPos, scaleRect.bottom - scaleMargin);
         }

         if (this.scaleFontShow && this.horizontalScaleShow) {
            // tNrIndex counts down only when a label is added, so the labels run from the most
            // negative second to 0.
            scaleTextEntries.add(new ChartScaleTextEntry(tNrIndex == 0 ? "0" : String.valueOf(-tNrIndex), new PointF(leftPos, textY), Align.CENTER));
            --tNrIndex;
         }

         leftPos += horizontalLineDiff;
      }

   }

   /**
    * Reads the Px fields, so recalculate must run first; titles and subtitles are centred on their
    * anchor.
    */
   public final void updatePaints() {
      this.titlePaint.setColor(this.titleColor);
      this.titlePaint.setTextSize(this.titleFontSizePx);
      TypefaceUtils.applyTypeface(this.titlePaint, this.titleFont, this.getContext());
      this.titlePaint.setTextAlign(Align.CENTER);
      this.subTitlePaint.setColor(this.subTitleColor);
      this.subTitlePaint.setTextSize(this.subTitleFontSizePx);
      TypefaceUtils.applyTypeface(this.subTitlePaint, this.subTitleFont, this.getContext());
      this.subTitlePaint.setTextAlign(Align.CENTER);
      this.linePaint.setColor(this.scaleColor);
      this.linePaint.setStyle(Style.STROKE);
      // Square caps lengthen each line end by half the stroke width.
      this.linePaint.setStrokeCap(Cap.SQUARE);
      this.linePaint.setStrokeWidth(this.scaleStrokeWidthPx);
      this.scaleBackPaint.setColor(this.scaleBackColor);
      this.scaleBackPaint.setStyle(Style.FILL);
      this.scalePaint.setColor(this.scaleColor);
      this.scalePaint.setTextSize(this.scaleFontSizePx);
      TypefaceUtils.applyTypeface(this.linePaint, this.scaleFont, this.getContext());
      this.legendPaint.setColor(this.titleColor);
      TypefaceUtils.applyTypeface(this.legendPaint, this.subTitleFont, this.getContext());
      this.legendPaint.setTextSize(this.subTitleFontSizePx);
      this.legendBoxPaint.setStyle(Style.FILL);
   }

   /**
    * Gives child i the series at index i together with the timeframe. Children beyond the end of
    * dataSets get null from getDataSet.
    */
   public final void updateLineViews() {
      WeakReference<LineGraphView>[] lineViews = this.lineViews;
      int idx = 0;

      for (int count = lineViews.length; idx < count; ++idx) {
         LineGraphView lineView = lineViews[idx].get();
         if (lineView != null) {
            lineView.setData(this.getDataSet(idx), this.timeframeMs);
         }
      }

   }

   /**
    * With an unchanged count nothing happens and the existing children keep their state. Otherwise
    * every old child is removed and its reference cleared, and new children are created, added and
    * laid out in lineViewRect.
    */
   public final void updateLineViewCount(int outLVNr) {
      WeakReference<LineGraphView>[] inLineViews = this.lineViews;
      if (inLineViews.length == outLVNr) {
         return;
      }

      this.lineViews = new WeakReference[0];

      for (WeakReference<LineGraphView> reference : inLineViews) {
         LineGraphView tmpLv = reference.get();
         if (tmpLv != null) {
            this.removeView((View)tmpLv);
         }

         reference.clear();
      }

      WeakReference<LineGraphView>[] outLineViews = new WeakReference[outLVNr];

      int idx;
      for (idx = 0; idx < outLVNr; ++idx) {
         outLineViews[idx] = new WeakReference<>(new LineGraphView(this.getContext(), this.gameId));
      }

      for (idx = 0; idx < outLVNr; ++idx) {
         LineGraphView tmpLv = outLineViews[idx].get();
         if (tmpLv != null) {
            this.addView((View)tmpLv);
         }
      }

      this.lineViews = outLineViews;
      this.layoutLineViews();
   }

   /**
    * Uses lineStrokeWidthPx, so it must follow recalculate.
    */
   public final void applyLineViewStyle() {
      for (WeakReference<LineGraphView> reference : this.lineViews) {
         LineGraphView tmpLv = reference.get();
         if (tmpLv != null) {
            tmpLv.setStrokeWidth(this.lineStrokeWidthPx);
            tmpLv.setFillBelowLine(this.fillBelowLine);
         }
      }

   }

   /**
    * All children get the same rect and overlap. onLayout is empty, so this method is the only
    * place where children are positioned.
    */
   public final void layoutLineViews() {
      for (WeakReference<LineGraphView> reference : this.lineViews) {
         LineGraphView tmpLv = reference.get();
         if (tmpLv != null) {
            tmpLv.layout(this.lineViewRect.left, this.lineViewRect.top, this.lineViewRect.right, this.lineViewRect.bottom);
            tmpLv.invalidate();
         }
      }

   }

   /**
    * Redraws this view and each child, since a layout or style change affects both.
    */
   public final void invalidateAll() {
      this.invalidate();

      for (Iterator iterator = ViewGroupKt.getChildren((ViewGroup)this).iterator(); iterator.hasNext();) {
         View child = (View)iterator.next();
         child.invalidate();
      }

   }

   /**
    * Does nothing while pressed. When orientation is 1, each series first takes the new unit
    * selection; a changed unit alters ranges and labels, so the layout is rebuilt and redrawn. The
    * children then receive their series again.
    */
   public final void onDataChanged(DataStore dataStore, UnitConverter.UnitInfo unitSelection, int orientation) {
      if (!this.pressState.isEnabled()) {
         if (orientation == 1) {
            boolean modified = false;

            for (WidgetChartDataSet dataSet : this.dataSets) {
               if (dataSet.updateUserSelectedUnit(unitSelection)) {
                  modified = true;
               }
            }

            if (modified) {
               this.recalculate();
               this.invalidate();
            }
         }

         this.updateLineViews();
      }
   }

   @Override
   public void setDimensions(int newWidth, int newHeight) {
      this.screenWidth = newWidth;
      this.screenHeight = newHeight;
   }

   public final boolean getDrawScaleBackground() {
      return this.drawScaleBackground;
   }

   /**
    * The next applyPreferences overwrites this with scaleBackColor != 0.
    */
   public final void setDrawScaleBackground(boolean drawScaleBackground) {
      this.drawScaleBackground = drawScaleBackground;
   }

   public final boolean getFillBelowLine() {
      return this.fillBelowLine;
   }

   public final int getGameId() {
      return this.gameId;
   }

   public final boolean getHasRightScale() {
      return this.hasRightScale;
   }

   public final boolean getHorizontalScaleShow() {
      return this.horizontalScaleShow;
   }

   public final Rect getHorizontalScaleTextRect() {
      return this.horizontalScaleTextRect;
   }

   public final RectF getLegendRect() {
      return this.legendRect;
   }

   public final boolean getLegendShow() {
      return this.legendShow;
   }

   /**
    * The list is replaced on each layout, and its entries are shifted in place during row
    * centring.
    */
   public final List<ChartLegendEntry> getLegendTitles() {
      return this.legendTitles;
   }

   public final float getLineStrokeWidthPercent() {
      return this.lineStrokeWidthPercent;
   }

   public final float getLineStrokeWidthPx() {
      return this.lineStrokeWidthPx;
   }

   public final Rect getLineViewRect() {
      return this.lineViewRect;
   }

   public final int getScaleBackColor() {
      return this.scaleBackColor;
   }

   public final RectF getScaleBackgroundRect() {
      return this.scaleBackgroundRect;
   }

   public final int getScaleColor() {
      return this.scaleColor;
   }

   public final int getScaleColorInner() {
      return this.scaleColorInner;
   }

   public final float getScaleFirstLineStrokeWidthPercent() {
      return this.scaleFirstLineStrokeWidthPercent;
   }

   public final Path getScaleFirstLinesPath() {
      return this.scaleFirstLinesPath;
   }

   public final float getScaleFirstLinesStrokeWidthPx() {
      return this.scaleFirstLinesStrokeWidthPx;
   }

   public final String getScaleFont() {
      return this.scaleFont;
   }

   public final boolean getScaleFontShow() {
      return this.scaleFontShow;
   }

   public final void setScaleFontShow(boolean scaleFontShow) {
      this.scaleFontShow = scaleFontShow;
   }

   public final float getScaleFontSize() {
      return this.scaleFontSize;
   }

   public final float getScaleFontSizePx() {
      return this.scaleFontSizePx;
   }

   public final Path getScalePath() {
      return this.scalePath;
   }

   public final boolean getScaleShow() {
      return this.scaleShow;
   }

   public final float getScaleStrokeWidthPercent() {
      return this.scaleStrokeWidthPercent;
   }

   public final float getScaleStrokeWidthPx() {
      return this.scaleStrokeWidthPx;
   }

   public final List<ChartScaleTextEntry> getScaleTextEntries() {
      return this.scaleTextEntries;
   }

   /**
    * The same PointF for the life of the view: recalculate changes it in place, while the rects
    * and paths are replaced.
    */
   public final PointF getScaleUnitPos() {
      return this.scaleUnitPos;
   }

   public final PointF getScaleUnitPosRight() {
      return this.scaleUnitPosRight;
   }

   public final String getScaleUnitText() {
      return this.scaleUnitText;
   }

   public final String getScaleUnitTextRight() {
      return this.scaleUnitTextRight;
   }

   public final boolean getScaleUnitTextShow() {
      return this.scaleUnitTextShow;
   }

   public final int getScreenHeight() {
      return this.screenHeight;
   }

   public final int getScreenWidth() {
      return this.screenWidth;
   }

   public final int getSubTitleColor() {
      return this.subTitleColor;
   }

   public final String getSubTitleFont() {
      return this.subTitleFont;
   }

   public final float getSubTitleFontSize() {
      return this.subTitleFontSize;
   }

   public final float getSubTitleFontSizePx() {
      return this.subTitleFontSizePx;
   }

   public final PointF getSubTitlePos() {
      return this.subTitlePos;
   }

   public final Rect getSubTitleRect() {
      return this.subTitleRect;
   }

   public final boolean getSubTitleShow() {
      return this.subTitleShow;
   }

   public final String getSubTitleText() {
      return this.subTitleText;
   }

   public final int getTimeframeMs() {
      return this.timeframeMs;
   }

   public final int getTimeframeSetting() {
      return this.timeframeSetting;
   }

   public final int getTitleColor() {
      return this.titleColor;
   }

   public final String getTitleFont() {
      return this.titleFont;
   }

   public final float getTitleFontSize() {
      return this.titleFontSize;
   }

   public final float getTitleFontSizePx() {
      return this.titleFontSizePx;
   }

   public final PointF getTitlePos() {
      return this.titlePos;
   }

   public final Rect getTitleRect() {
      return this.titleRect;
   }

   public final boolean getTitleShow() {
      return this.titleShow;
   }

   public final String getTitleText() {
      return this.titleText;
   }

   public final RectF getVerticalScaleTextRectLeft() {
      return this.verticalScaleTextRectLeft;
   }

   public final RectF getVerticalScaleTextRectRight() {
      return this.verticalScaleTextRectRight;
   }

   /**
    * Any press in progress ends. When locked is true, later touches go to the superclass and never
    * set the press state.
    */
   @Override
   public void setActive(boolean locked) {
      this.releaseTouch();
      this.touchLocked = locked;
   }

   /**
    * Returns true only if the settings held a valid aspect ratio. A null or unparsable string
    * returns false and changes nothing. Every other value is read with a fallback, so a missing
    * key resets its field to the default rather than keeping the current value.
    */
   @Override
   public boolean applyPreferences(String settingsObject) {
      try {
         if (settingsObject == null) {
            return false;
         }

         JSONObject jsonObject = null;

         try {
            jsonObject = JsonUtils.parseJsonObject(settingsObject);
         } catch (JSONException exception) {
            // unparsable settings are handled like missing ones
         }

         if (jsonObject == null) {
            return false;
         }

         boolean aspectRatioSet = false;
         if (jsonObject.has("widgetpref_aspectratio")) {
            String aspectRatioString = jsonObject.getString("widgetpref_aspectratio");
            Pair ratio = FloatParser.parse(aspectRatioString);
            // Both parts must be positive; otherwise the current size helper stays.
            if (((Number)ratio.first).floatValue() > 0.0F && ((Number)ratio.second).floatValue() > 0.0F) {
               float aspectRatioHorizontal = ((Number)ratio.first).floatValue();
               float aspectRatioVertical = ((Number)ratio.second).floatValue();
               this.setAspectRatio(aspectRatioHorizontal, aspectRatioVertical);
               aspectRatioSet = true;
            }
         }

         // Stored as integer hundredths of a percent of screen height, so the fallback 60 becomes
         // 0.6 %.
         this.lineStrokeWidthPercent = JsonSettings.getInt(jsonObject, "widgetpref_line_stroke_width", 60) / 100.0F;
         this.scaleStrokeWidthPercent = JsonSettings.getInt(jsonObject, "widgetpref_scale_stroke_width", 25) / 100.0F;
         this.scaleFirstLineStrokeWidthPercent = (float)JsonSettings.getInt(jsonObject, "widgetpref_scale_firstline_stroke_width", 35) / 100.0F;
         this.titleShow = JsonSettings.getBoolean(jsonObject, "widgetpref_title_show", true);
         this.titleFont = JsonSettings.getString(jsonObject, "widgetpref_title_font", "DroidSans-Bold.ttf");
         // Tenths of a percent clamped to 1..100, which gives 0.1 % to 10 %; the fallback 40 gives
         // 4 %.
         this.titleFontSize = (float)GeometryUtils.clampInt(JsonSettings.getInt(jsonObject, "widgetpref_title_font_size", 40), 1, 100) / 10.0F;
         this.titleColor = JsonSettings.getInt(jsonObject, "widgetpref_title_color", -1);
         this.subTitleShow = JsonSettings.getBoolean(jsonObject, "widgetpref_subtitle_show", false);
         String smartTitle = "";
         this.subTitleText = JsonSettings.getString(jsonObject, "widgetpref_subtitle_text", "");
         this.subTitleFont = JsonSettings.getString(jsonObject, "widgetpref_subtitle_font", "DroidSans.ttf");
         this.subTitleFontSize = (float)GeometryUtils.clampInt(JsonSettings.getInt(jsonObject, "widgetpref_subtitle_font_size", 30), 1, 100) / 10.0F;
         WidgetChartSettings.SettingsDefaults defaults = WidgetChartSettings.DEFAULTS;
         this.subTitleColor = JsonSettings.getInt(jsonObject, "widgetpref_subtitle_color", defaults.getDefaultColor());
         this.scaleShow = JsonSettings.getBoolean(jsonObject, "widgetpref_scale_show", true);
         this.scaleColor = JsonSettings.getInt(jsonObject, "widgetpref_scale_color", -7829368);
         this.scaleBackColor = JsonSettings.getInt(jsonObject, "widgetpref_scale_backcolor", 0);
         this.drawScaleBackground = this.scaleBackColor != 0;
         this.scaleColorInner = JsonSettings.getInt(jsonObject, "widgetpref_scale_inner_color", -12303292);
         this.scaleFont = JsonSettings.getString(jsonObject, "widgetpref_scale_font", "DroidSans.ttf");
         this.scaleUnitTextShow = JsonSettings.getBoolean(jsonObject, "widgetpref_showunit", true);
         // The scale font may be 0, which turns scale labels off instead of being clamped to 1.
         int fontSizeSetting = GeometryUtils.clampInt(JsonSettings.getInt(jsonObject, "widgetpref_scale_font_size", 30), 0, 100);
         this.scaleFontSize = (float)fontSizeSetting / 10.0F;
         this.scaleFontShow = fontSizeSetting > 0;
         this.horizontalScaleShow = JsonSettings.getBoolean(jsonObject, "widgetpref_horizontal_scale_show", true);
         this.fillBelowLine = JsonSettings.getBoolean(jsonObject, "widgetpref_fill_below_line", true);
         this.legendShow = JsonSettings.getBoolean(jsonObject, "widgetpref_legend_show", false);
         this.timeframeSetting = defaults.getTimeframe(jsonObject);
         this.timeframeMs = defaults.getIntervalMillis(this.timeframeSetting);
         List<WidgetChartDataSet> dataSelections = new ArrayList<>();
         List datasets = defaults.loadDatasets(jsonObject, new FlagSet(this.gameId), this.gameId);
         ArrayList<String> names = new ArrayList<>();
         UnitConverter.UnitInfo unitSelection = DefaultPrefsSettings.getUnitSettings(this.getContext(), this.gameId);

         // Series without metadata are skipped. Name, units, sub count and data type come from the
         // metadata; colour, range, step and range unit come from the settings.
         for (ChartDataset optionSel : (List<ChartDataset>)datasets) {
            DataMetaInformation info = this.seriesSource.getInformation(optionSel.getDataId(), this.getContext());
            if (info == null) {
               continue;
            }

            names.add(info.getName());
            int sourceUnit = info.getSourceUnit();
            int unitCategory = UnitConverter.getCategory(sourceUnit);
            WidgetChartDataSet dataset = new WidgetChartDataSet(info.getName(), Color.parseColor(optionSel.getColor()), -65536, true, optionSel.getDataId(), optionSel.getDataSubIndex(), sourceUnit, unitCategory, info.getSubCount(), info.getDataType(), optionSel.getMinValue(), optionSel.getMaxValue(), optionSel.getStepSize(), optionSel.getUnitOfMinMaxSelection(), sourceUnit);
            // Applies the user's current unit choice so that the scale is labelled in that unit
            // from the start.
            dataset.updateUserSelectedUnit(unitSelection);
            dataSelections.add(dataset);
         }

         this.dataSets = dataSelections;
         // Filling below the line is switched off whenever more than one series is shown, whatever
         // the setting says.
         if (dataSelections.size() > 1) {
            this.fillBelowLine = false;
         }

         // An empty title falls back to the series names, giving "A", "A & B" or "A, B & C".
         String settingsTitle = JsonSettings.getString(jsonObject, "widgetpref_title_text", "");
         if (settingsTitle.length() == 0) {
            if (!names.isEmpty()) {
               if (names.size() == 1) {
                  smartTitle = CollectionsKt.first(names);
               } else {
                  StringBuilder builder = new StringBuilder();

                  for (int idx = 0, count = names.size(); idx < count; ++idx) {
                     builder.append(names.get(idx));
                     // With three names, index 0 is followed by ", ", index 1 by " & " and the
                     // last name by nothing.
                     if (idx < names.size() - 2) {
                        builder.append(", ");
                     } else if (idx < names.size() - 1) {
                        builder.append(" & ");
                     }
                  }

                  smartTitle = builder.toString();
               }
            }

            settingsTitle = smartTitle;
         }

         this.titleText = settingsTitle;
         // The order matters. recalculate produces the sizes and rects that updatePaints,
         // applyLineViewStyle and layoutLineViews read, and the children must exist before they
         // are styled and given data.
         this.recalculate();
         // The count comes from the loaded list, which includes series skipped above, so there can
         // be more children than dataSets entries.
         this.updateLineViewCount(datasets.size());
         this.updatePaints();
         this.applyLineViewStyle();
         this.layoutLineViews();
         this.invalidateAll();
         this.updateLineViews();
         return aspectRatioSet;
      } catch (JSONException exception) {
         // JSON errors raised while reading values are rethrown unchecked.
         throw sneakyThrow(exception);
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic erasure makes this cast unchecked at run time, so the original exception
      // propagates unchanged.
      throw (T)thrown;
   }

   /**
    * Returns null for an index outside dataSets.
    */
   public final WidgetChartDataSet getDataSet(int idx) {
      return CollectionsKt.getOrNull(this.dataSets, idx);
   }

   /**
    * Reuses scalePaint, so each call leaves its font and size on the paint that later draws the
    * scale labels. The last measurement in recalculate uses the scale font at the scale pixel
    * size.
    */
   public final Rect measureText(String text, float textSize, String fontName) {
      Rect bounds = new Rect();
      TypefaceUtils.applyTypeface(this.scalePaint, fontName, this.getContext());
      this.scalePaint.setTextSize(textSize);
      this.scalePaint.getTextBounds(text, 0, text.length(), bounds);
      return bounds;
   }

   /**
    * Returns the unit symbol, or an empty string when there is no series or no unit, together with
    * the width reserved for the rotated label; a glyph height of 30 px gives 34.5 px.
    */
   private final kotlin.Pair measureUnitLabel(WidgetChartDataSet mSet) {
      String unitText = mSet != null && mSet.getUserSelectedUnit() != -1 ? UnitConverter.getSymbol(mSet.getUserSelectedUnit()) : null;
      Rect unitTextBounds = this.measureText("9", this.scaleFontSizePx, this.scaleFont);
      float space = (float)unitTextBounds.height() * 1.15F;
      if (unitText == null) {
         unitText = "";
      }

      return new kotlin.Pair(unitText, space);
   }

   /**
    * Sizes a label strip from a sample text: "9" for data type 3, the series max with one decimal,
    * or "999.9" without a series. It returns the width times 1.15 plus 1 and a padding of 7.5 % of
    * the width, so a 60 px sample gives 70 px and 4.5 px.
    */
   private final kotlin.Pair measureScaleLabel(WidgetChartDataSet mSet) {
      String scaleTextHelper;
      if (mSet != null) {
         scaleTextHelper = mSet.getDataType() == 3 ? "9" : NumberFormatUtils.formatDecimal(mSet.getMaxValue(), 1);
      } else {
         scaleTextHelper = "999.9";
      }

      Rect scaleTextBounds = this.measureText(scaleTextHelper, this.scaleFontSizePx, this.scaleFont);
      float scaleFontWidthRight = (float)scaleTextBounds.width() * 1.15F + 1.0F;
      float horizontalFontPadding = (float)scaleTextBounds.width() * 0.15F / 2.0F;
      return new kotlin.Pair(scaleFontWidthRight, horizontalFontPadding);
   }

   /**
    * Runs the same refresh sequence as the end of applyPreferences, except that the child count is
    * not changed.
    */
   public final void setSize(int newWidth, int newHeight) {
      this.viewWidth = newWidth;
      this.viewHeight = newHeight;
      this.recalculate();
      this.updatePaints();
      this.applyLineViewStyle();
      this.layoutLineViews();
      this.invalidateAll();
      this.updateLineViews();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // 1073741824 is MeasureSpec.EXACTLY, so the helper's result becomes the final size whatever
      // the parent offered.
      this.sizeHelper.measure(widthMeasureSpec, heightMeasureSpec);
      int widthHelper = this.sizeHelper.getMeasuredWidth();
      int heightHelper = this.sizeHelper.getMeasuredHeight();
      super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthHelper, 1073741824), View.MeasureSpec.makeMeasureSpec(heightHelper, 1073741824));
   }

   @Override
   protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
      // Only a real change in size triggers the full rebuild.
      if (newWidth != oldWidth || newHeight != oldHeight) {
         this.setSize(newWidth, newHeight);
      }

   }

   /**
    * Left empty because layoutLineViews positions the children.
    */
   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   @Override
   protected void onDraw(Canvas canvas) {
      if (this.debugDraw) {
         this.debugPaint.setColor(-65536);
         canvas.drawRect(this.titleRect, this.debugPaint);
         this.debugPaint.setColor(-256);
         canvas.drawRect(this.subTitleRect, this.debugPaint);
         this.debugPaint.setColor(-16777216);
         canvas.drawRect(this.legendRect, this.debugPaint);
      }

      float halfTextHeight;
      float baseLinePos;
      if (this.titleShow) {
         // Centres text vertically on its anchor. Ascent is negative and descent positive, so
         // subtracting their mean moves the baseline down by about half the glyph height.
         halfTextHeight = (this.titlePaint.descent() + this.titlePaint.ascent()) / 2.0F;
         baseLinePos = this.titlePos.y - halfTextHeight;
         canvas.drawText(this.titleText, this.titlePos.x, baseLinePos, this.titlePaint);
      }

      if (this.subTitleShow) {
         halfTextHeight = (this.subTitlePaint.descent() + this.subTitlePaint.ascent()) / 2.0F;
         baseLinePos = this.subTitlePos.y - halfTextHeight;
         canvas.drawText(this.subTitleText, this.subTitlePos.x, baseLinePos, this.subTitlePaint);
      }

      if (this.legendShow) {
         halfTextHeight = (this.legendPaint.descent() + this.legendPaint.ascent()) / 2.0F;

         for (ChartLegendEntry entry : this.legendTitles) {
            this.legendBoxPaint.setStyle(Style.FILL);
            if (this.debugDraw) {
               this.legendBoxPaint.setColor(-12303292);
               canvas.drawRect(entry.getRectThisEntry(), this.legendBoxPaint);
            }

            // Fills the box in the series colour at alpha 100 of 255, then outlines it in the full
            // colour.
            this.legendBoxPaint.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(entry.getColor(), 100));
            canvas.drawRect(entry.getColorRect(), this.legendBoxPaint);
            this.legendBoxPaint.setColor(entry.getColor());
            this.legendBoxPaint.setStyle(Style.STROKE);
            // The outline is 12 % of the entry height wide.
            this.legendBoxPaint.setStrokeWidth(entry.getRectThisEntry().height() * 0.12F);
            RectF lineRect = new RectF(entry.getColorRect().left, entry.getColorRect().top, entry.getColorRect().right, entry.getColorRect().bottom);
            // Insetting by half the stroke keeps the whole outline inside the box rect.
            lineRect.inset(this.legendBoxPaint.getStrokeWidth() / 2.0F, this.legendBoxPaint.getStrokeWidth() / 2.0F);
            canvas.drawRect(lineRect, this.legendBoxPaint);
            this.legendPaint.setTextAlign(entry.getHorizontalTextAlignment());
            canvas.drawText(entry.getText(), entry.getPosition().x, entry.getPosition().y - halfTextHeight, this.legendPaint);
         }
      }

      float halfScaleFontHeight;
      if (this.scaleShow) {
         if (this.drawScaleBackground) {
            canvas.drawRect(this.scaleBackgroundRect, this.scaleBackPaint);
         }

         // Stroke and colour are set on every frame because linePaint draws both paths with
         // different settings; the thin grid is drawn first so that the thick axes cover it.
         this.linePaint.setStrokeWidth(this.scaleStrokeWidthPx);
         this.linePaint.setColor(this.scaleColorInner);
         canvas.drawPath(this.scalePath, this.linePaint);
         this.linePaint.setStrokeWidth(this.scaleFirstLinesStrokeWidthPx);
         this.linePaint.setColor(this.scaleColor);
         canvas.drawPath(this.scaleFirstLinesPath, this.linePaint);
         if (this.scaleFontShow) {
            halfScaleFontHeight = (this.scalePaint.descent() + this.scalePaint.ascent()) / 2.0F;
            if (this.scaleUnitTextShow) {
               canvas.save();
               // Rotating by -90 degrees around the anchor makes the unit label read from bottom
               // to top, centred in its strip.
               canvas.rotate(-90.0F, this.scaleUnitPos.x, this.scaleUnitPos.y);
               this.scalePaint.setTextAlign(Align.CENTER);
               canvas.drawText(this.scaleUnitText, this.scaleUnitPos.x, this.scaleUnitPos.y - halfScaleFontHeight, this.scalePaint);
               canvas.restore();
               // The right unit label uses the CENTER alignment set just above.
               if (this.hasRightScale) {
                  canvas.save();
                  canvas.rotate(-90.0F, this.scaleUnitPosRight.x, this.scaleUnitPosRight.y);
                  canvas.drawText(this.scaleUnitTextRight, this.scaleUnitPosRight.x, this.scaleUnitPosRight.y - halfScaleFontHeight, this.scalePaint);
                  canvas.restore();
               }
            }

            // Each label carries its own alignment: right for left-axis values, left for
            // right-axis values and centre for time labels.
            for (ChartScaleTextEntry entry : this.scaleTextEntries) {
               this.scalePaint.setTextAlign(entry.getHorizontalTextAlignment());
               canvas.drawText(entry.getText(), entry.getPosition().x, entry.getPosition().y - halfScaleFontHeight, this.scalePaint);
            }
         }
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      if (event != null && !this.touchLocked) {
         // Mask 255 is ACTION_MASK, and 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
         // Returning true for DOWN keeps the rest of the gesture coming to this view, so the press
         // can be released.
         switch (event.getAction() & 255) {
         case 0:
            this.pressState.setEnabled(true);
            break;
         case 1:
         case 3:
            this.releaseTouch();
            break;
         default:
            handled = super.onTouchEvent(event);
            return handled;
         }

         handled = true;
      } else {
         handled = super.onTouchEvent(event);
      }

      return handled;
   }
}
