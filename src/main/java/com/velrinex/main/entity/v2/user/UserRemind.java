/*
 * Models a response listing a user's reminders. Each RemindBean carries an enabled flag, a time
 * string and a nested type object with a name and an id. The field names follow the keys in the
 * JSON sample kept beside them, and nothing here validates or converts the values.
 */
package com.velrinex.main.entity.v2.user;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

public class UserRemind extends CommonResult {
    /**
     * userReminds : [{"isEnabled":0,"remindingTime":"10:30","remindingType":{"remindingName":"定时喝水","remindingTypeId":"96f22879a04646c396a64dd5a2c4d51c"}}]
     */

    private String userId;
    /**
     * May be null when the response carries no list; unlike the getters in TrainPushDate, these
     * getters do not substitute a default.
     */
    private List<RemindBean> userReminds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<RemindBean> getUserReminds() {
        return userReminds;
    }

    public void setUserReminds(List<RemindBean> userReminds) {
        this.userReminds = userReminds;
    }

    public static class RemindBean {
        /**
         * isEnabled : 0
         * remindingTime : 10:30
         * remindingType : {"remindingName":"定时喝水","remindingTypeId":"96f22879a04646c396a64dd5a2c4d51c"}
         */

        private int isEnabled;
        /**
         * Kept as a plain string in the sample's hour-colon-minute form, for example "10:30"; no
         * parsing happens here.
         */
        private String remindingTime;
        /**
         * Nested object that supplies the reminder's display name and its type id.
         */
        private RemindingTypeBean remindingType;

        /**
         * Returns the raw int flag; the sample shows 0, and a missing value leaves the Java
         * default of 0.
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

        /**
         * Says which kind of reminder an entry is; remindingTypeId is carried as an opaque string.
         */
        public static class RemindingTypeBean {
            /**
             * remindingName : 定时喝水
             * remindingTypeId : 96f22879a04646c396a64dd5a2c4d51c
             */

            private String remindingName;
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
