/*
 * Gives fixed-argument shortcuts for opening WorkActivity through its startForFriend entry, and
 * maps an ad's jump_to code to a JumpType for AdJumpHelper. The launch helpers only fill in
 * defaults and a year type constant from TarotUtils before reaching startForFriend, so a change to
 * that method's parameters has to be carried through each of them. jumpByAdTarget holds no state
 * and does nothing for codes it does not list.
 */
package com.seldania.pi.app;

import android.content.Context;

import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.JumpType;

/**
 * WorkActivity 启动方式的统一入口，以及广告跳转的分发
 */
public class WorkLauncher {
	/**
	 * 以类型 YEAR_2021 启动 WorkActivity
	 */
	public static void launchWork(Context context, String matchEntityId) {
		// Name and yearNum go as null and both flags as false; only the type constant differs from
		// launchWorkAlt.
		launchWorkWithType(context, null, matchEntityId, null, false, false, TarotUtils.YEAR_2021);
	}

	/**
	 * 以类型 YEAR_2022 启动 WorkActivity
	 */
	public static void launchWorkAlt(Context context, String matchEntityId) {
		launchWorkWithType(context, null, matchEntityId, null, false, false, TarotUtils.YEAR_2022);
	}

	/**
	 * 带完整参数启动 WorkActivity，类型为 YEAR_2021
	 */
	public static void launchWorkWithExtras(
			Context context,
			String name,
			String avatar,
			String yearNum,
			boolean isHasReved,
			boolean isHasOpen) {
		launchWorkWithType(context, name, avatar, yearNum, isHasReved, isHasOpen, TarotUtils.YEAR_2021);
	}

	/**
	 * 带完整参数启动 WorkActivity，类型为 YEAR_2022
	 */
	public static void launchWorkAltWithExtras(
			Context context,
			String name,
			String avatar,
			String yearNum,
			boolean isHasReved,
			boolean isHasOpen) {
		// Goes through launchWorkAltWithType rather than launchWorkWithType; both end in the same
		// startForFriend call, so the result is identical.
		launchWorkAltWithType(context, name, avatar, yearNum, isHasReved, isHasOpen, TarotUtils.YEAR_2022);
	}

	/**
	 * 按指定类型启动 WorkActivity
	 */
	public static void launchWorkWithType(
			Context context,
			String name,
			String avatar,
			String yearNum,
			boolean isHasReved,
			boolean isHasOpen,
			String type) {
		// Every launch helper in this class ends here or in the identical method below; type is
		// forwarded untouched, so callers may pass any string, not only the two TarotUtils
		// constants.
		WorkActivity.startForFriend(context, name, avatar, yearNum, isHasReved, isHasOpen, type);
	}

	/**
	 * 按指定类型启动 WorkActivity（与 launchWorkWithType 相同）
	 */
	public static void launchWorkAltWithType(
			Context context,
			String name,
			String avatar,
			String yearNum,
			boolean isHasReved,
			boolean isHasOpen,
			String type) {
		WorkActivity.startForFriend(context, name, avatar, yearNum, isHasReved, isHasOpen, type);
	}

