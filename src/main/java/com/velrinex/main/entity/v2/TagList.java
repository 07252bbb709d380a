/*
 * Holds a list of tags and also serves as one filter group for TrainFilterWindow: getFilter hands
 * over the same tag list and getTitle supplies the group heading. Each TagBean is an entry of that
 * group, with string getters that turn null into an empty string.
 */
package com.velrinex.main.entity.v2;

import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

/**
 * Common tags of one type. As a train filter group it lists equipment types.
 */
public class TagList extends CommonResult implements TrainFilterWindow.ITrainFilter<TagList.TagBean> {
    private List<TagBean> tagList;

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * Returns the very list set on this object, null included, so changes to that list show in the
     * filter.
     */
    @Override
    public List<TagBean> getFilter() {
        return getTagList();
    }

    /**
     * A constant: the heading stays the same whatever tags were loaded.
     */
    @Override
    public String getTitle() {
        return "器材";
    }

    public static class TagBean implements TrainFilterWindow.ITrainFilter.ITrainFilterInner {
        private String id;
        private String name;
        /**
         * Text shown for the tag.
         */
        private String label;
        private String imageUrl;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
