/*
 * Hosts two fragments in one container and switches between them from the bottom bar, changing the
 * title to match. initView finds or creates each fragment, adds both only on a fresh start, and
 * shows the first one. It then wires the bar so that item 0 and item 1 swap which fragment is
 * visible.
 */
package com.mh.multipleapp.ui.activity

import android.os.Bundle

import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.ActivityMainBinding
import com.mh.multipleapp.ui.fragment.MineFragment
import com.mh.multipleapp.ui.fragment.MultipleFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    lateinit var multipleFragment: MultipleFragment
    lateinit var mineFragment: MineFragment

    override fun initView(binding: ActivityMainBinding, savedInstanceState: Bundle?): Boolean {
        setTitle("分身")
        // Looks the fragment up among those the manager restored before making a new one. After
        // recreation, the field then points at the instance already attached, rather than a new
        // instance that was never added and that later hide and show calls would target.
        multipleFragment = supportFragmentManager.fragments.filterIsInstance<MultipleFragment>().firstOrNull() ?: MultipleFragment()
        mineFragment = supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull() ?: MineFragment()
        // Both fragments are added once (a recreated activity gets them back from its saved state)
        // and then toggled with hide and show, so each keeps its view and state across tab changes.
        supportFragmentManager.beginTransaction().run {
            if (savedInstanceState == null) {
                add(R.id.main_fragment, multipleFragment)
                add(R.id.main_fragment, mineFragment)
            }
            hide(mineFragment)
            show(multipleFragment)
            commit()
        }

        binding.bottomBar.setOnItemSelectedListener { item ->
            when (item) {
                0 -> {
                    setTitle("分身")
                    supportFragmentManager.beginTransaction()
                        .show(multipleFragment)
                        .hide(mineFragment)
                        .commit()
                }
                1 -> {
                    setTitle("更多")
                    supportFragmentManager.beginTransaction()
                        .hide(multipleFragment)
                        .show(mineFragment)
                        .commit()
                }
            }
        }
        return true
    }

    override fun enableKpAd(): Boolean {
        return true
    }

    override fun loadData() {
    }
}
