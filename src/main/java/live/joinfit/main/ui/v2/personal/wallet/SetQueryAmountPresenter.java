/*
 * Validates the fee text and sends it to the repository, telling the view when the call succeeds.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class SetQueryAmountPresenter extends BasePresenter<SetQueryAmountContract.IView>
        implements SetQueryAmountContract.IPresenter {

    SetQueryAmountPresenter(SetQueryAmountContract.IView iView) {
        super(iView);
    }

    @Override
    public void start() {

    }

    @Override
    public void setQueryFee(String amount) {
        // isEmpty treats null and "" alike; either one shows a tip and sends nothing.
        if (TextUtils.isEmpty(amount)) {
            mView.showTips("请输入金额");
            return;
        }

        // This is a plain string compare, so only the exact text "0" is refused here; "00" or
        // "0.0" goes on to the repository.
        if ("0".equals(amount)) {
            mView.showTips("金额不能为0");
            return;
        }

        mRepo.setQueryAmount(amount, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.success();
            }
        });
    }
}
