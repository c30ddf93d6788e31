// Part of the stand-in backend (see StubServer): what sharing needs from the server. The app's QR code
// (a PNG made here with zxing) points at the download page; the common config names it for the
// screenshot share (automatic_screenshot_qr_img) and QR_SHARE answers it (config.download_qr). The share
// links (H5_SHARE, H5_REPORT_SHARE_URL) are pages of this server. The share reward (POINTS_ADD) grants
// the points of SHARE_TASKS up to the times a day, records them in Account.pointRecords (in the
// fields of the app's IntegralHistory) and answers the how-manieth grant of the day it was, or 0 when
// the day's grants are used up.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import javax.imageio.ImageIO;

final class ShareRoutes {

    /** Rewards by POINTS_ADD type: name, points, times a day (4 the energy card, 7 a report or page, 9 rating the app). */
    static final Object[][] SHARE_TASKS = {{4, "分享能量卡", 10, 1}, {7, "分享报告", 10, 3}, {9, "去应用商店好评", 20, 1}};

    static void register(StubServer s) {
        s.setPage("download.html", "下载π", "扫码下载π，测一测你的生命密码。");
        String qr = s.putFile("qr/download.png", qrPng(s.pageUrl("download.html")));
        s.commonConfig.put("automatic_screenshot_qr_img", qr);
        s.commonConfig.getJSONObject("config").put("download_qr", qr);
        s.routePrefix("/h5/1.0/share/", r -> shareInfo(s, r.account(), "share-" + r.rest));
        s.routePrefix("/h5/1.0/report_share_url/", r -> shareInfo(s, r.account(), "report-share-" + r.rest));
        s.route("/accumulated_points/1.0/add", r -> {
            Account account = r.account();
            int type = r.intParam("type", 0);
            for (Object[] task : SHARE_TASKS) {
                if ((int) task[0] != type) continue;
                int times = 0;
                for (JSONObject record : account.pointRecords) {
                    if (record.getIntValue("type") == type && record.getString("time").startsWith(LocalDate.now().toString())) times++;
                }
                if (times >= (int) task[3]) return 0;
                account.points += (int) task[2];
                account.pointRecords.add(StubServer.obj("id", s.newId(), "type_name", task[1], "time", StubServer.now(),
                        "type", type, "amount", "+" + task[2]));
                return times + 1;
            }
            throw new Fail("未知的积分任务");
        });
    }

    /** The links of a share: a page of this server named for what is shared, with the QR as its image. */
    static JSONObject shareInfo(StubServer s, Account account, String page) {
        String name = page.replaceAll("[^A-Za-z0-9_-]", "-") + ".html";
        String title = "来π测一测你的生命密码";
        String description = account.profile.getString("nickname") + "邀请你一起来测一测";
        s.setPage(name, title, description);
        return StubServer.obj("weixin_link", s.pageUrl(name), "weixin_title", title, "weixin_description", description,
                "weixin_share_img", s.commonConfig.getString("automatic_screenshot_qr_img"),
                "sina_link", s.pageUrl(name), "sina_title", title, "sina_description", description + " " + s.pageUrl(name),
                "qq_link", s.pageUrl(name), "qq_title", title, "qq_description", description);
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
