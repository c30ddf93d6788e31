/*
 * Keeps process-wide session state in one shared instance: the current session object, the
 * last-active time, the distribution channel, two paging counters and a retry count. The channel
 * is seeded from preferences when the instance is built. After that it is resolved lazily and
 * cached by getChannel, and the channel checks at the end all go through getChannel.
 */
package com.seldania.pi.manager;

import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.MiSession;
import com.seldania.pi.data.sp.Preference;
import com.seldania.utils.device.DeviceUtil;

public class SessionManager {

    private MiSession session;
    private long lastActive = 0;
    private String channel;
    private int pageIndex = 1;
    private int resultIndex = 1;
    private int retryCount = 0;

    private static class InstanceHolder {
        private static final SessionManager INSTANCE = new SessionManager();
    }

    public static SessionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public SessionManager() {
        // A channel saved in preferences wins over the APK lookups in getChannel, because it fills
        // the cache first.
        String e = Preference.getInstance().getString(Preference.Item.PREF_ENVIRONMENT_CHANNEL);
        if (!TextUtils.isEmpty(e)) {
            this.channel = e;
        }
    }

    public MiSession getSession() {
        return session;
    }

    public void setSession(MiSession session) {
        this.session = session;
    }


    public boolean isSessionExpired() {
        // The limit is 60 * 1000 * 60 = 3,600,000 ms, one hour. lastActive starts at 0, so the
        // session counts as expired until setLastActive is called.
        return System.currentTimeMillis() - lastActive > 60 * 1000 * 60;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;

    }

    public void ignoreLastActive(long lastActive) {
        // Intentionally does nothing.
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    public void clearSession() {
        session = null;
    }

    public void clearGrMatchList() {
        Preference.getInstance().putString(Preference.Item.PREF_GR_MATCH_LIST, "");
    }

    public void resetPageIndexes() {
        this.pageIndex = 1;
        this.resultIndex = 1;
    }

    public String getChannel() {
        if (!TextUtils.isEmpty(channel))
            return channel;
        // Falls back in order: the Walle channel info packed in the APK, then the "channel" value
        // read by DeviceUtil, then a fixed default.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(App.getInstance());
        if (channelInfo != null) {
            channel = channelInfo.getChannel();
            return channel;
        }
        channel = DeviceUtil.OS.getChannelID(App.getInstance(), "channel");
        if (TextUtils.isEmpty(channel)) {
            // The default is returned but not cached, so the lookups run again on the next call.
            return "mimapai";
        }
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void clearChannel() {
        channel = null;
    }

    public int nextPageIndex() {
        // Post-increment: the first call returns 1 and the next returns 2. resetPageIndexes starts
        // the sequence again at 1.
        return pageIndex++;
    }

    public int nextResultIndex() {
        return resultIndex++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isHuawei() {
        String channel = getChannel();
        // getChannel can still return null when the Walle lookup finds info without a channel,
        // which this check treats as false.
        if (channel == null)
            return false;
        return channel.equals("huawei");
    }

    public boolean isXiaomi() {
        return getChannel() != null && getChannel().equals("xiaomi");
    }

    /**
     * The Huawei store build, whose texts avoid the word for fortune (财运), as elsewhere in the app.
     */
    public boolean isSpecialChannel() {
        return isHuawei();
    }

    /**
     * Store builds (Huawei, Xiaomi) are updated through the store, not by downloading the APK.
     */
    public boolean shouldUpdateFromMarket() {
        return isHuawei() || isXiaomi();
    }

}
