/*
 * Describes one created app copy: its user id, its real name and icon, an optional fakeName and
 * fakeIconData, package, APK path, an appBit value and a lock flag. It is a list row of item type
 * 1002 and is passed between components as a Parcelable.
 */
package com.mh.multipleapp.ui.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class MultipleAppEntity(
        var userId: Int,
        var name: String,
        var fakeName: String?,
        var iconData: ByteArray?,
        var fakeIconData: ByteArray?,
        var appPackage: String,
        var apkPath: String,
        var appBit: Int,
        var lock: Boolean
) : MultiItemEntity, Parcelable {

    companion object {
        const val type = 1002

        @JvmField
        val CREATOR: Parcelable.Creator<MultipleAppEntity> = Creator()
    }

    class Creator : Parcelable.Creator<MultipleAppEntity> {
        override fun createFromParcel(parcel: Parcel): MultipleAppEntity {
            // Arguments mirror the write order in writeToParcel exactly, because reordering either
            // side shifts every later read. name, appPackage and apkPath must be non-null or
            // reading throws.
            return MultipleAppEntity(
                    userId = parcel.readInt(),
                    name = parcel.readString()!!,
                    fakeName = parcel.readString(),
                    iconData = parcel.createByteArray(),
                    fakeIconData = parcel.createByteArray(),
                    appPackage = parcel.readString()!!,
                    apkPath = parcel.readString()!!,
                    appBit = parcel.readInt(),
                    lock = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MultipleAppEntity?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(name)
        // fakeName and both icon arrays may be null, and readString and createByteArray return
        // them as null.
        parcel.writeString(fakeName)
        parcel.writeByteArray(iconData)
        parcel.writeByteArray(fakeIconData)
        parcel.writeString(appPackage)
        parcel.writeString(apkPath)
        parcel.writeInt(appBit)
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (lock) 1 else 0)
    }
}
