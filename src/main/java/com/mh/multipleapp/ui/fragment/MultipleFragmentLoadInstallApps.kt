/*
 * Lets callers run the fragment's loadInstallApps as a suspending function value.
 */
package com.mh.multipleapp.ui.fragment

class MultipleFragmentLoadInstallApps(private val fragment: MultipleFragment) {

    /**
     * Suspends until fragment.loadInstallApps completes.
     */
    suspend operator fun invoke() {
        fragment.loadInstallApps()
    }
}
