/*
 * Shows a text value and, once the preferences give a non-empty replacement currency, swaps the
 * unit text inside it for that string. applyPreferences lets the base class apply its settings
 * first and then reads the currency key. setFormattedText checks the resulting flag on each
 * update.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import org.json.JSONException;
import org.json.JSONObject;

public
class CustomCurrencyView extends BaseWidgetView {

    private boolean hasCustomCurrency = false;
    private String customCurrency = "";

    public
    CustomCurrencyView(Context ctx, AttributeSet attrs, int defaultStyle) {
        super(ctx, attrs, defaultStyle);
    }

    public
    CustomCurrencyView(Context ctx) {
        this(ctx, null, 0);
    }

    @Override
    public
    boolean applyPreferences(String settings) {
        if (settings == null)
            return false;
        boolean needUpdate = super.applyPreferences(settings);
        try {
            JSONObject jObj = app.util.JsonUtils.parseJsonObject(settings);
            // An absent key keeps the previous currency, and an empty string turns replacement
            // off. A JSON error leaves both fields as they were and returns the base class result.
            if (jObj.has("widgetpref_customcurrency")) {
                customCurrency = jObj.getString("widgetpref_customcurrency");
                hasCustomCurrency = !TextUtils.isEmpty(customCurrency);
            }
        } catch (JSONException e) {
            // Just ignore
        }
        return needUpdate;
    }

    public
    void setFormattedText(String unit, String propertyValue) {
        if (hasCustomCurrency) {
            // String.replace swaps every occurrence of the unit: unit "$", value "12 $" and
            // currency "EUR" give "12 EUR".
            setText(propertyValue.replace(String.valueOf(unit), customCurrency));
        } else {
            setText(propertyValue);
        }
    }
}
