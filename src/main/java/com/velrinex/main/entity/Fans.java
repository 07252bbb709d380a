/*
 * Holds one page of people, each a ConcernedPersonsBean with id, name, photo and two follow flags.
 * The bean implements Parcelable. writeToParcel writes the five strings in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR hands that constructor to Android
 * when it rebuilds beans from a Parcel. Getters return "" for null fields, and the list getter
 * returns the stored list.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of people: fans, followed users or search results.
 */
public class Fans extends CommonPageResult {
    private List<ConcernedPersonsBean> concernedPersons;

    public List<ConcernedPersonsBean> getConcernedPersons() {
        return concernedPersons;
    }

    public void setConcernedPersons(List<ConcernedPersonsBean> concernedPersons) {
        this.concernedPersons = concernedPersons;
    }

    /**
     * A person in the list. Parcelable so a picked friend can be handed back to the challenge screen.
     */
    public static class ConcernedPersonsBean implements Parcelable {
        private String id;
        private String nickname;
        private String headPhotoUrl;
        /**
         * Whether the caller follows this person; compared with ConcernStatus values.
         */
        private String concernedStatus;
        /**
         * Whether both follow each other; compared with ConcernStatus values.
         */
        private String mutualConcern;

        /**
         * Written out because declaring the Parcel constructor removes the default one; code that
         * builds an empty bean and fills it through setters needs this.
         */
        public ConcernedPersonsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; adding or moving a
         * field in one place but not the other shifts each later value into the wrong field.
         */
        protected ConcernedPersonsBean(Parcel in) {
            id = in.readString();
            nickname = in.readString();
            headPhotoUrl = in.readString();
            concernedStatus = in.readString();
            mutualConcern = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the raw fields, not the getters, so a null field is still null after the
            // round trip rather than becoming "".
            dest.writeString(id);
            dest.writeString(nickname);
            dest.writeString(headPhotoUrl);
            dest.writeString(concernedStatus);
            dest.writeString(mutualConcern);
        }

        @Override
        public int describeContents() {
            // 0 because the bean carries no file descriptors.
            return 0;
        }

        /**
         * Android looks this up by the name CREATOR to rebuild beans from a Parcel; newArray
         * supplies typed arrays of them.
         */
        public static final Creator<ConcernedPersonsBean> CREATOR = new Creator<ConcernedPersonsBean>() {
            @Override
            public ConcernedPersonsBean createFromParcel(Parcel in) {
                return new ConcernedPersonsBean(in);
            }

            @Override
            public ConcernedPersonsBean[] newArray(int size) {
                return new ConcernedPersonsBean[size];
            }
        };

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPhotoUrl() {
            return headPhotoUrl == null ? "" : headPhotoUrl;
        }

        public void setHeadPhotoUrl(String headPhotoUrl) {
            this.headPhotoUrl = headPhotoUrl;
        }

        public String getConcernedStatus() {
            return concernedStatus == null ? "" : concernedStatus;
        }

        public void setConcernedStatus(String concernedStatus) {
            this.concernedStatus = concernedStatus;
        }

        public String getMutualConcern() {
            return mutualConcern == null ? "" : mutualConcern;
        }

        public void setMutualConcern(String mutualConcern) {
            this.mutualConcern = mutualConcern;
        }
    }
}
