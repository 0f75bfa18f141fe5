package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.ref.WeakReference;

/**
 * Non UI thread loader. Generic class to load vector drawables declared in package resources.
 * Returned instance will be added to app internal cache to avoid multiple loads of same image over time
 *
 * usage: new MenuIconLoader(context, menuItem/view).execute(resId);
 */
public class MenuIconLoader extends AsyncTask<Integer, Void, VectorDrawableCompat> {

  /**
   * Weak references keep this task from holding the context, menu item or view alive. If one is
   * cleared, loading or applying is skipped.
   */
  private WeakReference itemRef = null;
  /**
   * Only one of itemRef and viewRef is set, depending on which constructor was used.
   */
  private WeakReference viewRef = null;
  private final WeakReference contextRef;

  public MenuIconLoader(Context context, MenuItem item) {
    this.contextRef = new WeakReference(context);
    this.itemRef = new WeakReference(item);
  }

  public MenuIconLoader(Context context, ImageView view) {
    this.contextRef = new WeakReference(context);
    this.viewRef = new WeakReference(view);
  }

  @Override
  protected VectorDrawableCompat doInBackground(Integer... params) {
    return loadDrawable(params);
  }

  protected VectorDrawableCompat loadDrawable(Integer... resourceIds) {
    Context context = (Context) contextRef.get();
    // Only the first resource id is loaded. Any further ids are ignored.
    if (context == null || resourceIds == null || resourceIds.length < 1) return null;

    VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), resourceIds[0], null);

    // add drawable instance to cache, so other places can use cached instance to avoid multiple image loading
    IconCache.getInstance().cacheIcon(String.valueOf(resourceIds[0]), drawable);
    return drawable;
  }

  @Override
  protected void onPostExecute(VectorDrawableCompat vectorDrawableCompat) {
    // onPostExecute runs on the UI thread, so the icon is applied there and not in the background.
    applyDrawable(vectorDrawableCompat);
  }

  protected void applyDrawable(VectorDrawableCompat drawable) {
    // The menu item takes priority. viewRef is consulted only when no item reference exists. A
    // null drawable leaves both targets unchanged.
    if (itemRef != null && drawable != null) {
      MenuItem item = (MenuItem) itemRef.get();
      if (item != null) item.setIcon(drawable);
    }
    else if (viewRef != null && drawable != null) {
      ImageView imgView = (ImageView) viewRef.get();
      if (imgView != null) imgView.setImageDrawable(drawable);
    }
  }

}
