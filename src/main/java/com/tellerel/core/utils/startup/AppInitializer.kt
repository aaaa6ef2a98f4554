/*
 * Sets up the app's SDKs in a fixed order from a Context: AppLog, JVerification, Umeng with Weixin
 * and QQ sharing, LitePal, AutoSize, phone-number pre-login and the device id. Next it calls
 * listener with 0, and then adds a dynamic shortcut and starts Bugly. It accepts an Application or
 * an Activity. InitCallback and PreLoginCallback are empty, so the result codes from JVerification
 * are not acted on.
 */
package com.tellerel.core.utils.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.RequestCallback

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.gushenge.core.GlobalContext
import com.gushenge.core.settings.AppSettings
import com.tellerel.core.MyApplication
import com.tellerel.core.R
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import com.tellerel.core.utils.device.getDeviceId as getAndroidId
import com.shuyu.gsyvideoplayer.l.d_2
import com.shuyu.gsyvideoplayer.l.e_2
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

import me.jessyan.autosize.AutoSizeConfig

import org.litepal.LitePal

/**
 * The listener is called once, with 0, partway through the function and on the caller's thread.
 * The shortcut and crash-report setup still run after it returns.
 */
fun Context.appInit(listener: (Int) -> Unit) {
    // AppLog 初始化配置
    val appLogConfig = InitConfig("YOUR_APPLOG_APP_ID", AppSettings.channel)
    appLogConfig.Q1(0)
    appLogConfig.j1(false)
    appLogConfig.p1(false)
    appLogConfig.T0(true)
    appLogConfig.N0(true)
    appLogConfig.n1(false)
    appLogConfig.K0(resources.getString(R.string.app_name))

    AppLog.O0(true)
    // An Application starts AppLog directly. Any other context is cast to Activity, so a Service
    // or other Context type throws ClassCastException here.
    if (this is Application) {
        AppLog.init(this, appLogConfig)
        i.f.a.a.c.i(this)
    } else {
        val activity = this as Activity
        i.f.a.a.c.i(activity.application)
        AppLog.init(this, appLogConfig, activity)
    }
    e_2.b(d_2::class.java)


    //极光鉴权
    JCollectionAuth.setAuth(this, true)

    //极光登录
    JVerificationInterface.init(
        this,
        5 * 1000,
        InitCallback)

    // Runs after init, which was given a 5,000 ms timeout and reports to InitCallback.
    JVerificationInterface.setDebugMode(false)


    //友盟
    UMConfigure.init(
        this,
        "YOUR_UMENG_APP_KEY",
        "umeng",
        UMConfigure.DEVICE_TYPE_PHONE,
        ""
    )
    PlatformConfig.setWeixin(MyApplication.WX_APP_ID, "YOUR_WEIXIN_APP_SECRET")
    PlatformConfig.setQQZone(MyApplication.QQ_APP_KEY, "YOUR_QQ_APP_KEY")
    // Both file provider authorities come from the package name; for package a.b, the authority is
    // a.b.fileprovider.
    PlatformConfig.setQQFileProvider("${packageName}.fileprovider")
    PlatformConfig.setWXFileProvider("${packageName}.fileprovider")
    Tencent.setIsPermissionGranted(true)
    UMShareAPI.init(this, "YOUR_UMENG_APP_KEY")
    UMConfigure.setLogEnabled(true)
//        获取默认配置，在默认配置的基础上修改
    val config = UMShareConfig()
    config.isNeedAuthOnGetUserInfo(true)  // 没有授权的情况下，获取用户信息前会唤起授权页面
    UMShareAPI.get(this).setShareConfig(config)

    n.g_2.j(GlobalContext.get())

    //LitePal
    LitePal.initialize(this)

    // Layout scaling is based on screen width, ignores the system font scale, and has custom
    // fragment adaptation turned on.
    AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true)
        .setBaseOnWidth(true)

    // 初始化预取号
    JVerificationInterface.preLogin(
        this,
        3 * 1000,
        PreLoginCallback)

    // getDeviceId is imported under the name getAndroidId. The value is stored before the listener
    // fires, so the listener can read AppSettings.deviceId.
    AppSettings.deviceId = getAndroidId()

    listener.invoke(0)

    /**
     * 快捷方式
     */
    val manager: ShortcutManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        getSystemService(ShortcutManager::class.java)
    } else {
        null
    }
    // Below API 25 both the manager lookup and this block are skipped. Setting dynamicShortcuts
    // replaces any earlier dynamic shortcuts with this single one, and the safe call skips it when
    // the service is null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val shortcut = ShortcutInfo.Builder(this, "test_add")
            .setShortLabel("会员特权")
            .setIcon(Icon.createWithResource(this, R.drawable.icon_home_title3))
            .setIntent(Intent(Intent.ACTION_MAIN, null, this, VipCentreActivity::class.java))
            .build()
        manager?.dynamicShortcuts = listOf(shortcut)
    }

    //bugly
    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

}


/**
 * 极光认证初始化回调
 */
private object InitCallback : RequestCallback<String> {
    /**
     * Empty body, so the JVerification init result code and content are dropped.
     */
    override fun onResult(code: Int, content: String?) {
    }

}

/**
 * 极光预取号回调
 */
private object PreLoginCallback : PreLoginListener {
    /**
     * Empty body, so the pre-login result code and content are dropped.
     */
    override fun onResult(code: Int, content: String?) {
    }

}
