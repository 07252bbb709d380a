/*
 * Loads the user's bill history from the repository, keeps every bill received so far in a list,
 * and indexes that list by calendar month so the view can draw month headers. On each successful
 * load it appends the new bills, rebuilds the month index over the whole list, and passes the new
 * bills, page number and index to the view. The current year and month are read once, at
 * construction, and decide how each header is labelled.
 */
package live.joinfit.main.ui.v2.personal.wallet

import com.telbelix.base.util.DateUtils

import java.util.Calendar

import live.joinfit.main.base.BasePresenter
import live.joinfit.main.entity.v2.user.wallet.WalletBill
import live.joinfit.main.repository.AbsDataLoadAdapter

class BillListPresenter(view: BillListContract.IView) : BasePresenter<BillListContract.IView>(view), BillListContract.IPresenter {

    /** 当前加载的页码 */
    private var mCurPage = 1

    /**
     * Keyed by the year followed by the zero-based month index. Each value holds the position in
     * mItems of the first bill seen for that month, plus its header title. LinkedHashMap keeps
     * months in the order they first appear.
     */
    private val mMonthPositionCache = LinkedHashMap<String, BillListContract.IPresenter.BillYearMonth>()
    /**
     * Holds every bill loaded so far, in arrival order; the positions stored in
     * mMonthPositionCache index into this list.
     */
    private val mItems = ArrayList<WalletBill.BillItem>()
    /**
     * One shared instance serves both as "now" here and as the parser for each bill's time, so the
     * year and month must be read right after each setTime.
     */
    private val mCalendar: Calendar
    private val mThisYear: Int
    private val mThisMonth: Int

    /**
     * "This month" is fixed when the presenter is created, so a presenter still alive after the
     * month changes keeps its old labels.
     */
    init {

        mCalendar = Calendar.getInstance()
        mThisYear = mCalendar.get(Calendar.YEAR)
        mThisMonth = mCalendar.get(Calendar.MONTH)
    }

    override fun start() {
        getBillList()
        return
    }

    override fun getBillList() {
        mRepo.getHistoryBill(object : AbsDataLoadAdapter<WalletBill>() {
            override fun onLoadSucceed(data: WalletBill?) {
                if (data != null) {
                    // The new bills are appended before the index is rebuilt, so the stored
                    // positions take the earlier pages into account.
                    mItems.addAll(data.datas)
                    updateMonthPositionCache()
                    // Only the newly received bills are sent, but the month index covers all bills
                    // loaded so far.
                    mView.showBillList(data.datas, mCurPage, 1, mMonthPositionCache)
                }
            }
        })
        return
    }

    private fun updateMonthPositionCache() {
        // Scans the whole list again on every call; months already in the cache are skipped, so
        // each month keeps the index of its first bill.
        mItems.forEachIndexed { i, item ->
            val date = DateUtils.getDate(item.createdTime, "yyyy-MM-dd HH:mm:ss")
            mCalendar.setTime(date)

            val year = mCalendar.get(Calendar.YEAR)
            val month = mCalendar.get(Calendar.MONTH)
            // Example: year Y with zero-based month 2 gives the key Y followed by "2", and the
            // title "3月", with "Y年" in front when Y is not the current year.
            val ym = year.toString() + month
            if (!mMonthPositionCache.containsKey(ym)) {
                val title = StringBuilder()
                // Months of other years show the year and month, other months of this year show
                // only the month, and the current month shows "本月".
                if (mThisYear != year) {
                    title.append("${year}年${month + 1}月")
                } else {
                    if (mThisMonth != month) {
                        title.append("${month + 1}月")
                    } else {
                        title.append("本月")
                    }
                }
                mMonthPositionCache[ym] = BillListContract.IPresenter.BillYearMonth(i, year, month, title.toString())
            }
        }
    }
}
