/*
 * Relative layout that remembers its last reported size and passes each new width and height to a
 * listener it holds only weakly. A listener must be registered through setCallbacks before it can
 * be notified. Sizes reported before that are stored but never delivered later. If the listener
 * has been garbage collected, the notification is skipped.
 */
package de.brilevel.simdashboard.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public final class DesignViewContainer extends RelativeLayout {
    public interface SizeChangeListener {
        void onContainerSizeChanged(int width, int height);
    }

    private int width;
    private int height;
    /**
     * Held weakly so the container does not keep the listener alive; get() may return null once
     * the listener is collected.
     */
    private WeakReference callbacks;

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // Compares against the stored fields rather than the old values, so the same size reported
        // twice notifies only once.
        if(this.width != newWidth || this.height != newHeight) {
            this.width = newWidth;
            this.height = newHeight;
            SizeChangeListener listener;
            if(this.callbacks != null && (listener = (SizeChangeListener)this.callbacks.get()) != null) {
                listener.onContainerSizeChanged(newWidth, newHeight);
            }
        }

    }

    public final void setCallbacks(SizeChangeListener callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        // Replaces any earlier listener; only one is kept at a time.
        this.callbacks = new WeakReference(callbacks);
    }

    // Runs the non-null check on the context before the super constructor is invoked
    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    public DesignViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(checkContext(context), attrs, defStyleAttr);
        // The background is set after the superclass has applied the XML attributes, so it
        // replaces any background given there.
        this.setBackgroundColor(-16777216);
    }

    public DesignViewContainer(Context context, AttributeSet attrs) {
        // Constructor used by layout inflation; it passes a default style attribute of 0.
        this(checkContext(context), attrs, 0);
    }
}
