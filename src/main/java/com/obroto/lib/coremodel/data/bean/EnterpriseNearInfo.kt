/*
 * Carries a nearby enterprise record with nested owner, address, enterprise and opening objects,
 * and flattens it into a Parcel by hand. writeToParcel writes the scalar fields directly and hands
 * each nested object to its own writeToParcel. Creator reads the same sequence back, calling each
 * nested type's CREATOR at the matching point.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseNearInfo(
    var id: Long = 0,
    var name: String = "",
    var owner: UserInfo = UserInfo(),
    var address: AddressInfo = AddressInfo(),
    var ep: EnterpriseInfo = EnterpriseInfo(),
    var status: Int = 0,
    var visit: Int = 0,
    var range: Double = 0.0,
    var opening: OpeningSettingInfo = OpeningSettingInfo()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<EnterpriseNearInfo> {
        override fun createFromParcel(source: Parcel): EnterpriseNearInfo {
            // Arguments are read by position in exactly the order writeToParcel writes them, so
            // reordering either side shifts every later read onto the wrong bytes.
            return EnterpriseNearInfo(
                source.readLong(),
                source.readString()!!,
                UserInfo.CREATOR.createFromParcel(source),
                AddressInfo.CREATOR.createFromParcel(source),
                EnterpriseInfo.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt(),
                source.readDouble(),
                OpeningSettingInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<EnterpriseNearInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because name is a non-null String, the !! on readString in createFromParcel holds for data
     * written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        owner.writeToParcel(dest, flags)
        address.writeToParcel(dest, flags)
        ep.writeToParcel(dest, flags)
        dest.writeInt(status)
        dest.writeInt(visit)
        dest.writeDouble(range)
        opening.writeToParcel(dest, flags)
    }
}
