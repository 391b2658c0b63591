/*
 * Extension functions that give activities shortcuts for inflating view bindings, setting up a
 * toolbar, building intents, showing rounded material dialogs and checking camera and sdcard
 * permissions. Each dialog helper builds a themed dialog, sets its corner radius, runs the
 * caller's block and then shows it.
 */
package com.api.common.categories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.util.CameraPermission
import com.api.common.util.SdcardPermission

/**
 * The binding class is looked up by its type-argument position, idx, through viewBindingClazz. Its
 * inflate(LayoutInflater) method is then invoked with a null receiver, which only works because
 * that method is static.
 */
fun <VB : ViewBinding> AppCompatActivity.viewBindingInflate(idx: Int = 0): VB =
    @Suppress("UNCHECKED_CAST")
    (viewBindingClazz<VB>(idx).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB)


fun AppCompatActivity.setToolbar(
    toolbar: Toolbar,
    showBack: Boolean = false,
    back: () -> Unit = ::onBackPressed
) {
    setSupportActionBar(toolbar)
    if (showBack) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon runs back, which defaults to onBackPressed.
        toolbar.setNavigationOnClickListener { back() }
    }
}

inline fun <reified T> Activity.newIntent() = Intent(this, T::class.java)


fun FragmentActivity.materialDialog(
    theme: Int? = null
): MaterialDialog = MaterialDialog(
    this.withTheme(theme ?: R.style.material_dialog_color)
)

fun FragmentActivity.materialDialogBottomSheet(
    theme: Int? = null
): MaterialDialog = MaterialDialog(
    this.withTheme(theme ?: R.style.material_dialog_color),
    BottomSheet(LayoutMode.WRAP_CONTENT)
)

fun FragmentActivity.showMaterialDialog(
    func: MaterialDialog.() -> Unit
) = materialDialog().also {
    it.cornerRadius(10F)
    // The caller's block runs after cornerRadius, so it can override the radius, and before show,
    // so its settings take effect.
    it.func()
    // The dialog is tied to the activity's lifecycle, so it is dismissed when the activity is
    // destroyed.
    it.lifecycleOwner(this)
    it.show()
}

// no auto dismiss
fun FragmentActivity.showMaterialDialogNoAutoDismiss(
    func: MaterialDialog.() -> Unit
) = materialDialog().also {
    // This variant ignores outside taps and the back key and sets no lifecycle owner.
    it.cancelOnTouchOutside(false)
    it.cancelable(false)
    it.cornerRadius(10F)
    it.func()
    it.show()
}

fun FragmentActivity.showMaterialDialogBottomSheet(
    func: MaterialDialog.() -> Unit
) = materialDialogBottomSheet().also {
    it.cornerRadius(10F)
    it.func()
    it.lifecycleOwner(this)
    it.show()
}

fun FragmentActivity.showMaterialDialogBottomSheetWithTheme(
    theme: Int,
    func: MaterialDialog.() -> Unit
) = materialDialogBottomSheet(theme).also {
    it.cornerRadius(10F)
    it.func()
    it.lifecycleOwner(this)
    it.show()
}

fun FragmentActivity.hasSdcardPermission(
): Boolean = SdcardPermission.hasSdcardPermission(this)

fun FragmentActivity.checkSdcardPermission(
    func: () -> Unit
) = SdcardPermission.checkSdcardPermission(this, func)

fun FragmentActivity.hasCameraPermission(
): Boolean = CameraPermission.hasCameraPermission(this)

fun FragmentActivity.checkCameraPermission(
    func: () -> Unit
) = CameraPermission.checkCameraPermission(this, func)
