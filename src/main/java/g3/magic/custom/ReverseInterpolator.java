/*
 * Wraps another interpolator and returns 1 minus its value, so an animation runs backwards; the
 * no-argument constructor wraps a linear one.
 */
package g3.magic.custom;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ReverseInterpolator implements Interpolator {

    private Interpolator delegate;

    public ReverseInterpolator(Interpolator delegate){
        this.delegate = delegate;
    }

    public ReverseInterpolator(){
        delegate = new LinearInterpolator();
    }

    @Override
    public float getInterpolation(float v) {
        return 1.0f-delegate.getInterpolation(v);
    }
}
