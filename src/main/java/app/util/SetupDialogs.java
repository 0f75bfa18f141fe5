/*
 * Shows per-source setup and help dialogs and records in AppSettings which ones the user has
 * confirmed. onWidgetAdded runs when a widget is added. For each id it handles, it checks a read
 * flag or a saved IP, asks TelemetryHub whether that source is already active, registers (2, id)
 * with AlertRegistry and, when dialogs are allowed, opens the matching show method.
 * showHelpForSource maps mostly the same ids to the same dialogs, or to a help URL, when the user
 * asks for help. Every show method sets its read flag only from the dialog's positive callback, so
 * a flag changes when the user confirms, not when the dialog appears.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.data.TelemetryHub;

import java.util.Locale;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Declared abstract and holding only static methods, so callers use it without creating an
 * instance; the only state it touches lives in AppSettings, DefaultPrefsSettings, TelemetryHub and
 * AlertRegistry.
 */
public abstract class SetupDialogs {
    /**
     * Shows the setup message and marks it as read once confirmed
     *
     * @param context The context
     */
    public static void showF12014SetupMessage(final Context context) {
        // Title is passed as a resource id while the message is resolved to a String here; the
        // dialog has a single positive button, whose callback is the only place the flag is
        // written.
        DialogHelper.showMessageDialog(context,
                2131886119,
                context.getString(2131886118),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Only confirming sets isAceMsgRead, so if the dialog is dismissed another
                        // way, case 87 of onWidgetAdded will show it again the next time dialogs
                        // are allowed.
                        AppSettings.setAceMsgRead(context, true);
                    }
                });
    }

    /**
     * Shows the setup message and marks it as read once confirmed
     *
     * @param context The context
     */
    public static void showAcrSetupMessage(final Context context) {
        // Same single-button pattern as the method above; the flag written here is the one case 86
        // of onWidgetAdded checks.
        DialogHelper.showMessageDialog(context,
                2131886124,
                context.getString(2131886123),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Confirming stops case 86 from showing this dialog again;
                        // showHelpForSource(86) ignores the flag and shows it regardless.
                        AppSettings.setAcrMsgRead(context, true);
                    }
                });
    }

    /**
     * Shows the DiRT3 crash message with a button leading to the fix
     *
     * @param context The context
     */
    public static void showDirt3CrashMessage(final Context context) {
        // showMessageDialogWithButton takes the title resource, the message, the positive
        // callback, a label resource for a second button and that button's neutral callback, in
        // that order.
        DialogHelper.showMessageDialogWithButton(context,
                2131886821,
                context.getString(2131886820),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Case 12 of onWidgetAdded checks this flag, so confirming once suppresses
                        // the dialog on later widget additions.
                        AppSettings.setDirt3CrashMsgRead(context, true);
                    }
                }, 2131890269, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Unlike the other methods, the help link here is built from a fixed path
                        // through buildHelpUrl rather than looked up by source id with
                        // getHelpPageUrl; pressing the second button opens it without setting the
                        // read flag.
                        DashboardUtils.openUrl(context, DashboardUtils.buildHelpUrl(context, "For_PC_Gamers/Issues/DiRT3_Crash_10038_Bug_Fix"));
                    }
                });
    }


    /**
     * Shows the UDP setup message with the device IP and a button to the help page
     *
     * @param context The context
     */
    public static void showF12016SetupMessage(final Context context) {
        // The message resource is used as a format string and NetUtils.getWifiIpString fills it,
        // so the text shows the device's current IP; String.format here uses the default locale.
        DialogHelper.showMessageDialogWithButton(context,
                2131886933,
                String.format(context.getString(2131886934), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // The positive button writes the flag that case 8 of onWidgetAdded reads;
                        // until then every qualifying widget addition can show this dialog again.
                        AppSettings.setF12016UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // The help page id 8 matches the widget and source id that leads here from
                        // onWidgetAdded and showHelpForSource, so a new method of this kind should
                        // pass its own source id.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 8));
                    }
                });
    }

    /**
     * Shows the UDP setup message with the device IP and a button to the help page
     *
     * @param context The context
     */
    public static void showF12017SetupMessage(final Context context) {
        // Same IP-formatted dialog as the method above, with its own title and message resources;
        // reached through id 33.
        DialogHelper.showMessageDialogWithButton(context,
                2131886938,
                String.format(context.getString(2131886939), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Written only on confirm; read by case 33 of onWidgetAdded.
                        AppSettings.setF12017UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 33 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 33));
                    }
                });
    }

    /**
     * Shows the UDP setup message with the device IP and a button to the help page
     *
     * @param context The context
     */
    public static void showF12018SetupMessage(final Context context) {
        // IP-formatted dialog for id 39; both callers show it only when at least one of platform
        // flags 1 to 4 is set.
        DialogHelper.showMessageDialogWithButton(context,
                2131886943,
                String.format(context.getString(2131886944), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 39 of onWidgetAdded, which skips everything once this is
                        // true.
                        AppSettings.setF12018UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 39 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 39));
                    }
                });
    }

    /**
     * Shows the UDP setup message with the device IP and a button to the help page
     *
     * @param context The context
     */
    public static void showF12019SetupMessage(final Context context) {
        // IP-formatted dialog for id 45, gated by platform flags 1 to 4 in both callers.
        DialogHelper.showMessageDialogWithButton(context,
                2131886949,
                String.format(context.getString(2131886950), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 45 of onWidgetAdded.
                        AppSettings.setF12019UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 45 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 45));
                    }
                });
    }

    /**
     * Shows the UDP setup message with the device IP and a button to the help page
     *
     * @param context The context
     */
    public static void showF12020SetupMessage(final Context context) {
        // IP-formatted dialog for id 56, gated by platform flags 1 to 4 in both callers.
        DialogHelper.showMessageDialogWithButton(context,
                2131886952,
                String.format(context.getString(2131886953), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 56 of onWidgetAdded.
                        AppSettings.setF12020UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 56 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 56));
                    }
                });
    }

    /**
     * Shows message asking to set-up F1 2021 game for receiving telemetry
     *
     * @param context The context
     */
    public static void showF12021SetupMessage(final Context context) {
        // showTitledMessageDialog takes a title String rather than a resource id; the title comes
        // from getStringSafe with the fallback "%s UDP Setup", formatted with Locale.US, so if the
        // fallback is used the title reads "F1 2021 UDP Setup".
        DialogHelper.showTitledMessageDialog(context,
                String.format(Locale.US, DashboardUtils.getStringSafe(context,
                        2131891680, "%s UDP Setup"), "F1 2021"),
                String.format(context.getString(2131886955), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 68 of onWidgetAdded; set only when the user confirms.
                        AppSettings.setF12021UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 68 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 68));
                    }
                });
    }

    /**
     * Shows message asking to set-up F1 22 game for receiving telemetry
     *
     * @param context The context
     */
    public static void showF12022SetupMessage(final Context context) {
        // Same shared title resource as above, filled with "F1 22"; only the literal name, message
        // resource, flag and help id differ between these titled methods.
        DialogHelper.showTitledMessageDialog(context,
                String.format(Locale.US, DashboardUtils.getStringSafe(context,
                        2131891680, "%s UDP Setup"), "F1 22"),
                String.format(context.getString(2131886957), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 71 of onWidgetAdded.
                        AppSettings.setF12022UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 71 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 71));
                    }
                });
    }

    /**
     * Shows message asking to set-up F1 23 game for receiving telemetry
     *
     * @param context The context
     */
    public static void showF123SetupMessage(final Context context) {
        // Shared title resource filled with "F1 23"; the message is formatted with the Wi-Fi IP in
        // the default locale.
        DialogHelper.showTitledMessageDialog(context,
                String.format(Locale.US, DashboardUtils.getStringSafe(context,
                        2131891680, "%s UDP Setup"), "F1 23"),
                String.format(context.getString(2131886959), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 75 of onWidgetAdded.
                        AppSettings.setF123UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 75 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 75));
                    }
                });
    }

    /**
     * Shows message asking to set-up F1 24 game for receiving telemetry
     *
     * @param context The context
     */
    public static void showF124SetupMessage(final Context context) {
        // Shared title resource filled with "F1 24".
        DialogHelper.showTitledMessageDialog(context,
                String.format(Locale.US, DashboardUtils.getStringSafe(context,
                        2131891680, "%s UDP Setup"), "F1 24"),
                String.format(context.getString(2131886961), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 79 of onWidgetAdded.
                        AppSettings.setF124UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 79 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 79));
                    }
                });
    }

    /**
     * Shows message asking to set-up F1 25 game for receiving telemetry
     *
     * @param context The context
     */
    public static void showF125SetupMessage(final Context context) {
        // Shared title resource filled with "F1 25"; both callers show it only when platform flag
        // 3 or 4 is set, a narrower test than the other titled dialogs use.
        DialogHelper.showTitledMessageDialog(context,
                String.format(Locale.US, DashboardUtils.getStringSafe(context,
                        2131891680, "%s UDP Setup"), "F1 25"),
                String.format(context.getString(2131886963), NetUtils.getWifiIpString(context)),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 83 of onWidgetAdded.
                        AppSettings.setF125UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 83 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 83));
                    }
                });
    }

    /**
     * Shows the setup message and marks it as read once confirmed
     *
     * @param context The context
     */
    public static void showGrid1SetupMessage(final Context context) {
        // Single-button dialog reached through id 27, with no help button.
        DialogHelper.showMessageDialog(context,
                2131887155,
                context.getString(2131887154),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Case 27 of onWidgetAdded checks this flag together with showDialog.
                        AppSettings.setGrid1MsgRead(context, true);
                    }
                });
    }

    /**
     * Pass new added widget, to update activatable game list
     *
     * @param context         The context
     * @param activity        The activity the widget was added from
     * @param widgetId        The widget Id added
     * @param supressDialogs  Supress any setup dialogs?
     */
    public static void onWidgetAdded(final Context context, final Activity activity, final int widgetId, boolean supressDialogs) {
        // A null context ends the call before any settings read or registry write, so nothing is
        // registered for the widget.
        if (context == null) {
            return;
        }
        // Dialogs are allowed only after the "showcase_widgetadded" showcase has fired, which
        // MaterialShowcaseView records per context; before that, the cases below still register
        // alerts and set flags but show nothing.
        boolean showDialog = MaterialShowcaseView.hasAlreadyFired(context, "showcase_widgetadded");
        // supressDialogs overrides the showcase check: with hasAlreadyFired true and
        // supressDialogs true, showDialog ends false and no case shows a dialog, though
        // AlertRegistry entries are still added.
        if(supressDialogs){
            showDialog = false;
        }

        // Common pattern: if the source's read flag is unset and the game is not active, register
        // (2, id) with AlertRegistry and maybe show the setup dialog. If the game is already
        // active, set the flag silently with no dialog. Unlisted ids do nothing.
        switch (widgetId) {
            // Id 8 has no platform check, so the alert is registered on every addition until the
            // flag is set.
            case 8:
                if (!AppSettings.isF12016UdpMsgRead(context)) {
                    if (!TelemetryHub.getInstance().isGameActive(8)) {
                        AlertRegistry.getInstance().put(2, 8);
                        if (showDialog) {
                            showF12016SetupMessage(context);
                        }
                    } else {
                        // If the source is already active, the setup message is marked read
                        // silently, so it will not appear on later additions.
                        AppSettings.setF12016UdpMsgRead(context, true);
                    }
                }
                break;

            // Same shape as case 8 with no platform check; only the flag, id and dialog differ.
            case 33:
                if (!AppSettings.isF12017UdpMsgRead(context)) {
                    if (!TelemetryHub.getInstance().isGameActive(33)) {
                        AlertRegistry.getInstance().put(2, 33);
                        if (showDialog) {
                            showF12017SetupMessage(context);
                        }
                    } else {
                        AppSettings.setF12017UdpMsgRead(context, true);
                    }
                }
                break;

            // From here through case 79 the common pattern runs only when a platform flag is set.
            case 39:
                if (!AppSettings.isF12018UdpMsgRead(context)) {
                    // getSelectedPlatformFlags must return at least five entries, since indices up
                    // to 4 are read; a shorter array throws ArrayIndexOutOfBoundsException.
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    // Any of indices 1 to 4 lets the case proceed; index 0 is not consulted.
                    // Example: flags {true, false, false, false, false} skip the case entirely,
                    // leaving the flag unset and registering nothing.
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(39)) {
                            AlertRegistry.getInstance().put(2, 39);
                            if (showDialog) {
                                showF12018SetupMessage(context);
                            }
                        } else {
                            // Reached only when a listed platform flag is set and the source is
                            // active; with no such flag, even an active source leaves the flag
                            // unset.
                            AppSettings.setF12018UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog.
            case 45:
                if (!AppSettings.isF12019UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(45)) {
                            AlertRegistry.getInstance().put(2, 45);
                            if (showDialog) {
                                showF12019SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF12019UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog.
            case 56:
                if (!AppSettings.isF12020UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(56)) {
                            AlertRegistry.getInstance().put(2, 56);
                            if (showDialog) {
                                showF12020SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF12020UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog; its dialog is one of the
            // titled variants.
            case 68:
                if (!AppSettings.isF12021UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(68)) {
                            AlertRegistry.getInstance().put(2, 68);
                            if (showDialog) {
                                showF12021SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF12021UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog.
            case 71:
                if (!AppSettings.isF12022UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(71)) {
                            AlertRegistry.getInstance().put(2, 71);
                            if (showDialog) {
                                showF12022SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF12022UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog.
            case 75:
                if (!AppSettings.isF123UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(75)) {
                            AlertRegistry.getInstance().put(2, 75);
                            if (showDialog) {
                                showF123SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF123UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Identical to case 39 except for the id, flag and dialog.
            case 79:
                if (!AppSettings.isF124UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    if (enabledPlatforms[2] || enabledPlatforms[1] || enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(79)) {
                            AlertRegistry.getInstance().put(2, 79);
                            if (showDialog) {
                                showF124SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF124UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // Like the cases above but with a narrower platform test.
            case 83:
                if (!AppSettings.isF125UdpMsgRead(context)) {
                    boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                    // Only indices 3 and 4 count here. Example: flags {false, true, true, false,
                    // false} let case 79 proceed but make case 83 do nothing.
                    if (enabledPlatforms[3] || enabledPlatforms[4]) {
                        if (!TelemetryHub.getInstance().isGameActive(83)) {
                            AlertRegistry.getInstance().put(2, 83);
                            if (showDialog) {
                                showF125SetupMessage(context);
                            }
                        } else {
                            AppSettings.setF125UdpMsgRead(context, true);
                        }
                    }
                }
                break;

            // No TelemetryHub or AlertRegistry step: this case only shows a message, and only
            // while its flag is unset and dialogs are allowed.
            case 12:
                if (showDialog && !AppSettings.isDirt3CrashMsgRead(context)) {
                    showDirt3CrashMessage(context);
                }
                break;

            // Message-only case like 12; its flag is written by showWrcSetupMessage's positive
            // button.
            case 64:
                if (showDialog && !AppSettings.isWrc789MsgRead(context)) {
                    showWrcSetupMessage(context);
                }
                break;

            // Message-only case; no alert is registered.
            case 41:
                if (!AppSettings.isSybeLia18MsgRead(context)) {
                    if (showDialog) {
                        // The confirm callback slot is null, so choosing that button does nothing;
                        // the flag is set only through the negative callback, so other ways of
                        // closing the dialog let it appear again.
                        DialogHelper.showConfirmDialogByResource(context, 2131887237, 2131890119, 2131890261, 2131886834, null, new DialogHelper.NegativeCallback() {
                            @Override
                            public void onNegative() {
                                AppSettings.setSybeLia18MsgRead(context, true);
                            }
                        });
                    }
                }
                break;

            // Same common pattern as case 8, with the flag and dialog of showPcarsSetupMessage.
            case 4:
                if (!AppSettings.isPcarsUdpMsgRead(context)) {
                    if (!TelemetryHub.getInstance().isGameActive(4)) {
                        AlertRegistry.getInstance().put(2, 4);
                        if (showDialog) {
                            showPcarsSetupMessage(context);
                        }
                    } else {
                        AppSettings.setPcarsUdpMsgRead(context, true);
                    }
                }
                break;

            // Same common pattern with the flag and dialog of showPcars2SetupMessage.
            case 35:
                if (!AppSettings.isPcars2UdpMsgRead(context)) {
                    if (!TelemetryHub.getInstance().isGameActive(35)) {
                        AlertRegistry.getInstance().put(2, 35);
                        if (showDialog) {
                            showPcars2SetupMessage(context);
                        }
                    } else {
                        AppSettings.setPcars2UdpMsgRead(context, true);
                    }
                }
                break;

            // Ids 38 and 76 share one read flag and one dialog, so adding either widget is handled
            // the same way.
            case 38:
            case 76:
                if (!AppSettings.isForza7UdpMsgRead(context)) {
                    // Either source being active is enough to mark the shared flag read, so the
                    // order of the active check and the platform check is reversed compared with
                    // cases 39 to 83.
                    if (TelemetryHub.getInstance().isGameActive(38) || TelemetryHub.getInstance().isGameActive(76)) {
                        AppSettings.setForza7UdpMsgRead(context, true);
                    } else {
                        boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                        // Only platform indices 1 and 4 count for this pair.
                        if (enabledPlatforms[1] || enabledPlatforms[4]) {
                            // Both ids are registered together even when only one widget was
                            // added, so an alert exists for the pair as a whole.
                            AlertRegistry.getInstance().put(2, 38);
                            AlertRegistry.getInstance().put(2, 76);
                            // The instanceof test also rejects a null activity, and it guarantees
                            // the cast inside onConfirm.
                            if (showDialog && activity instanceof MainActivity) {
                                // This gate reads isForza7DialogShown, which is not written
                                // anywhere in this class; confirming calls showForzaSettings on
                                // the activity, and the negative callback is null.
                                if (!AppSettings.isForza7DialogShown(activity)) {
                                    DialogHelper.showConfirmDialogByResource(context, 2131887086,
                                            2131887073, 2131886415, 2131886346,
                                            new DialogHelper.ConfirmCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    ((MainActivity) activity).showForzaSettings();
                                                }
                                            }, null);
                                }
                            }
                        }
                    }
                }
                break;

            // Single-id version of case 38/76, using the Forza4 flags and platform indices 1 or 4.
            case 44:
                if (!AppSettings.isForza4UdpMsgRead(context)) {
                    if (TelemetryHub.getInstance().isGameActive(44)) {
                        AppSettings.setForza4UdpMsgRead(context, true);
                    } else {
                        boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
                        if (enabledPlatforms[1] || enabledPlatforms[4]) {
                            AlertRegistry.getInstance().put(2, 44);
                            if (showDialog && activity instanceof MainActivity) {
                                if (!AppSettings.isForza4DialogShown(activity)) {
                                    // Shares its message resource and button labels with case
                                    // 38/76 but uses a different title resource; confirming calls
                                    // showHorizonSettings.
                                    DialogHelper.showConfirmDialogByResource(context, 2131887088,
                                            2131887073, 2131886415, 2131886346,
                                            new DialogHelper.ConfirmCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    ((MainActivity) activity).showHorizonSettings();
                                                }
                                            }, null);
                                }
                            }
                        }
                    }
                }
                break;

            // There is no read flag here: the condition is an empty saved AC UDP IP, and
            // TextUtils.isEmpty is true for both null and "", so every addition registers the
            // alert until an IP is saved.
            case 16:
                if (TextUtils.isEmpty(AppSettings.getAcUdpIp(context))) {
                    AlertRegistry.getInstance().put(2, 16);
                    if (showDialog && activity instanceof MainActivity) {
                        if (!AppSettings.isAcUdpDialogShown(activity)) {
                            // Yes/no dialog; confirming opens the host IP dialog on MainActivity,
                            // whose result is expected to fill the IP this case checks.
                            DialogHelper.showYesNoDialog(context, 2131886252, 2131886116,
                                    new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            ((MainActivity) activity).showHostIpDialog();
                                        }
                                    });
                        }
                    }
                }
                break;

            // Ids 72 and 74 share one IP setting and one dialog-shown flag.
            case 72:
            case 74:
                if (TextUtils.isEmpty(AppSettings.getGtUdpIp(context))){
                    // Registers the actual widgetId, unlike most cases, which pass a literal, so
                    // each of the two ids gets its own entry.
                    AlertRegistry.getInstance().put(2, widgetId);
                    if (showDialog && activity instanceof MainActivity) {
                        if (!AppSettings.isGtUdpDialogShown(activity)) {
                            // isGt6 selects the title and message resources and is forwarded to
                            // showForwardIpDialog. Any id other than 72 takes the second set.
                            final boolean isGt6 = (widgetId == 72);
                            // isGt6 picks the title and message resources here and is captured by
                            // the callback below, so the forward-IP dialog knows which id started
                            // it.
                            DialogHelper.showYesNoDialog(context, (isGt6 ? 2131887127 : 2131887128),
                                    (isGt6 ? 2131887160 : 2131887161),
                                    new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            ((MainActivity) activity).showForwardIpDialog(isGt6);
                                        }
                                    });
                        }
                    }
                }
                break;

            case 27:
                if (showDialog && !AppSettings.isGrid1MsgRead(context)) {
                    // Message-only case: no alert registration, shown while the flag is unset and
                    // dialogs are allowed.
                    showGrid1SetupMessage(context);
                }
                break;

            case 86:
                if (showDialog && !AppSettings.isAcrMsgRead(context)) {
                    // Message-only case for id 86, using the flag that showAcrSetupMessage's
                    // positive button writes.
                    showAcrSetupMessage(context);
                }
                break;

            case 87:
                // The guard reads isAceMsgRead, which the dialog's positive button sets.
                if (showDialog && !AppSettings.isAceMsgRead(context)) {
                    showF12014SetupMessage(context);
                }
                break;
        }
    }

    /**
     * Shows the setup message with a button to the help page
     *
     * @param context The context
     */
    public static void showPcars2SetupMessage(final Context context) {
        // Same two-button layout as the IP dialogs, but the message is used without formatting.
        DialogHelper.showMessageDialogWithButton(context,
                2131890301,
                context.getString(2131890302),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 35 of onWidgetAdded.
                        AppSettings.setPcars2UdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 35 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 35));
                    }
                });
    }

    /**
     * Shows the setup message with a button to the help page
     *
     * @param context The context
     */
    public static void showPcarsSetupMessage(final Context context) {
        // Two-button dialog with an unformatted message, reached through id 4.
        DialogHelper.showMessageDialogWithButton(context,
                2131890304,
                context.getString(2131890305),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Read by case 4 of onWidgetAdded.
                        AppSettings.setPcarsUdpMsgRead(context, true);
                    }
                }, 2131886143, new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        // Help page id 4 equals the source id that reaches this method.
                        DashboardUtils.openUrl(context, DashboardUtils.getHelpPageUrl(context, 4));
                    }
                });
    }

    /**
     * Shows message asking for help where to find needed packet settings by a specific source/plugin
     *
     * @param context  The context
     * @param sourceId The source or plugin id
     *
     * @return Was an help article set for source?
     */
    public static boolean showHelpForSource(Context context, final int sourceId) {
        // Returns false only here and in the final else when no help URL exists; every other
        // branch returns true, even if it ends up opening nothing.
        if (context == null) {
            return false;
        }

        // Unlike onWidgetAdded, none of these branches reads the read flags or showDialog, so a
        // dialog is shown even if the user confirmed it before.
        if (sourceId == 4) {
            showPcarsSetupMessage(context);
        } else if (sourceId == 44) {
            // Platform flags decide between a direct page and a choice for id 44; the array must
            // hold at least five entries.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            // Example: flags {false, false, false, true, false} open page 255 directly; if index 1
            // or 4 is also set, the user is offered both pages instead.
            if (enabledPlatforms[3]
                    && !enabledPlatforms[1]
                    && !enabledPlatforms[4]) {
                DashboardUtils.openHelpPage(context, 255);
            } else {
                // Confirm dialog with an empty title; the confirm action opens help page 44 and
                // the other action opens page 255, through the two private helpers at the end of
                // the class.
                DialogHelper.showConfirmDialogByText(context,
                        "", context.getString(2131887178),
                        context.getString(2131887088),
                        context.getString(2131887090), () -> openForza4HelpPage(context), () -> openForza4AltHelpPage(context));
            }
        } else if (sourceId == 35) {
            // Ids 35, 8 and 33 show their setup dialogs without any platform check.
            showPcars2SetupMessage(context);
        } else if (sourceId == 8) {
            showF12016SetupMessage(context);
        } else if (sourceId == 33) {
            showF12017SetupMessage(context);
        } else if (sourceId == 39) {
            // Same platform test as case 39 in onWidgetAdded; without any of indices 1 to 4 the
            // help URL for the id is opened instead of the dialog.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF12018SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                // An empty URL is skipped so openUrl is never called with it, yet the method still
                // returns true.
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 45) {
            // Same structure as the id 39 branch, for id 45.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF12019SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 56) {
            // Same structure as the id 39 branch, for id 56.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF12020SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 68) {
            // Same structure as the id 39 branch, for id 68.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF12021SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 71) {
            // Same structure as the id 39 branch, for id 71.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF12022SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 75) {
            // Same structure as the id 39 branch, for id 75.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF123SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 79) {
            // Same structure as the id 39 branch, for id 79.
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            if (enabledPlatforms[2]
                    || enabledPlatforms[1]
                    || enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF124SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 83) {
            boolean[] enabledPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
            // Only indices 3 and 4 select the dialog for id 83, matching the test in
            // onWidgetAdded.
            if (enabledPlatforms[3]
                    || enabledPlatforms[4]) {
                showF125SetupMessage(context);
            } else {
                String helpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
                if (!TextUtils.isEmpty(helpUrl)) {
                    DashboardUtils.openUrl(context, helpUrl);
                }
            }
        } else if (sourceId == 12) {
            // Ids 12, 27, 64, 87 and 86 map directly to their message dialogs with no platform
            // check.
            showDirt3CrashMessage(context);
        } else if (sourceId == 27) {
            showGrid1SetupMessage(context);
        } else if (sourceId == 64) {
            showWrcSetupMessage(context);
        } else if (sourceId == 87) {
            showF12014SetupMessage(context);
        } else if (sourceId == 86) {
            showAcrSetupMessage(context);
        } else {
            // Any other id falls back to a help page looked up by id; if the lookup gives null or
            // "", false tells the caller no help exists for that source.
            String nohelpUrl = DashboardUtils.getHelpPageUrl(context, sourceId);
            if (TextUtils.isEmpty(nohelpUrl)) {
                return false;
            }
            DashboardUtils.openUrl(context, nohelpUrl);
        }
        // Reached by every branch above except the empty-URL fallback.
        return true;
    }

    /**
     * Shows the setup message and marks it as read once confirmed
     *
     * @param context The context
     */
    public static void showWrcSetupMessage(final Context context) {
        // Single-button dialog reached through id 64 from both onWidgetAdded and
        // showHelpForSource.
        DialogHelper.showMessageDialog(context,
                2131892307,
                context.getString(2131892306),
                new DialogHelper.PositiveCallback() {
                    @Override
                    public void onPositive() {
                        // Case 64 of onWidgetAdded checks this flag together with showDialog.
                        AppSettings.setWrc789MsgRead(context, true);
                    }
                });
    }

    /**
     * Opens the help page of source 44
     *
     * @param context The context
     */
    private static void openForza4HelpPage(Context context) {
        // Used as the confirm action of the id 44 choice dialog in showHelpForSource.
        DashboardUtils.openHelpPage(context, 44);
    }

    /**
     * Opens the alternative help page (255) offered for source 44
     *
     * @param context The context
     */
    private static void openForza4AltHelpPage(Context context) {
        // Page 255 is also opened directly by showHelpForSource when, of indices 1, 3 and 4, only
        // platform flag 3 is set.
        DashboardUtils.openHelpPage(context, 255);
    }
}
