/*
 * Shows the community account screen, switching between a login panel and an account panel that
 * holds the user's profile and a list of their designs. updateLoginState does the switch and sets
 * loggedIn, which drives the options menu and the pending upload prompt. A login goes from the
 * button through input checks and a terms dialog into SessionManager's credentials and
 * restoreSession, and the outcome comes back through the SessionListener methods, which post to
 * the UI thread. loadAccount enqueues the account request through the session, and only a
 * successful account response starts the request for the user's designs. The three Retrofit calls
 * are kept in fields so onStop can cancel them, and the callbacks skip UI work when they see a
 * canceled call.
 */
package app.fragments;

import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.IconCache;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.FeatureTracker;
import app.dashboard.ui.LayoutUploadDialog;
import app.input.DesignActionListener;
import app.input.LayoutItem;
import app.net2.SessionListener;
import app.net2.SessionManager;
import app.prefs.AppSettings;
import app.ui.list.DesignAdapter;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.DesignBrowserActivity;
import de.brilevel.simdashboard.activity.DesignViewActivity;
import de.brilevel.simdashboard.api.AuthenticatedAPIClient;
import de.brilevel.simdashboard.api.objects.Account;
import de.brilevel.simdashboard.api.objects.DateTime;
import de.brilevel.simdashboard.api.objects.DeleteMyAccountResult;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.model.DataRepository;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.ShareConfig;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the SessionManager singleton as a listener, so session events arrive here while
 * the fragment is between onResume and onPause.
 */
public class AccountFragment extends Fragment implements SessionListener {
    private int gameId;
    /**
     * Read from the arguments and passed on to the design adapter, the design detail screen and
     * the upload dialog.
     */
    private boolean licensed;
    /**
     * Passed unchanged to the design detail activity as an extra.
     */
    private int viewPagerIndex;

    private TextView initialText;
    private FrameLayout avatarFrame;

    private TextView nameText;
    private TextView createdText;


    private RecyclerView designsList;
    private DesignAdapter designsAdapter;
    private LinearLayoutManager layoutManager;

    private View loginPanel;
    private View accountPanel;
    private EditText emailField;
    private EditText passwordField;
    private Button loginButton;
    private ProgressBar progressBar;

    private SwipeRefreshLayout swipeRefresh;

    private SessionManager session;

    /**
     * Set by schedulePendingPrompt and cleared only by processPendingPrompt once the user is
     * logged in, so a prompt requested while logged out survives until a later login.
     */
    private boolean needsPendingPrompt = false;
    /**
     * Written only in updateLoginState; onPrepareOptionsMenu and processPendingPrompt read it.
     */
    private boolean loggedIn = false;
    private boolean showInstallButton = true;
    /**
     * Set by the login button and consumed by the next account response, which then asks the
     * purchase flow for a forced refresh.
     */
    private boolean loginRequested = false;

    /**
     * Each call field holds the latest in-flight request of its kind so that onStop can cancel it.
     */
    private Call accountCall;
    private Call designsCall;
    private Call deleteCall;


