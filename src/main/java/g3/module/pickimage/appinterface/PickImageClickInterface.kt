/*
 * Callbacks an implementer receives when one image, several images, or the collage action is
 * chosen.
 */
package g3.module.pickimage.appinterface

import g3.module.pickimage.entities.MyImageModel

interface PickImageClickInterface {

    fun onClickSelect(imageModel: MyImageModel)

    fun onClickSelectMultiple(lisPath: ArrayList<MyImageModel>)

    fun onClickSelectCollage()


}
