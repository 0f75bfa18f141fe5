/*
 * Forwards touches on a view to the nearest view with a given id, which may be the view itself or
 * one of its ancestors, moving that view's drawable hotspot and pressed state without consuming
 * the event.
 */
package app.android.util;

import android.view.MotionEvent;
import android.view.View;

public class TargetViewHotspotListener implements View.OnTouchListener {

   private int targetViewId;

   public TargetViewHotspotListener(int targetViewId) {
      this.targetViewId = targetViewId;
   }

   /**
    * Walks parent links upward until an id matches, and returns null at the root or when a parent
    * is not a View.
    */
   public View findTargetView(View fromView) {
      if (fromView.getId() == this.targetViewId) {
         return fromView;
      }
      else if (fromView.getParent() instanceof  View) {
         return findTargetView((View) fromView.getParent());
      }
      return null;
   }

   @Override
   public boolean onTouch(View v, MotionEvent e) {
      // Event coordinates are relative to v, so adding v's left and top shifts them into the
      // coordinates of v's parent.
      float x = e.getX() + v.getLeft();
      float y = e.getY() + v.getTop();

      View targetView = findTargetView(v);
      if (targetView == null) {
         return false;
      }
      targetView.drawableHotspotChanged(x, y);
      int action = e.getActionMasked();
      switch (action) {
         case MotionEvent.ACTION_DOWN:
            targetView.setPressed(true);
            break;
         case MotionEvent.ACTION_CANCEL:
         case MotionEvent.ACTION_UP:
            targetView.setPressed(false);
            break;
      }
      // Returning false leaves the event for other handlers; move events only update the hotspot
      // and never change the pressed state.
      return false;
   }

}
