/*
 * Pushes one telemetry snapshot from a DataStore into dashboard views. updateChildWidgets walks
 * the direct children of a ViewGroup, filters them by the Activatable, PrefsReceiver and
 * PreferenceReceiver interfaces, and hands each child that passes to updateWidget. updateWidget
 * reads the SettingItem stored as the view's tag and applies dashboard brightness to
 * BrightnessAware views. It then switches on the setting id, casts the view to the widget class
 * that id expects, and feeds it the store values it needs, converting units through UnitConverter
 * and the UnitInfo passed in. Many text cases skip redrawing through ChangeTrackingHelper when the
 * shown value is unchanged, and two static fields carry the RPM scale of setting id 31 from one
 * call to the next.
 */
package app.util;

import android.content.Context;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.pit.PitWindowView;
import app.input.Activatable;
import app.input.BrightnessAware;
import app.input.PreferenceReceiver;
import app.input.PrefsReceiver;
import app.graph.GraphWidgetView;
import de.brilevel.simdashboard.data.BusDataStore;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ClockTime;
import de.brilevel.simdashboard.model.DayTime;
import de.brilevel.simdashboard.model.HoursMinutes;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.WeeklyTime;
import de.brilevel.simdashboard.model.WidgetFactory;
import de.brilevel.simdashboard.widget.AnalogGaugeWidget;
import de.brilevel.simdashboard.widget.AnimatedNumberView;
import de.brilevel.simdashboard.widget.AnimatedSpeedWidget;
import de.brilevel.simdashboard.widget.AnimatedValueWidget;
import de.brilevel.simdashboard.widget.ArrowView;
import de.brilevel.simdashboard.widget.AttitudeIndicatorView;
import de.brilevel.simdashboard.widget.BackgroundImageView;
import de.brilevel.simdashboard.widget.BarGaugeView;
import de.brilevel.simdashboard.widget.VerticalBarView;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.BlinkingBarView;
import de.brilevel.simdashboard.widget.BrakeBiasWidget;
import de.brilevel.simdashboard.widget.BrakeTemperatureView;
import de.brilevel.simdashboard.widget.BrightnessSelectView;
import de.brilevel.simdashboard.widget.CarDiagramView;
import de.brilevel.simdashboard.widget.CircularGauge;
import de.brilevel.simdashboard.widget.GaugeWidget2;
import de.brilevel.simdashboard.widget.CompassView;
import de.brilevel.simdashboard.widget.CustomCurrencyView;
import de.brilevel.simdashboard.widget.DataTableWidget;
import de.brilevel.simdashboard.widget.FillLevelView;
import de.brilevel.simdashboard.widget.DayOfWeekWidget;
import de.brilevel.simdashboard.widget.DeltaTextView;
import de.brilevel.simdashboard.widget.DeltaTimeWidget;
import de.brilevel.simdashboard.widget.DialBackgroundView;
import de.brilevel.simdashboard.widget.DialGaugeWidget;
import de.brilevel.simdashboard.widget.DigitOdometerView;
import de.brilevel.simdashboard.widget.DirectionalBarView;
import de.brilevel.simdashboard.widget.DriverNameView;
import de.brilevel.simdashboard.widget.DriverNameWidget;
import de.brilevel.simdashboard.widget.DrsThrottleBrakeGauge;
import de.brilevel.simdashboard.widget.StatusImageView;
import de.brilevel.simdashboard.widget.EngineRpmWidget;
import de.brilevel.simdashboard.widget.FillLevelWidget;
import de.brilevel.simdashboard.widget.FillPercentWidget;
import de.brilevel.simdashboard.widget.FillTypeWidget;
import de.brilevel.simdashboard.widget.FlagIndicatorView;
import de.brilevel.simdashboard.widget.FourLineTextView;
import de.brilevel.simdashboard.widget.FuelLapsView;
import de.brilevel.simdashboard.widget.FuelLapsWarningWidget;
import de.brilevel.simdashboard.widget.GForceView;
import de.brilevel.simdashboard.widget.GapWidget;
import de.brilevel.simdashboard.widget.GaugeView;
import de.brilevel.simdashboard.widget.GearIndicatorView;
import de.brilevel.simdashboard.widget.GearWidget;
import de.brilevel.simdashboard.widget.HideLimitWidget;
import de.brilevel.simdashboard.widget.HorizonView;
import de.brilevel.simdashboard.widget.InvertiblePercentWidget;
import de.brilevel.simdashboard.widget.KeySenderWidget;
import de.brilevel.simdashboard.widget.LapDeltaWidget;
import de.brilevel.simdashboard.widget.LightIconWidget;
import de.brilevel.simdashboard.widget.NeedleGaugeView2;
import de.brilevel.simdashboard.widget.NumberWidget;
import de.brilevel.simdashboard.widget.OptionLoader;
import de.brilevel.simdashboard.widget.PenaltyWidget;
import de.brilevel.simdashboard.widget.PowerWidget;
import de.brilevel.simdashboard.widget.PrecisionValueWidget;
import de.brilevel.simdashboard.widget.PrecisionValueWidget2;
import de.brilevel.simdashboard.widget.ResetTimerWidget;
import de.brilevel.simdashboard.widget.RevGaugeWidget;
import de.brilevel.simdashboard.widget.RevLightView;
import de.brilevel.simdashboard.widget.RevLightsView;
import de.brilevel.simdashboard.widget.RoundGaugeView;
import de.brilevel.simdashboard.widget.RpmBarView;
import de.brilevel.simdashboard.widget.RpmGaugeView;
import de.brilevel.simdashboard.widget.RpmGaugeView2;
import de.brilevel.simdashboard.widget.RpmWidget;
import de.brilevel.simdashboard.widget.SafetyCarView;
import de.brilevel.simdashboard.widget.ScaleBarView;
import de.brilevel.simdashboard.widget.ScaleGauge;
import de.brilevel.simdashboard.widget.SectorTimeWidget;
import de.brilevel.simdashboard.widget.ShiftIndicatorView;
import de.brilevel.simdashboard.widget.ShiftLightView;
import de.brilevel.simdashboard.widget.SliderBarView;
import de.brilevel.simdashboard.widget.SliderBarWidget;
import de.brilevel.simdashboard.widget.SliderView;
import de.brilevel.simdashboard.widget.SpanCalculator;
import de.brilevel.simdashboard.widget.SpeedCircleView;
import de.brilevel.simdashboard.widget.SpeedGaugeView;
import de.brilevel.simdashboard.widget.SectorTimeWidget2;
import de.brilevel.simdashboard.widget.GaugeView2;
import de.brilevel.simdashboard.widget.TyreWearWidget;
import de.brilevel.simdashboard.widget.LcdBackgroundView;
import de.brilevel.simdashboard.widget.MapWidgetView;
import de.brilevel.simdashboard.widget.RpmLampView;
import de.brilevel.simdashboard.widget.WarningIconView;
import de.brilevel.simdashboard.widget.GaugeWidget;
import de.brilevel.simdashboard.widget.DamageDiagramView;
import de.brilevel.simdashboard.widget.NumericTextWidget;
import de.brilevel.simdashboard.widget.LedStatusView;
import de.brilevel.simdashboard.widget.DamageWidget;
import de.brilevel.simdashboard.widget.RaceMapWidget;
import de.brilevel.simdashboard.widget.DashboardValueWidget;
import de.brilevel.simdashboard.widget.DataIndicatorWidget;
import de.brilevel.simdashboard.widget.NeedleGaugeView;
import de.brilevel.simdashboard.widget.CustomTextToggleWidget;
import de.brilevel.simdashboard.widget.SegmentDigitView;
import de.brilevel.simdashboard.widget.LcdIndicatorView;
import de.brilevel.simdashboard.widget.RangeGaugeView;
import de.brilevel.simdashboard.widget.SpeedLapPanel;
import de.brilevel.simdashboard.widget.SpeedLimitView;
import de.brilevel.simdashboard.widget.ThresholdIndicatorView;
import de.brilevel.simdashboard.widget.RectangularSpeedLimitView;
import de.brilevel.simdashboard.widget.TruckInfoWidget;
import de.brilevel.simdashboard.widget.SpeedTapeView;
import de.brilevel.simdashboard.widget.SplitTextWidget;
import de.brilevel.simdashboard.widget.StartLightsView;
import de.brilevel.simdashboard.widget.StatusValueWidget;
import de.brilevel.simdashboard.widget.SteeringWheelWidget;
import de.brilevel.simdashboard.widget.LapInfo;
import de.brilevel.simdashboard.widget.TemperatureGaugeView;
import de.brilevel.simdashboard.widget.ForegroundLayer;
import de.brilevel.simdashboard.widget.ThresholdHighlightView;
import de.brilevel.simdashboard.widget.TrendColorWidget;
import de.brilevel.simdashboard.widget.TurboGaugeWidget;
import de.brilevel.simdashboard.widget.TyreTempWidget;
import de.brilevel.simdashboard.widget.UnitLabelView;
import de.brilevel.simdashboard.widget.UnitValueView;
import de.brilevel.simdashboard.widget.FuelParser;
import de.brilevel.simdashboard.widget.VectorIconWidget2;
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

import java.util.Date;
import java.util.Locale;

/**
 * Every member is static, and declaring the class abstract keeps it from being instantiated
 * directly. Callers use it as a function library: updateChildWidgets for a whole container, or
 * updateWidget for a single view.
 */
public abstract class WidgetUpdater {

    /**
     * Tag passed to Log.d when the update of one widget throws inside updateWidget and no debugger
     * is attached.
     */
    public static final String LOG_TAG = "E1";
    /**
     * Maximum RPM, truncated to int, that setting id 31 last saw while the data was not empty.
     * Each new reading is compared with it, so rpmSegment is recomputed only when the maximum
     * changes. Because it is static, every id-31 widget shares it, and it persists across calls
     * and across stores.
     */
    private static int lastMaxRpm = 0;
    /**
     * Scale top handed to every id-31 gauge. It is derived from lastMaxRpm by rounding to a
     * multiple of 1000, and it stays 0 until the first non-empty snapshot arrives with a maximum
     * that differs from the initial 0.
     */
    private static int rpmSegment = 0;

    /**
     * Update all children of a widget
     *
     * @param oRoot                   The ViewGroup to look for children
     * @param oData                   model to get the values from
     * @param bIncludeNonPreboundOnly if true, children that are not a PrefsReceiver are updated
     * @param bIncludePreboundOnly    if true, children that are a PrefsReceiver are updated
     */
    public static void updateChildWidgets(final Context context, final ViewGroup oRoot, DataStore oData, UnitConverter.UnitInfo units, final boolean bIncludeNonPreboundOnly, final boolean bIncludePreboundOnly, float oldSpeed, int oldThreatZone) {
        //Activatable children are always updated, the others depending on whether they are a PrefsReceiver
        for (int i = 0; i <= oRoot.getChildCount() - 1; i++) {
            // Only direct children are visited, and nested ViewGroups are not searched, so widgets
            // inside a child container need a call of their own. The index runs from 0 to
            // getChildCount() - 1, so an empty group does nothing.
            View oChild = oRoot.getChildAt(i);
            // Skip rule: an Activatable child is never skipped here. Otherwise, a PrefsReceiver
            // child is kept only when bIncludePreboundOnly is true, and any other child only when
            // bIncludeNonPreboundOnly is true. Example: a plain view, neither Activatable nor
            // PrefsReceiver, is skipped when bIncludeNonPreboundOnly is false and reaches the next
            // check when it is true. Passing both flags as false leaves only Activatable children.
            if (!(oChild instanceof Activatable) && (oChild instanceof PrefsReceiver && !bIncludePreboundOnly || !(oChild instanceof PrefsReceiver) && !bIncludeNonPreboundOnly)) {
                continue;
            }
            // A child that passes the filter must also implement PreferenceReceiver, a separate
            // interface from PrefsReceiver, before it is updated. An Activatable child without
            // that interface is passed over silently.
            if (oChild instanceof PreferenceReceiver) {
                // oldSpeed and oldThreatZone are forwarded unchanged. Within updateWidget, setting
                // id 490 reads the first and id 510 reads the second.
                updateWidget(context, oChild, oData, units, oldSpeed, oldThreatZone);
            }
        }
    }

