/*
 * Binds trainer tags, placing each tag's label in a text view; TrainRecommendTrainerAdapter fills
 * it with tags parsed from a coach's mark.
 */
package com.velrinex.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.TagList;

public class TrainerTagAdapter extends BaseQuickAdapter<TagList.TagBean,BaseViewHolder> {

    public TrainerTagAdapter(){
        super(R.layout.item_trainer_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        helper.setText(R.id.tv_tag, item.getLabel());
    }
}
