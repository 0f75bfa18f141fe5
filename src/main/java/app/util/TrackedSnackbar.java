/*
 * Pairs a Snackbar with the text it was created with, so callers can read that text later. Each
 * method skips the Snackbar call when it is null.
 */
package app.util;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar-wrapper to keep also a reference to the current string-content
 */
public class TrackedSnackbar {

  private Snackbar snackbar;
  private String   text;

  public TrackedSnackbar(String text, Snackbar snackbar) {
    this.text = text;
    this.snackbar = snackbar;
  }

  public void dismiss() {
    if (this.snackbar != null) this.snackbar.dismiss();
  }

  public String getText() {
    return text;
  }

  public Snackbar getSnackbar() {
    return this.snackbar;
  }

  /**
   * A null Snackbar counts as not shown.
   */
  public boolean isShown() {
    return this.snackbar != null ? this.snackbar.isShown() : false;
  }

  public void removeNow() {
    if (this.snackbar != null) this.snackbar.show();
  }
}
