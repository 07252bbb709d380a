/*
 * Shows one training plan: a header with plan details, the list of exercises, and a start button.
 * The presenter, built from the plan ID extra, fills the screen through showPlanDetail and
 * showPlanActions. The button calls submit, and the presenter may replace the button with download
 * progress before gotoVideo opens the video screen and closes this one. Back presses go to the
 * presenter first.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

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

import com.telbelix.base.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.PlanDetailActionAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.entity.v2.train.PlanDetailV2;
import live.joinfit.main.entity.v2.train.Program;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;

public class PlanDetailActivity extends BaseActivity<PlanDetailContract.IPresenter> implements PlanDetailContract.IView {
    @BindView(R.id.rv_action)
    RecyclerView mRvAction;
    @BindView(R.id.btn_start_plan)
    Button mBtnStartPlan;
    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;
    @BindView(R.id.tv_download_progress)
    TextView mTvDownloadProgress;
    @BindView(R.id.pb_download_progress)
    ProgressBar mPbDownloadProgress;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    private static final String KEY_PLAN_ID = "PLAN_ID";
    private PlanDetailActionAdapter mActionAdapter;
    private View mHeaderView;
    private HeaderHolder mHeaderHolder;

    /**
     * Targets the activity by package and class name, so no Context is needed; getPresenter reads
     * the plan ID back under KEY_PLAN_ID.
     */
    public static Intent newIntent(String planId) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), PlanDetailActivity.class
                .getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAN_ID, planId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView() {
        mActionAdapter = new PlanDetailActionAdapter();
        mRvAction.setLayoutManager(new LinearLayoutManager(this));
        initHeaderView();
        mActionAdapter.addHeaderView(mHeaderView);
        mRvAction.setAdapter(mActionAdapter);
        // Sets the range to 0–100, so showDownloadProgress expects a percentage.
        mPbDownloadProgress.setMax(100);
    }

    private void initHeaderView() {
        // Passing mRvAction as parent with attachToRoot false applies the list's layout params
        // without adding the header to the list directly.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_train_plan_detail, mRvAction, false);
        mHeaderHolder = new HeaderHolder(mHeaderView);
    }

    @Override
    public void showPlanDetail(Program program) {
        mTvHead.setText(program.getName());
        mActionAdapter.setRestTime(program.getRestTime());
        // An addCount of -1 selects the join label; otherwise the session label shows addCount +
        // 1, so an addCount of 2 displays 3.
        String action = program.getAddCount() != -1 ? String.format(Locale.CHINA, "开始第%d次训练", program.getAddCount() + 1) : "加入训练";
        mBtnStartPlan.setText(action);
        mHeaderHolder.setupDetail(program);
        mHeaderHolder.setupTraineeCount(program.getTraineeCount());
    }

    @Override
    public void showPlanActions(List<Exercise> exercises) {
        mActionAdapter.setNewData(exercises);
        mHeaderHolder.setupExerciseCount(exercises.size());
    }

    @Override
    public void gotoVideo(PlanDetailV2 detail, String traineePlanId) {
        hideProgress();
        // The finished count is max(addCount + 1, 1): -1 gives 1 and 2 gives 3. finish() removes
        // this screen so back does not return to it.
        startActivity(ExerciseVideoActivity.newIntent(detail.getProgram().getId(), traineePlanId, detail.getProgram().getRestTime(),
                new ArrayList<>(detail.getExercises()),
                Math.max(detail.getProgram().getAddCount() + 1, 1),
                detail.getProgram().getName()));
        finish();
    }

    @Override
    public void showDownloadProgress(String name, int progress) {
        // Hides the start button; nothing in this class makes it visible again.
        mLlDownload.setVisibility(View.VISIBLE);
        mBtnStartPlan.setVisibility(View.GONE);
        mTvDownloadProgress.setText(name);
        mPbDownloadProgress.setProgress(progress);
    }

    @Override
    protected PlanDetailContract.IPresenter getPresenter() {
        return new PlanDetailPresenter(this, getIntent().getStringExtra(KEY_PLAN_ID));
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true when it handled the back press, which stops the activity from
        // closing.
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_start_plan)
    public void onClick() {
        mPresenter.submit();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_plan_detail;
    }

    /**
     * Non-private fields let the generated binding class assign them.
     */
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

        HeaderHolder(View v) {
            ButterKnife.bind(this, v);
        }

        void setupDetail(Program program) {
            ImageLoader.get(mIvPlanPic.getContext()).displayCenterCropImage(program.getImageUrl(), mIvPlanPic);
            mTvPlanName.setText(program.getName());
            mTvPlanLevel.setText(program.getLevel());
            mTvPlanTime.setText(program.getLastTimeMinutes());
            mTvPlanCal.setText(String.valueOf(program.getConsumeEnergy()));
            mTvPlanDescription.setText(program.getComment());
        }

        void setupTraineeCount(int traineeCount) {
            // Uses Locale.CHINA so the count is formatted the same way on any device locale.
            mTvPlanApplyNum.setText(String.format(Locale.CHINA, "%d人已报名", traineeCount));
        }

        void setupExerciseCount(int exerciseCount) {
            mTvPlanActionNum.setText(String.format(Locale.CHINA, "%d个动作", exerciseCount));
        }
    }
}
