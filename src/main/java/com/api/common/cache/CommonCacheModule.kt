/*
 * Supplies the app's CommonCache to Hilt.
 */
package com.api.common.cache

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonCacheModule {

    /**
     * One CommonCacheImpl for the whole app, built on the application context so it is tied to no
     * screen.
     */
    @Singleton
    @Provides
    fun commonCache(@ApplicationContext context: Context): CommonCache {
        return CommonCacheImpl(context)
    }
}
