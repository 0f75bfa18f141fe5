/*
 * Decides when to ask the user to rate the app, and shows the prompt. onAppStart counts each
 * launch and records the first launch time; shouldShowRateDialog reads these values, checks them
 * with shouldShowRate and shows the prompt when every gate passes. The prompt's buttons write
 * flags in AppSettings: rating or declining turns reminders off, while cancelling restarts the
 * launch count and the waiting period. With showRightAway true, the prompt leaves all settings
 * unchanged.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;

import app.prefs.AppSettings;
import app.ui.resources.PromptDialog;
import dialogs.ActionButton;
import dialogs.ActionDialog;

import de.brilevel.simdashboard.model.SimDataSource;

public abstract class RateDialog {

    /**
     * Counts an app launch and stores the first launch date if missing
     */
    public static void onAppStart(Context context)
    {
        AppSettings.incrementLaunchCount(context);
        // A stored value of 0 means no first launch date has been saved yet, so an existing date
        // is never overwritten here.
        if (AppSettings.getDateFirstLaunch(context)==0)
        {
            AppSettings.saveDateFirstLaunch(context);
        }
    }

    /**
     * Call to check rate app logic
     */
    public static boolean shouldShowRate(Context context, final long launchCount, final long dateFirstLaunch)
    {
        // The gates are checked in order, and the first failing one returns false; the launch
        // count and time checks run only after the settings and data checks pass.
        if (AppSettings.isDontShowRating(context)) return false;
        //check if there are layouts with more than 3 elements
        if (SimDataSource.getInstance(context).findLayoutsWithMinWidgets(4) < 1)
            return false;

        //users should use their dashboard while the game runs
        if  (AppSettings.getGameRunningCount(context) < 3){
            return false;
        }
        // Waiting for at least 3 app starts
        if (launchCount < 3) {
            return false;
        }

        // Waiting for 48h after the first launch
        if (System.currentTimeMillis() < dateFirstLaunch + (DateUtils.DAY_IN_MILLIS * 2))
        {
            return false;
        }
        return true;
    }

    /**
     * Convenience method calling shouldShowRate()
     */
    public static boolean shouldShowRateDialog(Context context)
    {
        // Shows the prompt when the conditions pass and returns true in that case, so it does more
        // than check.
        return showRateDialogIfNeeded(context, AppSettings.getLaunchCount(context), AppSettings.getDateFirstLaunch(context));
    }

    /**
     * Shows the rate dialog if the conditions are met
     */
    private static boolean showRateDialogIfNeeded(final Context context, final long launchCount, final long dateFirstLaunch)
    {
        if (shouldShowRate(context, launchCount, dateFirstLaunch))
        {
            showRateDialogPrompt(context, false);
            return true;
        }
        return false;
    }

    /**
     * Show the dashboard rate dialog
     */
    public static void showRateDialogPrompt(final Context context, final boolean showRightAway)
    {
        PromptDialog.Builder builder = new PromptDialog.Builder(context)
                .setTitle(String.format(context.getString(2131890443)+"?", "SIM Dashboard"))
                .setContent(String.format(context.getString(2131890444), "SIM Dashboard"))
                .setCancelable(true)
                .setNegativeText(2131890249)
                .setPositiveText(2131890441)
                .setIcon(2131231521)
                .setTextColor(2131100487)
                .setAccentColor(2131099737)
                .setButtonTextColor(2130772021)
                .setButtonBackground(2131231458)
                .setDarkTheme(DashboardUtils.isNightMode(context))
                .setAutoDismiss(true)
                .setCanceledOnTouchOutside(true)
                .onNegative(new ActionDialog.ButtonCallback()
                {
                    @Override
                   public void onClick(ActionDialog dialog, ActionButton which) {
                        // With showRightAway true, declining leaves the settings unchanged.
                        if (!showRightAway)
                        {
                            AppSettings.setHasSaidLaterRate(context, false);
                            //User has rejected to rate, show no more reminders
                            AppSettings.markDontShowRating(context);
                        }
                   }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The guard keeps a cancel from reviving reminders after the user has
                        // already rated or declined.
                        if (!showRightAway && !AppSettings.isDontShowRating(context)) {
                            AppSettings.saveDateFirstLaunch(context);
                            // Saving the date again and resetting the count means another 3
                            // launches and another 48 hours must pass before the next prompt.
                            AppSettings.resetLaunchCount(context);
                            AppSettings.setHasSaidLaterRate(context, true);
                        }
                    }
                })
                .onPositive(new ActionDialog.ButtonCallback() {
                    @Override
                    public void onClick(ActionDialog dialog, ActionButton which) {
                        if (!showRightAway) {
                            //User has clicked to rate, show no more reminders
                            AppSettings.markDontShowRating(context);
                            AppSettings.setHasSaidLaterRate(context, false);
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.simdashboard")));
                            } catch (ActivityNotFoundException exc) {
                                // no store app available to open the link
                            }
                        }
                    }
                });
        builder.show();
    }
}
