/*
 * Backs the app lists and the app actions of a multi-app screen. Three loaders build sorted lists:
 * apps already cloned into the BlackBoxCore virtual space, non-system apps installed on the phone,
 * and APK files found on shared storage. The remaining methods install, reinstall, uninstall,
 * launch, stop and clear cloned apps for a given userId. CommonCache is the shared state: it keeps
 * per-clone display names, icons and lock flags under CacheKV keys, and a per-package-and-version
 * ABI bitness, so writes in one method change what a later load returns.
 */
package com.mh.multipleapp.ui.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.convertDrawable
import com.api.common.categories.toFile
import com.api.common.categories.toRange
import com.api.common.ui.BaseViewModel
import com.api.common.util.ApkUtils
import com.blankj.utilcode.util.ShellUtils
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import top.niunaijun.blackbox.BlackBoxCore
import top.niunaijun.blackbox.MultiAppHelper
import top.niunaijun.blackbox.core.GmsCore
import top.niunaijun.blackbox.entity.pm.InstallResult

/**
 * Hilt injects the cache, the application context and the saved state; the context is handed to
 * BaseViewModel, whose context property the methods below use.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    private val cache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {

    val pm: PackageManager = context.packageManager

    /**
     * Shared by all three loaders, so every list is ordered by this Chinese-locale collation of
     * the original label rather than by code point.
     */
    val cmp: Collator = Collator.getInstance(Locale.CHINA)

    /**
     * 获取虚拟空间内安装的app
     */
    suspend fun loadInstallApps(): List<MultipleAppEntity> =
        await {
            // Each installed package carries its userId, so one package cloned twice yields two
            // entries with distinct cache keys.
            val list = mutableListOf<MultipleAppEntity>()
            for (installedPackage in BlackBoxCore.get().getAllInstalledPackages()) {
                val userId = installedPackage.userId
                val applicationInfo = installedPackage.application
                val drawable = applicationInfo.loadIcon(pm)
                val iconByteData = context.convertDrawable(drawable)
                val name = applicationInfo.loadLabel(pm).toString()
                val appPackage = applicationInfo.packageName
                var changeName: String? = cache.get(CacheKV.appNameKey(appPackage, userId))
                // The default name is seeded only on the first load: label "Chat" with userId 0
                // becomes "Chat1". After that, a stored name such as one written by launchApp
                // wins.
                if (changeName == null) {
                    changeName = name + (userId + 1)
                    cache.set(CacheKV.appNameKey(appPackage, userId), changeName)
                }

                var changeIconByteData = cache.getByteArray(CacheKV.appIconKey(appPackage, userId))
                // The real icon is stored only when no icon is cached yet, so a stored fake icon
                // survives reloads. The entity still receives the real icon alongside the cached
                // one.
                if (changeIconByteData == null) {
                    cache.setByteArray(CacheKV.appIconKey(appPackage, userId), iconByteData)
                    changeIconByteData = iconByteData
                }

                val stopLaunch = cache.get(CacheKV.appLockKey(appPackage, userId), false)
                val sourceDir = installedPackage.originApkPath

                list.add(
                    MultipleAppEntity(
                        userId,
                        name,
                        changeName,
                        iconByteData,
                        changeIconByteData,
                        appPackage,
                        sourceDir,
                        64,
                        stopLaunch
                    )
                )
            }

            // Sorting uses the real label, not the cached display name, so a renamed clone stays
            // in place.
            list.sortWith { o1, o2 ->
                cmp.compare(o1.name, o2.name)
            }

            return@await list
        }

    /**
     * 获取手机上安装的非系统app
     */
    suspend fun loadOutsideInstallApps(): List<AppEntity> = await {
        val list = mutableListOf<AppEntity>()
        val installedPackages = context.packageManager?.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            ?: emptyList()
        for (installedPackage in installedPackages) {
            val applicationInfo = installedPackage.applicationInfo
            val packageName = applicationInfo.packageName
            // 跳过本应用自身
            if ("com.gjj.space.app.help".equals(installedPackage.packageName, true)) continue
            if ("com.gjj.space.app".equals(installedPackage.packageName, true)) continue
            if (context.packageName == packageName) continue
            if (GmsCore.isGoogleAppOrService(packageName)) continue
            if (isSystemApplication(installedPackage)) continue

            val versionInfo = installedPackage.versionCode
            // Including versionCode in the key makes an updated package get measured again instead
            // of reusing the old bitness.
            val key = "key_bit_${applicationInfo.packageName}_${versionInfo}"
            var bit = cache.get(key, 0)
            // Zero means not yet computed. If apkBit itself returns 0, nothing useful is cached
            // and the APK is measured again on every load.
            if (bit == 0) {
                bit = ApkUtils.apkBit(applicationInfo.sourceDir)
                cache.set(key, bit)
            }
            // 过滤掉32bit
            if (bit == 32) continue
            val icon = applicationInfo.loadIcon(pm)
            val name = applicationInfo.loadLabel(pm).toString()
            val appPackage = applicationInfo.packageName
            val iconByteData = context.convertDrawable(icon)
            val sourceDir = applicationInfo.sourceDir
            list.add(AppEntity(name, iconByteData, appPackage, sourceDir))
        }

        list.sortWith { o1, o2 ->
            cmp.compare(o1.name, o2.name)
        }
        return@await list
    }

    /**
     * 扫描sdcard上的apk文件
     */
    suspend fun loadOutsideSdcardApps(): List<AppEntity> = await {
        val list = mutableListOf<AppEntity>()
        // A non-root shell search at most five directory levels deep. Each line of its stdout is
        // one candidate path; errors in failed directories are not part of successMsg.
        val result = ShellUtils.execCmd("find  /sdcard/  -maxdepth 5 -type f -name \"*.apk\"", false)
        val info = result.successMsg
        info?.split(LINE_SEP)?.forEach { path ->
            try {
                // The !! turns an unparsable archive into an exception, and the catch below drops
                // that path.
                val installedPackage = context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_PERMISSIONS)!!

                // Uses the same key format as loadOutsideInstallApps, so an installed app and its
                // APK file of the same version share one cached bitness.
                val key = "key_bit_${installedPackage.applicationInfo.packageName}_${installedPackage.versionCode}"
                var bit = cache.get(key, 0)
                if (bit == 0) {
                    bit = ApkUtils.apkBit(path)
                    cache.set(key, bit)
                }
                // 过滤掉32bit
                if (bit == 32) return@forEach

                // An archive parsed from a file has no install location. Pointing both source dirs
                // at the file lets loadIcon and loadLabel read resources from the APK itself.
                installedPackage.applicationInfo.sourceDir = path
                installedPackage.applicationInfo.publicSourceDir = path

                val applicationInfo = installedPackage.applicationInfo
                val packageName = applicationInfo.packageName
                // 跳过本应用自身
                if ("com.gjj.space.app.help".equals(packageName, true)) return@forEach
                if ("com.gjj.space.app".equals(packageName, true)) return@forEach
                val icon = applicationInfo.loadIcon(pm)
                val name = applicationInfo.loadLabel(pm).toString()
                val appPackage = packageName
                val iconByteData = context.convertDrawable(icon)
                val sourceDir = applicationInfo.sourceDir
                list.add(AppEntity(name, iconByteData, appPackage, sourceDir))
            } catch (e: Exception) {
                // 无法解析的apk直接跳过
            }
        }

        list.sortWith { o1, o2 ->
            cmp.compare(o1.name, o2.name)
        }
        return@await list
    }

    /**
     * Initialized during construction, so it is set before any loader can be called even though it
     * is declared below them.
     */
    private val LINE_SEP = System.getProperty("line.separator") ?: "\n"

    /**
     * 判断应用是否为系统应用程序
     */
    private fun isSystemApplication(packageInfo: PackageInfo): Boolean {
        val uid = packageInfo.applicationInfo.uid
        // True for a uid outside the app range, for example 1000, which is below
        // FIRST_APPLICATION_UID, or for any app flagged FLAG_SYSTEM, including updated system
        // apps.
        return !(uid >= Process.FIRST_APPLICATION_UID && uid <= Process.LAST_APPLICATION_UID) || packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /**
     * installApp reports its outcome on this LiveData, so observers learn of install success or
     * failure through it rather than through a return value.
     */
    fun appChange(): MutableLiveData<Boolean> = getLiveData("app.change")

    /**
     * 安装APP
     */
    suspend fun installApp(appEntity: AppEntity, number: Int = 1) {
        await {
            try {
                // Installation repeats once for each element of number.toRange(). The installed
                // check runs again on every pass, so a pass after a successful install goes
                // through installExistedPackage.
                for (i in number.toRange()) {
                    if (BlackBoxCore.get().isPackageInstalled(appEntity.appPackage)) {
                        // 如果此应用已经被虚拟运行内安装过
                        MultiAppHelper.installExistedPackage(appEntity.appPackage)
                    } else {
                        // A package not yet in the virtual space is installed from its APK path as
                        // userId 0.
                        BlackBoxCore.get().installPackageAsUser(appEntity.apkPath.toFile(), 0)
                    }
                }
                // postValue can be called from any thread. True is posted only after every pass
                // finishes; the first exception stops the loop and posts false.
                appChange().postValue(true)
            } catch (e: Exception) {
                appChange().postValue(false)
            }
        }
    }

    /**
     * 重新安装应用
     */
    suspend fun reInstallApp(appEntity: MultipleAppEntity): InstallResult = await {
        // Installs the stored APK again under the clone's own userId and returns the library's
        // InstallResult unchanged.
        BlackBoxCore.get().installPackageAsUser(appEntity.apkPath.toFile(), appEntity.userId)
    }

    /**
     * 卸载APP
     */
    suspend fun uninstallApp(appEntity: MultipleAppEntity) {
        await {
            BlackBoxCore.get().uninstallPackageAsUser(appEntity.appPackage, appEntity.userId)
            // Dropping these keys means a later clone with the same package and userId gets a
            // fresh default name and icon from loadInstallApps.
            cache.remove(CacheKV.appNameKey(appEntity.appPackage, appEntity.userId))
            cache.remove(CacheKV.appIconKey(appEntity.appPackage, appEntity.userId))
            cache.remove(CacheKV.appDeviceKey(appEntity.appPackage, appEntity.userId))
            cache.remove(CacheKV.appLocationKey(appEntity.appPackage, appEntity.userId))
        }
    }

    /**
     * 启动APP
     */
    suspend fun launchApp(entity: MultipleAppEntity, delay: Int = 0): DataResult<Boolean> = await {
        // The fake name, or else the real one, is written to the cache so the next loadInstallApps
        // shows what was launched.
        val fakeName = entity.fakeName
        if (fakeName != null) {
            cache.set(CacheKV.appNameKey(entity.appPackage, entity.userId), fakeName)
        } else {
            cache.set(CacheKV.appNameKey(entity.appPackage, entity.userId), entity.name)
        }

        val fakeIconData = entity.fakeIconData
        if (fakeIconData != null) {
            cache.setByteArray(CacheKV.appIconKey(entity.appPackage, entity.userId), fakeIconData)
        } else {
            cache.setByteArray(CacheKV.appIconKey(entity.appPackage, entity.userId), entity.iconData)
        }
        // fakeName and fakeIconData are passed even when null. The delay value goes straight to
        // the library.
        val result = BlackBoxCore.get().launchApk(entity.appPackage, entity.userId, entity.fakeName, entity.fakeIconData, delay)
        if (result) {
            DataResult.Success(true)
        } else {
            // A false result from launchApk becomes an Error with code "-1"; exceptions are not
            // caught here.
            DataResult.Error("-1", "启动失败")
        }
    }

    /**
     * 停止APP
     */
    suspend fun stopApp(appEntity: MultipleAppEntity) {
        await {
            // Stops only the clone belonging to this userId.
            BlackBoxCore.get().stopPackage(appEntity.appPackage, appEntity.userId)
        }
    }

    /**
     * 清除APP数据
     */
    suspend fun cleanAppData(appEntity: MultipleAppEntity) {
        await {
            // Clears the clone's data for this userId. Unlike uninstallApp, it leaves the cached
            // name and icon in place.
            BlackBoxCore.get().clearPackage(appEntity.appPackage, appEntity.userId)
        }
    }
}
