package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.QUERYSTUDENTDAILYDATA: one student's practice on one day, totals in minutes.
 */
public class DayDataBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allRealTotal;
        private int total;
        private String pic_url;
        private String realname;
        private List<ListBean> list;

        public int getAllRealTotal() {
            return allRealTotal;
        }

        public int getTotal() {
            return total;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getRealname() {
            return realname;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One piece practised: its minutes and its share of the day as text, e.g. "42.9".
         */
        public static class ListBean {
            private String title;
            private String percentage;
            private int realTotal;

            public String getTitle() {
                return title;
            }

            public String getPercentage() {
                return percentage;
            }

            public int getRealTotal() {
                return realTotal;
            }
        }
    }
}
