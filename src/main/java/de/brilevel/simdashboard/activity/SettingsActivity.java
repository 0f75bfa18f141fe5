/*
 * Hosts one preference page at a time in content_layout, which createPage picks from the starting
 * intent's EXTRA_PAGE string. Choosing a header entry does not swap fragments in place:
 * onPreferenceStartFragment starts a new instance of this activity with the entry's fragment name
 * as the page. reopenWithPage does the same and also finishes the current instance. Only a fresh
 * start adds the fragment; after recreation the fragment manager restores it.
 */
package de.brilevel.simdashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.fragments.AboutPreferenceFragment;
import app.fragments.BasePreferenceFragment;
import app.fragments.GeneralSettingsFragment;
import app.fragments.MapSettingsFragment;
import app.fragments.NetworkSettingsFragment;
import app.fragments.StatisticsPreferenceFragment;
import app.fragments.SupportPreferenceFragment;
import app.fragments.UnitSettingsFragment;

import de.brilevel.simdashboard.R;

/**
 * The settings screens. The extra "SettingsPage" names the page to open ("SupportFragment",
 * "StudioFragment", ...); without it the list of pages is shown, and choosing one reopens the screen
 * on that page.
 */
public class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    public static final String EXTRA_PAGE = "SettingsPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only on first creation, because after a rotation or restore the fragment manager already
        // holds the page, and replacing it would throw away the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_layout, createPage(getIntent().getStringExtra(EXTRA_PAGE))).commit();
        }
    }

    /**
     * Maps a page name to its fragment and preference XML. Both Studio names share one page, and
     * null or any unknown name falls back to the header list; for example, "Foo" gives
     * pref_headers.
     */
    private static Fragment createPage(String page) {
        if ("SupportFragment".equals(page)) {
            return SupportPreferenceFragment.newInstance2(R.xml.pref_support);
        } else if ("StatisticsFragment".equals(page)) {
            return StatisticsPreferenceFragment.newInstance3(R.xml.pref_statistics);
        } else if ("AboutFragment".equals(page)) {
            return AboutPreferenceFragment.newInstance4(R.xml.pref_about);
        } else if ("StudioFragment".equals(page) || "StudioInfoFragment".equals(page)) {
            return NetworkSettingsFragment.newInstance6(R.xml.pref_studio);
        } else if ("GeneralFragment".equals(page)) {
            return GeneralSettingsFragment.newInstance5(R.xml.pref_general);
        } else if ("UnitsFragment".equals(page)) {
            return UnitSettingsFragment.newInstance8(R.xml.pref_units);
        } else if ("MapsFragment".equals(page)) {
            return MapSettingsFragment.newInstance(R.xml.pref_maps);
        }
        return BasePreferenceFragment.newInstance(R.xml.pref_headers);
    }

    /** Opens the settings again on the given page, in place of this screen. */
    public void reopenWithPage(String page) {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        startActivity(intent);
        // Finishing after the start leaves only the new page in the task, so back does not return
        // to the old one.
        finish();
    }

    /**
     * Unlike reopenWithPage, this leaves the current screen open, so back returns to the header
     * list. Returning true tells the preference library the event is handled, so it does not open
     * the fragment itself.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // The header entries name their page in android:fragment.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra(EXTRA_PAGE, pref.getFragment());
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
