/*
 * Renders a mixed message feed with one layout per message type (social, challenge and system) and
 * picks the layout from each item's type value. Every row gets the sender avatar and a creation
 * time reformatted from year-month-day hour-minute-second to month-day hour:minute. After that,
 * the item type decides the rest of the row. Social rows branch again on their subtype: likes show
 * a heart icon, follows show a formatted sentence, and anything else goes through comment
 * rendering. Tapping a social row's avatar opens the sender's homepage. The fragment supplies the
 * image loader, the activity context for comment rendering, and the activity launch.
 */
package live.joinfit.main.adapter;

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
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.constant.MessageType;
import live.joinfit.main.entity.Message;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;

/**
 * 消息
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<Message.MessageBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Fragment mFragment;
    /**
     * Created and sized once, then shared by the ImageSpan of every like row.
     */
    private Drawable mLikeDrawable;

    public MessageAdapter(Fragment fragment, @Nullable List<Message.MessageBean> data) {
        super(data);

        mImageLoader = ImageLoader.get(fragment);
        mFragment = fragment;

        // Each registered int must equal what the item's getItemType returns, because the
        // multi-item adapter looks up the layout by that value.
        addItemType(MessageType.SOCIAL.getValueInt(), R.layout.item_message_social);
        addItemType(MessageType.CHALLENGE.getValueInt(), R.layout.item_message_challenge);
        addItemType(MessageType.SYSTEM.getValueInt(), R.layout.item_message_system);

        mLikeDrawable = ResUtils.getDrawable(R.drawable.ic_circle_liked);
        int size = DisplayUtils.dp2px(16.0F);
        // An ImageSpan draws with the drawable's bounds, which are empty until set, so without
        // this the heart would not appear.
        mLikeDrawable.setBounds(0, 0, size, size);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message.MessageBean item) {

        mImageLoader.displayAvatar(item.getHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_create_time, ConvertUtils.modifyDateFormat(item.getCreatedTime(), "yyyyMMdd HHmmss", "MM-dd HH:mm"));

        if (item.getItemType() == MessageType.SOCIAL.getValueInt()) {

            helper.setText(R.id.tv_from_name, item.getMessageFrom());

            switch (item.getMessageTypeObject()) {
                case PRAISE:
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("like");
                    // The span covers every character of the appended text, so the row shows the
                    // heart image in place of those letters.
                    builder.setSpan(new ImageSpan(mLikeDrawable), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_content, builder);
                    break;
                case CONCERN:
                    helper.setText(R.id.tv_content, ResUtils.getString(R.string.message_concern, item.getMessageFrom()));
                    break;
                default:
                    helper.setText(R.id.tv_content, ConvertUtils.getRealComment(R.color.colorFontPrimary, mFragment.getActivity(), item.getMessageBody(), null));
                    break;
            }

            // Set on every bind, so a recycled view always opens the sender of the message it
            // currently shows.
            helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoHomepage(item);
                }
            });

            //帖子图片
            if (!TextUtils.isEmpty(item.getDocImageUrl())) {
                // The else branch clears the image, so a recycled row does not keep the previous
                // post's picture when this message has none.
                mImageLoader.displayCenterCropImage(item.getDocImageUrl(), (ImageView) helper.getView(R.id.iv_content));
            } else {
                ((ImageView) helper.getView(R.id.iv_content)).setImageResource(0);
            }

        } else if (item.getItemType() == MessageType.SYSTEM.getValueInt()) {
            helper.setText(R.id.tv_content, item.getMessageBody())
                    .setText(R.id.tv_from_name, item.getMessageFrom());

        } else if (item.getItemType() == MessageType.CHALLENGE.getValueInt()) {

            Message.MessageBean.ChallengeBean challenge = item.getChallenge();
            if (challenge != null) {
                // Status text and colour both come from the challenge status object. The name line
                // joins the exercise name and count with a tab.
                helper.setText(R.id.tv_status, challenge.getChallengeStatus().getMessage())
                        .setTextColor(R.id.tv_status, challenge.getChallengeStatus().getColor())
                        .setText(R.id.tv_content, item.getMessageFrom())
                        .setText(R.id.tv_from_name, TextUtils.concat(challenge.getExerciseName(),"\t",String.valueOf(challenge.getCount())));
            }

        }

    }

    /**
     * Passes the sender's id, name and avatar, not the current user's.
     */
    private void gotoHomepage(Message.MessageBean item) {
        mFragment.startActivity(HomepageActivity.newIntent(item.getFromUserId(), item.getMessageFrom(), item.getHeadPhotoUrl()));
    }
}
