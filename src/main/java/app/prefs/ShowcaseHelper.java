package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import listeners.ShowcaseDoneCallback;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Builds the app's tutorial showcases and keeps their flags. A showcase with an id is shown only
 * once; the library remembers the ids in its own preferences file, which resetShowcases clears.
 */
public abstract class ShowcaseHelper extends PrefsHelper {
    private static final String SHOWCASE_PREFS = "material_showcaseview_prefs";

    public static MaterialShowcaseView.Builder createBuilder(Activity activity, String id, Typeface typeface, String text,
                                                             int delay, boolean dismissOnTouch, final ShowcaseDoneCallback callback) {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(activity).t(id).r(typeface).c(text)
                .e(delay).o(dismissOnTouch);
        if (callback != null) {
            builder.j(new IShowcaseListener() {
                @Override
                public void a(MaterialShowcaseView view) {}

                @Override
                public void b(MaterialShowcaseView view, int index) {
                    callback.onDone();
                }
            });
        }
        return builder;
    }

    public static MaterialShowcaseView.Builder createBuilder(Activity activity, String id, View target, String text,
                                                             int delay, boolean dismissOnTouch) {
        return createBuilder(activity, id, (Typeface) null, text, delay, dismissOnTouch, null).m(target);
    }

    /** Like createBuilder, but the showcase also covers the navigation bar. */
    public static MaterialShowcaseView.Builder createFullscreenBuilder(Activity activity, String id, Typeface typeface,
                                                                       String text, int delay, boolean dismissOnTouch) {
        return createBuilder(activity, id, typeface, text, delay, dismissOnTouch, null).b();
    }

    public static void setMenuShown(Context context, boolean shown) {
        putBoolean2(context, "menuShowcaseShown", shown);
    }

    public static void markEditShown(Context context) {
        putBoolean2(context, "editShowcaseShown", true);
    }

    /** Before the edit showcase runs again, its shown flag is cleared. */
    public static void prepareEditShowcase(Context context) {
        putBoolean2(context, "editShowcaseShown", false);
    }

    /** Forgets the shown showcases, so the tutorial runs again; with all, the app's flags too. */
    public static void resetShowcases(Context context, boolean all) {
        context.getSharedPreferences(SHOWCASE_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        if (all) {
            setMenuShown(context, false);
            prepareEditShowcase(context);
        }
    }
}
