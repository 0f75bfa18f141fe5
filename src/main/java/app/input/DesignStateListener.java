/*
 * Receives an androidx Fragment each time the fragment is reported changed.
 */
package app.input;

import androidx.fragment.app.Fragment;

public interface DesignStateListener {
    void onFragmentChanged(Fragment fragment);
}
