/*
 * Provides per-activity dialog dependencies to Hilt.
 */
package com.api.common.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Dialogs of an activity (and of its fragments): each injection gets its own ProgressDialog over
 * the activity; the plain Context is the activity itself.
 */
@Module
@InstallIn(ActivityComponent::class)
class DialogModule {

    /**
     * Classes that ask for a Context in this component get the activity itself, which can host
     * dialogs.
     */
    @Provides
    fun context(activity: Activity): Context = activity

    @Provides
    fun progressDialog(activity: FragmentActivity): ProgressDialog = ProgressDialog(activity)
}
