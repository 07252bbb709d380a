/*
 * Shows a coach's description text as one page of the coach homepage. The view field is filled and
 * cleared by the binding class, and the homepage activity pushes text in through setDescription.
 * There is no presenter, and text sent while the view is unbound is not kept.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseFragment;
import com.telbelix.base.mvp.IMVPPresenter;

public class CoachDescriptionFragment extends BaseFragment {

    @BindView(R.id.tv_coach_description)
    TextView mTvCoachDescription;

    /**
     * Builds the fragment with an empty argument bundle, so the description is not passed in here
     * and must arrive later through setDescription.
     */
    public static CoachDescriptionFragment newInstance() {

        Bundle args = new Bundle();

        CoachDescriptionFragment fragment = new CoachDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coach_homepage_description;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    /**
     * The null check matters because the field stays null until the binding constructor runs and
     * is reset to null by unbind, so early calls do nothing and don't crash.
     */
    void setDescription(String description) {
        if (mTvCoachDescription != null) {
            mTvCoachDescription.setText(description);
        }
    }

}
