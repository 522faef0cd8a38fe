/*
 * Holds the per-filter lock states with the filter names in matching order, as a plain object Gson
 * can turn into JSON.
 */
package g3.module.effect;

import java.util.List;

public class ListLock {
    private List<LayoutEffects.UnLock> locks;
    private List<String> listFilterName;

    public ListLock(List<LayoutEffects.UnLock> locks, List<String> listFilterName) {
        this.locks = locks;
        this.listFilterName = listFilterName;
    }

    public List<LayoutEffects.UnLock> getLocks() {
        return locks;
    }

    public List<String> getListFilterName() {
        return listFilterName;
    }
}
