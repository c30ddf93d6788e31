/*
 * Shows a list of point-earning tasks and turns a tap on a task into navigation, an event post or
 * a points request. onViewCreated binds the views through the generated binder and then builds the
 * adapter and layout, so setData and addStoreFooter only take effect after that point. Each tap
 * reads the tapped item's type and remainder and picks one action from a switch. Most actions run
 * only while the remainder is positive or -1. Types with no case do nothing.
 */
package com.seldania.pi.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.core.event.TaskFollowUpEvent;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.core.event.TaskStartEvent;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.IntegralPointEntity;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLBaiKePublishActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.EnergyActivity;
import com.seldania.pi.ui.activity.InviteFriendActivity;
import com.seldania.pi.ui.activity.report.RelationChooseActivity;
import com.seldania.pi.ui.adapter.IntegralAdapter;
import com.seldania.pi.ui.custom.GoJifenStoreView;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class IntegralFragment extends BaseFragment implements SwipeItemClickListener {

    /**
     * Taken from the created view in onViewCreated and null before that; used for the layout
     * manager, the footer view and the screens started from onItemClick.
     */
    Context context;
    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView; until then setData ignores its input.
     */
    IntegralAdapter adapter;

    /**
     * Stores the list in the arguments bundle under key_data_type; the items the adapter shows
     * come from setData.
     */
    public static IntegralFragment newInstance(ArrayList<IntegralPointEntity> _entityTypes) {
        IntegralFragment fragment = new IntegralFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_data_type", _entityTypes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Binding must come before initRecyclerView, which dereferences mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
    }


    private void initRecyclerView() {
        adapter = new IntegralAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The fragment itself receives taps through onItemClick.
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The current footer, kept so that the next addStoreFooter call can remove it first; repeated
     * calls therefore leave a single store footer.
     */
    GoJifenStoreView goJifenStoreView;

    public void addStoreFooter() {
        // Does nothing before the view is bound, since mRecyclerView is still null then.
        if (mRecyclerView != null) {
            if (goJifenStoreView != null) {
                mRecyclerView.removeFooterView(goJifenStoreView);
            }
            goJifenStoreView = new GoJifenStoreView(context);
            // Full width, with the height wrapped to the footer's content.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            goJifenStoreView.setLayoutParams(params);
            mRecyclerView.addFooterView(goJifenStoreView);
        }
    }

    public void setData(ArrayList<IntegralPointEntity> _entityTypes) {
        // Ignored if called before onViewCreated has created the adapter.
        if(adapter!=null)adapter.setItems(_entityTypes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position indexes the adapter's item list directly.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        IntegralPointEntity model = adapter.getItems().get(position);
        int type = model.getType();
        // a remainder of -1 means the task has no limit
        switch (type) {
            case 1:{
                // For example, a remainder of 3 or -1 starts EditProfileActivity, while a
                // remainder of 0 or -2 does nothing.
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    EditProfileActivity.start(context);
                }
                break;
            }
            case 2:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    InviteFriendActivity.start(context);
                }
                break;
            }
            case 3:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    EnergyActivity.start(context);
                }
                break;
            }
            case 4:{
                // Types 3 and 4 lead to the same screen.
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    EnergyActivity.start(context);
                }
                break;
            }
            case 5:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    RelationChooseActivity.start(context);
                }
                break;
            }
            // Type 7 repeats the action of type 5.
            case 7:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    RelationChooseActivity.start(context);
                }
                break;
            }
            case 6:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    // Posts FlagHolder and then finishes the host activity; type 1002 does the
                    // same.
                    EventBusHelper.post(new FlagHolder());
                    getActivity().finish();
                }
                break;
            }
            case 8:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    // Posts TaskStartEvent and then TaskFollowUpEvent, in that order; type 1001
                    // does the same.
                    EventBusHelper.post(new TaskStartEvent());
                    EventBusHelper.post(new TaskFollowUpEvent());
                }
                break;
            }
            case 1001:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    EventBusHelper.post(new TaskStartEvent());
                    EventBusHelper.post(new TaskFollowUpEvent());
                }
                break;
            }
            case 1002:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    EventBusHelper.post(new FlagHolder());
                    getActivity().finish();
                }
                break;
            }
            case 9:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app can show the store page; still send the points request
                    }
                    // The subscription is registered through addDisposable, and the returned value
                    // is ignored in onNext.
                    JiFenApi.fetchIntegerByType(9, new NObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Integer integer) {}
                    });
                }
                break;
            }
            // Types 10 and 11 only show a toast, with no remainder check.
            case 10:
            case 11:{
                ToastUtil.show(context, "在密码报告中查看");
                break;
            }
            case 12:{
                if(model.getRemainder()>0||model.getRemainder()==-1){
                    KLHomeEnterActivity.start(context);
                }
                break;
            }
            case 13:{
                // Types 13, 1006 and 1004 start their screens without checking the remainder.
                KLBaiKePublishActivity.start(context);
                break;
            }
            case 1006:{
                // Opens the search list on tab index 1.
                KLSearchListActivity.startWithTab(context, 1);
                break;
            }
            case 1004:{
                // Opens JiFenActivity at position 1.
                JiFenActivity.startWithPosition(context, 1);
                break;
            }
        }
    }
}