    /**
     * The argument keys here must match the ones read back in onCreateView.
     */
    public static AccountFragment newInstance(int gameId, boolean licensed, boolean showInstallButton, int viewPagerIndex) {
        // Values travel in the arguments Bundle rather than in fields, because the framework
        // rebuilds a fragment with its no-argument constructor and restores only its arguments.
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putInt("ArgGameId", gameId);
        args.putBoolean("ArgLicensed", licensed);
        args.putBoolean("ArgInstallBtn", showInstallButton);
        args.putInt("ArgViewPagerIndex", viewPagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is added here and again in onResume, and removed in onPause.
        session = SessionManager.getInstance();
        session.addListener(this);
    }

    @Override
    public void onCreateOptionsMenu(final android.view.Menu menu, final MenuInflater inflater) {
        // Clearing first means a repeated call inflates the account menu into an empty menu
        // instead of adding a second copy of its items.
        menu.clear();
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.account, menu);
        // Icons in the overflow menu are shown only through the MenuBuilder implementation, so the
        // cast is guarded and other menu types keep their default look.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        Context context = getContext();

        MenuItem item;
        boolean isNightMode = DashboardUtils.isNightMode(context);
        item = menu.findItem(R.id.MenuAccount_Delete);
        IconCache.setMenuIcon(context, R.drawable.ic_delete_forever_24dp, item);
        item = menu.findItem(R.id.MenuAccount_Logout);
        // Only the logout icon has a light variant for night mode; the delete icon is the same in
        // both modes.
        IconCache.setMenuIcon(context, isNightMode ? R.drawable.ic_exit_to_app_light_24dp : R.drawable.ic_exit_to_app_24dp, item);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item;
        item = menu.findItem(R.id.MenuAccount_Logout);
        // Both items follow loggedIn; updateLoginState and loadAccount call invalidateOptionsMenu
        // so this runs again after the flag changes.
        item.setVisible(loggedIn);

        item = menu.findItem(R.id.MenuAccount_Delete);
        item.setVisible(loggedIn);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        final Context context = getContext();

        if (itemId == R.id.MenuAccount_Logout) {
            if(context!=null){
                // When the two stored states are not all covered according to FeatureTracker, an
                // extra hint is appended to the logout message below a blank line.
                boolean allCovered = FeatureTracker.flagsCovered(AppSettings.getLastState(context), AppSettings.getLastCState(context));
                String title = DashboardUtils.getStringOrEmpty(context, R.string.logout_dialog_title);
                String message = DashboardUtils.getStringOrEmpty(context, R.string.logout_dialog_text);
                String okBtnText = DashboardUtils.getStringOrEmpty(context, android.R.string.yes);
                String cancelBtnText = DashboardUtils.getStringOrEmpty(context, android.R.string.no);
                if(!allCovered){
                    String infoText = DashboardUtils.getStringOrEmpty(context, R.string.logout_dialog_apphint);
                    message += "\n\n" + infoText;
                }
                // Logout runs only from the confirm button; the cancel action is null, so
                // declining just closes the dialog.
                DialogHelper.showConfirmDialogByText(getContext(),
                        title,
                        message,
                        okBtnText,
                        cancelBtnText, () -> AccountFragment.this.logout(), null);
            }
            // The item counts as handled even when there is no context and no dialog was shown.
            return true;
        }
        else if (itemId == R.id.MenuAccount_Delete) {
            if(context!=null)DialogHelper.showConfirmDialogByResource(context,
                    R.string.delete_account,
                    R.string.delete_account_warning,
                    R.string.delete_account,
                    R.string.activity_title_settings,() -> {
                        // Without a session client, confirming the deletion does nothing at all.
                        if (session != null && session.getClient() != null) {
                            // The previous deleteCall is handed in, and whatever
                            // enqueueWithCallback returns replaces it, so onStop can cancel it.
                            deleteCall=session.enqueueWithCallback(deleteCall, client -> client.deleteMyAccount(), new Callback() {
                                @Override
                                public void onFailure(Call call, Throwable error) {
                                    // A call canceled by onStop also ends up here; checking
                                    // isCanceled keeps the error dialog from appearing after the
                                    // user has left the screen.
                                    if (!call.isCanceled()) {
                                        DialogHelper.showConfirmDialogByResource(context,
                                                R.string.notification_title_error,
                                                R.string.delete_account_failed,
                                                R.string.button_ok,
                                                R.string.action_search,
                                                null, () -> DashboardUtils.sendFeedbackEmail(context));
                                    }
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    DeleteMyAccountResult result=(DeleteMyAccountResult)response.body();
                                    // Deletion counts as done only when the HTTP status is
                                    // successful, the body is present and its own success flag is
                                    // true; every other combination shows the same failure dialog.
                                    if (response.isSuccessful() && result!=null && result.isSuccess()) {
                                        String addl_msg = result.getAdditionalMessage();
                                        // The success text is a format resource whose placeholder
                                        // receives the address the server reports an email was
                                        // sent to, passed through safeString; Locale.US keeps the
                                        // formatting independent of the device locale.
                                        String delete_success = String.format(Locale.US,
                                                DashboardUtils.getStringOrEmpty(context, R.string.delete_account_success),
                                                DashboardUtils.safeString(result.getSendEmailTo()));
                                        // The server's extra message is added after a blank line
                                        // only when it is not empty.
                                        if (!TextUtils.isEmpty(addl_msg))
                                            delete_success += "\n\n" + addl_msg;
                                        DialogHelper.showTextOkDialog(context,
                                                R.string.dialog_information,
                                                delete_success,
                                                null);

                                    } else {
                                        DialogHelper.showConfirmDialogByResource(context,
                                                R.string.notification_title_error,
                                                R.string.delete_account_failed,
                                                R.string.button_ok,
                                                R.string.action_search,
                                                null, () -> DashboardUtils.sendFeedbackEmail(context));
                                    }
                                }
                            });
                        }
                    }, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Context context = getContext();
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        // A pull gesture loads silently, because the layout already shows its own refresh
        // indicator while the user drags.
        swipeRefresh = view.findViewById(R.id.community_swiperefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccount(true);
            }
        });

        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would never be
        // called.
        setHasOptionsMenu(true);

        // Expects the arguments written by newInstance; the keys read here are the same strings
        // used there.
        Bundle args = getArguments();
        gameId=args.getInt("ArgGameId");
        licensed=args.getBoolean("ArgLicensed");

        showInstallButton=args.getBoolean("ArgInstallBtn");
        viewPagerIndex=args.getInt("ArgViewPagerIndex");

        // Bind views manually
        initialText=view.findViewById(R.id.initialText);
        avatarFrame=view.findViewById(R.id.account_avatar_frame);

        nameText=view.findViewById(R.id.nameText);
        createdText = view.findViewById(R.id.memberSinceText);

        designsList=view.findViewById(R.id.account_design_list);
        designsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Compose adapter
        designsAdapter = new DesignAdapter(context, licensed, new DesignActionListener() {
            @Override
            public void onFooterClick() {
            }

            @Override
            public void onDesignClicked(LayoutItem item, ImageView sharedElement, ShareConfig overrides) {
                Intent intent = new Intent(getActivity(), DesignViewActivity.class);
                intent.putExtra("extra_layoutItem", item);
                intent.putExtra("extra_isLicensed", licensed);
                intent.putExtra("extra_layoutItemTransition", "image");
                intent.putExtra("extra_showInstallBtn", showInstallButton);
                intent.putExtra("extra_viewPagerIndex", viewPagerIndex);
                // The share button is offered on the detail screen only when the item itself is
                // shareable.
                intent.putExtra("extra_showShareBtn", item.isShareable());
                intent.putExtra("extra_Overrides", overrides);
                Activity activity = getActivity();
                // Started from the host activity with request code 5, so the result goes to the
                // activity's onActivityResult and not to this fragment.
                activity.startActivityForResult(intent, 5);
            }
        });
        layoutManager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        designsList.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        designsList.setItemAnimator(animator);
        designsList.setAdapter(designsAdapter);
        // The list then leaves nested scrolling to the enclosing scrolling parent instead of
        // running it itself.
        ViewCompat.setNestedScrollingEnabled(designsList,false);

        loginPanel=view.findViewById(R.id.panel_login);
        accountPanel=view.findViewById(R.id.panel_account);
        emailField = view.findViewById(R.id.edit_email);
        passwordField = view.findViewById(R.id.edit_password);
        loginButton = view.findViewById(R.id.btnLogin);
        TextView registerNowLink = view.findViewById(R.id.link_register);
        TextView forgotPasswordLink = view.findViewById(R.id.link_forgot_password);
        progressBar = view.findViewById(R.id.progress_loading);

        loginButton.setOnClickListener(this::onLoginButtonClick);
        forgotPasswordLink.setOnClickListener(this::openForgotPassword);
        registerNowLink.setOnClickListener(this::openRegister);

        // The account panel is shown first, and the login panel replaces it just below only when
        // ensureSession reports no usable session.
        updateLoginState(false);

        // Check session validity before showing the panels
        boolean sessionOk = session.ensureSession();
        if (!sessionOk) {
            // If session invalid → force login panel
            updateLoginState(true);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (session != null) {
            session.addListener(this);
        }

        // Shows a prompt that schedulePendingPrompt deferred while the fragment was not resumed.
        this.processPendingPrompt();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel pending calls
        if (accountCall != null) {
            // After cancel, Retrofit delivers onFailure with isCanceled true, and the callbacks in
            // this class then leave the views alone.
            accountCall.cancel();
        }
        if (deleteCall != null) {
            deleteCall.cancel();
        }
        if (designsCall != null) {
            designsCall.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (session != null) {
            // While paused, session events are not delivered here, so a login result that comes in
            // during this time does not update this screen.
            session.removeListener(this);
        }
    }

    // -------------------------------------------------------------------------
    // LOGIN LOGIC
    // -------------------------------------------------------------------------

    private void onLoginButtonClick(View view) {
        // Marking the request before validation means a failed validation has to clear it again,
        // which onLoginFailed does.
        this.loginRequested = true;
        confirmLogin();
    }

    private void onLoginConfirmed() {
        // Runs only after the terms dialog has been accepted; submitLogin checks the fields once
        // more before sending anything.
        submitLogin();
    }

    public void onLoginFailed() {
        // Clearing the flag keeps a later account load, such as a pull-to-refresh, from being
        // treated as the answer to this login.
        loginRequested = false;

        // The toast is shown only when the fragment reports itself as the visible page, so hidden
        // pager pages stay quiet.
        if (getUserVisibleHint()) {
            ToastUtils.showText(getContext(), getString(R.string.login_failed), Toast.LENGTH_LONG);
        }
        loginButton.setEnabled(true);
        updateLoginState(true);
    }

    public void showAccountAndReload() {
        loginButton.setEnabled(true);
        updateLoginState(false);
        // A non-silent load, so the refresh indicator shows while the account is being fetched.
        loadAccount(false);
    }

    public void schedulePendingPrompt() {
        this.needsPendingPrompt = true;
        // When isResumed() is false the prompt waits. processPendingPrompt then picks it up from onResume or
        // after the next account load.
        if (isResumed()) {
            this.processPendingPrompt();
        }
    }

    private void processPendingPrompt() {
        // needsPendingPrompt is cleared only once the user is logged in. While logged out, the
        // error dialog comes back each time this runs (from onResume and after every account load) until
        // a login succeeds.
        if (needsPendingPrompt) {
            if (loggedIn) {
                // The flag is cleared right after the terms dialog is shown, whether or not the
                // user goes on to accept it; accepting opens the upload dialog through
                // showDesignDialog.
                DialogHelper.showTermsDialog(getContext(), AccountFragment.this::showDesignDialog, null);
                needsPendingPrompt = false;
            } else {
                DialogHelper.showOkDialog(getContext(), R.string.notification_title_error, R.string.login_required_after_upload, null);
            }
        }
    }

    public void confirmLogin() {
        // Invalid input skips the terms dialog and goes straight to the failure path, which also
        // shows the login panel.
        if (!this.validateInputs()) {
            onLoginFailed();
            return;
        }
        DialogHelper.showTermsDialog(getContext(), AccountFragment.this::onLoginConfirmed, null);
    }

    public void submitLogin() {
        boolean valid=this.validateInputs();
        if (!valid) {
            onLoginFailed();
            return;
        }

        //set progressbar while working
        loginButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        // Credentials are stored before restoreSession is called; the result is not returned here
        // and arrives later through this fragment's SessionListener methods.
        session.setCredentials(new Pair(email, password));
        session.restoreSession();
    }

    public boolean validateInputs() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        boolean valid = true;

        // Both fields are checked on every call so that both errors can show at once. For example,
        // a valid email with an empty password clears the email error, sets only the password
        // error and returns false.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(getString(R.string.error_invalid_email));
            valid = false;
        } else {
            // Setting the error to null removes a message left over from an earlier failed
            // attempt.
            emailField.setError(null);
        }

        if (password.isEmpty()) {
            passwordField.setError(getString(R.string.error_invalid_password));
            valid = false;
        } else {
            passwordField.setError(null);
        }
        return valid;
    }

