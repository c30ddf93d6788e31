/*
 * Shows a popup menu of profile actions for a user and turns a chosen action into navigation.
 * showPopMenu maps each menu item to a code from 1 to 5 and hands it, with the uid, to a
 * ProgressCallback. jumpToPage takes such a code, fetches the other user's FriendEntity when the
 * uid is neither empty nor the signed-in user's, and then jump opens the screen for that code. The
 * observer passed to jumpToPage receives the fetch's callbacks, or only onComplete when no fetch
 * is made.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.seldania.pi.R;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import me.kareluo.ui.PopupMenuHelper;

public class PopViewUtil {

    /**
     * The review check wins over the SessionManager check, so the default menu is used only when
     * both are false.
     */
    public static int getMenuResource() {
        if (InReviewChecker.getInstance().checkInReview()) {
            return R.menu.menu_pophelper_pop_review;
        }
        if (SessionManager.getInstance().isHuawei()) {
            return R.menu.menu_pophelper_pop_huawei;
        }
        return R.menu.menu_pophelper_pop;
    }

    public static void jump(Context context, int position, String uid, FriendEntity friend) {
        // Codes match those sent by showPopMenu; any other value opens nothing.
        switch (position) {
            case 1:
                DecodeActivity.startWithFriend(context, uid, false);
                break;
            case 2:
                ReportNavigator.openReport(context, "11-2022", uid, false, false);
                break;
            case 3:
                FlyStarHomeActivity.start(context, uid, false);
                break;
            case 4:
                // A null or empty uid, or the signed-in user's own uid, opens the user's own view;
                // only other uids read friend, which must then be non-null.
                if (TextUtils.isEmpty(uid) || (uid != null) && uid.equals(UserSession.getInstance().getSelf().getUid())) {
                    HumanMainActivity.start(context);
                } else {
                    // A friend lacking either a birth time or a time zone is sent to the edit
                    // screen instead of HumanMainActivity.
                    if (TextUtils.isEmpty(friend.getBorn_time()) || TextUtils.isEmpty(friend.getTime_zone())) {
                        EditPiFriendActivity.start(context, friend, friend.getOrigin(), 109, true, true);
                    } else {
                        HumanMainActivity.startWithFriend(context, friend.getId());
                    }
                }
                break;
            case 5:
                CauseReportActivity.startWithParams(context, uid, "15", "", false, false);
                break;
        }
    }

    public static void jumpToPage(Context context, String uid, int position, NObserver<FriendEntity> entityNObserver) {
        // Both tests together reduce to: the uid is non-empty and not the signed-in user's.
        if (!TextUtils.isEmpty(uid)
          && (TextUtils.isEmpty(uid) || !UserSession.getInstance().isSelfUid(uid))) {
            ReportApi2.getFriend(uid, new NObserver<FriendEntity>() {

                @Override
                public void onComplete() {
                    entityNObserver.onComplete();
                }

                @Override
                public void onError(Throwable throwable) {
                    entityNObserver.onError(throwable);
                }

                @Override
                public void onNext(FriendEntity friendEntity) {
                    // The caller's observer sees the entity, null included, before any navigation
                    // happens.
                    entityNObserver.onNext(friendEntity);
                    if (friendEntity == null) {
                        return;
                    }
                    String newUid = friendEntity.getId();
                    // An empty id and the user's own id both end up opening the user's own view
                    // under jump case 4, since jump treats "" and null alike there.
                    if (TextUtils.isEmpty(newUid)) {
                        newUid = "";
                    }
                    if (UserSession.getInstance().isSelfUid(newUid)) {
                        newUid = null;
                    }
                    jump(context, position, newUid, friendEntity);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    entityNObserver.onSubscribe(disposable);
                }
            });
        } else {
            // No request is made, so the observer gets onComplete after the jump but never
            // onSubscribe or onNext.
            jump(context, position, null, null);
            entityNObserver.onComplete();
        }
    }

    public static void showPopMenu(Context context, String uid, int type, View view,
      ProgressCallback listener) {
        new PopupMenuHelper.Builder(type)
          .setMenu(getMenuResource())
          .setOrientation(LinearLayout.VERTICAL)
          .setSites(3, 1, 0, 2)
          .setMenuListener((tag, menu) -> {
              // Repeated rapid taps are dropped before the listener is consulted.
              if (ClickUtil.isFastDoubleClick()) {
                  return false;
              }
              if (listener == null) {
                  return false;
              }
              // Any other item id sends nothing to the listener; every path of this lambda returns
              // false.
              switch (menu.getId()) {
                  case R.id.menu_pop_id_info_decode:
                      listener.onProgress(uid, 1);
                      break;
                  case R.id.menu_pop_id_info_report:
                      listener.onProgress(uid, 2);
                      break;
                  case R.id.menu_pop_id_info_star:
                      listener.onProgress(uid, 3);
                      break;
                  case R.id.menu_pop_id_info_human_map:
                      listener.onProgress(uid, 4);
                      break;
                  case R.id.menu_pop_id_info_mbti:
                      listener.onProgress(uid, 5);
                      break;
                  default:
                      break;
              }
              return false;
          })
          .show(view);
    }
}
