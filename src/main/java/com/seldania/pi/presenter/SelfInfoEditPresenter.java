/*
 * Sends the user's edited profile fields, and optionally a new avatar file, in one request and
 * shows the returned profile. A failure hides loading and shows a toast.
 */
package com.seldania.pi.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.SelfInfoView;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class SelfInfoEditPresenter extends RxPresenter<SelfInfoView> {

    SelfInfoView view;
    /**
     * Holds the application context, so the failure toast does not keep the caller's context.
     */
    private Context context;

    public SelfInfoEditPresenter(Context context, SelfInfoView view) {
        this.view = view;
        this.context = context.getApplicationContext();
    }

    /**
     * 更新个人信息, path 不为空时一并上传该文件
     */
    public void updateSelfInfo(String uid, String nickname, String date, String gender, String area, String path) {
        // Nickname, birthday and sex are always sent, even when empty or null; area is added only
        // when non-empty.
        ArrayMap map = new ArrayMap<>();
        map.put("nickname",nickname);
        map.put("birthday",date);
        if(!TextUtils.isEmpty(area))
            map.put("area",area);
        map.put("sex",gender);

        // An empty or null path sends no file, so only the text fields are updated.
        File file = TextUtils.isEmpty(path)? null:new File(path);

        UserApi.uploadAvatarAndGetSelf(map, file, uid, new NObserver<SelfEntity>() {
            @Override
            public void onNext(SelfEntity self) {
                // A null profile is not shown, but loading is hidden either way.
                if(self != null)
                    view.showSelfInfo(self);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable ex) {
                // A failed update hides loading and tells the user the changes were not saved.
                view.hideLoading();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Detaches the view and unsubscribes through the base presenter, then clears the local view
     * reference.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
