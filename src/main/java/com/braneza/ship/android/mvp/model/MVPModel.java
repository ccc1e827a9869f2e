/*
 * Adapts the repository to the presenter-facing Model contract. Every method passes its arguments
 * unchanged, and in the same order, to the same-named method on the RepositoryImpl instance
 * returned for the application context, then sets schedulers on the Observable it gets back. The
 * class holds no fields, so the calls do not depend on each other and may be made in any order.
 * Because subscribeOn and observeOn only take effect on subscription, nothing is scheduled until a
 * caller subscribes. Whatever the repository does to build the Observable still runs on the
 * calling thread.
 */
package com.braneza.ship.android.mvp.model;

import com.common.android.fui.rxanroid.schedulers.AndroidSchedulers;
import com.braneza.ship.android.App;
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
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.respository.RepositoryImpl;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Model that runs repository requests on the io scheduler and delivers results on the main thread.
 */

public class MVPModel implements MVPContract.Model {

    /**
     * 获取短信验证码
     * @param type       验证码类型
     * @param cellphone  手机帐号
     */
    @Override
    public Observable<SmsData> getSms(int type,String cellphone) {
        // The type code is passed through untouched, and nothing here checks its range or whether
        // cellphone is null, so any validation is left to the repository.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getSms(type,cellphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户注册
     * @param cellphone  手机帐号
     * @param password  密码
     * @param captcha  短信验证码
     */
    @Override
    public Observable<RegisterData> register(String cellphone, String password,String captcha) {
        // Arguments go to the repository in the order cellphone, password, captcha. Swapping two
        // String arguments here would still compile, so keep this order aligned with the
        // repository signature.
        return RepositoryImpl.getInstance(App.getAppContext())
                .register(cellphone,password,captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 短信登陆
     * @param cellphone  手机帐号
     * @param verifycode  短信验证码
     */
    @Override
    public Observable<UserData> smsLogin(String cellphone, String verifycode) {
        // Returns the same UserData type as login and getUserInfo, so one subscriber path can
        // handle all three results. verifycode is forwarded unchanged.
        return RepositoryImpl.getInstance(App.getAppContext())
                .smsLogin(cellphone,verifycode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登陆
     * @param cellphone  手机帐号
     * @param password  密码
     * @param tag  华为token
     */
    @Override
    public Observable<UserData> login(String cellphone, String password,String tag) {
        // tag is forwarded as the third argument as given, even when null. This method adds
        // nothing of its own beyond the thread switching.
        return RepositoryImpl.getInstance(App.getAppContext())
                .login(cellphone,password,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改密码
     * @param oldPassword ;// 原始密码
     * @param newPassword ;// 新密码
     */
    @Override
    public Observable<ModifyPwdData> modifypwd(String oldPassword, String newPassword) {
        // No account identifier is passed, so which account changes is decided by the repository,
        // not here.
        return RepositoryImpl.getInstance(App.getAppContext())
                .modifypwd(oldPassword,newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 找回密码
     * @param cellphone  手机帐号
     * @param password  密码
     * @param captcha  短信验证码
     */
    @Override
    public Observable<ModifyPwdData> restpwd(String cellphone, String password, String captcha) {
        // Shares the ModifyPwdData result type with modifypwd and the profile edits below, so a
        // subscriber cannot tell from the type alone which request it answers.
        return RepositoryImpl.getInstance(App.getAppContext())
                .restpwd(cellphone,password,captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<UserData> getUserInfo() {
        // getInstance is asked again on every call rather than the repository being kept in a
        // field, so this method works the same whenever it is called.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *设置电器开关量
     * @param emeterId // 电开关 ID
     * @param emeterStatus // 电开关 Status
     * @param wmeterId // 水开关 ID
     * @param wmeterStatus // 水开关 Status
     */
    @Override
    public Observable<MeterSwitchData> setMeterswitch(String emeterId, String emeterStatus, String wmeterId, String wmeterStatus) {
        // Four Strings are forwarded by position as electric id, electric status, water id, water
        // status. The status values are neither converted nor checked here.
        return RepositoryImpl.getInstance(App.getAppContext())
                .setMeterswitch(emeterId,emeterStatus,wmeterId,wmeterStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请充电
     * @param pileId 设备id
     * @param yachtClubId 游艇会id
     */
    @Override
    public Observable<ApplyPileData> applypile(String pileId, String yachtClubId) {
        // The argument order is pileId then yachtClubId, the reverse of sumbitfault, where the
        // club id comes first.
        return RepositoryImpl.getInstance(App.getAppContext())
                .applypile(pileId,yachtClubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请停止充电
     * @param pileCode 设备编号
     */
    @Override
    public Observable<UnsePileData> unusepile(String pileCode) {
        // Takes the pile code, not the pile id used by applypile. This layer does not convert
        // between the two identifiers.
        return RepositoryImpl.getInstance(App.getAppContext())
                .unusepile(pileCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 故障历史记录
     */
    @Override
    public Observable<ReporyHistoryListData> faultlist() {
        // Because results are observed on the main thread, a subscriber may update views directly
        // from its callbacks without posting to a handler.
        return RepositoryImpl.getInstance(App.getAppContext())
                .faultlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 游艇会选择列表
     */
    @Override
    public Observable<YachtListData> getYachtLists() {
        // subscribeOn and observeOn each wrap the source in a new Observable, so every call yields
        // a separate chain that must be subscribed on its own.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getYachtLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取泊位列表
     *  @param yachtClubId  // 游艇会id
     *  @param berthNumber  // 泊位号
     *  @param rentOutState  // 租赁状态
     *  @param rentOutFee  // 租赁费用
     *  @param berthLength  // 泊位长度
     */
    @Override
    public Observable<BerthListData> getBerthLists(String yachtClubId, String berthNumber, String rentOutState, String rentOutFee, String berthLength) {
        // All five filters are Strings and go through unmodified, null included. The same five
        // lead the argument list of searchStation, which adds pileCode.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getBerthLists(yachtClubId,berthNumber,rentOutState,rentOutFee,berthLength)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取充值记录
     * @param createTime  // 时间戳
     */
    @Override
    public Observable<RechareRecordListData> getRechareRecordList(int createTime) {
        // createTime is an int, so its maximum is 2,147,483,647, and a value such as
        // 1,700,000,000,000 cannot be passed without truncation. The value is forwarded as given.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getRechareRecordList(createTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取订单列表
     */
    @Override
    public Observable<OrderListData> getOrderList() {
        // No Subscription is kept here, so unsubscribing, for example when a screen closes, is the
        // caller's job.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取岸电日数据
     */
    @Override
    public Observable<ChargeDayDetailListData> getOrderYachtList() {
        // Yields ChargeDayDetailListData, not OrderListData, although it sits beside getOrderList.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getOrderYachtList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建订单
     * @param payType //	支付方式
     * @param money //	支付金额
     */
    @Override
    public Observable<OrderInfoData> buildOrder(String payType, float money) {
        // money is forwarded as a float without rounding. For example, 12345.67 is held as the
        // nearest float, 12345.669921875, because a float keeps only about seven significant
        // digits.
        return RepositoryImpl.getInstance(App.getAppContext())
                .buildOrder(payType,money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 通知支付结果
     * @param orderInfoId // 订单编号
     */
    @Override
    public Observable<PayNotifyData> payNofity(String orderInfoId) {
        // Only the order id is sent. Whatever result the payment step produced is not part of this
        // call.
        return RepositoryImpl.getInstance(App.getAppContext())
                .payNofity(orderInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 修改名字
     * @param name  // 名字
     */
    @Override
    public Observable<ModifyPwdData> modifyName(String name) {
        // Each profile edit sends a single field per request. Changing the name and the nickname
        // together means two independent Observables with no ordering between them unless the
        // caller chains them.
        return RepositoryImpl.getInstance(App.getAppContext())
                .modifyName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改昵称
     * @param nickName  // 昵称
     */
    @Override
    public Observable<ModifyPwdData> modifyNick(String nickName) {
        // nickName is forwarded untrimmed, and its length is not checked in this layer.
        return RepositoryImpl.getInstance(App.getAppContext())
                .modifyNick(nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改性别
     * @param sex  // 性别
     */
    @Override
    public Observable<ModifyPwdData> modifySex(String sex) {
        // sex is a String here, while modifyUserType takes an int. This layer maps no codes
        // between them.
        return RepositoryImpl.getInstance(App.getAppContext())
                .modifySex(sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户类型
     * @param userType  // 用户类型
     */
    @Override
    public Observable<ModifyPwdData> modifyUserType(int userType) {
        // The int userType goes to the repository as given, and no range is enforced here.
        return RepositoryImpl.getInstance(App.getAppContext())
                .modifyUserType(userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传用户头像
     *  @param path  // 图片路径
     */
    @Override
    public Observable<UploasImageData> uploadUserHead(String path) {
        // No file check happens here. The path is forwarded as a plain String, and any problem
        // reading it comes from the repository.
        return RepositoryImpl.getInstance(App.getAppContext())
                .uploadUserHead(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 提交故障
     *
     * @param yachtClubId ;// 游艇会id
     * @param description ;// 故障描述
     * @param pileId ;// 设备号id
     * @param faultImg ;// 故障图片
     */
    @Override
    public Observable<SumbitDeviceErrorData> sumbitfault(String yachtClubId, String description, String pileId, String faultImg) {
        // Forwarded in the order club id, description, pile id, image. The image is passed as a
        // String, not as file data.
        return RepositoryImpl.getInstance(App.getAppContext())
                .sumbitfault(yachtClubId,description,pileId,faultImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 月账单
     *
     * @param month ;// 月份
     *
     */
    @Override
    public Observable<MonthBillData> getMonthBill(String month) {
        // month is a free-form String. Its format is neither checked nor converted here, so the
        // caller must match what the repository expects.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getMonthBill(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 日账单
     *
     * @param month ;// 月份
     *
     */
    @Override
    public Observable<DayBillData> getDayBill(String month) {
        // Takes a month, like getMonthBill. The two differ only in the repository method called
        // and in the DayBillData result type.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getDayBill(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询充电桩
     * @param yachtClubId 游艇会id
     * @param berthNumber 泊位号
     * @param rentOutState 租赁状态
     * @param rentOutFee 租赁费用
     * @param berthLength 泊位长度
     * @param pileCode 设备号
     */
    @Override
    public Observable<StationListData> searchStation(String yachtClubId, String berthNumber, String rentOutState,String rentOutFee, String berthLength, String pileCode) {
        // Six Strings are forwarded by position, and reordering any two still compiles, so keep
        // this argument list in step with the repository signature.
        return RepositoryImpl.getInstance(App.getAppContext())
                .searchStation(yachtClubId,berthNumber,rentOutState,rentOutFee,berthLength,pileCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * CapacityData
     * 获得充电桩剩余电能
     * @param pileCode 设备号
     */
    @Override
    public Observable<CapacityData> getCapacity(String pileCode) {
        // Returns one Observable per call. Nothing here repeats or polls, so refreshing the
        // reading needs another call or a resubscription.
        return RepositoryImpl.getInstance(App.getAppContext())
                .getCapacity(pileCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
