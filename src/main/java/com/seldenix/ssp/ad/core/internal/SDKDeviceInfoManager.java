package com.seldenix.ssp.ad.core.internal;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.seldenix.ssp.ad.api.SAAllianceAdInitParams;
import com.seldenix.ssp.ad.bean.InitConfigInfo;
import com.seldenix.ssp.ad.core.log.LogDispatcher;
import com.seldenix.ssp.ad.core.log.LogEvent;
import com.seldenix.ssp.ad.core.log.SDKLogStage;
import com.seldenix.ssp.ad.j.ResultCallback;
import com.seldenix.ssp.ad.s.KeyValueStore;
import com.seldenix.ssp.ad.u.StoreCodec;
import com.seldenix.ssp.ad.utils.DateUtils;
import com.seldenix.ssp.ad.utils.Logger;
import com.seldenix.ssp.ad.utils.jni_interface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class SDKDeviceInfoManager {

    private static final String TAG = "SDKDeviceInfoManager";

    private static SDKDeviceInfoManager instance;
    private String ua;//浏览器信息
    private String cookieId;//unique id
    private String factoryName;//制造商名称，小米、华为等
    private String brand;//手机品牌
    private String model;//手机型号
    private String platform;//平台类型 --写死的
    private String os;//操作系统
    private String osv;//os版本
    private String carrier;//运营商
    private String resolution;//分辨率
    private String bootMark;//系统启动标识
    private String updateMark;//系统更新标识
    private String birthTime; //根据系统已运行时长计算
    private String installList; //安装包列表
    private String language;//系统语言
    private String disk; // 磁盘空间
    private String memory; // 内存空间
    private String timeZone;// 时区
    private String densityDpi;// 屏幕密度（dpi）
    private String density;// 屏幕密度（倍率）
    private String PPI;// 屏幕密度（ppi）
    private String orientation;// 屏幕方向
    private String deviceType;// 设备类型，平板或者手机
    private String appVersion; //APK 版本号
    private String gid; //注册使用渠道
    private String systemStartupTime;// Android  系统启动的时间
    private String osUpdateTime;// 固件更新时间
    private String installTime;// 当前应用安装的时间
    private String secondsfromgmt;//时区差值
    private String countrycode;// 国家代码
    private String fulllanguage;// 完整语言代码
    private String startuptime;//  Android  系统启动的时间
    private String devicename;//  设备名称，如XXX的手机
    private String appstoreversion;//应用商店版本
    private String hmsversion;//华为系统版本
    private String cgid;//cgid渠道参数id
    private String apppackage;//app包名
    private String hwmodel;//硬件型号（Build.HARDWARE）
    private String isnew;//是否新用户
    private String itime;//初始化时的时间戳
    private String onetime;
    private String sysid;//android 固定为 0
    private String aaid;
    private int[] resolutionResult;
    private DisplayMetrics displayMetrics;
    private String userId;
    private String hmsAGVerCode;
    private String hmsCoverVer;
    private SDKGetDeviceInfoUtil deviceInfoUtil;
    private InitConfigInfo initConfigInfo;
    String appList;
    private boolean enableUnderageMode;
    private boolean enablePersonalizedMode;

    private String intersectionAppList;//app交集列表

    private SDKDeviceInfoManager() {
    }

    /**
     * Created on the first call and shared by every caller; its fields stay empty until init has
     * run.
     */
    public static SDKDeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new SDKDeviceInfoManager();
        }
        return instance;
    }

    /**
     * Refreshes bootMark, install time, gid and ua on pool threads and caches them for the next
     * init. Each job calls jobRunnable.run() only after its values are stored, which is how the
     * executor counts the job as done.
     */
    private void asyncGetBasicInfo(SAAllianceAdInitParams params, Runnable finish) {
        List<SDKConcurrentExecutor.Job> jobs = new ArrayList<>();

        //需要在非主线程执行任务
        jobs.add(jobRunnable -> {
            SDKThreadDispatcher.getInstance().getPool().execute(() -> {
                // On an emulator the native call is skipped and nothing new is stored, so bootMark
                // keeps the value init read from the store.
                if (!deviceInfoUtil.isEmulatorByBuildInfo()) {
                    bootMark = jni_interface.GetBoot();
                    KeyValueStore.getInstance().store.put("bootMark", StoreCodec.encode(bootMark));
                }
                installTime = deviceInfoUtil.getAppInstallTime();
                // Stored without StoreCodec, unlike its neighbours; init reads "appInstallTime"
                // back without decoding, so both sides must change together.
                KeyValueStore.getInstance().store.put("appInstallTime", installTime);
                // store install time
                gid = deviceInfoUtil.getChannelID();
                // store gid
                KeyValueStore.getInstance().store.put("gid", StoreCodec.encode(gid));
                jobRunnable.run();
            });
        });

        jobs.add((jobRunnable) -> {
            SDKThreadDispatcher.getInstance().getPool().execute(() -> {
                ua = deviceInfoUtil.getUserAgent();
                KeyValueStore.getInstance().store.put("ua", StoreCodec.encode(ua));
                jobRunnable.run();
            });
        });

        // The same runnable is passed twice along with 1500 ms; init's wrapper decides whether the
        // caller's finish actually runs.
        new SDKConcurrentExecutor(jobs, finish, 1500L, finish)
                .execute();
    }

    /**
     * 记录appList
     */
    private void reportAppList() {
        //判断每天只记录一次AppList
        long initsdkdatetime = KeyValueStore.getInstance().store.getLong("initsdkdatetime", 0);
        boolean isToday = DateUtils.isToday(initsdkdatetime);
        Logger.i(TAG, "lastInitTime: " + initsdkdatetime + ", isToday: " + isToday + ", initCofigInfo: " + initConfigInfo + (initConfigInfo != null ? ", b: " + initConfigInfo.getCount() : ""));
        // At most one report per calendar day: a non-zero timestamp from today skips it.
        if (initsdkdatetime > 0 && isToday) {
            return;
        }
        String installedApps = installList;
        Logger.i(TAG, "reportAppList..." + installedApps);
        if (!TextUtils.isEmpty(installedApps)) {
            if (initConfigInfo != null && Objects.equals(initConfigInfo.getCount(), 1)) {
                Map<String, String> basicInfo = getBasicInfo();
                basicInfo.put("installedapplist", installedApps);
                LogDispatcher.getInstance().dispatch(new LogEvent(
                    SDKLogStage.YTAdSDKReportAppListStage,
                    null,
                    basicInfo,
                    null,
                    null
                ));
                // The day is marked only after a report is dispatched, so a call with an empty
                // list or a count other than 1 leaves it unmarked and a later call tries again.
                KeyValueStore.getInstance().store.put("initsdkdatetime", System.currentTimeMillis());
            }
        }
    }

    public String getAppListIfNeeded() {
        long timestamp = KeyValueStore.getInstance().store.getLong("applist_context_timestamp", 0);
        // Fetches at most once per day. The list arrives in the callback, so this call returns
        // whatever installList held before, which may be the value init read from the store or
        // null.
        if (SAAllianceAdInitParams.canUseInstallAppList && !DateUtils.isToday(timestamp)) {
            try {
                deviceInfoUtil.getSimpleAppListStringAsync(new ResultCallback<String>() {
                    @Override
                    public void accept(String appList) {
                        installList = appList;
                        KeyValueStore.getInstance().store.put("applist_context", StoreCodec.encode(installList));
                        // The timestamp is written only when a list is delivered, so a fetch that
                        // never calls back is retried on a later call.
                        KeyValueStore.getInstance().store.put("applist_context_timestamp", System.currentTimeMillis());
                    }
                });
            } catch (Exception e) {
                LogDispatcher.getInstance().dispatch(
                    LogEvent.createError(e, "001", "SDKDeviceInfoManager_002"));
            }
        }
        return installList;
    }

    public String getIntersectionAppList() {
        // A non-empty in-memory value skips both the store read and the daily app list report.
        if (!TextUtils.isEmpty(intersectionAppList)) {
            return intersectionAppList;
        }
        String intersectionAppList = StoreCodec.decode(KeyValueStore.getInstance().store.getString("applist_intersection"));
        Logger.i(TAG, "intersectionAppList: " + SDKManager.preGetInstallList + ", intersectionAppList: " + intersectionAppList);
        Logger.i(TAG, "can use app list: " + SAAllianceAdInitParams.canUseInstallAppList);
        // The static flag is set before the fetch, so only the first call in the process that
        // finds no stored value starts one; later calls take the stored value as it is.
        if (intersectionAppList.isEmpty() && !SDKManager.preGetInstallList) {
            SDKManager.preGetInstallList = true;
            getAppListIfNeeded(new ResultCallback<String>() {
                @Override
                public void accept(String appList) {
                    SDKDeviceInfoManager.this.appList = appList;
                    List<String> list = new ArrayList<>();
                    for (String str : SDKManager.defaultRequestAppList) {
                        // Substring match against the whole app list string, so a package counts
                        // when it appears anywhere in it.
                        if (SDKDeviceInfoManager.this.appList.contains(str)) {
                            list.add(str);
                        }
                    }
                    if (!list.isEmpty()) {
                        // Stored in List.toString form, e.g. "[a, b]"; nothing is stored when no
                        // package matches.
                        String appListStr = list.toString();
                        setIntersectionAppList(appListStr);
                    }
                }
            });
        } else {
            this.intersectionAppList = intersectionAppList;
        }
        // Runs on every call that misses the in-memory value, after the intersection lookup.
        reportAppList();
        return this.intersectionAppList;
    }

    public void init(SAAllianceAdInitParams params, Context context, Runnable finish) {

        // getAppListIfNeeded, getIntersectionAppList and the async jobs all use this, so they
        // depend on init having run.
        deviceInfoUtil = new SDKGetDeviceInfoUtil(context);

        // Each entry names a value that should already be cached from an earlier run, and is
        // removed once that cached value is non-empty. If anything in the try block throws, the
        // remaining entries stay and init waits for the async refresh before calling finish.
        Map<String, Boolean> ok = new HashMap<>();
        ok.put("ua", false);
        ok.put("bootMark", false);
        ok.put("installTime", false);
        ok.put("gid", false);

        try {
            SDKSensitiveInfoManager.getInstance().init(params);

            // Values cached by earlier runs are read first; the async refresh started at the end
            // of init overwrites ua, bootMark, installTime and gid later in this run.
            installList = StoreCodec.decode(KeyValueStore.getInstance().store.getString("applist_context"));

            userId = params.getUserId();

            //同步方法的初始化
            ua = StoreCodec.decode(KeyValueStore.getInstance().store.getString("ua"));
            cookieId = deviceInfoUtil.getCookieId();
            factoryName = deviceInfoUtil.getFactoryName();

            brand = deviceInfoUtil.getBrand();
            model = deviceInfoUtil.getModel();
            // platform, os, cgid and sysid are fixed values, not read from the device.
            platform = "2";
            os = "Android";
            osv = deviceInfoUtil.getOSVersion();

            carrier = deviceInfoUtil.getCarrierNew();
            resolutionResult = deviceInfoUtil.getResolution();
            // Index 0 is width and 1 is height, e.g. "1080,2400"; getScreenWidthPixels and
            // getScreenHeightPixels read the same order.
            resolution = resolutionResult[0] + "," + resolutionResult[1];

            bootMark = StoreCodec.decode(KeyValueStore.getInstance().store.getString("bootMark"));

            // On an emulator updateMark is not set here.
            if(!getDeviceInfoUtil().isEmulatorByBuildInfo()) {
                updateMark = jni_interface.GetUpdate();
            }
            birthTime = deviceInfoUtil.reloadtime(SystemClock.elapsedRealtime());

            language = deviceInfoUtil.getLanguage();
            disk = deviceInfoUtil.getDiskSize();
            memory = deviceInfoUtil.getMemorySize();
            timeZone =  deviceInfoUtil.getTimeZone();

            displayMetrics = deviceInfoUtil.getScreenMetrics();
            densityDpi = displayMetrics.densityDpi+"";
            density = displayMetrics.density+"";
            PPI = displayMetrics.xdpi+"";
            orientation = deviceInfoUtil.getOrientation() + "";
            deviceType = deviceInfoUtil.getDeviceType();
            appVersion = deviceInfoUtil.getAppVersion();
            gid =  StoreCodec.decode(KeyValueStore.getInstance().store.getString("gid"));
            // Wall-clock boot time is now minus time since boot. With now = 1,700,000,000,000 ms
            // and elapsedRealtime = 3,600,000 ms, this is 1,699,996,400,000, one hour before now.
            // startuptime below is computed the same way.
            systemStartupTime = deviceInfoUtil.reloadtime((System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            osUpdateTime = deviceInfoUtil.reloadtime(Build.TIME);
            installTime = KeyValueStore.getInstance().store.getString("appInstallTime");
            // getRawOffset excludes daylight saving. For UTC+8 it is 28,800,000 ms, giving
            // "28800".
            secondsfromgmt = TimeZone.getDefault().getRawOffset()/1000+"";
            countrycode = deviceInfoUtil.getCountryCode();
            fulllanguage = deviceInfoUtil.getSystemFullLanguage();
            startuptime =  deviceInfoUtil.reloadtime((System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            devicename = deviceInfoUtil.getDeviceName();
            hmsversion = deviceInfoUtil.getHuaweiVersion();
            appstoreversion = deviceInfoUtil.getAppStoreVersion();
            cgid = "0";
            apppackage = deviceInfoUtil.getAppPackageName();
            hwmodel = Build.HARDWARE;
            itime = System.currentTimeMillis()+"";
            isnew = deviceInfoUtil.isNewUser()+"";
            onetime = deviceInfoUtil.getOneTime();
            sysid = "0";
            aaid = deviceInfoUtil.getAAIDFromAliCloud();
            hmsAGVerCode = deviceInfoUtil.getHmsAGVerCode();
            hmsCoverVer = deviceInfoUtil.getHmsCoreVer();

            enablePersonalizedMode = params.isEnablePersonalized();
            enableUnderageMode = params.isEnableUnderageMode();

            if(!TextUtils.isEmpty(ua)){
                ok.remove("ua");
            }

            if(!TextUtils.isEmpty(bootMark)){
                ok.remove("bootMark");
            }

            if(!TextUtils.isEmpty(installTime)){
                ok.remove("installTime");
            }

            if(!TextUtils.isEmpty(gid)){
                ok.remove("gid");
            }

        } catch (Exception e) {
            Logger.e(TAG, "get params error...", e);
            LogDispatcher.getInstance().dispatch(
                LogEvent.createError(e, "004", "SDKDeviceInfoManager_001"));
        }

        // size is read once, before the async refresh starts. When all four cached values were
        // found, finish runs here and the async callback skips it; otherwise only the callback
        // runs it, so finish runs once either way.
        int size = ok.size();
        if (size == 0) {
            finish.run();
        }
        //在另一个线程执行
        asyncGetBasicInfo(params, () -> {
            Logger.d(TAG, "async finish: " + ok);
            if (0 != size) {
                finish.run();
            }
        });

    }


    public void setIntersectionAppList(String intersectionAppList) {
        this.intersectionAppList = intersectionAppList;
        // Memory and store are updated together, so a later process reads the same value from
        // "applist_intersection".
        KeyValueStore.getInstance().store.put("applist_intersection", StoreCodec.encode(intersectionAppList));
    }

    @Override
    public String toString() {
        return "SDKDeviceInfoManager{" +
            "ua='" + ua + '\'' +
            ", cookieId='" + cookieId + '\'' +
            ", factoryName='" + factoryName + '\'' +
            ", brand='" + brand + '\'' +
            ", model='" + model + '\'' +
            ", platform='" + platform + '\'' +
            ", os='" + os + '\'' +
            ", osv='" + osv + '\'' +
            ", carrier='" + carrier + '\'' +
            ", resolution='" + resolution + '\'' +
            ", bootMark='" + bootMark + '\'' +
            ", updateMark='" + updateMark + '\'' +
            ", birthTime='" + birthTime + '\'' +
            ", installList='" + installList + '\'' +
            ", language='" + language + '\'' +
            ", disk='" + disk + '\'' +
            ", memory='" + memory + '\'' +
            ", timeZone='" + timeZone + '\'' +
            ", densityDpi='" + densityDpi + '\'' +
            ", density='" + density + '\'' +
            ", PPI='" + PPI + '\'' +
            ", orientation='" + orientation + '\'' +
            ", deviceType='" + deviceType + '\'' +
            ", appVersion='" + appVersion + '\'' +
            ", gid='" + gid + '\'' +
            ", systemStartupTime='" + systemStartupTime + '\'' +
            ", osUpdateTime='" + osUpdateTime + '\'' +
            ", installTime='" + installTime + '\'' +
            ", secondsfromgmt='" + secondsfromgmt + '\'' +
            ", countrycode='" + countrycode + '\'' +
            ", fulllanguage='" + fulllanguage + '\'' +
            ", startuptime='" + startuptime + '\'' +
            ", devicename='" + devicename + '\'' +
            ", appstoreversion='" + appstoreversion + '\'' +
            ", hmsversion='" + hmsversion + '\'' +
            ", cgid='" + cgid + '\'' +
            ", apppackage='" + apppackage + '\'' +
            ", hwmodel='" + hwmodel + '\'' +
            ", isnew='" + isnew + '\'' +
            ", itime='" + itime + '\'' +
            ", onetime='" + onetime + '\'' +
            ", sysid='" + sysid + '\'' +
            ", aaid='" + aaid + '\'' +
            ", resolutionResult=" + Arrays.toString(resolutionResult) +
            ", displayMetrics=" + displayMetrics +
            ", userId='" + userId + '\'' +
            ", hmsAGVerCode='" + hmsAGVerCode + '\'' +
            ", hmsCoverVer='" + hmsCoverVer + '\'' +
            ", deviceInfoUtil=" + deviceInfoUtil +
            '}';
    }

    public void getAppListIfNeeded(ResultCallback<String> consumer) {
        long timestamp = KeyValueStore.getInstance().store.getLong("applist_context_timestamp", 0);
        // Same daily gate as the no-argument overload; when it does not pass, consumer is never
        // called.
        if (SAAllianceAdInitParams.canUseInstallAppList && !DateUtils.isToday(timestamp)) {
            try {
                deviceInfoUtil.getSimpleAppListStringAsync(new ResultCallback<String>() {
                    @Override
                    public void accept(String appList) {
                        installList = appList;
                        // consumer runs before the list and its timestamp are stored.
                        consumer.accept(installList);
                        KeyValueStore.getInstance().store.put("applist_context", StoreCodec.encode(installList));
                        KeyValueStore.getInstance().store.put("applist_context_timestamp", System.currentTimeMillis());
                    }
                });
            } catch (Exception e) {
                LogDispatcher.getInstance().dispatch(
                    LogEvent.createError(e, "001", "SDKDeviceInfoManager_002"));
            }
        }
    }

    public String getAaid() {
        return aaid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApppackage() {
        return apppackage;
    }

    public String getAppstoreversion() {
        return appstoreversion;
    }

    public Map<String,String> getBasicInfo(){
        // A new map is built on every call, so callers may add keys, as reportAppList does with
        // "installedapplist". Sensitive info is added last and replaces any key it shares with the
        // entries above.
        return new HashMap<String, String>() {
            {
                put("sysid", sysid);
                put("cookieid", cookieId);
                put("onetime", onetime);
                put("isnew", isnew);
                put("userId", userId);
                put("hmsCoreVer", hmsCoverVer);
                put("hmsAGVerCode", hmsAGVerCode);
                put("idfa", "");//ios才有，安卓不需要传了
                put("idfastatus", "0");
                put("make", factoryName);
                put("brand", brand);
                put("model", model);
                put("platform", platform);
                put("os", os);
                put("osv", osv);
                put("ua", ua);
                put("resolution", resolution);
                put("secondsfromgmt", secondsfromgmt);
                put("hwmodel", hwmodel);
                put("countrycode", countrycode);
                put("language", language);
                put("fulllanguage", fulllanguage);
                put("birthtime", birthTime);
                // bootmark 最多取前 36 个字符
                put("bootmark", bootMark != null && bootMark.length() > 36 ? bootMark.substring(0, 36) : bootMark);
                put("boottime", systemStartupTime);
                put("osupdatetime", osUpdateTime);
                put("startuptime", startuptime);
                put("timezone", timeZone);
                put("updatemark", updateMark);
                put("orientation", orientation);
                put("memory", memory);
                put("disk", disk);
                put("devicetype", deviceType);
                put("devicename", devicename);
                put("density", density);
                put("installTime", installTime);
                put("appstoreversion", appstoreversion);
                put("dpi", densityDpi);
                put("hmsversion", hmsversion);
                put("ppi", PPI);
                put("ver", appVersion);
                put("sdkver", SDKManager.getVersion());
                put("gid", gid);
                put("cgid", cgid);
                put("apppackage", apppackage);
                // Sent as "0" when personalized mode is enabled and "1" when it is disabled, the
                // reverse of enableUnderage below.
                put("enablePersonalized", enablePersonalizedMode ? "0" : "1");
                put("enableUnderage", enableUnderageMode ? "1" : "0");
                putAll(SDKSensitiveInfoManager.getInstance().getSensitiveInfo());
            }
        };
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getBootMark() {
        return bootMark;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCgid() {
        return cgid;
    }

    public String getCookieId() {
        return cookieId;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getDensity() {
        return density;
    }

    public String getDensityDpi() {
        return densityDpi;
    }

    public SDKGetDeviceInfoUtil getDeviceInfoUtil() {
        return deviceInfoUtil;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getDisk() {
        return disk;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFulllanguage() {
        return fulllanguage;
    }

    public String getGid() {
        return gid;
    }

    public String getHmsversion() {
        return hmsversion;
    }

    public String getHwmodel() {
        return hwmodel;
    }

    public String getInstallList() {
        return installList;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getItime() {
        return itime;
    }

    public String getLanguage() {
        return language;
    }

    public String getMemory() {
        return memory;
    }

    public String getModel() {
        return model;
    }

    public String getOnetime() {
        return onetime;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOs() {
        return os;
    }

    public String getOsUpdateTime() {
        return osUpdateTime;
    }

    public String getOsv() {
        return osv;
    }

    public String getPPI() {
        return PPI;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Valid only after init has set resolutionResult.
     */
    public int getScreenHeightPixels() {
        return resolutionResult[1];
    }

    public int getScreenWidthPixels() {
        return resolutionResult[0];
    }

    public String getSecondsfromgmt() {
        return secondsfromgmt;
    }

    public String getStartuptime() {
        return startuptime;
    }

    public String getSysid() {
        return sysid;
    }

    public String getSystemStartupTime() {
        return systemStartupTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUa() {
        return ua;
    }

    public String getUpdateMark() {
        return updateMark;
    }

    public boolean isEnablePersonalizedMode() {
        return enablePersonalizedMode;
    }

    public boolean isEnableUnderageMode() {
        return enableUnderageMode;
    }

    public void setInitConfigInfo(InitConfigInfo initConfigInfo) {
        this.initConfigInfo = initConfigInfo;
    }
}
