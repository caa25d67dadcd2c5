/*
 * Converts a LoginToken and a list of KeyDbEntity to and from JSON text with Gson, so Room can
 * store each in a single column. Because every function uses `?.run`, a null value maps to null in
 * both directions.
 */
package com.zennetor.data.db

import androidx.room.TypeConverter
import com.danalock.webservices.danaserver.model.LoginToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetor.data.db.entity.KeyDbEntity

@Suppress("unused")
object RoomConverters {
    @TypeConverter
    @JvmStatic
    fun loginTokenToString(loginToken: LoginToken?): String? = loginToken?.run {
        val type = object: TypeToken<LoginToken>() {}.type
        Gson().toJson(this,type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToLoginToken(data: String?): LoginToken? = data?.run {
        val type = object: TypeToken<LoginToken>() {}.type
        Gson().fromJson<LoginToken>(this,type)
    }


    @TypeConverter
    @JvmStatic
    fun keysToString(keys: List<KeyDbEntity>?): String? = keys?.run {
        // The TypeToken keeps the List<KeyDbEntity> element type at runtime, which a plain List
        // class would lose. This lets fromJson rebuild KeyDbEntity objects rather than generic
        // maps.
        val type = object: TypeToken<List<KeyDbEntity>>() {}.type
        Gson().toJson(this,type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToKeys(data: String?): List<KeyDbEntity>? = data?.run {
        val type = object: TypeToken<List<KeyDbEntity>>() {}.type
        Gson().fromJson<List<KeyDbEntity>>(this,type)
    }

}
