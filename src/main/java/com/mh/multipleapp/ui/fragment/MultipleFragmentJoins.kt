/*
 * Each function builds the helper of the same role with its arguments and invokes it at once, so
 * no helper instance outlives the call. The ones that return a style hand back a shared object
 * without calling it.
 */
package com.mh.multipleapp.ui.fragment

import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.textfield.TextInputEditText
import com.mh.multipleapp.databinding.DialogChangeIconBinding
import com.mh.multipleapp.databinding.DialogEditNameBinding
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mikepenz.iconics.IconicsDrawable

// The names MultipleFragment calls, each standing for a class of this package. The MaterialDialog
// extensions run inside a dialog's builder block, on that dialog.

suspend fun applyAppIcon(uri: Uri?, fragment: MultipleFragment) = MultipleFragmentChangeAppIcon(uri, fragment)()

/**
 * Returns the style value uncalled; the caller applies it to a drawable.
 */
internal fun changeIconRevertStyle() = MultipleFragmentRevertIconStyle

/**
 * Same shared object every call, so each drawable it is applied to gets the same colour and size.
 */
internal fun changeIconAlbumStyle() = MultipleFragmentAlbumIconStyle

/**
 * The bound ::invoke reference takes the dialog as its parameter, which fits MaterialDialog.() ->
 * Unit. The binding is captured when changeIconSheet is called.
 */
fun changeIconSheet(binding: DialogChangeIconBinding): MaterialDialog.() -> Unit =
    MultipleFragmentChangeIconSheet(binding)::invoke

/**
 * Runs immediately on the dialog passed in rather than returning a builder lambda.
 */
fun restoreOriginalIcon(appEntity: MultipleAppEntity, fragment: MultipleFragment, dialog: MaterialDialog) =
    MultipleFragmentRestoreOriginalIcon(appEntity, fragment, dialog)()

/**
 * The extension receiver is the dialog handed to the configurator.
 */
fun MaterialDialog.setupChangeNameDialog(
    binding: DialogEditNameBinding,
    edit: TextInputEditText,
    fragment: MultipleFragment,
    appEntity: MultipleAppEntity
) = ChangeNameDialogConfigurator(binding, edit, fragment, appEntity)(this)

/**
 * Like the other extensions, it passes this dialog to a fresh ShengjiConfirmAction and returns
 * whatever that call returns.
 */
internal fun MaterialDialog.repairAppEntity(fragment: MultipleFragment, appEntity: MultipleAppEntity) =
    ShengjiConfirmAction(fragment, appEntity)(this)

/**
 * The warning drawable and this dialog both go to a new ClearDataDialogConfigurator.
 */
fun MaterialDialog.shanchuShujuDialogContent(warning: IconicsDrawable, fragment: MultipleFragment, appEntity: MultipleAppEntity) =
    ClearDataDialogConfigurator(warning, fragment, appEntity)(this)

/**
 * Returns the configurator object itself, uncalled.
 */
fun shanchuAppWarningStyle() = DeleteAppWarningIconConfigurator

/**
 * The dialog receiver is forwarded to a new DeleteAppDialogConfigurator along with the warning
 * drawable.
 */
fun MaterialDialog.shanchuAppDialogContent(warning: IconicsDrawable, fragment: MultipleFragment, entity: MultipleAppEntity) =
    DeleteAppDialogConfigurator(warning, fragment, entity)(this)

/**
 * A new MultipleFragmentClickAppEntity is made for each click and invoked at once.
 */
fun prepareClickAppEntity(fragment: MultipleFragment, entity: MultiItemEntity) = MultipleFragmentClickAppEntity(fragment, entity)()

internal object DownloadUtil {
    // Blocks until the download returns, then yields its Boolean.
    fun downloadSuccess(url: String, downloadPath: String) = MultipleFragmentDownloadApk(url, downloadPath)()
}

/**
 * Returns the shared style object uncalled.
 */
internal fun mineMenuIconStyle() = MultipleFragmentMineMenuIconStyle
