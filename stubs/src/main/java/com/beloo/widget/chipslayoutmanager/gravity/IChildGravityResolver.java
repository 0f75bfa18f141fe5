// Stand-in for ChipsLayoutManager (com.beloo.widget, not served): the gravity of one item within its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
