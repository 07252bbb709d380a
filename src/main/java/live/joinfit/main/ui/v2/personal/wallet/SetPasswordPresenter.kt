/*
 * Stores the two password entries and compares them. start shows step 1. gotoStep2 saves the first
 * entry and moves the screen to step 2. setPassword saves the second entry and then either reports
 * a mismatch and restarts step 1, or sends the password to the repository.
 */
package live.joinfit.main.ui.v2.personal.wallet

import live.joinfit.main.base.BasePresenter
import live.joinfit.main.entity.CommonResult
import live.joinfit.main.repository.AbsDataLoadAdapter

class SetPasswordPresenter(view: SetPasswordContract.IView) : BasePresenter<SetPasswordContract.IView>(view), SetPasswordContract.IPresenter {

    private var mPassword1 = ""
    private var mPassword2 = ""

    override fun start() {
        mView.whenSetPasswordStep1()
        return
    }

    override fun setPassword(password: String) {
        mPassword2 = password
        // Plain string comparison, so "123456" against "123465" fails. mPassword1 is not cleared
        // here; the next gotoStep2 overwrites it.
        if (mPassword1 != mPassword2) {
            mView.whenSetPasswordFailed("两次密码输入不一致")

            // 返回第一步
            mView.whenSetPasswordStep1()
        } else {
            mRepo.setPayPassword(password, object : AbsDataLoadAdapter<CommonResult>() {

                override fun onLoadSucceed(data: CommonResult?) {
                    // Success is shown only for a non-null result. No onFailed override is given
                    // here, so failures get only the adapter's default handling.
                    if (data != null) {
                        mView.whenSetPasswordSuccess()
                    }
                }
            })
        }
        return
    }

    override fun gotoStep2(password: String) {
        mPassword1 = password
        mView.whenSetPasswordStep2()
        return
    }
}
