package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.querySignTime: the practice times a teacher can pick, each by its name.
 */
public class QuerySignTimeBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String codeName;

        public String getCodeName() {
            return codeName;
        }
    }
}
