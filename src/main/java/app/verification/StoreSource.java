package app.verification;

import java.util.Arrays;
import java.util.List;

/** An app store, by the installer package names that identify it. */
public enum StoreSource {
    GOOGLE_PLAY("com.android.vending", "com.google.android.feedback");

    private final List<String> packageNames;

    StoreSource(String... packageNames) {
        this.packageNames = Arrays.asList(packageNames);
    }

    public List<String> getPackageNames() {
        return packageNames;
    }
}
