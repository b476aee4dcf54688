package com.obroto.lib.coremodel.data.bean

//门锁设备信息
data class DoorLockInfo(
        val device: DeviceInfo,
        val lockDoorExt: MyLockDoorExt
)
