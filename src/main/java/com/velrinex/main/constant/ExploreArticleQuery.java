package com.velrinex.main.constant;

/**
 * Query options of the explore article list.
 */
public class ExploreArticleQuery {

    /**
     * Which articles are returned; sent as queryType.
     */
    public enum Type {
        /**
         * 全部文章
         */
        ALL("0"),
        /**
         * 我收藏的文章
         */
        COLLECTED("1");

        private final String mValue;

        Type(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue == null ? "" : mValue;
        }
    }

    /**
     * Order of the articles; sent as orderBy.
     */
    public enum Order {
        /**
         * 最新
         */
        LATEST("1"),
        /**
         * 最热
         */
        HOT("2");

        private final String mValue;

        Order(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue == null ? "" : mValue;
        }
    }
}
