/*
 * Shows mall commodities with name, point price and remaining stock, and opens the detail screen
 * with the commodity id as an extra when a row is tapped. One image size is computed at
 * construction and reused for every row, both as the image view's height and as the size passed to
 * the image loader.
 */
package live.joinfit.main.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.ui.personal.mall.detail.DetailActivity;
import live.joinfit.main.util.ImageLoader;

public class MallCommodityAdapter extends BaseQuickAdapter<CommodityList.CommodityBean, BaseViewHolder> {

    private int mSize;
    public MallCommodityAdapter() {
        super(R.layout.item_personal_mall);

        // Half of the screen width after 16dp on each side is removed. Example: for a 1080px
        // screen at density 3, 32dp is 96px and (1080 - 96) / 2 gives 492px. Integer division
        // drops any odd pixel.
        mSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(16 * 2)) / 2;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("COMMODITY_ID", getData().get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityList.CommodityBean item) {

        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_point, ResUtils.getString(R.string.mall_point, item.getAccumulatePoints()))
                .setText(R.id.tv_commodity_remain, ResUtils.getString(R.string.mall_remain, item.getBalance()));

        ImageView imageView = helper.getView(R.id.iv_commodity);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Only the height is overridden and the width comes from the layout, so the picture is
        // square only when the layout's width matches mSize.
        layoutParams.height = mSize;
        imageView.setLayoutParams(layoutParams);

        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), mSize, imageView);

    }
}
