/*
 * Fills a profile header from one of two report entities. initView inflates and binds the layout.
 * Each setPersonProfile overload sets the nickname, the master-code line and the title icon's
 * visibility: the emotion-report version chooses which rows show from the entity's origin, while
 * the parent-child version always shows the birthday row and restyles colors, icons and the
 * background. The other overload never resets the styles the parent-child version changes, so
 * calling both on one view mixes their looks.
 */
package com.seldania.pi.ui.custom.report;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.ParentChildReportEntity;

public class PersonProfileView extends FrameLayout {
	@Bind(R.id.tv_nickname2) TextView tvNickname2;
	@Bind(R.id.tv_report_name2) TextView tvReportName2;
	@Bind(R.id.tv_fleet_time) TextView tvFleetTime;
	@Bind(R.id.iv_title_icon) ImageView ivTitleIcon;
	@Bind(R.id.iv_link) ImageView ivLink;
	@Bind(R.id.container_layout) RelativeLayout mContainerLayout;

	Context context;

	public PersonProfileView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public PersonProfileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PersonProfileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View rootView = FrameLayout.inflate(context, R.layout.view_person_profile, this);
		ButterKnife.bind(this, rootView);
	}

	public void setPersonProfile(EmotionExclusiveReportEntity entity) {
		// Origin 2 hides the birthday row and link icon and shows the master-code row. Any other
		// origin shows the birthday row and link icon with the birthday text, and leaves the
		// master-code row's visibility as it was.
		if (entity.getOrigin() == 2) {
			tvReportName2.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(tvReportName2, View.GONE);
			ivLink.setVisibility(View.GONE);
			tvFleetTime.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(tvFleetTime, View.VISIBLE);
		} else {
			tvReportName2.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(tvReportName2, View.VISIBLE);
			ivLink.setVisibility(View.VISIBLE);
			tvReportName2.setText(entity.getBirthday());
		}
		tvNickname2.setText(entity.getNickname());
		// The code is turned into a String before String.format, so the profile_master_code
		// template must take a string argument; a numeric conversion such as %d would throw
		// IllegalFormatConversionException.
		String fleetTimes = String.valueOf(entity.getMaster_code());
		tvFleetTime.setText(String.format(context.getString(R.string.profile_master_code), fleetTimes));
		// A lock flag of 1 hides the title icon, and any other value shows it.
		ivTitleIcon.setVisibility(entity.getIs_locked() == 1 ? View.GONE : View.VISIBLE);
	}

	public void setPersonProfile(ParentChildReportEntity entity) {
		tvReportName2.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(tvReportName2, View.VISIBLE);
		tvReportName2.setText(entity.birthday);
		// Text colors are parsed from fixed hex strings on every call and override the colors set
		// in the layout.
		tvReportName2.setTextColor(Color.parseColor("#A9831B"));
		// A null or empty note falls back to the nickname.
		tvNickname2.setText(TextUtils.isEmpty(entity.note) ? entity.nickname : entity.note);
		tvNickname2.setTextColor(Color.parseColor("#CF810E"));
		String fleetTimes = String.valueOf(entity.master_code);
		tvFleetTime.setText(String.format(context.getString(R.string.profile_master_code), fleetTimes));
		tvFleetTime.setTextColor(Color.parseColor("#A9831B"));
		ivLink.setVisibility(View.VISIBLE);
		ivLink.setImageResource(R.drawable.ic_person_profile_iv_link);
		mContainerLayout.setBackgroundResource(R.drawable.bg_person_profile_container_layout);
		ivTitleIcon.setImageResource(R.drawable.ic_person_profile_iv_title_icon);
		// Follows the same rule as the other overload: a lock flag of 1 hides the title icon.
		ivTitleIcon.setVisibility(entity.is_locked == 1 ? View.GONE : View.VISIBLE);
	}
}
