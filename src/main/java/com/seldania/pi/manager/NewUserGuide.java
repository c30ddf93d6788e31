/*
 * Decides whether the new-user guide should appear by combining a per-process guideShown flag with
 * the persisted PREF_NEW_USER_GUIDE preference. Every query and the clear method do nothing, or
 * return false, unless a user is logged in. shouldShowGuide and isFirstTimeGuidePending differ
 * only in requiring the flag to be set or unset.
 */
package com.seldania.pi.manager;

import com.seldania.pi.data.sp.Preference;

/**
 * 新用户标识。
 */
public class NewUserGuide {
    /**
     * 新手指引显示标记,不需要持久化保存
     */
    private boolean guideShown;

    private static NewUserGuide instance;

    /**
     * The instance is created on the first call. The check inside the lock stops two threads that
     * pass the outer check together from each creating one.
     */
    public static NewUserGuide getInstance() {
        if (instance == null) {
            synchronized (NewUserGuide.class) {
                if (instance == null) {
                    instance = new NewUserGuide();
                }
            }
        }
        return instance;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public boolean shouldShowGuide() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        // True only for a logged-in user when the flag was set in this process and the preference
        // is still true.
        return isGuideShown()
                && Preference.getInstance().getBoolean(Preference.Item.PREF_NEW_USER_GUIDE);
    }

    /**
     * @return 是否应该显示新手指引
     */
    public boolean isFirstTimeGuidePending() {
        // True when the guide has not been marked shown in this process but the persisted
        // preference still asks for it.
        if (!UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        return !isGuideShown()
                && Preference.getInstance().getBoolean(Preference.Item.PREF_NEW_USER_GUIDE);
    }

    public void clearNewUserGuide() {
        //只有登录用户才能显示新手指引
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        // Only the persisted preference is cleared; guideShown keeps its value, so callers that
        // rely on it must reset it with setGuideShown.
        Preference.getInstance().putBoolean(Preference.Item.PREF_NEW_USER_GUIDE, false);
    }

    public void setGuideShown(boolean guideShown) {
        this.guideShown = guideShown;
    }
}
