package com.mh.multipleapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.api.common.categories.showWhiteBack
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.ActivityMineBinding
import com.mh.multipleapp.ui.fragment.MineFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineActivity : Hilt_MineActivity<ActivityMineBinding>() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MineActivity::class.java)
            // NEW_TASK lets callers start this from a context that is not an activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var mineFragment: MineFragment

    override fun initView(binding: ActivityMineBinding, savedInstanceState: Bundle?): Boolean {
        setTitle("个人中心")
        showWhiteBack()
        mineFragment = supportFragmentManager.findFragmentById(R.id.main_fragment) as? MineFragment ?: MineFragment()
        // The single fragment fills main_fragment and is never replaced or hidden, so this screen
        // has no tab switching. A recreated activity gets it back from its saved state.
        supportFragmentManager.beginTransaction().run {
            if (savedInstanceState == null) add(R.id.main_fragment, mineFragment)
            show(mineFragment)
            commit()
        }
        return true
    }

    override fun loadData() {
    }
}
