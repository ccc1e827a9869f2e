/*
 * Retrofit declaration of the HTTP API: each method binds a relative path, resolved against the
 * base URL of the Retrofit instance that creates the proxy, to a request shape and a typed RxJava
 * Observable response. Most calls POST a single prepared RequestBody, two send multipart part
 * maps, and three are GETs that take query values or nothing. Several endpoints are shared:
 * user/userinfo serves one GET and four POSTs, and berthInfoAppList/list backs two methods, so
 * only the body content tells the server which action is meant.
 */
package com.braneza.ship.android.serviceapi;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：api接口集中管理类，在此添加app中所有的网络请求接口。
 */

public interface JldApiService {

    /**
     * Multipart: each map key becomes a part name and each RequestBody its content, so the caller
     * chooses the names and media types.
     */
    @Multipart
    @POST("phonepile/subfault")
    Observable<SumbitDeviceErrorData> sumbitfault(@PartMap Map<String, RequestBody> params);

    @POST("user/login")
    Observable<UserData> login(@Body RequestBody requestBody);

    /**
     * The token travels as the "ca" query parameter appended to the URL, not in a body.
     */
    @GET("user/userinfo")
    Observable<UserData> getUserInfo(@Query("ca") String token);

    @POST("user/register")
    Observable<RegisterData> register(@Body RequestBody requestBody);

    @POST("user/captcha")
    Observable<SmsData> getSms(@Body RequestBody requestBody);

    @POST("user/restpwd")
    Observable<ModifyPwdData> restpwd(@Body RequestBody requestBody);

    @POST("user/modifypwd")
    Observable<ModifyPwdData> modifypwd(@Body RequestBody requestBody);

    @POST("phonepile/unusepile")
    Observable<UnsePileData>  unusepile(@Body RequestBody requestBody);

    @POST("phonepile/applypile")
    Observable<ApplyPileData>  applypile(@Body RequestBody requestBody);

    @POST("phonepile/getcapacity")
    Observable<CapacityData> getCapacity(@Body RequestBody requestBody);

    @POST("apy/createdeal")
    Observable<OrderInfoData> buildOrder(@Body RequestBody requestBody);

    /**
     * Same path as getBerthLists; the response is deserialized as StationListData here and as
     * BerthListData there, so both types must fit what this endpoint returns.
     */
    @POST("berthInfoAppList/list")
    Observable<StationListData> searchStation(@Body RequestBody requestBody);

    @GET("yachtListApp/getYachtLists")
    Observable<YachtListData> getYachtLists(@Query("uid") int uid);

    @POST("berthInfoAppList/list")
    Observable<BerthListData> getBerthLists(@Body RequestBody requestBody);

    @POST("phonepile/meterswich")
    Observable<MeterSwitchData> setMeterswitch(@Body RequestBody requestBody);

    @POST("apy/apynotify")
    Observable<PayNotifyData> payNofity(@Body RequestBody requestBody);

    @GET("phonepile/faultlist")
    Observable<ReporyHistoryListData> faultlist();

    @POST("yachtApp/list")
    Observable<OrderListData> getOrderList(@Body RequestBody requestBody);

    /**
     * modifyNick, modifySex, modifyName and modifyUserType all POST to this same path and differ
     * only in the body the caller builds.
     */
    @POST("user/userinfo")
    Observable<ModifyPwdData> modifyNick(@Body RequestBody requestBody);

    @POST("user/userinfo")
    Observable<ModifyPwdData> modifySex(@Body RequestBody requestBody);

    @POST("user/userinfo")
    Observable<ModifyPwdData>  modifyName(@Body RequestBody requestBody);

    @POST("user/userinfo")
    Observable<ModifyPwdData>  modifyUserType(@Body RequestBody requestBody);

    @POST("userDealAppList/daylist")
    Observable<RechareRecordListData> getRechareRecordList(@Body RequestBody requestBody);

    /**
     * Multipart like sumbitfault; the image part and any form fields are all supplied through the
     * map.
     */
    @Multipart
    @POST("user/modifyimg")
    Observable<UploasImageData> uploadUserHead(@PartMap Map<String, RequestBody> params);

    @POST("orderInfoAppList/dayList")
    Observable<DayBillData> getDayBill(@Body RequestBody requestBody);

    @POST("orderInfoAppList/monthList")
    Observable<MonthBillData> getMonthBill(@Body RequestBody requestBody);

    @POST("yachtApp/dayList")
    Observable<ChargeDayDetailListData> getOrderYachtList(@Body RequestBody requestBody);

}
