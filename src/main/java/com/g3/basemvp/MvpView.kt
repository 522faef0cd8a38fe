/*
 * A marker interface that narrows BaseView to the views a Presenter may attach.
 */
package com.g3.basemvp

interface MvpView : BaseView {
}
