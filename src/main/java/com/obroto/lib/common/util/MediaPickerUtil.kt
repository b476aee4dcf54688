package com.obroto.lib.common.util

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

/** Picking and previewing images through PictureSelector; the pick answers in onActivityResult (CHOOSE_REQUEST). */
object MediaPickerUtil {
    /** Opens the gallery; [selected] lead the result, which holds at most [maxSelectNum] items, each compressed (compressPath). */
    fun selectMedia(activity: Activity, selected: List<LocalMedia>?, maxSelectNum: Int) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .isCompress(true)
            .setSelectedData(selected)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun previewMedia(activity: Activity, position: Int, list: List<LocalMedia>?) {
        PictureSelector.create(activity).openPreview().startActivityPreview(position, false, list)
    }
}
