/*
 * Creates and styles single-line, end-ellipsized text views for list columns from an optional
 * TrackSource. createWithWidth makes the view and sets its layout params before calling bind,
 * which reads and changes those params and so needs them to exist. bind sets font, color, size in
 * sp and padding. It then takes the view width from the source's stored width or, failing that,
 * from a measurement of its tooltip, which it saves back into the source.
 */
package widget;

import app.input.TrackSource;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.brilevel.simdashboard.widget.TextViewListLessFrequentUpdate;

public abstract class TextViews {
    @NonNull
    public static AppCompatTextView create(@NonNull Context context, @Nullable TrackSource trackSource, Typeface typeface, int color, float horizontalPadding, float verticalPadding, int fontSize) {
        // -1 is passed through as the height of the layout params, which is MATCH_PARENT.
        return TextViews.createWithWidth(context, trackSource, typeface, color, horizontalPadding, verticalPadding, fontSize, -1);
    }

    @NonNull
    public static AppCompatTextView createWithWidth(
            @NonNull Context context, @Nullable TrackSource trackSource, Typeface typeface, int color, float horizontalPadding, float verticalPadding, int fontSize, int width) {
        TextViewListLessFrequentUpdate textView = new TextViewListLessFrequentUpdate(context);
        // -2 is WRAP_CONTENT for the width; the parameter named width is used as the height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, width));
        TextViews.bind(textView, trackSource, typeface, color, horizontalPadding, verticalPadding, fontSize);
        return textView;
    }

    public static void bind(@NonNull AppCompatTextView textView, @Nullable TrackSource trackSource, Typeface typeface, int color, float horizontalPadding, float verticalPadding, int fontSize) {
        textView.setTypeface(typeface);
        textView.setTextColor(color);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. Typeface and size are set before the tooltip is
        // measured below, so the bounds use them.
        textView.setTextSize(2, fontSize);
        // Horizontal padding is split between left and right and rounded per side. Math.round
        // rounds halves up, so 9 gives 5 per side and a total of 10.
        int pixels = Math.round(horizontalPadding / 2.0f);
        int paddingTotalHor = pixels * 2;
        if (trackSource != null) {
            textView.setText(trackSource.getLabel());
            textView.setGravity(trackSource.getGravity());
            // A width already stored in the source wins. With no stored width and a null or empty
            // tooltip, the layout width stays as the caller set it.
            if (trackSource.getWidth() > 0) {
                textView.getLayoutParams().width = trackSource.getWidth();
            } else if (!TextUtils.isEmpty(trackSource.getTooltip())) {
                Rect bounds = new Rect();
                textView.getPaint().getTextBounds(trackSource.getTooltip(), 0, trackSource.getTooltip().length(), bounds);
                // Adds 15% headroom plus both side paddings. Tooltip bounds of 90 px with the
                // padding above give 103 after truncation, plus 10, for 113. Storing the width via
                // setWidth lets the next bind of the same source skip measuring.
                int width = (int) (bounds.width() * 1.15d) + paddingTotalHor;
                trackSource.setWidth(width);
                textView.getLayoutParams().width = width;
            }
        }
        // Vertical padding is rounded once and used for both top and bottom.
        textView.setPadding(pixels, Math.round(verticalPadding), pixels, Math.round(verticalPadding));
    }
}
