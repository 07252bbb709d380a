/*
 * Binds each challenge between the current user and a challenger to a list row: the exercise name,
 * a MM/dd date range, both avatars, and a status line for each side. Each status is coloured by
 * whether that side's action time is positive. The two static helpers pick the status text and
 * colour, and convert calls them once per side, negating fromMe for the challenger. Tapping a row
 * asks ChallengeNavigation for an Intent built from that challenge and starts it only if one is
 * returned.
 */
package live.joinfit.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;
import live.joinfit.main.constant.ChallengeResultType;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.util.ChallengeNavigation;
import live.joinfit.main.util.ImageLoader;

public class TrainChallengeAdapter extends BaseQuickAdapter<ChallengeQueryResult.ChallengeBean, BaseViewHolder> {

    public TrainChallengeAdapter() {
        super(R.layout.item_train_challenge);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转至挑战查看页
                Intent intent = ChallengeNavigation.getIntent(getData().get(position));
                // A null Intent means there is no page to open for this challenge, so the tap is
                // ignored.
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeQueryResult.ChallengeBean item) {
        helper.setText(R.id.tv_action_name, item.getExerciseName());
        // Dates are reformatted from "ddMMyyyy" to "MM/dd" only when both are longer than four
        // characters; otherwise the duration view is cleared.
        if (item.getCreatedTime().length() > 4 && item.getEndTime().length() > 4) {
            helper.setText(R.id.tv_challenge_duration, ResUtils.getString(R.string.challenge_duration,
                    DateUtils.modifyDateFormat(item.getCreatedTime(), "ddMMyyyy", "MM/dd"),
                    DateUtils.modifyDateFormat(item.getEndTime(), "ddMMyyyy", "MM/dd")));
        } else {
            helper.setText(R.id.tv_challenge_duration, "");
        }
        // My avatar needs nothing from the item; the challenger's comes from the challenge's head
        // photo.
        ImageLoader.get(mContext).displayMyAvatar((ImageView) helper.getView(R.id.iv_my_avatar));
        ImageLoader.get(mContext).displayAvatar(item.getChallengerHeadPhoto(), (ImageView) helper.getView(R.id.iv_challenger_avatar));
        ChallengeResultType resultType = item.getResultType();
        // The user's line is treated as the initiator when fromMe is true, and the challenger's
        // line uses the negation. So only the side that received the challenge can show 未接受.
        helper.setTextColor(R.id.tv_my_status, getChallengeStatusColor(item.getMyActionTime()))
                .setText(R.id.tv_my_status, getChallengeStatus(item.fromMe(), resultType, item.getMyActionTime()))
                .setTextColor(R.id.tv_challenger_status, getChallengeStatusColor(item.getChallengerActionTime()))
                .setText(R.id.tv_challenger_status, getChallengeStatus(!item.fromMe(), resultType, item.getChallengerActionTime()));
    }

    /**
     * A positive action time marks that side as done and gives the primary colour. Zero or
     * negative gives the secondary font colour.
     */
    private static int getChallengeStatusColor(int value) {
        int colorId = value > 0 ? R.color.colorPrimary : R.color.colorFontSecondary;
        return ResUtils.getColor(colorId);
    }

    /**
     * For the initiator the text depends only on value: 30 gives 已完成 and 0 gives 未完成. For the
     * receiver, a NOT_RESOLVE result shows 未接受 before value is checked, so even a positive value
     * still reads 未接受.
     */
    private static String getChallengeStatus(boolean fromMe, ChallengeResultType resultType, int value) {
        if (fromMe) {
            return value > 0 ? "已完成" : "未完成";
        } else {
            return resultType == ChallengeResultType.NOT_RESOLVE ? "未接受" : value > 0 ? "已完成" : "未完成";
        }
    }

}
