/*
 * Passed to MoreActionDialog by BattleListFragment; neither handler does anything.
 */
package com.obroto.module.community.fragment

import listener.ConfirmListener

class BattleListCallback : ConfirmListener {
    override fun onConfirm() {

    }

    override fun onCancel() {
    }
}
