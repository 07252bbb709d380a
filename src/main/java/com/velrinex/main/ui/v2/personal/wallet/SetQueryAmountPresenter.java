/*
 * Validates the entered fee and, if it passes, sends it to the repository, telling the view on
 * success.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class SetQueryAmountPresenter extends BasePresenter<SetQueryAmountContract.IView>
        implements SetQueryAmountContract.IPresenter {

    SetQueryAmountPresenter(SetQueryAmountContract.IView view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void setQueryFee(String fee) {
        if (TextUtils.isEmpty(fee)) {
            mView.showTips("请输入金额");
            return;
        }

        // Only the exact text "0" is caught here; input such as "00" or "0.5" goes on to the
        // repository.
        if ("0".equals(fee)) {
            mView.showTips("金额不能为0");
            return;
        }

        // The adapter is given the view, and only the success path is overridden, which calls
        // success and so closes the screen.
        mRepo.setQueryAmount(fee, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                SetQueryAmountPresenter.this.mView.success();
            }
        });
    }
}
