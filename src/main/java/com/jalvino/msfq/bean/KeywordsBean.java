/*
 * Holder for a keyword list reply: dataList carries one search keyword string per entry.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class KeywordsBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
