/*
 * Starts a drag for the given RecyclerView ViewHolder item.
 */
package app.input;

import androidx.recyclerview.widget.RecyclerView;

public interface DragListener {
    void startDrag(RecyclerView.ViewHolder item);
}
