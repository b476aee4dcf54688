// Stand-in for PictureSelector v3 (not served here): the gallery pick's settings, started with forResult.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        PictureSelector.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Picked images are compressed into the cache (LocalMedia's compressPath). */
    public PictureSelectionModel isCompress(boolean compress) {
        PictureSelector.compress = compress;
        return this;
    }

    /** Media already chosen: they lead the result list and count towards the max. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        PictureSelector.keepSelected(list);
        return this;
    }

    /** Opens the system picker; the caller's onActivityResult gets requestCode and reads it with obtainSelectorList. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(SelectMimeType.toContentType(chooseMode));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.maxSelectNum - PictureSelector.selected.size() > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
