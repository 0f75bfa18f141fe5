/*
 * Builds and shows the app's dialogs: decimal, integer and free-text input, plain and
 * single-choice lists, message, OK and confirm dialogs with up to three buttons, an HTML message
 * shown in a WebView, a rate-the-app prompt and a terms gate. Callers pass small one-method
 * callback interfaces, and each short wrapper fills in defaults such as button labels,
 * cancelability or a null callback before forwarding to a fuller method. For example,
 * showYesNoDialog goes to showYesNoDialogWithCancel, then showConfirmDialogByResource, then
 * showConfirmDialogByText, and finally showThreeButtonDialog. The methods keep no state of their
 * own; only showTermsDialog reads and writes a flag in AppSettings.
 */
package app.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.billing.PackageItem;
import app.prefs.AppSettings;
import app.ui.resources.PromptDialog;
import dialogs.ActionButton;
import dialogs.ActionDialog;

import java.util.List;

/**
 * Declared abstract so it cannot be instantiated directly; every member is a static helper or a
 * nested callback interface.
 */
public abstract class DialogHelper {

    /**
     * Listener interface for results
     */
    public interface ResultListener
    {
        void onStateChanged();
        void onEventReceived(PackageItem packageItem);
    }

    /**
     * Called by showFloatInputDialog only after the entered text has parsed successfully.
     */
    public static interface FloatEnteredListener
    {
        void onFloatEntered(float value);
    }

    /**
     * Called by showIntInputDialog only after the entered text has parsed successfully as an int.
     */
    public static interface IntEnteredListener
    {
        void onIntEntered(int value);
    }

    /**
     * Receives the zero-based row index from showListDialogWithButton and showSingleChoiceDialog;
     * the index matches the order of the list passed in.
     */
    public static interface ItemSelectedListener
    {
        void onItemSelected(int position);
    }


    /**
     * Shows an edit field prefilled with startValue. OK parses the text and hands the float to the
     * listener, and Cancel only closes the dialog.
     */
    public static void showFloatInputDialog(Context context, CharSequence title, CharSequence text, CharSequence startValue, final FloatEnteredListener listener)
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(text);

