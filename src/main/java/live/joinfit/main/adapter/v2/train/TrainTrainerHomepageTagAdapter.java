package live.joinfit.main.adapter.v2.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.TagList;

/**
 * Binds each tag's label into a single text view on the coach homepage.
 */
public class TrainTrainerHomepageTagAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {

    public TrainTrainerHomepageTagAdapter() {
        super(R.layout.item_coach_homepage_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        helper.setText(R.id.tv_tag, item.getLabel());
    }
}
