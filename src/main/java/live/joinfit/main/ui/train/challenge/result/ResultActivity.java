/*
 * Shows the outcome of a finished challenge passed in through the launch intent. It covers both
 * sides' avatars, nicknames and times, the exercise and count, the date span, and the winner. Any
 * result other than DEFEATED counts the current user as the winner, and the same test decides
 * which avatar is dimmed and whose homepage the winner avatar opens. Avatar taps open homepages,
 * the top-bar icon shares the result, and the retry button replaces this screen with the challenge
 * detail screen.
 */
package live.joinfit.main.ui.train.challenge.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ChallengeResultType;
import live.joinfit.main.constant.ShareUrl;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.ui.train.challenge.DetailActivity;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.DimTransformation;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.ShareUtils;
import live.joinfit.main.util.StorageUtils;

public class ResultActivity extends BaseActivity {

    /**
     * Extras key for the challenge parcel; getIntent writes it and initPreData reads it back.
     */
    public static final String KEY_CHALLENGE = "CHALLENGE";

    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;

    @BindView(R.id.iv_challenger_avatar)
    ImageView ivChallengerAvatar;

    @BindView(R.id.iv_winner_avatar)
    ImageView ivWinnerAvatar;

    @BindView(R.id.iv_1)
    ImageView ivShare;

    @BindView(R.id.tv_head)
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
     * Builds an explicit intent from the package and class name, so callers need no Context.
     */
    public static Intent getIntent(ChallengeQueryResult.ChallengeBean challenge) {
        final Intent intent = new Intent();
        intent.setClassName(AppUtils.getPackageName(), ResultActivity.class.getName());

        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHALLENGE, challenge);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // initView uses mChallenge without a null check, so the launching intent must carry the
        // parcel under KEY_CHALLENGE.
        mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.challenge_result);

        ImageLoader.get(this)
                .displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
        ImageLoader.get(this).displayMyAvatar(ivMyAvatar);

        // Dimmed circular avatar for the losing side
        final RequestOptions options = new RequestOptions()
                .transforms(new DimTransformation(0.4f), new CircleCrop());
        // The generic iv_1 icon is made visible and given the share image; onClick handles its tap
        // as share.
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setImageResource(R.drawable.ic_share);

        // When the result is not DEFEATED, the user is the winner: the winner slot gets the user's
        // avatar and the challenger's avatar is drawn with the options above. Otherwise the
        // challenger takes the winner slot and the user's avatar gets those options. These loads
        // replace the plain avatars set just before.
        if (mChallenge.getResultType() != ChallengeResultType.DEFEATED) {
            ImageLoader.get(this).displayMyAvatar(ivWinnerAvatar);
            ImageLoader.get(this).displayImage(mChallenge.getChallengerHeadPhoto(),
                    ivChallengerAvatar, options);
            ImageLoader.get(this).displayMyAvatar(ivMyAvatar);

            tvWinnerNickname.setText(mChallenge.getMyNickname());
        } else {
            ImageLoader.get(this)
                    .displayAvatar(mChallenge.getChallengerHeadPhoto(), ivWinnerAvatar);
            ImageLoader.get(this)
                    .displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
            ImageLoader.get(this).displayMyAvatar(ivMyAvatar, options);

            tvWinnerNickname.setText(mChallenge.getChallengerNickname());
        }

        tvChallengeAction.setText(getString(R.string.challenge_result_action,
                mChallenge.getExerciseName(),
                mChallenge.getCount()));

        // Both timestamps arrive as day-month-year digits and are rewritten as month/day for the
        // duration text.
        final String start = DateUtils.modifyDateFormat(mChallenge.getCreatedTime(),
                "ddMMyyyy", "MM/dd");
        final String end = DateUtils.modifyDateFormat(mChallenge.getEndTime(),
                "ddMMyyyy", "MM/dd");
        tvChallengeDuration.setText(getString(R.string.challenge_result_duration,
                start, end));

        tvMyNickname.setText(mChallenge.getMyNickname());
        tvMyActionTime.setText(getString(R.string.challenge_result_action_time,
                mChallenge.getMyActionTime()));
        tvChallengerNickname.setText(mChallenge.getChallengerNickname());
        tvChallengerActionTime.setText(getString(R.string.challenge_result_action_time,
                mChallenge.getChallengerActionTime()));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_challenge_result;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // No presenter: everything on this screen comes from the challenge in the intent.
        return null;
    }

    /**
     * For the user, the id and avatar come from local storage and only the nickname comes from the
     * challenge. For the challenger, all three come from the challenge.
     */
    private void gotoHomepage(boolean isMine) {
        if (isMine) {
            startActivity(HomepageActivity.newIntent(StorageUtils.getString("USER_ID"),
                    mChallenge.getMyNickname(), StorageUtils.getString("AVATAR")));
            return;
        }
        startActivity(HomepageActivity.newIntent(mChallenge.getChallengerId(),
                mChallenge.getChallengerNickname(),
                mChallenge.getChallengerHeadPhoto()));
    }

    @OnClick({R.id.iv_winner_avatar, R.id.iv_my_avatar, R.id.iv_challenger_avatar,
            R.id.iv_1, R.id.iv_back, R.id.btn_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_winner_avatar:
                // Opens the winner's homepage, using the same result test as initView so the
                // avatar shown and the homepage opened match.
                gotoHomepage(mChallenge.getResultType() != ChallengeResultType.DEFEATED);
                break;
            case R.id.iv_my_avatar:
                gotoHomepage(true);
                break;
            case R.id.iv_challenger_avatar:
                gotoHomepage(false);
                break;
            case R.id.iv_1:
                // The share link is built from the current user's id and the challenge id.
                final Map<String, Object> params = new HashMap<>();
                params.put("userId", StorageUtils.getString("USER_ID"));
                params.put("challengeId", mChallenge.getId());
                ShareUtils.doShare(this, ShareUrl.TRAIN_RESULT.getValue(), params,
                        "挑战结果", "", new ShareUtils.UMShareAdapter());
                break;
            case R.id.btn_again:
                // Closes this result screen before opening a fresh challenge detail screen, so
                // pressing back from there does not come back here.
                finish();
                startActivity(DetailActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
