/*
 * Checks a coach application, uploads its photos, then sends the text with the uploaded file
 * names. The second request starts inside the upload's success callback, so the application is
 * sent only after the upload succeeds.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.OSSUploadResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

/**
 * 申请教练presenter
 */

class ApplyCoachPresenter extends BasePresenter<ApplyCoachContract.IView> implements ApplyCoachContract.IPresenter {

    ApplyCoachPresenter(ApplyCoachContract.IView iView) {
        super(iView);
    }

    @Override
    public void start() {

    }

    @Override
    public void submit(final String content, @NonNull List<String> assertionData) {
        // The checks run in order, so empty text is reported before an empty photo list, and
        // nothing is sent in either case.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("说些什么吧");
            return;
        }
        if (CollectionUtils.isEmpty(assertionData)) {
            mView.showTips("请上传资料");
            return;
        }
        // The application request uses the file names from the upload result, not the local photo
        // data.
        mRepo.uploadImages(assertionData, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
                //提交申请
                mRepo.applyCoach(content, result.getFileNames(), new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        mView.applySuccess();
                    }
                });
            }
        });
    }
}
