/*
 * Holds one invitee row's editable phone number and name as bindable properties, and derives a
 * validity flag from each. The phone number starts out as the local country code. Each bindString
 * call also passes the id of its matching validity property. wasError is declared with both
 * validity ids as well, so that setting it can refresh how the two checks are shown.
 */
package com.zennetor.ui.door.share.choose.user

import androidx.databinding.Bindable

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil

class ItemUserToInviteViewModel : BaseViewModel() {

    var id = 0

    // Prefilled with the local country code
    @get:Bindable
    var phoneNumber by bindString(BR.phoneNumber, BR.isPhoneNumberValid,
            defaultValue = ZennetorPhoneNumberUtil.countryCodeForLocal)

    @get:Bindable
    var name by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isPhoneNumberValid, BR.isNameValid)

    @get:Bindable
    var canBeDeleted by bindable(false, BR.canBeDeleted)

    @get:Bindable
    @get:JvmName("getIsPhoneNumberValid")
    val isPhoneNumberValid: Boolean
        get() = ZennetorPhoneNumberUtil.isPhoneNumberValid(phoneNumber)

    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() = name.length >= 3

    /**
     * A row counts as empty when its phone field holds nothing or only the prefilled country code,
     * and its name is blank.
     */
    fun isEmpty() = (phoneNumber.isBlank() || phoneNumber == ZennetorPhoneNumberUtil.countryCodeForLocal) && name.isBlank()

    /**
     * Checks both fields at once and only ever sets wasError to true. A later valid check leaves
     * it true.
     */
    fun checkIsDataValid(): Boolean {
        val isValid = isPhoneNumberValid && isNameValid
        if(!isValid) {
            wasError = true
        }
        return isValid
    }

    /**
     * Rows are equal when their id, name, phone number, canBeDeleted and wasError all match. The
     * validity flags are left out because they follow from the phone number and name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemUserToInviteViewModel

        if (id != other.id) return false
        if (name != other.name) return false
        if (phoneNumber != other.phoneNumber) return false
        if (canBeDeleted != other.canBeDeleted) return false
        if (wasError != other.wasError) return false

        return true
    }
}
