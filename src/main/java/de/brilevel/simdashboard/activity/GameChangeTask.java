package de.brilevel.simdashboard.activity;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.DashboardUtils;
import app.util.SnackbarStyler;
import app.util.SnackbarQueue;
import app.prefs.DefaultPrefsSettings;

import com.google.android.material.snackbar.Snackbar;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.lang.ref.WeakReference;

/**
 * A {@link Runnable} that handles a newly detected game id and decides whether the user is asked
 * before the dashboard of the new game is loaded.
 */
class GameChangeTask implements Runnable {
    /**
     * The activity is held strongly for as long as this task or its dialogs and timer exist.
     */
    final MainActivity activity;
    final int gameId;
    /**
     * Creates an instance and associates it with the specified game ID and activity.
     *
     * @param activity the associated activity object
     * @param gameId     the detected game ID
     */
    GameChangeTask(MainActivity activity, int gameId) {
        this.activity = activity;
        this.gameId  = gameId;
    }

    @Override
    public void run() {
        // stop the running thread that belongs to these game ids
        if (gameId != 3 && gameId != 34) {
            // Ids 3 and 34 stop the Project CARS receiver, ids 7 and 32 the Codemasters receiver,
            // and other ids stop neither. The field is nulled so a later run does not stop it twice.
            if ((gameId == 7 || gameId == 32) && (activity.codemastersReceiver != null) && activity.codemastersReceiver.isAlive()) {
                activity.codemastersReceiver.shutdown();
                activity.codemastersReceiver = null;
            }
        } else if (activity.projectCarsReceiver != null && activity.projectCarsReceiver.isAlive()) {
            //stop the Project CARS receiver
            activity.projectCarsReceiver.shutdown();
            activity.projectCarsReceiver = null;
        }

        // hide the setup hint once data is received for the first time
        try {
            // This runs at most once, and the persisted flag keeps the hint from showing again in
            // later sessions. Trigger codes do not count as data. Exceptions are swallowed so a
            // failed hint never blocks the game change.
            if (!activity.everGotData && !ButtonCodes.isTriggerCode(gameId)) {
                activity.setupSnackbar.dismiss();
                activity.everGotData = true;
                DefaultPrefsSettings.putBooleanPref(activity, "pref_evergotdata", true);
            }
        } catch (Exception ignored) {}

        // With game changes disabled, only the receiver stop and the hint above take effect.
        if (!activity.changeGame)
            return;

        // in case of an unsupported game
        if (ButtonCodes.toResourceId(gameId) == -1) {
            // The snackbar appears only for ids from getMaxCode() up to 8999. Other unsupported
            // ids are ignored without notice.
            if (gameId >= ButtonCodes.getMaxCode() && gameId < 9000) {
                try {
                    Snackbar snackbar = Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.str_unknown_game), Snackbar.LENGTH_INDEFINITE);
                    if (snackbar != null) {
                        SnackbarStyler.style(activity, snackbar);
                        snackbar.setAction(R.string.str_info, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DashboardUtils.openUrl(activity, DashboardUtils.buildHelpUrl(activity, "SIM_Dashboard_App/Issues/Unknown_Game_started"));
                            }
                        });
                        SnackbarQueue.getInstance().enqueue("UnknownGameSnackbar", snackbar, true);
                    }
                } catch(NullPointerException | IllegalArgumentException ignored){}
            }
            // continue with the current instead of the unsupported title
            return;
        }

        // the same title was already loaded.
        if (activity.currentGame == gameId) {
            return;
        }

        // related game ids keep the current dashboard
        if (activity.currentGame == 3 && gameId == 4) {
            return;
        }

        if (activity.currentGame == 34 && gameId == 35) {
            return;
        }

        if (activity.currentGame == 7 && gameId == 8) {
            return;
        }

        if (activity.currentGame == 32 && gameId == 33) {
            return;
        }

        boolean[] selPlatform = DefaultPrefsSettings.getSelectedPlatformFlags(activity);

        if (activity.changeGameConfirmation) {
            // Ask the user if he wants to start the other game

            if (activity.activityReference != null) {
                // An earlier confirmation is dismissed so only one prompt is open at a time.
                AlertDialog dialog = (AlertDialog) activity.activityReference.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.activityReference = null;
            }

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.str_confirm))
                    .setMessage(String.format(activity.getString(R.string.str_startothergame_message), ButtonCodes.getLabel(activity, gameId, selPlatform)))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // continue with loading the new game
                            activity.showGame(gameId);
                        }
                    }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

            // The weak reference lets a closed dialog be collected. The next run checks for null.
            activity.activityReference = new WeakReference<>(dialog);
        } else {
            // Tell the user the new game will start in a few seconds
            final AlertDialog countdownDialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.str_confirm))
                    .setMessage(String.format(activity.getString(R.string.str_startotherdelay_message), ButtonCodes.getLabel(activity, gameId, selPlatform), 5))
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //nothing else required...
                        }
                    }).create();


            // Create a countdown timer which will display the seconds to the user and start the game change process if not cancelled
            if (activity.countDownTimer != null) {
                // An earlier countdown is cancelled so only one delayed change can be pending.
                activity.countDownTimer.cancel();
                activity.countDownTimer = null;
            }

            // The total time is 7000 ms with 1000 ms ticks. Each tick shows the seconds rounded
            // down, so 6999 ms shows 6, while the first message shows 5.
            activity.countDownTimer = new CountDownTimer(7000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (activity.isFinishing())
                        return;

                    if (countdownDialog != null && countdownDialog.isShowing()) {
                        countdownDialog.setMessage(String.format(activity.getString(R.string.str_startotherdelay_message), ButtonCodes.getLabel(activity, gameId, selPlatform),(millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    if (activity.isFinishing())
                        return;

                    // The game loads only if the dialog is still showing. Cancel dismisses the
                    // dialog, so a cancelled countdown loads nothing.
                    if (countdownDialog != null && countdownDialog.isShowing()) {
                        countdownDialog.dismiss();

                        activity.showGame(gameId, false, false, true);
                    }
                }
            }.start();

            // Display the countdown dialog
            countdownDialog.show();
        }
    }
}
