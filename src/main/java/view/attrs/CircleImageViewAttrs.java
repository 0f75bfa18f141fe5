/*
 * Lists the attribute ids of a circular image view, with constants giving each attribute's index
 * in that array.
 */
package view.attrs;

import de.brilevel.simdashboard.R;

public abstract class CircleImageViewAttrs {
    /**
     * Each index must match its attribute's position in the array, e.g. border width at index 2.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_fill_color = 3;
    public static final int[] CircleImageView = new int[]{R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_fill_color};
}
