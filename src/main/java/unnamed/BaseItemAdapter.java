/*
 * Defines one item type for a multi-type list adapter. A subclass supplies its layout id and
 * view-type id, binds an item to a BaseViewHolder in convert, and may override the click handlers,
 * whose defaults do nothing; the long-click default returns false. The public data and context
 * fields are not assigned here.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemAdapter<T, V extends BaseViewHolder> {

    /**
     * 数据
     */
    public List<T> data;
    /**
     * 上下文
     */
    public Context context;

    /**
     * 获取对应的布局id
     */
    public abstract int getLayoutResId();

    /**
     * 标识不同类型的item
     */
    public abstract int getItemViewType();

    public abstract void convert(V helper, T item, int position);

    public void onItemClick(V helper, T item, int position) {
    }

    public boolean onItemLongClick(V helper, T item, int position) {
        return false;
    }

}
