/*
 * Binds a ranking list of consumption entries into item_rank rows and opens a user's homepage when
 * a row is tapped. Each row shows its 1-based place, nickname, consumed energy and avatar. The
 * place number takes the primary color when the entry's id equals the stored USER_ID.
 */
package com.velrinex.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.Rank;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ResUtils;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<Rank.ConsumeBean, BaseViewHolder> {

    /**
     * The context passed here is captured by the click listener and is the one used to start the
     * homepage screen.
     */
    public RankAdapter(final Context context, @Nullable List<Rank.ConsumeBean> data) {
        super(R.layout.item_rank, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data list, and the tapped bean
                // supplies the id, nickname and photo URL for the intent.
                Rank.ConsumeBean bean = getData().get(position);
                context.startActivity(HomepageActivity.newIntent(bean.getId(), bean.getNickname(), bean.getHeadPhotoUrl()));
            }
        });
    }

    /**
     * The place is found with indexOf, which matches by equals, so the third bean shows 3; if two
     * beans are equal, both show the first one's place.
     */
    @Override
    protected void convert(BaseViewHolder holder, Rank.ConsumeBean item) {
        // The current user's own rank is highlighted
        holder.setText(R.id.tv_rank, String.valueOf(getData().indexOf(item) + 1))
                .setText(R.id.tv_friend_name, item.getNickname())
                .setText(R.id.tv_friend_consume, item.getConsumeEnergy())
                .setTextColor(R.id.tv_rank, ResUtils.getColor(StorageUtils.getString(
                        "USER_ID").equals(item.getId()) ? R.color.colorPrimary : R.color.colorFontSecondary));
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), holder.<ImageView>getView(R.id.iv_avatar));
    }
}
