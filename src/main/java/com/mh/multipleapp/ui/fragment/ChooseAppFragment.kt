/*
 * Shows a list of apps to pick from: installed apps when the ChooseType argument is 0, or apk
 * files on storage when it is 1. onResume decides what is visible. For type 1, the list stays
 * hidden behind a permission card until storage access is granted. The card's button runs the
 * runtime permission request and then, on Android 11 and later, the all-files access check.
 * showHasPermissionView loads the list only once, guarded by hasLoadData. Tapping a row opens a
 * count dialog, and the confirmed count is handed to the hosting ChooseAppActivity.
 */
package com.mh.multipleapp.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.getAppName
import com.api.common.categories.launch
import com.api.common.categories.showKeyboard
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.DialogChooseAppCountBinding
import com.mh.multipleapp.databinding.DialogPermission11Binding
import com.mh.multipleapp.databinding.FragmentChooseAppBinding
import com.mh.multipleapp.ui.activity.ChooseAppActivity
import com.mh.multipleapp.ui.adapter.ChooseAppAdapter
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.viewmodel.AppViewModel
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseAppFragment : Hilt_ChooseAppFragment<FragmentChooseAppBinding>() {

    /**
     * Injected by Hilt; loadApp shows it before a list load and dismisses it afterwards.
     */
    @Inject
    lateinit var progressDialog: ProgressDialog

    val appViewModel by viewModels<AppViewModel>()

    /**
     * Assigned in initView, with a fallback, and read by onResume and loadApp, so initView must
     * run before either of them.
     */
    lateinit var type: ChooseType
    lateinit var appAdapter: ChooseAppAdapter
    /**
     * Set at the start of loadApp rather than after the load, so repeated calls to
     * showHasPermissionView during a load do not start another. It is never reset, so later
     * resumes only switch visibility.
     */
    var hasLoadData = false

    override fun initView(binding: FragmentChooseAppBinding, savedInstanceState: Bundle?): Boolean {
        // Without an argument, the fragment behaves as the installed-app list (type 0).
        type = (arguments?.getParcelable<ChooseType>(EXTRA_TYPE)) ?: ChooseType(0)

        appAdapter = ChooseAppAdapter()
        binding.rvApp.layoutManager = LinearLayoutManager(requireContext())
        binding.rvApp.adapter = appAdapter

        // Row taps arrive as child clicks on ll_root. A null item from the adapter is ignored.
        appAdapter.addChildClickViewIds(R.id.ll_root)
        appAdapter.setOnItemChildClickListener { adapter, view, position ->
            val appEntity = adapter.getItem(position) as AppEntity?
            if (appEntity != null) {
                showCreateCountDialog(appEntity)
            }
        }

        binding.btnPermission.setOnClickListener {
            checkPermission {
                showHasPermissionView()
            }
        }

        return true
    }

    private fun showCreateCountDialog(appEntity: AppEntity) {
        val binding = DialogChooseAppCountBinding.inflate(layoutInflater)

        requireActivity().showMaterialDialog {
            title(text = "开始分身")
            message(text = "请输入创建分身数量")

            customView(view = binding.root)

            positiveButton(text = "确定") {
                // Only an empty field is rejected here. For non-empty text, the watcher below
                // keeps the value within 1..99, so the count passed on is in that range.
                if (binding.etCount.text.toString().trim() == "") {
                    requireContext().toast("请输入创建分身数量")
                    return@positiveButton
                }
                callChoose(appEntity, binding.etCount.text.toString().trim().toInt())
            }
            negativeButton(text = "取消") {
            }
        }

        // The default is set before the watcher is attached, so the watcher does not see this
        // first value.
        binding.etCount.setText("1")
        // Empty text counts as 0 and is left alone, so the field can stay empty; the confirm
        // button rejects that case. Typing "0" becomes "1" and "150" becomes "99", with the cursor
        // at the end. The setText call fires this watcher again, but that value is in range, so
        // it stops there.
        binding.etCount.addTextChangedListener(afterTextChanged = {
            if (it != null) {
                val countStr = it.toString().trim()
                val count = if (countStr.isNotEmpty()) countStr.toInt() else 0
                if (count > 99) {
                    binding.etCount.setText("99")
                    binding.etCount.setSelection(binding.etCount.text.toString().length)
                } else if (count < 1 && countStr.isNotEmpty()) {
                    binding.etCount.setText("1")
                    binding.etCount.setSelection(binding.etCount.text.toString().length)
                }
            }
        })

        // Minus button: an empty field reads as 0, and anything at or below 1 is left alone, so it
        // never goes under 1. For example, "5" becomes "4" with the cursor at the end.
        binding.btnJian.setOnClickListener {
            val oldCountStr = binding.etCount.text.toString().trim()
            var oldCount = if (oldCountStr.isNotEmpty()) oldCountStr.toInt() else 0
            if (oldCount <= 1) {
                return@setOnClickListener
            }
            binding.etCount.setText("${--oldCount}")
            binding.etCount.setSelection(binding.etCount.text.toString().length)
        }

        // Plus button: an empty field reads as 0 and becomes "1". At 99 or above it does nothing,
        // matching the watcher's upper bound.
        binding.btnJia.setOnClickListener {
            val oldCountStr = binding.etCount.text.toString().trim()
            var oldCount = if (oldCountStr.isNotEmpty()) oldCountStr.toInt() else 0
            if (oldCount >= 99) {
                return@setOnClickListener
            }
            binding.etCount.setText("${++oldCount}")
            binding.etCount.setSelection(binding.etCount.text.toString().length)
        }

        // Opens the soft keyboard on the count field so the user can type immediately.
        requireActivity().showKeyboard(binding.etCount)
    }

    /**
     * The cast assumes this fragment is hosted by ChooseAppActivity; any other host throws
     * ClassCastException.
     */
    private fun callChoose(appEntity: AppEntity, count: Int) {
        val activity = requireActivity() as ChooseAppActivity
        activity.onChooseApp(appEntity, count)
    }

    fun loadApp() {
        hasLoadData = true

        // The list source is chosen by type.type: 0 loads installed apps, 1 loads apks from
        // storage, and any other value gives an empty list. The progress dialog covers the load
        // and is dismissed after setList.
        launch {
            progressDialog.show("正在加载...")

            appAdapter.setList(
                when (type.type) {
                    0 -> appViewModel.loadOutsideInstallApps()
                    1 -> appViewModel.loadOutsideSdcardApps()
                    else -> ArrayList()
                }
            )

            progressDialog.dismiss()
        }
    }

    /**
     * Intentionally empty: loading starts from onResume through showHasPermissionView instead.
     */
    override fun loadData() {
    }

    /**
     * Checking on every resume means that returning from the system settings screen swaps the
     * permission card for the list once access has been granted. Type 0 never needs storage
     * permission.
     */
    override fun onResume() {
        super.onResume()
        if (type.type == 1) {
            if (!hasPermission()) {
                showNoPermissionView()
            } else {
                showHasPermissionView()
            }
        } else {
            showHasPermissionView()
        }
    }

    /**
     * This is the single entry point for loading, reached from onResume and from a successful
     * permission check.
     */
    private fun showHasPermissionView() {
        binding.rvApp.visibility = View.VISIBLE
        binding.cvPermission.visibility = View.GONE

        if (!hasLoadData) {
            loadApp()
        }
    }

    private fun showNoPermissionView() {
        binding.rvApp.visibility = View.GONE
        binding.cvPermission.visibility = View.VISIBLE
    }

    /**
     * Both runtime permissions must be granted; the loop does not stop early, but one miss is
     * enough to make the result false.
     */
    private fun hasPermission(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        var hasPermissions = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(requireContext(), permission)) {
                hasPermissions = false
            }
        }
        // Android 11+ additionally needs the all-files access permission
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPermissions && Environment.isExternalStorageManager()
        } else {
            hasPermissions
        }
    }

    /**
     * func runs only after both runtime permissions are granted and, on Android 11 and later,
     * all-files access is also present. If the user denies, func is not called and the permission
     * card stays visible. PermissionX shows the explanation dialog or the redirect to settings as
     * needed.
     */
    private fun checkPermission(func: () -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        var hasPermissions = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(requireContext(), permission)) {
                hasPermissions = false
            }
        }

        if (hasPermissions) {
            checkPermissionAndroid11(func)
        } else {
            PermissionX.init(this)
                .permissions(*permissions)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "运行核心功能需要您的授权",
                        "授权",
                        "拒绝"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "运行核心功能需要您的授权,去APP设置界面授权[读写手机存储]权限.",
                        "去授权",
                        "拒绝"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        checkPermissionAndroid11(func)
                    }
                }
        }
    }

    /**
     * Below Android 11, func runs immediately. On Android 11 and later without access, func is not
     * called here; the dialog only opens the settings page, and onResume updates the view when the
     * user comes back.
     */
    private fun checkPermissionAndroid11(func: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                func()
            } else {
                val dialogPermission11Binding =
                    DialogPermission11Binding.inflate(layoutInflater)

                requireActivity().showMaterialDialog {
                    title(text = "手动授权")
                    message(
                        text = "由于Android11对访问sdcard权限变更,需要您去授权[${requireContext().getAppName()}][所有文件访问权限],我们才能扫描sdcard中的apk文件."
                    )

                    customView(view = dialogPermission11Binding.root)

                    positiveButton(text = "授权") {
                        //启动所有权限访问权限界面
                        requireActivity().startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            )
                        )
                    }
                    negativeButton(text = "取消")
                }
            }
        } else {
            func()
        }
    }

    /**
     * The companion object holds the two ChooseType values this fragment handles.
     */
    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"

        val chooseAppList = ChooseType(0)
        val chooseSdcardApk = ChooseType(1)

        /**
         * Stores the type under EXTRA_TYPE, the key that initView reads back.
         */
        fun fragment(type: ChooseType): ChooseAppFragment {
            return ChooseAppFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(EXTRA_TYPE, type)
                }
            }
        }
    }
}
