/*
 * Creates dashboard widget views, lists them for selection and fills them with simulator data, all
 * keyed by one shared integer widget id. createWidget turns an id into a new view (a plain
 * BaseWidgetView, a PrecisionValueWidget2, a SectorTimeWidget or a GearWidget) and seeds some
 * per-widget preference fields. buildWidgetDefinitions returns the selector entries for the same
 * ids. bindWidgetData receives a view built by createWidget for the same id and pushes values from
 * a DataStore into it, casting to the class createWidget chose, so the two switches must agree. It
 * tries the flight, farming, bus and truck store subtypes in that order, then ids any DataStore
 * can serve, and reads back "widgetpref_" keys with the defaults createWidget stored.
 */
package de.brilevel.simdashboard.model;

import app.util.ChangeTrackingHelper;
import app.util.CoordinateFormatter;
import app.util.DashboardUtils;
import app.util.LapTimeFormatter;
import app.util.UnitConverter;

import android.content.Context;
import android.view.View;

import app.filter.ItemTypeOptionB;
import app.filter.MeterTypeOptionK;
import app.filter.TextTypeOptionA;
import app.filter.MeterTypeOptionF;
import app.filter.MeterTypeOptionD;
import app.filter.MeterTypeOptionJ;
import app.filter.ScreenTypeOptionA;
import app.filter.ScreenTypeOptionC;
import app.filter.ScreenTypeOptionF;
import app.filter.MeterTypeOptionA;
import app.filter.MeterTypeOptionG;
import app.filter.GaugeTypeOptionB;
import app.filter.HistoryTypeOptionA;
import app.filter.TrackTypeOptionA;
import app.filter.GaugeTypeOptionC;
import app.filter.ChartTypeOptionE;
import app.filter.ItemTypeOptionC;
import app.filter.TextTypeOptionB;
import app.filter.ItemTypeOptionD;
import app.filter.MeterTypeOptionI;
import app.filter.MeterTypeOptionC;

import de.brilevel.simdashboard.data.BusDataStore;
import de.brilevel.simdashboard.data.DamageInfo;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.GearWidget;
import de.brilevel.simdashboard.widget.PrecisionValueWidget2;
import de.brilevel.simdashboard.widget.SectorTimeWidget;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Declared abstract and holding only static methods, so it cannot be instantiated directly;
 * callers go through the three public static methods, all of which take the same integer widget
 * ids.
 */
public abstract class WidgetFactory {
    /**
     * Builds a new anonymous TextProvider on each call. Both of its methods look up a string
     * resource through DashboardUtils.getStringOrEmpty only when the id passed in is 17, and
     * return "" for every other id. buildWidgetDefinitions calls this once for each of the six
     * entries 405 to 410, so each of those entries holds its own provider instance rather than a
     * shared one.
     */
    private static WidgetSelectorItem.TextProvider createUnitLabelProvider() {
        return new WidgetSelectorItem.TextProvider() {
            @Override
            public String getTitle(Context context, int widgetId) {
                // The title and the summary use different resource ids behind the same single-id
                // check. Adding another id in one method only would give that widget a title with
                // an empty summary, or the reverse.
                if (widgetId == 17) {
                    return DashboardUtils.getStringOrEmpty(context, 2131887237);
                }
                return "";
            }

            @Override
            public String getSummary(Context context, int widgetId) {
                // Mirrors the check in getTitle; any id other than 17 yields an empty summary.
                if (widgetId == 17) {
                    return DashboardUtils.getStringOrEmpty(context, 2131886353);
                }
                return "";
            }
        };
    }

    /**
     * Returns a new view for the widget id, or null when no case matches, so callers must check
     * for null before adding the result to a layout. The class picked here decides which casts
     * bindWidgetData may use for the same id: id 421 must stay a SectorTimeWidget and 422 a
     * GearWidget, or the bind cast fails. screenId reaches the constructors of the specialised
     * views only; the plain BaseWidgetView cases ignore it.
     */
    public static View createWidget(final Context context, int widgetId, int screenId) {
        // One boxed zero serves as the default for every integer preference field created below.
        // Each JsonField call pairs type 3 with this Integer and type 4 with a Boolean, and
        // bindWidgetData reads them back with getInt and getBoolean using matching defaults.
        Integer zero = 0;
        BaseWidgetView rv;
        switch (widgetId) {
            case 349:
            case 350:
            case 355:
            case 356:
            case 358:
            case 362:
            case 366:
            case 367:
            case 374:
            case 375:
            case 376:
            case 377:
            case 378:
            case 379:
            case 380:
            case 386:
            case 405:
            case 406:
            case 407:
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 452:
            case 453:
            case 455:
            case 456:
            case 457:
            case 458:
            case 459:
            case 460:
            case 461:
            case 462:
            case 463:
            case 464:
            case 465:
            case 491:
            case 492:
            case 496:
            case 497:
            case 498:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
                // Every id in this group is bound in bindWidgetData through setText alone, so a
                // plain BaseWidgetView is enough. Moving an id into this group whose bind case
                // calls setValueInSlot or setData would make that cast throw ClassCastException.
                rv = new BaseWidgetView(context);
                break;
            case 351:
            case 352:
            case 353:
            case 357:
            case 363:
            case 371:
            case 372:
            case 373:
            case 416:
            case 423:
            case 440:
            case 449:
            case 450:
            case 451:
            case 470:
            case 471:
                // Every id in this group gets numeric values through setValueInSlot. The groups
                // that follow differ in the second constructor argument (0, 1 or 2) and in the
                // unit-display defaults set after construction.
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                break;
            case 360:
            case 361:
            case 364:
            case 365:
                rv = new PrecisionValueWidget2(context, 0, screenId, false);
                break;
            case 370:
                // Id 370 stays a plain BaseWidgetView because its bind case hands a ready-made
                // string to setValue. The unit is shown by default, without the blank variant.
                rv = new BaseWidgetView(context);
                rv.setShowUnitDefault(true);
                rv.setShowUnitWithBlankDefault(false);
                break;
            case 387:
                rv = new BaseWidgetView(context);
                // The implement index defaults to 0. bindWidgetData reads this key with the same
                // default and shows "" whenever the index falls outside the damage-info array.
                rv.putField("widgetpref_implementindex", new JsonField(3, "widgetpref_implementindex", zero));
                break;
            case 388:
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                // Id 388 carries both the implement index and the invert flag. Its bind case picks
                // a damage entry by index and may show 1 minus that entry's level.
                rv.putField("widgetpref_implementindex", new JsonField(3, "widgetpref_implementindex", zero));
                // Invert is stored as TRUE and read back with default true, so a fresh widget
                // shows the inverted share: a level of 0.3 appears as 70.
                rv.putField("widgetpref_invert", new JsonField(4, "widgetpref_invert", Boolean.TRUE));
                break;
            case 389:
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                // Id 389 carries only the invert flag. Its bind case reads cabin wear directly
                // from the truck store, so no index is needed.
                rv.putField("widgetpref_invert", new JsonField(4, "widgetpref_invert", Boolean.TRUE));
                break;
            case 415:
                rv = new PrecisionValueWidget2(context, 2, screenId, false);
                break;
            case 421:
                rv = new SectorTimeWidget(context, screenId, 3);
                break;
            case 422:
                rv = new GearWidget(context, screenId);
                break;
            case 427:
            case 432:
            case 435:
            case 436:
                rv = new PrecisionValueWidget2(context, 0, screenId, false);
                // Ids 427, 432, 435 and 436 are flight values whose bind cases pass an explicit
                // unit id (the speed unit, the altitude unit or 58), so the unit is shown by
                // default.
                rv.setShowUnitDefault(true);
                break;
            case 428:
            case 445:
            case 467:
            case 478:
            case 479:
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                // Ids 428, 445, 467, 478 and 479 also show their unit. The bind case for 467 can
                // instead draw underscores in that unit when the waypoint distance is near zero.
                rv.setShowUnitDefault(true);
                break;
            case 447:
                rv = new PrecisionValueWidget2(context, 2, screenId, false);
                rv.setShowUnitDefault(true);
                break;
            case 468:
            case 469:
                rv = new PrecisionValueWidget2(context, 0, screenId, false);
                // Ids 468 and 469 hide the unit by default. The bind case for 468 passes no unit
                // at all, because it goes through setData.
                rv.setShowUnitDefault(false);
                break;
            case 483:
            case 484:
            case 485:
            case 486:
            case 487:
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                rv.setShowUnitDefault(true);
                rv.setShowUnitWithBlankDefault(false);
                // Of the five wear widgets, only 487 gets an invert preference. The bind cases for
                // 483 to 486 show raw wear times 100 with no such option.
                if (widgetId == 487) {
                    rv.putField("widgetpref_invert", new JsonField(4, "widgetpref_invert", Boolean.TRUE));
                }
                break;
            case 508:
                rv = new PrecisionValueWidget2(context, 1, screenId, false);
                rv.setShowUnitDefault(true);
                // Percent display starts off, and the fuel type starts at index 0. bindWidgetData
                // maps index 0 to the left-tank quantity and capacity.
                rv.putField("widgetpref_showpercent", new JsonField(4, "widgetpref_showpercent", Boolean.FALSE));
                rv.putField("widgetpref_flightfueltype", new JsonField(3, "widgetpref_flightfueltype", zero));
                break;
            default:
                // Unknown ids end here. Nothing else marks the miss, so the null return is the
                // only signal.
                rv = null;
                break;
        }
        return rv;
    }

