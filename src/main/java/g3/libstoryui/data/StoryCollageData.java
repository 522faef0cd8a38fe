/*
 * Supplies the request for the collage template list: builds a storage path around the folder that
 * StoryUtils reports and passes it to getListCollageCreative, returning null when no service is
 * given.
 */
package g3.libstoryui.data;

import g3.libstoryui.network.StoryService;
import g3.libstoryui.network.TemplateStoryResponse;
import g3.modulestory.utils.StoryUtils;

import retrofit2.Call;

public class StoryCollageData extends StoryAbstractData {

    @Override
    public Call<TemplateStoryResponse> getLinkUrl(StoryService storyService) {
        if (storyService != null) {
            return storyService.getListCollageCreative("/v0/b/YOUR_PROJECT_ID.appspot.com/o/API%2F" + StoryUtils.INSTANCE.getFolderApi() + "%2Fcreative_collage_ads.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        }
        return null;
    }
}
