/*
 * Holds a two-level record: the outer class adds one DataBean to what BaseData carries, and
 * DataBean keeps six double totals plus a list of OrderListBean rows. Each row stores identifiers,
 * times and states as Strings, meter readings and some fees as ints, and amounts, prices and
 * running totals as floats. Every method is a plain getter or setter that neither computes, checks
 * nor copies anything. Callers therefore own all consistency between the totals and the rows, and
 * must expect unset fields to read as null or zero.
 */
package com.braneza.ship.android.module;

import java.util.List;

/**
 * Wrapper level: its only addition to BaseData is the single data field below.
 */
public class MonthBillData extends BaseData {

    /**
     * Stays null until setData is called; getData creates nothing, so callers must check for null
     * before reading totals or the order list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Aggregate level of the record; its primitive totals default to 0.0, so an unset total cannot
     * be told apart from a real zero.
     */
    public static class DataBean {

        /**
         * A double here, while the row field of the same name is a float; the two are separate
         * fields and nothing keeps them equal.
         */
        private double totalFeeAll;
        private double monthMoneyMax;
        /**
         * Its accessors repeat the electrtic spelling exactly, so a caller must use
         * getElectrticRentAll, not a corrected spelling.
         */
        private double electrticRentAll;
        private double waterRentAll;
        private double waterAmountAll;
        private double electricAmountAll;
        /**
         * Stays null until setOrderList is called, unlike StationListData, which creates its list
         * on demand.
         */
        private List<OrderListBean> orderList;

        public double getTotalFeeAll() {
            return totalFeeAll;
        }

        public void setTotalFeeAll(double totalFeeAll) {
            this.totalFeeAll = totalFeeAll;
        }

        public double getMonthMoneyMax() {
            return monthMoneyMax;
        }

        public void setMonthMoneyMax(double monthMoneyMax) {
            this.monthMoneyMax = monthMoneyMax;
        }

        public double getElectrticRentAll() {
            return electrticRentAll;
        }

        public void setElectrticRentAll(double electrticRentAll) {
            this.electrticRentAll = electrticRentAll;
        }

        public double getWaterRentAll() {
            return waterRentAll;
        }

        public void setWaterRentAll(double waterRentAll) {
            this.waterRentAll = waterRentAll;
        }

        public double getWaterAmountAll() {
            return waterAmountAll;
        }

        public void setWaterAmountAll(double waterAmountAll) {
            this.waterAmountAll = waterAmountAll;
        }

        public double getElectricAmountAll() {
            return electricAmountAll;
        }

        public void setElectricAmountAll(double electricAmountAll) {
            this.electricAmountAll = electricAmountAll;
        }

        /**
         * Returns the stored reference itself rather than a copy, and returns null if no list was
         * set, so iterating without a check throws NullPointerException.
         */
        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getOrderList.
         */
        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One row of the order list; its numeric fields mix int and float, and nothing here
         * converts between them or derives one field from another.
         */
        public static class OrderListBean {

