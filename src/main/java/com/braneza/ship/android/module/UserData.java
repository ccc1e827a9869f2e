/*
 * Response of RepositoryImpl's login, SMS login and getUserInfo calls. The whole object, being
 * Serializable, is what CacheManager caches, and getYachtLists reads data.id from that cached
 * copy.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

/**
 * 登录、短信登录及用户信息返回数据，整个对象由 CacheManager 缓存
 */
public class UserData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id : 1
         * token : 登录令牌
         * phone : 手机号
         * name : 名字
         * nickName : 昵称
         * sex : 0 未知 1 男 2 女 (R.array.gender 的下标)
         * userType : R.array.user_type 的下标
         * photoUrl : 头像地址
         * balance : 余额
         */
        private int id;
        /**
         * RepositoryImpl sends the token stored under the TOKEN preference, not this field
         * directly.
         */
        private String token;
        private String phone;
        private String name;
        private String nickName;
        private int sex;
        private int userType;
        private String photoUrl;
        /**
         * Float, so money amounts are kept as binary floating point.
         */
        private float balance;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getUserType() {
            return userType;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public float getBalance() {
            return balance;
        }
    }
}
