/*
 * Reports an upload either as an UploadResult on success or as a Throwable on error.
 */
package app.input;

import de.brilevel.simdashboard.api.objects.UploadResult;

public interface UploadCallback {
    void onSuccess(UploadResult result);
    void onError(Throwable t);
}
