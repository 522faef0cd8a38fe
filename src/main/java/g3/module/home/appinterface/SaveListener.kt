/*
 * Six abstract no-argument callbacks; an implementer must define each one.
 */
package g3.module.home.appinterface

interface SaveListener {
    fun onClickEdit()
    fun onClickShare()
    fun onClickCollage()
    fun onClickHome()
    fun onClickMoreTool()
    fun onShowImage()
}
