package com.braneza.ship.android.module;

/**
 * 提交设备异常
 *
 */

public class SumbitDeviceErrorData extends BaseData {
}
