/*
 * Response type over BaseData whose nested Serializable DataBean declares no fields.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

public class ChargeDayDetailListData extends BaseData {


    public static class DataBean implements Serializable {
    }


}
