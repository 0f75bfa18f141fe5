package app.resources2;

import de.brilevel.simdashboard.R;

// Attribute sets that the views and preferences read by index; the indices follow the order of
// each declare-styleable in res/values/attrs.xml.
public abstract class FixedAspectRatioAttrs {
    public static final int[] AspectRatioPreference = R.styleable.AspectRatioPreference;
    public static final int[] F3rrar1GaugeView = R.styleable.F3rrar1GaugeView;
    public static final int[] FixedAspectRatioImageView = R.styleable.FixedAspectRatioImageView;
    public static final int[] Grid = R.styleable.Grid;
    public static final int[] LetterIconButtonView = R.styleable.LetterIconButtonView;
    public static final int[] LinearLayoutWFixedSubtraction = R.styleable.LinearLayoutWFixedSubtraction;
    public static final int[] NumberPickerPreference = R.styleable.NumberPickerPreference;
    public static final int[] SeekBarPreference = R.styleable.SeekBarPreference;
    public static final int[] SpinnerPreference = R.styleable.SpinnerPreference;
}
