/*
 * Response of RepositoryImpl.faultlist: the fault reports, each with its pile, description, submit
 * time and handling state.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;
import java.util.List;

/**
 * 故障历史返回数据
 */
public class ReporyHistoryListData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * pileId : 设备号
         * description : 故障描述
         * createTime : 提交时间（秒）
         * state : 0 待处理 1 已处理
         */
        private String pileId;
        private String description;
        /**
         * Seconds, not milliseconds; multiply by 1000 for Date or Calendar.
         */
        private long createTime;
        /**
         * Only 0 and 1 are named; no other value is mapped here.
         */
        private int state;

        public String getPileId() {
            return pileId;
        }

        public String getDescription() {
            return description;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }
    }
}
