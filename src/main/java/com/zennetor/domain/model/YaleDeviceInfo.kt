/*
 * Models a device as a diffable list item and builds it from device responses, passing each
 * response field through safe().
 */
package com.zennetor.domain.model

import com.zennetor.base.list.BaseDiffItem
import com.zennetor.data.remote.retrofit.model.response.device.YaleDeviceResponse
import com.zennetor.util.safe

data class YaleDeviceInfo(
    val area: Int,
    val isLocked: Boolean,
    var name: String,
    val sid: String,
    val type: String,
    val zone: Int
) : BaseDiffItem<String> {
    // Fixed at construction; later name changes do not affect it
    override val idForBaseDiff: String = sid + name

    companion object {
        /**
         * Only a null response gives null; any non-null response always produces an object,
         * whatever its fields hold.
         */
        fun mapResponse(yaleDeviceResponse: YaleDeviceResponse?): YaleDeviceInfo? {
            yaleDeviceResponse?.let {
                return YaleDeviceInfo(
                    it.area.safe(),
                    it.isLocked.safe(),
                    it.name.safe(),
                    it.sid.safe(),
                    it.type.safe(),
                    it.zone.safe()
                )
            }
            return null
        }

        /**
         * Null entries are left out, so the output holds one item per non-null input, in input
         * order.
         */
        fun mapResponse(responseList: List<YaleDeviceResponse?>): List<YaleDeviceInfo> {
            val result = ArrayList<YaleDeviceInfo>()
            responseList.forEach {
                mapResponse(it)?.let {
                    result.add(it)
                }
            }
            return result
        }
    }
}
