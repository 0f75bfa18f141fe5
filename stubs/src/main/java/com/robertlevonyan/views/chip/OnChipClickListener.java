// Stand-in for MaterialChipView (com.robertlevonyan.views.chip, not served): told when a chip is tapped.
package com.robertlevonyan.views.chip;

import android.view.View;

public interface OnChipClickListener {
    void onChipClick(View view);
}
