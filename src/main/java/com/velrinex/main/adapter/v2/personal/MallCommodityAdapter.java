/*
 * Binds mall commodities to rows with a center-cropped image, a name and a points price, and opens
 * the commodity detail screen on tap.
 */
package com.velrinex.main.adapter.v2.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.ui.personal.mall.detail.DetailActivity;
import com.velrinex.main.util.ImageLoader;

import java.text.DecimalFormat;

public class MallCommodityAdapter extends BaseQuickAdapter<CommodityList.CommodityBean, BaseViewHolder> {

    /**
     * Up to two decimals with trailing zeros dropped, so 12.0 shows as 12, 12.5 as 12.5 and 3.456
     * as 3.46.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");

    public MallCommodityAdapter() {
        super(R.layout.item_equipment_mall);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, which stops the tap;
                // otherwise the id is read from the same position in getData.
                CommodityList.CommodityBean commodityBean = getItem(position);
                if (commodityBean != null) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    // The detail screen gets the commodity id under the extra key COMMODITY_ID.
                    intent.putExtra("COMMODITY_ID", getData().get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityList.CommodityBean item) {
        ImageLoader.get(mContext)
                .displayCenterCropImage(item.getImageUrl(), (ImageView) holder.getView(R.id.iv_equipment_avatar));

        holder.setText(R.id.tv_equipment_name, item.getName())
                .setText(R.id.tv_equipment_price, DECIMAL_FORMAT.format(item.getAccumulatePoints()));
    }
}
