/*
 * Renders dashboard widgets off screen into PNG byte streams and keeps process-wide state: weakly
 * held listeners, per-key update timestamps and a feature-flag array. renderImageStream either
 * does all view work on the calling thread or hands off to renderImageStreamAsync, which builds,
 * measures and lays out the view inside a main-thread task. That task passes the view, target size
 * and custom flag back through three ValueHolders, and the waiting and encoding then happen
 * outside it. Both paths resolve unit preferences, derive a base size from the widget's stored
 * layout or the screen grid, shrink views that are not BaseWidgetView, and poll DataReceiver views
 * for up to about five seconds before compressing. The flags copied in by setFlags drive
 * isFlagSet, which also filters getUniqueDataSources.
 */
package app.widget.render;

import app.input.BrightnessAware;
import app.input.DataReceiver;
import app.input.DataSink;
import app.input.DesignHost;
import app.input.DesignListListener;
import app.input.Highlightable;
import app.input.MappingRemovedListener;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;

import app.settings.ValueHolder;

import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.GeometryUtils;
import app.util.MainThread;
import app.util.ModelRegistry;
import app.util.UnitConverter;
import app.util.ViewGraphicsUtils;
import app.util.ViewLayoutUtils;
import app.util.WidgetFactory;
import app.util.WidgetUpdater;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.core.util.Pair;

import com.x5.template.Theme;
import com.x5.template.providers.AndroidTemplates;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.LayoutKey;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import app.billing.GameFeatures;

import app.prefs.DefaultPrefsSettings;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 * Single shared instance that acts as a DesignHost; its only override, isGameLicensed, answers
 * from the flag array.
 */
public class WidgetImageProvider implements DesignHost {
	// singleton
	private static WidgetImageProvider instance;

	/**
	 * Created together with theme on the first getTheme call and kept only so the Theme has its
	 * template source.
	 */
	private AndroidTemplates templates;
	/**
	 * Stored as the value for every listener key; only the key sets of the two listener maps are
	 * ever read.
	 */
	private final Object lock = new Object();
	/**
	 * Weak keys let a listener that nothing else references drop out even without
	 * removeUpdateListener; notifyDataChanged and notifyUpdate iterate its keys.
	 */
	private final WeakHashMap updateListeners = new WeakHashMap();
	/**
	 * Same weak-key registry as updateListeners, used only by notifySizeChanged.
	 */
	private final WeakHashMap sizeListeners = new WeakHashMap();
	/**
	 * Maps a preference key to the wall-clock millis of its last markUpdated call; getLastUpdate
	 * reads it, and neither side takes the instance monitor.
	 */
	private HashMap lastUpdateTimes = new HashMap();
	/**
	 * Length is fixed by GameFeatures.getFlagCount when the instance is built; setFlags copies
	 * into it and never resizes it.
	 */
	private boolean[] flags = new boolean[GameFeatures.getFlagCount()];

	private Theme theme = null;

	/**
	 * Creates the instance lazily on the first call and returns the same object afterwards.
	 */
	public static WidgetImageProvider getInstance() {
		if (instance == null) {
			instance = new WidgetImageProvider();
		}
		return instance;
	}

	/**
	 * Starts with every feature flag cleared, so isFlagSet reports false until setFlags supplies
	 * values.
	 */
	private WidgetImageProvider() {
		for(int i = 0; i < flags.length; i++) {
			flags[i] = false;
		}
	}

	/**
	 * Synchronous render with no highlighting; same as renderImageStream with makeVisible and
	 * doAsync both false.
	 */
	public InputStream getImageStream(int gameId, long widgetId, DashboardLayout.LayoutElement component, int state) {
		return renderImageStream(gameId, widgetId, component, state, false, false);
	}

	/**
	 * Negative keys are ignored; a repeated key overwrites its earlier timestamp.
	 */
	public void markUpdated(long preferenceKey) {
		if (preferenceKey >= 0) {
			lastUpdateTimes.put(preferenceKey, System.currentTimeMillis());
		}
	}

