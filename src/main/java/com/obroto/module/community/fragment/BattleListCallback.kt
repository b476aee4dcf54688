package com.obroto.module.community.fragment

import d2.DialogCallback

class BattleListCallback : DialogCallback {
    override fun onConfirm() {

    }

    override fun onCancel() {
    }
}
