/*
 * Defines the two-step payment-password flow. The view shows step 1, step 2, success or failure.
 * The presenter takes the first entry and then the confirming entry.
 */
package live.joinfit.main.ui.v2.personal.wallet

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
