/*
 * Holds a user's profile as a diffable list item and builds it from user responses. The companion
 * maps the response's type string to an enum and drops any response that has no id, whether mapped
 * singly or across a list.
 */
package com.zennetor.domain.model

import com.google.gson.annotations.SerializedName
import com.zennetor.base.list.BaseDiffItem
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse
import com.zennetor.util.safe

data class UserInfo(
    val id: Long,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val createdAt: String?,
    val deletedAt: String?,
    val type: UserType?,
    val largeImageUrl: String?,
    val mediumImageUrl: String?,
    val smallImageUrl: String?
) : BaseDiffItem<Long> {

    /**
     * The list diff identity is the user id alone.
     */
    override val idForBaseDiff: Long = id

    /**
     * Declared in the body, so keys and isOwner are left out of equals, hashCode, copy and
     * toString.
     */
    var keys: List<KeyInfo>? = null

    var isOwner: Boolean = true

    enum class UserType(val typeName: String) {
        @SerializedName("Light")
        LIGHT("Light"),

        @SerializedName("Full")
        FULL("Full")
    }

    companion object {
        /**
         * Uses an exact, case-sensitive match on typeName: "Full" gives FULL, while "full" or null
         * gives null.
         */
        fun mapUserType(typeName: String?): UserType? {
            UserType.values().forEach {
                if (it.typeName == typeName) {
                    return it
                }
            }
            return null
        }

        fun mapResponse(userResponse: UserResponse?): UserInfo? {
            userResponse?.let {
                if (it.id != null) {
                    // First and last name are joined by a space and trimmed, so the separator is
                    // removed when either part comes out empty.
                    return UserInfo(
                        it.id ?: 0L,
                        (it.firstName.safe() + " " + it.lastName.safe()).trim(),
                        it.firstName,
                        it.lastName,
                        it.phoneNumber,
                        it.email,
                        it.createdAt,
                        it.deletedAt,
                        mapUserType(it.type),
                        it.largeImageUrl,
                        it.mediumImageUrl,
                        it.smallImageUrl
                    )
                } else {
                    return null
                }
            }
            return null
        }

        /**
         * Responses without an id are skipped, so the result keeps input order but can be shorter
         * than the input.
         */
        fun mapResponse(responseList: List<UserResponse>): List<UserInfo> {
            val result = ArrayList<UserInfo>()
            responseList.forEach {
                mapResponse(it)?.let {
                    result.add(it)
                }
            }
            return result
        }
    }
}
