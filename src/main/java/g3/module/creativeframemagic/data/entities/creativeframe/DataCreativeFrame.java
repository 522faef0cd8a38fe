/*
 * Gson model of a creative-frame data set, holding the download link parts, the root download
 * folder, an ad timing value and the list of photo frames. JSON keys come from @SerializedName.
 * @Expose matters when Gson is built with excludeFieldsWithoutExposeAnnotation. Being Serializable
 * lets it travel in an Intent or Bundle extra.
 */
package g3.module.creativeframemagic.data.entities.creativeframe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataCreativeFrame implements Serializable {

    @SerializedName("start_link")
    @Expose
    private String startLink;

    @SerializedName("end_link")
    @Expose
    private String endLink;

    @SerializedName("root_folder_download")
    @Expose
    private String rootFolderDownload;

    /**
     * time_ads has no accessor in this class, so Gson fills it by reflection.
     */
    @SerializedName("time_ads")
    @Expose
    private String time_ads;

    @SerializedName("listPhotoFrames")
    @Expose
    private List<ListPhotoFrameMagic> listPhotoFrames = null;

    public String getStartLink() {
        return startLink;
    }

    public void setStartLink(String startLink) {
        this.startLink = startLink;
    }

    public String getEndLink() {
        return endLink;
    }

    public void setEndLink(String endLink) {
        this.endLink = endLink;
    }

    public String getRootFolderDownload() {
        return rootFolderDownload;
    }

    public void setRootFolderDownload(String rootFolderDownload) {
        this.rootFolderDownload = rootFolderDownload;
    }

    public List<ListPhotoFrameMagic> getListPhotoFrames() {
        return listPhotoFrames;
    }

    public void setListPhotoFrames(List<ListPhotoFrameMagic> listPhotoFrames) {
        this.listPhotoFrames = listPhotoFrames;
    }

}