	/**
	 * Same pipeline as the synchronous branch of renderImageStream, except that view creation,
	 * measuring, layout and data binding run on the main thread. Returns null for a missing
	 * context, component or widget config, for an unusable grid size, or when no view comes back.
	 */
	private InputStream renderImageStreamAsync(int gameId, long widgetId,
											   DashboardLayout.LayoutElement component, int state, boolean makeVisible) {
		final Context context = App.getAppContext();
		if (context == null) return null;
		if (component == null) return null;

		WidgetConfig wc = ModelRegistry.getInstance(gameId).findById(component.getViewType());
		if (wc == null) {
			return null;
		}

		// load unit preferences
		final int flightFuelUnit = DefaultPrefsSettings.getFlightFuelUnit(context);
		final int flightPressureUnit = DefaultPrefsSettings.getFlightPressureUnit(context);
		final int temperatureUnit = DefaultPrefsSettings.getTempUnit(context);
		final int distanceUnit = DefaultPrefsSettings.getDistanceUnit(context);
		final int airspeedUnit = DefaultPrefsSettings.getAirspeedUnit(context);
		final int windUnit = DefaultPrefsSettings.getWindUnit(context);
		final int torqueUnit = DefaultPrefsSettings.getTorqueUnit(context);
		final int powerUnit = DefaultPrefsSettings.getPowerUnit(context);
		final int weightUnit = DefaultPrefsSettings.getWeightUnit(context);
		final boolean is24hour = DefaultPrefsSettings.is24HourFormat(context);
		final String dateUnit = DefaultPrefsSettings.getDateUnit(context);
		int speedUnit;
		final int fuelUnit;
		final int fuelConsUnit;
		final int currencyUnit;
		// load game specific preferences
		if (gameId >= 0) {
			speedUnit = DefaultPrefsSettings.getSpeedUnit(context, gameId);
			fuelUnit = DefaultPrefsSettings.getFuelUnit(context, gameId);
			fuelConsUnit = DefaultPrefsSettings.getFuelConsumptionUnit(context, gameId);
			currencyUnit = DefaultPrefsSettings.getCurrencyUnit(context, gameId);
		} else {
			// if gameId is invalid fall back to a default game
			speedUnit = DefaultPrefsSettings.getSpeedUnit(context, 29);
			fuelUnit =  DefaultPrefsSettings.getFuelUnit(context, 29);
			fuelConsUnit = DefaultPrefsSettings.getFuelConsumptionUnit(context, 29);
			currencyUnit = DefaultPrefsSettings.getCurrencyUnit(context, 29);
		}

		// Bundles every unit choice so WidgetUpdater can format values the way the user configured
		// them.
		UnitConverter.UnitInfo info = new UnitConverter.UnitInfo(
				is24hour, temperatureUnit, speedUnit, windUnit, distanceUnit, fuelUnit, fuelConsUnit, torqueUnit, powerUnit, weightUnit,
				currencyUnit, airspeedUnit, flightPressureUnit, flightFuelUnit, dateUnit
		);

		// compute bitmap size
		int layoutOff = 0;
		float aspectRatio = 0;

		// A layout id of 0 means the widget has no stored layout, so aspectRatio and layoutOff
		// stay 0 and the screen-based fallback below applies.
		long layoutId = SimDataSource.getInstance(context).getWidgetLayoutId(widgetId);
		if (layoutId != 0) {
			aspectRatio = SimDataSource.getInstance(context).getSrcAspectRatio(layoutId);
			layoutOff = SimDataSource.getInstance(context).getLayoutOff(layoutId);
		}
		// Either value missing triggers the fallback; an aspect ratio below 0.01 counts as missing
		// because it would blow up the height division.
		if (layoutOff == 0 || aspectRatio < 0.01f) {
			Pair screenSize = DashboardUtils.getScreenSize(context);
			DisplayGrid grid = new DisplayGrid(screenSize);
			layoutOff = grid.getColumns();
			aspectRatio = DisplayGrid.aspectRatio(screenSize);
			if (layoutOff == 0 || aspectRatio < 0.01f)
				return null;
		}
		// Base width comes from the column count, and base height is that width divided by the
		// aspect ratio via divideRounded; both are passed to WidgetFactory as the canvas size.
		int baseWidth  = DisplayGrid.toPixels(layoutOff);
		int baseHeight = DisplayGrid.divideRounded(baseWidth, aspectRatio);
		final Pair<Integer, Integer> size = new Pair<>(baseWidth, baseHeight);
		// The component's size in grid units times layoutOff gives sz, which becomes the exact
		// measured width of the view.
		final int layoutSize = component.getSize() * layoutOff;
		final int sz = layoutSize;

		// create widget
		final ValueHolder viewOut = new ValueHolder();
		final ValueHolder sizeOut = new ValueHolder();
		final ValueHolder scaleOut = new ValueHolder();
		try {
			final int layoutOffCopy = layoutOff;
			// Blocks until the Runnable finishes; if the wait is interrupted, the holders may stay
			// empty and the method ends by returning null.
			MainThread.runOnMainAndWait(new Runnable() {
				@Override
				public void run() {
					View v = WidgetFactory.createView(context, layoutOffCopy, widgetId, component, gameId, null, size.first, size.second, state, 1.0f);
					if (v != null) {
						int mSize = sz;
						v.setRotation(0.0f);
						v.setX(0);
						v.setY(0);
						boolean isCustom = false;
						// Views that are not BaseWidgetView are treated as custom and get a
						// smaller target size: sz 500 gives round(500/1.8)=278, sz 300 gives 200,
						// sz 150 gives 125, and 100 or less stays unchanged.
						if(!(v instanceof BaseWidgetView)) {
							isCustom = true;
							if (mSize > 400) {
								mSize = Math.round(mSize / 1.8f);
							} else if (mSize > 200) {
								mSize = Math.round(mSize / 1.5f);
							} else if (mSize > 100) {
								mSize = Math.round(mSize / 1.2f);
							}
						}
						float initialSx = 1.0f;
						// For ordinary configs the width-to-height ratio comes from the config and
						// custom data. A custom view's target is then clamped to [min(50, sz),
						// 300], widened to 800 when sz exceeds 0.9 of the base width.
						if (!wc.isCompact() && !wc.isSelected()) {
							initialSx = ViewLayoutUtils.resolveValue(wc, component.getCustomData()).second;
							if (isCustom) {
								int upperLimit = 300;
								if((size.first > 0) && (((float)sz/(float)size.first > 0.9f))) {
									upperLimit = 800;
								}
								mSize = GeometryUtils.clampInt(mSize, Math.min(50, sz), upperLimit);
							}
						} else {
							// Compact or selected configs take the base canvas ratio instead and
							// clamp the target to 100..800 whether or not the view is custom.
							if (size.second > 0) {
								initialSx = (float)size.first / (float)size.second;
							}
							mSize = GeometryUtils.clampInt(mSize, 100, 800);
						}
						// A zero, negative or tiny ratio falls back to 1.0, so the height below
						// cannot come from dividing by almost nothing.
						if (initialSx <= 0.01f) initialSx = 1.0f;
						// Width is exactly sz and height is sz divided by the ratio, so sz 600
						// with ratio 1.5 measures roughly 600 by 400.
						v.measure(View.MeasureSpec.makeMeasureSpec(sz, View.MeasureSpec.EXACTLY),
								View.MeasureSpec.makeMeasureSpec(ViewLayoutUtils.divideRounded(sz, initialSx), View.MeasureSpec.EXACTLY));

						// Custom data is applied after measuring and before layout, so the view
						// sees its final size when it configures itself.
						if (v instanceof JsonPreferenceReceiver) {
							((JsonPreferenceReceiver)v).applyPreferences(component.getCustomData());
						}

						final View scaledView = v;
						v.layout(0, 0, scaledView.getMeasuredWidth(), scaledView.getMeasuredHeight());
						// Brightness follows the dashboard-lights value of the last telemetry
						// snapshot, or 1.0 when no snapshot exists yet.
						if(scaledView instanceof BrightnessAware) {
							TelemetryHub hub = TelemetryHub.getInstance();
							DataStore data = hub.getPreviousData();
							float uIntensity = 1.0f;

							if(data != null) {
								uIntensity = data.mLightsDashboard();
							}
							((BrightnessAware)scaledView).setBrightness(uIntensity);
						}
						// Highlighting needs both interfaces, because Highlightable marks the view
						// and DataSink provides setSelection.
						boolean doMakeVisible = makeVisible && scaledView instanceof Highlightable && scaledView instanceof DataSink;
						// Preference-aware views get one update: synthetic highest-level data when
						// highlighting, otherwise the last telemetry snapshot.
						if(scaledView instanceof PreferenceReceiver) {
							if(doMakeVisible) {
								final int gameIdCopy = gameId;
								WidgetUpdater.updateWidget(context, scaledView, DataStore.createHighestLevelDataStore(gameIdCopy), info, 0.0f, 1);
							} else {
								TelemetryHub hub = TelemetryHub.getInstance();
								DataStore data = hub.getPreviousData();
								WidgetUpdater.updateWidget(context, scaledView, data, info, 0.0f, 1);
							}
						}
						if(doMakeVisible) {
							((DataSink)scaledView).setSelection(true);
						}

						if (sizeOut != null) {
							sizeOut.set(mSize);
						}
						if (scaleOut != null) {
							scaleOut.set(isCustom);
						}
					}
					if (viewOut != null) {
						viewOut.set(v);
					}
				}
			});
		} catch(InterruptedException e) {
		}

		// Any empty holder means the view was not created or the main-thread task did not
		// complete, and the method falls through to return null.
		View view = (View)viewOut.get();
		Integer desiredSize = (Integer)sizeOut.get();
		Boolean needScale = (Boolean)scaleOut.get();
		if (view != null && desiredSize != null && needScale != null) {
			// Polls every 250 ms until the receiver reports ready, then confirms readiness over up
			// to five 25 ms checks; a drop restarts the outer loop. The loop gives up after 5000
			// ms whether or not data arrived.
			if(view instanceof DataReceiver) {
				long startTime = System.currentTimeMillis();
				DataReceiver receiver = (DataReceiver)view;
				boolean dataReady = false;
				while (!dataReady) {
					dataReady = receiver.isDataReady();
					if(dataReady) {
						for(int t = 0; t < 5; t++) {
							try {
								Thread.sleep(25);
							} catch (InterruptedException e) {
								// do nothing
							}
							dataReady = receiver.isDataReady();
							if (!dataReady) break;
						}
					} else {
						try {
							Thread.sleep(250);
						} catch (InterruptedException e) {
							// do nothing
						}
					}
					if(System.currentTimeMillis() - startTime >= 5000) {
						break;
					}
				}
			}
			float scale = 1.0f;
			// Only custom views are shrunk; for example, target 278 against sz 500 gives scale
			// 0.556, and the result is clamped to 0.25..1.0, so no view is ever enlarged.
			if (needScale && desiredSize != sz) {
				scale = GeometryUtils.clamp((float)desiredSize/(float)sz, 0.25f, 1.0f);
			}
			Bitmap bm = ViewGraphicsUtils.createScaledViewBitmap(view, scale);
			if (bm == null) {
				return null;
			}
			final ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the quality argument of 0.
			bm.compress(Bitmap.CompressFormat.PNG, 0, stream);
			byte[] imageData = stream.toByteArray();
			return new ByteArrayInputStream(imageData);
		}
		return null;
	}

