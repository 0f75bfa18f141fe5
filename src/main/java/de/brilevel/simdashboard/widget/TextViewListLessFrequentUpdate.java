/*
 * A text view that skips setText, setTextColor and setVisibility when the new value matches the
 * one last applied, and keeps a free prevSourceValue slot so callers can compare raw source data
 * before formatting it into text.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewListLessFrequentUpdate extends AppCompatTextView {
    private int lastTextColor;
    private CharSequence lastText;
    private Object prevSourceValue;

    public TextViewListLessFrequentUpdate(Context context){
        super(context);
    }

    public TextViewListLessFrequentUpdate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getPrevSourceValue() {
        return prevSourceValue;
    }

    public boolean setTextIfChanged(CharSequence text) {
        // The text is compared by content through TextUtils.equals; text set directly with setText
        // bypasses lastText and is not seen here.
        if (!TextUtils.equals(lastText,text)) {
            setText(text);
            lastText = text;
            return true;
        } else {
            return false;
        }
    }

    public void setPrevSourceValue(Object prevSourceValue) {
        this.prevSourceValue = prevSourceValue;
    }

    public void setTextAlways(CharSequence text) {
        // Records the text so the next setTextIfChanged compares against it.
        lastText = text;
        setText(text);
    }

    public void setTextColorIfChanged(int color) {
        // lastTextColor starts at 0, so a first request for color 0 is treated as unchanged and
        // not applied.
        if (lastTextColor!=color) {
            setTextColor(color);
            lastTextColor = color;
        }

    }

    public void setVisibilityIfChanged(int visibility) {
        if (getVisibility()!=visibility)
            setVisibility(visibility);
    }
}
