/*
 * Draws a lock button over an expanding wave. initView inflates and binds the layout. setLockStyle
 * starts the wave in a given color and sets the lock's background and icon from resource ids,
 * while startWave and stopWave control the wave directly. The wave settings live in WaterWaveView,
 * so each startWave call overwrites the ones before it.
 */
package com.seldania.pi.ui.custom.report;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.widget.WaterWaveView;
import com.seldania.utils.ScreenUtil;

public class ReportLockButtonView extends FrameLayout {
	@Bind(R.id.water_wave_view) WaterWaveView waterWaveView;
	@Bind(R.id.ll_lock_layout) RelativeLayout mLlLockLayout;
	@Bind(R.id.iv_lock) ImageView mIvLock;

	Context context;

	public ReportLockButtonView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public ReportLockButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ReportLockButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View rootView = FrameLayout.inflate(context, R.layout.view_report_lock_button, this);
		ButterKnife.bind(this, rootView);
	}

	/**
	 * waveColor is a color int, while the other two arguments are drawable resource ids. The wave
	 * starts before the lock is restyled.
	 */
	public void setLockStyle(int waveColor, int lockBackgroundId, int lockIconId) {
		startWave(waveColor);

		mLlLockLayout.setBackgroundResource(lockBackgroundId);
		mIvLock.setImageResource(lockIconId);
	}

	/**
	 * Can be called again to change the color, since every setting is reapplied before start.
	 */
	public void startWave(int waveColor) {
		waterWaveView.setDuration(2000);
		waterWaveView.setStyle(Paint.Style.FILL);
		waterWaveView.setColor(waveColor);
		waterWaveView.setSpeed(600);
		// Radii are given in dp and converted for the screen density, so at 3.0 the wave grows
		// from about 138px to 225px.
		waterWaveView.setInitialRadius(ScreenUtil.dip2px(context, 46));
		waterWaveView.setMaxRadius(ScreenUtil.dip2px(context, 75));
		waterWaveView.setInterpolator(new LinearInterpolator());
		waterWaveView.start();
	}

	public void stopWave() {
		waterWaveView.stop();
	}
}
