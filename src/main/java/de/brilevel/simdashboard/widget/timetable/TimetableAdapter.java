/*
 * Feeds a RecyclerView with one horizontal row per driver and keeps a separate header LinearLayout
 * whose cells follow the same column list. Each column's integer flag decides two things: which
 * cell view onCreateViewHolder builds, and which driver field bindDriverRow writes into that cell.
 * Row children therefore line up with the columns list index for index. setDrivers swaps in a new
 * driver list through DiffUtil and may switch the gap columns into a diff mode that shows lap-time
 * differences instead of live gaps. Style, category id and unit settings are shared state read on
 * every bind, and setStyle and setDecimalPlaces change them later.
 */
package de.brilevel.simdashboard.widget.timetable;

import app.input.TrackSource;
import app.input.DriverClickListener;

import app.util.ChangeTrackingHelper;
import app.util.DashboardUtils;
import app.util.DataHelper;
import app.util.DriverInfoHelper;
import app.util.DriverNamesGame68;
import app.util.DriverNamesGame71;
import app.util.DriverNamesGame75;
import app.util.DriverNamesGame83;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.LapTimeFormatter;
import app.util.TrackDataHelper;
import app.util.UnitConverter;
import app.util.ViewGraphicsUtils;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.widget.TrackZone;
import de.brilevel.simdashboard.widget.GearIndicatorView;
import de.brilevel.simdashboard.widget.PositionBadgeView;
import de.brilevel.simdashboard.widget.TextViewListLessFrequentUpdate;
import de.brilevel.simdashboard.widget.TrendArrowView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Locale;

import widget.DriverDiffCallback;
import widget.TextItem;
import widget.TextViews;

/**
 * Instances come only from Builder because the constructor is private. The header container passed
 * in must be a LinearLayout, since rebuildColumns and hasCollapsedColumns cast it.
 */
public class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.RowHolder> {

    /**
     * Trend arrow colors for flag 20 in bindDriverRow. The gained color is used when grid minus
     * race position is positive, the lost color when it is negative, and the unchanged color at
     * zero. UNCHANGED_COLOR is also the starting color of each new arrow.
     */
    private static final int GAINED_COLOR = Color.parseColor("#63d162");
    private static final int LOST_COLOR = Color.parseColor("#e3ca41");
    private static final int UNCHANGED_COLOR = Color.parseColor("#e3dcd7");

    /**
     * Look of the header and the rows. cellWidthBase is in pixels, because it is rounded and
     * passed to pxToDp. textSize is in scaled pixels, because every use goes through spToPx or
     * COMPLEX_UNIT_SP. Row height is derived from cellWidthBase and textSize, so changing either
     * changes every cell size computed in this adapter.
     */
    public static class CellStyle {
        Typeface typeface = null;
        int evenRowColor;
        int oddRowColor;
        int oddTextColor;
        int evenTextColor;
        int headerColor;
        int backgroundColor;
        /**
         * Decides whether rebuildColumns fills and shows the header or hides it with GONE.
         */
        boolean visible;
        float cellPadding;
        float cellWidthBase;
        int textSize;

        /**
         * When highlightPlayerRow is set, bindDriverRow gives the player's row playerRowColor as
         * its background and playerTextColor on its text cells. These replace the stripe colors.
         */
        boolean highlightPlayerRow;
        int playerRowColor;
        int playerTextColor;

        /**
         * textSizeSp is stored as textSize and is read as scaled pixels wherever it is used.
         */
        public CellStyle(Typeface tf, int evenRow, int oddRow, int evenText, int oddText,
                         int header, int background, boolean visible, float cellPadding, float cellWidthBase, int textSizeSp,
                         boolean highlightPlayerRow, int playerRowColor, int playerTextColor) {
            this.typeface = tf;
            this.evenRowColor = evenRow;
            this.oddRowColor = oddRow;
            this.oddTextColor = evenText;
            this.evenTextColor = oddText;
            this.headerColor = header;
            this.backgroundColor = background;
            this.visible = visible;
            this.cellWidthBase = cellWidthBase;
            this.cellPadding = cellPadding;
            this.textSize = textSizeSp;
            this.highlightPlayerRow = highlightPlayerRow;
            this.playerRowColor = playerRowColor;
            this.playerTextColor = playerTextColor;
        }
    }

    /**
     * True while the gap columns show lap-time differences instead of live gaps. Only setDrivers
     * changes it, and only categories with supportsDiffModes can turn it on.
     */
    private boolean isDiffMode = false;
    /**
     * One bit per column flag present in columns. updateColumnTypes rebuilds it, and setDrivers
     * hands it to DriverDiffCallback.
     */
    private BitSet columnTypes = new BitSet();
    /**
     * Set by rebuildColumns when any column has flag 8, 11, 14, 17 or 18. These are the cells
     * bindDriverRow fills from gap, distance or diff values. It is only recomputed while the
     * header is visible and is passed to DriverDiffCallback.
     */
    private boolean hasGapColumn = false;

    /**
     * drivers holds ExtendedDriverInfo objects indexed by adapter position. columns holds TextItem
     * objects that are also cast to TrackSource when views are created.
     */
    private List drivers;
    private List columns;
    /**
     * Chooses the time unit, support for diff modes, the gear view's lever setting, and which name
     * and team-color helper bindDriverRow uses.
     */
    private int categoryId;
    private CellStyle style;

    /**
     * Both are passed to UnitConverter. distanceDecimals is the length unit for formatDistance,
     * and timeDecimals is the second argument of convert in formatSpeed. setDecimalPlaces replaces
     * both.
     */
    private int distanceDecimals = 12;
    private int timeDecimals = 3;
    /**
     * Taken from LapTimeFormatter.getTimeUnit(categoryId) and used by both lap-time formatters.
     */
    private int timeUnit = 0;

