/*
 * Contract tying a presenter to one MvpView type: it attaches and detaches the view and starts and
 * stops subscriptions.
 */
package com.g3.basemvp

interface Presenter<V : MvpView> {
    fun attachView(mvpView: V)
    fun detachView()
    fun subscribe()
    fun unSubscribe()
}
