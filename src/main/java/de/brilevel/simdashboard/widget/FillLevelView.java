/*
 * Draws a one-directional slider bar for the level of one fill type as a fraction of its capacity,
 * taken from a FarmingDataStore. The fill type is chosen either by a configured formula, evaluated
 * only when the data hash signals a change, or by a fixed index. When no entry is found the view
 * draws nothing. applyPreferences sets the index and the formula, and setData passes the chosen
 * entry on to setFillTypeData.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FillTypeInfo;

import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the level of a fill type relative to its capacity.
 */
public class FillLevelView extends SliderBarWidget {
    /**
     * Fallback position in the fill-type array, used only while the formula is not valid.
     */
    private int fillInfoIndex = 0;
    /**
     * Starts true, so nothing is drawn until a fill type has been found.
     */
    private boolean fillHidden = true;
    private final FormulaHolder fillInfoQuery = new FormulaHolder("widgetpref_fillinfoquery");

    public FillLevelView(Context context, int anchor0to100) {
        super(context);

        this.backgroundColor = Color.rgb(182, 182, 182); //lt gray
        this.drawBorder = false;
        // The constructor argument is stored as the bar colour before the paints are built.
        this.barColor = anchor0to100;
        initPaints();
    }

    /**
     * Returns whether the flag flipped, so callers repaint only when visibility changes.
     */
    private boolean updateFillHidden(boolean hidden) {
        boolean changed = fillHidden != hidden;
        this.fillHidden = hidden;
        return changed;
    }

    private void setFillTypeData(FillTypeInfo fillTypeInfo) {
        if (fillTypeInfo == null) {
            boolean changed = updateFillHidden(true);
            if (changed) {
                invalidate();
            }
        } else {
            boolean changed = updateFillHidden(false);
            // A capacity of 0 or below gives an empty bar instead of dividing by it; e.g. level
            // 300 with capacity 1200 gives 0.25.
            if (fillTypeInfo.mCapacity() > 0) {
                setSlider(fillTypeInfo.mLevel() / fillTypeInfo.mCapacity());
            } else {
                setSlider(0);
            }
            if (changed) {
                invalidate();
            }
        }
    }

    @Override
    public void initPaints() {
        this.bidirectional = false;
        this.text = "";
        super.initPaints();
    }


    @Override
    public boolean applyPreferences(String prefs) {
        boolean result = false;
        // A null config returns false and changes nothing.
        if (prefs == null) {
            return result;
        }

        result = super.applyPreferences(prefs);

        try {
            final JSONObject json = JsonUtils.parseJsonObject(prefs);
            if (json.has("widgetpref_fillinfoindex")) {
                fillInfoIndex = json.getInt("widgetpref_fillinfoindex");
            } else {
                fillInfoIndex = 0;
            }
            fillInfoQuery.update(json);
        } catch (JSONException e) {
        }
        if (!result) invalidate();
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While hidden nothing is drawn at all, background included.
        if (!fillHidden) {
            super.onDraw(canvas);
        }
    }

    public void setData(DataStore data) {
        // Other store types are ignored, so the bar keeps its previous state.
        if (data instanceof FarmingDataStore) {
            final int selectedIndex = fillInfoIndex;
            final FarmingDataStore farmData = (FarmingDataStore) data;
            final FillTypeInfo[] fillTypes = farmData.mFillTypeInfo();
            if (fillTypes == null) {
                setFillTypeData(null);
            } else {
                if (fillInfoQuery.isValid()) {
                    final int dataHash = farmData.mFillTypeInfoHash();
                    // The formula is only evaluated when the hash shows the data changed;
                    // otherwise the current slider and visibility stay as they are.
                    if (fillInfoQuery.isIndexChanged(dataHash)) {
                        final FillTypeInfo i = (FillTypeInfo) fillInfoQuery.evaluate(fillTypes, dataHash);
                        setFillTypeData(i);
                    }
                    //do not, if data was not changed
                } else {
                    // An index outside the array, e.g. 5 with 3 entries, hides the bar.
                    if (selectedIndex < 0 || selectedIndex >= fillTypes.length) {
                        setFillTypeData(null);
                    } else {
                        setFillTypeData(fillTypes[selectedIndex]);
                    }
                }
            }
        }
    }
}
