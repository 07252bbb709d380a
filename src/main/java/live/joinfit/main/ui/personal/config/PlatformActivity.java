/*
 * Lists third-party platforms the user can bind or unbind. The presenter loads the list and pushes
 * it through showPlatformInfo. Tapping an item's bind button asks the presenter to toggle that
 * entry, and bindSuccess redraws just that row after the presenter has flipped the bean's status
 * in place.
 */
package live.joinfit.main.ui.personal.config;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.PlatformAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.PlatformBindInfo;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class PlatformActivity extends BaseActivity<PlatformPresenter>
		implements PlatformContract.IView {
	@BindView(R.id.tv_head)
	AutoFitTextView tvHead;
	@BindView(R.id.rv_item)
	RecyclerView rvItem;

	private PlatformAdapter mAdapter;


	@Override
	protected void initView() {
		tvHead.setText("绑定第三方平台");

		mAdapter = new PlatformAdapter();
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()){
					case R.id.tv_bind:
						// Passes the adapter's own bean object, so the status change the presenter
						// makes on it is what the later row refresh displays.
						mPresenter.whenItemClicked(mAdapter.getData().get(position),position);
						break;
				}
			}
		});

		rvItem.setLayoutManager(new LinearLayoutManager(this));

		// Creates mEmptyView, which showPlatformInfo later hands to DataLoadUtils along with the
		// list.
		initEmptyView(rvItem, "暂无第三方平台");

		rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
				.left(DisplayUtils.dp2px(16))
				.endOffset(1)
				.build());

		rvItem.setAdapter(mAdapter);
		// With a zero change duration, the refreshed row swaps in without a cross-fade when
		// bindSuccess notifies it.
		rvItem.getItemAnimator().setChangeDuration(0);
	}

	@Override
	protected PlatformPresenter getPresenter() {
		return new PlatformPresenter(this);
	}


	@OnClick(R.id.iv_back)
	public void onClick() {
		finish();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.layout_common_list;
	}

	@Override
	public void bindSuccess(int position) {
		// Position is the one captured at click time, so the list must not be reordered while a
		// bind request is running.
		mAdapter.notifyItemChanged(position);
	}

	@Override
	public void showPlatformInfo(List<PlatformBindInfo.PlatformsBean> platforms) {
		DataLoadUtils.loadData(mAdapter,platforms,mEmptyView);
	}
}
