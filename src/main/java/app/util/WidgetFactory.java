/*
 * Builds the Android View for one dashboard layout element and returns it sized, positioned and
 * tagged, or null when it cannot be built. The element's view type is looked up in the game's
 * ModelRegistry to get a WidgetConfig. A large switch on that type then constructs the concrete
 * widget, using the config's optional interfaces for drawables, colours and aspect ratios and the
 * user's unit preferences for unit-aware gauges. After the switch the widget gets, in a fixed
 * order, a timestamp, screen dimensions, stored JSON preferences, a settings listener and the last
 * dashboard brightness. ViewLayoutUtils then sizes it, and if that fails the element's size is
 * clamped to the config's limits, which changes the caller's element offsets and size. Last, a
 * SettingItem tag, position and rotation are set, and selected widgets get one immediate update
 * through WidgetUpdater.
 */
package app.util;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import app.graph.GraphWidgetView;
import app.pit.PitWindowView;
import app.input.BrightnessAware;
import app.input.ColorSource;
import app.input.ConfigurableView;
import app.input.GaugeSpec;
import app.input.JsonPreferenceReceiver;
import app.input.ScaleListener;
import app.input.SettingsPersistable;
import app.input.WidgetInfoReceiver;
import app.prefs.DefaultPrefsSettings;
import app.specs.AspectRatioSpec;
import color.ColorSelectable;
import color.Colorable;
import app.display.FlagProvider;
import app.specs.IntermediateColorSpec;
import app.display.Labelled;
import app.specs.VectorIconSpec;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.AnalogGaugeWidget;
import de.brilevel.simdashboard.widget.DashboardValueWidget;
import de.brilevel.simdashboard.widget.DataIndicatorWidget;
import de.brilevel.simdashboard.widget.AspectRatioView;
import de.brilevel.simdashboard.widget.CustomTextToggleWidget;
import de.brilevel.simdashboard.widget.AnimatedNumberView;
import de.brilevel.simdashboard.widget.AnimatedSpeedWidget;
import de.brilevel.simdashboard.widget.DataTableWidget;
import de.brilevel.simdashboard.widget.AnimatedValueWidget;
import de.brilevel.simdashboard.widget.ArrowView;
import de.brilevel.simdashboard.widget.AttitudeIndicatorView;
import de.brilevel.simdashboard.widget.BackgroundImageView;
import de.brilevel.simdashboard.widget.BarGaugeView;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.BitmapPrefWidget;
import de.brilevel.simdashboard.widget.BlinkingBarView;
import de.brilevel.simdashboard.widget.BrakeBiasWidget;
import de.brilevel.simdashboard.widget.BrakeTemperatureView;
import de.brilevel.simdashboard.widget.BrightnessSelectView;
import de.brilevel.simdashboard.widget.CarStatusHandler;
import de.brilevel.simdashboard.widget.CarDiagramView;
import de.brilevel.simdashboard.widget.CircularGauge;
import de.brilevel.simdashboard.widget.CompassView;
import de.brilevel.simdashboard.widget.CustomCurrencyView;
import de.brilevel.simdashboard.widget.DamageDiagramView;
import de.brilevel.simdashboard.widget.DamageWidget;
import de.brilevel.simdashboard.widget.DayOfWeekWidget;
import de.brilevel.simdashboard.widget.DeltaTextView;
import de.brilevel.simdashboard.widget.DeltaTimeWidget;
import de.brilevel.simdashboard.widget.DeltaWidgetView;
import de.brilevel.simdashboard.widget.DialBackgroundView;
import de.brilevel.simdashboard.widget.DialGaugeWidget;
import de.brilevel.simdashboard.widget.DigitOdometerView;
import de.brilevel.simdashboard.widget.DirectionalBarView;
import de.brilevel.simdashboard.widget.DriverNameView;
import de.brilevel.simdashboard.widget.DriverNameWidget;
import de.brilevel.simdashboard.widget.DrsThrottleBrakeGauge;
import de.brilevel.simdashboard.widget.DualRingView;
import de.brilevel.simdashboard.widget.EngineRpmWidget;
import de.brilevel.simdashboard.widget.FillLevelView;
import de.brilevel.simdashboard.widget.FillLevelWidget;
import de.brilevel.simdashboard.widget.FillPercentWidget;
import de.brilevel.simdashboard.widget.FlagIndicatorView;
import de.brilevel.simdashboard.widget.FourLineTextView;
import de.brilevel.simdashboard.widget.ForegroundLayer;
import de.brilevel.simdashboard.widget.FuelLapsView;
import de.brilevel.simdashboard.widget.FuelLapsWarningWidget;
import de.brilevel.simdashboard.widget.FuelParser;
import de.brilevel.simdashboard.widget.GapWidget;
import de.brilevel.simdashboard.widget.GaugeView;
import de.brilevel.simdashboard.widget.GaugeView2;
import de.brilevel.simdashboard.widget.GaugeWidget;
import de.brilevel.simdashboard.widget.GaugeWidget2;
import de.brilevel.simdashboard.widget.GForceView;
import de.brilevel.simdashboard.widget.GearIndicatorView;
import de.brilevel.simdashboard.widget.GearWidget;
import de.brilevel.simdashboard.widget.GaugeConfig;
import de.brilevel.simdashboard.widget.GenericMANGaugeSettings;
import de.brilevel.simdashboard.widget.HeadingLabelView;
import de.brilevel.simdashboard.widget.HideLimitWidget;
import de.brilevel.simdashboard.widget.HorizonView;
import de.brilevel.simdashboard.widget.InvertiblePercentWidget;
import de.brilevel.simdashboard.widget.IconWidget;
import de.brilevel.simdashboard.widget.BaseWidget;
import de.brilevel.simdashboard.widget.LapDeltaWidget;
import de.brilevel.simdashboard.widget.LapInfo;
import de.brilevel.simdashboard.widget.LcdBackgroundView;
import de.brilevel.simdashboard.widget.LcdIndicatorView;
import de.brilevel.simdashboard.widget.LedStatusView;
import de.brilevel.simdashboard.widget.LightIconWidget;
import de.brilevel.simdashboard.widget.MapWidgetView;
import de.brilevel.simdashboard.widget.NeedleGaugeView;
import de.brilevel.simdashboard.widget.NeedleGaugeView2;
import de.brilevel.simdashboard.widget.NumberWidget;
import de.brilevel.simdashboard.widget.NumericTextWidget;
import de.brilevel.simdashboard.widget.PenaltyWidget;
import de.brilevel.simdashboard.widget.PowerWidget;
import de.brilevel.simdashboard.widget.PrecisionValueWidget2;
import de.brilevel.simdashboard.widget.PresetKeyWidget;
import de.brilevel.simdashboard.widget.RaceMapWidget;
import de.brilevel.simdashboard.widget.RangeGaugeView;
import de.brilevel.simdashboard.widget.ResetTimerWidget;
import de.brilevel.simdashboard.widget.RevGaugeWidget;
import de.brilevel.simdashboard.widget.RevLightView;
import de.brilevel.simdashboard.widget.RevLightsView;
import de.brilevel.simdashboard.widget.RoundedLabelView;
import de.brilevel.simdashboard.widget.RpmBarView;
import de.brilevel.simdashboard.widget.RpmGaugeView2;
import de.brilevel.simdashboard.widget.RpmLampView;
import de.brilevel.simdashboard.widget.RpmWidget;
import de.brilevel.simdashboard.widget.SafetyCarView;
import de.brilevel.simdashboard.widget.ScaleBarView;
import de.brilevel.simdashboard.widget.ScaleGauge;
import de.brilevel.simdashboard.widget.SectorTimeWidget;
import de.brilevel.simdashboard.widget.SectorTimeWidget2;
import de.brilevel.simdashboard.widget.SegmentDigitView;
import de.brilevel.simdashboard.widget.ShiftIndicatorView;
import de.brilevel.simdashboard.widget.ShiftLightView;
import de.brilevel.simdashboard.widget.SliderBarView;
import de.brilevel.simdashboard.widget.SliderBarWidget;
import de.brilevel.simdashboard.widget.SliderView;
import de.brilevel.simdashboard.widget.SpanCalculator;
import de.brilevel.simdashboard.widget.SpeedCircleView;
import de.brilevel.simdashboard.widget.SpeedGaugeView;
import de.brilevel.simdashboard.widget.SpeedLapPanel;
import de.brilevel.simdashboard.widget.SpeedLimitView;
import de.brilevel.simdashboard.widget.RectangularSpeedLimitView;
import de.brilevel.simdashboard.widget.SpeedTapeView;
import de.brilevel.simdashboard.widget.SplitTextWidget;
import de.brilevel.simdashboard.widget.StartLightsView;
import de.brilevel.simdashboard.widget.StatusImageView;
import de.brilevel.simdashboard.widget.FillTypeWidget;
import de.brilevel.simdashboard.widget.OptionLoader;
import de.brilevel.simdashboard.widget.StatusValueWidget;
import de.brilevel.simdashboard.widget.SteeringWheelWidget;
import de.brilevel.simdashboard.widget.PrecisionValueWidget;
import de.brilevel.simdashboard.widget.TemperatureGaugeView;
import de.brilevel.simdashboard.widget.ThresholdHighlightView;
import de.brilevel.simdashboard.widget.ThresholdIndicatorView;
import de.brilevel.simdashboard.widget.TintedImageWidget;
import de.brilevel.simdashboard.widget.TrendColorWidget;
import de.brilevel.simdashboard.widget.TruckInfoWidget;
import de.brilevel.simdashboard.widget.TurboGaugeWidget;
import de.brilevel.simdashboard.widget.TyreTempWidget;
import de.brilevel.simdashboard.widget.TyreWearWidget;
import de.brilevel.simdashboard.widget.RoundGaugeView;
import de.brilevel.simdashboard.widget.UnitLabelView;
import de.brilevel.simdashboard.widget.UnitValueView;
import de.brilevel.simdashboard.widget.RpmGaugeView;
import de.brilevel.simdashboard.widget.VectorIconWidget2;
import de.brilevel.simdashboard.widget.WarningIconView;
import de.brilevel.simdashboard.widget.WearGaugeView;
import de.brilevel.simdashboard.widget.WearLedView;
import de.brilevel.simdashboard.widget.WearWidget;
import de.brilevel.simdashboard.widget.WheelPairWidget;
import de.brilevel.simdashboard.widget.WheelStatusView;
import de.brilevel.simdashboard.widget.WheelWidget;
import de.brilevel.simdashboard.widget.dragtable.DragTableView;
import de.brilevel.simdashboard.widget.eventtable.EventTableView;
import de.brilevel.simdashboard.widget.laptable.LapTableView;
import de.brilevel.simdashboard.widget.timetable.TimeTableView;
import de.brilevel.simdashboard.widget.weathertable.WeatherTableView;

