/*
 * Shows a training plan's header, exercises and progress, and lets the user add the plan, resume
 * it as a video or cancel it. Intent extras choose between two modes. For a plan in progress, the
 * header and today's exercises go through TodayExerciseAdapter; otherwise the header and
 * day-grouped exercises go through ExerciseAdapter. The presenter fills the screen through
 * showPlanDetail, showExercise and showGoingInfo. Adding goes through DateActivity. On a
 * successful result the screen switches to in-progress mode, moves the header to the other adapter
 * and has the presenter reload and open the video.
 */
package com.velrinex.main.ui.train.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.ExerciseAdapter;
import com.velrinex.main.adapter.TodayExerciseAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.entity.PlanInfoBean;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddActivity extends BaseActivity<AddContract.IPresenter> implements AddContract.IView {
    private static final String TAG = "AddActivity";
    /**
     * Extra keys read in initPreData. KEY_PLAN_ID is also the key of the bundle sent to
     * DateActivity.
     */
    public static final String KEY_PLAN_ID = "PLAN_ID";
    public static final String KEY_PLAN_NAME = "PLAN_NAME";
    public static final String KEY_IMAGE_URL = "IMAGE_URL";
    public static final String KEY_IS_GOING = "IS_GOING";
    public static final String KEY_CAN_ADD = "CAN_ADD";
    private static final int REQ_CODE_ADD = 101;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.btn_next)
    Button btnNext;
    // header view
    private ImageView ivPlanPic;
    private TextView tvPlanName;
    private TextView tvPlanDuration;
    private TextView tvPlanConsume;
    private TextView tvPlanPoint;
    private ProgressBar pbPlan;
    private TextView tvPlanStartTime;
    private TextView tvPlanProgress;
    private TextView tvPlanTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ExerciseAdapter mAdapter;
    private TodayExerciseAdapter mTodayAdapter;
    private View mHeaderView;

    private String mPlanId;
    private String mPlanName;
    private String mImageUrl;

    /**
     * In-progress mode. It starts from the intent and becomes true once DateActivity returns a
     * plan.
     */
    private boolean mIsGoing = false;
    /**
     * True when every day of a running plan is finished. Clicking btnNext then does nothing.
     */
    private boolean mIsFinishing = false;
    private boolean mCanAdd = true;

    @Override
    protected void initPreData(Intent intent) {
        // Missing boolean extras fall back to not in progress and addable, and missing strings
        // stay null.
        mPlanId = intent.getStringExtra(KEY_PLAN_ID);
        mIsGoing = intent.getBooleanExtra(KEY_IS_GOING, false);
        mPlanName = intent.getStringExtra(KEY_PLAN_NAME);
        mImageUrl = intent.getStringExtra(KEY_IMAGE_URL);
        mCanAdd = intent.getBooleanExtra(KEY_CAN_ADD, true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_add;
    }

    @Override
    protected void initView() {
        rvPlan.setLayoutManager(new LinearLayoutManager(this));
        initHeaderView();
        mAdapter = new ExerciseAdapter(new ArrayList<>());
        mTodayAdapter = new TodayExerciseAdapter();
        // The shared header goes into only the adapter for the current mode. Neither adapter is
        // attached to the list until showExercise runs.
        if(mIsGoing){
            mTodayAdapter.addHeaderView(mHeaderView);
        }else{
            mAdapter.addHeaderView(mHeaderView);
        }

        ImageLoader.get(this).displayCenterCropImage(mImageUrl, ivPlanPic);

        // control toolbar
        rlToolbar.setBackground(null);

        // hide button if not can add
        if(!mCanAdd){
            btnNext.setVisibility(View.GONE);
            // The cast requires rvPlan's layout params to be FrameLayout params. Dropping the
            // bottom margin lets the list take the space the hidden button leaves.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rvPlan.getLayoutParams();
            params.bottomMargin = 0;
            rvPlan.setLayoutParams(params);
        }
    }

    private void initHeaderView() {
        // Inflated against rvPlan to get its layout params but not attached, since an adapter adds
        // it as a header afterwards.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_add_train, rvPlan, false);
        ivPlanPic = ButterKnife.findById(mHeaderView, R.id.iv_plan_pic);
        tvPlanName = ButterKnife.findById(mHeaderView, R.id.tv_plan_name);
        tvPlanDuration = ButterKnife.findById(mHeaderView, R.id.tv_plan_duration);
        tvPlanStartTime = ButterKnife.findById(mHeaderView, R.id.tv_start_date);
        tvPlanProgress = ButterKnife.findById(mHeaderView, R.id.tv_progress);
        tvPlanConsume = ButterKnife.findById(mHeaderView, R.id.tv_plan_consume);
        tvPlanPoint = ButterKnife.findById(mHeaderView, R.id.tv_plan_point);
        tvPlanTitle = ButterKnife.findById(mHeaderView, R.id.tv_plan_title);
        pbPlan = ButterKnife.findById(mHeaderView, R.id.pb_plan);
    }

    @Override
    protected void initData() {
        tvPlanName.setText(mPlanName);
    }

    @Override
    protected AddContract.IPresenter getPresenter() {
        // The presenter keeps its own copies of the id and mode. Later changes here must be passed
        // on to it, as onActivityResult does.
        return new AddPresenter(mPlanId, mIsGoing, this);
    }

    @Override
    public void showPlanDetail(PlanInfoBean planInfoBean) {
        // For a running plan, consumption and points are left for showGoingInfo. Otherwise the
        // plan's totals fill them, and the progress bar is hidden but keeps its space.
        if(mIsGoing){
            tvPlanDuration.setText(String.valueOf(planInfoBean.getDays()));
            pbPlan.setVisibility(View.VISIBLE);
            // cancel btn
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.train_add_cancel);
            // plan title
            tvPlanTitle.setText(R.string.train_add_header_plan_title_going);
            btnNext.setText(R.string.train_add_plan_going);
        }else{
            pbPlan.setVisibility(View.INVISIBLE);
            btnNext.setText(R.string.train_add_plan);
            tvPlanDuration.setText(String.valueOf(planInfoBean.getDays()));
            tvPlanConsume.setText(String.valueOf(planInfoBean.getConsumeEnergy()));
            tvPlanPoint.setText(String.valueOf(planInfoBean.getAccumulatePoints()));
            tvPlanTitle.setText(R.string.train_add_header_plan_title);
        }
    }

    @Override
    public void showExercise(List<PlanDetail.ExercisesBean> exerciseBeans) {
        // Running plans list today's exercises as they arrive. Otherwise each exercise gets its
        // day entries as sub-items, so ExerciseAdapter can show them grouped.
        if(mIsGoing){
            rvPlan.setAdapter(mTodayAdapter);
            mTodayAdapter.addData(exerciseBeans);
            rvPlan.addItemDecoration(new LinearLayoutDecoration.Builder()
                    .left(DisplayUtils.dp2px(16))
                    .endOffset(1)
                    .build());
        }else{
            rvPlan.setAdapter(mAdapter);
            List<PlanDetail.ExercisesBean> list = new ArrayList<>();
            for (PlanDetail.ExercisesBean exercisesBean : exerciseBeans) {
                for (PlanDetail.ExercisesBean.DayExerciseBean dayExerciseBean : exercisesBean.getDayExercise()) {
                    exercisesBean.addSubItem(dayExerciseBean);
                }
                list.add(exercisesBean);
            }
            mAdapter.addData(list);
            LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder()
                    .addViewTypePadding(1, new LinearLayoutDecoration.Padding())
                    .addViewTypePadding(2, new LinearLayoutDecoration.Padding(DisplayUtils.dp2px(16)))
                    .endOffset(1)
                    .build();
            rvPlan.addItemDecoration(decoration);
        }
    }

    @Override
    public void showGoingInfo(int days, int finishedDays,int likeTime, int consumeEnergy, int accumulatePoints) {
        // A plan counts as finishing when finishedDays equals days, e.g. 7 of 7.
        mIsFinishing = days == finishedDays;
        if(mIsFinishing){
            btnNext.setText(R.string.train_plan_add_going);
        }
        // These values come from the running plan. The bar below then shows the truncated percent
        // done, e.g. 1 of 3 days gives 0.333 × 100, which becomes 33.
        tvPlanConsume.setText(String.valueOf(consumeEnergy));
        tvPlanPoint.setText(String.valueOf(accumulatePoints));
        // progress bar
        pbPlan.setProgress((int) ((finishedDays * 1.0 / days) * 100));

        // plan progress
        String progress = getString(R.string.train_plan_duration, finishedDays, days);
        SpannableStringBuilder builder = new SpannableStringBuilder(progress);
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary));
        // Colors as many leading characters as finishedDays has digits, e.g. 12 colors the first
        // two.
        builder.setSpan(span, 0, String.valueOf(finishedDays).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPlanProgress.setText(builder);

        // start time
        Calendar calendar = Calendar.getInstance();
        // The start date is found by going back finishedDays days from today, e.g. 5 finished days
        // gives the date five days ago.
        calendar.add(Calendar.DATE, -finishedDays);
        String startTime = ConvertUtils.getDateString(calendar.getTime(), "MM月dd日");
        tvPlanStartTime.setText(startTime);
    }

    @Override
    public void cancelSuccess() {
        finish();
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // Back
                finish();
                break;
            case R.id.btn_next:
                // A running plan that is fully finished ignores the button, and a running plan
                // opens the video. Otherwise DateActivity is opened, and its result comes back in
                // onActivityResult.
                if(mIsFinishing){
                    return;
                }
                if(mIsGoing){
                    gotoVideo();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString(KEY_PLAN_ID, mPlanId);
                startActivityForResult(DateActivity.class, bundle, REQ_CODE_ADD);
                break;
            case R.id.tv_right:
                // Cancelling happens only after the dialog is confirmed. The presenter calls
                // cancelSuccess when the repository reports success, which closes this screen.
                showDialog(getString(R.string.train_add_cancel_alert), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.cancelPlan();
                    }
                });
                break;
        }
    }

    @Override
    public void gotoVideo() {
        // Copies today's exercises into an ArrayList for VideoActivity, then finishes this screen,
        // so going back from the video does not return here.
        ArrayList<PlanDetail.ExercisesBean> exercisesBeans = new ArrayList<PlanDetail.ExercisesBean>();
        exercisesBeans.addAll(mTodayAdapter.getData());
        VideoActivity.startPlan(this, mPlanName, exercisesBeans, mPlanId);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the add request that carries data switches modes. Anything
        // else leaves the screen as it was.
        if(resultCode != RESULT_OK || requestCode != REQ_CODE_ADD || data == null){
            return;
        }
        mIsGoing = true;
        // A view can have only one parent, so the header is detached before TodayExerciseAdapter
        // adds it. Adding it while still attached would throw.
        ViewGroup parent = (ViewGroup) mHeaderView.getParent();
        if(parent != null){
            parent.removeView(mHeaderView);
        }
        mTodayAdapter.addHeaderView(mHeaderView);
        // The id returned by DateActivity replaces the old one. The presenter reloads the running
        // plan with it and then calls gotoVideo.
        final String temId = data.getStringExtra("RET_PLAN_ID");
        mPlanId = temId;
        mPresenter.addPlanSuccessTrainImmediately(temId);
    }
}
