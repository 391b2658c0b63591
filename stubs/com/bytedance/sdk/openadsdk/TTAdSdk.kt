// Stand-in for the Pangle SDK entry class: only its init callback type is used.
package com.bytedance.sdk.openadsdk

object TTAdSdk {
    interface InitCallback {
        fun success()

        fun fail(code: Int, msg: String?)
    }
}
