/*
 * Plain holder bundling ads, account, favos and pltTotalScore; the lists default to empty, not
 * null.
 */
package com.obroto.lib.coremodel.data.bean

data class MasterData(
	var ads: List<AdvertisementInfo> = emptyList(),
	var account: UserInfo? = UserInfo(),
	var favos: List<DeviceInfo> = emptyList(),
	var pltTotalScore: String? = null,
)
