/*
 * Shows a friends ranking with position, nickname, energy consumed and avatar, and opens that
 * person's homepage when a row is tapped. The row belonging to the current user has its rank
 * number in the primary colour.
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
import live.joinfit.main.entity.Rank;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.StorageUtils;

public class RankAdapter extends BaseQuickAdapter<Rank.ConsumeBean, BaseViewHolder> {

    public RankAdapter(final Context context, @Nullable List<Rank.ConsumeBean> data) {
        super(R.layout.item_rank, data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Rank.ConsumeBean item = getData().get(position);
                context.startActivity(HomepageActivity.newIntent(item.getId(), item.getNickname(), item.getHeadPhotoUrl()));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Rank.ConsumeBean item) {

        // The number is the item's index plus one, so the rank follows the list order as given.
        // indexOf returns the first equal element, so equal entries would share a number.
        helper.setText(R.id.tv_rank, String.valueOf(getData().indexOf(item) + 1))
                .setText(R.id.tv_friend_name, item.getNickname())
                .setText(R.id.tv_friend_consume, item.getConsumeEnergy())
                .setTextColor(R.id.tv_rank,  ResUtils.getColor((StorageUtils.getString("USER_ID").equals(item.getId()) ? R.color.colorPrimary : R.color.colorFontSecondary)));

        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
