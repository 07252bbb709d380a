/*
 * Shows one challenge between the user and a friend: either a new one being set up, or an existing
 * one to accept, refuse or start. With no challenge in the launching Intent, the user picks a
 * friend and an exercise in activities started for a result, then enters a count in NumberDialog.
 * The start button is enabled only once both a challenger id and an action id are set.
 * DetailPresenter sends the create, accept or refuse request and calls back launchChallenge, which
 * opens VideoActivity, or refuseChallenge; both paths finish this screen.
 */
package com.velrinex.main.ui.train.challenge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ChallengeResultType;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.dialog.NumberDialog;
import com.telbelix.base.util.ResUtils;

import java.util.Calendar;
import java.util.Locale;

public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.IView, NumberDialog.OnDialogClickListener {

    /**
     * Extra key for the ChallengeBean to show; leaving it out opens the screen in new-challenge
     * mode.
     */
    public static final String KEY_CHALLENGE = "CHALLENGE";

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQ_CODE_ACTION = 100;
    private static final int REQ_CODE_FRIEND = 101;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;

    @BindView(R.id.iv_challenger_avatar)
    ImageView ivChallengerAvatar;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_add_action)
    LinearLayout llAddAction;

    @BindView(R.id.tv_action_title)
    TextView tvActionTitle;

    @BindView(R.id.iv_action_pic)
    ImageView ivActionPic;

    @BindView(R.id.tv_action_name)
    TextView tvActionName;

    @BindView(R.id.tv_action_count)
    TextView tvActionCount;

    @BindView(R.id.rl_action_info)
    RelativeLayout rlActionInfo;

    @BindView(R.id.btn_start_challenge)
    Button btnStartChallenge;

    @BindView(R.id.btn_reject_challenge)
    Button btnRejectChallenge;

    /**
     * Null in new-challenge mode; otherwise it supplies the exercise, count, date and challenger
     * shown.
     */
    private ChallengeQueryResult.ChallengeBean mChallenge;
    /**
     * Exercise returned by ActionActivity. Until the count dialog is confirmed, it is not yet
     * reflected in mConfirmedAction, mActionId or mActionCount.
     */
    private Action.ExerciseBean mSelectedAction;
    private Action.ExerciseBean mConfirmedAction;
    private boolean mIsNew = false;
    /**
     * True for an existing challenge that is already resolved, meaning its result type is not
     * NOT_RESOLVE; start then opens the video without another resolve request.
     */
    private boolean mIsReady = false;
    /**
     * Set only through showAction; together with mChallengerId it decides whether the start button
     * is enabled.
     */
    private String mActionId;
    private int mActionCount;
    private NumberDialog mNumberDialog;
    private String mChallengerId;

    @Override
    protected void initPreData(Intent intent) {
        mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);
        mIsNew = mChallenge == null;
        if (!mIsNew) {
            mChallengerId = mChallenge.getChallengerId();
        }

        mIsReady = mChallenge != null && mChallenge.getResultType() != ChallengeResultType.NOT_RESOLVE;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_challenge_detail;
    }

    @Override
    protected void initView() {
        rlToolbar.setBackground(null);

        // New mode: the challenger avatar shows a pick icon and the add-action row is visible,
        // because nothing is chosen yet.
        if (mIsNew) {
            ivChallengerAvatar.setImageResource(R.drawable.ic_challenge_detail_pick);
            llAddAction.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance(Locale.ROOT);
            // Calendar months start at 0, so March gives 2 and adding 1 shows 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            String text = getString(R.string.challenge_date, month, date);
            tvDate.setText(text);

            // Stays disabled until showChallenger and showAction have both supplied ids; see
            // resolveChallengeState.
            btnStartChallenge.setEnabled(false);
        } else {
            rlActionInfo.setVisibility(View.VISIBLE);

            // Clears the title's compound drawables; in this mode, tapping the action row opens no
            // picker.
            tvActionTitle.setCompoundDrawables(null, null, null, null);

            // Also sets mActionId and mActionCount from the challenge, and the accept and refuse
            // requests send these values.
            showAction(mChallenge.getExerciseId(),
                    mChallenge.getExerciseImage(),
                    mChallenge.getExerciseName(),
                    mChallenge.getCount());

            Calendar calendar = Calendar.getInstance();
            // The date shown is the challenge's creation date, converted by ConvertUtils, not
            // today's date.
            calendar.setTime(ConvertUtils.getDate(mChallenge.getCreatedTime()));

            String text = getString(R.string.challenge_date,
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            tvDate.setText(text);

            // Sets mChallengerId again and refreshes the start button, now that the action id is
            // known too.
            showChallenger(mChallenge);
        }

        mNumberDialog = new NumberDialog(this);
        mNumberDialog.setOnDialogClickListener(this);

        btnRejectChallenge.setVisibility(mIsNew ? View.GONE : View.VISIBLE);
        btnStartChallenge.setText(mIsNew ? "立即挑战" : "接受挑战");
    }

    @Override
    protected DetailPresenter getPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void showMyInfo(String myImgUrl) {
        ImageLoader.get(this).displayAvatar(myImgUrl, ivMyAvatar);
    }

    @Override
    public void showChallenger(String challengerImgUrl, String challengerId) {
        ImageLoader.get(this).displayAvatar(challengerImgUrl, ivChallengerAvatar);
        mChallengerId = challengerId;

        resolveChallengeState();
    }

    @Override
    public void showChallenger(ChallengeQueryResult.ChallengeBean challenge) {
        showChallenger(challenge.getChallengerHeadPhoto(), challenge.getChallengerId());
    }

    @Override
    public void showChallenger(Fans.ConcernedPersonsBean person) {
        showChallenger(person.getHeadPhotoUrl(), person.getId());
    }

    @Override
    public void showAction(Action.ExerciseBean action) {
        // Reuses the count already stored in mActionCount, so onConfirm must set the count before
        // calling this.
        showAction(action.getId(), action.getExerciseImage(), action.getName(), mActionCount);
    }

    @Override
    public void showAction(String actionId, String actionImg, String actionName, int actionCount) {
        llAddAction.setVisibility(View.GONE);
        rlActionInfo.setVisibility(View.VISIBLE);

        tvActionName.setText(actionName);
        tvActionCount.setText(ResUtils.getString(R.string.train_plan_action_count, actionCount));
        ImageLoader.get(this).displayCenterCropImage(actionImg, ivActionPic);
        mActionId = actionId;
        mActionCount = actionCount;

        resolveChallengeState();
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    private void resolveChallengeState() {
        boolean enable = !TextUtils.isEmpty(mChallengerId) && !TextUtils.isEmpty(mActionId);
        btnStartChallenge.setEnabled(enable);
    }

    @Override
    public void launchChallenge(int count, String challengeId) {
        // New mode takes the exercise from mSelectedAction and the count and id from the create
        // reply. Existing mode takes every value from mChallenge and ignores both arguments.
        if (mIsNew) {
            VideoActivity.startChallenge(DetailActivity.this,
                    mSelectedAction.getId(),
                    mSelectedAction.getName(),
                    count,
                    mSelectedAction.getVideoUrl(),
                    challengeId,
                    mSelectedAction.getExerciseImage());
        } else {
            VideoActivity.startChallenge(DetailActivity.this,
                    mChallenge.getExerciseId(),
                    mChallenge.getExerciseName(),
                    mChallenge.getCount(),
                    mChallenge.getVideoUrl(),
                    mChallenge.getId(),
                    mChallenge.getExerciseImage());
        }

        finish();
    }

    @Override
    public void refuseChallenge() {
        finish();
    }

    @OnClick({R.id.btn_reject_challenge, R.id.btn_start_challenge, R.id.iv_back, R.id.iv_challenger_avatar, R.id.ll_add_action, R.id.rl_action_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reject_challenge:
                // The reject button is visible only for an existing challenge, so mChallenge is
                // set here.
                mPresenter.resolveChallenge(mChallenge.getId(), mActionId, mActionCount, false);
                break;
            case R.id.btn_start_challenge:
                if (mIsNew) {
                    // Checks the friend first, then the exercise; a tip names whichever is
                    // missing, and no request is sent.
                    if (TextUtils.isEmpty(mChallengerId)) {
                        showTips("请选择一个好友");
                    } else if (mSelectedAction == null) {
                        showTips("请选择一个动作");
                    } else {
                        mPresenter.startChallenge(mChallengerId, mActionId, mActionCount);
                    }

                } else {
                    // An already resolved challenge skips the accept request and opens the video
                    // with the stored challenge.
                    if (mIsReady) {
                        launchChallenge(mActionCount, mChallenge.getId());
                    } else {
                        mPresenter.resolveChallenge(mChallenge.getId(), mActionId, mActionCount, true);
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            // The friend and exercise pickers open only in new mode; an existing challenge's
            // choices cannot be changed.
            case R.id.iv_challenger_avatar:
                if (mIsNew) {
                    startActivityForResult(FriendActivity.class, REQ_CODE_FRIEND);
                }

                break;
            case R.id.ll_add_action:
            case R.id.rl_action_info:
                if (mIsNew) {
                    startActivityForResult(ActionActivity.class, REQ_CODE_ACTION);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current friend, exercise and count as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_CODE_FRIEND:
                // The friend is read from the "FRIEND" extra; if it is missing, nothing changes.
                Fans.ConcernedPersonsBean friend = data.getParcelableExtra("FRIEND");
                if (friend != null) {
                    showChallenger(friend);
                }

                break;
            case REQ_CODE_ACTION:
                mSelectedAction = data.getParcelableExtra(ActionActivity.KEY_ACTION);
                if (mSelectedAction != null) {
                    // The exercise is shown only after a count is confirmed in the dialog, through
                    // onConfirm.
                    mNumberDialog.show();
                }

                break;
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the count drops the picked action and goes back to the last confirmed one,
        // if any, so start asks for an action again only when none was confirmed.
        mSelectedAction = mConfirmedAction;
    }

    @Override
    public void onConfirm(int count) {
        // Example: picking an exercise and entering 20 stores 20 and marks the exercise confirmed.
        // showAction then fills the row with 20 and sets mActionId, which enables start if a
        // friend is already chosen.
        mActionCount = count;
        mConfirmedAction = mSelectedAction;
        showAction(mSelectedAction);
    }
}
