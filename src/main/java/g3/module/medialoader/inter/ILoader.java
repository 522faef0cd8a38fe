package g3.module.medialoader.inter;

import android.net.Uri;

/**
 *描述： 加载器 构造数据
 *
 */

public interface ILoader {

    /**
     * 查询具体列
     *
     * @return
     */
    String[] getSelectProjection();

    /**
     * 查询URI
     *
     * @return
     */
    Uri getQueryUri();

    /**
     * 条件
     *
     * @return
     */
    String getSelections();

    /**
     * 条件参数
     *
     * @return
     */
    String[] getSelectionsArgs();

    /**
     * 升序降序 参数
     *
     * @return
     */
    String getSortOrderSql();

}
