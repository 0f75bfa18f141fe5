/*
 * Holds integer constants named for card view background and shadow colours, with no other
 * members.
 */
package app.resources;

public abstract class CardViewColors {
    public static final int cardview_dark_background = 2131099756;

    public static final int cardview_light_background = 2131099757;

    public static final int cardview_shadow_end_color = 2131099759;

    public static final int cardview_shadow_start_color = 2131099760;
}
