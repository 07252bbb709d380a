/*
 * Binds each challenge record's exercise name, challenger nickname and avatar, creation date and
 * status; clicking a row asks ChallengeNavigation for the page to open.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.ChallengeStatus;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.util.ChallengeNavigation;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DateUtils;

/**
 * 挑战记录Adapter：动作、对手、发起日期和挑战状态；点击打开ChallengeNavigation给出的页面
 */
public class ChallengeRecordAdapter extends BaseQuickAdapter<ChallengeQueryResult.ChallengeBean, BaseViewHolder> {

    public ChallengeRecordAdapter() {
        super(R.layout.item_challenge_record);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's record decides where to go; when no intent comes back, the click does
                // nothing.
                Intent intent = ChallengeNavigation.getIntent(getData().get(position));
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeQueryResult.ChallengeBean item) {
        helper.setText(R.id.tv_action_name, item.getExerciseName())
                .setText(R.id.tv_nickname, item.getChallengerNickname());
        // Dates come as ddMMyyyy and show as MM/dd; a short one is left out.
        if (item.getCreatedTime() != null && item.getCreatedTime().length() > 4) {
            // A longer string that doesn't parse as ddMMyyyy is shown unchanged, because
            // modifyDateFormat returns its input when parsing fails.
            helper.setText(R.id.tv_date, DateUtils.modifyDateFormat(item.getCreatedTime(), "ddMMyyyy", "MM/dd"));
        } else {
            helper.setText(R.id.tv_date, "");
        }
        ChallengeStatus status = item.getChallengeStatusType();
        // A record with no status type gets an empty status label, since both the label's text and
        // its colour come from the status.
        if (status != null) {
            helper.setText(R.id.tv_status, status.getMessage())
                    .setTextColor(R.id.tv_status, status.getColor());
        } else {
            helper.setText(R.id.tv_status, "");
        }
        // The avatar is loaded through the shared ImageLoader for this adapter's context.
        ImageLoader.get(mContext).displayAvatar(item.getChallengerHeadPhoto(), helper.<ImageView>getView(R.id.iv_challenger_avatar));
    }
}
