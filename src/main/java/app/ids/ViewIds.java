package app.ids;

public abstract class ViewIds {
    /**
     * This is a compile-time constant, so callers inline it and must be rebuilt if it changes.
     */
    public static final int view_tree_lifecycle_owner = 2131297344;
}
