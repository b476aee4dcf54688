// Stand-in for PictureSelector v3 (not served here): reads an image's width and height from its bounds (file path or content uri).
package com.luck.picture.lib.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.FileInputStream;
import java.io.InputStream;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static MediaExtraInfo getImageSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        if (path == null) return info;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = path.startsWith("content://") || path.startsWith("file://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
            info.setWidth(Math.max(options.outWidth, 0));
            info.setHeight(Math.max(options.outHeight, 0));
        } catch (Exception e) {
            // unreadable: 0 x 0
        }
        return info;
    }
}
