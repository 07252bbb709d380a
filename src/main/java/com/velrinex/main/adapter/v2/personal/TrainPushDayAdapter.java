/*
 * Shows the seven weekdays, Sunday first, as checkable rows, and a tap toggles a day through the
 * inherited multi-select logic.
 */
package com.velrinex.main.adapter.v2.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseMultiSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainPushDayAdapter extends BaseMultiSelectAdapter<String, BaseViewHolder> {

    public TrainPushDayAdapter() {
        super(R.layout.item_setting_push_day);

        setSelectMode(true);

        List<String> dataList = new ArrayList<>();
        // Positions 0 to 6 map to Sunday through Saturday in this order, and the list is fixed at
        // construction.
        dataList.add("周日");
        dataList.add("周一");
        dataList.add("周二");
        dataList.add("周三");
        dataList.add("周四");
        dataList.add("周五");
        dataList.add("周六");

        setNewData(dataList);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doSelect(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The checked state is looked up by the day label, not by the position.
        helper.setText(R.id.ctv_day, item)
                .setChecked(R.id.ctv_day, isItemSelected(item));
    }
}
