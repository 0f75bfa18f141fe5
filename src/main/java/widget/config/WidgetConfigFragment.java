/*
 * Shows one widget's settings as a preference screen and keeps them in a key-to-value map, which
 * is sent to a ConfigChangeHandler as a JSON string. newInstance packs the arguments into a
 * Bundle, and onCreatePreferences hands them to configure. configure inflates the preference
 * resources, restores saved values through loadPreferences, and applies the info text and the
 * visibility rules. A click on a dialog-backed preference goes through onDisplayPreferenceDialog,
 * which records the preference in selectedPreference so the dialog's callback knows which
 * preference and key to update. The change listeners and the data, lap, weather and chart
 * callbacks first build the candidate JSON with withValue and ask isKeyAllowed before storing it.
 * saveValues then pushes the whole map to the handler and refreshes the multi-widget counts.
 */
package widget.config;

import permissions.PermissionHelper;

import app.input.ConfigChangeHandler;
import app.input.ChartDatasetsListener;
import app.input.WeatherDataListener;
import app.input.ColorSelectListener;
import app.input.CropCallback;
import app.input.CustomizableWidget;
import app.input.DataValuesListener;
import app.input.GradientListener;

import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.FlagSet;
import app.util.ImageCache;
import app.util.JsonUtils;

import app.dashboard.ui.AspectRatioDialog;
import app.dashboard.ui.CropDialog;
import app.dashboard.ui.MapDialogFragment;

import app.preference.DialogPreferenceHelper;

import prinerex.ChartDatasetsDialog;
import prinerex.DataValuesDialog;
import prinerex.GradientDialog;
import prinerex.LapDataValuesDialog;
import prinerex.WeatherDataValuesDialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.kunzisoft.androidclearchroma.ChromaDialog;
import com.kunzisoft.androidclearchroma.ChromaPreferenceCompat;
import com.kunzisoft.androidclearchroma.IndicatorMode;
import com.kunzisoft.androidclearchroma.listener.OnColorSelectedListener;

