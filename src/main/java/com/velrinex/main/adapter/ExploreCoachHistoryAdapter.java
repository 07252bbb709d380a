/*
 * Lists saved coach search keywords, one per row, and forwards taps on each row's delete icon to
 * the adapter's child-click listener. The deletion itself is left to whoever registers that
 * listener.
 */
package com.velrinex.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.datebase.ExploreCoachSearchHistory;

import java.util.List;

public class ExploreCoachHistoryAdapter extends BaseQuickAdapter<ExploreCoachSearchHistory, BaseViewHolder> {

    /**
     * A null list is accepted; the base adapter then starts from an empty list.
     */
    public ExploreCoachHistoryAdapter(@Nullable List<ExploreCoachSearchHistory> data) {
        super(R.layout.item_explore_coach_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoachSearchHistory item) {
        helper.setText(R.id.tv_history, item.getKeyword())
                .addOnClickListener(R.id.iv_delete);
    }
}
