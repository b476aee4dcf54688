/*
 * Maps payment and sign-agreement type codes to drawable ids, returning null for a missing or
 * unlisted code. AppSettings.filterPayItems relies on that null to drop pay items the app has no
 * icon for.
 */
package com.obroto.lib.common.util

import com.obroto.lib.common.R
import com.obroto.lib.coremodel.data.enums.PGAgreementType
import com.obroto.lib.coremodel.data.enums.PaymentType

/**
 * Icons of the pay channels (PaymentType values) and of the sign agreements (PGAgreementType types).
 */
object IconMapper {
    fun payIcon(type: Int?): Int? = when (type) {
        PaymentType.WECHAT_APP.value -> R.drawable.ic_pay_wechat
        // Both Alipay types share one icon.
        PaymentType.ALIPAY_APP.value, PaymentType.ALIPAY_APPLET.value -> R.drawable.ic_pay_alipay
        PaymentType.UNIONPAY_APP.value -> R.drawable.ic_pay_union
        PaymentType.BNAKABC_APP.value -> R.drawable.ic_pay_abc
        PaymentType.WALLET.value -> R.drawable.ic_pay_wallet
        PaymentType.THIRD.value -> R.drawable.ic_pay_card
        else -> null
    }

    /**
     * Sign agreements reuse the pay channel icons.
     */
    fun signIcon(type: Int?): Int? = when (type) {
        PGAgreementType.ALIPAY.type -> R.drawable.ic_pay_alipay
        PGAgreementType.UNIONPAY.type -> R.drawable.ic_pay_union
        else -> null
    }
}
