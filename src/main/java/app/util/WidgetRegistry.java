/*
 * Holds the app's catalog of layout items. createWidgets builds every item anew on each call,
 * calling static factories with the application context and constructing the rest directly.
 * getWidgetsFor filters that list with isWidgetVisible for one mode, and findWidget searches it by
 * layout id and returns the matching item's DashboardLayout. getTitleRes and getDescriptionRes map
 * item kinds 0 to 6 to resource ids.
 */
package app.util;

import android.content.Context;

import app.input.LayoutItem;
import app.layout.AnalogRpmSpeedPreset;
import app.layout.ArtificialHorizonPreset;
import app.layout.AtegoPreset;
import app.layout.ButtonBoxPresetCompact;
import app.layout.ButtonBoxPresetFull;
import app.layout.CdlPreset;
import app.layout.ChallengeDashboardPreset;
import app.layout.ClassicDashLayout;
import app.layout.CurrentJobPage;
import app.layout.F1Temperatures2018Preset;
import app.layout.DefaultDashboardFactory;
import app.layout.Fs19HudPreset;
import app.layout.DefaultInstruments;
import app.layout.DefaultLayouts;
import app.layout.TicketPrinterPreset;
import app.layout.JdItecPreset;
import app.layout.Ibis2Preset;
import app.layout.VehicleInfoPreset;
import app.layout.F1TemperaturesPreset;
import app.layout.F1WearDamagePreset;
import layout.ForzaSuspensionWidget;
import app.layout.G1000Layout;
import app.layout.G1000SecondaryLayout;
import app.layout.Ibis1Preset;
import app.layout.Italia458DashboardPreset;
import app.layout.Italia488DashboardPreset;
import app.layout.Jet747Preset;
import app.layout.LapTableWidget;
import app.layout.LapTableFullWidget;
import app.layout.JdAnalogPreset;
import app.layout.Lcd2Presets;
import app.layout.LcdDashboardPreset;
import app.layout.LeaderboardSimpleWidget;
import app.layout.LeaderboardWidget;
import app.layout.MapPreset;
import app.layout.OpponentsMapPreset;
import layout.MapWidgetInfo;
import app.layout.MapWithInfoPreset;
import app.layout.ManTgxLargePreset;
import app.layout.ManTgxPreset;
import app.layout.ModernF1Preset;
import app.layout.IhProPreset;
import app.layout.PresetLayouts;
import app.layout.R8Preset;
import app.layout.RouteAdvisorDefaultPage;
import app.layout.RouteAdvisorTrailerPage;
import app.layout.ShiftlightSpeedPreset;
import app.layout.SpeedAttitudePreset;
import app.layout.SpeedBarsPreset;
import app.layout.SpeedRpmPresetInfo;
import app.layout.WaterTempWidget;
import app.layout.WearDamage2017Presets;
import app.layout.WearDamage2021Presets;
import app.layout.M4Preset;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.DashboardLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Globally accessible list of all available widgets & layouts.
 */
public abstract class WidgetRegistry {

    /**
     * Kinds outside 0 to 6, negatives included, return 0, which Android treats as no resource, so
     * callers get no title for them.
     */
    public static int getTitleRes(int kind) {
        switch (kind) {
            case 0:
                return 2131891369;
            case 1:
                return 2131891367;
            case 2:
                return 2131891357;
            case 3:
                return 2131891359;
            case 4:
                return 2131891361;
            case 5:
                return 2131891365;
            case 6:
                return 2131891363;
            default:
                return 0;
        }
    }

    /**
     * Covers the same kinds as getTitleRes and returns 0 for any other kind, so a kind has a
     * description only if it also has a title.
     */
    public static int getDescriptionRes(int kind) {
        switch (kind) {
            case 0:
                return 2131891370;
            case 1:
                return 2131891368;
            case 2:
                return 2131891358;
            case 3:
                return 2131891360;
            case 4:
                return 2131891362;
            case 5:
                return 2131891366;
            case 6:
                return 2131891364;
            default:
                return 0;
        }
    }

