// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions). It asks Android:
// permissions already granted are answered at once; the others are requested from the system
// through a headless fragment, whose result is emitted, one Permission per name, through rxjava 2.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for the missing permissions through one fragment, added at most once under its tag, which
 * keeps a single pending subject until the system answers.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> answered = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) answered.add(new Permission(permission, true, false));
                else missing.add(permission);
            }
            if (missing.isEmpty()) return Observable.fromIterable(answered);
            PublishSubject<Permission> subject = PublishSubject.create();
            requestFragment().request(missing.toArray(new String[0]), subject);
            // Unlike RxPermissions, which emits one Permission per name in the order asked, this
            // stub emits the granted ones first and the requested ones after the system answers.
            return Observable.fromIterable(answered).concatWith(subject);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer to a permission request. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Permission> pending;

        void request(String[] permissions, PublishSubject<Permission> subject) {
            pending = subject;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            PublishSubject<Permission> subject = pending;
            pending = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
