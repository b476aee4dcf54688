package com.obroto.lib.coremodel.data.bean

class CityInfo {
    var title: String? = null    //标题
    /**
     * Defaults to 0, which matches no CityType constant until it is assigned.
     */
    var type = 0   //数据类型 ，点击字母定位，区分 定位出来的城市的标题，定位城市，热门城市
    var city: String? = null     //城市名称
    var hot_city: List<CityInfo>? = null     // 热门城市集合
    var data: AreaCodeInfo? = null

}
