/*
 * Pairs a person id with a concern flag. A null person id is returned as an empty string.
 */
package com.velrinex.main.event;

public class ConcernEvent {
    private String mPersonId;
    private boolean mIsConcern = false;

    public ConcernEvent(String personId, boolean isConcern) {
        mPersonId = personId;
        mIsConcern = isConcern;
    }

    public String getPersonId() {
        return mPersonId == null ? "" : mPersonId;
    }

    public boolean isConcern() {
        return mIsConcern;
    }
}
