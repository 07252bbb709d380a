/*
 * Binds diet category rows that all show the same fixed category name and count text, whatever the
 * item string is. A tap at any position starts DietByCategoryActivity with category 1 and the same
 * fixed name.
 */
package live.joinfit.main.adapter.v2.explore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.ui.v2.explore.diet.DietByCategoryActivity;

public class DietCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DietCategoryAdapter() {
        super(R.layout.item_diet_category);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转至相应分类的食物分类页
                mContext.startActivity(DietByCategoryActivity.newIntent(1, "蔬菜"));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_diet_category_name, "主食")
                .setText(R.id.tv_diet_category_num, "staple food ·33道");
    }

}
