/*
 * Answers isPro by asking DashboardUtils whether any companion app is present for the stored
 * context, checked again on every call.
 */
package billing;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.DashboardUtils;

public class ContextProChecker implements ProChecker {
    private final Context context;

    public ContextProChecker(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean isPro() {
        return DashboardUtils.hasAnyCompanionApp(context);
    }
}
