/*
 * Shows letter tags in a flow layout, drawing each tag's enabled and selected state from
 * selectedSexType and the tag's own sex type. A tap on an accepted tag selects it by index and
 * posts a TextHolder with its label. TextHolder events, including that one, return through
 * onReceiveMessage and reselect by label, while IndexHolder events replace selectedSexType and
 * redraw. Both select methods mutate the tag entities' flags in place and then notify the adapter.
 * The fragment registers with EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.seldania.pi.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.event.TextHolder;
import com.seldania.pi.event.IndexHolder;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.WriteLetterTagEntity;
import com.seldania.pi.flowlayout.FlowLayout;
import com.seldania.pi.flowlayout.TagAdapter;
import com.seldania.pi.flowlayout.TagFlowLayout;
import com.seldania.pi.service.EventBusHelper;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagFragment extends BaseFragment {

    @Bind(R.id.flowLayout)
    TagFlowLayout mFlowLayout;

    ArrayList<WriteLetterTagEntity> tags;
    TagAdapter tagAdapter;
    /**
     * With 0, every tag is drawn disabled but accepts taps. With 1, tags of sex type 2 are drawn
     * enabled and ignore taps; with 2, the same holds for sex type 1 tags. All other tags are
     * drawn disabled and accept taps.
     */
    int selectedSexType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag;
    }

    @Override
    public void onDestroy() {
        // Unregistering happens here, not in onDestroyView, so events keep arriving while only the
        // view is gone.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Values other than 0, 1 or 2 are drawn like 0, but onTagClick then accepts no tap at all.
     */
    public static TagFragment newInstance(ArrayList<WriteLetterTagEntity> tags, int selectedSexType) {
        TagFragment fragment = new TagFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_list", tags);
        bundle.putInt("key_selected_sex_type", selectedSexType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        tags = getArguments().getParcelableArrayList("key_list");
        selectedSexType = getArguments().getInt("key_selected_sex_type");

        tagAdapter = new TagAdapter<WriteLetterTagEntity>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, WriteLetterTagEntity tag) {
                View view = mInflater.inflate(R.layout.item_tag, mFlowLayout, false);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                tvTag.setText(tag.getLabel());
                switch (selectedSexType) {
                    case 1:
                        // 只有性别类型为2的标签可用
                        if (tag.getSex_type() == 2) {
                            tvTag.setEnabled(true);
                            tvTag.setSelected(false);
                            // The posted label comes back through onReceiveMessage, which moves
                            // the selection to the tag with that label and redraws every tag.
                            if (tag.getIsSelected()){
                                // 改为选中“随机”标签
                                EventBusHelper.post(new TextHolder(WriteLetterTagEntity.DEFAULT_RANDOM_TAG));
                            }
                        } else {
                            tvTag.setEnabled(false);
                            // Disabled tags still show whether they are the selected one.
                            tvTag.setSelected(tag.getIsSelected());
                        }
                        break;
                    case 2:
                        // 只有性别类型为1的标签可用
                        if (tag.getSex_type() == 1) {
                            tvTag.setEnabled(true);
                            tvTag.setSelected(false);
                            // This is the same hand-off as the type 1 case, applied to tags of sex
                            // type 1.
                            if (tag.getIsSelected()){
                                // 改为选中“随机”标签
                                EventBusHelper.post(new TextHolder(WriteLetterTagEntity.DEFAULT_RANDOM_TAG));
                            }
                        } else {
                            tvTag.setEnabled(false);
                            tvTag.setSelected(tag.getIsSelected());
                        }
                        break;
                    default:
                        // Every tag is drawn disabled here, yet onTagClick still accepts taps when
                        // selectedSexType is 0.
                        tvTag.setEnabled(false);
                        tvTag.setSelected(tag.getIsSelected());
                        break;
                }
                return view;
            }
        };

        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tags != null && tags.size() > 0) {
                    WriteLetterTagEntity tag = tags.get(position);
                    // Taps are accepted only on the tags that getView draws disabled. For example,
                    // with type 1 a tag of sex type 2 is ignored, while a tag of sex type 1 is
                    // selected.
                    if (selectedSexType == 1 && tag.getSex_type() != 2
                            || selectedSexType == 2 && tag.getSex_type() != 1
                            || selectedSexType == 0) {
                        // 根据index选择Tag
                        selectTagByIndex(position);
                        // The event also reaches this fragment's own onReceiveMessage, which
                        // selects again by label. If labels repeat, every tag with that label ends
                        // up selected.
                        EventBusHelper.post(new TextHolder(tag.getLabel()));
                    }
                }
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The title shows the positions as formatted by Set.toString, for example
                // choose:[2].
                getActivity().setTitle("choose:" + selectPosSet.toString());
            }
        });
    }

    /**
     * Selects only the tag at position and clears all the others, then refills tags with the same
     * objects in the same order before redrawing.
     */
    private void selectTagByIndex(int position) {
        ArrayList<WriteLetterTagEntity> newTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            WriteLetterTagEntity tag = tags.get(i);
            if (i == position) {
                tag.setIsSelected(true);
            } else {
                tag.setIsSelected(false);
            }
            newTags.add(tag);
        }
        tags.clear();
        tags.addAll(newTags);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Works like selectTagByIndex but compares labels. A label that no tag carries leaves no tag
     * selected, and a null label matches only tags whose label is also null.
     */
    private void selectTagByLabel(String label) {
        ArrayList<WriteLetterTagEntity> newTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            WriteLetterTagEntity tag = tags.get(i);
            if (TextUtils.equals(label, tag.getLabel())) {
                tag.setIsSelected(true);
            } else {
                tag.setIsSelected(false);
            }
            newTags.add(tag);
        }
        tags.clear();
        tags.addAll(newTags);
        tagAdapter.notifyDataChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TextHolder holder) {
        selectTagByLabel(holder.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IndexHolder holder) {
        // Selection flags are left unchanged. The redraw may then post the random tag if the
        // selected tag is now drawn enabled.
        selectedSexType = holder.index;
        tagAdapter.notifyDataChanged();
    }

}
