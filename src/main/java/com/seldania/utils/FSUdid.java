/*
 * Keeps one device identifier in a singleton. init reads it from shared preferences and from a
 * hidden file in three directories, copies whichever source holds it into the other, and only when
 * both are empty builds a new one with generate and writes it to every store. generate picks a
 * hardware identifier using a fallback order that depends on the SDK level, falls back to a random
 * UUID, prefixes brand, model and Android ID, and returns the lowercase MD5 hex. get only returns
 * the cached value, so init must run before it; genType reports the source of the last generation
 * and resets when read.
 */
package com.seldania.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.seldania.utils.device.DeviceUtil;

import java.io.File;
import java.util.UUID;

/**
 * 获取唯一识别串，该类采用单例模式，获取之前需要现调用init，以便产生设备唯一标识并存在本地(preference和
 * files中都需要存储)
 *
 */
public class FSUdid {
	private static final String PREF_FUDID = "hudid";
	/**
	 * Created on the first getInstance call; the constructor is public, so other instances with
	 * their own cached strUDID can exist.
	 */
	private static FSUdid instance;

	public static FSUdid getInstance() {
		if (instance == null)
			instance = new FSUdid();
		return instance;
	}

	/**
	 * 要存储的本地键值名
	 */
	private final String PERSIST_UDID_FILE = ".hudid";
	/**
	 * Key under which the identifier is stored inside the preferences file named by PREF_FUDID.
	 */
	private final String PERSIST_UDID_KEY = "hudid";
	/**
	 * 文件存储路径
	 */
	private String path1 = "/data/.howto/";
	/**
	 * Each path joined with PERSIST_UDID_FILE names one copy of the identifier; reads try path1,
	 * path2, path3 in that order.
	 */
	private String path2 = "/sdcard/Android/obj/.howto/";
	private String path3 = "/sdcard/Android/data/.howto/";
	/**
	 * 获取udid的类型
	 */
	private final int TYPE_FILE = 0;
	/**
	 * Values reported by genType; 0 (TYPE_FILE) is also what genType holds after load and after
	 * genType() is read.
	 */
	private final int TYPE_IMEI = 1;
	private final int TYPE_SERINO = 2;
	private final int TYPE_MAC = 3;
	private final int TYPE_UUDID = 4;
	/**
	 * udid
	 */
	private String strUDID = null;
	/**
	 * udid 生成类型
	 */
	private int genType;

	public FSUdid() {
		super();
	}

	/**
	 * Load.
	 *
	 * @return the string
	 */
	private String load() {
		// Preferences take priority: if they hold a value, the three files are overwritten with
		// it, and only when they are empty is the file value copied back into preferences. Returns
		// null when neither source has one, which tells init to generate; exceptions are swallowed
		// and also give null.
		String reStr = null;
		try {
			String udidFromPref = loadFromPreference();
			String udidFromFile = loadFromPersistFiles();

			if (!TextUtils.isEmpty(udidFromPref)) {
				persistToOtherFiles(udidFromPref);
				reStr = udidFromPref;
			} else if (!TextUtils.isEmpty(udidFromFile)) {
				persistToPreference(udidFromFile);
				reStr = udidFromFile;
			}
		} catch (Exception e) {
		}
		return reStr;
	}

