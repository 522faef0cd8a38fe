/*
 * Keeps one shared instance holding references to ad layout views and two ad display settings: the
 * ad type, BOTTOM by default, and a show flag, true by default. One side registers views and
 * settings through the setters and another reads them back through the getters, so a getter
 * returns null until its setter has run. clearAds resets only the list, small and loading views;
 * the two bottom views are replaced only through their own setters.
 */
package g3.libstoryui.manager;

import android.content.Context;
import android.view.View;

public class StoryViewManager {
    /**
     * Stays set for the life of the process once created, so the views referenced here stay
     * reachable until cleared or replaced.
     */
    private static StoryViewManager instance;
    private View layoutLoadingAds = null;
    private View layoutAdsSmall = null;
    private View layoutAds = null;
    private View layoutAdsBottom = null;
    private View layoutLoadingBottomAds = null;
    private Context context;
    public static String TYPE_ADS_LIST = "LIST";
    public static String TYPE_ADS_BOTTOM = "BOTTOM";

    /**
     * setTypeAds stores any string, so callers comparing against TYPE_ADS_LIST or TYPE_ADS_BOTTOM
     * must pass one of those constants.
     */
    private String typeAds = TYPE_ADS_BOTTOM;
    private boolean isShowAdsStory = true;

    private StoryViewManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static StoryViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new StoryViewManager(context);
        }
        return instance;
    }

    /**
     * Sets the list ad view and its loading view together, so passing null for either clears it.
     */
    public void setLayoutAdsListTemplate(View layoutAds, View layoutLoadingAds) {
        this.layoutAds = layoutAds;
        this.layoutLoadingAds = layoutLoadingAds;
    }

    public void setLayoutAdsNativeSmallistTemplate(View layoutSmallAds) {
        this.layoutAdsSmall = layoutSmallAds;
    }

    /**
     * Leaves layoutAdsBottom and layoutLoadingBottomAds set, and does not touch typeAds or the
     * show flag.
     */
    public void clearAds() {
        this.layoutAds = null;
        this.layoutAdsSmall = null;
        this.layoutLoadingAds = null;
    }

    public View getLayoutLoadingAds() {
        return layoutLoadingAds;
    }

    public View getLayoutAdsSmall() {
        return layoutAdsSmall;
    }

    public View getLayoutAds() {
        return layoutAds;
    }

    public boolean isShowAdsStory() {
        return isShowAdsStory;
    }

    public void setShowAdsStory(boolean showAdsStory) {
        isShowAdsStory = showAdsStory;
    }

    public void setTypeAds(String typeAds) {
        this.typeAds = typeAds;
    }

    public String getTypeAds() {
        return typeAds;
    }

    public void setLayoutAdsBottomTemplate(View layoutAdsBottom) {
        this.layoutAdsBottom = layoutAdsBottom;
    }

    public View getLayoutAdsBottom() {
        return layoutAdsBottom;
    }


    public void setLayoutAdsLoadingBottomTemplate(View layoutLoadingBottomAds) {
        this.layoutLoadingBottomAds = layoutLoadingBottomAds;
    }

    public View getLayoutLoadingBottomAds() {
        return layoutLoadingBottomAds;
    }
}
