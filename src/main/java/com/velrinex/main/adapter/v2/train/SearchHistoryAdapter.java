/*
 * Lists saved search history entries, binding each entry's keyword into a single text view; the
 * adapter adds no click handling of its own.
 */
package com.velrinex.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.datebase.SearchHistory;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_train_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.tv_search_history, item.getKeyword());
    }
}