    /**
     * Creates all supported widgets and layouts.
     *
     * @return list of all available widgets & layouts
     */
    public static ArrayList createWidgets() {

        // Fetched once and passed to every static factory below; items created with new take no
        // context here.
        final Context c = App.getAppContext();
        // The insertion order below is the order in which getWidgetsFor returns items and the
        // order in which findWidgetIn searches them.
        ArrayList<LayoutItem> widgets = new ArrayList<>();

        widgets.add(new AnalogRpmSpeedPreset());

        widgets.add(Ibis1Preset.createIbisPage(c));

        widgets.add(Ibis2Preset.createIbis2Screen(c));

        widgets.add(TicketPrinterPreset.createTicketPrinterPage(c));

        widgets.add(WaterTempWidget.create(c));

        widgets.add(LcdDashboardPreset.buildLcdDashboard(c));

        widgets.add(Lcd2Presets.createLcd2Layout(c));

        widgets.add(DefaultDashboardFactory.createDefaultDashboard(c));

        widgets.add(DefaultLayouts.buildDefaultPage(c));

        widgets.add(ModernF1Preset.build(c));
        widgets.add(PresetLayouts.buildModernF1Layout(c));
        widgets.add(new SpeedBarsPreset());

        widgets.add(CdlPreset.build(c));

        widgets.add(new ForzaSuspensionWidget());

        widgets.add(R8Preset.build(c));

        widgets.add(MapPreset.createMap(c));

        widgets.add(OpponentsMapPreset.build(c));

        widgets.add(new MapWidgetInfo());

        widgets.add(new MapWithInfoPreset());

        widgets.add(new ShiftlightSpeedPreset());

        widgets.add(new F1Temperatures2018Preset());

        widgets.add(F1WearDamagePreset.build(c));

        widgets.add(F1TemperaturesPreset.build(c));

        widgets.add(WearDamage2017Presets.buildLayout(c));
        widgets.add(WearDamage2021Presets.buildLayout(c));

        widgets.add(new LeaderboardWidget());

        widgets.add(new LeaderboardSimpleWidget());

        widgets.add(new LapTableFullWidget());
        widgets.add(new LapTableWidget());

        widgets.add(Italia488DashboardPreset.buildItalia488Dashboard(c));

        widgets.add(Italia458DashboardPreset.buildItalia458Dashboard(c));

        widgets.add(ChallengeDashboardPreset.buildChallengeDashboard(c));
        widgets.add(M4Preset.createM4Layout(c));
        widgets.add(ClassicDashLayout.create(c));

        widgets.add(ManTgxPreset.build(c));
        widgets.add(ManTgxLargePreset.build(c));

        widgets.add(new SpeedRpmPresetInfo());

        widgets.add(RouteAdvisorDefaultPage.create(c));

        widgets.add(CurrentJobPage.create(c));

        widgets.add(RouteAdvisorTrailerPage.create(c));

        widgets.add(AtegoPreset.createAtego(c));

        widgets.add(JdItecPreset.buildJdItecLayout(c));

        widgets.add(ButtonBoxPresetCompact.createPreset(c));

        widgets.add(JdAnalogPreset.createJdAnalogLayout(c));

        widgets.add(IhProPreset.createPreset(c));

        widgets.add(Fs19HudPreset.createFs19HudDashboard(c));

        widgets.add(VehicleInfoPreset.buildVehicleInfoScreen(c));

        widgets.add(ButtonBoxPresetFull.createPreset(c));

        widgets.add(SpeedAttitudePreset.create(c));

        widgets.add(ArtificialHorizonPreset.createArtificialHorizon(c));

        widgets.add(new G1000Layout());

        widgets.add(new G1000SecondaryLayout());

        widgets.add(Jet747Preset.createJet747(c));

        widgets.add(DefaultInstruments.createInstrumentsScreen(c));

        // Each call returns a new list of new items, so callers may change it freely, but every
        // call repeats all the construction above.
        return widgets;
    }

    /**
     * Returns all visible entries for multipurpose-suit.
     *
     * @param mode which multipurpose mode is set.
     * @return list of all visible widget for mode.
     */
    public static ArrayList getWidgetsFor(final int mode) {
        // Keeps the order from createWidgets; items hidden for the mode are dropped, and the list
        // is empty when none is visible.
        ArrayList<LayoutItem> mpWidgets = new ArrayList<>();
        for (LayoutItem item : (ArrayList<LayoutItem>) createWidgets()) {
            if (isWidgetVisible(item, mode)) {
                mpWidgets.add(item);
            }
        }
        return mpWidgets;
    }

    /**
     * Builds the full catalog for a single lookup; code that searches repeatedly can build the
     * list once and call findWidgetIn.
     */
    public static DashboardLayout findWidget(Context context, long layoutId, int mpSuitKey) {
        ArrayList<LayoutItem> allWidgets = createWidgets();
        return findWidgetIn(context, allWidgets, layoutId, mpSuitKey);
    }

    /**
     * Returns null for a null list or when no layout id matches. mpSuitKey is passed unchanged to
     * getLayout.
     */
    public static DashboardLayout findWidgetIn(Context context, ArrayList all, long layoutId, int mpSuitKey) {
        // A null list is treated the same as a list with no match.
        if (all == null) {
            return null;
        }
        // Stops at the first item whose layout id matches, so a later item with the same id is
        // never reached.
        for (LayoutItem item : (ArrayList<LayoutItem>) all) {
            if (item.getLayoutId() == layoutId) {
                return item.getLayout(context, mpSuitKey);
            }
        }
        return null;
    }

    /**
     * Null items are hidden. getOffset(mode) gives a visibility code: 0 shows the item, 1 hides
     * it, and any other value decides by the suit lists below.
     */
    public static boolean isWidgetVisible(LayoutItem item, int mode) {
        if (item == null) {
            return false;
        }
        int visibility = item.getOffset(mode);
        switch (visibility) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                // getChildren is read as the suits the item is offered for, and getColumns as the
                // suits it is excluded from.
                List<Integer> availableSuits = item.getChildren();
                List<Integer> blacklistedSuits = item.getColumns();
                // Exclusion is checked first, and a null or empty offer list means every suit. For
                // mode 2: excluded [2] gives false; offered [1, 3] gives false; offered [] or null
                // with nothing excluded gives true; offered [2] with excluded [] gives true.
                return ((blacklistedSuits == null || !blacklistedSuits.contains(mode)) && ((availableSuits == null || availableSuits.size() <= 0 || availableSuits.contains(mode))));
        }
    }
}