            private String id;
            private String orderinfoId;
            private String appUserID;
            private String yachtClubId;
            private String pileId;
            /**
             * Times are kept as raw Strings; no parsing or ordering check is done, so comparing
             * createTime with endTime is left to callers.
             */
            private String createTime;
            private String endTime;
            private String createType;
            private String endType;
            /**
             * Meter readings are whole-number ints, while the amounts below are floats; no method
             * derives an amount from a start and end reading, so the values can disagree if set
             * separately.
             */
            private int waterStart;
            private int electrtcStart;
            private int waterEnd;
            private int electrtcEnd;
            /**
             * A float keeps about seven significant digits: 12345.678f still prints as 12345.678,
             * but 123456.789f prints as 123456.79.
             */
            private float waterAmount;
            private float electrtcAmount;
            private float waterUnitPrice;
            private float electrtcUnitPrice;
            /**
             * An int, while waterRentAll and waterRentSum are floats; storing a fractional value
             * needs a cast that truncates, so 12.9 becomes 12.
             */
            private int waterRent;
            private int electrtcRent;
            /**
             * Also an int, unlike the float totalFeeSum and totalFeeAll; the same truncation
             * applies when a fractional fee is cast in.
             */
            private int totalFee;
            /**
             * Free-form String with no validation; any value, including null, is stored as given.
             */
            private String state;
            private String pileCode;
            private float monthMoney;
            private String yachtName;
            private String account;
            private String waterAddress;
            private String electricAddress;
            private float waterAmountSum;
            private float electricAmountSum;
            /**
             * Shares its name with the DataBean double, but it is a separate float field; setting
             * one never updates the other.
             */
            private float waterAmountAll;
            private float electricAmountAll;
            private float waterRentAll;
            private float waterRentSum;
            /**
             * A float kept apart from the int electrtcRent declared above; the names differ only
             * in spelling, and each has its own accessor pair, so a value set through one is not
             * visible through the other.
             */
            private float electrticRent;
            private float electrticRentSum;
            private float totalFeeSum;
            private float totalFeeAll;
            /**
             * Stored as a String; no range or format check is made here.
             */
            private String monthIndex;
            private String collectorAddressWater;
            private String collectorAddressElectric;
            /**
             * The accessors keep the lowercase letter after get and set, as geteMeterStatus and
             * getwMeterStatus, so callers must use that exact spelling.
             */
            private String eMeterStatus;
            private String wMeterStatus;

            public float getElectricAmountAll() {
                return electricAmountAll;
            }

            public void setElectricAmountAll(float electricAmountAll) {
                this.electricAmountAll = electricAmountAll;
            }

            public float getWaterAmountAll() {
                return waterAmountAll;
            }

            public void setWaterAmountAll(float waterAmountAll) {
                this.waterAmountAll = waterAmountAll;
            }

            public float getWaterRentAll() {
                return waterRentAll;
            }

            public void setWaterRentAll(float waterRentAll) {
                this.waterRentAll = waterRentAll;
            }

            /**
             * Reads the float electrticRent field, not the int electrtcRent that getElectrtcRent
             * returns.
             */
            public float getElectrticRent() {
                return electrticRent;
            }

            public void setElectrticRent(float electrticRent) {
                this.electrticRent = electrticRent;
            }

            public float getTotalFeeAll() {
                return totalFeeAll;
            }

            public void setTotalFeeAll(float totalFeeAll) {
                this.totalFeeAll = totalFeeAll;
            }

            public String getMonthIndex() {
                return monthIndex;
            }