    /**
     * Builds the selector catalogue afresh on each call, as a raw ArrayList in the order entries
     * are added below. Each entry starts from a Builder keyed by the widget id, takes a filter
     * class, resource ids, optional extras and options, and one or more selector ids. Entries that
     * skip setTitleRes or setSpacing keep the Builder defaults. buttonCode affects only the entry
     * for 487. Each id added here also has a case in createWidget.
     */
    public static ArrayList buildWidgetDefinitions(int buttonCode) {
        ArrayList definitions = new ArrayList<>();
        // Entry 508 matches the widget that createWidget seeds with the showpercent and
        // flightfueltype preferences. It carries both an addOption2 and an addOption resource.
        definitions.add(new WidgetSelectorItem.Builder(508).setFilterClass(ScreenTypeOptionC.class).setColumnSpan(2131892061)
                .setRowSpan(2131891816).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148443).addOption(2132148347).setSelectors(440).build());
        definitions.add(new WidgetSelectorItem.Builder(506).setFilterClass(TextTypeOptionA.class).setColumnSpan(2131892123)
                .setRowSpan(2131886772).setSpacing(12).setTitleRes(2132148235).setSelectors(431).build());
        // Entries 503 to 505 share filter class, spacing and title resource, and differ only in
        // two resource ids and the selector. Their bind cases show three separate gear strings
        // from the farming store.
        definitions.add(new WidgetSelectorItem.Builder(505).setFilterClass(ScreenTypeOptionF.class).setColumnSpan(2131892033)
                .setRowSpan(2131886754).setSpacing(4).setTitleRes(2132148245).setSelectors(428).build());
        definitions.add(new WidgetSelectorItem.Builder(504).setFilterClass(ScreenTypeOptionF.class).setColumnSpan(2131892032)
                .setRowSpan(2131886753).setSpacing(4).setTitleRes(2132148245).setSelectors(427).build());
        definitions.add(new WidgetSelectorItem.Builder(503).setFilterClass(ScreenTypeOptionF.class).setColumnSpan(2131892031)
                .setRowSpan(2131886752).setSpacing(4).setTitleRes(2132148245).setSelectors(426).build());
        // Entries 500 to 502 share row resource, spacing and title, and differ in column resource
        // and selector. Their bind cases show the selected, front and back implement names.
        definitions.add(new WidgetSelectorItem.Builder(500).setFilterClass(MeterTypeOptionG.class).setColumnSpan(2131892200)
                .setRowSpan(2131886755).setSpacing(12).setTitleRes(2132148235).setSelectors(406).build());
        definitions.add(new WidgetSelectorItem.Builder(501).setFilterClass(MeterTypeOptionG.class).setColumnSpan(2131892047)
                .setRowSpan(2131886755).setSpacing(12).setTitleRes(2132148235).setSelectors(414).build());
        definitions.add(new WidgetSelectorItem.Builder(502).setFilterClass(MeterTypeOptionG.class).setColumnSpan(2131891904)
                .setRowSpan(2131886755).setSpacing(12).setTitleRes(2132148235).setSelectors(420).build());
        // Entries 496 to 498 use spacing 5 and the same title resource. Their bind cases print
        // integers from the generic store.
        definitions.add(new WidgetSelectorItem.Builder(496).setFilterClass(GaugeTypeOptionC.class).setColumnSpan(2131892157)
                .setRowSpan(2131886740).setSpacing(5).setTitleRes(2132148249).setSelectors(400).build());
        definitions.add(new WidgetSelectorItem.Builder(497).setFilterClass(GaugeTypeOptionC.class).setColumnSpan(2131892158)
                .setRowSpan(2131886740).setSpacing(5).setTitleRes(2132148249).setSelectors(401).build());
        definitions.add(new WidgetSelectorItem.Builder(498).setFilterClass(GaugeTypeOptionC.class).setColumnSpan(2131892159)
                .setRowSpan(2131886734).setSpacing(5).setTitleRes(2132148249).setSelectors(402).build());
        // Entries 491 and 492 both use selector 84. Both bind cases read the truck's navigation
        // time left.
        definitions.add(new WidgetSelectorItem.Builder(491).setFilterClass(TrackTypeOptionA.class).setColumnSpan(2131892134)
                .setRowSpan(2131891812).setSpacing(5).setTitleRes(2132148236).setSelectors(84).build());
        definitions.add(new WidgetSelectorItem.Builder(492).setFilterClass(TrackTypeOptionA.class).setColumnSpan(2131892131)
                .setRowSpan(2131891810).setSpacing(5).setTitleRes(2132148236).setSelectors(84).build());
        // Entries 483 to 486 differ only in their column, row and selector ids. Each also adds the
        // same pair of extras and the same addOption2 resource.
        definitions.add(new WidgetSelectorItem.Builder(483).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131891975)
                .setRowSpan(2131890312).setSpacing(8).setTitleRes(2132148249).addExtra(2132148488).addExtra(2132148511)
                .setSelectors(91).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(484).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131891974)
                .setRowSpan(2131890313).setSpacing(8).setTitleRes(2132148249).addExtra(2132148488).addExtra(2132148511)
                .setSelectors(90).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(485).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131891976)
                .setRowSpan(2131890312).setSpacing(8).setTitleRes(2132148249).addExtra(2132148488).addExtra(2132148511)
                .setSelectors(93).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(486).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131891977)
                .setRowSpan(2131890312).setSpacing(8).setTitleRes(2132148249).addExtra(2132148488).addExtra(2132148511)
                .setSelectors(94).addOption2(2132148443).build());
        // The builder for 487 is kept in a local instead of being chained to build(), because its
        // last option depends on buttonCode. build() has to run after the branch below so the
        // chosen option is included.
        WidgetSelectorItem.Builder cabinWearBuilder = new WidgetSelectorItem.Builder(487).setFilterClass(MeterTypeOptionF.class)
                .setColumnSpan(2131891973).setRowSpan(2131890313).setSpacing(8).setTitleRes(2132148249)
                .addExtra(2132148488).addExtra(2132148511).setSelectors(89).addOption2(2132148443);
        // ButtonCodes.isToggleCode picks between two option resources. The toggle branch adds the
        // same option that entry 389 adds unconditionally further down.
        if (ButtonCodes.isToggleCode(buttonCode)) {
            cabinWearBuilder.addOption(2132148399);
        } else {
            cabinWearBuilder.addOption(2132148400);
        }
        definitions.add(cabinWearBuilder.build());
        // Entries 478 and 479 show left and right tank quantities and share selector 370.
        definitions.add(new WidgetSelectorItem.Builder(478).setFilterClass(ScreenTypeOptionC.class).setColumnSpan(2131892062)
                .setRowSpan(2131886736).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .setSelectors(370).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(479).setFilterClass(ScreenTypeOptionC.class).setColumnSpan(2131892063)
                .setRowSpan(2131886734).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .setSelectors(370).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(470).setFilterClass(MeterTypeOptionD.class).setColumnSpan(2131892114)
                .setRowSpan(2131886736).setSpacing(12).setTitleRes(2132148235).addExtra(2132148487).addExtra(2132148510)
                .setSelectors(365).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(471).setFilterClass(MeterTypeOptionD.class).setColumnSpan(2131892015)
                .setRowSpan(2131886738).setSpacing(12).setTitleRes(2132148235).addExtra(2132148487).addExtra(2132148510)
                .setSelectors(366).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(469).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891899)
                .setRowSpan(2131886739).setSpacing(12).setTitleRes(2132148235).setSelectors(362).addOption2(2132148441)
                .build());
        definitions.add(new WidgetSelectorItem.Builder(467).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892000)
                .setRowSpan(2131886735).setSpacing(12).setTitleRes(2132148235).setSelectors(359).addExtra(2132148488)
                .addExtra(2132148510).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(468).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892264)
                .setRowSpan(2131886736).setSpacing(12).setTitleRes(2132148235).setSelectors(360).addOption2(2132148441)
                .build());
        definitions.add(new WidgetSelectorItem.Builder(464).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892078)
                .setRowSpan(2131886762).setSpacing(12).setTitleRes(2132148235).setSelectors(356).build());
        definitions.add(new WidgetSelectorItem.Builder(465).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892077)
                .setRowSpan(2131886762).setSpacing(12).setTitleRes(2132148235).setSelectors(357).build());
        definitions.add(new WidgetSelectorItem.Builder(456).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892125)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(348).build());
        definitions.add(new WidgetSelectorItem.Builder(457).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892126)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(349).build());
        definitions.add(new WidgetSelectorItem.Builder(458).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892127)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(350).build());
        definitions.add(new WidgetSelectorItem.Builder(459).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892128)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(351).build());
        definitions.add(new WidgetSelectorItem.Builder(460).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891963)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(352).build());
        definitions.add(new WidgetSelectorItem.Builder(461).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891964)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(353).build());
        definitions.add(new WidgetSelectorItem.Builder(462).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891965)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(354).build());
        definitions.add(new WidgetSelectorItem.Builder(463).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891966)
                .setRowSpan(2131886760).setSpacing(12).setTitleRes(2132148235).setSelectors(355).build());
        definitions.add(new WidgetSelectorItem.Builder(455).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892244)
                .setRowSpan(2131886777).setSpacing(12).setTitleRes(2132148235).setSelectors(347).build());
        definitions.add(new WidgetSelectorItem.Builder(452).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892105)
                .setRowSpan(2131886766).setSpacing(12).setTitleRes(2132148235).setSelectors(342).build());
        definitions.add(new WidgetSelectorItem.Builder(453).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892113)
                .setRowSpan(2131886769).setSpacing(12).setTitleRes(2132148235).setSelectors(343).build());
        definitions.add(new WidgetSelectorItem.Builder(447).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891893)
                .setRowSpan(2131886734).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148444).setSelectors(337).build());
        definitions.add(new WidgetSelectorItem.Builder(440).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892083)
                .setRowSpan(2131886738).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148443).setSelectors(305).build());
        definitions.add(new WidgetSelectorItem.Builder(435).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131891897)
                .setRowSpan(2131886734).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148441).setSelectors(303).build());
        definitions.add(new WidgetSelectorItem.Builder(436).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131891896)
                .setRowSpan(2131886740).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148441).setSelectors(304).build());
        definitions.add(new WidgetSelectorItem.Builder(432).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131891892)
                .setRowSpan(2131886315).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148441).setSelectors(302).build());
        definitions.add(new WidgetSelectorItem.Builder(427).setFilterClass(ItemTypeOptionC.class).setColumnSpan(2131891891)
                .setRowSpan(2131886315).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148441).setSelectors(300).build());
        definitions.add(new WidgetSelectorItem.Builder(445).setFilterClass(ItemTypeOptionC.class).setColumnSpan(2131892245)
                .setRowSpan(2131886315).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148443).setSelectors(336).build());
        definitions.add(new WidgetSelectorItem.Builder(428).setFilterClass(ItemTypeOptionC.class).setColumnSpan(2131892258)
                .setRowSpan(2131886734).setSpacing(12).setTitleRes(2132148235).addExtra(2132148488).addExtra(2132148510)
                .addOption2(2132148443).setSelectors(301).build());
        // One list object is passed to both 415 and 416, so it is not changed after those builders
        // receive it. The other selector lists below are each built right before use and kept only
        // by the entries that take them.
        ArrayList fuelRateSelectors = new ArrayList<>();
        fuelRateSelectors.add(285);
        fuelRateSelectors.add(31);
        fuelRateSelectors.add(32);
        definitions.add(new WidgetSelectorItem.Builder(415).setFilterClass(ScreenTypeOptionA.class).setColumnSpan(2131892052)
                .setRowSpan(2131891798).setSpacing(12).setTitleRes(2132148235).addExtra(2132148487).addExtra(2132148510)
                .addOption2(2132148444).setSelectors(fuelRateSelectors).build());
        definitions.add(new WidgetSelectorItem.Builder(416).setFilterClass(ScreenTypeOptionA.class).setColumnSpan(2131892055)
                .setRowSpan(2131886740).setSelectors(fuelRateSelectors).addOption2(2132148443).build());
        // The GaugeTypeOptionB entries 411 to 414 set neither a title resource nor spacing, so
        // they use the Builder defaults.
        definitions.add(new WidgetSelectorItem.Builder(414).setFilterClass(GaugeTypeOptionB.class).setColumnSpan(2131892118)
                .setRowSpan(2131886736).setSelectors(19).build());
        definitions.add(new WidgetSelectorItem.Builder(413).setFilterClass(GaugeTypeOptionB.class).setColumnSpan(2131892101)
                .setRowSpan(2131886736).setSelectors(59).build());
        // Entries 411 and 412 share selector 59 with entry 413 and differ only in their second
        // selector: 58 for 411 and 172 for 412.
        ArrayList lapsLeftSelectors = new ArrayList<>();
        lapsLeftSelectors.add(59);
        lapsLeftSelectors.add(58);
        definitions.add(new WidgetSelectorItem.Builder(411).setFilterClass(GaugeTypeOptionB.class).setColumnSpan(2131892177)
                .setRowSpan(2131886734).setSelectors(lapsLeftSelectors).build());
        ArrayList leaderLapsLeftSelectors = new ArrayList<>();
        leaderLapsLeftSelectors.add(59);
        leaderLapsLeftSelectors.add(172);
        definitions.add(new WidgetSelectorItem.Builder(412).setFilterClass(GaugeTypeOptionB.class).setColumnSpan(2131892178)
                .setRowSpan(2131886734).setSelectors(leaderLapsLeftSelectors).build());
        // Entries 405 to 410 each get their own text provider from createUnitLabelProvider. None
        // of them calls setTitleRes or setSpacing.
        definitions.add(new WidgetSelectorItem.Builder(405).setFilterClass(MeterTypeOptionC.class).setColumnSpan(2131892228)
                .setRowSpan(2131886734).setSelectors(270).setTextProvider(createUnitLabelProvider()).build());
        definitions.add(new WidgetSelectorItem.Builder(406).setFilterClass(ItemTypeOptionD.class).setColumnSpan(2131892232)
                .setRowSpan(2131886734).setSelectors(271).setTextProvider(createUnitLabelProvider()).build());
        definitions.add(new WidgetSelectorItem.Builder(407).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131886221)
                .setRowSpan(2131886734).setSelectors(272).setTextProvider(createUnitLabelProvider()).build());
        definitions.add(new WidgetSelectorItem.Builder(408).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131886223)
                .setRowSpan(2131886734).setSelectors(273).setTextProvider(createUnitLabelProvider()).build());
        definitions.add(new WidgetSelectorItem.Builder(409).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892268)
                .setRowSpan(2131886734).setSelectors(274).setTextProvider(createUnitLabelProvider()).build());
        definitions.add(new WidgetSelectorItem.Builder(410).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892270)
                .setRowSpan(2131886734).setSelectors(275).setTextProvider(createUnitLabelProvider()).build());
        // Entries 349 to 353 use MeterTypeOptionK except 350, and only 351 adds extras.
        definitions.add(new WidgetSelectorItem.Builder(349).setFilterClass(MeterTypeOptionK.class).setColumnSpan(2131892086)
                .setRowSpan(2131886734).setSelectors(216).build());
        definitions.add(new WidgetSelectorItem.Builder(350).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892109)
                .setRowSpan(2131886767).setSelectors(236).setTitleRes(2132148235).build());
        definitions.add(new WidgetSelectorItem.Builder(351).setFilterClass(MeterTypeOptionK.class).setColumnSpan(2131891955)
                .setRowSpan(2131891775).addOption2(2132148443).setSelectors(218).addExtra(2132148487)
                .addExtra(2132148510).build());
        definitions.add(new WidgetSelectorItem.Builder(352).setFilterClass(MeterTypeOptionK.class).setColumnSpan(2131891954)
                .setRowSpan(2131886734).setSelectors(229).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(353).setFilterClass(MeterTypeOptionK.class).setColumnSpan(2131891956)
                .setRowSpan(2131890313).setSelectors(228).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(355).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892144)
                .setRowSpan(2131886740).setSelectors(241).setTitleRes(2132148245).build());
        definitions.add(new WidgetSelectorItem.Builder(356).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892145)
                .setRowSpan(2131886734).setSelectors(242).setTitleRes(2132148245).build());
        definitions.add(new WidgetSelectorItem.Builder(357).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892257)
                .setRowSpan(2131890311).setSelectors(243).addOption2(2132148443).build());
        // Entry 358 is the only entry using MeterTypeOptionI; its bind case shows the farming time
        // scale as text.
        definitions.add(new WidgetSelectorItem.Builder(358).setFilterClass(MeterTypeOptionI.class).setColumnSpan(2131892234)
                .setRowSpan(2131891795).setSelectors(245).setTitleRes(2132148245).build());
        definitions.add(new WidgetSelectorItem.Builder(360).setFilterClass(TextTypeOptionB.class).setColumnSpan(2131891985)
                .setRowSpan(2131886736).setSelectors(246).addOption2(2132148441).addExtra(2132148487)
                .addExtra(2132148510).build());
        definitions.add(new WidgetSelectorItem.Builder(361).setFilterClass(TextTypeOptionB.class).setColumnSpan(2131892136)
                .setRowSpan(2131886740).setSelectors(247).addOption2(2132148441).addExtra(2132148487)
                .addExtra(2132148510).build());
        definitions.add(new WidgetSelectorItem.Builder(362).setFilterClass(HistoryTypeOptionA.class).setColumnSpan(2131892122)
                .setRowSpan(2131891802).setSelectors(249).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(363).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892081)
                .setRowSpan(2131886734).setSelectors(134).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(450).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892082)
                .setRowSpan(2131886734).setSelectors(339).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(449).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892202)
                .setRowSpan(2131886734).setSelectors(338).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(451).setFilterClass(ItemTypeOptionB.class).setColumnSpan(2131892201)
                .setRowSpan(2131886734).setSelectors(340).addOption2(2132148443).build());
        definitions.add(new WidgetSelectorItem.Builder(364).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892166)
                .setRowSpan(2131886736).setSelectors(60).addOption2(2132148441).build());
        definitions.add(new WidgetSelectorItem.Builder(365).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892167)
                .setRowSpan(2131886740).setSelectors(61).addOption2(2132148441).build());
        definitions.add(new WidgetSelectorItem.Builder(367).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892115)
                .setRowSpan(2131886770).setSelectors(131).setTitleRes(2132148235).build());
        definitions.add(new WidgetSelectorItem.Builder(366).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892124)
                .setRowSpan(2131886773).setSelectors(127).setTitleRes(2132148235).build());
        // Entries 370 and 371 pass the same values to setColumnSpan and setRowSpan but differ in
        // label and title. 371 uses adBlueSelectors, which holds 370's single selector 75 plus
        // 250.
        definitions.add(new WidgetSelectorItem.Builder(370).setFilterClass(ScreenTypeOptionC.class).setColumnSpan(2131891887)
                .setRowSpan(2131891816).setSelectors(75).setLabelRes(2131891547).setTitleRes(2132148245)
                .addExtra(2132148488).addExtra(2132148511).build());
        ArrayList adBlueSelectors = new ArrayList<>();
        adBlueSelectors.add(75);
        adBlueSelectors.add(250);
        definitions.add(new WidgetSelectorItem.Builder(371).setFilterClass(ScreenTypeOptionC.class).setColumnSpan(2131891887)
                .setRowSpan(2131891816).setSelectors(adBlueSelectors).setLabelRes(2131891546).addOption2(2132148443)
                .setTitleRes(2132148249).addExtra(2132148508).addExtra(2132148510).build());
        definitions.add(new WidgetSelectorItem.Builder(372).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892117)
                .setRowSpan(2131891816).setSelectors(253).setLabelRes(2131891546).addOption2(2132148443)
                .setTitleRes(2132148236).addExtra(2132148508).addExtra(2132148510).build());
        definitions.add(new WidgetSelectorItem.Builder(373).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131892238)
                .setRowSpan(2131891816).setSelectors(254).setLabelRes(2131891546).addOption2(2132148443)
                .setTitleRes(2132148236).addExtra(2132148508).addExtra(2132148510).build());
        // The MeterTypeOptionJ entries, including 507 placed among them, all use title resource
        // 2132148235 and spacing 12, and differ in column, row and selector ids.
        definitions.add(new WidgetSelectorItem.Builder(374).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892146)
                .setRowSpan(2131886774).setSelectors(255).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(375).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892050)
                .setRowSpan(2131886761).setSelectors(256).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(377).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892039)
                .setRowSpan(2131886759).setSelectors(258).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(380).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892036)
                .setRowSpan(2131890310).setSelectors(261).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(376).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892267)
                .setRowSpan(2131890310).setSelectors(257).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(378).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892163)
                .setRowSpan(2131886775).setSelectors(259).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(507).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892038)
                .setRowSpan(2131886758).setSelectors(438).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(379).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892112)
                .setRowSpan(2131886768).setSelectors(260).setTitleRes(2132148235).setSpacing(12).build());
        definitions.add(new WidgetSelectorItem.Builder(386).setFilterClass(MeterTypeOptionJ.class).setColumnSpan(2131892037)
                .setRowSpan(2131886757).setSelectors(267).setTitleRes(2132148235).setSpacing(12).build());
        // 389's selector list combines 89, which entry 487 uses alone, with 268, which entries 387
        // and 388 use alone.
        ArrayList cabinWearSelectors = new ArrayList<>();
        cabinWearSelectors.add(89);
        cabinWearSelectors.add(268);
        definitions.add(new WidgetSelectorItem.Builder(389).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131891981)
                .setRowSpan(2131890312).setSelectors(cabinWearSelectors).addOption(2132148399).setTitleRes(2132148235)
                .setSpacing(12).build());
        // Entries 387 and 388 both add option 2132148395, and 388 also adds 2132148399, matching
        // the index and invert preferences createWidget gives it.
        definitions.add(new WidgetSelectorItem.Builder(387).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131892091)
                .setRowSpan(2131886764).setSelectors(268).addOption(2132148395).setTitleRes(2132148235).setSpacing(12)
                .build());
        definitions.add(new WidgetSelectorItem.Builder(388).setFilterClass(MeterTypeOptionF.class).setColumnSpan(2131892090)
                .setRowSpan(2131890312).setSelectors(268).addOption(2132148395).addOption(2132148399)
                .setTitleRes(2132148235).setSpacing(12).build());
        // Two sector selectors, used by the SectorTimeWidget entry 421.
        ArrayList sectorSelectors = new ArrayList<>();
        sectorSelectors.add(38);
        sectorSelectors.add(39);
        // Entry 421 sets a label resource and two addOption resources, and takes its selectors
        // from the sector list built just above.
        definitions.add(new WidgetSelectorItem.Builder(421).setFilterClass(ChartTypeOptionE.class).setColumnSpan(2131892169)
                .setLabelRes(2131892170).setRowSpan(2131891804).setSpacing(10).setTitleRes(2132148236)
                .addOption(2132148412).addOption(2132148492).setSelectors(sectorSelectors).build());
        // Entry 422 is the only entry in the list that calls setSingleSelect(true).
        definitions.add(new WidgetSelectorItem.Builder(422).setFilterClass(ScreenTypeOptionF.class).setColumnSpan(2131892222)
                .setRowSpan(2131891801).setSpacing(10).setTitleRes(2132148241).setSingleSelect(true)
                .addOption(2132148489).setSelectors(291).build());
        // Entry 423 closes the list. It passes resource 2132148443 through addOption, while other
        // entries pass that same id through addOption2.
        definitions.add(new WidgetSelectorItem.Builder(423).setFilterClass(MeterTypeOptionA.class).setColumnSpan(2131891999)
                .setRowSpan(2131891795).setSpacing(10).addOption(2132148443).setSelectors(292).build());
        // The caller receives a new list on each call; nothing in the factory keeps a reference to
        // it.
        return definitions;
    }

    // Returns true when the widget id was handled here.
    public static boolean bindWidgetData(final Context context, final View widget, final int widgetTypeId, final DataStore data, UnitConverter.UnitInfo unitInfo) {
        // Flight-only ids are tried first. An id not matched here breaks out of the switch, falls
        // through the later type checks, and reaches the generic switch, whose default returns
        // false. Every case in this block returns true, including those that return early because
        // nothing changed. So true means the id is served, not that the view was redrawn.
        if (data instanceof FlightDataStore) {
            FlightDataStore flightData = (FlightDataStore) data;
            switch (widgetTypeId) {
                // Indicated airspeed is converted from source code 53 into the user's speed unit.
                // The same unit id is passed on so the widget can label the value.
                case 427:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(53, unitInfo.speedUnitId, flightData.AirspeedIndicated_knots()), unitInfo.speedUnitId);
                    return true;
                case 428: {
                    // The vertical-speed target unit is derived from the speed unit through
                    // getSpeedCompanionUnit rather than read from unitInfo. Changing the speed
                    // setting therefore also changes how this value is converted.
                    final int targetUnit = UnitConverter.getSpeedCompanionUnit(unitInfo.speedUnitId);
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(57, targetUnit, flightData.VerticalSpeed_ftPerSecond()), targetUnit);
                    return true;
                }
                case 432: {
                    // Altitude uses the length unit UnitConverter pairs with the chosen speed
                    // unit. Case 469 uses the same helper for the autopilot altitude.
                    final int targetAltUnit = UnitConverter.getSpeedAltDistanceUnit(unitInfo.speedUnitId);
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(15, targetAltUnit, flightData.IndicatedAltitutde_ft()), targetAltUnit);
                    return true;
                }
                // Turn rate goes out unconverted with the fixed unit id 59, so no unit preference
                // affects it.
                case 440:
                    ((PrecisionValueWidget2) widget).setValueInSlot(flightData.TurnCoordinatorHeadingRateDegreesPerSec(), 59);
                    return true;
                // True airspeed follows the same conversion as indicated airspeed in case 427.
                case 445:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(53, unitInfo.speedUnitId, flightData.AirspeedTrue_knots()), unitInfo.speedUnitId);
                    return true;
                // Pressure altitude is converted from code 60 into flowUnitId. That target is also
                // the unit id handed to the widget.
                case 447:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(60, unitInfo.flowUnitId, flightData.AltitudePressure_hg()), unitInfo.flowUnitId);
                    return true;
                case 508: {
                    // Both preferences are read from the view on every call, with the same
                    // defaults createWidget stored.
                    BaseWidgetView baseWidget = (BaseWidgetView) widget;
                    boolean showPercent = baseWidget.getBoolean("widgetpref_showpercent", false);
                    float fuelQuantity;
                    float fuelCapacity;
                    // The tank index selects a matching quantity and capacity pair. Indexes
                    // outside 0 to 10 give zero for both, which shows 0 in percent mode and a
                    // converted zero otherwise.
                    switch (baseWidget.getInt("widgetpref_flightfueltype", 0)) {
                        case 0:
                            fuelQuantity = flightData.mFuelQuantityLeftGallons();
                            fuelCapacity = flightData.mFuelCapacityLeftGallons();
                            break;
                        case 1:
                            fuelQuantity = flightData.mFuelQuantityRightGallons();
                            fuelCapacity = flightData.mFuelCapacityRightGallons();
                            break;
                        case 2:
                            fuelQuantity = flightData.mFuelQuantityCenter1Gallons();
                            fuelCapacity = flightData.mFuelCapacityCenter1Gallons();
                            break;
                        case 3:
                            fuelQuantity = flightData.mFuelQuantityCenter2Gallons();
                            fuelCapacity = flightData.mFuelCapacityCenter2Gallons();
                            break;
                        case 4:
                            fuelQuantity = flightData.mFuelQuantityCenter3Gallons();
                            fuelCapacity = flightData.mFuelCapacityCenter3Gallons();
                            break;
                        case 5:
                            fuelQuantity = flightData.mFuelQuantityExternal1Gallons();
                            fuelCapacity = flightData.mFuelCapacityExternal1Gallons();
                            break;
                        case 6:
                            fuelQuantity = flightData.mFuelQuantityExternal2Gallons();
                            fuelCapacity = flightData.mFuelCapacityExternal2Gallons();
                            break;
                        case 7:
                            fuelQuantity = flightData.mFuelQuantityAuxLeftGallons();
                            fuelCapacity = flightData.mFuelCapacityAuxLeftGallons();
                            break;
                        case 8:
                            fuelQuantity = flightData.mFuelQuantityTipLeftGallons();
                            fuelCapacity = flightData.mFuelCapacityTipLeftGallons();
                            break;
                        case 9:
                            fuelQuantity = flightData.mFuelQuantityAuxRightGallons();
                            fuelCapacity = flightData.mFuelCapacityAuxRightGallons();
                            break;
                        case 10:
                            fuelQuantity = flightData.mFuelQuantityTipRightGallons();
                            fuelCapacity = flightData.mFuelCapacityTipRightGallons();
                            break;
                        default:
                            fuelQuantity = 0.0F;
                            fuelCapacity = 0.0F;
                            break;
                    }
                    // Percent mode divides quantity by capacity only when capacity is positive,
                    // which avoids dividing by zero. For example, 12.5 of 50 gives 25.0, while a
                    // tank with capacity 0 shows 0. The other branch converts only the quantity,
                    // from code 10 into heightUnitId.
                    if (showPercent) {
                        ((PrecisionValueWidget2) widget).setValueInSlot(fuelCapacity > 0.0F ? fuelQuantity / fuelCapacity * 100.0F : 0.0F, 28);
                    } else {
                        ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(10, unitInfo.heightUnitId, fuelQuantity), unitInfo.heightUnitId);
                    }
                    return true;
                }
                case 435: {
                    // Roll arrives in radians and is converted to degrees, then negated. The zero
                    // check keeps an exact 0 from becoming -0.0F, which Java produces when
                    // negating 0.0F. For example, 0.1 rad becomes about 5.73 degrees and is sent
                    // as -5.73 with unit id 58.
                    float attitudeBank = (float) Math.toDegrees(flightData.AttitudeIndicatorRoll_Radians());
                    ((PrecisionValueWidget2) widget).setValueInSlot(attitudeBank != 0.0F ? -attitudeBank : 0.0F, 58);
                    return true;
                }
                case 436: {
                    // Pitch gets the same degree conversion, sign flip and guard against -0.0 as
                    // roll in case 435.
                    float attitudePitch = (float) Math.toDegrees(flightData.AttitudeIndicatorPitch_Radians());
                    ((PrecisionValueWidget2) widget).setValueInSlot(attitudePitch != 0.0F ? -attitudePitch : 0.0F, 58);
                    return true;
                }
                // Shows the left-tank quantity alone, converted from code 10 like the non-percent
                // branch of 508. Case 479 does the same for the right tank.
                case 478:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(10, unitInfo.heightUnitId, flightData.mFuelQuantityLeftGallons()), unitInfo.heightUnitId);
                    return true;
                case 479:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(10, unitInfo.heightUnitId, flightData.mFuelQuantityRightGallons()), unitInfo.heightUnitId);
                    return true;
                case 449: {
                    // The 0.01 tolerance applies on both sides, so 0.005 and -0.005 both show 360
                    // while 0.02 passes through unchanged. No unit id is given (-1).
                    float selectedHeading = flightData.SelectedHeading();
                    // a heading of zero is shown as 360
                    float heading = Math.abs(selectedHeading) < 0.01F ? 360.0F : selectedHeading;
                    ((PrecisionValueWidget2) widget).setValueInSlot(heading, -1);
                    return true;
                }
                case 450:
                    ((PrecisionValueWidget2) widget).setValueInSlot(flightData.mHeadingWithDrift(), -1);
                    return true;
                case 451: {
                    float hsiBearing = flightData.mHsiBearing();
                    ((PrecisionValueWidget2) widget).setValueInSlot(hsiBearing, -1);
                    return true;
                }
                case 452: {
                    // The change check at slot 0, with tolerance 5e-05, decides whether to
                    // reformat. When it reports no change the method still returns true but leaves
                    // the text untouched, so the coordinate formatter does not run again.
                    // formatCoordinate gets true here and false for longitude in case 453.
                    double latitude = flightData.Latitutde();
                    // unchanged since the last update
                    if (!ChangeTrackingHelper.setDoubleIfChanged(widget, latitude, 0, 5e-05)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(CoordinateFormatter.getInstance().formatCoordinate(latitude, true));
                    return true;
                }
                case 453: {
                    // Same pattern as latitude, using the same slot 0 and tolerance on this
                    // widget's own state.
                    double longitude = flightData.Longitude();
                    if (!ChangeTrackingHelper.setDoubleIfChanged(widget, longitude, 0, 5e-05)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(CoordinateFormatter.getInstance().formatCoordinate(longitude, false));
                    return true;
                }
                case 455: {
                    // Transponder codes are zero-padded to four digits under Locale.US: 700
                    // becomes "0700" and 1200 stays "1200". The text is rebuilt only when the int
                    // kept at slot 0 changes.
                    int transponderCode = flightData.mTransponderCode();
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, transponderCode, 0)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(String.format(Locale.US, "%04d", transponderCode));
                    return true;
                }
                case 456: {
                    // Nav frequencies print with two decimals under Locale.US, so the separator is
                    // a dot whatever the device locale; 110.5 becomes "110.50". Cases 457 to 459
                    // repeat this for the other three radios, each keeping its last value at slot
                    // 0 of its own widget.
                    float navActive1 = flightData.mNavActiveFrequency1();
                    if (!ChangeTrackingHelper.setFloatIfChanged(widget, navActive1, 0)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(String.format(Locale.US, "%.2f", navActive1));
                    return true;
                }
                case 457: {
                    float navActive2 = flightData.mNavActiveFrequency2();
                    if (!ChangeTrackingHelper.setFloatIfChanged(widget, navActive2, 0)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(String.format(Locale.US, "%.2f", navActive2));
                    return true;
                }
                case 458: {
                    float navStandby1 = flightData.mNavStandbyFrequency1();
                    if (!ChangeTrackingHelper.setFloatIfChanged(widget, navStandby1, 0)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(String.format(Locale.US, "%.2f", navStandby1));
                    return true;
                }
                case 459: {
                    float navStandby2 = flightData.mNavStandbyFrequency2();
                    if (!ChangeTrackingHelper.setFloatIfChanged(widget, navStandby2, 0)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(String.format(Locale.US, "%.2f", navStandby2));
                    return true;
                }
                case 460: {
                    // COM frequencies re-render when the int at slot 0 or the last-digit flag at
                    // slot 1 changes. Because of &&, the flag at slot 1 is checked only when slot
                    // 0 reports no change. Either change lets comFrequencyToText build the text
                    // from both values. Cases 461 to 463 use the same two slots.
                    int comActive1 = flightData.mComActiveFrequency1();
                    boolean lastDigit = flightData.getFlightFrequencyLastDigit_ComActive1();
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, comActive1, 0)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, lastDigit, 1)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(FlightDataStore.comFrequencyToText(comActive1, lastDigit));
                    return true;
                }
                case 461: {
                    int comActive2 = flightData.mComActiveFrequency2();
                    boolean lastDigit = flightData.getFlightFrequencyLastDigit_ComActive2();
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, comActive2, 0)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, lastDigit, 1)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(FlightDataStore.comFrequencyToText(comActive2, lastDigit));
                    return true;
                }
                case 462: {
                    int comStandby1 = flightData.mComStandbyFrequency1();
                    boolean lastDigit = flightData.getFlightFrequencyLastDigit_ComStandby1();
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, comStandby1, 0)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, lastDigit, 1)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(FlightDataStore.comFrequencyToText(comStandby1, lastDigit));
                    return true;
                }
                case 463: {
                    int comStandby2 = flightData.mComStandbyFrequency2();
                    boolean lastDigit = flightData.getFlightFrequencyLastDigit_ComStandby2();
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, comStandby2, 0)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, lastDigit, 1)) {
                        return true;
                    }
                    ((BaseWidgetView) widget).setText(FlightDataStore.comFrequencyToText(comStandby2, lastDigit));
                    return true;
                }
                // Waypoint names go straight to setText on every call, with no change check,
                // unlike the frequency cases.
                case 464:
                    ((BaseWidgetView) widget).setText(flightData.mPrevGPSWaypoint());
                    return true;
                case 465:
                    ((BaseWidgetView) widget).setText(flightData.mNextGPSWaypoint());
                    return true;
                case 467: {
                    // The widget redraws when the distance changes beyond the 0.5 tolerance at
                    // slot 0, or when the store's empty state kept at slot 1 flips. Below 0.01 it
                    // shows underscores in the target unit instead of a number. Otherwise the
                    // distance is converted from code 14 into the length unit paired with the
                    // speed unit.
                    float navigationDistance = flightData.mDistanceToWaypoint();
                    if (!ChangeTrackingHelper.setFloatIfChangedWithin(widget, navigationDistance, 0, 0.5F)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, data.isEmpty(), 1)) {
                        return true;
                    }
                    final int targetLengthUnit = UnitConverter.getSpeedDistanceUnit(unitInfo.speedUnitId);
                    if (navigationDistance < 0.01F) {
                        ((PrecisionValueWidget2) widget).setIsEmptyShownAsUnderscores(targetLengthUnit);
                    } else {
                        ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(14, targetLengthUnit, flightData.mDistanceToWaypoint()), targetLengthUnit);
                    }
                    return true;
                }
                case 468:
                    ((PrecisionValueWidget2) widget).setData(flightData.mWaypointBearing());
                    return true;
                case 469: {
                    // Autopilot altitude uses the same speed-derived length unit and source code
                    // 15 as indicated altitude in case 432.
                    final int targetLengthUnit = UnitConverter.getSpeedAltDistanceUnit(unitInfo.speedUnitId);
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(15, targetLengthUnit, flightData.mAutopilotAltitudeLockVarFeet()), targetLengthUnit);
                    return true;
                }
                case 470:
                    ((PrecisionValueWidget2) widget).setValueInSlot(flightData.mMainBusVoltage(), 29);
                    return true;
                case 471:
                    ((PrecisionValueWidget2) widget).setValueInSlot(flightData.mElectricalBatteryLoad(), 63);
                    return true;
                default:
                    break;
            }
        }
        if (data instanceof FarmingDataStore) {
            // Farming-only ids. An unmatched id breaks out and continues to the bus, truck and
            // generic checks.
            final FarmingDataStore farmingData = (FarmingDataStore) data;
            switch (widgetTypeId) {
                case 355:
                    ((BaseWidgetView) widget).setText(String.valueOf(farmingData.mOperatingTimeHours()));
                    return true;
                case 356:
                    ((BaseWidgetView) widget).setText(String.valueOf(farmingData.mOperatingTimeMins()));
                    return true;
                case 357:
                    ((PrecisionValueWidget2) widget).setValueInSlot(farmingData.mDamage() * 100.0F, -1);
                    return true;
                case 358:
                    ((BaseWidgetView) widget).setText(String.valueOf(farmingData.mTimeScale()));
                    return true;
                case 360:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(0, unitInfo.baseUnitId, farmingData.mDayTemp()), unitInfo.baseUnitId);
                    return true;
                case 361:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(0, unitInfo.baseUnitId, farmingData.mNightTemp()), unitInfo.baseUnitId);
                    return true;
                case 362:
                    ((BaseWidgetView) widget).setText(farmingData.mMoney());
                    return true;
                case 371:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(9, unitInfo.massUnitId, farmingData.mAdBlue() * farmingData.mAdBlueCapacity()), unitInfo.massUnitId);
                    return true;
                case 372:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(26, unitInfo.torqueUnitId, farmingData.mMass()), unitInfo.torqueUnitId);
                    return true;
                case 373:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(26, unitInfo.torqueUnitId, farmingData.mTotalMass()), unitInfo.torqueUnitId);
                    return true;
                case 374:
                    ((BaseWidgetView) widget).setText(farmingData.mFieldOwner());
                    return true;
                case 375:
                    ((BaseWidgetView) widget).setText(farmingData.mFruittype());
                    return true;
                case 376:
                    ((BaseWidgetView) widget).setText(farmingData.mWeed());
                    return true;
                case 377:
                    ((BaseWidgetView) widget).setText(farmingData.mFieldState());
                    return true;
                case 378:
                    ((BaseWidgetView) widget).setText(farmingData.mPlow());
                    return true;
                case 379:
                    ((BaseWidgetView) widget).setText(farmingData.mLime());
                    return true;
                case 380:
                    ((BaseWidgetView) widget).setText(farmingData.mFert());
                    return true;
                case 386:
                    ((BaseWidgetView) widget).setText(farmingData.mPriceOnArea());
                    return true;
                case 387: {
                    // The implement index is read from the view on every call. The bounds check
                    // means a negative index, a null array, or an index at or past the array
                    // length shows "" instead of throwing. For example, index 2 with two entries
                    // shows "".
                    BaseWidgetView baseWidget = (BaseWidgetView) widget;
                    int index = baseWidget.getInt("widgetpref_implementindex", 0);
                    DamageInfo[] damageInfos = farmingData.mDamageInfo();
                    if ((index >= 0) && (damageInfos != null) && (index < damageInfos.length))
                        baseWidget.setText(damageInfos[index].mText());
                    else
                        baseWidget.setText("");
                    return true;
                }
                case 388: {
                    BaseWidgetView baseWidget = (BaseWidgetView) widget;
                    int index = baseWidget.getInt("widgetpref_implementindex", 0);
                    boolean invert = baseWidget.getBoolean("widgetpref_invert", true);
                    DamageInfo[] damageInfos = farmingData.mDamageInfo();
                    // Besides the bounds checks, an empty data store also clears the widget,
                    // through setData(0) and empty text. With invert on, a level of 0.3 shows as
                    // 70; with invert off, as 30.
                    if (!data.isEmpty() && (index >= 0) && (damageInfos != null) && (index < damageInfos.length)) {
                        float damagePercent = damageInfos[index].mLevel();
                        if (invert)
                            damagePercent = (1f - damagePercent);
                        ((PrecisionValueWidget2) widget).setValueInSlot(damagePercent * 100f, -1);
                    } else {
                        ((PrecisionValueWidget2) widget).setData(0.0f);
                        baseWidget.setText("");
                    }
                    return true;
                }
                // Implement names, gear strings, month and mRoll values are shown as text exactly
                // as the farming store returns them.
                case 500:
                    ((BaseWidgetView) widget).setText(farmingData.mSelectedImplementName());
                    return true;
                case 501:
                    ((BaseWidgetView) widget).setText(farmingData.mFrontImplementName());
                    return true;
                case 502:
                    ((BaseWidgetView) widget).setText(farmingData.mBackImplementName());
                    return true;
                case 503:
                    ((BaseWidgetView) widget).setText(farmingData.mGear1());
                    return true;
                case 504:
                    ((BaseWidgetView) widget).setText(farmingData.mGear2());
                    return true;
                case 505:
                    ((BaseWidgetView) widget).setText(farmingData.mGear3());
                    return true;
                case 506:
                    ((BaseWidgetView) widget).setText(farmingData.mMonthStr());
                    return true;
                case 507:
                    ((BaseWidgetView) widget).setText(farmingData.mRoll());
                    return true;
                default:
                    break;
            }
        }
        if (data instanceof BusDataStore) {
            // Bus-only ids. An unmatched id falls through to the truck check and then the generic
            // switch.
            final BusDataStore busData = (BusDataStore) data;
            switch (widgetTypeId) {
                case 349:
                    ((BaseWidgetView) widget).setText(String.valueOf(busData.mHumansCount()));
                    return true;
                case 350:
                    ((BaseWidgetView) widget).setText(busData.mKennzeichen());
                    return true;
                case 351:
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(0, unitInfo.baseUnitId, busData.mCabinTemp()), unitInfo.baseUnitId);
                    return true;
                case 352:
                    ((PrecisionValueWidget2) widget).setValueInSlot(busData.mAbsCabinHumidity(), -1);
                    return true;
                case 353:
                    ((PrecisionValueWidget2) widget).setValueInSlot(busData.mRelCabinHumidity(), -1);
                    return true;
                default:
                    break;
            }
        }
        if (data instanceof TruckDataStore) {
            // Truck-only ids. An unmatched id falls through to the generic switch.
            final TruckDataStore truckData = (TruckDataStore) data;
            switch (widgetTypeId) {
                case 366:
                    ((BaseWidgetView) widget).setText(truckData.mTruck());
                    return true;
                case 367:
                    ((BaseWidgetView) widget).setText(truckData.mManufacturer());
                    return true;
                case 370:
                    ((BaseWidgetView) widget).setValue("" + (int) (truckData.mAdBlue() * 100.0F), 28);
                    return true;
                case 389: {
                    BaseWidgetView baseWidget = (BaseWidgetView) widget;
                    boolean invert = baseWidget.getBoolean("widgetpref_invert", true);
                    // Works like 388 without an index: empty data clears the widget. Otherwise,
                    // wear of 0.2 with invert on shows as 80, and with invert off as 20.
                    if (!data.isEmpty()) {
                        float wearCabin = truckData.mWearCabin();
                        float damagePercent = invert ? 1.0F - wearCabin : wearCabin;
                        ((PrecisionValueWidget2) widget).setValueInSlot(damagePercent * 100.0F, -1);
                    } else {
                        ((PrecisionValueWidget2) widget).setData(0.0F);
                        baseWidget.setText("");
                    }
                    return true;
                }
                case 491: {
                    // Time left is first compared at slot 0 with tolerance 1.0, then rescaled and
                    // split into hours and minutes. A time scale of 0 or less leaves the value
                    // unscaled: 1900 with scale 19 gives 100, while scale 0 keeps 1900. The text
                    // is rebuilt only if the hours at slot 1 or the minutes at slot 2 changed.
                    float navigationTimeLeft = truckData.mNavigationTimeLeft();
                    if (!ChangeTrackingHelper.setFloatIfChangedWithin(widget, navigationTimeLeft, 0, 1.0F)) {
                        return true;
                    }
                    float timeScale = truckData.mScsTimeScale();
                    // game time is scaled down to real time
                    float realTimeLeft = timeScale > 0.0F ? navigationTimeLeft / timeScale : navigationTimeLeft;
                    HoursMinutes timeSpan = new HoursMinutes(realTimeLeft);
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, timeSpan.getHours(), 1)
                            && !ChangeTrackingHelper.setIntIfChangedAt(widget, timeSpan.getMinutes(), 2)) {
                        return true;
                    }
                    String text = timeSpan.format(context);
                    ((BaseWidgetView) widget).setText(text);
                    return true;
                }
                case 492: {
                    // The arrival time also depends on the wall clock. Slot 0 holds the current
                    // whole second and slot 1 the time left, so each new second passes the first
                    // check even when navigation data is steady.
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentSeconds = currentTimeMillis / 1000L;
                    float navigationTimeLeft = truckData.mNavigationTimeLeft();
                    if (!ChangeTrackingHelper.setLongIfChanged(widget, currentSeconds, 0)
                            && !ChangeTrackingHelper.setFloatIfChangedWithin(widget, navigationTimeLeft, 1, 1.0F)) {
                        return true;
                    }
                    float timeScale = truckData.mScsTimeScale();
                    float realTimeLeft = timeScale > 0.0F ? navigationTimeLeft / timeScale : navigationTimeLeft;
                    // realTimeLeft is multiplied by 1000 and added to milliseconds, so it is
                    // treated as seconds here. At 14:50 with 1800 left, the arrival is 15:20,
                    // giving hours 15 and minutes 20. Date.getHours and getMinutes read the
                    // device's default time zone.
                    Date arrival = new Date(currentTimeMillis + Math.round(realTimeLeft * 1000.0F));
                    int minutes = arrival.getMinutes();
                    int hours = arrival.getHours();
                    // The text is rebuilt only if the minutes (slot 2), hours (slot 3) or
                    // showSymbol flag (slot 4) changed. When showSymbol is true the 24-hour
                    // formatter is used; otherwise the 12-hour one.
                    if (!ChangeTrackingHelper.setIntIfChangedAt(widget, minutes, 2)
                            && !ChangeTrackingHelper.setIntIfChangedAt(widget, hours, 3)
                            && !ChangeTrackingHelper.setBooleanIfChanged(widget, unitInfo.showSymbol, 4)) {
                        return true;
                    }
                    String text = unitInfo.showSymbol ? LapTimeFormatter.format24Hour(hours, minutes) : LapTimeFormatter.format12Hour(hours, minutes);
                    ((BaseWidgetView) widget).setText(text);
                    return true;
                }
                // Engine wear, and chassis, transmission and wheel wear in the next three cases,
                // are fractions scaled by 100 and tagged with unit id 28, so 0.07 shows as 7.
                case 483:
                    ((PrecisionValueWidget2) widget).setValueInSlot(truckData.mWearEngine() * 100f, 28);
                    return true;
                case 484:
                    ((PrecisionValueWidget2) widget).setValueInSlot(truckData.mWearChassis() * 100f, 28);
                    return true;
                case 485:
                    ((PrecisionValueWidget2) widget).setValueInSlot(truckData.mWearTransmission() * 100f, 28);
                    return true;
                case 486:
                    ((PrecisionValueWidget2) widget).setValueInSlot(truckData.mWearWheels() * 100f, 28);
                    return true;
                case 487: {
                    BaseWidgetView baseWidget = (BaseWidgetView) widget;
                    boolean invert = baseWidget.getBoolean("widgetpref_invert", true);
                    float wearCabin = truckData.mWearCabin();
                    // Unlike 389, empty data does not clear the view: invert is skipped and raw
                    // wear times 100 is shown. With data present and invert on, wear of 0.2 gives
                    // 80.
                    float damagePercent = (!data.isEmpty() && invert) ? (1f - wearCabin) : wearCabin;
                    ((PrecisionValueWidget2) widget).setValueInSlot(damagePercent * 100f, 28);
                    return true;
                }
                default:
                    break;
            }
        }

        // Ids served from any DataStore, reached when none of the subtype blocks above returned.
        // Ids that match nowhere reach the default and return false.
        switch (widgetTypeId) {
            case 363:
                ((PrecisionValueWidget2) widget).setValueInSlot(data.mHeading(), -1);
                return true;
            case 364:
                ((PrecisionValueWidget2) widget).setValueInSlot(data.mX(), -1);
                return true;
            case 365:
                ((PrecisionValueWidget2) widget).setValueInSlot(data.mY(), -1);
                return true;
            case 405:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mTC2()));
                return true;
            case 406:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mThrottleShape()));
                return true;
            case 407:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mAntiRollbarFront()));
                return true;
            case 408:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mAntiRollbarRear()));
                return true;
            case 409:
                ((BaseWidgetView) widget).setText(data.mWeightJackerLeft() > 0 ? "+" + String.valueOf(data.mWeightJackerLeft()) : String.valueOf(data.mWeightJackerLeft()));
                return true;
            case 410:
                ((BaseWidgetView) widget).setText(data.mWeightJackerRight() > 0 ? "+" + String.valueOf(data.mWeightJackerRight()) : String.valueOf(data.mWeightJackerRight()));
                return true;
            case 411: {
                // Laps left counts the current lap as still to drive. Total 20 on lap 5 gives 20 -
                // 4 = 16. Lap 0 is not decremented and gives 20. Lap 25 would give -4, which is
                // clamped to 0. A total of 0 or less shows "".
                int totalLaps = data.mMaxLaps();
                if (totalLaps > 0) {
                    int currentraceLap = data.mCurrentLap();
                    if (currentraceLap > 0)
                        currentraceLap -= 1;
                    ((BaseWidgetView) widget).setText(String.valueOf(Math.max(0, totalLaps - currentraceLap)));
                } else {
                    ((BaseWidgetView) widget).setText("");
                }
                return true;
            }
            case 412: {
                int totalLaps = data.mMaxLaps();
                if (totalLaps > 0) {
                    // lap of the race leader, -1 if there is none
                    int currentraceLap = -1;
                    // Scans the driver info for the first entry with race position 1. A null
                    // array, or no such driver, leaves -1 and shows "". A leader's lap then goes
                    // through the same decrement and clamp as case 411.
                    DriverInfo[] currentDriverInfo = data.mDriverInfo();
                    if (null != currentDriverInfo) {
                        for (int slotNo = 0; slotNo < currentDriverInfo.length; slotNo++) {
                            DriverInfo driver = currentDriverInfo[slotNo];
                            if (driver.mRacePosition == 1) {
                                currentraceLap = driver.mCurrentLap;
                                break;
                            }
                        }
                    }
                    if (currentraceLap >= 0) {
                        if (currentraceLap > 0)
                            currentraceLap -= 1;

                        ((BaseWidgetView) widget).setText(String.valueOf(Math.max(0, totalLaps - currentraceLap)));
                    } else {
                        ((BaseWidgetView) widget).setText("");
                    }
                } else {
                    ((BaseWidgetView) widget).setText("");
                }
                return true;
            }
            case 413: {
                // The total is shown only when positive; 0 or less leaves the text empty.
                int totalLaps = data.mMaxLaps();
                if (totalLaps > 0) {
                    ((BaseWidgetView) widget).setText(String.valueOf(totalLaps));
                } else {
                    ((BaseWidgetView) widget).setText("");
                }
                return true;
            }
            case 414:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mMaxPos()));
                return true;
            case 415:
                // Unless massUnitId is 10, the fuel-per-minute value goes out unchanged with unit
                // id 51. When it is 10, the value is first converted from 51 to 52 and labelled
                // with 52.
                if (unitInfo.massUnitId != 10) {
                    ((PrecisionValueWidget2) widget).setValueInSlot(data.mFuelAvgPerMin(), 51);
                } else {
                    ((PrecisionValueWidget2) widget).setValueInSlot(UnitConverter.convert(51, 52, data.mFuelAvgPerMin()), 52);
                }
                return true;
            case 416:
                ((PrecisionValueWidget2) widget).setData(data.mFuelEstimatedMinsUntilEmpty());
                return true;
            case 421: {
                // sum of the best sector times, 0 if any sector has none
                float lapTime = 0f;
                // The sum runs over sectors 1 to mNumberOfSectors inclusive. A best time not above
                // 0.01, which includes NaN because the comparison is negated, resets the sum to 0
                // and stops the loop. For example, 30.1 + 29.8 + 31.0 gives 90.9, but a missing
                // second sector gives 0. With zero sectors the loop does not run and 0 is sent,
                // together with data.isEmpty().
                for (int sector = 1; sector <= data.mNumberOfSectors(); sector++) {
                    float bestSectorTime = data.getBestSectorTime(sector);
                    if (!(bestSectorTime > 0.01f)) {
                        lapTime = 0f;
                        break;
                    }
                    lapTime += bestSectorTime;
                }
                ((SectorTimeWidget) widget).updateSectorTimes(data.isEmpty(), lapTime, 0f, 0f, false);
                return true;
            }
            case 422:
                ((GearWidget) widget).showGear(DashboardUtils.signSymbol(data.mSuggestedGear()), data.mSuggestedGear() > 0, false, data.getPitLimiterOn());
                return true;
            case 423:
                // Distances of 0.001 or less clear the value instead of showing zero. Larger
                // distances are converted from code 14 into the length unit UnitConverter picks
                // for unitInfo.unitId.
                if (data.mDistanceToDrsZone() <= 0.001F) {
                    ((PrecisionValueWidget2) widget).clearValue();
                } else {
                    int targetLengthUnit = UnitConverter.getLengthUnitForSystem(unitInfo.unitId);
                    float targetDistance = UnitConverter.convert(14, targetLengthUnit, data.mDistanceToDrsZone());
                    ((PrecisionValueWidget2) widget).setValueInSlot(targetDistance, targetLengthUnit);
                }
                return true;
            case 496:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mRejoinPosition()));
                return true;
            case 497:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mPitStopWindowIdealLap()));
                return true;
            case 498:
                ((BaseWidgetView) widget).setText(String.valueOf(data.mPitStopWindowLatestLap()));
                return true;
            default:
                // No case matched in any block, so false tells the caller this id was not handled
                // here.
                return false;
        }
    }
}
