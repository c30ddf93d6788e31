/*
 * Delivers energy entities as a list, a single entity or one entity's detail, along with share
 * info.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.share.ShareInfoEntity;

import java.util.List;

public interface EnergyView extends BaseView {

    void showEnergyList(List<EnergyEntity> list);

    void showEnergy(EnergyEntity energy);

    void showEnergyDetail(EnergyEntity energy);

    void showShareInfo(ShareInfoEntity shareInfo);
}
