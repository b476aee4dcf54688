/*
 * Carries one mission's settings (devices, time window, counts, score, links, images) and lets
 * Android pass it between components through a Parcel. writeToParcel emits the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so both
 * must change together whenever a field is added, removed or reordered. Nullable numbers and Int
 * lists carry a leading flag int, while strings and the image list rely on Parcel's own null
 * handling.
 */
package com.obroto.lib.coremodel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a nullable var, so a caller can still set null despite the mostly non-null
 * defaults; the data class equals and hashCode cover all eighteen constructor properties.
 */
data class MissionInfo(
    // 适用的设备
    var apply: List<Int>? = emptyList(),
    // 群发地点的任务对应的消息atype
    var atype: Int? = 0,
    // 任务开始时间戳
    var begin: Long? = 0,
    // 任务结束时间戳
    var end: Long? = 0,
    // 任务数量
    var cnt: Int? = 0,
    // 描述
    var desc: String? = "",
    var id: String? = "",
    // 图片地址
    var imgs: List<String>? = emptyList(),
    // 任务内容的数量限制
    var limit: Int? = 0,
    var mtype: Int? = 0,
    // 名称
    var name: String? = "",
    var range: List<Int>? = emptyList(),
    // 兑换任务的物品ID
    var refId: String? = "",
    // 得分
    var score: Int? = 0,
    var stype: List<Int>? = emptyList(),
    // 任务类型
    var type: Int? = 0,
    // 点击跳转链接
    var url: String? = "",
    // 单次任务的有效期时长
    var validTime: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionInfo> = object : Parcelable.Creator<MissionInfo> {
            override fun createFromParcel(`in`: Parcel): MissionInfo {

                // Int list format: a flag int (0 means null), then the size, then that many ints;
                // e.g. [3, 5] arrives as 1, 2, 3, 5.
                var __apply_size: Int?
                var __apply_mutableList : MutableList<Int>? = null
                var __item = `in`.readInt()
                // Any nonzero flag counts as present, though the writer only emits 1.
                if (__item == 0) {
                    __apply_mutableList = null
                } else {
                    __apply_size = `in`.readInt()
                    __apply_mutableList = ArrayList<Int>(__apply_size)
                    for (i in 0 until __apply_size) {
                        __apply_mutableList.add(`in`.readInt())
                    }
                }
                // Nullable scalar format: a flag int of 0 yields null; otherwise the next value is
                // read.
                var __atype: Int?
                __atype = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                // begin and end use readLong to match writeLong; reading an Int here would shift
                // every later field.
                var __begin: Long?
                __begin = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readLong()
                }
                var __end: Long?
                __end = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readLong()
                }
                var __cnt: Int?
                __cnt = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                // readString gives back null when writeString was given null, so strings need no
                // flag.
                var __desc: String?
                __desc = `in`.readString()
                var __id: String?
                __id = `in`.readString()
                // Pairs with writeStringList; a null list comes back as null.
                var __imgs: MutableList<String>?
                __imgs = `in`.createStringArrayList()
                var __limit: Int?
                __limit = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                var __mtype: Int?
                __mtype = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                var __name: String?
                __name = `in`.readString()
                // __range holds the element count here, not the list, and serves as both the
                // ArrayList capacity and the loop bound.
                var __range: Int?
                var __range_mutableList: MutableList<Int>? = null
                __item = `in`.readInt()
                if (__item == 0) {
                    __range_mutableList = null
                } else {
                    __range = `in`.readInt()
                    __range_mutableList = ArrayList(__range)
                    for (i in 0 until __range) {
                        __range_mutableList.add(`in`.readInt())
                    }
                }
                var __refId: String?
                __refId = `in`.readString()
                var __score: Int?
                __score = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                var __stype: Int?
                var __stype_mutableList: MutableList<Int>? = null
                __item = `in`.readInt()
                if (__item == 0) {
                    __stype_mutableList = null
                } else {
                    __stype = `in`.readInt()
                    __stype_mutableList = ArrayList(__stype)
                    // Reads exactly __stype ints, the same as the 0-until loops above.
                    var i = 0
                    while (i != __stype) {
                        __stype_mutableList.add(`in`.readInt())
                        i++
                    }
                }
                var __type: Int?
                __type = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                var __url: String?
                __url = `in`.readString()
                var __validTime: Int?
                __validTime = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }
                // Argument order must match the constructor; neighbours such as cnt, limit and
                // mtype share type Int?, so a swap would compile without complaint.
                return MissionInfo(
                    __apply_mutableList, __atype, __begin, __end, __cnt,
                    __desc, __id, __imgs, __limit, __mtype,
                    __name, __range_mutableList, __refId, __score, __stype_mutableList,
                    __type, __url, __validTime
                )
            }

            // Lets the framework allocate typed arrays when unparcelling an array of MissionInfo.
            override fun newArray(size: Int): Array<MissionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Each property is copied into a local first because a var property cannot be smart-cast
        // after a null check; the local lets writeInt and writeLong take a non-null value.
        var __apply = this.apply
        if (__apply == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size precedes the items so the reader knows how many ints to consume.
            out.writeInt(__apply.size)
            for (item in __apply)
                out.writeInt(item)
        }
        var __atype = this.atype
        if (__atype == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__atype)
        }
        var __begin = this.begin
        if (__begin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(__begin)
        }
        var __end = this.end
        if (__end == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(__end)
        }
        var __cnt = this.cnt
        if (__cnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__cnt)
        }
        // Strings go straight to writeString, which encodes null itself.
        out.writeString(this.desc)
        out.writeString(this.id)
        out.writeStringList(this.imgs)
        var __limit = this.limit
        if (__limit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__limit)
        }
        var __mtype = this.mtype
        if (__mtype == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__mtype)
        }
        out.writeString(this.name)
        // range and stype repeat apply's flag, size, items layout.
        var __range = this.range
        if (__range == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__range.size)
            for (item in __range)
                out.writeInt(item)
        }
        out.writeString(this.refId)
        var __score = this.score
        if (__score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__score)
        }
        var __stype = this.stype
        if (__stype == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__stype.size)
            for (item in __stype)
                out.writeInt(item)
        }
        var __type = this.type
        if (__type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__type)
        }
        out.writeString(this.url)
        // validTime defaults to null, so an instance built without it writes only the 0 flag here.
        var __validTime = this.validTime
        if (__validTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(__validTime)
        }
    }
}
