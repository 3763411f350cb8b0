/*
 * Holder for a goods list reply: each entry has an id, a title, the price as text, click and show
 * bill counts, and the source and goods image URLs.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class GoodsBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private int id;
        private String title;
        private String price;
        /**
         * As primitive ints, clicks and comments default to 0 when never set.
         */
        private int clicks;
        // 晒单数
        private int comments;
        private String sourceName;
        private String logo;
        private String sourceLogo;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The price stays text, e.g. "99.00", so the bean does no rounding or formatting.
         */
        public String getPrice() {
            return price;
        }

        public int getClicks() {
            return clicks;
        }

        public int getComments() {
            return comments;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getLogo() {
            return logo;
        }

        public String getSourceLogo() {
            return sourceLogo;
        }
    }
}
