/*
 * Holds a day bill result as plain data. DayBillData extends BaseData with a single DataBean, and
 * that DataBean carries two lists: one of OrderDayListBean rows and one of OrderDayTotalListBean
 * rows. No method here computes, validates or converts anything. Each setter stores its argument
 * as given, and each getter returns the stored value, so totals, usage and fees are only as
 * consistent as whatever filled them. The two list getters are the only exception: when their
 * field is null they create and keep an empty ArrayList, so callers can iterate without a null
 * check.
 */
package com.braneza.ship.android.module;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the data field to whatever BaseData declares. That field stays null until setData is
 * called, so callers of getData must handle null.
 */
public class DayBillData extends BaseData{
    private DataBean data;

    /**
     * Returns the stored DataBean or null. Unlike the list getters inside DataBean, it never
     * creates a default instance.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference passed in, null included. A later change made to that DataBean through
     * another reference is also visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for the two row lists. It declares no constructor, so both list fields start as
     * null and are filled either by the setters or lazily by the getters.
     */
    public static class DataBean {
        /**
         * Either list may hold zero rows. Nothing here ties an entry in one list to an entry in
         * the other, or checks that their sizes match.
         */
        private List<OrderDayListBean> orderDayList;
        private List<OrderDayTotalListBean> orderDayTotalList;

        /**
         * Lazy default: a call that finds the field null stores a new empty ArrayList and returns
         * it, so items added to the returned list stay in the bean. Example: on a fresh DataBean,
         * getOrderDayList().add(row) followed by getOrderDayList().size() gives 1.
         */
        public List<OrderDayListBean> getOrderDayList() {
            if(orderDayList==null){
                orderDayList=new ArrayList<>();
            }
            return orderDayList;
        }

        /**
         * Stores the given list reference without copying it, so later edits to that list show
         * through the getter. Passing null is allowed; the next getter call then replaces it with
         * a new empty list, which no longer shares anything with the list the caller held.
         */
        public void setOrderDayList(List<OrderDayListBean> orderDayList) {
            this.orderDayList = orderDayList;
        }

        /**
         * Same lazy default as getOrderDayList, but kept on its own field. Creating one list never
         * creates the other.
         */
        public List<OrderDayTotalListBean> getOrderDayTotalList() {
            if(orderDayTotalList==null){
                orderDayTotalList=new ArrayList<>();
            }
            return orderDayTotalList;
        }

        /**
         * Same contract as setOrderDayList: the reference is stored as given, and a null is
         * replaced by an empty list on the next get.
         */
        public void setOrderDayTotalList(List<OrderDayTotalListBean> orderDayTotalList) {
            this.orderDayTotalList = orderDayTotalList;
        }

        /**
         * One flat record with no behavior beyond its accessors. Unset int fields read as 0, float
         * fields as 0.0f, and String and Object fields as null, so a stored zero cannot be told
         * apart from a value that was never set.
         */
        public static class OrderDayListBean {
            /**
             * Each int id is returned exactly as set. Any int is accepted, and nothing checks that
             * the value matches another record.
             */
            private int id;
            private String orderinfoId;
            private int appUserID;
            private int yachtClubId;
            private int pileId;
            /**
             * Times are kept as text in whatever format they were set with. There is no parsing or
             * ordering check, so endTime is not guaranteed to come after createTime.
             */
            private String createTime;
            private String endTime;
            private String createType;
            private String endType;
            /**
             * Start, end, amount and unit price values are strings rather than numbers, so any
             * arithmetic on them needs parsing first. The class does not check that the text is
             * numeric, or that end minus start equals the amount.
             */
            private String waterStart;
            private String electrtcStart;
            private String waterEnd;
            private String electrtcEnd;
            private String waterAmount;
            private String electrtcAmount;
            private String waterUnitPrice;
            private String electrtcUnitPrice;
            /**
             * These float fields hold about seven significant digits. A value such as 0.1 is
             * stored as the nearest float rather than exactly, so sums built from these fields can
             * drift in the last digits.
             */
            private float waterRent;
            private float electrtcRent;
            /**
             * Defaults to 0.0f when unset. It is a separate field from totalFeeAll and
             * totalFeeSum, and no setter here updates one from another.
             */
            private float totalFee; //费用
            private float electricAmountAll; //电用量
            private float waterAmountAll;   //水用量
            private float waterRentAll;     //水费
            /**
             * electrticRent and electrtcRent are two different float fields, each with its own
             * accessors, so setting one leaves the other unchanged.
             */
            private float electrticRent;    //电费
            private float totalFeeAll;      //总费用
            /**
             * Free text: no range or format is enforced on monthIndex.
             */
            private String monthIndex;

