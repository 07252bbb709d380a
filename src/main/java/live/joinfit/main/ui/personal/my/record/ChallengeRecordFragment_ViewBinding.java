/*
 * Connects ChallengeRecordFragment to its layout. The constructor finds rv_item under the given
 * root and stores it in rvItem, and unbind clears that field again.
 */
package live.joinfit.main.ui.personal.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class ChallengeRecordFragment_ViewBinding implements Unbinder {
    private ChallengeRecordFragment target;

    @UiThread
    public ChallengeRecordFragment_ViewBinding(ChallengeRecordFragment target, View source) {
        this.target = target;

        // Throws if the root has no rv_item view or that view is not a RecyclerView; the string
        // names the field in the error.
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeRecordFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItem = null;
    }
}
