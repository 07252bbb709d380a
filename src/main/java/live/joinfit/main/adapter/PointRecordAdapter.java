/*
 * Lists point history entries with their item name, a time reformatted to month-day hour:minute,
 * and a signed point amount.
 */
package live.joinfit.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DateUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.PointRecordList;

public class PointRecordAdapter extends BaseQuickAdapter<PointRecordList.PointBean, BaseViewHolder> {

    public PointRecordAdapter() {
        super(R.layout.item_point_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordList.PointBean item) {

        helper.setText(R.id.tv_point_name, item.getItemName())
                .setText(R.id.tv_point_time, DateUtils.modifyDateFormat(item.getDatetime(), "yyyyMMdd HHmmss", "MM-dd HH:mm"));

        String point = String.valueOf(item.getAccumulatePoints());
        // Only positive amounts get an explicit plus sign, because valueOf already writes the
        // minus. Examples: 5 becomes "+5", -3 stays "-3", and 0 stays "0".
        if (item.getAccumulatePoints() > 0) {
            point = "+" + point;
        }
        helper.setText(R.id.tv_point_num, point);
    }
}
