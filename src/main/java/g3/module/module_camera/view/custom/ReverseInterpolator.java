/*
 * Interpolator that mirrors another by returning 1 minus its value, so a linear delegate maps
 * input 0.25 to 0.75; the no-argument constructor uses a LinearInterpolator.
 */
package g3.module.module_camera.view.custom;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

// An interpolator which reverses another

public class ReverseInterpolator implements Interpolator {

    private Interpolator delegate;

    public ReverseInterpolator(Interpolator delegate) {
        this.delegate = delegate;
    }

    public ReverseInterpolator() {
        this.delegate = new LinearInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return 1.0f - delegate.getInterpolation(input);
    }
}
