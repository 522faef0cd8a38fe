/*
 * Gson model for one frame definition: start and end values, a count of collage item containers
 * and an index into the collage definitions. The fields are boxed Integer, so a key absent from
 * the JSON leaves null, and unboxing that getter result into an int throws NullPointerException.
 */
package g3.module.creativeframemagic.data.entities.creativeframe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefineFrameMagic implements Serializable {
    @Expose
    @SerializedName("start")
    private Integer start;
    @Expose
    @SerializedName("end")
    private Integer end;
    @Expose
    @SerializedName("totalCollageItemContainer")
    private Integer totalCollageItemContainer;
    @Expose
    @SerializedName("indexDefineCollage")
    private Integer indexDefineCollage;

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public Integer getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public void setTotalCollageItemContainer(Integer totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public Integer getIndexDefineCollage() {
        return indexDefineCollage;
    }

    public void setIndexDefineCollage(Integer indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

}