	/**
	 * With doAsync false, the calling thread creates, lays out and draws the view itself and only
	 * waits for data when it is not the main thread. Returns null on the same conditions as the
	 * async variant.
	 */
	public InputStream renderImageStream(int gameId, long widgetId,
			DashboardLayout.LayoutElement component, int state, boolean makeVisible, boolean doAsync) {
		if(doAsync) return renderImageStreamAsync(gameId, widgetId,component, state, makeVisible);

		Context context = App.getAppContext();
		if (context == null) return null;
		if (component == null) return null;

		WidgetConfig wc = ModelRegistry.getInstance(gameId).findById(component.getViewType());
		if (wc == null) {
			return null;
		}

		// load unit preferences
		final int flightFuelUnit = DefaultPrefsSettings.getFlightFuelUnit(context);
		final int flightPressureUnit = DefaultPrefsSettings.getFlightPressureUnit(context);
		final int temperatureUnit = DefaultPrefsSettings.getTempUnit(context);
		final int distanceUnit = DefaultPrefsSettings.getDistanceUnit(context);
		final int airspeedUnit = DefaultPrefsSettings.getAirspeedUnit(context);
		final int windUnit = DefaultPrefsSettings.getWindUnit(context);
		final int torqueUnit = DefaultPrefsSettings.getTorqueUnit(context);
		final int powerUnit = DefaultPrefsSettings.getPowerUnit(context);
		final int weightUnit = DefaultPrefsSettings.getWeightUnit(context);
		final boolean is24hour = DefaultPrefsSettings.is24HourFormat(context);
		final String dateUnit = DefaultPrefsSettings.getDateUnit(context);
		int speedUnit;
		final int fuelUnit;
		final int fuelConsUnit;
		final int currencyUnit;
		// load game specific preferences
		if (gameId >= 0) {
			speedUnit = DefaultPrefsSettings.getSpeedUnit(context, gameId);
			fuelUnit = DefaultPrefsSettings.getFuelUnit(context, gameId);
			fuelConsUnit = DefaultPrefsSettings.getFuelConsumptionUnit(context, gameId);
			currencyUnit = DefaultPrefsSettings.getCurrencyUnit(context, gameId);
		} else {
			// if gameId is invalid fall back to a default game
			speedUnit = DefaultPrefsSettings.getSpeedUnit(context, 29);
			fuelUnit =  DefaultPrefsSettings.getFuelUnit(context, 29);
			fuelConsUnit = DefaultPrefsSettings.getFuelConsumptionUnit(context, 29);
			currencyUnit = DefaultPrefsSettings.getCurrencyUnit(context, 29);
		}

		UnitConverter.UnitInfo info = new UnitConverter.UnitInfo(
				is24hour, temperatureUnit, speedUnit, windUnit, distanceUnit, fuelUnit, fuelConsUnit, torqueUnit, powerUnit, weightUnit,
				currencyUnit, airspeedUnit, flightPressureUnit, flightFuelUnit, dateUnit
		);

		// compute bitmap size
		int layoutOff = 0;
		float aspectRatio = 0;

		long layoutId = SimDataSource.getInstance(context).getWidgetLayoutId(widgetId);
		if (layoutId != 0) {
			aspectRatio = SimDataSource.getInstance(context).getSrcAspectRatio(layoutId);
			layoutOff = SimDataSource.getInstance(context).getLayoutOff(layoutId);
		}

		if (layoutOff == 0 || aspectRatio < 0.01f) {
			Pair screenSize = DashboardUtils.getScreenSize(context);
			DisplayGrid grid = new DisplayGrid(screenSize);
			layoutOff = grid.getColumns();
			aspectRatio = DisplayGrid.aspectRatio(screenSize);
			if (layoutOff == 0 || aspectRatio < 0.01f)
				return null;
		}
		int baseWidth  = DisplayGrid.toPixels(layoutOff);
		int baseHeight = DisplayGrid.divideRounded(baseWidth, aspectRatio);
		Pair<Integer, Integer> size = new Pair<>(baseWidth, baseHeight);
		final int layoutSize = component.getSize() * layoutOff;
		final int sz = layoutSize;

		// create widget
		View v = WidgetFactory.createView(context, layoutOff, widgetId, component, gameId, null, size.first, size.second, state, 1.0f);
		if (v == null) {
			return null;
		}

		// layout widget
		final View scaledView = v;
		// The target bitmap size starts at the measured width and is reduced below for custom
		// views.
		int mSize = sz;
		v.setRotation(0.0f);
		v.setX(0);
		v.setY(0);
		boolean isCustom = false;
		if(!(v instanceof BaseWidgetView)) {
			isCustom = true;
			if (mSize > 400) {
				mSize = Math.round(mSize / 1.8f);
			} else if (mSize > 200) {
				mSize = Math.round(mSize / 1.5f);
			} else if (mSize > 100) {
				mSize = Math.round(mSize / 1.2f);
			}
		}
		float initialSx = 1.0f;
		if (!wc.isCompact() && !wc.isSelected()) {
			initialSx = ViewLayoutUtils.resolveValue(wc, component.getCustomData()).second;
			if (isCustom) {
				int upperLimit = 300;
				if((size.first > 0) && (((float)sz/(float)size.first > 0.9f))) {
					upperLimit = 800;
				}
				mSize = GeometryUtils.clampInt(mSize, Math.min(50, sz), upperLimit);
			}
		} else {
			if (size.second > 0) {
				initialSx = (float)size.first / (float)size.second;
			}
			mSize = GeometryUtils.clampInt(mSize, 100, 800);
		}
		if (initialSx <= 0.01f) initialSx = 1.0f;
		scaledView.measure(View.MeasureSpec.makeMeasureSpec(sz, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(ViewLayoutUtils.divideRounded(sz, initialSx), View.MeasureSpec.EXACTLY));

		if (scaledView instanceof JsonPreferenceReceiver) {
			((JsonPreferenceReceiver)scaledView).applyPreferences(component.getCustomData());
		}

		scaledView.layout(0, 0, scaledView.getMeasuredWidth(), scaledView.getMeasuredHeight());
		if(v instanceof BrightnessAware) {
			TelemetryHub hub = TelemetryHub.getInstance();
			DataStore data = hub.getPreviousData();
			float uIntensity = 1.0f;

			if(data != null) {
				uIntensity = data.mLightsDashboard();
			}
			((BrightnessAware)v).setBrightness(uIntensity);
		}
		final boolean doMakeVisible = makeVisible && scaledView instanceof Highlightable && scaledView instanceof DataSink;
		if(v instanceof PreferenceReceiver) {
			if(doMakeVisible) {
				final int gameIdCopy = gameId;
				WidgetUpdater.updateWidget(context, v, DataStore.createHighestLevelDataStore(gameIdCopy), info, 0.0f, 1);
			} else {
				TelemetryHub hub = TelemetryHub.getInstance();
				DataStore data = hub.getPreviousData();
				WidgetUpdater.updateWidget(context, v, data, info, 0.0f, 1);
			}
		}
		if(doMakeVisible) {
			((DataSink)v).setSelection(true);
		}
		// wait for data only when not running on the main thread
		if (v instanceof DataReceiver && Looper.myLooper() != Looper.getMainLooper()) {
			long startTime = System.currentTimeMillis();
			DataReceiver receiver = (DataReceiver)v;
			boolean dataReady = false;
			while(!dataReady) {
				dataReady = receiver.isDataReady();
				if(dataReady) {
					for(int t = 0; t < 5; t++) {
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
							// do nothing
						}
						dataReady = receiver.isDataReady();
						if (!dataReady) break;
					}
				} else {
					try {
						Thread.sleep(250);
					} catch (InterruptedException e) {
						// do nothing
					}
				}
				if(System.currentTimeMillis() - startTime >= 5000) {
					break;
				}
			}
		}

		float scale = 1.0f;
		// Uses the local target size directly; the scale rule matches the async path, clamped to
		// 0.25..1.0.
		if (isCustom && mSize != sz) {
			scale = GeometryUtils.clamp((float)mSize/(float)sz, 0.25f, 1.0f);
		}
		Bitmap bm = ViewGraphicsUtils.createScaledViewBitmap(scaledView, scale);
		if (bm == null) {
			return null;
		}
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 0, stream);
		byte[] imageData = stream.toByteArray();
		return new ByteArrayInputStream(imageData);
	}

	/**
	 * Serves a fixed embedded GIF as a chunked OK response; if decoding or building the response
	 * throws, it returns a NOT_FOUND response with an empty body instead.
	 */
	public static NanoHTTPD.Response placeholderResponse(String responseId) {
		try {
			final String image = "R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==";

			byte[] bytes = Base64.decode(image, Base64.DEFAULT);

			ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
			return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/gif", stream);

		} catch (Exception eIO) {
			return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, responseId, "");
		}
	}

	@Override
	public boolean isGameLicensed(int uFlag) {
		return isFlagSet(uFlag);
	}

	/**
	 * Rebuilds the game index map on each call; any exception from building it or from checkFlag
	 * is reported as false.
	 */
	public boolean isFlagSet(int uFlag) {
		try {
			int[] uFlagMap = GameFeatures.buildGameIndexMap();
			return GameFeatures.checkFlag(flags, uFlagMap, uFlag);
		} catch(Exception ex) {
			return false;
		}

	}

	/**
	 * Returns 0 for keys that markUpdated never recorded or that were recorded with a negative
	 * key.
	 */
	public long getLastUpdate(long preferenceKey) {
		Long last = (Long)lastUpdateTimes.get(preferenceKey);
		if (last == null) return 0L;
		return last.longValue();
	}

	/**
	 * Iterates a copy of the key set so listeners can register or unregister during the callback
	 * without breaking iteration; holds the same monitor as add and remove.
	 */
	public synchronized void notifyDataChanged(long preferenceKey, int level) {
		HashSet set = new HashSet(updateListeners.keySet());
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			MappingRemovedListener next = (MappingRemovedListener)iterator.next();
			next.onMappingRemoved(preferenceKey, level);
		}
	}

	/**
	 * Adding an already registered listener just replaces its value, so duplicates are not
	 * notified twice.
	 */
	public void addUpdateListener(MappingRemovedListener listener) {
		synchronized(this) {
			updateListeners.put(listener, lock);
		}
	}

	public void removeUpdateListener(MappingRemovedListener listener) {
		synchronized(this) {
			updateListeners.remove(listener);
		}
	}

	/**
	 * Same snapshot-and-notify pattern as notifyDataChanged, but it calls onMappingChanged with
	 * the update time.
	 */
	public synchronized void notifyUpdate(long preferenceKey, int level, long millis) {
		HashSet set = new HashSet(updateListeners.keySet());
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			MappingRemovedListener next = (MappingRemovedListener)iterator.next();
			next.onMappingChanged(preferenceKey, level, millis);
		}
	}

	public void addSizeListener(DesignListListener listener) {
		synchronized(this) {
			sizeListeners.put(listener, lock);
		}
	}

	public void removeSizeListener(DesignListListener listener) {
		synchronized(this) {
			sizeListeners.remove(listener);
		}
	}

	/**
	 * Notifies each registered size listener of the new row values from a snapshot, under the
	 * instance monitor.
	 */
	public synchronized void notifySizeChanged(int x, int y) {
		HashSet set = new HashSet(sizeListeners.keySet());
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			DesignListListener next = (DesignListListener)iterator.next();
			next.onRowChanged(x, y);
		}
	}

	/**
	 * Copies min(uFlags.length, flags.length) entries; extra input is ignored, positions past a
	 * shorter input keep their old values, and null is ignored.
	 */
	public void setFlags(boolean[] uFlags) {
		if (uFlags == null) return;
		for(int i = 0; i < uFlags.length; i++) {
			if (i >= flags.length) break;
			flags[i] = uFlags[i];
		}
	}

	/**
	 * Counts layout pages per game id while walking the list. The first page of each game is
	 * always kept, and later pages are removed unless that game's flag is set, so three pages of
	 * an unflagged game shrink to one.
	 */
	public ArrayList getUniqueDataSources() {
		HashMap sourceMap = new HashMap();
		ArrayList layoutPageList = SimDataSource.getInstance(App.getAppContext()).getAllLayoutPages();

		for (ListIterator iter = layoutPageList.listIterator(); iter.hasNext(); ) {
			LayoutKey src = (LayoutKey)iter.next();
			Integer cnt = (Integer)sourceMap.get(src.getGameId());
			if(cnt == null) cnt = 1;
			else {
				cnt++;
			}
			sourceMap.put(src.getGameId(), cnt);
			if(cnt > 1) {
				if (!isFlagSet(src.getGameId())) {
					iter.remove();
				}
			}
		}
		// Sorts ascending by game id; Collections.sort is stable, so pages of the same game keep
		// their stored order.
		Collections.sort(layoutPageList, new Comparator() {
			int compareByGameId(LayoutKey ds1, LayoutKey ds2) {
				return ds1.getGameId() - ds2.getGameId();
			}
			@Override
			public int compare(Object o1, Object o2) {
				return compareByGameId((LayoutKey)o1, (LayoutKey)o2);
			}
		});

		return layoutPageList;
	}

	/**
	 * Synchronized lazy creation, so concurrent first callers share a single Theme built on the
	 * app context.
	 */
	public synchronized Theme getTheme() {
		if (theme == null) {
			templates = new AndroidTemplates(App.getAppContext());
			theme = new Theme(templates);

		}
		return theme;
	}
}
