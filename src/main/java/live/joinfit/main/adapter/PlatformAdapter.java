/*
 * Lists third-party platforms with their bind state. A binding status of 0 shows a "绑定" action in
 * primary colour, and any other value shows "已绑定" in grey. The bind label is a child-click target,
 * so the host handles binding.
 */
package live.joinfit.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.PlatformBindInfo;

/**
 * 平台
 */
public class PlatformAdapter extends BaseQuickAdapter<PlatformBindInfo.PlatformsBean, BaseViewHolder> {

    public PlatformAdapter() {
        super(R.layout.item_personal_config_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBindInfo.PlatformsBean item) {

        helper.setText(R.id.tv_platform_name, item.getPlatform().getPlatformName())
                .setText(R.id.tv_bind, (item.getBindingStatus() == 0 ? "绑定" : "已绑定"))
                .setTextColor(R.id.tv_bind, ResUtils.getColor( (item.getBindingStatus() == 0 ? R.color.colorPrimary : R.color.colorFontSecondary)))
                .addOnClickListener(R.id.tv_bind);
    }
}
