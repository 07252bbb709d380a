/*
 * Shows the chat list layout under a fixed header title and closes when the back button is
 * pressed. It has no presenter and binds only the header and the back button; the list itself is
 * not handled in this class.
 */
package com.velrinex.main.ui.personal.rong;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;

public class ConversationListActivity extends BaseActivity {

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvHead.setText("聊天列表");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
