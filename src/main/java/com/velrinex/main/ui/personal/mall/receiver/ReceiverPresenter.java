/*
 * Presenter for the receiver-address form. start loads the previous address and pushes it to the
 * view. saveReceiverInfo checks that all six fields are filled, then sends them with the deal id
 * to the repository and tells the view on success.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.ReceiverInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;

/**
 * Loads the user's last receiver address and saves the address for the deal fixed at
 * construction.
 */
class ReceiverPresenter extends BasePresenter<ReceiverContract.IView> implements ReceiverContract.IPresenter {

    private String mDealId;

    ReceiverPresenter(ReceiverContract.IView view, String dealId) {
        super(view);
        mDealId = dealId;
    }

    @Override
    public void start() {
        getReceiverInfo();
    }

    @Override
    public void getReceiverInfo() {
        // Loading takes no deal id, so the same previous address fills the form whichever deal is
        // open.
        mRepo.getReceiverInfo(new AbsDataLoadAdapter<ReceiverInfo>() {
            @Override
            public void onLoadSucceed(ReceiverInfo info) {
                mView.showReceiverInfo(info);
            }
        });
    }

    @Override
    public void saveReceiverInfo(String person, String province, String city, String district,
                                 String address, String phone) {
        // TextUtils.isEmpty is true only for null or zero length, so a field of spaces passes this
        // check.
        if (TextUtils.isEmpty(person) || TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(district) || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)) {
            mView.showTips("请填写完整的收货信息");
            return;
        }
        mRepo.saveReceiverInfo(mDealId, person, province, city, district, address, phone,
                new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        mView.saveSuccess();
                    }
                });
    }
}
