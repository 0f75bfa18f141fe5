/*
 * Loads a user image off the UI thread through ImageCache, bounded by the given size and kept
 * under the "user_images" directory. It hands the bitmap to an ImageFragment twice: onBitmapLoaded
 * from the background thread and onBitmapReady from onPostExecute on the UI thread. Only a weak
 * reference to the fragment is kept, so a fragment that has been collected receives nothing.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.input.ImageFragment;

import java.lang.ref.WeakReference;

/**
 * Non UI thread Bitmap loader implementation for ImageFragment-interface
 */
public class UserImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

  private WeakReference fragmentRef = null;
  private String        url;
  private int           height;
  private int           width;
  private int           position;

  public UserImageLoadTask(ImageFragment parent, String url, int maxWidth, int maxHeight, int position) {
    this.fragmentRef = new WeakReference<>(parent);
    this.url = url;
    this.width = maxWidth;
    this.height = maxHeight;
    this.position = position;
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    return loadBitmap(params);
  }

  protected Bitmap loadBitmap(Void... params) {
    ImageFragment fragment = (ImageFragment) this.fragmentRef.get();
    if (fragment == null) return null;

    ImageCache cacheInstance = new ImageCache(fragment.getContext())
        .setMaxSize(width, height)
        .setFileName(url)
        .setMutable(true)
        .setDirectoryName("user_images");

    Bitmap img = cacheInstance.getCachedBitmap();
    fragment.onBitmapLoaded(position, img);
    return img;
  }

  public void deliverBitmap(Bitmap bitmap) {
    // The reference is read again because the fragment may have been collected while loading ran.
    ImageFragment fragment = (ImageFragment) this.fragmentRef.get();
    if (fragment == null) return;
    fragment.onBitmapReady(position, bitmap);
  }

  @Override
  public void onPostExecute(Bitmap bitmap) {
    deliverBitmap(bitmap);
  }

}
