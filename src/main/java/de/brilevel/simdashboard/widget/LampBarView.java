/*
 * Draws a horizontal row of shift lamps whose count and per-lamp states come from a
 * ShiftLightModel. rebuildLayout turns the view size into lamp and glow rectangles plus scaled
 * lamp and glow bitmaps. onDraw tints one shared lamp bitmap per state through LightingColorFilter
 * paints, then overlays glows. applyPreferences reads colours and DRS options from JSON and
 * chooses between fixed 3/3/3 counts without dynamic range and 5/5/5 counts with it. setData feeds
 * DataStore values into the model and invalidates only when something reports a change.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import app.input.Activatable;
import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.CachedPaint;
import app.util.DriverInfoHelper;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LampBarView extends View implements Activatable, PreferenceReceiver, JsonPreferenceReceiver, ItemAdjustable {

	private static final int DEFAULT_INACTIVE_COLOR = Color.argb(0xff, 0x7b, 0x7b, 0x7b);
	private static final int DEFAULT_LOW_COLOR = Color.argb(0xff, 0x50, 0xff, 0x00);
	private static final int DEFAULT_MIDDLE_COLOR = Color.argb(0xff, 0xff, 0x00, 0x00);
	private static final int DEFAULT_HIGH_COLOR = Color.argb(0xff, 0x00, 0x73, 0xff);
	private static final int DEFAULT_PIT_LIMIT_COLOR = Color.argb(0xff, 0xff, 0xff, 0xff);
	private static final int DEFAULT_BLINK_COLOR = Color.argb(0xff, 0xff, 0x00, 0x00);

	private final int widgetType;
	/**
	 * Per-lamp states captured in the first draw pass and reused by the glow pass; reallocated
	 * whenever the lamp count changes.
	 */
	private int[] lampStates;
	/**
	 * Per-lamp alpha from the first pass, applied unreduced to the glow pass.
	 */
	private int[] lampAlphas;
	private int viewWidth;
	private int viewHeight;
	private float lampWidth = 0;
	private float lampHeight = 0;
	private float lampSpacingBase = 0;
	private int inactiveColor = DEFAULT_INACTIVE_COLOR;
	private int lowColor = DEFAULT_LOW_COLOR;
	private int middleColor = DEFAULT_MIDDLE_COLOR;
	private int highColor = DEFAULT_HIGH_COLOR;
	private int pitLimitColor = DEFAULT_PIT_LIMIT_COLOR;
	private int blinkColor = DEFAULT_BLINK_COLOR;
	private Paint inactivePaint = new CachedPaint();
	private Paint lowPaint = new CachedPaint();
	private Paint middlePaint = new CachedPaint();
	private Paint highPaint = new CachedPaint();
	private Paint blinkOverlayPaint = new CachedPaint(Paint.ANTI_ALIAS_FLAG);
	private Paint pitLimitPaint = new CachedPaint();
	private Paint blinkPaint = new CachedPaint();


	private Bitmap lampBitmap = null;
	private Bitmap glowBitmap = null;
	private Bitmap glowOverlayBitmap = null;
	/**
	 * Source rectangle covering the whole scaled glow bitmap.
	 */
	private Rect clipRect;
	private boolean drsSlowLeds = false;
	private boolean drsActiveOn2nd = false;
	private boolean drsAvailableOn1st = false;
		
	private AspectRatioHelper measureHelper;

	private int lampGap = 0;
	private int lampMargin = 6;
	private ArrayList lampRects = new ArrayList();
	private ArrayList glowRects = new ArrayList();
	private ArrayList unusedRects = new ArrayList();

	/**
	 * Multiplier on the model's streak; leading-edge alpha is streak * 27 + 120.
	 */
	private int blinkThreshold = 0x1b;
	private ShiftLightModel lampModel = new ShiftLightModel(0x3, 0x3, 0x3, true, true);
	/**
	 * True means the lamps are driven from rpm with fixed 3/3/3 counts. False means the game's
	 * rev-light data drives them, and computeAdjustment returns -1.
	 */
	private boolean prefsEnabled = true;

	public LampBarView(Context context, int widgetType) {
		super(context);
		this.widgetType = widgetType;
		init();
	}

	/**
	 * Example: a 40 px slot gives a 30 px square lamp inset by 5, and a glow 38 px high and 76 px
	 * wide, shifted left by 18 so it is centred on the slot. Rectangles are built left to right
	 * from lampMargin, one slot plus lampGap apart.
	 */
	private void rebuildLayout() {
		int iLampCount = getLampCount();
		lampRects.clear();
		glowRects.clear();
		unusedRects.clear();

		float slotWidth = lampWidthFor(viewWidth);
		lampWidth = slotWidth;
		// A slot of 0.1 px or less, e.g. before the first size change, leaves the rect lists
		// empty; onDraw checks for this by comparing the list size to the lamp count.
		if (slotWidth <= 0.1F) {
			return;
		}

		float lampSize = slotWidth * 0.75F;
		lampHeight = slotWidth * 0.65F;

		float glowHeight = slotWidth * 0.95F;
		float lampInset = (slotWidth - lampSize) / 2;

		int iGlowWidth = (int) (glowHeight * 2);
		float fGlowOffsetX = ((float) iGlowWidth - slotWidth) / 2;

		Bitmap lampOrig = BitmapFactory.decodeResource(getResources(), R.drawable.lamp5x5);
		if (lampOrig != null) {
			// Each rebuild replaces the previous scaled bitmap, recycling it first.
			if (lampBitmap != null) {
				if (!lampBitmap.isRecycled()) {
					lampBitmap.recycle();
				}
				lampBitmap = null;
			}

			int scaledSize = (int) lampSize;
			if (scaledSize > 0) {
				lampBitmap = Bitmap.createScaledBitmap(lampOrig, scaledSize, scaledSize, true);
				// createScaledBitmap can return the source itself when no scaling is needed, so
				// the source is recycled only when a distinct copy was made.
				if (lampBitmap != lampOrig) {
					lampOrig.recycle();
				}
			} else {
				lampOrig.recycle();
			}
		}

		Bitmap glowOrig = BitmapFactory.decodeResource(getResources(), R.drawable.lamp5x5_glow_borderfill);
		if (glowOrig != null) {
			if (glowBitmap != null) {
				if (!glowBitmap.isRecycled()) {
					glowBitmap.recycle();
				}
				glowBitmap = null;
			}

			int glowBitmapHeight = (int) glowHeight;
			if (iGlowWidth > 0 && glowBitmapHeight > 0) {
				glowBitmap = Bitmap.createScaledBitmap(glowOrig, iGlowWidth, glowBitmapHeight, true);
				if (glowBitmap != glowOrig) {
					glowOrig.recycle();
				}
			} else {
				glowOrig.recycle();
			}

			// clipRect is set only when the glow resource decodes.
			clipRect = new Rect(0, 0, iGlowWidth, glowBitmapHeight);
		}

		Bitmap glowOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.lamp5x5_glow_center);
		if (glowOverlay != null) {
			if (glowOverlayBitmap != null) {
				if (!glowOverlayBitmap.isRecycled()) {
					glowOverlayBitmap.recycle();
				}
				glowOverlayBitmap = null;
			}

			int glowBitmapHeight = (int) glowHeight;
			if (iGlowWidth > 0 && glowBitmapHeight > 0) {
				glowOverlayBitmap = Bitmap.createScaledBitmap(glowOverlay, iGlowWidth, glowBitmapHeight, true);
				if (glowOverlayBitmap != glowOverlay) {
					glowOverlay.recycle();
				}
			} else {
				glowOverlay.recycle();
			}
		}

		// Centres the glow vertically in the view.
		float glowTop = ((float)viewHeight - glowHeight) / 2;
		float x = (float)lampMargin;
		for (int index = 0; index < iLampCount; index++) {
			lampRects.add(new RectF(x + lampInset, lampInset, x + lampInset + lampSize, (float)viewHeight - lampInset));
			glowRects.add(new RectF(x - fGlowOffsetX, glowTop, x - fGlowOffsetX + iGlowWidth, glowTop + glowHeight));

			x += slotWidth + lampGap;
		}
	}

	/**
	 * Subtracts the gaps between lamps and the two outer margins from the width, then divides by
	 * the count. E.g. width 400, 10 lamps, gap 0, margin 6 gives (400 - 12) / 10 = 38.8.
	 */
	private float lampWidthFor(int width) {
		return (float)(width - ((getLampCount() - 1) * lampGap + (lampMargin * 2)))
			/ getLampCount();
	}

	/**
	 * States 2 to 6 map to their tint paints; 1 and any other value use the inactive paint.
	 */
	private Paint paintForState(int state) {
		if(state == 2) {
			return lowPaint;
		} else if(state == 3) {
			return middlePaint;
		} else if(state == 4) {
			return highPaint;
		} else if(state == 5) {
			return pitLimitPaint;
		} else if(state == 6) {
			return blinkPaint;
		} else {
			return inactivePaint;
		}
	}

	public static float defaultTextSize(String text) {
		return 12.5F;
	}

	private int getLampCount() {
		return lampModel.getTotalLeds();
	}
	
	@Override
	public int computeAdjustment(int index) {
		if (prefsEnabled == false) {
			return -1;
		}
		return lampModel.getLedState(index);
	}
	
	/**
	 * Gap is 0 dp and margin 6 dp, converted to pixels. Each paint gets a LightingColorFilter that
	 * multiplies the lamp bitmap's RGB by its colour with nothing added. The closing rebuildLayout
	 * runs while viewWidth is still 0, so it returns early.
	 */
	public void init() {
		DensityUtils.initDensity(this);

		lampGap = ViewGraphicsUtils.dpToPxRounded(getContext(), 0);
		lampMargin = ViewGraphicsUtils.dpToPxRounded(getContext(), 6);
		measureHelper = new AspectRatioHelper(10F, 0.8F);
		
		LightingColorFilter inactiveColorFilter = new LightingColorFilter(inactiveColor, 0);
		inactivePaint.setColorFilter(inactiveColorFilter);

		LightingColorFilter lowColorFilter = new LightingColorFilter(lowColor, 0);
		lowPaint.setColorFilter(lowColorFilter);

		LightingColorFilter middleColorFilter = new LightingColorFilter(middleColor, 0);
		middlePaint.setColorFilter(middleColorFilter);

		LightingColorFilter highColorFilter = new LightingColorFilter(highColor, 0);
		highPaint.setColorFilter(highColorFilter);

		LightingColorFilter pitLimitColorFilter = new LightingColorFilter(pitLimitColor, 0);
		pitLimitPaint.setColorFilter(pitLimitColorFilter);

		LightingColorFilter blinkColorFilter = new LightingColorFilter(blinkColor, 0);
		blinkPaint.setColorFilter(blinkColorFilter);

		lampModel.setFlags(true, 0x5);

		rebuildLayout();
	}

	@Override
	public boolean applyPreferences(String s) {
		// Null returns false without requesting a redraw.
		if(s == null) {
			return false;
		}

		boolean takeConfig = true;
		boolean changed = false;
		try {
			JSONObject jConfig = JsonUtils.parseJsonObject(s);

			// The DRS keys are nested: the two later keys are read only when the ones before them
			// are present; otherwise they reset to false.
			if(jConfig.has("widgetpref_drslowleds")) {
				drsSlowLeds  = jConfig.getBoolean("widgetpref_drslowleds");
				if(jConfig.has("widgetpref_drsavailableon1st")) {
					drsAvailableOn1st  = jConfig.getBoolean("widgetpref_drsavailableon1st");
					if(jConfig.has("widgetpref_drsactiveon2nd")) {
						drsActiveOn2nd = jConfig.getBoolean("widgetpref_drsactiveon2nd");
					} else {
						drsActiveOn2nd = false;
					}
				} else {
					drsAvailableOn1st = false;
					drsActiveOn2nd = false;
				}
			} else {
				drsSlowLeds = false;
				drsAvailableOn1st = false;
				drsActiveOn2nd = false;
			}

			// Colours are replaced only for keys that are present; absent keys keep their current
			// value.
			if(jConfig.has("widgetpref_lowledcolor")) {
				lowColor  = jConfig.getInt("widgetpref_lowledcolor");
				LightingColorFilter c = new LightingColorFilter(lowColor, 0);
				lowPaint.setColorFilter(c);
			}
			if(jConfig.has("widgetpref_middleledcolor")) {
				middleColor  = jConfig.getInt("widgetpref_middleledcolor");
				LightingColorFilter c = new LightingColorFilter(middleColor, 0);
				middlePaint.setColorFilter(c);
			}
			if(jConfig.has("widgetpref_highledcolor")) {
				highColor  = jConfig.getInt("widgetpref_highledcolor");
				LightingColorFilter c = new LightingColorFilter(highColor, 0);
				highPaint.setColorFilter(c);
			}
			if(jConfig.has("widgetpref_pitlimcolor")) {
				pitLimitColor  = jConfig.getInt("widgetpref_pitlimcolor");
				LightingColorFilter c = new LightingColorFilter(pitLimitColor, 0);
				pitLimitPaint.setColorFilter(c);
			}
			if(jConfig.has("widgetpref_blinkcolor")) {
				blinkColor  = jConfig.getInt("widgetpref_blinkcolor");
				LightingColorFilter c = new LightingColorFilter(blinkColor, 0);
				blinkPaint.setColorFilter(c);
			}
			if(jConfig.has("widgetpref_inactiveledcolor")) {
				inactiveColor = jConfig.getInt("widgetpref_inactiveledcolor");
				LightingColorFilter c = new LightingColorFilter(inactiveColor, 0);
				inactivePaint.setColorFilter(c);
			}

			boolean manualSetupType;
			// Listed widget types honour widgetpref_manualsetup and default to game-driven lamps
			// when it is absent. All other types are always rpm-driven.
			switch (widgetType) {
				case 39:
				case 45:
				case 56:
				case 68:
				case 71:
				case 75:
				case 79:
				case 83:
					if( jConfig.has("widgetpref_manualsetup") ) {
						prefsEnabled = jConfig.getBoolean("widgetpref_manualsetup");
					} else {
						prefsEnabled = false;
					}
					manualSetupType = true;
					break;
				default:
					prefsEnabled = true;
					manualSetupType = false;
					break;
			}

			// changed is set here, so any rpm-driven configuration returns true.
			if(prefsEnabled) {
				// Fixed lamp counts without dynamic range
				lampModel.setLedCounts(0x3, 0x3, 0x3);
				lampModel.setDynamicRange(false);
				changed = true;
			}

			if(lampModel.loadPreferences(s) == true) {
				changed = true;
			}

			// Game-driven configurations always return true. Manual-setup types here also have
			// blinking turned off.
			if(!prefsEnabled) {
				// Fixed lamp counts with dynamic range
				lampModel.setLedCounts(0x5, 0x5, 0x5);
				lampModel.setDynamicRange(true);
				if(manualSetupType) {
					changed = true;
					lampModel.setBlinkEnabled(false);
				}
			} else {
				takeConfig = changed;
			}

		} catch (JSONException e) {
			// On a JSONException the result is whatever changed held. A failure before the
			// fixed-count step therefore returns false and triggers a redraw.
			takeConfig = changed;
		}

		if(!takeConfig) {
			invalidate();
		}

		return takeConfig;
	}

	@Override
	public String getWidgetPrefKey() {
		return lampModel.getWidgetPrefKey();
	}

	/**
	 * Draws in two passes: first every lamp body, then all glows, so each glow sits above its
	 * neighbours' bodies.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int iLampCount = getLampCount();
		if (iLampCount == 0) {
			return;
		}

		if (lampStates == null || lampStates.length != iLampCount) {
			lampStates = new int[iLampCount];
		}
		if (lampAlphas == null || lampAlphas.length != iLampCount) {
			lampAlphas = new int[iLampCount];
		}

		// A count change from the model rebuilds the layout; if that still yields no matching
		// rectangles, e.g. zero width, nothing is drawn.
		if (iLampCount != lampRects.size()) {
			rebuildLayout();
			if (iLampCount != lampRects.size()) {
				return;
			}
		}

		for (int index = 0; index < iLampCount; index++) {
			int ledState = lampModel.getLedState(index);
			lampStates[index] = ledState;

			Paint mPaint = paintForState(ledState);
			int alphaVal = 0xff;

			if(mPaint != null) {
				mPaint.setAlpha(0xff);
			}

			// Every lamp first gets an opaque base in the inactive tint. Active states are then
			// drawn on top of it.
			inactivePaint.setAlpha(0xff);
			ViewGraphicsUtils.drawBitmapSafely(canvas, lampBitmap,
					((RectF)lampRects.get(index)).left, ((RectF)lampRects.get(index)).top, inactivePaint);

			if (ledState != 1) {
				if ((ledState != 5) && (ledState != 6)) {
					boolean  driverRight;
					// The first half of the row, including the middle lamp, counts as driverRight.
					if(index <= (iLampCount / 2)) {
						driverRight = true;
					} else {
						driverRight = false;
					}

					// Neighbouring lamp in the current fill direction
					int deltaCalc;
					// Mode 2 looks left, mode 3 looks outward from the middle, mode 4 looks
					// inward, and any other mode looks right.
					switch (lampModel.getMode()) {
						case 2:
							deltaCalc = -1;
							break;
						case 3:
							if(!driverRight) {
								deltaCalc = -1;
							} else {
								deltaCalc = 1;
							}
							break;
						case 4:
							if(driverRight) {
								deltaCalc = -1;
							} else {
								deltaCalc = 1;
							}
							break;
						default:
							deltaCalc = 1;
							break;
					}

					// The neighbour index is clamped, so an edge lamp whose neighbour would fall
					// outside the row compares with itself.
					int blinkIndex = Math.min(iLampCount - 1, Math.max(0, index + deltaCalc));
					// A lamp whose next neighbour is off is the leading edge. While the model is
					// active its alpha is streak * 27 + 120, e.g. streak 2 gives 174.
					if (lampModel.isActive() && lampModel.getLedState(blinkIndex) == 1) {
						alphaVal = lampModel.getStreak() * blinkThreshold + 120;
					}
				}

				lampAlphas[index] = alphaVal;

				mPaint = paintForState(ledState);
				if(mPaint != null) {
					// The body overlay is 60 below the lamp alpha, capped to 0 to 190. A full 255
					// gives 190, and 174 gives 114.
					alphaVal -= 60;
					mPaint.setAlpha(Math.min(190, Math.max(alphaVal, 0)));
				}
				ViewGraphicsUtils.drawBitmapSafely(canvas, lampBitmap,
						((RectF)lampRects.get(index)).left, ((RectF)lampRects.get(index)).top, mPaint);
			}
		}

		for (int index = 0; index < iLampCount; index++) {
			int ledState = lampStates[index];

			if(ledState == 1) {
				// inactive lamp, no glow
				continue;
			}

			Paint mPaint = paintForState(ledState);
			if(mPaint != null) {
				// The paints are shared across lamps, so alpha is set again for each glow.
				mPaint.setAlpha(lampAlphas[index]);
				blinkOverlayPaint.setAlpha(lampAlphas[index]);
				ViewGraphicsUtils.drawBitmapToRect(canvas, glowBitmap, clipRect, (RectF)glowRects.get(index), mPaint);
				ViewGraphicsUtils.drawBitmapToRect(canvas, glowOverlayBitmap, clipRect, (RectF)glowRects.get(index), blinkOverlayPaint);
			}
		}
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
		int width = measureHelper.getMeasuredWidth();
		int height = measureHelper.getMeasuredHeight();
		if (getLampCount() > 0) {
			// Height is forced to one slot width, e.g. width 400 with 10 lamps gives height 38.
			// This keeps the lamps square relative to the row.
			height = (int) lampWidthFor(width);
		}
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
		);
	}

	@Override
	protected void onSizeChanged(int w, int h, int old_w, int old_h) {
		// Layout is rebuilt only when the size actually changes.
		if (w != old_w || h != old_h) {
			viewWidth = w;
			viewHeight = h;
			rebuildLayout();
		}
	}

	public void setData(DataStore ds) {
		// changed collects the results of the model calls; the view is invalidated once at the end
		// if any of them reported a change.
		boolean changed = lampModel.checkBlink(ds.getPitLimiterOn());

		int flags = ShiftLightModel.getIndicatorState(widgetType, ds.mDriverId(), prefsEnabled,
				drsSlowLeds, drsAvailableOn1st, drsActiveOn2nd,
				ds.getDrsAvailable(), ds.getDrsActive());
		if( lampModel.setFlagMask(flags) ) {
			changed = true;
		}

		if(prefsEnabled) {
			if( lampModel.updateFromRpm(ds.mRpm(), ds.mMaxRpm()) ) {
				changed = true;
			}
		} else {
			// These types take a rev-light bitmask directly from the data.
			switch (widgetType) {
				case 68:
				case 71:
				case 75:
				case 79:
				case 83:
					if (lampModel.setLedMask(ds.mRevLightsBitValue())){
						changed = true;
					}
					break;
				default: {
					// Types 39, 45 and 56 set the model mode from a driver grouping. setMode's
					// result is not added to changed.
					switch (widgetType) {
						case 39:
							lampModel.setMode(F1Data.getRankGroup(ds.mDriverId()));
							break;
						case 45:
							lampModel.setMode(DriverInfoHelper.getTeamSlot(ds.mDriverId()));
							break;
						case 56:
							lampModel.setMode(DriverUtil.getDriverGroup(ds.mDriverId()));
							break;
						default:
							break;
					}
					// Rev-light percent is fed as rpm against a maximum of 100.
					if (lampModel.updateFromRpm(ds.mRevLightsPercent(), 100F)) {
						changed = true;
					}
					break;
				}
			}
		}

		if(changed) {
			invalidate();
		}
	}
}
