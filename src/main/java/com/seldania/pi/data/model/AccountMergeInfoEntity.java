/*
 * Holds a MiniProgramUserInfo and an AppUserInfo together as two public fields.
 */
package com.seldania.pi.data.model;

/**
 * <p>
 * 合并前查询到的信息
 */
public class AccountMergeInfoEntity {

    public MiniProgramUserInfo small_program_user;
    public AppUserInfo app_user;
}
