/*
 * Lists training programs with picture, name, comment and length in days, and opens a program's
 * detail screen on tap. Two flags control one status label. The constructor flag shows the
 * trainee's program status. setShowAdd can later reuse the same label to mark programs already
 * added, and it takes precedence.
 */
package live.joinfit.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.entity.v2.train.Program;
import live.joinfit.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import live.joinfit.main.util.ImageLoader;

/**
 * 训练计划列表
 */
public class PlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    private boolean mIsShowStatus = false;
    private boolean mIsShowAdd = false;

    public PlanAdapter(boolean isShowStatus) {
        super(R.layout.item_plan);
        mIsShowStatus = isShowStatus;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for an out-of-range position, so such a click opens
                // nothing.
                PlanList.ProgramsBean item = getItem(position);
                if (item != null) {
                    mContext.startActivity(PlanDetailActivity.newIntent(item.getProgram().getId()));
                }
            }
        });
    }

    public void setShowAdd(boolean showAdd) {
        mIsShowAdd = showAdd;
        // A full refresh is needed because the flag changes the label on every visible row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {

        Program program = item.getProgram();

        ImageLoader.get(mContext).displayCenterCropImage(program.getImageUrl(), (ImageView) helper.getView(R.id.iv_plan_pic));

        helper.setText(R.id.tv_plan_name, program.getName())
                .setText(R.id.tv_plan_content, program.getComment())
                .setText(R.id.tv_plan_duration, String.valueOf(program.getDays()));

        // setGone takes visibility, so the label is shown only when status mode is on.
        helper.setGone(R.id.tv_plan_status, mIsShowStatus);
        if (mIsShowStatus) {
            helper.setText(R.id.tv_plan_status, PlanStatus.getStatus(item.getTraineeProgramStatus()).getAlias());
        }

        // This runs after the status step and overrides it: in add mode the label shows "已添加" only
        // when the item has a trainee program id, and is hidden otherwise, whatever mIsShowStatus
        // says.
        if (mIsShowAdd) {
            helper.setGone(R.id.tv_plan_status, !TextUtils.isEmpty(item.getTraineeProgramId()))
                    .setText(R.id.tv_plan_status, "已添加");
        }
    }
}
