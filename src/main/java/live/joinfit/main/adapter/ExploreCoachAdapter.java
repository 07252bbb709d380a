/*
 * Binds a coach row with nickname, avatar and a formatted distance. Tapping the row opens that
 * coach's homepage using the coach's id, nickname and avatar URL.
 */
package live.joinfit.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ImageLoader;

public class ExploreCoachAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public ExploreCoachAdapter() {
        super(R.layout.item_explore_coach);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(getIntent(mContext, position));
            }
        });
    }

    /**
     * The intent is built entirely from the coach at this position; the Context argument is not
     * read.
     */
    private Intent getIntent(Context context, int position) {
        ExploreCoach.CoachBean coachBean = getData().get(position);
        return HomepageActivity.newIntent(coachBean.getId(), coachBean.getNickname(), coachBean.getHeadPhotoUrl());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoach.CoachBean item) {
        // The distance view's visibility flag is true only for a non-empty raw distance that is
        // not "0". The displayed text comes from getDistanceHandled, not from the raw value.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setGone(R.id.tv_distance, !TextUtils.isEmpty(item.getDistance()) && !"0".equals(item.getDistance()))
                .setText(R.id.tv_distance, item.getDistanceHandled());
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
