/*
 * Declares callbacks for a code report: an error string, the main report, a list of detail
 * reports, knowledge labels, famous entries tagged by an int type, and a match history item.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.CodeDetailReportEntity;
import com.seldania.pi.data.model.CodeMainReportEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;

import java.util.List;

public interface CodeReportView extends BaseView {
    void showCodeError(String error);

    void showCodeDetailReports(List<CodeDetailReportEntity> reportList);

    void showKnowledgeLabels(List<KLLabelModel> klLabelModels);

    /**
     * The code, its unit and the three text parts all arrive together in a single call.
     */
    void showCodeInfo(String code, String unit, String mainTitle, String secondTitle, String summary);

    void showFamousList(int type, List<FamousBaseInfo> lastFamousList);

    void showCodeMainReport(CodeMainReportEntity mainReport);

    public void showMatchHistoryItem(MatchHistoryItemEntity matchHistoryItemEntity);
}
