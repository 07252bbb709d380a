/*
 * Renders mall commodities as cards with name, point price, remaining stock and a picture. Tapping
 * a card opens the commodity detail screen with the item's id. Every picture view is resized to a
 * height that each adapter computes once from the screen width.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.ui.personal.mall.detail.DetailActivity;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

public class MallCommodityAdapter extends BaseQuickAdapter<CommodityList.CommodityBean, BaseViewHolder> {

    /**
     * Half of the screen width after taking 32dp off. On a 1080px-wide screen at density 3, 32dp
     * is 96px, giving (1080 - 96) / 2 = 492px.
     */
    private int mSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(32)) / 2;

    public MallCommodityAdapter() {
        super(R.layout.item_personal_mall);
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
        ImageView iv = helper.getView(R.id.iv_commodity);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Setting the height on every bind keeps recycled views at the same size. The same value
        // is passed to the loader as the target size for the center crop.
        layoutParams.height = mSize;
        iv.setLayoutParams(layoutParams);
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), mSize, iv);
    }
}
