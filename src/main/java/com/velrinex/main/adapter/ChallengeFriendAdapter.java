/*
 * Binds each followed person's nickname and avatar, and registers the challenge button as a child
 * view whose clicks the owner handles.
 */
package com.velrinex.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.util.ImageLoader;

/**
 * 挑战好友列表Adapter：头像、昵称和挑战按钮，按钮点击交给子View点击监听
 */
public class ChallengeFriendAdapter extends BaseQuickAdapter<Fans.ConcernedPersonsBean, BaseViewHolder> {

    public ChallengeFriendAdapter() {
        super(R.layout.item_challenge_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans.ConcernedPersonsBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname())
                .addOnClickListener(R.id.btn_challenge);
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), helper.<ImageView>getView(R.id.iv_avatar));
    }
}
