/*
 * After onDestroy the composite stays disposed, and RxJava disposes anything added to it later at
 * once, so an instance cannot be reused.
 */
package g3.module.cropmagic.utils

import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view's subscriptions; onDestroy disposes them.
 */
class BaseRx {
    private val composite = CompositeDisposable()

    fun onDestroy() {
        composite.dispose()
    }
}
