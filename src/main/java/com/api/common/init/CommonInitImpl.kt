/*
 * Collects Init objects and a logger flag through chained calls. initAll then sets up UMConfigure,
 * IdUtils, the Logger adapter and MMKV in that order, and hands the context to each registered
 * Init in the order it was added. add, addAll and enableLogger must be called before initAll,
 * because initAll reads the list and the flag at that point.
 */
package com.api.common.init

import android.content.Context
import com.api.common.network.CommonNetwork
import com.api.common.util.IdUtils
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class CommonInitImpl(val context: Context, val commonNetwork: CommonNetwork) : CommonInit {
    private val initArrays = arrayListOf<Init>()

    private var enableLogger : Boolean = true

    override fun add(init : Init): CommonInit {
        initArrays.add(init)
        return this
    }

    override fun addAll(inits : Array<Init>): CommonInit {
        initArrays.addAll(inits)
        return this
    }

    override fun enableLogger(enable : Boolean): CommonInit {
        enableLogger = enable
        return this
    }

    override fun initAll(umengKey: String, umengChannel: String) {
        UMConfigure.preInit(context, umengKey, umengChannel)
        UMConfigure.init(context, umengKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        IdUtils.initContext(context)

        // The flag's current value is passed into the adapter here, so calling enableLogger after
        // initAll does not change this adapter.
        Logger.addLogAdapter(LogAdapter(enableLogger, PrettyFormatStrategy.newBuilder()
            .logStrategy(LogcatLogStrategy())
            .tag("apicommon")
            .build()))
        // initialize returns the MMKV root path, which is logged. This runs before the registered
        // Inits, so any of them that use MMKV find it ready.
        val cachePath = MMKV.initialize(context)
        Logger.i("mmkv root: $cachePath")
        initArrays.forEach {
            it.initContext(context)
        }
    }


}
