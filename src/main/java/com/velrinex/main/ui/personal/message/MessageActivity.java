/*
 * Hosts the message centre. initView builds three MessageFragment tabs (social, system,
 * challenge), hands them with the tab titles to a FragmentAdapter on the ViewPager, and links the
 * TabLayout to that pager. The back arrow closes the screen and the right-hand text opens
 * ConversationListActivity.
 */
package com.velrinex.main.ui.personal.message;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.ui.personal.rong.ConversationListActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: one MessageFragment tab per inbox type, and the right-hand text opens the chat
 * list. It has no presenter of its own; each tab fragment has its own.
 */
public class MessageActivity extends BaseActivity {
    /**
     * Same order as the fragments added in initView.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_message);

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tl_message)
    TabLayout tlMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.message_title);
        tvRight.setText(R.string.message_chat);
        tvRight.setVisibility(View.VISIBLE);
        // Capacity 3 matches the three tabs. TAB_TITLES must list titles in this same order, so
        // adding or moving a tab means editing the string array too.
        List<MessageFragment> fragments = new ArrayList<>(3);
        fragments.add(MessageFragment.newInstance(MessageType.SOCIAL));
        fragments.add(MessageFragment.newInstance(MessageType.SYSTEM));
        fragments.add(MessageFragment.newInstance(MessageType.CHALLENGE));
        vpMessage.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments, TAB_TITLES));
        // With a limit equal to the page count, the ViewPager keeps every tab alive. For example,
        // 3 pages with a limit of 3 means switching tabs never destroys and recreates a tab
        // fragment.
        vpMessage.setOffscreenPageLimit(fragments.size());
        // This runs after setAdapter because setupWithViewPager creates the tabs from the
        // adapter's page titles.
        tlMessage.setupWithViewPager(vpMessage);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(ConversationListActivity.class);
                break;
        }
    }
}
