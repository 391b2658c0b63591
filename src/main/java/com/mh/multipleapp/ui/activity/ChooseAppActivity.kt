/*
 * Hosts a tabbed app picker: a ViewPager2 pages through the fragments in tableFragments, and
 * TabLayoutMediator labels each tab from tableTitles. When an app is chosen, onChooseApp puts the
 * entity and a count into a result Intent, sets RESULT_OK and closes the screen. Callers read the
 * result through the two OUT_EXTRA keys.
 */
package com.mh.multipleapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.api.common.categories.showWhiteBack
import com.api.common.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mh.multipleapp.databinding.ActivityChooseAppBinding
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.fragment.ChooseAppFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * des:选择应用
 **/
@AndroidEntryPoint
open class ChooseAppActivity : Hilt_ChooseAppActivity<ActivityChooseAppBinding>() {
    /**
     * Must match tableFragments in length and order, because the page count comes from this array
     * while pages are looked up by the same index.
     */
    val tableTitles = arrayOf("分身应用")

    /**
     * 列表
     */
    val tableFragments =
        arrayOf(
            ChooseAppFragment.fragment(ChooseAppFragment.chooseAppList),
        )


    override fun initView(binding: ActivityChooseAppBinding, savedInstanceState: Bundle?): Boolean {
        showWhiteBack()
        setTitle("添加分身")
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tableTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return tableFragments.get(position)
            }
        }
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        // attach() needs the pager adapter to be set first, as it is above, or it throws.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = tableTitles[position]
        }.attach()
        return true
    }

    /**
     * number defaults to 1, and subclasses may override how the choice is returned.
     */
    open fun onChooseApp(appEntity: AppEntity, number: Int = 1) {
        val intent = Intent()
        intent.putExtra(OUT_EXTRA_APP_ENTITY, appEntity)
        intent.putExtra(OUT_EXTRA_APP_NUMBER, number)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun loadData() {}

    companion object {
        const val OUT_EXTRA_APP_ENTITY = "OUT_EXTRA_APP_ENTITY"
        const val OUT_EXTRA_APP_NUMBER = "OUT_EXTRA_APP_NUMBER"

    }
}
