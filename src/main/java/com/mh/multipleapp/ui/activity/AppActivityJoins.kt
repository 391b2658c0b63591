/*
 * Maps short top-level names onto icon styles, dialog configurations and result callbacks, so
 * calling code never names those classes directly. Each val is set once when the file's class
 * initializes and is then shared by every caller. Each function builds a new object from its
 * arguments on every call. The one extension function is different: it starts its download as soon
 * as it is called and hands back a Deferred.
 */
package com.mh.multipleapp.ui.activity

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.mh.multipleapp.databinding.DialogChangeIconBinding
import com.mh.multipleapp.databinding.DialogEditNameBinding
import com.mikepenz.iconics.IconicsDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// The names AppActivity calls, each standing for a class of this package.

val circlesFourStyle = IconStyleGreen
val mapPinStyle = IconStyleOrange
val settingStyle = IconStyleGrey
val toolStyle = IconStyleTeal
val clearDataStyle = IconStyleRed
val trashStyle = IconStyleRedAlt
internal val androidLogoStyle = GreenIconStyle
internal val shanchuShujuWarningStyle = RedWarningIconStyle
/**
 * The only val that constructs: one ShanchuWarningStyle is made at file initialization, and every
 * caller shares it.
 */
val shanchuAppWarningStyle = ShanchuWarningStyle()
val huanyuanIconStyle = ShowChangeIconGreenStyle
val xiangceIconStyle = ShowChangeIconTealStyle

/**
 * Builds a new ChangeIconDialogConfig on each call, tied to the binding given, so two sheets never
 * share one config.
 */
fun changeIconSheet(binding: DialogChangeIconBinding) = ChangeIconDialogConfig(binding)

internal fun changeNameDialogContent(binding: DialogEditNameBinding, edit: TextInputEditText, activity: AppActivity) =
    ChangeNameDialogConfig(binding, edit, activity)

fun shanchuShujuDialogContent(warning: IconicsDrawable, activity: AppActivity) = ClearDataDialogConfig(warning, activity)

fun shanchuAppDialogContent(warning: IconicsDrawable, activity: AppActivity) = ShanchuAppDialogConfig(warning, activity)

internal fun upgradeRepairClick(activity: AppActivity) = ShengjiDialogCallback(activity)

fun changeAppIconBlock(uri: Uri?, activity: AppActivity) = ChangeAppIconBlock(uri, activity)

fun changeGlobalLocationBlock(result: ActivityResult) = ChangeGlobalLocationBlock(result)

fun changeAppLocationBlock(result: ActivityResult) = ChangeAppLocationBlock(result)

/** Downloads on an IO thread, bound to the activity's lifecycle; await() gives the result. */
fun AppActivity.downloadSuccessBlock(url: String, downloadPath: String) =
    lifecycleScope.async(Dispatchers.IO) { DownloadSuccessBlock(url, downloadPath)() }

fun huanyuanIconBlock(activity: AppActivity, dialog: MaterialDialog) = RestoreIconBlock(activity, dialog)
