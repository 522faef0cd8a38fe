/*
 * Holds three strings; only mList is fixed after construction.
 */
package g3.module.home.model

class FilterModel (val mList: String,var name: String,var title :String )
