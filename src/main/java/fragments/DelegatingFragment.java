/*
 * Forwards the fragment's view lifecycle to a LibsFragmentCompat, which builds its view from the
 * container's context and the fragment's arguments.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.aboutlibraries.LibsFragmentCompat;

public class DelegatingFragment extends Fragment {
    private LibsFragmentCompat delegate = new LibsFragmentCompat();

    @Override
    public void onDestroyView() {
        // The delegate is notified before the base fragment runs its own teardown.
        this.delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This uses the container's context, so a null container throws NullPointerException.
        return this.delegate.onCreateView(viewGroup.getContext(), layoutInflater, viewGroup, bundle, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.delegate.onViewCreated(view, bundle);
    }
}
