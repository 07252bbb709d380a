/*
 * Lists people with avatar, nickname and a follow button, and opens a person's homepage when their
 * row is tapped. The current user's id is read once in the constructor and compared against each
 * row to hide the follow button on the user's own entry. The button's icon and label come from the
 * item's mutual and one-way follow values. Its container is a child-click target, so following or
 * unfollowing is left to the host's child-click listener.
 */
package live.joinfit.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.StorageUtils;

public class FriendAdapter extends BaseQuickAdapter<Fans.ConcernedPersonsBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    /**
     * Captured once at construction, so a user change afterwards shows up only in a newly built
     * adapter.
     */
    private String mUserId;

    public FriendAdapter(final Context context, @Nullable List<Fans.ConcernedPersonsBean> data) {
        super(R.layout.item_friend, data);
        mImageLoader = ImageLoader.get(context);
        mUserId = StorageUtils.getString("USER_ID");

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean item = getData().get(position);
                context.startActivity(HomepageActivity.newIntent(item.getId(), item.getNickname(), item.getHeadPhotoUrl()));
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, Fans.ConcernedPersonsBean item) {

        helper.setText(R.id.tv_nickname, item.getNickname());
        mImageLoader.displayAvatar(item.getHeadPhotoUrl(), ((ImageView) helper.getView(R.id.iv_avatar)));

        int colorResource;
        int textResource;
        int imageResource;

        // Mutual status is checked first and wins, so a mutual row never shows the one-way icon.
        // The three branches differ only in icon and label, because the colour is the same
        // secondary font colour in all of them.
        if (ConcernStatus.MUTUAL_CONCERNED.getValue().equals(item.getMutualConcern())) {
            colorResource = R.color.colorFontSecondary;
            imageResource = R.drawable.ic_friend_concerned_mutual;
            textResource = R.string.friend_concerned_mutual;
        } else if (ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus())) {
            colorResource = R.color.colorFontSecondary;
            imageResource = R.drawable.ic_friend_concerned;
            textResource = R.string.friend_concerned;
        } else {
            colorResource = R.color.colorFontSecondary;
            imageResource = R.drawable.ic_friend_concern_tinted;
            textResource = R.string.friend_concern;
        }

        // The second argument of setGone is visibility, so the follow control is shown for other
        // people and hidden on the row whose id equals the current user's.
        helper.setText(R.id.tv_concern, ResUtils.getString(textResource))
                .setTextColor(R.id.tv_concern, ResUtils.getColor(colorResource))
                .setImageResource(R.id.iv_concern, imageResource)
                .setGone(R.id.ll_concern, !mUserId.equals(item.getId()))
                .addOnClickListener(R.id.ll_concern);
    }

}
