/*
 * Holds the main door list's data-bound state: the profile image URL, an updating flag and the big
 * or small list size. The first and last start from PreferenceManager. Toggling the size saves the
 * new value and posts an event that the fragment passes on to its list. The profile refresh runs a
 * use case on viewModelScope and, on success, reads the URL back from PreferenceManager.
 */
package com.zennetor.ui.door.list.main

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.usecase.user.UpdateLocalUserDataUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.safe
import kotlinx.coroutines.launch

class MainDoorListViewModel(
    private val updateLocalUserDataUseCase:UpdateLocalUserDataUseCase
) : BaseViewModel() {

    /**
     * The starting value is read once when the view model is created; later values come only from
     * updateLocalProfileData.
     */
    @get:Bindable
    var profileImg by bindString(BR.profileImg, PreferenceManager.userInfo?.mediumImageUrl.safe())

    @get:Bindable
    var dataUpdating by bindable(false, BR.dataUpdating)


    @get:Bindable
    var bigSize: Boolean by bindable(PreferenceManager.isDoorListBigSize, BR.bigSize)

    private val _isListViewSizeChangedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val isListViewSizeChangedEvent: LiveData<Event<Unit>>
        get() = _isListViewSizeChangedEvent

    /**
     * The flag is flipped and saved before the event is posted, so observers reading bigSize or
     * the preference see the new value.
     */
    fun changeListViewSize() {
        bigSize = !bigSize

        PreferenceManager.isDoorListBigSize = bigSize

        _isListViewSizeChangedEvent.postValue(Event(Unit))
    }

    fun updateLocalProfileData() {
        viewModelScope.launch {
            when(val result = updateLocalUserDataUseCase.executeNow(Unit)){
                is Success ->{
                    // The URL is read again from PreferenceManager, not from the result.
                    profileImg = PreferenceManager.userInfo?.mediumImageUrl.safe()
                }
                is Failure ->{
                    // On failure the error is only printed, and profileImg keeps its previous
                    // value.
                    result.error?.printStackTrace()
                }
            }
        }

    }
}
