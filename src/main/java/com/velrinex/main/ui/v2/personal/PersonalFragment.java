/*
 * Personal center tab that shows the user's avatar, nickname, article, concern and fan counts, and
 * an unread message badge. All of these are pushed in by the presenter through the view callbacks,
 * which also show or hide the two coach entries by role. Taps on the entries open other screens
 * through one onClick handler. That handler ignores every tap until showUserInfo has stored a
 * user, because several destinations take the user's id, nickname or avatar URL. Views and click
 * wiring come from the Butter Knife binding.
 */
package com.velrinex.main.ui.v2.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.config.VideoCacheActivity;
import com.velrinex.main.ui.personal.homepage.friend.FriendActivity;
import com.velrinex.main.ui.personal.message.MessageActivity;
import com.velrinex.main.ui.personal.my.CollectionActivity;
import com.velrinex.main.ui.v2.personal.coach.ApplyCoachActivity;
import com.velrinex.main.ui.v2.personal.coach.MyCoachActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.ui.v2.personal.info.InfoActivity;
import com.velrinex.main.ui.v2.personal.mall.MallActivity;
import com.velrinex.main.ui.v2.personal.wallet.MyWalletActivity;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.widget.BottomDividerTextView;

/**
 * 个人中心
 */

public class PersonalFragment extends BaseFragment<PersonalContract.IPresenter> implements PersonalContract.IView {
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
     * Set only by showUserInfo; it stays null until the first user arrives, which keeps onClick
     * inactive.
     */
    private UserInfo.UserBean mUserInfo;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();

        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing to set up here; all content arrives through the view callbacks below.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_personal_v2;
    }

    @Override
    protected PersonalContract.IPresenter getPresenter() {
        return new PersonalPresenter(this);
    }

    /**
     * Trainees see both coach entries (my trainer and apply trainer); trainers see neither.
     */
    @Override
    public void whenIsTrainee() {
        mTvMyTrainer.setVisibility(View.VISIBLE);
        mTvApplyTrainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenIsTrainer() {
        mTvMyTrainer.setVisibility(View.GONE);
        mTvApplyTrainer.setVisibility(View.GONE);
    }

    @Override
    public void showCount(int article, int concern, int fans) {
        mTvArticleCount.setText(String.valueOf(article));
        mTvConcernCount.setText(String.valueOf(concern));
        mTvFansCount.setText(String.valueOf(fans));
    }

    @Override
    public void showUserInfo(UserInfo.UserBean userBean) {
        // Stored before display so later taps can read the id, nickname and avatar URL.
        mUserInfo = userBean;

        ImageLoader.get(this).displayAvatar(userBean.getHeadPhotoUrl(), mIvAvatar);
        mTvNickname.setText(userBean.getNickname());
    }

    @Override
    public void showUnreadMessageCount(int count) {
        // The badge is hidden only at zero. Counts above 99 show the string resource text instead
        // of the number: 42 shows "42", while 150 shows the max text.
        mTvUnreadCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mTvUnreadCount.setText(count > 99 ? getString(R.string.personal_message_count_max) : String.valueOf(count));
    }

    @OnClick({R.id.iv_message, R.id.ll_article_count, R.id.ll_concern_count, R.id.ll_fans_count,
            R.id.tv_my_trainer, R.id.tv_my_favorite, R.id.tv_point_mall, R.id.tv_invite_code,
            R.id.tv_my_cache, R.id.ll_user_info, R.id.tv_help, R.id.tv_setting,
            R.id.tv_apply_trainer, R.id.tv_point_wallet})
    public void onClick(View view) {
        // With no user yet there is no navigation at all, including to screens that need no user
        // data.
        if (mUserInfo == null) {
            return;
        }
        // Each case maps a bound view id to the screen it opens; ids without a case fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.iv_message: // 消息
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_article_count: // 我的文章
                // Opens the user's own homepage, identified by id and shown with the stored
                // nickname and avatar.
                startActivity(HomepageActivity.newIntent(mUserInfo.getId(), mUserInfo.getNickname(),
                        mUserInfo.getHeadPhotoUrl()));
                break;
            case R.id.ll_concern_count: // 我的关注
                // The concern and fan lists open the same screen for this user, differing only in
                // the FansQueryType.
                startActivity(FriendActivity.newIntent(mUserInfo.getId(), FansQueryType.CONCERNED));
                break;
            case R.id.ll_fans_count: // 我的粉丝
                startActivity(FriendActivity.newIntent(mUserInfo.getId(), FansQueryType.FANS));
                break;
            case R.id.ll_user_info:
                startActivity(InfoActivity.class);
                break;
            case R.id.tv_apply_trainer: // 申请教练
                startActivity(ApplyCoachActivity.class);
                break;
            case R.id.tv_help: // 帮助中心
                startActivity(HelperActivity.class);
                break;
            case R.id.tv_my_cache: // 我的缓存
                startActivity(VideoCacheActivity.class);
                break;
            case R.id.tv_my_favorite: // 我的收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_my_trainer: // 我的教练
                startActivity(MyCoachActivity.class);
                break;
            case R.id.tv_point_mall: // 积分商城
                startActivity(MallActivity.class);
                break;
            case R.id.tv_point_wallet: // 积分钱包
                startActivity(MyWalletActivity.class);
                break;
            case R.id.tv_setting: // 设置
                startActivity(ConfigActivity.class);
                break;
            default:
                break;
        }
    }
}
