/*
 * Holds a bare response code and message, and can copy them into an RxRespEntity.
 */
package com.seldania.pi.data.model;

import java.io.Serializable;

/**
 * description: 简单的返回数据实体
 */
public class SimpleRespEntity implements Serializable {


    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    /**
     * Copies only code and msg into a new raw-typed RxRespEntity; its other state keeps its
     * defaults.
     */
    public RxRespEntity toRxResponse() {
        RxRespEntity rxRespEntity = new RxRespEntity<>();
        rxRespEntity.code = this.code;
        rxRespEntity.msg = this.msg;
        return rxRespEntity;
    }


}
