package app.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public abstract class PicassoProvider {

    /**
     * Set only after setSingletonInstance succeeds, so later calls skip building a new client.
     */
    private static boolean customSingletonSet = false;

    private static String TAG = "w";


    /**
     * Will try to replace the default singleton instance with a picasso instance that features tls1.2 for older Android versions support.
     *
     * @param context context
     * @return Picasso instance
     */
    public static Picasso getPicasso(Context context) {
        // From API 22 on, or once the custom instance has been installed, nothing is built and
        // Picasso.get() is returned directly.
        if (Build.VERSION.SDK_INT >= 22 || customSingletonSet) {
            return Picasso.get();
        }

        Picasso pic;
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        SslUtils.enableTls12(httpBuilder);
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttp3Downloader(httpBuilder.build()));
        pic = builder.build();
        try {
            // Picasso allows only one singleton. If one already exists, this throws and the
            // instance built above is discarded in favour of Picasso.get().
            Picasso.setSingletonInstance(pic);
            customSingletonSet = true;
        } catch (IllegalStateException ignore) {
            Log.d(TAG, "-> Default singleton instance already present so CustomPicasso singleton cannot be set. Use CustomPicasso.getNewInstance() now.");
            pic = Picasso.get();
        }
        return pic;
    }
}
