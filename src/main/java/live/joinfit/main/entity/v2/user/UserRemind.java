/*
 * Carries a user id and that user's list of reminders on top of the shared result fields. Each
 * reminder holds an enabled flag, a time string and a nested type with a name and an id. Unlike
 * the empty-string getters elsewhere, these getters return fields as stored, so the list, a
 * reminder's time and its type may be null.
 */
package live.joinfit.main.entity.v2.user;

import java.util.List;

import live.joinfit.main.entity.CommonResult;

public class UserRemind extends CommonResult {
    /** 用户id */
    private String userId;
    /** 提醒列表 */
    private List<RemindBean> userReminds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object; null when never set.
     */
    public List<RemindBean> getUserReminds() {
        return userReminds;
    }

    public void setUserReminds(List<RemindBean> userReminds) {
        this.userReminds = userReminds;
    }

    public static class RemindBean {
        /** 是否激活 */
        private int isEnabled;
        /** 提醒时间 */
        private String remindingTime;
        /** 提醒类型 */
        private RemindingTypeBean remindingType;

        /**
         * The enabled state is kept as an int rather than a boolean, and no mapping of its values
         * is applied here.
         */
        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getRemindingTime() {
            return remindingTime;
        }

        public void setRemindingTime(String remindingTime) {
            this.remindingTime = remindingTime;
        }

        public RemindingTypeBean getRemindingType() {
            return remindingType;
        }

        public void setRemindingType(RemindingTypeBean remindingType) {
            this.remindingType = remindingType;
        }

        public static class RemindingTypeBean {
            /** 推送名 */
            private String remindingName;
            /** 推送类型id */
            private String remindingTypeId;

            public String getRemindingName() {
                return remindingName;
            }

            public void setRemindingName(String remindingName) {
                this.remindingName = remindingName;
            }

            public String getRemindingTypeId() {
                return remindingTypeId;
            }

            public void setRemindingTypeId(String remindingTypeId) {
                this.remindingTypeId = remindingTypeId;
            }
        }
    }
}
