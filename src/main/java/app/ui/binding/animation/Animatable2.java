/*
 * Builds the animators to play on a given target view.
 */
package app.ui.binding.animation;

import android.animation.Animator;
import android.view.View;

public interface Animatable2 {
    Animator[] createAnimators(View target);
}
