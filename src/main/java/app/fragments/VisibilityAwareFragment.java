/*
 * Turns the user-visibility hint, together with start and stop, into two hooks, onShownToUser and
 * onHiddenToUser, for subclasses to override.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public class VisibilityAwareFragment extends Fragment {

    /**
     * The last value passed to setUserVisibleHint; false until the first call.
     */
    protected boolean visible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Before start, only the flag is stored, and onStart later fires the hook if the fragment
        // is visible.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (visible) {
                onShownToUser();
            }
            else {
                onHiddenToUser();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (visible)
            onShownToUser();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a fragment that counts as visible gets the hidden hook on stop, matching the shown
        // hook in onStart.
        if (visible)
            onHiddenToUser();
    }

    public void onShownToUser() {

    }

    public void onHiddenToUser() {

    }
}
