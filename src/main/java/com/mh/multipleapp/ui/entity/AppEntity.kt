/*
 * Holds an installed app's name, icon bytes, package and APK path. It serves as a row of item type
 * 1000 in a multi-type list, and it can be passed between components as a Parcelable.
 */
package com.mh.multipleapp.ui.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

open class AppEntity(
        var name: String,
        var iconData: ByteArray?,
        var appPackage: String,
        var apkPath: String
) : MultiItemEntity, Parcelable {

    companion object {
        const val type = 1000

        @JvmField
        val CREATOR: Parcelable.Creator<AppEntity> = Creator()
    }

    class Creator : Parcelable.Creator<AppEntity> {
        /**
         * Fields are read in the same order writeToParcel writes them. A null name, package or
         * path throws on the non-null assertion, but a null icon array stays null.
         */
        override fun createFromParcel(parcel: Parcel): AppEntity {
            return AppEntity(
                    name = parcel.readString()!!,
                    iconData = parcel.createByteArray(),
                    appPackage = parcel.readString()!!,
                    apkPath = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppEntity?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeByteArray accepts null, and createByteArray on the reading side returns null for
        // it.
        parcel.writeByteArray(iconData)
        parcel.writeString(appPackage)
        parcel.writeString(apkPath)
    }
}
