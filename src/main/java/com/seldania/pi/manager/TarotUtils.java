/*
 * Static helpers that turn server codes and numbers into display data. They convert report links
 * into label details, map category codes to icon resources, commodity codes to name-input prompts,
 * and integer codes to Chinese labels for contact channels and relationships. They also build
 * fixed selectable tag and section lists, format highlighted HTML text and coordinate strings, and
 * check codes for a year marker. Each method works only from its arguments, app resources and the
 * Application instance.
 */
package com.seldania.pi.manager;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FamousTag;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.RelationSectionEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.utils.ArithUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：占星数据工具
 **/
public class TarotUtils {
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    public static String YEAR_2019 = "2019";
    public static String YEAR_2020 = "2020";
    public static String YEAR_2021 = "2021";
    public static String YEAR_2022 = "2022";

    /**
     * A field-by-field copy that keeps order and size. The renamed fields are id to code,
     * report_type to category_id, report_copywriting to description, and the small and large image
     * URLs to small and big logo paths.
     */
    public static List<TarotLabelDetail> toTarotLabelDetails(List<ReportLinkEntity> reportLinkEntities) {
        List<TarotLabelDetail> tarotLabelDetails = new ArrayList<>();

        for (int i = 0; i < reportLinkEntities.size(); i++) {
            ReportLinkEntity reportLinkEntity = reportLinkEntities.get(i);
            TarotLabelDetail tarotLabelDetail = new TarotLabelDetail();
            tarotLabelDetail.setCode(reportLinkEntity.getId());
            tarotLabelDetail.setName(reportLinkEntity.getReport_name());
            tarotLabelDetail.setLabel_id(reportLinkEntity.getLabel_id());
            tarotLabelDetail.setDescription(reportLinkEntity.getReport_copywriting());
            tarotLabelDetail.setCategory_id(reportLinkEntity.getReport_type());
            tarotLabelDetail.setSmall_logo_path(reportLinkEntity.getSmall_report_img_url());
            tarotLabelDetail.setBig_logo_path(reportLinkEntity.getReport_img_url());
            tarotLabelDetail.setFull_category_id(reportLinkEntity.getFull_category_path());
            tarotLabelDetail.setOrigin_commodity_code(reportLinkEntity.getOrigin_commodity_code());
            tarotLabelDetail.setCard_label(reportLinkEntity.getCard_label());
            tarotLabelDetail.setPurchase_number(reportLinkEntity.getPurchase_number());

            tarotLabelDetails.add(tarotLabelDetail);
        }
        return tarotLabelDetails;
    }

    // 返回 drawable 资源 id
    public static int getIconResId(String category) {
        // The fallback icon for any category not listed below.
        int resId = R.drawable.ic_tarot_res_id;

        // Switching on a String throws NullPointerException for a null category. "tlms" and
        // "tarot" share one icon.
        switch (category) {
            case "blessing001":
                resId = R.drawable.ic_tarot_res_id_blessing001;
                break;
            case "3001":
                resId = R.drawable.ic_tarot_res_id_3001;
                break;
            case "4001":
                resId = R.drawable.ic_tarot_res_id_4001;
                break;
            case "5001":
                resId = R.drawable.ic_tarot_res_id_5001;
                break;
            case "6001":
                resId = R.drawable.ic_tarot_res_id_6001;
                break;
            case "7001":
                resId = R.drawable.ic_tarot_res_id_7001;
                break;
            case "8001":
                resId = R.drawable.ic_tarot_res_id_8001;
                break;
            case "code":
                resId = R.drawable.ic_tarot_res_id_code;
                break;
            case "prt":
                resId = R.drawable.ic_tarot_res_id_prt;
                break;
            case "pea":
                resId = R.drawable.ic_tarot_res_id_pea;
                break;
            case "rms":
                resId = R.drawable.ic_tarot_res_id_rms;
                break;
            case "rml":
                resId = R.drawable.ic_tarot_res_id_rml;
                break;
            case "pde":
                resId = R.drawable.ic_tarot_res_id_pde;
                break;
            case "tlms":
            case "tarot":
                resId = R.drawable.ic_tarot_res_id_tarot;
                break;
            case "pt":
                resId = R.drawable.ic_tarot_res_id_pt;
                break;
            case "cp001":
                resId = R.drawable.ic_tarot_res_id_cp001;
                break;
            case "fsg":
                resId = R.drawable.ic_tarot_res_id_fsg;
                break;
        }
        return resId;
    }

