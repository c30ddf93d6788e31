/*
 * Two public strings, account and pai, both null until assigned.
 */
package com.seldania.pi.data.model;

public class DeltaPurchaseSuccessEntity {
    /**
     * account : 324
     * pai : $32
     */

    public String account;
    public String pai;
}
