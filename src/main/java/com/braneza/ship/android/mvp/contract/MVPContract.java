package com.braneza.ship.android.mvp.contract;

import com.common.android.fui.activity.BaseModel;
import com.common.android.fui.activity.BasePresenter;
import com.common.android.fui.activity.BaseView;
import com.braneza.ship.android.module.ApplyPileData;
import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.module.CapacityData;
import com.braneza.ship.android.module.ChargeDayDetailListData;
import com.braneza.ship.android.module.DayBillData;
import com.braneza.ship.android.module.MeterSwitchData;
import com.braneza.ship.android.module.ModifyPwdData;
import com.braneza.ship.android.module.MonthBillData;
import com.braneza.ship.android.module.OrderInfoData;
import com.braneza.ship.android.module.OrderListData;
import com.braneza.ship.android.module.PayNotifyData;
import com.braneza.ship.android.module.RechareRecordListData;
import com.braneza.ship.android.module.RegisterData;
import com.braneza.ship.android.module.ReporyHistoryListData;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.module.SumbitDeviceErrorData;
import com.braneza.ship.android.module.UnsePileData;
import com.braneza.ship.android.module.UploasImageData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.module.YachtListData;

import rx.Observable;

/**
 * @describe MVP的协议
 */

public interface MVPContract {

    //model  ----这里面是定义接口
    interface Model extends BaseModel {

        /**
         * 获取短信验证码
         *
         * @param type       验证码类型
         * @param cellphone  手机帐号
         */
        Observable<SmsData> getSms(int type,String cellphone);
        /**
         * 用户注册
         *
         * @param cellphone  手机帐号
         * @param password  密码
         * @param captcha  短信验证码
         */
        Observable<RegisterData> register(String cellphone,String password,String captcha);


        /**
         * 短信登陆
         *
         * @param cellphone  手机帐号
         * @param verifycode  短信验证码
         */
        Observable<UserData> smsLogin(String cellphone,String verifycode);


        /**
         * 密码登陆
         *
         * @param cellphone  手机帐号
         * @param password  密码
         * @param tag  华为token
         */
        Observable<UserData> login(String cellphone,String password,String tag);


        /**
         * 修改密码
         *
         * @param oldPassword ;// 原始密码
         * @param newPassword ;// 新密码
         */
        Observable<ModifyPwdData> modifypwd(String oldPassword,String newPassword);

        /**
         * 找回密码
         *
         * @param cellphone  手机帐号
         * @param password  密码
         * @param captcha  短信验证码
         */
        Observable<ModifyPwdData> restpwd(String cellphone,String password,String captcha);


        /**
         * 获取用户信息
         */
        Observable<UserData> getUserInfo();

        /**
         *设置电器开关量
         * @param emeterId // 电开关 ID
         * @param emeterStatus // 电开关 Status
         * @param wmeterId // 水开关 ID
         * @param wmeterStatus // 水开关 Status
         */
        Observable<MeterSwitchData> setMeterswitch(String emeterId,String emeterStatus,String wmeterId,String wmeterStatus);


        /**
         * 申请充电
         * @param pileId 设备id
         * @param yachtClubId 游艇会id
         */
        Observable<ApplyPileData> applypile(String pileId,String yachtClubId);

        /**
         * 申请停止充电
         * @param pileCode 设备编号
         */
        Observable<UnsePileData> unusepile(String pileCode);


        /**
         * 故障历史
         */
        Observable<ReporyHistoryListData> faultlist();


        /**
         * 游艇会选择列表
         */
        Observable<YachtListData> getYachtLists();


        /**
         * 获取泊位列表
         *  @param yachtClubId  // 游艇会id
         *  @param berthNumber  // 泊位号
         *  @param rentOutState  // 租赁状态
         *  @param rentOutFee  // 租赁费用
         *  @param berthLength  // 泊位长度
         */
        Observable<BerthListData> getBerthLists(String yachtClubId,String berthNumber,String rentOutState,String rentOutFee,String berthLength);


        /**
         * 获取充值记录
         * @param createTime  // 时间戳
         */
        Observable<RechareRecordListData> getRechareRecordList(int createTime);

        /**
         * 获取订单列表
         */
        Observable<OrderListData> getOrderList();

        /**
         * 获取岸电
         */
        Observable<ChargeDayDetailListData> getOrderYachtList();

        /**
         * 创建订单
         * @param payType //	支付方式
         * @param money //	支付金额
         */
        Observable<OrderInfoData> buildOrder(String payType,float money);


        /**
         * 通知支付结果
         * @param orderInfoId // 订单编号
         */
        Observable<PayNotifyData> payNofity(String orderInfoId);


        /**
         * 修改名字
         * @param name  // 名字
         */
        Observable<ModifyPwdData> modifyName(String name);

        /**
         * 修改昵称
         * @param nickName  // 昵称
         */
        Observable<ModifyPwdData> modifyNick(String nickName);