            /**
             * state, createType and endType are plain strings. The allowed values are not defined
             * in this class, so comparisons must match the exact stored text.
             */
            private String state;
            private String pileCode;
            private String yachtName;
            private String account;
            /**
             * The two address fields and the two collector address fields are four independent
             * strings, and none is derived from another.
             */
            private String waterAddress;
            private String electricAddress;
            private String collectorAddressWater;
            private String collectorAddressElectric;


            /**
             * Returns the float as stored, or 0.0f if it was never set. getElectricAmountAll and
             * getElectricAmountSum read separate fields of different types.
             */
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
             * Reads electrticRent, not electrtcRent, which has its own getter further down.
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

            /**
             * Accepts any float, including negative values and NaN; no range check is made.
             */
            public void setTotalFeeAll(float totalFeeAll) {
                this.totalFeeAll = totalFeeAll;
            }

            public String getMonthIndex() {
                return monthIndex;
            }

            public void setMonthIndex(String monthIndex) {
                this.monthIndex = monthIndex;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderinfoId() {
                return orderinfoId;
            }

            /**
             * orderinfoId is text while id is an int. The two are independent, and neither is
             * checked against the other.
             */
            public void setOrderinfoId(String orderinfoId) {
                this.orderinfoId = orderinfoId;
            }

            public int getAppUserID() {
                return appUserID;
            }

            public void setAppUserID(int appUserID) {
                this.appUserID = appUserID;
            }

            public int getYachtClubId() {
                return yachtClubId;
            }

            public void setYachtClubId(int yachtClubId) {
                this.yachtClubId = yachtClubId;
            }

            public int getPileId() {
                return pileId;
            }

            public void setPileId(int pileId) {
                this.pileId = pileId;
            }

            /**
             * Returns the raw time text or null. A caller that parses it must handle null and any
             * unexpected format.
             */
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

            public String getWaterStart() {
                return waterStart;
            }

            public void setWaterStart(String waterStart) {
                this.waterStart = waterStart;
            }

            public String getElectrtcStart() {
                return electrtcStart;
            }

            public void setElectrtcStart(String electrtcStart) {
                this.electrtcStart = electrtcStart;
            }

            public String getWaterEnd() {
                return waterEnd;
            }

            public void setWaterEnd(String waterEnd) {
                this.waterEnd = waterEnd;
            }

            public String getElectrtcEnd() {
                return electrtcEnd;
            }

            public void setElectrtcEnd(String electrtcEnd) {
                this.electrtcEnd = electrtcEnd;
            }

            public String getWaterAmount() {
                return waterAmount;
            }

            public void setWaterAmount(String waterAmount) {
                this.waterAmount = waterAmount;
            }

            public String getElectrtcAmount() {
                return electrtcAmount;
            }

            public void setElectrtcAmount(String electrtcAmount) {
                this.electrtcAmount = electrtcAmount;
            }

            public String getWaterUnitPrice() {
                return waterUnitPrice;
            }

            public void setWaterUnitPrice(String waterUnitPrice) {
                this.waterUnitPrice = waterUnitPrice;
            }

            public String getElectrtcUnitPrice() {
                return electrtcUnitPrice;
            }

            public void setElectrtcUnitPrice(String electrtcUnitPrice) {
                this.electrtcUnitPrice = electrtcUnitPrice;
            }

            /**
             * Reads waterRent, which is distinct from waterRentAll and waterRentSum.
             */
            public float getWaterRent() {
                return waterRent;
            }

            public void setWaterRent(float waterRent) {
                this.waterRent = waterRent;
            }

            /**
             * Reads electrtcRent. The similarly spelled electrticRent is a separate field with its
             * own getter.
             */
            public float getElectrtcRent() {
                return electrtcRent;
            }

            public void setElectrtcRent(float electrtcRent) {
                this.electrtcRent = electrtcRent;
            }

            public float getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(float totalFee) {
                this.totalFee = totalFee;
            }

            public String getState() {
                return state;
            }

            /**
             * Stores the text as given, with no check against any set of allowed states.
             */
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

            /**
             * These string sums sit beside float fields that carry the same labels in their
             * comments (electricAmountAll, waterAmountAll, waterRentAll, electrticRent,
             * totalFeeAll). The two sets are stored separately, and nothing here keeps them equal.
             */
            private String monthMoney;  //总共钱
            private String electricAmountSum;   //电用量
            private String waterAmountSum;      //水用量
            private String waterRentSum;        //水费
            private String electrticRentSum;    //电费
            private String totalFeeSum;   //总费用

            /**
             * Typed as Object, so any value can be stored. A reader must check the runtime type
             * before casting, because a wrong cast throws ClassCastException.
             */
            private Object eMeterStatus;
            private Object wMeterStatus;

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getElectricAmountSum() {
                return electricAmountSum;
            }

            public void setElectricAmountSum(String electricAmountSum) {
                this.electricAmountSum = electricAmountSum;
            }

            public String getWaterAmountSum() {
                return waterAmountSum;
            }

            public void setWaterAmountSum(String waterAmountSum) {
                this.waterAmountSum = waterAmountSum;
            }

            public String getWaterRentSum() {
                return waterRentSum;
            }

            public void setWaterRentSum(String waterRentSum) {
                this.waterRentSum = waterRentSum;
            }

            public String getElectrticRentSum() {
                return electrticRentSum;
            }

            public void setElectrticRentSum(String electrticRentSum) {
                this.electrticRentSum = electrticRentSum;
            }

            /**
             * Returns the text as set, possibly null, with no numeric formatting applied.
             */
            public String getTotalFeeSum() {
                return totalFeeSum;
            }

            public void setTotalFeeSum(String totalFeeSum) {
                this.totalFeeSum = totalFeeSum;
            }

            /**
             * The accessor names keep the lowercase letter after get and set, matching the field
             * name eMeterStatus. Renaming them changes the method names that callers use.
             */
            public Object geteMeterStatus() {
                return eMeterStatus;
            }

            public void seteMeterStatus(Object eMeterStatus) {
                this.eMeterStatus = eMeterStatus;
            }

            /**
             * Returns the stored Object unchanged, or null if it was never set.
             */
            public Object getwMeterStatus() {
                return wMeterStatus;
            }

            public void setwMeterStatus(Object wMeterStatus) {
                this.wMeterStatus = wMeterStatus;
            }
        }

