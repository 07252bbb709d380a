/*
 * Declares the bill list contract: the presenter loads pages on request and hands the view each
 * page together with a map of month headers keyed by string.
 */
package live.joinfit.main.ui.v2.personal.wallet

import com.telbelix.base.mvp.IMVPPresenter
import com.telbelix.base.mvp.IMVPView

import live.joinfit.main.entity.v2.user.wallet.WalletBill

interface BillListContract {
    interface IView : IMVPView {
        fun showBillList(items: List<WalletBill.BillItem>, curPage: Int, pageCount: Int,
                         monthPositionCache: Map<String, BillListContract.IPresenter.BillYearMonth>)
    }
    interface IPresenter : IMVPPresenter {
        fun getBillList()
        data class BillYearMonth(val index: Int, val year: Int, val month: Int, val displayText: String)
    }
}
