/*
 * Holds a promotion's settings and moves them across an Android Parcel. These settings are a time
 * window, a discount, limits, a status and type, a list of ints, an EnterpriseInfo and a map of
 * PromotionType by int key. writeToParcel and CREATOR.createFromParcel work as a pair: both handle
 * the fields in the same fixed order. Adding or moving a field on one side only shifts every later
 * read.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Every property is nullable. The defaults (0, false, empty name, -1 for status and type) apply
 * only when a caller omits an argument, because createFromParcel passes every value explicitly,
 * null included.
 */
data class PromoInfo(
    var begin: Long? = 0,

    var byAmt: Boolean? = false,

    var days: Int? = 0,

    var discount: Double? = 0.0,

    var end: Long? = 0,

    var fixed: Boolean? = false,

    var lowLimit: Double? = 0.0,

    var name: String? = "",

    var rake: Double? = 0.0,

    var status: Int? = -1,

    var type: Int? = -1,

    val apply: List<Int>? = null,
    val ep: EnterpriseInfo? = null,
    var id: String? = null,
    var dtype: Map<Int, PromotionType>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoInfo> {
            // Each nullable value is preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel): PromoInfo {
                // Example: a begin of 5 is stored as int 1 then long 5. A null begin is stored as
                // the single int 0, so no long is read for it.
                val begin: Long? = if (parcel.readInt() == 0) null else parcel.readLong();
                // Booleans travel as ints. Any non-zero value reads as true, though writeToParcel
                // only emits 1 or 0.
                val byAmt: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt()!=0;
                val days: Int? = if (parcel.readInt() == 0) null else parcel.readInt();
                val discount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble();
                val end: Long? = if (parcel.readInt() == 0) null else parcel.readLong();
                val fixed: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt()!=0;
                val lowLimit: Double? = if (parcel.readInt() == 0) null else parcel.readDouble();
                // name and id carry no flag, because Parcel's writeString and readString encode
                // null themselves.
                val name: String? = parcel.readString();
                val rake: Double? = if (parcel.readInt() == 0) null else parcel.readDouble();
                val status: Int? = if (parcel.readInt() == 0) null else parcel.readInt();
                val type: Int? = if (parcel.readInt() == 0) null else parcel.readInt();
                // apply is laid out as flag, element count, then that many ints. For example, [3,
                // 7] becomes 1, 2, 3, 7.
                val apply: MutableList<Int>? = if (parcel.readInt() == 0) null else {
                    val i = parcel.readInt();
                    ArrayList<Int>(i).apply {
                        repeat(i) { add(parcel.readInt()); }
                    }
                };
                // ep's body is whatever EnterpriseInfo writes, and its CREATOR must read exactly
                // those values for the later reads to line up.
                val ep: EnterpriseInfo? = if (parcel.readInt() == 0) null else EnterpriseInfo.CREATOR.createFromParcel(parcel);
                val id: String? = parcel.readString();
                // Each int key is followed by one PromotionType body. LinkedHashMap keeps entries
                // in written order, and a repeated key keeps only its last value.
                val dtype: LinkedHashMap<Int, PromotionType>? = if (parcel.readInt() == 0) null else {
                    val readInt = parcel.readInt();
                    LinkedHashMap<Int, PromotionType>(readInt).apply {
                        repeat(readInt) {
                            put(parcel.readInt(), PromotionType.CREATOR.createFromParcel(parcel))
                        }
                    }
                };
                return PromoInfo(begin, byAmt, days, discount, end, fixed, lowLimit, name, rake, status, type, apply, ep, id, dtype)
            }

            override fun newArray(size: Int): Array<PromoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each ?.run writes flag 1 and then the value. When the property is null, the Elvis branch
        // writes only 0.
        begin?.run { out.writeInt(1);out.writeLong(this) }?:out.writeInt(0);
        byAmt?.run { out.writeInt(1);out.writeInt(if(this)1 else 0) }?:out.writeInt(0);
        days?.run { out.writeInt(1);out.writeInt(this) }?:out.writeInt(0);
        discount?.run { out.writeInt(1);out.writeDouble(this) }?:out.writeInt(0);
        end?.run { out.writeInt(1);out.writeLong(this) }?:out.writeInt(0);
        fixed?.run { out.writeInt(1);out.writeInt(if(this)1 else 0) }?:out.writeInt(0);
        lowLimit?.run { out.writeInt(1);out.writeDouble(this) }?:out.writeInt(0);
        out.writeString(name);
        rake?.run { out.writeInt(1);out.writeDouble(this) }?:out.writeInt(0);
        status?.run { out.writeInt(1);out.writeInt(this) }?:out.writeInt(0);
        type?.run { out.writeInt(1);out.writeInt(this) }?:out.writeInt(0);
        apply?.run { out.writeInt(1);out.writeInt(this.size);this.forEach { out.writeInt(it) } }?:out.writeInt(0);
        ep?.run { out.writeInt(1);this.writeToParcel(out, flags) }?:out.writeInt(0);
        out.writeString(id);
        // The size comes before the entries so the reader knows how many key/value pairs to read.
        dtype?.run { out.writeInt(1);out.writeInt(this.size);this.forEach{out.writeInt(it.key);it.value.writeToParcel(out, flags)} }?:out.writeInt(0);
    }
}
