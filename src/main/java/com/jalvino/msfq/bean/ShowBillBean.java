/*
 * Holds a parsed list of entries. Each entry ties a user's nickname, logo and text to one goods
 * item, with its id, title, price and logo, and also carries a creation time, a click count, a
 * score and image URLs. There are only getters, so every value comes from deserializing a reply.
 */
package com.jalvino.msfq.bean;

import java.util.List;

public class ShowBillBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private int id;
        private int goodsId;
        private String nickname;
        private String userLogo;
        private long createTime;
        private String information;
        private int clicks;
        private String goodsTitle;
        /**
         * The price stays text and is shown as given, with no number formatting.
         */
        private String goodsPrice;
        private String goodsLogo;
        // 三项评分的平均值
        private Double comprehensive;
        /**
         * Each image is an object with one url field, not a bare string.
         */
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getInformation() {
            return information;
        }

        public int getClicks() {
            return clicks;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public Double getComprehensive() {
            return comprehensive;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
