/*
 * Loads images into ImageViews with Glide and recompresses image files in place. Every Fragment
 * overload ends in the six-argument loadImage, which adds a placeholder, the memory-cache choice
 * and a GlideLoadCallback; the Context overload loads plainly. saveCompressedImage decodes a
 * downsampled bitmap through decodeSampledBitmap and calculateInSampleSize. It then rotates the
 * bitmap by the angle from readExifRotation via rotateBitmap and overwrites the source path with a
 * JPEG.
 */
package com.ixlelia.nb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.SimpleCallback;
import com.ixlelia.nb.widgets.GlideApp;
import com.ixlelia.nb.widgets.GlideOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Glide加载工具类
 */

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, Object model) {
        GlideApp.with(context).load(model).into(imageView);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Object model, boolean skipMemoryCache, final SimpleCallback callback) {
        // With no placeholder given, the six-argument overload falls back to shape_placeholder.
        loadImage(fragment, imageView, null, model, skipMemoryCache, callback);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Integer placeholder, Object model) {
        // Uses the memory cache and passes no ready callback.
        loadImage(fragment, imageView, placeholder, model, false, null);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, Integer placeholder, Object model, final boolean skipMemoryCache) {
        loadImage(fragment, imageView, placeholder, model, skipMemoryCache, null);
    }

    /**
     * A null placeholder falls back to shape_placeholder; skipMemoryCache true bypasses the memory
     * cache so the image is fetched again.
     */
    public static void loadImage(Fragment fragment, ImageView imageView, Integer placeholder, Object model, final boolean skipMemoryCache, final SimpleCallback callback) {
        // Binding to the fragment ties the request to its lifecycle. GlideLoadCallback runs the
        // callback only when the image is ready.
        GlideApp.with(fragment)
                .load(model)
                .placeholder(placeholder == null ? R.drawable.shape_placeholder : placeholder)
                .apply(new GlideOptions().skipMemoryCache(skipMemoryCache))
                .listener(new GlideLoadCallback(callback))
                .into(imageView);
    }

    /**
     * 压缩图片
     *
     * @param pathName
     * @param quality
     * @return
     */
    public static File saveCompressedImage(String pathName, int quality) {
        //Get the bitmap
        Bitmap bitmap = decodeSampledBitmap(pathName);
        // A file that does not decode as an image is left as it is.
        if (bitmap == null) {
            return new File(pathName);
        }
        // The EXIF angle is read from the original file before it is overwritten, because the JPEG
        // written below carries no EXIF tags and the decoded pixels are not rotated.
        int degree = readExifRotation(pathName);
        if (degree != 0) { // 旋转图片
            // Bakes the rotation into the pixels. A 90 or 270 degree turn swaps width and height.
            bitmap = rotateBitmap(bitmap, degree);
        }
        File saveFile = new File(pathName);
        try {
            // If the file is missing, its parent directories are created; if it exists, it is
            // deleted before the stream reopens the path.
            if (!saveFile.exists()) {
                new File(saveFile.getParent()).mkdirs();
            } else {
                saveFile.delete();
            }
            FileOutputStream saveStream = new FileOutputStream(saveFile);
            // The output is always JPEG, whatever the source format was, written to the same path.
            // For JPEG, quality ranges from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, saveStream);
            saveStream.close();
        } catch (Exception e) {
        }
        // The returned File names the input path whether or not writing succeeded.
        return new File(pathName);
    }

    public static Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, with no pixels. Those sizes choose a
        // sample size aimed at about 480x800.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // This must be reset; otherwise the second decode would again return no bitmap. The second
        // decode returns null if the file is not a decodable image.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 获取图片被旋转的角度
     *
     * @param filePath
     * @return
     */
    public static int readExifRotation(String filePath) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags map to angles. Normal, missing, flipped or
            // transposed orientations give 0, and so does an IOException while opening the file.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // A null bitmap is returned unchanged.
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap returns a new, rotated bitmap; filter true smooths the rotated pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Each ratio is rounded to the nearest integer and the smaller one is kept. For example,
     * 3000x4000 against 480x800 gives a width ratio of round(6.25)=6 and a height ratio of 5, so
     * the result is 5. BitmapFactory rounds this down to a power of two, 4, and decodes about
     * 750x1000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within 480x800 on both sides keep a sample size of 1. If one side is below half
        // its target, its ratio rounds to 0, which BitmapFactory treats as 1.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);

            int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }

        return inSampleSize;
    }
}
