/*
 * Emission body for an Observable that scans the view's item list and emits pos once for each item
 * whose parent folder equals it; with no match, nothing is emitted.
 */
package g3.magic.module.doubleexposure.view

import io.reactivex.ObservableEmitter

internal class DoubleExposureViewInitRvItemSubscribeLambda(
    private val view: DoubleExposureView,
    private val pos: Int
) :
    (ObservableEmitter<Int>) -> Unit {
    override fun invoke(itObservable: ObservableEmitter<Int>) {
        for (i in view.mListItem.indices) {
            if (view.mListItem[i].positionFolderParent == pos) {
                itObservable.onNext(view.mListItem[i].positionFolderParent)
            }
        }
    }

}
