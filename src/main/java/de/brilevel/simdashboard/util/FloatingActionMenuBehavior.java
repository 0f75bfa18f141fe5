/*
 * Coordinator layout behavior for a floating action menu that keeps the menu above snackbars and
 * hides or shows it during vertical nested scrolling. layoutDependsOn treats every snackbar layout
 * as a dependency. Each time a dependency changes, the menu is moved up by the largest offset
 * among overlapping snackbars. When a snackbar is removed, the menu is pulled back inside the
 * parent's bottom edge. Positive consumed vertical scroll hides the menu and negative scroll shows
 * it. Every framework override casts the child to FloatingActionMenu, so attaching this behavior
 * to another view type throws ClassCastException.
 */
package de.brilevel.simdashboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class FloatingActionMenuBehavior extends CoordinatorLayout.Behavior {
    /**
     * Last applied offset, starting at 0; compared with each new offset to skip work when nothing
     * changed.
     */
    private float lastTranslation;

    /**
     * CoordinatorLayout creates behaviors named in layout XML through this (Context, AttributeSet)
     * signature; both arguments are ignored here.
     */
    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {
    }

    private float getSnackbarOffset(CoordinatorLayout parent, View child) {
        // Starts at 0, so the result is never positive. A 120-pixel snackbar at translationY 0
        // gives -120; at translationY 40 it gives -80.
        float minOffset = 0.0F;
        List dependencies = parent.getDependencies(child);
        int i = 0;

        for(int count = dependencies.size(); i < count; ++i) {
            View view = (View)dependencies.get(i);
            // Only snackbars among the child's dependencies that parent.doViewsOverlap also accepts count.
            if(view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                minOffset = Math.min(minOffset, view.getTranslationY() - (float)view.getHeight());
            }
        }

        return minOffset;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        float offset = this.getSnackbarOffset(parent, child);
        if(offset != this.lastTranslation) {
            // Cancels any running animation so it cannot overwrite the value set below.
            ViewCompat.animate(child).cancel();
            // A change equal to the full snackbar height is animated, and any other change is
            // applied at once. With height 120, going from 0 to -120 animates, while going from
            // -120 to -80 jumps.
            if(Math.abs(offset - this.lastTranslation) == (float)dependency.getHeight()) {
                ViewCompat.animate(child).translationY(offset).setListener(null);
            } else {
                child.setTranslationY(offset);
            }

            // Stores the target even while animating, so the next call compares against the target
            // and not the animation's current position.
            this.lastTranslation = offset;
        }

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return this.shouldStartNestedScroll(parent, (FloatingActionMenu)child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return this.updateForDependency(parent, (FloatingActionMenu)child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        this.layoutMenu(parent, (FloatingActionMenu)child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        this.handleNestedScroll(coordinatorLayout, (FloatingActionMenu)child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        // Any snackbar layout counts, wherever it sits; overlap is checked only later, in
        // getSnackbarOffset.
        return this.isSnackbarDependency(coordinatorLayout, (FloatingActionMenu)child, dependency);
    }

    public boolean isSnackbarDependency(CoordinatorLayout parent, FloatingActionMenu child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean updateForDependency(CoordinatorLayout parent, FloatingActionMenu child, View dependency) {
        if(child != null && dependency instanceof Snackbar.SnackbarLayout) {
            this.updateTranslation(parent, (View)child, dependency);
        }

        // The return value tells CoordinatorLayout whether the child's size or position changed;
        // this method returns false in every case.
        return false;
    }

    public void layoutMenu(CoordinatorLayout parent, FloatingActionMenu child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Sets the translation to how far the child's bottom extends past the parent's, capped at
        // 0. Parent bottom 1000 with child bottom 1000 gives 0; child bottom 1050 gives -50.
        child.setTranslationY((float)Math.min(0, parent.getBottom() - child.getBottom()));
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionMenu child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if(coordinatorLayout == null) {
            throw new NullPointerException("coordinatorLayout is marked non-null but is null");
        } else if(child == null) {
            throw new NullPointerException("child is marked non-null but is null");
        } else if(target == null) {
            throw new NullPointerException("target is marked non-null but is null");
        } else {
            // The superclass handles the event first; the menu toggle below only reads dyConsumed.
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            // A dyConsumed of 0 does nothing, and hideMenu or
            // showMenu is called only when isMenuHidden() disagrees with the scroll direction.
            if(dyConsumed > 0 && !child.isMenuHidden()) {
                child.hideMenu(true);
            } else if(dyConsumed < 0 && child.isMenuHidden()) {
                child.showMenu(true);
            }

        }
    }

    public boolean shouldStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionMenu child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if(coordinatorLayout == null) {
            throw new NullPointerException("coordinatorLayout is marked non-null but is null");
        } else if(child == null) {
            throw new NullPointerException("child is marked non-null but is null");
        } else if(directTargetChild == null) {
            throw new NullPointerException("directTargetChild is marked non-null but is null");
        } else if(target == null) {
            throw new NullPointerException("target is marked non-null but is null");
        } else {
            // Any target is accepted outright for axes value 2 (vertical), otherwise the
            // superclass decides.
            return nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        }
    }
}
