/*
 * Shows profile options, each with a title and a description, and a tap selects the tapped option
 * through the inherited single-select logic.
 */
package com.velrinex.main.adapter.v2.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.velrinex.main.ui.v2.personal.profile.ProfileFragment2;

public class ProfileOptionAdapter extends BaseSingleSelectAdapter<ProfileFragment2.Option, BaseViewHolder> {

    public ProfileOptionAdapter() {
        super(R.layout.item_sport_profile_option);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection state is kept by the inherited doSelected and isSelected, not by this
                // class.
                doSelected(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileFragment2.Option item) {
        helper.setText(R.id.tv_profile_option, item.getOption())
                .setText(R.id.tv_profile_option_description, item.getDescription());

        // Only the title view's selected state follows the selection; the description view is left
        // as it is.
        helper.getView(R.id.tv_profile_option).setSelected(isSelected(item));
    }
}
