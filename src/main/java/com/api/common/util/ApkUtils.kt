/*
 * Scans an APK's zip entries for native library folders and returns 32 only when 32-bit ABI
 * folders appear without any 64-bit ones. Otherwise it returns 64, including for an APK with no
 * native libraries at all.
 */
package com.api.common.util

import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object ApkUtils {
    fun apkBit(path: String): Int {
        var arm32_bit = false //是否是32位包
        var arm64_bit = false //是否是64位包
        val zipFile = ZipFile(path)
        val zipEntries = zipFile.entries()
        for (zipEntry in zipEntries) {
            val zipEntryName = zipEntry.name
            if (zipEntryName.contains("lib/armeabi", true)) {
                arm32_bit = true
            }
            if (zipEntryName.contains("lib/armeabi-v7a", true)) {
                arm32_bit = true
            }
            if (zipEntryName.contains("lib/arm64-v8a", true)) {
                arm64_bit = true
            }
            if (zipEntryName.contains("lib/x86", true)) {
                arm32_bit = true
            }
            if (zipEntryName.contains("lib/x86_64", true)) {
                arm64_bit = true
            }
        }
        zipFile.close()
        // For example, only lib/armeabi-v7a entries give 32. A lib/x86_64 entry also matches the
        // lib/x86 test and sets both flags, so it gives 64.
        return if (arm32_bit && !arm64_bit) {
            32
        } else {
            64
        }
    }
}
