// Stand-in for PictureSelector v3 (not served here): previews one picked item in the system's viewer (ACTION_VIEW).
package com.luck.picture.lib.basic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionPreviewModel {

    private final PictureSelector selector;

    PictureSelectionPreviewModel(PictureSelector selector) {
        this.selector = selector;
    }

    public void startActivityPreview(int position, boolean isDisplayDelete, List<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size() || list.get(position).getPath() == null) return;
        LocalMedia media = list.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(media.getPath()), media.getMimeType() != null ? media.getMimeType() : "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            selector.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no viewer on this device
        }
    }
}
