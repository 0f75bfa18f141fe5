package app.image;

/**
 * Load outcome callback: success through onComplete, failure through onError with the cause.
 */
public interface LoadListener {

    void onComplete();
    void onError(Exception exception);

}
