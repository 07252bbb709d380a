/*
 * Binds an exchanged commodity in a compact layout: image, name, "points x 1" as the content, the
 * deal date shortened from "ddMMyyyy" to "MM-dd", and the points again with a minus sign.
 */
package live.joinfit.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DateUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.util.ImageLoader;

public class ExchangeRecordAdapter2 extends BaseQuickAdapter<ExchangeRecordList.CommodityBean, BaseViewHolder> {
    public ExchangeRecordAdapter2() {
        super(R.layout.item_personal_mall_exchange_record2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_commodity_avatar));

        // Quantity is always shown as 1; 300 points gives "300 x 1" in the content and "-300" in
        // the point view.
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_commodity_content, item.getAccumulatePoints() + " x 1")
                .setText(R.id.tv_commodity_time, DateUtils.modifyDateFormat(item.getDealTime(), "ddMMyyyy",
                        "MM-dd"))
                .setText(R.id.tv_commodity_point, "-" + item.getAccumulatePoints());

    }
}
