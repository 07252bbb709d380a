/*
 * Holds a list of point entries and gives each entry display helpers: a numeric item type parsed
 * from its string form and a signed points label. ItemSection wraps either a header title or an
 * ItemBean as a SectionEntity, so the same entries can be shown in a sectioned list.
 */
package com.velrinex.main.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class PointItems extends CommonResult {
    private List<ItemBean> accumulatePointsItems;

    public List<ItemBean> getAccumulatePointsItems() {
        return accumulatePointsItems;
    }

    public void setAccumulatePointsItems(List<ItemBean> accumulatePointsItems) {
        this.accumulatePointsItems = accumulatePointsItems;
    }

    public static class ItemBean {
        /**
         * id : string
         * name : string
         * itemType : 1
         * accumulatePoints : 0
         * comment : string
         */

        private String id;
        private String name;
        private String itemType;
        private int accumulatePoints;
        private String comment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Parses itemType as an int, so "1" gives 1. A null, empty or non-numeric value such as
         * "x" makes Integer.parseInt throw NumberFormatException, which is caught here to return
         * 2.
         */
        public int getItemTypeInt() {
            try {
                return Integer.parseInt(getItemType());
            } catch (NumberFormatException e) {
                return 2;
            }
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public int getAccumulatePoints() {
            return accumulatePoints;
        }

        /**
         * Adds a plus sign only for positive values: 5 gives "+5", 0 gives "0", and -3 gives "-3",
         * the minus coming from String.valueOf.
         */
        public String getAccumulatePointsString() {
            return accumulatePoints > 0 ? "+" + String.valueOf(accumulatePoints) : String.valueOf(accumulatePoints);
        }

        public void setAccumulatePoints(int accumulatePoints) {
            this.accumulatePoints = accumulatePoints;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    public static class ItemSection extends SectionEntity<ItemBean> {

        /**
         * Header constructor: isHeader true with the header text and no ItemBean attached; the
         * other constructor builds a plain item row.
         */
        public ItemSection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public ItemSection(ItemBean itemBean) {
            super(itemBean);
        }
    }
}
