/*
 * Builds and shows a modal prompt made in code rather than from a layout. A Builder collects
 * texts, colours, icons, flags and callbacks. build() turns them into a vertical LinearLayout of
 * header, optional title, message, custom view and a row of buttons, and sets it as the content of
 * a new PromptDialog. Colour setters resolve their resource id at once, so later setters overwrite
 * earlier ones. Each button's click listener reads the builder's autoDismiss field when clicked,
 * so setAutoDismiss still has an effect after build().
 */
package app.ui.resources;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.display.HeaderStyle;

import dialogs.ActionButton;
import dialogs.ActionDialog;

/**
 * A prompt with a coloured header (icon or title), a message and up to two buttons. Each button
 * runs its callback and then closes the prompt, unless auto-dismiss is switched off.
 */
public class PromptDialog extends ActionDialog {

    /**
     * Package-private, so code outside app.ui.resources can get a PromptDialog only through
     * Builder.
     */
    PromptDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int iconRes;
        private int positiveIconRes;
        private int negativeIconRes;
        /**
         * The positive button starts in the same blue as the header; setAccentColor keeps the two
         * in step.
         */
        private int positiveColor = Color.rgb(0x21, 0x96, 0xF3);
        private int negativeColor = Color.GRAY;
        private int headerColor = Color.rgb(0x21, 0x96, 0xF3);
        private int headerHeightDp = 96;
        /**
         * Used for the title and message only in the light theme; the dark theme sets its own text
         * colours.
         */
        private int textColor;
        private int buttonTextColor = Color.WHITE;
        /**
         * A value of 0 means no background drawable, so each button is filled with its own colour
         * instead.
         */
        private int buttonBackgroundRes;
        /**
         * The icon shows in the header only with this style and a non-zero iconRes; otherwise the
         * header falls back to the title.
         */
        private HeaderStyle headerStyle = HeaderStyle.HEADER_WITH_ICON;
        private boolean darkTheme;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Read by each button when it is clicked, not when the button is built.
         */
        private boolean autoDismiss = true;
        private ActionDialog.ButtonCallback positiveCallback;
        private ActionDialog.ButtonCallback negativeCallback;
        private DialogInterface.OnCancelListener cancelListener;
        private View customView;
        /**
         * Padding in dp as left, top, right, bottom; set together with customView, so it is
         * non-null whenever customView is.
         */
        private int[] customViewPadding;

        public Builder(Context context) {
            this.context = context;
            textColor = Color.DKGRAY;
        }

        /**
         * Looks the id up through ContextCompat. An id that does not exist throws
         * NotFoundException, which returns the fallback, so a bad id leaves the current colour
         * unchanged.
         */
        private int color(int res, int fallback) {
            try {
                return ContextCompat.getColor(context, res);
            } catch (Resources.NotFoundException e) {
                return fallback;
            }
        }

        public Builder setIcon(int drawableRes) {
            iconRes = drawableRes;
            return this;
        }

