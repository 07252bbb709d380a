/*
 * Binds trainer tags, which the recommended-trainer cards build from a split mark string, so that
 * each tag is one text view showing its label.
 */
package live.joinfit.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.TagList;

public class TrainerTagAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {

    public TrainerTagAdapter() {
        super(R.layout.item_trainer_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        helper.setText(R.id.tv_tag, item.getLabel());
    }
}
