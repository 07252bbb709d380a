/*
 * Loads wallet bill history from the repository and keeps every loaded bill in order. From that
 * combined list it works out where each month's header belongs, then passes the page and the
 * header map to the view. start triggers the first load.
 */
package com.velrinex.main.ui.v2.personal.wallet

import com.velrinex.main.base.BasePresenter
import com.velrinex.main.ui.v2.personal.wallet.BillListContract.IPresenter.BillYearMonth
import com.velrinex.main.entity.v2.user.wallet.WalletBill
import com.velrinex.main.repository.AbsDataLoadAdapter
import com.telbelix.base.util.DateUtils

import java.util.Calendar

class BillListPresenter(view: BillListContract.IView) : BasePresenter<BillListContract.IView>(view),
        BillListContract.IPresenter {

    private var mCurPage = 1
    private val mMonthPositionCache = mutableMapOf<String, BillYearMonth>()
    private val mItems = mutableListOf<WalletBill.BillItem>()
    private val mCalendar = Calendar.getInstance()
    private val mThisYear = mCalendar.get(Calendar.YEAR)
    private val mThisMonth = mCalendar.get(Calendar.MONTH)

    override fun start() {
        getBillList()
    }

    override fun getBillList() {
        mRepo.getHistoryBill(object : AbsDataLoadAdapter<WalletBill>() {
            override fun onLoadSucceed(data: WalletBill?) {
                data?.let {
                    // Appended before the headers are rebuilt, since header indices are positions
                    // in the whole accumulated list, not in this page.
                    mItems.addAll(it.datas)
                    updateMonthPositionCache()
                    mView.showBillList(it.datas, mCurPage, 1, mMonthPositionCache)
                }
            }
        })
    }

    private fun updateMonthPositionCache() {
        mItems.forEachIndexed { index, billItem ->
            mCalendar.time = DateUtils.getDate(billItem.createdTime, "yyyy-MM-dd HH:mm:ss")
            val year = mCalendar.get(Calendar.YEAR)
            val month = mCalendar.get(Calendar.MONTH)
            val key = "$year$month"
            // Only the first bill seen for a month sets its header, so its index is the earliest
            // position; months already cached keep their entry across loads.
            if (!mMonthPositionCache.containsKey(key)) {
                val builer = StringBuilder()

                // Other years show year and month, this year shows just the month, and the current
                // month shows 本月; month is zero-based, so Calendar month 0 shows as 1月.
                if (mThisYear != year) {
                    builer.append("${year}年${month + 1}月")
                }else if (mThisMonth != month) {
                    builer.append("${month + 1}月")
                } else {
                    builer.append("本月")
                }

                mMonthPositionCache[key] = BillYearMonth(index, year, month, builer.toString())
            }
        }
    }
}
