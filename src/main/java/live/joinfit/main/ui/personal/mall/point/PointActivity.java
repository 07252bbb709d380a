/*
 * Shows a two-tab screen of point records. A ViewPager holds one PointRecordFragment for the POINT
 * type and one for the EXCHANGE type. A TabLayout is linked to the pager so tabs and pages switch
 * together. initView sets the header text and shows a right-hand text button, which opens the
 * point description screen; the back view closes the activity.
 */
package live.joinfit.main.ui.personal.mall.point;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.DescriptionType;
import live.joinfit.main.ui.personal.description.DescriptionActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class PointActivity extends BaseActivity {

    /**
     * Read once when the class is first loaded, then handed to the pager adapter together with the
     * fragment list built in initView.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_point);

    @BindView(R.id.tl_point) TabLayout tlPoint;
    @BindView(R.id.vp_point) ViewPager vpPoint;
    @BindView(R.id.tv_head) AutoFitTextView tvHead;
    @BindView(R.id.tv_right) TextView tvRight;

    @Override
    protected void initView() {
        tvRight.setText(R.string.point_record_obtain);
        tvRight.setVisibility(View.VISIBLE);
        tvHead.setText(R.string.point_record);
        // Index 0 is the POINT list and index 1 the EXCHANGE list. Each fragment gets its type
        // through its arguments and builds its own presenter, so this activity loads no data
        // itself.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(PointRecordFragment.newInstance(PointRecordContract.IView.Type.POINT));
        fragments.add(PointRecordFragment.newInstance(PointRecordContract.IView.Type.EXCHANGE));
        vpPoint.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // Linking after setAdapter lets the TabLayout build one tab per adapter page.
        tlPoint.setupWithViewPager(vpPoint);
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    /**
     * Both the back view and the right-hand text are routed to this handler and told apart by view
     * id.
     */
    @OnClick( {R.id.iv_back, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(DescriptionActivity.getIntent(DescriptionType.POINT));
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_point;
    }
}
