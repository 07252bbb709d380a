/*
 * Lists sport profile options, each with a name and a description, under single selection handled
 * by the base adapter.
 */
package live.joinfit.main.adapter.v2.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;
import live.joinfit.main.ui.v2.personal.profile.ProfileFragment2;

public class ProfileOptionAdapter extends BaseSingleSelectAdapter<ProfileFragment2.Option, BaseViewHolder> {
    public ProfileOptionAdapter() {
        super(R.layout.item_sport_profile_option);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is delegated to the base class's doSelected; this adapter keeps no
                // selection state of its own.
                doSelected(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileFragment2.Option item) {
        helper.setText(R.id.tv_profile_option, item.getOption())
                .setText(R.id.tv_profile_option_description, item.getDescription());
        // Only the option-name view gets the selected flag, so the layout's selected-state styling
        // applies to it and not to the description.
        helper.getView(R.id.tv_profile_option).setSelected(isSelected(item));
    }
}
