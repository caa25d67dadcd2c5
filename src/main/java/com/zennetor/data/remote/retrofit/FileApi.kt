/*
 * Uploads one image as a multipart request, with a separate text part named "Type".
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.response.file.FileResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileApi {

    /**
     * The file part has no name in the annotation, so MultipartBody.Part must carry its own
     * form-data headers.
     */
    @Multipart
    @POST("file/image")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("Type") type: RequestBody,
    ): Deferred<FileResponse>
}
