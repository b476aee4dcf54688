/*
 * Command request data that pairs an id with a CmdGeneInfo and extends BaseParm.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

import com.obroto.lib.coremodel.data.bean.CmdGeneInfo

@SuppressLint("ParcelCreator")
data class CmdParam(
    var id: String? = null,
    var gene: CmdGeneInfo? = null
) : BaseParm()
