/*
 * Reacts to the prepay-order flow started from PayTypeDialog, closing the dialog on every
 * non-loading state and routing a success by the dialog's current payType. Wallet and third-party
 * types notify the dialog's listener with the bill id. The listed app channels post the response
 * payload to the dialog's payHelper. Error and Failure close the dialog and show a toast.
 */
package com.obroto.lib.pay.view.dialog

import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

class PrepayOrderCollector(private val dialog: PayTypeDialog) : FlowCollector<HttpResult2<out BaseReq<Any>>> {
    override suspend fun emit(value: HttpResult2<out BaseReq<Any>>) {
        handlePrepayResult(value)
    }

    private suspend fun handlePrepayResult(result: HttpResult2<out BaseReq<Any>>) {
        when (result) {
            is HttpResult2.Loading -> {
                dialog.loadingDialog?.show()
            }

            is HttpResult2.Success -> {
                dialog.loadingDialog?.dismiss()
                // The dialog is dismissed before dispatch; the listener, payHelper and billData
                // read below are plain fields that stay set after dismissal.
                dialog.dismiss()
                when (dialog.payType) {
                    PaymentType.WALLET.value.toString() -> {
                        dialog.listener?.onWalletPay(dialog.billData?.id)
                    }

                    PaymentType.THIRD.value.toString() -> {
                        // The response code is passed as the hint resource id, or -1 when there is
                        // no response body.
                        dialog.listener?.onThirdPay(dialog.billData?.id, result.data?.code ?: -1)
                    }

                    else -> {
                        // A payType that matches none of these four branches posts nothing after
                        // the dialog closes.
                        when (dialog.payType) {
                            PaymentType.UNIONPAY_APP.value.toString() -> {
                                // Each app channel posts the raw response payload under its own
                                // fixed message number.
                                dialog.payHelper?.postMessage(262, result.data?.data as String)
                            }

                            PaymentType.ALIPAY_APP.value.toString() -> {
                                dialog.payHelper?.postMessage(258, result.data?.data as String)
                            }

                            PaymentType.WECHAT_APP.value.toString() -> {
                                dialog.payHelper?.postMessage(257, result.data?.data as Any)
                            }

                            PaymentType.BNAKABC_APP.value.toString() -> {
                                dialog.payHelper?.postMessage(272, result.data?.data as String)
                            }
                        }
                    }
                }
            }

            is HttpResult2.Error -> {
                dialog.loadingDialog?.dismiss()
                dialog.dismiss()
                ToastUtil.show(result.message)
            }

            is HttpResult2.Failure -> {
                dialog.loadingDialog?.dismiss()
                dialog.dismiss()
                ToastUtil.show(result.error)
            }
        }
    }
}
