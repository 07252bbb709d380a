/*
 * Loads pages of one message type for the view, keeping the next page to request in mPageNumber.
 * getMessage calls the social endpoint or the general endpoint depending on the type. On success
 * it hands the messages, the page number and the total page count to the view, then advances the
 * counter. start resets the counter to page 1. getChallengeRecord looks up challenge records by id
 * and forwards only the first match.
 */
package com.velrinex.main.ui.personal.message;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ChallengeQueryType;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Message;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

class MessagePresenter extends BasePresenter<MessageContract.IView> implements MessageContract.IPresenter {

    private MessageType mType;
    /**
     * Next page to request, starting at 1. It only advances after a successful load, so a failed
     * request asks for the same page again.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    MessagePresenter(MessageType type, MessageContract.IView view) {
        super(view);
        mType = type;
    }

    @Override
    public void getMessage() {
        if (mType == MessageType.SOCIAL) {
            mRepo.getSocialMessage("20160720123842", mPageNumber, mPageSize, new AbsDataLoadAdapter<Message>() {
                @Override
                public void onLoadSucceed(Message result) {
                    mView.showMessage(result.getMessages(), mPageNumber, result.getPages().getTotalPages());
                    // Incremented after showMessage, so the view receives the number of the page
                    // it is showing: page 1 is shown, then the counter moves to 2.
                    mPageNumber++;
                }
            });
        } else {
            mRepo.getMessage(mType, "20160720 123842", mPageNumber, mPageSize, new AbsDataLoadAdapter<Message>() {
                @Override
                public void onLoadSucceed(Message result) {
                    mView.showMessage(result.getMessages(), mPageNumber, result.getPages().getTotalPages());
                    mPageNumber++;
                }
            });
        }
    }

    @Override
    public void getChallengeRecord(String challengeId) {
        // Page 1 with a page size of 1, because only the first matching record is used.
        mRepo.getChallengeRecords(ChallengeQueryType.ALL, challengeId, 1, 1, new AbsDataLoadAdapter<ChallengeQueryResult>(mView) {
            @Override
            public void onLoadSucceed(ChallengeQueryResult result) {
                // When no record comes back, nothing is opened.
                if (!CollectionUtils.isEmpty(result.getChallenges())) {
                    mView.gotoChallenge(result.getChallenges().get(0));
                }
            }
        });
    }

    @Override
    public void start() {
        // Restarts from the first page so a reload replaces the list rather than continuing it.
        mPageNumber = 1;
        getMessage();
    }
}
