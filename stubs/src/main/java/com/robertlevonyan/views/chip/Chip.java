// Stand-in for MaterialChipView (com.robertlevonyan.views.chip, not served): a rounded label, optionally with a
// close mark at its end; tapping the mark and tapping the rest go to different listeners.
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class Chip extends AppCompatTextView {
    /**
     * The close mark is a text character added to the label in this stub, while MaterialChipView
     * draws a close icon. A tap counts as on the mark when it lands within the mark's text width
     * of the right padding edge.
     */
    private static final String CLOSE_MARK = "  \u2715";

    private final GradientDrawable background = new GradientDrawable();
    private String chipText = "";
    private boolean closable;
    private int backgroundColor = Color.LTGRAY;
    private int closeColor = Color.DKGRAY;
    private int selectedCloseColor = Color.BLACK;
    private OnChipClickListener chipClickListener;
    private OnCloseClickListener closeClickListener;

    public Chip(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        background.setCornerRadius(100);
        background.setColor(backgroundColor);
        setBackground(background);
    }

    public void setChipText(String text) {
        chipText = text == null ? "" : text;
        updateText();
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
        updateText();
    }

    /** Sets the chip's background colour. */
    public void changeBackgroundColor(int color) {
        backgroundColor = color;
        background.setColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setCloseColor(int color) {
        closeColor = color;
        updateText();
    }

    public int getCloseColor() {
        return closeColor;
    }

    public void setSelectedCloseColor(int color) {
        selectedCloseColor = color;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        chipClickListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    private void updateText() {
        if (!closable) {
            setText(chipText);
            return;
        }
        android.text.SpannableString text = new android.text.SpannableString(chipText + CLOSE_MARK);
        text.setSpan(new android.text.style.ForegroundColorSpan(isPressed() ? selectedCloseColor : closeColor),
                chipText.length(), text.length(), 0);
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onClose = closable && getLayout() != null
                    && event.getX() >= getWidth() - getPaddingRight() - getLayout().getPaint().measureText(CLOSE_MARK);
            if (onClose && closeClickListener != null) {
                closeClickListener.onCloseClick(this);
            } else if (!onClose && chipClickListener != null) {
                chipClickListener.onChipClick(this);
            }
        }
        return true;
    }
}
