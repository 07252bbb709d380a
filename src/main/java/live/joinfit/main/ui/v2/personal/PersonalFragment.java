/*
 * Shows the signed-in user's personal tab: avatar and nickname, article, following and follower
 * counts, an unread-message badge, and menu rows that open other screens. The presenter built in
 * getPresenter pushes data in through the view callbacks. showUserInfo stores the user, and
 * onClick ignores every tap until that has happened, because several destinations need the user's
 * id, nickname or photo. whenIsTrainee and whenIsTrainer show or hide the two coach rows together.
 */
package live.joinfit.main.ui.v2.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.widget.BottomDividerTextView;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.ui.personal.config.ConfigActivity;
import live.joinfit.main.ui.personal.config.VideoCacheActivity;
import live.joinfit.main.ui.personal.homepage.friend.FriendActivity;
import live.joinfit.main.ui.personal.message.MessageActivity;
import live.joinfit.main.ui.personal.my.CollectionActivity;
import live.joinfit.main.ui.v2.personal.coach.ApplyCoachActivity;
import live.joinfit.main.ui.v2.personal.coach.MyCoachActivity;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.ui.v2.personal.info.InfoActivity;
import live.joinfit.main.ui.v2.personal.mall.MallActivity;
import live.joinfit.main.ui.v2.personal.wallet.MyWalletActivity;
import live.joinfit.main.util.ImageLoader;

public class PersonalFragment extends BaseFragment<PersonalContract.IPresenter>
        implements PersonalContract.IView {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_article_count)
    TextView mTvArticleCount;
    @BindView(R.id.tv_concern_count)
    TextView mTvConcernCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_my_trainer)
    BottomDividerTextView mTvMyTrainer;
    @BindView(R.id.tv_apply_trainer)
    BottomDividerTextView mTvApplyTrainer;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;

    /**
     * Set only by showUserInfo. It stays null until the first user arrives, and while it is null
     * onClick does nothing.
     */
    private UserInfo.UserBean mUserInfo;

    public static PersonalFragment newInstance() {
        // The arguments bundle is empty, so the fragment gets a non-null argument set with nothing
        // in it.
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected PersonalContract.IPresenter getPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void whenIsTrainee() {
        // Trainees see both the my-coach row and the apply-to-be-a-coach row; trainers see
        // neither.
        mTvMyTrainer.setVisibility(View.VISIBLE);
        mTvApplyTrainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenIsTrainer() {
        mTvMyTrainer.setVisibility(View.GONE);
        mTvApplyTrainer.setVisibility(View.GONE);
    }

    @Override
    public void showCount(int articleCount, int concernCount, int fansCount) {
        mTvArticleCount.setText(String.valueOf(articleCount));
        mTvConcernCount.setText(String.valueOf(concernCount));
        mTvFansCount.setText(String.valueOf(fansCount));
    }

    @Override
    public void showUserInfo(UserInfo.UserBean user) {
        // Stored before the views change so onClick can use it; the avatar and nickname come from
        // this same object.
        mUserInfo = user;

        ImageLoader.get(this).displayAvatar(user.getHeadPhotoUrl(), mIvAvatar);
        mTvNickname.setText(user.getNickname());
    }

    @Override
    public void showUnreadMessageCount(int unreadMessageCount) {
        // Zero hides the badge; any other value shows it.
        mTvUnreadCount.setVisibility(unreadMessageCount == 0 ? View.GONE : View.VISIBLE);
        // Counts above 99 are replaced by a fixed string resource. For example, 150 shows that
        // string, while 42 shows "42".
        mTvUnreadCount.setText(unreadMessageCount > 99
                ? getString(R.string.personal_message_count_max)
                : String.valueOf(unreadMessageCount));
    }

    /**
     * Every listed id is wired to this one handler by the binding class. The switch picks the
     * destination by view id, and an id without a case falls to default and does nothing.
     */
    @OnClick({R.id.iv_message, R.id.ll_user_info, R.id.ll_article_count,
            R.id.ll_concern_count, R.id.ll_fans_count, R.id.tv_my_favorite, R.id.tv_my_trainer,
            R.id.tv_apply_trainer, R.id.tv_my_cache, R.id.tv_setting, R.id.tv_help,
            R.id.tv_invite_code, R.id.tv_point_mall, R.id.tv_point_wallet})
    public void onClick(View view) {
        // Guards taps that come before showUserInfo; the article, following and follower
        // destinations read mUserInfo.
        if (mUserInfo == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_message:
                // 消息
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_user_info:
                // 用户信息
                startActivity(InfoActivity.class);
                break;
            case R.id.ll_article_count:
                // 文章
                startActivity(HomepageActivity.newIntent(mUserInfo.getId(), mUserInfo.getNickname(), mUserInfo.getHeadPhotoUrl()));
                break;
            case R.id.ll_concern_count:
                // 我关注的
                startActivity(FriendActivity.newIntent(mUserInfo.getId(), FansQueryType.CONCERNED));
                break;
            case R.id.ll_fans_count:
                // 关注我的
                startActivity(FriendActivity.newIntent(mUserInfo.getId(), FansQueryType.FANS));
                break;
            case R.id.tv_my_favorite:
                // 我的收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_point_wallet:
                // 积分钱包
                startActivity(MyWalletActivity.class);
                break;
            case R.id.tv_point_mall:
                // 积分商城
                startActivity(MallActivity.class);
                break;
            case R.id.tv_my_trainer:
                // 我的教练
                startActivity(MyCoachActivity.class);
                break;
            case R.id.tv_apply_trainer:
                // 申请成为教练
                startActivity(ApplyCoachActivity.class);
                break;
            case R.id.tv_my_cache:
                // 离线缓存
                startActivity(VideoCacheActivity.class);
                break;
            case R.id.tv_setting:
                // 设置
                startActivity(ConfigActivity.class);
                break;
            case R.id.tv_help:
                // 帮助中心
                startActivity(HelperActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_personal_v2;
    }
}
