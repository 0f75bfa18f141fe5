// Stand-in for androidclearchroma (com.kunzisoft, not served): a dialog with one slider per colour channel and
// a preview; OK hands the colour to the listener.
package com.kunzisoft.androidclearchroma;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.kunzisoft.androidclearchroma.listener.OnColorSelectedListener;

/**
 * Builds a colour picker from the arguments newInstance stores: one 0–255 slider per channel, with
 * alpha first only in ARGB mode, each labelled in two hex digits or decimal, above a preview.
 * Moving a slider rewrites that channel's byte of color; for example, green 0x80 at shift 8 turns
 * 0xFF112233 into 0xFF118033. In RGB mode, full alpha is forced in before the preview shows. OK
 * passes color to the listener, and Cancel passes the starting colour.
 */
public class ChromaDialog extends DialogFragment {
    private static final String ARG_KEY = "key";
    private static final String ARG_COLOR = "color";
    private static final String ARG_COLOR_MODE = "colorMode";
    private static final String ARG_INDICATOR_MODE = "indicatorMode";

    private OnColorSelectedListener listener;
    private int color;

    public static ChromaDialog newInstance(String key, int color, ColorMode colorMode, IndicatorMode indicatorMode,
            boolean keepInformation) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        args.putInt(ARG_COLOR, color);
        args.putString(ARG_COLOR_MODE, colorMode.name());
        args.putString(ARG_INDICATOR_MODE, indicatorMode.name());
        ChromaDialog dialog = new ChromaDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final int initial = args.getInt(ARG_COLOR);
        final boolean alpha = ColorMode.valueOf(args.getString(ARG_COLOR_MODE)) == ColorMode.ARGB;
        final boolean hex = IndicatorMode.valueOf(args.getString(ARG_INDICATOR_MODE)) == IndicatorMode.HEX;
        color = initial;
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        final TextView preview = new TextView(requireContext());
        preview.setMinHeight(96);
        column.addView(preview);
        final int[] shifts = alpha ? new int[] {24, 16, 8, 0} : new int[] {16, 8, 0};
        for (final int shift : shifts) {
            final TextView value = new TextView(requireContext());
            SeekBar bar = new SeekBar(requireContext());
            bar.setMax(255);
            bar.setProgress((initial >> shift) & 0xFF);
            value.setText(hex ? String.format("%02X", bar.getProgress()) : String.valueOf(bar.getProgress()));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    value.setText(hex ? String.format("%02X", progress) : String.valueOf(progress));
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            column.addView(value);
            column.addView(bar);
        }
        if (!alpha) {
            color |= 0xFF000000;
        }
        preview.setBackgroundColor(color);
        return new AlertDialog.Builder(requireContext())
                .setView(column)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) {
                        listener.onPositiveButtonClick(color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) {
                        listener.onNegativeButtonClick(initial);
                    }
                })
                .create();
    }
}