        final EditText editText = new EditText(context);
        editText.setText(startValue);
        builder.setView(editText);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty or non-numeric text makes parseFloat throw NumberFormatException, which is
                // swallowed, so the listener is not called for such input.
                try {
                    // Commas become dots so a decimal comma is accepted: "3,5" becomes "3.5",
                    // which gives 3.5f. Text with both separators, such as "1.234,5", turns into
                    // "1.234.5" and fails to parse.
                    float val = Float.parseFloat(editText.getText().toString().replace(',', '.'));
                    if (listener != null) {
                        listener.onFloatEntered(val);
                    }
                    dialog.dismiss();
                } catch (NumberFormatException e) {
                    //Ignore faulty entry
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * The title is resolved from a resource id through getStringOrEmpty. The button id 0
     * suppresses the neutral button, and messageText ends up in the WebView dialog, so it is read
     * as an HTML body.
     */
    public static void showMessageDialog(final Context context, final int avResIDTitle, final String messageText, final PositiveCallback callback)
    {
        showTitledMessageDialog(context, DashboardUtils.getStringOrEmpty(context, avResIDTitle), messageText, callback, 0, null);
    }

    /**
     * Same as showMessageDialog, but adds a neutral button labelled by buttonTextId that runs
     * buttonCallback.
     */
    public static void showMessageDialogWithButton(final Context context, final int avResIDTitle, final String messageText, final PositiveCallback callback, int buttonTextId, NeutralCallback buttonCallback)
    {
        showWebViewDialog(context, DashboardUtils.getStringOrEmpty(context, avResIDTitle), messageText, callback, buttonTextId, buttonCallback, android.R.string.ok);
    }

    /**
     * Takes an already resolved title and fixes the positive label to android.R.string.ok; a
     * buttonTextId of 0 means no neutral button.
     */
    public static void showTitledMessageDialog(final Context context, final String title, final String messageText, final PositiveCallback callback, int buttonTextId, NeutralCallback buttonCallback)
    {
        showWebViewDialog(context, title, messageText, callback, buttonTextId, buttonCallback, android.R.string.ok);
    }

    /**
     * Creates a dialog with a webview as content.
     * Adjust the text color to white on dark themes
     */
    public static void showWebViewDialog(final Context context,  final String dialogTitle,  final String dialogText,  final PositiveCallback callback, int buttonTextId, NeutralCallback buttonCallback, int buttonOKTextId)
    {
        // Uses the platform android.app.AlertDialog builder, while the other dialogs in this class
        // use the androidx builder.
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
        dlgAlert.setTitle(dialogTitle);
        // only set once the webview has been added to the dialog
        WebView wv = null;
        try {
            // The WebView is created inside the try because creating it can throw. The catch below
            // then decides from the exception message whether to fall back to a plain dialog or to
            // show nothing.
            final WebView webView = new WebView(context);
            // A transparent background lets the dialog's own background show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT);
            final String webviewTxt = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
                    "<html>" +
                    "<head>" +
                    "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />" +
                    "</head>" +
                    "<body>";

            final String webviewTxtBottom = "</body></html>";

            // dialogText is inserted unescaped between the header and the closing tags, so it is
            // parsed as HTML markup. A literal '<' or '&' in plain text would therefore be read as
            // markup.
            String htmlText = webviewTxt + dialogText + webviewTxtBottom;

            final boolean isNightMode = DashboardUtils.isNightMode(context);
            // JavaScript is enabled only in night mode, and only so the text colour can be changed
            // once the page has loaded; in day mode the WebView keeps its default text colour.
            if (isNightMode) {
                webView.getSettings().setJavaScriptEnabled(true);
                //set webview text to white in nightmode
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The script runs after onPageFinished, so the body exists when its colour
                        // is set to a light grey.
                        String js = "document.body.style.color=\"#ECEAEA\";";
                        webView.evaluateJavascript(js, null);
                        super.onPageFinished(view, url);
                    }
                });
            }
            // Loads the assembled string as UTF-8 HTML with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

            dlgAlert.setView(webView);
            // wv is set only after setView has run, so an exception thrown earlier leaves it null
            // and the padding step after show() is skipped.
            wv = webView;

