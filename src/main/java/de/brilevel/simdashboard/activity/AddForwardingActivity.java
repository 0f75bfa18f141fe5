/*
 * Screen for creating or editing one forwarding entry: a host address, a port, a name, a platform
 * and a packet variant. onCreate wires each input to filters and watchers, and these all call
 * updateSaveButton to show field errors and enable or disable Save. The platform spinner sets
 * platformId and rebuilds the variant spinner. The variant spinner sets variantId to a packet-mode
 * value. On click, Save checks everything again, then updates an existing entry through
 * SimDataSource or adds one through saveForwarding, finishing with RESULT_OK. The listeners share
 * the fields platformId, variantId, editItemId and originalPlatformId.
 */
package de.brilevel.simdashboard.activity;

import app.bytes.TelemetryBroadcaster;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.WindowInsetsHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ForwardingTarget;
import de.brilevel.simdashboard.model.ButtonCodes;

import app.prefs.DefaultPrefsSettings;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AddForwardingActivity extends AppCompatActivity {


    /**
     * Stays -1 while adding a new entry. onCreate sets it from the edited item's getSourceType,
     * and any value >= 0 sends Save down the update path instead of the add path.
     */
    private int editItemId = -1;
    /**
     * Platform of the entry being edited, kept even when that id is missing from the spinner list.
     * The platform listener lets the user pick it again even if isAvailable reports it as
     * unavailable.
     */
    private int originalPlatformId = -1;

    /**
     * 0 means no usable platform, and updateSaveButton treats only values >= 1 as valid. The
     * spinner's "other" entry carries -1, but the listener never stores it here.
     */
    private int platformId;
    private Toolbar toolbar;
    /**
     * A packet-mode value taken from TelemetryBroadcaster.getPacketModes(platformId), not a
     * spinner position. It is reset to 0 whenever the platform changes, because each platform has
     * its own list of modes.
     */
    private int variantId;
    private TextView ipAddressField;
    private TextView portField;
    private TextView nameField;
    private Button saveButton;
    private Spinner variantSpinner;


    /**
     * Stores the new entry first, then decides how to leave the screen, so both dialog buttons
     * only choose what happens after the save. Each path sets RESULT_OK; the Help button also
     * opens the help page before finishing.
     */
    private void saveForwarding(String ipAddress, int port, String name, int target) {
        SimDataSource.getInstance(this).addForwarding(ipAddress, port, name, target, platformId);
        if (TextUtils.equals("127.0.0.1", ipAddress)) {
            setResult(RESULT_OK);
            finish();
        } else {
            DialogHelper.showConfirmDialogByText(this,
                    DashboardUtils.getStringSafe(this, R.string.title_info, "Info"),
                    String.format(Locale.US, DashboardUtils.getStringSafe(this, R.string.forwarding_warning, "Make sure that the Ip Address always stays the same: %s"), ipAddress),
                    DashboardUtils.getStringSafe(this, R.string.all_ok, "OK"),
                    DashboardUtils.getStringSafe(this, R.string.action_help, "Help"),
                    new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    },
                    new DialogHelper.NegativeCallback() {
                        @Override
                        public void onNegative() {
                            DashboardUtils.openUrl(AddForwardingActivity.this,
                                    DashboardUtils.buildHelpUrl(AddForwardingActivity.this, "For_PS4_and_XBox_One_Gamers/Issues/Forwarding_WiFi_IP_changed"));
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
            );
        }


    }

    public static boolean isBroadcastAddress(String ipAdress) {
        try {
            if (!isValidIpAddress(ipAdress)) return false;
            String[] values = ipAdress.split("\\.");
            if (values.length != 4) return false;
            if (Integer.parseInt(values[3]) == 255) return true;
        } catch (NumberFormatException ex) {
            return false;
        }
        return false;
    }

    public static boolean isValidIpAddress(String ipAdress) {

        try {
            if (ipAdress == null || ipAdress.isEmpty()) {
                return false;
            }

            // String.split drops trailing empty strings, so "1.2.3.4." still yields four parts.
            // The endsWith check at the end is what rejects it.
            String[] parts = ipAdress.split("\\.");
            if (parts.length != 4) {
                return false;
            }

            int ct = 0;

            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) return false;
                if ((ct == 0 || ct == 3) && i == 0) return false;
                ct++;
            }

            return !ipAdress.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }

    }

    public static boolean isValidIpFormat(String ipAdress) {

        try {
            if (ipAdress == null || ipAdress.isEmpty()) {
                return false;
            }

            String[] parts = ipAdress.split("\\.");
            if (parts.length != 4) {
                return false;
            }

            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) return false;

            }

            return !ipAdress.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }

    }

    /**
     * Inclusive range, so 1024 and 65535 pass, while 1023, 0 and 65536 fail.
     */
    public static boolean isUserPort(int port) {
        return (port >= 1024 && port <= 65535);
    }

    public static boolean isPortAllowed(Context context, String ipAddress, String oldIpAdress, int port) {
        if (!isUserPort(port)) return false;
        if ("127.0.0.1".equals(ipAddress) || (!TextUtils.isEmpty(oldIpAdress) && TextUtils.equals(ipAddress, oldIpAdress))) {
            return port != 5606 && port != 20777 && port != DefaultPrefsSettings.getForza7Port(context) && port != DefaultPrefsSettings.getForza4Port(context) && port != 39897 && port != 39896;
        }
        return true;
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode. onResume and
     * onWindowFocusChanged both call this, so the flags are applied again after the window loses
     * and regains focus, such as around a dialog.
     */
    private void hideSystemUi() {
        final View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Rebuilds the variant adapter from the labels for the current platformId. Spinner position i
     * is meant to match getPacketModes(platformId).get(i), which the variant listener relies on.
     * The spinner is assigned only after the platform listener is installed, so the null check
     * covers any call that arrives before then.
     */
    private void refreshVariantSpinner() {
        // Product name spinner
        if (variantSpinner != null) {
            final ArrayList<String> spinnerArray = TelemetryBroadcaster.getLabels(this, platformId);
            final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            variantSpinner.setAdapter(spinnerArrayAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_forwarding);

        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_activity);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.Canvas_Gray));
        setSupportActionBar(this.toolbar);
        WindowInsetsHelper.applyToolbarInsets(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        nameField = ((TextView) findViewById(R.id.editText_name));
        ipAddressField = ((TextView) findViewById(R.id.editText_ip));
        // Phone input type gives a numeric keypad. The filter below is what actually limits the
        // text to digits and dots.
        ipAddressField.setInputType(InputType.TYPE_CLASS_PHONE);
        ipAddressField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Builds the text as it would look after the edit and refuses the edit by returning ""
        // when it does not fit. Returning null keeps the edit. Only insertions (end > start) are
        // checked, so deletions always pass.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    String destTxt = dest.toString();
                    String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
                    // Allows one to four dot-separated groups of 1–3 digits, each group optional
                    // after its dot, so partial input such as "192.168." matches. Text such as
                    // "1234", "1..2" or a fifth group does not match.
                    if (!resultingTxt.matches("^\\d{1,3}" + "(\\.(\\d{1,3}" + "(\\.(\\d{1,3}" + "(\\.(\\d{1,3})" + "?)" + "?)" + "?)" + "?)" + "?)" + "?")) {
                        return "";
                    } else {
                        String[] splits = resultingTxt.split("\\.");
                        int ct = 0;
                        for (String s : splits) {
                            int i = Integer.valueOf(s);
                            if (((ct == 0 || ct == 3) && i == 0) || i > 255) {
                                return "";
                            }
                            ct++;
                        }
                    }

                }
                return null;
            }

        };
        ipAddressField.setFilters(new InputFilter[]{filter});
        ipAddressField.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged by comparing the new length with the previous one. A change
            // that does not grow the text counts as deleting, which stops the automatic dot from
            // undoing a backspace.
            boolean mIsDeleting = false;
            int mPreviousLength = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mIsDeleting = mPreviousLength >= s.length();
                mPreviousLength = s.length();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, append a dot once the current octet cannot grow any further
                if (!mIsDeleting) {
                    String editable = s.toString();
                    String[] chunks = editable.split("\\.");
                    String lastChunk = chunks[chunks.length - 1];
                    // Appends a dot when the current octet cannot take another digit. That is the
                    // case for three digits, for "0", or for two digits above 25: "26" would
                    // become 260 or more, so it becomes "26.", while "25" may still become
                    // 250–255. The append edits the text again, so this watcher runs once more.
                    // Split drops the trailing empty chunk, so it tries a second dot, and the
                    // filter refuses it. After the fourth octet the filter refuses the dot as
                    // well.
                    if (lastChunk.length() == 3 || lastChunk.equalsIgnoreCase("0") || ((lastChunk.length() == 2) && (Integer.parseInt(lastChunk) > 25))) {
                        s.append('.');
                    }

                }
                // Runs on every change, deletions included, so the error state and the Save button
                // follow the current text.
                updateSaveButton();

            }
        });

        portField = ((TextView) findViewById(R.id.editText_port));
        portField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        portField.setInputType(InputType.TYPE_CLASS_PHONE);

        // Accepts an insertion only if the whole resulting text parses to 1–65535. A leading "0",
        // any non-digit and values such as "70000" are refused. Deletions pass unchecked, so the
        // field can still end up as "0" or empty. updateSaveButton reports those cases.
        InputFilter portfilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    String destTxt = dest.toString();
                    String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
                    try {
                        int i = Integer.parseInt(resultingTxt);
                        if (i == 0) {
                            return "";
                        } else if (i > 0 && i <= 65535) {
                            return null;
                        }
                    } catch (NumberFormatException ex) {
                        return "";
                    }
                    return "";
                }
                return null;
            }

        };
        portField.setFilters(new InputFilter[]{portfilter});
        portField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }

        });
        saveButton = ((Button) findViewById(R.id.btn_save));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything is checked again here rather than trusting the button's enabled
                // state, since the platform or variant can change without any text edit.
                final String ipAddress = ipAddressField.getText().toString();
                final String port = portField.getText().toString();
                final String name = DashboardUtils.safeString(nameField.getText().toString());
                final int target = variantId;

                // An empty or non-numeric port becomes 0, which isUserPort refuses.
                int nport = 0;
                try {
                    nport = Integer.parseInt(port);
                } catch (NumberFormatException ex) {
                    nport = 0;
                }
                final boolean validIp = isValidIpAddress(ipAddress);
                final boolean validPort = isPortAllowed(AddForwardingActivity.this, ipAddress, "", nport);
                final boolean validPlatform = platformId >= 1;
                final boolean forwardpacketType = variantId > 0;
                final boolean broadcastAddress = isBroadcastAddress(ipAddress);

                // A non-zero variant is rejected when the platform is not meant to send. The
                // variant goes back to 0 and the user is warned instead of saving.
                if (forwardpacketType && !TelemetryBroadcaster.getInstance().shouldSend(platformId)) {
                    // warn user
                    variantSpinner.setSelection(0);
                    variantId = 0;
                    DialogHelper.showOkDialog(AddForwardingActivity.this, R.string.title_info, R.string.unsupported_platform, null);
                    updateSaveButton();
                } else if (validIp && validPort && validPlatform && !broadcastAddress) {
                    if (editItemId >= 0) {
                        if (ButtonCodes.isDpadCode(platformId) && variantId != 0) {
                            // nport is assigned in both try and catch, so it is not effectively
                            // final. The anonymous callback needs this final copy.
                            final int nnport = nport;
                            // For platforms that pass ButtonCodes.isDpadCode with a non-zero
                            // variant, the update is stored only after the user confirms in this
                            // dialog.
                            DialogHelper.showConfirmDialog(AddForwardingActivity.this,
                                    R.string.title_info,
                                    R.string.error_dpad_dashboard,
                                    R.string.dpad_dashboard_confirm,
                                    false,
                                    new DialogHelper.PositiveCallback() {
                                        @Override
                                        public void onPositive() {
                                            SimDataSource.getInstance(AddForwardingActivity.this).updateForwarding(editItemId, ipAddress, nnport, name, target, platformId);
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                            );

                        } else {
                            // Edits are stored without the isAvailable check that new entries go
                            // through below.
                            SimDataSource.getInstance(AddForwardingActivity.this).updateForwarding(editItemId, ipAddress, nport, name, target, platformId);
                            setResult(RESULT_OK);
                            finish();
                        }

                    } else {
                        // New entries need the platform to report as available; otherwise the
                        // deactivated message appears and nothing is saved.
                        if (TelemetryBroadcaster.getInstance().isAvailable(AddForwardingActivity.this, platformId)) {
                            if (ButtonCodes.isDpadCode(platformId) && variantId != 0) {
                                final int nnport = nport;
                                DialogHelper.showConfirmDialog(AddForwardingActivity.this,
                                        R.string.title_info,
                                        R.string.error_dpad_dashboard,
                                        R.string.dpad_dashboard_confirm,
                                        false,
                                        new DialogHelper.PositiveCallback() {
                                            @Override
                                            public void onPositive() {
                                                saveForwarding(ipAddress, nnport, name, target);
                                            }
                                        }
                                );

                            } else {
                                saveForwarding(ipAddress, nport, name, target);
                            }

                        } else {
                            DialogHelper.showOkDialog(AddForwardingActivity.this, R.string.title_info, R.string.error_udpforwarding_deactivated, null);

                        }
                    }

                } else {
                    // Invalid input only refreshes the field errors and the button state.
                    updateSaveButton();

                }
            }
        });

        Spinner platformSpinner = (Spinner) findViewById(R.id.spinner_platform);

        // get spinner items
        TreeMap<String, Integer> sortedMap = new TreeMap<String, Integer>();
        // The empty key sorts first in the TreeMap, so position 0 is always the blank entry with
        // platform id 0. Selecting it means no platform.
        sortedMap.put("", 0);
        boolean[] codePages = DefaultPrefsSettings.getSelectedPlatformFlags(this);
        // Lists codes 1 up to, but not including, getMaxCode, keeping those that pass
        // isAxisPairCode and are enabled in the selected flags. Labels are keyed after "/PC" is
        // removed, so two codes with the same resulting label keep only the later id.
        for (int i = 1; i < ButtonCodes.getMaxCode(); i++) {
            if (ButtonCodes.isAxisPairCode(i) && (ButtonCodes.isEnabledFor(i, codePages))) {
                String platform = ButtonCodes.getLabel(this, i, codePages);
                if (!TextUtils.isEmpty(platform)) {
                    platform = platform.replace("/PC", "");
                    sortedMap.put(platform, i);
                }
            }
        }
        // These two lists run in parallel, so platformIds.get(position) gives the id for a spinner
        // position.
        final ArrayList<Integer> platformIds = new ArrayList<>();
        final ArrayList<String> spinnerArray = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sortedMap.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            spinnerArray.add(key);
            platformIds.add(value);
        }
        // A final "other" entry is appended with id -1. The platform listener rejects it with a
        // message.
        spinnerArray.add(DashboardUtils.getStringOrEmpty(this, R.string.other_code));
        platformIds.add(-1);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        platformSpinner.setAdapter(spinnerArrayAdapter);
        platformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerIndex = platformSpinner.getSelectedItemPosition();
                int newPlatformId = platformIds.get(spinnerIndex);
                // Selecting the current platform does nothing. This also stops the listener's own
                // setSelection(0) from reprocessing once platformId is already 0. It also keeps
                // the variant chosen during edit prefill when that selection is delivered.
                if (newPlatformId == platformId) return;
                variantId = 0;
                // unsupported platform
                if (newPlatformId == -1) {
                    DialogHelper.showOkDialog(AddForwardingActivity.this, R.string.title_info, R.string.unsupported_platform_selection, null);
                    platformSpinner.setSelection(0);
                    platformId = 0;
                    refreshVariantSpinner();
                    updateSaveButton();
                    return;
                } else if (!TelemetryBroadcaster.getInstance().isAvailable(AddForwardingActivity.this, newPlatformId) && !(editItemId != -1 && newPlatformId == originalPlatformId)) {
                    DialogHelper.showOkDialog(AddForwardingActivity.this, R.string.title_info, R.string.error_udpforwarding_deactivated, null);
                    platformSpinner.setSelection(0);
                    platformId = 0;
                    refreshVariantSpinner();
                    updateSaveButton();
                    return;
                } else {
                    platformId = newPlatformId;
                }


                refreshVariantSpinner();
                updateSaveButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                platformId = 0;
                variantId = 0;
                refreshVariantSpinner();
                updateSaveButton();
            }
        });

        variantSpinner = (Spinner) findViewById(R.id.spinner_target_product);
        refreshVariantSpinner();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            ForwardingTarget item = bundle.getParcelable("extraEditItem");
            if (item != null) {
                // A negative id cannot be edited, so the screen closes at once.
                if (item.getSourceType() < 0) {
                    finish();
                    return;
                }
                editItemId = item.getSourceType();
                // A platform that is not in the list leaves platformId at 0, which selects the
                // blank entry, while originalPlatformId remembers the real value.
                if (!platformIds.contains(item.getTargetType())) {
                    platformId = 0;
                    originalPlatformId = item.getTargetType();
                } else {
                    platformId = item.getTargetType();
                    originalPlatformId = item.getTargetType();
                }
                refreshVariantSpinner();
                platformSpinner.setSelection(platformIds.indexOf(platformId));
                ipAddressField.setText(item.getHost());
                portField.setText(String.valueOf(item.getPort()));
                nameField.setText(item.getDescription());
                // Selects the variant whose packet mode equals the item's protocol, or the first
                // mode when it is not found. For example, with modes [0, 2, 5] and protocol 5,
                // spinner position 2 is selected and variantId becomes 5.
                ArrayList<Integer> packetModes = TelemetryBroadcaster.getPacketModes(platformId);
                int id = packetModes.indexOf(item.getProtocol());
                int spinnerId = 0;
                if (id < 0 || id >= packetModes.size()) {
                    variantId = packetModes.get(spinnerId);
                } else {
                    spinnerId = id;
                    variantId = packetModes.get(spinnerId);
                }
                variantSpinner.setSelection(spinnerId);
                updateSaveButton();
            }
        }

        // Installed after prefill. The variant listener turns the selected position into a
        // packet-mode value, then refreshes the button.
        variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerIndex = variantSpinner.getSelectedItemPosition();
                ArrayList<Integer> packetModes = TelemetryBroadcaster.getPacketModes(platformId);
                // Any position above 0 needs the platform to be meant to send. Otherwise it goes
                // back to position 0 with a warning, matching the check made on Save.
                if (spinnerIndex > 0 && !TelemetryBroadcaster.getInstance().shouldSend(platformId)) {
                    // warn user
                    variantId = 0;
                    variantSpinner.setSelection(0);
                    DialogHelper.showOkDialog(AddForwardingActivity.this, R.string.title_info, R.string.unsupported_platform, null);
                } else if (packetModes.size() > spinnerIndex) {
                    variantId = packetModes.get(spinnerIndex);
                } else {
                    variantId = 0;
                    variantSpinner.setSelection(0);
                }
                updateSaveButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                variantId = 0;
                updateSaveButton();
            }
        });
    }

    /**
     * Parses and checks the current fields, shows field errors and enables Save only when every
     * rule holds. Errors appear only for non-empty fields, so an untouched form shows none. An
     * invalid address error takes priority over the broadcast error.
     */
    private void updateSaveButton() {
        final String ipAddress = ipAddressField.getText().toString();
        final String port = portField.getText().toString();

        int nport = 0;
        try {
            nport = Integer.parseInt(port);
        } catch (NumberFormatException ex) {
            nport = 0;
        }
        final boolean validIp = isValidIpAddress(ipAddress);
        final boolean broadcastAddress = isBroadcastAddress(ipAddress);
        final boolean isUserPort = isUserPort(nport);
        final boolean allowedPort = isPortAllowed(AddForwardingActivity.this, ipAddress, "", nport);
        final boolean validPlatform = platformId >= 1;

        if (!TextUtils.isEmpty(ipAddress) && !validIp) {
            ipAddressField.setError(DashboardUtils.getStringOrEmpty(this, R.string.error_invalid_ip));
            ipAddressField.requestFocus();
        } else if (!TextUtils.isEmpty(ipAddress) && broadcastAddress) {
            ipAddressField.setError(DashboardUtils.getStringOrEmpty(this, R.string.error_invalid_broadcast_ip));
            ipAddressField.requestFocus();
        } else {
            ipAddressField.setError(null);
        }
        if (!TextUtils.isEmpty(port) && !allowedPort) {
            // Separates a port inside 1024–65535 that is reserved from one outside that range, and
            // shows a different message for each.
            if (isUserPort) {
                portField.setError(DashboardUtils.getStringOrEmpty(this, R.string.error_port_used));
            } else {
                portField.setError(DashboardUtils.getStringOrEmpty(this, R.string.error_invalid_port));
            }
            portField.requestFocus();
        } else {
            portField.setError(null);
        }
        // Also requires variantId to be one of the current platform's packet modes. For example,
        // with modes [0, 2] and variantId 5, Save stays disabled. validPlatform is already
        // required, so the conditional always takes the contains check.
        final boolean valid = validIp && allowedPort && validPlatform && !broadcastAddress && (validPlatform ? TelemetryBroadcaster.getPacketModes(platformId).contains(variantId) : true);
        saveButton.setEnabled(valid);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forwarding_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow cancels and goes back the same way as the system back action.
        if (itemId == android.R.id.home) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_help) {
            DashboardUtils.openUrl(this, DashboardUtils.buildHelpUrl(this, "For_PS4_and_XBox_One_Gamers/Advanced/Forward_UDP_Telemetry_to_other_applications_or_Devices"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-applies immersive mode each time the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied only when focus is gained, such as after a dialog closes.
        if (hasFocus) {
            hideSystemUi();
        }
    }


}
