/*
 * Callback receiving a changed gradient as a raw, uncast List.
 */
package app.input;

import java.util.List;

public interface GradientListener {
    void onGradientChanged(List gradient);
}
