/*
 * Builds the two icon lists from the KongZoneType and KongAreaType values, sorted by action code.
 * Each entry is paired with drawables picked from fixed lists.
 */
package data

import com.obroto.lib.common.R
import com.obroto.lib.coremodel.data.enums.KongAreaType
import com.obroto.lib.coremodel.data.enums.KongZoneType
import model.KongAreaInfo
import model.KongZoneInfo

/** The laundry home's two grids, in action-code order (a tapped position is its action code). */
object KongIconProvider {
    private val zoneImages = listOf(R.drawable.circle_5677fc, R.drawable.circle_5edce3, R.drawable.circle_ff8891,
        R.drawable.circle_c4c4c4, R.drawable.circle_e0f1ff)
    private val areaBackgrounds = listOf(R.drawable.bg_40bbfd_radius_10, R.drawable.bg_fec06a_radius_10, R.drawable.bg_ff7b85_radius_10)
    private val areaContents = listOf("了解我们的洗护服务", "选择离你最近的门店", "专业洗护每一步", "走进洗护工厂", "几步完成预约", "管理收衣地址")

    /**
     * Images repeat every five codes; for example, code 7 takes index 7 % 5 = 2.
     */
    fun zoneIcons(): List<KongZoneInfo> =
        KongZoneType.values().sortedBy { it.actionCode }.map { KongZoneInfo(zoneImages[it.actionCode % zoneImages.size], it.description) }

    fun areaIcons(): List<KongAreaInfo> = KongAreaType.values().sortedBy { it.actionCode }.map {
        // Backgrounds cycle with % 3, but areaContents is indexed directly, so every area action
        // code must lie in 0..5.
        KongAreaInfo(areaBackgrounds[it.actionCode % areaBackgrounds.size], R.mipmap.ic_laundry, it.description, areaContents[it.actionCode])
    }
}
