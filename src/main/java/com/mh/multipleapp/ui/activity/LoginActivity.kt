/*
 * Login screen with a white back control and a title; it loads no data.
 */
package com.mh.multipleapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showWhiteBack
import com.mh.multipleapp.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Instance method, so callers need a LoginActivity object; the result returns to context's
     * onActivityResult with reqCode.
     */
    fun startActivityForResult(context: Activity, reqCode: Int) {
        context.startActivityForResult(
            Intent(context, LoginActivity::class.java), reqCode
        )
    }

    override fun initView(binding: ActivityLoginBinding, savedInstanceState: Bundle?): Boolean {
        showWhiteBack()
        setTitle("登录")
        return true
    }

    override fun loadData() {
    }
}
