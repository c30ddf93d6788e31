/*
 * Classifies a response by its integer code through boolean checks.
 */
package com.seldania.pi.data.model;

import java.io.Serializable;

/**
 * 网络请求返回的 都需要处理的字段
 */
public class BaseRespEntity implements Serializable {

    public int code; //500 服务器端错误，200请求正常
    public String msg; // 错误提示.

    /**
     * 请求成功
     */
    public boolean success() {
        // An unset code is 0, which matches none of these checks.
        return code == 200;
    }

    /**
     * 公共提示错误
     */
    public boolean isShowToastMsg() {
        // Any code of 10000 or more counts, so for 10001 both this and tokenError return true.
        return code >= 10000;
    }

    /**
     * token 失效
     */
    public boolean tokenError() {
        return code == 10001;
    }
    /**
     * 服务器500 错误
     */
    public boolean serverError() {
        return code == 500;
    }

    /**
     * 是否业务错误  code==10000
     */
    public boolean businessError() {
        return code == 10000;
    }
}
