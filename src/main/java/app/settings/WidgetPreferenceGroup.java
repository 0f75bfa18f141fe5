package app.settings;

import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Root container the inflater fills. It also carries the widget and game id that createPreference
 * needs for every child.
 */
public class WidgetPreferenceGroup extends WidgetPreference {

    private WidgetConfig mWidgetItem;

    private int mGameId;

    private List<WidgetPreference> mPreferenceList;

    public WidgetPreferenceGroup() {
        // The root has type ROOT and an empty title, summary and key.
        super(WidgetPreference.SIMDB_PREF_TYPE_ROOT, "", "", "");
        mPreferenceList = new ArrayList<WidgetPreference>();
    }

    public int getGameId() {
        return mGameId;
    }

    public List<WidgetPreference> getPreferences() {
        return mPreferenceList;
    }

    public WidgetConfig getWidgetItem() {
        return mWidgetItem;
    }

    public void addPreference(WidgetPreference preference) {
        addPreferenceIfAbsent(preference);
    }

    /**
     * Adds the Preference to this group unless the list already contains it.
     *
     * @param preference The Preference to add.
     * @return Always true.
     */
    public boolean addPreferenceIfAbsent(WidgetPreference preference) {
        // contains() uses equals(). WidgetPreference does not override it, so only the same instance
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
