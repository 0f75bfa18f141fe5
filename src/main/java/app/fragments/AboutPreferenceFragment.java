/*
 * Settings fragment that only adds a static factory storing the preference XML id under "prefxml";
 * loading and the about summary come from the base class.
 */
package app.fragments;

import android.os.Bundle;

public class AboutPreferenceFragment extends BasePreferenceFragment {

    public static AboutPreferenceFragment newInstance4(int prefXml) {
        AboutPreferenceFragment f = new AboutPreferenceFragment();
        Bundle b = new Bundle();
        b.putInt("prefxml", prefXml);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
