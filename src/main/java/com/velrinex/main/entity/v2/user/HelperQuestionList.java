/*
 * Wraps the list of help-centre question entries, each an id and a title, in a CommonResult
 * response. The list getter returns null when nothing was set, while each entry's getters return
 * "" for a null id or title.
 */
package com.velrinex.main.entity.v2.user;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * Help center questions.
 */
public class HelperQuestionList extends CommonResult {
    private List<QuestionBean> datas;

    public List<QuestionBean> getDatas() {
        return datas;
    }

    public void setDatas(List<QuestionBean> datas) {
        this.datas = datas;
    }

    public static class QuestionBean {
        private String id;
        private String title;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
