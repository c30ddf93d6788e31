/*
 * Fills a MyCenterFragment's view fields from its inflated layout and attaches its click handlers,
 * following ButterKnife's ViewBinder contract. bind works top to bottom, and each step asks the
 * Finder for a required view by numeric id. It stores that view on the target, cast to the field's
 * type where that type is narrower than View. For clickable ids it attaches a
 * DebouncingOnClickListener that forwards the click to onBtnClick or onHudongBtnClick. bind ends
 * by reading one dimension into dp20, and unbind later nulls the same view fields so the fragment
 * stops holding views after they are torn down.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by the fragment type so the binder can assign the fragment's package-private fields
 * directly, which is why both classes share one package.
 */
public class MyCenterFragment$$ViewBinder<T extends com.seldania.pi.ui.fragment.MyCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids; the fragment passes its root view from
   * onViewCreated. findRequiredView fails with an exception that quotes the description string
   * when an id is not found, so every view listed here must exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener setup must come right after its own
    // lookup, before the next assignment replaces the view.
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // The field is declared as plain View, so the found view is stored without castView.
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    // castView converts the found view to the field's declared type and fails with the description
    // text if the layout holds a different view class at this id.
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131364666, "field 'mTvSlogan'");
    target.mTvSlogan = finder.castView(view, 2131364666, "field 'mTvSlogan'");
    view = finder.findRequiredView(source, 2131364044, "field 'mTvCouponTotal'");
    target.mTvCouponTotal = finder.castView(view, 2131364044, "field 'mTvCouponTotal'");
    view = finder.findRequiredView(source, 2131362221, "field 'mCouponUnreadPoint'");
    target.mCouponUnreadPoint = view;
    view = finder.findRequiredView(source, 2131363317, "field 'mNoLoginGroup'");
    target.mNoLoginGroup = finder.castView(view, 2131363317, "field 'mNoLoginGroup'");
    // The description names both a field and a method because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, 2131364880, "field 'mUtlInviteCode' and method 'onBtnClick'");
    target.mUtlInviteCode = finder.castView(view, 2131364880, "field 'mUtlInviteCode'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, and that state is shared by all such listeners. A quick double tap therefore
    // reaches onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // v is the clicked view; onBtnClick switches on its id, so every one of these listeners
        // can share the same handler.
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364882, "field 'mUtlFeedback' and method 'onBtnClick'");
    target.mUtlFeedback = finder.castView(view, 2131364882, "field 'mUtlFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364881, "field 'mUtlAbout' and method 'onBtnClick'");
    target.mUtlAbout = finder.castView(view, 2131364881, "field 'mUtlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // The next several ids are fields only and get no listener.
    view = finder.findRequiredView(source, 2131364069, "field 'mTvDeltaNum'");
    target.mTvDeltaNum = finder.castView(view, 2131364069, "field 'mTvDeltaNum'");
    view = finder.findRequiredView(source, 2131364503, "field 'mTvPiValue'");
    target.mTvPiValue = finder.castView(view, 2131364503, "field 'mTvPiValue'");
    view = finder.findRequiredView(source, 2131363696, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131363696, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131363903, "field 'mTopNavView'");
    target.mTopNavView = finder.castView(view, 2131363903, "field 'mTopNavView'");
    view = finder.findRequiredView(source, 2131364718, "field 'mTvTarotReportName'");
    target.mTvTarotReportName = finder.castView(view, 2131364718, "field 'mTvTarotReportName'");
    view = finder.findRequiredView(source, 2131363202, "field 'mMallPointView'");
    // Stored uncast because the field type is View; the fragment only toggles its visibility.
    target.mMallPointView = view;
    view = finder.findRequiredView(source, 2131363186, "field 'mNoLoginLayout'");
    target.mNoLoginLayout = finder.castView(view, 2131363186, "field 'mNoLoginLayout'");
    view = finder.findRequiredView(source, 2131362780, "field 'mIvShuXuanStore' and method 'onBtnClick'");
    target.mIvShuXuanStore = finder.castView(view, 2131362780, "field 'mIvShuXuanStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // Same pattern as the earlier clickable fields: store the view, then route its clicks to
    // onBtnClick.
    view = finder.findRequiredView(source, 2131363305, "field 'mDeltaLayout' and method 'onBtnClick'");
    target.mDeltaLayout = finder.castView(view, 2131363305, "field 'mDeltaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363057, "field 'mLineView2'");
    target.mLineView2 = view;
    view = finder.findRequiredView(source, 2131361904, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, 2131361904, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, 2131363353, "field 'mParentConstraintLayout'");
    target.mParentConstraintLayout = finder.castView(view, 2131363353, "field 'mParentConstraintLayout'");
    // The fragment hides or shows this view depending on a review check, but its click handler is
    // attached here regardless.
    view = finder.findRequiredView(source, 2131362083, "field 'mBtnTarot' and method 'onBtnClick'");
    target.mBtnTarot = finder.castView(view, 2131362083, "field 'mBtnTarot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // No field exists for this view; only a listener is attached, and it routes to
    // onHudongBtnClick, which handles three ids.
    view = finder.findRequiredView(source, 2131362006, "method 'onHudongBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onHudongBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362008, "method 'onHudongBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onHudongBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362007, "method 'onHudongBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onHudongBtnClick(v);
      }
    });
    // From here to the last listener, views are looked up only to attach click forwarding to
    // onBtnClick; none of them is kept on the target.
    view = finder.findRequiredView(source, 2131362067, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361920, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362114, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362050, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361964, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361982, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362034, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361946, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361985, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362103, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361986, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362015, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362639, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362641, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362640, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // The Context comes from the Finder so the dimension is resolved against the same resources
    // the source view uses.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize returns a whole pixel count at the device density, so dp20 already
    // holds pixels when the fragment subtracts it from the screen width.
    target.dp20 = res.getDimensionPixelSize(2131165372);
  }

  /**
   * Only view fields are cleared, letting the fragment drop its view references when unbinding.
   * dp20 is a plain int and listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvSlogan = null;
    target.mTvCouponTotal = null;
    target.mCouponUnreadPoint = null;
    target.mNoLoginGroup = null;
    target.mUtlInviteCode = null;
    target.mUtlFeedback = null;
    target.mUtlAbout = null;
    target.mTvDeltaNum = null;
    target.mTvPiValue = null;
    target.mScrollView = null;
    target.mTopNavView = null;
    target.mTvTarotReportName = null;
    target.mMallPointView = null;
    target.mNoLoginLayout = null;
    target.mIvShuXuanStore = null;
    target.mDeltaLayout = null;
    target.mLineView2 = null;
    target.mBottomLayout = null;
    target.mParentConstraintLayout = null;
    target.mBtnTarot = null;
  }
}
