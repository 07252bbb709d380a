/*
 * Shows the signed-in user's nickname, login id, birthday and avatar, and lets the user edit the
 * avatar, nickname and birthday or open the profile, store, tag, amount and comment screens.
 * Clicks are routed through onClick. An avatar pick comes back in onActivityResult, and a birthday
 * pick comes back from the DatePicker callback; both are handed to InfoPresenter.update. The
 * presenter calls whenIsCoach or whenIsTrainee to show or hide the four coach-only rows.
 * updateSuccess and onRestart both re-run initData, so the displayed fields are re-read from the
 * presenter after each successful update and on each return to this screen.
 */
package com.velrinex.main.ui.v2.personal.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.personal.info.UpdateActivity;
import com.velrinex.main.ui.personal.info.UpdateContract;
import com.velrinex.main.ui.v2.personal.coach.CoachSetTagActivity;
import com.velrinex.main.ui.v2.personal.coach.StorePreviewActivity;
import com.velrinex.main.ui.v2.personal.profile.ProfileActivity;
import com.velrinex.main.ui.v2.personal.profile.ProfilePreviewActivity;
import com.velrinex.main.ui.v2.personal.wallet.SetQueryAmountActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerLinearLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.Calendar;
import java.util.List;

public class InfoActivity extends BaseActivity<InfoPresenter> implements InfoContract.IView {
    /**
     * Request code used to start the avatar chooser; onActivityResult acts only on results
     * carrying this same code.
     */
    private static final int REQ_CODE_AVATAR = 100;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.ll_coach_store)
    BottomDividerLinearLayout mLlCoachStore;
    @BindView(R.id.ll_coach_tag)
    BottomDividerLinearLayout mLlCoachTag;
    @BindView(R.id.ll_query_amount)
    LinearLayout mLlQueryAmount;
    @BindView(R.id.ll_coach_comment)
    LinearLayout mLlCoachComment;

    @Override
    public void updateSuccess() {
        // Called after a birthday or avatar update succeeds, and also when the presenter receives
        // a UserInfoEvent; it re-reads every displayed field rather than patching a single one.
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Nickname and comment edits happen in another activity, so the values are refreshed when
        // that activity finishes and this one restarts.
        initData();
    }

    @Override
    protected void initView() {
        mTvHead.setText(R.string.info);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvNickname.setText(mPresenter.getNickname());
        // The stored birthday uses the ddMMyyyy pattern, the same one pickDate builds, and it is
        // passed for display with yyyy-MM-dd as the target pattern.
        mTvBirthday.setText(DateUtils.modifyDateFormat(mPresenter.getBirthday(), "ddMMyyyy", "yyyy-MM-dd"));
        mTvPhone.setText(mPresenter.getUserLoginId());
        ImageLoader.get(this).displayMyAvatar(mIvAvatar);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_v2_info;
    }

    @Override
    protected InfoPresenter getPresenter() {
        return new InfoPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_avatar, R.id.ll_nickname, R.id.ll_birthday,
            R.id.ll_coach_store, R.id.ll_coach_tag, R.id.ll_profile, R.id.ll_query_amount,
            R.id.ll_coach_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_avatar:
                // The chosen image is delivered later to onActivityResult under REQ_CODE_AVATAR.
                PictureSelectorUtils.startAvatarChoose(this, REQ_CODE_AVATAR);
                break;
            case R.id.ll_nickname:
                // The extras hand UpdateActivity the current nickname, a title, a plain-text edit
                // mode and the NICKNAME update type; the refreshed value is shown through
                // onRestart.
                Bundle bundle = new Bundle();
                bundle.putString("ORIGINAL_VALUE", mPresenter.getNickname());
                bundle.putString("TITLE", getString(R.string.info_nickname_title));
                bundle.putSerializable("VIEW_TYPE", UpdateContract.IView.ViewType.TEXT);
                bundle.putSerializable("UPDATE_TYPE", UpdateContract.IView.UpdateType.NICKNAME);
                startActivity(UpdateActivity.class, bundle);
                break;
            case R.id.ll_birthday:
                pickDate();
                break;
            case R.id.ll_profile:
                // A stored TARGET_TYPE of "-1", which is also the default when the key is absent,
                // opens the editable profile; any other value opens the preview.
                if ("-1".equals(StorageUtils.getString("TARGET_TYPE", "-1"))) {
                    startActivity(ProfileActivity.newIntent());
                } else {
                    startActivity(ProfilePreviewActivity.newIntent());
                }
                break;
            case R.id.ll_coach_store:
                // Opens the store preview for the stored USER_ID, with the flag set to true.
                startActivity(StorePreviewActivity.newIntent(StorageUtils.getString("USER_ID"), true));
                break;
            case R.id.ll_coach_tag:
                startActivity(CoachSetTagActivity.class);
                break;
            case R.id.ll_query_amount:
                startActivity(SetQueryAmountActivity.newIntent());
                break;
            case R.id.ll_coach_comment:
                // Opens the multi-line comment editor, pre-filled with the stored COMMENT value.
                startActivity(UpdateActivity.newIntent(
                        "教练简介",
                        StorageUtils.getString("COMMENT"),
                        256,
                        UpdateContract.IView.UpdateType.COMMENT, UpdateContract.IView.ViewType.MULTI_LINE_TEXT));
                break;
            default:
                break;
        }
    }

    @Override
    public void whenIsCoach() {
        // Coach accounts see all four coach-only rows.
        mLlCoachStore.setVisibility(View.VISIBLE);
        mLlCoachTag.setVisibility(View.VISIBLE);
        mLlQueryAmount.setVisibility(View.VISIBLE);
        mLlCoachComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenIsTrainee() {
        // Trainees lose the same four rows; GONE also removes the space they would take up.
        mLlCoachStore.setVisibility(View.GONE);
        mLlCoachTag.setVisibility(View.GONE);
        mLlQueryAmount.setVisibility(View.GONE);
        mLlCoachComment.setVisibility(View.GONE);
    }

    /**
     * Builds a wheel date picker bounded from 1900-08-29 to today and preselected to the stored
     * birthday, then sends the picked date as a BIRTHDAY update.
     */
    private void pickDate() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setLineSpaceMultiplier(4f);
        picker.setUseWeight(true);
        picker.setTopPadding(DisplayUtils.dp2px(10f));
        picker.setOffset(2);
        Calendar instance = Calendar.getInstance();
        final int currentYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while the picker takes 1 to 12, so March (2) becomes 3; the
        // same shift is applied to the birthday below.
        final int currentMonth = instance.get(Calendar.MONTH) + 1;
        final int currentDay = instance.get(Calendar.DAY_OF_MONTH);
        picker.setRangeEnd(currentYear, currentMonth, currentDay);
        picker.setRangeStart(1900, 8, 29);
        // The same Calendar instance is reused; it is read for today's date first and only then
        // overwritten with the parsed birthday.
        instance.setTime(DateUtils.getDate(mPresenter.getBirthday(), "ddMMyyyy"));
        final int year = instance.get(Calendar.YEAR);
        final int month = instance.get(Calendar.MONTH) + 1;
        final int day = instance.get(Calendar.DAY_OF_MONTH);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The strings are joined in day, month, year order to match the stored ddMMyyyy
                // pattern, so year "1990", month "03" and day "05" become "05031990". UpdateType
                // resolves to InfoContract.IView.UpdateType, which this class inherits as an IView
                // implementer.
                mPresenter.update(UpdateType.BIRTHDAY, TextUtils.concat(day, month, year));
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null Intent are ignored; of the selected
        // media, only the first item is used.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_AVATAR && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(selectList))
                mPresenter.update(UpdateType.AVATAR, selectList.get(0));
        }
    }
}
