// Stand-in for the virtual-app engine's core: per-user copies of host packages, kept in a JSON file under the app's files dir.
package top.niunaijun.blackbox

import android.app.ActivityManager
import android.app.ActivityManager.TaskDescription
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import top.niunaijun.blackbox.app.BActivityThread
import top.niunaijun.blackbox.app.task.TaskDescriptionDelegate
import top.niunaijun.blackbox.entity.pm.InstallResult
import top.niunaijun.blackbox.entity.pm.InstalledPackage

/**
 * Not an engine: a launched copy runs as the host's own package. What it keeps is which package is
 * installed for which virtual user, from which apk, and a data folder per copy.
 */
class BlackBoxCore private constructor() {

    private class Install(val packageName: String, val userId: Int, val apkPath: String)

    private var base: Context? = null
    private var installs: MutableList<Install>? = null
    private var delegate: TaskDescriptionDelegate? = null

    /** The task description made by the last launchApk; also put on its intent as [EXTRA_TASK_DESCRIPTION]. */
    @Volatile
    var lastTaskDescription: TaskDescription? = null
        private set

    private val context: Context
        get() {
            val ctx = base ?: throw IllegalStateException("BlackBoxCore.doAttachBaseContext was not called")
            return ctx.applicationContext ?: ctx
        }

    private val home: File get() = File(context.filesDir, "blackbox")

    private val gson = Gson()

    /** Points the engine at this app's files; a new context (a new test app) drops what was loaded before. */
    @Synchronized
    fun doAttachBaseContext(context: Context) {
        base = context
        installs = null
    }

    @Synchronized
    fun doCreate() {
        records()
    }

    @Synchronized
    fun setTaskDescriptionDelegate(delegate: TaskDescriptionDelegate?) {
        this.delegate = delegate
    }

    @Synchronized
    fun getAllInstalledPackages(): List<InstalledPackage> {
        val list = mutableListOf<InstalledPackage>()
        for (install in records().sortedWith(compareBy({ it.packageName }, { it.userId }))) {
            val info = applicationInfo(install.packageName, install.apkPath) ?: continue
            list.add(InstalledPackage(install.userId, info, install.apkPath))
        }
        return list
    }

    @Synchronized
    fun isPackageInstalled(packageName: String): Boolean = records().any { it.packageName == packageName }

    /** Installs (or reinstalls) the package of [apk] for [userId]; the apk is matched against the host's packages first. */
    @Synchronized
    fun installPackageAsUser(apk: File, userId: Int): InstallResult {
        val path = apk.absolutePath
        val packageName = packageOf(path)
            ?: return InstallResult(false, null, userId, "not an installable apk: $path")
        return install(packageName, path, userId)
    }

    @Synchronized
    fun installNextCopy(packageName: String): InstallResult {
        val copies = records().filter { it.packageName == packageName }
        val path = copies.firstOrNull()?.apkPath ?: hostInfo(packageName)?.sourceDir
            ?: return InstallResult(false, packageName, -1, "package not installed: $packageName")
        val used = copies.map { it.userId }.toSet()
        var userId = 0
        while (userId in used) userId++
        return install(packageName, path, userId)
    }

    @Synchronized
    fun uninstallPackageAsUser(packageName: String, userId: Int) {
        if (records().removeAll { it.packageName == packageName && it.userId == userId }) {
            save()
        }
        dataDir(packageName, userId).deleteRecursively()
        BActivityThread.leave(userId, packageName)
    }

    /** Empties the copy's data folder. */
    @Synchronized
    fun clearPackage(packageName: String, userId: Int) {
        val dir = dataDir(packageName, userId)
        dir.deleteRecursively()
        if (find(packageName, userId) != null) dir.mkdirs()
    }

    /** Forgets the copy as the running one and asks the system to end the package's background processes. */
    fun stopPackage(packageName: String, userId: Int) {
        BActivityThread.leave(userId, packageName)
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        try {
            am.killBackgroundProcesses(packageName)
        } catch (e: SecurityException) {
            Log.w("BlackBoxCore", "cannot stop $packageName: ${e.message}")
        }
    }

