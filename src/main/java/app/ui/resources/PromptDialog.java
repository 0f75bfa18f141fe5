package app.ui.resources;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dialogs.ActionButton;
import dialogs.ActionDialog;

/** A titled prompt with an icon and a positive and a negative button. */
public final class PromptDialog {

    private PromptDialog() {
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private String content;
        private int icon;
        private int positiveText;
        private int negativeText;
        private int accentColor;
        private int textColor;
        private int buttonTextColorAttr;
        private int buttonBackground;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean autoDismiss = true;
        private boolean darkTheme;
        private DialogInterface.OnCancelListener onCancel;
        private ActionDialog.ButtonCallback onPositive;
        private ActionDialog.ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setContent(String content) { this.content = content; return this; }

        public Builder setIcon(int iconRes) { this.icon = iconRes; return this; }

        public Builder setPositiveText(int textRes) { this.positiveText = textRes; return this; }

        public Builder setNegativeText(int textRes) { this.negativeText = textRes; return this; }

        /** The colour resource of the buttons' text. */
        public Builder setAccentColor(int colorRes) { this.accentColor = colorRes; return this; }

        /** The colour resource of the message. */
        public Builder setTextColor(int colorRes) { this.textColor = colorRes; return this; }

        /** A theme attribute holding the buttons' text colour; the accent colour takes precedence. */
        public Builder setButtonTextColor(int colorAttr) { this.buttonTextColorAttr = colorAttr; return this; }

        public Builder setButtonBackground(int drawableRes) { this.buttonBackground = drawableRes; return this; }

        public Builder setDarkTheme(boolean darkTheme) { this.darkTheme = darkTheme; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean cancel) { this.canceledOnTouchOutside = cancel; return this; }

        /** Whether a button press closes the dialog before its callback runs. */
        public Builder setAutoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) { this.onCancel = listener; return this; }

        public Builder onPositive(ActionDialog.ButtonCallback callback) { this.onPositive = callback; return this; }

        public Builder onNegative(ActionDialog.ButtonCallback callback) { this.onNegative = callback; return this; }

        public ActionDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, darkTheme
                    ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            builder.setTitle(title).setMessage(content).setCancelable(cancelable).setOnCancelListener(onCancel);
            if (icon != 0) builder.setIcon(icon);
            final AlertDialog dialog = builder.create();
            final ActionDialog actionDialog = new ActionDialog(dialog);
            if (positiveText != 0) dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveText),
                    (d, w) -> press(actionDialog, onPositive, ActionButton.POSITIVE));
            if (negativeText != 0) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeText),
                    (d, w) -> press(actionDialog, onNegative, ActionButton.NEGATIVE));
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            if (textColor != 0) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null) message.setTextColor(ContextCompat.getColor(context, textColor));
            }
            TypedValue attr = new TypedValue();
            Integer buttonColor = accentColor != 0 ? Integer.valueOf(ContextCompat.getColor(context, accentColor))
                    : buttonTextColorAttr != 0 && context.getTheme().resolveAttribute(buttonTextColorAttr, attr, true)
                    ? Integer.valueOf(attr.data) : null;
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button == null) continue;
                if (buttonColor != null) button.setTextColor(buttonColor);
                if (buttonBackground != 0) button.setBackgroundResource(buttonBackground);
            }
            return actionDialog;
        }

        private void press(ActionDialog dialog, ActionDialog.ButtonCallback callback, ActionButton which) {
            if (autoDismiss) dialog.dismiss();
            if (callback != null) callback.onClick(dialog, which);
        }
    }
}
