/*
 * Chained contract for registering Init steps and a logger switch before everything is run in
 * initAll.
 */
package com.api.common.init

interface CommonInit {
    fun add(init : Init) : CommonInit

    fun addAll(inits : Array<Init>) : CommonInit

    fun enableLogger(enable : Boolean) : CommonInit

    fun initAll(umengKey : String, umengChannel : String)
}
