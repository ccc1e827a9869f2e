/*
 * Builds the JSON, text and multipart request bodies for each Repository call and hands them to a
 * Retrofit JldApiService, which returns each result as an RxJava Observable. getInstance keeps one
 * instance per server address and rebuilds it when the SERVER_URL preference changes. An OkHttp
 * interceptor reads the TOKEN preference on every request and sends it as the AccessToken header,
 * so calls made after login are authenticated without any rebuild. Most calls go through json,
 * which pairs its arguments into an ordered JSON object. The two uploads use putFile, which places
 * the file name inside the part key.
 */
package com.braneza.ship.android.respository;

import android.content.Context;

import com.common.android.fsp.SharedPreferencesUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.manager.CacheManager;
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
import com.braneza.ship.android.respository.interfaces.Repository;
import com.braneza.ship.android.serviceapi.JldApiService;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * 网络数据仓库：Retrofit 调用 JldApiService，请求体为 JSON，登录后的 TOKEN 随每个请求发送
 * 服务器地址是设置项 SERVER_URL，默认 R.string.server_url
 */
public class RepositoryImpl implements Repository {

    /**
     * Content types: JSON for ordinary requests, plain text for multipart fields, PNG for uploaded
     * files.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/png");

    /**
     * The shared instance, replaced whenever the stored address differs from the one it was built
     * with.
     */
    private static RepositoryImpl sInstance;

    /**
     * Kept so that getInstance can tell when the SERVER_URL setting has changed.
     */
    private final String baseUrl;
    private final JldApiService mApi;
    private final Gson gson = new Gson();

    /**
     * 服务器设置改变后重新创建
     */
    public static synchronized RepositoryImpl getInstance(Context context) {
        // The preference is read on every call, so a changed address takes effect on the next
        // getInstance call; instances already handed out keep their old address.
        String url = SharedPreferencesUtil.getInstance().getString("SERVER_URL", context.getString(R.string.server_url));
        if (sInstance == null || !sInstance.baseUrl.equals(url)) {
            sInstance = new RepositoryImpl(url);
        }
        return sInstance;
    }

    private RepositoryImpl(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read for each request, not when the client is built, so
                        // logging in or out changes the header without rebuilding; before login it
                        // is the empty string.
                        Request request = chain.request().newBuilder()
                                .header("AccessToken", getToken())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // Gson turns responses into the module types, and the RxJava adapter makes each
        // JldApiService method return an Observable. Retrofit requires baseUrl to end with a
        // slash.
        mApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(JldApiService.class);
    }

    private static String getToken() {
        return SharedPreferencesUtil.getInstance().getString("TOKEN", "");
    }

    /**
     * 键值对组成 JSON 请求体
     */
    private RequestBody json(Object... keyValues) {
        // Arguments alternate key, then value; the LinkedHashMap keeps them in call order, and a
        // repeated key keeps its last value. An odd count throws ArrayIndexOutOfBoundsException.
        // Example: json("pileCode", "P1") gives {"pileCode":"P1"}, and json() gives {}.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(JSON, gson.toJson(map));
    }

    private static RequestBody text(String value) {
        // null becomes an empty part, so the field is still present in the form.
        return RequestBody.create(TEXT, value == null ? "" : value);
    }

    /**
     * 文件部分（裁剪出的 PNG）：键里带上文件名
     */
    private static void putFile(Map<String, RequestBody> parts, String name, String path) {
        File file = new File(path);
        // Retrofit writes each part-map key into name="..." of the part's Content-Disposition, so
        // for /x/crop.png under "photo" the header reads name="photo"; filename="crop.png". OkHttp
        // reads the file when it writes the body.
        parts.put(name + "\"; filename=\"" + file.getName(), RequestBody.create(IMAGE, file));
    }

    @Override
    public Observable<UserData> smsLogin(String cellphone, String verifycode) {
        // SMS login uses the same login endpoint as password login, sending verifycode in place of
        // password and tag.
        return mApi.login(json("cellphone", cellphone, "verifycode", verifycode));
    }

    @Override
    public Observable<SumbitDeviceErrorData> sumbitfault(String yachtClubId, String description, String pileId, String faultImg) {
        // Multipart form: three text fields plus the fault image file. faultImg must be a path,
        // since new File(null) throws NullPointerException.
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("yachtClubId", text(yachtClubId));
        parts.put("description", text(description));
        parts.put("pileId", text(pileId));
        putFile(parts, "faultImg", faultImg);
        return mApi.sumbitfault(parts);
    }

    @Override
    public Observable<SmsData> getSms(int type, String cellphone) {
        return mApi.getSms(json("type", type, "cellphone", cellphone));
    }

    @Override
    public Observable<RegisterData> register(String cellphone, String password, String captcha) {
        return mApi.register(json("cellphone", cellphone, "password", password, "captcha", captcha));
    }