            // A buttonTextId of 0 means no neutral button; showMessageDialog always passes 0.
            if (buttonTextId != 0) {
                // The neutral callback may be null; the button still dismisses the dialog.
                final NeutralCallback carbc = buttonCallback;
                dlgAlert.setNeutralButton(buttonTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (carbc != null)
                            carbc.onNeutral();
                        dialog.dismiss();
                    }
                });
            }
            // The positive label comes from buttonOKTextId, and the callback, if present, runs
            // before the dialog is dismissed.
            dlgAlert.setPositiveButton(buttonOKTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null)
                        callback.onPositive();
                    dialog.dismiss();
                }
            });
        }
        catch (Exception ex) {
            // Only an exception whose message contains "webview", compared case-insensitively,
            // falls back to a plain message dialog. Any other exception, or one with a null
            // message, returns without showing anything.
            if (ex.getMessage() != null && ex.getMessage().toLowerCase().contains("webview"))
            {
                // The fallback message and button label come from fixed resource ids. The button
                // has no listener, so it only closes the dialog.
                dlgAlert.setMessage(2131891761);
                dlgAlert.setPositiveButton(2131890261, null);
            }
            else
                return;
        }
        // show() must come first, because the WebView gets a parent container only once the dialog
        // has built its layout; before that, getParent() would return null.
        dlgAlert.show();

        // setPadding replaces all four sides, so the container ends up with 16dp, converted to
        // pixels, on the left and 0 on the top, right and bottom.
        if (wv != null)
        {
            //shrink margins on the left
            ((ViewGroup)wv.getParent()).setPadding(ViewGraphicsUtils.dpToPxRounded(context, 16),0,0,0);
        }
    }

    /**
     * An empty button label fails the isEmpty check below, so no neutral button is added.
     */
    public static void showListDialog(final Context context, final String title, final List<String> listData, final ItemSelectedListener listener)
    {
        showListDialogWithButton(context, title, listData, listener, "", null);
    }

    /**
     * Tapping a row reports its position and closes the dialog, Cancel only closes it, and an
     * optional neutral button runs the extra callback.
     */
    public static void showListDialogWithButton(final Context context, final String title, final List<String> listData, final ItemSelectedListener listener, final String buttonText, final ExtraButtonCallback callback)
    {
        // With a null context nothing is shown and no callback ever runs.
        if (context == null)
            return;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        // select_dialog_item is the platform's plain row layout, with no radio button.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.select_dialog_item);
        arrayAdapter.addAll(listData);

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // The neutral button appears only when there is both a non-empty label and a callback. Its
        // listener does not dismiss the dialog explicitly; the standard dialog button handling
        // closes it.
        if (!TextUtils.isEmpty(buttonText) && callback != null)
        {
            builder.setNeutralButton(buttonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onExtraButton();
                        }
                    });
        }

        // The list is set through setAdapter, so the rows act as the choices; a tap reports the
        // row index, with 0 for the first entry of listData.
        builder.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        if (listener != null)
                            listener.onItemSelected(position);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * newFileText is shown as the dialog message above the numeric field.
     */
    public static void showIntInputDialog(Context context, CharSequence title, CharSequence newFileText, CharSequence startValue, final IntEnteredListener listener)
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(newFileText);

        final EditText editText = new EditText(context);
        editText.setText(startValue);
        // TYPE_CLASS_NUMBER without sign or decimal flags gives a digits-only keyboard, but
        // startValue may still contain any text.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(editText);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // parseInt throws on empty text and on values beyond int range, such as
                    // "3000000000". Both cases are swallowed below, so the listener is not called.
                    int val = Integer.parseInt(editText.getText().toString());
                    if (listener != null) {
                        listener.onIntEntered(val);
                    }
                    dialog.dismiss();
                } catch (NumberFormatException e) {
                    //Ignore faulty entry
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Same as showConfirmDialogWithDismiss, without a dismiss listener.
     */
    public static void showConfirmDialog(Context context, int titleTextResId, int messageTextResId, int positiveButtonTextResId, boolean canCancel, final PositiveCallback callback)
    {
        showConfirmDialogWithDismiss(context, titleTextResId, messageTextResId, positiveButtonTextResId, canCancel, callback, null);
    }

    /**
     * All text comes from resource ids, and there is only a positive button, with no negative one.
     * When canCancel is false, the back key and touches outside the dialog do not close it.
     */
    public static void showConfirmDialogWithDismiss(Context context, int titleTextResId, int messageTextResId, int positiveButtonTextResId, boolean canCancel, final PositiveCallback callback, DialogInterface.OnDismissListener dismissListener)
    {
        if (context == null)
            return;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(titleTextResId);
        builder.setMessage(messageTextResId);
        builder.setCancelable(canCancel);
        // The callback runs before dismiss, so the dismiss listener, if any, fires after it.
        builder.setPositiveButton(positiveButtonTextResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onPositive();
                dialog.dismiss();
            }
        });
        // The dismiss listener runs on every close, including after the positive button.
        if (dismissListener != null)
            builder.setOnDismissListener(dismissListener);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A cancelable single-button dialog whose button is labelled with android.R.string.ok.
     */
    public static void showOkDialog(Context context, int titleTextResId, int messageTextResId, final PositiveCallback callback)
    {
        showConfirmDialog(context, titleTextResId, messageTextResId, android.R.string.ok, true,callback );
    }

    // '##########################
    // 'Text dialog
    // '##########################
    public static void showTextDialog(Context context, int titleTextResId, CharSequence messageText, int positiveButtonTextResId, boolean canCancel, final PositiveCallback callback)
    {
        // Like showConfirmDialog, but the message is a CharSequence, so styled text is shown with
        // its spans.
        showTextDialogWithDismiss(context, titleTextResId, messageText, positiveButtonTextResId, canCancel, callback, null);
    }

    /**
     * Same flow as showConfirmDialogWithDismiss; only the message is passed as text instead of a
     * resource id.
     */
    public static void showTextDialogWithDismiss(Context context, int titleTextResId, CharSequence messageText, int positiveButtonTextResId, boolean canCancel, final PositiveCallback callback, DialogInterface.OnDismissListener dismissListener)
    {
        if (context == null)
            return;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(titleTextResId);
        builder.setMessage(messageText);
        builder.setCancelable(canCancel);
        builder.setPositiveButton(positiveButtonTextResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onPositive();
                dialog.dismiss();
            }
        });
        if (dismissListener != null)
            builder.setOnDismissListener(dismissListener);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A cancelable text dialog with an OK button.
     */
    public static void showTextOkDialog(Context context, int titleTextResId, CharSequence messageText, final PositiveCallback callback)
    {
        showTextDialog(context, titleTextResId, messageText, android.R.string.ok, true,callback );
    }

    /**
     * Shows a PromptDialog whose positive button opens the app's store page through an ACTION_VIEW
     * intent. Unlike RateDialog.showRateDialogPrompt, it writes nothing to AppSettings.
     */
    public static void showRateAppDialog(final Context context)
    {
        // With a null context no prompt is shown.
        if (context == null)
            return;
        PromptDialog.Builder builder = new PromptDialog.Builder(context)
                .setTitle(context.getString(2131892275))
                .setContent(context.getString(2131892274))
                .setCancelable(true)
                .setNegativeText(2131890090)
                .setPositiveText(2131891694)
                .setIcon(2131230869)
                .setTextColor(2131100487)
                .setAccentColor(2131099737)
                .setButtonTextColor(2130772021)
                .setButtonBackground(2131231458)
                .setDarkTheme(DashboardUtils.isNightMode(context))
                .setAutoDismiss(true)
                .setCanceledOnTouchOutside(true)
                .onPositive(new ActionDialog.ButtonCallback() {
                    @Override
                    public void onClick(ActionDialog dialog, ActionButton which) {
                        try
                        {
                            // The details page is addressed by the app's package id through the
                            // store's market: scheme.
                            context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.simdashboard")));
                        }
                        catch (ActivityNotFoundException exc)
                        {
                            // no store app available to open the link
                        }
                    }
                });
        builder.show();
    }

    /**
     * Shows radio-button rows with checkedItem preselected. A tap reports the position and closes
     * the dialog at once, with no separate confirm step.
     */
    public static void showSingleChoiceDialog(final Context context, final String title, final List<String> listData, int checkedItem,  final ItemSelectedListener listener, final String buttonText, final ExtraButtonCallback callback)
    {
        if (context == null)
            return;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(listData);

        // An out-of-range index becomes -1, which means no row is checked. With 3 entries, 5
        // becomes -1 and 2 stays 2; negative values are passed through unchanged.
        if (checkedItem >= listData.size())
            checkedItem = -1;

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // As in the list dialog, the neutral button needs both a non-empty label and a callback.
        if (!TextUtils.isEmpty(buttonText) && callback != null)
        {
            builder.setNeutralButton(buttonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onExtraButton();
                        }
                    });
        }

        builder.setSingleChoiceItems(arrayAdapter, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (listener != null)
                    listener.onItemSelected(position);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * If the terms are already confirmed, confirmCallback runs at once and nothing is shown.
     * Otherwise a confirm dialog asks for agreement; confirmCallback is invoked without a null
     * check, so it must not be null.
     */
    public static void showTermsDialog(final Context context, final ConfirmCallback confirmCallback, final NegativeCallback negativeCallback)
    {
        if (AppSettings.isTermsConfirmed(context)) {
            confirmCallback.onConfirm();
        }
        else {
            // String.format places an anchor element, whose label comes from another resource,
            // into the message template. fromHtml turns this into styled text, and
            // showThreeButtonDialog makes the link tappable.
            DialogHelper.showConfirmDialogByText(context, context.getString(2131891710), DashboardUtils.fromHtml(String.format(context.getString(2131891709), "<a href=\"https://www.simdashboard.example/termsofservice.php\">" + context.getString(2131891592) + "</a>")), context.getString(2131886184), context.getString(2131886827), new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The flag is saved before the callback runs, so a callback that calls
                    // showTermsDialog again goes straight to confirmation.
                    AppSettings.setTermsConfirmed(context, true);
                    confirmCallback.onConfirm();
                }
            }, negativeCallback);
        }
    }

    // '##########################
    // 'Text input dialog
    // '##########################
    public static interface TextEnteredListener
    {
        void onTextEntered(String text);
    }

    /**
     * No neutral button, because the label is empty; the dialog is cancelable and has no dismiss
     * listener.
     */
    public static void showTextInputDialog(Context context, String title, String message, String startValue, String okText, String cancelText, TextEnteredListener listener, NegativeCallback cancelListener)
    {
        showTextInputDialogWithHint(context, title, message, startValue, okText, cancelText, listener, cancelListener, "", null);
    }

    /**
     * Adds an optional neutral button; no hint is set on the field here. The dialog stays
     * cancelable and has no dismiss listener.
     */
    public static void showTextInputDialogWithHint(Context context, String title, String message, String startValue, String okText, String cancelText, TextEnteredListener listener, NegativeCallback cancelListener,  CharSequence button2text,  NeutralCallback button2callback)
    {
        buildTextInputDialog(context, title, message, startValue, okText, cancelText, listener, cancelListener, button2text, button2callback, null, true);
    }

    /**
     * Builds and shows the dialog in one step. OK always passes the current text, even when it is
     * empty, with no validation. No button calls dismiss itself; the standard dialog button
     * handling closes the dialog.
     */
    public static void buildTextInputDialog(Context context, String title, String message, String startValue, String okText, String cancelText, final TextEnteredListener listener, final NegativeCallback cancelListener, final CharSequence button2text,  final NeutralCallback button2callback,  DialogInterface.OnDismissListener dismissListener, boolean cancelable)
    {
        if (context == null)
            return;

        final EditText editText = new EditText(context);
        // An empty or null startValue leaves the field blank.
        if (!TextUtils.isEmpty(startValue))
            editText.setText(startValue);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title)
               .setMessage(message)
               .setView(editText)
               .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String text = editText.getText().toString();
                            if (listener != null)
                                listener.onTextEntered(text);
                        }
               })
               .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (cancelListener != null)
                                cancelListener.onNegative();
                        }
               });

        if (dismissListener != null)
            builder.setOnDismissListener(dismissListener);

        // Only false changes anything; true keeps the builder's default, which is cancelable.
        if (!cancelable)
            builder.setCancelable(false);

        // The neutral button is added whenever its label is non-empty, even if button2callback is
        // null.
        if (!TextUtils.isEmpty(button2text))
        {
            builder.setNeutralButton(button2text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (button2callback != null)
                        button2callback.onNeutral();
                }
            });
        }

        builder.show();
    }

    // '##########################
    // 'Confirm dialog
    // '##########################
    public static interface ConfirmCallback
    {
        /**
         * Run by the positive button of showThreeButtonDialog and by the terms confirmation.
         */
        void onConfirm();
    }

    public static interface NegativeCallback
    {
        /**
         * Run by the negative button of showThreeButtonDialog and by the cancel button of the text
         * input dialog. Closing the dialog with back or an outside touch does not call it.
         */
        void onNegative();
    }

    public static interface NeutralCallback
    {
        /**
         * Run by the neutral buttons of the WebView message dialog and the text input dialog.
         */
        void onNeutral();
    }

    public static interface ExtraButtonCallback
    {
        /**
         * Run by the neutral buttons of the list, single-choice and three-button dialogs.
         */
        void onExtraButton();
    }

    public static interface PositiveCallback
    {
        /**
         * Run by the positive buttons of the message, confirm and text dialogs.
         */
        void onPositive();
    }


    /**
     * Resolves every id through getString; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static void showConfirmDialogByResource(Context context, int titleTextResId, int messageTextResId, int okText, int cancelText, final ConfirmCallback callback, final NegativeCallback cancelCallback)
    {
        if (context == null)
            return;
        showConfirmDialogByText( context, context.getString(titleTextResId),
                                          context.getString(messageTextResId),
                                          context.getString(okText), context.getString(cancelText), callback, cancelCallback);
    }

    /**
     * Same as showConfirmDialogByResource, but neutralText and neutralCallback add a third button.
     */
    public static void showThreeButtonDialogByResource(Context context, int titleTextResId, int messageTextResId, int okText, int cancelText, final ConfirmCallback callback, final NegativeCallback cancelCallback, int neutralText, final ExtraButtonCallback neutralCallback)
    {
        if (context == null)
            return;
        showThreeButtonDialog(  context, context.getString(titleTextResId),
                                context.getString(messageTextResId),
                                context.getString(okText), context.getString(cancelText), callback, cancelCallback, context.getString(neutralText), neutralCallback);
    }


    /**
     * Uses android.R.string.yes and no as labels and passes no cancel callback.
     */
    public static void showYesNoDialog(Context context, int titleTextResId, int messageTextResId, final ConfirmCallback callback)
    {
        showYesNoDialogWithCancel(context, titleTextResId, messageTextResId, callback, null);
    }

    public static void showYesNoDialogWithCancel(Context context, int titleTextResId, int messageTextResId, final ConfirmCallback callback, final NegativeCallback cancelCallback)
    {
        showConfirmDialogByResource(context, titleTextResId, messageTextResId, android.R.string.yes, android.R.string.no, callback, cancelCallback);
    }

    /**
     * Forwards with no neutral label, so showThreeButtonDialog shows at most two buttons.
     */
    public static void showConfirmDialogByText(Context context, final CharSequence titleTextResId, final CharSequence messageTextResId, final CharSequence okText, final CharSequence cancelText, final ConfirmCallback callback, final NegativeCallback cancelCallback)
    {
        if (context == null)
            return;
        showThreeButtonDialog(context, titleTextResId, messageTextResId, okText, cancelText, callback, cancelCallback, null, null);
    }

    /**
     * The positive button is always added; the negative button only when cancelText is non-empty,
     * and the neutral button only when buttonText is non-empty. Each callback is optional and runs
     * before dismiss. The dialog keeps the builder's default cancelability, and closing it with
     * back calls no callback.
     */
    public static void showThreeButtonDialog(Context context, final CharSequence titleTextResId, final CharSequence messageTextResId, final CharSequence okText, final CharSequence cancelText, final ConfirmCallback callback, final NegativeCallback cancelCallback, final CharSequence buttonText, final ExtraButtonCallback buttonCallback)
    {
        if (context == null)
            return;
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        dialogBuilder.setTitle(titleTextResId)
                .setMessage(messageTextResId)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (callback != null)
                    callback.onConfirm();
                dialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            dialogBuilder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cancelCallback != null)
                        cancelCallback.onNegative();
                    dialog.dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(buttonText)) {
            dialogBuilder.setNeutralButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (buttonCallback != null)
                        buttonCallback.onExtraButton();
                    dialog.dismiss();
                }
            });
        }
        // The dialog is created and shown before the lookup, because findViewById finds the
        // message view only after show() has built the layout.
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        //Linkify urls in dialog message
        TextView msgTxt = (TextView)alertDialog.findViewById(android.R.id.message);
        if (msgTxt != null)
        {
            // LinkMovementMethod makes the URL spans in a Spanned message tappable, such as the
            // anchor from showTermsDialog. A plain String message has no spans, so this changes
            // nothing for it.
            msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
            // The link colour comes from a fixed colour resource id.
            msgTxt.setLinkTextColor(ContextCompat.getColor(context, 2131100002));
        }
    }
}
