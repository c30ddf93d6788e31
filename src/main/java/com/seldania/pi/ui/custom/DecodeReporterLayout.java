/*
 * A report card that inflates its layout into itself, binds its views with ButterKnife and fills
 * them from a CodeDetailReportEntity. setFirstData hides the top row and divider line, and
 * setOtherData shows them; both then fill the same fields through setData.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.CodeDetailReportEntity;

public class DecodeReporterLayout extends ConstraintLayout {
    @Bind(R.id.line_view)
    View mLineView;
    @Bind(R.id.ll_top)
    View mLlTop;
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_label)
    TextView mTvLabel;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public DecodeReporterLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View topView = inflater.inflate(R.layout.view_decode_reporter, this);
        // inflate returns the root it attached to, which is this view, so the @Bind fields are set
        // on this instance.
        ButterKnife.bind(topView);
    }

    private void setData(CodeDetailReportEntity data) {
        mTvTitle.setText(data.title);
        // font_color must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise
        // parseColor throws.
        mTvTitle.setTextColor(Color.parseColor(data.font_color));
        // Title and label are hidden when they are null or empty, so no blank row takes up space.
        int titleVisibility = TextUtils.isEmpty(data.title) ? GONE : VISIBLE;
        mTvTitle.setVisibility(titleVisibility);
        VdsAgent.onSetViewVisibility(mTvTitle, titleVisibility);
        mTvLabel.setText(data.label);
        int labelVisibility = TextUtils.isEmpty(data.label) ? GONE : VISIBLE;
        mTvLabel.setVisibility(labelVisibility);
        VdsAgent.onSetViewVisibility(mTvLabel, labelVisibility);
        mIvImage.setImageResource(data.image_resource_id);
        mTvCode.setText(data.main_code_title);
        // Line breaks become <br/> tags because Html.fromHtml would otherwise collapse them into
        // spaces. The \r\n pass runs first so that each Windows break becomes one tag and no stray
        // \r is left. This rewrites the entity's own content field.
        data.content = data.content.replaceAll("\r\n", "<br/>");
        data.content = data.content.replaceAll("\n", "<br/>");
        mTvContent.setText(Html.fromHtml(data.content));
    }

    public void setFirstData(CodeDetailReportEntity data) {
        mLlTop.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(mLlTop, INVISIBLE);
        mLineView.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(mLineView, INVISIBLE);
        setData(data);
    }

    public void setOtherData(CodeDetailReportEntity data) {
        mLlTop.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLlTop, VISIBLE);
        mLineView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLineView, VISIBLE);
        setData(data);
    }
}
