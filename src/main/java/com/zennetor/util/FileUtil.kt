/*
 * Fixes the orientation of photos and saves them as JPEGs in the app's cache directory, and
 * exports the device log so it can be shared. For an image URI, the content resolver opens the
 * image twice. The first read gets the EXIF orientation. The second decodes the pixels, draws them
 * through the matrix from getOrientationMatrix and compresses the result over the target cache
 * file. rotateAndSavePhotoCacheFile does the same in place for a file already on disk. Errors are
 * printed and then swallowed, so callers cannot tell whether anything was written.
 */
package com.zennetor.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

const val OPEN_GALLERY_PROFILE_PHOTO_CODE = 28
const val REQUEST_IMAGE_CAPTURE = 27
const val UPLOAD_CACHE_PHOTO = "upload_cache_photo.jpg"

/**
 * Every cache helper gets its file from here, so savePhotoToCache and removeCacheFile with the
 * default name act on the same file.
 */
fun getPhotoCacheFile(context: Context, filename: String = UPLOAD_CACHE_PHOTO): File =
    File(context.cacheDir, filename)

fun savePhotoToCache(context: Context, imageUri: Uri?, filename: String = UPLOAD_CACHE_PHOTO) {
    // A null URI writes nothing and leaves any earlier cache file as it was.
    imageUri ?: return
    rotateAndSaveBitmapToFileFromURI(context, imageUri,
        getPhotoCacheFile(context, filename)
    )
}

fun rotateAndSavePhotoCacheFile(imageFile: File?) {
    imageFile ?: return

    // decodeFile returns null for a missing or unreadable image, and the next call then returns
    // without writing.
    val originalBitmap = BitmapFactory.decodeFile(imageFile.path)
    rotateAndSaveBitmapToFile(originalBitmap, imageFile)
}

fun removeCacheFile(context: Context, filename: String = UPLOAD_CACHE_PHOTO) {
    val file = getPhotoCacheFile(context, filename)
    // A missing file is a no-op, and the result of delete is ignored.
    if (file.exists()) {
        file.delete()
    }
}

private fun rotateAndSaveBitmapToFile(originalBitmap: Bitmap?, imageFile: File) {
    if (originalBitmap == null) {
        return
    }

    // EXIF must be read before saveBitmapToFile overwrites this same file, because the rewrite
    // drops the orientation tag.
    val exif = ExifInterface(imageFile.path)
    val matrix = getOrientationMatrix(exif)
    val finalBitmap = Bitmap.createBitmap(
        originalBitmap,
        0,
        0,
        originalBitmap.width,
        originalBitmap.height,
        matrix,
        true
    )
    saveBitmapToFile(finalBitmap, imageFile)
}

private fun saveBitmapToFile(finalBitmap: Bitmap?, imageFile: File) {
    try {
        // Opening the stream replaces any previous contents, and use closes it even if compress
        // throws.
        val out = FileOutputStream(imageFile)
        out.use {
            // The JPEG is written at quality 70 of 100 without EXIF, which is why the rotation has
            // to be applied to the pixels.
            finalBitmap?.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun rotateAndSaveBitmapToFileFromURI(context: Context, uri: Uri, imageFile: File) {
    try {
        // ExifInterface reads through this stream, so decoding below needs a new stream; a null
        // stream returns without writing.
        val exifInterface = context.contentResolver.openInputStream(uri)?.let {
            val e = ExifInterface(it)
            it.close()
            e
        } ?: return

        val matrix = getOrientationMatrix(exifInterface)

        context.contentResolver.openInputStream(uri)?.use {
            // A stream that is not a decodable image returns from the whole function.
            val bm = BitmapFactory.decodeStream(it) ?: return
            val finalBitmap = Bitmap.createBitmap(
                bm,
                0,
                0,
                bm.width,
                bm.height,
                matrix,
                true
            )
            saveBitmapToFile(finalBitmap, imageFile)
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Builds the matrix that undoes the EXIF orientation of the image
private fun getOrientationMatrix(exif: ExifInterface): Matrix {
    val matrix = Matrix()
    try {
        when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_NORMAL -> {}
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            // A rotation of -90 degrees equals 270 degrees clockwise.
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                // The 180-degree rotation followed by a horizontal mirror sends (x, y) to (-x, -y)
                // and then to (x, -y), which is a vertical flip.
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return matrix
}

fun shareLog(context: Context) {
    val file = File(
        context.cacheDir,
        "zennetor_logs.txt"
    )
    // -d dumps the current log buffer and exits, -f writes it to the file, and *:V includes every
    // tag at verbose level.
    val command = "logcat -d -f ${file.absolutePath} -v time *:V"
    try {
        // waitFor blocks until logcat exits, so the file is complete before it is shared.
        Runtime.getRuntime().exec(command).waitFor()
        Log.e("ZENNETOR_TAG", "file.absolutePath ${file.absolutePath}")
        // The authority must match a configured FileProvider that covers the cache directory;
        // otherwise this throws, and the catch below handles it.
        val contentUri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/*"
        context.startActivity(Intent.createChooser(shareIntent, "Share logs file via..."))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
