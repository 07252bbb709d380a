/*
 * Plan detail screen. It shows a program's header data and its exercise list, and lets the user
 * join or start the plan. The presenter is built from the plan id in the launch intent and pushes
 * data back through showPlanDetail and showPlanActions. The start button calls submit; while
 * videos download, showDownloadProgress replaces the button, and gotoVideo then opens the video
 * screen and finishes this one. Back presses go to the presenter first.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.PlanDetailActionAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.entity.v2.train.PlanDetailV2;
import com.velrinex.main.entity.v2.train.Program;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc 计划详情页面
 */

public class PlanDetailActivity extends BaseActivity<PlanDetailContract.IPresenter>
    implements
    PlanDetailContract.IView {

  @BindView(R.id.tv_head)
  AutoFitTextView mTvHead;

  @BindView(R.id.rv_action)
  RecyclerView mRvAction;

  @BindView(R.id.ll_download)
  LinearLayout mLlDownload;

  @BindView(R.id.pb_download_progress)
  ProgressBar mPbDownloadProgress;

  @BindView(R.id.tv_download_progress)
  TextView mTvDownloadProgress;

  @BindView(R.id.btn_start_plan)
  Button mBtnStartPlan;

  /**
   * Extra key shared by newIntent, which writes it, and getPresenter, which reads it.
   */
  private static final String KEY_PLAN_ID = "PLAN_ID";

  private PlanDetailActionAdapter mActionAdapter;

  private View mHeaderView;

  private HeaderHolder mHeaderHolder;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_train_plan_detail;
  }

  public static Intent newIntent(String planId) {
    Intent intent = new Intent();
    // The target is set by package name and class name, so no Context is needed to build the
    // intent.
    intent.setClassName(BaseUtils.getAppPackageName(), PlanDetailActivity.class.getName());

    Bundle bundle = new Bundle();
    bundle.putString(KEY_PLAN_ID, planId);
    intent.putExtras(bundle);

    return intent;
  }

  @Override
  protected void initView() {
    mActionAdapter = new PlanDetailActionAdapter();
    mRvAction.setLayoutManager(new LinearLayoutManager(this));

    // The header view must exist before addHeaderView. The adapter is attached only after the
    // header has been added.
    initHeaderView();
    mActionAdapter.addHeaderView(mHeaderView);
    mRvAction.setAdapter(mActionAdapter);

    // The download bar uses a 0 to 100 scale, so showDownloadProgress expects a percentage.
    mPbDownloadProgress.setMax(100);
  }

  private void initHeaderView() {
    mHeaderView = getLayoutInflater()
        .inflate(R.layout.header_train_plan_detail, mRvAction, false);
    mHeaderHolder = new HeaderHolder(mHeaderView);
  }

  @Override
  public void showPlanDetail(Program program) {
    mTvHead.setText(program.getName());
    mActionAdapter.setRestTime(program.getRestTime());

    // An add count of -1 marks a plan not yet joined. Otherwise the button numbers the next
    // session: an add count of 2 gives the 3rd training.
    boolean isJoined = program.getAddCount() != -1;
    String startText =
        isJoined ? String.format(Locale.CHINA, "开始第%d次训练", program.getAddCount() + 1) :
            "加入训练";
    mBtnStartPlan.setText(startText);

    mHeaderHolder.setupDetail(program);
    mHeaderHolder.setupTraineeCount(program.getTraineeCount());
  }

  @Override
  public void showPlanActions(List<Exercise> actions) {
    mActionAdapter.setNewData(actions);
    mHeaderHolder.setupExerciseCount(actions.size());
  }

  @Override
  public void gotoVideo(PlanDetailV2 detail, String traineePlanId) {
    hideProgress();
    startActivity(
        ExerciseVideoActivity
            .newIntent(detail.getProgram().getId(), traineePlanId,
                detail.getProgram().getRestTime(),
                new ArrayList<>(detail.getExercises()),
                Math.max(detail.getProgram().getAddCount() + 1, 1),
                detail.getProgram().getName()));
    // Finishing removes this screen, so leaving the video screen does not return here.
    finish();
  }

  @Override
  public void showDownloadProgress(String actionName, int progress) {
    // The download area takes the start button's place. Nothing in this class switches them back.
    mLlDownload.setVisibility(View.VISIBLE);
    mBtnStartPlan.setVisibility(View.GONE);

    mTvDownloadProgress.setText(actionName);
    mPbDownloadProgress.setProgress(progress);
  }

  @Override
  protected PlanDetailContract.IPresenter getPresenter() {
    return new PlanDetailPresenter(this, getIntent().getStringExtra(KEY_PLAN_ID));
  }

  @Override
  public void onBackPressed() {
    // The presenter returns true when it has handled the back press itself.
    if (!mPresenter.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.btn_start_plan)
  public void onClick() {
    mPresenter.submit();
  }

  static class HeaderHolder {

    @BindView(R.id.iv_plan_pic)
    ImageView mIvPlanPic;
    @BindView(R.id.tv_plan_name)
    TextView mTvPlanName;
    @BindView(R.id.tv_plan_apply_num)
    TextView mTvPlanApplyNum;
    @BindView(R.id.tv_plan_level)
    TextView mTvPlanLevel;
    @BindView(R.id.tv_plan_time)
    TextView mTvPlanTime;
    @BindView(R.id.tv_plan_cal)
    TextView mTvPlanCal;
    @BindView(R.id.tv_plan_description)
    TextView mTvPlanDescription;
    @BindView(R.id.tv_plan_action_num)
    TextView mTvPlanActionNum;

    HeaderHolder(View view) {
      // Binds through the generated PlanDetailActivity$HeaderHolder_ViewBinding, which fills the
      // fields below from the header view.
      ButterKnife.bind(this, view);
    }

    void setupDetail(Program program) {
      ImageLoader.get(mIvPlanPic.getContext())
          .displayCenterCropImage(program.getImageUrl(), mIvPlanPic);
      mTvPlanName.setText(program.getName());
      mTvPlanLevel.setText(program.getLevel());
      mTvPlanTime.setText(program.getLastTimeMinutes());
      mTvPlanCal.setText(String.valueOf(program.getConsumeEnergy()));
      mTvPlanDescription.setText(program.getComment());
    }

    void setupTraineeCount(int count) {
      // Fills a template that reads as "N people signed up".
      mTvPlanApplyNum.setText(String.format(Locale.CHINA, "%d人已报名", count));
    }

    void setupExerciseCount(int count) {
      // Fills a template that reads as "N actions".
      mTvPlanActionNum.setText(String.format(Locale.CHINA, "%d个动作", count));
    }
  }
}
