/*
 * Gathers Context helpers for messages, app identity, manifest meta-data, policy pages, input,
 * sharing and images. Most are extensions, each paired with a plain function that takes the
 * context as its first argument so Java can call it, and JvmName keeps the pair's names apart.
 * Both policy links come from policyUrl, which reads the API_BASE_URL meta-data through metaData.
 */
package com.api.common.categories

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import com.api.common.util.IdUtils
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import java.io.ByteArrayOutputStream
import java.io.File

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Once the receiver becomes the first argument, this has the same parameters as the extension it
 * calls, hence the separate JVM name.
 */
@JvmName("toastOf")
fun toast(context: Context, msg: CharSequence) = context.toast(msg)

/**
 * A drawable of the icon's glyph in its typeface; size and colour are set by the caller.
 */
fun Context.fontIcon(icon: IIcon): IconicsDrawable {
    // The typeface reads its font through Iconics' application context.
    Iconics.init(applicationContext ?: this)
    return IconicsDrawable(this, icon)
}

@JvmName("fontIconOf")
fun fontIcon(context: Context, icon: IIcon): IconicsDrawable = context.fontIcon(icon)

fun Context.getAppIcon(): Drawable = applicationInfo.loadIcon(packageManager)

@JvmName("getAppIconOf")
fun getAppIcon(context: Context): Drawable = context.getAppIcon()

fun Context.getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

@JvmName("getAppNameOf")
fun getAppName(context: Context): String = context.getAppName()

/**
 * Gives an empty string when the package reports no version name.
 */
fun Context.getVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

@JvmName("getVersionNameOf")
fun getVersionName(context: Context): String = context.getVersionName()

/**
 * PackageInfoCompat reads the long version code on any Android version.
 */
fun Context.getVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/**
 * The application's manifest meta-data value for key as text, or defaultValue when absent.
 */
fun metaData(context: Context, key: String, defaultValue: String): String {
    // Without GET_META_DATA the bundle is not filled, and every key would return defaultValue.
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    // toString turns integer or boolean meta-data into text as well.
    @Suppress("DEPRECATION")
    return info.metaData?.get(key)?.toString() ?: defaultValue
}

@JvmName("metaDataOf")
fun Context.metaData(key: String, defaultValue: String): String = metaData(this, key, defaultValue)

/**
 * The privacy-policy page on the app's server (meta-data API_BASE_URL), naming this app, its
 * software name, company and contact.
 */
fun privateUrl(context: Context, softName: String, companyName: String, contact: String): String =
    policyUrl(context, "privacy", softName, companyName, contact)

/**
 * The user-agreement page, built like [privateUrl].
 */
fun protocolUrl(context: Context, softName: String, companyName: String, contact: String): String =
    policyUrl(context, "protocol", softName, companyName, contact)

/**
 * Example: page "privacy" appends res/files/privacy.html to the base path without encoding it,
 * then adds n, soft, gs and contact as query parameters, each value encoded.
 */
private fun policyUrl(context: Context, page: String, softName: String, companyName: String, contact: String): String =
    Uri.parse(metaData(context, "API_BASE_URL", "https://api.service.example/")).buildUpon()
        .appendEncodedPath("res/files/$page.html")
        .appendQueryParameter("n", context.getAppName())
        .appendQueryParameter("soft", softName)
        .appendQueryParameter("gs", companyName)
        .appendQueryParameter("contact", contact)
        .build().toString()

/**
 * Focuses view and opens the soft keyboard for it once the view is laid out.
 */
fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.requestFocus()
    // post runs the request on a later pass of the view's message queue, after the focus change
    // above.
    view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
}

@JvmName("showKeyboardOf")
fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

fun Context.withTheme(theme: Int): Context = ContextThemeWrapper(this, theme)

fun Context.copyContentToClipboard(content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(getAppName(), content))
}

/**
 * Opens this app's page in the installed app market; toasts when no market is installed.
 */
fun Context.goMarket() {
    // NEW_TASK lets this start from a context that is not an activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast("没有找到应用市场")
    }
}

fun Context.getUniqueId(): String {
    // IdUtils is given the context on every call, before the id is asked for.
    IdUtils.initContext(this)
    return IdUtils.getUniqueId()
}

/**
 * PNG bytes of the drawable; drawables without a size are drawn at 48dp.
 */
fun Context.convertDrawable(drawable: Drawable): ByteArray {
    val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
        drawable.bitmap
    } else {
        // Drawables without an intrinsic size, such as a ColorDrawable, report -1, so 48dp is used
        // instead.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 48.dp(this)
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 48.dp(this)
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            // setBounds changes the caller's drawable, which keeps these bounds afterwards.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(it))
        }
    }
    return ByteArrayOutputStream().use {
        // PNG is lossless, so the quality 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }
}

/**
 * A uri other apps can open through intent: from Android 7 a FileProvider uri (authority
 * "<package>.fileprovider", read permission granted on intent), before that a file uri.
 */
fun File.getUri(context: Context, intent: Intent): Uri {
    // Before Android 7 a plain file uri is returned and intent is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        return Uri.fromFile(this)
    }
    // The flag goes on the caller's intent, which must be the one that carries this uri.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Throws when no FileProvider with this authority is declared, or when the file lies outside
    // its configured paths.
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)
}
