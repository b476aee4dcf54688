package com.obroto.lib.coremodel.data.bean

//门锁
data class DoorLockData (
        val data: GeneData,//数据
        val gene: Gene,
        val ctime: Long,//创建时间戳
        val id: String,
        val name:String//名称
)
