/*
 * Help center screen that shows help questions in a list and lets the user search them from a text
 * field. The presenter supplies the questions, first unfiltered on start and then for each keyword
 * sent by the keyboard's search action. It hands them back through showQuestions, which fills the
 * adapter or the empty view and shows the section title only for the unfiltered list.
 */
package com.velrinex.main.ui.v2.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.personal.HelperQuestionAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.user.HelperQuestionList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

/**
 * 帮助中心
 */
public class HelperActivity extends BaseActivity<HelperContract.IPresenter> implements HelperContract.IView {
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
    protected int getLayoutRes() {
        return R.layout.activity_personal_helper;
    }

    @Override
    protected void initView() {
        mTvHead.setText("帮助中心");

        mQuestionAdapter = new HelperQuestionAdapter();
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(mQuestionAdapter);
        // Divider between rows, inset 14dp from the left edge.
        mRvQuestion.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(14.0F))
                .build());
        // The empty view set up here is what showQuestions passes to DataLoadUtils alongside the
        // list.
        initEmptyView(mRvQuestion, "暂无问题");

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getQuestions(getString(mEtSearch));
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs after the query is sent.
                return false;
            }
        });
        // The keyboard follows focus: it is shown when the field gains focus and hidden when it
        // loses it.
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
    public void showQuestions(List<HelperQuestionList.QuestionBean> questions, boolean isEmptyKeyword) {
        DataLoadUtils.loadData(mQuestionAdapter, questions, mEmptyView);
        // The title is visible only when the request used an empty keyword, as on the initial
        // load, and hidden for search results.
        mTvQuestionTitle.setVisibility(isEmptyKeyword ? View.VISIBLE : View.GONE);
    }
}
