/*
 * Lists map points of interest as address choices. A row is marked selected when its title equals
 * the address given at construction. The match is on title alone, so several points sharing that
 * title are all checked.
 */
package live.joinfit.main.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;

public class PostAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private String mCurrentAddress;

    public PostAddressAdapter(String currentAddress) {
        super(R.layout.item_circle_post_address);

        mCurrentAddress = currentAddress;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.tv_address, item.getTitle());
        helper.getView(R.id.iv_check).setSelected(item.getTitle().equals(mCurrentAddress));

    }

}
