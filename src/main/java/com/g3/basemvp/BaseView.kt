package com.g3.basemvp

/**
 *  A marker interface about base mvp view
 */
interface BaseView {

}
