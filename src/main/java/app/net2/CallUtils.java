/*
 * Static helpers for Retrofit calls: one cancels a call unless it is null or already cancelled,
 * and the other enqueues a call with a callback that discards both success and failure.
 */
package app.net2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallUtils {
    public static void cancelQuietly(Call call) {
        if (null != call && !call.isCanceled()) {
            call.cancel();
        }
    }

    public static void enqueueSilently(Call call) {
        if (null == call) {
            return;
        }
        // Runs the call and ignores its outcome
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, Throwable error) {
            }

            @Override
            public void onResponse(Call respondedCall, Response response) {
            }
        });
    }
}
