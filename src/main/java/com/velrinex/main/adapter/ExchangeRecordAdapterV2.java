/*
 * Binds mall exchange records into item_personal_mall_exchange_record_v2 rows. Each row shows the
 * commodity image, name, points, exchange date and a button labelled with the shipment status
 * description. Button taps are registered as child clicks for the host to handle.
 */
package com.velrinex.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

/**
 * 商城兑换记录Adapter
 */

public class ExchangeRecordAdapterV2 extends BaseQuickAdapter<ExchangeRecordList.CommodityBean, BaseViewHolder> {

    public ExchangeRecordAdapterV2() {
        super(R.layout.item_personal_mall_exchange_record_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.getView(R.id.iv_commodity));

        // Points and the yyyy-MM-dd date, converted from ddMMyyyy, go through string resources;
        // the button text comes from getShipmentStatusType().
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_point, ResUtils.getString(R.string.exchange_record_point, item.getAccumulatePoints()))
                .setText(R.id.tv_exchange_time, ResUtils.getString(R.string.exchange_record_time, DateUtils.modifyDateFormat(item.getDealTime(), "ddMMyyyy", "yyyy-MM-dd")))
                .setText(R.id.btn_complete_receiver, item.getShipmentStatusType().getDescription())
                .addOnClickListener(R.id.btn_complete_receiver);
    }
}
