package de.brilevel.simdashboard.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class FixedAppBarLayoutBehavior extends AppBarLayout.Behavior {


    public FixedAppBarLayoutBehavior(Context context, AttributeSet set) {
        super(context, set);

        // The callback answers false for every AppBarLayout passed to it, without checking
        // any state.
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
    }
}
