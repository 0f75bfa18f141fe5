/*
 * Applies a raw HashMap of settings to the given Android View.
 */
package app.input;

import android.view.View;

import java.util.HashMap;

public interface ScaleListener {
    void apply(View view, HashMap settings);
}
