/*
 * Presents four stamps in a two-column grid inside a centered dialog and reports the chosen one as
 * an event. onAttach keeps the context, onCreate sets the style, and onCreateView sizes the window
 * and inflates. onViewCreated then binds views, starts loadPiValue when mode is 0, and fills the
 * grid. A stamp tap updates selectedIndex and the confirm label. In mode 0, confirming waits for a
 * loaded Pi value and sends users under 5 to IntegralActivity; otherwise it posts a StampHolder
 * with the selected stamp and dismisses.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.event.StampHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.StampItemEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.IntegralActivity;
import com.seldania.pi.ui.adapter.StampAdapter;
import com.seldania.utils.ScreenUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择邮票
 */

public class SelectStampDialog extends BaseDialogFragment implements StampAdapter.OnStampClickListener {
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 邮票适配器
	 */
	private StampAdapter adapter;
	@Bind(R.id.stamp_layout)
	RecyclerView stampLayout;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.tv_hint)
	TextView tvHint;
	@Bind(R.id.tv_pi_value)
	TextView tvPiValue;
	@Bind(R.id.tv_hint2)
	TextView tvHint2;
	/**
	 * 邮票列表
	 */
	private List<StampItemEntity> stampItems = new ArrayList<StampItemEntity>();
	/**
	 * 模式：0 为选择模式
	 */
	private int mode;
	/**
	 * 选择的邮票索引值
	 */
	private int selectedIndex = 0;
	/**
	 * 个人等级Pi分值
	 */
	private int piValue = -1;

	/**
	 * 初始化邮票列表
	 */
	private void initStampList() {
		// Clearing first keeps the list at four entries if the view is created again for the same
		// instance.
		stampItems.clear();
		stampItems.add(new StampItemEntity("\u559c\u60a6", "1", R.drawable.ic_stamp_joy, "\u5f00\u5fc3\u5230\u60f3\u4e0a\u5929"));
		stampItems.add(new StampItemEntity("\u60b8\u52a8", "2", R.drawable.ic_stamp_heartbeat, "\u6211\u597d\u50cf\u662f\uff0c\u559c\u6b22\u4f60......"));
		stampItems.add(new StampItemEntity("\u60b2\u4f24", "3", R.drawable.ic_stamp_sad, "\u771f\u7684\u4e0d\u60f3\u54ed\uff0c\u53ef\u662f\u5fcd\u4e0d\u4f4f\u3002"));
		stampItems.add(new StampItemEntity("\u5e73\u6de1", "4", R.drawable.ic_stamp_plain, "\u51b0\u7bb1\u6709\u83dc\uff0c\u5361\u91cc\u6709\u94b1\u3002"));
		// The adapter receives stampItems and mode, and it reports taps back through onStampClick.
		adapter = new StampAdapter(stampItems, mode);
		adapter.stampClickListener = this;
		stampLayout.setAdapter(adapter);
		//初始化tv_pi_value
		onStampClick(0);
	}

	/**
	 * 拉取用户等级Pi分值
	 */
	public void loadPiValue() {
		JiFenApi.fetchCount(new NObserver<Integer>() {
			@Override
			public void onSubscribe(Disposable d) {
				// The subscription is handed to the base class through addDisposable.
				addDisposable(d);
			}

			@Override
			public void onNext(Integer integer) {
				// A null count leaves piValue at -1, so confirm stays blocked in mode 0.
				if (integer != null) {
					piValue = integer;
					tvPiValue.setText(App.getInstance().getString(R.string.stamp_my_pi_value, String.valueOf(piValue)));
					//设置tv_pi_value
					if (mode == 0 && piValue < 5) {
						// Uses the same threshold as onStampClick: in mode 0, a value below 5
						// switches to the first color and asks for more Pi, while 5 and above
						// restore the normal label.
						tvPiValue.setTextColor(Color.parseColor("#d0021b"));
						tvConfirm.setText(R.string.stamp_get_pi_value);
					} else {
						tvPiValue.setTextColor(Color.parseColor("#313131"));
						tvConfirm.setText(R.string.btn_confirm);
					}
				}
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * 初始化
	 *
	 * @param savedInstanceState 保存实例
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views must be bound here before any field below is touched.
		ButterKnife.bind(this, view);
		//确定按钮设置选中的
		tvConfirm.setSelected(true);
		//选择模式下加载用户等级Pi分值
		if (mode == 0) {
			tvHint2.setText("哪张邮票才能代表你的心情呢？\n贴上邮票我就飞给你看");
			tvPiValue.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(tvPiValue, View.VISIBLE);
			// The fetch starts before the grid is filled; when it returns, its result replaces the
			// label that initStampList sets through onStampClick(0).
			loadPiValue();
		}
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
		stampLayout.setLayoutManager(gridLayoutManager);
		initStampList();
	}

	/**
	 * 点击确定按钮
	 */
	@OnClick(R.id.tv_confirm)
	public void onConfirmClicked() {
		//选择模式下需要校验
		if (mode == 0) {
			//如果Pi分值未拉取到，就不能点击确定
			if (piValue == -1) {
				// piValue stays -1 until onNext stores a count, so taps before then do nothing.
				return;
			}
			//如果Pi分值低于5就要跳转到积分页去累积Pi
			if (piValue < 5) {
				// For example, a count of 3 opens IntegralActivity and closes without posting a
				// stamp, while 5 falls through to the post.
				IntegralActivity.start(getContext());
				dismiss();
				return;
			}
		}
		//发送选中的邮票事件
		EventBusHelper.post(new StampHolder(stampItems.get(selectedIndex)));
		// The StampHolder event is the only result this dialog reports, and it is posted before
		// dismissing.
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置对话框风格
		setStyle(1, R.style.StampDialogStyle);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		//设置对话框尺寸
		setDialogSize(ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 50.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		// setDialogSize runs before inflation, so the no-title feature is requested before the
		// dialog gets its content.
		return inflater.inflate(R.layout.dialog_select_stamp, null);
	}

	protected void setDialogSize(int width, int height) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getDialog().getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The width from onCreateView is the screen width less 50dp, which leaves 25dp on each
		// side once centered.
		lp.width = width;
		lp.height = height;
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.2f;
		lp.windowAnimations = R.style.StampDialogAnimation;
		window.setAttributes(lp);
		// A ColorDrawable with no color set is transparent, so only the inflated layout's own
		// background shows.
		window.setBackgroundDrawable(new ColorDrawable());
	}

	/**
	 * 监听点击选择邮票类型
	 *
	 * @param index 索引
	 */
	@Override
	public void onStampClick(int index) {
		// initStampList calls this with 0 before the Pi value loads; piValue is then -1, which is
		// below 5 in mode 0, so the get-Pi label shows until the fetch result arrives.
		selectedIndex = index;
		//设置tv_pi_value
		if (mode == 0 && piValue < 5) {
			tvPiValue.setTextColor(Color.parseColor("#d0021b"));
			tvConfirm.setText(R.string.stamp_get_pi_value);
		} else {
			tvPiValue.setTextColor(Color.parseColor("#313131"));
			tvConfirm.setText(R.string.btn_confirm);
		}
	}
}
