package com.braneza.ship.android.module;

/**
 * 短信发送返回数据
 *
 */
public class SmsData extends BaseData{
}
