/*
 * Defines the calls between the bill list screen and its presenter: the presenter fetches bills,
 * and the view receives them together with a map of month header positions.
 */
package com.velrinex.main.ui.v2.personal.wallet

import com.velrinex.main.entity.v2.user.wallet.WalletBill
import com.telbelix.base.mvp.IMVPPresenter
import com.telbelix.base.mvp.IMVPView

interface BillListContract {

    interface IView : IMVPView {

        /**
         * 显示账单列表
         *
         * @param items         账单列表
         * @param curPage       当前页
         * @param pageCount     总页数
         */
        fun showBillList(items: List<WalletBill.BillItem>, curPage: Int, pageCount: Int,
                         monthPositionCache: Map<String, IPresenter.BillYearMonth>)
    }

    interface IPresenter : IMVPPresenter {

        /**
         * 获取账单列表
         */
        fun getBillList()

        /**
         * index is the list position of the first bill in that month; month is the zero-based
         * Calendar month.
         */
        data class BillYearMonth(val index: Int, val year: Int, val month: Int, val displayText: String)
    }
}
