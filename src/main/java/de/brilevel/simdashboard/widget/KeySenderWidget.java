/*
 * Turns touches on a dashboard button view into key or simulator-command messages, sent over UDP
 * to the last server address stored in settings. applyPreferences(JSONObject) fills the key,
 * modifier, text, command and mode fields from a JSON object. onTouchEvent updates the pressed
 * flag and calls dispatchKey, which checks the chosen target, builds a JSON payload and starts
 * sender threads. dispatchKey then schedules repeatRunnable, which resends every 250 ms while a
 * momentary button stays down. setData lets toggle buttons with status values follow a DataStore
 * instead of their own touches. host and lastPayload are shared with the repeat runnable and are
 * read and written under lock.
 */
package de.brilevel.simdashboard.widget;

import app.input.EditModeAware;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;
import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.NamedId;
import app.bytes.UdpSendTask;
import app.prefs.AppSettings;
import app.util.DensityUtils;
import app.util.DashboardUtils;
import app.util.FlagSet;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.NetUtils;
import app.util.ThrottleGate;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class KeySenderWidget extends View implements PreferenceReceiver, JsonPreferenceReceiver, EditModeAware  {
    /**
     * Toggle mode given to the constructor; applyPreferences falls back to it whenever the JSON
     * has no widgetpref_toggle key.
     */
    private boolean defaultToggle = false;
    /**
     * When true, each touch-down flips pressed and the state stays; when false the button is
     * momentary and pressed lasts only while touched.
     */
    private boolean toggle;
    /**
     * Lets setData clear a pressed toggle once the data store is empty and the last touch is more
     * than 3000 ms old.
     */
    private boolean autoReset = true;
    /**
     * The key and both modifiers are parsed as hex; 0 means unset, and zero codes are left out of
     * the payload.
     */
    private int modifier1 = 0;
    private int modifier2 = 0;
    private int key = 0;
    private String text = "";
    private boolean sendText = false;
    /**
     * When false, nothing is sent on touch-down; the whole press and release goes out once on
     * touch-up.
     */
    private boolean sendOnPress = true;
    private boolean vibrate = true;
    /**
     * Set through setActive; while true, touches go only to View's default handling.
     */
    private boolean touchLocked = false;
    protected boolean pressed = false;
    /**
     * Updated on every touch, locked or not, so any touch delays the auto-reset in setData.
     */
    private long lastTouchTime = 0;
    private boolean fixedAspect = false;
    private int game = 0;
    /**
     * Holds the Integer ids taken from NamedId entries, which setData looks up in the DataStore.
     */
    private List statusValues = new ArrayList();
    /**
     * Last valid server address used by dispatchKey; repeatRunnable reads it under lock.
     */
    private String host = "";
    /**
     * Created on the constructing thread's looper, so repeatRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    private final Object lock = new Object();
    protected boolean omsiButton = false;
    private String omsiName = "";
    protected boolean simConnectButton = false;
    private String simConnectName = "";
    private String simConnectParam = "";
    protected boolean xPlaneButton = false;
    private String xPlaneCommand = "";
    private boolean hasStatusValues = false;
    private AspectRatioHelper aspectHelper;
    /**
     * Payload of the most recent press, copied by repeatRunnable for each resend.
     */
    private JSONObject lastPayload = new JSONObject();
    private boolean altKeystroke = false;
    private int altModifier1 = 0;
    private int altModifier2 = 0;
    private int altKey = 0;
    /**
     * True while the latest setData call had a non-empty store; toggles with status values ignore
     * touch flips while it holds.
     */
    private boolean hasData = false;
    /**
     * 1 means every status value must read 1; any other value means one value reading 1 or 2 is
     * enough.
     */
    private int statusMode = 0;



    /**
     * Runs initialize with game still 0 and a 1:1 ratio; the other constructors call initialize
     * again after setting game and defaultToggle.
     */
    public KeySenderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(1.0f, 1.0f);
    }

    public KeySenderWidget(Context context, int game, boolean toggle) {
        this(context, null, 0);
        this.defaultToggle = toggle;
        this.game = game;
        initialize(1.0f, 1.0f);
    }

    public KeySenderWidget(Context context, int game, boolean toggle, float xAspect, float yAspect) {
        this(context, null, 0);
        this.defaultToggle = toggle;
        this.game = game;
        initialize(xAspect, yAspect);
    }

    /**
     * Copies defaultToggle into toggle, replaces the aspect helper and derives fixedAspect from
     * the game code; it can run twice during one construction.
     */
    private void initialize(float xAspect, float yAspect) {
        DensityUtils.initDensity(KeySenderWidget.this);
        toggle = defaultToggle;
        setAspectRatio(xAspect, yAspect);
        fixedAspect = ButtonCodes.isTriggerCode(game);
    }

    // Label pair depending on the kind of commands the game supports.
    public static Pair<String, String> getActionLabels(Context context, int game) {
        // Game code 66 is checked before flag 372, so it wins when both apply; games without sim
        // command support, or matching neither check, get the last pair.
        if (ButtonCodes.supportsSimCommands(game)) {
            if (game == 66) {
                return new Pair<>(context.getString(2131887175), context.getString(2131890208));
            }
            if (new FlagSet(game).hasFlag(372)) {
                return new Pair<>(context.getString(2131887174), context.getString(2131890207));
            }
        }
        return new Pair<>(context.getString(2131887173), context.getString(2131890206));
    }

    // Single label depending on the kind of commands the game supports.
    public static String getActionLabel(Context context, int game) {
        // Same order as getActionLabels: 66 first, then flag 372, otherwise the last label.
        if (ButtonCodes.supportsSimCommands(game)) {
            if (game == 66) {
                return context.getString(2131887191);
            }
            if (new FlagSet(game).hasFlag(372)) {
                return context.getString(2131887189);
            }
        }
        return context.getString(2131887190);
    }

    public static float parseScale(String scaleString) {
        return FloatParser.parse(scaleString, 1.0f);
    }

    @Override
    public void setActive(boolean locked)
    {
        // A true argument locks the widget, so onTouchEvent passes every event straight to View.
        touchLocked = locked;
    }

    @Override
    public boolean applyPreferences(String jsonFile) {
        try{
            if(jsonFile!=null) {
                JSONObject jsonObj = JsonUtils.parseJsonObject(jsonFile);
                return applyPreferences(jsonObj);
            }
        } catch (JSONException je) {
            // do nothing on invalid data
        }

        // False for null text or text that fails to parse; otherwise the result of the JSONObject
        // overload, which tells whether an aspect ratio was set.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper turns the parent's specs into a size fitting the aspect ratio; passing it on
        // as EXACTLY specs makes View store exactly that size.
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = aspectHelper.getMeasuredWidth();
        int newHeight = aspectHelper.getMeasuredHeight();
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchTime = System.currentTimeMillis();
        // Snapshot taken before this event changes pressed; dispatchKey uses it to choose the
        // alternative keystroke, and the on-release path uses it to rebuild the toggle's previous
        // state.
        boolean wasPressed = pressed;
        if (touchLocked)
        {
            // just ignore the touch and call default handler
            return super.onTouchEvent(event);
        }

        // Masking drops the pointer-index bits so multi-touch variants of down and up still
        // compare equal.
        int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            ThrottleGate.getInstance().suppress();
            if(toggle) {
                if (hasStatusValues && hasData) {
                    // state follows the status values while data is available
                } else {
                    pressed = !pressed;
                    invalidate();
                }
            } else {
                if (!pressed) {
                    pressed = true;
                    invalidate();
                }
            }

            // Vibration needs both the widget setting and App.isEnabled(); exceptions from the
            // vibrator are swallowed so a touch is never lost.
            if (vibrate && App.isEnabled()) {
                Context context = getContext();
                if (context != null) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null)
                        try {
                            vibrator.vibrate(100);
                        } catch (Exception e) {
                            // catch any vibrator related exceptions and ignore
                        }
                }
            }

            // In press mode a toggle sends one combined press and release, while a momentary
            // button sends only the press, with redundancy 2 so the enhanced message goes out
            // twice.
            if(sendOnPress) {
                if(toggle) {
                    sendKey(true, true, wasPressed);
                } else {
                    dispatchKey(true, false, wasPressed, 2 );
                }
            }
            return true;
        }

        // Cancel is handled like up, so a momentary button cannot stay pressed when the gesture is
        // taken away.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (!toggle) {
                if (pressed) {
                    pressed = false;
                    invalidate();
                }
            }
            if(sendOnPress) {
                if(!toggle) {
                    // only send key release on momentary
                    dispatchKey(false, true, wasPressed, 3);
                }
            } else {
                // For a toggle not driven by status data, pressed was already flipped on down, so
                // !wasPressed gives the state before the touch; e.g. an off toggle becomes true on
                // down, and false is passed here, so the normal key is sent, not the alternative.
                sendKey(true, true, (toggle && !(hasStatusValues && hasData)) ? !wasPressed : wasPressed);
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Combined sends use a single enhanced message.
     */
    private void sendKey(boolean sendPress, boolean sendRelease, boolean wasPressed) {
        dispatchKey(sendPress, sendRelease, wasPressed, 1);
    }

    /**
     * Chooses one target in this order: SimConnect, xPlane, OMSI, alternative keystroke, plain
     * key; an empty name or all-zero codes shows the default button text toast and sends nothing.
     */
    private void dispatchKey(boolean sendPress, boolean sendRelease, boolean wasPressed, int redundancyAmount) {
        // The alternative keystroke applies only to toggles that were already pressed before this
        // touch, that is, the touch that switches them off.
        boolean useAlt = toggle && altKeystroke && wasPressed;
        boolean omsiControl = game==50 && omsiButton;
        boolean simConnectControl = simConnectButton && ButtonCodes.isFlightCode(game);
        boolean xplaneControl = xPlaneButton && game==66;

        if(simConnectControl) {
            // send simconnect event instead of key
            if (TextUtils.isEmpty(simConnectName)) {
                Context ctx = getContext();
                String errmsg = DashboardUtils.getStringOrEmpty(ctx, R.string.default_button_text);
                ToastUtils.makeText(ctx, errmsg, Toast.LENGTH_SHORT).show();
                return;
            } else if(TextUtils.equals("Dummy", simConnectName)) {
                return;
            }
        }
        else if(xplaneControl)
        {
            if (TextUtils.isEmpty(xPlaneCommand)) {
                Context ctx = getContext();
                String errmsg = DashboardUtils.getStringOrEmpty(ctx, R.string.default_button_text);
                ToastUtils.makeText(ctx, errmsg, Toast.LENGTH_SHORT).show();
                return;
            } else if(TextUtils.equals("Dummy", xPlaneCommand)) {
                return;
            }
        }
        else if(omsiControl) {
            // send OMSI event instead of key
            if (TextUtils.isEmpty(omsiName) || TextUtils.equals("None", omsiName)) {
                Context ctx = getContext();
                String errmsg = DashboardUtils.getStringOrEmpty(ctx, R.string.default_button_text);
                ToastUtils.makeText(ctx, errmsg, Toast.LENGTH_SHORT).show();
                return;
            } else if(TextUtils.equals("Dummy", omsiName)) {
                return;
            }
        } else if(useAlt) {
            // send alt key
            if(altKey <= 0 && altModifier1 <= 0 && altModifier2 <= 0) {
                Context ctx = getContext();
                String errmsg = DashboardUtils.getStringOrEmpty(ctx, R.string.default_button_text);
                ToastUtils.makeText(ctx, errmsg, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (key <= 0 && modifier1 <= 0 && modifier2 <= 0 && (!sendText || TextUtils.isEmpty(text))) {
            Context ctx = getContext();
            String errmsg = DashboardUtils.getStringOrEmpty(ctx, R.string.default_button_text);
            ToastUtils.makeText(ctx, errmsg, Toast.LENGTH_SHORT).show();
            return;
        }

        // The address is read from settings on every dispatch, so a changed server takes effect
        // with the next press.
        String hostStr = AppSettings.getLastServerIp(getContext());
        if(NetUtils.isValidIpv4(hostStr)) {
            synchronized (lock) {
                host = hostStr;
            }

            if(sendPress==sendRelease) {
                // press and release in one event, send only once
                redundancyAmount = 1;
            }

            try {
                // Alternative codes replace all three normal codes together, including zeros.
                int useMod1 = modifier1;
                int useMod2 = modifier2;
                int useKey = key;
                if(useAlt) {
                    useMod1 = altModifier1;
                    useMod2 = altModifier2;
                    useKey = altKey;
                }

                // Optional fields are added only when set; game is always included.
                JSONObject payload = new JSONObject();
                if (simConnectControl && !TextUtils.isEmpty(simConnectName)) {
                    payload.put("simc", simConnectName);
                    payload.put("simp", simConnectParam);
                }
                payload.put("game", game);
                if(omsiControl && !TextUtils.isEmpty(omsiName)) {
                    payload.put("omsi", omsiName);
                }
                // applyPreferences sets xPlaneButton true only for game 66, so this matches
                // xplaneControl.
                if(xPlaneButton && !TextUtils.isEmpty(xPlaneCommand)) {
                    payload.put("xplanec", xPlaneCommand);
                }
                if (useMod1 != 0) {
                    payload.put("modifier1", useMod1);
                }
                if (useMod2 != 0) {
                    payload.put("modifier2", useMod2);
                }
                if (useKey != 0) {
                    payload.put("key", useKey);
                }
                if(sendText && !TextUtils.isEmpty(text)) {
                    payload.put("text", text);
                }

                // Each press also goes out once in the older sendkey format, copied before press,
                // release and timestamp are added and marked as both press and release.
                if(sendPress) {
                    JSONObject legacyPressObj = new JSONObject(payload.toString());
                    legacyPressObj.put("press", true);
                    legacyPressObj.put("release", true);
                    new Thread(new UdpSendTask(hostStr, 39897, "sendkey", legacyPressObj)).start();
                }

                // The enhanced message carries the real flags and a timestamp.
                payload.put("press", sendPress);
                payload.put("release", sendRelease);
                payload.put("timestamp", System.currentTimeMillis());

                // Each copy runs on its own thread and they share one payload object; e.g. a
                // momentary press sends 1 sendkey plus 2 sendkeyEnh, its release 3 sendkeyEnh, and
                // a toggle 1 of each.
                for(int i=0; i < redundancyAmount; i++) {
                    new Thread(new UdpSendTask(hostStr, 39897, "sendkeyEnh", payload)).start();
                }

                if (sendPress) {
                    // kept for the repeat runnable
                    synchronized (lock) {
                        lastPayload = payload;
                    }
                }
            } catch (JSONException ex) {
                // catch empty on purpose.
            }

            // Any pending repeat is removed first, so at most one repeat chain exists; a release
            // call only stops it, and a press restarts it 250 ms later.
            handler.removeCallbacks(repeatRunnable);

            if (sendPress) {
                handler.postDelayed(repeatRunnable, 250);
            }

        } else {
            // no valid server address configured
            int toastTxtId = R.string.error_wifi_server_not_configured;
            // Button box game codes get their own wording for the missing-server message.
            if (ButtonCodes.isButtonBoxCode(game)) {
                toastTxtId = R.string.error_wifi_server_not_configured_buttons;
            }
            String errorTxt = DashboardUtils.getStringOrEmpty(getContext(), toastTxtId);
            ToastUtils.makeText(getContext(), errorTxt, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resends the last press payload with a fresh timestamp every 250 ms; the chain ends when the
     * button is a toggle or no longer pressed, because it then does not post itself again.
     */
    Runnable repeatRunnable = new Runnable() {
        public void run() {
            if (!toggle && pressed) {
                try {
                    JSONObject payload;
                    String hostStr;
                    synchronized (lock)
                    {
                        // Works on a copy so the new timestamp does not change lastPayload while
                        // sender threads may still be serializing it.
                        payload = new JSONObject(lastPayload.toString());
                        hostStr = host;
                    }

                    payload.put("timestamp", System.currentTimeMillis());
                    new Thread(new UdpSendTask(hostStr, 39897, "sendkeyEnh", payload)).start();
                    handler.postDelayed(this, 250);
                } catch (JSONException e) {
                    // catch empty on purpose
                }
            }
        }
    };

    /**
     * The new ratio is used from the next onMeasure pass.
     */
    public void setAspectRatio(float x, float y) {
        aspectHelper = new AspectRatioHelper(x, y);
    }

    /**
     * Each setting returns to its default when its key is missing, so a call replaces the whole
     * configuration rather than merging. A JSONException, such as a wrong value type, stops at
     * that key and leaves later fields as they were. Returns true only when a positive aspect
     * ratio was read.
     */
    public boolean applyPreferences(JSONObject jsonObj) {
        boolean aspectSet = false;
        try {
            if(jsonObj.has("widgetpref_statusvalues_mode")) {
                int rawMode = 0;
                try {
                    rawMode = Integer.parseInt(jsonObj.getString("widgetpref_statusvalues_mode"));
                } catch (NumberFormatException nfe) {
                    // use default
                }
                // Values that WidgetValueHelper rejects, or that fail to parse, fall back to mode
                // 0.
                statusMode = WidgetValueHelper.isBinaryFlag(rawMode) ? rawMode : 0;
            } else {
                statusMode = 0;
            }

            if (jsonObj.has("widgetpref_aspectratio")) {
                Pair<Float, Float> aspectSize = FloatParser.parse(jsonObj.getString("widgetpref_aspectratio"));

                // Both parts must be positive; otherwise the current ratio is kept and false is
                // returned.
                if(aspectSize != null && aspectSize.first > 0.0f && aspectSize.second > 0.0f) {
                    setAspectRatio(aspectSize.first, aspectSize.second);
                    aspectSet = true;
                }
            }

            if (jsonObj.has("widgetpref_vibrate")) {
                boolean newVibrateValue = jsonObj.getBoolean("widgetpref_vibrate");
                if (newVibrateValue != vibrate) {
                    Context context = getContext();
                    if (context == null) {
                        context = App.getAppContext();
                    }

                    // Turning vibration on while App.isEnabled() is false only shows a notice; the
                    // value is still stored, but onTouchEvent will not vibrate.
                    if (context != null && newVibrateValue && !App.isEnabled()) {
                        ToastUtils.make(App.getAppContext(), R.string.info_donate_required3, Toast.LENGTH_SHORT).show();
                    }
                }
                vibrate = newVibrateValue;
            } else {
                vibrate = true;
            }

            if(jsonObj.has("widgetpref_sendmode")) {
                String sendOnPressOption = jsonObj.getString("widgetpref_sendmode");
                switch (sendOnPressOption) {
                    case "onpress":
                        sendOnPress = true;
                        break;
                    case "onrelease":
                        sendOnPress = false;
                        break;
                    default:
                        sendOnPress = true;
                        break;
                }
            } else {
                sendOnPress = true;
            }

            if(jsonObj.has("widgetpref_omsibutton")) {
                // The OMSI target can only be on for game 50, and it defaults to on for that game.
                omsiButton = game==50 && jsonObj.getBoolean("widgetpref_omsibutton");
            } else {
                omsiButton = game==50;
            }

            if(jsonObj.has("widgetpref_omsibuttonname")) {
                omsiName = jsonObj.getString("widgetpref_omsibuttonname");
            } else {
                omsiName = "";
            }

            if(jsonObj.has("widgetpref_simconnectbutton")) {
                // SimConnect follows the same rule as OMSI, but for any flight game code.
                simConnectButton = ButtonCodes.isFlightCode(game) &&  jsonObj.getBoolean("widgetpref_simconnectbutton");
            } else {
                simConnectButton = ButtonCodes.isFlightCode(game);
            }

            if(jsonObj.has("widgetpref_simconnectname")) {
                // Stored upper-cased and trimmed.
                simConnectName = jsonObj.getString("widgetpref_simconnectname").toUpperCase().trim();
            } else {
                simConnectName = "";
            }

            if(jsonObj.has("widgetpref_simconnectparam")) {
                simConnectParam = jsonObj.getString("widgetpref_simconnectparam").trim();
            } else {
                simConnectParam = "";
            }

            if(jsonObj.has("widgetpref_xplanebutton")) {
                xPlaneButton = game==66 && jsonObj.getBoolean("widgetpref_xplanebutton");
            } else {
                xPlaneButton = game==66;
            }

            if(jsonObj.has("widgetpref_xplanecommand")) {
                xPlaneCommand = jsonObj.getString("widgetpref_xplanecommand").trim();
            } else {
                xPlaneCommand = "";
            }

            if (jsonObj.has("widgetpref_toggle")) {
                toggle = jsonObj.getBoolean("widgetpref_toggle");
            } else {
                toggle = defaultToggle;
            }

            List statusVals = new ArrayList();

            if (jsonObj.has("widgetpref_statusvalues")) {
                FlagSet flagSet = new FlagSet(game);
                statusVals = NamedId.parseIds(jsonObj.getString("widgetpref_statusvalues"), statusVals);
                NamedId.applyFilter(statusVals, flagSet, game);
                if (statusVals == null) {
                    statusVals = new ArrayList();  // just make sure we don't get killed by NPE.
                }
                NamedId.removeUnmatched(statusVals, flagSet, game);

                // hasStatusValues becomes true only when at least one id is left after parsing and
                // filtering.
                if (statusVals.size() > 0) {
                    hasStatusValues = true;
                } else {
                    hasStatusValues = false;
                }
            } else {
                hasStatusValues = false;
            }

            // The list is refilled on every call, so ids from earlier settings never carry over.
            statusValues.clear();
            for(Object o : statusVals)
            {
                NamedId item = (NamedId)o;
                statusValues.add(item.getId());
            }

            if (jsonObj.has("widgetpref_autoreset")) {
                autoReset = jsonObj.getBoolean("widgetpref_autoreset");
            } else {
                autoReset = true;
            }

            if (jsonObj.has("widgetpref_modifier1")) {
                String modifier1Name = jsonObj.getString("widgetpref_modifier1");
                try {
                    // Codes are hex strings: "1B" gives 27, and anything that cannot be parsed
                    // gives 0, meaning unset.
                    modifier1 = Integer.parseInt(modifier1Name, 16);
                } catch (NumberFormatException e) {
                    modifier1 = 0;
                }
            } else {
                modifier1 = 0;
            }

            if (jsonObj.has("widgetpref_modifier2")) {
                String modifier2Name = jsonObj.getString("widgetpref_modifier2");
                try {
                    modifier2 = Integer.parseInt(modifier2Name, 16);
                } catch (NumberFormatException e) {
                    modifier2 = 0;
                }
            } else {
                modifier2 = 0;
            }

            if (jsonObj.has("widgetpref_key")) {
                String keyName = jsonObj.getString("widgetpref_key");
                try {
                    key = Integer.parseInt(keyName, 16);
                } catch (NumberFormatException e) {
                    key = 0;
                }
            } else {
                key = 0;
            }

            if(jsonObj.has("widgetpref_altkeystrokeonoff")) {
                altKeystroke = jsonObj.getBoolean("widgetpref_altkeystrokeonoff");
            } else {
                altKeystroke = false;
            }

            if (jsonObj.has("widgetpref_modifier_alt1")) {
                String modifier1Name = jsonObj.getString("widgetpref_modifier_alt1");
                try {
                    altModifier1 = Integer.parseInt(modifier1Name, 16);
                } catch (NumberFormatException e) {
                    altModifier1 = 0;
                }
            } else {
                altModifier1 = 0;
            }

            if (jsonObj.has("widgetpref_modifier_alt2")) {
                String modifier2Name = jsonObj.getString("widgetpref_modifier_alt2");
                try {
                    altModifier2 = Integer.parseInt(modifier2Name, 16);
                } catch (NumberFormatException e) {
                    altModifier2 = 0;
                }
            } else {
                altModifier2 = 0;
            }

            if (jsonObj.has("widgetpref_key_alt")) {
                String keyName = jsonObj.getString("widgetpref_key_alt");
                try {
                    altKey = Integer.parseInt(keyName, 16);
                } catch (NumberFormatException e) {
                    altKey = 0;
                }
            } else {
                altKey = 0;
            }

            // the alternative keystroke only applies to toggle buttons
            if(!toggle) {
                // Runs after widgetpref_toggle has been read, so it checks the final toggle mode.
                altKeystroke = false;
            }

            // send text settings
            if(jsonObj.has("widgetpref_sendtext")) {
                sendText = jsonObj.getBoolean("widgetpref_sendtext");
            } else {
                sendText = false;
            }
            if(sendText) {
                if(jsonObj.has("widgetpref_text")) {
                    text = jsonObj.getString("widgetpref_text");
                    if(!TextUtils.isEmpty(text)) {
                        // Text is capped at 200 characters before it is stored.
                        if (text.length() > 200) {
                            text = text.substring(0, 200);
                        }
                        // Non-empty text forces send-on-release and overrides widgetpref_sendmode;
                        // this works only because sendmode was read earlier in this method.
                        sendOnPress = false;
                    }
                } else {
                    text = "";
                }
            } else {
                text = "";
            }

        } catch (JSONException ex) {
            // catch empty on purpose.
        }

        return aspectSet;
    }

    /**
     * A null store is ignored and changes no state.
     */
    public void setData(DataStore data) {
        if(data == null) {
            return;
        }

        // An empty store clears hasData, so touches flip toggles by hand again; auto-reset happens
        // only on an update arriving more than 3000 ms after the last touch, e.g. touch at
        // t=10000, reset on the first empty update after t=13000.
        if(data.isEmpty()) {
            hasData = false;
            if(autoReset && toggle && pressed && (System.currentTimeMillis()-lastTouchTime)>3000) {
                pressed = false;
                invalidate();
            }

            return;
        }

        hasData = true;

        // Only toggles with status values follow the data; momentary buttons keep their touch
        // state.
        if(toggle && hasStatusValues) {
            boolean active = false;

            if(statusMode == 1) {
                // active only if every status value reports 1
                boolean allSet = statusValues.size() > 0;
                for(Object o : statusValues) {
                    if(WidgetValueHelper.getIndicatorValue(data, (Integer) o) == 1) {
                        continue;
                    }

                    allSet = false;
                    break;
                }
                active = allSet;
            } else {
                // Any value of 1 or 2 makes the button active, e.g. readings 0 and 2 give active.
                for (Object o : statusValues) {
                    int val = WidgetValueHelper.getIndicatorValue(data, (Integer) o);
                    if (val == 1 || val == 2) {
                        active = true;
                        break;
                    }
                }
            }

            // Redraws only when the state actually changes, so repeated identical updates cost
            // nothing.
            if(active != pressed) {
                pressed = active;
                invalidate();
            }
        }
    }

}
