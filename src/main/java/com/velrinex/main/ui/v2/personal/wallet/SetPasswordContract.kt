/*
 * Pairs the password screen with its presenter. The view passes finished entries to gotoStep2 and
 * then setPassword, and the presenter answers with step, success or failure calls.
 */
package com.velrinex.main.ui.v2.personal.wallet

import com.telbelix.base.mvp.IMVPPresenter
import com.telbelix.base.mvp.IMVPView

interface SetPasswordContract {
    interface IView : IMVPView {
        fun whenSetPasswordStep1()
        fun whenSetPasswordStep2()
        fun whenSetPasswordSuccess()
        fun whenSetPasswordFailed(msg: String)
    }

    interface IPresenter : IMVPPresenter {
        fun gotoStep2(password: String)
        fun setPassword(password: String)
    }
}
