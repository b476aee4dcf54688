/*
 * Bundles these fields into a Parcelable by flattening them one at a time. Strings are written
 * directly, nested parms go through their own writeToParcel, and nullable objects and Ints sit
 * behind an int flag. createFromParcel consumes the Parcel in exactly the write order: it reads
 * each flag, then yields either null or the value. Adding, removing or reordering a field
 * therefore needs matching edits in both methods.
 */
package com.obroto.lib.coremodel.data.parm

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AttestationParm(
    var ep: AttestationEpParm? = null,
    var name: String? = null,
    var stuNum:String? = null,
    var idCard:String? = null,
    var classInfo: AttestationClassParm? = null,
    var dev:AttestationEpParm? = null,
    var dept:String? = null,
    var acc:AccParm? = null,
    var status:Int? = null,
    var type:Int? = null
):Parcelable {
    // Each nullable object or number is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {

        if(ep == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The nested parm writes its fields inline with no header, so its creator must be
            // called at this same position when reading.
            ep?.writeToParcel(out, flags)
        }

        out.writeString(name)
        out.writeString(stuNum)
        out.writeString(idCard)

        if(classInfo == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            classInfo?.writeToParcel(out, flags)
        }

        if(dev == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            dev?.writeToParcel(out, flags)
        }

        out.writeString(dept)

        if(acc == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            acc?.writeToParcel(out, flags)
        }

        if(status == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The flag is needed because writeInt has no null form. For example, status 0 is
            // written as 1 then 0, while a null status is a single 0.
            out.writeInt(status!!)
        }

        if(type == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(type!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttestationParm> {
        override fun createFromParcel(parcel: Parcel): AttestationParm {
            return AttestationParm(
                if(parcel.readInt() == 0){
                    null
                }else{
                    AttestationEpParm.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                }else{
                    AttestationClassParm.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    AttestationEpParm.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                }else{
                    // AccParm's creator is obtained with parcelableCreator rather than through a
                    // CREATOR field on the class.
                    parcelableCreator<AccParm>().createFromParcel(parcel)
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    // The value is read only after a flag of 1. Reading it after a 0 would shift
                    // every later field by one int.
                    parcel.readInt()
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<AttestationParm?> {
            return arrayOfNulls(size)
        }
    }
}
