/*
 * Binds wallet bill rows with a title, a creation time and a signed amount.
 */
package live.joinfit.main.adapter.v2.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.user.wallet.WalletBill;

public class BillAdapter extends BaseQuickAdapter<WalletBill.BillItem, BaseViewHolder> {
    /**
     * The positive subpattern adds a plus sign and no fraction digits are kept. So 25 shows "+25",
     * -8 shows "-8", and zero also takes the positive form, "+0".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("+0;-0");

    public BillAdapter() {
        super(R.layout.item_personal_wallet_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBill.BillItem item) {
        helper.setText(R.id.tv_bill_title, item.getContent())
                .setText(R.id.tv_bill_time, item.getCreatedTime())
                .setText(R.id.tv_bill_amount, mDecimalFormat.format(item.getAmount()));
    }
}
