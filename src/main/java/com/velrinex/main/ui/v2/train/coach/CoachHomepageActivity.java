/*
 * Shows a coach's homepage: a header with avatar, counts and tags, plus a three-page pager for
 * description, courses and articles. initView builds the tag list, the pager, the tab indicator
 * and the collapsing-header listener. The presenter, created with the coach id from the intent,
 * later calls back into the view methods. showCoachDetail stores the loaded detail, which the
 * click handlers, the header listener and the chat and pay actions all read. Until it arrives the
 * clicks and the header listener do nothing, and onRestart asks the presenter to load again.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.adapter.v2.train.TrainTrainerHomepageTagAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.velrinex.main.ui.personal.homepage.article.ArticleFragment;
import com.velrinex.main.ui.personal.homepage.friend.FriendActivity;
import com.velrinex.main.ui.v2.explore.coach.MessageListActivity;
import com.velrinex.main.ui.v2.personal.coach.StorePreviewActivity;
import com.velrinex.main.ui.v2.personal.wallet.SetQueryAmountActivity;
import com.velrinex.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.SizeColorTransitionPagerTitleView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.SpannableStringBuilderCompat;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CoachHomepageActivity extends BaseActivity<CoachHomepageContract.IPresenter> implements CoachHomepageContract.IView {

    /**
     * Intent extra key for the coach id, read again by the presenter, the article page, the
     * message and friend lists and the store preview.
     */
    private static final String KEY_COACH_ID = "COACH_ID";
    /**
     * Tab labels. Their order must match the order of fragments added in initView, since index i
     * of the indicator selects page i of the pager.
     */
    private static final String[] TITLES = {
            "简介",
            "课程",
            "动态"
    };
    /**
     * Kept as fields so showCoachDetail can push the description and course list into pages that
     * already exist.
     */
    private CoachDescriptionFragment mCoachDescriptionFragment;
    private CoachPlanListFragment mCoachPlanListFragment;
    @BindView(R.id.rv_trainer_tag)
    RecyclerView mRvCoachTag;
    @BindView(R.id.ll_coach_bottom)
    LinearLayout mLlCoachBottom;
    @BindView(R.id.tv_concern)
    TextView mTvConcern;
    @BindView(R.id.mi_coach)
    MagicIndicator mMiCoach;
    @BindView(R.id.vp_coach)
    ViewPager mVpCoach;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;
    @BindView(R.id.tv_concern_count)
    TextView mTvConcernCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_toolbar)
    PercentRelativeLayout mRlToolbar;
    @BindView(R.id.abl_homepage)
    AppBarLayout mAblHomepage;
    @BindView(R.id.tv_query_coach)
    TextView mTvQueryCoach;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.cl_user_info)
    ConstraintLayout mClUserInfo;

    private TrainTrainerHomepageTagAdapter mTagAdapter;

    /**
     * Null until the presenter delivers data; every handler that reads it checks for null first,
     * apart from gotoPay and gotoQuery.
     */
    CoachDetail mCoachDetail = null;

    /**
     * Builds an explicit intent from the app package name and this class name and stores the coach
     * id as a string extra.
     */
    public static Intent newIntent(String coachId) {

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(BaseUtils.getAppPackageName(), CoachHomepageActivity.class.getName());
        intent.setClassName(componentName.getPackageName(), componentName.getClassName());

        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void showConcernStatus(boolean isConcerned) {
        if (isConcerned) {
            mTvConcern.setText("已关注");
        } else {
            mTvConcern.setText("关注");
        }
    }

    @Override
    public void showCoachDetail(CoachDetail coachDetail) {
        mCoachDetail = coachDetail;

        // Sets the toolbar title right away using the same rule as the offset listener. Example:
        // app bar top -300 and user block height 250 gives 300 >= 250, so the nickname shows; at
        // top 0 the title stays empty.
        mTvHead.setText(-mAblHomepage.getTop() >= mClUserInfo.getHeight() ? coachDetail.getNickname() : "");

        // The bottom action bar is shown only once detail data exists.
        mLlCoachBottom.setVisibility(View.VISIBLE);

        // Set again on every call, so a reload replaces the listener rather than adding another
        // one.
        mTvConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.concernClicked();
            }
        });

        // Center-crops first, then rounds the corners by 4dp, so the rounding applies to the
        // cropped square.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dp2px(4))));
        ImageLoader.get(this).displayImage(coachDetail.getHeadPhotoUrl(), mIvAvatar, requestOptions);

        // Only the value 1 counts as followed; any other value shows the unfollowed label.
        showConcernStatus(coachDetail.getIsConcerned() == 1);
        mTvNickname.setText(coachDetail.getNickname());
        mTvMessageCount.setText(String.valueOf(coachDetail.getMessageCount()));
        mTvConcernCount.setText(String.valueOf(coachDetail.getConcernedNum()));
        mTvFansCount.setText(String.valueOf(coachDetail.getFansNum()));

        // Appends the cost in parentheses with a 12-unit size span (the true flag makes it dip).
        // Example: cost "5" gives the consult label followed by "(5币/次)" in the smaller size.
        SpannableStringBuilderCompat ssb = new SpannableStringBuilderCompat();
        ssb.append("图文咨询")
                .append("(" + coachDetail.getCounselCost() + "币/次)", new AbsoluteSizeSpan(12, true));
        mTvQueryCoach.setText(ssb);

        // Guards cover a call before initView has created the pages.
        if (mCoachDescriptionFragment != null) {
            mCoachDescriptionFragment.setDescription(coachDetail.getComments());
        }
        if (mCoachPlanListFragment != null) {
            mCoachPlanListFragment.setPlanList(coachDetail.getPrograms());
        }
    }

    @Override
    public void showCoachStoreName(String storeName) {

        // Null or empty store names hide the line entirely instead of showing a bare prefix.
        if (!TextUtils.isEmpty(storeName)) {
            mTvStoreName.setVisibility(View.VISIBLE);
            mTvStoreName.setText("门店: " + storeName);
        } else {
            mTvStoreName.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRestart() {
        // Reloads through the presenter when the user returns, so counts and follow state changed
        // on other screens are refreshed.
        super.onRestart();
        mPresenter.start();
    }

    @Override
    public void showCoachTags(List<TagList.TagBean> tags) {
        mTagAdapter.setNewData(tags);
    }

    @Override
    public void isMe() {
        mTvConcern.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_homepage;
    }

    @Override
    protected void initView() {

        mRlToolbar.setBackgroundResource(R.drawable.bg_coach_homepage);
        mTvHead.setText("");

        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // views that share the same drawable.
        mIvBack.getDrawable().mutate().setTint(ResUtils.getColor(R.color.colorContent));
        mTvHead.setTextColor(ResUtils.getColor(R.color.colorContent));

        mTagAdapter = new TrainTrainerHomepageTagAdapter();

        mRvCoachTag.setLayoutManager(new FlexboxLayoutManager(this));
        mRvCoachTag.setAdapter(mTagAdapter);

        // The count check stops a second call from stacking another spacing decoration on the same
        // list.
        if (mRvCoachTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration decoration = new FlexboxItemDecoration(this);
            decoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            // A transparent divider in both directions acts as gaps between tags across and
            // between wrapped rows.
            decoration.setOrientation(FlexboxItemDecoration.HORIZONTAL | FlexboxItemDecoration.VERTICAL);
            mRvCoachTag.addItemDecoration(decoration);
        }

        mCoachDescriptionFragment = CoachDescriptionFragment.newInstance();
        mCoachPlanListFragment = CoachPlanListFragment.newInstance();

        // The articles page is built here with the coach id from the intent rather than kept in a
        // field, since no later data is pushed into it.
        ArticleFragment articleFragment = ArticleFragment.newInstance(getIntent().getStringExtra(KEY_COACH_ID), true);


        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mCoachDescriptionFragment);
        fragmentList.add(mCoachPlanListFragment);
        fragmentList.add(articleFragment);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SizeColorTransitionPagerTitleView simplePagerTitleView = new SizeColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the binding below then moves the
                        // indicator along with it.
                        mVpCoach.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                // MODE_EXACTLY draws the underline at the fixed 24dp width instead of the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DisplayUtils.dp2px(24));
                return indicator;
            }
        });
        mMiCoach.setNavigator(commonNavigator);

        // Links pager scroll events to the indicator so swipes update the selected title and
        // underline.
        ViewPagerHelper.bind(mMiCoach, mVpCoach);

        // A limit equal to the page count (3) keeps every page alive, so the description and
        // course pages are not torn down while the user is on another tab.
        mVpCoach.setOffscreenPageLimit(fragmentList.size());
        mVpCoach.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragmentList));

        // Show the nickname in the toolbar once the user info block has scrolled out of view
        mAblHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {


            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (mCoachDetail == null) {
                    return;
                }

                if (-verticalOffset >= mClUserInfo.getHeight()) {
                    mTvHead.setText(mCoachDetail.getNickname());
                } else {
                    mTvHead.setText("");
                }
            }
        });
    }

    @OnClick({R.id.ll_message_count, R.id.ll_concern_count, R.id.ll_fans_count, R.id.tv_leave_message, R.id.tv_query_coach, R.id.iv_avatar, R.id.tv_store_name})
    public void onClick(View view) {
        // Every target below needs loaded detail, so taps before the presenter answers are
        // ignored.
        if (mCoachDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_message_count:
            case R.id.tv_leave_message:
                // The message count and the leave-message button both open the same message list
                // for this coach.
                startActivity(MessageListActivity.newIntent(
                        getIntent().getStringExtra(KEY_COACH_ID)));
                break;
            case R.id.ll_fans_count:
                //粉丝
                startActivity(FriendActivity.newIntent(
                        getIntent().getStringExtra(KEY_COACH_ID),
                        FansQueryType.FANS));
                break;
            case R.id.ll_concern_count:
                //关注列表
                startActivity(FriendActivity.newIntent(
                        getIntent().getStringExtra(KEY_COACH_ID),
                        FansQueryType.CONCERNED));
                break;
            case R.id.tv_query_coach:
                // On one's own page the consult button opens the amount setting instead of
                // starting a consultation.
                if (!StorageUtils.isMe(mCoachDetail.getId())) {
                    // Only an empty cost or the exact string "0" counts as disabled; otherwise the
                    // presenter is asked for the remaining consultation count.
                    if (TextUtils.isEmpty(mCoachDetail.getCounselCost()) || "0".equals(mCoachDetail.getCounselCost())) {
                        showTips("该教练未开启咨询");
                    } else {
                        mPresenter.getQueryLeftCount();
                    }
                } else {
                    startActivity(SetQueryAmountActivity.newIntent());
                }
                break;
            case R.id.iv_avatar:
                PictureSelectorUtils.showBigPicture(this, String.valueOf(ImageLoader.correctUrl(mCoachDetail.getHeadPhotoUrl())));
                break;
            case R.id.tv_store_name:
                // The store preview uses the coach id from the intent rather than the id inside
                // the loaded detail.
                startActivity(StorePreviewActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID)));
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void gotoPay(boolean isCountUsedUp) {
        if (isCountUsedUp) {
            showTips("咨询次数已用完,请重新购买");
        } else {
            showTips("前往购买咨询次数");
        }
        startActivity(QueryPaymentActivity.newIntent(mCoachDetail.getId(), false));
    }

    @Override
    public void gotoQuery() {
        // Opens a private chat with the coach id as the target and the nickname as the title; it
        // reads mCoachDetail without a null check, so it relies on data already being loaded.
        RongIM.getInstance().startPrivateChat(this,
                mCoachDetail.getId(),
                mCoachDetail.getNickname());
    }

    @Override
    protected CoachHomepageContract.IPresenter getPresenter() {
        return new CoachHomepagePresenter(this, getIntent().getStringExtra(KEY_COACH_ID));
    }
}
