package live.joinfit.main.event;

public class ConcernEvent {
    /** 人物 id */
    private String mPersonId;
    /** 是否关注，默认没有被关注 */
    private boolean mIsConcern = false;

    /**
     * 构造方法
     *
     * @param personId 人物 id
     * @param isConcern 是否已关注
     */
    public ConcernEvent(String personId, boolean isConcern) {
        mPersonId = personId;
        mIsConcern = isConcern;
    }

    public String getPersonId() {
        // A null id comes back as an empty string, so receivers can compare ids directly.
        return mPersonId == null ? "" : mPersonId;
    }

    public boolean isConcern() {
        return mIsConcern;
    }
}
