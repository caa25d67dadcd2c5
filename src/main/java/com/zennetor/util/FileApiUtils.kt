package com.zennetor.util

import com.zennetor.data.remote.retrofit.FileApi
import com.zennetor.data.remote.retrofit.model.response.file.FileResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A null file returns null without calling the API. Otherwise upload errors come back as Failure,
 * and "File" is the multipart field name.
 */
suspend fun FileApi.uploadPhoto(imgFile: File?): Result<FileResponse>? =
    imgFile?.let { file ->
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        uploadFile(
            MultipartBody.Part.createFormData(
                "File",
                imgFile.name,
                requestFile
            ),
            "2".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        ).safeExecute()
    }
