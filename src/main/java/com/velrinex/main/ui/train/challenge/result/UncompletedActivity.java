/*
 * Shows one challenge from the user's side, with their own avatar, finish date and time, exercise,
 * action time and count, next to the challenger's avatar. The data comes from a parcelable
 * ChallengeBean stored under KEY_CHALLENGE; initPreData reads it into mChallenge and initView
 * fills the views from it. The close button finishes the screen, and tapping the challenger's
 * avatar opens that person's homepage.
 */
package com.velrinex.main.ui.train.challenge.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DateUtils;

public class UncompletedActivity extends BaseActivity {

    /**
     * Extras key shared by getIntent and initPreData.
     */
    public static final String KEY_CHALLENGE = "CHALLENGE";

    @BindView(R.id.iv_challenger_avatar)
    ImageView ivChallengerAvatar;
    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    @BindView(R.id.tv_action_time)
    TextView tvActionTime;
    @BindView(R.id.tv_action_count)
    TextView tvActionCount;

    private ChallengeQueryResult.ChallengeBean mChallenge;

    /**
     * Builds an explicit intent from the package and class name, taking the package name from
     * BaseUtils, with the bean as a Parcelable extra.
     */
    public static Intent getIntent(ChallengeQueryResult.ChallengeBean challenge) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHALLENGE, challenge);
        intent.setClassName(BaseUtils.getAppPackageName(), UncompletedActivity.class.getName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_challenge_uncompleted;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // No presenter is used, because everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initPreData(Intent intent) {
        this.mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);
    }

    @Override
    protected void initView() {
        ImageLoader.get(this).displayMyAvatar(ivMyAvatar);

        // Date and time are set only when a finish time exists; otherwise both views keep whatever
        // text the layout gives them.
        if (!TextUtils.isEmpty(mChallenge.getMyFinishTime())) {
            // The finish time is parsed as a full yyyy-MM-dd HH:mm:ss timestamp; the date view
            // shows month and day with the 月 and 日 markers, and the time view shows HH:mm.
            tvDate.setText(DateUtils.modifyDateFormat(mChallenge.getMyFinishTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            tvTime.setText(DateUtils.modifyDateFormat(mChallenge.getMyFinishTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }

        tvActionName.setText(getString(R.string.challenge_uncompleted_complete, mChallenge.getExerciseName()));

        SpannableString actionTimeText = new SpannableString(getString(R.string.challenge_uncompleted_action_time, mChallenge.getMyActionTime()));
        // Shrinks only the final character to 0.8 of the text size; for a formatted string of
        // length 5, the span covers index 4 up to 5.
        actionTimeText.setSpan(new RelativeSizeSpan(0.8F), actionTimeText.length() - 1, actionTimeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActionTime.setText(actionTimeText);

        SpannableString actionCountText = new SpannableString(getString(R.string.challenge_uncompleted_action_count, mChallenge.getCount()));
        // The count text gets the same shrink on its final character.
        actionCountText.setSpan(new RelativeSizeSpan(0.8F), actionCountText.length() - 1, actionCountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActionCount.setText(actionCountText);

        ImageLoader.get(this).displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
    }

    /**
     * Only these two ids reach this method, so the switch has no other case.
     */
    @OnClick({R.id.ib_close, R.id.iv_challenger_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_challenger_avatar:
                startActivity(HomepageActivity.newIntent(mChallenge.getChallengerId(),
                        mChallenge.getChallengerNickname(),
                        mChallenge.getChallengerHeadPhoto()));
                break;
        }

    }

}
