/*
 * One recharge option pairing a virtual coin amount with a cash amount, plus a selection flag.
 */
package com.seldania.pi.data.model;

public class RechargeDeltaEntity {
    public String virtual_coin;
    public String cash;
    public boolean isSelected;
}