        /**
         * 修改性别
         * @param sex  // 性别
         */
        Observable<ModifyPwdData> modifySex(String sex);

        /**
         * 修改用户类型
         * @param userType  // 用户类型
         */
        Observable<ModifyPwdData> modifyUserType(int userType);


        /**
         * 上传用户头像
         *  @param path  // 图片路径
         */
        Observable<UploasImageData> uploadUserHead(String path);


        /**
         * 提交故障
         *
         * @param yachtClubId ;// 游艇会id
         * @param description ;// 故障描述
         * @param pileId ;// 设备号id
         * @param faultImg ;// 故障图片
         */
        Observable<SumbitDeviceErrorData> sumbitfault(String yachtClubId,String description,String pileId,String faultImg);

        /**
         * 月账单
         *
         * @param month ;// 月份
         *
         */
        Observable<MonthBillData> getMonthBill(String month);

        /**
         * 日账单
         *
         * @param month ;// 月份
         *
         */
        Observable<DayBillData> getDayBill(String month);


        /**
         * 查询充电桩
         * @param yachtClubId 游艇会id
         * @param berthNumber 泊位号
         * @param rentOutState 租赁状态
         * @param rentOutFee 租赁费用
         * @param berthLength 泊位长度
         * @param pileCode 设备号
         */
        Observable<StationListData> searchStation(String yachtClubId,String berthNumber,String rentOutState,String rentOutFee,String berthLength,String pileCode);


        /**
         * CapacityData
         * 获得充电桩剩余电能
         * @param pileCode 设备号
         */
        Observable<CapacityData> getCapacity(String pileCode);


    }

    //view   --这里面是关于页面操作的接口
    interface View extends BaseView {

        /**
         * Failures from every request arrive here as a bare int code, with nothing saying which
         * request failed.
         */
        void showError(int errorCode);


        /**
         * Every request reports success through this one callback, so the view has to tell results
         * apart by runtime type. Even that is not enough: ModifyPwdData comes back from modifypwd,
         * restpwd and all four profile edits, and UserData comes back from both logins and from
         * getUserInfo.
         */
        void showSuccess(Object data);

    }

    //presenter  --这里面是关于业务操作的接口
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Left empty, so this hook sends no request. Work starts only when one of the methods
         * below is called.
         */
        @Override
        public void onStart() {

        }

        /**
         * Presenter methods mirror the Model one to one but return nothing. The View offers only
         * showSuccess and showError to receive their outcome.
         */
        public abstract void getSms(int type,String cellphone);

        public abstract void register(String cellphone,String password,String captcha);


        public abstract void smsLogin(String cellphone,String verifycode);


        public abstract void login(String cellphone,String password,String tag);


        public abstract void modifypwd(String oldPassword,String newPassword);

        public abstract void restpwd(String cellphone,String password,String captcha);


        public abstract void getUserInfo();

        /**
         * Electric and water switches are set together in one call, each as an id and status pair.
         */
        public abstract void setMeterswitch(String emeterId,String emeterStatus,String wmeterId,String wmeterStatus);

        public abstract void applypile(String pileId,String yachtClubId);

        /**
         * Stopping identifies the pile by its code, while applypile takes the pile id, so the
         * caller needs both values for the same pile.
         */
        public abstract void unusepile(String pileCode);

        public abstract void faultlist();

        public abstract void getYachtLists();

        /**
         * These are five untyped String filters, so argument order alone maps each value. Swapping
         * two of them still compiles.
         */
        public abstract void getBerthLists(String yachtClubId,String berthNumber,String rentOutState,String rentOutFee,String berthLength);

        /**
         * The timestamp is an int, whose maximum is 2147483647. A thirteen-digit millisecond count
         * cannot be passed here, while a ten-digit seconds value fits.
         */
        public abstract void getRechareRecordList(int createTime);

        public abstract void  getOrderList();
        public abstract void  getOrderYachtList();

        /**
         * The amount is a float, so the value sent is the nearest float. For example, 12345.67
         * becomes 12345.669921875.
         */
        public abstract void buildOrder(String payType,float money);


        public abstract void payNofity(String orderInfoId);

        public abstract void modifyName(String name);
        public abstract void modifyNick(String nickName);
        public abstract void modifySex(String sex);
        public abstract void modifyUserType(int userType);

        public abstract void uploadUserHead(String path);

        public abstract void sumbitfault(String yachtClubId,String description,String pileId,String faultImg);

        /**
         * Both bill queries take the month as a String; getDayBill is also keyed by month, not by
         * day.
         */
        public abstract void getMonthBill(String month);

        public abstract void getDayBill(String month);


        /**
         * Takes the same five filters as getBerthLists, in the same order, plus a pile code at the
         * end.
         */
        public abstract void  searchStation(String yachtClubId,String berthNumber,String rentOutState,String rentOutFee,String berthLength,String pileCode);
        public abstract void  getCapacity(String pileCode);




    }

}
