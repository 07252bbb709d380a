/*
 * Shows a one-on-one challenge: either a new one the user sets up, or a received one the user can
 * accept or refuse. initPreData picks the mode from whether a challenge extra is present. In new
 * mode the user picks a friend through FriendActivity and an exercise through ActionActivity, and
 * a NumberDialog then sets the count. The start button is enabled only once both a challenger id
 * and an exercise id are set. The presenter's callbacks end the screen: launchChallenge opens
 * VideoActivity and finishes, refuseChallenge just finishes.
 */
package live.joinfit.main.ui.train.challenge;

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

import com.telbelix.base.util.ResUtils;

import java.util.Calendar;
import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ChallengeResultType;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.ui.train.video.VideoActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.dialog.NumberDialog;

public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.IView,
    NumberDialog.OnDialogClickListener {

  public static final String KEY_CHALLENGE = "CHALLENGE";
  /**
   * Request codes that tell the friend pick and the exercise pick apart in onActivityResult.
   */
  private static final int REQ_CODE_FRIEND = 0x65;
  private static final int REQ_CODE_ACTION = 0x64;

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
  private ChallengeQueryResult.ChallengeBean mChallenge;
  private NumberDialog mNumberDialog;
  /**
   * Exercise returned by ActionActivity whose count has not been confirmed yet.
   */
  private Action.ExerciseBean mSelectedAction;
  /**
   * Last exercise confirmed with a count; onCancel restores the pick from it.
   */
  private Action.ExerciseBean mConfirmedAction;

  private String mChallengerId;
  /**
   * mActionCount and mActionId are written by showAction and are what the presenter calls send to
   * the server.
   */
  private int mActionCount;
  private String mActionId;
  private boolean mIsNew = false;
  /**
   * True for a received challenge that is already resolved, so start opens the exercise without
   * another resolve request.
   */
  private boolean mIsReady = false;

  @Override
  protected void initPreData(Intent intent) {
    mChallenge = intent.getParcelableExtra(KEY_CHALLENGE);

    // No challenge extra means the user is creating a new challenge.
    mIsNew = mChallenge == null;
    if (!mIsNew) mChallengerId = mChallenge.getChallengerId();
    mIsReady = mChallenge != null && (mChallenge.getResultType() != ChallengeResultType.NOT_RESOLVE);
  }

  @Override
  protected void initView() {
    rlToolbar.setBackground(null);

    if (mIsNew) {
      ivChallengerAvatar.setImageResource(R.drawable.ic_challenge_detail_pick);
      llAddAction.setVisibility(View.VISIBLE);

      // Calendar.MONTH counts from zero, hence the + 1: March gives 2 + 1 = 3. Today's date is
      // shown because the challenge does not exist yet.
      int month = Calendar.getInstance(Locale.ROOT).get(Calendar.MONTH) + 1;
      int day = Calendar.getInstance(Locale.ROOT).get(Calendar.DAY_OF_MONTH);
      String date = getString(R.string.challenge_date, month, day);
      tvDate.setText(date);

      // Stays disabled until resolveChallengeState sees both a challenger and an exercise.
      btnStartChallenge.setEnabled(false);
    } else {
      rlActionInfo.setVisibility(View.VISIBLE);

      // The title's drawables are cleared for a received challenge, whose exercise views do
      // nothing when clicked.
      tvActionTitle.setCompoundDrawables(null, null, null, null);

      // Fills mActionId and mActionCount from the challenge; accepting or refusing later sends
      // these values.
      showAction(mChallenge.getExerciseId(), mChallenge.getExerciseImage(), mChallenge.getExerciseName(), mChallenge.getCount());
      Calendar calendar = Calendar.getInstance();
      // The stored creation time is converted and shown with the same month + 1 rule as in new
      // mode.
      calendar.setTime(ConvertUtils.getDate(mChallenge.getCreatedTime()));
      String date = getString(R.string.challenge_date, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
      tvDate.setText(date);
      showChallenger(mChallenge);
    }

    mNumberDialog = new NumberDialog(this);
    mNumberDialog.setOnDialogClickListener(this);

    // Reject is offered only for a received challenge, which keeps the reject branch of onClick,
    // reading mChallenge, out of reach in new mode.
    btnRejectChallenge.setVisibility(mIsNew ? View.GONE : View.VISIBLE);
    btnStartChallenge.setText(mIsNew ? "立即挑战" : "接受挑战");
  }

  @Override
  protected DetailPresenter getPresenter() {
    return new DetailPresenter(this);
  }

  @Override
  public void showChallenger(String avatarUrl, String challengerId) {
    ImageLoader.get(this).displayAvatar(avatarUrl, ivChallengerAvatar);
    this.mChallengerId = challengerId;
    // Each change of challenger re-checks whether start can be enabled.
    resolveChallengeState();
  }

  @Override
  public void showChallenger(ChallengeQueryResult.ChallengeBean challenge) {
    ChallengeQueryResult.ChallengeBean model = challenge;
    showChallenger(model.getChallengerHeadPhoto(), model.getChallengerId());
  }

  @Override
  public void showChallenger(Fans.ConcernedPersonsBean friend) {
    showChallenger(friend.getHeadPhotoUrl(), friend.getId());
  }

  @Override
  public void showMyInfo(String avatarUrl) {
    ImageLoader.get(this).displayAvatar(avatarUrl, ivMyAvatar);
  }

  @Override
  public void showAction(Action.ExerciseBean action) {
    // Reads mActionCount, so the count has to be stored before this is called, as onConfirm does.
    showAction(action.getId(), action.getExerciseImage(), action.getName(), mActionCount);
  }

  @Override
  public void showAction(String actionId, String actionImageUrl, String actionName, int actionCount) {
    llAddAction.setVisibility(View.GONE);
    rlActionInfo.setVisibility(View.VISIBLE);
    tvActionName.setText(actionName);
    tvActionCount.setText(ResUtils.getString(R.string.train_plan_action_count, actionCount));
    ImageLoader.get(this).displayCenterCropImage(actionImageUrl, ivActionPic);
    this.mActionId = actionId;
    this.mActionCount = actionCount;
    resolveChallengeState();
  }

  @Override
  public void waiting() {
    showProgress(R.string.common_waiting);
  }

  private void resolveChallengeState() {
    // A friend picked with no exercise confirmed leaves mActionId empty, so the button stays
    // disabled.
    btnStartChallenge.setEnabled(!TextUtils.isEmpty(mChallengerId) && !TextUtils.isEmpty(mActionId));
  }

  @Override
  public void launchChallenge(int actionCount, String challengeId) {
    // New mode takes the exercise details from the picked exercise and the id from the create
    // request; received mode takes everything from the challenge, including its own count rather
    // than the argument.
    if (mIsNew) {
      VideoActivity.startChallenge(this, mSelectedAction.getId(), mSelectedAction.getName(), actionCount,
          mSelectedAction.getVideoUrl(), challengeId, mSelectedAction.getExerciseImage());
    } else {
      VideoActivity.startChallenge(this, mChallenge.getExerciseId(),
          mChallenge.getExerciseName(), mChallenge.getCount(),
          mChallenge.getVideoUrl(), mChallenge.getId(), mChallenge.getExerciseImage());
    }
    finish();
  }

  @Override
  public void refuseChallenge() {
    finish();
  }

  @OnClick({R.id.iv_back, R.id.iv_challenger_avatar, R.id.ll_add_action, R.id.rl_action_info,
      R.id.btn_start_challenge, R.id.btn_reject_challenge})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_reject_challenge:
        mPresenter.resolveChallenge(mChallenge.getId(), mActionId, mActionCount, false);
        break;
      case R.id.btn_start_challenge:
        if (mIsNew) {
          // Shows a tip and stops when the friend or the exercise is missing; otherwise the
          // presenter creates the challenge and calls launchChallenge once it succeeds.
          if (TextUtils.isEmpty(mChallengerId)) {
            showTips("请选择一个好友");
            return;
          }
          if (mSelectedAction == null) {
            showTips("请选择一个动作");
            return;
          }
          mPresenter.startChallenge(mChallengerId, mActionId, mActionCount);
        } else {
          // A resolved challenge opens the exercise directly; an unresolved one is accepted first,
          // and the presenter launches it after the server answers.
          if (mIsReady) launchChallenge(mActionCount, mChallenge.getId());
          else mPresenter.resolveChallenge(mChallenge.getId(), mActionId, mActionCount, true);
        }
        break;
      case R.id.iv_challenger_avatar:
        // Picking a friend or an exercise works only in new mode; for a received challenge these
        // clicks do nothing.
        if (mIsNew) startActivityForResult(FriendActivity.class, REQ_CODE_FRIEND);
        break;
      case R.id.rl_action_info:
      case R.id.ll_add_action:
        if (mIsNew) startActivityForResult(ActionActivity.class, REQ_CODE_ACTION);
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the current state unchanged.
    if (resultCode != RESULT_OK) return;
    switch (requestCode) {
      case REQ_CODE_FRIEND:
        // Read under the key "FRIEND"; a missing extra gives null and is ignored.
        Fans.ConcernedPersonsBean friend = data.getParcelableExtra("FRIEND");
        if (friend != null) showChallenger(friend);
        break;
      case REQ_CODE_ACTION:
        mSelectedAction = data.getParcelableExtra(ActionActivity.KEY_ACTION);
        // The exercise is shown only after its count is confirmed in the dialog through onConfirm;
        // cancelling goes back through onCancel.
        if (mSelectedAction != null) mNumberDialog.show();
        break;
    }
  }

  @Override
  public void onCancel() {
    // Dropping the pick goes back to the last confirmed action, so start asks for an action again
    // only when none was confirmed.
    mSelectedAction = mConfirmedAction;
  }

  @Override
  public void onConfirm(int times) {
    // The count is stored before showAction, which reads it: confirming 15 shows 15 and later
    // sends 15 to startChallenge.
    mActionCount = times;
    mConfirmedAction = mSelectedAction;
    showAction(mSelectedAction);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_challenge_detail;
  }
}
