/*
 * Wraps a fixed fragment as a producer that returns it on each call.
 */
package com.mh.multipleapp.ui.fragment

import androidx.fragment.app.Fragment

private class FragmentGetter(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