    /**
     * Refreshes one widget from the snapshot. The view's tag must be a SettingItem, whose id
     * selects the case below. Each case casts oWidget to the class that id expects, so a view
     * tagged with a mismatching id throws a ClassCastException, which the catch at the end turns
     * into a log line. units supplies the target unit ids, and context is used for string
     * resources and formatting.
     */
    public static void updateWidget(final Context context, final View oWidget, DataStore oData, final UnitConverter.UnitInfo units, float oldSpeed, int oldThreatZone) {
        // A null view or a null store ends the call before anything is touched, including
        // brightness.
        if (oWidget == null || oData == null) return;
        // The tag is the only link between a view and its setting id, so a view without a
        // SettingItem tag is ignored, even if it is BrightnessAware.
        Object oTag = oWidget.getTag();
        if (!(oTag instanceof SettingItem)) return;
        final SettingItem oSetting = (SettingItem) oTag;
        if (oSetting == null) return;
        //If view supports Brightness then adjust it
        if (oWidget instanceof BrightnessAware)
            ((BrightnessAware) oWidget).setBrightness(oData.mLightsDashboard());

        // Everything from here on is wrapped, so a single failing widget does not abort the
        // caller's loop over the remaining children in updateChildWidgets.
        try {
            // Several ids share a case when they need identical input, for example 4 and 98, or
            // 34, 35, 36, 79, 80, 82 and 189. Ids with no case go to the default branch. Nothing
            // follows the switch inside the try, so a case that returns ends the method at the
            // same point as one that breaks.
            switch (oSetting.getId()) {
                case 1: {
                    final RpmWidget oRpmWidget = (RpmWidget) oWidget;
                    // The whole store and the context are handed over, so RpmWidget itself decides
                    // which fields it reads.
                    oRpmWidget.updateRpm(context, oData);
                }
                break;
                case 2: {
                    final SpeedGaugeView oSpeedView = (SpeedGaugeView) oWidget;
                    // Speed conversion happens inside the view, which receives only the target
                    // unit id from units.unitId.
                    oSpeedView.update(context, oData, units.unitId);
                    break;
                }
                // The gear is shown as DashboardUtils.signSymbol of mGear(), the same formatting
                // the generic branch of id 30 uses, with the pit limiter flag passed alongside.
                case 3:
                    ((SegmentDigitView) oWidget).setText(DashboardUtils.signSymbol(oData.mGear()), oData.getPitLimiterOn());
                    break;
                case 4:
                // Ids 4 and 98 drive the same ShiftIndicatorView from the current and maximum RPM,
                // with no unit conversion.
                case 98: {
                    final ShiftIndicatorView shiftWidget = (ShiftIndicatorView) oWidget;
                    shiftWidget.updateShift(oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 5:
                // The overlay offset is derived inside BackgroundImageView from RPM against
                // maximum RPM. Ids 34 to 36, 79, 80, 82 and 189 make the identical call further
                // down.
                case 132: {
                    final BackgroundImageView oBgWidget = (BackgroundImageView) oWidget;
                    oBgWidget.setOverlayOffset(oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 6: {
                    // The second argument is always false here. Ids 7, 8 and 136, by contrast,
                    // pass getElectricEnabled() when the store is a TruckDataStore.
                    final LightIconWidget oStatusRed = (LightIconWidget) oWidget;
                    //Gray or RED ABS
                    oStatusRed.setLight(oData.isEmpty(), false, oData.getAbsActive());
                    break;
                }
                case 7: {
                    final LightIconWidget oStatushand = (LightIconWidget) oWidget;
                    // For non-truck stores the second argument falls back to false, and only a
                    // TruckDataStore supplies getElectricEnabled(). The same pattern repeats for
                    // ids 8, 136 and 138.
                    oStatushand.setLight(oData.isEmpty(), (oData instanceof TruckDataStore) ? ((TruckDataStore) oData).getElectricEnabled() : false, oData.getHandbreakOn());
                    break;
                }
                case 8: {
                    final LightIconWidget oStatusLight = (LightIconWidget) oWidget;
                    oStatusLight.setLight(oData.isEmpty(), (oData instanceof TruckDataStore) ? ((TruckDataStore) oData).getElectricEnabled() : false, oData.getHeadlightOn());
                    break;
                }
                case 9: {
                    final BrightnessSelectView oDiscreteRpmWidget = (BrightnessSelectView) oWidget;
                    // Passes the dashboard light level from the store, where id 10 pins it to
                    // 1.0f, together with the current and maximum RPM.
                    oDiscreteRpmWidget.refresh(oData.mLightsDashboard(), oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 10: {
                    //Test mode
                    final BrightnessSelectView oDiscreteRpmTest = (BrightnessSelectView) oWidget;
                    // With brightness fixed at 1.0f, the output ignores mLightsDashboard(). The
                    // RPM inputs are the same as in id 9.
                    oDiscreteRpmTest.refresh(1.0f, oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 11:
                case 12: {
                    //Animated and Static Shift-Indicator
                    final ShiftLightView oLightWidget = (ShiftLightView) oWidget;
                    // Both the animated and the static variant read the full store and differ only
                    // inside ShiftLightView.
                    oLightWidget.setData(oData);
                    break;
                }
                case 13: {
                    final TurboGaugeWidget oTurboGuageWidget = (TurboGaugeWidget) oWidget;
                    // Turbo pressure goes in raw together with units.pressureUnitId, so conversion
                    // is left to the widget. The maximum pressure is set again on every pass,
                    // right after the value.
                    oTurboGuageWidget.setValue(oData.mTurboPressure(), units.pressureUnitId);
                    oTurboGuageWidget.setMaxTurboPressure(oData.mMaxTurboPressure());
                }
                break;
                case 14: {
                    //Throttle
                    final GaugeView oGeneric = (GaugeView) oWidget;
                    // The store value passes straight to setFillPercentage01 without rescaling.
                    // Ids 15 and 16 repeat this for brake and clutch, and ids 292 to 294 feed the
                    // same values to slider bars.
                    oGeneric.setFillPercentage01(oData.mThrottle01());
                    break;
                }
                case 15: {
                    final GaugeView oBrakeWidget = (GaugeView) oWidget;
                    oBrakeWidget.setFillPercentage01(oData.mBrake01());
                    break;
                }
                case 16: {
                    final GaugeView oClutchWidget = (GaugeView) oWidget;
                    oClutchWidget.setFillPercentage01(oData.mClutch01());
                    break;
                }
                case 17: {
                    //Steering slider
                    final SliderView oSteering = (SliderView) oWidget;
                    // The raw steering value goes unscaled to this slider and to the wheel of id
                    // 18. Ids 300 and 301 turn it into a percentage and a side letter instead.
                    oSteering.setSlider(oData.mSteering());
                    break;
                }
                case 18: {
                    //Steering wheel
                    final SteeringWheelWidget oWheelwidget = (SteeringWheelWidget) oWidget;
                    oWheelwidget.setWheel(oData.mSteering());
                    break;
                }
                case 19: {
                    //Gforce
                    final GForceView gForceViewWidget = (GForceView) oWidget;
                    // Only the X and Z G-force components are passed, together with the empty
                    // flag.
                    gForceViewWidget.updateG(oData.mGForceX(), oData.mGForceZ(), oData.isEmpty());
                }
                break;
                // The whole store goes to RpmBarView. Id 236 makes the same call.
                case 20:
                    ((RpmBarView) oWidget).setData(oData);
                    break;
                case 21: {
                    final BrakeTemperatureView braketempView = (BrakeTemperatureView) oWidget;
                    // Brake temperatures go in unconverted, ordered front-left, front-right,
                    // rear-left, rear-right, with units.baseUnitId so the view can convert them.
                    // Id 45 converts the same values in this method instead.
                    braketempView.setTemperatures(oData.mBrakeTempFrontLeft(), oData.mBrakeTempFrontRight(), oData.mBrakeTempRearLeft(), oData.mBrakeTempRearRight(), units.baseUnitId);
                    break;
                }
                case 22: {
                    final TemperatureGaugeView oTempsView = (TemperatureGaugeView) oWidget;
                    // Same wheel order and unit handling as id 21, but for tyre temperatures.
                    oTempsView.setValues(oData.mTyreTempFrontLeft(), oData.mTyreTempFrontRight(), oData.mTyreTempRearLeft(), oData.mTyreTempRearRight(), units.baseUnitId);
                    break;
                }
                // Dirt levels in the same four-wheel order, passed without any unit id.
                case 23:
                    ((WheelPairWidget) oWidget).setValues(oData.mTyreDirtLevelFrontLeft(), oData.mTyreDirtLevelFrontRight(), oData.mTyreDirtLevelRearLeft(), oData.mTyreDirtLevelRearRight());
                    break;
                case 24: {
                    final AnimatedSpeedWidget oDigitalSpeedWidget = (AnimatedSpeedWidget) oWidget;
                    final float speedValue = oData.getSpeedometerSpeed();
                    // Speed is converted from unit 3 to units.unitId and rounded to int. Example:
                    // a converted 87.6 becomes 88 before reaching updateSpeed, and 87.4 becomes
                    // 87.
                    int convertedValue = Math.round(UnitConverter.convert(3, units.unitId, speedValue));
                    oDigitalSpeedWidget.updateSpeed(convertedValue, oData.isEmpty(), units.unitId);
                    break;
                }
                case 26: {
                    // Positions of 0 or below show "-". Example: 0 gives "-" and 4 gives "4".
                    final int currentPos = oData.mCurrentPos();
                    String driverText = currentPos > 0 ? String.valueOf(currentPos) : "-";
                    //PosText
                    final BaseWidgetView posView = (BaseWidgetView) oWidget;
                    posView.setText(driverText);
                }
                break;
                case 27: {
                    final int currentPos = oData.mCurrentPos();
                    final int maxPos = oData.mMaxPos();
                    String driverText = currentPos > 0 ? String.valueOf(currentPos) : "-";
                    // Both halves fall back to "-" independently. Example: position 3 with a
                    // maximum of 0 shows "3" and "-", while position 0 of 20 shows "-" and "20".
                    String totalText = maxPos > 0 ? String.valueOf(maxPos) : "-";
                    final SplitTextWidget poscview = (SplitTextWidget) oWidget;
                    poscview.setDualText(driverText, totalText);
                }
                break;
                case 28: {
                    //Track temperature
                    final PrecisionValueWidget2 trackTemp = (PrecisionValueWidget2) oWidget;
                    // Temperature is converted here from unit 0 into units.baseUnitId, and that
                    // same id is passed as the slot unit, so the value and its label agree. Id 29
                    // does the same for ambient temperature.
                    trackTemp.setValueInSlot(UnitConverter.convert(0, units.baseUnitId, oData.mTrackTemp()), units.baseUnitId);
                }
                break;
                case 29: {
                    //Ambient temperature
                    final PrecisionValueWidget2 trackTemp = (PrecisionValueWidget2) oWidget;
                    trackTemp.setValueInSlot(UnitConverter.convert(0, units.baseUnitId, oData.mAmbientTemp()), units.baseUnitId);
                }
                break;
                case 30:
                case 170: {
                    // The store type is tested in the order farming, bus, truck. A store matching
                    // none of them takes the generic branch at the end. Ids 30 and 170 share this
                    // logic.
                    final GearWidget gwidget = (GearWidget) oWidget;
                    if (oData instanceof FarmingDataStore) {
                        FarmingDataStore oFarmingData = (FarmingDataStore) oData;
                        gwidget.showGear(oFarmingData.mCurrentFarmingGearStr(), oFarmingData.mIsFarmingForwardGear(), true, false);
                    } else if (oData instanceof BusDataStore) {
                        // Among bus stores, game id 50 uses setBusGear and every other bus game
                        // uses setSimpleGear, both fed the raw mGear().
                        if (oData.mGameId() == 50)
                            gwidget.setBusGear(oData.mGear());
                        else
                            gwidget.setSimpleGear(oData.mGear());
                    } else if (oData instanceof TruckDataStore) {
                        TruckDataStore oTruckData = (TruckDataStore) oData;
                        gwidget.setTruckGear(oTruckData.mTruckGear());
                    } else
                        gwidget.showGear(DashboardUtils.signSymbol(oData.mGear()), oData.mGear() > 0, false, oData.getPitLimiterOn());
                    break;
                }
                // When the gauge reports isPropEnabled() and the store is a FlightDataStore, the
                // whole flight store goes to setFlightData and the shared RPM-scale logic below is
                // skipped entirely.
                case 31: {
                    //Show RPM
                    if (((RpmGaugeView2) oWidget).isPropEnabled() && oData instanceof FlightDataStore) {
                        ((RpmGaugeView2) oWidget).setFlightData((FlightDataStore) oData);
                    } else {
                        // The maximum RPM is truncated to int before it is compared with the
                        // static lastMaxRpm, so fractional changes such as 7500.2 to 7500.8 do not
                        // count as a change.
                        final int newMaxRpm = (int) oData.mMaxRpm();
                        // The scale is recomputed only on a change seen in non-empty data, so
                        // empty snapshots never reset it. Example: maxima 7500, 7500, then 8200
                        // trigger a recompute on the first and third pass, and an empty snapshot
                        // between them leaves the scale alone.
                        if (newMaxRpm != lastMaxRpm && !oData.isEmpty()) {
                            lastMaxRpm = newMaxRpm;
                            // rpmSegment becomes the new maximum rounded by
                            // DashboardUtils.roundIntToMultiple to a multiple of 1000. Being
                            // static, the result is shared by every id-31 gauge until the maximum
                            // changes again.
                            rpmSegment = DashboardUtils.roundIntToMultiple(newMaxRpm, 1000);
                        }
                        final RpmGaugeView2 rpmWidget = (RpmGaugeView2) oWidget;
                        // The gauge gets the rounded rpmSegment as its range, not the raw maximum,
                        // along with the empty flag and the current RPM.
                        rpmWidget.updateValue(oData.isEmpty(), oData.mRpm(), rpmSegment);
                    }
                }
                break;
                case 32: {
                    //RPM Gauge
                    final EngineRpmWidget oEngineRpmWidget = (EngineRpmWidget) oWidget;
                    oEngineRpmWidget.setData(oData);
                }
                break;
                case 33:
                case 37: {
                    final GaugeView2 rpmWidget = (GaugeView2) oWidget;
                    // Ids 33 and 37 pass RPM and maximum RPM truncated to int, plus the gear and
                    // the empty flag. The fractional part of RPM is dropped, so 6543.9 becomes
                    // 6543.
                    rpmWidget.setValues((int) oData.mRpm(), (int) oData.mMaxRpm(), oData.mGear(), oData.isEmpty());
                }
                break;
                case 34:
                case 35:
                case 36:
                case 79:
                case 80:
                case 82:
                // Same overlay call as ids 5 and 132, shared by seven ids that only differ in
                // their layout.
                case 189: {
                    final BackgroundImageView oBgWidget = (BackgroundImageView) oWidget;
                    oBgWidget.setOverlayOffset(oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 38: {
                    final BlinkingBarView oBlinkingBarWidget = (BlinkingBarView) oWidget;
                    // Passes the current, last, best and session-best lap times, the invalid flag
                    // of the current lap, and the invalidated flag of the previous lap.
                    oBlinkingBarWidget.setTimedValue(oData.isEmpty(), oData.mCurrentLapTime(), oData.mLastLapTime(), oData.mBestLapTime(), oData.mSessionBestTime(), oData.getIsCurrentLapTimeInvalid(), oData.mLapStatisticPreviousLapInvalidated());
                    break;
                }
                case 39: {
                    final SectorTimeWidget oTimesView = (SectorTimeWidget) oWidget;
                    // Id 39 passes the last lap, best lap and session best together with the
                    // previous lap's invalidated flag.
                    oTimesView.updateSectorTimes(oData.isEmpty(), oData.mLastLapTime(), oData.mBestLapTime(), oData.mSessionBestTime(), oData.mLapStatisticPreviousLapInvalidated());
                    break;
                }
                case 40: {
                    final SectorTimeWidget oSectortimesView = (SectorTimeWidget) oWidget;
                    // Compared with id 39, the times shift one slot: best lap takes the last-lap
                    // position, 0 takes the best-lap position, and the invalidated flag is always
                    // false.
                    oSectortimesView.updateSectorTimes(oData.isEmpty(), oData.mBestLapTime(), 0, oData.mSessionBestTime(), false);
                    break;
                }
                case 41: {
                    final AnimatedNumberView deltaView = (AnimatedNumberView) oWidget;
                    boolean isLeader = oData.mCurrentPos() == 1;
                    boolean isLast = oData.mCurrentPos() == oData.mMaxPos();
                    // isActive is true for a delta of -1 or below. Example: -1 gives true, and
                    // -0.5 gives false.
                    boolean isActive = oData.mDeltaAhead() <= -1f;
                    // Negative deltas are clamped to 0 before animating, so -1 animates to 0 while
                    // 1.8 stays 1.8. Leader and last come from comparing mCurrentPos() with 1 and
                    // with mMaxPos().
                    deltaView.animateTo(Math.max(oData.mDeltaAhead(), 0f), isLeader, isLast, isActive);
                }
                break;
                case 42: {
                    final AnimatedNumberView deltaView = (AnimatedNumberView) oWidget;
                    boolean isLeader = oData.mCurrentPos() == 1;
                    boolean isLast = oData.mCurrentPos() == oData.mMaxPos();
                    boolean isActive = oData.mDeltaBehind() <= -1f;
                    // The behind delta is negated and then limited to 0 or below. Example: 2.5
                    // animates to -2.5, and a delta of -1 becomes 1, which is limited to 0. The
                    // active flag uses the same -1 threshold as id 41.
                    deltaView.animateTo(Math.min(-oData.mDeltaBehind(), 0f), isLeader, isLast, isActive);
                }
                break;
                case 43: {
                    final AnimatedNumberView oAverageWidget = (AnimatedNumberView) oWidget;
                    // Shows the last lap against mBestLapTimeExpiry() rather than mBestLapTime().
                    oAverageWidget.setDelta(oData.mLastLapTime(), oData.mBestLapTimeExpiry());
                    break;
                }
                case 44: {
                    final FourLineTextView oTyreTemps = (FourLineTextView) oWidget;
                    // Each tyre temperature is converted from unit 0 to units.baseUnitId and
                    // rounded before becoming text. Example: a converted 87.5 shows as "88" and
                    // 87.4 as "87". The unit id is passed alongside the four strings.
                    oTyreTemps.setLinesWithUnit(String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mTyreTempFrontLeft()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mTyreTempFrontRight()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mTyreTempRearLeft()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mTyreTempRearRight()))), units.baseUnitId);
                    break;
                }
                case 45: {
                    final FourLineTextView oBrakeTemps = (FourLineTextView) oWidget;
                    // Same conversion and rounding as id 44, applied to the four brake
                    // temperatures, whereas id 21 leaves the conversion to its view.
                    oBrakeTemps.setLinesWithUnit(String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mBrakeTempFrontLeft()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mBrakeTempFrontRight()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mBrakeTempRearLeft()))),
                            String.valueOf(Math.round(UnitConverter.convert(0, units.baseUnitId, oData.mBrakeTempRearRight()))), units.baseUnitId);
                    break;
                }
                case 46:
                    ((WearWidget) oWidget).setData(oData);
                    break;
                case 47: {
                    long curTime = System.currentTimeMillis();
                    // The change check is keyed on whole seconds (milliseconds / 1000) in slot 0,
                    // so updates within the same second give the same key. When the check reports
                    // false, the method returns without touching the view.
                    if (ChangeTrackingHelper.setLongIfChanged(oWidget, curTime / 1000L, 0)) {
                        Date date = new Date(curTime);
                        final int minutes = date.getMinutes();
                        final int hours = date.getHours();
                        // units.showSymbol selects format24Hour when true and format12Hour
                        // otherwise. Example: 14:05 goes in as hours 14 and minutes 5 in both
                        // cases.
                        String timeString = units.showSymbol ? LapTimeFormatter.format24Hour(hours, minutes) : LapTimeFormatter.format12Hour(hours, minutes);
                        ((BaseWidgetView) oWidget).setText(timeString);
                    } else return;
                }
                break;
                case 48: {
                    final NumberWidget oValueWidget = (NumberWidget) oWidget;
                    // Oil temperature is converted from unit 0 to the base unit, with that unit id
                    // passed for display. Id 50 does the same for water temperature.
                    oValueWidget.updateValue(UnitConverter.convert(0, units.baseUnitId, oData.mOilTempCelsius()), units.baseUnitId);
                }
                break;
                case 49: {
                    final AnimatedValueWidget oValueWidget = (AnimatedValueWidget) oWidget;
                    // Oil pressure is converted from unit 7 to units.pressureUnitId. Ids 51 and 52
                    // do the same conversion for water and fuel pressure, while id 130 converts
                    // turbo pressure from unit 6.
                    oValueWidget.animateTo(UnitConverter.convert(7, units.pressureUnitId, oData.mOilPressureKpa()), units.pressureUnitId);
                }
                break;
                case 50: {
                    final NumberWidget oValueWidget = (NumberWidget) oWidget;
                    oValueWidget.updateValue(UnitConverter.convert(0, units.baseUnitId, oData.mWaterTempCelsius()), units.baseUnitId);
                }
                break;
                case 51: {
                    final PrecisionValueWidget2 oPressureWidget = (PrecisionValueWidget2) oWidget;
                    oPressureWidget.setValueInSlot(UnitConverter.convert(7, units.pressureUnitId, oData.mWaterPressureKpa()), units.pressureUnitId);
                }
                break;
                case 52: {
                    final PrecisionValueWidget2 oPressureWidget = (PrecisionValueWidget2) oWidget;
                    oPressureWidget.setValueInSlot(UnitConverter.convert(7, units.pressureUnitId, oData.mFuelPressureKpa()), units.pressureUnitId);
                }
                break;
                case 53: {
                    final PrecisionValueWidget2 oFuelAvailableWidget = (PrecisionValueWidget2) oWidget;
                    // Fuel on board is the level multiplied by the capacity, converted from unit 9
                    // to the mass unit. Example: level 0.25 with capacity 80 gives 20 before
                    // conversion.
                    oFuelAvailableWidget.setValueInSlot(UnitConverter.convert(9, units.massUnitId, oData.mFuelLevel() * oData.mFuelCapacity()), units.massUnitId);
                }
                break;
                case 54: {
                    // The level is scaled to a percentage and truncated. Example: 0.457 becomes
                    // 45, and 0.999 becomes 99.
                    final int fuelpercentint = (int) (oData.mFuelLevel() * 100);
                    // The view is redrawn only when the percentage in slot 0 reports a change;
                    // otherwise the method returns early.
                    if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, fuelpercentint, 0)) {
                        ((BaseWidgetView) oWidget).setValue(fuelpercentint + "", 28);
                    } else
                        return;
                }
                break;
                case 55: {
                    final ScaleBarView fuelValueView = (ScaleBarView) oWidget;
                    // The same mFuelLevel() that id 54 multiplies by 100 is passed here unscaled.
                    fuelValueView.setData(oData.mFuelLevel());
                    break;
                }
                case 56: {
                    final FuelLapsView fuelLapsView = (FuelLapsView) oWidget;
                    // The additional-laps entry point takes the mass unit and the whole store. Ids
                    // 58 and 62 call other entry points of the same FuelLapsView class.
                    fuelLapsView.setAdditionalLapsValue(units.massUnitId, oData);
                }
                break;
                case 57: {
                    final PrecisionValueWidget2 oFuelPerLapWidget = (PrecisionValueWidget2) oWidget;
                    // Last-lap consumption is converted from unit 9 to the mass unit. Unlike the
                    // setValueInSlot cases, it goes through setData without a unit id.
                    oFuelPerLapWidget.setData(UnitConverter.convert(9, units.massUnitId, oData.mFuelConsumptionLastLap()));
                }
                break;
                case 58: {
                    final FuelLapsView fuelLapsView = (FuelLapsView) oWidget;
                    fuelLapsView.setFuelLapsLeftData(oData);
                }
                break;
                case 59: {
                    final LightIconWidget oStatusRed = (LightIconWidget) oWidget;
                    // Pit limiter light, with false as the second argument, as for ABS in id 6.
                    oStatusRed.setLight(oData.isEmpty(), false, oData.getPitLimiterOn());
                }
                break;
                // The same pit limiter flag as id 59, shown as toggled text.
                case 60:
                    ((CustomTextToggleWidget) oWidget).setData(oData.getPitLimiterOn());
                    break;
                case 61: {
                    final int currentLap = oData.mCurrentLap();
                    final int maxLap = oData.mMaxLaps();
                    final String lapText = currentLap > 0 ? String.valueOf(currentLap) : "-";
                    // The lap shows "-" until it is above 0. The total shows the number when above
                    // 0; when it is 0 and the current lap is not 0 it shows the infinity sign;
                    // otherwise it shows "-". Examples: lap 3 of 10 gives "3" and "10"; lap 3 with
                    // a maximum of 0 gives "3" and the infinity sign; lap 0 with a maximum of 0
                    // gives "-" and "-".
                    final String maxLapText = maxLap > 0 ? String.valueOf(maxLap) : maxLap == 0 && currentLap != 0 ? "\u221E" : "-";
                    SplitTextWidget lapcwidget = (SplitTextWidget) oWidget;
                    lapcwidget.setDualText(lapText, maxLapText);
                }
                break;
                case 62: {
                    final FuelLapsView fuelLapsView = (FuelLapsView) oWidget;
                    fuelLapsView.setFuelAdditionalLapsData(oData);
                }
                break;
                case 63: {
                    final BaseWidgetView oLapCompPercent = (BaseWidgetView) oWidget;
                    // getLapCompletedPercent() is turned into text by concatenation and passed
                    // with the same second argument, 28, that ids 54 and 277 use.
                    oLapCompPercent.setValue(oData.getLapCompletedPercent() + "", 28);
                    break;
                }
                case 64: {
                    final VerticalBarView oFuelWidget = (VerticalBarView) oWidget;
                    // The level goes unscaled into the vertical bar fill, as in id 55.
                    oFuelWidget.setFillPercentage01(oData.mFuelLevel());
                }
                break;
                case 65:
                case 66:
                case 67:
                case 107:
                // Five ids share SectorTimeWidget2, which reads the whole store, so the sector it
                // shows is decided inside the widget.
                case 108: {
                    SectorTimeWidget2 sectorTimeWidget = (SectorTimeWidget2) oWidget;
                    sectorTimeWidget.setData(oData);
                }
                break;
                // Fuel level is passed with -1 for both unit arguments, whereas ids 69 to 72 pass
                // a source unit id and the user's target unit id.
                case 68:
                    ((NeedleGaugeView2) oWidget).updateValue(oData.mFuelLevel(), -1, -1);
                    break;
                case 69: {
                    //OilTemp
                    final NeedleGaugeView2 oilTempView = (NeedleGaugeView2) oWidget;
                    // Oil temperature stays raw here, and the gauge receives source unit 0 and
                    // target units.baseUnitId, so the conversion happens inside NeedleGaugeView2.
                    oilTempView.updateValue(oData.mOilTempCelsius(), 0, units.baseUnitId);
                }
                break;
                case 70: {
                    final NeedleGaugeView2 oilPressureView = (NeedleGaugeView2) oWidget;
                    // Oil pressure with source unit 7 and the pressure unit, the same pair that
                    // ids 49 and 120 use.
                    oilPressureView.updateValue(oData.mOilPressureKpa(), 7, units.pressureUnitId);
                }
                break;
                case 71: {
                    final NeedleGaugeView2 coolantTempView = (NeedleGaugeView2) oWidget;
                    coolantTempView.updateValue(oData.mWaterTempCelsius(), 0, units.baseUnitId);
                }
                break;
                case 72: {
                    //Turbo pressure
                    final NeedleGaugeView2 turboView = (NeedleGaugeView2) oWidget;
                    // Turbo pressure uses source unit 6, the same source id that id 130 converts
                    // from.
                    turboView.updateValue(oData.mTurboPressure(), 6, units.pressureUnitId);
                }
                break;
                case 73: {
                    // The test compares against -1 with a tolerance of 0.01 rather than with
                    // equality, because the time is a float. Example: -1.004 counts as no event
                    // and shows 0, while -0.98 is passed through unchanged.
                    final TrendColorWidget oTrendText = (TrendColorWidget) oWidget;
                    //An event time of -1 means no event
                    if (Math.abs(oData.mEventTime() + 1) < 0.01f)
                        oTrendText.updateTrend(oData.isEmpty(), 0.0f);
                    else
                        oTrendText.updateTrend(oData.isEmpty(), oData.mEventTime());
                }
                break;
                case 74: {
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    // When getAbsTCAbsoluteOverride() is true the raw TC number is shown;
                    // otherwise DashboardUtils.percentString of it is shown. Id 75 applies the
                    // same choice to ABS, while ids 261 and 262 always show the raw number.
                    if (oData.getAbsTCAbsoluteOverride())
                        oBaseTextWidget.setText(String.valueOf(oData.mTC()));
                    else
                        oBaseTextWidget.setText(DashboardUtils.percentString(oData.mTC()));
                }
                break;
                case 75: {
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    if (oData.getAbsTCAbsoluteOverride())
                        oBaseTextWidget.setText(String.valueOf(oData.mAbs()));
                    else
                        oBaseTextWidget.setText(DashboardUtils.percentString(oData.mAbs()));
                }
                break;
                case 76: {
                    final PrecisionValueWidget2 oEngineWidget = (PrecisionValueWidget2) oWidget;
                    // Engine damage is subtracted from 100 and cast to byte. Example: damage 30
                    // shows 70. The second argument 28 matches the one used by ids 54, 63 and 277.
                    oEngineWidget.setValueInSlot((byte) (100 - oData.mEngineDamage()), 28);
                    break;
                }
                case 77: {
                    final PrecisionValueWidget2 oTyreAeroWidget = (PrecisionValueWidget2) oWidget;
                    // Aero damage is shown directly, not subtracted from 100 as engine damage is
                    // in id 76.
                    oTyreAeroWidget.setValueInSlot(oData.mAeroDamage(), 28);
                    break;
                }
                case 78: {
                    final LightIconWidget drsLight = (LightIconWidget) oWidget;
                    // Active takes precedence over available: active gives 1, available but not
                    // active gives 2, and neither gives 0. Id 134 uses the same encoding for the
                    // P2P flags.
                    final int drsState = oData.getDrsActive() ? 1 : oData.getDrsAvailable() ? 2 : 0;
                    drsLight.setLightState(oData.isEmpty(), false, drsState);
                    break;
                }
                case 83: {
                    final RangeGaugeView gauge = (RangeGaugeView) oWidget;
                    // Maximum RPM is truncated to int, while the current RPM is passed as is. Id
                    // 116 uses the same argument shape.
                    gauge.setValue(oData.mRpm(), (int) oData.mMaxRpm(), oData.isEmpty());
                }
                break;
                case 84: {
                    final RangeGaugeView speedGauge = (RangeGaugeView) oWidget;
                    // The scale, range texts and caption are set in a callback given to
                    // UnitViews.applyUnit with units.unitId, and the speed data is set after it on
                    // every pass. Unit ids other than 3, 4 and 5 match no case inside the callback
                    // and leave the scale as it was.
                    UnitViews.applyUnit(oWidget, units.unitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            // Each speed unit gets its own top value, tick counts and resource
                            // arrays. These are read through the captured context, which is
                            // dereferenced here and therefore must not be null when the callback
                            // runs.
                            switch (units.unitId) {
                                case 3:
                                    speedGauge.setScale(0, 320, 16, 2, 0, true);
                                    speedGauge.setRangeData(context.getResources().getTextArray(2130903213), context.getResources().getTextArray(2130903208), true);
                                    speedGauge.setCaption(context.getString(2131887308));
                                    break;
                                case 4:
                                    speedGauge.setScale(0, 200, 10, 2, 0, true);
                                    speedGauge.setRangeData(context.getResources().getTextArray(2130903211), context.getResources().getTextArray(2130903212), true);
                                    speedGauge.setCaption(context.getString(2131890125));
                                    break;
                                case 5:
                                    speedGauge.setScale(0, 100, 10, 2, 0, true);
                                    speedGauge.setRangeData(context.getResources().getTextArray(2130903211), context.getResources().getTextArray(2130903212), true);
                                    speedGauge.setCaption(context.getString(2131890126));
                                    break;
                            }
                        }
                    });
                    // Speed is converted from unit 3 to units.unitId. Unlike ids 85 and 196, it
                    // does not go through Math.abs, so a negative speed reaches setData as a
                    // negative value.
                    speedGauge.setData(UnitConverter.convert(3, units.unitId, oData.getSpeedometerSpeed()));
                }
                break;
                case 85: {
                    final CircularGauge speedGauge = (CircularGauge) oWidget;
                    // Same callback pattern as id 84, but it sets only a range and a unit label
                    // per unit id, with wider tops of 360, 220 and 100.
                    UnitViews.applyUnit(oWidget, units.unitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.unitId) {
                                case 3:
                                    speedGauge.setRange(0, 360, 12, 3, 0, true);
                                    speedGauge.setUnitLabel(context.getString(2131887308));
                                    break;
                                case 4:
                                    speedGauge.setRange(0, 220, 11, 3, 0, true);
                                    speedGauge.setUnitLabel(context.getString(2131890125));
                                    break;
                                case 5:
                                    speedGauge.setRange(0, 100, 10, 3, 0, true);
                                    speedGauge.setUnitLabel(context.getString(2131890126));
                                    break;
                            }
                        }
                    });
                    // The converted speed goes through Math.abs, so a negative reading such as -12
                    // is shown as 12.
                    speedGauge.setData(Math.abs(UnitConverter.convert(3, units.unitId, oData.getSpeedometerSpeed())));
                    break;
                }
                case 86: {
                    final GaugeWidget2 watergauge = (GaugeWidget2) oWidget;
                    // Temperature range per base unit id 0, 1 or 2; any other id leaves the gauge
                    // unconfigured. The data below is converted with the same base unit id, so the
                    // range and the value are in one unit.
                    UnitViews.applyUnit(oWidget, units.baseUnitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.baseUnitId) {
                                case 0:
                                    watergauge.configure(60, 140, 8, 2, 0, true, 7);
                                    break;
                                case 1:
                                    watergauge.configure(120, 280, 8, 2, 0, true, 7);
                                    break;
                                case 2:
                                    watergauge.configure(330, 410, 8, 2, 0, true, 7);
                                    break;
                            }
                        }
                    });
                    watergauge.setData(UnitConverter.convert(0, units.baseUnitId, oData.mWaterTempCelsius()));
                    break;
                }
                case 87: {
                    final GaugeWidget2 oilTempGauge = (GaugeWidget2) oWidget;
                    // Like id 86, but after the switch the unit text is set for every base unit
                    // id, including ids that have no range case.
                    UnitViews.applyUnit(oWidget, units.baseUnitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.baseUnitId) {
                                case 0:
                                    oilTempGauge.configure(50, 170, 12, 2, 0, true, 11);
                                    break;
                                case 1:
                                    oilTempGauge.configure(120, 360, 12, 2, 0, true, 10);
                                    break;
                                case 2:
                                    oilTempGauge.configure(320, 440, 12, 2, 0, true, 11);
                                    break;
                            }
                            oilTempGauge.setUnitText(UnitConverter.getSymbol(units.baseUnitId));
                        }
                    });
                    oilTempGauge.setData(UnitConverter.convert(0, units.baseUnitId, oData.mOilTempCelsius()));
                    break;
                }
                case 88: {
                    final GaugeWidget2 oilPressureGauge = (GaugeWidget2) oWidget;
                    // Pressure ranges for units 6, 7 and 8. The last argument is -1 here, where
                    // the temperature gauges pass 7 to 11, and the unit text is set after the
                    // switch, as in id 87.
                    UnitViews.applyUnit(oWidget, units.pressureUnitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.pressureUnitId) {
                                case 6:
                                    oilPressureGauge.configure(0, 10, 10, 1, 0, true, -1);
                                    break;
                                case 7:
                                    oilPressureGauge.configure(0, 1000, 10, 1, 0, true, -1);
                                    break;
                                case 8:
                                    oilPressureGauge.configure(0, 140, 14, 1, 0, true, -1);
                                    break;
                            }
                            oilPressureGauge.setUnitText(UnitConverter.getSymbol(units.pressureUnitId));
                        }
                    });
                    // Oil pressure is converted from unit 7 into the same pressure unit that
                    // selected the range above, so value and scale match.
                    oilPressureGauge.setData(UnitConverter.convert(7, units.pressureUnitId, oData.mOilPressureKpa()));
                    break;
                }
                case 89: {
                    final UnitValueView unitValueView = (UnitValueView) oWidget;
                    // Only the UnitInfo is passed, so this widget does not read the store at all.
                    unitValueView.setData(units);
                }
                break;
                case 90: {
                    //Kers Charge
                    final BarGaugeView oBarGuageWidget = (BarGaugeView) oWidget;
                    // mKers() is truncated to int, so 57.8 becomes 57, and it is passed with the
                    // active flag.
                    oBarGuageWidget.setLevelAndActive((int) oData.mKers(), oData.getKersActive());
                }
                break;
                case 91:
                // Ids 91 and 303 combine RPM, maximum RPM and the current flag in a single
                // indicator call.
                case 303: {
                    final FlagIndicatorView flagIndicator = (FlagIndicatorView) oWidget;
                    flagIndicator.updateIndicators(oData.mRpm(), oData.mMaxRpm(), oData.mCurrentFlag());
                }
                break;
                // GaugeView receives the whole store through setRpm, unlike ids 14 to 16, which
                // set a fill value directly on the same class.
                case 92:
                    ((GaugeView) oWidget).setRpm(oData);
                    break;
                case 93:
                case 94: {
                    final RevLightView lightView = (RevLightView) oWidget;
                    lightView.setData(oData);
                }
                break;
                case 95: {
                    final DrsThrottleBrakeGauge odrsGauge = (DrsThrottleBrakeGauge) oWidget;
                    // Range per speed unit; as in the other callback cases, any other unit id
                    // leaves the range unchanged.
                    UnitViews.applyUnit(oWidget, units.unitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.unitId) {
                                case 3:
                                    odrsGauge.setRange(0, 360);
                                    break;
                                case 4:
                                    odrsGauge.setRange(0, 240);
                                    break;
                                case 5:
                                    odrsGauge.setRange(0, 90);
                                    break;
                            }
                        }
                    });
                    // Speed converted from unit 3, then throttle, brake, RPM, DRS state and gear,
                    // all in one call.
                    odrsGauge.setValues(UnitConverter.convert(3, units.unitId, oData.getSpeedometerSpeed()), oData.mThrottle01(), oData.mBrake01(), oData.mRpm(), oData.getDrsActive(), oData.mGear());
                }
                break;
                // Four ids feed SpanCalculator mX, mY, mNormalizedPos, track length, raw mSpeed,
                // the empty flag, protocol version, extended driver info, track zones, position
                // and the current-lap invalid flag. No unit conversion is applied.
                case 96:
                case 97:
                case 124:
                case 125:
                    ((SpanCalculator) oWidget).onDataUpdate(oData.mX(), oData.mY(), oData.mNormalizedPos(), oData.mTrackLength(), oData.mSpeed(), oData.isEmpty(), oData.mProtocolVersion(), oData.mExtendedDriverInfo(), oData.mTrackZones(), oData.mCurrentPos(), oData.getIsCurrentLapTimeInvalid());
                    break;
                // The panel reads what it needs from the store and receives the speed unit id for
                // its own conversion.
                case 99:
                    ((SpeedLapPanel) oWidget).updateFromData(oData, units.unitId);
                    break;
                case 100: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    // Empty data shows 0 instead of whatever best-sector value the store holds.
                    // Ids 101, 102, 109 and 110 follow the same rule for their sectors.
                    sectorWidget.setValue(oData.isEmpty() ? 0f : oData.mBestSector1Time());
                    break;
                }
                case 101: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    sectorWidget.setValue(oData.isEmpty() ? 0f : oData.mBestSector2Time());
                    break;
                }
                case 102: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    sectorWidget.setValue(oData.isEmpty() ? 0f : oData.mBestSector3Time());
                    break;
                }
                case 103: {
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    // The delta view receives the current-lap invalid flag, the sector time,
                    // mBestSector1TimeExpiry(), and the session's fastest sector 1 time.
                    sectorWidget.setDelta(oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector1(), oData.mBestSector1TimeExpiry(), oData.getFastestSessionSectorTime(1));
                }
                break;
                case 104: {
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    sectorWidget.setDelta(oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector2(), oData.mBestSector2TimeExpiry(), oData.getFastestSessionSectorTime(2));
                }
                break;
                case 105: {
                    //The last sector belongs to the previous lap once the lap is finished
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    // With three or fewer sectors, sector 3 is the last one, so its validity comes
                    // from the previous lap's invalidated flag; with more sectors it comes from
                    // the current lap. Example: 3 sectors uses
                    // mLapStatisticPreviousLapInvalidated(), and 5 sectors uses
                    // getIsCurrentLapTimeInvalid().
                    sectorWidget.setDelta(oData.mNumberOfSectors() <= 3 ? oData.mLapStatisticPreviousLapInvalidated() : oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector3(), oData.mBestSector3TimeExpiry(), oData.getFastestSessionSectorTime(3));
                }
                break;
                case 106: {
                    final DeltaTimeWidget oBestLapWidget = (DeltaTimeWidget) oWidget;
                    oBestLapWidget.setData(oData);
                }
                break;
                case 109: {
                    final PrecisionValueWidget oBestLapWidget = (PrecisionValueWidget) oWidget;
                    oBestLapWidget.setValue(oData.isEmpty() ? 0f : oData.mBestSector4Time());
                }
                break;
                case 110: {
                    final PrecisionValueWidget oBestLapWidget = (PrecisionValueWidget) oWidget;
                    oBestLapWidget.setValue(oData.isEmpty() ? 0f : oData.mBestSector5Time());
                }
                break;
                case 111: {
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    // Same rule for sector 4, with a threshold of 4 sectors: a 4-sector track
                    // takes the previous lap's flag, and a 5-sector track the current lap's.
                    sectorWidget.setDelta(oData.mNumberOfSectors() <= 4 ? oData.mLapStatisticPreviousLapInvalidated() : oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector4(), oData.mBestSector4TimeExpiry(), oData.getFastestSessionSectorTime(4));
                }
                break;
                case 112: {
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    // Sector 5 always takes the previous lap's invalidated flag, with no
                    // sector-count check.
                    sectorWidget.setDelta(oData.mLapStatisticPreviousLapInvalidated(), oData.mTimeSector5(), oData.mBestSector5TimeExpiry(), oData.getFastestSessionSectorTime(5));
                }
                break;
                case 113: {
                    final UnitLabelView oSessionTypeWidget = (UnitLabelView) oWidget;
                    // The session type goes in as an index, with false as the second argument.
                    oSessionTypeWidget.setIndex(oData.mSessionType(), false);
                    break;
                }
                case 114: {
                    final SafetyCarView oFlagWidget = (SafetyCarView) oWidget;
                    // Current flag and safety car status go in together; id 281 passes 0 in place
                    // of the flag.
                    oFlagWidget.setFlagState(oData.mCurrentFlag(), oData.mSafetyCarStatus());
                    break;
                }
                case 115: {
                    final RevLightsView oFlagWidget = (RevLightsView) oWidget;
                    oFlagWidget.setMode(oData.mCurrentFlag(), oData.mFlagTurnOn(), oData.isEmpty());
                    break;
                }
                case 116: {
                    final RevGaugeWidget revGauge = (RevGaugeWidget) oWidget;
                    revGauge.setData(oData.mRpm(), (int) oData.mMaxRpm(), oData.isEmpty());
                }
                break;
                case 117: {
                    final RevGaugeWidget revGauge = (RevGaugeWidget) oWidget;
                    // Speed scale per unit in the callback, then the converted speed as data. Here
                    // RevGaugeWidget shows speed, while id 116 feeds the same class RPM.
                    UnitViews.applyUnit(oWidget, units.unitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.unitId) {
                                case 3:
                                    revGauge.setScale(0, 330, 11, 2, 0, true);
                                    revGauge.setUnitText(context.getString(2131887308));
                                    break;
                                case 4:
                                    revGauge.setScale(0, 200, 10, 1, 0, true);
                                    revGauge.setUnitText(context.getString(2131890125));
                                    break;
                                case 5:
                                    revGauge.setScale(0, 100, 10, 1, 0, true);
                                    revGauge.setUnitText(context.getString(2131890126));
                                    break;
                            }
                        }
                    });
                    revGauge.setData(UnitConverter.convert(3, units.unitId, oData.getSpeedometerSpeed()));
                }
                break;
                // Ids 118 to 120 and 122 repeat the NeedleGaugeView2 calls of ids 69, 71, 70 and
                // 68 with identical arguments.
                case 118:
                    ((NeedleGaugeView2) oWidget).updateValue(oData.mOilTempCelsius(), 0, units.baseUnitId);
                    break;
                case 119:
                    ((NeedleGaugeView2) oWidget).updateValue(oData.mWaterTempCelsius(), 0, units.baseUnitId);
                    break;
                case 120:
                    ((NeedleGaugeView2) oWidget).updateValue(oData.mOilPressureKpa(), 7, units.pressureUnitId);
                    break;
                case 122:
                    ((NeedleGaugeView2) oWidget).updateValue(oData.mFuelLevel(), -1, -1);
                    break;
                case 123:
                    ((AnalogGaugeWidget) oWidget).setValue(oData.mRpm(), (int) oData.mMaxRpm(), oData.isEmpty());
                    break;
                // Tyre temperatures are passed outside, plain and inside value for each wheel, in
                // front-left, front-right, rear-left, rear-right order, followed by the base unit
                // and false.
                case 126:
                    ((TyreTempWidget) oWidget).setValues(oData.mTyreTempFrontLeftOutside(), oData.mTyreTempFrontLeft(), oData.mTyreTempFrontLeftInside(),
                            oData.mTyreTempFrontRightOutside(), oData.mTyreTempFrontRight(), oData.mTyreTempFrontRightInside(),
                            oData.mTyreTempRearLeftOutside(), oData.mTyreTempRearLeft(), oData.mTyreTempRearLeftInside(),
                            oData.mTyreTempRearRightOutside(), oData.mTyreTempRearRight(), oData.mTyreTempRearRightInside(), units.baseUnitId, false);
                    break;
                case 127:
                case 128: {
                    final RpmLampView rpmWidget = (RpmLampView) oWidget;
                    rpmWidget.setData(oData);
                }
                break;
                case 130: {
                    final AnimatedValueWidget oValueWidget = (AnimatedValueWidget) oWidget;
                    // Turbo pressure is converted from unit 6, where oil pressure in id 49 is
                    // converted from unit 7.
                    oValueWidget.animateTo(UnitConverter.convert(6, units.pressureUnitId, oData.mTurboPressure()), units.pressureUnitId);
                }
                break;
                // Same call on StatusImageView as id 420.
                case 131:
                    ((StatusImageView) oWidget).setData(oData);
                    break;
                case 133: {
                    // TC activity light, with false as the second argument, as for ABS.
                    final LightIconWidget oTSActiveWidget = (LightIconWidget) oWidget;
                    //Gray or orange TSActive
                    oTSActiveWidget.setLight(oData.isEmpty(), false, oData.getTCActive());
                    break;
                }
                case 134: {
                    final LightIconWidget p2pLight = (LightIconWidget) oWidget;
                    final int p2pState = oData.getP2PActive() ? 1 : oData.getP2PAvailable() ? 2 : 0;
                    p2pLight.setLightState(oData.isEmpty(), false, p2pState);
                    break;
                }
                case 135: {
                    final LightIconWidget oESPActive = (LightIconWidget) oWidget;
                    //Gray or orange ESPActive
                    oESPActive.setLight(oData.isEmpty(), false, oData.getESPActive());
                    break;
                }
                case 136: {
                    final LightIconWidget oEngineLight = (LightIconWidget) oWidget;
                    // Engine warning light, using the truck electric flag rule of ids 7 and 8.
                    oEngineLight.setLight(oData.isEmpty(), (oData instanceof TruckDataStore) ? ((TruckDataStore) oData).getElectricEnabled() : false, oData.getEngineWarningOn());
                    break;
                }
                case 137: {
                    final SliderBarView oSliderBarWidget = (SliderBarView) oWidget;
                    // Remaining ERS, KERS level, charging and active flags, and the KERS input,
                    // all in one call.
                    oSliderBarWidget.updateValues(oData.mRemainingErs(), oData.mKers(), oData.getKersCharging(), oData.getKersActive(), oData.mKersInput());
                }
                break;
                // Fuel level and capacity with 0.0f as the last argument, using the truck electric
                // flag rule of id 7. Id 139 passes the whole store to a different method instead.
                case 138:
                    ((FuelLapsWarningWidget) oWidget).updateWarning(oData.isEmpty(), (oData instanceof TruckDataStore) ? ((TruckDataStore) oData).getElectricEnabled() : false, oData.mFuelLevel(), oData.mFuelCapacity(), 0.0f);
                    break;
                case 139:
                    ((FuelLapsWarningWidget) oWidget).setFuelLapsWarningData(oData);
                    break;
                case 140: {
                    final RpmGaugeView rpmWidget = (RpmGaugeView) oWidget;
                    // Speedometer speed is passed unconverted, together with the speed unit id.
                    rpmWidget.setValue(oData.getSpeedometerSpeed(), units.unitId);
                }
                break;
                case 141: //Brightness based background icon
                case 195: {
                    // Combined brightness and RPM overlay, shared by ids 141 and 195.
                    final BackgroundImageView oBackgroundImageView = (BackgroundImageView) oWidget;
                    oBackgroundImageView.setBrightnessAndOverlay(oData.mLightsDashboard(), oData.mRpm(), oData.mMaxRpm());
                    break;
                }
                case 142: {
                    final RpmGaugeView rpmWidget = (RpmGaugeView) oWidget;
                    rpmWidget.setRpmData(oData.mRpm());
                }
                break;
                case 143:
                    // Ids 143 to 146 and 149 to 153 act only for a TruckDataStore. With any other
                    // store the case breaks and the light keeps its previous state. Each passes
                    // getElectricEnabled() as the second argument.
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oHighBeams = (LightIconWidget) oWidget;
                        oHighBeams.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getHighBeamsActive());
                    }
                    break;
                case 144:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oCruiseControl = (LightIconWidget) oWidget;
                        oCruiseControl.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getCruiseControlActive());
                    }
                    break;
                case 145:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oParkingLights = (LightIconWidget) oWidget;
                        oParkingLights.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getParkingLightsActive());
                    }
                    break;
                case 146:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oFuelLights = (LightIconWidget) oWidget;
                        oFuelLights.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getFuelWarningLightOn());
                    }
                    break;
                case 147:
                case 321:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oBlinker = (LightIconWidget) oWidget;
                        oBlinker.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getBlinkerLeftActive());
                    } else {
                        final LightIconWidget oBlinker = (LightIconWidget) oWidget;
                        // Non-truck stores power the blinker when the game does not support
                        // ignition or the ignition is on. Example: support false gives true
                        // whatever the ignition state; support true with ignition off gives false.
                        oBlinker.setLight(oData.isEmpty(), !oData.mSupportsIgnitionOn() || oData.getIsIgnitionOn(), oData.getIsBlinkerLeftOn());
                    }
                    break;
                case 148:
                case 322:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oBlinker = (LightIconWidget) oWidget;
                        oBlinker.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getBlinkerRightActive());
                    } else {
                        final LightIconWidget oBlinker = (LightIconWidget) oWidget;
                        // Same power rule as the left blinker of ids 147 and 321.
                        oBlinker.setLight(oData.isEmpty(), !oData.mSupportsIgnitionOn() || oData.getIsIgnitionOn(), oData.getIsBlinkerRightOn());
                    }
                    break;
                case 149:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oOilLight = (LightIconWidget) oWidget;
                        oOilLight.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getOilPressureWarningActive());
                    }
                    break;
                case 150:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oWaterLight = (LightIconWidget) oWidget;
                        oWaterLight.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getWaterTempWarningActive());
                    }
                    break;
                case 151:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oBatteryLight = (LightIconWidget) oWidget;
                        oBatteryLight.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getBatteryVoltageWarningActive());
                    }
                    break;
                case 152:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oAdBlueLight = (LightIconWidget) oWidget;
                        oAdBlueLight.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getAdBlueWarningActive());
                    }
                    break;
                case 153:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oParkingBrake = (LightIconWidget) oWidget;
                        oParkingBrake.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getParkingBrakeActive());
                    }
                    break;
                case 154:
                    if (oData instanceof TruckDataStore) {
                        final SpeedLimitView oSpeedWidget = (SpeedLimitView) oWidget;
                        // The speed limit comes from the truck store together with units.unitId,
                        // and conversion is left to the view.
                        oSpeedWidget.updateSpeedLimit(((TruckDataStore) oData).mSpeedLimit(), units.unitId);
                    }
                    break;
                case 155:
                    if (oData instanceof TruckDataStore) {
                        final SpeedCircleView oSpeedWidget = (SpeedCircleView) oWidget;
                        // Current speedometer speed, the unit id and the truck speed limit go to
                        // the view in one call.
                        oSpeedWidget.setState(oData.getSpeedometerSpeed(), units.unitId, ((TruckDataStore) oData).mSpeedLimit());
                    }
                    break;
                case 156:
                    if (oData instanceof TruckDataStore) {
                        final HideLimitWidget hideSpeedWidget = (HideLimitWidget) oWidget;
                        hideSpeedWidget.setValue(((TruckDataStore) oData).mSpeedLimit(), units.unitId);
                    }
                    break;
                case 157:
                    if (oData instanceof TruckDataStore) {
                        // Income is compared with the last shown value before any formatting, and
                        // an unchanged income returns early.
                        int incomeValue = ((TruckDataStore) oData).mIncome();
                        if (ChangeTrackingHelper.setIntIfChanged(oWidget, incomeValue)) {
                            final CustomCurrencyView oIncomeDisplay = (CustomCurrencyView) oWidget;
                            // The game currency defaults to unit 34 and becomes unit 35 when
                            // mCurrencySign() is 2.
                            int gameCurrencyUnit = 34;
                            if (((TruckDataStore) oData).mCurrencySign() == 2)
                                gameCurrencyUnit = 35;
                            //Unit 50 means the currency of the game is used
                            int unitId = units.areaUnitId == 50 ? gameCurrencyUnit : units.areaUnitId;
                            String symbol = UnitConverter.getSymbol(unitId);
                            // The symbol and the formatted number are passed separately, and
                            // formatting uses the context.
                            String formattedValue = UnitConverter.formatValue(context, unitId, UnitConverter.convert(gameCurrencyUnit, unitId, incomeValue));
                            oIncomeDisplay.setFormattedText(symbol, formattedValue);
                        } else return;
                    }
                    break;
                case 158:
                    if (oData instanceof TruckDataStore) {
                        // Arrival value is game time plus navigation time divided by 60, rounded.
                        // Example: game time 600 and navigation time 1800 give 630, which DayTime
                        // then formats.
                        int timeValue = Math.round(((TruckDataStore) oData).mGameTime() + ((TruckDataStore) oData).mNavigationTimeLeft() / 60f);
                        // Redraws when the arrival value in slot 0 changes or the showSymbol flag
                        // in slot 1 differs. Because || stops at the first true, slot 1 is not
                        // checked on a pass where slot 0 changed.
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, timeValue, 0) || ChangeTrackingHelper.setBooleanIfChanged(oWidget, units.showSymbol, 1)) {
                            DayTime cReportedTime = new DayTime(timeValue);
                            ((BaseWidgetView) oWidget).setText(cReportedTime.toText(units.showSymbol));
                        } else return;
                    }
                    break;
                case 159:
                    if (oData instanceof TruckDataStore) {
                        float distanceValue = ((TruckDataStore) oData).mNavigationDistanceLeft();
                        // The distance redraws when it moves, with a tolerance of 10f in slot 0,
                        // or when the unit in slot 1 changes.
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, distanceValue, 0, 10f) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, units.unitId, 1)) {
                            ((BaseWidgetView) oWidget).setText(ValueFormatter.formatDistance(units.unitId, distanceValue));
                        } else return;
                    }
                    break;
                case 160:
                    if (oData instanceof TruckDataStore) {
                        float navigationTime = ((TruckDataStore) oData).mNavigationTimeLeft();
                        // Two-step gate: the navigation time must move past the 1f tolerance in
                        // slot 0, and then the derived hours (slot 1) or minutes (slot 2) must
                        // differ. Small time changes that keep the same hours and minutes leave
                        // the text alone.
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, navigationTime, 0, 1f)) {
                            HoursMinutes cHoursMinutes = new HoursMinutes(navigationTime);
                            if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getHours(), 1) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getMinutes(), 2)) {
                                ((BaseWidgetView) oWidget).setText(cHoursMinutes.format(context));
                            } else return;
                        } else return;
                    }
                    break;
                case 161:
                    if (oData instanceof FlightDataStore) {
                        float flightTime = ((FlightDataStore) oData).mFlightLocalTime();
                        // Flight local time is gated with a tolerance of 0.25f. The day of the
                        // local time and the widget's own getShowDay() setting go into the
                        // formatter.
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, flightTime, 0, 0.25f)) {
                            DayOfWeekWidget cDayOfWeekWidget = (DayOfWeekWidget) oWidget;
                            cDayOfWeekWidget.setText(TimeFormatter.formatTime(((FlightDataStore) oData).mFlightLocalTimeDay(), flightTime, units.showSymbol, cDayOfWeekWidget.getShowDay()));
                        } else return;
                    } else if (oData instanceof FarmingDataStore) {
                        int hours = ((FarmingDataStore) oData).mHours();
                        int minutes = ((FarmingDataStore) oData).mMinutes();
                        // Farming time redraws when the hours (slot 0) or the minutes (slot 1)
                        // change.
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, hours, 0) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, minutes, 1)) {
                            ClockTime clockTime = new ClockTime(hours, minutes);
                            DayOfWeekWidget cDayOfWeekWidget = (DayOfWeekWidget) oWidget;
                            cDayOfWeekWidget.setText(clockTime.formatTime(units.showSymbol));
                        } else return;
                    } else if (oData instanceof BusDataStore) {
                        // Bus game ids 54, 55 and 67 pass mTime(), truncated to int, to DayTime,
                        // with showSymbol tracked in slot 1. Other bus games take the WeeklyTime
                        // branch.
                        if (oData.mGameId() == 54 || oData.mGameId() == 55 || oData.mGameId() == 67) {
                            int daytimeinMinutes = (int) ((BusDataStore) oData).mTime();
                            if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, daytimeinMinutes, 0) || ChangeTrackingHelper.setBooleanIfChanged(oWidget, units.showSymbol, 1)) {
                                DayTime cReportedTime = new DayTime(daytimeinMinutes);
                                final DayOfWeekWidget oTimeWidget = (DayOfWeekWidget) oWidget;
                                oTimeWidget.setText(cReportedTime.format(units.showSymbol, oTimeWidget.getShowDay()));
                            } else return;
                        } else {
                            // mTime() is divided by 60 and truncated, so 750 gives 12. This value
                            // alone, in slot 0, gates the redraw, and it is paired with mDay() for
                            // WeeklyTime.
                            int dayIndex = (int) (((BusDataStore) oData).mTime() / 60f);
                            int daymonthIndex = ((BusDataStore) oData).mDay();
                            if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, dayIndex, 0)) {
                                WeeklyTime cReportedTime = new WeeklyTime(daymonthIndex, dayIndex);
                                final DayOfWeekWidget oTimeWidget = (DayOfWeekWidget) oWidget;
                                oTimeWidget.setText(cReportedTime.formatTimeOptions(units.showSymbol, oTimeWidget.getShowDay()));
                            } else return;
                        }
                    } else if (oData instanceof TruckDataStore) {
                        // The truck clock uses mGameTime() and redraws on a change of it (slot 0)
                        // or of showSymbol (slot 1).
                        int dayinMinutes = ((TruckDataStore) oData).mGameTime();
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, dayinMinutes, 0) || ChangeTrackingHelper.setBooleanIfChanged(oWidget, units.showSymbol, 1)) {
                            DayTime cReportedTime = new DayTime(dayinMinutes);
                            final DayOfWeekWidget oTimeWidget = (DayOfWeekWidget) oWidget;
                            oTimeWidget.setText(cReportedTime.format(units.showSymbol, oTimeWidget.getShowDay()));
                        } else return;
                    }
                    break;
                case 162:
                    if (oData instanceof TruckDataStore) {
                        // Time to the deadline is the deadline minus the game time, floored at 0.
                        // Example: 900 - 630 gives 270, and 500 - 630 gives 0.
                        int deadlineTime = Math.max(0, ((TruckDataStore) oData).mDeadline() - ((TruckDataStore) oData).mGameTime());
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, deadlineTime, 0)) {
                            // Multiplied by 60 before building HoursMinutes, which id 160 feeds
                            // with navigation time directly. Example: 270 becomes 16200.
                            HoursMinutes cHoursMinutes = new HoursMinutes(deadlineTime * 60f);
                            // Hours and minutes are checked separately in slots 1 and 2 after the
                            // slot 0 gate, so both gates must pass before the text changes.
                            if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getHours(), 1) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getMinutes(), 2)) {
                                ((BaseWidgetView) oWidget).setText(cHoursMinutes.format(context));
                            } else return;
                        } else return;
                    }
                    break;
                case 163:
                    if (oData instanceof TruckDataStore) {
                        int deadlineValue = ((TruckDataStore) oData).mDeadline();
                        // The deadline is shown as a clock value and redrawn on a change of it or
                        // of showSymbol.
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, deadlineValue, 0) || ChangeTrackingHelper.setBooleanIfChanged(oWidget, units.showSymbol, 1)) {
                            DayTime cReportedTime = new DayTime(deadlineValue);
                            ((BaseWidgetView) oWidget).setText(cReportedTime.toText(units.showSymbol));
                        } else return;
                    }
                    break;
                case 164:
                    if (oData instanceof TruckDataStore) {
                        // Negative next-rest values count as 0, and the value is scaled by 60
                        // below, as in id 162.
                        int nextRest = Math.max(0, ((TruckDataStore) oData).mNextRestStop());
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, nextRest, 0)) {
                            HoursMinutes cHoursMinutes = new HoursMinutes(nextRest * 60f);
                            if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getHours(), 1) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, cHoursMinutes.getMinutes(), 2)) {
                                ((BaseWidgetView) oWidget).setText(cHoursMinutes.format(context));
                            } else return;
                        } else return;
                    }
                    break;
                case 165:
                    if (oData instanceof FlightDataStore) {
                        float engineHours = ((FlightDataStore) oData).mEngineHours();
                        // Engine hours are gated with a tolerance of 0.01f and formatted with one
                        // decimal in Locale.US, so the separator is a dot. Example: 123.46 shows
                        // "123.5".
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, engineHours, 0, 0.01f)) {
                            ((BaseWidgetView) oWidget).setValue(String.format(Locale.US, "%.1f", engineHours), 64);
                        } else return;
                    } else if (oData instanceof TruckDataStore) {
                        float odometer = ((TruckDataStore) oData).mTruckOdometer();
                        // The odometer is gated with a tolerance of 0.05f in slot 0, or by a unit
                        // change in slot 1. The text comes from ValueFormatter.formatTimeValue,
                        // and the unit from UnitConverter.getLinearUnitFor.
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, odometer, 0, 0.05f) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, units.unitId, 1)) {
                            String odometerText = ValueFormatter.formatTimeValue(units.unitId, odometer);
                            ((BaseWidgetView) oWidget).setValue(odometerText, UnitConverter.getLinearUnitFor(units.unitId));
                        } else return;
                    }
                    break;
                case 166:
                    if (oData instanceof TruckDataStore) {
                        // Worst of engine, transmission, cabin, chassis and wheel wear, clamped to
                        // 0..1. Example: 0.1, 0.4, 0.2, 0.05 and 0.3 give 0.4, and a maximum of
                        // 1.3 would show as 1.
                        float maxmech = GeometryUtils.clamp(GeometryUtils.maxOf(
                                ((TruckDataStore) oData).mWearEngine(),
                                ((TruckDataStore) oData).mWearTransmission(),
                                ((TruckDataStore) oData).mWearCabin(),
                                ((TruckDataStore) oData).mWearChassis(),
                                ((TruckDataStore) oData).mWearWheels()), 0f, 1f);
                        final LcdIndicatorView oMechDamage = (LcdIndicatorView) oWidget;
                        oMechDamage.setProgress(oData.isEmpty(), maxmech);
                    }
                    break;
                case 167:
                    if (oData instanceof TruckDataStore) {
                        final LcdIndicatorView oTrailerDamage = (LcdIndicatorView) oWidget;
                        // Trailer wear is clamped to 0..1 before display; id 173 shows the same
                        // value as a percentage.
                        float trailerDamage = GeometryUtils.clamp(((TruckDataStore) oData).mWearTrailer(), 0f, 1f);
                        oTrailerDamage.setProgress(oData.isEmpty(), trailerDamage);
                    }
                    break;
                case 169:
                    if (oData instanceof TruckDataStore) {
                        float cruiseSpeed = ((TruckDataStore) oData).mCruiseControlSpeed();
                        // Cruise speed redraws when its value in slot 0 or the unit in slot 1
                        // changes.
                        if (ChangeTrackingHelper.setFloatIfChanged(oWidget, cruiseSpeed, 0) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, units.unitId, 1)) {
                            float convertedSpeed = UnitConverter.convert(3, units.unitId, cruiseSpeed);
                            // Converted speeds of 0.5 or below show "_". Example: 0.4 gives "_",
                            // and 72.6 gives "73".
                            String speedText = convertedSpeed > 0.5f ? String.valueOf(Math.round(convertedSpeed)) : "_";
                            ((BaseWidgetView) oWidget).setValue(speedText, units.unitId);
                        } else return;
                    }
                    break;
                case 171:
                    if (oData instanceof TruckDataStore) {
                        // Same arrival value as id 158; navigation time and distance are read
                        // separately for the combined text.
                        int arrivalTime = Math.round(((TruckDataStore) oData).mGameTime() + ((TruckDataStore) oData).mNavigationTimeLeft() / 60f);
                        float navigationTime = ((TruckDataStore) oData).mNavigationTimeLeft();
                        float distanceValue = ((TruckDataStore) oData).mNavigationDistanceLeft();
                        // Five change checks in slots 0 to 4. Because || stops at the first true,
                        // the checks after a changed slot are not called on that pass.
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, arrivalTime, 0) || ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, navigationTime, 1, 1f)
                                || ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, distanceValue, 2, 10f) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, units.unitId, 3)
                                || ChangeTrackingHelper.setBooleanIfChanged(oWidget, units.showSymbol, 4)) {
                            // An arrival value of 0 or below clears the text. The break leaves the
                            // switch, skipping the string building below.
                            if (arrivalTime <= 0) {
                                ((BaseWidgetView) oWidget).setText("");
                                break;
                            }
                            HoursMinutes cHoursMinutes = new HoursMinutes(navigationTime);
                            DayTime cReportedTime = new DayTime(arrivalTime);
                            String distanceText = ValueFormatter.formatDistance(units.unitId, distanceValue);
                            String arrivalText = cReportedTime.toText(units.showSymbol);
                            String remainingText = cHoursMinutes.format(context);
                            ((BaseWidgetView) oWidget).setText(arrivalText + ", " + distanceText + ", " + remainingText);
                        } else return;
                    }
                    break;
                case 172:
                    if (oData instanceof TruckDataStore) {
                        float maxmech = GeometryUtils.clamp(GeometryUtils.maxOf(
                                ((TruckDataStore) oData).mWearEngine(),
                                ((TruckDataStore) oData).mWearTransmission(),
                                ((TruckDataStore) oData).mWearCabin(),
                                ((TruckDataStore) oData).mWearChassis(),
                                ((TruckDataStore) oData).mWearWheels()), 0f, 1f);
                        // Same worst-wear value as id 166, shown through an
                        // InvertiblePercentWidget instead of an LCD bar.
                        final InvertiblePercentWidget oMechDamage = (InvertiblePercentWidget) oWidget;
                        oMechDamage.setPercent(oData.isEmpty(), maxmech);
                    }
                    break;
                case 173:
                    if (oData instanceof TruckDataStore) {
                        float trailerDamage = GeometryUtils.clamp(((TruckDataStore) oData).mWearTrailer(), 0f, 1f);
                        final InvertiblePercentWidget oTrailerDamage = (InvertiblePercentWidget) oWidget;
                        oTrailerDamage.setPercent(oData.isEmpty(), trailerDamage);
                    }
                    break;
                // Fuel level goes straight into the LCD progress, as in ids 55 and 64, and this
                // case works with any store type.
                case 174:
                    ((LcdIndicatorView) oWidget).setProgress(oData.isEmpty(), oData.mFuelLevel());
                    break;
                case 175:
                    if (oData instanceof TruckDataStore) {
                        // percent is nextRest / 660 clamped to 0..1, with 0 or below counting as
                        // 1, and the fill is 1 minus that. Examples: 165 gives 0.25 and a fill of
                        // 0.75; 800 gives a fill of 0; 0 also gives a fill of 0.
                        int nextRest = ((TruckDataStore) oData).mNextRestStop();
                        //Rest interval is 660 minutes
                        float percent = nextRest <= 0 ? 1f : GeometryUtils.clamp(nextRest / 660f, 0.0f, 1.0f);
                        final LcdIndicatorView oRestProgress = (LcdIndicatorView) oWidget;
                        float fill01 = 1.0f - percent;
                        oRestProgress.setProgress(oData.isEmpty(), fill01);
                    }
                    break;
                case 176:
                    if (oData instanceof TruckDataStore) {
                        ScaleGauge scaleGauge = (ScaleGauge) oWidget;
                        // The warning argument is 1 when the fuel warning light is on, else 0. The
                        // gauge gets the fuel level with -1 for both units.
                        int warning = ((TruckDataStore) oData).getFuelWarningLightOn() ? 1 : 0;
                        scaleGauge.setValue(oData.mFuelLevel(), -1, -1, warning);
                    }
                    break;
                case 177:
                    if (oData instanceof TruckDataStore) {
                        ScaleGauge scaleGauge = (ScaleGauge) oWidget;
                        // Water temperature with source unit 0 and the base unit; the warning
                        // comes from the water temperature flag.
                        int warning = ((TruckDataStore) oData).getWaterTempWarningActive() ? 1 : 0;
                        scaleGauge.setValue(oData.mWaterTempCelsius(), 0, units.baseUnitId, warning);
                    }
                    break;
                case 178:
                    if (oData instanceof TruckDataStore) {
                        ScaleGauge scaleGauge = (ScaleGauge) oWidget;
                        int warning = ((TruckDataStore) oData).getAdBlueWarningActive() ? 1 : 0;
                        // AdBlue level with -1 for both units, like fuel in id 176.
                        scaleGauge.setValue(((TruckDataStore) oData).mAdBlue(), -1, -1, warning);
                    }
                    break;
                case 179:
                    if (oData instanceof TruckDataStore) {
                        ScaleGauge scaleGauge = (ScaleGauge) oWidget;
                        // Warning takes precedence: warning gives 2, emergency alone gives 1, and
                        // neither gives 0. The light of id 296 orders these the other way, with
                        // emergency giving 1 first.
                        int warning = ((TruckDataStore) oData).getAirPressureWarningActive() ? 2 : (((TruckDataStore) oData).getAirPressureEmergencyActive() ? 1 : 0);
                        // Air pressure with source unit 7 and the pressure unit, so the gauge
                        // converts it.
                        scaleGauge.setValue(((TruckDataStore) oData).mAirPressureKpa(), 7, units.pressureUnitId, warning);
                    }
                    break;
                case 180:
                    // Farming is tested before truck. Farming values convert from unit 33 and are
                    // labelled with 33, while truck values convert from unit 17 into
                    // units.speedUnitId.
                    if (oData instanceof FarmingDataStore) {
                        final PrecisionValueWidget2 oConsumptionWidget = (PrecisionValueWidget2) oWidget;
                        oConsumptionWidget.setValueInSlot(UnitConverter.convert(33, units.speedUnitId, ((TruckDataStore) oData).mFuelAvgConsumption()), 33);
                    } else if (oData instanceof TruckDataStore) {
                        final PrecisionValueWidget2 oConsumptionWidget = (PrecisionValueWidget2) oWidget;
                        oConsumptionWidget.setValueInSlot(UnitConverter.convert(17, units.speedUnitId, ((TruckDataStore) oData).mFuelAvgConsumption()), units.speedUnitId);
                    }
                    break;
                case 181:
                    // Same branch order as id 180. Farming again uses unit 33, while truck AdBlue
                    // consumption converts from unit 16.
                    if (oData instanceof FarmingDataStore) {
                        final PrecisionValueWidget2 oConsumptionWidget = (PrecisionValueWidget2) oWidget;
                        oConsumptionWidget.setValueInSlot(UnitConverter.convert(33, units.speedUnitId, ((TruckDataStore) oData).mAdBlueConsumption()), 33);
                    } else if (oData instanceof TruckDataStore) {
                        final PrecisionValueWidget2 oConsumptionWidget = (PrecisionValueWidget2) oWidget;
                        oConsumptionWidget.setValueInSlot(UnitConverter.convert(16, units.speedUnitId, ((TruckDataStore) oData).mAdBlueConsumption()), units.speedUnitId);
                    }
                    break;
                case 182:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView oCargoWidget = (BaseWidgetView) oWidget;
                        // The trailer mass, truncated to int, decides whether the mass is
                        // appended. Example: 0.7 gives 0 and shows only the cargo name; 12.4 gives
                        // 12 and appends the mass formatted with units.torqueUnitId and its symbol
                        // in brackets.
                        int trailerChunks = (int) ((TruckDataStore) oData).mTrailerMass();
                        // An empty cargo name clears the text, whatever the mass.
                        if (((TruckDataStore) oData).mCargo().length() > 0) {
                            String trailerText = trailerChunks > 0 ? ((TruckDataStore) oData).mCargo() + " (" + ValueFormatter.formatGap(units.torqueUnitId, ((TruckDataStore) oData).mTrailerMass()) + " " + UnitConverter.getSymbol(units.torqueUnitId) + ")" : ((TruckDataStore) oData).mCargo();
                            oCargoWidget.setText(trailerText);
                        } else {
                            oCargoWidget.setText("");
                        }
                    }
                    break;
                case 183:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView oJobLocation = (BaseWidgetView) oWidget;
                        oJobLocation.setText(((TruckDataStore) oData).mCompanyDestination());
                    }
                    break;
                case 184:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView oJobCity = (BaseWidgetView) oWidget;
                        oJobCity.setText(((TruckDataStore) oData).mCityDestination());
                    }
                    break;
                case 185:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView oJobCompanyOrigin = (BaseWidgetView) oWidget;
                        oJobCompanyOrigin.setText(((TruckDataStore) oData).mCompanySource());
                    }
                    break;
                case 186:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView oJobCitySource = (BaseWidgetView) oWidget;
                        oJobCitySource.setText(((TruckDataStore) oData).mCitySource());
                    }
                    break;
                case 187:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView dynamicTextWidget = (BaseWidgetView) oWidget;
                        String firstText = ((TruckDataStore) oData).mCityDestination();
                        String secondText = ((TruckDataStore) oData).mCompanyDestination();
                        // Joined with " - " only when both parts are non-empty; otherwise the text
                        // is cleared. Example: "X" and "Y" give "X - Y", while "X" and "" give "".
                        dynamicTextWidget.setText(firstText.length() > 0 && secondText.length() > 0 ? firstText + " - " + secondText : "");
                    }
                    break;
                case 188:
                    if (oData instanceof TruckDataStore) {
                        final BaseWidgetView dynamicTextWidget = (BaseWidgetView) oWidget;
                        String firstText = ((TruckDataStore) oData).mCitySource();
                        String secondText = ((TruckDataStore) oData).mCompanySource();
                        // Same joining rule for the source city and the source company.
                        dynamicTextWidget.setText(firstText.length() > 0 && secondText.length() > 0 ? firstText + " - " + secondText : "");
                    }
                    break;
                case 190:
                case 191:
                    // Map ids 190 and 191 need truck data for mHeadingTruckMap(); position and raw
                    // speed come from the base store.
                    if (oData instanceof TruckDataStore) {
                        ((MapWidgetView) oWidget).updatePlayerPosition(oData.mX(), oData.mY(), ((TruckDataStore) oData).mHeadingTruckMap(), oData.mSpeed());
                    }
                    break;
                case 192:
                case 489:
                    // Speed here is the raw mSpeed(), whereas most other speed cases use
                    // getSpeedometerSpeed().
                    if (oData instanceof TruckDataStore) {
                        ((ThresholdIndicatorView) oWidget).setSpeed(oData.mSpeed(), units.unitId, ((TruckDataStore) oData).mSpeedLimit());
                    }
                    break;
                case 193: {
                    final PowerWidget oPowerWidget = (PowerWidget) oWidget;
                    // PowerWidget gets 21 with the power unit for id 193, and 22 with the torque
                    // unit for id 194.
                    oPowerWidget.update(oData, 21, units.powerUnitId);
                }
                break;
                case 194: {
                    final PowerWidget oPowerWidget = (PowerWidget) oWidget;
                    oPowerWidget.update(oData, 22, units.torqueUnitId);
                }
                break;
                case 196: {
                    final CircularGauge speedDial = (CircularGauge) oWidget;
                    // Lower speed ranges than id 85 on the same CircularGauge class: tops of 120,
                    // 100 and 50 for units 3, 4 and 5.
                    UnitViews.applyUnit(oWidget, units.unitId, new app.input.Runnable() {
                        @Override
                        public void onUnitChanged() {
                            switch (units.unitId) {
                                case 3:
                                    speedDial.setRange(0, 120, 12, 2, 0, true);
                                    speedDial.setUnitLabel(context.getString(2131887308));
                                    break;
                                case 4:
                                    speedDial.setRange(0, 100, 10, 2, 0, true);
                                    speedDial.setUnitLabel(context.getString(2131890125));
                                    break;
                                case 5:
                                    speedDial.setRange(0, 50, 10, 2, 0, true);
                                    speedDial.setUnitLabel(context.getString(2131890126));
                                    break;
                            }
                        }
                    });
                    speedDial.setData(Math.abs(UnitConverter.convert(3, units.unitId, oData.getSpeedometerSpeed())));
                    break;
                }
                // CircularGauge shows raw RPM here, and no range is set in this method.
                case 197:
                    ((CircularGauge) oWidget).setData(oData.mRpm());
                    break;
                // Fuel level times 100. Example: 0.42 gives 42. Id 199 does the same for AdBlue on
                // truck stores.
                case 198:
                    ((CircularGauge) oWidget).setData(oData.mFuelLevel() * 100);
                    break;
                case 199:
                    if (oData instanceof TruckDataStore) {
                        ((CircularGauge) oWidget).setData(((TruckDataStore) oData).mAdBlue() * 100);
                    }
                    break;
                case 200:
                case 201: {
                    final WheelStatusView wheelStatusView = (WheelStatusView) oWidget;
                    // Ids 200 and 201 pass the store and the speed unit.
                    wheelStatusView.updateData(oData, units.unitId);
                    break;
                }
                case 202:
                    //Truck Brake Temps
                    if (oData instanceof TruckDataStore) {
                        final LapInfo oTruckBrakeTemps = (LapInfo) oWidget;
                        oTruckBrakeTemps.setTemperature(((TruckDataStore) oData).mBrakeTemp(), units.baseUnitId);
                    }
                    break;
                case 203:
                    if (oData instanceof TruckDataStore) {
                        final PrecisionValueWidget2 oBrakeTemp = (PrecisionValueWidget2) oWidget;
                        // Truck brake temperature is converted from unit 0 into the base unit,
                        // whereas id 202 passes it raw to LapInfo along with the unit id.
                        oBrakeTemp.setValueInSlot(UnitConverter.convert(0, units.baseUnitId, ((TruckDataStore) oData).mBrakeTemp()), units.baseUnitId);
                    }
                    break;
                case 204:
                    // The retarder level is shown as a number; id 394 lights a lamp when it is
                    // above 0.
                    if (oData instanceof TruckDataStore) {
                        ((BaseWidgetView) oWidget).setText(String.valueOf(((TruckDataStore) oData).mRetarder()));
                    }
                    break;
                case 205:
                case 208: {
                    final CarDiagramView carDiagramView = (CarDiagramView) oWidget;
                    // Ids 205 and 208 share the car diagram, which reads the store together with
                    // the base unit.
                    carDiagramView.updateFromStore(oData, units.baseUnitId);
                    break;
                }
                case 206: {
                    final WearGaugeView wearGaugeView = (WearGaugeView) oWidget;
                    wearGaugeView.setData(oData);
                    break;
                }
                case 207:
                case 209:
                case 210:
                case 282: {
                    final WearLedView wearLedView = (WearLedView) oWidget;
                    // Four ids share WearLedView with the base unit; ids 257 and 482 pass the
                    // pressure unit and a small length unit instead.
                    wearLedView.updateLedDisplay(oData, units.baseUnitId);
                    break;
                }
                case 211:
                    ((WheelWidget) oWidget).setData(oData);
                    break;
                case 212: {
                    final GearIndicatorView oTyreCompoundIndicator = (GearIndicatorView) oWidget;
                    // Tyre compound and formula go to a GearIndicatorView.
                    oTyreCompoundIndicator.setGear(oData.mTyreCompound(), oData.mFormula());
                    break;
                }
                case 214: {
                    // TelemetryHub flag 3 is added on every pass before the track name is shown;
                    // id 215 does the same before showing the variant.
                    TelemetryHub.getInstance().addFlag(3);
                    //TrackName
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(oData.mTrackLocation());
                }
                break;
                case 215: {
                    TelemetryHub.getInstance().addFlag(3);
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(oData.mTrackVariant());
                }
                break;
                case 216: {
                    //Carname
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(oData.mCarName());
                }
                break;
                case 217: {
                    final BrakeBiasWidget oBrakeworkWidget = (BrakeBiasWidget) oWidget;
                    // true for id 217, false for id 218, with the same store.
                    oBrakeworkWidget.updateBrakeBias(oData, true);
                    break;
                }
                case 218: {
                    final BrakeBiasWidget oBrakeBiasWidget = (BrakeBiasWidget) oWidget;
                    oBrakeBiasWidget.updateBrakeBias(oData, false);
                }
                break;
                case 219: {
                    if (oData.isEmpty()) {
                        ((BaseWidgetView) oWidget).setText("");
                    } else {
                        // Mix values 0 to 3 map to string resources; any other value leaves the
                        // text as it was.
                        switch (oData.mFuelMix()) {
                            case 0:
                                ((BaseWidgetView) oWidget).setText(context.getString(2131887116));
                                break;
                            case 1:
                                ((BaseWidgetView) oWidget).setText(context.getString(2131887122));
                                break;
                            case 2:
                                ((BaseWidgetView) oWidget).setText(context.getString(2131887120));
                                break;
                            case 3:
                                ((BaseWidgetView) oWidget).setText(context.getString(2131887118));
                                break;
                        }
                    }
                }
                break;
                case 220:
                    // Empty data clears the text; otherwise the mix is shown plus one. Example: 0
                    // shows "1", and 3 shows "4".
                    if (oData.isEmpty()) {
                        ((BaseWidgetView) oWidget).setText("");
                    } else {
                        ((BaseWidgetView) oWidget).setText(String.valueOf(oData.mFuelMix() + 1));
                    }
                    break;
                // RPM and maximum RPM go to onTouchPoint of the LCD background view.
                case 221:
                    ((LcdBackgroundView) oWidget).onTouchPoint(oData.mRpm(), oData.mMaxRpm());
                    break;
                case 222: {
                    final DialBackgroundView rpmWidget = (DialBackgroundView) oWidget;
                    rpmWidget.setData(oData);
                }
                break;
                case 223: {
                    final PrecisionValueWidget2 oFuelThisLapWidget = (PrecisionValueWidget2) oWidget;
                    // This-lap consumption is converted from unit 9 to the mass unit, as id 57
                    // does for the last lap.
                    oFuelThisLapWidget.setData(UnitConverter.convert(9, units.massUnitId, oData.mFuelConsumptionThisLap()));
                }
                break;
                // The session best time is shown as is, without the empty-data check that ids 100
                // to 102 apply.
                case 224:
                    ((PrecisionValueWidget) oWidget).setValue(oData.mSessionBestTime());
                    break;
                case 225: //Delta Gap Ahead
                {
                    GapWidget gapWidget = (GapWidget) oWidget;
                    // The leader flag is true at position 1; id 226 uses a position equal to
                    // mMaxPos() as its last flag.
                    gapWidget.updateGapAhead(oData, units.unitId, oData.mCurrentPos() == 1);
                }
                break;
                case 226: //Delta Gap Behind
                {
                    GapWidget gapWidget = (GapWidget) oWidget;
                    gapWidget.updateGapBehind(oData, units.unitId, oData.mCurrentPos() == oData.mMaxPos());
                }
                break;
                // Thirteen ids share NeedleGaugeView, which reads the whole store.
                case 227:
                case 228:
                case 229:
                case 230:
                case 231:
                case 232:
                case 233:
                case 234:
                case 235:
                case 311:
                case 425:
                case 426:
                case 430:
                    ((NeedleGaugeView) oWidget).setData(oData);
                    break;
                case 236:
                    ((RpmBarView) oWidget).setData(oData);
                    break;
                case 238:
                case 239:
                case 240:
                case 241:
                case 242:
                case 243:
                case 244:
                case 245:
                case 246:
                case 254:
                case 345: {
                    // Eleven ids share KeySenderWidget with the whole store.
                    final KeySenderWidget inputWidget = (KeySenderWidget) oWidget;
                    inputWidget.setData(oData);
                }
                break;
                case 248: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    // Empty data shows 0 rather than the session's fastest sector; ids 249 and 250
                    // do the same for sectors 2 and 3.
                    final float sectorTime = oData.isEmpty() ? 0f : oData.getFastestSessionSectorTime(1);
                    sectorWidget.setValue(sectorTime);
                }
                break;
                case 249: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    final float sectorTime = oData.isEmpty() ? 0f : oData.getFastestSessionSectorTime(2);
                    sectorWidget.setValue(sectorTime);
                }
                break;
                case 250: {
                    final PrecisionValueWidget sectorWidget = (PrecisionValueWidget) oWidget;
                    final float sectorTime = oData.isEmpty() ? 0f : oData.getFastestSessionSectorTime(3);
                    sectorWidget.setValue(sectorTime);
                }
                break;
                case 251: {
                    final float sector1Time = oData.getFastestSessionSectorTime(1);
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    // The session's fastest sector time is passed for both best-time arguments,
                    // whereas id 103 passes mBestSector1TimeExpiry() in the first of them.
                    sectorWidget.setDelta(oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector1(), sector1Time, sector1Time);
                }
                break;
                case 252: {
                    final float sector2Time = oData.getFastestSessionSectorTime(2);
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    sectorWidget.setDelta(oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector2(), sector2Time, sector2Time);
                }
                break;
                case 253: {
                    final DeltaTextView sectorWidget = (DeltaTextView) oWidget;
                    final float sector3BestTime = oData.getFastestSessionSectorTime(3);
                    // Same last-sector validity rule as id 105, with the session's fastest time
                    // used for both comparisons.
                    sectorWidget.setDelta(oData.mNumberOfSectors() <= 3 ? oData.mLapStatisticPreviousLapInvalidated() : oData.getIsCurrentLapTimeInvalid(), oData.mTimeSector3(), sector3BestTime, sector3BestTime);
                }
                break;
                case 255:
                    // Truck speed limit for the rectangular sign, together with the speed unit.
                    if (oData instanceof TruckDataStore) {
                        ((RectangularSpeedLimitView) oWidget).setSpeedFromValue(((TruckDataStore) oData).mSpeedLimit(), units.unitId);
                    }
                    break;
                case 256:
                    ((DataTableWidget) oWidget).setData(oData);
                    break;
                case 257: {
                    final WearLedView wearLedView = (WearLedView) oWidget;
                    // Same WearLedView as id 207, but with the pressure unit.
                    wearLedView.updateLedDisplay(oData, units.pressureUnitId);
                    break;
                }
                case 258: {
                    // Ids 258 to 260 show mPenaltyAhead(), mPenaltyBehind() and mPenaltySelf().
                    final PenaltyWidget penaltyAheadWidget = (PenaltyWidget) oWidget;
                    penaltyAheadWidget.setPenalty(oData.mPenaltyAhead());
                    break;
                }
                case 259: {
                    final PenaltyWidget penaltyBehindWidget = (PenaltyWidget) oWidget;
                    penaltyBehindWidget.setPenalty(oData.mPenaltyBehind());
                    break;
                }
                case 260: {
                    final PenaltyWidget penaltySelfWidget = (PenaltyWidget) oWidget;
                    penaltySelfWidget.setPenalty(oData.mPenaltySelf());
                    break;
                }
                case 261: {
                    //Abs
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(String.valueOf(oData.mAbs()));
                }
                break;
                case 262: {
                    //TC
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(String.valueOf(oData.mTC()));
                }
                break;
                case 263: {
                    final DriverNameWidget driverName = (DriverNameWidget) oWidget;
                    // true for id 263, false for id 264.
                    driverName.updateDriver(oData, true);
                }
                break;
                case 264: {
                    final DriverNameWidget driverName = (DriverNameWidget) oWidget;
                    driverName.updateDriver(oData, false);
                }
                break;
                case 265: {
                    //Tyre compound
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(oData.mTyreCompoundStr());
                }
                break;
                case 266: //Lap Delta to player
                {
                    LapDeltaWidget gapWidget = (LapDeltaWidget) oWidget;
                    // LapDeltaWidget gets units.massUnitId and the store.
                    gapWidget.updateDelta(units.massUnitId, oData);
                }
                break;
                case 267:
                    if (oData instanceof TruckDataStore) {
                        float fuelRange = ((TruckDataStore) oData).mFuelRange();
                        // The fuel range redraws on a change of its value (slot 0) or of the unit
                        // (slot 1). It is converted from unit 12 to the linear unit derived from
                        // units.unitId.
                        if (ChangeTrackingHelper.setFloatIfChanged(oWidget, fuelRange, 0) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, units.unitId, 1)) {
                            int distanceUnit = UnitConverter.getLinearUnitFor(units.unitId);
                            ((PrecisionValueWidget2) oWidget).setValueInSlot(UnitConverter.convert(12, distanceUnit, fuelRange), distanceUnit);
                        } else return;
                    }
                    break;
                case 268:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oBeaconLightWidget = (LightIconWidget) oWidget;
                        oBeaconLightWidget.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getBeaconLightActive());
                    }
                    break;
                case 269: {
                    //Car class
                    final BaseWidgetView oBaseTextWidget = (BaseWidgetView) oWidget;
                    oBaseTextWidget.setText(oData.mCarClass());
                }
                break;
                case 270: {
                    BaseWidgetView textWidget = (BaseWidgetView) oWidget;
                    textWidget.setText(oData.mCarPerformanceIndex() + "");
                }
                break;
                case 271: {
                    // The drive train type is gated in slot 0 first, so an unchanged type returns
                    // before the text is built.
                    if (!ChangeTrackingHelper.setIntIfChangedAt(oWidget, oData.mDriveTrainType(), 0))
                        return;
                    BaseWidgetView textWidget = (BaseWidgetView) oWidget;
                    String driveTrainText = "";
                    // Values 0, 1 and 2 map to the three labels; any other value shows an empty
                    // string.
                    switch (oData.mDriveTrainType()) {
                        case 0:
                            driveTrainText = "FWD";
                            break;
                        case 1:
                            driveTrainText = "RWD";
                            break;
                        case 2:
                            driveTrainText = "AWD";
                            break;
                    }
                    textWidget.setText(driveTrainText);
                }
                break;
                case 272: {
                    BaseWidgetView textWidget = (BaseWidgetView) oWidget;
                    textWidget.setText(oData.mNumCyclinders() + "");
                }
                break;
                case 273:
                    ((TimeTableView) oWidget).updateDrivers(oData, units.unitId);
                    break;
                case 274: {
                    final DirectionalBarView ersDeployBar = (DirectionalBarView) oWidget;
                    // Remaining deploy is the maximum minus what was deployed this lap. Example:
                    // 4000 - 1500 gives 2500, passed with the maximum and 1000f.
                    ersDeployBar.setScaledSize(oData.mErsDeployedThisLapMax() - oData.mErsDeployedThisLap(), oData.mErsDeployedThisLapMax(), 1000f);
                    break;
                }
                case 275: {
                    final DirectionalBarView ersHarvestBar = (DirectionalBarView) oWidget;
                    // Harvested energy against its maximum, with the same 1000f argument.
                    ersHarvestBar.setScaledSize(oData.mErsHarvestedThisLap(), oData.mErsHarvestedThisLapMax(), 1000f);
                    break;
                }
                case 276: {
                    final DirectionalBarView ersStoreBar = (DirectionalBarView) oWidget;
                    ersStoreBar.setScaledSize(oData.mErsStoreEnergy(), oData.mErsStoreEnergyMax(), 1000f);
                    break;
                }
                case 277: {
                    // A maximum below 0.001 counts as full (100), so there is no division by a
                    // near-zero maximum. Otherwise the ratio is rounded to a percentage and
                    // clamped to 0..100. Example: 2.4 of 4 gives 60, and 5 of 4 gives 125, clamped
                    // to 100.
                    final int charge = oData.mErsStoreEnergyMax() < 0.001f ? 100 :
                            GeometryUtils.clampInt(Math.round(oData.mErsStoreEnergy() / oData.mErsStoreEnergyMax() * 100f), 0, 100);
                    // Redraws only when the percentage in slot 0 changes.
                    if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, charge, 0))
                        ((BaseWidgetView) oWidget).setValue(charge + "", 28);
                    else return;
                }
                break;
                case 278: {
                    final BaseWidgetView oWidgetText = (BaseWidgetView) oWidget;
                    // The deploy mode is shown as a number; id 279 maps it to a name.
                    oWidgetText.setText(String.valueOf(oData.mErsDeployMode()));
                    break;
                }
                case 279: {
                    // The deploy mode in slot 0 gates the name lookup below.
                    if (!ChangeTrackingHelper.setIntIfChangedAt(oWidget, oData.mErsDeployMode(), 0))
                        return;
                    final BaseWidgetView oLevelText = (BaseWidgetView) oWidget;
                    String levelName = "";
                    // This test reads mOriginalGameId(), the next one mGameId(). Ids 39 and 45 map
                    // modes 0 to 5 to six string resources, game id 52 uses fixed labels for modes
                    // 1 to 5, and any other game maps modes 0 to 3. Unmatched values, and a null
                    // context outside game 52, leave the name empty.
                    if (oData.mOriginalGameId() == 39 || oData.mOriginalGameId() == 45) {
                        if (context != null)
                            switch (oData.mErsDeployMode()) {
                                case 0:
                                    levelName = context.getString(2131886892);
                                    break;
                                case 1:
                                    levelName = context.getString(2131886894);
                                    break;
                                case 2:
                                    levelName = context.getString(2131886896);
                                    break;
                                case 3:
                                    levelName = context.getString(2131886898);
                                    break;
                                case 4:
                                    levelName = context.getString(2131886900);
                                    break;
                                case 5:
                                    levelName = context.getString(2131886902);
                                    break;
                            }
                    } else if (oData.mGameId() == 52)
                        switch (oData.mErsDeployMode()) {
                            case 1:
                                levelName = "OFF";
                                break;
                            case 2:
                                levelName = "BUILD";
                                break;
                            case 3:
                                levelName = "BALANCED";
                                break;
                            case 4:
                                levelName = "ATTACK";
                                break;
                            case 5:
                                levelName = "QUALIFY";
                                break;
                        }
                    else if (context != null)
                        switch (oData.mErsDeployMode()) {
                            case 0:
                                levelName = context.getString(2131886892);
                                break;
                            case 1:
                                levelName = context.getString(2131886896);
                                break;
                            case 2:
                                levelName = context.getString(2131886902);
                                break;
                            case 3:
                                levelName = context.getString(2131886900);
                                break;
                        }
                    // An empty levelName clears the text.
                    oLevelText.setText(levelName);
                }
                break;
                case 280: {
                    final AnimatedNumberView currentTime = (AnimatedNumberView) oWidget;
                    // Empty data shows 0 instead of the safety car delta.
                    currentTime.setData(oData.isEmpty() ? 0f : oData.mSafetyCarDelta());
                }
                break;
                case 281: {
                    final SafetyCarView oSafetyWidget = (SafetyCarView) oWidget;
                    // Flag 0 is passed, so only the safety car status feeds the view, unlike id
                    // 114.
                    oSafetyWidget.setFlagState(0, oData.mSafetyCarStatus());
                }
                break;
                case 283:
                    ((TyreWearWidget) oWidget).setData(oData);
                    break;
                case 284:
                case 285:
                case 286:
                    ((DataIndicatorWidget) oWidget).setData(oData);
                    break;
                case 287: {
                    // A lap of 0 or below shows "-", as in id 61.
                    final int currentlap = oData.mCurrentLap();
                    String lapText = currentlap > 0 ? String.valueOf(currentlap) : "-";
                    final BaseWidgetView posView = (BaseWidgetView) oWidget;
                    posView.setText(lapText);
                }
                break;
                case 288: {
                    final AnimatedNumberView lapComp = (AnimatedNumberView) oWidget;
                    // Net energy this lap: harvested minus deployed, divided by 1000. Example:
                    // 2000 and 3500 give -1.5.
                    lapComp.setData((oData.mErsHarvestedThisLap() - oData.mErsDeployedThisLap()) / 1000.0f);
                }
                break;
                case 289:
                    ((DashboardValueWidget) oWidget).setData(oData);
                    break;
                case 290:
                    ((RaceMapWidget) oWidget).setData(oData);
                    break;
                case 291:
                    //Track length in meter
                    if (oData.mTrackLength() > 0f) {
                        // Progress is mNormalizedPos() divided by mTrackLength(). Example: 1200 on
                        // a 4800 track gives 0.25. A length of 0 or below takes the else branch
                        // and shows 0, so there is no division by zero.
                        final VerticalBarView oProgressWidget = (VerticalBarView) oWidget;
                        oProgressWidget.setFillPercentage01(oData.mNormalizedPos() / oData.mTrackLength());
                    } else {
                        final VerticalBarView oProgressWidget = (VerticalBarView) oWidget;
                        oProgressWidget.setFillPercentage01(0f);
                    }
                    break;
                case 292: {
                    final SliderBarWidget oSliderBarWidget = (SliderBarWidget) oWidget;
                    // Throttle, brake, clutch and steering each go unscaled to a SliderBarWidget
                    // in ids 292 to 295.
                    oSliderBarWidget.setSlider(oData.mThrottle01());
                }
                break;
                case 293: {
                    final SliderBarWidget oSliderBarWidget = (SliderBarWidget) oWidget;
                    oSliderBarWidget.setSlider(oData.mBrake01());
                }
                break;
                case 294: {
                    final SliderBarWidget oSliderBarWidget = (SliderBarWidget) oWidget;
                    oSliderBarWidget.setSlider(oData.mClutch01());
                }
                break;
                case 295: {
                    final SliderBarWidget oSliderBarWidget = (SliderBarWidget) oWidget;
                    oSliderBarWidget.setSlider(oData.mSteering());
                }
                break;
                case 296:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oAirPressure = (LightIconWidget) oWidget;
                        // Emergency takes precedence here: emergency gives 1, warning alone gives
                        // 2, and neither gives 0.
                        final int state = ((TruckDataStore) oData).getAirPressureEmergencyActive() ? 1 : ((TruckDataStore) oData).getAirPressureWarningActive() ? 2 : 0;
                        oAirPressure.setLightState(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), state);
                    }
                    break;
                // Throttle times 100, rounded. Example: 0.456 shows "46". Ids 298 and 299 do the
                // same for brake and clutch.
                case 297:
                    ((BaseWidgetView) oWidget).setText(String.valueOf(Math.round(oData.mThrottle01() * 100f)));
                    break;
                case 298:
                    ((BaseWidgetView) oWidget).setText(String.valueOf(Math.round(oData.mBrake01() * 100f)));
                    break;
                case 299:
                    ((BaseWidgetView) oWidget).setText(String.valueOf(Math.round(oData.mClutch01() * 100f)));
                    break;
                // Steering magnitude as a percentage, with the sign dropped. Example: -0.37 shows
                // "37". Id 301 shows the side.
                case 300:
                    ((BaseWidgetView) oWidget).setText(String.valueOf(Math.round(Math.abs(oData.mSteering() * 100f))));
                    break;
                case 301: {
                    final BaseWidgetView steeringSide = (BaseWidgetView) oWidget;
                    String sideText = "";
                    // Negative steering shows "L", positive shows "R", and exactly 0 shows an
                    // empty string.
                    if (oData.mSteering() < 0f) {
                        sideText = "L";
                    } else if (oData.mSteering() > 0f) {
                        sideText = "R";
                    }
                    steeringSide.setText(sideText);
                }
                break;
                // The differential value goes to setData without a unit.
                case 302:
                    ((PrecisionValueWidget2) oWidget).setData(oData.mDifferential());
                    break;
                case 304:
                case 305:
                case 306:
                case 307: {
                    final DriverNameView driverNameView = (DriverNameView) oWidget;
                    // Four ids show driver names from the extended driver info.
                    driverNameView.setData(oData.mExtendedDriverInfo());
                    break;
                }
                case 308:
                    //Distance left to the end of the lap
                    if (ChangeTrackingHelper.setFloatIfChanged(oWidget, oData.mNormalizedPos(), 0) || ChangeTrackingHelper.setFloatIfChanged(oWidget, oData.mTrackLength(), 1)) {
                        // Redraws only when the position in slot 0 or the track length in slot 1
                        // changes.
                        final int unitType = UnitConverter.getLengthUnitForSystem(units.unitId);
                        // For length unit 15, the remaining distance is converted from unit 14
                        // before formatting; any other unit formats the raw difference. The
                        // remaining distance is length minus position, floored at 0. Example: 4800
                        // - 1200 gives 3600, and a position past the length gives 0.
                        if (unitType == 15) {
                            float getGapReduced = UnitConverter.convert(14, 15, Math.max(0f, oData.mTrackLength() - oData.mNormalizedPos()));
                            ((BaseWidgetView) oWidget).setText(UnitConverter.formatDistance(unitType, getGapReduced));
                        } else
                            ((BaseWidgetView) oWidget).setText(UnitConverter.formatDistance(unitType, Math.max(0f, oData.mTrackLength() - oData.mNormalizedPos())));
                    } else return;
                    break;
                case 309:
                    if (oData instanceof TruckDataStore) {
                        final AnimatedValueWidget oAirPressureWidget = (AnimatedValueWidget) oWidget;
                        // Truck air pressure is converted from unit 7, as in id 179.
                        oAirPressureWidget.animateTo(UnitConverter.convert(7, units.pressureUnitId, ((TruckDataStore) oData).mAirPressureKpa()), units.pressureUnitId);
                    }
                    break;
                case 310:
                    if (oData instanceof TruckDataStore) {
                        final PrecisionValueWidget2 oBatteryVoltageWidget = (PrecisionValueWidget2) oWidget;
                        // Battery voltage is converted from unit 29 to the same unit 29 and
                        // labelled with it.
                        oBatteryVoltageWidget.setValueInSlot(UnitConverter.convert(29, 29, ((TruckDataStore) oData).mBatteryVoltage()), 29);
                    }
                    break;
                case 312:
                    ((BaseWidgetView) oWidget).setText(String.valueOf(oData.mEngineMode()));
                    break;
                case 313:
                    if (oData instanceof TruckDataStore) {
                        // Cargo damage is clamped to 0..1; id 314 shows the same value as a
                        // percentage widget.
                        float cargoDamage = GeometryUtils.clamp(((TruckDataStore) oData).mDamageCargo(), 0.0f, 1.0f);
                        final LcdIndicatorView oCargoDamage = (LcdIndicatorView) oWidget;
                        oCargoDamage.setProgress(oData.isEmpty(), cargoDamage);
                    }
                    break;
                case 314:
                    if (oData instanceof TruckDataStore) {
                        float cargoDamage = GeometryUtils.clamp(((TruckDataStore) oData).mDamageCargo(), 0.0f, 1.0f);
                        final InvertiblePercentWidget oCargoDamage = (InvertiblePercentWidget) oWidget;
                        oCargoDamage.setPercent(oData.isEmpty(), cargoDamage);
                    }
                    break;
                case 315:
                // Ids 315 and 319 show the same lift axle light.
                case 319:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oLiftAxle = (LightIconWidget) oWidget;
                        oLiftAxle.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getLiftAxle());
                    }
                    break;
                case 316:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oHazardLights = (LightIconWidget) oWidget;
                        oHazardLights.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getHazardLights());
                    }
                    break;
                case 317:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oChassisWarning = (LightIconWidget) oWidget;
                        // Lit only when electric power is on and chassis wear is 0.15 or more; id
                        // 318 uses 0.5. Example: wear 0.3 lights this light but not the one of id
                        // 318.
                        oChassisWarning.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getElectricEnabled() && ((TruckDataStore) oData).mWearChassis() >= 0.15f);
                    }
                    break;
                case 318:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oChassisWarning = (LightIconWidget) oWidget;
                        oChassisWarning.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getElectricEnabled() && ((TruckDataStore) oData).mWearChassis() >= 0.5f);
                    }
                    break;
                case 320:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oLiftAxleTrailer = (LightIconWidget) oWidget;
                        oLiftAxleTrailer.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getLiftAxleTrailer());
                    }
                    break;
                case 323: {
                    final RoundGaugeView rpmGauge = (RoundGaugeView) oWidget;
                    // Dashboard light level, RPM and maximum RPM in one call.
                    rpmGauge.updateGauge(oData.mLightsDashboard(), oData.mRpm(), oData.mMaxRpm());
                }
                break;
                case 324:
                    ((WarningIconView) oWidget).setData(oData);
                    break;
                case 325:
                case 326: {
                    final DragTableView dragTableView = (DragTableView) oWidget;
                    // The drag table gets the empty flag, raw speed and the speed unit; id 327
                    // gets only the empty flag and raw speed.
                    dragTableView.updateState(oData.isEmpty(), oData.mSpeed(), units.unitId);
                }
                break;
                case 327: {
                    final ResetTimerWidget resetTimerWidget = (ResetTimerWidget) oWidget;
                    resetTimerWidget.updateDisplay(oData.isEmpty(), oData.mSpeed());
                }
                break;
                case 328: {
                    final VectorIconWidget2 weatherIcon = (VectorIconWidget2) oWidget;
                    weatherIcon.setData(oData.mWeatherConditions());
                    break;
                }
                case 329: {
                    final ArrowView arrowWidget = (ArrowView) oWidget;
                    // Wind direction X and Y go to an arrow here, and to a compass in id 330.
                    arrowWidget.setVector(oData.mWindDirectionX(), oData.mWindDirectionY());
                }
                break;
                case 330: {
                    final CompassView compassWidget = (CompassView) oWidget;
                    compassWidget.setPosition(oData.mWindDirectionX(), oData.mWindDirectionY());
                }
                break;
                case 331: {
                    final PrecisionValueWidget2 oWindWidget = (PrecisionValueWidget2) oWidget;
                    // Wind speed is converted from unit 5 into units.distanceUnitId.
                    oWindWidget.setValueInSlot(UnitConverter.convert(5, units.distanceUnitId, oData.mWindSpeed()), units.distanceUnitId);
                }
                break;
                // The current-lap invalid flag is shown as toggled text, like the pit limiter in
                // id 60.
                case 332:
                    ((CustomTextToggleWidget) oWidget).setData(oData.getIsCurrentLapTimeInvalid());
                    break;
                case 333:
                    ((DamageWidget) oWidget).setData(oData);
                    break;
                case 335:
                    // Ids 335 to 344 and 346 to 348 act only for a BusDataStore; other stores
                    // leave the widget unchanged.
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mCurrentStopName());
                    }
                    break;
                case 336:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mPrinterDisplay());
                    }
                    break;
                case 337:
                    if (oData instanceof BusDataStore) {
                        final int currentLine = ((BusDataStore) oData).mCurrentRoute();
                        // The route number is gated in slot 0 and shown with at least two digits.
                        // Example: 7 gives "07", and 123 gives "123".
                        if (!ChangeTrackingHelper.setIntIfChangedAt(oWidget, currentLine, 0))
                            return;
                        ((BaseWidgetView) oWidget).setText(String.format(Locale.US, "%02d", currentLine));
                    }
                    break;
                case 338:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView variantView = (BaseWidgetView) oWidget;
                        // Index 0 shows "A", and any other index shows "B".
                        variantView.setText(((BusDataStore) oData).mCurrentRouteIndex() == 0 ? "A" : "B");
                    }
                    break;
                case 339:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mCurrentRouteComplexStr());
                    }
                    break;
                case 340:
                    if (oData instanceof BusDataStore) {
                        final int terminus = ((BusDataStore) oData).mTerminusIndex();
                        // The terminus is gated in slot 0 and shown with at least three digits.
                        // Example: 7 gives "007".
                        if (!ChangeTrackingHelper.setIntIfChangedAt(oWidget, terminus, 0))
                            return;
                        ((BaseWidgetView) oWidget).setText(String.format(Locale.US, "%03d", terminus));
                    }
                    break;
                case 341:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(String.valueOf(((BusDataStore) oData).mBusZone()));
                    }
                    break;
                case 342:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mBusDelayMins());
                    }
                    break;
                case 343:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mBusDelaySecs());
                    }
                    break;
                case 344:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mIbis2Text());
                    }
                    break;
                case 346:
                    if (oData instanceof BusDataStore) {
                        int dayIndex = ((BusDataStore) oData).mDay();
                        int monthIndex = ((BusDataStore) oData).mMonth();
                        int yearIndex = ((BusDataStore) oData).mYear();
                        // The date redraws when the day, month or year changes in slots 0, 1 or 2;
                        // units.label is passed to the formatter.
                        if (ChangeTrackingHelper.setIntIfChangedAt(oWidget, dayIndex, 0) || ChangeTrackingHelper.setIntIfChangedAt(oWidget, monthIndex, 1)
                                || ChangeTrackingHelper.setIntIfChangedAt(oWidget, yearIndex, 2)) {
                            final BaseWidgetView dateWidget = (BaseWidgetView) oWidget;
                            dateWidget.setText(DateFormatter.formatDate(dayIndex, monthIndex, yearIndex, units.label, false));
                        } else return;
                    }
                    break;
                case 347:
                    if (oData instanceof BusDataStore) {
                        final BaseWidgetView clockWidget = (BaseWidgetView) oWidget;
                        clockWidget.setText(((BusDataStore) oData).mIbis1Text());
                    }
                    break;
                case 348:
                    if (oData instanceof BusDataStore) {
                        final int delayIndex = ((BusDataStore) oData).mIbisDelayState();
                        // The delay state is gated in slot 0. Values 0, 1 and 2 map to empty, "-"
                        // and "+", and other values leave the text unchanged.
                        if (!ChangeTrackingHelper.setIntIfChangedAt(oWidget, delayIndex, 0))
                            return;
                        switch (delayIndex) {
                            case 0:
                                ((BaseWidgetView) oWidget).setText("");
                                break;
                            case 1:
                                ((BaseWidgetView) oWidget).setText("-");
                                break;
                            case 2:
                                ((BaseWidgetView) oWidget).setText("+");
                                break;
                        }
                    }
                    break;
                case 354:
                    if (oData instanceof BusDataStore) {
                        final LightIconWidget stopRequestWidget = (LightIconWidget) oWidget;
                        // Stop request light, powered by the bus store's electric flag.
                        stopRequestWidget.setLight(oData.isEmpty(), ((BusDataStore) oData).getElectricEnabled(), ((BusDataStore) oData).getStopRequestActive());
                    }
                    break;
                case 359:
                    //Next weather conditions
                    if (oData instanceof FarmingDataStore) {
                        final VectorIconWidget2 nextWeatherIcon = (VectorIconWidget2) oWidget;
                        // Farming stores only; other stores leave the icon as it was.
                        nextWeatherIcon.setData(((FarmingDataStore) oData).mNextWeatherConditions());
                    }
                    break;
                case 368:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oFrontAux = (LightIconWidget) oWidget;
                        oFrontAux.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getFrontAuxActive());
                    }
                    break;
                case 369:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oRoofAux = (LightIconWidget) oWidget;
                        oRoofAux.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getRoofAuxActive());
                    }
                    break;
                // Ids 381 to 383 share FillLevelWidget with the whole store.
                case 381:
                case 382:
                case 383:
                    ((FillLevelWidget) oWidget).setData(oData);
                    break;
                case 384:
                    ((FillTypeWidget) oWidget).setData(oData);
                    break;
                case 385:
                    ((FillLevelView) oWidget).setData(oData);
                    break;
                // Water temperature with source unit 0. Ids 392 and 393 pass oil temperature with
                // 0 and oil pressure with 7.
                case 391:
                    ((FillPercentWidget) oWidget).setFillFromValue(oData.mWaterTempCelsius(), 0);
                    break;
                case 392:
                    ((FillPercentWidget) oWidget).setFillFromValue(oData.mOilTempCelsius(), 0);
                    break;
                case 393:
                    ((FillPercentWidget) oWidget).setFillFromValue(oData.mOilPressureKpa(), 7);
                    break;
                case 394:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oRetarderLight = (LightIconWidget) oWidget;
                        // The retarder lamp is lit when mRetarder() is above 0.
                        oRetarderLight.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).mRetarder() > 0);
                    }
                    break;
                case 395: {
                    final OptionLoader oFarmingWidget = (OptionLoader) oWidget;
                    // Farming binding, with the speed unit id.
                    oFarmingWidget.bindFarmingStore(oData, units.unitId);
                    break;
                }
                case 396:
                case 398:
                case 402:
                case 404: {
                    final OptionLoader optionLoader = (OptionLoader) oWidget;
                    optionLoader.setData(oData);
                    break;
                }
                case 397:
                case 400: {
                    final OptionLoader oTempWidget = (OptionLoader) oWidget;
                    oTempWidget.setData(oData);
                    // After the store is bound, UnitViews.applyUnit is called with the base unit
                    // and a null callback. Ids 399, 401 and 403 do the same with the pressure
                    // unit.
                    UnitViews.applyUnit(oWidget, units.baseUnitId, null);
                    break;
                }
                case 399:
                case 401:
                case 403: {
                    final OptionLoader oPressureWidget = (OptionLoader) oWidget;
                    oPressureWidget.setData(oData);
                    UnitViews.applyUnit(oWidget, units.pressureUnitId, null);
                    break;
                }
                case 417:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oFogLights = (LightIconWidget) oWidget;
                        oFogLights.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getFogLightsActive());
                    }
                    break;
                case 418:
                    if (oData instanceof TruckDataStore) {
                        final LightIconWidget oMotorBrake = (LightIconWidget) oWidget;
                        oMotorBrake.setLight(oData.isEmpty(), ((TruckDataStore) oData).getElectricEnabled(), ((TruckDataStore) oData).getMotorbrakeActive());
                    }
                    break;
                case 419:
                    ((LedStatusView) oWidget).setData(oData);
                    break;
                case 420:
                    ((StatusImageView) oWidget).setData(oData);
                    break;
                case 424: {
                    final OptionLoader oLoader = (OptionLoader) oWidget;
                    // Binding with units.speedUnitId.
                    oLoader.bindStore(oData, units.speedUnitId);
                    break;
                }
                case 429: {
                    final OptionLoader oOptionLoader = (OptionLoader) oWidget;
                    oOptionLoader.setData(oData);
                    break;
                }
                case 431: {
                    final OptionLoader oFlightWidget = (OptionLoader) oWidget;
                    // Flight binding, with the unit that UnitConverter.getSpeedAltDistanceUnit
                    // derives from the speed unit.
                    oFlightWidget.bindFlightStore(oData, UnitConverter.getSpeedAltDistanceUnit(units.speedUnitId));
                    break;
                }
                case 433:
                    ((CompassView) oWidget).setData(oData);
                    break;
                case 434:
                case 437:
                    ((FuelParser) oWidget).setData(oData);
                    break;
                case 438:
                case 439:
                    ((ForegroundLayer) oWidget).setData(oData);
                    break;
                case 441:
                    ((AttitudeIndicatorView) oWidget).setData(oData);
                    break;
                // Flight data with 0f, null and false as the remaining arguments.
                case 442:
                    ((HorizonView) oWidget).applyFlightData(oData, 0f, null, false);
                    break;
                // Ids 443 and 444 share the speed tape, passing units.speedUnitId.
                case 443:
                case 444:
                    ((SpeedTapeView) oWidget).onDataUpdate(oData, units.speedUnitId);
                    break;
                case 446:
                    ((DigitOdometerView) oWidget).setStoreValue(oData, units.unitId);
                    break;
                case 454:
                    ((StatusValueWidget) oWidget).setData(oData);
                    break;
                case 466:
                    if (oData instanceof FlightDataStore) {
                        float zuluTime = ((FlightDataStore) oData).mFlightZuluTime();
                        // Zulu time is gated with a tolerance of 0.25f, like the local time of id
                        // 161.
                        if (ChangeTrackingHelper.setFloatIfChangedWithin(oWidget, zuluTime, 0, 0.25f)) {
                            DayOfWeekWidget cDayOfWeekWidget = (DayOfWeekWidget) oWidget;
                            cDayOfWeekWidget.setText(TimeFormatter.formatTime(((FlightDataStore) oData).mFlightZuluTimeDay(), zuluTime, units.showSymbol, cDayOfWeekWidget.getShowDay()));
                        } else return;
                    }
                    break;
                // Ids 472 to 477 share GaugeWidget.updateValues and differ only in the unit id:
                // the base unit for 472 and 476, pressure for 473 and 477, and height for 474.
                case 472:
                    ((GaugeWidget) oWidget).updateValues(oData, units.baseUnitId);
                    break;
                case 473:
                    ((GaugeWidget) oWidget).updateValues(oData, units.pressureUnitId);
                    break;
                case 474:
                    ((GaugeWidget) oWidget).updateValues(oData, units.heightUnitId);
                    break;
                // Uses the alternate of heightUnitId (the flight fuel unit) returned by UnitConverter, not auxUnitId itself.
                case 475:
                    ((GaugeWidget) oWidget).updateValues(oData, UnitConverter.getFlowUnitFor(units.heightUnitId));
                    break;
                case 476:
                    ((GaugeWidget) oWidget).updateValues(oData, units.baseUnitId);
                    break;
                case 477:
                    ((GaugeWidget) oWidget).updateValues(oData, units.pressureUnitId);
                    break;
                case 480:
                    // Vertical speed of a flight store, with 57 as the unit argument; other stores
                    // leave the widget unchanged.
                    if (oData instanceof FlightDataStore) {
                        ((FillPercentWidget) oWidget).setOffsetFromValue(((FlightDataStore) oData).VerticalSpeed_ftPerSecond(), 57);
                    }
                    break;
                case 481:
                    ((ThresholdHighlightView) oWidget).setData(oData);
                    break;
                case 482: {
                    final WearLedView wearLedView = (WearLedView) oWidget;
                    // The unit is the one UnitConverter.getSmallLengthUnit derives from
                    // units.unitId.
                    wearLedView.updateLedDisplay(oData, UnitConverter.getSmallLengthUnit(units.unitId));
                    break;
                }
                case 488:
                    ((LapTableView) oWidget).updateFromStore(oData, units.unitId);
                    break;
                // Reads the oldSpeed parameter rather than the store; this is the only use of that
                // parameter in this method.
                case 490:
                    ((NumericTextWidget) oWidget).setData(oldSpeed);
                    break;
                case 493:
                    ((DamageDiagramView) oWidget).setData(oData);
                    break;
                case 494:
                    ((WeatherTableView) oWidget).updateData(oData, units.baseUnitId);
                    break;
                case 495:
                    ((EventTableView) oWidget).setData(oData);
                    break;
                case 499:
                    ((StartLightsView) oWidget).setData(oData);
                    break;
                case 509:
                    ((TruckInfoWidget) oWidget).update(oData, units.unitId);
                    break;
                // The only case that uses oldThreatZone; it is passed together with the whole
                // UnitInfo.
                case 510:
                    ((GraphWidgetView) oWidget).onDataChanged(oData, units, oldThreatZone);
                    break;
                case 511:
                    ((PitWindowView) oWidget).setData(oData);
                    break;

                default: {
                    // Ids without a case here are bound by WidgetFactory, with the same context,
                    // view, id, store and units.
                    WidgetFactory.bindWidgetData(context, oWidget, oSetting.getId(), oData, units);
                }
            }
        } catch (Exception e) {
            // With a debugger attached, the exception is rethrown to the caller. Otherwise it is
            // logged together with the setting id, and the call returns normally, so
            // updateChildWidgets goes on with the next child.
            if (Debug.isDebuggerConnected()) throw e;
            Log.d(LOG_TAG, "Failed to update widget of type: " + oSetting.getId() + ": " + e.toString());
        }
    }
}