    /**
     * A value of 0 turns the matching highlight off in pickColor.
     */
    private int sessionBestColor;
    private int personalBestColor;
    /**
     * Fixed at construction from ButtonCodes.isSupportedCode(categoryId).
     */
    private boolean supportsDiffModes = false;
    /**
     * Shown in lap and sector cells that have no time yet.
     */
    private String placeholderText;

    /**
     * Per-category helpers. bindDriverRow creates one lazily when the current categoryId needs it
     * and sets each non-matching one back to null.
     */
    private TrackDataHelper trackDataHelper;
    private DriverInfoHelper driverInfoHelper;
    private DriverUtil driverUtil;
    private F1Data f1Data;
    private DriverNamesGame68 driverNames68;
    private DriverNamesGame71 driverNames71;
    private DriverNamesGame75 driverNames75;
    private DataHelper dataHelper;
    private DriverNamesGame83 driverNames83;

    /**
     * Header LinearLayout, filled by rebuildColumns.
     */
    private View container;
    /**
     * Held weakly so the adapter does not keep the click listener alive. The click handler checks
     * for null before calling it.
     */
    private WeakReference listenerRef;


    /**
     * Chooses the text color for a time cell. Session best beats personal best, and a flag only
     * counts when its color is non-zero. Nothing is highlighted unless the time is positive. For
     * example, value 83.2 with both flags set and sessionBestColor 0 returns personalBestColor,
     * while value 0 returns def whatever the flags.
     */
    private int pickColor(float value, boolean isSessionBest, boolean isPersonalBest, int def) {
        if (value > 0.0f) {
            if (isSessionBest && sessionBestColor != 0) {
                return sessionBestColor;
            }

            if (isPersonalBest && personalBestColor != 0) {
                return personalBestColor;
            }
        }
        return def;
    }

    /**
     * Uses the length unit chosen by setDecimalPlaces.
     */
    private String formatDistance(float m) {
        return UnitConverter.formatDistance(distanceDecimals, m);
    }

    /**
     * Formats only the magnitude, so callers put their own sign in front; the gap-to-player cell
     * adds '+' or '-' itself.
     */
    private String formatAbsTime(float secs) {
        return LapTimeFormatter.formatTime(Math.abs(secs), 3, true, timeUnit);
    }

    /**
     * Speeds under 0.001 give an empty string, which also covers zero and negative values.
     * Otherwise the converted value is printed with one decimal under Locale.US, so 312.46 becomes
     * "312.5" with a dot on any device locale.
     */
    private String formatSpeed(float kmh) {

        if (kmh < 0.001f) {
            return "";
        }

        final float convertedSpeed = UnitConverter.convert(3, timeDecimals, kmh);
        return String.format(Locale.US, "%.1f", Float.valueOf(convertedSpeed));
    }

    /**
     * Anything under 0.001 returns empty, so unset zero or negative times render blank rather than
     * as a zero time.
     */
    private String formatLapTime(float secs) {

        if (secs < 0.001f) {
            return "";
        }

        return LapTimeFormatter.formatTime(secs, 3, true, timeUnit);
    }

    /**
     * Order matters here. columns must be assigned before updateColumnTypes runs, and style,
     * container and columns must all be set before rebuildColumns, which is called last. A null
     * columns list is tolerated by updateColumnTypes but not by rebuildColumns when the style is
     * visible.
     */
    private TimetableAdapter(View container, CellStyle style, List columns, List drivers, int sessionBestColor, int personalBestColor, int categoryId, String placeholderText, DriverClickListener listener) {

        this.timeUnit = LapTimeFormatter.getTimeUnit(categoryId);
        this.supportsDiffModes = ButtonCodes.isSupportedCode(categoryId);

        this.container = container;
        this.style = style;
        this.columns = columns;
        updateColumnTypes();
        this.drivers = drivers;
        this.sessionBestColor = sessionBestColor;
        this.personalBestColor = personalBestColor;
        this.categoryId = categoryId;
        this.placeholderText = placeholderText;
        // A null listener can be wrapped; name clicks then do nothing.
        this.listenerRef = new WeakReference(listener);

        rebuildColumns();
    }

