/*
 * Shows one food's detail. newIntent carries a diet id, and getPresenter passes it to a
 * DietDetailPresenter. showFoodDetail fills the header, image, comment, the four nutrition numbers
 * and two lists from the FoodDetail it receives. initView does nothing, so the screen stays
 * unfilled until that call. Share, collect and like taps go to the presenter, whose doShare,
 * doCollect and doLike answer through shareSuccess, collectSuccess and likeSuccess, each of which
 * shows a short tip.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.DietMaterialAdapter;
import com.velrinex.main.adapter.v2.explore.DietStepAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.food.FoodDetail;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerTextView;
import com.telbelix.base.util.BaseUtils;

/**
 * 食物详情页
 */
public class DietDetailActivity extends BaseActivity<DietDetailContract.IPresenter> implements DietDetailContract.IView {

    /**
     * This key is read back in getPresenter; if the extra is missing, the id is null.
     */
    private static final String KEY_DIET_ID = "DIET_ID";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;          // 头部
    @BindView(R.id.tv_diet_cal)
    TextView mTvDietCal;
    @BindView(R.id.tv_diet_carbs)
    TextView mTvDietCarbs;
    @BindView(R.id.tv_diet_protein)
    TextView mTvDietProtein;
    @BindView(R.id.tv_diet_fat)
    TextView mTvDietFat;
    @BindView(R.id.rv_material)
    RecyclerView mRvMaterial;
    @BindView(R.id.rv_step)
    RecyclerView mRvStep;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.iv_diet_avatar)
    ImageView mIvDietAvatar;
    @BindView(R.id.tv_diet_comment)
    BottomDividerTextView mTvDietComment;
    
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

    @Override
    protected void initView() {

    }

    @Override
    public void showFoodDetail(FoodDetail foodDetail) {
        // Every field here comes from the single FoodDetail argument, so this runs only once the
        // presenter has one to pass.
        mTvHead.setText(foodDetail.getName());
        ImageLoader.get(this).displayCenterCropImage(foodDetail.getImageUrl(), mIvDietAvatar);
        mTvDietComment.setText(foodDetail.getComment());
        mTvDietCal.setText(String.valueOf(foodDetail.getCal()));
        mTvDietCarbs.setText(String.valueOf(foodDetail.getCarbs()));
        mTvDietProtein.setText(String.valueOf(foodDetail.getProtein()));
        mTvDietFat.setText(String.valueOf(foodDetail.getFat()));

        // New adapters and layout managers are built on every call, so a repeated showFoodDetail
        // replaces the lists rather than appending to them.
        DietMaterialAdapter materialAdapter = new DietMaterialAdapter(foodDetail.getFoodMaterials());
        // Returning true from isAutoMeasureEnabled lets the RecyclerView take its measured size
        // from its items.
        mRvMaterial.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvMaterial.setAdapter(materialAdapter);
        // With nested scrolling off, this list does not start nested scrolls with a parent, so
        // drags on it are not passed up as nested scroll events.
        mRvMaterial.setNestedScrollingEnabled(false);

        DietStepAdapter stepAdapter = new DietStepAdapter(foodDetail.getContents());
        // Same setup as the material list above, applied to the steps.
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
        // The id is passed on unchanged, even when it is null because the intent lacked it.
        return new DietDetailPresenter(this, getIntent().getStringExtra(KEY_DIET_ID));
    }

    @Override
    public void shareSuccess() {
        showTips("分享");
    }

    @Override
    public void collectSuccess(boolean collect) {
        showTips("收藏");
    }

    @Override
    public void likeSuccess(boolean like) {
        showTips("点赞");
    }

    /**
     * One handler serves three bound ids: the switch picks the presenter action from the clicked
     * view's id, and any other id does nothing.
     */
    @OnClick({R.id.ll_share, R.id.ll_collect, R.id.ll_like})
    public void onClick(View v) {
        switch (v.getId()) {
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
