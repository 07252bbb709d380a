/*
 * Holds the first and second password entries and steps the view through them. start shows step 1,
 * gotoStep2 stores the first entry, and setPassword compares both before sending the password to
 * the repository.
 */
package com.velrinex.main.ui.v2.personal.wallet

import com.velrinex.main.base.BasePresenter
import com.velrinex.main.entity.CommonResult
import com.velrinex.main.repository.AbsDataLoadAdapter

class SetPasswordPresenter(view: SetPasswordContract.IView) : BasePresenter<SetPasswordContract.IView>(view), SetPasswordContract.IPresenter {
    private var mPassword1 = ""
    private var mPassword2 = ""

    override fun start() {
        mView.whenSetPasswordStep1()
    }

    override fun setPassword(password: String) {
        mPassword2 = password
        // A mismatch reports failure and restarts at step 1, where the view clears the field. The
        // next gotoStep2 then overwrites the stored first entry.
        if (mPassword1 != mPassword2) {
            mView.whenSetPasswordFailed("两次密码输入不一致")
            mView.whenSetPasswordStep1()
        } else {
            mRepo.setPayPassword(password, object : AbsDataLoadAdapter<CommonResult>() {
                override fun onLoadSucceed(data: CommonResult?) {
                    // Only a non-null result reports success, and a null one leaves the screen as
                    // it is.
                    if (data != null) {
                        mView.whenSetPasswordSuccess()
                    }
                }
            })
        }
    }

    override fun gotoStep2(password: String) {
        mPassword1 = password
        mView.whenSetPasswordStep2()
    }
}
