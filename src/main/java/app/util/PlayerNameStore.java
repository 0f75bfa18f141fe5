/*
 * Process-wide store of override names for players, keyed by an int slot, with a timestamp of the
 * last change. A dialog lets the user set a name, clear one or clear all of them. Every change
 * goes through the singleton and updates the timestamp, so readers can compare it to see whether
 * names have changed.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import de.brilevel.simdashboard.R;

public class PlayerNameStore {

    /**
     * ConcurrentHashMap allows reads and writes from different threads without outside locking; it
     * rejects null keys and null values.
     */
    private final ConcurrentHashMap<Integer, String> names = new ConcurrentHashMap<>();
    private long lastChangeTime = 0L;

    /**
     * The holder class loads on the first getInstance call, so class initialisation creates the
     * instance lazily and only once.
     */
    private static abstract class SingletonHolder {
        static final PlayerNameStore INSTANCE = new PlayerNameStore();
    }

    public static PlayerNameStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PlayerNameStore() {

    }

    private void updateTimestamp() {
        lastChangeTime = System.currentTimeMillis();
    }


    /**
     * Does nothing without a context. OK with empty text removes the slot's name, OK with
     * unchanged text keeps it, and OK with new text stores it. The negative button removes the
     * slot's name, and the neutral button asks for confirmation before clearing every name.
     */
    public static void showRenameDialog(Context context, int vehicleSlot, String existingName) {
        if(context == null) {
            return;
        }
        DialogHelper.showTextInputDialogWithHint(context, DashboardUtils.getStringSafe(context, R.string.labelOverrideName, "Override Name"), DashboardUtils.getStringSafe(context, R.string.labelOverrideNameText, "Enter the desired Name for this Player"), existingName,
                DashboardUtils.getStringSafe(context, R.string.ok, "Ok"),
                DashboardUtils.getStringSafe(context, R.string.clear, "Clear"),
                new DialogHelper.TextEnteredListener() {
                    @Override
                    public void onTextEntered(String text) {
                        if(TextUtils.isEmpty(text)) {
                            PlayerNameStore.getInstance().removeName(vehicleSlot);
                        } else if(!TextUtils.equals(existingName, text)) {
                            PlayerNameStore.getInstance().setName(vehicleSlot, text);
                        }
                    }
                }, new DialogHelper.NegativeCallback() {
                    @Override
                    public void onNegative() {
                        PlayerNameStore.getInstance().removeName(vehicleSlot);
                    }
                }, DashboardUtils.getStringSafe(context, R.string.clear_all, "Clear all"), new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        DialogHelper.showYesNoDialog(context, R.string.clear_all, R.string.clearOverrides, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                PlayerNameStore.getInstance().clearNames();
                            }
                        });
                    }
                });
    }

    public void removeName(int location) {
        names.remove(location);
        // The timestamp is updated even if no name was stored for that location.
        updateTimestamp();
    }

    public void clearNames() {
        names.clear();
        updateTimestamp();
    }

    public boolean hasNames() {
        return !names.isEmpty();
    }

    public boolean hasName(int location) {
        return names.containsKey(location);
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public String getName(int position) {
        return DashboardUtils.safeString(names.get(position));
    }

    public void setName(int position, String name) {
        // Null is ignored, because ConcurrentHashMap would reject a null value.
        if(name == null) {
            return;
        }
        names.put(position, name);
        updateTimestamp();
    }
}
