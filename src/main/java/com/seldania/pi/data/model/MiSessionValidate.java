/*
 * Public fields errcode, adult and err_msg hold one validation reply.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>微信小程序登陆验证token实体
 *
 */
@SuppressWarnings("ALL")
public class MiSessionValidate {

    public int errcode;//是否合法
    public int adult;//是否已经成年
    public String err_msg;

}
