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

/**
 * Each method takes plain field values, while the matching JldApiService call takes one
 * RequestBody or a part map, so an implementation has to build those request bodies.
 */
public interface Repository {
    Observable<UserData> smsLogin(String phone,String code);

    Observable<SumbitDeviceErrorData> sumbitfault(String pileId, String faultType, String titles, String content);

    Observable<SmsData> getSms(int type, String phone);

    Observable<RegisterData> register(String phone, String password, String code);

    Observable<UserData> login(String user, String pas, String deviceId);

    /**
     * No token parameter here. The service call sends one as the "ca" query, so the implementation
     * has to get it from somewhere else.
     */
    Observable<UserData> getUserInfo();

    Observable<ModifyPwdData> restpwd(String phone, String code, String newPassword);

    Observable<ModifyPwdData> modifypwd(String oldpassword, String newPassword);

    Observable<UnsePileData> unusepile(String pileId);

    Observable<ApplyPileData> applypile(String pileId, String berthId);

    Observable<CapacityData> getCapacity(String pileId);

    /**
     * The amount is passed as a String and the count as a float.
     */
    Observable<OrderInfoData> buildOrder(String actMoney, float kcount);

    Observable<StationListData> searchStation(String type, String lease, String price, String size, String day, String area);

    /**
     * No argument here, although the service call needs an int uid.
     */
    Observable<YachtListData> getYachtLists();

    Observable<BerthListData> getBerthLists(String yachtClubId, String berthState, String lease, String size, String price);

    Observable<MeterSwitchData> setMeterswitch(String pileId, String berthId, String userId, String orderNo);

    Observable<PayNotifyData> payNofity(String orderno);

    Observable<ReporyHistoryListData> faultlist();

    Observable<OrderListData> getOrderList();

    /**
     * These profile edits all return ModifyPwdData, the same type as the password calls.
     */
    Observable<ModifyPwdData> modifyNick(String nick);

    Observable<ModifyPwdData> modifySex(String sex);

    Observable<ModifyPwdData> modifyName(String shipName);
    Observable<ModifyPwdData> modifyUserType(int userType);

    Observable<RechareRecordListData> getRechareRecordList(int adminType);

    Observable<UploasImageData> uploadUserHead(String pic);

    Observable<DayBillData> getDayBill(String yachtClubId);

    Observable<MonthBillData> getMonthBill(String yachtClubId);

    Observable<ChargeDayDetailListData> getOrderYachtList();
}
