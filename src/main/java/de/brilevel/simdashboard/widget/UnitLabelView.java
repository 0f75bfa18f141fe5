package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View for displaying a label chosen by index.
 * <p>
 * This widget displays one of five label strings based on the current index,
 * and allows toggling between localized and English labels via preferences.
 */
public class UnitLabelView extends BaseWidgetView {
    /** The current label index (0-4). */
    private byte currentIndex = 0;
    /** Whether to use English labels. */
    private boolean english = false;
    /** Indicates that the label needs to be updated. */
    private boolean pendingUpdate = true;
    /** Array of localized label strings for each index. */
    private String[] localizedLabels = new String[5];
    /** Array of English label strings for each index. */
    private String[] englishLabels = new String[5];

    /**
     * Create a new UnitLabelView.
     *
     * @param context Context for resources and rendering.
     */
    public UnitLabelView(Context context) {
        super(context);
        loadLabels(context);
    }

    /**
     * Load localized and English label strings for each index.
     * <p>
     * This should be called after super constructor and before any label usage.
     *
     * @param context Context for resource access.
     */
    private void loadLabels(Context context) {
        // Both arrays use the same order, and their five slots match the 0..4 range check in
        // setIndex.
        localizedLabels[0] = context.getString(R.string.txtUnit_KPH);
        localizedLabels[1] = context.getString(R.string.txtUnit_F);
        localizedLabels[2] = context.getString(R.string.txtUnit_C);
        localizedLabels[3] = context.getString(R.string.txtUnit_MPH);
        localizedLabels[4] = context.getString(R.string.txtUnit_RPM);
        englishLabels[0] = context.getString(R.string.txtUnit_KPH_en);
        englishLabels[1] = context.getString(R.string.txtUnit_F_en);
        englishLabels[2] = context.getString(R.string.txtUnit_C_en);
        englishLabels[3] = context.getString(R.string.txtUnit_MPH_en);
        englishLabels[4] = context.getString(R.string.txtUnit_RPM_en);
    }

    /**
     * Apply preferences from the given JSON string.
     * <p>
     * @param json JSON string containing preference values.
     *
     * @return the result of the base class preference handling.
     */
    @Override
    public boolean applyPreferences(String json) {
        // Base preferences are applied first; only their result decides the return value.
        boolean invalidate = super.applyPreferences(json);
        if (json == null) {
            return invalidate;
        }

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(json);
            if (prefs.has("widgetpref_english")) {
                boolean val = prefs.getBoolean("widgetpref_english");
                // A language change forces a refresh, because the index itself has not changed.
                if (english != val) {
                    english = val;
                    setIndex(currentIndex, true);
                    invalidate();
                }
            }
        } catch (JSONException ex) {
            //Can't apply these settings
        }
        return invalidate;
    }

    /**
     * Set the displayed label index.
     * @param labelIndex Index of the label to display (0-4).
     * @param forced     If true, forces label update even if index is unchanged.
     */
    public void setIndex(byte labelIndex, boolean forced) {
        //Only update if required.
        if (forced || pendingUpdate || currentIndex != labelIndex) {
            // pendingUpdate starts true, so the first call sets the text even for the default
            // index 0.
            pendingUpdate = false;
            // Out-of-range indexes show label 0, and 0 is what gets stored as currentIndex.
            if (labelIndex < 0 || labelIndex > 4) {
                labelIndex = 0;
            }
            String text = english ? englishLabels[labelIndex] : localizedLabels[labelIndex];
            currentIndex = labelIndex;
            setText(text);
        }
    }
}
