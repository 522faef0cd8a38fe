/*
 * Callbacks that the presenter's view must provide: a loading indicator, overlay and category
 * selection, favorite titles per type, and emoji adapter selection.
 */
package g3.module.backgroundchanger.reskin

import com.g3.basemvp.MvpView

import g3.module.backgroundchanger.model.BGChangeCateModel

interface BackgroundChangerViewV2 : MvpView {
    fun showLoading()

    fun hideLoading()

    fun selectOverlayAdapter(list: MutableList<BGChangeCateModel>)

    fun selectOverlayAdapter(item: BGChangeCateModel)

    fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel)

    fun getTitleFavorite(type: Int):String

    fun selectEmojiAdapter()
}
