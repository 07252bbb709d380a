/*
 * Tab title for a pager indicator that shows a count and a name from an inflated layout. The view
 * changes only when setCount or setName is called. The indicator's selection and scroll callbacks
 * are left empty, so switching tabs alters nothing here.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrinex.main.R;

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

    private void init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_personal_homepage_tab, this, true);
        mTvCount = findViewById(R.id.tv_count);
        mTvName = findViewById(R.id.tv_name);
    }

    public void setCount(int count) {
        // The count is converted to a string because setText with an int would be taken as a
        // resource id.
        mTvCount.setText(String.valueOf(count));
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    public TextView getTvCount() {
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
