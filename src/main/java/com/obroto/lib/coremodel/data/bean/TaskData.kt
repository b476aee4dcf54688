/*
 * Bundles score, daily sign-in, lottery flag and mission data into a Parcelable so it can pass
 * between Android components. writeToParcel prefixes each field with an int presence flag, 1 for
 * present and 0 for null. createFromParcel reads the same flags in the same field order, so the
 * two methods must change together.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskData(
    var accScoreRsp: AccScoreRspInfo? = null,
    var dailyRSP: DailyRspInfo? = null,
    var lotteryEnable: Boolean? = false, // 抽奖功能是否开启
    var missions: List<MissionInfo>? = emptyList()
):Parcelable{

    /**
     * Field order here must match createFromParcel exactly; nested beans write their own bodies
     * after their flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        accScoreRsp?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run{
            out.writeInt(0)
        }

        dailyRSP?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run{
            out.writeInt(0)
        }

        // A Boolean takes two ints, the presence flag and then 1 for true or 0 for false; null
        // writes a single 0.
        lotteryEnable?.let {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        } ?: run{
            out.writeInt(0)
        }

        // Lists write the flag, the count, then each element; an empty list writes 1 then 0 and
        // reads back as an empty list, not null.
        missions?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run{
            out.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskData> {
        override fun createFromParcel(parcel: Parcel): TaskData {
            var accScoreRsp:AccScoreRspInfo? = null
            var dailyRSP:DailyRspInfo? = null
            var lotteryEnable:Boolean? = null
            var missions:ArrayList<MissionInfo>? = null
            if (parcel.readInt()!=0){
                accScoreRsp = AccScoreRspInfo.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt()!=0){
                dailyRSP = DailyRspInfo.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt()!=0){
                lotteryEnable = parcel.readInt() !=0
            }
            if (parcel.readInt()!=0){
                val size: Int = parcel.readInt()
                missions = ArrayList(size)
                var i = 0
                while(i!= size){
                    missions.add(MissionInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return TaskData(accScoreRsp,dailyRSP,lotteryEnable,missions)
        }

        override fun newArray(size: Int): Array<TaskData?> {
            return arrayOfNulls(size)
        }
    }
}
