/*
 * Holds a parsed list of messages, each with a title, text, creation time and read flag; there are
 * only getters, so every value comes from deserializing a reply.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class MessageBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String title;
        private String message;
        private long createTime;
        // 0: 未读
        private int isRead;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
