/*
 * Adds popup callbacks to BaseView: a new coupon, an ad list or a single ad, a wish pop with a
 * task code, a famous pop and a version update. Loading show and hide calls frame them, and errors
 * come as an int code.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.data.model.coupon.CouponNewEntity;
import com.seldania.pi.data.model.wishingWall.WishPopChildEntity;
import com.seldania.pi.feature.famous.bean.AHPop;

import java.util.ArrayList;

public interface AdPopView extends BaseView {

    void showPopLoading();

    void showNewCoupon(CouponNewEntity newCoupon);

    void showAds(ArrayList<AdEntity> adList);

    void showWishPop(int taskCode, WishPopChildEntity wishPopEntity);

    void showFamousPop(AHPop ahPop);

    void showUpdateVersion(UpdateVersionEntity updateVersion);

    void showAd(AdEntity appFirstAd);

    void showPopError(int errCode);

    void hidePopLoading();
}
