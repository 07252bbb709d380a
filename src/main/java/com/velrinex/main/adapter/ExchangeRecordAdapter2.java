/*
 * Binds mall exchange records into item_personal_mall_exchange_record2 rows. Each row shows the
 * image, name, points with a fixed quantity of one, the month and day of the exchange, and the
 * points as a deduction. No child clicks are registered.
 */
package com.velrinex.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DateUtils;

/**
 * 商城兑换记录Adapter
 */

public class ExchangeRecordAdapter2 extends BaseQuickAdapter<ExchangeRecordList.CommodityBean, BaseViewHolder> {

    public ExchangeRecordAdapter2() {
        super(R.layout.item_personal_mall_exchange_record2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.getView(R.id.iv_commodity_avatar));

        // With 200 points the row reads 200 x 1 and -200. dealTime in ddMMyyyy is cut to MM-dd.
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_content, item.getAccumulatePoints() + " x 1")
                .setText(R.id.tv_commodity_time, DateUtils.modifyDateFormat(item.getDealTime(), "ddMMyyyy", "MM-dd"))
                .setText(R.id.tv_commodity_point, "-" + item.getAccumulatePoints());
    }
}
