/*
 * Declares one action that takes a RecyclerView recycler and its state.
 */
package recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerCallback {
    void apply(RecyclerView.Recycler view, RecyclerView.State state);
}
