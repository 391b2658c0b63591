/*
 * Wraps one integer type so it can pass through a Parcel, writing and reading back only that int.
 */
package com.mh.multipleapp.ui.fragment

import android.os.Parcel
import android.os.Parcelable

class ChooseType(val type: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ChooseType> {
        override fun createFromParcel(parcel: Parcel): ChooseType {
            // Reads the single int that writeToParcel wrote, rebuilding the same type value.
            return ChooseType(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChooseType?> {
            return arrayOfNulls(size)
        }

    }
}
