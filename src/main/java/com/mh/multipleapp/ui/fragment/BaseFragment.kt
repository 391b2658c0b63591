/*
 * Reflection finds the binding class's static inflate(LayoutInflater, ViewGroup, boolean) and
 * calls it with attach set to false, so the fragment framework, not inflate, adds the root to the
 * container. onViewCreated then passes the same binding to initView.
 */
package com.mh.multipleapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingClazz

/**
 * Inflates the fragment's ViewBinding VB (the first type argument found up the class chain), then
 * runs initView and, when it returns true, loadData.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Only onCreateView assigns it; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: VB
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // null is the receiver because inflate is static. A binding class without that exact
        // signature throws NoSuchMethodException here.
        binding = viewBindingClazz<VB>(0)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initView(binding, savedInstanceState)) {
            loadData()
        }
    }

    /** Sets up the views; returning false skips loadData. */
    abstract fun initView(binding: VB, savedInstanceState: Bundle?): Boolean

    abstract fun loadData()
}
