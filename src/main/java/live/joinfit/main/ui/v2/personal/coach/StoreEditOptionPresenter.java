/*
 * Holds the add and edit logic for a coach store. With no StoreInfo it collects field values in a
 * map until commitAdd confirms that every Option is filled, then posts them as one add request.
 * With a StoreInfo, each commit and each uploaded image is sent straight away as an update that
 * carries the store's id. Every successful request calls the view back with the id from getUserId.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.OSSUploadResult;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.PictureSelectorUtils;

class StoreEditOptionPresenter extends BasePresenter<StoreEditOptionContract.IView> implements StoreEditOptionContract.IPresenter {

    /**
     * Values collected in add mode, keyed by Option; a second value for the same option replaces
     * the first.
     */
    private Map<Option, String> mValueByOption;

    /**
     * 若为null，则表示新增门店
     */
    private StoreInfo mStoreInfo;


    StoreEditOptionPresenter(StoreEditOptionContract.IView view, StoreInfo info) {
        super(view);
        mValueByOption = new HashMap<>();
        this.mStoreInfo = info;
    }


    @Override
    public void uploadImage(LocalMedia media) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(PictureSelectorUtils.getLocalMediaPath(media));

        // The local file is uploaded first, and only the file name returned by the upload, not the
        // local path, is stored or sent as IMAGE_URL.
        mRepo.uploadImages(filePaths, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
                // An empty name list does nothing, so in add mode the picture stays unset and
                // commitAdd later stops at its tip.
                if (!CollectionUtils.isEmpty(result.getFileNames())) {


                    if (mStoreInfo == null) {
                        add(new Pair<>(Option.IMAGE_URL, result.getFileNames().get(0)));
                    } else {
                        update(new Pair<>(Option.IMAGE_URL, result.getFileNames().get(0)));
                    }
                }
            }
        });
    }


    @SuppressWarnings("unchecked")
    @Override
    public void commit(@NonNull Pair<Option, String>... infos) {
        if (infos.length == 0) {
            return;
        }

        if (mStoreInfo == null) {
            for (Pair<Option, String> info : infos) {
                add(info);
            }
        } else {
            // In edit mode all pairs go into one update, for example address plus coordinate in a
            // single request.
            update(infos);
        }
    }


    @Override
    public void commitAdd() {
        if (!checkValid()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Each Option is turned into its request key, so NAME is sent as "name".
        for (Map.Entry<Option, String> item : mValueByOption.entrySet()) {
            params.put(item.getKey().getValue(), item.getValue());
        }


        mRepo.addCoachStore(params, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.addSuccess(getUserId());
            }
        });

    }

    public void add(Pair<Option, String> info) {
        mValueByOption.put(info.first, info.second);
    }


    /**
     * 检测是否合法
     */
    private boolean checkValid() {
        // Only the first empty option is reported before returning, which means the user fixes
        // missing fields one tip at a time.
        for (Option option : Option.values()) {
            if (TextUtils.isEmpty(mValueByOption.get(option))) {
                mView.showTips(option.getEmptyTip());
                return false;
            }
        }

        return true;
    }

    @SafeVarargs
    public final void update(@NonNull Pair<Option, String>... infos) {

        // In add mode nothing is sent; values reach the map only through add.
        if (mStoreInfo == null || infos.length == 0) {
            return;
        }

        // Request keys come from Option.getValue; the storeId added below tells the request which
        // store these fields belong to.
        Map<String, String> params = new HashMap<>();
        for (Pair<Option, String> info : infos) {
            params.put(info.first.getValue(), info.second);
        }

        //门店id
        params.put("storeId", mStoreInfo.getStoreId());

        mRepo.updateCoachStore(params, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.updateSuccess(getUserId());
            }
        });
    }


    @Override
    public void start() {
        // In add mode there is nothing to show, so the layout stays blank.
        if (mStoreInfo != null) {
            mView.showStoreInfo(mStoreInfo);
        }
    }
}