        public Builder setTitle(int stringRes) {
            return setTitle(context.getString(stringRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int stringRes) {
            return setMessage(context.getString(stringRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        /**
         * Only resource ids are accepted here; while the text stays null, build() leaves that
         * button out.
         */
        public Builder setPositiveText(int stringRes) {
            positiveText = context.getString(stringRes);
            return this;
        }

        public Builder setNegativeText(int stringRes) {
            negativeText = context.getString(stringRes);
            return this;
        }

        /**
         * Any ActionButton other than POSITIVE or NEGATIVE is ignored; 0 means the button gets no
         * icon.
         */
        public Builder setButtonIcon(int drawableRes, ActionButton button) {
            if (button == ActionButton.POSITIVE) {
                positiveIconRes = drawableRes;
            } else if (button == ActionButton.NEGATIVE) {
                negativeIconRes = drawableRes;
            }
            return this;
        }

        public Builder setPositiveColor(int colorRes) {
            positiveColor = color(colorRes, positiveColor);
            return this;
        }

        public Builder setNegativeColor(int colorRes) {
            negativeColor = color(colorRes, negativeColor);
            return this;
        }

        /**
         * The positive colour copies the resolved header colour. If the lookup fails, the old
         * header colour is copied into the positive button too.
         */
        public Builder setAccentColor(int colorRes) {
            headerColor = color(colorRes, headerColor);
            positiveColor = headerColor;
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            headerColor = color(colorRes, headerColor);
            return this;
        }

        /**
         * Turned into pixels only in build() and used as a minimum height, so a taller icon or
         * title still grows the header.
         */
        public Builder setHeaderHeight(int dp) {
            headerHeightDp = dp;
            return this;
        }

        public Builder setHeaderStyle(HeaderStyle style) {
            headerStyle = style;
            return this;
        }

        public Builder setTextColor(int colorRes) {
            textColor = color(colorRes, textColor);
            return this;
        }

        public Builder setButtonTextColor(int colorRes) {
            buttonTextColor = color(colorRes, buttonTextColor);
            return this;
        }

        public Builder setButtonBackground(int drawableRes) {
            buttonBackgroundRes = drawableRes;
            return this;
        }

        /**
         * Dark sets a 0x303030 background and makes the title white and the message light gray,
         * whatever setTextColor chose.
         */
        public Builder setDarkTheme(boolean dark) {
            darkTheme = dark;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * build() overwrites any padding the view already has with these values, converted from
         * dp.
         */
        public Builder setCustomView(View view, int left, int top, int right, int bottom) {
            customView = view;
            customViewPadding = new int[] {left, top, right, bottom};
            return this;
        }

        public Builder onPositive(ActionDialog.ButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public Builder onNegative(ActionDialog.ButtonCallback callback) {
            negativeCallback = callback;
            return this;
        }

        /**
         * Scales dp by display density and rounds, e.g. 24 dp at density 2.75 gives 66 px.
         */
        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }

        private Button button(final PromptDialog dialog, CharSequence text, int color, int iconRes,
                final ActionButton which, final ActionDialog.ButtonCallback callback) {
            Button button = new Button(context);
            button.setText(text);
            button.setTextColor(buttonTextColor);
            // A background drawable wins over the colour; if its resource is missing, the button
            // falls back to the plain colour.
            if (buttonBackgroundRes != 0) {
                try {
                    button.setBackgroundResource(buttonBackgroundRes);
                } catch (Resources.NotFoundException e) {
                    button.setBackgroundColor(color);
                }
            } else {
                button.setBackgroundColor(color);
            }
            if (iconRes != 0) {
                // The icon goes at the start of the text at its own size; the 0s leave the other
                // sides empty.
                button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
            // The callback runs before dismiss, so it still sees the dialog showing. A null
            // callback just closes the prompt when autoDismiss is on.
            button.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClick(dialog, which);
                }
                if (autoDismiss) {
                    dialog.dismiss();
                }
            });
            return button;
        }

        public PromptDialog build() {
            PromptDialog dialog = new PromptDialog(context);
            // Window features must be requested before setContentView, which runs at the end of
            // build().
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(darkTheme ? Color.rgb(0x30, 0x30, 0x30) : Color.WHITE);

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER);
            header.setBackgroundColor(headerColor);
            header.setMinimumHeight(dp(headerHeightDp));
            // With HEADER_WITH_ICON but no icon, the title moves into the header in white. With
            // neither an icon nor a title, the header is a plain coloured bar.
            if (headerStyle == HeaderStyle.HEADER_WITH_ICON && iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                header.addView(icon);
            } else if (title != null) {
                TextView headerTitle = new TextView(context);
                headerTitle.setText(title);
                headerTitle.setTextColor(Color.WHITE);
                headerTitle.setTextSize(20);
                header.addView(headerTitle);
            }
            root.addView(header);

            // Shown below the header only in the case where the header holds the icon, so the
            // title appears once at most.
            if (title != null && headerStyle == HeaderStyle.HEADER_WITH_ICON && iconRes != 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(20);
                titleView.setTextColor(darkTheme ? Color.WHITE : textColor);
                titleView.setPadding(dp(24), dp(16), dp(24), 0);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(darkTheme ? Color.LTGRAY : textColor);
                messageView.setPadding(dp(24), dp(16), dp(24), dp(16));
                root.addView(messageView);
            }
            if (customView != null) {
                customView.setPadding(dp(customViewPadding[0]), dp(customViewPadding[1]),
                        dp(customViewPadding[2]), dp(customViewPadding[3]));
                root.addView(customView);
            }

            LinearLayout buttons = new LinearLayout(context);
            // Buttons gather at the end of the row (the right in left-to-right layouts).
            buttons.setGravity(Gravity.END);
            buttons.setPadding(dp(16), 0, dp(16), dp(16));
            // The negative button is added first, so it sits before the positive one.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeColor, negativeIconRes, ActionButton.NEGATIVE,
                        negativeCallback));
            }
            if (positiveText != null) {
                // An 8 dp spacer, 1 px high, comes before the positive button even when there is
                // no negative button.
                View gap = new View(context);
                buttons.addView(gap, new LinearLayout.LayoutParams(dp(8), 1));
                buttons.addView(button(dialog, positiveText, positiveColor, positiveIconRes, ActionButton.POSITIVE,
                        positiveCallback));
            }
            root.addView(buttons);

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Only set when a listener was given, so build() never installs a null listener.
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            return dialog;
        }

        /**
         * Each call builds a new dialog from the builder's current state and shows it.
         */
        public PromptDialog show() {
            PromptDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