/**
 * Holds only the static createView entry point, so no instance is needed to build a widget.
 */
public abstract class WidgetFactory {

	/**
	 * Besides returning the view, this may change elem: its size and accurate X/Y offsets are
	 * rewritten when the first layout attempt fails and the size is within 38 units of the
	 * config's limit. baseCellSize turns grid units into pixels and mScaleFactor turns stored
	 * offsets into view coordinates. The detected orientation and width reach ConfigurableView
	 * widgets, the graph view and, for builds from 184 on, the rev-light scale. Returns null for a
	 * null context, an unknown view type, or a type whose case built nothing.
	 */
	public static View createView(Context ctx, int baseCellSize, long timestamp, DashboardLayout.LayoutElement elem, int game, ScaleListener listener,
								  int mDetectedOrientation, int mDetectedWidth, int build, float mScaleFactor) {
		// A null context ends the call before the registry lookup or any preference read.
		if (ctx == null) {
			return null;
		}
		// Stays null until a switch case assigns it. Every step after the switch tests for null,
		// either through instanceof or the explicit check, before using it.
		View widget = null;
		// Marks the element as a full-background drawable. It is recorded in the SettingItem tag,
		// and such widgets are placed at 0,0 instead of at the element's offsets.
		boolean setDrawable = false;
		// The registry is chosen per game, so the same view type can resolve differently or not at
		// all across games. A type the game does not know returns null before any unit preference
		// is read.
		WidgetConfig itemSpecs = ModelRegistry.getInstance(game).findById(elem.getViewType());
		if (itemSpecs == null) {
			return null;
		}

		// Each unit preference is read once per call. Some values go straight into widget
		// constructors or setUnit calls in the switch. All of them are bundled into unitInfo,
		// which is used only for the first update at the end.
		int flightFuelUnit = DefaultPrefsSettings.getFlightFuelUnit(ctx);
		int pressureUnit = DefaultPrefsSettings.getPressureUnit(ctx);
		int temperatureUnit = DefaultPrefsSettings.getTempUnit(ctx);
		int distanceUnit = DefaultPrefsSettings.getDistanceUnit(ctx);
		int speedUnit = DefaultPrefsSettings.getSpeedUnit(ctx, game);
		int windUnit = DefaultPrefsSettings.getWindUnit(ctx);
		int fuelUnit = DefaultPrefsSettings.getFuelUnit(ctx, game);
		int fuelConsumptionUnit = DefaultPrefsSettings.getFuelConsumptionUnit(ctx, game);
		int torqueUnit = DefaultPrefsSettings.getTorqueUnit(ctx);
		int powerUnit = DefaultPrefsSettings.getPowerUnit(ctx);
		int weightUnit = DefaultPrefsSettings.getWeightUnit(ctx);
		int iCurrency = DefaultPrefsSettings.getCurrencyUnit(ctx, game);
		int airspeedUnit = DefaultPrefsSettings.getAirspeedUnit(ctx);
		// The positional argument order must match the UnitInfo constructor. A swapped pair of
		// ints would still compile but would convert values with the wrong unit.
		UnitConverter.UnitInfo unitInfo = new UnitConverter.UnitInfo(
				DefaultPrefsSettings.is24HourFormat(ctx),
				temperatureUnit,
				speedUnit,
				windUnit,
				distanceUnit,
				fuelUnit,
				fuelConsumptionUnit,
				torqueUnit,
				powerUnit,
				weightUnit,
				iCurrency,
				airspeedUnit,
				pressureUnit,
				flightFuelUnit,
				DefaultPrefsSettings.getDateUnit(ctx)
		);

		// Additional update required?
		boolean addWidgetUpdate = false;

		// Each case assigns widget and may set setDrawable or addWidgetUpdate. Types that share a
		// case get the same construction here. Any difference between them then comes only from
		// itemSpecs, the element's custom data, or the later steps that read those.
		switch (elem.getViewType()) {
			case 1:
				widget = new RpmWidget(ctx, null, R.attr.rpmWidgetStyle, game);
				break;
			case 2: {
				SpeedGaugeView speedGaugeView = new SpeedGaugeView(ctx, null, R.attr.speedGaugeViewStyle, game, speedUnit);
				widget = speedGaugeView;
				// The speed unit reaches the gauge twice, once through the constructor and once
				// through setUnit, both from the same preference value.
				speedGaugeView.setUnit(speedUnit);
				break;
			}
			case 3:
				widget = new SegmentDigitView(ctx);
				break;
			case 4:
				widget = new ShiftIndicatorView(ctx);
				break;
			case 5:
			// Types 5 and 132 start with a fully transparent base colour. setDrawable becomes true
			// only when the config supplies a drawable through FlagProvider, so a config without
			// one leaves the view positioned at its offsets.
			case 132: {
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, Color.argb(0, 0, 0, 0));
				widget = backgroundImageView;
				// The FlagProvider drawable and the Labelled default crop are applied
				// independently. A config can supply either one, both or neither.
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				if (itemSpecs instanceof Labelled) {
					backgroundImageView.setDefaultCrop(((Labelled) itemSpecs).getDefaultCrop());
				}
				break;
			}
			case 6:
			case 7:
			case 8:
			case 59:
			case 78:
			case 133:
			case 134:
			case 135:
			case 136:
			case 143:
			case 144:
			case 145:
			case 146:
			case 147:
			case 148:
			case 149:
			case 150:
			case 151:
			case 152:
			case 153:
			case 268:
			case 296:
			case 315:
			case 316:
			case 317:
			case 318:
			case 319:
			case 320:
			case 321:
			case 322:
			case 354:
			case 368:
			case 369:
			case 394:
			case 417:
			case 418:
				// These types build a LightIconWidget only when the config is a VectorIconSpec.
				// Otherwise widget stays null and createView returns null after the preference
				// step. The colour interfaces return resource ids, so each id is resolved with
				// ContextCompat.getColor against ctx. The active colour resource also depends on
				// the game.
				if (itemSpecs instanceof VectorIconSpec) {
					LightIconWidget lightIconWidget = new LightIconWidget(ctx);
					widget = lightIconWidget;
					lightIconWidget.setVectorDrawable(((VectorIconSpec) itemSpecs).getVectorDrawable());
					if (itemSpecs instanceof Colorable) {
						lightIconWidget.setActiveColor(ContextCompat.getColor(ctx, ((Colorable) itemSpecs).getColorRes(game)));
					}
					if (itemSpecs instanceof IntermediateColorSpec) {
						lightIconWidget.setIntermediateColor(ContextCompat.getColor(ctx, ((IntermediateColorSpec) itemSpecs).getIntermediateColor()));
					}
					// Only light icons read AspectRatioSpec. The fuel-laps warning case below uses
					// the same vector and colour logic but never applies an aspect ratio.
					if (itemSpecs instanceof AspectRatioSpec) {
						lightIconWidget.setAspectRatio(((AspectRatioSpec) itemSpecs).getAspectRatio());
					}
				}
				break;
			// Types 9 and 10 mark the element as a drawable background when the config is a
			// FlagProvider, but this case never passes that drawable to the view.
			case 9:
				widget = new BrightnessSelectView(ctx);
				if (itemSpecs instanceof FlagProvider) {
					setDrawable = true;
				}
				break;
			case 10:
				// Type 10 passes a fully transparent white base colour and an extra true flag.
				// Type 9 uses the single-argument constructor.
				widget = new BrightnessSelectView(ctx, Color.argb(0, 255, 255, 255), true);
				if (itemSpecs instanceof FlagProvider) {
					setDrawable = true;
				}
				break;
			case 11:
				widget = new ShiftLightView(ctx, game);
				break;
			case 12: {
				ShiftLightView shiftLightView = new ShiftLightView(ctx, game);
				widget = shiftLightView;
				// Types 11 and 12 build the same ShiftLightView; only type 12 switches on round
				// LEDs.
				shiftLightView.setRoundLEDs(true);
				break;
			}
			case 13:
				// The widget is built with a ContextThemeWrapper around ctx. Styled attributes it
				// resolves therefore come from that fixed theme resource rather than from the
				// activity theme.
				widget = new TurboGaugeWidget(new ContextThemeWrapper(ctx, 2131952456));
				break;
			case 14:
			case 15:
			case 16: {
				// Types 14 to 16, and 64 below, build the same default GaugeView. They take the
				// config's colour when it implements ColorSource and keep the view's own colour
				// otherwise.
				GaugeView gaugeView = new GaugeView(ctx);
				widget = gaugeView;
				if (itemSpecs instanceof ColorSource) {
					gaugeView.setColor(((ColorSource) itemSpecs).getColor());
				}
				break;
			}
			case 17:
				widget = new SliderView(ctx);
				break;
			case 18:
				widget = new SteeringWheelWidget(ctx);
				break;
			case 19:
				widget = new GForceView(ctx);
				break;
			case 20:
				widget = new RpmBarView(ctx, game);
				break;
			case 21:
				widget = new BrakeTemperatureView(ctx);
				break;
			case 22:
				widget = new TemperatureGaugeView(ctx);
				break;
			case 23:
				widget = new WheelPairWidget(ctx);
				break;
			case 24:
				// Widgets that set addWidgetUpdate are pushed once through WidgetUpdater at the
				// end of createView. They then show the last known telemetry at once instead of
				// waiting for the next update.
				widget = new AnimatedSpeedWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 25:
			case 26:
			case 47:
			case 74:
			case 75:
			case 158:
			case 159:
			case 160:
			case 162:
			case 163:
			case 164:
			case 165:
			case 169:
			case 171:
			case 182:
			case 183:
			case 184:
			case 185:
			case 186:
			case 187:
			case 188:
			case 204:
			case 214:
			case 215:
			case 216:
			case 219:
			case 220:
			case 261:
			case 262:
			case 265:
			case 269:
			case 270:
			case 271:
			case 272:
			case 278:
			case 279:
			case 287:
			case 297:
			case 298:
			case 299:
			case 300:
			case 301:
			case 308:
			case 312:
			case 335:
			case 336:
			case 337:
			case 338:
			case 339:
			case 340:
			case 341:
			case 342:
			case 343:
			case 344:
			case 346:
			case 347:
			case 348:
				// This large group shares one generic BaseWidgetView and relies on the first
				// update. Types 54, 63 and 277 below build the same class but also turn on unit
				// display by default.
				widget = new BaseWidgetView(ctx);
				addWidgetUpdate = true;
				break;
			case 27:
			case 61:
				widget = new SplitTextWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 28:
			case 29:
			case 51:
			case 52:
			case 53:
			case 57:
			case 180:
			case 181:
			case 203:
			case 223:
			case 310:
			case 331:
				// The second constructor argument is 1 for this group. Types 76, 77, 267 and 302
				// build the same widget with 0.
				widget = new PrecisionValueWidget2(ctx, 1, game, false);
				addWidgetUpdate = true;
				break;
			case 30:
			case 170:
				// Types 30 and 170 share the gear widget. Type 212 further down uses
				// GearIndicatorView, whose layout flag comes from ButtonCodes.
				widget = new GearWidget(ctx, game);
				addWidgetUpdate = true;
				break;
			case 31:
				widget = new RpmGaugeView2(ctx, game);
				break;
			case 32:
				widget = new EngineRpmWidget(ctx, game);
				addWidgetUpdate = true;
				break;
			case 33:
				// Types 33 and 37 both build GaugeView2 with gear-indicator styles. Type 37 uses a
				// different style attribute and two fixed drawable resources instead of a null
				// attribute set.
				widget = new GaugeView2(ctx, null, R.attr.gearIndicatorViewStyle);
				break;
			case 34:
			case 35:
			case 36:
			case 189:
			case 247: {
				// This background variant passes the config's drawable to setRepeatDrawable rather
				// than setDrawable, and it applies no default crop even when the config is
				// Labelled.
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, true);
				widget = backgroundImageView;
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setRepeatDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				break;
			}
			case 37:
				widget = new GaugeView2(ctx, R.attr.gearIndicatorViewStyle2, 2131231162, 2131231164);
				break;
			case 38:
				widget = new BlinkingBarView(ctx, game);
				addWidgetUpdate = true;
				break;
			case 39:
				widget = new SectorTimeWidget(ctx, game, 1);
				addWidgetUpdate = true;
				break;
			case 40:
				widget = new SectorTimeWidget(ctx, game, 2);
				addWidgetUpdate = true;
				break;
			case 41:
			case 42:
			case 43: {
				// Only the delta flag differs among types 41 to 43. For example, type 43 gives
				// showDelta true, while 41 and 42 give false with the same green/red colours.
				boolean showDelta = elem.getViewType() == 43;
				widget = new AnimatedNumberView(
						ctx,
						new AnimatedNumberView.DeltaStyle(Color.GREEN, Color.RED, showDelta, false, false),
						game
				);
				addWidgetUpdate = true;
				break;
			}
			case 44:
			case 45:
				// Types 44 and 45 share FourLineTextView. Anything that tells them apart must come
				// from the config or the stored custom data.
				widget = new FourLineTextView(ctx);
				addWidgetUpdate = true;
				break;
			case 46:
				widget = new WearWidget(ctx, game);
				addWidgetUpdate = true;
				break;
			case 48:
			case 50:
				// Both types pass 0 and the user's temperature unit to NumberWidget, whatever
				// value they end up showing.
				widget = new NumberWidget(ctx, 0, temperatureUnit);
				addWidgetUpdate = true;
				break;
			case 49:
			case 130:
			case 309:
				widget = new AnimatedValueWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 54:
			case 63:
			case 277: {
				BaseWidgetView baseWidgetView = new BaseWidgetView(ctx);
				widget = baseWidgetView;
				// Units are shown by default. setShowUnitWithBlankDefault(false) sets a separate
				// default for the blank case.
				baseWidgetView.setShowUnitDefault(true);
				baseWidgetView.setShowUnitWithBlankDefault(false);
				addWidgetUpdate = true;
				break;
			}
			case 55:
				widget = new ScaleBarView(ctx);
				addWidgetUpdate = true;
				break;
			case 56:
			case 58:
				// Types 56 and 58 use the default FuelLapsView constructor. Type 62 passes an
				// extra argument of 2. The game comes first in this constructor, unlike most
				// widgets.
				widget = new FuelLapsView(game, ctx);
				addWidgetUpdate = true;
				break;
			case 60:
				// The two fixed string resource ids go to the toggle widget. Type 332 uses the
				// same class with a different pair.
				widget = new CustomTextToggleWidget(ctx, 2131890029, 2131890028);
				addWidgetUpdate = true;
				break;
			case 62:
				widget = new FuelLapsView(game, ctx, 2);
				addWidgetUpdate = true;
				break;
			case 64: {
				GaugeView gaugeView = new GaugeView(ctx);
				widget = gaugeView;
				if (itemSpecs instanceof ColorSource) {
					gaugeView.setColor(((ColorSource) itemSpecs).getColor());
				}
				break;
			}
			case 65:
				// Types 65 to 67, 107 and 108 share SectorTimeWidget2 and differ only in the index
				// passed, 1 through 5. Types 39 and 40 use the older SectorTimeWidget with 1 and
				// 2.
				widget = new SectorTimeWidget2(ctx, 1, game);
				addWidgetUpdate = true;
				break;
			case 66:
				widget = new SectorTimeWidget2(ctx, 2, game);
				addWidgetUpdate = true;
				break;
			case 67:
				widget = new SectorTimeWidget2(ctx, 3, game);
				addWidgetUpdate = true;
				break;
			case 68: {
				// Fixed needle gauges set up a GaugeConfig before construction, because the
				// constructor takes the settings object. Here the scale is given as text labels
				// rather than a start and end value.
				GaugeConfig settings = new GaugeConfig();
				settings.setStaticText(new String[] {"0", "1/2", "1/1"});
				settings.setHeading(ctx.getString(2131887107));
				widget = new NeedleGaugeView2(ctx, 0, settings);
				break;
			}
			case 69: {
				GaugeConfig settings = new GaugeConfig();
				// This gauge keeps a 60 to 120 scale under unit code 0, while setDisplayUnit
				// passes the user's temperature preference. The heading joins a string resource, a
				// space and the unit symbol. Types 118 and 119 use the symbol alone as the
				// heading.
				settings.setScaleStartValue(60.0F);
				settings.setScaleEndValue(120.0F);
				settings.setUnit(0);
				settings.setNeedleResId(2131231423);
				settings.setHeading(ctx.getString(2131890260) + " " + UnitConverter.getSymbol(temperatureUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				needleGaugeView.setDisplayUnit(temperatureUnit);
				widget = needleGaugeView;
				break;
			}
			case 70: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(0.0F);
				settings.setScaleEndValue(100.0F);
				// Type 70 uses unit code 8 over 0 to 100, and type 72 uses unit code 6 over 0 to
				// 3. Both headings and display units follow the user's distance unit, not the
				// temperature unit.
				settings.setUnit(8);
				settings.setNeedleResId(2131231423);
				settings.setHeading(ctx.getString(2131890260) + " " + UnitConverter.getSymbol(distanceUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				widget = needleGaugeView;
				needleGaugeView.setDisplayUnit(distanceUnit);
				break;
			}
			case 71: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(60.0F);
				settings.setScaleEndValue(120.0F);
				settings.setUnit(0);
				settings.setNeedleResId(2131231574);
				settings.setHeading(ctx.getString(2131891745) + " " + UnitConverter.getSymbol(temperatureUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				needleGaugeView.setDisplayUnit(temperatureUnit);
				widget = needleGaugeView;
				break;
			}
			case 72: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(0.0F);
				settings.setScaleEndValue(3.0F);
				settings.setUnit(6);
				// A needle resource id of 0 is passed here, while the other needle gauges pass a
				// drawable id.
				settings.setNeedleResId(0);
				settings.setHeading(ctx.getString(2131891676) + " " + UnitConverter.getSymbol(distanceUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				widget = needleGaugeView;
				needleGaugeView.setDisplayUnit(distanceUnit);
				break;
			}
			case 73:
				widget = new TrendColorWidget(ctx, game);
				addWidgetUpdate = true;
				break;
			case 76:
			case 77: {
				// The showUnit defaults match types 54, 63 and 277, but here they are applied to
				// the precision widget built with argument 0.
				PrecisionValueWidget2 precisionValueWidget = new PrecisionValueWidget2(ctx, 0, game, false);
				widget = precisionValueWidget;
				precisionValueWidget.setShowUnitDefault(true);
				precisionValueWidget.setShowUnitWithBlankDefault(false);
				addWidgetUpdate = true;
				break;
			}
			case 79:
			case 82: {
				// Types 79 and 82 follow the same drawable and crop steps as 5 and 132 but start
				// from an opaque cyan base colour.
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, Color.rgb(0, 255, 255));
				widget = backgroundImageView;
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				if (itemSpecs instanceof Labelled) {
					backgroundImageView.setDefaultCrop(((Labelled) itemSpecs).getDefaultCrop());
				}
				break;
			}
			case 80:
				// Type 80 always counts as a drawable background. It is placed at 0,0 even though
				// no drawable is passed to the view here.
				setDrawable = true;
				widget = new BackgroundImageView(ctx);
				break;
			case 81:
				// Types 81, 83, 84 and 90 are plain constructions. Only the style attribute tells
				// the two RangeGaugeView types apart.
				widget = new AspectRatioView(ctx);
				break;
			case 83:
				widget = new RangeGaugeView(ctx, null, R.attr.rangeGaugeViewStyle);
				break;
			case 84:
				widget = new RangeGaugeView(ctx, null, R.attr.rangeGaugeViewStyle2);
				break;
			case 85:
				// The result of the generic View-typed assignment is cast back to call setUnit
				// with fixed code 3. Type 196 does the same through a typed local.
				widget = new CircularGauge(ctx, null, R.attr.italiaViewStyle);
				((CircularGauge)widget).setUnit(3);
				break;
			// These CircularGauge types set a fixed unit code after construction. The user's unit
			// preferences are not used here.
			case 86:
				// Types 86 to 88 each pair a style attribute with a needle resource and then set a
				// fixed unit code, 0 or 6, through a cast.
				widget = new GaugeWidget2(ctx, null, R.attr.italiaViewStyle2, 2131231574);
				((GaugeWidget2)widget).setUnit(0);
				break;
			case 87:
				widget = new GaugeWidget2(ctx, null, R.attr.italiaViewStyle3, 2131231423);
				((GaugeWidget2)widget).setUnit(0);
				break;
			case 88:
				widget = new GaugeWidget2(ctx, null, R.attr.italiaViewStyle4, 2131231423);
				((GaugeWidget2)widget).setUnit(6);
				break;
			case 89:
				// Types 89 and 113 use the single-argument unit views, and both rely on the first
				// update for their initial content.
				widget = new UnitValueView(ctx);
				addWidgetUpdate = true;
				break;
			case 90:
				widget = new BarGaugeView(ctx);
				break;
			case 91: {
				FlagIndicatorView flagIndicatorView = new FlagIndicatorView(ctx, false);
				widget = flagIndicatorView;
				if (itemSpecs instanceof FlagProvider) {
					flagIndicatorView.setIndicatorDrawable(((FlagProvider) itemSpecs).getDrawable(), false);
					setDrawable = true;
				}
				break;
			}
			case 92: {
				// Type 92 passes 1f, 4f, 30 and the game to a GaugeView, while type 291 passes 1f,
				// 20f, 0. Both take the config's colour when it implements ColorSource.
				GaugeView gaugeView = new GaugeView(ctx, 1f, 4f, 30, game);
				if (itemSpecs instanceof ColorSource) {
					gaugeView.setColor(((ColorSource) itemSpecs).getColor());
				}
				widget = gaugeView;
				break;
			}
			case 93: {
				Pair<Integer, Integer> refSize;
				Pair<Integer, Integer> screenSize;
				// Both branches use the same reference design size. The build number decides only
				// where the screen size comes from: from 184 on, the caller's detected orientation
				// and width; below that, DashboardUtils.
				if (build >= 184) {
					refSize = RevLightView.DESIGN_SIZE;
					screenSize = new Pair<>(mDetectedOrientation, mDetectedWidth);
				} else {
					refSize = RevLightView.DESIGN_SIZE;
					screenSize = DashboardUtils.getScreenSize(ctx);
				}
				// The scale factor from the design size to the current screen goes into the
				// rev-light constructor. Type 94 bypasses this and always passes 1.0f with the
				// extra flag false.
				float screenScale = DisplayGrid.scaleFactor(refSize, screenSize);

				widget = new RevLightView(ctx, game, 2131231044, 2131231469, screenScale, true);
				break;
			}
			case 94:
				widget = new RevLightView(ctx, game, 2131231508, 2131231469, 1.0f, false);
				break;
			case 95:
				widget = new DrsThrottleBrakeGauge(ctx);
				break;
			case 96:
			case 124:
				// Types 96 and 124 use the plain SpanCalculator. Types 97 and 125 add a true flag
				// and mark the element as a drawable background.
				widget = new SpanCalculator(ctx, game);
				break;
			case 97:
			case 125:
				setDrawable = true;
				widget = new SpanCalculator(ctx, game, true);
				break;
			case 98:
				// ShiftIndicatorView with true here, while type 4 uses the single-argument
				// constructor.
				widget = new ShiftIndicatorView(ctx, true);
				break;
			case 99:
				widget = new SpeedLapPanel(ctx, game);
				break;
			case 100:
			case 101:
			case 102:
			case 109:
			case 110:
			case 224:
			case 248:
			case 249:
			case 250:
				addWidgetUpdate = true;
				// addWidgetUpdate is set before construction here. The order does not matter,
				// because the flag is read only after the switch.
				widget = new PrecisionValueWidget(ctx, game);
				break;
			case 103:
			case 104:
			case 105:
			case 111:
			case 112:
			case 251:
			case 252:
			case 253:
				addWidgetUpdate = true;
				// All these types share DeltaTextView with the flag true. Type 106 uses
				// DeltaTimeWidget with the same green/red delta style as type 43.
				widget = new DeltaTextView(ctx, true, game);
				break;
			case 106:
				widget = new DeltaTimeWidget(ctx, new AnimatedNumberView.DeltaStyle(Color.GREEN, Color.RED, true, false, false), game);
				addWidgetUpdate = true;
				break;
			case 107:
				widget = new SectorTimeWidget2(ctx, 4, game);
				addWidgetUpdate = true;
				break;
			case 108:
				widget = new SectorTimeWidget2(ctx, 5, game);
				addWidgetUpdate = true;
				break;
			case 113:
				widget = new UnitLabelView(ctx);
				addWidgetUpdate = true;
				break;
			case 114:
			case 281:
				widget = new SafetyCarView(ctx);
				break;
			case 115:
				// Types 116 and 117 differ only in the boolean passed to RevGaugeWidget, and type
				// 115 passes true to RevLightsView.
				widget = new RevLightsView(ctx, true);
				break;
			case 116:
				widget = new RevGaugeWidget(ctx, true);
				break;
			case 117:
				widget = new RevGaugeWidget(ctx, false);
				break;
			case 118: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(60.0F);
				settings.setScaleEndValue(120.0F);
				settings.setUnit(0);
				// Types 118 and 119 differ from 69 and 71 only in their headings, which hold the
				// unit symbol without a string label.
				settings.setNeedleResId(2131231423);
				settings.setHeading(UnitConverter.getSymbol(temperatureUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				needleGaugeView.setDisplayUnit(temperatureUnit);
				widget = needleGaugeView;
				break;
			}
			case 119: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(60.0F);
				settings.setScaleEndValue(120.0F);
				settings.setUnit(0);
				settings.setNeedleResId(2131231574);
				settings.setHeading(UnitConverter.getSymbol(temperatureUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				needleGaugeView.setDisplayUnit(temperatureUnit);
				widget = needleGaugeView;
				break;
			}
			case 120: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(0.0F);
				settings.setScaleEndValue(100.0F);
				settings.setUnit(8);
				settings.setNeedleResId(2131231423);
				settings.setHeading(UnitConverter.getSymbol(distanceUnit));
				NeedleGaugeView2 needleGaugeView = new NeedleGaugeView2(ctx, 0, settings);
				widget = needleGaugeView;
				needleGaugeView.setDisplayUnit(distanceUnit);
				break;
			}
			case 122: {
				GaugeConfig settings = new GaugeConfig();
				settings.setScaleStartValue(0.0F);
				settings.setScaleEndValue(1.0F);
				settings.setStaticText(new String[] {"0", "1/2", "1"});
				// An empty heading is set explicitly. The static labels cover a 0 to 1 scale.
				settings.setHeading("");
				widget = new NeedleGaugeView2(ctx, 0, settings);
				break;
			}
			case 123:
				widget = new AnalogGaugeWidget(ctx);
				break;
			case 126:
				widget = new TyreTempWidget(ctx);
				break;
			case 127:
				// Types 127 and 128 share RpmLampView and differ only in the final boolean.
				widget = new RpmLampView(ctx, game, true);
				break;
			case 128:
				widget = new RpmLampView(ctx, game, false);
				break;
			case 129:
				widget = new RoundedLabelView(ctx);
				break;
			case 131:
				widget = new StatusImageView(ctx, game);
				break;
			case 137:
				widget = new SliderBarView(ctx);
				break;
			case 138:
			case 139: {
				// Type 138 passes true and type 139 passes false. Unlike the light icons, this
				// widget is built even when the config is not a VectorIconSpec; it then keeps no
				// vector drawable or colours from the config.
				FuelLapsWarningWidget warningWidget = new FuelLapsWarningWidget(game, ctx, elem.getViewType() == 138);
				widget = warningWidget;
				if (itemSpecs instanceof VectorIconSpec) {
					warningWidget.setVectorDrawable(((VectorIconSpec) itemSpecs).getVectorDrawable());
					if (itemSpecs instanceof Colorable) {
						warningWidget.setActiveColor(ContextCompat.getColor(ctx, ((Colorable) itemSpecs).getColorRes(game)));
					}
					if (itemSpecs instanceof IntermediateColorSpec) {
						warningWidget.setIntermediateColor(ContextCompat.getColor(ctx, ((IntermediateColorSpec) itemSpecs).getIntermediateColor()));
					}
				}
				break;
			}
			case 140:
				// RpmGaugeView here receives the speed unit preference. Type 142 uses the
				// constructor without a unit.
				widget = new RpmGaugeView(ctx, speedUnit);
				break;
			case 141: {
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, Color.argb(255, 34, 38, 45));
				widget = backgroundImageView;
				// Types 141, 195 and 390 turn on brightness reaction by default and start from
				// opaque dark base colours. Only 141 and 195 apply a Labelled default crop.
				backgroundImageView.setReactOnDisplayBrightnessDefault(true);
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				if (itemSpecs instanceof Labelled) {
					backgroundImageView.setDefaultCrop(((Labelled) itemSpecs).getDefaultCrop());
				}
				break;
			}
			case 142:
				widget = new RpmGaugeView(ctx);
				break;
			case 154:
				widget = new SpeedLimitView(ctx);
				break;
			case 155:
				widget = new SpeedCircleView(ctx);
				break;
			case 156:
				widget = new HideLimitWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 157:
				widget = new CustomCurrencyView(ctx);
				addWidgetUpdate = true;
				break;
			case 161:
			case 466:
				widget = new DayOfWeekWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 166: {
				// The icon resource depends on the game: game 30 takes the first id even when
				// ButtonCodes reports a toggle code, other toggle-code games take the second, and
				// all remaining games take the third.
				int resId = game == 30 ? 2131230885 : ButtonCodes.isToggleCode(game) ? 2131231553 : 2131231032;
				// Configs that are not ColorSelectable give false. Configs without a Colorable
				// colour fall back to the inactive colour as the active colour, so such an
				// indicator has one colour for both states.
				boolean isEnabledType = itemSpecs instanceof ColorSelectable ? ((ColorSelectable) itemSpecs).isSelectable(game) : false;
				int inactiveColor = ContextCompat.getColor(ctx, 2131100587);
				int activeColor = itemSpecs instanceof Colorable
						? ContextCompat.getColor(ctx, ((Colorable) itemSpecs).getColorRes(game)) : inactiveColor;
				int waitColor = ContextCompat.getColor(ctx, 2131100585);
				// Types 166, 167 and 313 share this LCD indicator and pass 8f, 12f and 7f with 4f.
				// Types 174 and 175 pass 1.5f and 1f with fixed colours and no enabled flag.
				widget = new LcdIndicatorView(ctx, resId, 8f, 4f, waitColor, activeColor, isEnabledType);
				break;
			}
			case 167: {
				// Game 29 takes its own icon resource. Every other game uses the alternative.
				int resId = game == 29 ? 2131231031 : 2131230884;
				boolean isEnabledType = itemSpecs instanceof ColorSelectable ? ((ColorSelectable) itemSpecs).isSelectable(game) : false;
				int inactiveColor = ContextCompat.getColor(ctx, 2131100587);
				int activeColor = itemSpecs instanceof Colorable
						? ContextCompat.getColor(ctx, ((Colorable) itemSpecs).getColorRes(game)) : inactiveColor;
				int waitColor = ContextCompat.getColor(ctx, 2131100585);
				widget = new LcdIndicatorView(ctx, resId, 12f, 4f, waitColor, activeColor, isEnabledType);
				break;
			}
			case 172:
			case 173:
			case 314:
				widget = new InvertiblePercentWidget(ctx, game, false);
				break;
			case 174: {
				int waitColor = ContextCompat.getColor(ctx, 2131100585);
				int activeColor = ContextCompat.getColor(ctx, 2131100586);
				widget = new LcdIndicatorView(ctx, 2131231486, 1.5f, 1f, waitColor, activeColor);
				break;
			}
			case 175: {
				int waitColor = ContextCompat.getColor(ctx, 2131100585);
				int activeColor = ContextCompat.getColor(ctx, 2131100581);
				widget = new LcdIndicatorView(ctx, 2131231485, 1.5f, 1f, waitColor, activeColor);
				break;
			}
			case 176: {
				// Types 176 to 179 build ScaleGauge from GenericMANGaugeSettings. They differ only
				// in scale image, labels or numeric range, unit code, and the icon resource with
				// its position and size values.
				GenericMANGaugeSettings dialSettings = new GenericMANGaugeSettings();
				dialSettings.setStaticText(new String[] {"0", "1/2", "MAX"});
				dialSettings.setDefaultScaleResId(2131231314);
				dialSettings.setIconResId(2131231081);
				dialSettings.setIconPosX(0.76F);
				dialSettings.setIconPosY(0.54F);
				dialSettings.setIconRelativeWidth(0.15F);
				dialSettings.setIconRelativeHeight(0.19F);
				widget = new ScaleGauge(ctx, 0, dialSettings);
				break;
			}
			case 177: {
				GenericMANGaugeSettings dialSettings = new GenericMANGaugeSettings();
				// Type 177 hides the scale text and uses a 60 to 120 range with unit code 0. Type
				// 179 keeps text with a 0 to 12 range and unit code 6.
				dialSettings.setShowScaleText(false);
				dialSettings.setDefaultScaleResId(2131231315);
				dialSettings.setScaleStartValue(60.0F);
				dialSettings.setScaleEndValue(120.0F);
				dialSettings.setUnit(0);
				dialSettings.setIconResId(2131231574);
				dialSettings.setIconPosX(0.75F);
				dialSettings.setIconPosY(0.53F);
				dialSettings.setIconRelativeWidth(0.15F);
				dialSettings.setIconRelativeHeight(0.15F);
				widget = new ScaleGauge(ctx, 0, dialSettings);
				break;
			}
			case 178: {
				GenericMANGaugeSettings dialSettings = new GenericMANGaugeSettings();
				dialSettings.setStaticText(new String[] {"0", "1/2", "MAX"});
				dialSettings.setDefaultScaleResId(2131231314);
				dialSettings.setIconResId(2131230845);
				dialSettings.setIconPosX(0.76F);
				dialSettings.setIconPosY(0.54F);
				dialSettings.setIconRelativeWidth(0.19F);
				dialSettings.setIconRelativeHeight(0.22F);
				widget = new ScaleGauge(ctx, 0, dialSettings);
				break;
			}
			case 179: {
				GenericMANGaugeSettings dialSettings = new GenericMANGaugeSettings();
				dialSettings.setDefaultScaleResId(2131231313);
				dialSettings.setScaleStartValue(0.0F);
				dialSettings.setScaleEndValue(12.0F);
				dialSettings.setUnit(6);
				dialSettings.setIconResId(2131230847);
				dialSettings.setIconPosX(0.74F);
				dialSettings.setIconPosY(0.54F);
				dialSettings.setIconRelativeWidth(0.17F);
				dialSettings.setIconRelativeHeight(0.17F);
				widget = new ScaleGauge(ctx, 0, dialSettings);
				break;
			}
			case 190:
				setDrawable = true;
				// Both map types receive the timestamp in the constructor. Only the true variant
				// marks the element as a drawable background placed at 0,0.
				widget = new MapWidgetView(ctx, game, true, timestamp);
				break;
			case 191:
				widget = new MapWidgetView(ctx, game, false, timestamp);
				break;
			case 192:
				// Types 192 and 489 differ only in the first argument, 0 or 1, and share the
				// second argument 3.
				widget = new ThresholdIndicatorView(ctx, 0, 3);
				break;
			case 193:
				widget = new PowerWidget(ctx, game, false);
				addWidgetUpdate = true;
				break;
			case 194:
				widget = new PowerWidget(ctx, game, true);
				addWidgetUpdate = true;
				break;
			case 195: {
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, Color.argb(255, 0, 0, 0));
				widget = backgroundImageView;
				backgroundImageView.setReactOnDisplayBrightnessDefault(true);
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				if (itemSpecs instanceof Labelled) {
					backgroundImageView.setDefaultCrop(((Labelled) itemSpecs).getDefaultCrop());
				}
				break;
			}
			case 196: {
				CircularGauge circularGauge = new CircularGauge(ctx, null, R.attr.circularGaugeStyle);
				widget = circularGauge;
				circularGauge.setUnit(3);
				break;
			}
			case 197:
				widget = new CircularGauge(ctx, null, R.attr.circularGaugeStyle2);
				break;
			case 198:
				widget = new CircularGauge(ctx, null, R.attr.circularGaugeStyle3, 2131231081, 2131231395, 0.2834758F, 0.56f);
				break;
			case 199:
				widget = new CircularGauge(ctx, null, R.attr.circularGaugeStyle4, 2131231081, 2131231395, 0.2834758F, 0.56f);
				break;
			case 200:
				widget = new WheelStatusView(ctx, true);
				break;
			case 201:
				widget = new WheelStatusView(ctx, false);
				break;
			case 202:
				widget = new LapInfo(ctx);
				break;
			case 205:
				widget = new CarDiagramView(ctx, true, game);
				break;
			case 206:
				widget = new WearGaugeView(ctx);
				break;
			case 207:
				widget = new WearLedView(ctx, 2, game);
				addWidgetUpdate = true;
				break;
			case 208:
				widget = new CarDiagramView(ctx, false, game);
				break;
			case 209:
				widget = new WearLedView(ctx, 3, game);
				addWidgetUpdate = true;
				break;
			case 210:
				widget = new WearLedView(ctx, 1, game);
				addWidgetUpdate = true;
				break;
			case 211:
				widget = new WheelWidget(ctx);
				break;
			case 212:
				// The boolean comes from ButtonCodes for the current game, so the same view type
				// can lay out differently per game.
				widget = new GearIndicatorView(ctx, ButtonCodes.usesAlternateLayout(game));
				break;
			case 213:
				widget = new IconWidget(ctx);
				break;
			case 217:
			case 218: {
				// The game's capability set is checked for one flag, and the result goes to the
				// widget. The widget is built either way, with the answer passed in.
				boolean supported = new FlagSet(game).has(162);
				widget = new BrakeBiasWidget(ctx, game, supported);
				addWidgetUpdate = true;
				break;
			}
			case 221: {
				LcdBackgroundView lcdBackgroundView = new LcdBackgroundView(ctx);
				widget = lcdBackgroundView;
				if (itemSpecs instanceof Labelled) {
					lcdBackgroundView.setDefaultCrop(((Labelled) itemSpecs).getDefaultCrop());
				}
				// LcdBackgroundView always counts as a drawable background, with or without a crop
				// from the config.
				setDrawable = true;
				break;
			}
			case 222:
				widget = new DialBackgroundView(ctx);
				break;
			case 225:
			case 226:
				// Types 225 and 226 share GapWidget with argument 0.
				widget = new GapWidget(ctx, 0, game);
				addWidgetUpdate = true;
				break;
			case 227:
				// Types 227 to 235, 311, 425, 426 and 430 share NeedleGaugeView. The index passed
				// (0 to 12) is the only difference between them here.
				widget = new NeedleGaugeView(ctx, 0, game);
				break;
			case 228:
				widget = new NeedleGaugeView(ctx, 1, game);
				break;
			case 229:
				widget = new NeedleGaugeView(ctx, 2, game);
				break;
			case 230:
				widget = new NeedleGaugeView(ctx, 3, game);
				break;
			case 231:
				widget = new NeedleGaugeView(ctx, 4, game);
				break;
			case 232:
				widget = new NeedleGaugeView(ctx, 5, game);
				break;
			case 233:
				widget = new NeedleGaugeView(ctx, 6, game);
				break;
			case 234:
				widget = new NeedleGaugeView(ctx, 7, game);
				break;
			case 235:
				widget = new NeedleGaugeView(ctx, 8, game);
				break;
			case 236:
				widget = new RpmBarView(ctx, game);
				break;
			case 237:
				widget = new HeadingLabelView(ctx);
				break;
			case 238:
				// BaseWidget takes two drawable resources, and some types add two floats: 238
				// passes 5 and 9, while 243 and 244 pass 4 and 10. The boolean is false only for
				// type 239.
				widget = new BaseWidget(ctx, game, true, 2131230931, 2131230932, 5.0F, 9.0F);
				break;
			case 239:
				widget = new BaseWidget(ctx, game, false, 2131231022, 2131231023);
				break;
			case 240:
				widget = new BaseWidget(ctx, game, true, 2131230933, 2131230934);
				break;
			case 241:
				widget = new BaseWidget(ctx, game, true, 2131230961, 2131230962);
				break;
			case 242:
				widget = new BaseWidget(ctx, game, true, 2131231462, 2131231463);
				break;
			case 243:
				widget = new BaseWidget(ctx, game, true, 2131231256, 2131231257, 4.0F, 10.0F);
				break;
			case 244:
				widget = new BaseWidget(ctx, game, true, 2131231254, 2131231255, 4.0F, 10.0F);
				break;
			case 245:
				widget = new BaseWidget(ctx, game, true, 2131231546, 2131231547);
				break;
			case 246:
				// The tinted image widget takes three fixed drawable resources and false.
				widget = new TintedImageWidget(ctx, game, false, 2131231466, 2131231467, 2131231468);
				break;
			case 254:
				widget = new BitmapPrefWidget(ctx, game);
				break;
			case 255:
				widget = new RectangularSpeedLimitView(ctx);
				break;
			case 256:
				widget = new DataTableWidget(ctx);
				break;
			case 257:
				widget = new WearLedView(ctx, 4, game);
				addWidgetUpdate = true;
				break;
			case 258:
			case 259:
			case 260:
				widget = new PenaltyWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 263:
			case 264:
				widget = new DriverNameWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 266:
				widget = new LapDeltaWidget(ctx, 2, game);
				addWidgetUpdate = true;
				break;
			case 267:
			case 302:
				widget = new PrecisionValueWidget2(ctx, 0, game, false);
				addWidgetUpdate = true;
				break;
			case 273:
				widget = new TimeTableView(ctx, game);
				break;
			case 274:
				widget = new DirectionalBarView(ctx, 0);
				break;
			case 275:
				widget = new DirectionalBarView(ctx, 1);
				break;
			case 276:
				widget = new DirectionalBarView(ctx, 2);
				break;
			case 280:
				// Type 280 uses the same delta style as type 43 but does not request the first
				// update. Type 288 below swaps the colours to red then green and sets the last
				// style flag.
				widget = new AnimatedNumberView(
						ctx,
						new AnimatedNumberView.DeltaStyle(Color.GREEN, Color.RED, true, false, false),
						game
				);
				break;
			case 282:
				widget = new WearLedView(ctx, 5, game);
				addWidgetUpdate = true;
				break;
			case 283:
				widget = new TyreWearWidget(ctx);
				break;
			case 284:
				widget = new DataIndicatorWidget(ctx, 2, game);
				break;
			case 285:
				widget = new DataIndicatorWidget(ctx, 1, game);
				break;
			case 286:
				widget = new DataIndicatorWidget(ctx, 3, game);
				break;
			case 288:
				widget = new AnimatedNumberView(
						ctx,
						new AnimatedNumberView.DeltaStyle(Color.RED, Color.GREEN, true, false, true),
						game
				);
				break;
			case 289: {
				// The game's capability set is handed to the widget in full rather than reduced to
				// one flag as in types 217 and 218.
				FlagSet capabilities = new FlagSet(game);
				widget = new DashboardValueWidget(ctx, game, capabilities);
				break;
			}
			case 290:
				widget = new RaceMapWidget(ctx);
				break;
			case 291: {
				GaugeView gaugeView = new GaugeView(ctx, 1f, 20f, 0, game);
				if (itemSpecs instanceof ColorSource) {
					gaugeView.setColor(((ColorSource) itemSpecs).getColor());
				}
				widget = gaugeView;
				break;
			}
			case 292:
				// The four slider types cast the config to ColorSource without an instanceof
				// check. They pass a literal label, and the boolean is true only for the steering
				// slider.
				widget = new SliderBarWidget(ctx, false, "Throttle", ((ColorSource)itemSpecs).getColor());
				break;
			case 293:
				widget = new SliderBarWidget(ctx, false, "Brake", ((ColorSource)itemSpecs).getColor());
				break;
			case 294:
				widget = new SliderBarWidget(ctx, false, "Clutch", ((ColorSource)itemSpecs).getColor());
				break;
			case 295:
				widget = new SliderBarWidget(ctx, true, "Steering", ((ColorSource)itemSpecs).getColor());
				break;
			case 303: {
				FlagIndicatorView flagIndicatorView = new FlagIndicatorView(ctx, true);
				widget = flagIndicatorView;
				if (itemSpecs instanceof FlagProvider) {
					flagIndicatorView.setIndicatorDrawable(((FlagProvider) itemSpecs).getDrawable(), false);
					setDrawable = true;
				}
				break;
			}
			case 304:
				addWidgetUpdate = true;
				// Types 304 to 307 cover the four combinations of the last two arguments, 0 and 1
				// each, and all request the first update.
				widget = new DriverNameView(ctx, game, 0, 0);
				break;
			case 305:
				addWidgetUpdate = true;
				widget = new DriverNameView(ctx, game, 0, 1);
				break;
			case 306:
				addWidgetUpdate = true;
				widget = new DriverNameView(ctx, game, 1, 0);
				break;
			case 307:
				addWidgetUpdate = true;
				widget = new DriverNameView(ctx, game, 1, 1);
				break;
			case 311:
				widget = new NeedleGaugeView(ctx, 9, game);
				break;
			case 313: {
				boolean isEnabledType = itemSpecs instanceof ColorSelectable ? ((ColorSelectable) itemSpecs).isSelectable(game) : false;
				int inactiveColor = ContextCompat.getColor(ctx, 2131100587);
				int activeColor = itemSpecs instanceof Colorable
						? ContextCompat.getColor(ctx, ((Colorable) itemSpecs).getColorRes(game)) : inactiveColor;
				int waitColor = ContextCompat.getColor(ctx, 2131100585);
				widget = new LcdIndicatorView(ctx, 2131231030, 7f, 4f, waitColor, activeColor, isEnabledType);
				break;
			}
			case 323:
				widget = new RoundGaugeView(ctx);
				break;
			case 324:
				widget = new WarningIconView(ctx, game);
				break;
			case 325:
				widget = new DragTableView(ctx, 1, game);
				break;
			case 326:
				widget = new DragTableView(ctx, 0, game);
				break;
			case 327:
				widget = new ResetTimerWidget(ctx, game);
				break;
			case 328:
			case 359:
				widget = new VectorIconWidget2(ctx);
				break;
			case 329:
				widget = new ArrowView(ctx);
				break;
			case 330:
				widget = new CompassView(ctx);
				addWidgetUpdate = true;
				break;
			case 332:
				widget = new CustomTextToggleWidget(ctx, 2131887330, 2131887331);
				addWidgetUpdate = true;
				break;
			case 333:
				widget = new DamageWidget(ctx, game);
				addWidgetUpdate = true;
				break;
			case 334:
				widget = new SafetyCarView(ctx);
				break;
			case 345:
				widget = new CarStatusHandler(ctx, game);
				break;
			case 381:
				widget = new FillLevelWidget(ctx, 1, game, 0);
				break;
			case 382:
				widget = new FillLevelWidget(ctx, 1, game, 1);
				break;
			case 383:
				widget = new FillLevelWidget(ctx, 0, game, 2);
				break;
			case 384:
				widget = new FillTypeWidget(ctx);
				break;
			case 385:
				// This case casts the config to ColorSource directly, as the slider types do.
				widget = new FillLevelView(ctx, ((ColorSource) itemSpecs).getColor());
				break;
			case 390: {
				BackgroundImageView backgroundImageView = new BackgroundImageView(ctx, Color.argb(255, 35, 32, 39));
				widget = backgroundImageView;
				backgroundImageView.setReactOnDisplayBrightnessDefault(true);
				if (itemSpecs instanceof FlagProvider) {
					backgroundImageView.setDrawable(((FlagProvider) itemSpecs).getDrawable());
					setDrawable = true;
				}
				break;
			}
			case 391:
			case 392: {
				// Types 391 and 392 use a 60 to 120 range with unit code 0, and type 393 uses 0 to
				// 10 with unit code 6.
				FillPercentWidget fillPercentWidget = new FillPercentWidget(ctx, 60f, 120f, 0);
				widget = fillPercentWidget;
				if (itemSpecs instanceof ColorSource) {
					fillPercentWidget.setColor(((ColorSource) itemSpecs).getColor());
				}
				break;
			}
			case 393: {
				FillPercentWidget fillPercentWidget = new FillPercentWidget(ctx, 0f, 10f, 6);
				widget = fillPercentWidget;
				if (itemSpecs instanceof ColorSource) {
					fillPercentWidget.setColor(((ColorSource) itemSpecs).getColor());
				}
				break;
			}
			case 395: {
				// Each OptionLoader type passes its own index to the constructor. Here the unit
				// given to setUnit is fixed, while the constructor gets the user's speed unit.
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 0, speedUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(3);
				break;
			}
			case 396: {
				// Types 396 and 429 pass -1 both to the constructor and to setUnit.
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 1, -1);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(-1);
				break;
			}
			case 397: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 2, temperatureUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(temperatureUnit);
				break;
			}
			case 398: {
				// Types 398 and 402 pass the fixed code 28, and type 404 passes 29, both to the
				// constructor and to setUnit, whatever the user's preferences are.
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 3, 28);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(28);
				break;
			}
			case 399: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 4, distanceUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(distanceUnit);
				break;
			}
			case 400: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 5, temperatureUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(temperatureUnit);
				break;
			}
			case 401: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 6, distanceUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(distanceUnit);
				break;
			}
			case 402: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 7, 28);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(28);
				break;
			}
			case 403: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 8, distanceUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(distanceUnit);
				break;
			}
			case 404: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 9, 29);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(29);
				break;
			}
			case 419:
				widget = new LedStatusView(ctx, game);
				break;
			case 420:
				widget = new StatusImageView(ctx, game);
				break;
			case 424: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 10, airspeedUnit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(airspeedUnit);
				break;
			}
			case 425:
				widget = new NeedleGaugeView(ctx, 10, game);
				break;
			case 426:
				widget = new NeedleGaugeView(ctx, 11, game);
				break;
			case 429: {
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 12, -1);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(-1);
				break;
			}
			case 430:
				widget = new NeedleGaugeView(ctx, 12, game);
				break;
			case 431: {
				// The constructor unit is derived from the airspeed preference through
				// UnitConverter, while setUnit always receives the fixed code 15.
				int unit = UnitConverter.getSpeedAltDistanceUnit(airspeedUnit);
				OptionLoader unitGaugeWidget = new OptionLoader(ctx, game, 13, unit);
				widget = unitGaugeWidget;
				unitGaugeWidget.setUnit(15);
				break;
			}
			case 433:
				widget = new CompassView(ctx, true, game);
				addWidgetUpdate = true;
				break;
			case 434:
				widget = new FuelParser(ctx);
				break;
			case 437:
				// Type 437 builds the same FuelParser as 434. It then turns off debug drawings by
				// default and sets five fixed drawable resources through casts.
				widget = new FuelParser(ctx);
				((FuelParser)widget).setDebugDrawingsDefault(false);
				((FuelParser)widget).setResourceIds(
						2131230886,
						2131230888,
						2131230887,
						2131230890,
						2131230891
						);
				break;
			case 438:
				widget = new ForegroundLayer(ctx);
				break;
			case 439: {
				ForegroundLayer foregroundLayer = new ForegroundLayer(ctx);
				widget = foregroundLayer;
				// Type 439 configures its foreground layer with four drawable resources and fixed
				// turn parameters. Type 438 keeps the defaults.
				foregroundLayer.setResourceIds(2131231562, 2131231561, 2131231563, 2131231564);
				foregroundLayer.setTurnParams(0.533F, 6.66F, 8.0F, false, 1);
				break;
			}
			case 441:
				widget = new AttitudeIndicatorView(ctx, false);
				break;
			case 442:
				widget = new HorizonView(ctx, true);
				break;
			case 443:
				widget = new SpeedTapeView(ctx, 1);
				break;
			case 444:
				widget = new SpeedTapeView(ctx, 2);
				break;
			case 446:
				widget = new DigitOdometerView(ctx);
				break;
			case 448:
				widget = new DualRingView(ctx);
				break;
			case 454:
				widget = new StatusValueWidget(ctx, game);
				break;
			case 472:
				widget = new GaugeWidget(ctx, game, 3, temperatureUnit);
				break;
			case 473:
				widget = new GaugeWidget(ctx, game, 2, distanceUnit);
				break;
			case 474:
				widget = new GaugeWidget(ctx, game, 6, flightFuelUnit);
				break;
			case 475:
				// The flow unit is derived from the flight fuel preference. Type 474 passes that
				// preference itself.
				widget = new GaugeWidget(ctx, game, 1, UnitConverter.getFlowUnitFor(flightFuelUnit));
				break;
			case 476:
				widget = new GaugeWidget(ctx, game, 4, temperatureUnit);
				break;
			case 477:
				widget = new GaugeWidget(ctx, game, 5, distanceUnit);
				break;
			case 480: {
				// A 0 to 2000 range with unit code 56, switched to slider mode before the config's
				// colour is applied.
				FillPercentWidget fillPercentWidget = new FillPercentWidget(ctx, 0f, 2000f, 56);
				widget = fillPercentWidget;
				fillPercentWidget.setIsSlider(true);
				if (itemSpecs instanceof ColorSource) {
					fillPercentWidget.setColor(((ColorSource) itemSpecs).getColor());
				}
				break;
			}
			case 481:
				widget = new ThresholdHighlightView(ctx);
				break;
			case 482:
				widget = new WearLedView(ctx, 6, game);
				addWidgetUpdate = true;
				break;
			case 488:
				widget = new LapTableView(ctx, game);
				break;
			case 489:
				widget = new ThresholdIndicatorView(ctx, 1, 3);
				break;
			case 490:
				widget = new NumericTextWidget(ctx);
				addWidgetUpdate = true;
				break;
			case 493:
				widget = new DamageDiagramView(ctx);
				break;
			case 494:
				widget = new WeatherTableView(ctx, game);
				break;
			case 495:
				widget = new EventTableView(ctx, game);
				break;
			case 499:
				widget = new StartLightsView(ctx);
				break;
			case 509:
				widget = new TruckInfoWidget(ctx, 0, game, speedUnit);
				addWidgetUpdate = true;
				break;
			case 510:
				// The graph view receives the detected orientation and width directly instead of
				// getting them later through ConfigurableView.
				widget = new GraphWidgetView(ctx, game, mDetectedOrientation, mDetectedWidth);
				break;
			case 511:
				widget = new PitWindowView(ctx, game);
				break;
			// Types without their own case fall back to the model WidgetFactory. The first update is queued
			// only when it returns a widget, and a null result makes createView return null.
			default:
				// The model factory receives only context, view type and game, so none of the unit
				// preferences read above reach these widgets here.
				widget = de.brilevel.simdashboard.model.WidgetFactory.createWidget(ctx, elem.getViewType(), game);
				if (widget != null) {
					addWidgetUpdate = true;
				}
				break;
		}

		// instanceof is false for null, so this step and the next are skipped when the switch
		// built nothing.
		if (widget instanceof WidgetInfoReceiver) {
			((WidgetInfoReceiver) widget).setWidgetInfo(timestamp);
		}

		// Only ConfigurableView widgets receive the detected orientation and width here. Type 510
		// already got them through its constructor.
		if (widget instanceof ConfigurableView) {
			((ConfigurableView) widget).setDimensions(mDetectedOrientation, mDetectedWidth);
		}

		// let the widget load its stored preferences
		if(widget != null && widget instanceof JsonPreferenceReceiver) {
			// Stored custom data is applied only when the config reports isItemsSet. Otherwise an
			// empty string is applied, so any saved data on the element is ignored. This runs
			// before setSettingsMerger, so the listener is not yet attached while preferences
			// load.
			if (itemSpecs.isItemsSet()) {
				((JsonPreferenceReceiver) widget).applyPreferences(elem.getCustomData());
			} else {
				((JsonPreferenceReceiver) widget).applyPreferences("");
			}
		}

		// Returns null when no case built a widget. For example, a light-icon type whose spec is
		// not a VectorIconSpec, or a fallback type the model WidgetFactory does not know.
		if (widget == null) {
			return null;
		}

		// The caller's listener is attached only to widgets that persist settings.
		if (widget instanceof SettingsPersistable) {
			((SettingsPersistable) widget).setSettingsMerger(listener);
		}

		// Brightness defaults to 1 when there is no previous telemetry snapshot. Otherwise the
		// last snapshot's dashboard-lights value is used.
		if (widget instanceof BrightnessAware) {
			float brightness = 1f;
			DataStore model = TelemetryHub.getInstance().getPreviousData();
			if (model != null) {
				brightness = model.mLightsDashboard();
			}
			((BrightnessAware) widget).setBrightness(brightness);

		}

		// A false result means the element's size did not fit the config's limits. Sizes above the
		// maximum or below the minimum by 1 to 38 units are clamped to that limit, and the element
		// is shifted by half the size difference so it stays centred. Differences of 39 or more
		// leave the element unchanged.
		boolean couldResize = ViewLayoutUtils.applyLayoutParams(widget, itemSpecs, baseCellSize, elem.getSize());
		if (!couldResize) {
			if (itemSpecs.getMaxSize() < elem.getSize()) {
				int szDiff = elem.getSize() - itemSpecs.getMaxSize();
				if (szDiff > 0 && szDiff < 39) {
					int proposedSize = itemSpecs.getMaxSize();
					// Example: baseCellSize 20, max size 10, element size 14. szDiff is 4 and
					// offset is round(80 / 2) = 40, so X and Y each move by 40 before the size is
					// set to 10.
					int offset = Math.round((szDiff*baseCellSize)/2f);

					int newShift = offset;
					// For gauges, only the Y shift is recalculated, from a value resolved from the
					// custom data and used as a divisor. With the numbers above and a resolved
					// value of 2, sizeForMax is 100, currentSize is 140 and the Y shift becomes
					// 20, while X still moves by 40.
					if (itemSpecs instanceof GaugeSpec) {
						//gauge - try to recenter it
						Pair<Boolean, Float> data = ViewLayoutUtils.resolveValue(itemSpecs, elem.getCustomData());
						if (data != null && data.first && data.second > 0) {
							float sizeForMax = (baseCellSize*itemSpecs.getMaxSize())/data.second;
							float currentSize = (baseCellSize*elem.getSize())/data.second;
							float offset2 = currentSize - sizeForMax;
							if (offset2 > 0) {
								newShift = Math.round(offset2 / 2f);
							}
						}
					}
					// With a positive baseCellSize, offset is always positive here. A baseCellSize
					// of 0 makes both shifts 0, and the element keeps its oversized size.
					if (offset > 0 || newShift > 0) {
						float extraOffsetX = elem.getXOffsetAcurate() + offset;
						float extraOffsetY = elem.getYOffsetAcurate() + newShift;
						elem.setXOffsetAccurate(extraOffsetX);
						elem.setYOffsetAccurate(extraOffsetY);
						// The clamped size is written back into elem before the second layout
						// attempt. The SettingItem created below therefore records the clamped
						// size, not the stored one.
						elem.setSize(proposedSize);
						ViewLayoutUtils.applyLayoutParams(widget, itemSpecs, baseCellSize, elem.getSize());
					}
				}
			} else if(itemSpecs.getMinSize() > elem.getSize()) {
				int szDiff = itemSpecs.getMinSize() - elem.getSize();
				if (szDiff > 0 && szDiff < 39) {
					int proposedSize = itemSpecs.getMinSize();
					// Mirror of the maximum case with negative shifts, so growing the element
					// moves it up and left. Example: baseCellSize 20, min 6, size 4: szDiff 2,
					// offset -20, and the size becomes 6.
					int offset = -Math.round((szDiff*baseCellSize)/2f);

					int newShift = offset;

					// The gauge recentring mirrors the maximum case. With baseCellSize 20, min 6,
					// size 4 and a resolved value of 2, currentSize is 40, sizeForMax 60, and the
					// Y shift becomes -10.
					if (itemSpecs instanceof GaugeSpec) {
						//gauge - try to recenter it
						Pair<Boolean, Float> data = ViewLayoutUtils.resolveValue(itemSpecs, elem.getCustomData());
						if (data != null && data.first && data.second > 0) {
							float currentSize = (baseCellSize*elem.getSize())/data.second;
							float sizeForMax = (baseCellSize*itemSpecs.getMinSize())/data.second;
							float offset2 = sizeForMax - currentSize;
							if (offset2 > 0) {
								newShift = -Math.round(offset2 / 2f);
							}
						}
					}

					if ( (offset < 0) || newShift < 0) {
						float extraOffsetX = elem.getXOffsetAcurate() + offset;
						float extraOffsetY = elem.getYOffsetAcurate() + newShift;
						elem.setXOffsetAccurate(extraOffsetX);
						elem.setYOffsetAccurate(extraOffsetY);
						elem.setSize(proposedSize);
						ViewLayoutUtils.applyLayoutParams(widget, itemSpecs, baseCellSize, elem.getSize());
					}
				}
			}
		}

		//add the default params
		SettingItem item = new SettingItem(
			timestamp,
			elem.getViewType(),
				elem.getSize(),
				elem.getCustomData(),
				itemSpecs.hasItems(),
				setDrawable,
			itemSpecs.isSelected()
		);
		// The tag records the possibly clamped size, the custom data, the drawable flag and config
		// flags. enabled is taken from the config's isHidden value, and the order field from the
		// element's rotation.
		item.setExpanded(true);
		item.setEnabled(itemSpecs.isHidden());
		item.setOrder(elem.getRotation());
		// The SettingItem goes into the view's tag, so it is available from the view itself.
		widget.setTag(item);
		// Drawable backgrounds are placed at 0,0 regardless of their stored offsets. Other widgets
		// use the accurate offsets times mScaleFactor; for example, an offset of 40 at scale 1.5
		// gives 60.
		widget.setX(setDrawable ?0: (elem.getXOffsetAcurate() * mScaleFactor));
		widget.setY(setDrawable ?0: (elem.getYOffsetAcurate() * mScaleFactor));
		// Rotation is applied around the view's pivot after positioning and reuses the same value
		// stored as the tag's order.
		widget.setRotation(elem.getRotation());
		// The first update uses the previous telemetry snapshot and the unitInfo built above. It
		// runs last, after sizing, positioning and preference loading, so the widget draws its
		// first values with its final settings.
		if (addWidgetUpdate) {
		    WidgetUpdater.updateWidget(ctx, widget, TelemetryHub.getInstance().getPreviousData(), unitInfo, 0f, 1);
        }
		return widget;
	}

}
