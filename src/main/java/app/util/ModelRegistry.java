/*
 * Keeps one shared registry of dashboard widget configurations and serves them, grouped into
 * categories and presets, for the current game id. getInstance creates the registry once and
 * builds the full entry list with the first normalized id. Later calls only ask refresh to
 * re-select from that same list for a new id. refresh derives the active list from the full list
 * through isApplicable and a FlagSet filter. filterEntries and getAvailable build fresh category
 * and preset objects on every call and keep only those that end up with matching entries, while
 * findById and hasEntry search the active list in order, holding its lock while they iterate.
 */
package app.util;

import app.input.ListProvider;
import app.dashboard.widgets.*;
import app.filter.*;
import app.tiles.*;
import de.brilevel.simdashboard.model.*;
import de.brilevel.simdashboard.model.WidgetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ModelRegistry {

    /**
     * Active entries for the current id, wrapped by Collections.synchronizedList; every loop that
     * reads it locks on the wrapper, because iterating a synchronized list requires the caller to
     * hold its lock. It stays null until the constructor's refresh call, which is one of the
     * conditions refresh tests.
     */
    private List items;

    /**
     * Id the active list was last built for; it starts at 0, yet the constructor still builds,
     * because items is null at that point.
     */
    private int gameId = 0;
    /**
     * The single shared registry, created lazily by getInstance(int) and reused by every later
     * call.
     */
    private static ModelRegistry instance;
    /**
     * Replaced by a new FlagSet on each rebuild; passesFilter dereferences it, so it has to be
     * assigned before collectActive or getAvailable run.
     */
    private FlagSet filter;
    /**
     * Full entry list built once in the constructor; refresh only selects from it and never
     * rebuilds it, so a later id change reuses these same objects.
     */
    private List initialItems;

    /**
     * The full list is built before refresh because refresh reads initialItems on both of its
     * branches.
     */
    private ModelRegistry(int gameId) {
        initialItems = createEntries(gameId);
        refresh(gameId);
    }

    /**
     * Creates new category objects on every call, so filterEntries can fill each one with setItems
     * without touching categories returned by earlier calls; this order is the order in which
     * categories are returned.
     */
    private static ArrayList createBaseEntries() {
        ArrayList list = new ArrayList();
        list.add(new ChartTypeOptionG());
        list.add(new ChartTypeOptionF());
        list.add(new ScreenTypeOptionD());
        list.add(new ScreenTypeOptionE());
        list.add(new ScreenTypeOptionF());
        list.add(new ItemTypeOptionC());
        list.add(new MeterTypeOptionA());
        list.add(new MeterTypeOptionI());
        list.add(new ItemTypeOptionB());
        list.add(new MeterTypeOptionD());
        list.add(new MeterTypeOptionM());
        list.add(new ItemTypeOptionD());
        list.add(new ItemTypeOptionA());
        list.add(new ListTypeOptionC());
        list.add(new TableTypeOptionC());
        list.add(new TableTypeOptionA());
        list.add(new TableTypeOptionB());
        list.add(new SensorTypeOptionB());
        list.add(new GaugeTypeOptionA());
        list.add(new GaugeTypeOptionC());
        list.add(new GaugeTypeOptionE());
        list.add(new GaugeTypeOptionB());
        list.add(new TextTypeOptionA());
        list.add(new TextTypeOptionB());
        list.add(new TextTypeOptionC());
        list.add(new ChartTypeOptionH());
        list.add(new ChartTypeOptionC());
        list.add(new ChartTypeOptionB());
        list.add(new ChartTypeOptionD());
        list.add(new ChartTypeOptionE());
        list.add(new ChartTypeOptionA());
        list.add(new ItemTypeOptionF());
        list.add(new ListTypeOptionA());
        list.add(new ListTypeOptionB());
        list.add(new ListTypeOptionD());
        list.add(new ScreenTypeOptionC());
        list.add(new ScreenTypeOptionB());
        list.add(new ScreenTypeOptionA());
        list.add(new MeterTypeOptionC());
        list.add(new MeterTypeOptionF());
        list.add(new SensorTypeOptionA());
        list.add(new ScreenTypeOptionG());
        list.add(new TrackTypeOptionC());
        list.add(new TrackTypeOptionA());
        list.add(new TrackTypeOptionB());
        list.add(new HistoryTypeOptionA());
        list.add(new GaugeTypeOptionG());
        list.add(new GaugeTypeOptionF());
        list.add(new GaugeTypeOptionD());
        list.add(new MeterTypeOptionL());
        list.add(new ItemTypeOptionE());
        list.add(new MeterTypeOptionH());
        list.add(new MeterTypeOptionJ());
        list.add(new MeterTypeOptionK());
        list.add(new MeterTypeOptionB());
        list.add(new MeterTypeOptionG());
        list.add(new MeterTypeOptionE());
        return list;
    }

    /**
     * List order decides which entry findById returns for a duplicate id. Entries built with gameId
     * keep that id for the life of the registry. WidgetFactory's definitions are appended after
     * all fixed entries.
     */
    private static ArrayList createEntries(int gameId) {
        ArrayList list = new ArrayList();
        list.add(new TemperatureGaugeWidget());
        list.add(new TemperatureGaugeCompactWidget());
        list.add(new ProgressWidget());
        list.add(new TrendWidget());
        list.add(new FuelWidgetItem());
        list.add(new WaterWidgetItem());
        list.add(new ColorIndicatorWidgetModel());
        list.add(new EngineRpmTile());
        list.add(new TemperatureWidget());
        list.add(new FuelGauge3());
        list.add(new BrakeGauge());
        list.add(new LapDeltaItem());
        list.add(new TyrePanelSettings());
        list.add(new SignalStrengthGauge());
        list.add(new GaugeTileL());
        list.add(new MultiValueWidget());
        list.add(new FuelGauge());
        list.add(new InputPitsWidget());
        list.add(new TyreWidgetItem());
        list.add(new LcdGearboxWidget());
        list.add(new TempGauge());
        list.add(new SpeedReadoutWidget());
        list.add(new ConfigurableTile(gameId));
        list.add(new TemperatureGaugeTile());
        list.add(new BackgroundCluster1Tile());
        list.add(new MapTrackWidget());
        list.add(new AbsWidget());
        list.add(new RpmGaugeItem());
        list.add(new TachGauge());
        list.add(new P2pTile());
        list.add(new TrackMapWidget());
        list.add(new BoostGaugeItem());
        list.add(new ImageItem());
        list.add(new FogLightTile());
        list.add(new HighBeamGauge());
        list.add(new FrontAuxTile());
        list.add(new RoofAuxGauge());
        list.add(new DrsWidget());
        list.add(new DrsStatusItem(gameId));
        list.add(new DrsStatusPanelSettings(gameId));
        list.add(new TyreWidget2());
        list.add(new GearWidgetModel());
        list.add(new OverlayWidget());
        list.add(new GearGaugeItem());
        list.add(new GearPersonalWidgetModel());
        list.add(new ShiftLightWidgetModel());
        list.add(new ColorWidgetA());
        list.add(new ShiftLightWidget4());
        list.add(new AirTempGauge());
        list.add(new FuelTile());
        list.add(new SpeedPanelSettings());
        list.add(new SpeedWidget());
        list.add(new DrsLedTile(gameId));
        list.add(new BrakeTempWidget());
        list.add(new RangeWidgetModel(gameId));
        list.add(new LedItem());
        list.add(new OilItem());
        list.add(new SpeedWidgetModel());
        list.add(new BoostGauge4());
        list.add(new TimerWidget());
        list.add(new UnitGauge());
        list.add(new TickGauge());
        list.add(new SpeedGaugeWidget());
        list.add(new DigitalGauge());
        list.add(new TemperatureItem(gameId));
        list.add(new FuelCalcWidget());
        list.add(new VoltageGauge2(gameId));
        list.add(new FuelPanelSettings());
        list.add(new GaugeTileM());
        list.add(new FuelLevelGauge());
        list.add(new AnalogWidget());
        list.add(new TimeOfDayClock());
        list.add(new GaugeTileE());
        list.add(new ClockGauge());
        list.add(new EngineGauge());
        list.add(new TextReadoutWidget());
        list.add(new GearWidget());
        list.add(new RpmWidget());
        list.add(new PedalGauge());
        list.add(new TyreWidget());
        list.add(new LabelWidgetModel());
        list.add(new DistanceAheadWidget());
        list.add(new RevCounterWidget());
        list.add(new DistanceGauge());
        list.add(new AmbientTempWidget());
        list.add(new TyreTile());
        list.add(new TempTile());
        list.add(new ThrottleGauge());
        list.add(new VoltageGauge());
        list.add(new TyreStatusItem());
        list.add(new EngineIndexItemA());
        list.add(new EngineIndexItemB());
        list.add(new EngineTile());
        list.add(new EngineWidget());
        list.add(new RpmTextWidget());
        list.add(new SessionItem());
        list.add(new IconGauge());
        list.add(new EventTableItem(gameId));
        list.add(new GaugeTileF());
        list.add(new BestLapWidgetItem());
        list.add(new BestLapWidget());
        list.add(new ColorPanelSettings());
        list.add(new BarItem());
        list.add(new DigitalReadoutWidget());
        list.add(new ClockGauge2());
        list.add(new RpmItem2());
        list.add(new TyreItem());
        list.add(new CircularSpeedGauge());
        list.add(new SpeedGauge2());
        list.add(new DialGauge());
        list.add(new EgtGauge());
        list.add(new GearItem());
        list.add(new SteeringItem());
        list.add(new VacuumGauge());
        list.add(new BrakeBiasItem());
        list.add(new TimingTableItem());
        list.add(new LedGauge());
        list.add(new ThrottleWidget());
        list.add(new OptionWidgetModel());
        list.add(new DialItem());
        list.add(new FuelGauge5());
        list.add(new OilPressureNeedleWidget());
        list.add(new GpsGauge());
        list.add(new SpeedItem());
        list.add(new VoltageBar());
        list.add(new BrakeBiasWidget());
        list.add(new BoostGaugeTile());
        list.add(new HelpWidgetModel());
        list.add(new TyreTempWidget3());
        list.add(new ShiftLightItem());
        list.add(new VoltageGaugeTile());
        list.add(new WaterPressureGauge());
        list.add(new SpeedBarTile());
        list.add(new GearTile());
        list.add(new LapTimePanelSettings());
        list.add(new TemperatureBar());
        list.add(new CoolantGaugeTile());
        list.add(new HeadingItem());
        list.add(new DigitalReadoutWidget2());
        list.add(new TankLevelItaliaItem());
        list.add(new TextItem());
        list.add(new BoostGauge());
        list.add(new BarGraphWidget());
        list.add(new FuelGaugeWidget());
        list.add(new GearIndicator());
        list.add(new WarningLight());
        list.add(new GearWidgetItem());
        list.add(new WeatherItem());
        list.add(new PreferenceWidget());
        list.add(new BoostGauge2());
        list.add(new RemainingLapDistanceWidget());
        list.add(new FuelGaugeItem());
        list.add(new ColorBarWidget2());
        list.add(new PersonalBestBarWidget());
        list.add(new LapTimesWidget());
        list.add(new Sector3TimeWidget());
        list.add(new Sector4TimeWidget());
        list.add(new HeadingWidgetModel());
        list.add(new TimeTableWidgetItem(gameId));
        list.add(new LapTableItem(gameId));
        list.add(new WeatherPanelSettings(gameId));
        list.add(new SpeedNeedleWidget());
        list.add(new EventTimeWidget());
        list.add(new AbsSlipRatioWidget());
        list.add(new GapWidget());
        list.add(new EngineMapAbsWidget());
        list.add(new OilTempWidget());
        list.add(new ThrottleItem());
        list.add(new DialWidgetA());
        list.add(new TempGaugeItem());
        list.add(new ScaleWidgetItem());
        list.add(new StandingsWidget());
        list.add(new BarGaugeWidget());
        list.add(new SvgGauge());
        list.add(new SpacerWidget());
        list.add(new ClockWidget2());
        list.add(new IconWidget());
        list.add(new AnalogClockWidget());
        list.add(new UnitTextWidget());
        list.add(new BasicGaugeItem());
        list.add(new TextWidget());
        list.add(new FlagPrefWidget());
        list.add(new FlagLedWidget2());
        list.add(new TripGauge());
        list.add(new EngineRpmWidgetB());
        list.add(new DrsTile(gameId));
        list.add(new DrsPanelSettings(gameId));
        list.add(new PitStopWidget());
        list.add(new SpeedWidget2());
        list.add(new LapTimerItem3());
        list.add(new GForceWidget2());
        list.add(new GearIndicatorWidget3());
        list.add(new TyreTempItem(gameId));
        list.add(new ColorBandGauge(gameId));
        list.add(new LapTimeWidget());
        list.add(new GearIndicatorWidget());
        list.add(new BestSector1TimeGauge());
        list.add(new BestSector2TimeWidget());
        list.add(new MultiSensorWidgetModel());
        list.add(new GForceWidget());
        list.add(new BestSector5TimeWidget());
        list.add(new StatusLabelWidget());
        list.add(new Sector2DeltaTimeWidget());
        list.add(new LapWidgetItem());
        list.add(new ColorInvalidatedWidgetModel());
        list.add(new Sector5DeltaTimeWidget());
        list.add(new CoolantGauge());
        list.add(new BestSector2SessionTimeWidget());
        list.add(new ValueGaugeWidgetModel());
        list.add(new StatusLampWidget());
        list.add(new InvalidLapWidget());
        list.add(new LapTimeWidgetItem());
        list.add(new FlagTile());
        list.add(new RpmItem());
        list.add(new BatteryIndicator());
        list.add(new SafetyCarWidget());
        list.add(new RpmGaugeTile());
        list.add(new GreenBarTile());
        list.add(new SingleLedGauge());
        list.add(new SpeedometerItem(gameId));
        list.add(new WaterTempWidget());
        list.add(new GameFuelWarningItem());
        list.add(new PrimaryGaugeWidget(gameId));
        list.add(new ListWidget());
        list.add(new GearIndicatorItem());
        list.add(new PositionWidget());
        list.add(new CoolantTempItem());
        list.add(new BlinkerLeftWidget());
        list.add(new SpeedGaugeItem());
        list.add(new SpeedBarItem());
        list.add(new BoostGauge5());
        list.add(new GaugeTileH());
        list.add(new WheelSlipGauge());
        list.add(new WaterTempWarningItem());
        list.add(new BatteryVoltageWarningItem());
        list.add(new LapTimerItemA());
        list.add(new SteeringGauge());
        list.add(new LapDeltaItem2());
        list.add(new OilPressureItem());
        list.add(new LinearGaugeWidget());
        list.add(new ParkBrakeTile());
        list.add(new SpeedometerWidget2());
        list.add(new FuelLevelItem());
        list.add(new ThrottleBar());
        list.add(new OilPressureWidget());
        list.add(new OilPressureGauge());
        list.add(new OilGaugeTile());
        list.add(new BlackBarTile());
        list.add(new EngineTempItem());
        list.add(new NavTimeLeftWidget());
        list.add(new NavTimeEtaFullWidget());
        list.add(new StopwatchItem());
        list.add(new ShadowGauge());
        list.add(new DayWidgetA());
        list.add(new FlagWidget());
        list.add(new GameTimeZuluWidget());
        list.add(new LedWidgetModel());
        list.add(new SpeedometerWidget());
        list.add(new ColorBarItem());
        list.add(new BrakeWidget());
        list.add(new ColorBarWidget3());
        list.add(new CruiseControlSpeedWidget());
        list.add(new ModeWidget(gameId));
        list.add(new ColorBarWidget());
        list.add(new BarGaugeWidget2(gameId));
        list.add(new BarWidget());
        list.add(new ToggleGauge(gameId));
        list.add(new ColorGauge());
        list.add(new LambdaGauge());
        list.add(new OilGauge());
        list.add(new BarWidgetModel());
        list.add(new ShiftLightWidget3());
        list.add(new BrakeWidgetItem());
        list.add(new ProgressBarWidgetModel());
        list.add(new SectorTimeWidget());
        list.add(new GearIndicator2());
        list.add(new EngineItem());
        list.add(new EngineRpmWidget());
        list.add(new BoostWidget());
        list.add(new TorqueGaugeTile());
        list.add(new CompassWidget());
        list.add(new FuelItem());
        list.add(new PersonalBestWidgetModel());
        list.add(new GapPanelSettings());
        list.add(new ArcGauge());
        list.add(new DriverInputItem());
        list.add(new LinearSpeedBar());
        list.add(new DestCombinedItem());
        list.add(new ColorBarTile());
        list.add(new DestinationCompanyItem());
        list.add(new TextLabelWidget2());
        list.add(new MapView2dWidget());
        list.add(new SpeedometerItemB());
        list.add(new SpeedometerItemA());
        list.add(new WeightPrefsWidget());
        list.add(new WeightGauge());
        list.add(new MapGauge(gameId));
        list.add(new GaugeTileD());
        list.add(new ErsPanelSettings());
        list.add(new ListBarWidget());
        list.add(new GearShiftItem());
        list.add(new WheelSpinWidget());
        list.add(new WheelLockWidget());
        list.add(new RevWidget(gameId));
        list.add(new TachometerDial(gameId));
        list.add(new F1CarTempWidget(gameId));
        list.add(new TemperatureWidgetModel(gameId));
        list.add(new ListWidgetModel());
        list.add(new TrackLocationGauge());
        list.add(new SectorTimeItem());
        list.add(new LapTile());
        list.add(new FrontBrakeBiasWidget());
        list.add(new PrecisionGaugeWidgetModel());
        list.add(new PositionTile());
        list.add(new PedalTile());
        list.add(new GForceItemB());
        list.add(new SlmcItem());
        list.add(new AirPressureNeedleWidget());
        list.add(new TextFieldWidgetModel());
        list.add(new TyreWearWidget());
        list.add(new MultiFieldTextWidgetModel());
        list.add(new PositionPanelSettings());
        list.add(new DigitalSpeedWidget());
        list.add(new AnalogSpeedWidget());
        list.add(new FlagLedWidget());
        list.add(new FuelGaugeTile());
        list.add(new FuelBarTile());
        list.add(new TextLabelWidget());
        list.add(new LedWidget());
        list.add(new TrackMapItem());
        list.add(new TextPanelWidget());
        list.add(new ClockWidget());
        list.add(new TrackerWidgetModel());
        list.add(new TempItem());
        list.add(new GaugeWidget());
        list.add(new RpmGauge());
        list.add(new TachometerWidget());
        list.add(new AbsAbsoluteGauge());
        list.add(new TcAbsoluteWidget());
        list.add(new WeatherWidget());
        list.add(new DriverNameBehindWidget());
        list.add(new OilWidgetItem());
        list.add(new SpeedWidgetItem());
        list.add(new SpeedGauge());
        list.add(new ProgressItem());
        list.add(new NumericWidgetModel());
        list.add(new FuelRemainingEndOfRaceWidget());
        list.add(new BrakeTile());
        list.add(new IndicatorWidgetModel());
        list.add(new SectorPanelSettings());
        list.add(new CarClassItem());
        list.add(new TrackPanelSettings());
        list.add(new FuelWidget());
        list.add(new ShortGaugeWidget());
        list.add(new DataPopupGauge());
        list.add(new GearGauge());
        list.add(new LedIndicatorWidget());
        list.add(new GaugeTileB());
        list.add(new GaugeTileJ());
        list.add(new ColorWidget());
        list.add(new RpmWidgetItem());
        list.add(new SpeedItem2());
        list.add(new PressureGauge());
        list.add(new BrakePanelSettings());
        list.add(new SpeedTile());
        list.add(new StopRequestWidget());
        list.add(new IndicatorLightWidgetModel());
        list.add(new LapTimeGauge());
        list.add(new LapTimerItem());
        list.add(new BestLapItem());
        list.add(new IndicatorLightItem());
        list.add(new MapItem());
        list.add(new DatasetChartWidget());
        list.add(new SmartStatusTextItem());
        list.add(new CurrentBusStopNameWidget());
        list.add(new LapTimerWidget());
        list.add(new LapCounterWidget());
        list.add(new LapTimeTile());
        list.add(new BrakeItem());
        list.add(new BarGauge());
        list.add(new CircularGaugeWidget());
        list.add(new MeterGauge());
        list.add(new BusTerminusIndexTile());
        list.add(new TemperatureTile());
        list.add(new VoltageTile());
        list.add(new TyreTempWidget());
        list.add(new MapWidget(gameId));
        list.add(new FuelLevelWidget());
        list.add(new NeedleWidget());
        list.add(new ChartWidget());
        list.add(new VerticalSpeedNeedleWidget());
        list.add(new ShiftLightWidget());
        list.add(new CompassGauge());
        list.add(new CompassItem());
        list.add(new HeadingSourceWidgetModel());
        list.add(new FuelLevelCompactWidget());
        list.add(new FuelWidget3());
        list.add(new LapTimeItem());
        list.add(new LapWidgetModel());
        list.add(new ArtificialHorizonGauge());
        list.add(new SwitchItem());
        list.add(new TimingItem());
        list.add(new DeltaWidget());
        list.add(new ColorIndicatorWidget());
        list.add(new CompassGauge2());
        list.add(new FillTypeInfoGauge());
        list.add(new FillTypeInfoAmountItem());
        list.add(new FillTypeInfoCapacityItem());
        list.addAll(WidgetFactory.buildWidgetDefinitions(gameId));
        return list;
    }

    /**
     * Returns the active entries that belong in category p: each must apply to the current id,
     * match p and pass the filter. With exclude set, entries whose isOptional is true are left
     * out, so filterEntries(p, true) yields a subset of filterEntries(p, false).
     */
    private ArrayList collectMatching(ItemCollection p, boolean exclude){
        ArrayList list = new ArrayList();
        WidgetConfig config;
        // The lock is held for the whole loop; without it, a concurrent change made through the
        // wrapper could throw ConcurrentModificationException partway through the iteration.
        synchronized (items) {
            for (Object item : items) {
                config = (WidgetConfig)item;
                // isApplicable and passesFilter are checked again even though collectActive
                // already applies them, because for id 0 the active list is the unfiltered full
                // list.
                if (isApplicable(config, gameId) && config.matches(p) && this.passesFilter(config)) {
                    // With exclude false every candidate is kept; with exclude true only the
                    // candidates that are not optional are kept.
                    if (!exclude || !config.isOptional()) {
                        list.add(config);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Fresh preset objects on each call, in the order getAvailable returns them.
     */
    private static ArrayList createPresets() {
        ArrayList list = new ArrayList();
        list.add(new BackgroundTileItem());
        list.add(new GearboxTileItem());
        list.add(new WheelsTileItem());
        list.add(new FuelTileItem());
        list.add(new PhysicsTileItem());
        list.add(new EngineTileItem());
        list.add(new VehicleTileItem());
        list.add(new NavigationTileItem());
        list.add(new JobTileItem());
        list.add(new AgricultureTileItem());
        list.add(new TimeTileItem());
        list.add(new SessionTileItem());
        list.add(new WeatherTileItem());
        list.add(new ButtonBoxTileItem());
        list.add(new MiscTileItem());
        return list;
    }

    /**
     * Shorthand for id 0; the value still passes through normalizeCode like any other id.
     */
    public static ModelRegistry getInstance() {
        return getInstance(0);
    }

    /**
     * Only the first call constructs the registry; every later call keeps the same object and lets
     * refresh decide whether to rebuild. The full entry list therefore always carries the id
     * normalized on that first call, e.g. getInstance(x) followed by getInstance(y) re-selects the
     * entries built for x, using y.
     */
    public static ModelRegistry getInstance(int gameId){
        // Normalizing before both branches means the constructor and refresh always see the same
        // form of id, so two raw ids that normalize alike do not trigger a rebuild.
        int normalizedId = ButtonCodes.normalizeCode(gameId);
        if (instance == null)
            instance = new ModelRegistry(normalizedId);
        else
            instance.refresh(normalizedId);
        return instance;
    }

    /**
     * Selects from initialItems the entries that apply to this.gameId and pass this.filter. Each
     * kept entry gets onChanged with the current id before it is added. The entries are the shared
     * objects of initialItems, so every rebuild notifies the same instances again, while entries
     * that are rejected are not notified by this call.
     */
    private ArrayList collectActive() {
        ArrayList ret = new ArrayList();
        WidgetConfig configItem;
        for (Object o : this.initialItems) {
            configItem = (WidgetConfig)o;
            if (isApplicable(configItem, gameId) && this.passesFilter(configItem)) {
                configItem.onChanged(this.gameId);
                ret.add(configItem);
            }
        }
        return ret;
    }

    // An excluded id always fails; an empty or missing include list accepts every id.
    private static boolean isApplicable(WidgetConfig item, int gameId) {
        // Because isApplicable comes first in the && chains of collectMatching and collectActive,
        // a null entry stops there before any method is called on it.
        if (item == null)
            return false;

        List listChildren = item.getChildren();
        List listOptions = item.getOptions();
        // Exclusion is tested before inclusion, so an id listed in both lists is rejected.
        if (listOptions != null && listOptions.contains(gameId))
            return false;

        return listChildren == null || listChildren.size() <= 0 ? true : listChildren.contains(gameId);
    }

    /**
     * Declared on ListProvider so that widget entries and presets are both checked against the
     * same FlagSet; null returns false before the filter is touched.
     */
    private boolean passesFilter(ListProvider item){
        if (item == null)
            return false;
        return this.filter.accepts(item);
    }

    // Rebuilds the filter and the active list only when the id changed or nothing is built yet.
    private void refresh(int gameId){
        // Any one of three conditions rebuilds: first run (items null), a different id, or a
        // missing filter. A repeated call with the same id returns without touching the list or
        // calling onChanged.
        if (this.items == null || this.gameId != gameId || this.filter == null) {
            // The filter and the id are set before collectActive runs, because collectActive reads
            // this.gameId and passesFilter reads this.filter. Swapping the order would filter
            // against the previous id.
            this.filter = new FlagSet(gameId);
            this.gameId = gameId;
            // Id 0 skips collectActive: the active list wraps initialItems itself, unfiltered and
            // without onChanged calls, so both fields then share one underlying list. Per-id
            // filtering for id 0 happens later, per query, in collectMatching.
            if (this.gameId == 0)
                this.items = Collections.synchronizedList(this.initialItems);
            else
                this.items = Collections.synchronizedList(this.collectActive());
        }
    }

    /**
     * A pure membership test over a fixed set of 34 codes that reads no registry state; the
     * blank-line groups inside the switch all fall through to the same return true, so the
     * grouping does not change the result.
     */
    public static boolean isSpecialKey(int key){
        switch (key) {
            case 96:
            case 97:
            case 124:
            case 125:
            case 190:
            case 191:

            case 13:
            case 24:
            case 32:
            case 49:
            case 106:
            case 130:
            case 254:
            case 273:
            case 280:
            case 309:
            case 345:
            case 488:
            case 494:

            case 41:
            case 42:
            case 43:

            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:

            case 258:
            case 259:
            case 260:
                return true;

            default:
                return false;
        }
    }


    /**
     * Categories for item with optional entries included.
     */
    public ArrayList getEntries(AbstractListSource item) {
        return this.filterEntries(item, false);
    }

    /**
     * Works in three passes over fresh category objects: keep the categories that match p, fill
     * each with its entries via collectMatching, then drop those left empty. Example: if two
     * categories match p and only one receives entries, the returned list holds just that one.
     */
    public ArrayList filterEntries(AbstractListSource p, boolean exclude) {
        // This local shadows the items field; collectMatching still reads the field, not this
        // list.
        ArrayList items = new ArrayList();
        ArrayList baseItems = createBaseEntries();
        Iterator it = baseItems.iterator();
        ItemCollection entry;
        while (it.hasNext()) {
            entry = (ItemCollection)it.next();
            if (entry.matches(p))
                items.add(entry);
        }
        it = items.iterator();
        while (it.hasNext()) {
            entry = (ItemCollection)it.next();
            entry.setItems(collectMatching(entry, exclude));
        }
        // Empty categories are collected first and removed afterwards, because removing from items
        // inside its own iterator loop would throw ConcurrentModificationException.
        ArrayList toRemove = new ArrayList();
        it = items.iterator();
        while (it.hasNext()) {
            entry = (ItemCollection)it.next();
            if (!entry.hasItems())
                toRemove.add(entry);
        }
        // removeAll leaves the remaining categories in their original order.
        items.removeAll(toRemove);
        return items;
    }

    /**
     * Returns the first entry in active-list order with the given id, or null when none matches.
     * For a non-zero id, an entry that isApplicable or the filter rejected is not in the list and
     * is not found; for id 0 the search covers the full unfiltered list.
     */
    public WidgetConfig findById(int id) {
        WidgetConfig config;
        synchronized (this.items) {
            for (Object item : this.items) {
                config = (WidgetConfig)item;
                if (config != null && config.getId() == id) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Keeps a preset only if it passes the filter and getEntries finds at least one non-empty
     * category for it. Each preset costs a full getEntries call, which builds new base categories
     * and scans the active list once for each matching category.
     */
    public ArrayList getAvailable() {
        ArrayList presets = createPresets();
        ArrayList ret = new ArrayList();
        Iterator it = presets.iterator();
        AbstractListSource p;
        while (it.hasNext()) {
            p = (AbstractListSource)it.next();
            if (passesFilter(p) && getEntries(p).size() > 0)
                ret.add(p);
        }
        return ret;
    }

    /**
     * Unlike findById, this does not stop at the first entry with the id: when that entry's
     * isValid(src) is false, later entries with the same id are still tried, so a duplicate
     * further down can make the result true.
     */
    public boolean hasEntry(int id, String src) {
        WidgetConfig config;
        synchronized (this.items) {
            for (Object item : this.items) {
                config = (WidgetConfig)item;
                if (config != null && config.getId() == id) {
                    if (config.isValid(src)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