    /**
     * Builds the header cells, one per column in order, and records whether any gap column exists.
     * The container is emptied first, so a second call from setStyle replaces the cells instead of
     * appending more.
     */
    private void rebuildColumns() {
        if (style.visible) {
            container.setVisibility(View.VISIBLE);
            LinearLayout col = (LinearLayout)container;

            col.removeAllViews();

            hasGapColumn = false;
            for (int i = 0; i < columns.size(); i++) {
                TextView textView = TextViews.create(col.getContext(), (TrackSource)columns.get(i), style.typeface, style.backgroundColor, style.cellWidthBase, style.cellPadding, style.textSize);
                col.addView(textView, i);

                // Flags 8, 11, 14, 17 and 18 are the cells bindDriverRow fills from gaps,
                // distances or diff-mode values.
                final TextItem column = (TextItem)columns.get(i);
                if (column.getFlags() == 8
                        || column.getFlags() == 11
                        || column.getFlags() == 14
                        || column.getFlags() == 17
                        || column.getFlags() == 18) {

                    hasGapColumn = true;
                }

                // Flags 16, 12 and 3 get fixed header widths. These are derived from the row
                // height that onCreateViewHolder uses, round(2 × cellWidthBase + text size in px).
                // Other header cells keep the width TextViews.create gave them.
                switch (column.getFlags()) {
                    case 16: {
                        // Example: cellWidthBase 8 and a 30 px font give a row height of 46 and an
                        // inset of round(8 × 0.4) = 3. At density 1, 2 dp is 2 px, so the width is
                        // 46 − 6 + 4 = 44.
                        final int usualCellWidth = Math.round(style.cellWidthBase);
                        final int usualCellDiffWidth = Math.round(style.cellWidthBase * 0.4f);
                        final float fontSize = ViewGraphicsUtils.spToPx(col.getContext(), style.textSize);
                        final int usualCellHeight = Math.round(usualCellWidth * 2 + fontSize);

                        int calculatedWidth = Math.round((float)usualCellHeight);

                        textView.setWidth(calculatedWidth - usualCellDiffWidth * 2 + ViewGraphicsUtils.dpToPxRounded(col.getContext(), 2) * 2);
                        break;
                    }

                    case 12: {

                        // The width is a minimum built from the row height, font size and
                        // cellWidthBase, plus a third of the space left between that minimum and
                        // the row height.
                        final int usualCellWidth = Math.round(style.cellWidthBase);
                        final float fontSize = ViewGraphicsUtils.spToPx(col.getContext(), style.textSize);
                        final int usualCellHeight = Math.round(usualCellWidth * 2 + fontSize);

                        ViewGraphicsUtils.dpToPxRounded(col.getContext(), 2);
                        final int maxUsualWidth = 10;

                        // make minimum smaller if it will not be used
                        final float minWidthScale = ViewGraphicsUtils.pxToDp(col.getContext(), usualCellWidth) > maxUsualWidth ? 1.0f : 0.75f;

                        // clamp min, margins on both sides
                        final int minWidth = Math.max(usualCellWidth, Math.round((usualCellHeight - fontSize * minWidthScale) / 2)) * 2;

                        // Same example: row height 46, and 8 px is 8 dp at density 1, so the scale
                        // is 0.75. minWidth is max(8, round(23.5 / 2) = 12) × 2 = 24, so the width
                        // is (46 − 24) / 3 + 24, truncated to 31.
                        textView.setWidth((int)((usualCellHeight - minWidth) / 3.0f * 1.0f + minWidth));
                        break;
                    }

                    case 3: {
                        // Same example: the inset is round(8 × 0.75) = 6, so the width is 46 − 12
                        // + 4 = 38.
                        final int usualCellWidth = Math.round(style.cellWidthBase);
                        final int usualCellDiffWidth = Math.round(style.cellWidthBase * 0.75f);
                        final float fontSize = ViewGraphicsUtils.spToPx(col.getContext(), style.textSize);
                        final int usualCellHeight = Math.round(usualCellWidth * 2 + fontSize);

                        int calculatedWidth = Math.round((float)usualCellHeight);

                        textView.setWidth(calculatedWidth - usualCellDiffWidth * 2 + ViewGraphicsUtils.dpToPxRounded(col.getContext(), 2) * 2);
                        break;
                    }
                }

            }

            // The header as a whole uses headerColor, while each cell was created with
            // backgroundColor.
            container.setBackgroundColor(style.headerColor);
        } else {
            // A hidden header gets no cells rebuilt, so hasGapColumn keeps whatever value it had
            // before.
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the background by position parity. bindDriverRow may overwrite it with the player
     * color right after.
     */
    private void applyStripe(int position, LinearLayout row) {
        // alternate the row background colors
        if (position % 2 != 0) {
            row.setBackgroundColor(style.evenRowColor);
        } else {
            row.setBackgroundColor(style.oddRowColor);
        }
    }

    /**
     * Clears first so a changed column set leaves no stale bits; a null columns list yields an
     * empty set.
     */
    private void updateColumnTypes() {
        columnTypes.clear();
        if (columns != null) {
            for (final TextItem column : (List<TextItem>)columns) {
                columnTypes.set(column.getFlags());
            }
        }
    }

    /**
     * All binding goes through bindDriverRow, which is public and can also be called directly with
     * a holder and a position.
     */
    @Override
    public void onBindViewHolder(TimetableAdapter.RowHolder holder, int position) {
        bindDriverRow(holder, position);
    }

    public CellStyle getStyle() {
        return style;
    }

    /**
     * Reports whether a header cell laid out at zero width follows one with positive width,
     * scanning left to right. Widths 40, 0, 30 return true, while 0, 40, 30 return false because
     * leading zero-width cells are not counted. Before the header's first layout every width is 0,
     * so the result is false.
     */
    public boolean hasCollapsedColumns() {
        boolean haveNon0 = false;
        boolean have0 = false;
        for (int col = 0; col < ((LinearLayout)container).getChildCount(); col++) {
            View child = ((LinearLayout)container).getChildAt(col);
            if (child.getWidth() > 0) {
                haveNon0 = true;
            } else if (child.getWidth() == 0 && haveNon0) {
                have0 = true;
            }
        }
        return have0;
    }

    /**
     * Fills every cell of one row from the driver at position. Row children are read by column
     * index, so the row must have been built by onCreateViewHolder for this same columns list.
     * Each text cell starts from the stripe or player text color, a case may override it, and the
     * color is applied once at the end.
     */
    public void bindDriverRow(TimetableAdapter.RowHolder holder, int position) {
        LinearLayout rowView = (LinearLayout) holder.itemView;
        applyStripe(position, rowView);
        ExtendedDriverInfo info = (ExtendedDriverInfo)drivers.get(position);

        // The player highlight replaces the stripe background set just above.
        if (style.highlightPlayerRow && info.getIsPlayer()) {
            rowView.setBackgroundColor(style.playerRowColor);
        }

        for (int col = 0; col < columns.size(); col++) {
            TextItem column = (TextItem)columns.get(col);
            View text = rowView.getChildAt(col);

            // Drivers that are out are dimmed to 60 % opacity in every cell, including the
            // non-text ones.
            text.setAlpha(info.getIsOut() ? 0.6f : 1.0f);

            // TextViewListLessFrequentUpdate cells take the text path; all other cell types are
            // handled in the else branch.
            if (text instanceof TextViewListLessFrequentUpdate) {
                final TextViewListLessFrequentUpdate view = (TextViewListLessFrequentUpdate) text;

                // alternate colors, apply player color
                int pickedColor = position % 2 != 0 ? style.oddTextColor : style.evenTextColor;
                if (style.highlightPlayerRow && info.getIsPlayer()) {
                    pickedColor = style.playerTextColor;
                }

                // Flag 13 shows a name. Overridden or real player names show a badge label of
                // mDriverName, cached through the view's previous source value. Other names come
                // from the helper for the current category.
                switch (column.getFlags()) {
                    case 13:
                        if (info.mIsNameOverriden || info.mRealPlayerName) {
                            // skip when the name has not changed
                            Object prevSourceValue = view.getPrevSourceValue();
                            // A cached value that is not a String also stops the update, so only
                            // String caches are compared with the new name.
                            if ((prevSourceValue != null && !(prevSourceValue instanceof String))
                                    || TextUtils.equals((String) prevSourceValue, info.mDriverName)) {
                                break;
                            }
                            // The name is recorded before drawing, so the next bind with the same
                            // name stops at the check above.
                            view.setPrevSourceValue(info.mDriverName);
                            view.setTextIfChanged(DashboardUtils.toBadgeLabel(info.mDriverName));
                        } else {
                            // use an extra helper
                            if (categoryId == 83) {
                                if (driverNames83 == null) {
                                    driverNames83 = new DriverNamesGame83();
                                }
                                if (view.setTextIfChanged(DriverNamesGame83.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverNames83 = null;
                            }
                            if (categoryId == 79) {
                                if (dataHelper == null) {
                                    dataHelper = new DataHelper();
                                }
                                if (view.setTextIfChanged(DataHelper.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                dataHelper = null;
                            }
                            if (categoryId == 75) {
                                if (driverNames75 == null) {
                                    driverNames75 = new DriverNamesGame75();
                                }
                                if (view.setTextIfChanged(DriverNamesGame75.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverNames75 = null;
                            }
                            if (categoryId == 71) {
                                if (driverNames71 == null) {
                                    driverNames71 = new DriverNamesGame71();
                                }
                                if (view.setTextIfChanged(DriverNamesGame71.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverNames71 = null;
                            }
                            if (categoryId == 68) {
                                if (driverNames68 == null) {
                                    driverNames68 = new DriverNamesGame68();
                                }
                                if (view.setTextIfChanged(DriverNamesGame68.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverNames68 = null;
                            }
                            if (categoryId == 56) {
                                if (f1Data == null) {
                                    f1Data = new F1Data();
                                }
                                if (view.setTextIfChanged(F1Data.getDriverCode(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                f1Data = null;
                            }
                            if (categoryId == 45) {
                                if (driverUtil == null) {
                                    driverUtil = new DriverUtil();
                                }
                                if (view.setTextIfChanged(DriverUtil.getDisplayCode(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverUtil = null;
                            }
                            if (categoryId == 39) {
                                if (driverInfoHelper == null) {
                                    driverInfoHelper = new DriverInfoHelper();
                                }
                                if (view.setTextIfChanged(DriverInfoHelper.getDisplayName(info))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                driverInfoHelper = null;
                            }
                            // Categories 32 and 33 share one helper, which is keyed by mDriverId
                            // rather than by the whole info.
                            if (categoryId == 32 || categoryId == 33) {
                                if (trackDataHelper == null) {
                                    trackDataHelper = new TrackDataHelper();
                                }
                                if (view.setTextIfChanged(TrackDataHelper.getDriverCode(info.mDriverId))) {
                                    view.setPrevSourceValue("");
                                }
                            } else {
                                trackDataHelper = null;
                            }
                        }
                        break;

                    case 2: {
                        // Written with setText on every bind, without the change check used
                        // elsewhere. The row cell for flag 2 is the one that carries the click
                        // listener.
                        view.setText(info.mDriverName);
                        break;
                    }

                    case 15: {
                        // Best lap: only the session-best flag recolors it, and it uses
                        // sessionBestColor directly rather than going through pickColor.
                        if (info.mBestLapTime > 0) {
                            view.setTextIfChanged(formatLapTime(info.mBestLapTime));
                            if (info.mIsSessionBestFastestLapTime) {
                                pickedColor = sessionBestColor;
                            }
                        } else {
                            view.setTextIfChanged(placeholderText);
                        }
                        break;
                    }
                    // Last lap is colored through pickColor, so a zero highlight color falls back
                    // to the row color.
                    case 4: {
                        if (info.mLastLapTime > 0) {
                            view.setTextIfChanged(formatLapTime(info.mLastLapTime));
                            pickedColor = pickColor(info.mLastLapTime, info.mIsSessionBestLastLapTime, info.mIsPersonalBestLastLapTime, pickedColor);
                        } else {
                            view.setTextIfChanged(placeholderText);
                        }
                        break;
                    }

                    case 5: {
                        // The sector 1 time appears once mSector is 2 or 3; while the driver is in
                        // sector 1 the placeholder shows.
                        if (info.mSector >= 2) {
                            view.setTextIfChanged(formatLapTime(info.mTimeSector1));
                            pickedColor = pickColor(info.mTimeSector1, info.mIsSessionBestSector1Time, info.mIsPersonalBestSector1Time, pickedColor);
                        } else {
                            view.setTextIfChanged(placeholderText);
                        }
                        break;
                    }

                    case 6: {
                        // The sector 2 time only appears while mSector is 3.
                        if (info.mSector == 3) {
                            view.setTextIfChanged(formatLapTime(info.mTimeSector2));
                            pickedColor = pickColor(info.mTimeSector2, info.mIsSessionBestSector2Time, info.mIsPersonalBestSector2Time, pickedColor);
                        } else {
                            view.setTextIfChanged(placeholderText);
                        }
                        break;
                    }

                    case 7: {

                        // The sector 3 time shows only while mSector is 1 and mCurrentLap is at
                        // least 2, so the first sector of lap 1 shows the placeholder.
                        if (info.mSector == 1 && info.mCurrentLap >= 2) {
                            view.setTextIfChanged(formatLapTime(info.mTimeSector3));
                            pickedColor = pickColor(info.mTimeSector3, info.mIsSessionBestSector3Time, info.mIsPersonalBestSector3Time, pickedColor);
                        } else {
                            view.setTextIfChanged(placeholderText);
                        }
                        break;
                    }

                    case 1: {
                        // Lap, race position (flag 0) and grid position (flag 19) cells show an
                        // empty string for values of 0 or below, not the placeholder.
                        if (info.mCurrentLap > 0) {
                            view.setTextIfChanged(String.valueOf(info.mCurrentLap));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                    case 0: {
                        if (info.mRacePosition > 0) {
                            view.setTextIfChanged(String.valueOf(info.mRacePosition));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                    case 19: {
                        if (info.mGridPosition > 0) {
                            view.setTextIfChanged(String.valueOf(info.mGridPosition));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                    // Position badge. Drivers who are out get 0 and keep the row text color,
                    // because the break skips the black override. Everyone else shows
                    // mRacePosition in black.
                    case 16: {
                        if (info.getIsOut()) {
                            ((PositionBadgeView)view).setData(0);
                            break;
                        }
                        ((PositionBadgeView)view).setData(info.mRacePosition);
                        pickedColor = Color.BLACK;
                        break;
                    }

                    case 21: {
                        // Tyre age here and the pit stop count in flag 22 show 0 as well, since
                        // only negative values blank them.
                        if (info.mTyresAgeLaps >= 0) {
                            view.setTextIfChanged(info.mTyresAgeLaps + "");
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    case 9: {
                        // Shows IN PIT in red while in the pits or pitting, otherwise the stop
                        // count, and nothing for zero stops.
                        if (info.getIsInPits() || info.getIsPitting()) {
                            view.setTextIfChanged("IN PIT");
                            pickedColor = Color.RED;
                        } else if (info.mNumPitStops > 0) {
                            view.setTextIfChanged(String.valueOf(info.mNumPitStops));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    case 22: {
                        if (info.mNumPitStops >= 0) {
                            view.setTextIfChanged(info.mNumPitStops + "");
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    case 10: {
                        // Penalties show as "+N" in red, so 5 becomes "+5"; zero or less shows
                        // nothing.
                        if (info.mPenalties > 0) {
                            view.setTextIfChanged(String.format(Locale.US, "+%d", info.mPenalties));
                            pickedColor = Color.RED;
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                    case 23: {
                        // Tech level shows only when it is positive.
                        if (info.mTechLevel > 0) {
                            view.setTextIfChanged(info.mTechLevel + "");
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    // Gap to the player. The player's own row is blank and drivers who are out
                    // read OUT. In diff mode the lap-time difference is used and a zero difference
                    // hides the cell; otherwise mGapToPlayer is shown even when it is zero.
                    case 17: {
                        // hide
                        if (info.getIsPlayer()) {
                            view.setTextIfChanged("");
                            break;
                        }

                        // out
                        if (info.getIsOut()) {
                            view.setTextIfChanged("OUT");
                            break;
                        }

                        boolean showGap = true;
                        if (isDiffMode && !(Math.abs(info.mLapTimeDiffToPlayer) > 0)) {
                            showGap = false;
                        }

                        float gapToPlayer = 0;
                        if (isDiffMode) {
                            gapToPlayer = info.mLapTimeDiffToPlayer;
                        } else {
                            gapToPlayer = info.mGapToPlayer;
                        }

                        if (showGap) {
                            // The sign comes from signum and the digits from formatAbsTime, so
                            // −1.25 becomes "-" plus the formatted 1.25. Zero and positive values
                            // get "+".
                            view.setTextIfChanged(String.format(Locale.US, (int)Math.signum(gapToPlayer) == -1 ? "-%s" : "+%s", formatAbsTime(gapToPlayer)));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    // Distance to the player. In diff mode only positive distances show, while
                    // normal mode prints mDistToPlayer whatever its sign. Unlike flag 17, drivers
                    // who are out are not replaced with OUT.
                    case 18: {
                        // hide
                        if (info.getIsPlayer()) {
                            view.setTextIfChanged("");
                            break;
                        }

                        float gapDistToPlayer = 0;

                        if (isDiffMode) {
                            gapDistToPlayer = info.mLapTimeDiffAsDistToPlayer;
                        } else {

                            gapDistToPlayer = info.mDistToPlayer;
                        }

                        if (!isDiffMode || gapDistToPlayer > 0) {
                            view.setTextIfChanged(formatDistance(gapDistToPlayer));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }
                    // Gap to the car ahead. Both modes blank the leader and values under 0.001.
                    case 14: {
                        // out
                        if (info.getIsOut()) {
                            view.setTextIfChanged("OUT");
                            break;
                        }

                        if (isDiffMode) {
                            if (info.mRacePosition == 1 || info.mLapTimeDiffToDriverAhead < 0.001f) {
                                view.setTextIfChanged("");
                            } else {
                                view.setTextIfChanged(String.format(Locale.US, "+%s", formatLapTime(info.mLapTimeDiffToDriverAhead)));
                            }
                        } else {

                            // On lap 1 a gap shows only once mFineSector reaches 2. From lap 2 on,
                            // any non-leader with a gap of 0.001 or more is shown.
                            if (info.mRacePosition != 1 && (info.mCurrentLap != 1 || info.mFineSector >= 2) && !(info.mGap < 0.001f)) {
                                view.setTextIfChanged(String.format(Locale.US, "+%s", formatLapTime(info.mGap)));
                            } else {
                                view.setTextIfChanged("");
                            }

                        }
                        break;
                    }

                    // Distance to the leader. It follows the same leader, lap 1 and threshold
                    // rules as flag 14, but is formatted as a distance, with no "+" prefix and no
                    // OUT check.
                    case 11: {
                        if (isDiffMode) {
                            if (info.mRacePosition == 1 || info.mLapTimeDiffAsDistToLeader < 0.001f) {
                                view.setTextIfChanged("");
                            } else {
                                view.setTextIfChanged(formatDistance(info.mLapTimeDiffAsDistToLeader));
                            }
                        } else {
                            if (info.mRacePosition != 1 && (info.mCurrentLap != 1 || info.mFineSector >= 2) && !(info.mDistToLeader < 0.001f)) {
                                view.setTextIfChanged(formatDistance(info.mDistToLeader));
                            } else {
                                view.setTextIfChanged("");
                            }
                        }
                        break;
                    }

                    // Gap to the leader. It follows the same rules as flag 14, using
                    // mLapTimeDiffToLeader or mGapToLeader.
                    case 8: {
                        // out
                        if (info.getIsOut()) {
                            view.setTextIfChanged("OUT");
                            break;
                        }

                        if (isDiffMode) {
                            if (info.mRacePosition == 1 || info.mLapTimeDiffToLeader < 0.001f) {
                                view.setTextIfChanged("");
                            } else {
                                view.setTextIfChanged(String.format(Locale.US, "+%s", formatLapTime(info.mLapTimeDiffToLeader)));
                            }
                        } else {

                            if (info.mRacePosition != 1 && (info.mCurrentLap != 1 || info.mFineSector >= 2) && !(info.mGapToLeader < 0.001f)) {
                                view.setTextIfChanged(String.format(Locale.US, "+%s", formatLapTime(info.mGapToLeader)));
                            } else {
                                view.setTextIfChanged("");
                            }

                        }
                        break;
                    }

                    case 24: {
                        // Both speed trap cells need mSpeedTrapLap above 0 and not equal to 255.
                        // Flag 24 shows the formatted speed, and flag 25 shows the mSpeedTrapLap
                        // value itself.
                        if (info.mSpeedTrapLap > 0 && info.mSpeedTrapLap != 255) {
                            view.setTextIfChanged(formatSpeed(info.mSpeedTrapSpeed));
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                    case 25: {
                        if (info.mSpeedTrapLap > 0 && info.mSpeedTrapLap != 255) {
                            view.setTextIfChanged(info.mSpeedTrapLap + "");
                        } else {
                            view.setTextIfChanged("");
                        }
                        break;
                    }

                }

                // Applied once after the switch, so each case only adjusts pickedColor. It runs
                // for every text cell, including flags that have no case.
                view.setTextColorIfChanged(pickedColor);

            } else {

                switch (column.getFlags()) {
                    case 3: {
                        // Passes the tyre compound and era to the gear view; a cell of another
                        // type is left alone.
                        if (text instanceof GearIndicatorView) {
                            ((GearIndicatorView)text).setGear((byte)info.mTyreCompound, info.mEra);
                        }
                        break;
                    }

                    case 20: {
                        if (text instanceof TrendArrowView) {
                            if (info.mGridPosition > 0) {
                                // Grid 10 and race 7 give +3 and the gained color, while grid 5
                                // and race 8 give −3 and the lost color. The color changes and a
                                // redraw is requested only when setValueIfChanged reports a new
                                // value. A grid position of 0 or less clears the arrow instead.
                                int diff = info.mGridPosition - info.mRacePosition;

                                TrendArrowView trendView = (TrendArrowView)text;
                                if (trendView.setValueIfChanged(diff)) {
                                    if (diff > 0) {
                                        trendView.setColor(GAINED_COLOR);
                                    } else if (diff == 0) {
                                        trendView.setColor(UNCHANGED_COLOR);
                                    } else {
                                        trendView.setColor(LOST_COLOR);
                                    }

                                    text.invalidate();
                                }
                            } else {
                                ((TrendArrowView)text).clearValue();
                            }
                        }
                        break;
                    }

                    case 12: {
                        if (text instanceof TrackZone) {
                            TrackZone colorView = (TrackZone) text;

                            // Tag slot 0 caches the team id last drawn in this view, and binding
                            // the same team id again skips the whole color lookup. The tag is
                            // written before the lookup.
                            ChangeTrackingHelper.TagHolder tagHolder = ((ChangeTrackingHelper.TagHolder) text);
                            Object tagData = tagHolder.getTag(0);
                            if (tagData instanceof Integer && ((Integer) tagData).intValue() == info.mTeamId) {
                                break;
                            }

                            tagHolder.setTag(0, info.mTeamId);

                            // set team color
                            // use an extra helper
                            if (categoryId == 83) {
                                // For categories 83, 79, 75, 71 and 68, eras 1 and 3 draw gray and
                                // any other era uses the helper's team color for mTeamId.
                                if (driverNames83 == null) {
                                    driverNames83 = new DriverNamesGame83();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(driverNames83.getTeamColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                driverNames83 = null;
                            }
                            if (categoryId == 79) {
                                if (dataHelper == null) {
                                    dataHelper = new DataHelper();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(dataHelper.getTeamColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                dataHelper = null;
                            }
                            if (categoryId == 75) {
                                if (driverNames75 == null) {
                                    driverNames75 = new DriverNamesGame75();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(driverNames75.getTeamColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                driverNames75 = null;
                            }
                            if (categoryId == 71) {
                                if (driverNames71 == null) {
                                    driverNames71 = new DriverNamesGame71();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(driverNames71.getTeamColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                driverNames71 = null;
                            }
                            if (categoryId == 68) {
                                if (driverNames68 == null) {
                                    driverNames68 = new DriverNamesGame68();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(driverNames68.getTeamColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                driverNames68 = null;
                            }
                            // Categories 56 and 45 split the non-gray eras: era 2 uses
                            // getTeamColor, and any other era uses a slot or palette color for the
                            // same id.
                            if (categoryId == 56) {
                                if (f1Data == null) {
                                    f1Data = new F1Data();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 2: {
                                        colorView.setData(f1Data.getTeamColor(info.mTeamId));
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(f1Data.getSlotColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                f1Data = null;
                            }
                            if (categoryId == 45) {
                                if (driverUtil == null) {
                                    driverUtil = new DriverUtil();
                                }
                                switch (info.mEra) {
                                    case 1: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    case 2: {
                                        colorView.setData(driverUtil.getTeamColor(info.mTeamId));
                                        break;
                                    }

                                    case 3: {
                                        colorView.setData(Color.GRAY);
                                        break;
                                    }

                                    default: {
                                        colorView.setData(driverUtil.getPaletteColor(info.mTeamId));
                                        break;
                                    }
                                }
                            } else {
                                driverUtil = null;
                            }
                            if (categoryId == 39) {
                                if (driverInfoHelper == null) {
                                    driverInfoHelper = new DriverInfoHelper();
                                }

                                // Category 39 ignores mEra and grays only entries where
                                // getIsClassic is true.
                                if (info.getIsClassic()) {
                                    colorView.setData(Color.GRAY);
                                } else {
                                    colorView.setData(driverInfoHelper.getTeamColor(info.mTeamId));
                                }
                            } else {
                                driverInfoHelper = null;
                            }
                            // Categories 32 and 33 always use the team color, with no era check.
                            if (categoryId == 32 || categoryId == 33) {
                                if (trackDataHelper == null) {
                                    trackDataHelper = new TrackDataHelper();
                                }
                                colorView.setData(trackDataHelper.getTeamColor(info.mTeamId));
                            } else {
                                trackDataHelper = null;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }


    @Override
    public TimetableAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Row height is round(2 × cellWidthBase + text size in px), for example 46 px for an 8 px
        // base and a 30 px font. The 0.75 and 0.4 fractions of the base become vertical insets for
        // the gear and badge cells.
        final int usualCellWidth = Math.round(style.cellWidthBase);
        final int usualCellDiffHeight = Math.round(style.cellWidthBase * 0.75f);
        final int usualCellDiffWidth = Math.round(style.cellWidthBase * 0.4f);
        final float fontSize = ViewGraphicsUtils.spToPx(parent.getContext(), style.textSize);
        final int usualCellHeight = Math.round(usualCellWidth * 2 + fontSize);
        LinearLayout rowView = new LinearLayout(parent.getContext());
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        // Width −1 is MATCH_PARENT, so each row spans the list while its height is fixed.
        rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, usualCellHeight));
        final RowHolder rowHolder = new RowHolder(rowView);

        // Add cell views in defined order
        View cell = null;
        for (int i = 0; i < columns.size(); i++) {
            TextItem column = (TextItem)columns.get(i);

            switch (column.getFlags()) {
                // TextViewListLessFrequentUpdate Views
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25: {

                    // Text cells receive the row height as their last size argument and the odd
                    // text color as a starting color. bindDriverRow sets the real color on the
                    // first bind.
                    final View textView = TextViews.createWithWidth(rowView.getContext(), (TrackSource)columns.get(i), style.typeface, style.oddTextColor, style.cellWidthBase, 0.0f, style.textSize, usualCellHeight);
                    // Only the name cell, flag 2, is clickable; all others explicitly drop any
                    // listener.
                    if (column.getFlags() == 2) {

                        // on driver name: notify the click listener
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DriverClickListener listener = (DriverClickListener) listenerRef.get();
                                if (listener != null) {
                                    // The position is read at click time because the holder is
                                    // reused for different drivers. Clicks from a holder that is
                                    // not bound to a position, or clicks after the list shrank,
                                    // are ignored.
                                    int position = rowHolder != null ? rowHolder.getAdapterPosition() : -1;
                                    if (position == RecyclerView.NO_POSITION || drivers == null || position < 0 || position >= drivers.size()) {
                                        return;
                                    }

                                    try {
                                        listener.onDriverClick((ExtendedDriverInfo) drivers.get(position));
                                    } catch (Exception ex) {
                                        // list size has changed etc, ignore
                                    }
                                }
                            }
                        });
                        textView.setClickable(true);
                    } else {
                        textView.setOnClickListener(null);
                        textView.setClickable(false);
                    }
                    cell = textView;
                    break;
                }

                // LinearLayout based views
                case 3: {
                    // Gear view for flag 3, with the lever setting taken from the category. It
                    // fills the row height minus top and bottom margins of round(0.75 ×
                    // cellWidthBase), with 2 dp on each side.
                    GearIndicatorView view = new GearIndicatorView(rowView.getContext(), false, ButtonCodes.isLeverCode(categoryId));

                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    int margin = ViewGraphicsUtils.dpToPxRounded(rowView.getContext(), 2);
                    l.setMargins(margin, usualCellDiffHeight, margin, usualCellDiffHeight);
                    view.setLayoutParams(l);
                    cell = view;
                    break;
                }

                case 12: {
                    // team color block
                    TrackZone view = new TrackZone(rowView.getContext(), false);

                    // The block's size comes from equal margins on all four sides inside the row.
                    // With a 46 px row, a 30 px font and an 8 dp base at density 1, the scale is
                    // 0.85 and round((46 − 25.5) / 2) = 10. max(8, 10) then gives 10 px margins.
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    ViewGraphicsUtils.dpToPxRounded(rowView.getContext(), 2);
                    final int maxUsualWidth = 10;

                    // make minimum smaller if it will not be used
                    final float minWidthScale = ViewGraphicsUtils.pxToDp(rowView.getContext(), usualCellWidth) > maxUsualWidth ? 1.0f : 0.85f;

                    int calculatedWidth = Math.round((usualCellHeight - fontSize * minWidthScale) / 2);

                    // clamp min
                    calculatedWidth = Math.max(usualCellWidth, calculatedWidth);

                    l.setMargins(calculatedWidth, calculatedWidth, calculatedWidth, calculatedWidth);
                    view.setLayoutParams(l);
                    cell = view;
                    break;
                }

                case 16: {
                    // use number as text view
                    PositionBadgeView view = new PositionBadgeView(rowView.getContext(), false);

                    // set base style
                    view.setTypeface(style.typeface, Typeface.BOLD);
                    // Badge text is bold and black at 70 % of the style size, and bindDriverRow
                    // keeps it black for drivers still running.
                    view.setTextColor(Color.BLACK);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize * 0.7f);
                    view.setGravity(column.getGravity());

                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    int margin = ViewGraphicsUtils.dpToPxRounded(rowView.getContext(), 2);
                    // The vertical margins are round(0.4 × cellWidthBase), the same inset
                    // rebuildColumns subtracts when it sizes the header cell for flag 16.
                    l.setMargins(margin, usualCellDiffWidth, margin, usualCellDiffWidth);
                    view.setLayoutParams(l);

                    cell = view;
                    break;
                }

                // Trend arrow for flag 20, as tall as the row.
                case 20: {
                    TrendArrowView trendView = new TrendArrowView(rowView.getContext());
                    cell = trendView;

                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, usualCellHeight);
                    cell.setLayoutParams(l);

                    // start with the neutral color
                    trendView.setValue(UNCHANGED_COLOR, 0);
                    trendView.setTypeface(style.typeface);
                    trendView.setTextColor(style.oddTextColor);
                    trendView.setEllipsize(TextUtils.TruncateAt.END);
                    trendView.setSingleLine();
                    trendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);

                    final int usualPadding = Math.round(style.cellWidthBase / 2.0f);
                    final int usualCellDiffWidthPadded = usualPadding * 2;
                    trendView.setGravity(column.getGravity());

                    // A width already stored on the column wins. Otherwise the label is measured
                    // once, widened by 15 % plus padding, and written back with column.setWidth,
                    // so later rows take the first branch. For example, 40 px label bounds and an
                    // 8 px base give 46 + 2 × 4 = 54 px. With neither a width nor a label, the
                    // cell keeps WRAP_CONTENT.
                    if (column.getWidth() > 0) {
                        cell.getLayoutParams().width = column.getWidth();
                    } else if (!TextUtils.isEmpty(column.getLabel())) {

                        // measure the label and store the width for later use
                        Rect textBound = new Rect();
                        trendView.getPaint().getTextBounds(column.getLabel(), 0, column.getLabel().length(), textBound);

                        final int defaultWidth = (int)(textBound.width() * 1.15) + usualCellDiffWidthPadded;
                        column.setWidth(defaultWidth);
                        cell.getLayoutParams().width = defaultWidth;
                    }

                    cell.setPadding(usualPadding, 0, usualPadding, 0);

                    break;
                }
            }

            // Each built cell is inserted at index i, keeping the children aligned with columns.
            if (cell != null) {
                rowView.addView(cell, i);
            }
        }

        return rowHolder;
    }

    /**
     * Rebuilds only the header and does not notify the adapter. Rows already created keep their
     * sizes from the old style and pick up new colors only when they are next bound.
     */
    public void setStyle(CellStyle style) {
        this.style = style;

        rebuildColumns();
    }

    /**
     * sortMode 1 or 2 turns diff mode on, but only for categories with supportsDiffModes; any
     * other mode or category turns it off. The diff is computed between the current and new lists
     * before either field changes. drivers and isDiffMode are then updated before
     * dispatchUpdatesTo, because the binds its notifications lead to read those fields. The new
     * list is stored as given, not copied.
     */
    public void setDrivers(List newDrivers, byte sortMode) {

        boolean newDiffMode = false;
        if (supportsDiffModes && (sortMode == 1 || sortMode == 2)){
            newDiffMode = true;
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DriverDiffCallback(drivers, newDrivers, hasGapColumn, newDiffMode, columnTypes));
        drivers = newDrivers;
        isDiffMode = newDiffMode;

        diffResult.dispatchUpdatesTo(TimetableAdapter.this);
    }

    /**
     * Only values whose UnitConverter category is 1 are accepted; anything else is ignored without
     * a redraw. An accepted value sets both the length unit and timeDecimals, then rebinds every
     * row because any formatted cell may change.
     */
    public void setDecimalPlaces(int decimals) {
        final int dataCategory = UnitConverter.getCategory(decimals);
        if (dataCategory == 1) {
            // load the unit settings
            distanceDecimals = UnitConverter.getLengthUnitForSystem(decimals);
            timeDecimals = decimals;

            // repaint
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // drivers must be non-null here; Builder.setDrivers supplies a copy.
        return drivers.size();
    }

    /**
     * Holds only the row LinearLayout; cells are found by child index at bind time.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Collects the constructor arguments, which build passes to the private constructor. That
     * constructor reads style and changes the view's visibility right away, so both must be set
     * before build. Unset colors default to 0, which leaves the best-time highlights off in
     * pickColor.
     */
    public static class Builder {
        View view;
        CellStyle style;
        List columns;
        List drivers;
        int sessionBestColor;
        int personalBestColor;
        int categoryId;
        DriverClickListener listener;
        String placeholderText;

        public TimetableAdapter build() {
            return new TimetableAdapter(view, style, columns, drivers, sessionBestColor, personalBestColor, categoryId, placeholderText, listener);
        }

        /**
         * The adapter stores the listener weakly, so the caller must keep its own reference for
         * clicks to keep reaching it.
         */
        public Builder setListener(DriverClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setColumns(List columns) {
            this.columns = columns;
            return this;
        }

        /**
         * Copies the elements into a new ArrayList, so later changes to the caller's list do not
         * reach the adapter. Passing null makes addAll throw.
         */
        public Builder setDrivers(List newDrivers) {
            this.drivers = new ArrayList<ExtendedDriverInfo>();
            this.drivers.addAll(newDrivers);
            return this;
        }

        /**
         * Fixed for the adapter's lifetime; the constructor also derives timeUnit and diff-mode
         * support from it.
         */
        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setStyle(CellStyle style) {
            this.style = style;
            return this;
        }

        public Builder setPersonalBestColor(int personalBestColor) {
            this.personalBestColor = personalBestColor;
            return this;
        }

        public Builder setSessionBestColor(int sessionBestColor) {
            this.sessionBestColor = sessionBestColor;
            return this;
        }

        /**
         * Must be the header LinearLayout, because rebuildColumns and hasCollapsedColumns cast it.
         */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Shown in the lap and sector cells that have no time yet.
         */
        public Builder setPlaceholder(String placeholder) {
            this.placeholderText = placeholder;
            return this;
        }
    }

}
