/*
 * Base of every response type; callers branch on errcode.
 */
package com.braneza.ship.android.module;

import java.io.Serializable;

/**
 * 所有接口返回数据的基类：errcode 为 0 表示成功，其余为 ConstantsKeys 里的错误码
 */
public class BaseData implements Serializable {

    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
