/*
 * Binds mall exchange records into item_personal_mall_exchange_record rows. Each row shows the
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

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordList.CommodityBean, BaseViewHolder> {

    public ExchangeRecordAdapter() {
        super(R.layout.item_personal_mall_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.getView(R.id.iv_commodity));

        // dealTime is passed to modifyDateFormat with source pattern ddMMyyyy and target pattern
        // yyyy-MM-dd before it fills exchange_record_time.
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_point, ResUtils.getString(R.string.exchange_record_point, item.getAccumulatePoints()))
                .setText(R.id.tv_exchange_time, ResUtils.getString(R.string.exchange_record_time, DateUtils.modifyDateFormat(item.getDealTime(), "ddMMyyyy", "yyyy-MM-dd")))
                .setText(R.id.btn_complete_receiver, item.getShipmentStatusType().getDescription())
                .addOnClickListener(R.id.btn_complete_receiver);
    }
}
