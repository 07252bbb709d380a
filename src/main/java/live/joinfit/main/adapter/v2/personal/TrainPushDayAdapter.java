/*
 * Shows a fixed multi-select list of the seven weekdays for choosing training push days. Tapping a
 * day toggles it, and each row draws its own check state.
 */
package live.joinfit.main.adapter.v2.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseMultiSelectAdapter;

public class TrainPushDayAdapter extends BaseMultiSelectAdapter<String, BaseViewHolder> {
    public TrainPushDayAdapter() {
        super(R.layout.item_setting_push_day);
        setSelectMode(true);
        List<String> list = new ArrayList<>();
        // Days run from Sunday through Saturday, so position 0 is Sunday.
        list.add("周日");
        list.add("周一");
        list.add("周二");
        list.add("周三");
        list.add("周四");
        list.add("周五");
        list.add("周六");
        setNewData(list);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doSelect(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Selection is looked up by the label string, which works because the seven labels are
        // distinct.
        helper.setText(R.id.ctv_day, item).setChecked(R.id.ctv_day, isItemSelected(item));
    }
}
