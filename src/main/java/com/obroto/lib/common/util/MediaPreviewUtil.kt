package com.obroto.lib.common.util

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

/** Picking and viewing the images of a form through PictureSelector. */
object MediaPreviewUtil {
    /** Picks images, the ones already chosen kept, up to [max]; the pick comes back as CHOOSE_REQUEST (188). */
    fun previewAll(activity: Activity, list: List<LocalMedia>?, max: Int) =
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(max)
            .setSelectedData(list.orEmpty()).forResult(PictureConfig.CHOOSE_REQUEST)

    /** Shows the image at [position] of [list]. */
    fun preview(activity: Activity, position: Int, list: List<LocalMedia>?) =
        PictureSelector.create(activity).openPreview().startActivityPreview(position, false, list.orEmpty())
}