        /**
         * Declares the same field names and types as OrderDayListBean, but as a separate class
         * with no shared supertype other than Object. A row of one type cannot be used where the
         * other is expected, so any copy between them must go field by field, and edits to one
         * class do not carry over to the other.
         */
        public static class OrderDayTotalListBean {
            private int id;
            private String orderinfoId;
            private int appUserID;
            private int yachtClubId;
            private int pileId;
            /**
             * These floats default to 0.0f when unset and hold about seven significant digits.
             */
            private float electricAmountAll;
            private float waterAmountAll;
            private float electrticRent;
            private float waterRentAll;
            private float totalFeeAll;
            private String account;
            private String yachtName;
            private String waterAddress;
            private String electricAddress;
            private String collectorAddressWater;
            private String collectorAddressElectric;
            /**
             * monthIndex, monthMoney and the Sum fields are text, unlike the float All fields
             * above. Nothing keeps the two kinds equal.
             */
            private String monthIndex;
            private String monthMoney;
            private String electricAmountSum;
            private String waterAmountSum;

            private String waterRentSum;
            private String electrticRentSum;
            private String totalFeeSum;
            /**
             * Untyped status values, as in OrderDayListBean; check the runtime type before
             * casting.
             */
            private Object eMeterStatus;
            private Object wMeterStatus;

            /**
             * Time, reading and price fields are strings stored as given, with no format or
             * numeric check.
             */
            private String createTime;
            private String endTime;
            private String createType;
            private String endType;
            private String waterStart;
            private String electrtcStart;
            private String waterEnd;
            private String electrtcEnd;
            private String waterAmount;
            private String electrtcAmount;
            private String waterUnitPrice;
            private String electrtcUnitPrice;
            private float waterRent;
            private float electrtcRent;
            /**
             * In this class too, totalFee is stored apart from totalFeeAll and totalFeeSum.
             */
            private float totalFee; //费用
            private String state;
            private String pileCode;


            public int getId() {
                return id;
            }

            /**
             * Any int is accepted, zero and negative values included.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getOrderinfoId() {
                return orderinfoId;
            }

            public void setOrderinfoId(String orderinfoId) {
                this.orderinfoId = orderinfoId;
            }

            public int getAppUserID() {
                return appUserID;
            }

            public void setAppUserID(int appUserID) {
                this.appUserID = appUserID;
            }

            public int getYachtClubId() {
                return yachtClubId;
            }

            public void setYachtClubId(int yachtClubId) {
                this.yachtClubId = yachtClubId;
            }

            public int getPileId() {
                return pileId;
            }

            public void setPileId(int pileId) {
                this.pileId = pileId;
            }



            /**
             * Returns 0.0f if the float was never set, which reads the same as a real zero.
             */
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

            /**
             * Reads electrticRent. electrtcRent is a separate field with its own accessors further
             * down.
             */
            public float getElectrticRent() {
                return electrticRent;
            }

