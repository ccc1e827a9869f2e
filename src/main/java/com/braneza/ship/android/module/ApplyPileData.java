/*
 * Response of RepositoryImpl.applypile: the errcode from BaseData plus the id and code of one pile
 * in data.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

/**
 * 申请用桩返回数据：errcode 10007 时 data 是用户已占用的另一个桩
 */
public class ApplyPileData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * pileId : 设备id
         * pileCode : 设备编号
         */
        private String pileId;
        private String pileCode;

        public String getPileId() {
            return pileId;
        }

        public String getPileCode() {
            return pileCode;
        }
    }
}
