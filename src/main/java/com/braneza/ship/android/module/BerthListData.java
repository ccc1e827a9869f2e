/*
 * Response wrapper for a list of berth records, built on BaseData. When the list is absent,
 * getData creates it empty on first read, so getData never returns null, while the public field
 * itself may still be null. Each record is a Serializable bean whose values are mostly kept as
 * text, as received.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BerthListData extends BaseData {


    /**
     * Public, so code that reads the field directly skips the null guard in getData.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        // Replaces a missing list with an empty one and stores it, so items added through the
        // returned list are kept.
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    /**
     * Accepts null; the next getData call then swaps in a new empty list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable so a record can be passed between components or stored whole; all
     * its fields are plain values.
     */
    public static class DataBean implements Serializable {
        /**
         * berthId : 11
         * yachtClubId : 11
         * berthNumber : a-11
         * pileId : 12
         * rentOutState : 3
         * rentOutFee : 22
         * berthLength : null
         * isDelete : 0
         * yachtName : 码头6
         * startRentOutFee : 22.00
         * endRentOutFee : 22.00
         * startBerthLength : 1.00
         * endBerthLength : 1.00
         * eMeterId : 2
         * wMeterId : 3
         * pileCode : 12
         */

        private String berthId;
        private String yachtClubId;
        private String berthNumber;
        private String pileId;
        /**
         * The only numeric field; the sample holds 3, while the other fields keep their numbers as
         * strings.
         */
        private int rentOutState;
        /**
         * Money is kept as text such as "22.00", so parse it before any arithmetic or comparison.
         */
        private String rentOutFee;
        /**
         * May be null, as the sample shows, so guard before parsing.
         */
        private String berthLength;
        /**
         * Held as a string, with sample "0", so compare it with equals rather than ==.
         */
        private String isDelete;
        private String yachtName;
        /**
         * Compared as text, "9.00" sorts after "22.00", so convert both bounds to numbers before
         * checking a range.
         */
        private String startRentOutFee;
        private String endRentOutFee;
        /**
         * Same text form as the fee bounds, for example "1.00".
         */
        private String startBerthLength;
        private String endBerthLength;
        private String eMeterId;
        private String wMeterId;
        private String pileCode;


        public String getBerthId() {
            return berthId;
        }

        public void setBerthId(String berthId) {
            this.berthId = berthId;
        }

        public String getYachtClubId() {
            return yachtClubId;
        }

        public void setYachtClubId(String yachtClubId) {
            this.yachtClubId = yachtClubId;
        }

        public String getBerthNumber() {
            return berthNumber;
        }

        public void setBerthNumber(String berthNumber) {
            this.berthNumber = berthNumber;
        }

        public String getPileId() {
            return pileId;
        }

        public void setPileId(String pileId) {
            this.pileId = pileId;
        }

        public int getRentOutState() {
            return rentOutState;
        }

        public void setRentOutState(int rentOutState) {
            this.rentOutState = rentOutState;
        }

        public String getRentOutFee() {
            return rentOutFee;
        }

        public void setRentOutFee(String rentOutFee) {
            this.rentOutFee = rentOutFee;
        }

        public String getBerthLength() {
            return berthLength;
        }

        public void setBerthLength(String berthLength) {
            this.berthLength = berthLength;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getYachtName() {
            return yachtName;
        }

        public void setYachtName(String yachtName) {
            this.yachtName = yachtName;
        }

        public String getStartRentOutFee() {
            return startRentOutFee;
        }

        public void setStartRentOutFee(String startRentOutFee) {
            this.startRentOutFee = startRentOutFee;
        }

        public String getEndRentOutFee() {
            return endRentOutFee;
        }

        public void setEndRentOutFee(String endRentOutFee) {
            this.endRentOutFee = endRentOutFee;
        }

        public String getStartBerthLength() {
            return startBerthLength;
        }

        public void setStartBerthLength(String startBerthLength) {
            this.startBerthLength = startBerthLength;
        }

        public String getEndBerthLength() {
            return endBerthLength;
        }

        public void setEndBerthLength(String endBerthLength) {
            this.endBerthLength = endBerthLength;
        }

        /**
         * This accessor keeps the field's lowercase first letter, unlike the capitalised
         * getEMeterId style in CapacityData.
         */
        public String geteMeterId() {
            return eMeterId;
        }

        public void seteMeterId(String eMeterId) {
            this.eMeterId = eMeterId;
        }

        public String getwMeterId() {
            return wMeterId;
        }

        public void setwMeterId(String wMeterId) {
            this.wMeterId = wMeterId;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }
    }


}
