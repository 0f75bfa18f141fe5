/*
 * Navigation view that resets the text of its menu entries to the default typeface in normal
 * style, and lets the caller set a left padding on the entries. It treats its first child as the
 * RecyclerView holding the menu. The constructor installs a custom linear layout manager and a
 * shared padding decoration on that list. The layout manager calls removeBoldFromItems after
 * layout passes and on each scroll state change, so entries attached later are reset too.
 * setMenuPaddingLeft edits the shared decoration in place.
 */
package de.brilevel.simdashboard.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import decoration.MenuPaddingDecoration;

import java.lang.ref.WeakReference;

public class NavigationViewWithoutBold extends NavigationView {

    private int menuPaddingLeft = 0;
    /**
     * A single instance, starting at 0 padding, so setMenuPaddingLeft can change it in place.
     */
    private final MenuPaddingDecoration itemDecoration;

    public NavigationViewWithoutBold(Context context, AttributeSet attrs) {
        super(context, attrs);

        itemDecoration = new MenuPaddingDecoration(0);
        // Both helpers cast getChildAt(0) to RecyclerView. This relies on the superclass
        // constructor having already created that child; any other first child throws
        // ClassCastException.
        installLayoutManager();
        attachItemDecoration();
    }

    private void attachItemDecoration() {
        RecyclerView recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void installLayoutManager() {
        RecyclerView recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.setLayoutManager(new BoldFreeLayoutManager(getContext(), recyclerView));
    }

    private static class BoldFreeLayoutManager extends LinearLayoutManager {

        /**
         * Held weakly; once the list is collected, refreshBoldState does nothing.
         */
        private WeakReference<RecyclerView> recyclerRef;

        public BoldFreeLayoutManager(Context context, RecyclerView recyclerView) {
            super(context);
            this.recyclerRef = new WeakReference<>(recyclerView);
        }

        private void refreshBoldState() {
            RecyclerView recyclerView = recyclerRef.get();
            if (recyclerView != null) {
                removeBoldFromItems(recyclerView);
            }
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // The typeface reset runs after the super call, so it covers the children present once
            // that call returns. It is skipped only in a pre-layout pass that runs predictive animations.
            super.onLayoutChildren(recycler, state);

            if(!(state.isPreLayout() && state.willRunPredictiveAnimations())) {
                refreshBoldState();
            }
        }

        @Override
        public void onScrollStateChanged(int state) {
            super.onScrollStateChanged(state);

            // Also runs when scrolling starts or stops, covering entries attached during the
            // scroll.
            refreshBoldState();
        }
    }

    /**
     * Only walks the children currently attached. Each NavigationMenuItemView whose first child is
     * a CheckedTextView gets the default typeface in normal style; every other child is skipped.
     */
    public static void removeBoldFromItems(RecyclerView recyclerView) {
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            final View view = recyclerView.getChildAt(i);
            if (view instanceof NavigationMenuItemView) {
                NavigationMenuItemView item = (NavigationMenuItemView) view;
                if(item.getChildCount() > 0) {
                    View iv = item.getChildAt(0);
                    if (iv instanceof CheckedTextView) {
                        ((CheckedTextView) iv).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                }
            }
        }
    }

    public void setMenuPaddingLeft(int menuPaddingLeft) {
        // Computed before the field is overwritten, so it compares against the previous value.
        boolean changed = this.menuPaddingLeft != menuPaddingLeft;

        this.menuPaddingLeft = menuPaddingLeft;
        itemDecoration.setLeftPadding(menuPaddingLeft);

        // The decoration is always updated, but invalidateItemDecorations is called only when the value actually changed.
        if(changed) {
            ((RecyclerView) getChildAt(0)).invalidateItemDecorations();
        }
    }
}
