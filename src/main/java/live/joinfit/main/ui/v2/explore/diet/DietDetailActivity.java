/*
 * Detail page for one diet. newIntent carries the diet id, and getPresenter passes it to
 * DietDetailPresenter. The presenter answers with showFoodDetail, which fills the header, image,
 * nutrition figures, comment and two lists of materials and steps. Taps on the share, collect and
 * like areas go to the presenter, whose success callbacks each show a short tip.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.DietMaterialAdapter;
import live.joinfit.main.adapter.v2.explore.DietStepAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.food.FoodDetail;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.BottomDividerTextView;

public class DietDetailActivity extends BaseActivity<DietDetailContract.IPresenter>
        implements DietDetailContract.IView {

    /**
     * Extra key written in newIntent and read back in getPresenter.
     */
    private static final String KEY_DIET_ID = "DIET_ID";

    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.iv_diet_avatar) ImageView mIvDietAvatar;
    @BindView(R.id.tv_diet_cal) TextView mTvDietCal;
    @BindView(R.id.tv_diet_carbs) TextView mTvDietCarbs;
    @BindView(R.id.tv_diet_protein) TextView mTvDietProtein;
    @BindView(R.id.tv_diet_fat) TextView mTvDietFat;
    @BindView(R.id.rv_material) RecyclerView mRvMaterial;
    @BindView(R.id.rv_step) RecyclerView mRvStep;
    @BindView(R.id.tv_diet_comment) BottomDividerTextView mTvDietComment;
    @BindView(R.id.iv_collect) ImageView mIvCollect;
    @BindView(R.id.iv_like) ImageView mIvLike;

    public static Intent newIntent(String dietId) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DietDetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIET_ID, dietId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_diet_detail;
    }

    /**
     * Left empty because every view here depends on the loaded FoodDetail and is filled in
     * showFoodDetail.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void showFoodDetail(FoodDetail foodDetail) {
        // foodDetail must not be null; the first getter call would throw.
        mTvHead.setText(foodDetail.getName());
        ImageLoader.get(this).displayCenterCropImage(foodDetail.getImageUrl(), mIvDietAvatar);
        mTvDietComment.setText(foodDetail.getComment());
        // String.valueOf turns each figure into text; an int passed straight to setText would be
        // taken as a string resource id.
        mTvDietCal.setText(String.valueOf(foodDetail.getCal()));
        mTvDietCarbs.setText(String.valueOf(foodDetail.getCarbs()));
        mTvDietProtein.setText(String.valueOf(foodDetail.getProtein()));
        mTvDietFat.setText(String.valueOf(foodDetail.getFat()));

        // Adapters and layout managers are rebuilt on each call, so a second load replaces the
        // lists rather than adding to them.
        DietMaterialAdapter materialAdapter = new DietMaterialAdapter(foodDetail.getFoodMaterials());
        // With auto-measure on, the list sizes itself to all its items; with nested scrolling off
        // below, drags on it are left to its parents.
        mRvMaterial.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvMaterial.setAdapter(materialAdapter);
        mRvMaterial.setNestedScrollingEnabled(false);

        // The steps list uses the same self-sizing, non-scrolling setup as the materials list.
        DietStepAdapter stepAdapter = new DietStepAdapter(foodDetail.getContents());
        mRvStep.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvStep.setAdapter(stepAdapter);
        mRvStep.setNestedScrollingEnabled(false);
    }

    @Override
    protected DietDetailContract.IPresenter getPresenter() {
        // The diet id is null when the Intent lacks the extra.
        return new DietDetailPresenter(this, getIntent().getStringExtra(KEY_DIET_ID));
    }

    @Override
    public void shareSuccess() {
        // Each success callback shows a fixed tip label: share here, collect and like below.
        showTips("分享");
    }

    @Override
    public void collectSuccess(boolean collected) {
        showTips("收藏");
    }

    @Override
    public void likeSuccess(boolean liked) {
        showTips("点赞");
    }

    @OnClick({R.id.ll_share, R.id.ll_collect, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                mPresenter.doShare();
                break;
            case R.id.ll_collect:
                mPresenter.doCollect();
                break;
            case R.id.ll_like:
                mPresenter.doLike();
                break;
        }
    }
}
