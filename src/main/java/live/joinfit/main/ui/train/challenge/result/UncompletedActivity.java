/*
 * Shows the current user's side of a challenge passed in through the launch intent. That includes
 * the finish date and time, the exercise, the user's time and count with a smaller last character,
 * and the challenger's avatar. getIntent packs the challenge and initPreData reads it back before
 * initView uses it. Tapping the challenger avatar opens that person's homepage, and the close
 * button ends the screen.
 */
package live.joinfit.main.ui.train.challenge.result;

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

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DateUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ImageLoader;

public class UncompletedActivity extends BaseActivity {

    /**
     * Extras key for the challenge parcel, written by getIntent and read by initPreData.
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

    public static Intent getIntent(ChallengeQueryResult.ChallengeBean challenge) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHALLENGE, challenge);

        final Intent intent = new Intent();
        // Sets an explicit component from the package and class name, so no Context is needed to
        // build the intent.
        intent.setClassName(BaseUtils.getAppPackageName(), UncompletedActivity.class.getName());
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_challenge_uncompleted;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ImageLoader.get(this).displayMyAvatar(ivMyAvatar);
        // With no finish time, the date and time views keep their layout text. Otherwise the
        // single timestamp, given as year-month-day with a 24-hour time, is split into a month-day
        // label and an hours:minutes label.
        if (!TextUtils.isEmpty(mChallenge.getMyFinishTime())) {
            tvDate.setText(DateUtils.modifyDateFormat(mChallenge.getMyFinishTime(),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            tvTime.setText(DateUtils.modifyDateFormat(mChallenge.getMyFinishTime(),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }

        tvActionName.setText(getString(R.string.challenge_uncompleted_complete,
                mChallenge.getExerciseName()));

        // Shrink the trailing unit character
        final SpannableString time = new SpannableString(getString(R.string.challenge_uncompleted_action_time,
                mChallenge.getMyActionTime()));
        // The span covers only the final character at 80% size; a 5-character string gives start 4
        // and end 5. This relies on the formatted text being non-empty.
        final int sizeSpan = time.length() - 1;
        time.setSpan(new RelativeSizeSpan(0.8f), sizeSpan, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActionTime.setText(time);

        final SpannableString count = new SpannableString(getString(R.string.challenge_uncompleted_action_count,
                mChallenge.getCount()));
        // The count text gets the same final-character span.
        final int countSpan = count.length() - 1;
        count.setSpan(new RelativeSizeSpan(0.8f), countSpan, count.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActionCount.setText(count);

        ImageLoader.get(this).displayAvatar(mChallenge.getChallengerHeadPhoto(), ivChallengerAvatar);
    }

    /**
     * Only the challenger avatar and the close button are handled; the user's own avatar has no
     * click action.
     */
    @OnClick({R.id.iv_challenger_avatar, R.id.ib_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_challenger_avatar:
                startActivity(HomepageActivity.newIntent(mChallenge.getChallengerId(),
                        mChallenge.getChallengerNickname(), mChallenge.getChallengerHeadPhoto()));
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }
}
