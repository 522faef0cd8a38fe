/*
 * Gathers home-screen events into one open class whose methods all have empty bodies, so a
 * subclass overrides only the events it handles and the rest do nothing. Nothing here calls these
 * methods; a caller invokes them and an overriding subclass decides what happens.
 */
package g3.module.home.appinterface

open class HomeListener {

    open fun onClickVip() {}
    open fun onClickSetting() {}
    open fun onCamera() {}
    open fun onClickPhotoEditor() {}
    open fun onClickAds() {}

    open fun onMoreTools() {}

    /**
     * The onList* methods take an index and a category string; the base class ignores both, so
     * their meaning is set by the caller and the override.
     */
    open fun onListPip(index: Int, cate: String) {}
    open fun onListMagic(index: Int, cate: String) {}
    open fun onListFilter(index: Int, cate: String) {}

    open fun onListBackground(index: Int, cate: String) {}
    open fun onListBackgroundGradient(index: Int, cate: String) {}
    open fun onListBackgroundColor(index: Int, cate: String) {}
    open fun onListBackgroundEmoji(index: Int, cate: String) {}

    open fun onListSky(index: Int, cate: String) {}

    open fun onListCollage(index: Int, cate: String) {}

    open fun onListStory(index: Int, cate: String) {}

    /**
     * Of the view-all and banner methods, only onViewAllCollage, onViewAllStory, onBannerStory and
     * onBannerCollageCreate pass a category.
     */
    open fun onViewAllCollage(cate: String) {}

    open fun onViewAllMagicFrame() {}

    open fun onViewAllStory(cate: String) {}
    open fun onBannerStory(cate: String) {}
    open fun onBannerCollageCreate(cate: String) {}

    open fun onBannerCollageClassic() {}

    open fun onBannerFilter() {}

    open fun onBannerBackgroundChange() {}
    open fun onBannerPortrait() {}
    open fun onBannerSticker() {}
    open fun onBannerMagic() {}
    open fun onBannerBrush() {}
    open fun onBannerText() {}
    open fun onBannerHair() {}
    open fun onBannerGlitch() {}
    open fun onBannerPip() {}
    open fun onBannerSky() {}
    open fun onBannerSpiral() {}
    open fun onBannerBackgroundColor() {}
    open fun onBannerBackgroundEffect() {}
    open fun onBannerBackgroundBlur() {}
    open fun onBannerBackgroundEmoji() {}
    open fun onBannerFramePhoto() {}

    open fun onCheckInterstitialAds() {}
    open fun onRate() {}
    /**
     * Takes two flags and by default does nothing; an override decides what they mean.
     */
    open fun checkLoadOpenAdsAndInter(isFinish: Boolean, isFirstTime: Boolean) {

    }
}
