/*
 * Inflates the main menu layout and forwards clicks on its floating action button to
 * MainActivity.showMenuButtonShowcase. When the fragment is hosted by any other activity, the
 * click does nothing.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.MainActivity;

public class MainMenuFragment extends Fragment {
    public static final String TAG = "C";
    private View rootView;
    private View actionButton;

    public static MainMenuFragment newInstance() {
        MainMenuFragment fragment = new MainMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_menu_fragment, container, false);
        actionButton = rootView.findViewById(R.id.fab);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Also false when the fragment is detached and getActivity returns null.
                if(activity instanceof MainActivity) {
                    ((MainActivity)activity).showMenuButtonShowcase();
                }
            }
        });
        return rootView;
    }

}
