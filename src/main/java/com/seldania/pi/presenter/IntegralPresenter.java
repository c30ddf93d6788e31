/*
 * Fetches points data for a given type and splits its status list into two groups for the
 * IntegralView. On every non-null reply, the view first gets entity.surplus through
 * showIntegralError. When the list is non-empty, it then gets showIntegralPoints with the
 * ungrouped items and the grouped ones. Completion and error both hide loading, and release()
 * nulls integralView after detaching and unsubscribing.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.data.model.IntegralEntity;
import com.seldania.pi.data.model.IntegralPointEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.IntegralView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IntegralPresenter extends RxPresenter<IntegralView> {
    IntegralView integralView;

    public IntegralPresenter(IntegralView view) {
        integralView = view;
    }

    /**
     * type is passed straight to JiFenApi.fetchIntegral and is not used anywhere else.
     */
    public void loadIntegral(final int type) {
        JiFenApi.fetchIntegral(type, new NObserver<IntegralEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(IntegralEntity entity) {
                if (null == entity) return;

                // surplus is sent even when the status list turns out empty or null.
                integralView.showIntegralError(entity.surplus);
                List<IntegralPointEntity> ninePoints = entity.accumulated_point_status_list;
                if (ninePoints != null && ninePoints.size() > 0) {
                    ArrayList<IntegralPointEntity> list = new ArrayList<>();
                    ArrayList<IntegralPointEntity> classifies = new ArrayList<>();
                    // Items keep their server order within each group. For types 1001, 1003 and
                    // 1008 in that order, classifies becomes 1001 and 1008, and list gets 1003.
                    for (int i = 0; i < entity.accumulated_point_status_list.size(); i++) {
                        IntegralPointEntity data = entity.accumulated_point_status_list.get(i);
                        // The six listed codes go to classifies. Any other code, including ones
                        // not seen before, goes to list.
                        switch (data.getType()) {
                            case 1001:
                            case 1002:
                            case 1004:
                            case 1006:
                            case 1008:
                            case 1009:
                                classifies.add(data);
                                break;
                            default:
                                list.add(data);
                                break;
                        }
                    }
                    integralView.showIntegralPoints(list, classifies);
                }
            }

            @Override
            public void onComplete() {
                integralView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                integralView.hideLoading();
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        integralView = null;
    }
}
