/*
 * Binds coach homepage tags, putting each tag's label into the row's text view; it has no click
 * handling and uses its own row layout.
 */
package com.velrinex.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.TagList;

public class TrainTrainerHomepageTagAdapter extends BaseQuickAdapter<TagList.TagBean,BaseViewHolder> {

    public TrainTrainerHomepageTagAdapter(){
        super(R.layout.item_coach_homepage_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        helper.setText(R.id.tv_tag, item.getLabel());
    }
}
