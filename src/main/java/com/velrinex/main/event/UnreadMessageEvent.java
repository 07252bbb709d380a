/*
 * Building this event writes per-type unread counts for the social, challenge, system and RONG
 * types into StorageUtils. getCount then sums the four stored values. The first constructor merges
 * an outside RONG count into the server list before storing, or zeroes all four keys when there is
 * no list. The second constructor stores a single bean. The event object keeps no fields of its
 * own, so the counts live only in storage.
 */
package com.velrinex.main.event;

import com.velrinex.main.constant.MessageType;
import com.velrinex.main.entity.UnreadMessageCount;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.CollectionUtils;

/**
 * 功能描述: 未读消息提示事件实体
 *
 */
public class UnreadMessageEvent {

    private static final String TAG = UnreadMessageEvent.class.getSimpleName();

    /**
     * 默认构造函数
     *
     * @param info 未读消息提示实体
     */
    public UnreadMessageEvent(UnreadMessageCount info, int rongCount) {

        // Null info or an empty list resets every counter to 0, so stale counts from an earlier
        // event do not carry into getCount.
        if (info == null || CollectionUtils.isEmpty(info.getNewMessageCountEachType())) {
            StorageUtils.put(MessageType.SOCIAL.name(), 0);
            StorageUtils.put(MessageType.CHALLENGE.name(), 0);
            StorageUtils.put(MessageType.SYSTEM.name(), 0);
            StorageUtils.put(MessageType.RONG.name(), 0);
        } else {
            boolean hasRong = false;
            /** 更新RONG数量 */
            for (UnreadMessageCount.NewMessageCountBean bean : info.getNewMessageCountEachType()) {
                // Any RONG entry in the list is overwritten with rongCount, so the value passed in
                // takes precedence over the one the bean arrived with.
                if (bean.getMessageTypeObject() == MessageType.RONG) {
                    bean.setNewMessageCount(rongCount);
                    hasRong = true;
                }
            }
            // Without this step, a list with no RONG entry would leave the previously stored RONG
            // count in place. The new bean is appended to the caller's own list, so info is
            // changed.
            if (!hasRong) {
                /** 未曾有RONG数据，此处就新建加入 */
                UnreadMessageCount.NewMessageCountBean rongNewMessageCountBean = new UnreadMessageCount.NewMessageCountBean();
                rongNewMessageCountBean.setNewMessageCount(rongCount);
                rongNewMessageCountBean.setMessageType(MessageType.RONG.getValue());
                info.getNewMessageCountEachType().add(rongNewMessageCountBean);
            }

            for (UnreadMessageCount.NewMessageCountBean bean : info.getNewMessageCountEachType()) {
                saveIntoStorage(bean);
            }
        }
    }

    /**
     * 默认构造函数
     *
     * @param newMessageCountBean 未读消息提示实体
     */
    public UnreadMessageEvent(UnreadMessageCount.NewMessageCountBean newMessageCountBean) {

        saveIntoStorage(newMessageCountBean);
    }

    private void saveIntoStorage(UnreadMessageCount.NewMessageCountBean bean) {
        if (bean == null) {
            return;
        }
        switch (bean.getMessageTypeObject()) {
            case SOCIAL:
                StorageUtils.put(MessageType.SOCIAL.name(), bean.getNewMessageCount());
                break;
            case SYSTEM:
                StorageUtils.put(MessageType.SYSTEM.name(), bean.getNewMessageCount());
                break;
            case CHALLENGE:
                StorageUtils.put(MessageType.CHALLENGE.name(), bean.getNewMessageCount());
                break;
            case RONG:
                StorageUtils.put(MessageType.RONG.name(), bean.getNewMessageCount());
                break;
        }
    }

    public int getCount() {
        return StorageUtils.getInt(MessageType.SOCIAL.name()) + StorageUtils.getInt(MessageType.CHALLENGE.name())
                + StorageUtils.getInt(MessageType.SYSTEM.name()) + StorageUtils.getInt(MessageType.RONG.name());
    }
}
