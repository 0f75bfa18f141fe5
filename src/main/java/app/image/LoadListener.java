package app.image;

import com.squareup.picasso.Callback;

/**
 * Load outcome callback: success through onComplete, failure through onError with the cause.
 * Picasso reports to it as a Callback.
 */
public interface LoadListener extends Callback {

    void onComplete();
    void onError(Exception exception);

    @Override
    default void onSuccess() {
        onComplete();
    }

}
