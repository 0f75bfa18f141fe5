/*
 * Shows a float as the integer it truncates to, e.g. 12.9 as "12", and updates the text only when
 * ChangeTrackingHelper.setIntIfChanged reports a change.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

public class NumericTextWidget extends BaseWidgetView {
    public NumericTextWidget(Context context) {
        super(context);
    }

    public void setData(float iLevel){
        int newLevel = (int) iLevel;
        if(app.util.ChangeTrackingHelper.setIntIfChanged(this, newLevel)) {
            setText(newLevel + "");
        }
    }
}
