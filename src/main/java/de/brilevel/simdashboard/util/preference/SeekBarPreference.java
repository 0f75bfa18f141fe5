/*
 * A preference row holding an integer kept within [min, max]. It is edited by dragging a seek bar,
 * by D-pad and plus/minus keys, or by typing into a number dialog opened from the value label. The
 * seek bar works in offsets from min, so its range is 0..max-min. onBindViewHolder wires the bar
 * and registers the value and summary TextViews in two static weak maps keyed by view.
 * onProgressChanged and refreshTitles then update only the views mapped to this instance. Labels
 * show the value after unit conversion, division by scale, formatting and an optional unit symbol;
 * a drag is stored only on release, through commitProgress and the change listener.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.prefs.DefaultPrefsSettings;
import app.resources2.FixedAspectRatioAttrs;
import app.util.DialogHelper;
import app.util.UnitConverter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A preference with a seekbar as input and a value view besides
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener, View.OnKeyListener {
    /*
     * Summary views are registered in a WeakHashMap together with the preference they belong to,
     * so they can be updated from outside without a rebind.
     */
    private static final WeakHashMap titleViews = new WeakHashMap<TextView, SeekBarPreference>();

    //value views are stored separately, so they can be updated directly on seek events
    private static final WeakHashMap valueViews = new WeakHashMap<TextView, SeekBarPreference>();

    /**
     * keyIncrement is copied from the seek bar on each bind and is the step used by onKey, so it
     * stays 0 until the first bind. min and max are the value bounds (default 0..100).
     */
    private int keyIncrement,min=0,max=100;
    /**
     * Kept inside [min, max] by setValueInternal, which clamps every value it stores.
     */
    private int value; // current value
    /**
     * The stored value is divided by scale for display, and dialog input is multiplied by it when
     * scale > 1. With scale 10, a stored 125 shows as "12.50" in float mode with 2 digits in an
     * English locale, or as "12" in int mode.
     */
    private float scale=1f;
    /**
     * Used as both the minimum and the maximum fraction digits, so float labels always show
     * exactly this many decimals.
     */
    private int decimalDigits=2;
    private String unitKey="";
    /**
     * -1 means the attribute was absent; initAttributes then derives the id from unitKey.
     */
    private int unitId=-1;
    /**
     * True only when the XML attribute is exactly "float"; it chooses both the label format and
     * which input dialog opens.
     */
    private boolean floatMode=false;
    /**
     * Resolved from DefaultPrefsSettings for unitId; -1 means no unit symbol is appended to
     * labels.
     */
    private int unitType=-1;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean tracking;
    /**
     * Text bound into the registered summary views; a null or empty value hides them.
     */
    private CharSequence summary;

    /**
     * When non-null, receives every seek bar event; onProgressChanged passes it progress + min,
     * the real value rather than the offset.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener;


    /**
     * The superclass constructor runs first so the standard preference attributes are loaded
     * before the custom ones are read.
     */
    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The shorter constructors fill in the default style attribute and style resource, then chain
     * to the four-argument form.
     */
    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Preference_SeekBarPreferenceCompat);
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarPreferenceStyle);
    }

    public SeekBarPreference(Context context) {
        this(context, null);
    }

    /**
     * An empty summary makes the view GONE and clears its text, so the row takes no space for it.
     * Otherwise the text is set and the view made visible.
     */
    private void bindSummaryView(TextView summaryView) {
        if (TextUtils.isEmpty(summary)) {
            summaryView.setVisibility(View.GONE);
            summaryView.setText(null);
        } else {
            summaryView.setText(summary);
            summaryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties both static maps for every instance. Afterwards, value and summary updates reach
     * only views registered again by a later bind.
     */
    public static void clearViewCaches(){
        titleViews.clear();
        valueViews.clear();
    }

    /**
     * Any scale other than exactly 1 takes the scaled path. Int mode truncates toward zero, so
     * 125/10 becomes "12". Float mode rounds half up, so 1234/100 with 1 digit becomes "12.3".
     */
    private String formatValue(int val) {
        if(Math.abs(scale-1f) > 0){
            String returnval;
            if(floatMode)
            {
                float fl = (float)val/scale;
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(decimalDigits);
                formatter.setMinimumFractionDigits(decimalDigits);
                formatter.setRoundingMode(RoundingMode.HALF_UP);
                String number = formatter.format(fl);
                returnval = number;
            }else{
                returnval = String.valueOf((int)((float)val/scale));
            }
            return returnval;
        }
        return String.valueOf(val);
    }

    /**
     * Appends a space and UnitConverter's symbol for unitType, for example "12.50" plus the
     * symbol; with unitType -1 the text is returned unchanged.
     */
    private String appendUnit(String tmp)
    {
        if(unitType!=-1){
            tmp += " "+UnitConverter.getSymbol(unitType);
        }
        return tmp;
    }

    /**
     * Reads the custom attributes by index and keeps the current field as the fallback for each
     * missing one. unitKey must be read before the unitId fallback at the end, and unitType is
     * derived last from the final unitId. The TypedArray is recycled once all reads are done.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.SeekBarPreference, defStyleAttr, defStyleRes);
        setMax(a.getInt(1, max));
        setMin(a.getInt(7, min));
        setSummaryText(a.getText(6));
        setUnitKey(a.getString(8));
        setUnitId(a.getInt(9, unitId));
        setFloatMode(a.getString(4));
        setScale(a.getFloat(5, scale));
        setDecimalDigits(a.getInt(3, decimalDigits));
        a.recycle();
        if(unitId == -1) setUnitId(UnitConverter.getCategoryByName(unitKey));
        unitType = DefaultPrefsSettings.getUnitForIndex(context, unitId);
    }

    /**
     * Carries value, max and min across a configuration change when the preference is not
     * persistent. The fields are parceled after the superclass state.
     */
    private static class SavedState extends BaseSavedState {
        // Standard creator object using an instance of this class
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {

                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        int value;
        int max;
        int min;

        /**
         * The reads must follow the write order in writeToParcel: value, then max, then min.
         */
        public SavedState(Parcel source) {
            super(source);
            // Get the current preference's value
            value = source.readInt();
            max = source.readInt();
            min = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Write the preference's current value
            out.writeInt(value);
            out.writeInt(max);
            out.writeInt(min);
        }

        /**
         * Wraps only the superclass state; onSaveInstanceState fills the three fields afterwards.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }
    }

    public int getMin() {
        return min;
    }

    public int getValue() {
        return value;
    }

    /**
     * The seek bar is given offsets from min. With min -20, max 80 and value 30, it gets max 100
     * and progress 50.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Don't want the view to be clickable
        holder.itemView.setClickable(false);
        // The layout must contain R.id.seekbar; the result is used without a null check.
        SeekBar seekBar = (SeekBar)holder.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setEnabled(isEnabled());


        final TextView valueView = (TextView)holder.findViewById(R.id.value);
        if(null!=valueView){
            //remember for later updating the value label
            valueViews.put(valueView,this);
            // The stored value is unit-converted, then scaled and formatted, and the unit symbol
            // is appended, the same chain onProgressChanged uses during drags.
            String tmp = String.valueOf(formatValue(UnitConverter.convertByName(unitKey, unitType, this.value)));
            tmp = appendUnit(tmp);

            valueView.setText(tmp);

            // The label accepts taps only when UnitConverter.isUnitOf confirms that unitType
            // belongs to the category derived from it.
            if(UnitConverter.isUnitOf(UnitConverter.getCategory(unitType),unitType)){
                valueView.setClickable(true);
                valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Context context = getContext();
                        // If the preference has no context, the tap does nothing.
                        if(context == null) return;
                        String nTitle = context.getString(R.string.edit);

                        // The dialog opens prefilled with the label text as shown, unit symbol
                        // included. Its result goes to applyFloatProgress or applyIntProgress
                        // according to floatMode.
                        if(floatMode){
                            DialogHelper.showFloatInputDialog(context, nTitle,"",valueView.getText(),
                                    new DialogHelper.FloatEnteredListener() {
                                        @Override
                                        public void onFloatEntered(float number) {
                                            applyFloatProgress(number);
                                        }
                                    });
                        }else {
                            DialogHelper.showIntInputDialog(context,nTitle,"",valueView.getText(),
                                    new DialogHelper.IntEnteredListener() {
                                        @Override
                                        public void onIntEntered(int number) {
                                            applyIntProgress(number);
                                        }
                                    });
                        }
                    }
                });
            }
        }

        keyIncrement = seekBar.getKeyProgressIncrement();
        // Key events on the whole row are routed to onKey, which changes the value by
        // keyIncrement.
        holder.itemView.setOnKeyListener(this);

        // The view found by this literal id is registered in titleViews and receives the summary
        // text through bindSummaryView.
        TextView title = (TextView) holder.findViewById(2131296432);

        if (null != title) {
            //remember for later updating the title label
            titleViews.put(title,this);

            bindSummaryView(title);
        }
    }

    /**
     * Rebinds all registered summary views that belong to this preference.
     */
    public void refreshTitles(){
        // The map is keyed by view, so every registered entry of every instance is scanned, and
        // only those whose preference is this one are rebound.
        Iterator it = titleViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TextView, SeekBarPreference> pairs = (Map.Entry)it.next();
            TextView summaryView = pairs.getKey();
            SeekBarPreference pref = pairs.getValue();
            if(pref==this)
                bindSummaryView(summaryView);
        }
    }

    public void setDecimalDigits(int digits){
        this.decimalDigits = digits;
    }

    /**
     * A null mode or any string other than "float" selects int mode.
     */
    public  void setFloatMode(String mode){
        floatMode = (null!=mode && mode.equals("float"));
    }

    /**
     * Falls back to 0 when the attribute holds no integer.
     */
    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index,0);
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public void setSummaryText(CharSequence summary) {
        // Setting null over null, or text equal to the current summary, is a no-op. Otherwise the
        // text is stored and pushed to the already-registered views.
        if ((summary == null && this.summary != null) || (summary != null && !summary.equals(this.summary))) {
            this.summary = summary;
            refreshTitles();
        }
    }

    /**
     * The current value is not re-clamped here; the rebind triggered by notifyChanged applies the
     * new range to the seek bar.
     */
    public void setMax(int max) {
        if (max != this.max) {
            this.max = max;
            notifyChanged();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // An exact class match is required, so a state of any other class goes to the superclass
        // unchanged.
        if (!state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // The bounds are restored before the value so that setValueInternal clamps against the
        // saved range.
        max = myState.max;
        min = myState.min;
        setValueInternal(myState.value, true);
    }

    public void setMin(int min) {
        if (min != this.min) {
            this.min = min;
            notifyChanged();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference gets its value back from storage, so only the superclass state
        // is returned.
        if(isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.value = value;
        myState.max = max;
        myState.min = min;
        return myState;
    }

    public void setValue(int value) {
        setValueInternal(value, true);
    }

    /**
     * When restoring, the persisted int is read with the current value as fallback. Otherwise
     * defaultValue is unboxed from Integer and must not be null.
     */
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setValue(restoreValue ? getPersistedInt(value) : (Integer)defaultValue);
    }

    /**
     * Clamps into [min, max] first. With min 0 and max 100, 130 becomes 100 and -5 becomes 0. It
     * persists and optionally notifies only when the clamped value differs from the current one.
     */
    private void setValueInternal(int value, boolean notifyChanged) {
        if (value > max) {
            value = max;
        }
        if (value < min) {
            value = min;
        }
        if (value != this.value) {
            this.value = value;
            persistInt(value);
        if (notifyChanged) {
            notifyChanged();
        }
    }
    }

    public void setUnitKey(String unitKey){
        this.unitKey = unitKey;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * The seek bar reports an offset. With min 10 and progress 5, the change listener receives 5
     * and the stored value becomes 15. If the listener rejects the change, the bar is moved back
     * to the current value's offset.
     */
    void commitProgress(SeekBar seekBar) {
        final int newProgress = seekBar.getProgress();
        if (newProgress != value - min) {
            if (callChangeListener(newProgress)) {
                // notifyChanged is skipped because the seek bar already shows this position.
                setValueInternal(newProgress + min, false);
            } else {
                seekBar.setProgress(value - min);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A disabled row and key-up events are not handled, so each press acts on key-down
        // (including repeats).
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return false;
        }

        int increment = keyIncrement;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // DPAD_LEFT negates the step and falls through to the RIGHT case, so both share
                // the RTL mirroring below. Plus, equals and minus are not mirrored.
                increment = -increment;
                //$FALL-THROUGH$
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Mirror the direction for right-to-left layouts
                if (ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    increment = -increment;
                }
                // setValue clamps the result, so repeated presses stop at min or max.
                setValue(getValue() + increment);
                return true;
            case KeyEvent.KEYCODE_EQUALS:
            case KeyEvent.KEYCODE_PLUS:
                setValue(getValue() + increment);
                return true;
            case KeyEvent.KEYCODE_MINUS:
                setValue(getValue() - increment);
                return true;
            default:
                return false;
        }
    }

    /**
     * Acts only in int mode. With scale 10, an entry of 12 becomes 120, is passed through
     * UnitConverter.convertInt, and is offered to the change listener as an offset from min before
     * being stored. A scale of 1 or less leaves the input unscaled.
     */
    private void applyIntProgress (int tmp){

        if(!floatMode){
            if(scale>1) tmp = (int)(tmp * scale);
            tmp = UnitConverter.convertInt(unitType,
                    UnitConverter.parseUnitName(unitKey,unitId),tmp);
            tmp -= min;
            if(callChangeListener(tmp)) {
                setValue(tmp+min);
            }
        }
    }

    /**
     * Acts only in float mode. With scale 100, an entry of 1.25 becomes 125 before unit
     * conversion. The result is truncated toward zero, so 12.99 becomes 12, and then offered to
     * the listener as an offset from min.
     */
    private void applyFloatProgress(float tmp){
        if(floatMode) {
            float fl = tmp;
            if(scale>1) fl = tmp*scale;
            fl = UnitConverter.convert(unitType,
                    UnitConverter.parseUnitName(unitKey,unitId),fl);
            int tmp2 = (int) fl;
            tmp2 -= min;
            if (callChangeListener(tmp2)) {
                setValue(tmp2+min);
            }
        }
    }

    /**
     * Fires while dragging and updates only the labels. The stored value changes when tracking
     * stops, in commitProgress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        //update all registered value views of this preference
        Iterator iterator = valueViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TextView, SeekBarPreference> pairs = (Map.Entry)iterator.next();
            TextView valueView = pairs.getKey();
            SeekBarPreference pref = pairs.getValue();
            if(pref==this) {
                int tmp = progress;
                // progress is an offset, so min is added back before conversion and formatting.
                tmp += min;
                tmp = UnitConverter.convertByName(unitKey, unitType, tmp);
                String ttmp = formatValue(tmp);
                ttmp = appendUnit(ttmp);

                valueView.setText(ttmp);
            }
        }

        if (null != seekBarListener) {
            seekBarListener.onProgressChanged(seekBar, progress + min, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        if (null != seekBarListener) {
            seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        commitProgress(seekBar);

        if (null != seekBarListener) {
            seekBarListener.onStopTrackingTouch(seekBar);
        }
    }
}
