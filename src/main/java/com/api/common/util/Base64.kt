/*
 * Thin facade over android.util.Base64 exposing java.util.Base64's call shapes.
 */
package com.api.common.util

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) in java.util.Base64's shape, usable
 * below Android 8.
 */
object Base64 {
    fun getEncoder(): Encoder = Encoder

    fun getDecoder(): Decoder = Decoder

    object Encoder {
        /**
         * NO_WRAP keeps the output on one line with no trailing newline.
         */
        fun encodeToString(src: ByteArray): String =
            android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP)
    }

    object Decoder {
        /**
         * Malformed input throws IllegalArgumentException.
         */
        fun decode(src: String): ByteArray = android.util.Base64.decode(src, android.util.Base64.DEFAULT)
    }
}
