/*
 * Declares the app's remote operations in terms of plain values such as phone numbers, ids, filter
 * strings and amounts, and each returns an RxJava 1 Observable of a typed response object. Callers
 * subscribe to these Observables. An implementation must turn the arguments into the request
 * bodies, multipart maps and query values that JldApiService expects.
 */
package com.braneza.ship.android.respository.interfaces;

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

public interface Repository {
    Observable<UserData> smsLogin(String cellphone,String verifycode);

    /**
     * faultImg is a single string here, while the matching service call takes a multipart map, so
     * an implementation has to build the parts from it.
     */
    Observable<SumbitDeviceErrorData> sumbitfault(String yachtClubId, String description, String pileId, String faultImg);

    Observable<SmsData> getSms(int type, String cellphone);

    Observable<RegisterData> register(String cellphone, String password, String captcha);

    Observable<UserData> login(String cellphone, String password, String tag);

    /**
     * Takes no token, while the service's GET user/userinfo requires a "ca" query value, so the
     * implementation must supply that value itself.
     */
    Observable<UserData> getUserInfo();

    Observable<ModifyPwdData> restpwd(String cellphone, String password, String captcha);

    Observable<ModifyPwdData> modifypwd(String oldPassword, String newPassword);

    Observable<UnsePileData> unusepile(String pileCode);

    Observable<ApplyPileData> applypile(String pileId, String yachtClubId);

    Observable<CapacityData> getCapacity(String pileCode);

    /**
     * The pay type is passed as a String and the amount as a float.
     */
    Observable<OrderInfoData> buildOrder(String payType, float money);

    /**
     * Takes the same filter arguments as getBerthLists plus pileCode; both map onto the service's
     * berthInfoAppList/list path but yield different response types.
     */
    Observable<StationListData> searchStation(String yachtClubId, String berthNumber, String rentOutState, String rentOutFee, String berthLength, String pileCode);

    /**
     * Takes no uid, although the matching service call needs an int uid.
     */
    Observable<YachtListData> getYachtLists();

    Observable<BerthListData> getBerthLists(String yachtClubId, String berthNumber, String rentOutState, String rentOutFee, String berthLength);

    Observable<MeterSwitchData> setMeterswitch(String emeterId, String emeterStatus, String wmeterId, String wmeterStatus);

    Observable<PayNotifyData> payNofity(String orderInfoId);

    Observable<ReporyHistoryListData> faultlist();

    Observable<OrderListData> getOrderList();

    Observable<ModifyPwdData> modifyNick(String nickName);

    Observable<ModifyPwdData> modifySex(String sex);

    Observable<ModifyPwdData> modifyName(String name);
    Observable<ModifyPwdData> modifyUserType(int userType);

    Observable<RechareRecordListData> getRechareRecordList(int createTime);

    /**
     * path is a file path string; the service side uploads a multipart map instead.
     */
    Observable<UploasImageData> uploadUserHead(String path);

    Observable<DayBillData> getDayBill(String month);

    Observable<MonthBillData> getMonthBill(String month);

    Observable<ChargeDayDetailListData> getOrderYachtList();
}
