/*
 * Lists point changes with the item name, a time reformatted to month-day and hour-minute, and the
 * signed amount.
 */
package com.velrinex.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.PointRecordList;
import com.telbelix.base.util.DateUtils;

public class PointRecordAdapter extends BaseQuickAdapter<PointRecordList.PointBean, BaseViewHolder> {

    public PointRecordAdapter() {
        super(R.layout.item_point_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordList.PointBean item) {
        helper.setText(R.id.tv_point_name, item.getItemName())
                .setText(R.id.tv_point_time, DateUtils.modifyDateFormat(item.getDatetime(),
                        "yyyyMMdd HHmmss", "MM-dd HH:mm"));
        String point = String.valueOf(item.getAccumulatePoints());
        // Only positive amounts get a plus sign, and negatives already carry a minus from
        // String.valueOf. So 5 shows "+5", -3 shows "-3" and 0 shows "0".
        helper.setText(R.id.tv_point_num, item.getAccumulatePoints() > 0 ? "+" + point : point);
    }
}
