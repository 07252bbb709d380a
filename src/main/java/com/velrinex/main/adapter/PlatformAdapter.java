/*
 * Lists third-party platforms with their binding state and forwards taps on the bind label to the
 * child-click listener.
 */
package com.velrinex.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.PlatformBindInfo;
import com.telbelix.base.util.ResUtils;

public class PlatformAdapter extends BaseQuickAdapter<PlatformBindInfo.PlatformsBean, BaseViewHolder> {

    public PlatformAdapter() {
        super(R.layout.item_personal_config_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBindInfo.PlatformsBean item) {
        // A binding status of 0 shows the bind prompt in the primary color; any other value shows
        // the bound label in the secondary font color.
        helper.setText(R.id.tv_platform_name, item.getPlatform().getPlatformName())
                .setText(R.id.tv_bind, item.getBindingStatus() == 0 ? "绑定" : "已绑定")
                .setTextColor(R.id.tv_bind, ResUtils.getColor(item.getBindingStatus() == 0 ?
                        R.color.colorPrimary : R.color.colorFontSecondary))
                .addOnClickListener(R.id.tv_bind);
    }
}
