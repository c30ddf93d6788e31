/*
 * Lists a user's notes in a RecyclerView as one themed row per NoteItemInfo, with a star toggle on
 * each row and an optional check box for multi-select. The items list holds all state. addAll
 * replaces it, appendItems extends it, and updateNote, updateStar and removeNote change one entry
 * by id and notify only that row. Each row's look comes from RunningNoteStyles, keyed on
 * fleeting_time. checkMode and bigTitleMode switch the check box and the title layout for every
 * row at once. Check state is stored on the items themselves, and getCheckedIds and removeItems
 * read it from there after the user has ticked rows.
 */
package com.seldania.pi.feature.runningNote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.api.ChronicleApi;
import com.seldania.pi.data.model.note.NoteItemInfo;
import com.seldania.pi.feature.runningNote.RunningNoteStyles;
import com.seldania.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteItemAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; getItems hands out this same list, so edits made through it skip the
     * notify calls.
     */
    List<NoteItemInfo> items = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is created.
     */
    Context context;
    /**
     * When true, rows show their check box; setCheckMode also clears every item's isChecked.
     */
    boolean checkMode;
    /**
     * When true, rows show only the big title; setBigTitleMode also turns check mode off.
     */
    boolean bigTitleMode;

    /**
     * Replaces rather than appends, because the old rows are cleared first; an empty list
     * therefore empties the screen. appendItems is the call that adds a page.
     */
    public void addAll(List<NoteItemInfo> submitList) {
        items.clear();
        items.addAll(submitList);
        notifyDataSetChanged();
    }

    /**
     * Returns ids in list order. The result is empty when nothing is ticked, or right after
     * setCheckMode has reset every flag.
     */
    public List<String> getCheckedIds() {
        List<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked) {
                selectedIds.add(items.get(i).id);
            }
        }
        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NoteItemInfo noteItemInfo = items.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        bindNoteInfo(viewHolder, noteItemInfo);
        // A new listener is set on every bind because holders are recycled. It captures this
        // bind's note object rather than its position.
        viewHolder.mLayoutStar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Toggles the star: 0 becomes 1, and any other value becomes 0. The row is redrawn
                // before the server call is made. The row's note is looked up again, because
                // rows above it may have been removed since the bind.
                int pos = items.indexOf(noteItemInfo);
                if (pos < 0) {
                    return;
                }
                int star = items.get(pos).star;
                int newStar = star == 0 ? 1 : 0;
                items.get(pos).star = newStar;
                notifyItemChanged(pos);
                ChronicleApi.updateStarStatus(items.get(pos).id, newStar == 1, null);
            }
        });
        // Runs on every bind so the visibility and margins follow the adapter's current modes, not
        // whatever the recycled holder showed before.
        bindCheckBox(viewHolder);
        bindTitleVisibility(viewHolder, noteItemInfo);
        // The listener is replaced before setChecked below. The programmatic setChecked therefore
        // writes its value back into this row's note. If it ran first, a recycled holder's old
        // listener would fire and overwrite the previous note's flag.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                noteItemInfo.isChecked = b;
            }
        });
        viewHolder.mCheckBox.setChecked(noteItemInfo.isChecked);
    }

    /**
     * Exactly one of the two title views is visible per row. Each setVisibility is paired with a
     * VdsAgent call carrying the same value.
     */
    private void bindTitleVisibility(ViewHolder viewHolder, NoteItemInfo noteItemInfo) {
        if (bigTitleMode) {
            viewHolder.mSmallTitleLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mSmallTitleLayout, View.GONE);
            viewHolder.mTvBigTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvBigTitle, View.VISIBLE);
        } else {
            viewHolder.mSmallTitleLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mSmallTitleLayout, View.VISIBLE);
            viewHolder.mTvBigTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvBigTitle, View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Keeps the parent's context for inflation. Every holder is inflated from item_note, since
        // the adapter has a single view type.
        context = parent.getContext();
        return new NoteItemAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note, parent, false));
    }

    /**
     * Drops items whose id appears in ids, but only those whose isChecked is also true. It makes
     * no notify call of its own.
     */
    public void removeItems(List<String> ids) {
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < ids.size(); j++) {
                if (items.get(i).isChecked && items.get(i).id.equals(ids.get(j))) {
                    items.remove(i);
                }
            }
        }
    }

    /**
     * Each holder's views are resolved once, by the generated binder, when it is constructed. dp10
     * and dp14 are the right margins used in check mode and in normal mode.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.check_box)
        CheckBox mCheckBox;
        @Bind(R.id.ll_main_container)
        LinearLayout mLlMainContainer;
        @Bind(R.id.iv_running_year_num)
        ImageView mIvRunningYearNum;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_tag1)
        TextView mTvTag1;
        @Bind(R.id.tv_tag2)
        TextView mTvTag2;
        @Bind(R.id.tv_tag3)
        TextView mTvTag3;
        @Bind(R.id.smallTitleLayout)
        LinearLayout mSmallTitleLayout;
        @Bind(R.id.tv_small_title)
        TextView mTvSmallTitle;
        @Bind(R.id.tv_small_content)
        TextView mTvSmallContent;
        @Bind(R.id.tv_big_title)
        TextView mTvBigTitle;
        @Bind(R.id.view_note_line)
        View mViewNoteLine;
        @Bind(R.id.iv_star)
        ImageView mIvStar;
        @Bind(R.id.layout_star)
        FrameLayout mLayoutStar;
        @BindDimen(R.dimen.dp_10)
        int dp10;
        @BindDimen(R.dimen.dp_14)
        int dp14;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets every styled property on each bind, hiding unused tags too, because a recycled holder
     * still carries the previous note's colours, texts and visibility.
     */
    private void bindNoteInfo(ViewHolder holder, NoteItemInfo noteItemInfo) {
        // Only a star value of exactly 1 shows as selected; the click handler only writes 0 or 1.
        holder.mIvStar.setSelected(noteItemInfo.star == 1);
        holder.mLlMainContainer.setBackgroundResource(RunningNoteStyles.getContainerBackground(noteItemInfo.fleeting_time));
        holder.mIvRunningYearNum.setImageResource(RunningNoteStyles.getYearImage(noteItemInfo.fleeting_time));
        int textColor = RunningNoteStyles.getTextColor(noteItemInfo.fleeting_time);
        holder.mTvDate.setTextColor(textColor);
        holder.mTvTag1.setTextColor(textColor);
        holder.mTvTag2.setTextColor(textColor);
        holder.mTvTag3.setTextColor(textColor);
        // The divider line takes the lighter background colour, while the stronger text colour
        // goes to the date and the tags.
        holder.mViewNoteLine.setBackgroundColor(RunningNoteStyles.getBackgroundColor(noteItemInfo.fleeting_time));
        holder.mTvTag1.setBackgroundResource(RunningNoteStyles.getTagBackground(noteItemInfo.fleeting_time));
        holder.mTvTag2.setBackgroundResource(RunningNoteStyles.getTagBackground(noteItemInfo.fleeting_time));
        holder.mTvTag3.setBackgroundResource(RunningNoteStyles.getTagBackground(noteItemInfo.fleeting_time));
        holder.mTvDate.setText(DateUtil.formatDate(noteItemInfo.date, "yyyy-MM", "yyyy年MM月"));
        if (!TextUtils.isEmpty(noteItemInfo.fleeting_label)) {
            // Labels are separated by the Chinese enumeration comma 、. For example, "a、b" splits
            // into two labels, shows tags 1 and 2, and hides tag 3. Four or more labels fall into
            // the last branch, which hides all three tags rather than showing the first three.
            String[] labels = noteItemInfo.fleeting_label.split("、");
            if (labels.length == 1) {
                holder.mTvTag1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag1, View.VISIBLE);
                holder.mTvTag2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag2, View.GONE);
                holder.mTvTag3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag3, View.GONE);
                holder.mTvTag1.setText(labels[0]);
            } else if (labels.length == 2) {
                holder.mTvTag1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag1, View.VISIBLE);
                holder.mTvTag2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag2, View.VISIBLE);
                holder.mTvTag3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag3, View.GONE);
                holder.mTvTag1.setText(labels[0]);
                holder.mTvTag2.setText(labels[1]);
            } else if (labels.length == 3) {
                holder.mTvTag1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag1, View.VISIBLE);
                holder.mTvTag2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag2, View.VISIBLE);
                holder.mTvTag3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTag3, View.VISIBLE);
                holder.mTvTag1.setText(labels[0]);
                holder.mTvTag2.setText(labels[1]);
                holder.mTvTag3.setText(labels[2]);
            } else {
                holder.mTvTag1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag1, View.GONE);
                holder.mTvTag2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag2, View.GONE);
                holder.mTvTag3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvTag3, View.GONE);
            }
        } else {
            holder.mTvTag1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvTag1, View.GONE);
            holder.mTvTag2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvTag2, View.GONE);
            holder.mTvTag3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvTag3, View.GONE);
        }
        holder.mTvSmallTitle.setText(noteItemInfo.title);
        holder.mTvBigTitle.setText(noteItemInfo.title);
        // Null or empty content is shown as an empty string, so a recycled row never keeps an
        // older note's text.
        if (!TextUtils.isEmpty(noteItemInfo.content)) {
            holder.mTvSmallContent.setText(noteItemInfo.content);
        } else {
            holder.mTvSmallContent.setText("");
        }
    }

    /**
     * In check mode the main container's right margin changes from dp14 to dp10 while the check
     * box is shown. The params object is edited and then set back, so the view gets a new layout
     * pass.
     */
    private void bindCheckBox(ViewHolder viewHolder) {
        if (checkMode) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mCheckBox, View.VISIBLE);
            LinearLayout.LayoutParams mainContainerLayoutParams = (LinearLayout.LayoutParams) viewHolder.mLlMainContainer.getLayoutParams();
            mainContainerLayoutParams.rightMargin = viewHolder.dp10;
            viewHolder.mLlMainContainer.setLayoutParams(mainContainerLayoutParams);
        } else {
            viewHolder.mCheckBox.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mCheckBox, View.GONE);
            LinearLayout.LayoutParams mainContainerLayoutParams = (LinearLayout.LayoutParams) viewHolder.mLlMainContainer.getLayoutParams();
            mainContainerLayoutParams.rightMargin = viewHolder.dp14;
            viewHolder.mLlMainContainer.setLayoutParams(mainContainerLayoutParams);
        }
    }

    /**
     * Adds to the end without clearing; notifyDataSetChanged still rebinds every row, not just the
     * new ones.
     */
    public void appendItems(List<NoteItemInfo> results) {
        items.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * Changes only the first note with this id and does nothing if none matches. A null or empty
     * title keeps the old one, but content and date are overwritten every time, even with null.
     */
    public void updateNote(String noteId, String title, String content, String date) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(noteId)) {
                if (!TextUtils.isEmpty(title)) {
                    items.get(i).title = title;
                }
                items.get(i).content = content;
                items.get(i).date = date;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Sets the star of the first note with this id and redraws that row only; an unknown id
     * changes nothing.
     */
    public void updateStar(String chronicleId, int starStatus) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(chronicleId)) {
                items.get(i).star = starStatus;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * notifyItemRemoved redraws only the removed row's position, unlike the full refresh in
     * clearItems. Star clicks on rows that shift up still work, because their handlers find the
     * note with indexOf rather than a stored position.
     */
    public void removeNote(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(id)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Empties the list and refreshes; the result is the same as calling addAll with an empty list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears every item's checked flag whenever the mode is set, whether on or off, so each new
     * selection starts empty.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Changing title mode also leaves check mode and clears all selections; the single refresh in
     * setCheckMode redraws both changes.
     */
    public void setBigTitleMode(boolean bigTitleMode) {
        this.bigTitleMode = bigTitleMode;
        setCheckMode(false);
    }

    /**
     * Returns the live list, not a copy, so callers see later changes, and any edits they make
     * bypass the adapter's notify calls.
     */
    public List<NoteItemInfo> getItems() {
        return items;
    }
}
