/*
 * Hands over VIP and delta point lists together in one call, or reports an int error code.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.IntegralPointEntity;

import java.util.ArrayList;

public interface IntegralView extends BaseView {

    void showIntegralPoints(ArrayList<IntegralPointEntity> vipPoints, ArrayList<IntegralPointEntity> deltaPoints);

    void showIntegralError(int errCode);
}
