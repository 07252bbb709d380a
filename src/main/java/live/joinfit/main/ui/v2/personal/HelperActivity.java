/*
 * Shows the help-center question list and lets the user filter it by typing a query and pressing
 * the keyboard's search action. The presenter made in getPresenter loads the full list on start.
 * Each search action sends the field's text to getQuestions, and showQuestions refills the
 * adapter. It falls back to the empty view and shows the section title only for the unfiltered
 * list. Focus changes on the search field open or close the soft keyboard.
 */
package live.joinfit.main.ui.v2.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.personal.HelperQuestionAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.user.HelperQuestionList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class HelperActivity extends BaseActivity<HelperContract.IPresenter>
        implements HelperContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    private HelperQuestionAdapter mQuestionAdapter;

    @Override
    public void showQuestions(List<HelperQuestionList.QuestionBean> questions, boolean isAll) {
        // DataLoadUtils chooses between filling mQuestionAdapter and showing mEmptyView. isAll is
        // true only when the request text was empty, so the title appears only above the full
        // list.
        DataLoadUtils.loadData(mQuestionAdapter, questions, mEmptyView);
        mTvQuestionTitle.setVisibility(isAll ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        mTvHead.setText("帮助中心");

        mQuestionAdapter = new HelperQuestionAdapter();

        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(mQuestionAdapter);
        mRvQuestion.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(14.0F))
                .build());
        // Registers the empty view on the list; showQuestions later hands it to DataLoadUtils.
        initEmptyView(mRvQuestion, "暂无问题");

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getQuestions(getString(mEtSearch));
                }
                // Returning false leaves the action unconsumed, so the default handling of the key
                // still runs.
                return false;
            }
        });

        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(mEtSearch);
                } else {
                    KeyboardUtils.hideSoftInput(getThis(), mEtSearch);
                }
            }
        });
    }

    @Override
    protected HelperContract.IPresenter getPresenter() {
        return new HelperPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_helper;
    }
}
