/*
 * Loads platform bindings, keeps only WeChat entries, and toggles a row's binding. A toggle first
 * runs third-party auth through ShareUtils. Only when auth completes does it call the repository
 * to bind or unbind with the returned uid. On success it flips the item's status in place and
 * tells the view the row position. The progress shown at auth start is hidden on auth error, on
 * cancel, or when the repository call completes.
 */
package com.velrinex.main.ui.personal.config;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.PlatformBindInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;

class PlatformPresenter extends BasePresenter<PlatformContract.IView> implements PlatformContract.IPresenter {
    PlatformPresenter(PlatformContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        // start loads the list, so the screen fills without the view asking for it.
        getPlatformBindInfo();
    }

    @Override
    public void getPlatformBindInfo() {
        mRepo.getPlatformBindInfo(new AbsDataLoadAdapter<PlatformBindInfo>() {
            @Override
            public void onLoadSucceed(PlatformBindInfo platformBindInfo) {
                // 只保留微信平台
                Iterator<PlatformBindInfo.PlatformsBean> iterator = platformBindInfo.getPlatforms().iterator();
                // Removal goes through the iterator, because removing from the list during a
                // for-each loop would throw ConcurrentModificationException.
                while (iterator.hasNext()) {
                    // Example: a list of WX, another type, WX ends up as the two WX entries in
                    // their original order.
                    if (iterator.next().getPlatform().getPlatformType() != Platform.WX) {
                        iterator.remove();
                    }
                }
                mView.showPlatformInfo(platformBindInfo.getPlatforms());
            }
        });
    }

    @Override
    public void whenItemClicked(final PlatformBindInfo.PlatformsBean item, final int position) {
        final Platform platform = item.getPlatform().getPlatformType();
        if (platform == null){
            mView.showTips("平台数据有误");
            return;
        }
        if (platform!=Platform.WX){
            mView.showTips("暂不支持该平台");
            return;
        }
        // Status 1 counts as bound; any other value counts as unbound, so a bind call follows.
        boolean isBound = item.getBindingStatus() == 1;

        AbsDataLoadAdapter<CommonResult> adapter = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgress();
            }

            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // Flips the status on the shared list item: 1 becomes 0, and anything else becomes
                // 1, matching the call just made.
                item.setBindingStatus(isBound ? 0 : 1);
                mView.bindSuccess(position);
            }
        };

        ShareUtils.doAuth(mView.getThis(), platform, new ShareUtils.UMAuthAdapter() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Progress is hidden on auth error, on auth cancel or when the server call completes.
                mView.waiting();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // If the auth result has no "uid" entry, Map.get returns null and that null is
                // sent to the repository.
                String uid = map.get("uid");
                if (isBound) {
                    mRepo.unbindPlatform(uid, platform, adapter);
                }else {
                    mRepo.bindPlatform(uid, platform, adapter);
                }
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
