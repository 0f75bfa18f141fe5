/*
 * Checks the running app's license in a fixed order: signature hash, installer package, then, if a
 * public key was set, the Google Play license server through LicenseChecker. Setters configure it
 * fluently, and each one that supplies a rule or key also switches its check on. check then
 * reports the first failure, or success, to a StoreCallback. Without a callback, failures show the
 * unlicensed dialog and success does nothing.
 */
package app.license;

import android.content.Context;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.ArrayList;
import java.util.List;

import app.verification.StoreCallback;
import app.verification.StoreError;
import app.verification.StoreSource;

public class LicenseVerifier {
    private Context context;
    private StoreCallback callback;
    private String expectedSignature;
    private List installerRules;
    private String publicKey;
    private String unlicensedTitle;
    private String unlicensedMessage;
    /**
     * The three flags start false, so any check whose setter was never called is skipped and
     * counts as passed.
     */
    private boolean checkSignature;
    private boolean checkInstaller;
    private boolean useServerPolicy;

    //<editor-fold desc="Constructor">
    public LicenseVerifier(Context context) {
        this.context = context;
        this.unlicensedTitle = context.getString(StringResources.app_unlicensed);
        this.unlicensedMessage = context.getString(StringResources.app_unlicensed_description);
        this.installerRules = new ArrayList<>();
    }
    //</editor-fold>

    public LicenseVerifier setCallback(StoreCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Rules accumulate; the installer passes if it matches a package name from any rule.
     */
    public LicenseVerifier addInstallerRule(StoreSource rule) {
        this.checkInstaller = true;
        this.installerRules.add(rule);
        return this;
    }

    public LicenseVerifier setLicenseKey(String publicKey) {
        // A key turns the server license check on.
        this.useServerPolicy = true;
        this.publicKey = publicKey;
        return this;
    }

    public LicenseVerifier setExpectedSignature(String hash) {
        this.checkSignature = true;
        this.expectedSignature = hash;
        return this;
    }

    /**
     * A set callback gets the result; otherwise a default one shows the unlicensed dialog on any
     * error, which needs an Activity context.
     */
    public void check() {
        if (this.callback != null) {
            verify(callback);
            return;
        }

        verify(new StoreCallback() {

            @Override
            public void onError(StoreError reason) {
                LicenseUtils.createUnlicensedDialog(context, unlicensedTitle, unlicensedMessage).show();
            }

            @Override
            public void onValid() {
            }
        });
    }

    /**
     * Checks stop at the first failure: a bad signature is reported even if the installer is also
     * wrong, and the server is queried only when both local checks pass.
     */
    private void verify(StoreCallback callback) {
        if (!isSignatureValid()) {
            callback.onError(StoreError.SIGNATURE_NOT_VALID);
        }
        else if (!isInstallerValid()) {
            callback.onError(StoreError.INVALID_INSTALLER_ID);
        }
        else if (useServerPolicy) {
            final String deviceId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);

            LicenseChecker mChecker = new LicenseChecker(
                    context, new ServerManagedPolicy(context,
                    new AESObfuscator(LicenseUtils.salt, context.getPackageName(), deviceId)),
                    publicKey);

            // checkAccess answers asynchronously: override a reports success, c reports
            // NOT_LICENSED, and b forwards nothing to the callback, so in that case neither
            // callback method runs.
            mChecker.checkAccess(new LicenseCheckerCallback() {
                @Override
                public void a(int reason) {
                    callback.onValid();
                }

                @Override
                public void b(int reason) {
                }

                @Override
                public void c(int reason) {
                    callback.onError(StoreError.NOT_LICENSED);
                }
            });
        }
        else {
            callback.onValid();
        }
    }

    private boolean isSignatureValid() {
        if (!this.checkSignature) return true;
        return LicenseUtils.isSignatureMatch(this.context, this.expectedSignature);
    }

    private boolean isInstallerValid() {
        if (!this.checkInstaller) return true;
        return LicenseUtils.hasValidInstaller(this.context, this.installerRules);
    }
}
