package com.braneza.ship.android.module;

/**
 * 注册的返回数据
 *
 */

public class RegisterData extends BaseData {
}