            public void setMonthIndex(String monthIndex) {
                this.monthIndex = monthIndex;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderinfoId() {
                return orderinfoId;
            }

            public void setOrderinfoId(String orderinfoId) {
                this.orderinfoId = orderinfoId;
            }

            public String getAppUserID() {
                return appUserID;
            }

            public void setAppUserID(String appUserID) {
                this.appUserID = appUserID;
            }

            public String getYachtClubId() {
                return yachtClubId;
            }

            public void setYachtClubId(String yachtClubId) {
                this.yachtClubId = yachtClubId;
            }

            public String getPileId() {
                return pileId;
            }

            public void setPileId(String pileId) {
                this.pileId = pileId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCreateType() {
                return createType;
            }

            public void setCreateType(String createType) {
                this.createType = createType;
            }

            public String getEndType() {
                return endType;
            }

            public void setEndType(String endType) {
                this.endType = endType;
            }

            public int getWaterStart() {
                return waterStart;
            }

            public void setWaterStart(int waterStart) {
                this.waterStart = waterStart;
            }

            public int getElectrtcStart() {
                return electrtcStart;
            }

            public void setElectrtcStart(int electrtcStart) {
                this.electrtcStart = electrtcStart;
            }

            public int getWaterEnd() {
                return waterEnd;
            }

            public void setWaterEnd(int waterEnd) {
                this.waterEnd = waterEnd;
            }

            public int getElectrtcEnd() {
                return electrtcEnd;
            }

            public void setElectrtcEnd(int electrtcEnd) {
                this.electrtcEnd = electrtcEnd;
            }

            public float getWaterAmount() {
                return waterAmount;
            }

            public void setWaterAmount(float waterAmount) {
                this.waterAmount = waterAmount;
            }

            public float getElectrtcAmount() {
                return electrtcAmount;
            }

            public void setElectrtcAmount(float electrtcAmount) {
                this.electrtcAmount = electrtcAmount;
            }

            public float getWaterUnitPrice() {
                return waterUnitPrice;
            }

            public void setWaterUnitPrice(float waterUnitPrice) {
                this.waterUnitPrice = waterUnitPrice;
            }

            public float getElectrtcUnitPrice() {
                return electrtcUnitPrice;
            }

            public void setElectrtcUnitPrice(float electrtcUnitPrice) {
                this.electrtcUnitPrice = electrtcUnitPrice;
            }

            /**
             * Returns the int field; callers that need fractions must use the float rent fields.
             */
            public int getWaterRent() {
                return waterRent;
            }

            public void setWaterRent(int waterRent) {
                this.waterRent = waterRent;
            }

            public int getElectrtcRent() {
                return electrtcRent;
            }

            public void setElectrtcRent(int electrtcRent) {
                this.electrtcRent = electrtcRent;
            }

            /**
             * Returns the int fee; compare it with getTotalFeeSum, which returns a float.
             */
            public int getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(int totalFee) {
                this.totalFee = totalFee;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPileCode() {
                return pileCode;
            }

            public void setPileCode(String pileCode) {
                this.pileCode = pileCode;
            }

            public String getYachtName() {
                return yachtName;
            }

            public void setYachtName(String yachtName) {
                this.yachtName = yachtName;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getWaterAddress() {
                return waterAddress;
            }

            public void setWaterAddress(String waterAddress) {
                this.waterAddress = waterAddress;
            }

            public String getElectricAddress() {
                return electricAddress;
            }

            public void setElectricAddress(String electricAddress) {
                this.electricAddress = electricAddress;
            }

            public String getCollectorAddressWater() {
                return collectorAddressWater;
            }

            public void setCollectorAddressWater(String collectorAddressWater) {
                this.collectorAddressWater = collectorAddressWater;
            }

            public String getCollectorAddressElectric() {
                return collectorAddressElectric;
            }

            public void setCollectorAddressElectric(String collectorAddressElectric) {
                this.collectorAddressElectric = collectorAddressElectric;
            }

            public float getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(float monthMoney) {
                this.monthMoney = monthMoney;
            }

            public float getElectricAmountSum() {
                return electricAmountSum;
            }

            public void setElectricAmountSum(float electricAmountSum) {
                this.electricAmountSum = electricAmountSum;
            }

            public float getWaterAmountSum() {
                return waterAmountSum;
            }

            public void setWaterAmountSum(float waterAmountSum) {
                this.waterAmountSum = waterAmountSum;
            }

            public float getWaterRentSum() {
                return waterRentSum;
            }

            public void setWaterRentSum(float waterRentSum) {
                this.waterRentSum = waterRentSum;
            }

            public float getElectrticRentSum() {
                return electrticRentSum;
            }

            public void setElectrticRentSum(float electrticRentSum) {
                this.electrticRentSum = electrticRentSum;
            }

            public float getTotalFeeSum() {
                return totalFeeSum;
            }

            /**
             * One of two overloads: a float argument picks this one, and a double argument must be
             * cast to float first or the call will not compile.
             */
            public void setTotalFeeSum(float totalFeeSum) {
                this.totalFeeSum = totalFeeSum;
            }

            /**
             * Picked for int arguments as the exact match; the int widens to float, which is exact
             * only up to 16777216, so 16777217 is stored as 16777216.
             */
            public void setTotalFeeSum(int totalFeeSum) {
                this.totalFeeSum = totalFeeSum;
            }

            public String geteMeterStatus() {
                return eMeterStatus;
            }

            public void seteMeterStatus(String eMeterStatus) {
                this.eMeterStatus = eMeterStatus;
            }

            public String getwMeterStatus() {
                return wMeterStatus;
            }

            public void setwMeterStatus(String wMeterStatus) {
                this.wMeterStatus = wMeterStatus;
            }
        }
    }
}
