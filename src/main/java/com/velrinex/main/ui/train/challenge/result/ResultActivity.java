/*
 * Shows a finished challenge between the user and one opponent, taken from a parcelable
 * ChallengeBean stored under KEY_CHALLENGE. initPreData reads the bean into mChallenge, and
 * initView builds the whole screen from it. The user is the winner unless the result type is
 * DEFEATED, and the loser's avatar is dimmed and cropped to a circle. Tapping an avatar opens that
 * person's homepage, the again button replaces this screen with the challenge detail screen, and
 * the share icon shares the result along with the user and challenge ids.
 */
package com.velrinex.main.ui.train.challenge.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ChallengeResultType;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.ui.train.challenge.DetailActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.DimTransformation;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.ShareUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class ResultActivity extends BaseActivity {

    /**
     * Extras key shared by getIntent and initPreData.
     */
    public static final String KEY_CHALLENGE = "CHALLENGE";

    @BindView(R.id.iv_winner_avatar)
    ImageView ivWinnerAvatar;
    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;
    @BindView(R.id.iv_challenger_avatar)
    ImageView ivChallengerAvatar;
    @BindView(R.id.iv_1)
    ImageView ivShare;
    @BindView(R.id.tv_1)
    TextView tvHead;
    @BindView(R.id.tv_winner_nickname)
    TextView tvWinnerNickname;
    @BindView(R.id.tv_challenge_action)
    TextView tvChallengeAction;
    @BindView(R.id.tv_challenge_duration)
    TextView tvChallengeDuration;
    @BindView(R.id.tv_my_nickname)
    TextView tvMyNickname;
    @BindView(R.id.tv_challenger_nickname)
    TextView tvChallengerNickname;
    @BindView(R.id.tv_my_action_time)
    TextView tvMyActionTime;
    @BindView(R.id.tv_challenger_action_time)
    TextView tvChallengerActionTime;

    private ChallengeQueryResult.ChallengeBean mChallenge;

    /**
     * Builds an explicit intent from the package and class name, so callers need no Context; the
     * bean travels as a Parcelable extra.
     */
    public static Intent getIntent(ChallengeQueryResult.ChallengeBean challenge) {
        Intent intent = new Intent();
        intent.setClassName(AppUtils.getPackageName(), ResultActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHALLENGE, challenge);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_challenge_result;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // No presenter is used, because everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initPreData(Intent intent) {
        mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.challenge_result);

        ImageLoader.get(this).displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
        ImageLoader.get(this).displayMyAvatar(ivMyAvatar);

        // Applies DimTransformation with factor 0.4 first and then a circle crop; these options go
        // only on the loser's avatar.
        RequestOptions options = new RequestOptions()
                .transforms(new DimTransformation(0.4F), new CircleCrop());

        ivShare.setVisibility(View.VISIBLE);
        ivShare.setImageResource(R.drawable.ic_share);

        // 自己获胜
        if (mChallenge.getResultType() != ChallengeResultType.DEFEATED) {
            // Any result other than DEFEATED puts the user in the winner slot and dims the
            // challenger's avatar.
            ImageLoader.get(this).displayMyAvatar(ivWinnerAvatar);
            ImageLoader.get(this).displayImage(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar, options);
            ImageLoader.get(this).displayMyAvatar(ivMyAvatar);
            tvWinnerNickname.setText(mChallenge.getMyNickname());
        } else {
            // When DEFEATED, the challenger fills the winner slot and the user's own avatar gets
            // the dimmed options.
            ImageLoader.get(this).displayAvatar(mChallenge.getChallengerHeadPhoto(), ivWinnerAvatar);
            ImageLoader.get(this).displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
            ImageLoader.get(this).displayMyAvatar(ivMyAvatar, options);
            tvWinnerNickname.setText(mChallenge.getChallengerNickname());
        }

        // The action line formats the exercise name and the challenge count into one resource
        // string.
        tvChallengeAction.setText(getString(R.string.challenge_result_action, mChallenge.getExerciseName(), mChallenge.getCount()));

        // Both times are parsed as ddMMyyyy and shown as MM/dd, so day and month swap places and
        // the year is dropped.
        String createdDate = DateUtils.modifyDateFormat(mChallenge.getCreatedTime(), "ddMMyyyy", "MM/dd");
        String endDate = DateUtils.modifyDateFormat(mChallenge.getEndTime(), "ddMMyyyy", "MM/dd");

        tvChallengeDuration.setText(getString(R.string.challenge_result_duration, createdDate, endDate));
        tvMyNickname.setText(mChallenge.getMyNickname());
        // The user's and the challenger's action times use the same format string.
        tvMyActionTime.setText(getString(R.string.challenge_result_action_time, mChallenge.getMyActionTime()));

        tvChallengerNickname.setText(mChallenge.getChallengerNickname());
        tvChallengerActionTime.setText(getString(R.string.challenge_result_action_time, mChallenge.getChallengerActionTime()));

    }

    /**
     * 跳转至个人首页
     *
     * @param isMe 是否是自己的首页
     */
    private void gotoHomepage(boolean isMe) {
        // For the user, the id and avatar come from local storage under "USER_ID" and "AVATAR"
        // while the nickname comes from the challenge; for the challenger, all three come from the
        // challenge.
        if (isMe) {
            startActivity(HomepageActivity.newIntent(StorageUtils.getString("USER_ID"),
                    mChallenge.getMyNickname(), StorageUtils.getString("AVATAR")));
            return;
        }
        startActivity(HomepageActivity.newIntent(mChallenge.getChallengerId(),
                mChallenge.getChallengerNickname(),
                mChallenge.getChallengerHeadPhoto()));
    }

    @OnClick({R.id.iv_back, R.id.iv_winner_avatar, R.id.iv_my_avatar, R.id.iv_challenger_avatar, R.id.btn_again, R.id.iv_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_winner_avatar:
                // Follows the same rule as initView: any result other than DEFEATED means the
                // winner avatar belongs to the user.
                gotoHomepage(mChallenge.getResultType() != ChallengeResultType.DEFEATED);
                break;
            case R.id.iv_my_avatar:
                gotoHomepage(true);
                break;
            case R.id.iv_challenger_avatar:
                gotoHomepage(false);
                break;
            case R.id.btn_again:
                // Finishing before starting removes this result screen from the back stack, so
                // going back from the detail screen skips it.
                finish();
                startActivity(DetailActivity.class);
                break;
            case R.id.iv_1:
                // The share link carries the stored user id and the challenge id as parameters for
                // the TRAIN_RESULT share address.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", StorageUtils.getString("USER_ID"));
                map.put("challengeId", mChallenge.getId());
                ShareUtils.doShare(this, ShareUrl.TRAIN_RESULT.getValue(), map, "挑战结果", "", new ShareUtils.UMShareAdapter());
                break;
        }
    }
}
