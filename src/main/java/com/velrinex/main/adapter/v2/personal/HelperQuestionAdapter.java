/*
 * Shows each help question's title as the row's only text; this adapter sets no click listener
 * itself.
 */
package com.velrinex.main.adapter.v2.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.user.HelperQuestionList;

public class HelperQuestionAdapter extends BaseQuickAdapter<HelperQuestionList.QuestionBean, BaseViewHolder> {

    public HelperQuestionAdapter() {
        super(R.layout.item_personal_helper);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelperQuestionList.QuestionBean item) {
        holder.setText(R.id.tv_question, item.getTitle());
    }
}
