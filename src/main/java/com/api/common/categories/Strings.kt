/*
 * Extension helpers for hashing strings to hex with EncryptUtils, Base64 conversion, case changes
 * that ignore the device locale, file-extension lookup, File and Uri conversion, and loose parsing
 * of flags to Boolean.
 */
package com.api.common.categories

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.api.common.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.util.Locale

fun String.md5(): String {
    return EncryptUtils.encryptMD5ToString(this)
}
fun String.sha256(): String {
    return EncryptUtils.encryptSHA256ToString(this)
}

fun String.fromBase64(): ByteArray {
    return Base64.getDecoder().decode(this)
}

fun ByteArray.base64(): String {
    return Base64.getEncoder().encodeToString(this)
}

fun String.toLower(): String {
    return this.lowercase(Locale.ROOT)
}

fun String.toUpper(): String {
    return this.uppercase(Locale.ROOT)
}

fun String.extension(): String {
    // Tar suffixes are checked first, ignoring case, so "A.TAR.GZ" gives ".tar.gz" instead of
    // ".GZ". Otherwise the text from the last dot is returned, dot included, so "x.png" gives
    // ".png". A name with no dot gives an empty result.
    return when {
        this.endsWith(".tar.gz", true) -> ".tar.gz"
        this.endsWith(".tar.bz2", true) -> ".tar.bz2"
        this.endsWith(".tar.xz", true) -> ".tar.xz"
        else -> {
            val index = this.lastIndexOf(".")
            if (index < 0) {
                ""
            } else {
                this.substring(index)
            }
        }
    }
}

fun String.toFile(): File {
    return File(this)
}

fun String.getUri(context: Context, intent: Intent): Uri {
    return this.toFile().getUri(context, intent)
}

fun String?.toBool(): Boolean {
    // Null, "0", and "f" or "false" in any case give false; any other value, such as "1" or "yes",
    // gives true.
    return this != null && "0" != this &&
            !this.equals("f", true) &&
            !this.equals("false", true)
}
