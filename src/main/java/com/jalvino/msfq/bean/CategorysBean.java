/*
 * Holder for a category list reply: dataList carries each category's numeric id and name, exposed
 * through getters only.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class CategorysBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
