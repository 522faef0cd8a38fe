/*
 * Supplies the request for the default story template list by building a storage path around the
 * StoryUtils folder and passing it to getListTemplateStory, or returns null without a service.
 */
package g3.libstoryui.data;

import g3.libstoryui.network.StoryService;
import g3.libstoryui.network.TemplateStoryResponse;
import g3.modulestory.utils.StoryUtils;

import retrofit2.Call;

public class StoryDefaultData extends StoryAbstractData {


  @Override
  public Call<TemplateStoryResponse> getLinkUrl(StoryService storyService) {
    if (storyService != null) {
      return storyService.getListTemplateStory("/v0/b/YOUR_PROJECT_ID.appspot.com/o/API%2F" + StoryUtils.INSTANCE.getFolderApi() + "%2Fstoryart_v2_ads.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
    }
    return null;
  }

}
