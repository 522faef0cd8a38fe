/*
 * A CursorLoader whose whole query (projection, URI, selection, selection arguments and sort
 * order) is copied from an ILoader.
 */
package g3.module.medialoader.loader;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import g3.module.medialoader.inter.ILoader;

/**
 *描述： 加载器 代理
 *
 */

public class BaseCursorLoader extends CursorLoader {


    /**
     * Each ILoader getter is called once here, so values it returns later never reach this loader.
     */
    public BaseCursorLoader(Context context, ILoader loader) {
        super(context);
        setProjection(loader.getSelectProjection());
        setUri(loader.getQueryUri());
        setSelection(loader.getSelections());
        setSelectionArgs(loader.getSelectionsArgs());
        setSortOrder(loader.getSortOrderSql());
    }

}
