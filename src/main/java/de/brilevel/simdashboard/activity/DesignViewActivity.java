/*
 * Shows one design, passed in as a LayoutItem, and lets the user act on it. onCreate reads the
 * extras, derives the showProBadge and locked flags, and wires the pro, install, delete and update
 * buttons. updateViews then sets visibility, texts, grayscale and badges, and loads the preview
 * through Picasso into one or two image views. Install and pro do not act here: they set an OK
 * result (layoutItem with the pager index, or getPro) and finish, leaving the work to the caller.
 * An optional ShareConfig override can hide install, pro and delete, show the update button, and
 * hide the second image. The menu offers share and report, and onResume applies immersive mode and
 * a one-time intro overlay.
 */
package de.brilevel.simdashboard.activity;

import app.input.LayoutItem;

import app.image.LoadListener;

import app.util.DashboardUtils;
import app.util.DesignUploader;
import app.util.DialogHelper;
import app.util.IconCache;
import app.util.ToastUtils;
import app.util.TypefaceCache;
import app.util.WindowInsetsHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.ncorti.slidetoact.SlideToActView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.RequestCreator;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ShareConfig;
import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import java.io.File;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.NoShape;
import uk.co.deanwild.materialshowcaseview.target.PositionTarget;

public class DesignViewActivity extends AppCompatActivity
{
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private NestedScrollView scrollView;
    private DiagonalBadgeImageView primaryImage;
    private DiagonalBadgeImageView secondaryImage;
    private TextView titleView;
    private TextView countView;
    private TextView nameView;
    private TextView authorView;
    private TextView descriptionView;
    private TextView infoView;
    private AppCompatButton proButton;
    private LinearLayout buttonRow;
    private AppCompatButton installButton;
    private AppCompatButton deleteButton;
    private AppCompatButton updateButton;

    /**
     * Required: onCreate finishes at once when it is missing, before any view is updated.
     */
    private LayoutItem layoutItem;
    private boolean licensed = false;
    private boolean showProBadge = false;
    private boolean locked = false;
    private boolean showInstallButton = true;
    private boolean showShareButton = true;
    /**
     * Pager index received from the caller, returned unchanged with the install result.
     */
    private int startPageIndex;
    private View authorRow;
    /**
     * Optional override from extra_Overrides. When enabled it hides install, pro and delete. When
     * visible with a name it shows the update button. When active it hides the second image.
     */
    private ShareConfig overrides;