    // -------------------------------------------------------------------------
    // REGISTER / FORGOT PASSWORD
    // -------------------------------------------------------------------------

    private void openForgotPassword(View view) {
        final Context context = getContext();
        String url = "https://www.vendor.example/simdashboard/designs/forgot_password.php";
        // Account recovery and registration happen in a web page opened through
        // DashboardUtils.openUrl, not inside the app.
        DashboardUtils.openUrl(context, url);
    }

    private void openRegister(View view) {
        final Context context = getContext();
        String url = "https://www.vendor.example/simdashboard/designs/login.php?action=register";
        DashboardUtils.openUrl(context, url);
    }

    // -------------------------------------------------------------------------
    // LOGOUT
    // -------------------------------------------------------------------------

    private void logout() {
        // The session is ended first, then the login panel is shown, and the stored community user
        // id (reset to 0) and the last state are cleared; the 401 branch of loadAccount performs
        // the same steps.
        session.logout(getContext());
        updateLoginState(true);
        AppSettings.setCommunityUserId(getContext(), 0);
        AppSettings.resetLastState(getContext());
    }

    // -------------------------------------------------------------------------
    // LOAD ACCOUNT INFO
    // -------------------------------------------------------------------------

    private void reloadAccount() {
        // Used as a method reference by the retry dialog, whose OK button fetches the account and
        // designs list again.
        this.loadAccount(false);
    }