    //高亮格式化
    public static String formatHighlightText(String text) {
        // Null and empty text both become "". Text without '#' is returned unchanged.
        if (!TextUtils.isEmpty(text)) {
            if (text.indexOf("#") != -1) {
                // The limit -1 keeps trailing empty parts, so "abc#" still gives split[1] == ""
                // instead of failing on a missing index.
                String[] split = text.split("#", -1);
                // Only the text before the first '#' is coloured. Anything after a second '#' is
                // dropped: "a#b#c" keeps only a and b.
                String str1 = "<font color=\"" + "#3230D6" + "\">" + split[0] + "</font>";
                String str2 = split[1];
                // Example: "Title#x\ny" becomes "<font color=\"#3230D6\">Title</font>x<br>y", with
                // line breaks turned into HTML so they survive HTML rendering.
                text = str1 + str2.replaceAll("\n", "<br>").replaceAll("\\n", "<br>");
            }
        } else {
            text = "";
        }
        return text;
    }

    public static boolean containsYear2020(String text) {
        // A substring match anywhere in the text, so a code such as "t2020x" counts, while null or
        // empty returns false.
        if (!TextUtils.isEmpty(text) && text.indexOf("2020") != -1) {
            return true;
        }
        return false;
    }

    public static boolean isValidYearCode(String year) {
        // Exact matches only, so "2020" returns false. A null year throws NullPointerException
        // from the String switch.
        switch (year) {
            case "20":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "26":
            case "27":
            case "2001":
            case "2002":
                return true;
            default:
                return false;
        }
    }

    /**
     * Id 0 "全部" comes first and starts selected; ids 1 to 9 follow unselected, each id matching
     * the number in its label.
     */
    public static List<FamousTag> getNumberedTags() {
        List<FamousTag> famousTags = new ArrayList<>();
        famousTags.add(new FamousTag(0, "全部", true));
        famousTags.add(new FamousTag(1, "1号人", false));
        famousTags.add(new FamousTag(2, "2号人", false));
        famousTags.add(new FamousTag(3, "3号人", false));
        famousTags.add(new FamousTag(4, "4号人", false));
        famousTags.add(new FamousTag(5, "5号人", false));
        famousTags.add(new FamousTag(6, "6号人", false));
        famousTags.add(new FamousTag(7, "7号人", false));
        famousTags.add(new FamousTag(8, "8号人", false));
        famousTags.add(new FamousTag(9, "9号人", false));
        return famousTags;
    }

    /**
     * The same layout as getNumberedTags, with id 0 "全部" selected followed by categories 1 to 5.
     */
    public static List<FamousTag> getCategoryTags() {
        List<FamousTag> famousTags = new ArrayList<>();
        famousTags.add(new FamousTag(0, "全部", true));
        famousTags.add(new FamousTag(1, "娱乐", false));
        famousTags.add(new FamousTag(2, "文化", false));
        famousTags.add(new FamousTag(3, "商业", false));
        famousTags.add(new FamousTag(4, "体育", false));
        famousTags.add(new FamousTag(5, "历史", false));
        return famousTags;
    }

