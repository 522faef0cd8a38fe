/*
 * Sticker subclass that only keeps a type-tab string set in the constructor or by setTypeTab. Its
 * other overrides draw nothing, return null from getDrawable, setDrawable and setAlpha, and report
 * a width and height of 0.
 */
package g3.magic.utils.entities;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.Sticker;

public class PhotoStickers extends Sticker {
    private String typeTab;

    /**
     * The tab string is stored as given, null included, and getTypeTab returns the same reference.
     */
    public PhotoStickers(String typeTab) {
        this.typeTab = typeTab;
    }


    @Override
    public String getTypeTab() {
        return typeTab;
    }

    @Override
    public void setTypeTab(String typeTab) {
        this.typeTab = typeTab;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @NonNull
    @Override
    public Sticker setDrawable(@NonNull Drawable drawable) {
        return null;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @NonNull
    @Override
    public Sticker setAlpha(int alpha) {
        return null;
    }
}
