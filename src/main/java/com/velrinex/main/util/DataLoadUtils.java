/*
 * Feeds paged list results into a BaseQuickAdapter. The first page replaces the list, later pages
 * are appended, and load-more ends once the last page arrives. An empty first page clears the list
 * and shows the given empty view instead.
 */
package com.velrinex.main.util;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

public class DataLoadUtils extends BaseUtils {
    /**
     * Treats the data as a single complete page, so load-more ends right after this load.
     */
    public static <D> void loadData(BaseQuickAdapter<D, BaseViewHolder> adapter,
                                    List<D> datas, @Nullable View emptyView) {
        loadData(adapter, datas, 1, 1, emptyView);
    }

    public static <D> void loadData(BaseQuickAdapter<D, BaseViewHolder> adapter,
                                    List<D> datas, int page, int totalPages, @Nullable View emptyView) {
        if (adapter == null) {
            return;
        }
        // An empty first page shows the empty view and skips the load-more calls.
        if (CollectionUtils.isEmpty(datas) && page == 1) {
            adapter.setNewData(datas);
            setEmptyView(adapter, emptyView);
        } else {
            if (page == 1) {
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
            }
            adapter.loadMoreComplete();
            // Reaching or passing totalPages stops further load-more requests for this list.
            if (page >= totalPages) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * A null emptyView leaves the adapter untouched, including its data.
     */
    public static <D> void setEmptyView(BaseQuickAdapter<D, BaseViewHolder> adapter, @Nullable View emptyView) {
        if (emptyView != null) {
            if (adapter.getData().size() != 0) {
                adapter.setNewData(null);
            }
            // A view can have only one parent, so it is detached from any earlier container before
            // the adapter adopts it.
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            if (parent != null) {
                parent.removeView(emptyView);
            }
            adapter.setEmptyView(emptyView);
        }
    }
}
