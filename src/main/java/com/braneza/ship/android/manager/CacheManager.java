/*
 * Process-wide store for the logged-in user's data and a list of yacht records. init creates the
 * single instance and getInstance reads it, so getInstance returns null until init has run. User
 * data is written through to the ACache disk cache under one key and also kept in memory, so
 * getUserInfo reads the disk only after a fresh start or a clear. The yacht list lives only in
 * memory and survives clear.
 */
package com.braneza.ship.android.manager;

import android.content.Context;

import com.common.android.fcache.ACache;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.module.YachtListData;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    private static final int NOTICE_SAVE_TIME = 10 * 60 * 1000;

    public Context context;
    private UserData mUserInfoData;

    // 缓存码头信息
    private List<YachtListData.DataBean> yachtlist = new ArrayList<>();


    public static CacheManager getInstance() {
        return _manager;
    }

    public static void init(Context context) {
        // Repeated calls keep the first instance and ignore any later context.
        if (_manager == null) {
            _manager = new CacheManager(context);
        }
    }

    public static CacheManager _manager;

    public CacheManager(Context context) {
        this.context = context;
    }


    /////////////////////////////////////////////////////////////////////////////
    // SPECIAL APIS FOR CACHE

    // version

    public void getVersionData() {
    }


    /////////////////////////////////////////////////////////////////////////////
    // Functions that designed to modify cache, should be implemented by this class.

    /**
     * 用户信息的缓存
     */
    public void setUserInfo(UserData responseUserInfoData) {
        ACache.get(context).put("user_info", responseUserInfoData);
        mUserInfoData = responseUserInfoData;

    }

    public UserData getUserInfo() {
        if (mUserInfoData == null) {
            mUserInfoData = (UserData) ACache.get(context).getAsObject("user_info");
        }
        return mUserInfoData;
    }

    public List<YachtListData.DataBean> getYachtlist() {
        return yachtlist;
    }

    public void setYachtlist(List<YachtListData.DataBean> yachtlist) {
        // Clearing and refilling the same list keeps lists already returned by getYachtlist in
        // step; a null argument throws at addAll.
        this.yachtlist.clear();
        this.yachtlist.addAll(yachtlist);
    }

    public void clear() {
        mUserInfoData = null;
        ACache.get(context).clear();
    }
}
