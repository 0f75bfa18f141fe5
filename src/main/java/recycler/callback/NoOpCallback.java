/*
 * Implements RecyclerCallback with an apply that ignores both arguments.
 */
package recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpCallback implements RecyclerCallback {
    @Override
    public void apply(RecyclerView.Recycler view, RecyclerView.State state) {
    }
}
