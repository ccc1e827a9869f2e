/*
 * Response wrapper holding one record of electricity and water meter figures. Unlike
 * BerthListData, data is not guarded, so getData returns null when nothing was set. The record
 * pairs an electric block and a water block, each with an id, capacity, remaining amount, address
 * and state, plus an unbind time.
 */
package com.braneza.ship.android.module;

public class CapacityData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A plain int, so it reads 0 when never set.
         */
        private       int    unBindTime;
        /**
         * eMeterId : 1
         * eCapacity : 100.00
         * eRemain : 90.00
         * eMeterAddress : 145465765
         * eMeterState : 1 通信异常   2  正常
         */

        private String eMeterId;
        /**
         * Declared Object, so callers must check its runtime type before treating it as a number
         * or text; wCapacity is a String instead.
         */
        private Object eCapacity;
        /**
         * A float such as 90.1 is stored as about 90.0999985, so round before showing or
         * comparing.
         */
        private float  eRemain;
        private String eMeterAddress;
        /**
         * Defaults to 0 when unset, which is outside the values 1 and 2 listed above.
         */
        private int    eMeterState;

        public int getUnBindTime() {
            return unBindTime;
        }

        public void setUnBindTime(int unBindTime) {
            this.unBindTime = unBindTime;
        }

        public String getEMeterId() {
            return eMeterId;
        }

        public void setEMeterId(String eMeterId) {
            this.eMeterId = eMeterId;
        }

        public Object getECapacity() {
            return eCapacity;
        }

        public void setECapacity(Object eCapacity) {
            this.eCapacity = eCapacity;
        }

        public float getERemain() {
            return eRemain;
        }

        public void setERemain(float eRemain) {
            this.eRemain = eRemain;
        }

        public String getEMeterAddress() {
            return eMeterAddress;
        }

        public void setEMeterAddress(String eMeterAddress) {
            this.eMeterAddress = eMeterAddress;
        }

        public int getEMeterState() {
            return eMeterState;
        }

        public void setEMeterState(int eMeterState) {
            this.eMeterState = eMeterState;
        }

        /**
         * wMeterId : 2
         * wCapacity : 1.00
         * wRemain : -1.00
         * wMeterAddress : 2434
         * wMeterState : 1
         */

        private String wMeterId;
        /**
         * Text such as "1.00"; parse it before arithmetic.
         */
        private String wCapacity;
        /**
         * Can be negative, as the sample -1.00 shows, so do not assume the remainder is
         * non-negative.
         */
        private float  wRemain;
        private String wMeterAddress;
        private int    wMeterState;

        public String getWMeterId() {
            return wMeterId;
        }

        public void setWMeterId(String wMeterId) {
            this.wMeterId = wMeterId;
        }

        public String getWCapacity() {
            return wCapacity;
        }

        public void setWCapacity(String wCapacity) {
            this.wCapacity = wCapacity;
        }

        public float getWRemain() {
            return wRemain;
        }

        public void setWRemain(float wRemain) {
            this.wRemain = wRemain;
        }

        public String getWMeterAddress() {
            return wMeterAddress;
        }

        public void setWMeterAddress(String wMeterAddress) {
            this.wMeterAddress = wMeterAddress;
        }

        public int getWMeterState() {
            return wMeterState;
        }

        public void setWMeterState(int wMeterState) {
            this.wMeterState = wMeterState;
        }
    }
}
