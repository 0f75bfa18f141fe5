/*
 * Visits one child View per call and returns a boolean for each child.
 */
package app.input;

import android.view.View;

public interface ViewTagVisitor {
    boolean visit(View child);
}
