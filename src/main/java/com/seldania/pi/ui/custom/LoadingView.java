/*
 * Builds a status panel from the view_loading layout and lets a caller react when the user taps
 * it. The constructors inflate the layout into this LinearLayout and put one click handler on the
 * whole view. That handler reads the stored type and calls the registered OnRetryListener only for
 * NONET or NODATA. Taps in LOADING or EMPTY state do nothing. setType only stores the value that
 * the handler checks.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.kareluo.ui.R;

public class LoadingView extends LinearLayout {

    private Context context;

    public enum Type {
        LOADING,  //正在加载
        NODATA,   //没有内容
        NONET,    //没有网络
        EMPTY     //提示文本
    }

    /**
     * Starts as LOADING, so taps before any setType call never trigger a retry.
     */
    private Type type = Type.LOADING;
    /**
     * Null until setOnRetryListener is called; the click handler checks for null, so taps are
     * ignored until then.
     */
    private OnRetryListener retryListener;

    /**
     * Delegates to the two-argument constructor so that both paths run initView and
     * initClickListener.
     */
    public LoadingView(Context context) {
        this(context, null);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
        initClickListener();
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated views as children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        View img = view.findViewById(R.id.icon);
        TextView tipTextView = (TextView) view.findViewById(R.id.hint);
        View noNetBtn = view.findViewById(R.id.no_net_btn);
        View loadingView = view.findViewById(R.id.loading_layout);
        TextView noNetTv = (TextView) view.findViewById(R.id.no_net_tv);
        String emptyText = context.getString(R.string.loading_view_empty);
    }

    private void initClickListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The type check is needed because switching on a null enum throws, and setType
                // accepts null. For example, with type NONET and a listener set, one tap calls
                // onRetry once.
                if (type != null && retryListener != null) {
                    // NONET and NODATA both lead to the same retry; LOADING and EMPTY match no
                    // case and are ignored.
                    switch (type) {
                        case NONET:
                            retryListener.onRetry();
                            break;
                        case NODATA:
                            retryListener.onRetry();
                            break;

                    }
                }
            }
        });
    }

}