	/**
	 * Load from other file.
	 *
	 * @return the string
	 */
	private String loadFromOtherFile() {
		String tempStr = "";
		/*
		 * load from app files
		 */

		try {
			// Each location has its own try block, so a missing or unreadable file moves on to the
			// next one; the first non-empty content wins.
			tempStr = FSFile.read(new File(path1 +
					PERSIST_UDID_FILE));
			if (!TextUtils.isEmpty(tempStr))
				return tempStr;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			tempStr = FSFile.read(new File(path2
					+ PERSIST_UDID_FILE));
			if (!TextUtils.isEmpty(tempStr))
				return tempStr;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			tempStr = FSFile.read(new File(path3
					+ PERSIST_UDID_FILE));
			if (!TextUtils.isEmpty(tempStr))
				return tempStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty only when all three reads failed or were empty.
		return "";
	}

	/**
	 * Load from persist files.
	 *
	 * @return the string
	 */
	private String loadFromPersistFiles() {
		// Turns the empty result into null.
		String tempStr = loadFromOtherFile();
		if (!TextUtils.isEmpty(tempStr)) {
			return tempStr;
		}
		return null;
	}

	/**
	 * udid存储类
	 */
	private SharedPreferences sp = null;

	/**
	 * 通过SHAREDPREFERENCES获取唯一标识
	 *
	 * @return 唯一标识
	 */
	private String loadFromPreference() {
		try {
			// sp stays null until init opens it; the resulting exception is caught and null
			// returned, so load falls back to the files.
			return sp.getString(PERSIST_UDID_KEY, null);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 存储唯一标识：以SHAREDPREFERENCES方式存储，并保存到三个文件目录中
	 *
	 * @param udid the udid
	 */
	private void persist(String udid) {
		// Preferences are written before the three files.
		persistToPreference(udid);
		persistToOtherFiles(udid);
	}

	/**
	 * 存储到其他文件.
	 *
	 * @param udid the udid
	 */
	private void persistToOtherFiles(String udid) {
		// mkdirs creates the directory chain before each write, and each path is guarded
		// separately so a failure on one (such as no write access under /data) does not stop the
		// others.
		try {
			new File(path1).mkdirs();
			FSFile.write(new File(path1 + PERSIST_UDID_FILE), udid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new File(path2).mkdirs();
			FSFile.write(new File(path2
					+ PERSIST_UDID_FILE), udid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new File(path3).mkdirs();
			FSFile.write(new File(path3
					+ PERSIST_UDID_FILE), udid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 存储Preference.
	 *
	 * @param udid the udid
	 */
	private void persistToPreference(String udid) {
		// 写入到SHAREDPREFERENCES
		if (sp == null)
			return;
		try {
			// commit writes synchronously; its boolean result is ignored.
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(PERSIST_UDID_KEY, udid);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Gen type.
	 *
	 * @return the string
	 */
	public String genType() {
		// Reads the type, then resets it to 0, so a second call returns "0" until generate runs
		// again.
		String strType = String.valueOf(genType);

		genType = 0;
		return strType;
	}

	/**
	 * 返回结果基于MD5摘要提供唯一的安卓标识。其生成机制如下：
	 * Md5（设备品牌 + 设备型号 + AndroidID + 设备标识）
	 *
	 * @param context    the context
	 * @param isWithTime the is with time
	 * @return the android uuid
	 */
	public String generate(Context context, boolean isWithTime) {
		String deviceId;
		// A null context gives "" and leaves genType unchanged.
		if (context == null)
			return "";
		// Below 23 and at exactly 23 the order is device ID, then MAC, then serial number; genType
		// is set to the source tried last.
		if (Build.VERSION.SDK_INT < 23) {
			deviceId = DeviceUtil.Dev.getDeviceID(context);
			genType = TYPE_IMEI;
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = DeviceUtil.Wifi.getMacAddress(context);
				genType = TYPE_MAC;
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = DeviceUtil.Dev.getSerialNum();
					genType = TYPE_SERINO;
				}
			}
		} else if (Build.VERSION.SDK_INT == 23) {      // 6.0
			deviceId = DeviceUtil.Dev.getDeviceID(context);
			genType = TYPE_IMEI;
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = DeviceUtil.Wifi.getMacAddress(context);
				genType = TYPE_MAC;
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = DeviceUtil.Dev.getSerialNum();
					genType = TYPE_SERINO;
				}
			}
		} else {
			// Above 23 the serial number is tried before the MAC address.
			deviceId = DeviceUtil.Dev.getDeviceID(context);
			genType = TYPE_IMEI;
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = DeviceUtil.Dev.getSerialNum();
				genType = TYPE_SERINO;
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = DeviceUtil.Wifi.getMacAddress(context);
					genType = TYPE_MAC;
				}
			}
		}

		// When every hardware source is empty a random UUID is used, so the result cannot be
		// reproduced and only the stored copies keep it stable.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			genType = TYPE_UUDID;
		}

		String phoneBrand = DeviceUtil.OS.getBrand();
		String phoneModel = DeviceUtil.OS.getModel();
		String androidId = DeviceUtil.OS.getAndroidID(context);
		// Joined without separators; brand "Acme", model "M1", Android ID "a1" and device ID "42"
		// give "AcmeM1a142".
		String temp = phoneBrand + phoneModel + androidId + deviceId;
		// The current time in milliseconds is appended only when isWithTime is false, making each
		// call differ; init passes true and reGenerate passes false.
		if (false == isWithTime) {
			temp += System.currentTimeMillis();
		}
		String retUdid = "";
		try {
			// If hashing throws, "" is returned.
			retUdid = MD5Util.getMD5(temp);
		} catch (Exception e) {
		}
		return retUdid;
	}

	/**
	 * 得到设备唯一识别标识
	 * 需要保证在调用本函数之前调用了Init函数
	 *
	 * @return 设备唯一识别标志
	 */
	public String get() {
		// "" before init, or when init failed before assigning strUDID.
		if (strUDID != null)
			return strUDID;
		else
			return "";
	}

	/**
	 * 初始化得到识别串
	 *
	 * @param context the context
	 */
	@SuppressLint("InlinedApi")
	public void init(Context context) {
		// Once an identifier is cached, later calls return at once, whatever context is passed.
		if (strUDID != null)
			return;
		try {
			// A failure here leaves sp null, so only the files are read and written.
			sp = context.getSharedPreferences(PREF_FUDID, Context.MODE_MULTI_PROCESS);
		} catch (Exception e) {
		}

		try {
			strUDID = load();
			// Reset so that a loaded identifier reports type 0.
			genType = 0;

			if (strUDID != null)
				return;
			// Called with true, so no timestamp is added; persist then writes the value to
			// preferences and all three files.
			strUDID = generate(context, true);
			persist(strUDID);
		} catch (Exception e) {
		}
	}

	/**
	 * Blanks every store first, then generates with a timestamp and stores that. Unlike init, it
	 * always replaces the cached value; a null context stores "".
	 */
	public void reGenerate(Context context) {
		persist("");
		strUDID = generate(context, false);
		persist(strUDID);
	}

	/**
	 * 封装了udid获取时候考虑到的一系列因素
	 */
	public static class Args {
		/**
		 * Holder whose fields are set only in the constructor and exposed through getters.
		 */
		private short type;            //请求类型
		private int channelID = 0;    //渠道号
		private String strMac = null;    //mac地址
		private String strDeviceID = null;    //Device ID
		private String strAndroidID = null;    //Android ID

		public Args(short type, int channelID, String strMac,
		            String strDeviceID, String strAndroidID) {
			this.type = type;
			this.channelID = channelID;
			this.strMac = strMac;
			this.strDeviceID = strDeviceID;
			this.strAndroidID = strAndroidID;
		}

		public int getChannelID() {
			return channelID;
		}

		public String getStrAndroidID() {
			return strAndroidID;
		}

		public String getStrDeviceID() {
			return strDeviceID;
		}

		public String getStrMac() {
			return strMac;
		}

		public short getType() {
			return type;
		}
	}
}
