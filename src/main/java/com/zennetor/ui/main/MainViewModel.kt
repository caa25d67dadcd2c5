package com.zennetor.ui.main

import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.user.AddUserFCMTokenUseCase
import kotlinx.coroutines.launch

class MainViewModel(private val addUserFCMTokenUseCase: AddUserFCMTokenUseCase) : BaseViewModel() {

    /**
     * Sends this install's push token to the backend once Firebase hands it over. The result is
     * not shown; a missing session or token fails inside the use case.
     */
    fun sendFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            viewModelScope.launch {
                addUserFCMTokenUseCase(AddUserFCMTokenUseCase.AddUserFCMTokenParams(result.token))
            }
        }
    }
}
