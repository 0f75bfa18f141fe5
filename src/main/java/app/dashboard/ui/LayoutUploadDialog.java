/*
 * Collects a title, description, tags and share flag for one LayoutInfo, and shows its size and
 * preview image. On the upload button it checks the input, then starts DesignUploader with a
 * horizontal progress dialog and closes itself at once. newInstance supplies the layout and the
 * mode flag as arguments, which onCreateView reads back. The upload listener and success callback
 * come from setters and are read when the button is clicked. When the upload result reports
 * success, the returned community ids are stored against the local layout id in SimDataSource. The
 * server's info or error text is shown through showUploadResult, and the success callback runs
 * unless the user closed the progress dialog first.
 */
package app.dashboard.ui;

import app.input.UploadCallback;

import app.util.DashboardUtils;
import app.util.DesignUploader;
import app.util.DialogHelper;
import app.util.DownloadProgressTracker;
import app.util.ImageCache;
import app.util.PicassoProvider;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.net2.SessionManager;
import app.prefs.AppSettings;

import com.squareup.picasso.MemoryPolicy;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.api.objects.UploadResult;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.SimDataSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class LayoutUploadDialog extends AppCompatDialogFragment {

    /**
     * Passed unchanged to DesignUploader; it is null if setUploadListener was never called.
     */
    private SessionManager uploadListener;
    /**
     * Fires only after a successful upload whose progress dialog was still showing.
     */
    private DialogHelper.PositiveCallback successCallback;
    /**
     * Overwritten from the arguments in onCreateView, so the default applies only before the view
     * exists.
     */
    private boolean liMode = false;

    /**
     * The keys used here are the ones onCreateView reads back.
     */
    public static LayoutUploadDialog newInstance(LayoutInfo layout, boolean liMode)
    {
        LayoutUploadDialog dlg = new LayoutUploadDialog();


        Bundle args = new Bundle();

        args.putParcelable("DesignData", layout);
        args.putBoolean("ArgLi", liMode);

        dlg.setArguments(args);

        return dlg;
    }


    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window != null)
        {
            Point size = new Point();

            WindowManager wMgr = window.getWindowManager();
            if (wMgr != null)
            {
                Display display = wMgr.getDefaultDisplay();
                if (display != null) {
                    display.getSize(size);

                    // 90% of the screen width, height wraps the content
                    window.setLayout((int)((double)size.x * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                }
            }
        }

    }

    /**
     * The dialog created in onCreateDialog uses this theme.
     */
    @Override
    public int getTheme() {
        return R.style.Theme_LayoutUploadDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.setTitle(R.string.title_upload_design);

        return dlg;
    }

    public void setUploadListener(SessionManager listener)
    {
        this.uploadListener = listener;
    }

    public void setSuccessCallback(DialogHelper.PositiveCallback successCallback) {
        this.successCallback = successCallback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_uploaddesign, container, false);
        Bundle args = getArguments();

        final LayoutInfo layout = args.getParcelable("DesignData");
        liMode = args.getBoolean("ArgLi");

        View txtWarning = view.findViewById(R.id.txt_design_owner_warning);
        View shareIconChecked = view.findViewById(R.id.iv_share_icon_checked);
        View shareIconOpen = view.findViewById(R.id.iv_share_icon_open);
        final TextView txtDesignSize = view.findViewById(R.id.txt_design_size);
        final ImageView preview = view.findViewById(R.id.img_design_preview);
        final EditText editTitle = (EditText)view.findViewById(R.id.edit_design_title);
        final EditText editDescription = (EditText)view.findViewById(R.id.edit_design_description);
        final EditText editTags = (EditText)view.findViewById(R.id.edit_design_tags);
        final CheckBox chkShared = (CheckBox) view.findViewById(R.id.chk_design_share);

        // Keeps exactly one of the two share icons visible, matching the checkbox state.
        chkShared.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    shareIconChecked.setVisibility(View.GONE);
                    shareIconOpen.setVisibility(View.VISIBLE);
                }
                else {
                    shareIconChecked.setVisibility(View.VISIBLE);
                    shareIconOpen.setVisibility(View.GONE);
                }
            }
        });

        int communityUserId = AppSettings.getCommunityUserId(getContext());
        boolean showWarning = false;
        // The owner warning applies only when the stored community user id is positive and equals
        // the design's user id (LayoutInfo's order).
        if (AppSettings.isValidCommunityUserId(communityUserId) && communityUserId == layout.getOrder()) {
            showWarning = true;
        }

        // The share box starts checked, with the warning shown, only when the design has a
        // community id (LayoutInfo's timestamp) above zero and the owner warning applies. In every other case it starts unchecked.
        if (layout == null || layout.getTimestamp() <= 0 || !showWarning) {
            // The open icon is set directly as well, because setChecked calls the listener only
            // when the checked state actually changes.
            txtWarning.setVisibility(View.GONE);
            chkShared.setChecked(false);
            shareIconOpen.setVisibility(View.VISIBLE);
        }
        else {
            txtWarning.setVisibility(View.VISIBLE);
            chkShared.setChecked(true);
            shareIconOpen.setVisibility(View.GONE);
        }

        // While a finger is down, the parent is asked not to intercept touches, so the multi-line
        // field can scroll inside a scrolling container. On ACTION_UP it is released. ACTION_MASK
        // removes the pointer-index bits. Returning false lets the EditText handle the event as
        // usual.
        editDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        final Button btnUpload = (Button)view.findViewById(R.id.btn_upload_design);
        Button btnCancel =  (Button)view.findViewById(R.id.btn_cancel_upload);

        if (layout != null)
        {
            txtDesignSize.setText(String.format(Locale.US, getString(R.string.info_design_dimensions), String.valueOf(layout.getSize())));
            // The preview file name comes from the layout id: id 12 gives layout_12.png in
            // layout_images.
            File imageFile = ImageCache.getDirFile(getContext(), false, "layout_images", String.format(Locale.US, "layout_%d.png", layout.getLayoutId()));


            // Invalidating the file and turning off the memory cache makes a newly rendered image
            // at the same path show, not an older cached bitmap.
            PicassoProvider.getPicasso(getContext()).invalidate(imageFile);
            PicassoProvider.getPicasso(getContext()).load(imageFile)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(preview);
        }


        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String title = editTitle.getText().toString();
                final String description = editDescription.getText().toString();
                final String tags = editTags.getText().toString();
                final boolean shared = chkShared.isChecked();


                // Checks apply only to unshared uploads. Title and description must be non-empty,
                // with at most 75 and 1000 characters: a 76-character title shows the too-long
                // message. The early return keeps this dialog open and starts no upload.
                if (!shared) {
                    if (title.length() <= 0 || description.length() <= 0) {
                        DialogHelper.showOkDialog(getContext(),
                                R.string.title_error,
                                R.string.msg_error_invalid_upload_data,
                                null);
                        return;
                    }
                    else if (title.length() > 75 || description.length() > 1000) {
                        DialogHelper.showOkDialog(getContext(),
                                R.string.title_error,
                                R.string.msg_invalid_upload_data_toolong,
                                null);
                        return;
                    }
                }


                // The progress runs from 0 to 100 and can be closed only through its cancel
                // button.
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setIndeterminate(false);
                // The null listener only makes the button exist; the real handler is attached
                // after show(), once getButton can return it.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.global_cancel_button), (DialogInterface.OnClickListener)null);
                dialog.setMax(100);
                dialog.setMessage(getString(R.string.msg_uploading_design));
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.show();

                //override the cancel button click to ask the user if he really wants to cancel the upload.
                Button btnCancelUpload = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                final ProgressDialog finalDialog = dialog;
                // The callbacks reach the context through this reference. Once it has been
                // collected, get() returns null and showUploadResult shows nothing.
                final WeakReference<Context> contextRef = new WeakReference<>(getContext());
                btnCancelUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Context ctx = contextRef != null ? contextRef.get() : getContext();

                        DialogHelper.showYesNoDialog(ctx, R.string.global_cancel_button, R.string.global_cancel_button, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // Dismissing makes isShowing false. onSuccess reads that as a
                                // cancellation, and progress updates stop.
                                finalDialog.dismiss();
                            }
                        });
                    }
                });

                final ProgressDialog finalDialog1 = dialog;
                UploadCallback uploadCallback = new UploadCallback() {
                    @Override
                    public void onSuccess(UploadResult uploadResult) {

                        Context ctx = contextRef != null ? contextRef.get() : getContext();

                        boolean isCancelled = false;

                        if (finalDialog1 != null) {
                            // An already dismissed progress dialog means the user confirmed
                            // cancellation.
                            isCancelled = !finalDialog1.isShowing();
                            finalDialog1.dismiss();
                        }

                        if (uploadResult != null)
                        {
                            if (uploadResult.isSuccess())
                            {
                                if (layout != null) {
                                    // The ids are recorded whenever the server reports success,
                                    // even after a cancellation.
                                    SimDataSource.getInstance(ctx).setCommunity(layout.getLayoutId(), uploadResult.getDesignid(), uploadResult.getVersioncode());
                                    SimDataSource.getInstance(ctx).setUserId(layout.getLayoutId(), uploadResult.getUserId());
                                }

                                showUploadResult(ctx, uploadResult);
                                // The callback is skipped when the user cancelled, but the result
                                // dialog is still shown.
                                if (successCallback != null && !isCancelled)
                                    successCallback.onPositive();
                            }
                            else {
                                showUploadResult(ctx, uploadResult);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        finalDialog1.dismiss();
                    }
                };
                DesignUploader.uploadDesign(getContext(),
                        uploadListener,
                        liMode,
                        null,
                        layout,
                        shared,
                        title,
                        description,
                        tags,
                        new DownloadProgressTracker.ProgressListener() {
                            @Override
                            public void onUpdate(long progress, long max, int state, String stateMsg, int errCount) {
                                if (finalDialog != null && finalDialog.isShowing()) {
                                    // Percent is computed in long arithmetic: 512 of 2048 gives
                                    // 25. setProgress is called only when the value changes.
                                    int percent = (int) (progress * 100 / max);
                                    if (percent != finalDialog.getProgress())
                                        finalDialog.setProgress(percent);
                                }
                            }
                        }, uploadCallback);

                // This dialog closes as soon as the upload starts. From here on the callbacks use
                // the captured progress dialog and the weak context, not this dialog's views.
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return view;
    }

    /**
     * Info text takes priority. When a help URL and help text also exist, a three-button dialog is
     * shown whose extra button opens the URL; otherwise a single OK dialog is shown. With no info
     * text, only a failed result shows a dialog, and its message is used as a string resource
     * name. A success without info text shows nothing.
     */
    private void showUploadResult(Context context, UploadResult result)
    {
        if (result == null || context == null)
            return;

        if (!TextUtils.isEmpty(result.getInfotext()))
        {
            String title = result.getInfotitle();
            if (TextUtils.isEmpty(title))
                title = DashboardUtils.getStringSafe(context, R.string.title_info, "Info");

            if (!TextUtils.isEmpty(result.getHelpurl()) && !TextUtils.isEmpty(result.getHelptext())) {

                final String helpUrl = result.getHelpurl();
                DialogHelper.showThreeButtonDialog(context, title,
                        result.getInfotext(),
                        DashboardUtils.getStringSafe(context, R.string.button_ok, "OK"),
                        null,
                        null,
                        null,
                        result.getHelptext(),
                        new DialogHelper.ExtraButtonCallback() {
                            @Override
                            public void onExtraButton() {
                                DashboardUtils.openUrl(context, helpUrl);
                            }
                        });
            }
            else {
                DialogHelper.showConfirmDialogByText(context, title,
                        result.getInfotext(),
                        DashboardUtils.getStringSafe(context, R.string.button_ok, "OK"),
                        null,
                        null,
                        null);
            }
        }
        else if (!result.isSuccess()){
            String message = result.getMessage();
            DialogHelper.showTextDialog(context, R.string.title_error,
                    DashboardUtils.getStringByName(context, message), R.string.button_ok, true, null);
        }
    }

}
