package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of queryInputBoxData: the labels a text box on a score page can hold.
 */
public class InputBoxDataBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String codeName;

        public String getCodeName() {
            return codeName;
        }
    }
}
