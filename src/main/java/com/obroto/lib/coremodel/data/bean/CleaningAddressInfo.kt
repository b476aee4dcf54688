/*
 * Holds a cleaning-service address that Gson maps from the short JSON keys def, marker and pn, and
 * that can be passed as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order. Each nullable non-string field is preceded by a 0/1 presence flag. getAddress and
 * getFullAddress join the region parts into display text.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CleaningAddressInfo(
    /**Boolean   是否为默认地址 */
    @SerializedName("def")
    var isDefault: Boolean? = false,
    var name: String? = null,
    var prov: String? = null,
    var city: String? = null,
    var dist: String? = null,
    var detail: String? = null,
    /**String    地址类型标签，用于在APP中标记：自定义标签可以用该字段。 */
    @SerializedName("marker")
    var addressLabel: String? = null,
    /**String    联系电话 */
    @SerializedName("pn")
    var phoneNumber: String? = null,
    var id: String? = null,
    var utime: Long? = null,
    val geo: GeoPoint? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) GeoPoint.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.isDefault==null ) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(this.isDefault == true) 1 else 0)
        }
        out.writeString(this.name)
        out.writeString(this.prov)
        out.writeString(this.city)
        out.writeString(this.dist)
        out.writeString(this.detail)
        out.writeString(this.addressLabel)
        out.writeString(this.phoneNumber)
        out.writeString(this.id)
        val utime=this.utime
        if (utime==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(utime)
        }
        val geo=this.geo
        if (geo==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            geo.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CleaningAddressInfo> {
        override fun createFromParcel(parcel: Parcel): CleaningAddressInfo {
            return CleaningAddressInfo(parcel)
        }

        override fun newArray(size: Int): Array<CleaningAddressInfo?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Joins province, city and district with no separator; getFullAddress appends detail to the
     * same string.
     */
    fun getAddress():String{
        return "$prov$city$dist"
    }

    fun getFullAddress():String{
        return "$prov$city$dist$detail"
    }

}
