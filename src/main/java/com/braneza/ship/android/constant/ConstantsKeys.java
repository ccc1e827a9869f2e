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

    public static String getError(int errorCode) {
        switch (errorCode) {
            case ERROR_NETWORK:
                return "网络异常，请稍后重试";
            case ERROR_LOGIN:
                return "手机号或密码错误";
            case ERROR_SMS_CODE:
                return "验证码错误";
            case ERROR_PHONE_REGISTERED:
                return "该手机号已注册";
            case ERROR_PHONE_UNKNOWN:
                return "该手机号未注册";
            case ERROR_TOKEN:
                return "登录已失效，请重新登录";
            case ERROR_PILE_IN_USE:
                return "该桩正在被其他用户使用";
            case ERROR_PILE_HELD:
                return "您已绑定了其他桩";
            case ERROR_OLD_PASSWORD:
                return "原密码错误";
            case ERROR_NOT_FOUND:
                return "没有找到相关数据";
            case ERROR_PARAMS:
                return "参数错误";
            case ERROR_BALANCE:
                return "余额不足，请先充值";
            default:
                return "请求失败，请稍后重试";
        }
    }
}