            public void setElectrticRent(float electrticRent) {
                this.electrticRent = electrticRent;
            }

            public float getWaterRentAll() {
                return waterRentAll;
            }

            public void setWaterRentAll(float waterRentAll) {
                this.waterRentAll = waterRentAll;
            }

            public float getTotalFeeAll() {
                return totalFeeAll;
            }

            public void setTotalFeeAll(float totalFeeAll) {
                this.totalFeeAll = totalFeeAll;
            }

            /**
             * Returns the month text as stored, or null.
             */
            public String getMonthIndex() {
                return monthIndex;
            }

            public void setMonthIndex(String monthIndex) {
                this.monthIndex = monthIndex;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getYachtName() {
                return yachtName;
            }

            public void setYachtName(String yachtName) {
                this.yachtName = yachtName;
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

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getElectricAmountSum() {
                return electricAmountSum;
            }

            public void setElectricAmountSum(String electricAmountSum) {
                this.electricAmountSum = electricAmountSum;
            }

            public String getWaterAmountSum() {
                return waterAmountSum;
            }

            public void setWaterAmountSum(String waterAmountSum) {
                this.waterAmountSum = waterAmountSum;
            }

            public String getWaterRentSum() {
                return waterRentSum;
            }

            public void setWaterRentSum(String waterRentSum) {
                this.waterRentSum = waterRentSum;
            }

            public String getElectrticRentSum() {
                return electrticRentSum;
            }

            public void setElectrticRentSum(String electrticRentSum) {
                this.electrticRentSum = electrticRentSum;
            }

            public String getTotalFeeSum() {
                return totalFeeSum;
            }

            public void setTotalFeeSum(String totalFeeSum) {
                this.totalFeeSum = totalFeeSum;
            }

            /**
             * Uses the same lowercase-after-get accessor names as OrderDayListBean, kept in step
             * with the field names eMeterStatus and wMeterStatus.
             */
            public Object geteMeterStatus() {
                return eMeterStatus;
            }

            public void seteMeterStatus(Object eMeterStatus) {
                this.eMeterStatus = eMeterStatus;
            }

            public Object getwMeterStatus() {
                return wMeterStatus;
            }

            public void setwMeterStatus(Object wMeterStatus) {
                this.wMeterStatus = wMeterStatus;
            }

            /**
             * Returns the time text or null; no parsing is done here.
             */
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

            public String getWaterStart() {
                return waterStart;
            }

            public void setWaterStart(String waterStart) {
                this.waterStart = waterStart;
            }

            public String getElectrtcStart() {
                return electrtcStart;
            }

            public void setElectrtcStart(String electrtcStart) {
                this.electrtcStart = electrtcStart;
            }

            public String getWaterEnd() {
                return waterEnd;
            }

            public void setWaterEnd(String waterEnd) {
                this.waterEnd = waterEnd;
            }

            public String getElectrtcEnd() {
                return electrtcEnd;
            }

            public void setElectrtcEnd(String electrtcEnd) {
                this.electrtcEnd = electrtcEnd;
            }

            public String getWaterAmount() {
                return waterAmount;
            }

            public void setWaterAmount(String waterAmount) {
                this.waterAmount = waterAmount;
            }

            public String getElectrtcAmount() {
                return electrtcAmount;
            }

            public void setElectrtcAmount(String electrtcAmount) {
                this.electrtcAmount = electrtcAmount;
            }

            public String getWaterUnitPrice() {
                return waterUnitPrice;
            }

            public void setWaterUnitPrice(String waterUnitPrice) {
                this.waterUnitPrice = waterUnitPrice;
            }

            public String getElectrtcUnitPrice() {
                return electrtcUnitPrice;
            }

            public void setElectrtcUnitPrice(String electrtcUnitPrice) {
                this.electrtcUnitPrice = electrtcUnitPrice;
            }



            public float getWaterRent() {
                return waterRent;
            }

            public void setWaterRent(float waterRent) {
                this.waterRent = waterRent;
            }

            /**
             * Reads electrtcRent, not electrticRent.
             */
            public float getElectrtcRent() {
                return electrtcRent;
            }

            public void setElectrtcRent(float electrtcRent) {
                this.electrtcRent = electrtcRent;
            }

            public float getTotalFee() {
                return totalFee;
            }

            /**
             * Stores any float, negative or NaN included, without rounding.
             */
            public void setTotalFee(float totalFee) {
                this.totalFee = totalFee;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Returns the pile code text as set, or null if it was never set.
             */
            public String getPileCode() {
                return pileCode;
            }

            public void setPileCode(String pileCode) {
                this.pileCode = pileCode;
            }
        }
    }
}