    /**
     * Starts the host's launch intent for [packageName] in a new task, after [delay] ms. The task
     * description comes from the delegate (else [fakeName]/[fakeIcon], else the app's own).
     */
    fun launchApk(packageName: String, userId: Int, fakeName: String?, fakeIcon: ByteArray?, delay: Int): Boolean {
        val installed = synchronized(this) { find(packageName, userId) } ?: return false
        val ctx = context
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BActivityThread.enter(userId, packageName)
        val description = taskDescription(installed, fakeName, fakeIcon)
        lastTaskDescription = description
        intent.putExtra(EXTRA_TASK_DESCRIPTION, description)
        intent.putExtra(EXTRA_USER_ID, userId)
        if (delay > 0) SystemClock.sleep(delay.toLong())
        return try {
            ctx.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    private fun taskDescription(install: Install, fakeName: String?, fakeIcon: ByteArray?): TaskDescription {
        val pm = context.packageManager
        val info = applicationInfo(install.packageName, install.apkPath)
        val label = info?.loadLabel(pm)?.toString() ?: install.packageName
        val icon = toBitmap(info?.loadIcon(pm) ?: pm.defaultActivityIcon)
        val own = TaskDescription(label, icon, 0)
        delegate?.getTaskDescription(own)?.let { return it }
        val fakeBitmap = fakeIcon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return TaskDescription(fakeName ?: label, fakeBitmap ?: icon, 0)
    }

    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: ICON_SIZE
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: ICON_SIZE
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    private fun install(packageName: String, apkPath: String, userId: Int): InstallResult {
        val list = records()
        list.removeAll { it.packageName == packageName && it.userId == userId }
        list.add(Install(packageName, userId, apkPath))
        save()
        dataDir(packageName, userId).mkdirs()
        return InstallResult(true, packageName, userId, null)
    }

    private fun find(packageName: String, userId: Int): Install? =
        records().firstOrNull { it.packageName == packageName && it.userId == userId }

    /** The host's package whose apk is [path], else the package the apk file itself declares. */
    private fun packageOf(path: String): String? {
        val pm = context.packageManager
        for (pkg in pm.getInstalledPackages(0)) {
            val info = pkg.applicationInfo ?: continue
            if (path == info.sourceDir?.let(::absolute) || path == info.publicSourceDir?.let(::absolute)) {
                return pkg.packageName
            }
        }
        return if (File(path).isFile) pm.getPackageArchiveInfo(path, 0)?.packageName else null
    }

    private fun absolute(path: String) = File(path).absolutePath

    private fun hostInfo(packageName: String): ApplicationInfo? = try {
        context.packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** From the host's PackageManager; for an apk the host does not have, from the apk file. */
    private fun applicationInfo(packageName: String, apkPath: String): ApplicationInfo? {
        hostInfo(packageName)?.let { return it }
        if (!File(apkPath).isFile) return null
        val info = context.packageManager.getPackageArchiveInfo(apkPath, 0)?.applicationInfo ?: return null
        info.sourceDir = apkPath
        info.publicSourceDir = apkPath
        return info
    }

    private fun dataDir(packageName: String, userId: Int) = File(home, "data/$userId/$packageName")

    private fun records(): MutableList<Install> {
        installs?.let { return it }
        val file = File(home, FILE)
        val loaded: List<Install>? = if (file.isFile) {
            gson.fromJson(file.readText(), object : TypeToken<List<Install>>() {}.type)
        } else null
        return (loaded ?: emptyList()).toMutableList().also { installs = it }
    }

    private fun save() {
        home.mkdirs()
        val tmp = File(home, "$FILE.tmp")
        tmp.writeText(gson.toJson(records()))
        tmp.renameTo(File(home, FILE))
    }

    companion object {
        const val EXTRA_TASK_DESCRIPTION = "top.niunaijun.blackbox.extra.TASK_DESCRIPTION"
        const val EXTRA_USER_ID = "top.niunaijun.blackbox.extra.USER_ID"
        private const val FILE = "installs.json"
        private const val ICON_SIZE = 96

        private val instance = BlackBoxCore()

        @JvmStatic
        fun get(): BlackBoxCore = instance
    }
}
