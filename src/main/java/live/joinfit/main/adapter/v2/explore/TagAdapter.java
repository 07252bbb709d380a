/*
 * Binds each tag bean's label into the single text view of the tag item layout, with no click
 * handling or other state.
 */
package live.joinfit.main.adapter.v2.explore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.TagList;

public class TagAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {
    public TagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        helper.setText(R.id.tv_tag, item.getLabel());
    }
}
