/*
 * Keeps form values for the store edit screen and sends them to the repository. With a null store
 * it runs in create mode: values collect in mValueByOption, and commitAdd sends them only when
 * every option has text. With an existing store, each commit sends its pairs at once together with
 * the storeId. A picture is uploaded first, and its first returned file name then follows the same
 * add or update path as any other field.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.OSSUploadResult;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StoreEditOptionPresenter extends BasePresenter<StoreEditOptionContract.IView> implements StoreEditOptionContract.IPresenter {

    private StoreInfo mStoreInfo;
    /**
     * Used only in create mode; a later value for the same option replaces the earlier one.
     */
    private Map<Option, String> mValueByOption = new HashMap<>();

    StoreEditOptionPresenter(StoreEditOptionContract.IView view, StoreInfo storeInfo) {
        super(view);
        mStoreInfo = storeInfo;
    }

    @Override
    public void uploadImage(LocalMedia localMedia) {
        List<String> list = new ArrayList<>();
        list.add(PictureSelectorUtils.getLocalMediaPath(localMedia));

        // On success only the first returned file name is used, and it becomes the IMAGE_URL
        // value.
        mRepo.uploadImages(list, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult ossUploadResult) {
                if (!CollectionUtils.isEmpty(ossUploadResult.getFileNames())) {
                    if (mStoreInfo == null) {
                        add(new Pair<>(Option.IMAGE_URL, ossUploadResult.getFileNames().get(0)));
                    } else {
                        update(new Pair<>(Option.IMAGE_URL, ossUploadResult.getFileNames().get(0)));
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void commit(@NonNull Pair<Option, String>... newValues) {
        // An empty call does nothing.
        if (newValues.length == 0) {
            return;
        }
        // 新增门店信息
        if (mStoreInfo == null) {
            for (Pair<Option, String> pair : newValues) {
                add(pair);
            }
        } else {
            update(newValues);
        }
    }

    @Override
    public void commitAdd() {
        if (checkValid()) {
            Map<String, Object> paramMap = new HashMap<>();
            // Keys become the options' parameter names, for example NAME with "Gym A" becomes
            // "name" to "Gym A".
            for (Map.Entry<Option, String> entry : mValueByOption.entrySet()) {
                paramMap.put(entry.getKey().getValue(), entry.getValue());
            }

            mRepo.addCoachStore(paramMap, new AbsDataLoadAdapter<CommonResult>(mView) {
                @Override
                public void onLoadSucceed(CommonResult commonResult) {
                    // The view receives getUserId() as the coach id used to open the preview.
                    mView.addSuccess(getUserId());
                }
            });
        }
    }

    public void add(Pair<Option, String> newValues) {
        mValueByOption.put(newValues.first, newValues.second);
    }

    private boolean checkValid() {
        // Options are checked in declaration order, so the first missing one is reported. For
        // example, a form with no photo and no name shows the photo tip. COORDINATE must be filled
        // too, which happens through the address picker.
        Option[] options = StoreEditOptionContract.IPresenter.Option.values();
        for (StoreEditOptionContract.IPresenter.Option option : options) {
            String content = mValueByOption.get(option);
            if (TextUtils.isEmpty(content)) {
                mView.showTips(option.getEmptyTip());
                return false;
            }
        }
        return true;
    }

    @SafeVarargs
    public final void update(@NonNull Pair<Option, String>... newValues) {
        // Does nothing in create mode or when there are no pairs.
        if (mStoreInfo == null || newValues.length == 0) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        for (Pair<Option, String> newValue : newValues) {
            paramMap.put(newValue.first.getValue(), newValue.second);
        }
        // The store id is added so the server knows which store the changed fields belong to.
        paramMap.put("storeId", mStoreInfo.getStoreId());

        mRepo.updateCoachStore(paramMap, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mView.updateSuccess(getUserId());
            }
        });
    }


    @Override
    public void start() {
        // In create mode nothing is shown, so the form starts blank.
        if (mStoreInfo != null) {
            mView.showStoreInfo(mStoreInfo);
        }
    }
}
