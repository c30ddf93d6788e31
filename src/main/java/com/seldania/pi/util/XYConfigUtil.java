/*
 * Keeps the app's profile configuration in one shared instance. The data can come from a server
 * response, a JSON copy cached in preferences, or a JSON file bundled as a raw resource.
 * initConfig reads the cached string and falls back to the bundled file when the cache is not a
 * valid JSON object. It then parses the text and passes it to setConfigItemData, which copies each
 * part of the entity into its own field. getConfigFromServer fetches fresh data asynchronously,
 * applies it and caches it, so the next initConfig starts from the server copy. The getters read
 * those fields, and the list and tip lookups return null, 0 or "" when nothing matches.
 */
package com.seldania.pi.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.BornInfoEntity;
import com.seldania.pi.data.model.ConfigEntity;
import com.seldania.pi.data.model.ConfigJsonEntity;
import com.seldania.pi.data.model.MasterCodeAvatarEntity;
import com.seldania.pi.data.model.PaternityAgePopup;
import com.seldania.pi.data.model.PiShopEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.net.NObserver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class XYConfigUtil {

    /**
     * 获取头像
     * avatar
     * @param string
     * @param code
     * @param sex
     * @return
     */
    public String getAvatar(String string, int code, int sex) {
        // A non-empty URL passed in is used as is; only a null or empty string falls back to the
        // lookup by code and sex in getMasterCodeAvatar.
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        return getMasterCodeAvatar(code, sex);
    }



    /**
     * Returns the config part of the last entity applied through setConfigItemData, or whatever
     * setmConfig stored after that; it is null until one of them has run.
     */
    public ConfigEntity getConfig() {
        return mConfig;
    }

    private ConfigEntity mConfig;
    public String getInviteDetail() {
        // A null value is turned into "" and written back to the field, so this getter never
        // returns null; the next setConfigItemData can set the field back to null.
        String content = mInviteDetail;
        if (content == null) {
            content = "";
        }
        mInviteDetail = content;
        return mInviteDetail;
    }

    /**
     * Replaces only mConfig, so afterwards getUserConfig().getConfig() can differ from getConfig()
     * until setConfigItemData runs again.
     */
    public void setmConfig(ConfigEntity mConfig) {
        this.mConfig = mConfig;
    }

    /**
     * Holder idiom: the JVM creates sInstance once, lazily, on the first getInstance call, and
     * class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final XYConfigUtil sInstance = new XYConfigUtil();
    }

    public static XYConfigUtil getInstance() {
        return InstanceHolder.sInstance;
    }

    //从服务器获取config
    public void getConfigFromServer() {
        // A null result is ignored, which keeps the current config. Any other result is applied in
        // memory first and then serialized into the preference that initConfig reads on the next
        // start.
        UserApi.getUserConfig(new NObserver<UserConfigEntity>() {

            @Override
            public void onNext(UserConfigEntity userConfigEntity) {
                if (userConfigEntity != null) {
                    //设置数据并保存一份在缓存
                    setConfigItemData(userConfigEntity);
                    Preference.getInstance().putString(Preference.Item.PREF_FROFILE_CONFIG, JSON.toJSONString(userConfigEntity));
                }
            }
        });
    }

    //获取Config配置
    public void initConfig() {
        //获取缓存，无效时使用本地默认配置
        String content = Preference.getInstance().getString(Preference.Item.PREF_FROFILE_CONFIG);
        // An absent or malformed cache entry switches to the bundled default JSON, so a first
        // launch without network still gets the enum lists.
        if (!JSONCheckUtil.isJSONObjectValid(content)) {
            content = XYConfigUtil.getInstance().getLocalDefConfig();
        }
        setConfigItemData(JSON.parseObject(content, UserConfigEntity.class));
    }

    /**
     * //以下为枚举类型解析用
     */
    private UserConfigEntity configEntity;
    /**
     * These fields are set only by setConfigItemData (mConfig also by setmConfig) and stay null
     * until initConfig or a server result has been applied.
     */
    private ArrayList<ConfigJsonEntity> mEducationList;
    private ArrayList<ConfigJsonEntity> mProfessionList;
    private ArrayList<ConfigJsonEntity> mRelationshipStatusList;
    private ArrayList<MasterCodeAvatarEntity> mMasterCodeAvatarList;
    private ArrayList<BornInfoEntity> mBornInfoList;
    private PiShopEntity mPiShopBannerInfo;
    private String mInviteDetail;
    private String mBaiheActivityUrl;
    private PaternityAgePopup mPaternityAgePopup;
    private String android_outter_invite_pattern;
    private String privacy_treaty;
    private String tarot_year_fortune_qr_img;
    private String given_coupon_share_qr_img;

    /**
     * Maps both null and empty to "", unlike getPrivacyTreaty, which can return null.
     */
    public String getAndroid_outter_invite_pattern() {
        return TextUtils.isEmpty(android_outter_invite_pattern) ? "" : android_outter_invite_pattern;
    }

    public String getPrivacyTreaty() {
        return privacy_treaty;
    }

    public PaternityAgePopup getPaternityAgePopup() {
        return mPaternityAgePopup;
    }

    //设置Config数据
    public void setConfigItemData(UserConfigEntity entity) {
        //以下为枚举类型解析用
        configEntity = entity;
        // The entity must not be null because it is dereferenced at once. Every field is
        // overwritten, so a part missing from the new entity becomes null instead of keeping its
        // earlier value.
        mEducationList = configEntity.getEducation_list();
        mProfessionList = configEntity.getProfession_list();
        mRelationshipStatusList = configEntity.getRelationship_status_list();
        mConfig = configEntity.getConfig();
        mMasterCodeAvatarList = configEntity.getMaster_code_avatar_v1_list();
        mBornInfoList = configEntity.getPattern_config_list();
        mInviteDetail = configEntity.getAndroid_invite_pattern();
        mPiShopBannerInfo = configEntity.getPi_shop_config();
        mBaiheActivityUrl = configEntity.getBaihe_order_link();
        mPaternityAgePopup = configEntity.getPaternity_age_popup();
        android_outter_invite_pattern = configEntity.getAndroid_outter_invite_pattern();
        privacy_treaty = configEntity.getPrivacy_treaty();
        tarot_year_fortune_qr_img = configEntity.getTarot_year_fortune_qr_img();
        given_coupon_share_qr_img = configEntity.getGiven_coupon_share_qr_img();
    }

    public PiShopEntity getPiShopInfo() {
        return mPiShopBannerInfo;
    }

    public String getGivenCouponShareQrImage() {
        return given_coupon_share_qr_img;
    }

    public String getTarotYearShareImage() {
        return tarot_year_fortune_qr_img;
    }

    public UserConfigEntity getUserConfig() {
        return configEntity;
    }

    //获取教育、职业、感情状况集合
    public ArrayList<ConfigJsonEntity> getEducationList() {
        // An empty list is reported as null, so callers only have to check for null.
        if (mEducationList != null && mEducationList.size() > 0) {
            return mEducationList;
        } else {
            return null;
        }
    }

    public ArrayList<ConfigJsonEntity> getProfessionList() {
        if (mProfessionList != null && mProfessionList.size() > 0) {
            return mProfessionList;
        } else {
            return null;
        }
    }

    public ArrayList<ConfigJsonEntity> getRelationshipList() {
        if (mRelationshipStatusList != null && mRelationshipStatusList.size() > 0) {
            return mRelationshipStatusList;
        } else {
            return null;
        }
    }

    //获取教育、职业、感情状况List位置
    public int getEducationOptionPosition(String str) {
        // A null list, no match and a match on the first item all return 0. For example, names [A,
        // B] give 1 for B and 0 for C. TextUtils.equals also treats two nulls as equal.
        if (mEducationList == null) {
            return 0;
        }
        for (int i = 0; i < mEducationList.size(); i++) {
            if (TextUtils.equals(mEducationList.get(i).getName(), str)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getEducationOptionPosition, run over the profession list.
     */
    public int getProfessionOptionPosition(String str) {
        if (mProfessionList == null) {
            return 0;
        }
        for (int i = 0; i < mProfessionList.size(); i++) {
            if (TextUtils.equals(mProfessionList.get(i).getName(), str)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getEducationOptionPosition, run over the relationship status list.
     */
    public int getRelationShipOptionPosition(String str) {
        if (mRelationshipStatusList == null) {
            return 0;
        }
        for (int i = 0; i < mRelationshipStatusList.size(); i++) {
            if (TextUtils.equals(mRelationshipStatusList.get(i).getName(), str)) {
                return i;
            }
        }
        return 0;
    }

    //获取几个不用请求网络的tip
    public String getBornTimeTips() {
        // Returns the name of the first entry whose id is birth_time, or "" when there is none.
        if (mBornInfoList != null && mBornInfoList.size() > 0) {
            for (int i = 0; i < mBornInfoList.size(); i++) {
                if (mBornInfoList.get(i).getId().equals("birth_time")) {
                    return mBornInfoList.get(i).getName();
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getBornTimeTips, matching the id birthplace.
     */
    public String getBornLocationTips() {
        if (mBornInfoList != null && mBornInfoList.size() > 0) {
            for (int i = 0; i < mBornInfoList.size(); i++) {
                if (mBornInfoList.get(i).getId().equals("birthplace")) {
                    return mBornInfoList.get(i).getName();
                }
            }
        }
        return "";
    }

    //根据code和sex匹配大师头像
    public String getMasterCodeAvatar(int code, int sex) {
        // The first entry that matches both code and sex wins. With no list or no match, a fixed
        // fallback URL is returned instead of null, so callers can always load something.
        if (mMasterCodeAvatarList != null) {
            for (int i = 0; i < mMasterCodeAvatarList.size(); i++) {
                MasterCodeAvatarEntity entity = mMasterCodeAvatarList.get(i);
                if (entity.getCode() == code && entity.getSex() == sex) {
                    return entity.getUrl();
                }
            }
        }
        return "http://www.seldania.com/error.jpg";
    }


    /**
     * Reads the raw resource as UTF-8, line by line, and joins the lines without separators, which
     * leaves JSON structure intact. Any exception yields "".
     */
    public String getLocalDefConfig() {
        String result = "";
        // Try-with-resources closes the reader and then the stream, even when reading throws.
        try (InputStream is = App.getInstance().getResources().openRawResource(R.raw.profile_config_json);
             BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            result = builder.toString();
        } catch (Exception e) {
            result = "";
        }

        return result;
    }


}
