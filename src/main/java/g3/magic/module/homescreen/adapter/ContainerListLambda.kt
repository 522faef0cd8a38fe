/*
 * Turns the adapter's onClickItemList into a function of one Int by fixing the bound data model as
 * its first argument.
 */
package g3.magic.module.homescreen.adapter

import g3.magic.module.homescreen.entities.MagicHomeDataModel

internal class ContainerListLambda(
    private val adapter: MagicHomeRvAdapter,
    private val homeDataModel: MagicHomeDataModel
) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        adapter.onClickItemList.invoke(homeDataModel, p1)
    }
}
