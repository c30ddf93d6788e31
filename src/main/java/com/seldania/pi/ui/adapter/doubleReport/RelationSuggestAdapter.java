/*
 * Lists suggestion sections in a RecyclerView, each with a title and a body of text. Titles have
 * the tokens "name1" and "name2" replaced with the two plain names, with no HTML styling. The body
 * is every paragraph of the entity joined into one string and set on a single TextView.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.ParaContentEntity;

import java.util.List;

public class RelationSuggestAdapter extends RecyclerView.Adapter {
    private List<ParaContentEntity> entities;
    private String firstName;
    private String secondName;

    public RelationSuggestAdapter(List<ParaContentEntity> entities,
        String firstName, String secondName) {
        this.entities = entities;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    /**
     * Every paragraph, the last included, is followed by a newline: ["a", "b"] gives "a\nb\n", and
     * an empty list gives an empty string.
     */
    private String joinParagraphs(List<String> paragraphs) {
        StringBuilder content = new StringBuilder();
        for (String para : paragraphs) {
            content.append(para);
            content.append("\n");
        }
        return content.toString();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ParaContentEntity entity = entities.get(position);
        // "name1" is replaced before "name2", so if the first name contains "name2", that part is
        // then replaced with the second name.
        String title = entity.getTitle().replace("name1",
            firstName).replace("name2", secondName);
        String para = joinParagraphs(entity.getPara());
        viewHolder.tvSuggestTitle.setText(title);
        viewHolder.tvSuggest.setText(para);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
            parent.getContext()).inflate(R.layout.view_double_suggest, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both text views are injected by ButterKnife.bind through the generated ViewBinder during
     * construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_suggest_title)
        TextView tvSuggestTitle;
        @Bind(R.id.tv_suggest)
        TextView tvSuggest;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
