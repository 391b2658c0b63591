/*
 * Shows the settings screen for one cloned app, identified by package and user id, and sends each
 * row tap to a dialog, picker or coroutine action. Callers start it through the companion's
 * startActivity, which passes only those two keys. initView then reloads the full
 * MultipleAppEntity from commonCache and wires icons, result launchers and click listeners, and
 * loadData paints the name and icon. Changes come back through notifyAppChange, which stops the
 * app and posts a UIAppChange event that this activity answers by redrawing, while it is
 * registered with EventBus.
 */
package com.mh.multipleapp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.dp
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.showKeyboard
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.showMaterialDialogBottomSheet
import com.api.common.categories.showWhiteBack
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.api.common.ui
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.databinding.ActivityAppBinding
import com.mh.multipleapp.databinding.DialogChangeIconBinding
import com.mh.multipleapp.databinding.DialogEditNameBinding
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mh.multipleapp.ui.event.UIAppChange
import com.mh.multipleapp.ui.viewmodel.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AppActivity :
    Hilt_AppActivity<ActivityAppBinding>() {

    companion object {
        /**
         * Only package and user id travel in the intent, so the entity must already be cached
         * under CacheKV.appEntityKey for those two or initView throws. FLAG_ACTIVITY_NEW_TASK lets
         * this be called with a non-Activity context.
         */
        fun startActivity(context: Context, multipleAppEntity: MultipleAppEntity) {
            val intent = Intent(context, AppActivity::class.java)
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_APP_ENTITY_PACKAGE, multipleAppEntity.appPackage)
                putExtra(EXTRA_APP_ENTITY_USERID, multipleAppEntity.userId)
            }
            context.startActivity(intent)
        }

        const val EXTRA_APP_ENTITY_PACKAGE: String = "EXTRA_APP_ENTITY_PACKAGE"
        const val EXTRA_APP_ENTITY_USERID: String = "EXTRA_APP_ENTITY_USERID"
    }

    /**
     * Set only in initView from commonCache. showUI and every action read this copy, so a change
     * must be applied to it for a redraw to show it.
     */
    lateinit var appEntity: MultipleAppEntity

    @Inject
    lateinit var shengjiDialog: ProgressDialog

    @Inject
    lateinit var commonCache: CommonCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy. While registered, onUIAppChange receives every
        // posted UIAppChange, including the ones this activity posts itself.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(binding: ActivityAppBinding, savedInstanceState: Bundle?): Boolean {
        showWhiteBack()
        shengjiDialog.cancelOnTouchOutside(false)
        // getString with a default returns "" for a missing key and getInt returns 0, so the null
        // check below only fires when the intent carries no extras bundle at all.
        val appPackage: String? = intent?.extras?.run {
            return@run getString(EXTRA_APP_ENTITY_PACKAGE, "")
        }
        val appUserID: Int? = intent?.extras?.run {
            return@run getInt(EXTRA_APP_ENTITY_USERID, 0)
        }
        if (appPackage == null || appUserID == null) {
            return false
        }
        // The non-null assertion throws NullPointerException when nothing is cached under this
        // key.
        appEntity = commonCache.getParcelable(
            CacheKV.appEntityKey(appPackage, appUserID),
            MultipleAppEntity::class.java
        )!!
        binding.ivName.setImageDrawable(
            context.fontIcon(Phosphor.Icon.pho_circles_four)
                .apply(circlesFourStyle)
        )
        binding.ivDingwei.setImageDrawable(
            context.fontIcon(Phosphor.Icon2.pho_map_pin)
                .apply(mapPinStyle)
        )
        binding.ivShebei.setImageDrawable(
            context.fontIcon(AntDesign.Icon.ant_setting_outline)
                .apply(settingStyle)
        )
        binding.ivShengji.setImageDrawable(
            context.fontIcon(AntDesign.Icon.ant_tool_outline)
                .apply(toolStyle)
        )
        binding.ivShanchuShuju.setImageDrawable(
            context.fontIcon(AntDesign.Icon.ant_clear_outline)
                .apply(clearDataStyle)
        )
        binding.ivShanchuApp.setImageDrawable(
            context.fontIcon(Phosphor.Icon2.pho_trash)
                .apply(trashStyle)
        )
        // AndroidX only accepts registerForActivityResult before the activity reaches STARTED, so
        // the launchers are created here rather than in click handlers. GetContent hands
        // changeAppIcon a null Uri when the picker is cancelled.
        changeIcon = registerForActivityResult(ActivityResultContracts.GetContent()) {
            changeAppIcon(it)
        }
        changeGlobalLocation =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                changeGlobalLocation(it)
            }
        changeAppLocation =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                changeAppLocation(it)
            }
        binding.llIcon.setOnClickListener {
            showChangeIconDialog()
        }
        binding.llName.setOnClickListener {
            showChangeNameDialog()
        }
        binding.llDingwei.setOnClickListener {
            showDingWeiDialog()
        }
        binding.llShebei.setOnClickListener {

        }
        binding.llShengji.setOnClickListener {
            showShengjiDialog()
        }
        binding.llShanchuShuju.setOnClickListener {
            showShanchuShujuDialog()
        }
        binding.llShanchuApp.setOnClickListener {
            showShanchuAppDialog()
        }
        binding.llStartApp.setOnClickListener {
            launchApp()
        }
        return true
    }

    private fun showDingWeiDialog() {

    }

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    val appViewModel by viewModels<AppViewModel>()

    /**
     * onUIAppChange calls this again, so each event repaints from the in-memory appEntity without
     * re-reading commonCache.
     */
    override fun loadData() {
        launch {
            showUI()
        }
    }

    private fun showUI() {
        // fakeName wins over name for both the title and tvName, and the same fallback prefills
        // the rename dialog.
        title = appEntity.fakeName ?: appEntity.name
        binding.tvName.text = appEntity.fakeName ?: appEntity.name
        // Example: the corner radius is 25 against a 100 by 100 target in the same dp() units, so
        // corners round at a quarter of the side.
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(
                25.dp(
                    context
                )
            )
        ).override(100.dp(context), 100.dp(context))
        // Uses the first available of fakeIconData, iconData and a styled Android glyph, so a
        // custom icon overrides the stored one and a missing icon still shows something.
        if (appEntity.fakeIconData != null) {
            Glide.with(context).load(appEntity.fakeIconData).apply(requestOptions)
                .into(binding.ivIcon)
        } else if (appEntity.iconData != null) {
            Glide.with(context).load(appEntity.iconData).apply(requestOptions)
                .into(binding.ivIcon)
        } else {
            Glide.with(context).load(
                context
                    .fontIcon(Phosphor.Icon.pho_android_logo)
                    .apply(androidLogoStyle)
            ).apply(requestOptions).into(binding.ivIcon)
        }
    }

    /**
     * Assigned in initView. Calling launch on one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changeIcon: ActivityResultLauncher<String>
    lateinit var changeGlobalLocation: ActivityResultLauncher<Intent>
    lateinit var changeAppLocation: ActivityResultLauncher<Intent>

    private fun showChangeNameDialog() {
        val binding: DialogEditNameBinding =
            DialogEditNameBinding.inflate(layoutInflater)
        val inputLayout = binding.etAppname
        inputLayout.setText(appEntity.fakeName ?: appEntity.name)
        showMaterialDialog(changeNameDialogContent(binding, inputLayout, this))
        context.showKeyboard(inputLayout)
    }

    private fun changeAppIcon(uri: Uri?) {
        // Receives the changeIcon picker result. A null uri from a cancelled pick is passed on
        // unchanged.
        launch(changeAppIconBlock(uri, this))
    }

    private fun changeGlobalLocation(activityResult: ActivityResult) {
        launch(changeGlobalLocationBlock(activityResult))
    }


    private fun changeAppLocation(activityResult: ActivityResult) {
        launch(changeAppLocationBlock(activityResult))
    }

    /**
     * The dialog is dismissed before the result check, so it closes on both outcomes. On failure a
     * toast is shown and installApp is never reached.
     */
    private fun downloadApkAndInstall(url: String, downloadPath: String) {
        ui {
            shengjiDialog.show("正在下载分身辅助包...")
            val downloadSuccess = downloadSuccessBlock(url, downloadPath).await()
            shengjiDialog.dismiss()
            if (!downloadSuccess) {
                toast(context, "下载失败,请您检查一下网络.")
                return@ui
            }
            AppUtils.installApp(downloadPath)
        }
    }

    // Always lets the launch go ahead.
    internal suspend fun check32bitAndRun(): Boolean {
        return true
    }

    private fun launchApp() {
        launch {
            // The guard runs before the progress dialog appears, so a refused check leaves no
            // dialog open.
            if (!check32bitAndRun()) {
                return@launch
            }
            shengjiDialog.show("正在启动...")
            val result = appViewModel.launchApp(appEntity)
            shengjiDialog.dismiss()
            // Only Error gives feedback here, as a toast with its message. Success leaves the
            // screen as it is.
            when (result) {
                is DataResult.Success -> {

                }
                is DataResult.Error -> {
                    toast(context, result.msg)
                }
            }
        }
    }

    private fun showShengjiDialog() {
        showMaterialDialog {
            title(text = "温馨提示")
            message(text = "当分身不能打开, 或者频繁闪退时,才需要升级修复,是否需要升级修复?")
            // this@AppActivity is needed because inside the builder lambda plain this is the
            // dialog receiver. The negative button only closes the dialog.
            positiveButton(text = "升级修复", click = upgradeRepairClick(this@AppActivity))
            negativeButton(text = "取消修复")
        }
    }

    private fun showShanchuShujuDialog() {
        val warningIcon =
            context.fontIcon(Phosphor.Icon2.pho_warning).apply(shanchuShujuWarningStyle)
        showMaterialDialog(shanchuShujuDialogContent(warningIcon, this))
    }

    private fun showShanchuAppDialog() {
        val warningIcon =
            context.fontIcon(Phosphor.Icon2.pho_warning).apply(shanchuAppWarningStyle)
        showMaterialDialog(shanchuAppDialogContent(warningIcon, this))
    }

    private fun showChangeIconDialog() {
        val binding = DialogChangeIconBinding.inflate(layoutInflater)
        binding.ivHuanyuan.setImageDrawable(
            context.fontIcon(Phosphor.Icon.pho_arrow_counter_clockwise)
                .apply(huanyuanIconStyle)
        )
        binding.ivXiangce.setImageDrawable(
            context.fontIcon(Phosphor.Icon.pho_aperture)
                .apply(xiangceIconStyle)
        )
        // The sheet's dialog is captured so each row can close it. The reset row passes it to
        // huanyuanIconBlock. The gallery row dismisses it right after starting changeIcon, whose
        // result arrives later in changeAppIcon.
        val dialog = showMaterialDialogBottomSheet(changeIconSheet(binding))
        binding.llHuanyuan.setOnClickListener {
            launch(huanyuanIconBlock(this, dialog))
        }
        binding.llXiangce.setOnClickListener {
            changeIcon.launch("image/*")
            dialog.dismiss()
        }
        binding.llCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * stopApp runs in a launched coroutine, so the post below does not wait for it. onUIAppChange
     * may redraw before the app has stopped.
     */
    fun notifyAppChange() {
        launch {
            appViewModel.stopApp(appEntity)
        }
        EventBus.getDefault().post(UIAppChange(appEntity.appPackage, appEntity.userId))
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so loadData can touch views even when the event
     * is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUIAppChange(change: UIAppChange) {
        loadData()
    }

}
