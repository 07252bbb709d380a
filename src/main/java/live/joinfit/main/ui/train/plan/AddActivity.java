/*
 * Shows one training plan's header and exercises in two modes. Browse mode lists every exercise
 * grouped by plan day; going mode is for a plan the user has joined and shows progress and today's
 * exercises. Intent extras supply the plan id, name, image, mode and whether adding is allowed.
 * The presenter is built from the id and mode, loads the detail, and calls back showPlanDetail and
 * showExercise, plus showGoingInfo in going mode. A single header view is shared and attached to
 * whichever adapter matches the mode. Joining a plan goes through DateActivity, and its result
 * switches the screen to going mode and reloads before the video opens.
 */
package live.joinfit.main.ui.train.plan;

import android.app.Activity;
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

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExerciseAdapter;
import live.joinfit.main.adapter.TodayExerciseAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.entity.PlanInfoBean;
import live.joinfit.main.ui.train.video.VideoActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class AddActivity extends BaseActivity<AddContract.IPresenter> implements AddContract.IView {

    private static final String TAG = "AddActivity";
    public static final String KEY_PLAN_ID = "PLAN_ID";
    public static final String KEY_PLAN_NAME = "PLAN_NAME";
    public static final String KEY_IMAGE_URL = "IMAGE_URL";
    public static final String KEY_CAN_ADD = "CAN_ADD";
    public static final String KEY_IS_GOING = "IS_GOING";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ExerciseAdapter mAdapter;
    private View mHeaderView;

    /**
     * Selects the mode. It starts from the KEY_IS_GOING extra and is set to true after a
     * successful join in onActivityResult.
     */
    private boolean mIsGoing = false;
    /**
     * True once finished days equal total days. While it is true, btn_next does nothing.
     */
    private boolean mIsFinishing = false;
    private String mPlanId;
    private String mPlanName;
    private String mImageUrl;
    /**
     * When false, btn_next is hidden and the list's bottom margin is cleared.
     */
    private boolean mCanAdd = true;
    private TextView tvPlanName;
    private TextView tvPlanDuration;
    private ImageView ivPlanPic;
    private TextView tvPlanStartTime;
    private TextView tvPlanProgress;
    private TextView tvPlanConsume;
    private TextView tvPlanPoint;
    private TextView tvPlanTitle;
    private ProgressBar pbPlan;
    private TodayExerciseAdapter mTodayAdapter;
    /**
     * Request code for DateActivity, checked in onActivityResult.
     */
    private static final int REQ_CODE_ADD = 101;

    @Override
    protected void initPreData(Intent intent) {
        mPlanId = intent.getStringExtra(KEY_PLAN_ID);
        mIsGoing = intent.getBooleanExtra(KEY_IS_GOING, false);
        mPlanName = intent.getStringExtra(KEY_PLAN_NAME);
        mImageUrl = intent.getStringExtra(KEY_IMAGE_URL);
        mCanAdd = intent.getBooleanExtra(KEY_CAN_ADD, true);
    }

    @Override
    protected void initView() {
        rvPlan.setLayoutManager(new LinearLayoutManager(this));
        // The header's views must be looked up here, before the image load below and initData use
        // them.
        initHeaderView();

        mAdapter = new ExerciseAdapter(new ArrayList<>());
        mTodayAdapter = new TodayExerciseAdapter();


        // The header goes to the adapter that showExercise will install for the current mode. The
        // other adapter has no header until onActivityResult moves it.
        if (mIsGoing) {
            mTodayAdapter.addHeaderView(mHeaderView);
        } else {
            mAdapter.addHeaderView(mHeaderView);
        }

        ImageLoader.get(this).displayCenterCropImage(mImageUrl, ivPlanPic);

        rlToolbar.setBackground(null);

        // Without the button the list no longer needs space at the bottom, so its bottom margin is
        // set to zero. The cast requires the list's parent to be a FrameLayout.
        if (!mCanAdd) {
            btnNext.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rvPlan.getLayoutParams();
            params.bottomMargin = 0;
            rvPlan.setLayoutParams(params);
        }
    }

    /**
     * Inflates the shared header with rvPlan as the parent for layout params but does not attach
     * it, because an adapter attaches it as a header later.
     */
    private void initHeaderView() {

        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_add_train, rvPlan, false);
        ivPlanPic = ButterKnife.findById(mHeaderView, R.id.iv_plan_pic);
        tvPlanName = ButterKnife.findById(mHeaderView, R.id.tv_plan_name);
        tvPlanDuration = ButterKnife.findById(mHeaderView, R.id.tv_plan_duration);
        tvPlanStartTime = ButterKnife.findById(mHeaderView, R.id.tv_start_date);
        tvPlanProgress = ButterKnife.findById(mHeaderView, R.id.tv_progress);
        tvPlanConsume = ButterKnife.findById(mHeaderView,
                R.id.tv_plan_consume);
        tvPlanPoint = ButterKnife.findById(mHeaderView,
                R.id.tv_plan_point);
        tvPlanTitle = ButterKnife.findById(mHeaderView,
                R.id.tv_plan_title);
        pbPlan = ButterKnife.findById(mHeaderView, R.id.pb_plan);
    }

    @Override
    protected void initData() {
        tvPlanName.setText(mPlanName);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_add;
    }

    @Override
    protected AddContract.IPresenter getPresenter() {
        return new AddPresenter(mPlanId, mIsGoing, this);
    }

    /**
     * In going mode the consume and point fields are left for showGoingInfo, which fills in
     * current values. Browse mode shows the plan totals and makes the progress bar invisible while
     * it keeps its space.
     */
    @Override
    public void showPlanDetail(PlanInfoBean detail) {

        if (mIsGoing) {
            tvPlanDuration.setText(String.valueOf(detail.getDays()));
            pbPlan.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.train_add_cancel);
            tvPlanTitle.setText(R.string.train_add_header_plan_title_going);
            btnNext.setText(R.string.train_add_plan_going);
        } else {
            pbPlan.setVisibility(View.INVISIBLE);
            btnNext.setText(R.string.train_add_plan);
            tvPlanDuration.setText(String.valueOf(detail.getDays()));
            tvPlanConsume.setText(String.valueOf(detail.getConsumeEnergy()));
            tvPlanPoint.setText(String.valueOf(detail.getAccumulatePoints()));
            tvPlanTitle.setText(R.string.train_add_header_plan_title);
        }

    }

    /**
     * Installs the adapter for the current mode, appends the rows, and adds an item decoration
     * suited to that adapter's rows.
     */
    @Override
    public void showExercise(List<PlanDetail.ExercisesBean> lists) {

        if (mIsGoing) {
            rvPlan.setAdapter(mTodayAdapter);
            mTodayAdapter.addData(lists);
            rvPlan.addItemDecoration(new LinearLayoutDecoration.Builder()
                    .left(DisplayUtils.dp2px(16f))
                    .endOffset(1)
                    .build());


        } else {
            rvPlan.setAdapter(mAdapter);
            // In browse mode, each day's DayExerciseBean entries are attached to that day as sub
            // items before the day is added to the list.
            List<PlanDetail.ExercisesBean> items = new ArrayList<>();
            for (PlanDetail.ExercisesBean item : lists) {
                for (PlanDetail.ExercisesBean.DayExerciseBean info : item.getDayExercise()) {
                    item.addSubItem(info);
                }
                items.add(item);
            }

            mAdapter.addData(items);


            // view type 1: plan rows without padding, view type 2: exercise rows with left padding
            LinearLayoutDecoration dec = new LinearLayoutDecoration.Builder()
                    .addViewTypePadding(1,
                            new LinearLayoutDecoration.Padding())
                    .addViewTypePadding(2,
                            new LinearLayoutDecoration.Padding(DisplayUtils.dp2px(16f)))
                    .endOffset(1)
                    .build();
            rvPlan.addItemDecoration(dec);
        }


    }

    /**
     * currLastTime is not used here.
     */
    @Override
    public void showGoingInfo(int totalDays, int finishedDay, int currLastTime, int
            currConsumeEnergy, int currAccumulatePoints) {
        // Example: totalDays 30 and finishedDay 12 give progress (int)(12 * 1.0 / 30 * 100) = 40,
        // and a start date 12 days before today. The 1.0 forces floating division; integer
        // division would give 12 / 30 = 0.
        mIsFinishing = totalDays == finishedDay;
        if (mIsFinishing) {
            btnNext.setText(R.string.train_plan_add_going);

        }
        tvPlanConsume.setText(String.valueOf(currConsumeEnergy));
        tvPlanPoint.setText(String.valueOf(currAccumulatePoints));
        pbPlan.setProgress((int) ((finishedDay) * 1.0 / totalDays * 100));

        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string
                .train_plan_duration, finishedDay, totalDays));
        // Only the leading characters are coloured, as many as finishedDay has digits, so the
        // formatted text must begin with finishedDay.
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), 0,
                String.valueOf(finishedDay).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPlanProgress.setText(builder);

        // The start date is not loaded but derived: today minus finishedDay days.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -finishedDay);
        tvPlanStartTime.setText(ConvertUtils.getDateString(now.getTime(), "MM月dd日"));

    }

    @Override
    public void cancelSuccess() {
        finish();
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @OnClick({R.id.btn_next, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A finished plan leaves the button inert in both modes.
                if (mIsFinishing) break;
                if (mIsGoing) {
                    gotoVideo();
                } else {
                    Bundle bundle = new Bundle();
                    // The literal key has the same value as KEY_PLAN_ID.
                    bundle.putString("PLAN_ID", mPlanId);
                    startActivityForResult(DateActivity.class, bundle, REQ_CODE_ADD);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showDialog(getString(R.string.train_add_cancel_alert), new SweetAlertDialog
                        .OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // On success the presenter posts a PlanEvent and calls cancelSuccess,
                        // which finishes this screen.
                        mPresenter.cancelPlan();
                    }
                });
                break;
        }
    }


    @Override
    public void gotoVideo() {
        // Copies today's rows into an ArrayList for VideoActivity, then finishes this screen.
        ArrayList<PlanDetail.ExercisesBean> items = new ArrayList<>();
        items.addAll(mTodayAdapter.getData());
        VideoActivity.startPlan(this, mPlanName, items, mPlanId);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_ADD) {
            if (data != null) {
                // Going mode is set before the reload, so showPlanDetail, showExercise and
                // btn_next all take the going branch.
                mIsGoing = true;

                // move the header from the plan adapter to the today adapter
                ViewGroup lastParent = (ViewGroup) mHeaderView.getParent();
                // A view can belong to only one parent, so the header is detached before the today
                // adapter takes it.
                if (lastParent != null) {
                    lastParent.removeView(mHeaderView);
                }
                mTodayAdapter.addHeaderView(mHeaderView);
                // RET_PLAN_ID carries the id returned by DateActivity. The presenter switches to
                // that id, reloads in going mode, and then opens the video.
                mPresenter.addPlanSuccessTrainImmediately(data.getStringExtra("RET_PLAN_ID"));
            }
        }
    }
}
