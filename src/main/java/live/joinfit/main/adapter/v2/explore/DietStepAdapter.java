/*
 * Lists a dish's preparation steps, each titled Step N with its text and an optional picture.
 */
package live.joinfit.main.adapter.v2.explore;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.food.FoodDetail;
import live.joinfit.main.util.ImageLoader;

public class DietStepAdapter extends BaseQuickAdapter<FoodDetail.ContentBean, BaseViewHolder> {

    public DietStepAdapter(@Nullable List<FoodDetail.ContentBean> data) {
        super(R.layout.item_diet_step, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetail.ContentBean item) {
        // The title uses the 1-based holder position, so the first row reads Step 1. The picture
        // view is visible only when the step has an image URL; otherwise it is gone.
        helper.setText(R.id.tv_diet_step_title, "Step " + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_diet_step, item.getContent())
                .setGone(R.id.iv_step_picture, !TextUtils.isEmpty(item.getImageUrl()));
        // The loader is still called when there is no URL; in that case the view is already
        // hidden.
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(),
                (ImageView) helper.getView(R.id.iv_step_picture));
    }

}
