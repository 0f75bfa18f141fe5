/*
 * Loads an animation resource through AnimationUtils and starts it at once on the given ImageView.
 */
package app.ui.resources;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

abstract class AnimationHelper {
    static void playAnimation(Context context, ImageView imageView, int resourceId) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, resourceId);
        imageView.startAnimation(loadAnimation);
    }
}
