/*
 * Lists a dish's ingredients with their name and amount, giving alternate rows different
 * background colours by position.
 */
package live.joinfit.main.adapter.v2.explore;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.food.FoodDetail;

public class DietMaterialAdapter extends BaseQuickAdapter<FoodDetail.FoodMaterialBean, BaseViewHolder> {

    public DietMaterialAdapter(@Nullable List<FoodDetail.FoodMaterialBean> data) {
        super(R.layout.item_diet_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetail.FoodMaterialBean item) {
        // Position 0 gives (0+1)%2 == 1, which is bright. So rows 0, 2 and 4 use the content
        // colour, and rows 1, 3 and 5 use the fixed parsed colour.
        boolean bright = (helper.getAdapterPosition() + 1) % 2 == 1;
        helper.setText(R.id.tv_material_name, item.getName())
                .setText(R.id.tv_material_count, item.getCount())
                .setBackgroundColor(R.id.ll_material_container, bright ? ResUtils.getColor(R.color.colorContent) : Color.parseColor("#F1F5F6"));
    }

}
