/*
 * Adds only an empty Serializable nested DataBean type to BaseData.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

public class OrderListData extends BaseData {


    public static class DataBean implements Serializable {
    }
}
