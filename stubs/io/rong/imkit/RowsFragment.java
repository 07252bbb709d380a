// Stand-in for the RongCloud IM kit (io.rong): what the kit's two screens share, a scrolling column
// of rows that is built again whenever what RongIM keeps changes while the screen shows.
package io.rong.imkit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

abstract class RowsFragment extends Fragment {

    ScrollView mScroll;
    LinearLayout mRows;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            mRows.removeAllViews();
            addRows();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScroll = new ScrollView(getContext());
        mRows = new LinearLayout(getContext());
        mRows.setOrientation(LinearLayout.VERTICAL);
        mScroll.addView(mRows);
        return mScroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.getInstance().watch(mRefresh);
        mRefresh.run();
    }

    @Override
    public void onStop() {
        RongIM.getInstance().unwatch(mRefresh);
        super.onStop();
    }

    abstract void addRows();

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
