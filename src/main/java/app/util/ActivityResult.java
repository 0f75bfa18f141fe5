/*
 * Carries the request code, result code and returned Intent of one activity result as values that
 * are fixed after construction and read through getters.
 */
package app.util;

import android.content.Intent;

public class ActivityResult {
    private int requestCode;
    private int resultCode;
    private Intent data;
    /**
     * Wall-clock milliseconds taken when the object is built; nothing resets it later.
     */
    private long timestamp = System.currentTimeMillis();

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() { return resultCode; }

    public long getTimestamp() {
        return timestamp;
    }
}
