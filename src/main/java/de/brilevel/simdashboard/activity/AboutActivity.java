package de.brilevel.simdashboard.activity;

import app.resources2.StringIds;
import app.util.DashboardUtils;
import app.util.WindowInsetsHelper;

import de.brilevel.simdashboard.R;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

public class AboutActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Both preferences are applied after setContentView has already inflated the layout.
        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        // The background comes from the colorPrimary resource and is set before the toolbar
        // becomes the support action bar.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(this.toolbar);
        WindowInsetsHelper.applyToolbarInsets(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is configured only when getSupportActionBar() returns one.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The installed versionName is put into the about_version format string; if getPackageInfo
        // throws NameNotFoundException, versionName stays empty and is passed to
        // withAboutVersionString as it is.
        String versionName = "";
        try {
            String installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionName = String.format(getResources().getString(R.string.about_version), installedVersion);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The insets go to content_layout, the same container the libraries fragment is placed
        // into below.
        WindowInsetsHelper.applyHorizontalPaddingInsets((LinearLayout) findViewById(R.id.content_layout), true, true);
        // The version is shown from the prebuilt versionName string rather than the version code.
        // Auto-detection is off, so the entries come from the explicit identifier list, with the
        // excluded identifier left out. Special1 gets a label and a description, Special2 only a
        // label, and its click is handled by the listener below.
        LibsSupportFragment subFragment = new LibsBuilder().withAboutIconShown(true).withAboutVersionShown(true).withAboutAppName(getString(R.string.about_appname)).withAboutVersionShownCode(false).withAboutVersionString(versionName).withAboutSpecial1(getString(R.string.about_softcopyrightlabel)).withAboutSpecial1Description(getString(R.string.about_softcopyrightvalue)).withAboutSpecial2(getString(R.string.about_dataprotection)).withLicenseShown(true).withAboutDescription(getString(R.string.action_close)).withAutoDetect(false).withExcludedLibraries("piracychecker").withFields(StringIds.class.getFields()).withLibraries("chunktemplates", "progressbar", "slidetoact", "turncoordinator", "chipslayoutmanager", "jmdns", "nanohttpd", "tractoricon", "materialchipview", "picasso", "Retrofit", "androiddevicenames", "univocityparsers", "androidimagecropper", "ptsans", "ptmono", "apachecommonsio", "barcodescannerzbar", "cardview_v7", "easypermissions", "floatingactionbutton", "materialshowcaseview", "parceler", "playservices", "preference_v7", "preference_v14", "projectlombok", "vintagechroma", "wizardpager", "zxingcore", "droidsans", "opensans", "droidserif", "openlayers", "hexinputfilter", "flagiconcss", "oswald", "lato", "worksans", "michroma", "roboto", "robotoslab", "squadaone", "ets2mobilerouteadvisor", "circleimageview", "materialdesignicons", "materialdesigniconssvg", "materialdesigniconsgoogle", "pdtools", "svgpathy").supportFragment();
        // The anonymous listener captures AboutActivity.this, which onExtraClicked uses as the context for
        // opening the page or the changelog.
        LibsConfiguration.getInstance().setListener(new LibsConfiguration.LibsListener() {
            // No callback except onExtraClicked acts on a click: onIconClicked has an empty body
            // and the rest return false.
            @Override
            public void onIconClicked(View item) {
            }

            @Override
            public boolean onLibraryAuthorClicked(View item, Library data) {
                return false;
            }

            @Override
            public boolean onIconLongClicked(View item) {
                return false;
            }

            @Override
            public boolean onLibraryContentClicked(View itemView, Library data) {
                return false;
            }

            @Override
            public boolean onLibraryBottomClicked(View itemView, Library data) {
                return false;
            }

            @Override
            public boolean onLibraryAuthorLongClicked(View itemView, Library data) {
                return false;
            }

            @Override
            public boolean onLibraryContentLongClicked(View itemView, Library data) {
                return false;
            }

            @Override
            public boolean onLibraryBottomLongClicked(View itemView, Library data) {
                return false;
            }

            @Override
            public boolean onExtraClicked(View item, Libs.SpecialButton fieldType) {
                // Only SPECIAL2 and SPECIAL3 are handled, opening the privacy policy or the
                // changelog. Every other field type returns false.
                if (fieldType == Libs.SpecialButton.SPECIAL2) {
                    DashboardUtils.openUrl(AboutActivity.this, "https://www.vendor.example/privacypolicy.php");
                    return true;
                }
                if (fieldType != Libs.SpecialButton.SPECIAL3) {
                    return false;
                }
                DashboardUtils.showChangelog(AboutActivity.this);
                return true;
            }
        });
        // replace removes any fragment already in content_layout before adding the new one, and
        // commit schedules the transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, subFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This one id is treated like the back key and returns true to consume the event; any
        // other id falls through to the superclass.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the flags are set again each time the activity comes back to
        // the foreground.
        super.onResume();
        // Immersive sticky full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
