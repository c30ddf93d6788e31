/*
 * Shows a relationship report's suggestions as a title, an overall paragraph and two non-scrolling
 * lists. Each constructor inflates the layout into this view and binds the annotated fields, so
 * they are ready before bindSuggestions runs. bindSuggestions picks the couple or best-friend
 * backgrounds from matchType and renders the overall text as HTML with both names colored. It then
 * attaches a RelationSuggestAdapter to the personal list, which is hidden with its divider when
 * empty, and another to the common list.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.RelationSuggestEntity;
import com.seldania.pi.ui.adapter.doubleReport.RelationSuggestAdapter;

import java.util.List;

public class DoubleReportSuggestLayout extends RelativeLayout {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_overall_suggestion)
    TextView tvOverallSuggestion;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.personal_suggestion)
    RecyclerView personalSuggestion;
    @Bind(R.id.common_suggestion)
    RecyclerView commonSuggestion;
    @Bind(R.id.ll_main_layout)
    LinearLayout llMainLayout;
    /**
     * Set only inside bindSuggestions. personalAdapter keeps its earlier value, or null, when the
     * personal list is empty.
     */
    RelationSuggestAdapter commonAdapter;
    RelationSuggestAdapter personalAdapter;

    public DoubleReportSuggestLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with this as the parent attaches the layout's content to this view, so ButterKnife
     * can find every bound id beneath it.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.double_report_suggest_layout, this);
        ButterKnife.bind(this, view);
    }

    public DoubleReportSuggestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bindSuggestions(RelationSuggestEntity entity, String matchType, String name1, String name2) {
        // Only the exact value "rml" selects the couple drawables; any other value gets the
        // best-friend ones. matchType must not be null, since equals is called on it.
        if (matchType.equals("rml")) {
            tvTitle.setBackgroundResource(R.drawable.suggest_couple_title);
            llMainLayout.setBackgroundResource(R.drawable.suggest_couple_bg);
        } else {
            tvTitle.setBackgroundResource(R.drawable.suggest_best_friend_title);
            llMainLayout.setBackgroundResource(R.drawable.suggest_best_friend_bg);
        }
        tvTitle.setText(entity.getTitle());
        String coloredName1 = "<font color=\"#6723cf\">" + name1 + "</font>";
        String coloredName2 = "<font color=\"#6723cf\">" + name2 + "</font>";
        // The paragraphs are joined with \r\n, the placeholder words are replaced, then each line
        // break becomes <br />. Example: para ["name1 and name2"] with names A and B gives "<font
        // color=\"#6723cf\">A</font> and <font color=\"#6723cf\">B</font><br />".
        String overAll = joinArrayToString(entity.getOverall_suggestion().getPara()).replace("name1", coloredName1).replace("name2", coloredName2).replace("\r\n", "<br />");
        tvOverallSuggestion.setText(Html.fromHtml(overAll));
        // Each list needs its own manager, because a LayoutManager can be attached to only one
        // RecyclerView. Returning false stops the list from scrolling itself, so touch scrolling
        // is left to a parent.
        LinearLayoutManager personalManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager commonManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A null or empty personal list hides both the list and the first divider, and no adapter
        // is created for it.
        if ((entity.getPersonal_suggestion() == null) || (entity.getPersonal_suggestion().size() == 0)) {
            personalSuggestion.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(personalSuggestion, View.GONE);
            viewLine1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewLine1, View.GONE);
        } else {
            personalAdapter = new RelationSuggestAdapter(entity.getPersonal_suggestion(), name1, name2);
            personalSuggestion.setLayoutManager(personalManager);
            personalSuggestion.setAdapter(personalAdapter);
        }
        // The common list always gets an adapter, whatever the personal branch did.
        commonAdapter = new RelationSuggestAdapter(entity.getCommon_suggestion(), name1, name2);
        commonSuggestion.setLayoutManager(commonManager);
        commonSuggestion.setAdapter(commonAdapter);
    }


    public DoubleReportSuggestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Puts \r\n after every item, the last one included. ["a","b"] gives "a\r\nb\r\n", and an
     * empty list gives an empty string.
     */
    private String joinArrayToString(List<String> array) {
        StringBuilder sb = new StringBuilder();
        for (String entity : array) {
            sb.append(entity).append("\r\n");
        }
        return sb.toString();
    }
}
