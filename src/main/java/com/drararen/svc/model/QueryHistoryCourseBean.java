package com.drararen.svc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of Api.queryHistoryCourse: past lessons grouped by date.
 */
public class QueryHistoryCourseBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private List<CourseBean> course;

        public String getDate() {
            return date;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        /**
         * One lesson of the date. The item type (1 short row, 2 full row) is set by the adapter,
         * not sent by the server.
         */
        public static class CourseBean implements MultiItemEntity {
            private String pk_course_id;
            private String realname;
            private String start_date;
            private String end_date;
            private transient int itemType;

            public String getPk_course_id() {
                return pk_course_id;
            }

            public String getRealname() {
                return realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
