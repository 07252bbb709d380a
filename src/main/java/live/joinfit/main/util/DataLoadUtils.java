/*
 * Feeds one page of results into a BaseQuickAdapter list, replacing the data on page 1 and
 * appending on later pages, and swaps in an empty-state view when the first page is empty.
 */
package live.joinfit.main.util;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

@SuppressWarnings("unused")
public class DataLoadUtils extends BaseUtils {

    public static <D> void loadData(BaseQuickAdapter<D, BaseViewHolder> adapter, List<D> newData, @Nullable View emptyView) {
        loadData(adapter, newData, 1, 1, emptyView);
    }

    public static <D> void loadData(BaseQuickAdapter<D, BaseViewHolder> adapter, List<D> newData, int pageCurrent, int pageCount, @Nullable View emptyView) {
        if (adapter == null)
            return;
        if (CollectionUtils.isEmpty(newData) && pageCurrent == 1) {
            adapter.setNewData(newData);
            setEmptyView(adapter, emptyView);
        } else {
            if (pageCurrent == 1) {
                adapter.setNewData(newData);
            } else
                adapter.addData(newData);

            adapter.loadMoreComplete();
            // Pages count from 1; for example, page 3 of 3 appends its rows and then ends
            // load-more with the footer hidden.
            if (pageCurrent >= pageCount)
                adapter.loadMoreEnd(true);
        }
    }

    public static <D> void setEmptyView(BaseQuickAdapter<D, BaseViewHolder> adapter, @Nullable View emptyView) {
        if (emptyView != null) {
            if (adapter.getData().size() != 0)
                adapter.setNewData(null);
            // An Android view can have only one parent, so the empty view is detached from any
            // earlier parent before the adapter adopts it.
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            if (parent != null)
                parent.removeView(emptyView);
            adapter.setEmptyView(emptyView);
        }
    }

}
