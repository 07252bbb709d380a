/*
 * Validates and submits a coach application in two dependent steps. submit rejects empty text,
 * then an empty photo list, then uploads the photos. Only when the upload succeeds does it send
 * the text with the returned file names, so the view's applySuccess runs only after both calls
 * succeed.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telbelix.base.util.CollectionUtils;

import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.OSSUploadResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ApplyCoachPresenter extends BasePresenter<ApplyCoachContract.IView>
        implements ApplyCoachContract.IPresenter {

    ApplyCoachPresenter(ApplyCoachContract.IView view) {
        super(view);
    }

    /**
     * Nothing to load up front; the screen starts empty.
     */
    @Override
    public void start() {

    }

    @Override
    public void submit(String content, @NonNull List<String> imgs) {
        // Checks run in order, so empty text shows its tip even if no photos were chosen.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("说些什么吧");
            return;
        } else if (CollectionUtils.isEmpty(imgs)) {
            mView.showTips("请上传资料");
            return;
        }

        mRepo.uploadImages(imgs, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
                // The application carries the uploaded file names, not the local photo strings.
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
