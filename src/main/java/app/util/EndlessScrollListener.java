/*
 * Scroll listener that asks a subclass to load more items once the list's last item is on screen.
 * Subclasses report paging state through isLastPage and isLoading, and both gate every call to
 * loadMore.
 */
package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager lm) {
        this.layoutManager = lm;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final int visibleItemCount = this.layoutManager.getChildCount();
        final int totalItemCount = this.layoutManager.getItemCount();
        final int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();

        if (!isLastPage() && !isLoading()) {
            // For example, 10 visible items from position 90 of 100 reach the end and trigger a
            // load, while a first position of -1 (no visible item) is skipped. This check runs on
            // every scroll event, so isLoading must turn true once loading starts or each later
            // event calls loadMore again.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMore();
            }
        }
    }

    protected abstract void loadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
