package com.seldania.pi.data.model;

/**
 * Response envelope {code, msg, data} of the API; data holds the payload of type T.
 */
public class RxRespEntity<T> extends BaseRespEntity {

    public T data;
}
