package live.joinfit.main.event;

import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.constant.MessageType;
import live.joinfit.main.entity.UnreadMessageCount;
import live.joinfit.main.util.StorageUtils;

/**
 * 未读消息事件<br>
 * 存储在 {@link StorageUtils} 中各个消息类型的key如下：<br>
 * 社交消息：SOCIAL<br>
 * 系统消息：SYSTEM<br>
 * 挑战消息：CHALLENGE<br>
 * 融云消息：RONG
 */
public class UnreadMessageEvent {
    /** 日志标签 */
    private final static String TAG = "UnreadMessageEvent";

    /**
     * 构造方法
     *
     * @param unreadMessageCount 未读消息计数
     * @param unreadRongMessageCount 融云未读消息计数
     */
    public UnreadMessageEvent(UnreadMessageCount unreadMessageCount, int unreadRongMessageCount) {
        // A null count or an empty list resets all four stored counters to zero, RONG included,
        // and ignores unreadRongMessageCount.
        if (unreadMessageCount == null ||
            CollectionUtils.isEmpty(unreadMessageCount.getNewMessageCountEachType())) {
            StorageUtils.put("SOCIAL", 0);
            StorageUtils.put("CHALLENGE", 0);
            StorageUtils.put("SYSTEM", 0);
            StorageUtils.put("RONG", 0);
        } else {
            boolean isExist = false;
            for (UnreadMessageCount.NewMessageCountBean i :
                unreadMessageCount.getNewMessageCountEachType()) {
                // Every RONG entry from the server is overwritten with the local count, including
                // duplicates.
                if (i.getMessageTypeObject() == MessageType.RONG) {
                    i.setNewMessageCount(unreadRongMessageCount);
                    isExist = true;
                }
            }

            // No RONG entry came back, so one is appended and the stored RONG counter still takes
            // unreadRongMessageCount.
            if (!isExist) {
                UnreadMessageCount.NewMessageCountBean newMessageCountBean =
                    new UnreadMessageCount.NewMessageCountBean();
                newMessageCountBean.setNewMessageCount(unreadRongMessageCount);
                newMessageCountBean.setMessageType(MessageType.RONG.getValue());
                unreadMessageCount.getNewMessageCountEachType().add(newMessageCountBean);
            }

            // Only the types present in the list are written; any other stored counter keeps its
            // earlier value.
            for (UnreadMessageCount.NewMessageCountBean i :
                unreadMessageCount.getNewMessageCountEachType()) {
                saveIntoStorage(i);
            }
        }
    }

    /**
     * 构造方法
     *
     * @param newMessageCountBean 新消息计数条目
     */
    public UnreadMessageEvent(UnreadMessageCount.NewMessageCountBean newMessageCountBean) {
        // Only this entry's counter changes; the other three keep their stored values.
        saveIntoStorage(newMessageCountBean);
    }

    /**
     * 将单个新消息计数条目存入 {@link StorageUtils}
     *
     * @param newMessageCountBean 新消息计数条目
     */
    private void saveIntoStorage(UnreadMessageCount.NewMessageCountBean newMessageCountBean) {
        // A null entry changes no counter.
        if (newMessageCountBean == null) {
            return;
        }

        switch (newMessageCountBean.getMessageTypeObject()) {
            case SOCIAL:
                StorageUtils.put("SOCIAL", newMessageCountBean.getNewMessageCount());
                break;
            case SYSTEM:
                StorageUtils.put("SYSTEM", newMessageCountBean.getNewMessageCount());
                break;
            case CHALLENGE:
                StorageUtils.put("CHALLENGE", newMessageCountBean.getNewMessageCount());
                break;
            case RONG:
                StorageUtils.put("RONG", newMessageCountBean.getNewMessageCount());
                break;
        }
    }

    /**
     * 将 {@link StorageUtils} 中的各个数据累加，返回总的未读消息数
     *
     * @return 总的未读消息数
     */
    public int getCount() {
        // Reads storage, not this event. For example, 2 social, 0 challenge, 1 system and 3 RONG
        // give 6.
        return StorageUtils.getInt("SOCIAL")
            + StorageUtils.getInt("CHALLENGE")
            + StorageUtils.getInt("SYSTEM")
            + StorageUtils.getInt("RONG");
    }
}