	/**
	 * 根据广告的 jump_to 值跳转到对应页面，未知值不做处理
	 */
	public static void jumpByAdTarget(Context context, AdEntity adEntity) {
		// The switch compares exact strings, so codes with a year suffix such as "11-2021" reach a
		// different JumpType than the bare "11", and case order has no effect ("14" sits before
		// "13"). A code with no case falls through and nothing opens; a null jump_to throws
		// NullPointerException, as any switch on a null String does.
		switch (adEntity.getJump_to()) {
			case "1":
				AdJumpHelper.jump(JumpType.JUMP_TO_DECODE_REPORT, context, adEntity);
				break;
			case "2":
				AdJumpHelper.jump(JumpType.JUMP_TO_MATCH_REPORT, context, adEntity);
				break;
			case "10":
				AdJumpHelper.jump(JumpType.JUMP_TO_CHARACTER_REPORT, context, adEntity);
				break;
			case "11":
				AdJumpHelper.jump(JumpType.JUMP_TO_RUNNING_YEAR_REPORT, context, adEntity);
				break;
			case "12":
				AdJumpHelper.jump(JumpType.JUMP_TO_LUCK_REPORT, context, adEntity);
				break;
			case "14":
				AdJumpHelper.jump(JumpType.JUMP_TO_WORK_REPORT, context, adEntity);
				break;
			case "13":
				AdJumpHelper.jump(JumpType.JUMP_TO_BUSINESS_REPORT, context, adEntity);
				break;
			// Codes are not all numeric; letter codes like this one match case-sensitively, so
			// "RML001" would be ignored.
			case "rml001":
				AdJumpHelper.jump(JumpType.JUMP_TO_LOVER_REPORT, context, adEntity);
				break;
			case "rms001":
				AdJumpHelper.jump(JumpType.JUMP_TO_CONJUGAL_REPORT, context, adEntity);
				break;
			case "pea001":
				AdJumpHelper.jump(JumpType.JUMP_TO_EMOTION_REPORT, context, adEntity);
				break;
			case "pde001":
				AdJumpHelper.jump(JumpType.JUMP_TO_EMOTION_EXCLUSIVE_REPORT, context, adEntity);
				break;
			case "101":
				AdJumpHelper.jump(JumpType.JUMP_TO_INVITE, context, adEntity);
				break;
			case "100":
				AdJumpHelper.jump(JumpType.JUMP_TO_COUPON, context, adEntity);
				break;
			case "15":
				AdJumpHelper.jump(JumpType.JUMP_TO_CAUSE_DEV, context, adEntity);
				break;
			case "102":
				AdJumpHelper.jump(JumpType.JUMP_TO_WRITE_LETTER, context, adEntity);
				break;
			case "tarot":
				AdJumpHelper.jump(JumpType.JUMP_TO_TAROT_READING, context, adEntity);
				break;
			// Two codes share one target: either value leads to JUMP_TO_TAROT_YEAR.
			case "tlny001":
			case "tlny003":
				AdJumpHelper.jump(JumpType.JUMP_TO_TAROT_YEAR, context, adEntity);
				break;
			case "prt001":
				AdJumpHelper.jump(JumpType.JUMP_TO_QZ_ENTRY, context, adEntity);
				break;
			// For "11-2021" no earlier case equals it, so it lands here and AdJumpHelper receives
			// JUMP_TO_RY_2021 with the same context and ad entity.
			case "11-2020":
				AdJumpHelper.jump(JumpType.JUMP_TO_RY_2020, context, adEntity);
				break;
			case "11-2021":
				AdJumpHelper.jump(JumpType.JUMP_TO_RY_2021, context, adEntity);
				break;
			case "11-2022":
				AdJumpHelper.jump(JumpType.JUMP_TO_RY_2022, context, adEntity);
				break;
			case "12-2020":
				AdJumpHelper.jump(JumpType.JUMP_TO_LUCK_MONEY_2020, context, adEntity);
				break;
			case "12-2021":
				AdJumpHelper.jump(JumpType.JUMP_TO_LUCK_MONEY_2021, context, adEntity);
				break;
			case "12-2022":
				AdJumpHelper.jump(JumpType.JUMP_TO_LUCK_MONEY_2022, context, adEntity);
				break;
			case "14-2020":
				AdJumpHelper.jump(JumpType.JUMP_TO_WORK_LUCK_2020, context, adEntity);
				break;
			case "14-2021":
				AdJumpHelper.jump(JumpType.JUMP_TO_WORK_LUCK_2021, context, adEntity);
				break;
			case "14-2022":
				AdJumpHelper.jump(JumpType.JUMP_TO_WORK_LUCK_2022, context, adEntity);
				break;
			case "103":
				AdJumpHelper.jump(JumpType.JUMP_TO_REPORT_LIST, context, adEntity);
				break;
			case "104":
				AdJumpHelper.jump(JumpType.JUMP_TO_HEART_TEST_LIST, context, adEntity);
				break;
			case "pt":
				AdJumpHelper.jump(JumpType.JUMP_TO_HEART_TEST_DETAIL, context, adEntity);
				break;
			case "boa":
				AdJumpHelper.jump(JumpType.JUMP_TO_QBOOK, context, adEntity);
				break;
			case "ck001":
				AdJumpHelper.jump(JumpType.JUMP_TO_KL, context, adEntity);
				break;
			// Differs from "ck001" only by the suffix, yet maps to its own JumpType; exact
			// matching keeps the two apart.
			case "ck001-1":
				AdJumpHelper.jump(JumpType.JUMP_TO_KL_BAI_KE, context, adEntity);
				break;
			case "fsg001":
				AdJumpHelper.jump(JumpType.JUMP_TO_FLY_STAR, context, adEntity);
				break;
			case "wwh":
				AdJumpHelper.jump(JumpType.JUMP_TO_WISH_HOME, context, adEntity);
				break;
		}
	}
}