    private void showRetryDialog() {
        // Shown through the upload dialog's success callback, so confirming it reloads the account
        // after an upload.
        DialogHelper.showOkDialog(getContext(),
                R.string.upload_finished_title,
                R.string.upload_finished_retry_hint,
                this::reloadAccount);
    }

    private void loadAccount(boolean isSilent) {
        // A silent load leaves the refresh indicator alone; the pull gesture passes true because
        // the indicator is already showing.
        if (!isSilent) {
            swipeRefresh.setRefreshing(true);
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();  // safely triggers onPrepareOptionsMenu()
        }

        if (session == null) {
            return;
        }
        final AuthenticatedAPIClient client = session.getClient();
        if (client == null) {
            return;
        }

        // The chart series is built here, before the request is queued, and captured by the lambda
        // that fetchAccount runs.
        final DataRepository.ChartSeries chartSeries = DataRepository.getInstance().buildSeries(getContext());
        // The previous accountCall is handed in and replaced by whatever enqueueWithCallback
        // returns, so onStop can cancel the newest request.
        this.accountCall = session.enqueueWithCallback(accountCall,
                x -> fetchAccount(chartSeries, x), new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable error) {
                        // On a real failure the account panel is hidden and the spinner stopped; a
                        // call canceled by onStop changes nothing.
                        if (!call.isCanceled()) {
                            accountPanel.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);

                            ToastUtils.show(getContext(), R.string.load_account_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The flag is read and reset first, so only the first response after a
                        // login click counts as coming from that login.
                        final boolean loginWasRequested = loginRequested;
                        loginRequested = false;

                        // A 401 means the stored token was rejected; the fragment then logs out
                        // exactly as the menu logout does, without asking.
                        if (response.code() == 401) {
                            // invalid or expired token
                            session.logout(getContext());
                            updateLoginState(true);
                            AppSettings.resetLastState(getContext());
                            AppSettings.setCommunityUserId(getContext(), 0);
                        } else if (response.code() == 200) {
                            Account user = (Account) response.body();
                            // A 200 response without a body hides the account panel but does not
                            // switch to the login panel.
                            if (user == null) {
                                accountPanel.setVisibility(View.GONE);
                            } else if (user.isSuccess()) {
                                AppSettings.setCommunityUserId(getContext(), user.getUserid());

                                // After an explicit login the purchase flow is marked for a forced
                                // refresh; otherwise the account's hasNewP flag alone decides
                                // whether it is marked for a forced update.
                                if (loginWasRequested) {
                                    App.getInstance().appComponent.purchaseFlow.markForceRefresh();
                                } else if (user.hasNewP()) {
                                    App.getInstance().appComponent.purchaseFlow.markForceUpdate();
                                }

                                // The server can attach a message to the account; when it gives no
                                // title, the dialog title falls back to the information string or
                                // to "Info".
                                if (!TextUtils.isEmpty(user.getInfotext())) {
                                    String title = user.getInfotitle();
                                    if (TextUtils.isEmpty(title)) title = DashboardUtils.getStringSafe(getContext(), R.string.dialog_information, "Info");
                                    // A help button is added only when both the help URL and its
                                    // label are present; otherwise a plain OK dialog is shown.
                                    if (!TextUtils.isEmpty(user.getHelpurl()) && !TextUtils.isEmpty(user.getHelptext())) {
                                        final String helpurl = user.getHelpurl();
                                        DialogHelper.showThreeButtonDialog(getContext(), title, user.getInfotext(),
                                                DashboardUtils.getStringSafe(getContext(), R.string.button_ok, "OK"),
                                                null, null, null, user.getHelptext(), () -> this.openHelpUrl(helpurl));
                                    } else {
                                        DialogHelper.showConfirmDialogByText(getContext(), title, user.getInfotext(),
                                                DashboardUtils.getStringSafe(getContext(), R.string.button_ok, "OK"), null, null, null);
                                    }
                                }

                                final String username = user.getName();
                                if (!TextUtils.isEmpty(username)) {
                                    nameText.setText(username);
                                    // The avatar shows the first character of the name, for
                                    // example "R" for "Racer"; the surrounding isEmpty check
                                    // already rules out an empty name.
                                    String initial = (username.length() > 0) ? username.substring(0, 1) : "";
                                    initialText.setText(initial);
                                    initialText.setTextColor(Color.WHITE);
                                    avatarFrame.setBackgroundColor(DashboardUtils.getMaterialColor(getContext(), "500"));
                                    avatarFrame.setVisibility(View.VISIBLE);
                                }
                                final DateTime created = user.getCreated();
                                final Context context = getContext();
                                // The context is checked because the response may arrive after the
                                // fragment has been detached; the date uses the device's short
                                // date format.
                                if (created != null && context != null) {
                                    DateFormat format = android.text.format.DateFormat.getDateFormat(context);
                                    createdText.setText(String.format(DashboardUtils.getStringSafe(getContext(), R.string.account_since_s, "%s"), format.format(created)));
                                }

                                accountPanel.setVisibility(View.VISIBLE);

                                // after account loaded: handle a pending prompt, then load the designs list
                                processPendingPrompt();
                                // The previous designs request is canceled so that only the newest
                                // response fills the adapter.
                                if (designsCall != null){
                                    designsCall.cancel();
                                }
                                // The designs request goes to the client directly rather than
                                // through session.enqueueWithCallback.
                                designsCall = client.getMyDesigns();
                                designsCall.enqueue(new Callback() {

                                    @Override
                                    public void onFailure(Call call, Throwable error) {
                                        if (!call.isCanceled()) {
                                            swipeRefresh.setRefreshing(false);
                                        }
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        swipeRefresh.setRefreshing(false);
                                        updateLoginState(false);
                                        // The adapter is cleared before filling, so a refresh
                                        // replaces the list; a response other than 200, or one
                                        // without a body, leaves it empty.
                                        designsAdapter.clear();
                                        if (response.code() == 200) {
                                            Designs designs = (Designs) response.body();
                                            if (designs != null) {
                                                if (designs.isSuccess()) {
                                                    List<Design> list = designs.getDesigns();
                                                    designsAdapter.addDesigns(list);
                                                } else {
                                                    // The server's message is a resource name that
                                                    // getStringByName turns into the text shown.
                                                    DialogHelper.showTextDialog(getContext(),
                                                            R.string.notification_title_error,
                                                            DashboardUtils.getStringByName(getContext(), designs.getMessage()),
                                                            R.string.button_ok,
                                                            true,null);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                // A 200 response with its success flag false ends the session and
                                // shows the server's message as an error.
                                session.logout(getContext());
                                updateLoginState(true);
                                DialogHelper.showTextDialog(getContext(),
                                        R.string.notification_title_error,
                                        DashboardUtils.getStringByName(getContext(), user.getMessage()),
                                        R.string.button_ok,
                                        true,null);
                            }
                        } else {
                            // Any other status only stops the spinner and leaves both panels as
                            // they were.
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    private void openHelpUrl(String url) {
                        DashboardUtils.openUrl(getContext(), url);
                    }
                });
    }

    private Call fetchAccount(DataRepository.ChartSeries chartSeries, AuthenticatedAPIClient x) {
        // Sends the stored or newly created index from AppSettings, the device id and the chart
        // labels and values together with the fixed first argument.
        return x.getMyAccount(238, AppSettings.getOrCreateIdx(getContext()), DashboardUtils.getDeviceIdSafe(), chartSeries.getLabels(), chartSeries.getValues());
    }

    // --------------------------------------------------------------------------------------------
    // SESSION MANAGER CALLBACKS
    // --------------------------------------------------------------------------------------------

    @Override
    public void onLoginChanged(boolean valid) {
        // The valid flag is not consulted; every login change hides the progress bar and reloads
        // the account on the UI thread.
        DashboardUtils.runOnUiThread(getActivity(), this::hideProgressAndReload);
    }

    @Override
    public void onLogout() {
        DashboardUtils.runOnUiThread(getActivity(), this::hideProgressAndFailLogin);
    }

    @Override
    public void onLoginRequired() {
        DashboardUtils.runOnUiThread(getActivity(), this::failLoginAndHideProgress);
    }

    @Override
    public void onError(int code, String message) {
        // An error only hides the progress bar and re-enables the button, leaving the panels and
        // loggedIn unchanged.
        DashboardUtils.runOnUiThread(getActivity(), this::hideProgress);
    }

    /**
     * True shows the login panel and disables pull-to-refresh so no account load can start while
     * logged out; false shows the account panel and the list. Either way the options menu is
     * invalidated to follow loggedIn.
     */
    private void updateLoginState(boolean loginRequired) {
        if (loginRequired) {
            loginPanel.setVisibility(View.VISIBLE);
            accountPanel.setVisibility(View.GONE);
            designsList.setVisibility(View.GONE);
            swipeRefresh.setEnabled(false);
            this.loggedIn = false;
        } else {
            loginPanel.setVisibility(View.GONE);
            accountPanel.setVisibility(View.VISIBLE);
            designsList.setVisibility(View.VISIBLE);
            swipeRefresh.setEnabled(true);
            this.loggedIn = true;
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();  // safely triggers onPrepareOptionsMenu()
        }
    }

    private void hideProgress(){
        progressBar.setVisibility(View.GONE);
        loginButton.setEnabled(true);
    }
    private void hideProgressAndReload(){
        progressBar.setVisibility(View.GONE);
        showAccountAndReload();
    }
    private void hideProgressAndFailLogin(){
        progressBar.setVisibility(View.GONE);
        onLoginFailed();
    }
    /**
     * Runs the same two steps as hideProgressAndFailLogin in the opposite order, so both end in
     * the same state.
     */
    private void failLoginAndHideProgress(){
        onLoginFailed();
        progressBar.setVisibility(View.GONE);
    }

    private void showDesignDialog(){
        // The upload dialog needs the design waiting in DesignBrowserActivity; in any other host
        // activity the call does nothing.
        if(getActivity() instanceof DesignBrowserActivity){
            DesignBrowserActivity browserActivity = (DesignBrowserActivity) getActivity();

            LayoutInfo layoutInfo = browserActivity.getUploadDesign();

            FragmentManager fragmentManager = browserActivity.getSupportFragmentManager();
            LayoutUploadDialog uploadDialog=LayoutUploadDialog.newInstance(layoutInfo, licensed);
            // The session manager receives the upload events, and a successful upload opens the
            // retry dialog, whose OK reloads the account.
            uploadDialog.setUploadListener(session);
            uploadDialog.setSuccessCallback(this::showRetryDialog);
            uploadDialog.show(fragmentManager, "fragment_designdialog");
        }
    }
}
