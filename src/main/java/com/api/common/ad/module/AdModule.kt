/*
 * Supplies the app-wide ADControl to Hilt.
 */
package com.api.common.ad.module

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AdModule {

    /**
     * Singleton in SingletonComponent: one ADControlImpl for the whole app, built from the
     * application context, the shared cache and the network client.
     */
    @Singleton
    @Provides
    fun adControl(@ApplicationContext context: Context, cache: CommonCache, network: CommonNetwork): ADControl {
        return ADControlImpl(context, cache, network)
    }
}
