/*
 * Writes an enterprise record into a Parcel and reads it back. The five nested objects are written
 * inline through their own writeToParcel, so they carry no class tag. The creator therefore
 * rebuilds each one with its matching creator at the same position. The nullable list of Ints
 * travels as a presence flag, then a size, then its elements.
 */
package com.obroto.lib.coremodel.data.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * 企业信息
 */
data class EnterpriseInfo(
    var id: String = "",
    var name: String = "",
    var abbr: String? = "",
    var setting: SettingInfo = SettingInfo(),
    var contact: UserInfo = UserInfo(),
    var addr: AddressInfo = AddressInfo(),
    var opening: OpeningSettingInfo = OpeningSettingInfo(),
    var img: String = "",
    var ruleCfg: RuleConfig = RuleConfig(),
    var prds: List<Int>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(abbr)
        // Nested writes go in sequence into the same Parcel, so each reader must consume exactly
        // what its writer produced.
        setting.writeToParcel(parcel, flags)
        contact.writeToParcel(parcel, flags)
        addr.writeToParcel(parcel, flags)
        opening.writeToParcel(parcel, flags)
        parcel.writeString(img)
        ruleCfg.writeToParcel(parcel, flags)
        // Example: prds = [3, 7] writes 1, 2, 3, 7, and null writes 0. An empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (prds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prds!!.size)
            for (prdId in prds!!) {
                parcel.writeInt(prdId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseInfo> {
        /**
         * id, name and img go through !!, so a null string at those positions throws
         * NullPointerException. SettingInfo and RuleConfig get their creators from the
         * kotlinx.parcelize parcelableCreator lookup by type, while the other nested types use
         * their CREATOR directly.
         */
        override fun createFromParcel(parcel: Parcel): EnterpriseInfo {
            return EnterpriseInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcelableCreator<SettingInfo>().createFromParcel(parcel),
                UserInfo.CREATOR.createFromParcel(parcel),
                AddressInfo.CREATOR.createFromParcel(parcel),
                OpeningSettingInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcelableCreator<RuleConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<Int>().apply {
                    // The count is read before the elements, and the loop reads exactly that many
                    // Ints.
                    val listSize = parcel.readInt()
                    var index = 0
                    while (index != listSize) {
                        add(parcel.readInt())
                        index++
                    }
                }

            )
        }

        /**
         * Supplies the typed array that Parcel uses when unpacking arrays of this class.
         */
        override fun newArray(size: Int): Array<EnterpriseInfo?> {
            return arrayOfNulls(size)
        }
    }


}
