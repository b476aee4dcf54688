package listener

/**
 * Answer of a two-button dialog. Dialogs call onConfirm or onCancel; callers written against the
 * positive/negative names get them through the defaults.
 */
interface ConfirmListener {
    fun onConfirm() = onPositive()

    fun onCancel() = onNegative()

    fun onPositive() {}

    fun onNegative() {}
}
