/*
 * Shows the cloned apps in a three-column grid and handles the actions on them: adding a clone
 * through a chooser activity, launching one, and a five-option menu for icon, name, repair and the
 * two removal dialogs. AppViewModel supplies the data. loadInstallApps fills the adapter. The list
 * reloads whenever the view model's appChange LiveData fires or a UIAppChange event arrives on
 * EventBus. The fragment stays registered with EventBus from onCreate to onDestroy. Several
 * helpers called here receive the fragment itself, so they can reach its view model and dialogs.
 */
package com.mh.multipleapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.showKeyboard
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.showMaterialDialogBottomSheet
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.Phosphor
import com.api.common.ui
import com.api.common.ui.GridItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obsarex.xbqcore.customize.dialog.DialogFragmentHelper
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.DialogChangeIconBinding
import com.mh.multipleapp.databinding.DialogEditNameBinding
import com.mh.multipleapp.databinding.FragmentMultipleBinding
import com.mh.multipleapp.ui.activity.ChooseAppActivity
import com.mh.multipleapp.ui.activity.MineActivity
import com.mh.multipleapp.ui.adapter.AppAdapter
import com.mh.multipleapp.ui.dialog.HelpDialog
import com.mh.multipleapp.ui.entity.AddAppEntity
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mh.multipleapp.ui.event.UIAppChange
import com.mh.multipleapp.ui.viewmodel.AppViewModel
import com.mikepenz.iconics.utils.actionBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MultipleFragment : Hilt_MultipleFragment<FragmentMultipleBinding>() {

    val appViewModel: AppViewModel by viewModels()

    lateinit var appAdapter: AppAdapter

    /**
     * Set by both the click and long-click handlers before the feature menu opens. Reading it
     * before any menu was opened throws UninitializedPropertyAccessException.
     */
    lateinit var selectAppEntity: MultipleAppEntity

    /**
     * shengjiDialog wraps app launching and downloading, and progressDialog wraps installing and
     * loading. initView makes both impossible to cancel by touching outside them.
     */
    @Inject
    lateinit var shengjiDialog: ProgressDialog
    @Inject
    lateinit var progressDialog: ProgressDialog
    @Inject
    lateinit var commonCache: CommonCache
    @Inject
    lateinit var helpDialog: HelpDialog

    /** 选择要分身的app  */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /** 相册更换图标  */
    lateinit var changeIcon: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, not its view's. Without the unregister, EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * registerForActivityResult throws if called after the fragment has passed the CREATED state,
     * so initView must run before then. appAdapter is created before any listener is attached to
     * it.
     */
    override fun initView(binding: FragmentMultipleBinding, savedInstanceState: Bundle?): Boolean {
        setHasOptionsMenu(true)
        shengjiDialog.cancelOnTouchOutside(false)
        progressDialog.cancelOnTouchOutside(false)
        appAdapter = AppAdapter()
        binding.rvApp.run {
            // The span count of 3 matches the 3 given to GridItemDecoration.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = appAdapter
            addItemDecoration(
                GridItemDecoration(
                    requireContext(),
                    3,
                    8
                )
            )
        }
        // GetContent delivers a nullable Uri, which is null when the user backs out without
        // picking. It is passed to changeAppIcon unchanged.
        changeIcon =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                changeAppIcon(
                    uri
                )
            }
        appAdapter.run {
            // Tapping ll_root opens the app and tapping ic_app_more opens the feature menu. A long
            // press on ll_root also opens the menu.
            addChildClickViewIds(R.id.ll_root, R.id.ic_app_more)
            addChildLongClickViewIds(R.id.ll_root)
            setOnItemChildClickListener { adapter, view, position ->
                val appEntity = adapter.getItem(position) as MultipleAppEntity?
                appEntity?.let {
                    when (view.getId()) {
                        R.id.ic_app_more -> {
                            selectAppEntity = it
                            showSelectFeatureDialog(it)
                        }
                        R.id.ll_root -> clickAppEntity(it)
                    }
                }
            }
            setOnItemChildLongClickListener { adapter, view, position ->
                val appEntity = adapter.getItem(position) as MultipleAppEntity?
                appEntity?.let {
                    selectAppEntity = it
                    showSelectFeatureDialog(it)
                }
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }
        // Only a RESULT_OK result that carries an AppEntity extra goes on to install. The count
        // defaults to 1 when extras are missing or lack the number. For example, an entity with
        // number 3 becomes addMultipleApp(entity, 3).
        launcher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data == null) return@ActivityResultCallback
                    val appEntity: AppEntity? = data.extras?.getParcelable<AppEntity>(ChooseAppActivity.OUT_EXTRA_APP_ENTITY)
                    val number: Int = data.extras?.getInt(ChooseAppActivity.OUT_EXTRA_APP_NUMBER, 1) ?: 1
                    if (appEntity == null) return@ActivityResultCallback
                    addMultipleApp(appEntity, number)
                }
            })
        binding.fabAddApp.setOnClickListener { v: View? -> goAddApp() }
        // Each change reloads the list in a new coroutine, without the loading dialog.
        appViewModel.appChange().observe(this) { launch { loadInstallApps() } }
        return true
    }

    /**
     * The callback value is compared against the same resource ids passed in strs. The order of
     * strs only sets the display order, and a value matching none of them does nothing.
     */
    private fun showSelectFeatureDialog(entity: MultipleAppEntity) {
        val strs = intArrayOf(
            R.string.tv_feature_1,
            R.string.tv_feature_2,
            R.string.tv_feature_3,
            R.string.tv_feature_4,
            R.string.tv_feature_5,
        )
        DialogFragmentHelper.showListAlertDialog(
            requireActivity(),
            strs
        ) { integer ->
            if (integer == R.string.tv_feature_1) {
                showChangeIconDialog(entity)
            } else if (integer == R.string.tv_feature_2) {
                showChangeNameDialog(entity)
            } else if (integer == R.string.tv_feature_3) {
                showShengjiDialog(entity)
            } else if (integer == R.string.tv_feature_4) {
                showShanchuShujuDialog(entity)
            } else if (integer == R.string.tv_feature_5) {
                showShanchuAppDialog(entity)
            }
        }
    }

    /**
     * 更换app图标
     */
    private fun changeAppIcon(oldUri: Uri?) {
        // applyAppIcon receives only the Uri and the fragment, not an entity.
        launch {
            applyAppIcon(oldUri, this@MultipleFragment)
        }
    }

    /**
     * 更换图标
     */
    private fun showChangeIconDialog(appEntity: MultipleAppEntity) {
        // Builds a bottom sheet with restore, album and cancel rows.
        val bindingDialog: DialogChangeIconBinding = DialogChangeIconBinding.inflate(layoutInflater)
        bindingDialog.ivHuanyuan.setImageDrawable(
            requireContext().fontIcon(Phosphor.Icon.pho_arrow_counter_clockwise)
                .apply(changeIconRevertStyle())
        )
        bindingDialog.ivXiangce.setImageDrawable(
            requireContext().fontIcon(Phosphor.Icon.pho_aperture)
                .apply(changeIconAlbumStyle())
        )
        val dialog = requireActivity().showMaterialDialogBottomSheet(changeIconSheet(bindingDialog))
        // restoreOriginalIcon receives the dialog so it can close it itself.
        bindingDialog.llHuanyuan.setOnClickListener { v ->
            //选择还原
            launch { restoreOriginalIcon(appEntity, this@MultipleFragment, dialog) }
        }
        // The sheet closes at once. The chosen image arrives later through changeIcon and then
        // changeAppIcon.
        bindingDialog.llXiangce.setOnClickListener { v -> //选择相册
            changeIcon.launch("image/*")
            dialog.dismiss()
        }
        bindingDialog.llCancel.setOnClickListener { v -> dialog.dismiss() }
    }

    /**
     * 改名称
     */
    private fun showChangeNameDialog(appEntity: MultipleAppEntity) {
        val bindingDialog: DialogEditNameBinding = DialogEditNameBinding.inflate(layoutInflater)
        // Prefills the current display name, falling back to name when fakeName is null.
        bindingDialog.etAppname.setText(appEntity.fakeName ?: appEntity.name)
        requireActivity().showMaterialDialog {
            setupChangeNameDialog(bindingDialog, bindingDialog.etAppname, this@MultipleFragment, appEntity)
        }
        // Opens the keyboard on the name field straight after the dialog is shown.
        showKeyboard(requireActivity(), bindingDialog.etAppname)
    }

    /**
     * 升级分身
     */
    private fun showShengjiDialog(appEntity: MultipleAppEntity) {
        // Confirmation only: repairAppEntity runs on the positive button alone.
        requireActivity().showMaterialDialog {
            title(text = "温馨提示")
            message(text = "当分身不能打开, 或者频繁闪退时,才需要升级修复,是否需要升级修复?")
            positiveButton(text = "升级修复") {
                repairAppEntity(this@MultipleFragment, appEntity)
            }
            negativeButton(text = "取消修复")
        }
    }

    /**
     * 删除数据
     */
    private fun showShanchuShujuDialog(appEntity: MultipleAppEntity) {
        // The warning icon is styled for this dialog and handed to the content builder together
        // with the fragment.
        val icon = requireContext().fontIcon(Phosphor.Icon2.pho_warning)
            .apply(shanchuShujuWarningStyle())
        requireActivity().showMaterialDialog {
            shanchuShujuDialogContent(icon, this@MultipleFragment, appEntity)
        }
    }

    /**
     * 删除分身
     */
    private fun showShanchuAppDialog(entity: MultipleAppEntity) {
        // Same pattern as the data dialog, with its own icon style and content builder.
        val icon = requireContext().fontIcon(Phosphor.Icon2.pho_warning)
            .apply(shanchuAppWarningStyle())
        requireActivity().showMaterialDialog {
            shanchuAppDialogContent(icon, this@MultipleFragment, entity)
        }
    }

    /**
     * 触发UIAppChange 和 通知app停止运行
     */
    internal fun notifyAppChange(appEntity: MultipleAppEntity) {
        // stopApp runs in a coroutine, while the post below happens immediately. Subscribers,
        // including onUIAppChange here, may reload before the stop finishes.
        launch {
            appViewModel.stopApp(appEntity)
        }
        //通知全局数据改变
        EventBus.getDefault().post(UIAppChange(appEntity.appPackage, appEntity.userId))
    }

    /**
     * 点击了app列表选项
     */
    private fun clickAppEntity(multiItem: MultiItemEntity) {
        // An AddAppEntity opens the chooser. A MultipleAppEntity first runs prepareClickAppEntity
        // through await and is then launched. Any other entity type is ignored.
        if (multiItem is AddAppEntity) {
            goAddApp()
        } else if (multiItem is MultipleAppEntity) {
            launch {
                await { prepareClickAppEntity(this@MultipleFragment, multiItem) }
                launchApp(multiItem)
            }
        }
    }

    private fun launchApp(appEntity: MultipleAppEntity) {
        launch {
            // Stops before showing the dialog when check32bitAndRun returns false.
            val check = check32bitAndRun(appEntity)
            if (!check) return@launch
            shengjiDialog.show("正在启动...")
            //运行程序
            val result = appViewModel.launchApp(appEntity)
            shengjiDialog.dismiss()
            // A DataResult.Error is shown as a toast with its message.
            if (result is DataResult.Error) toast(result.msg)
            else if (result is DataResult.Success) {
            }
        }
    }

    /**
     * 启动前的检查, 返回 true 表示可以启动
     */
    internal suspend fun check32bitAndRun(appEntity: MultipleAppEntity): Boolean {
        return true
    }

    /**
     * 下载补充包, 然后直接安装
     */
    private fun downloadApkAndInstall(url: String, downloadPath: String) {
        // The dialog stays up while the download runs through await. On failure the user gets a
        // toast and the method returns before installing. Otherwise the file at downloadPath is
        // installed with AppUtils.
        ui {
            shengjiDialog.show("正在下载分身辅助包...")
            val downloadSuccess: Boolean = await {
                DownloadUtil.downloadSuccess(
                    url, downloadPath
                )
            }
            shengjiDialog.dismiss()
            if (!downloadSuccess) {
                toast("下载失败,请您检查一下网络.")
                return@ui
            }
            AppUtils.installApp(downloadPath)
        }
    }

    /**
     * 选择了app, 安装多开app
     */
    private fun addMultipleApp(appEntity: AppEntity, number: Int) {
        // Installs number copies of the chosen app while progressDialog is shown. The success
        // toast follows once installApp returns.
        launch {
            progressDialog.show("正在安装...")
            appViewModel.installApp(appEntity, number)
            progressDialog.dismiss()
            requireContext().toast("安装成功")
        }
    }

    /**
     * The result comes back through launcher, which calls addMultipleApp.
     */
    private fun goAddApp() {
        launcher.launch(
            Intent(
                requireActivity(),
                ChooseAppActivity::class.java
            )
        )
    }

    /**
     * Only this first load shows the progress dialog. Later reloads triggered by appChange or
     * UIAppChange run without it.
     */
    override fun loadData() {
        launch {
            progressDialog.show("正在加载...")
            loadInstallApps()
            progressDialog.dismiss()
        }
    }

    /**
     * 加载已经克隆的包名app
     */
    internal suspend fun loadInstallApps() {
        // Touches binding, so the fragment's view must exist when this runs.
        val list = ArrayList<MultiItemEntity>()
        val installApps = appViewModel.loadInstallApps()
        list.addAll(installApps)
        // An empty result shows llEmpty and hides the grid. Otherwise the reverse.
        if (list.size == 0) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvApp.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvApp.visibility = View.VISIBLE
        }
        // setList replaces the adapter's whole contents rather than merging.
        appAdapter.setList(list)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_multiple, menu)
        // findItem may return null, so the icon is set only when the menu contains a mine item.
        menu.findItem(R.id.mine)?.setIcon(
            requireContext()
                .fontIcon(Phosphor.Icon2.pho_user_circle_plus)
                .apply(mineMenuIconStyle())
                .actionBar()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the mine item is handled here. Every other item goes to the superclass.
        when (item.itemId) {
            R.id.mine -> {
                MineActivity.startActivity(requireContext())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * EventBus 接受app改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUIAppChange(change: UIAppChange) {
        launch { loadInstallApps() }
    }
}
