/*
 * Tab title view for a MagicIndicator navigator that shows a name and a count from an inflated
 * layout. The constructors all reach init, which inflates the layout into this frame and keeps the
 * two text views; the setters write into them. Selection and scroll callbacks are empty, so
 * selected and unselected tabs look the same.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import live.joinfit.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomepageTabTitleView extends FrameLayout implements IPagerTitleView {

    private TextView mTvCount;
    private TextView mTvName;

    public HomepageTabTitleView(Context context) {
        this(context, null);
    }

    public HomepageTabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageTabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Attaching to this frame makes the layout's views its children, which findViewById
        // depends on.
        LayoutInflater.from(getContext()).inflate(R.layout.item_personal_homepage_tab, this, true);
        mTvCount = findViewById(R.id.tv_count);
        mTvName = findViewById(R.id.tv_name);
    }

    public void setCount(int count){
        // Converted to a String because setText with an int would treat the number as a resource
        // id.
        mTvCount.setText(String.valueOf(count));
    }

    public void setName(String name){
        mTvName.setText(name);
    }

    /**
     * Gives callers the count view so they can style it directly.
     */
    public TextView getTvCount(){
        return mTvCount;
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
