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

import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends androidx.appcompat.app.d_2 {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setBackgroundColor(androidx.core.content.a_2.c(this, R.color.colorPrimary));
        C1(this.toolbar);
        WindowInsetsHelper.applyToolbarInsets(this.toolbar);
        androidx.appcompat.app.a_2 actionBar = t1();
        // The action bar is configured only when t1() returns one.
        if (actionBar != null) {
            actionBar.t(true);
        }
        String versionName = "";
        try {
            // This looks up the app's own package. If that throws, versionName stays empty and the
            // screen is still built.
            String installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionName = String.format(getResources().getString(R.string.about_version), installedVersion);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        WindowInsetsHelper.applyHorizontalPaddingInsets((LinearLayout) findViewById(R.id.content_layout), true, true);
        // getFields() returns only the public fields of StringIds, including inherited ones.
        J0.a_2 subFragment = new G0.d_2().d(true).h(true).b(getString(R.string.about_appname)).i(false).j(versionName).e(getString(R.string.about_softcopyrightlabel)).f(getString(R.string.about_softcopyrightvalue)).g(getString(R.string.about_dataprotection)).p(true).c(getString(R.string.action_close)).k(false).l("piracychecker").n(StringIds.class.getFields()).o("chunktemplates", "progressbar", "slidetoact", "turncoordinator", "chipslayoutmanager", "jmdns", "nanohttpd", "tractoricon", "materialchipview", "picasso", "Retrofit", "androiddevicenames", "univocityparsers", "androidimagecropper", "ptsans", "ptmono", "apachecommonsio", "barcodescannerzbar", "cardview_v7", "easypermissions", "floatingactionbutton", "materialshowcaseview", "parceler", "playservices", "preference_v7", "preference_v14", "projectlombok", "vintagechroma", "wizardpager", "zxingcore", "droidsans", "opensans", "droidserif", "openlayers", "hexinputfilter", "flagiconcss", "oswald", "lato", "worksans", "michroma", "roboto", "robotoslab", "squadaone", "ets2mobilerouteadvisor", "circleimageview", "materialdesignicons", "materialdesigniconssvg", "materialdesigniconsgoogle", "pdtools", "svgpathy").a();
        // The anonymous listener captures AboutActivity.this, which i uses as the context for
        // opening the page or the changelog.
        G0.e_2.a().g(new G0.e_2.a_2() {
            @Override
            public void e(View item) {
            }

            @Override
            public boolean f(View item, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean g(View item) {
                return false;
            }

            @Override
            public boolean a(View itemView, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean b(View itemView, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean c(View itemView, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean d(View itemView, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean h(View itemView, I0.a_2 data) {
                return false;
            }

            @Override
            public boolean i(View item, G0.c_2.c_3 fieldType) {
                // Only SPECIAL1 and SPECIAL2 are handled, opening the privacy policy or the
                // changelog. Every other field type returns false.
                if (fieldType == G0.c_2.c_3.SPECIAL1) {
                    DashboardUtils.openUrl(AboutActivity.this, "https://www.vendor.example/privacypolicy.php");
                    return true;
                }
                if (fieldType != G0.c_2.c_3.SPECIAL2) {
                    return false;
                }
                DashboardUtils.showChangelog(AboutActivity.this);
                return true;
            }
        });
        h1().p().q(R.id.content_layout, subFragment).i();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar's navigation button, and it acts like Back
        // here.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The flags are set on every resume, so they are restored each time the activity returns:
        // 5894 = 0x1706 = IMMERSIVE_STICKY 0x1000 | LAYOUT_FULLSCREEN 0x400 |
        // LAYOUT_HIDE_NAVIGATION 0x200 | LAYOUT_STABLE 0x100 | FULLSCREEN 0x4 | HIDE_NAVIGATION
        // 0x2.
        super.onResume();
        // Immersive sticky full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
