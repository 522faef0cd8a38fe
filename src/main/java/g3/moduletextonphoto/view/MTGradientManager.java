/*
 * Makes a new random shader on each call, sized to the Point given at construction. The Point
 * object itself is kept, not a copy of its values, so changes the caller makes to it show in later
 * gradients. Every size is at least 1, so an empty size still yields a shader.
 */
package g3.moduletextonphoto.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Random gradients for the "random style" of a text: each call picks two to four random bright
 * colours and spreads them over the text's area (size.x by size.y pixels), along a random
 * direction, from the centre out, or around the centre.
 */
public class MTGradientManager {
    private final Random random = new Random();
    private final Point size;

    public MTGradientManager(Context context, Point size) {
        this.size = size;
    }

    public Shader getRandomLinearGradient() {
        float w = Math.max(size.x, 1), h = Math.max(size.y, 1);
        // From a random point of the left or top edge to the opposite one.
        return random.nextBoolean()
                ? new LinearGradient(0, random.nextFloat() * h, w, random.nextFloat() * h, randomColors(), null, Shader.TileMode.MIRROR)
                : new LinearGradient(random.nextFloat() * w, 0, random.nextFloat() * w, h, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomRadialGradient() {
        float w = Math.max(size.x, 1), h = Math.max(size.y, 1);
        // The radius is half the longer side. A radius of zero would be rejected by
        // RadialGradient, which the floor of 1 rules out.
        return new RadialGradient(w / 2f, h / 2f, Math.max(w, h) / 2f, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomSweepGradient() {
        int[] colors = randomColors();
        // The last colour repeats the first, so the sweep closes without a seam.
        int[] closed = new int[colors.length + 1];
        System.arraycopy(colors, 0, closed, 0, colors.length);
        // For example, 3 colours a, b, c become 4: a, b, c, a.
        closed[colors.length] = colors[0];
        return new SweepGradient(Math.max(size.x, 1) / 2f, Math.max(size.y, 1) / 2f, closed, null);
    }

    private int[] randomColors() {
        // 2 + nextInt(3) gives 2, 3 or 4 colours. Hue 0..359, saturation 0.6..1 and value 0.8..1
        // keep them vivid.
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{random.nextInt(360), 0.6f + random.nextFloat() * 0.4f, 0.8f + random.nextFloat() * 0.2f});
        }
        return colors;
    }
}
