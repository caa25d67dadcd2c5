/*
 * Holds the editable profile fields for data binding, prefilled from the stored user info, and
 * submits them through FillUserDataUseCase. Setting firstName or wasError also notifies
 * isFirstNameValid, because that flag is derived from them. editUserData validates, shows progress
 * and runs the use case in viewModelScope. On either outcome it reloads the fields from
 * preferences and hides progress; success also clears profileImgFile and posts the one-shot event
 * the fragment uses to close.
 */
package com.zennetor.ui.profile.edit

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.user.FillUserDataUseCase
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel.Companion.MIN_NAME_SIZE
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.safe

import java.io.File

import kotlinx.coroutines.launch

class EditProfileViewModel(private val fillUserDataUseCase: FillUserDataUseCase) : BaseViewModel() {
    @get:Bindable
    var profileImg: String by bindString(BR.profileImg)

    @get:Bindable
    var firstName: String by bindString(BR.firstName, BR.isFirstNameValid)

    @get:Bindable
    var lastName: String by bindString(BR.lastName)

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isFirstNameValid)

    /**
     * JvmName makes the getter getIsFirstNameValid instead of the isFirstNameValid that Kotlin
     * generates for an is-prefixed property.
     */
    @get:Bindable
    @get:JvmName("getIsFirstNameValid")
    val isFirstNameValid: Boolean
        get() = firstName.length >= MIN_NAME_SIZE

    /**
     * Null means no new photo to upload; the fragment sets it after a camera or gallery pick.
     */
    var profileImgFile: File? = null

    private val _onUpdateSuccessEvent = MutableLiveData<Event<Unit>>()
    val onUpdateSuccessEvent: LiveData<Event<Unit>> = _onUpdateSuccessEvent

    /**
     * Overwrites all three fields, including any picked image URI shown in profileImg.
     */
    fun fillProfileData() {
        val userInfo = PreferenceManager.getUserInfo()
        profileImg = userInfo?.mediumImageUrl.safe()
        firstName = userInfo?.firstName.safe()
        lastName = userInfo?.lastName.safe()
    }

    fun editUserData() {
        if (!isFirstNameValid) {
            // Marks the error for the binding and returns without showing progress or calling the
            // use case.
            wasError = true
            return
        }

        showProgress()

        viewModelScope.launch {
            val params = FillUserDataUseCase.FillUserDataParams(firstName, lastName, profileImgFile = profileImgFile)
            when (val result = fillUserDataUseCase.executeNow(params)) {
                is Success -> {
                    // Cleared so a later save does not upload the same photo again.
                    profileImgFile = null
                    _onUpdateSuccessEvent.postValue(Event(Unit))
                    fillProfileData()
                    hideProgress(true)
                }
                is Failure -> {
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                    // profileImgFile is kept, so a retry uploads the picked photo again, while
                    // profileImg is reset to the stored URL.
                    fillProfileData()
                    hideProgress(false)
                }
            }
        }
    }
}
