/*
 * Public fields with no checks, so nothing ties length to the size of resources.
 */
package g3.module.ezfiltermagic.extra.sticker.model;

import java.util.List;

/** An animated sticker part: the folder of its frames, the frame paths and their count. */
public class Component {
    public String src;
    public List<String> resources;
    public int length;
}
