package g3.module.ezfiltermagic.core.util;

/**
 * Where a resource path points, told by its prefix: "assets://name" in the app's assets,
 * "file://name" on the device.
 */
public enum Path {
    ASSETS("assets://"), FILE("file://");

    private final String prefix;

    Path(String prefix) {
        this.prefix = prefix;
    }

    public boolean belongsTo(String path) {
        return path != null && path.toLowerCase().startsWith(prefix);
    }

    /** The path without the prefix. */
    public String crop(String path) {
        return belongsTo(path) ? path.substring(prefix.length()) : path;
    }
}
