package com.mh.multipleapp.ui.event

/**
 * 软件变化
 */
data class UIAppChange(val appPackage: String, val userId: Int)
