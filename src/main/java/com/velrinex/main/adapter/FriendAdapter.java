/*
 * Shows followed or following people with avatar, nickname and a follow-state control whose icon
 * and label reflect the relationship. The constructor caches an image loader and the stored user
 * id. It also registers a row click that opens the tapped person's homepage. Taps on the follow
 * control are only forwarded to the child-click listener; this adapter never changes the follow
 * state itself.
 */
package com.velrinex.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ResUtils;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<Fans.ConcernedPersonsBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private String mUserId;

    public FriendAdapter(Context context, @Nullable List<Fans.ConcernedPersonsBean> data) {
        super(R.layout.item_friend, data);
        mImageLoader = ImageLoader.get(context);
        // Read once at construction, so the own-row check below keeps using this id even if the
        // stored value changes later.
        mUserId = StorageUtils.getString("USER_ID");
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean bean = getData().get(position);
                context.startActivity(HomepageActivity.newIntent(bean.getId(),
                        bean.getNickname(), bean.getHeadPhotoUrl()));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans.ConcernedPersonsBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        mImageLoader.displayAvatar(item.getHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
        int color, drawableId;
        String concern;
        // Mutual following is tested first, so a person who is both mutually followed and followed
        // gets the mutual icon and label. Anyone matching neither status gets the follow-prompt
        // icon and label.
        if (ConcernStatus.MUTUAL_CONCERNED.getValue().equals(item.getMutualConcern())) {
            color = ResUtils.getColor(R.color.colorFontSecondary);
            drawableId = R.drawable.ic_friend_concerned_mutual;
            concern = ResUtils.getString(R.string.friend_concerned_mutual);
        } else if (ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus())) {
            color = ResUtils.getColor(R.color.colorFontSecondary);
            drawableId = R.drawable.ic_friend_concerned;
            concern = ResUtils.getString(R.string.friend_concerned);
        } else {
            color = ResUtils.getColor(R.color.colorFontSecondary);
            drawableId = R.drawable.ic_friend_concern_tinted;
            concern = ResUtils.getString(R.string.friend_concern);
        }
        helper.setText(R.id.tv_concern, concern)
                .setTextColor(R.id.tv_concern, color)
                .setImageResource(R.id.iv_concern, drawableId)
                .setGone(R.id.ll_concern, !mUserId.equals(item.getId()))
                .addOnClickListener(R.id.ll_concern);
    }
}
