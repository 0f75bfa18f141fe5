/*
 * Paints a brightness-faded background, a shift-light overlay and a selection marker, each taken
 * from its own helper model. `refresh` feeds brightness to `brightnessModel` and RPM values to
 * `mainModel`, and redraws only when either reports a visible change. Preference JSON goes to both
 * of those models, and `onDraw` lets `mainModel`'s overlay replace the background, always drawing
 * the selection on top.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.DataSink;

import app.input.BrightnessAware;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.util.DensityUtils;

public class BrightnessSelectView extends View implements PreferenceReceiver, JsonPreferenceReceiver, BrightnessAware, DataSink, ItemAdjustable {

    private boolean active = false;
    private ShiftLightWidget mainModel = new ShiftLightWidget();
    private BackgroundLayer brightnessModel = new BackgroundLayer();
    private SelectionOverlay selectionModel = new SelectionOverlay();

    /**
     * Leaves all models at their defaults, without the default color or density setup of the other
     * constructor.
     */
    public BrightnessSelectView(Context context) {
        super(context);
    }

    public BrightnessSelectView(Context context, int defaultColor, boolean defaultEnabled) {
        super(context);
        DensityUtils.initDensity(this);
        this.brightnessModel.setDefaultColor(defaultColor);
        this.active = defaultEnabled;
        this.mainModel.setDefaultEnabled(defaultEnabled);
    }

    @Override
    public int computeAdjustment(int index) {
        return this.mainModel.computeAdjustment(index);
    }

    /**
     * Both model calls always run. A fade change forces a redraw only if `isLcdOn` reports true,
     * while a threshold change always forces one.
     */
    public void refresh(float brightness, float currentRPM, float maxRPM) {
        boolean needsInvalidate = this.brightnessModel.setFade(brightness) ? this.brightnessModel.isLcdOn() : false;
        needsInvalidate = this.mainModel.checkThreshold(currentRPM, maxRPM) ? true : needsInvalidate;

        if(needsInvalidate) {
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // Both models get the same JSON string. The view always redraws and always returns false.
        this.mainModel.applyPrefs(preferences);
        this.brightnessModel.applySettings(preferences);
        invalidate();
        return false;
    }

    @Override
    public String getWidgetPrefKey() {
        return this.mainModel.getWidgetPrefKey();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When `drawOverlay` returns true, the background is skipped that frame. The selection
        // marker is drawn last either way.
        if(!this.mainModel.drawOverlay(canvas)) {
            this.brightnessModel.draw(canvas);
        }
        this.selectionModel.draw(getContext(), canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the size from `View`'s default measurement.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void setBrightness(float brightness) {
        // Unlike `refresh`, redraws on any fade change without checking `isLcdOn`.
        if(this.brightnessModel.setFade(brightness)) {
            invalidate();
        }
    }

    @Override
    public void setSelection(boolean selectionStatus) {
        // Always redraws, even if the selection did not change.
        this.selectionModel.setSelected(selectionStatus);
        invalidate();
    }
}
