/*
 * Drives LicenseVerifier through its callback and collects every outcome in arrival order. Each
 * test configures a verifier and runs check(). It then drains the main looper so that posted
 * results arrive, and compares the whole list.
 */
package app.license;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import app.verification.StoreCallback;
import app.verification.StoreError;
import app.verification.StoreSource;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicenseVerifierTest {
    /**
     * JUnit makes a fresh test object for each test method, so this list starts empty in both
     * tests.
     */
    private final List<Object> results = new ArrayList<>();

    private final StoreCallback callback = new StoreCallback() {
        @Override
        public void onValid() {
            results.add("valid");
        }

        @Override
        public void onError(StoreError reason) {
            results.add(reason);
        }
    };

    /**
     * Results may be posted to the main looper, so idling it before returning makes the list
     * complete for the assertion.
     */
    private List<Object> check(LicenseVerifier verifier) {
        verifier.setCallback(callback).check();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void licenceServerRefuses() {
        // With only a key set, the one outcome is NOT_LICENSED and no other error is reported.
        assertEquals(List.of(StoreError.NOT_LICENSED),
                check(new LicenseVerifier(RuntimeEnvironment.getApplication()).setLicenseKey("key")));
    }

    @Test
    public void installerIsCheckedBeforeTheServer() {
        // With an installer rule, the single outcome is INVALID_INSTALLER_ID and no NOT_LICENSED
        // follows, so the failed installer check ends the run.
        assertEquals(List.of(StoreError.INVALID_INSTALLER_ID), check(new LicenseVerifier(RuntimeEnvironment.getApplication())
                .addInstallerRule(StoreSource.GOOGLE_PLAY).setLicenseKey("key")));
    }
}
