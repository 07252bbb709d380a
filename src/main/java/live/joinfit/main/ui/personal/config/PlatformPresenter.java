/*
 * Loads the user's platform bindings and toggles one through a third-party sign-in. start fetches
 * the list, keeps only Platform.WX entries and hands them to the view. A click first runs
 * ShareUtils.doAuth, then uses the returned uid to call bind or unbind on the repository. On
 * success it flips the bean's status and tells the view which row changed.
 */
package live.joinfit.main.ui.personal.config;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.PlatformBindInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ShareUtils;

class PlatformPresenter extends BasePresenter<PlatformContract.IView>
		implements PlatformContract.IPresenter {
	PlatformPresenter(PlatformContract.IView view) {
		super(view);
	}

	@Override
	public void start() {
		getPlatformBindInfo();
	}

	@Override
	public void getPlatformBindInfo() {
		mRepo.getPlatformBindInfo(new AbsDataLoadAdapter<PlatformBindInfo>() {
			@Override
			public void onLoadSucceed(PlatformBindInfo bindInfo) {
				List<PlatformBindInfo.PlatformsBean> platforms = bindInfo.getPlatforms();

				for (Iterator<PlatformBindInfo.PlatformsBean> iterator = platforms.iterator(); iterator.hasNext(); ) {
					PlatformBindInfo.PlatformsBean next = iterator.next();
					// Removing through the iterator lets entries be dropped during the loop
					// without a ConcurrentModificationException; only Platform.WX entries stay in
					// the list.
					if(next.getPlatform().getPlatformType()!= Platform.WX)
						iterator.remove();
				}

				mView.showPlatformInfo(platforms);
			}
		});
	}

	@Override
	public void whenItemClicked(final PlatformBindInfo.PlatformsBean bean, final int position) {
		final Platform type = bean.getPlatform().getPlatformType();
		if(type==null)mView.showTips("平台数据有误");
		else{
			if (type!= Platform.WX)
				mView.showTips("暂不支持该平台");
			else{
				// A status of 1 counts as bound, so this click unbinds; any other value leads to a
				// bind.
				final boolean isBound=bean.getBindingStatus()==1;

				AbsDataLoadAdapter adapter = new AbsDataLoadAdapter<CommonResult>(mView) {
					@Override
					public void onComplete() {
						super.onComplete();
						mView.hideProgress();
					}

					@Override
					public void onLoadSucceed(CommonResult result) {
						// Flips the status in place on the bean the adapter holds, e.g. 1 becomes
						// 0 after an unbind, and then the row is redrawn.
						bean.setBindingStatus(isBound?0:1);
						mView.bindSuccess(position);
					}
				};

				ShareUtils.doAuth(mView.getThis(), type, new ShareUtils.UMAuthAdapter() {
					@Override
					public void onStart(SHARE_MEDIA shareMedia) {
						mView.waiting();
					}

					@Override
					public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
						// The uid from the sign-in result is sent as the open id, and the same
						// adapter handles both the bind and the unbind reply.
						String openId=map.get("uid");
						if(isBound)
							mRepo.unbindPlatform(openId,type,adapter);
						else mRepo.bindPlatform(openId,type,adapter);
					}

					@Override
					public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
						super.onError(share_media, i, throwable);
						mView.hideProgress();
					}

					@Override
					public void onCancel(SHARE_MEDIA share_media, int i) {
						super.onCancel(share_media, i);
						mView.hideProgress();
					}
				});

			}
		}
	}
}
