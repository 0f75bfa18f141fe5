/*
 * Exposes one int id constant, assigned once in the static initializer.
 */
package viewmodel;

public abstract class ViewTreeIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131297347;
    }
}
