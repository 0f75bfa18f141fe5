/*
 * Holds one placed box: a left and right extent, a top position, an icon given either by numeric
 * id or by name, plus flags, an optional tag and a priority. The shorter id constructors chain
 * down to the seven-argument id form, which fills in an empty tag and priority 0. The name form
 * sets iconId to 0 instead.
 */
package de.brilevel.simdashboard.model;

import android.text.TextUtils;

public class Box {
    private int left;
    private int top;
    private int right;
    private int iconId;
    private String iconName;
    private int flags;
    private String tag;
    private int priority;

    public Box() {
    }

    public int getPriority() {
        return priority;
    }

    public int getBottom() {
        return top;
    }

    /**
     * Priority 0 is what the shorter constructors store, so this reports whether a non-default
     * priority was given.
     */
    public boolean hasPriority() {
        return priority != 0;
    }

    /**
     * A null tag counts as absent, the same as an empty one.
     */
    public boolean hasTag() {
        return !TextUtils.isEmpty(tag);
    }

    public String getTag() {
        return tag;
    }

    public int getLeft() {
        return left;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconId() {
        return iconId;
    }

    public int getRight() {
        return right;
    }

    public Box(int left, int top, int right, int iconId, int flags) {
        this(left, top, right, iconId, flags, "");
    }

    public Box(int left, int top, int right, int iconId, int flags, String tag) {
        this(left, top, right, iconId, flags, tag, 0);
    }

    public Box(int left, int top, int right, int iconId, int flags, String tag, int priority) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.iconId = iconId;
        this.iconName = "";
        this.flags = flags;
        this.tag = tag;
        this.priority = priority;
    }

    /**
     * The icon id and the icon name are exclusive. This form clears the id, and the id form stores
     * an empty name.
     */
    public Box(int left, int top, int right, String iconName, int flags, String tag, int priority) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.iconId = 0;
        this.iconName = iconName;
        this.flags = flags;
        this.tag = tag;
        this.priority = priority;
    }

}
