/*
 * Shows the conversation-list layout under a fixed header reading "聊天列表" (chat list). It has no
 * presenter, and the back button simply finishes the screen.
 */
package live.joinfit.main.ui.personal.rong;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class ConversationListActivity extends BaseActivity{

    @BindView(R.id.head)
    AutoFitTextView tvHead;

    @Override
    protected void initView() {
        tvHead.setText("聊天列表");
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_conversation_list;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
