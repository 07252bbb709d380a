/*
 * Displays three kinds of messages (social, challenge and system), each with its own row layout
 * chosen by the item's type value. Every row gets an avatar and a creation time reformatted from
 * the server's pattern to month-day and hour-minute. Social rows vary their text by message
 * subtype and open the sender's homepage when the avatar is tapped. Challenge rows show a colored
 * status with the exercise and count, and system rows show the plain body and sender.
 */
package com.velrinex.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.entity.Message;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<Message.MessageBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Drawable mLikeDrawable;
    /**
     * Kept so avatar taps can start activities from the fragment and so comment rendering can
     * reach the hosting activity.
     */
    private Fragment mFragment;

    public MessageAdapter(Fragment fragment, @Nullable List<Message.MessageBean> data) {
        super(data);
        mImageLoader = ImageLoader.get(fragment);
        mFragment = fragment;
        // Each type value registered here must match what items return from getItemType, or the
        // base adapter has no layout registered for that row.
        addItemType(MessageType.SOCIAL.getValueInt(), R.layout.item_message_social);
        addItemType(MessageType.CHALLENGE.getValueInt(), R.layout.item_message_challenge);
        addItemType(MessageType.SYSTEM.getValueInt(), R.layout.item_message_system);
        mLikeDrawable = ResUtils.getDrawable(R.drawable.ic_circle_liked);
        int size = DisplayUtils.dp2px(16);
        // An ImageSpan draws its drawable at the drawable's bounds, so without these 16dp bounds
        // the like icon would have no size.
        mLikeDrawable.setBounds(0, 0, size, size);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message.MessageBean item) {
        mImageLoader.displayAvatar(item.getHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_create_time, ConvertUtils.modifyDateFormat(item.getCreatedTime(),
                "yyyyMMdd HHmmss", "MM-dd HH:mm"));
        if (item.getItemType() == MessageType.SOCIAL.getValueInt()) {
            helper.setText(R.id.tv_from_name, item.getMessageFrom());
            switch (item.getMessageTypeObject()) {
                case PRAISE:
                    // The four placeholder characters are all covered by one image span, so the
                    // like icon replaces them on screen.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("like");
                    builder.setSpan(new ImageSpan(mLikeDrawable), 0, builder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_content, builder);
                    break;
                case CONCERN:
                    helper.setText(R.id.tv_content, ResUtils.getString(R.string.message_concern, item.getMessageFrom()));
                    break;
                default:
                    helper.setText(R.id.tv_content,
                            ConvertUtils.getRealComment(R.color.colorFontPrimary, mFragment.getActivity(),
                                    item.getMessageBody(), null));
                    break;
            }
            // The listener is set again on every bind, replacing any earlier one on the recycled
            // view. Each avatar tap therefore opens the homepage of the message bound there now.
            helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoHomepage(item);
                }
            });
            if (!TextUtils.isEmpty(item.getDocImageUrl())) {
                mImageLoader.displayCenterCropImage(item.getDocImageUrl(), helper.getView(R.id.iv_content));
            } else {
                ((ImageView) helper.getView(R.id.iv_content)).setImageResource(0);
            }
        } else if (item.getItemType() == MessageType.SYSTEM.getValueInt()) {
            helper.setText(R.id.tv_content, item.getMessageBody())
                    .setText(R.id.tv_from_name, item.getMessageFrom());
        } else if (item.getItemType() == MessageType.CHALLENGE.getValueInt()) {
            Message.MessageBean.ChallengeBean challenge = item.getChallenge();
            if (challenge != null) {
                helper.setText(R.id.tv_status, challenge.getChallengeStatus().getMessage())
                        .setTextColor(R.id.tv_status, challenge.getChallengeStatus().getColor())
                        .setText(R.id.tv_content, item.getMessageFrom())
                        .setText(R.id.tv_from_name, TextUtils.concat(challenge.getExerciseName(), "\t",
                                String.valueOf(challenge.getCount())));
            }
        }
    }

    private void gotoHomepage(final Message.MessageBean item) {
        mFragment.startActivity(HomepageActivity.newIntent(item.getFromUserId(),
                item.getMessageFrom(), item.getHeadPhotoUrl()));
    }
}
