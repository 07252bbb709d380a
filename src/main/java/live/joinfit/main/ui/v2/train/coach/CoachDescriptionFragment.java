/*
 * Holds a coach's description text in one bound TextView and has no presenter of its own; the
 * coach homepage activity creates it and pushes text in through setDescription once the coach
 * detail has loaded.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseFragment;

public class CoachDescriptionFragment extends BaseFragment {

    @BindView(R.id.tv_coach_description)
    TextView mTvCoachDescription;

    public static CoachDescriptionFragment newInstance() {
        Bundle args = new Bundle();
        CoachDescriptionFragment instance = new CoachDescriptionFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coach_homepage_description;
    }

    /**
     * Text that arrives before the view is bound, or after unbinding, is dropped rather than
     * stored, so a later rebind shows the layout's default text.
     */
    void setDescription(String description) {
        if (mTvCoachDescription != null) {
            mTvCoachDescription.setText(description);
        }
    }
}
