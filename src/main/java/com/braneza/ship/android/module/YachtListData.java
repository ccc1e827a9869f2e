/*
 * Response of RepositoryImpl.getYachtLists: a list of yacht clubs, each with contact details,
 * berth figures, map coordinates and supporting services.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;
import java.util.List;

/**
 * 游艇会列表返回数据
 */
public class YachtListData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个游艇会：地图上的标记，StationInfoFragment 的详情，BerthListActivity 的 "DATA"
     */
    public static class DataBean implements Serializable {
        /**
         * yachtClubId : 游艇会id
         * name : 名称
         * area : 地址
         * phone : 电话
         * berthAmount : 泊位数
         * maxBerthLength : 最大泊位长度（英尺）
         * latitude : 纬度
         * logitube : 经度
         * supportingService : 配套服务
         */
        private String yachtClubId;
        private String name;
        private String area;
        private String phone;
        /**
         * berthAmount is an int, while maxBerthLength is a String and has to be parsed before any
         * arithmetic.
         */
        private int berthAmount;
        private String maxBerthLength;
        /**
         * latitude and logitube together place the club on the map; both are doubles.
         */
        private double latitude;
        private double logitube;
        /**
         * Free text, passed through as received.
         */
        private String supportingService;

        public String getYachtClubId() {
            return yachtClubId;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getPhone() {
            return phone;
        }

        public int getBerthAmount() {
            return berthAmount;
        }

        public String getMaxBerthLength() {
            return maxBerthLength;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLogitube() {
            return logitube;
        }

        public String getSupportingService() {
            return supportingService;
        }
    }
}
