/*
 * Response of RepositoryImpl.getRechareRecordList: a list of recharge records, each holding its
 * pay type, time and amount.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录返回数据
 */
public class RechareRecordListData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * payType : 支付方式
         * createTime : 充值时间（秒）
         * money : 充值金额
         */
        private String payType;
        /**
         * Stored in seconds, so it must be multiplied by 1000 before use as a Java millisecond
         * time.
         */
        private long createTime;
        private float money;

        public String getPayType() {
            return payType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public float getMoney() {
            return money;
        }
    }
}
