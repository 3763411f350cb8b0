/*
 * Holder for a list of collected goods: each entry carries the goods id and the texts and image
 * URLs needed to draw it.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class CollectBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private int goodsId;
        private String title;
        private String price;
        private String sourceName;
        private String logo;
        private String sourceLogo;
        // 0: 商品已下架
        private Integer goodsStatus;

        public int getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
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

        public Integer getGoodsStatus() {
            return goodsStatus;
        }
    }
}
