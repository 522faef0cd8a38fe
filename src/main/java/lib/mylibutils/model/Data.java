package lib.mylibutils.model;

import java.util.List;

/**
 * Root of the font catalogue JSON ({"fontPacks": [...]}) read with Gson.
 */
public class Data {
    private List<FontPacks> fontPacks;

    public List<FontPacks> getFontPacks() {
        return fontPacks;
    }
}
