/*
 * Binds one exchanged commodity per row: image, name, a points string, the deal date converted
 * from "ddMMyyyy" to "yyyy-MM-dd", and a button labelled with the shipment status description.
 * That button is registered as a child click, so the hosting screen handles the receive action.
 */
package live.joinfit.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.util.ImageLoader;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordList.CommodityBean, BaseViewHolder> {
    public ExchangeRecordAdapter() {
        super(R.layout.item_personal_mall_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_commodity));

        // The points and the date are put into formatted string resources, and the status label
        // comes from the enum's description.
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_point, ResUtils.getString(R.string.exchange_record_point, item.getAccumulatePoints()))
                .setText(R.id.tv_exchange_time, ResUtils.getString(R.string.exchange_record_time,
                        DateUtils.modifyDateFormat(item.getDealTime(), "ddMMyyyy", "yyyy-MM-dd")))
                .setText(R.id.btn_complete_receiver, item.getShipmentStatusType().getDescription())
                .addOnClickListener(R.id.btn_complete_receiver);
    }
}