import de.brilevel.simdashboard.model.ChartDataset;
import de.brilevel.simdashboard.model.DashboardItem;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.model.IdPosition;
import de.brilevel.simdashboard.model.NamedId;
import de.brilevel.simdashboard.model.ProfileEntry;
import de.brilevel.simdashboard.model.ProfileRef;
import de.brilevel.simdashboard.model.WidgetItem;
import de.brilevel.simdashboard.util.preference.AspectRatioPreference;
import de.brilevel.simdashboard.util.preference.ChartDatasetsPreferenceCompat;
import de.brilevel.simdashboard.util.preference.CropPreferenceCompat;
import de.brilevel.simdashboard.util.preference.DataValuesPopupPreference;
import de.brilevel.simdashboard.util.preference.DataValuesPreferenceCompat;
import de.brilevel.simdashboard.util.preference.DragDistPreference;
import de.brilevel.simdashboard.util.preference.FontPreference;
import de.brilevel.simdashboard.util.preference.GradientPreferenceCompat;
import de.brilevel.simdashboard.util.preference.ImageSpinnerPreference;
import de.brilevel.simdashboard.util.preference.LapDataValuesPreferenceCompat;
import de.brilevel.simdashboard.util.preference.MapSelectPreference;
import de.brilevel.simdashboard.util.preference.MultiWidgetPreference;
import de.brilevel.simdashboard.util.preference.NeedleSpinnerPreference;
import de.brilevel.simdashboard.util.preference.NumberPreference;
import de.brilevel.simdashboard.util.preference.SeekBarPreference;
import de.brilevel.simdashboard.util.preference.SimpleSpinnerPreference;
import de.brilevel.simdashboard.util.preference.StatusValuesPreference;
import de.brilevel.simdashboard.util.preference.UserImagePreference;
import de.brilevel.simdashboard.util.preference.WeatherDataValuesPreferenceCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetConfigFragment extends PreferenceFragmentCompat
        implements CropCallback, OnColorSelectedListener, WeatherDataListener, DataValuesListener,
                ColorSelectListener, GradientListener, ChartDatasetsListener, PermissionHelper.Callbacks {

    /**
     * The widget's custom data, one entry per preference key. Values are Integer colors and
     * numbers, Boolean check states, or Strings, which can hold JSON lists. getValuesJson
     * serializes it, so anything put here reaches the handler on the next saveValues.
     */
    private HashMap values;
    /**
     * The preference whose dialog was opened last. Each dialog callback checks its runtime type,
     * so a result arriving after another kind of preference was opened is ignored.
     */
    private Preference selectedPreference;
    /**
     * Passed to the data, status, lap, weather and chart preferences as their id, used to build
     * the FlagSet filters while restoring, and sent to handler.getCount.
     */
    private int gameId;
    /**
     * A value of zero or less makes the map preference show a message instead of opening
     * MapDialogFragment.
     */
    private long widgetId;
    /**
     * imageWidth, imageHeight and imageAspect come from setWidgetParams and are read only when the
     * crop dialog opens.
     */
    private int imageWidth;
    private int imageHeight;
    private int imageAspect;
    /**
     * When true, configure inflates the multi-widget resource, and updateMultiWidgets asks the
     * handler for a count.
     */
    private boolean multiWidgetEnabled;
    /**
     * Crop string the crop dialog starts from when the crop preference holds no value.
     */
    private String defaultCrop;
    /**
     * Request code for the image chooser. onActivityResult matches it to recognise a picked image.
     */
    private int imageRequestCode;
    /**
     * Optional. When it is null, isKeyAllowed accepts every change and saveValues does nothing.
     */
    private ConfigChangeHandler handler;
    /**
     * Key of the UserImagePreference that started the current pick. An empty string makes
     * updateImagePreferences apply the image to every image preference.
     */
    private String pendingImageKey;

    /**
     * Starts with an empty map and zeroed image and id fields. The ids are replaced from the
     * arguments in onCreate, and the image fields by setWidgetParams.
     */
    public WidgetConfigFragment() {
        this.imageRequestCode = 4;
        this.values = new HashMap();
        this.multiWidgetEnabled = false;
        this.imageWidth = 0;
        this.defaultCrop = "";
        this.imageHeight = 0;
        this.imageAspect = 0;
        this.gameId = 0;
        this.widgetId = 0L;
        this.pendingImageKey = "";
    }

    /**
     * Despite the parameter name, every caller in this class passes the full candidate JSON built
     * by withValue, so the handler judges the whole data set as it would look after the change.
     * With no handler, any change is accepted.
     */
    private boolean isKeyAllowed(String key) {
        return this.handler == null || this.handler.isCustomDataAllowed(key);
    }

    /**
     * Returns the JSON that values would have after setting key to newVal, without changing values
     * itself. The map is copied and the matching entry replaced, and entries with a null key are
     * dropped. For example, {a:1,b:2} with ("b",5) gives {a:1,b:5}, and with ("c",3) gives
     * {a:1,b:2,c:3}.
     */
    private String withValue(String key, Object newVal) {
        HashMap updated = new HashMap();
        boolean replaced = false;
        if (this.values != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
                if (TextUtils.equals((CharSequence) entry.getKey(), key)) {
                    updated.put(key, newVal);
                    replaced = true;
                } else if (entry.getKey() != null) {
                    updated.put((String) entry.getKey(), entry.getValue());
                }
            }
        }
        // No existing entry matched, so the key is added. A first-time value is still checked by
        // the handler.
        if (!replaced) {
            updated.put(key, newVal);
        }
        return JsonUtils.mapToJson(updated).toString();
    }

    /**
     * Decodes the picked image through the content resolver and stores it as a PNG in the
     * "user_images" directory under a random UUID name, so each pick gets its own file. The new
     * file name is then set on the image preferences. Any exception is only printed; the
     * preferences then keep their old image, and pendingImageKey is not cleared.
     */
    private void saveImageFromUri(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    this.getContext().getContentResolver(), uri);
            String fileName = "img_" + UUID.randomUUID().toString() + ".png";
            // Only the preference's image path is updated here. This path does not write to
            // values.
            new ImageCache(this.getContext()).setFileName(fileName).setDirectoryName("user_images").saveBitmap(bitmap);
            this.updateImagePreferences(fileName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing without a handler. Otherwise it sends the full current map and then recounts
     * multi-widgets, which serializes the map a second time.
     */
    private void saveValues() {
        if (this.handler != null) {
            this.handler.onCustomDataChanged(this.getValuesJson());
            this.updateMultiWidgets();
        }
    }

    /**
     * Restores each top-level preference of the screen from the saved JSON and attaches change
     * listeners by preference type. Empty or malformed JSON leaves saved null, so every preference
     * keeps its own default, while listeners and defaults are still registered. Each restored
     * value is also put into values. The final saveValues pushes the rebuilt map to the handler
     * even when nothing changed.
     */
    private void loadPreferences(String valuesJson) {
        JSONObject saved = null;
        if (valuesJson != null && !TextUtils.isEmpty(valuesJson)) {
            try {
                saved = new JSONObject(valuesJson);
            } catch (JSONException ignored) {
            }
        }
        // Only direct children of the screen are visited, so preferences nested inside a category
        // are neither restored nor given listeners here.
        for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
            Preference pref = this.getPreferenceScreen().getPreference(i);
            // Applied before the info check, so informational rows lose the icon indent too.
            pref.setIconSpaceReserved(false);
            // Every top-level preference must have a key, because startsWith is called on it
            // directly.
            String key = pref.getKey();

            // Skip informational preferences
            if (key.startsWith("info")) continue;

            // Color preferences get no change listener here. A chosen color arrives through
            // onPositiveButtonClick after the ChromaDialog closes.
            if (pref instanceof ChromaPreferenceCompat) {
                ChromaPreferenceCompat chromaPref = (ChromaPreferenceCompat) pref;
                chromaPref.setKeepInformation(true);
                chromaPref.setIndicatorMode(IndicatorMode.DECIMAL);
                // A stored value that is not an int throws JSONException. The color then stays at
                // its default, and the key is not added to values.
                if (saved != null && saved.has(key)) {
                    try {
                        int color = saved.getInt(key);
                        ((ChromaPreferenceCompat) pref).setColor(color);
                        this.values.put(key, color);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof AspectRatioPreference) {
                // Unlike most branches, this one records the preference's own ratio when nothing
                // was saved, so the ratio key is always present in values.
                if (saved != null && saved.has(key)) {
                    try {
                        String ratio = saved.getString(key);
                        ((AspectRatioPreference) pref).setRatio(ratio);
                        this.values.put(key, ratio);
                    } catch (JSONException ignored) {
                    }
                } else {
                    String defaultRatio = ((AspectRatioPreference) pref).getRatio();
                    this.values.put(key, defaultRatio);
                }
                // Rejecting the change by returning false keeps the previous ratio shown. The
                // captured loop key is used rather than the changed preference's key.
                pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference changedPref, Object newValue) {
                        if (WidgetConfigFragment.this.isKeyAllowed(WidgetConfigFragment.this.withValue(key, newValue))) {
                            WidgetConfigFragment.this.updateSummary(changedPref, newValue);
                            WidgetConfigFragment.this.values.put(key, newValue);
                            WidgetConfigFragment.this.saveValues();
                            return true;
                        }
                        return false;
                    }
                });

            } else if (pref instanceof CropPreferenceCompat) {
                // Holds the string form written by onCropChanged, from Rect.flattenToString, or an
                // empty string.
                if (saved != null && saved.has(key)) {
                    try {
                        String cropValue = saved.getString(key);
                        ((CropPreferenceCompat) pref).setValue(cropValue);
                        this.values.put(key, cropValue);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof GradientPreferenceCompat) {
                // The preference gets the parsed stops, but values keeps the raw JSON string, so
                // the stored text is passed on unchanged.
                if (saved != null && saved.has(key)) {
                    try {
                        String gradientJson = saved.getString(key);
                        ((GradientPreferenceCompat) pref).setColorMappings(GradientStop.parseList(gradientJson));
                        this.values.put(key, gradientJson);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof MapSelectPreference) {
                ((MapSelectPreference) pref).setClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference p) {
                        // Zero or less means the widget has no id yet. An OK dialog is shown
                        // instead, and the click is still consumed by returning true.
                        if (WidgetConfigFragment.this.widgetId <= 0L) {
                            DialogHelper.showOkDialog(WidgetConfigFragment.this.getContext(),
                                    2131887237, 2131890059, null);
                            return true;
                        }
                        DialogFragment mapFragment = MapDialogFragment.newInstance(
                                WidgetConfigFragment.this.widgetId, WidgetConfigFragment.this.gameId);
                        FragmentManager fm = WidgetConfigFragment.this.getChildFragmentManager();
                        if (fm != null) {
                            mapFragment.show(fm, "TAG_FRAGMENT_MAPS");
                        }
                        return true;
                    }
                });

            } else if (pref instanceof StatusValuesPreference) {
                ((StatusValuesPreference) pref).setUnitId(gameId);

                // The parsed ids are filtered against the preference's unit config when one
                // exists. values keeps the saved string rather than the filtered list, so the
                // stored data changes only when the user edits the selection.
                if (saved != null && saved.has(key)) {
                    try {
                        String statusStr = saved.getString(key);
                        FlagSet cache = ((StatusValuesPreference) pref).getUnitConfig();
                        List statuses = NamedId.parseIds(statusStr, new ArrayList());
                        if (cache != null) {
                            NamedId.applyFilter(statuses, cache, gameId);
                            NamedId.removeUnmatched(statuses, cache, gameId);
                        }
                        ((StatusValuesPreference) pref).setStatuses(statuses);
                        this.values.put(key, statusStr);
                    } catch (JSONException ignored) {
                    }
                }

                // newValue is the Set chosen in the multi-select UI. It is turned into the
                // preference's status list and joined into the string form that is both checked
                // and stored.
                pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference changedPref, Object newValue) {
                        String statusStr = NamedId.joinIds(((StatusValuesPreference) pref)
                                .toStatuses((Set) newValue));
                        if (WidgetConfigFragment.this.isKeyAllowed(
                                WidgetConfigFragment.this.withValue(changedPref.getKey(), statusStr))) {
                            WidgetConfigFragment.this.updateSummary(changedPref, statusStr);
                            WidgetConfigFragment.this.values.put(changedPref.getKey(), statusStr);
                            WidgetConfigFragment.this.saveValues();
                            return true;
                        }
                        return false;
                    }
                });

            } else if (pref instanceof DataValuesPopupPreference) {
                ((DataValuesPopupPreference) pref).setDataId(gameId);

                if (saved != null && saved.has(key)) {
                    try {
                        String entriesStr = saved.getString(key);
                        FlagSet cache = ((DataValuesPopupPreference) pref).getDataCache();
                        List entries = IdPosition.parseIds(entriesStr, new ArrayList());
                        if (cache != null) {
                            IdPosition.applyFilter(entries, cache, gameId);
                            IdPosition.removeUnmatched(entries, cache, gameId);
                        }
                        ((DataValuesPopupPreference) pref).setSelectedItems(entries);
                        this.values.put(key, entriesStr);
                    } catch (JSONException ignored) {
                    }
                }

                pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference changedPref, Object newValue) {
                        String entriesStr = IdPosition.joinIds(((DataValuesPopupPreference) pref)
                                .toItemList((Set) newValue));
                        if (WidgetConfigFragment.this.isKeyAllowed(
                                WidgetConfigFragment.this.withValue(changedPref.getKey(), entriesStr))) {
                            WidgetConfigFragment.this.updateSummary(changedPref, entriesStr);
                            WidgetConfigFragment.this.values.put(changedPref.getKey(), entriesStr);
                            WidgetConfigFragment.this.saveValues();
                            return true;
                        }
                        return false;
                    }
                });

            } else if (pref instanceof DragDistPreference) {
                ((DragDistPreference) pref).reloadEntries();

                if (saved != null && saved.has(key)) {
                    try {
                        String entriesStr = saved.getString(key);
                        List entries = ProfileRef.parseIds(entriesStr, new ArrayList());
                        ((DragDistPreference) pref).setSelectedItems(entries);
                        this.values.put(key, entriesStr);
                    } catch (JSONException ignored) {
                    }
                }

                pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference changedPref, Object newValue) {
                        String entriesStr = ProfileRef.joinIds(((DragDistPreference) pref)
                                .toItemList((Set) newValue));
                        if (WidgetConfigFragment.this.isKeyAllowed(
                                WidgetConfigFragment.this.withValue(changedPref.getKey(), entriesStr))) {
                            WidgetConfigFragment.this.updateSummary(changedPref, entriesStr);
                            WidgetConfigFragment.this.values.put(changedPref.getKey(), entriesStr);
                            WidgetConfigFragment.this.saveValues();
                            return true;
                        }
                        return false;
                    }
                });

            } else if (pref instanceof DataValuesPreferenceCompat) {
                ((DataValuesPreferenceCompat) pref).setDataId(gameId);

                if (saved != null && saved.has(key)) {
                    try {
                        String valuesStr = saved.getString(key);
                        // A fresh FlagSet for the game id drives the default-filling and removal
                        // of unavailable items. values still keeps the string exactly as saved.
                        FlagSet cache = new FlagSet(gameId);
                        List items = WidgetItem.parseList(valuesStr, true);
                        WidgetItem.applyDefaults(items, cache, gameId);
                        WidgetItem.removeUnavailable(items, cache, gameId);
                        ((DataValuesPreferenceCompat) pref).setItems(items);
                        this.values.put(key, valuesStr);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof LapDataValuesPreferenceCompat) {
                ((LapDataValuesPreferenceCompat) pref).setFilterId(gameId);

                if (saved != null && saved.has(key)) {
                    try {
                        String lapsStr = saved.getString(key);
                        FlagSet cache = new FlagSet(gameId);
                        List laps = DashboardItem.fromJson(lapsStr, true);
                        DashboardItem.sortBy(laps, cache, gameId);
                        DashboardItem.filterBy(laps, cache, gameId);
                        ((LapDataValuesPreferenceCompat) pref).saveLaps(laps);
                        this.values.put(key, lapsStr);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof WeatherDataValuesPreferenceCompat) {
                ((WeatherDataValuesPreferenceCompat) pref).setUnitId(gameId);

                if (saved != null && saved.has(key)) {
                    try {
                        String weatherStr = saved.getString(key);
                        FlagSet cache = new FlagSet(gameId);
                        List weatherData = ProfileEntry.parseList(weatherStr, true);
                        ProfileEntry.noOp(weatherData, cache, gameId);
                        ProfileEntry.removeUnmatched(weatherData, cache, gameId);
                        ((WeatherDataValuesPreferenceCompat) pref).setEntries(weatherData);
                        this.values.put(key, weatherStr);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (pref instanceof ChartDatasetsPreferenceCompat) {
                ((ChartDatasetsPreferenceCompat) pref).setDataId(gameId);

                if (saved != null && saved.has(key)) {
                    try {
                        String datasetsStr = saved.getString(key);
                        FlagSet cache = new FlagSet(gameId);
                        List datasets = ChartDataset.Companion.parseWithOptions(datasetsStr, true);
                        ChartDataset.Companion.unfilteredDatasets(datasets, cache, gameId);
                        ChartDataset.Companion.filterAvailable(datasets, cache, gameId);
                        ((ChartDatasetsPreferenceCompat) pref).setDatasets(datasets);
                        this.values.put(key, datasetsStr);
                    } catch (JSONException ignored) {
                    }
                }

            } else if (!(pref instanceof MultiWidgetPreference)) {
                pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference changedPref, Object newValue) {
                        Object saveValue;
                        // Seek bar values are stored with the bar's minimum added
                        if (changedPref instanceof SeekBarPreference) {
                            // For example, a bar with a minimum of 10 that reports 25 stores 35.
                            // The summary is given the unadjusted newValue, and updateSummary uses
                            // it only for text fields.
                            saveValue = (int) newValue +
                                    ((SeekBarPreference) changedPref).getMin();
                        } else {
                            saveValue = newValue;
                        }
                        // The key comes from the changed preference, so this single listener class
                        // serves every generic preference.
                        if (WidgetConfigFragment.this.isKeyAllowed(
                                WidgetConfigFragment.this.withValue(changedPref.getKey(), saveValue))) {
                            WidgetConfigFragment.this.updateSummary(changedPref, newValue);
                            WidgetConfigFragment.this.values.put(changedPref.getKey(), saveValue);
                            WidgetConfigFragment.this.saveValues();
                            return true;
                        }
                        return false;
                    }
                });

                // Migrate old alpha key to new scale
                if (saved != null && !saved.has(key) && !TextUtils.isEmpty(key)
                        && key.equals("widgetpref_alpha2") && saved.has("widgetpref_alpha")) {
                    try {
                        // For example, an old stored value of 7 becomes 70 under
                        // widgetpref_alpha2. The old key is removed only from the parsed object.
                        // Because values is rebuilt from preference keys, it drops out of the
                        // saved data unless some preference still uses that key.
                        saved.put(key, saved.getInt("widgetpref_alpha") * 10);
                        saved.remove("widgetpref_alpha");
                    } catch (JSONException ignored) {
                    }
                }

                // A stored value of the wrong JSON type throws JSONException, and the whole branch
                // is skipped for that key. A preference type not listed below is not restored and
                // not added to values.
                if (saved != null && saved.has(key)) {
                    try {
                        if (pref instanceof ListPreference) {
                            String val = saved.getString(key);
                            ((ListPreference) pref).setValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof EditTextPreference) {
                            String val = saved.getString(key);
                            ((EditTextPreference) pref).setText(val);
                            // The summary is set here directly because updateSummary runs only on
                            // user changes.
                            pref.setSummary(val);
                            this.values.put(key, val);

                        } else if (pref instanceof CheckBoxPreference) {
                            boolean val = saved.getBoolean(key);
                            ((CheckBoxPreference) pref).setChecked(val);
                            this.values.put(key, val);

                        } else if (pref instanceof SwitchPreference) {
                            boolean val = saved.getBoolean(key);
                            ((SwitchPreference) pref).setChecked(val);
                            this.values.put(key, val);

                        } else if (pref instanceof NumberPreference) {
                            int val = saved.getInt(key);
                            ((NumberPreference) pref).setValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof SeekBarPreference) {
                            int val = saved.getInt(key);
                            ((SeekBarPreference) pref).setValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof SimpleSpinnerPreference) {
                            String val = saved.getString(key);
                            ((SimpleSpinnerPreference) pref).setValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof UserImagePreference) {
                            String val = saved.getString(key);
                            ((UserImagePreference) pref).setImagePath(val);
                            this.values.put(key, val);

                        } else if (pref instanceof FontPreference) {
                            String val = saved.getString(key);
                            ((FontPreference) pref).setValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof ImageSpinnerPreference) {
                            String val = saved.getString(key);
                            ((ImageSpinnerPreference) pref).setSelectedValue(val);
                            this.values.put(key, val);

                        } else if (pref instanceof NeedleSpinnerPreference) {
                            String val = saved.getString(key);
                            ((NeedleSpinnerPreference) pref).setSelectedValue(val);
                            this.values.put(key, val);
                        }
                    } catch (JSONException ignored) {
                    }

                } else {
                    // No saved value - read current preference value as default
                    if (pref instanceof SimpleSpinnerPreference) {
                        // Spinners record their current selection so the handler sees a value even
                        // when the user never touched them.
                        this.values.put(key, ((SimpleSpinnerPreference) pref).getValue());
                    } else if (pref instanceof ImageSpinnerPreference) {
                        this.values.put(key, ((ImageSpinnerPreference) pref).getSelectedValue());
                    } else if (pref instanceof NeedleSpinnerPreference) {
                        this.values.put(key, ((NeedleSpinnerPreference) pref).getSelectedValue());
                    } else if (pref instanceof CheckBoxPreference) {
                        boolean checked = ((CheckBoxPreference) pref).isChecked();
                        // Only a checked box is recorded, so an unchecked default leaves its key
                        // absent rather than false.
                        if (checked) {
                            this.values.put(key, checked);
                        }
                    } else if (pref instanceof EditTextPreference) {
                        // A text field with no saved value only gets its summary set. Its key is
                        // not put into values.
                        this.updateSummary(pref, ((EditTextPreference) pref).getText());
                    }
                }
            }
        }
        // The restored map, with defaults filled in, goes to the handler right away. It is not
        // re-checked with isKeyAllowed.
        this.saveValues();
    }

    /**
     * Opens a chooser for ACTION_PICK over external images. The result comes back to
     * onActivityResult with imageRequestCode.
     */
    private void openImagePicker() {
        Intent chooser = Intent.createChooser(
                new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                "Select Picture");
        this.startActivityForResult(chooser, this.imageRequestCode);
    }

    private void updateImagePreferences(String value) {
        for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
            Preference pref = this.getPreferenceScreen().getPreference(i);
            if (pref instanceof UserImagePreference) {
                // With a pending key, only that image preference changes. With none, every image
                // preference on the screen gets the new file.
                if (TextUtils.isEmpty(this.pendingImageKey)
                        || pref.getKey().equals(this.pendingImageKey)) {
                    ((UserImagePreference) pref).setImagePath(value);
                }
            }
        }
        // Cleared after every use, so a later pick without a click target falls back to updating
        // every image preference.
        this.pendingImageKey = "";
    }

    /**
     * Does nothing unless multi-widget mode is on and a handler is set. The handler derives the
     * count from the current JSON and the game id, and each top-level multi-widget preference
     * shows it.
     */
    private void updateMultiWidgets() {
        if (this.multiWidgetEnabled && this.handler != null) {
            int count = this.handler.getCount(this.getValuesJson(), this.gameId);
            for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
                Preference pref = this.getPreferenceScreen().getPreference(i);
                if (pref instanceof MultiWidgetPreference) {
                    ((MultiWidgetPreference) pref).setCount(count);
                }
            }
        }
    }

    /**
     * The stops are stored as GradientStop JSON, the same form loadPreferences reads back with
     * parseList.
     */
    @Override
    public void onGradientChanged(List colorStops) {
        // These callbacks act on the preference stored by onDisplayPreferenceDialog. The type check drops a result meant
        // for a different kind of preference. Unlike the data-value callbacks, gradient, crop and
        // color results skip the handler check.
        if (this.selectedPreference != null
                && this.selectedPreference instanceof GradientPreferenceCompat) {
            ((GradientPreferenceCompat) this.selectedPreference).setColorMappings(colorStops);
            this.values.put(this.selectedPreference.getKey(),
                    GradientStop.toJson(colorStops));
            this.saveValues();
        }
    }

    /**
     * Empty: a denial opens nothing, and pendingImageKey keeps the clicked key.
     */
    @Override
    public void onPermissionsDenied(int instanceId, List items) {
    }

    /**
     * A null rectangle is stored as an empty string. The next time the crop dialog opens, it then
     * starts from defaultCrop.
     */
    @Override
    public void onCropChanged(int instanceId, Rect cropRect) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof CropPreferenceCompat) {
            String value = cropRect != null ? cropRect.flattenToString() : "";
            ((CropPreferenceCompat) this.selectedPreference).setValue(value);
            this.values.put(this.selectedPreference.getKey(), value);
            this.saveValues();
        }
    }

    /**
     * Reached through PermissionHelper from onRequestPermissionsResult. Any other request code is
     * ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List deniedPermissions) {
        // 106 is the request code passed in onPreferenceTreeClick when asking for storage access.
        if (requestCode == 106) {
            this.openImagePicker();
        }
    }

    /**
     * The settings of one widget: its preference resources, its current values (the widget's
     * custom data), the info text with an optional link (url, title), and the keys to hide or,
     * when given, the only keys to show.
     */
    public static WidgetConfigFragment newInstance(ArrayList prefRes, CustomizableWidget widget, boolean multiWidget,
                                                   String infoTitle, String infoText, ArrayList hiddenKeys, int gameId,
                                                   androidx.core.util.Pair link, ArrayList visibleKeys, long widgetId) {
        // Every argument goes into the Bundle so the fragment can be rebuilt from its arguments
        // alone.
        Bundle args = new Bundle();
        args.putIntegerArrayList("prefres", prefRes);
        // With no widget, the values string is null and loadPreferences falls back to the
        // preferences' own defaults.
        args.putString("values", widget != null ? widget.getCustomData() : null);
        args.putBoolean("multiwidget", multiWidget);
        args.putString("infotitle", infoTitle);
        args.putString("infotext", infoText);
        args.putStringArrayList("hiddenkeys", hiddenKeys);
        args.putInt("gameid", gameId);
        // The pair's first element is used as the link URL, and the second as its visible title.
        args.putString("linkurl", link != null ? (String) link.first : null);
        args.putString("linktitle", link != null ? (String) link.second : null);
        args.putStringArrayList("visiblekeys", visibleKeys);
        args.putLong("widgetid", widgetId);
        WidgetConfigFragment fragment = new WidgetConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * configure runs only when a resource list was given. Without one, nothing is inflated here.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Bundle args = this.getArguments();
        if (args != null && args.getIntegerArrayList("prefres") != null) {
            this.configure(args.getIntegerArrayList("prefres"), args.getString("values"),
                    args.getBoolean("multiwidget"), args.getString("infotitle"), args.getString("infotext"),
                    args.getStringArrayList("hiddenkeys"), args.getString("linkurl"), args.getString("linktitle"),
                    args.getStringArrayList("visiblekeys"));
        }
    }

    /**
     * Called when the ChromaDialog's OK button is pressed. The int color is stored directly, in
     * the same form loadPreferences reads with getInt.
     */
    @Override
    public void onPositiveButtonClick(int color) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof ChromaPreferenceCompat) {
            ((ChromaPreferenceCompat) this.selectedPreference).setColor(color);
            this.values.put(this.selectedPreference.getKey(), color);
            this.saveValues();
        }
    }

    /**
     * Records the preference first for every type, including ones handled by the helper or the
     * superclass. Each custom branch then builds a dialog, and the shared code at the end shows
     * it. The aspect-ratio branch shows its own dialog and leaves dialog null, so it is not shown
     * twice.
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        this.selectedPreference = preference;
        DialogFragment dialog = null;

        if (preference instanceof ChromaPreferenceCompat) {
            String key = preference.getKey();
            ChromaPreferenceCompat chromaPref = (ChromaPreferenceCompat) preference;
            // The key and the preference's current color settings are passed so the dialog opens
            // on the present color. The listener routes OK and cancel back to this fragment.
            dialog = ChromaDialog.newInstance(key,
                    chromaPref.getColor(),
                    chromaPref.getColorMode(),
                    chromaPref.getIndicatorMode(),
                    chromaPref.isKeepInformation());
            ((ChromaDialog) dialog).setOnColorSelectedListener(this);

        } else if (preference instanceof CropPreferenceCompat) {
            String val = ((CropPreferenceCompat) preference).getValue();
            // An empty stored crop means the widget has no crop yet, so the default crop string
            // from setWidgetParams is offered instead.
            if (TextUtils.isEmpty(val)) {
                val = this.defaultCrop;
            }
            // The image size and aspect mode come from setWidgetParams. If it was never called,
            // they stay at zero.
            CropDialog cropDialog = CropDialog.newInstance(
                    preference.getKey(),
                    this.imageWidth,
                    this.imageHeight,
                    this.imageAspect,
                    val);
            cropDialog.setCallback(this);
            dialog = cropDialog;

        } else if (preference instanceof AspectRatioPreference) {
            AspectRatioDialog ratioDialog = new AspectRatioDialog();
            Bundle args = new Bundle(1);
            args.putString("key", preference.getKey());
            ratioDialog.setArguments(args);
            // The dialog is shown directly here because dialog stays null in this branch.
            ratioDialog.setTargetFragment(this, 0);
            ratioDialog.show(this.getFragmentManager(), "TAG_FRAGMENT_DIALOG");

        } else if (preference instanceof GradientPreferenceCompat) {
            GradientDialog gradientDialog = GradientDialog.newInstance(
                    preference.getKey(),
                    ((GradientPreferenceCompat) preference).getColorMappings());
            gradientDialog.setListener(this);
            dialog = gradientDialog;

        } else if (preference instanceof DataValuesPreferenceCompat) {
            String key = preference.getKey();
            DataValuesPreferenceCompat pref = (DataValuesPreferenceCompat) preference;
            DataValuesDialog dvDialog = DataValuesDialog.newInstance(
                    key, pref.getItems(), pref.getDataId());
            dvDialog.setListener(this);
            dialog = dvDialog;

        } else if (preference instanceof LapDataValuesPreferenceCompat) {
            String key = preference.getKey();
            LapDataValuesPreferenceCompat pref = (LapDataValuesPreferenceCompat) preference;
            LapDataValuesDialog lapDialog = LapDataValuesDialog.newInstance(
                    key, pref.getLaps(), pref.getFilterId());
            lapDialog.setListener(this);
            dialog = lapDialog;

        } else if (preference instanceof WeatherDataValuesPreferenceCompat) {
            String key = preference.getKey();
            WeatherDataValuesPreferenceCompat pref =
                    (WeatherDataValuesPreferenceCompat) preference;
            WeatherDataValuesDialog weatherDialog = WeatherDataValuesDialog.newInstance(
                    key, pref.getEntries(), pref.getUnitId());
            weatherDialog.setListener(this);
            dialog = weatherDialog;

        } else if (preference instanceof ChartDatasetsPreferenceCompat) {
            String key = preference.getKey();
            ChartDatasetsPreferenceCompat pref = (ChartDatasetsPreferenceCompat) preference;
            ChartDatasetsDialog chartDialog = ChartDatasetsDialog.newInstance(
                    key, pref.getDatasets(), pref.getDataId());
            chartDialog.setListener(this);
            dialog = chartDialog;

        } else {
            // Any other dialog preference goes first to DialogPreferenceHelper. Only when it
            // returns false does the standard androidx dialog handling run, and the method returns
            // at once.
            boolean handled = DialogPreferenceHelper.showDialog(this, preference);
            if (!handled) {
                super.onDisplayPreferenceDialog(preference);
                return;
            }
        }

        // A dialog is shown only when getFragmentManager() is non-null. Otherwise the selection is recorded but
        // nothing opens.
        if (dialog != null && this.getFragmentManager() != null) {
            dialog.setTargetFragment(this, 0);
            dialog.show(this.getFragmentManager(), "TAG_FRAGMENT_DIALOG");
        }
    }

    /**
     * Empty: cancelling the color dialog leaves the preference and values unchanged.
     */
    @Override
    public void onNegativeButtonClick(int color) {
    }

    /**
     * -1 is Activity.RESULT_OK. A cancelled pick, or one without a data URI, goes to the
     * superclass instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.imageRequestCode && resultCode == -1
                && data != null && data.getData() != null) {
            this.saveImageFromUri(data.getData());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The entries are serialized with ProfileEntry.toJson, the format loadPreferences parses. If
     * the handler refuses, neither the preference nor values changes, and the dialog's result is
     * discarded.
     */
    @Override
    public void onWeatherDataChanged(List entries) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof WeatherDataValuesPreferenceCompat) {
            String key = this.selectedPreference.getKey();
            String json = ProfileEntry.toJson(entries, true);
            if (this.isKeyAllowed(this.withValue(key, json))) {
                ((WeatherDataValuesPreferenceCompat) this.selectedPreference).setEntries(entries);
                this.values.put(key, json);
                this.saveValues();
            }
        }
    }

    /**
     * Same check-then-store sequence as the weather callback, using the WidgetItem JSON read back
     * by parseList.
     */
    @Override
    public void onDataValuesChanged(List items) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof DataValuesPreferenceCompat) {
            String key = this.selectedPreference.getKey();
            String json = WidgetItem.toJson(items, true);
            if (this.isKeyAllowed(this.withValue(key, json))) {
                ((DataValuesPreferenceCompat) this.selectedPreference).setItems(items);
                this.values.put(key, json);
                this.saveValues();
            }
        }
    }

    /**
     * Same sequence, using the chart dataset JSON form.
     */
    @Override
    public void onChartDatasetsChanged(List datasets) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof ChartDatasetsPreferenceCompat) {
            String key = this.selectedPreference.getKey();
            String json = ChartDataset.Companion.toJson2(datasets);
            if (this.isKeyAllowed(this.withValue(key, json))) {
                ((ChartDatasetsPreferenceCompat) this.selectedPreference).setDatasets(datasets);
                this.values.put(key, json);
                this.saveValues();
            }
        }
    }

    /**
     * Serializes the current map through JsonUtils. It is used both for the handler and for the
     * multi-widget count.
     */
    public String getValuesJson() {
        return JsonUtils.mapToJson(this.values).toString();
    }

    /**
     * Reads the game and widget ids from the arguments that newInstance wrote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.gameId = args.getInt("gameid");
            this.widgetId = args.getLong("widgetid");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionHelper with this fragment as its Callbacks, so a grant
        // for code 106 reaches onPermissionsGranted.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Same check-then-store sequence, using DashboardItem's formatted JSON.
     */
    @Override
    public void onLapDataValuesChanged(List laps) {
        if (this.selectedPreference != null
                && this.selectedPreference instanceof LapDataValuesPreferenceCompat) {
            String key = this.selectedPreference.getKey();
            String json = DashboardItem.toJsonFormatted(laps, true);
            if (this.isKeyAllowed(this.withValue(key, json))) {
                ((LapDataValuesPreferenceCompat) this.selectedPreference).saveLaps(laps);
                this.values.put(key, json);
                this.saveValues();
            }
        }
    }

    /**
     * The order matters. The multi-widget resource is added first, then the info resource when
     * there is a title or text, then the given resources, so they appear in that order.
     * loadPreferences runs after all inflation so it sees every preference, and the visibility
     * rules come last so restored preferences can still be hidden.
     */
    public void configure(ArrayList miscPrefRes, String currentJson,
                          boolean isMultiWidget, String infoTitle, String infoText,
                          ArrayList hiddenKeys, String linkUrl, String linkTitle,
                          ArrayList visibleKeys) {
        this.multiWidgetEnabled = isMultiWidget;
        if (isMultiWidget) {
            this.addPreferencesFromResource(2132148424);
        }
        if (!TextUtils.isEmpty(infoTitle) || !TextUtils.isEmpty(infoText)) {
            this.addPreferencesFromResource(2132148397);
        }
        for (int resId : (ArrayList<Integer>) miscPrefRes) {
            // A zero entry adds nothing, so a list can hold placeholder ids.
            if (resId != 0) {
                this.addPreferencesFromResource(resId);
            }
        }

        this.loadPreferences(currentJson);

        for (int resId : (ArrayList<Integer>) miscPrefRes) {
            // With readAgain false, androidx writes each resource's XML defaults into the shared
            // preferences only the first time it is called for that resource.
            PreferenceManager.setDefaultValues(this.getContext(), resId, false);
        }

        this.updateMultiWidgets();

        Preference infoPref = this.findPreference("widgetpref_infotext");
        if (infoPref != null) {
            infoPref.setTitle(infoTitle);
            // Both the URL and the link title must be non-empty for the link to be added. infoText
            // must then be non-null, because its length sets where the colored span starts.
            if (!TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(linkTitle)) {
                final String url = linkUrl;
                infoPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference p) {
                        DashboardUtils.openUrl(WidgetConfigFragment.this.getContext(), url);
                        return true;
                    }
                });
                // For example, text "Hello" and title "More" give "Hello More". The span covers
                // indexes 6 to 10, which is just the title, after the joining space.
                SpannableString spannable = new SpannableString(infoText + " " + linkTitle);
                spannable.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(this.getContext(), 2131100002)),
                        infoText.length() + 1,
                        spannable.length(),
                        0);
                infoPref.setSummary(spannable);
            } else {
                infoPref.setSummary(infoText);
            }
        }

        // findPreference searches the whole hierarchy, so this hides nested preferences too. Empty
        // keys and keys that are not found are skipped.
        if (hiddenKeys != null && hiddenKeys.size() > 0) {
            for (Object item : hiddenKeys) {
                String key = (String) item;
                if (!TextUtils.isEmpty(key)) {
                    Preference pref = this.findPreference(key);
                    if (pref != null) {
                        pref.setVisible(false);
                    }
                }
            }
        }

        // Every preference whose key is not in visibleKeys gets setVisible(false), the same call used for
        // hiddenKeys. A null or empty list leaves all preferences as they are.
        if (visibleKeys != null && visibleKeys.size() > 0) {
            PreferenceGroup group = this.getPreferenceScreen();
            int total = group.getPreferenceCount();
            // Only direct children of the screen are tested, so a category whose key is not listed
            // is hidden along with everything inside it.
            for (int i = 0; i < total; ++i) {
                Preference pref = group.getPreference(i);
                if (!visibleKeys.contains(pref.getKey())) {
                    pref.setVisible(false);
                }
            }
        }
    }

    /**
     * Copies the current value of every top-level NumberPreference into the map and saves it. This
     * path skips the isKeyAllowed check.
     */
    public void refreshNumberPreferences() {
        for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
            Preference pref = this.getPreferenceScreen().getPreference(i);
            String key = pref.getKey();
            if (pref instanceof NumberPreference) {
                this.values.put(key,
                        ((NumberPreference) pref).getValue());
            }
        }
        this.saveValues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears SeekBarPreference's class-wide view cache when this fragment's view is destroyed,
        // so it holds no views from a destroyed screen.
        SeekBarPreference.clearViewCaches();
    }

    /**
     * The parameters arrive in the order width, crop, height, aspect mode. They take effect the
     * next time a crop dialog opens.
     */
    public void setWidgetParams(int imgW, String crop, int imgH, int aspectMode) {
        this.imageWidth = imgW;
        this.defaultCrop = crop;
        this.imageHeight = imgH;
        this.imageAspect = aspectMode;
    }

    /**
     * Can be set after the fragment is built. Until then, saveValues and updateMultiWidgets do
     * nothing and every change is accepted.
     */
    public void setConfigHandler(ConfigChangeHandler h) {
        this.handler = h;
    }

    /**
     * Only text-field summaries follow the value. Other preference types keep the summary they
     * were given.
     */
    protected void updateSummary(Preference pref, Object val) {
        if (pref instanceof EditTextPreference) {
            pref.setSummary(val.toString());
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Remembers which image preference was clicked, so a pick that finishes later updates only
        // that preference.
        if (preference instanceof UserImagePreference) {
            this.pendingImageKey = preference.getKey();

            // On API level 33 and above, READ_EXTERNAL_STORAGE no longer governs image access, so
            // the picker opens without a request.
            if (Build.VERSION.SDK_INT >= 33) {
                this.openImagePicker();
                return true;
            }

            if (!PermissionHelper.hasPermissions(this.getContext(),
                    "android.permission.READ_EXTERNAL_STORAGE")) {
                String[] perms = {"android.permission.READ_EXTERNAL_STORAGE"};
                // Code 106 is the one onPermissionsGranted checks before opening the picker. The
                // string resource is the rationale shown with the request.
                PermissionHelper.requestPermissions(this, this.getString(2131890038), 106, perms);
            } else {
                this.openImagePicker();
            }
            // Returning true consumes the click whether the picker opened now or is waiting for
            // permission.
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }
}
