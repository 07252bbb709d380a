/*
 * Lists training plans with picture, name, description and length in days, plus an optional status
 * label. Tapping a row opens the plan detail screen with the program id. Two flags decide the
 * label: the status flag set at construction and the add flag set later through setShowAdd.
 */
package com.velrinex.main.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.Program;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import com.velrinex.main.util.ImageLoader;

public class PlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    private boolean mIsShowStatus = false;
    private boolean mIsShowAdd = false;

    public PlanAdapter(boolean showStatus) {
        super(R.layout.item_plan);
        mIsShowStatus = showStatus;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList.ProgramsBean item = getItem(position);
                // getItem returns null for a position outside the data, so such a tap does nothing
                // instead of failing.
                if (null != item) {
                    mContext.startActivity(PlanDetailActivity.newIntent(item.getProgram().getId()));
                }
            }
        });
    }

    public void setShowAdd(boolean showAdd) {
        this.mIsShowAdd = showAdd;
        // Rebinds every row so the label reflects the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {
        Program program = item.getProgram();
        ImageLoader.get(mContext).displayCenterCropImage(program.getImageUrl(),
                helper.getView(R.id.iv_plan_pic));
        helper.setText(R.id.tv_plan_name, program.getName())
                .setText(R.id.tv_plan_content, program.getComment())
                .setText(R.id.tv_plan_duration, String.valueOf(program.getDays()));
        helper.setGone(R.id.tv_plan_status, mIsShowStatus);
        if (mIsShowStatus) {
            helper.setText(R.id.tv_plan_status, PlanStatus.getStatus(item.getTraineeProgramStatus()).getAlias());
        }
        // Applied after the status branch, so when both flags are on, the label shows only for
        // plans that already have a trainee program id. In that case its text becomes the added
        // label instead of the status alias.
        if (mIsShowAdd) {
            helper.setGone(R.id.tv_plan_status, !TextUtils.isEmpty(item.getTraineeProgramId()))
                    .setText(R.id.tv_plan_status, "已添加");
        }
    }
}
