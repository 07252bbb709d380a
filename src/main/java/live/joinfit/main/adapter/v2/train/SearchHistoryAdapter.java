/*
 * Shows each saved search history entry as one line of text holding its keyword; it sets no click
 * listener of its own.
 */
package live.joinfit.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.datebase.SearchHistory;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_train_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.tv_search_history, item.getKeyword());
    }
}
