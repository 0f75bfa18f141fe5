/*
 * Holds integer constants named for card view styles, with no other members.
 */
package app.resources;

public abstract class CardViewStyles {
    public static final int Base_CardView = 2131951647;

    public static final int CardView = 2131951919;

    public static final int CardView_Dark = 2131951920;

    public static final int CardView_Light = 2131951921;
}