    @Override
    public Observable<UserData> login(String cellphone, String password, String tag) {
        return mApi.login(json("cellphone", cellphone, "password", password, "tag", tag));
    }

    @Override
    public Observable<UserData> getUserInfo() {
        // The token goes both in the AccessToken header and as the call argument.
        return mApi.getUserInfo(getToken());
    }

    @Override
    public Observable<ModifyPwdData> restpwd(String cellphone, String password, String captcha) {
        return mApi.restpwd(json("cellphone", cellphone, "password", password, "captcha", captcha));
    }

    @Override
    public Observable<ModifyPwdData> modifypwd(String oldPassword, String newPassword) {
        return mApi.modifypwd(json("oldPassword", oldPassword, "newPassword", newPassword));
    }

    @Override
    public Observable<UnsePileData> unusepile(String pileCode) {
        return mApi.unusepile(json("pileCode", pileCode));
    }

    @Override
    public Observable<ApplyPileData> applypile(String pileId, String yachtClubId) {
        return mApi.applypile(json("pileId", pileId, "yachtClubId", yachtClubId));
    }

    @Override
    public Observable<CapacityData> getCapacity(String pileCode) {
        return mApi.getCapacity(json("pileCode", pileCode));
    }

    @Override
    public Observable<OrderInfoData> buildOrder(String payType, float money) {
        // money is sent as a JSON number, for example 50.0 rather than "50".
        return mApi.buildOrder(json("payType", payType, "money", money));
    }

    @Override
    public Observable<StationListData> searchStation(String yachtClubId, String berthNumber, String rentOutState, String rentOutFee, String berthLength, String pileCode) {
        return mApi.searchStation(json("yachtClubId", yachtClubId, "berthNumber", berthNumber, "rentOutState", rentOutState,
                "rentOutFee", rentOutFee, "berthLength", berthLength, "pileCode", pileCode));
    }

    @Override
    public Observable<YachtListData> getYachtLists() {
        // Needs a cached user: if CacheManager holds no user info, the getter chain throws
        // NullPointerException before any request is built.
        return mApi.getYachtLists(CacheManager.getInstance().getUserInfo().getData().getId());
    }

    @Override
    public Observable<BerthListData> getBerthLists(String yachtClubId, String berthNumber, String rentOutState, String rentOutFee, String berthLength) {
        return mApi.getBerthLists(json("yachtClubId", yachtClubId, "berthNumber", berthNumber, "rentOutState", rentOutState,
                "rentOutFee", rentOutFee, "berthLength", berthLength));
    }

    @Override
    public Observable<MeterSwitchData> setMeterswitch(String emeterId, String emeterStatus, String wmeterId, String wmeterStatus) {
        return mApi.setMeterswitch(json("emeterId", emeterId, "emeterStatus", emeterStatus,
                "wmeterId", wmeterId, "wmeterStatus", wmeterStatus));
    }

    @Override
    public Observable<PayNotifyData> payNofity(String orderInfoId) {
        return mApi.payNofity(json("orderInfoId", orderInfoId));
    }

    @Override
    public Observable<ReporyHistoryListData> faultlist() {
        return mApi.faultlist();
    }

    @Override
    public Observable<OrderListData> getOrderList() {
        // Sends an empty JSON object as the body.
        return mApi.getOrderList(json());
    }

    @Override
    public Observable<ModifyPwdData> modifyNick(String nickName) {
        return mApi.modifyNick(json("nickName", nickName));
    }

    @Override
    public Observable<ModifyPwdData> modifySex(String sex) {
        return mApi.modifySex(json("sex", sex));
    }

    @Override
    public Observable<ModifyPwdData> modifyName(String name) {
        return mApi.modifyName(json("name", name));
    }

    @Override
    public Observable<ModifyPwdData> modifyUserType(int userType) {
        return mApi.modifyUserType(json("userType", userType));
    }

    @Override
    public Observable<RechareRecordListData> getRechareRecordList(int createTime) {
        // createTime is sent as an int in the body.
        return mApi.getRechareRecordList(json("createTime", createTime));
    }

    @Override
    public Observable<UploasImageData> uploadUserHead(String path) {
        Map<String, RequestBody> parts = new HashMap<>();
        // The avatar goes as a single file part named photo, with no text fields.
        putFile(parts, "photo", path);
        return mApi.uploadUserHead(parts);
    }

    @Override
    public Observable<DayBillData> getDayBill(String month) {
        return mApi.getDayBill(json("month", month));
    }

    @Override
    public Observable<MonthBillData> getMonthBill(String month) {
        return mApi.getMonthBill(json("month", month));
    }

    @Override
    public Observable<ChargeDayDetailListData> getOrderYachtList() {
        // Also sends an empty JSON object.
        return mApi.getOrderYachtList(json());
    }
}
