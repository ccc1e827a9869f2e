/*
 * Callback that receives the finished trade password input as one string.
 */
package com.braneza.ship.android.helper;

public interface TradePasswordCallback {
    void onFinishInputTrade(String strInput);
}
