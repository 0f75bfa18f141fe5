// Stand-in for MaterialChipView (com.robertlevonyan.views.chip, not served): told when a chip's close mark is tapped.
package com.robertlevonyan.views.chip;

import android.view.View;

public interface OnCloseClickListener {
    void onCloseClick(View view);
}
