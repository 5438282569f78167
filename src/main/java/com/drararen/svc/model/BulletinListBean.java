package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.getExpressListForTerminal: one page of bulletins in data.rows.
 */
public class BulletinListBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One bulletin: cover picture, title, and detail (the address of the picture shown when
         * it is opened).
         */
        public static class RowsBean {
            private String pic_url;
            private String title;
            private String detail;

            public String getPic_url() {
                return pic_url;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
