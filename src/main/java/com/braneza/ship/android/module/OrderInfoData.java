/*
 * Response of RepositoryImpl.buildOrder. Its data carries the pay type and amount, plus the order
 * id that RepositoryImpl.payNofity later sends back.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

/**
 * 创建充值订单返回数据
 */
public class OrderInfoData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * orderInfoId : 订单编号，payNofity 时回传
         * payType : 支付方式
         * money : 支付金额
         */
        private String orderInfoId;
        private String payType;
        private float money;

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public String getPayType() {
            return payType;
        }

        public float getMoney() {
            return money;
        }
    }
}
