/*
 * Filters a list of ServerEntry objects by treating each entry's URL as a class name. For each
 * entry it tries to load that class through a package context of this app that includes its code.
 * It returns a new list and leaves the input list unchanged.
 */
package app.reflect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.model.ServerEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassFilter {
    // Keeps the entries whose class name (getUrl()) can be loaded from this app's own code.
    public static List filterLoadableClasses(Context context, List items) {
        // Returns a new list in input order, leaving the caller's list untouched.
        List<ServerEntry> result = new ArrayList<>();
        for (ServerEntry entry : (List<ServerEntry>) items) {
            // Entries with a null or empty URL are dropped without a load attempt.
            if (!TextUtils.isEmpty(entry.getUrl())) {
                try {
                    // A fresh package context is created for every entry that has a URL.
                    Context ctx = context.createPackageContext(context.getPackageName(),
                            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    // Passing false loads the class without running its static initializers.
                    Class loaded = Class.forName(entry.getUrl(), false, ctx.getClassLoader());
                    if (loaded != null) {
                        result.add(entry);
                    }
                } catch (ClassNotFoundException | PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return result;
    }
}
