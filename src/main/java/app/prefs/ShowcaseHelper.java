package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import listeners.ShowcaseDoneCallback;
import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Builds the app's tutorial showcases and keeps which of them were shown, under the showcase ids
 * in the showcase library's preferences.
 */
public abstract class ShowcaseHelper {

    private static final String PREFS = "material_showcaseview_prefs";

    /**
     * A showcase with the text in the typeface, shown after delayMillis. An empty id shows it every
     * time; dismissOnTouch closes it on any touch. The callback, if given, runs once it is closed.
     */
    public static MaterialShowcaseView.Builder createBuilder(Activity activity, String id, Typeface typeface, String text,
                                                             int delayMillis, boolean dismissOnTouch, final ShowcaseDoneCallback callback) {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(activity)
                .setTypeface(typeface).setContentText(text).setDelay(delayMillis).setDismissOnTouch(dismissOnTouch);
        if (id != null && !id.isEmpty()) builder.singleUse(id);
        if (callback != null) {
            builder.setListener(new IShowcaseListener() {
                @Override
                public void onShowcaseDisplayed(MaterialShowcaseView view) {
                }

                @Override
                public void onShowcaseDismissed(MaterialShowcaseView view, int index) {
                    callback.onDone();
                }
            });
        }
        return builder;
    }

    public static MaterialShowcaseView.Builder createBuilder(Activity activity, String id, Typeface typeface, String text,
                                                             int delayMillis, boolean dismissOnTouch) {
        return createBuilder(activity, id, typeface, text, delayMillis, dismissOnTouch, null);
    }

    /** As createBuilder, covering the navigation bar too. */
    public static MaterialShowcaseView.Builder createFullscreenBuilder(Activity activity, String id, Typeface typeface,
                                                                       String text, int delayMillis, boolean dismissOnTouch) {
        return createBuilder(activity, id, typeface, text, delayMillis, dismissOnTouch).renderOverNavigationBar();
    }

    /** Marks the navigation menu showcase as shown or, with false, lets it show again. */
    public static void setMenuShown(Context context, boolean shown) {
        setShown(context, "showcase_menu", shown);
    }

    /** Marks the edit button showcase as shown. */
    public static void markEditShown(Context context) {
        setShown(context, "showcase_edit", true);
    }

    /** Lets the edit menu tour follow the edit button showcase that is about to show. */
    public static void prepareEditShowcase(Context context) {
        setShown(context, "showcase_editmenu", false);
    }

    /** Forgets every shown showcase, so the tutorial runs again; now writes synchronously. */
    public static void resetShowcases(Context context, boolean now) {
        if (context == null) return;
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear();
        if (now) editor.commit();
        else editor.apply();
    }

    private static void setShown(Context context, String id, boolean shown) {
        if (context == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(id, shown).apply();
    }
}