    public static Drawable getIconDrawable(int type) {
        int resId = R.drawable.ic_search_friend_sex_male;
        // Only 2 picks the female icon; every other value, 0 included, keeps the male icon.
        if (type == 2) {
            resId = R.drawable.ic_search_friend_sex_female;
        }
        Drawable drawable = App.getInstance().getResources().getDrawable(resId);
        // Bounds are set to the drawable's minimum size because a Drawable has empty bounds until
        // they are set and would draw nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static InputNameModel buildInputNameModel(String commodityCode) {
        InputNameModel inputNameModel = new InputNameModel();
        // Each case fills a prompt read as firstLabel + name + secondLabel, with name always empty
        // for the user to fill. An unmatched code returns a model with none of its fields set, and
        // a null code throws.
        switch (commodityCode) {
            case "tarot103":
                inputNameModel.setFirstLabel("我和");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("的爱情会如何发展？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot104":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("会一直爱我吗？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot107":
                inputNameModel.setFirstLabel("我和");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("会分手吗？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot105":
                inputNameModel.setFirstLabel("我和");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("还有复合的可能吗？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot106":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("还会回来找我吗？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot006-1":
                inputNameModel.setFirstLabel("我和");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("还会再相爱吗？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot006-2":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("为什么不爱我？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            // These three codes share the same project prompt with no leading label.
            case "tarot001-1":
            case "tarot001-2":
            case "tarot001-3":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("项目近期发展状况如何？");
                inputNameModel.setInputHint("请输入项目");
                break;
            // Both codes share one prompt; it differs from tarot116 only by its "我参与的" lead-in.
            case "tarot115":
            case "tarot115-1":
                inputNameModel.setFirstLabel("我参与的");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("项目会发展的怎么样？");
                inputNameModel.setInputHint("请输入项目");
                break;
            case "tarot116":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("项目会发展的怎么样？");
                inputNameModel.setInputHint("请输入项目");
                break;
            case "tarot117":
                inputNameModel.setFirstLabel("");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("项目会发展的如何？会有风险吗？");
                inputNameModel.setInputHint("请输入项目");
                break;
            case "tarot006-3":
                inputNameModel.setFirstLabel("我如何才能让");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("回心转意？");
                inputNameModel.setInputHint("点击输入昵称");
                break;
            case "tarot112":
                inputNameModel.setFirstLabel("想要选择的");
                inputNameModel.setName("");
                inputNameModel.setSecondLabel("工作会发展的怎么样？");
                inputNameModel.setInputHint("请输入工作");
                break;
        }
        return inputNameModel;
    }

    /**
     * 经纬度格式化
     */
    public static String formatCoordinates(String provinceName, String cityName, double lon, double lat) {
        // Both coordinates are rounded with ArithUtil.roundHalfDown using a scale of 2 before any
        // sign test, so the hemisphere letter follows the rounded value.
        double lon_round = ArithUtil.roundHalfDown(lon, 2);
        double lat_round = ArithUtil.roundHalfDown(lat, 2);

        // Province and city are joined by one space and the other fields by two. Positive values
        // get E or N, and zero or negative values get W or S with the minus sign kept: province
        // "A", city "B", rounded 116.4 and -33.87 give "A B  116.4E  -33.87S".
        return new StringBuffer()
                .append(provinceName).append(" ").append(cityName).append("  ")
                .append(lon_round > 0.0 ? lon_round + "E" : lon_round + "W").append("  ")
                .append(lat_round > 0.0 ? lat_round + "N" : lat_round + "S")
                .toString();
    }

    /**
     * Unlike getCategoryTags, there is no "全部" entry: ids start at 1, and "娱乐" starts selected.
     */
    public static List<RelationSectionEntity> getRelationSections() {
        List<RelationSectionEntity> relationSectionEntities = new ArrayList<>();
        relationSectionEntities.add(new RelationSectionEntity(1, "娱乐", true));
        relationSectionEntities.add(new RelationSectionEntity(2, "文化", false));
        relationSectionEntities.add(new RelationSectionEntity(3, "商业", false));
        relationSectionEntities.add(new RelationSectionEntity(4, "体育", false));
        relationSectionEntities.add(new RelationSectionEntity(5, "历史", false));
        return relationSectionEntities;
    }

    /**
     * 是否2020流年
     */
    public static String prependYear2020(String commodityCode, String text) {
        // The text gains a "2020" prefix only when the commodity code contains "2020": code
        // "x2020", text "运势" gives "2020运势". A null code leaves the text unchanged.
        if (TarotUtils.containsYear2020(commodityCode)) {
            text = "2020" + text;
        }
        return text;
    }

    public static String getContactChannelName(int channel) {
        String channelName = "手机";
        // Only 1, 2 and 3 have their own labels; any other value, including 0, keeps the "手机"
        // default.
        switch (channel) {
            case 1:
                channelName = "微信";
                break;
            case 2:
                channelName = "QQ";
                break;
            case 3:
                channelName = "微博";
                break;
        }
        return channelName;
    }

    public static String getRelationLabel(int relation) {
        String relationLabel = "其他";
        // Codes 0 to 5 have fixed labels, with 0 meaning the user themself; negative or larger
        // values fall back to "其他".
        switch (relation) {
            case 0:
                relationLabel = "自己";
                break;
            case 1:
                relationLabel = "恋人";
                break;
            case 2:
                relationLabel = "伴侣";
                break;
            case 3:
                relationLabel = "家人";
                break;
            case 4:
                relationLabel = "朋友";
                break;
            case 5:
                relationLabel = "同事";
                break;
        }
        return relationLabel;
    }
}
