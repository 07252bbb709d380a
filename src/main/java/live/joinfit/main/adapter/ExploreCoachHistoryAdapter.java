/*
 * Shows each saved coach-search keyword as a row and makes its delete icon a child-click target,
 * so the host's child-click listener decides how to remove that entry.
 */
package live.joinfit.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.datebase.ExploreCoachSearchHistory;

/**
 * 私教一对一 历史搜索
 */
public class ExploreCoachHistoryAdapter extends BaseQuickAdapter<ExploreCoachSearchHistory, BaseViewHolder> {

    public ExploreCoachHistoryAdapter(@Nullable List<ExploreCoachSearchHistory> data) {
        super(R.layout.item_explore_coach_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExploreCoachSearchHistory item) {

        helper.setText(R.id.tv_history, item.getKeyword())
                .addOnClickListener(R.id.iv_delete);
    }
}
