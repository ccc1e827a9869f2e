/*
 * Holds a list of DataBean entries, whose class is marked with the fdao Table, Column and Id
 * annotations naming the local table table_local_station. getData creates and stores an empty list
 * on first use, so a caller going through it never gets null. The bean is a Serializable holder of
 * String and int fields, and its accessors only read and write those fields. Two accessor pairs
 * exist for each meter id, and both pairs of a meter share one field.
 */
package com.braneza.ship.android.module;

import com.common.android.fdao.orm.Column;
import com.common.android.fdao.orm.Id;
import com.common.android.fdao.orm.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationListData extends BaseData {

    /**
     * Public, so code can read or assign it directly and bypass the creation in getData; a direct
     * read may still see null.
     */
    public List<DataBean> data;

    /**
     * When the field is null, creates an ArrayList and stores it, so repeated calls return the
     * same list and items added to it stay in this object; after setData(null), the next call
     * makes a fresh empty list.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<DataBean>();
        }
        return data;
    }


    /**
     * Stores the given reference as is; null is allowed because getData recreates a list on
     * demand.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    /**
     * The table name and each column name come from these annotations, so renaming a Java field
     * does not change its column name.
     */
    @Table(name = "table_local_station")
    public static class DataBean implements Serializable {
        /**
         * Marked as the Id and mapped to column _id; unlike the other fields it is public, and as
         * an int it reads 0 until set.
         */
        @Column(name = "_id")
        @Id
        public int primark_id;
        @Column(name = "berthId")
        private String berthId;
        @Column(name = "yachtClubId")
        private String yachtClubId;
        @Column(name = "pileId")
        private String pileId;
        @Column(name = "berthNumber")
        private String berthNumber;
        @Column(name = "rentOutFee")
        private String rentOutFee;
        /**
         * These five fields carry no Column annotation, unlike the fields around them.
         */
        private String startRentOutFee;
        private String endRentOutFee;
        private String berthLength;
        private String startBerthLength;
        private String endBerthLength;
        @Column(name = "eMeterId")
        private String eMeterId;
        @Column(name = "wMeterId")
        private String wMeterId;
        /**
         * An int that reads 0 until set, so an unset state cannot be told apart from state 0.
         */
        @Column(name = "rentOutState")
        private int rentOutState;
        @Column(name = "pileCode")
        private String pileCode;
        @Column(name = "yachtName")
        private String yachtName;
        /**
         * Also an int that defaults to 0 when never assigned.
         */
        @Column(name = "isDelete")
        private int isDelete;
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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getYachtName() {
            return yachtName;
        }

        public void setYachtName(String yachtName) {
            this.yachtName = yachtName;
        }

        /**
         * Declared to return Object although the field is a String, so callers need a cast or
         * toString to use it as text.
         */
        public Object getStartRentOutFee() {
            return startRentOutFee;
        }

        public int getPrimark_id() {
            return primark_id;
        }

        public void setPrimark_id(int primark_id) {
            this.primark_id = primark_id;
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

        public void setEndBerthLength(String endBerthLength) {
            this.endBerthLength = endBerthLength;
        }

        /**
         * This pair and getEMeterId and setEMeterId below all use the same eMeterId field, so a
         * write through either pair is seen by both getters.
         */
        public String geteMeterId() {
            return eMeterId;
        }

        public void seteMeterId(String eMeterId) {
            this.eMeterId = eMeterId;
        }

        /**
         * Shares the wMeterId field with getWMeterId and setWMeterId below, in the same way as the
         * eMeterId pairs.
         */
        public String getwMeterId() {
            return wMeterId;
        }

        public void setwMeterId(String wMeterId) {
            this.wMeterId = wMeterId;
        }

        /**
         * Returns the String field typed as Object, like getStartRentOutFee.
         */
        public Object getEndBerthLength() {
            return endBerthLength;
        }

        public String getEMeterId() {
            return eMeterId;
        }

        public void setEMeterId(String eMeterId) {
            this.eMeterId = eMeterId;
        }

        public String getWMeterId() {
            return wMeterId;
        }

        public void setWMeterId(String wMeterId) {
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
