/*
 * Binds one MatchHistoryItemEntity (two people plus their MatchResultEntity record) to an inflated
 * match-result screen in a single setData pass. Every constructor runs initViews, which inflates
 * the layout into this view and caches its children, so setData can be called right after
 * construction. setData picks display names and wraps them in highlighted HTML. It then fills
 * description templates, resolves avatars with a fallback, sizes two percent bars from the screen
 * width, and maps codes to icons and labels through small switch helpers. Description rows are
 * only ever made visible, never hidden again, so their starting visibility comes from the layout
 * file.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MatchResultEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

public class MatchResultMainLayout extends RelativeLayout {

    /**
     * Large circular avatars; setData loads the same resolved URLs into them as into the small
     * ones.
     */
    private RoundedImageView firstPeopleAvatarLarge;
    private RoundedImageView secondPeopleAvatarLarge;

    private TextView oneActiveLabel;
    private TextView anotherActiveLabel;

    /**
     * Large name labels; unlike the small name texts, they always show the first and second person
     * in record order and ignore the swap flag.
     */
    private TextView firstPeopleNameLabel;
    private TextView secondPeopleNameLabel;

    private ImageView firstFiveElementIcon;
    /**
     * gerLeftIcon and gerRightIcon are each picked from the record's ger code, with a different
     * rule for each side.
     */
    private ImageView gerLeftIcon;

    private ImageView secondFiveElementIcon;
    private ImageView gerRightIcon;

    private TextView gerText;

    private TextView oneEmotionText;
    private TextView anotherEmotionText;

    private ImageView oneEmotionIcon;
    private ImageView anotherEmotionIcon;

    /**
     * Plain TextView used as a bar: only its width carries meaning, set to the first side's share
     * of the available width.
     */
    private TextView percentBarView;
    private TextView oneActivePercentText;
    private TextView anotherActivePercentText;

    private TextView valueTitleText;
    private TextView valueDescriptionText1;
    private TextView valueDescriptionText2;
    private TextView valueDescriptionText3;

    /**
     * Small avatars and names; the name texts follow the swap flag, so the first slot shows
     * whichever person counts as one.
     */
    private TextView relationshipModeText;
    private ImageView firstPeopleAvatarSmall;
    private ImageView secondPeopleAvatarSmall;
    private TextView firstPeopleNameText;
    private TextView secondPeopleNameText;

    private TextView activeValueText;
    /**
     * Paired bars whose widths split one shared length by the two active percents; each also shows
     * its percent as text.
     */
    private TextView oneActiveBar;
    private TextView anotherActiveBar;

    private TextView activeTitleText;
    private TextView activeDescriptionText1;
    private TextView activeDescriptionText2;
    private TextView activeDescriptionText3;

    private TextView payingWayTitleText;
    private TextView payingWayDescriptionText;

    private TextView temperTitleText;
    private TextView temperDescriptionText1;
    private TextView temperDescriptionText2;
    private TextView temperDescriptionText3;

    private TextView oneDoctrineText;
    private TextView anotherDoctrineText;

    private RoundedImageView oneMasterCodeImage;
    private RoundedImageView anotherMasterCodeImage;

    /**
     * Code-only constructor; like the XML constructors, it must call initViews so the cached views
     * exist before setData.
     */
    public MatchResultMainLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's views under this RelativeLayout, so
        // the findViewById calls below search that subtree. A lookup whose id is absent returns
        // null, and setData would then fail on first use.
        LayoutInflater.from(context).inflate(R.layout.layout_match_result_main, this);

        this.valueTitleText = (TextView) findViewById(R.id.id_value_title);
        this.valueDescriptionText1 = (TextView) findViewById(R.id.id_value_description1);
        this.valueDescriptionText2 = (TextView) findViewById(R.id.id_value_description2);
        this.valueDescriptionText3 = (TextView) findViewById(R.id.id_value_description3);

        this.relationshipModeText = (TextView) findViewById(R.id.id_relationship_mode);

        this.firstPeopleAvatarSmall = (ImageView) findViewById(R.id.id_people_avatar1);
        this.secondPeopleAvatarSmall = (ImageView) findViewById(R.id.id_people_avatar2);
        this.firstPeopleNameText = (TextView) findViewById(R.id.id_people_name1);
        this.secondPeopleNameText = (TextView) findViewById(R.id.id_people_name2);

        this.activeValueText = (TextView) findViewById(R.id.id_active_value);
        this.oneActiveBar = (TextView) findViewById(R.id.id_one_active_bar);
        this.anotherActiveBar = (TextView) findViewById(R.id.id_another_active_bar);

        this.activeTitleText = (TextView) findViewById(R.id.id_active_title);
        this.activeDescriptionText1 = (TextView) findViewById(R.id.id_active_description1);
        this.activeDescriptionText2 = (TextView) findViewById(R.id.id_active_description2);
        this.activeDescriptionText3 = (TextView) findViewById(R.id.id_active_description3);

        this.payingWayTitleText = (TextView) findViewById(R.id.id_paying_way_title);
        this.payingWayDescriptionText = (TextView) findViewById(R.id.id_paying_way_description);

        this.temperTitleText = (TextView) findViewById(R.id.id_temper_title);
        this.temperDescriptionText1 = (TextView) findViewById(R.id.id_temper_description1);
        this.temperDescriptionText2 = (TextView) findViewById(R.id.id_temper_description2);
        this.temperDescriptionText3 = (TextView) findViewById(R.id.id_temper_description3);

        this.oneActivePercentText = (TextView) findViewById(R.id.id_one_active_percent);
        this.anotherActivePercentText = (TextView) findViewById(R.id.id_another_active_percent);

        this.gerText = (TextView) findViewById(R.id.id_ger_text);

        this.oneDoctrineText = (TextView) findViewById(R.id.id_one_doctrine);
        this.anotherDoctrineText = (TextView) findViewById(R.id.id_another_doctrine);
        this.oneMasterCodeImage = (RoundedImageView) findViewById(R.id.id_one_master_code_img);
        this.anotherMasterCodeImage = (RoundedImageView) findViewById(R.id.id_another_master_code_img);

        this.firstPeopleAvatarLarge = (RoundedImageView) findViewById(R.id.id_avatar_first_people);
        this.secondPeopleAvatarLarge = (RoundedImageView) findViewById(R.id.id_avatar_second_people);

        this.oneActiveLabel = (TextView) findViewById(R.id.id_one_active_label);
        this.anotherActiveLabel = (TextView) findViewById(R.id.id_another_active_label);

        this.firstPeopleNameLabel = (TextView) findViewById(R.id.id_name_first_people);
        this.secondPeopleNameLabel = (TextView) findViewById(R.id.id_name_second_people);

        this.firstFiveElementIcon = (ImageView) findViewById(R.id.id_first_element_icon);
        this.gerLeftIcon = (ImageView) findViewById(R.id.id_ger_left_icon);

        this.secondFiveElementIcon = (ImageView) findViewById(R.id.id_second_element_icon);
        this.gerRightIcon = (ImageView) findViewById(R.id.id_ger_right_icon);

        this.oneEmotionText = (TextView) findViewById(R.id.id_one_emotion);
        this.anotherEmotionText = (TextView) findViewById(R.id.id_another_emotion);
        this.percentBarView = (TextView) findViewById(R.id.id_percent_bar);
        this.oneEmotionIcon = (ImageView) findViewById(R.id.id_one_emotion_icon);
        this.anotherEmotionIcon = (ImageView) findViewById(R.id.id_another_emotion_icon);
    }

    /**
     * Fills every cached view from one history item. The item, its record and each description
     * value must be non-null, since all are dereferenced without checks. Calling it again
     * overwrites texts, sizes and icons, but description rows shown by an earlier call stay
     * visible.
     */
    public void setData(MatchHistoryItemEntity itemEntity) {
        // A non-empty note takes priority over the stored name; TextUtils.isEmpty treats both null
        // and empty text as missing.
        String firstPeopleDisplayName = TextUtils.isEmpty(itemEntity.getFirst_people_note())
                ? itemEntity.getFirst_people_name()
                : itemEntity.getFirst_people_note();
        String secondPeopleDisplayName = TextUtils.isEmpty(itemEntity.getSecond_people_note())
                ? itemEntity.getSecond_people_name() : itemEntity.getSecond_people_note();

        // The swap flag decides who is one and who is another. These two names feed every template
        // and the small name texts, while the large labels and all avatars keep record order.
        String oneDisplayName = itemEntity.isNeedChangeName()
                ? secondPeopleDisplayName : firstPeopleDisplayName;
        String anotherDisplayName = itemEntity.isNeedChangeName()
                ? firstPeopleDisplayName : secondPeopleDisplayName;

        String firstAvatar = itemEntity.getFirst_people_avatar_url();
        String secondAvatar = itemEntity.getSecond_people_avatar_url();

        MatchResultEntity resultEntity = itemEntity.getRecord_info();

        // htmlEncode escapes the name so characters such as < or & stay literal text after
        // Html.fromHtml; for example, A&B becomes A&amp;B inside the colored font tag.
        // String.valueOf turns a null name into the text null.
        String oneHighlightedName = "<font color=\"#f8e71c\">" + TextUtils.htmlEncode(String.valueOf(oneDisplayName)) + "</font>";
        String anotherHighlightedName = "<font color=\"#f8e71c\">" + TextUtils.htmlEncode(String.valueOf(anotherDisplayName)) + "</font>";

        valueTitleText.setText(resultEntity.getValue_title());
        // Rows are filled up to the array length, capped at three. Length 2 fills the first two
        // rows, length 0 leaves all three as the layout set them, and extra entries are ignored.
        if (resultEntity.getValue_description().length > 0) {
            // The literal third argument replaces the bare name placeholder, after name1 and name2
            // have already been substituted.
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getValue_description()[0]);
            valueDescriptionText1.setVisibility(View.VISIBLE);
            // Reports the visibility change to the VdsAgent analytics hook after setting it.
            VdsAgent.onSetViewVisibility(valueDescriptionText1, View.VISIBLE);
            // Only value descriptions go through highlightKeywords, and it runs on the finished
            // template after name substitution.
            valueDescriptionText1.setText(Html.fromHtml(highlightKeywords(desc, itemEntity.getRecord_info().getSpecial_text_map())));
        }
        if (resultEntity.getValue_description().length > 1) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getValue_description()[1]);
            valueDescriptionText2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(valueDescriptionText2, View.VISIBLE);
            valueDescriptionText2.setText(Html.fromHtml(highlightKeywords(desc, itemEntity.getRecord_info().getSpecial_text_map())));
        }
        if (resultEntity.getValue_description().length > 2) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getValue_description()[2]);
            valueDescriptionText3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(valueDescriptionText3, View.VISIBLE);
            valueDescriptionText3.setText(Html.fromHtml(highlightKeywords(desc, itemEntity.getRecord_info().getSpecial_text_map())));
        }

        // An empty or null URL falls back to the master-code avatar for that person's code and
        // sex; the resolved value is reused for the large avatar further down.
        firstAvatar = TextUtils.isEmpty(firstAvatar)
                ? XYConfigUtil.getInstance().getMasterCodeAvatar(itemEntity.getFirst_people_master_code(), itemEntity.getFirst_people_sex())
                : firstAvatar;
        ImageLoadUtil.displayCircleImage(getContext(), firstAvatar, firstPeopleAvatarSmall);

        secondAvatar = TextUtils.isEmpty(secondAvatar)
                ? XYConfigUtil.getInstance().getMasterCodeAvatar(itemEntity.getSecond_people_master_code(), itemEntity.getSecond_people_sex())
                : secondAvatar;
        ImageLoadUtil.displayCircleImage(getContext(), secondAvatar, secondPeopleAvatarSmall);

        firstPeopleNameText.setText(oneDisplayName);
        secondPeopleNameText.setText(anotherDisplayName);

        relationshipModeText.setText(resultEntity.getRelationship_mode_title());

        // Shows the raw active values; for example, 3 and 5 give the prefix followed by 3 : 5.
        activeValueText.setText("主动值  " + resultEntity.getOne_active() + " : " + resultEntity.getAnother_active());

        oneActiveBar.setText(resultEntity.getOne_active_percent() + "%");
        anotherActiveBar.setText(resultEntity.getAnother_active_percent() + "%");
        // Despite its name, this is the first side's share of the combined percents: 60 and 40
        // give 0.6. If both are 0, 0f/0f is NaN, and the int casts below turn both widths into 0.
        float anotherPercent = (float) resultEntity.getOne_active_percent() / (float) (resultEntity.getOne_active_percent() + resultEntity.getAnother_active_percent());
        // The shared length for both bars is the screen width minus 208 dp. If that margin
        // converts to 624 px on a 1080 px screen, the bars split 456 px, and a 0.6 share gives 273
        // and 182 px after truncation, one pixel short of the whole.
        int fullBarLength = ScreenUtil.getScreenWidth(this.getContext()) - ScreenUtil.dip2px(this.getContext(), 208);
        int barHeight = ScreenUtil.dip2px(this.getContext(), 20);
        // New LinearLayout params replace whatever the XML set on the bar, including margins and
        // weight, and assume the bar's parent is a LinearLayout.
        LinearLayout.LayoutParams oneActiveLayoutParams = new LinearLayout.LayoutParams((int) (fullBarLength * anotherPercent), barHeight);
        oneActiveBar.setLayoutParams(oneActiveLayoutParams);
        LinearLayout.LayoutParams twoActiveLayoutParams = new LinearLayout.LayoutParams((int) (fullBarLength * (1 - anotherPercent)), barHeight);
        anotherActiveBar.setLayoutParams(twoActiveLayoutParams);

        activeTitleText.setText(resultEntity.getActive_title());
        // Same one-to-three row rule as the value descriptions, but without keyword highlighting.
        if (resultEntity.getActive_description().length > 0) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getActive_description()[0]);
            activeDescriptionText1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activeDescriptionText1, View.VISIBLE);
            activeDescriptionText1.setText(Html.fromHtml(desc));
        }
        if (resultEntity.getActive_description().length > 1) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getActive_description()[1]);
            activeDescriptionText2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activeDescriptionText2, View.VISIBLE);
            activeDescriptionText2.setText(Html.fromHtml(desc));
        }
        if (resultEntity.getActive_description().length > 2) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getActive_description()[2]);
            activeDescriptionText3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activeDescriptionText3, View.VISIBLE);
            activeDescriptionText3.setText(Html.fromHtml(desc));
        }

        payingWayTitleText.setText(resultEntity.getPaying_way_title());
        // The paying-way description is a single template string, not an array, and its view's
        // visibility is never changed here.
        payingWayDescriptionText.setText(Html.fromHtml(fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们", resultEntity.getPaying_way_description())));

        temperTitleText.setText(resultEntity.getTemper_title());
        // A single temper description goes into the third row and leaves rows one and two
        // untouched; two or three entries fill rows starting from the first.
        if (resultEntity.getTemper_description().length == 1) {
            String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                    resultEntity.getTemper_description()[0]);
            temperDescriptionText3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(temperDescriptionText3, View.VISIBLE);
            temperDescriptionText3.setText(Html.fromHtml(desc));
        } else {
            if (resultEntity.getTemper_description().length > 0) {
                String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                        resultEntity.getTemper_description()[0]);
                temperDescriptionText1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(temperDescriptionText1, View.VISIBLE);
                temperDescriptionText1.setText(Html.fromHtml(desc));
            }
            if (resultEntity.getTemper_description().length > 1) {
                String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                        resultEntity.getTemper_description()[1]);
                temperDescriptionText2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(temperDescriptionText2, View.VISIBLE);
                temperDescriptionText2.setText(Html.fromHtml(desc));
            }
            if (resultEntity.getTemper_description().length > 2) {
                String desc = fillNameTemplate(oneHighlightedName, anotherHighlightedName, "你们",
                        resultEntity.getTemper_description()[2]);
                temperDescriptionText3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(temperDescriptionText3, View.VISIBLE);
                temperDescriptionText3.setText(Html.fromHtml(desc));
            }

        }

        oneDoctrineText.setText(resultEntity.getOne_doctrine());
        anotherDoctrineText.setText(resultEntity.getAnother_doctrine());
        // Master codes outside 2 to 9 fall back to the first code's icon through
        // getMasterCodeIcon.
        oneMasterCodeImage.setImageResource(getMasterCodeIcon(resultEntity.getOne_master_code()));
        anotherMasterCodeImage.setImageResource(getMasterCodeIcon(resultEntity.getAnother_master_code()));

        // Uses the already resolved avatars, so an empty URL shows the same fallback as the small
        // avatars.
        ImageLoadUtil.displayCircleImage(getContext(), firstAvatar, firstPeopleAvatarLarge);
        ImageLoadUtil.displayCircleImage(getContext(), secondAvatar, secondPeopleAvatarLarge);

        // The fixed text comes before the first value and after the second, so active values 3 and
        // 5 show as the prefix with 3, and 5 with the suffix.
        oneActiveLabel.setText("主动值 " + resultEntity.getOne_active());
        anotherActiveLabel.setText(resultEntity.getAnother_active() + "主动值");

        firstPeopleNameLabel.setText(firstPeopleDisplayName);
        secondPeopleNameLabel.setText(secondPeopleDisplayName);

        firstFiveElementIcon.setImageResource(getFiveElementIcon(resultEntity.getOne_five_elements()));
        secondFiveElementIcon.setImageResource(getFiveElementIcon(resultEntity.getAnother_five_elements()));

        // The left side shows icon_he only for ger 1 or 2, and the right side shows icon_ke only
        // for ger -1 or -2. So ger 2 gives he and he, ger -1 gives ke and ke, and ger 0 gives ke
        // on the left and he on the right.
        gerLeftIcon.setImageResource((resultEntity.getGer() == 2 || resultEntity.getGer() == 1) ? R.drawable.icon_he :
                R.drawable.icon_ke);
        gerRightIcon.setImageResource((resultEntity.getGer() == -1 || resultEntity.getGer() == -2) ? R.drawable.icon_ke :
                R.drawable.icon_he);

        gerText.setText(getGerLabel(resultEntity.getGer()));

        oneEmotionText.setText(resultEntity.getOne_emotion());
        anotherEmotionText.setText(resultEntity.getAnother_emotion());

        oneEmotionIcon.setImageResource(getEmotionIcon(resultEntity.getOne_emotion_pic()));
        anotherEmotionIcon.setImageResource(getEmotionIcon(resultEntity.getAnother_emotion_pic()));

        // The second bar spans the screen width minus 120 dp, scaled by the same first-side share
        // computed in double. Its MATCH_PARENT height fills its parent, which these params assume
        // is a RelativeLayout. Both percents at 0 again give width 0.
        int fullLenth = ScreenUtil.getScreenWidth(this.getContext()) - ScreenUtil.dip2px(getContext(), 120);
        RelativeLayout.LayoutParams paramsPercentView = new RelativeLayout.LayoutParams((int) (fullLenth * (resultEntity.getOne_active_percent() / (double) (resultEntity.getOne_active_percent() + resultEntity.getAnother_active_percent()))),
                ViewGroup.LayoutParams.MATCH_PARENT);
        percentBarView.setLayoutParams(paramsPercentView);
        oneActivePercentText.setText(resultEntity.getOne_active_percent() + "%");
        anotherActivePercentText.setText(resultEntity.getAnother_active_percent() + "%");

    }

    /**
     * XML inflation constructors; each goes through initViews just like the code-only one.
     */
    public MatchResultMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchResultMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Replaces every occurrence of each map key with that key's value wrapped in the highlight
     * font tag, so the shown word can differ from the key. Keys are applied one after another in
     * ArrayMap iteration order, so when one key contains another the result depends on that order.
     * A null or empty map returns the text unchanged.
     */
    private String highlightKeywords(String text, ArrayMap<String, String> map) {
        String resultText = text;
        if (null != map && map.size() > 0) {
            for (String keyword : map.keySet()) {
                String colorString = "<font color='#f8e71c'>" + map.get(keyword) + "</font>";
                resultText = resultText.replace(keyword, colorString);
            }
        }
        return resultText;
    }

    // "name1" and "name2" are replaced before the shorter "name" placeholder
    private String fillNameTemplate(String name1, String name2, String name, String origText) {
        // The template "name1 with name2, name" becomes the first highlighted name, "with", the
        // second highlighted name, then the literal third argument. Replacing name first would
        // turn name1 into the third argument followed by 1. origText must be non-null.
        return origText.replace("name1", name1)
                .replace("name2", name2)
                .replace("name", name);
    }

    /**
     * Maps a five-element character to its icon. Any other value falls back to the metal icon, the
     * same one 金 gets, and a null value throws NullPointerException because a String switch hashes
     * its argument.
     */
    private int getFiveElementIcon(String five_elements) {
        switch (five_elements) {
            case "火":
                return R.drawable.icon_fire;
            case "水":
                return R.drawable.icon_water;
            case "木":
                return R.drawable.icon_wood;
            case "金":
                return R.drawable.icon_metal;
            case "土":
                return R.drawable.icon_soil;
            default:
                return R.drawable.icon_metal;
        }
    }

    /**
     * Only the magnitude of ger picks the label: 1 and -1 share one label, 2 and -2 share another,
     * and 0 and every other value get the same default label.
     */
    private String getGerLabel(int ger) {
        switch (ger) {
            case 0:
                return "平";
            case -1:
                return "克";
            case 1:
                return "克";
            case -2:
                return "生";
            case 2:
                return "生";
            default:
                return "平";
        }
    }

    /**
     * Codes 2, 3 and 4 have their own icons; every other value, including 0 and 1, shows
     * icon_emotion_half_minus.
     */
    private int getEmotionIcon(int emotion) {
        switch (emotion) {
            case 2:
                return R.drawable.icon_emotion_add;
            case 3:
                return R.drawable.icon_emotion_half_add;
            case 4:
                return R.drawable.icon_emotion_minus;
            default:
                return R.drawable.icon_emotion_half_minus;
        }
    }

    /**
     * Codes 2 to 9 map to their numbered icons; 1 and any value outside 2 to 9 use
     * icon_master_code_1.
     */
    private int getMasterCodeIcon(int master_code) {
        switch (master_code) {
            case 2:
                return R.drawable.icon_master_code_2;
            case 3:
                return R.drawable.icon_master_code_3;
            case 4:
                return R.drawable.icon_master_code_4;
            case 5:
                return R.drawable.icon_master_code_5;
            case 6:
                return R.drawable.icon_master_code_6;
            case 7:
                return R.drawable.icon_master_code_7;
            case 8:
                return R.drawable.icon_master_code_8;
            case 9:
                return R.drawable.icon_master_code_9;
            default:
                return R.drawable.icon_master_code_1;
        }
    }
}
