/*
 * Holds the numeric error codes that responses carry in errcode, plus -1 for a request that failed
 * or got no answer. getError turns any of these codes into the English message that screens such
 * as AboutActivity show in a toast.
 */
package com.braneza.ship.android.constant;

/**
 * 错误码与提示文字
 */
public class ConstantsKeys {

    /** 网络异常或没有应答（MVPPresenter 的 onError） */
    public static final int ERROR_NETWORK = -1;
    /** 手机号未注册或密码错误 */
    public static final int ERROR_LOGIN = 10001;
    /** 短信验证码错误或已失效 */
    public static final int ERROR_SMS_CODE = 10002;
    /** 手机号已注册 */
    public static final int ERROR_PHONE_REGISTERED = 10003;
    /** 手机号未注册 */
    public static final int ERROR_PHONE_UNKNOWN = 10004;
    /** 登录已失效 */
    public static final int ERROR_TOKEN = 10005;
    /** 桩正被其他用户使用 */
    public static final int ERROR_PILE_IN_USE = 10006;
    /** 用户已占用另一个桩 */
    public static final int ERROR_PILE_HELD = 10007;
    /** 原密码错误 */
    public static final int ERROR_OLD_PASSWORD = 10008;
    /** 桩、泊位或订单不存在 */
    public static final int ERROR_NOT_FOUND = 10009;
    /** 参数缺失或不合法 */
    public static final int ERROR_PARAMS = 10010;
    /** 余额不足 */
    public static final int ERROR_BALANCE = 10011;
    /** 订单未经支付服务付款 */
    public static final int ERROR_UNPAID = 10012;

    /**
     * Every int gets a message. A code not listed here, including 0, falls through to the generic
     * retry text, so a new server code never yields null. Example: getError(10011) gives the
     * recharge prompt, while getError(42) gives the default text.
     */
    public static String getError(int errorCode) {
        switch (errorCode) {
            // This is the only negative code; the server codes all lie in 10001 to 10012.
            case ERROR_NETWORK:
                return "Network error, please try again later";
            case ERROR_LOGIN:
                return "Wrong phone number or password";
            case ERROR_SMS_CODE:
                return "Wrong SMS code";
            case ERROR_PHONE_REGISTERED:
                return "This phone number is already registered";
            case ERROR_PHONE_UNKNOWN:
                return "This phone number is not registered";
            case ERROR_TOKEN:
                return "Please log in again";
            case ERROR_PILE_IN_USE:
                return "This pile is in use by another user";
            case ERROR_PILE_HELD:
                return "You already hold another pile";
            case ERROR_OLD_PASSWORD:
                return "Wrong old password";
            case ERROR_NOT_FOUND:
                return "Nothing was found";
            case ERROR_PARAMS:
                return "Invalid request";
            case ERROR_BALANCE:
                return "The balance is too low, please recharge";
            case ERROR_UNPAID:
                return "The order is not paid";
            default:
                return "The request failed, please try again later";
        }
    }
}
