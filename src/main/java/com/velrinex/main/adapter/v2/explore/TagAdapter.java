/*
 * Shows each tag's label in the single text view of the tag layout, with no click handling.
 */
package com.velrinex.main.adapter.v2.explore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.TagList;

public class TagAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagList.TagBean item) {
        holder.setText(R.id.tv_tag, item.getLabel());
    }
}
