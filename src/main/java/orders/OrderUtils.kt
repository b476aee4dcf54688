package orders

import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.ProductInfo

/** Sums and conversions of the laundry order screens. */
object OrderUtils {
    /**
     * totalCount: pieces (a missing count is 0); totalAmount: at the original prices; totalPaid: at the
     * current prices; both amounts with two decimals.
     */
    fun calculateTotals(prds: List<ProductInfo>): Map<String, Any?> {
        val count = prds.sumOf { it.count ?: 0 }
        val amount = prds.sumOf { it.ogiPrice * (it.count ?: 0) }
        val paid = prds.sumOf { it.curPrice * (it.count ?: 0) }
        return mapOf("totalCount" to count, "totalAmount" to NumberUtil.formatDecimal(amount, 2),
            "totalPaid" to NumberUtil.formatDecimal(paid, 2))
    }

    /** An order address from a saved one; its label becomes the marker. */
    fun toAddressInfo(info: CleaningAddressInfo?) = AddressInfo(info?.prov ?: "", info?.city ?: "", info?.dist ?: "",
        info?.detail ?: "", geo = info?.geo, marker = info?.addressLabel)
}
