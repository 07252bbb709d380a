/*
 * Binds TrainPushDayActivity's header, save text and list views from the activity's window, and
 * sends clicks on the save text and back icon to its onClick. The one-argument constructor uses
 * the decor view as the root for every lookup. unbind clears the view references and both
 * listeners, and it throws if it is called a second time.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class TrainPushDayActivity_ViewBinding implements Unbinder {
	private TrainPushDayActivity target;
	
	/**
	 * Kept so unbind can detach the save text's listener; the next field does the same for the
	 * back icon.
	 */
	private View view2131297411;
	private View view2131296561;
	
	@UiThread
	public TrainPushDayActivity_ViewBinding(TrainPushDayActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public TrainPushDayActivity_ViewBinding(final TrainPushDayActivity target, View source) {
		this.target = target;
		
		View view;
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		// The save text is both a bound field and a click source, so it is looked up once and then
		// cast, not fetched with findRequiredViewAsType.
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
		target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
		view2131297411 = view;
		// Debounced listener; both click sources forward to the same onClick, which tells them
		// apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view2131296561 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		TrainPushDayActivity target = this.target;
		// target is nulled before the fields are cleared, so any later unbind fails at once
		// instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTvHead = null;
		target.mTvRight = null;
		target.mRvItem = null;
		
		view2131297411.setOnClickListener(null);
		view2131297411 = null;
		view2131296561.setOnClickListener(null);
		view2131296561 = null;
	}
}
