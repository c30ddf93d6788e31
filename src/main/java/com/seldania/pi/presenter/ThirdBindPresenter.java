/*
 * Manages third-party account binding for a ThirdPartyBindView. handleBindCheck asks whether a
 * third-party identity already has a record, then binds it, reports to the view, or starts an
 * account-merge lookup depending on the returned status. bindThirdParty and bindWithProgram build
 * the same parameters, with the latter adding a source flag, and both send them through
 * sendBindRequest. loadBindStatus turns the server's binding list into titled rows with icons, and
 * unbindThird removes a binding. Every request registers its Disposable with addDisposable.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;

import com.seldania.pi.R;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.AccountMergeInfoEntity;
import com.seldania.pi.data.model.BindThirdStatusEntity;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.ThirdPartyBindView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ThirdBindPresenter extends RxPresenter<ThirdPartyBindView> {

    /**
     * The view argument is not stored here; the callbacks call the inherited view field.
     */
    public ThirdBindPresenter(ThirdPartyBindView view) {
    }

    /**
     * Sends the same fields as bindThirdParty plus use_small_program_info, which is source written
     * as a decimal string.
     */
    public void bindWithProgram(ThirdInfo thirdInfo, int thirdPartyType, int source) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("third_party_type", String.valueOf(thirdPartyType));
        params.put("union_id", thirdInfo.getUnionid());
        params.put("avatar_url", thirdInfo.getHeadimgurl());
        params.put("nickname", thirdInfo.getNickname());
        params.put("sex", thirdInfo.getSex());
        params.put("use_small_program_info", String.valueOf(source));
        sendBindRequest(params, thirdPartyType);
    }

    public void handleBindCheck(ThirdInfo thirdInfo, int thirdPartyType) {
        // Status 0 sends a bind request and 1 reports bind success. Statuses 2 and 6 both report a
        // finished merge, 3 shows a bind error and 4 reports an unbind success. Status 5 starts
        // checkAccountMerge. A null status or any other value only hides loading.
        UserApi.hasThirdPartyRecord(thirdInfo.getUnionid(), thirdPartyType, new NObserver<Integer>() {
            @Override
            public void onNext(Integer status) {
                if (status != null) {
                    switch (status) {
                        case 0:
                            bindThirdParty(thirdInfo, thirdPartyType);
                            break;
                        case 1:
                            view.onBindSuccess(thirdInfo, thirdPartyType);
                            break;
                        case 2:
                        case 6:
                            view.onMergeFinished();
                            break;
                        case 3:
                            view.showBindError(thirdPartyType);
                            break;
                        case 4:
                            view.onUnbindSuccess(thirdInfo, thirdPartyType);
                            break;
                        case 5:
                            checkAccountMerge(thirdInfo);
                            break;
                        default:
                            break;
                    }
                }
                // This runs for every status, including 0 and 5, where a follow-up request has
                // just been started.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadBindStatus() {
        UserApi.getBindStatus(new NObserver<List<BindThirdStatusEntity>>() {
            @Override
            public void onNext(List<BindThirdStatusEntity> entities) {
                List<BindThirdStatusEntity> list = new ArrayList<>();
                // A null or empty list leads to showBindLoading, the same outcome as a network
                // error in onError.
                if (entities != null && entities.size() > 0) {
                    for (int i = 0; i < entities.size(); i++) {
                        BindThirdStatusEntity entity = entities.get(i);
                        // types 4 and 5 are not listed
                        if (entity.type == BindThirdStatusEntity.BIND_TYPE_IOS || entity.type == 5) {
                            continue;
                        }
                        // The index is checked against the unfiltered server list, so the flag
                        // goes only to the entry at the server's final index. That entry may still
                        // be dropped further down.
                        if (i == entities.size() - 1) {
                            entity.isLast = true;
                        }
                        // Only these four types become rows; any other type is skipped by the
                        // final else.
                        if (entity.type == BindThirdStatusEntity.BIND_TYPE_PHONE) {
                            entity.title = "手机号";
                            entity.icon = R.drawable.ic_third_bind_phone;
                        } else if (entity.type == BindThirdStatusEntity.BIND_TYPE_WX) {
                            entity.title = "微信";
                            entity.icon = R.drawable.ic_third_bind_wechat;
                        } else if (entity.type == BindThirdStatusEntity.BIND_TYPE_QQ) {
                            entity.title = "QQ";
                            entity.icon = R.drawable.ic_third_bind_qq;
                        } else if (entity.type == BindThirdStatusEntity.BIND_TYPE_WB) {
                            entity.title = "微博";
                            entity.icon = R.drawable.ic_third_bind_weibo;
                        } else {
                            continue;
                        }
                        list.add(entity);
                    }
                    view.showBindStatusList(list);
                } else {
                    view.showBindLoading();
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showBindLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Fills the request from thirdInfo's union id, avatar, nickname and sex; status 0 in
     * handleBindCheck leads here.
     */
    public void bindThirdParty(ThirdInfo thirdInfo, int thirdPartyType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("third_party_type", String.valueOf(thirdPartyType));
        params.put("union_id", thirdInfo.getUnionid());
        params.put("avatar_url", thirdInfo.getHeadimgurl());
        params.put("nickname", thirdInfo.getNickname());
        params.put("sex", thirdInfo.getSex());
        sendBindRequest(params, thirdPartyType);
    }

    public void sendBindRequest(ArrayMap<String, String> params, int thirdPartyType) {
        UserApi.bindThirdParty(params, new NObserver<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                if (o != null) {
                    view.showUnbindError(thirdPartyType);
                }
                // hideLoading runs here and again in onComplete, so the view must tolerate
                // repeated calls.
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void checkAccountMerge(ThirdInfo thirdInfo) {
        // Uses the phone number of the current session user together with the third-party union
        // id. getSelf() is dereferenced directly, so a session user must exist when status 5
        // arrives.
        UserApi.getMergeInfo(0, UserSession.getInstance().getSelf().getPhone(), thirdInfo.getUnionid(),
                new NObserver<AccountMergeInfoEntity>() {
            @Override
            public void onNext(AccountMergeInfoEntity accountMergeInfoEntity) {
                // A null result shows nothing; loading is hidden in onComplete or onError.
                if (accountMergeInfoEntity != null) {
                    view.showAccountMerge(accountMergeInfoEntity);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void unbindThird(int thirdPartyType) {
        UserApi.unbindThirdParty(thirdPartyType, new NObserver<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                // Only a non-null result hides the bind loading state. The general loading
                // indicator is hidden in onComplete or onError.
                if (o != null) {
                    view.hideBindLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
