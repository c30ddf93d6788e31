/*
 * Decides whether the app should act as "in review", which can only be true on four listed
 * distribution channels. fetchReviewStatus asks the server for a count, keeps the result in
 * inReview, and stores it as a string preference. checkInReview reads that stored value later, so
 * its answer follows the last successful fetch. A missing value or a zero counts as in review.
 */
package com.seldania.pi.manager;

import android.text.TextUtils;

import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.net.NObserver;

/**
 * 审核相关check定义。
 */
public class InReviewChecker {

    private static class InstanceHolder {
        private static InReviewChecker INSTANCE = new InReviewChecker();
    }

    public static InReviewChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InReviewChecker() {

    }

    /**
     * Written by both checkInReview and the network callback, and read by neither inside this
     * class.
     */
    boolean inReview;

    /**
     * 本地判断是不是在审核。
     * @return 是否在审核中
     */
    public boolean checkInReview(){
        //不是审核渠道时直接返回false
        if (!isReviewChannel()) {
            return false;
        }
        String  stored = Preference.getInstance().getString(Preference.Item.PREF_INREVIEW);
        // A missing or empty value defaults to 0, so a review channel counts as in review until a
        // fetch stores something else: "" gives true and "3" gives false. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        inReview = (TextUtils.isEmpty(stored) ? 0 : Integer.valueOf(stored)) == 0;
        return inReview;
    }

    /**
     * 到服务器fetch是不是在审核。
     */
    public void fetchReviewStatus(){
        ApiRequests.fetchCount(new NObserver<Integer>(){
            @Override
            public void onNext(Integer resp) {
                // The same rule as checkInReview applies: zero means in review. The value is
                // persisted so that later checkInReview calls give the same answer.
                inReview = (resp) == 0;
                Preference.getInstance().putString(Preference.Item.PREF_INREVIEW, String.valueOf(resp));
            }
        });
    }

    public boolean isReviewChannel() {
        // String.valueOf turns a null channel into "null", which matches no case and returns
        // false. Matching is exact and case-sensitive.
        switch (String.valueOf(SessionManager.getInstance().getChannel())) {
            case "xiaomi":
                return true;
            case "ali":
                return true;
            case "samsung":
                return true;
            case "vivo":
                return true;
        }
        return false;
    }
}