    /**
     * The resources stored under the layout file name are removed, and the toast shown, only when
     * the file itself was deleted. The delete button is hidden in every path that does not throw,
     * and any exception is swallowed, so a failed delete is silent.
     */
    private void deleteDesign()
    {
        try
        {
            if (layoutItem != null) {
                String layoutId = DesignUploader.layoutFileName(layoutItem);
                final File file = DesignUploader.getLocalFile(this, layoutItem);
                if (file.exists()) {
                    if (file.delete()) {
                        final SimDataSource ds = SimDataSource.getInstance(this);
                        ds.deleteFileResources(layoutId);
                        if (deleteButton != null) deleteButton.setVisibility(View.INVISIBLE);
                        ToastUtils.makeText(this, this.getString(R.string.app_design_deleted), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (deleteButton != null) deleteButton.setVisibility(View.INVISIBLE);
        }
        catch (Exception ignored) { }
    }

    private void reportDesign()
    {
        // The layout id is written in base 36 for the subject and body; for example, 1295 becomes
        // "zz".
        final String id = Long.toString(layoutItem.getLayoutId(), 36);
        // Builds an email-typed share intent with recipient, subject and prefilled body, then
        // opens a chooser so the user picks the mail app.
        final ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(this);
        intentBuilder.setType("message/rfc822").addEmailTo("reports@mail.example")
                .setSubject("SIM Dashboard Report Design " + id)
                .setText("I want to report a Design.\n\nName of the Design: " + layoutItem.getTitle(this)
                        + "\n\nId of the Design: " + id
                        + "\n\nI think this design violates the Terms of usage, because: ")
                .setChooserTitle(R.string.action_sendreport)
                .startChooser();
    }

    /**
     * Derives every visible state from layoutItem, the two flags and overrides, and returns
     * without effect when no item is set.
     */
    private void updateViews()
    {
        if(this.layoutItem == null) return;
        final boolean hasOverride = this.overrides != null && this.overrides.isEnabled();

        if(this.showInstallButton)
        {
            // Example: install allowed, pro badge due, no override gives install GONE and pro
            // VISIBLE. An enabled override turns both GONE.
            int installVis = showProBadge ? View.GONE : View.VISIBLE;
            int proVis = showProBadge ? View.VISIBLE : View.GONE;
            if(hasOverride)
            {
                installVis = View.GONE;
                proVis = View.GONE;
            }
            installButton.setVisibility(installVis);
            proButton.setVisibility(proVis);
        }
        else
        {
            installButton.setVisibility(View.GONE);
            proButton.setVisibility(View.GONE);
        }
        // The delete button is shown only when there is no enabled override and the design exists
        // as a local file. INVISIBLE rather than GONE keeps its space in the button row.
        if(!hasOverride)
        {
            if(DesignUploader.getLocalFile(this, layoutItem).exists()) deleteButton.setVisibility(View.VISIBLE);
            else deleteButton.setVisibility(View.INVISIBLE);
        }
        else deleteButton.setVisibility(View.INVISIBLE);

        // For locked designs, the background title is shown, the count is shown only when
        // getCount() is above 1, and both images turn grayscale.
        if(this.locked)
        {
            titleView.setVisibility(View.VISIBLE);
            if(this.layoutItem.getCount() > 1) countView.setVisibility(View.VISIBLE);
            else countView.setVisibility(View.GONE);
            DashboardUtils.setGrayscale(this.primaryImage);
            if(secondaryImage != null) DashboardUtils.setGrayscale(this.secondaryImage);
        }
        else
        {
            titleView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            DashboardUtils.clearGrayscale(this.primaryImage);
            if(secondaryImage != null) DashboardUtils.clearGrayscale(this.secondaryImage);
        }

        // Locked takes precedence over the pro badge. updateBadge repeats this choice after each
        // image load.
        if(this.locked) {
            DashboardUtils.applySecondaryBadge(this, this.primaryImage);
            DashboardUtils.setGrayscale(this.primaryImage);
        }
        else if(this.showProBadge)
        {
            DashboardUtils.applyPrimaryBadge(this, this.primaryImage);
            DashboardUtils.clearGrayscale(this.primaryImage);
        }
        else DashboardUtils.clearGrayscale(this.primaryImage);
        this.nameView.setText(this.layoutItem.getTitle(this));
        // The author row needs both views present, and is shown only for a count above 1 with a
        // non-empty name.
        if(this.authorView != null && this.authorRow != null) {
            if(this.layoutItem.getCount() > 1 && !TextUtils.isEmpty(this.layoutItem.getName(this))) {
                this.authorRow.setVisibility(View.VISIBLE);
                this.authorView.setText(this.layoutItem.getName(this));
            }
            else this.authorRow.setVisibility(View.GONE);
        }
        this.descriptionView.setText(this.layoutItem.getDescription(this));
        this.infoView.setText(this.layoutItem.getSummary(this));

        // The update button starts GONE in onCreate. It is shown only with a visible override and
        // a non-empty name, and nothing here hides it again.
        if(this.overrides != null && this.overrides.isVisible())
        {
           final String text = DashboardUtils.nullToEmpty(this.overrides.getName());
           if(!TextUtils.isEmpty(text)) {
               this.updateButton.setText(text);
               this.updateButton.setVisibility(View.VISIBLE);
           }
        }

        final RequestCreator creator = DashboardUtils.loadImage(DesignViewActivity.this, layoutItem);
        // When no request can be built or the primary view is missing, the method returns before
        // either image is loaded.
        if(creator == null || primaryImage == null) return;
        // The same request feeds both views. On the primary image, success sets the checkerboard
        // background and failure sets black; both paths re-apply the badge.
        creator
                .noFade().into(primaryImage, new LoadListener() {
            @Override
            public void onError(Exception e) {
                primaryImage.setBackgroundColor(Color.BLACK);
                updateBadge(primaryImage, locked, showProBadge);
            }

            @Override
            public void onComplete() {
                final int bkgrndColor = ContextCompat.getColor(DesignViewActivity.this, R.color.design_checkerboard);
                primaryImage.setBackgroundColor(bkgrndColor);
                updateBadge(primaryImage, locked, showProBadge);
            }
        });
        // An active override hides the second image instead of loading it.
        final boolean hasActiveOverride = (this.overrides != null && this.overrides.isActive());

        if (secondaryImage != null) {
            if (hasActiveOverride) secondaryImage.setVisibility(View.GONE);
            else {
                creator
                        .noFade().into(secondaryImage, new LoadListener() {
                    @Override
                    public void onError(Exception e) {
                        secondaryImage.setBackgroundColor(Color.BLACK);
                        updateBadge(secondaryImage, locked, showProBadge);
                    }

                    @Override
                    public void onComplete() {
                        // The second image gets a white background on success, unlike the
                        // checkerboard used for the primary image.
                        secondaryImage.setBackgroundColor(Color.WHITE);
                        updateBadge(secondaryImage, locked, showProBadge);
                    }
                });
            }
        }
    }

    /**
     * Feeds a synthetic nested pre-scroll of offset pixels to the AppBarLayout behavior, partly
     * collapsing the app bar as if the user had scrolled. The final 1 is the non-touch scroll
     * type, and the consumed array is discarded. Nothing happens if the app bar has no behavior.
     */
    private void scrollToImage(int offset)
    {
        final AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior)( (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior();
        if(behavior != null) behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, offset, new int[]{0, 0}, 1);
    }

    /**
     * Locked wins over pro, and with neither the badge is hidden. A null view is ignored.
     */
    private void updateBadge(final DiagonalBadgeImageView badgeView, boolean locked, boolean showProBadge)
    {
        if(badgeView != null) {
            if (locked) DashboardUtils.applySecondaryBadge(this, badgeView);
            else if (showProBadge) DashboardUtils.applyPrimaryBadge(this, badgeView);
            else badgeView.setBadgeVisibility(false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.activity_design_view);

        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        DashboardUtils.setKeepScreenOn(this, DefaultPrefsSettings.getBooleanPref(this, "pref_keepscreenon", false));

        this.buttonRow = findViewById(R.id.buttonRow);
        WindowInsetsHelper.applyHorizontalPaddingInsets(buttonRow, true, true);
        this.primaryImage = (DiagonalBadgeImageView)findViewById(R.id.imageView);
        this.coordinatorLayout = findViewById(R.id.main_coordinator);
        this.appBarLayout = findViewById(R.id.appbar);
        if (this.primaryImage != null) {
            // Posted so it runs after layout, when the image has a measured height. For example,
            // an image 600 px high scrolls the app bar by 300 px.
            this.appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = primaryImage.getHeight();
                    scrollToImage(height / 2);
                }
            });
        }
        this.titleView = (TextView) findViewById(R.id.titleViewBkgrnd);
        this.countView = (TextView) findViewById(R.id.countView);

        Bundle args = getIntent().getExtras();
        // Without extras, the license and button flags default to on, but layoutItem stays null,
        // so the activity closes just below.
        if (args != null)
        {
            this.layoutItem = args.getParcelable("extra_layoutItem");
            // A missing extra_isLicensed reads as false, which makes the pro badge possible.
            this.licensed = args.getBoolean("extra_isLicensed");
            this.showInstallButton = args.getBoolean("extra_showInstallBtn", true);
            this.startPageIndex = args.getInt("extra_viewPagerIndex", 0);
            this.showShareButton = args.getBoolean("extra_showShareBtn", true);
            this.overrides = args.getParcelable("extra_Overrides");
        }
        else
        {
            this.licensed = true;
            this.showInstallButton = true;
            this.showShareButton = true;
        }

        if(this.layoutItem == null) { // close this view, should not happen
            finish();
            return;
        }

        // The pro badge needs an unlicensed user and a widget count above 3: a count of 3 gives
        // no badge, 4 does. Locked means a design whose approval flag (the locked slot, see
        // DesignAdapter) is off, and does not depend on the license.
        this.showProBadge = !this.licensed && this.layoutItem.getCount() > 3;
        this.locked = layoutItem.isEditable() && !layoutItem.isLocked();

        // Acquire widgets
        this.proButton = findViewById(R.id.regButton);
        if (this.proButton != null) {
            // Set button click-listener
            this.proButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns only getPro=true; the caller decides what to do with it.
                    Intent intent = new Intent();
                    intent.putExtra("getPro", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // Acquire widgets
        this.installButton = findViewById(R.id.installButton);
        if (this.installButton != null) {
            // Set button click-listener
            this.installButton.setVisibility(View.INVISIBLE);
            this.installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A locked design gets an info dialog and no result.
                    if(locked) {
                        DialogHelper.showOkDialog(DesignViewActivity.this, R.string.title_info, R.string.app_design_locked, null);
                    }
                    else {
                        Intent intent = new Intent();
                        intent.putExtra("layoutItem", layoutItem);
                        intent.putExtra("extra_viewPagerIndex", startPageIndex);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        // Acquire widgets
        this.deleteButton = findViewById(R.id.deleteButton);
        if (this.deleteButton != null) {
            // Set button click-listener
            this.deleteButton.setVisibility(View.INVISIBLE);
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String layoutId = DesignUploader.layoutFileName(layoutItem);
                    final SimDataSource ds = SimDataSource.getInstance(DesignViewActivity.this);
                    // Files that SimDataSource reports as usable are deleted at once. Any other
                    // file first needs a slide-to-confirm dialog.
                    if(ds.isUsableFile(layoutId)) {
                        deleteDesign();
                    }
                    else {
                        final View spinner = getLayoutInflater().inflate(R.layout.dialog_slideconfirm, null);
                        final SlideToActView slideToAct = spinner.findViewById(R.id.slide);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(DesignViewActivity.this);
                        final String text = DashboardUtils.getStringOrEmpty(DesignViewActivity.this, R.string.action_design_delete);
                        final AlertDialog dialog = builder.setTitle(text)
                                .setView(spinner)
                                .setCancelable(true)
                                .show();
                        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                            @Override
                            public void onSlideComplete(SlideToActView slider) {
                                // Deletion waits 750 ms after the slide completes, then the dialog
                                // is dismissed. The Handler posts to the thread that delivered the
                                // slide callback.
                                Handler hd = new Handler();
                                hd.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        deleteDesign();
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, 750);
                            }
                        });
                    }
                }
            });
        }
        // Acquire widgets
        this.updateButton = findViewById(R.id.updateButton);
        if (this.updateButton != null) {
            // Set button click-listener
            this.updateButton.setVisibility(View.GONE);
            this.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(overrides != null && overrides.isVisible())
                    {
                        // Port 1 opens the override's host as a URL, and port 2 opens the app's
                        // store listing. Other values do nothing, and a missing store app is
                        // ignored.
                        switch (overrides.getPort())
                        {
                            case 1: // open website
                                DashboardUtils.openUrl(DesignViewActivity.this, overrides.getHost());
                                break;
                            case 2: // go to market
                                try {
                                    startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=de.brilevel.simdashboard")));
                                } catch (ActivityNotFoundException ignored) { }
                                break;
                        }
                    }
                }
            });
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        WindowInsetsHelper.applyToolbarInsets(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.scrollView = findViewById(R.id.scrollView);
        this.secondaryImage = (DiagonalBadgeImageView)findViewById(R.id.imageView2);
        this.nameView = (TextView) findViewById(R.id.name);
        this.authorView = (TextView) findViewById(R.id.author);
        this.authorRow = findViewById(R.id.authorRow);
        this.descriptionView = (TextView) findViewById(R.id.description);
        this.infoView = (TextView) findViewById(R.id.info);
        // Badges stay hidden until updateViews and the image loads set them.
        this.primaryImage.setBadgeVisibility(false);
        if(this.secondaryImage != null) this.secondaryImage.setBadgeVisibility(false);

        // Every view must be looked up before this call, because updateViews uses them all.
        if(this.layoutItem != null) updateViews();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Inflate the menu items for use in the action bar
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.view_design, menu);

        MenuItem mi = menu.findItem(R.id.action_design_share);// Get button
        IconCache.setMenuIcon(this, R.drawable.ic_action_share_sim, mi);
        if(mi != null) {
            // Share and report appear only for community designs, whose kind (the builders' first
            // argument, read by getWidth()) is 1, and only when showShareButton is set.
            if(this.layoutItem != null && showShareButton) mi.setVisible(this.layoutItem.getWidth() == 1);
            else mi.setVisible(false);
        }

        mi = menu.findItem(R.id.action_report);// Get button
        IconCache.setMenuIcon(this, R.drawable.ic_action_bookmark, mi);
        if(mi != null) {
            // Report follows the same visibility rule as share.
            if(this.layoutItem != null && showShareButton) mi.setVisible(this.layoutItem.getWidth() == 1);
            else mi.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_design_share:
                // Sharing waits for an image load; if loading fails, nothing is shared and no
                // message appears.
                shareDesign();
                break;

            case R.id.action_report:

                // The report is sent only after the user confirms a dialog whose message embeds
                // the terms link as an HTML anchor.
                DesignViewActivity mActivity = this;
                DialogHelper.showConfirmDialogByText(this, getString(R.string.action_report_tos)
                        , DashboardUtils.fromHtml(String.format(getString(R.string.report_tos_msg)
                                        ,"<a href=\"https://www.terms.example/termsofservice.php\">" + getString(R.string.terms) + "</a>"))
                        , getString(android.R.string.yes), getString(android.R.string.no)
                        , () -> mActivity.reportDesign(), null);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareDesign()
    {
        loadShareImage();
    }

    /**
     * Loads the preview into a Picasso Target and shares the decoded bitmap with the layout id.
     * isOwnDesign is true only when getRotation() holds a valid community user id equal to the
     * current user's id.
     */
    private void loadShareImage()
    {
        if(this.layoutItem != null)
        {
            final RequestCreator creator = DashboardUtils.loadImage(DesignViewActivity.this, layoutItem);
            if (creator != null)
                creator.into(new Target() {
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDraweble) { }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

                    @Override
                    public void onBitmapLoaded(Bitmap bmp, Picasso.LoadedFrom from) {
                        final boolean isOwnDesign = AppSettings.isValidCommunityUserId(DesignViewActivity.this.layoutItem.getRotation()) && DesignViewActivity.this.layoutItem.getRotation() == AppSettings.getCommunityUserId(DesignViewActivity.this);
                        DashboardUtils.shareDesign(DesignViewActivity.this, DesignViewActivity.this.layoutItem.getLayoutId(), bmp, isOwnDesign);
                    }
                });
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Same sticky immersive flags as the design browser, set again on every resume.
        getWindow().getDecorView()
                .setSystemUiVisibility(
                          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar


        // The intro overlay appears once. hasAlreadyFired skips it, and singleUse records it under
        // the same key, so the two keys must match.
        if (!MaterialShowcaseView.hasAlreadyFired(this, "showcase_designviewer"))
        {
            final Typeface face = TypefaceCache.getInstance().loadTypeface(this, "Roboto-Light.ttf");
            final int textColor = ContextCompat.getColor(this, R.color.showcase_mask);
            // A 10 px target at the top-left with NoShape leaves no highlighted hole, so the
            // overlay works as a full-screen message. Gravity 1 is Gravity.CENTER_HORIZONTAL, and
            // the overlay appears after a 150 ms delay.
            new MaterialShowcaseView.Builder(this)
                    .setTarget(new PositionTarget(new Rect(0, 0, 10, 10)))
                    .setShape(new NoShape())
                    .setTitleTextGravity(1)
                    .setContentTextGravity(1)
                    .setDismissTextGravity(1)
                    .setTypeface(face)
                    .setMaskColour(textColor)
                    .setDismissOnTouch(false)
                    .renderOverNavigationBar()
                    .setDismissOnTargetTouch(false)
                    .setTargetTouchable(true)
                    .setDismissText("")
                    .setTitleText(getString(R.string.showcase_install_title))
                    .setContentText(getString(R.string.showcase_install_des))
                    .setDelay(150)
                    .singleUse("showcase_designviewer")
                    .show();
        }
    }
}
