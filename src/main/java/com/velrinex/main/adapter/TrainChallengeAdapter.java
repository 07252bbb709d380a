/*
 * Lists challenges between the current user and a challenger in item_train_challenge rows, each
 * showing the exercise name, a date range, both avatars and a colored status for each side.
 * Tapping a row asks ChallengeNavigation for an intent built from the tapped challenge and starts
 * it only if one is returned. Both statuses come from the two private static helpers, using the
 * same result type and each side's own action time.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.ChallengeResultType;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.util.ChallengeNavigation;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

public class TrainChallengeAdapter extends BaseQuickAdapter<ChallengeQueryResult.ChallengeBean, BaseViewHolder> {

    public TrainChallengeAdapter() {
        super(R.layout.item_train_challenge);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = ChallengeNavigation.getIntent(getData().get(position));
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeQueryResult.ChallengeBean item) {
        helper.setText(R.id.tv_action_name, item.getExerciseName());
        // Both dates are read as ddMMyyyy and shown as MM/dd, so 05032018 becomes 03/05. If either
        // string has 4 characters or fewer, the duration text is left empty.
        if (item.getCreatedTime().length() > 4 && item.getEndTime().length() > 4) {
            helper.setText(R.id.tv_challenge_duration, ResUtils.getString(R.string.challenge_duration,
                    DateUtils.modifyDateFormat(item.getCreatedTime(), "ddMMyyyy", "MM/dd"),
                    DateUtils.modifyDateFormat(item.getEndTime(), "ddMMyyyy", "MM/dd")));
        } else {
            helper.setText(R.id.tv_challenge_duration, "");
        }

        // My avatar is loaded without a URL argument, while the challenger's uses the photo URL
        // stored on the bean.
        ImageLoader.get(mContext).displayMyAvatar(helper.<ImageView>getView(R.id.iv_my_avatar));
        ImageLoader.get(mContext).displayAvatar(item.getChallengerHeadPhoto(), helper.<ImageView>getView(R.id.iv_challenger_avatar));

        ChallengeResultType resultType = item.getResultType();
        // The same helpers serve both sides: my side passes fromMe as is and the challenger side
        // passes its negation, so exactly one side is treated as the sender.
        helper.setTextColor(R.id.tv_my_status, getChallengeStatusColor(item.getMyActionTime()))
                .setText(R.id.tv_my_status, getChallengeStatus(item.fromMe(), resultType, item.getMyActionTime()))
                .setTextColor(R.id.tv_challenger_status, getChallengeStatusColor(item.getChallengerActionTime()))
                .setText(R.id.tv_challenger_status, getChallengeStatus(!item.fromMe(), resultType, item.getChallengerActionTime()));
    }

    private static String getChallengeStatus(boolean fromMe, ChallengeResultType resultType, int actionTime) {
        return fromMe ? (actionTime > 0 ? "已完成" : "未完成") :
                (resultType == ChallengeResultType.NOT_RESOLVE ? "未接受" :
                        (actionTime > 0 ? "已完成" : "未完成"));
    }

    /**
     * Color depends only on actionTime and ignores the result type: a positive value gives the
     * primary color, and zero or a negative value gives the secondary one.
     */
    private static int getChallengeStatusColor(int actionTime) {
        return ResUtils.getColor(actionTime > 0 ? R.color.colorPrimary : R.color.colorFontSecondary);
    }

}
