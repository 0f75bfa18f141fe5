package app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import de.brilevel.simdashboard.R;

/**
 * overlay helper object to show a short message with an optional icon to the user
 */
public class StatusOverlay {

  private View      root;
  private ImageView icon;
  private TextView  message;
  private Handler   handler;

  private AlphaAnimation fadeIn;
  private AlphaAnimation fadeOut;
  private boolean        visible;

  public StatusOverlay(Activity parent, int layoutRes) {
    ViewGroup parentView = parent.findViewById(android.R.id.content);
    LayoutInflater inflater = parent.getLayoutInflater();
    // Passing the content view as root attaches the inflated layout to it, so the overlay draws
    // above the activity's views. The call then returns the content view itself, so bindViews()
    // finds the overlay's children by id.
    View overlay = inflater.inflate(layoutRes, parentView);
    bindViews(overlay);
  }

  private void bindViews(View layout) {
    root = layout.findViewById(R.id.statusoverlay_layout);
    // The overlay starts hidden. Only show() makes it visible.
    root.setVisibility(View.GONE);
    root.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
          // only start fading out if the overlay is not already fading out
          if (!fadeOut.hasStarted() || fadeOut.hasEnded()) {
            // Cancelling the pending timed hide stops it from restarting the fade-out while this
            // one is running.
            handler.removeCallbacks(hideRunnable);
            root.startAnimation(fadeOut);
          }
        }
        // Returning true for every event consumes all touches, so views under the overlay never
        // get them while it is shown.
        return true;
      }
    });

    message = layout.findViewById(R.id.statusoverlay_message);
    icon = layout.findViewById(R.id.statusoverlay_img);

    fadeIn = new AlphaAnimation(0, 1);
    fadeIn.setDuration(600);
    fadeOut = new AlphaAnimation(1, 0);
    fadeOut.setDuration(600);
    fadeOut.setAnimationListener(new AlphaAnimation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        root.setVisibility(View.GONE);
        visible = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    });
    // A Handler created without a Looper binds to the calling thread's looper. The constructor
    // must run on a looper thread, normally the UI thread.
    handler = new Handler();
  }

  /**
   * immediately hide overlay
   */
  public void hide() {
    handler.removeCallbacks(hideRunnable);
    root.setVisibility(View.GONE);
    visible = false;
    // Once the view is removed, getParent() is null on a later call. The exception that follows is
    // caught, so repeated calls change nothing more.
    try {
      ((ViewGroup) root.getParent()).removeView(root);
    }
    catch (Exception e) {
    }
  }

  /**
   * show overlay. if it's already shown, the display duration is updated.
   *
   * @param drw        icon drawable or null to hide icon
   * @param msg        message text or null to hide text
   * @param durationMS duration in milliseconds to show overlay
   */
  public void show(Drawable drw, String msg, long durationMS) {
    root.setVisibility(View.VISIBLE);
    message.setVisibility(msg == null ? View.GONE : View.VISIBLE);
    message.setText(msg);
    icon.setVisibility(drw == null ? View.GONE : View.VISIBLE);
    icon.setImageDrawable(drw);

    // When already visible, the fade-in is not replayed. Only the hide timer restarts, so each
    // call keeps the overlay up for durationMS counted from that call.
    if (visible) { // already visible
      handler.removeCallbacks(hideRunnable);
    }
    else {
      root.startAnimation(fadeIn);
    }

    handler.postDelayed(hideRunnable, durationMS);
    visible = true;
  }

  /**
   * runnable instance to hide overlay after a specific time
   */
  private final Runnable hideRunnable = new Runnable() {
    public void run() {
      // Hiding goes through the fade-out. Its listener sets GONE and clears visible only when the
      // animation ends.
      root.startAnimation(fadeOut);
    }
  };
}
