/*
 * Connects SearchActivity's annotated fields and click handler to its layout. Three views are
 * stored as fields. The back and clear-history views get only a debounced listener that calls the
 * activity's onClick, and are kept here so unbind can detach them. unbind clears all of this and
 * may run only once.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding was already cleared.
     */
    private SearchActivity target;

    private View viewIvBack;
    private View viewTvClearHistory;

    /**
     * Looks views up in the activity's whole decor view.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or of another type, with the quoted text naming the
     * field or method.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
        target.mLlHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'mLlHistoryTitle'", LinearLayout.class);
        View view;
        // No field holds the back view; it is found only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
        viewTvClearHistory = view;
        // The clear-history view also forwards to the activity's single onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Throws on a second call. Otherwise it nulls the activity's view fields, then removes both
     * listeners and drops the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRvItem = null;
        target.mLlHistoryTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvClearHistory.setOnClickListener(null);
        viewTvClearHistory = null;
    }
}
