/*
 * Binds help-center question rows, writing each question's title into the single text view of the
 * item layout.
 */
package live.joinfit.main.adapter.v2.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.user.HelperQuestionList;

public class HelperQuestionAdapter extends BaseQuickAdapter<HelperQuestionList.QuestionBean, BaseViewHolder> {
    public HelperQuestionAdapter() {
        super(R.layout.item_personal_helper);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelperQuestionList.QuestionBean item) {
        // No click listener is set here, so tapping a row does nothing unless a caller attaches
        // one.
        helper.setText(R.id.tv_question, item.getTitle());
    }
}
