/*
 * Shows wallet bill rows with their content, creation time and a signed amount.
 */
package com.velrinex.main.adapter.v2.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.user.wallet.WalletBill;

import java.text.DecimalFormat;

public class BillAdapter extends BaseQuickAdapter<WalletBill.BillItem, BaseViewHolder> {

    /**
     * The positive pattern forces a plus sign and neither side keeps decimals, so 25 shows as +25,
     * -3 as -3 and 0 as +0, with fractions rounded to whole numbers.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("+0;-0");

    public BillAdapter() {
        super(R.layout.item_personal_wallet_bill);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBill.BillItem item) {
        holder.setText(R.id.tv_bill_title, item.getContent())
                .setText(R.id.tv_bill_time, item.getCreatedTime())
                .setText(R.id.tv_bill_amount, mDecimalFormat.format(item.getAmount()));
    }
}
