package app.settings;

import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Root container the inflater fills. It also carries the widget and game id that createPreference
 * needs for every child.
 */
public class PreferenceGroup2 extends Preference2 {

    private WidgetConfig mWidgetItem;

    private int mGameId;

    private List<Preference2> mPreferenceList;

    public PreferenceGroup2() {
        // The root has type ROOT and an empty title, summary and key.
        super(Preference2.SIMDB_PREF_TYPE_ROOT, "", "", "");
        mPreferenceList = new ArrayList<Preference2>();
    }

    public int getGameId() {
        return mGameId;
    }

    public List<Preference2> getPreferences() {
        return mPreferenceList;
    }

    public WidgetConfig getWidgetItem() {
        return mWidgetItem;
    }

    public void addPreference(Preference2 preference) {
        addPreferenceIfAbsent(preference);
    }

    /**
     * Adds the Preference to this group unless the list already contains it.
     *
     * @param preference The Preference to add.
     * @return Always true.
     */
    public boolean addPreferenceIfAbsent(Preference2 preference) {
        // contains() uses equals(). Preference2 does not override it, so only the same instance
        // added twice is kept once.
        if (mPreferenceList.contains(preference)) {
            // If it already exists, skip
            return true;
        }

        mPreferenceList.add(preference);
        return true;
    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public void setWidgetItem(WidgetConfig widgetItem) {
        mWidgetItem = widgetItem;
    }
}
