/*
 * Base ViewModel that turns UI requests and server errors into LiveData events for the screen to
 * observe, and also acts as a data-binding Observable. Progress state goes through isShowProgress,
 * while keyboard, error-dialog and logout requests go through private mutable LiveData that is
 * exposed read-only. Bindable properties are declared with the bind helpers. Their delegates call
 * notifyPropertyChanged on each assignment, so the callbacks registered by data binding refresh
 * the layout.
 */
package com.zennetor.base

import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetor.BR
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Server
import com.zennetor.util.view.ProgressUtils
import org.json.JSONObject
import retrofit2.HttpException

open class BaseViewModel : ViewModel(), Observable {

    /**
     * Holds the callbacks that data binding registers through addOnPropertyChangedCallback, and
     * both notify methods dispatch through it.
     */
    private val callbacks = PropertyChangeRegistry()
    /**
     * Renames the JVM getter, which would otherwise be isShowProgress() and clash with the
     * function of that name below. The initial value starts in the hidden state.
     */
    @get:JvmName("showProgressData")
    val isShowProgress = MutableLiveData<ProgressUtils.ProgressData>(ProgressUtils.ProgressData(false, null, null))
    val navigateToMainActivity: MutableLiveData<Event<Unit?>?> = MutableLiveData<Event<Unit?>?>()

    private val _hideKeyboardEvent = MutableLiveData<Event<Unit>>()

    private val _showErrorDialogWithResEvent = MutableLiveData<Event<Int>>()

    private val _showErrorDialogEvent = MutableLiveData<Event<String>>()

    private val _logoutEvent = MutableLiveData<Event<Unit>>()

    private val _danalockUnauthorizedEvent = MutableLiveData<Event<Unit>>()

    fun isShowProgress() = isShowProgress

    /**
     * These read-only views keep emission inside this class, because the backing fields are
     * private even to subclasses.
     */
    val hideKeyboardEvent: LiveData<Event<Unit>> = _hideKeyboardEvent

    val showErrorDialogWithResEvent: LiveData<Event<Int>> = _showErrorDialogWithResEvent

    val showErrorDialogEvent: LiveData<Event<String>> = _showErrorDialogEvent

    val logoutEvent: LiveData<Event<Unit>> = _logoutEvent

    val danalockUnauthorizedEvent: LiveData<Event<Unit>> = _danalockUnauthorizedEvent

    fun handleBaseErrors(failure: Failure) {
        // Forwards the failure's error and server to the overload below.
        handleBaseErrors(failure.error, failure.server)
    }

    /**
     * Only HttpException is handled; any other throwable, or null, is ignored. A 401 from Zennetor
     * logs the user out. A 401 from Danalock clears only the Danalock session and emits its own
     * event. Any other code shows the server's message, if there is one.
     */
    fun handleBaseErrors(e: Throwable?, server: Server = Server.Zennetor) {
        if (e is HttpException) {
            when (e.code()) {
                401 ->
                    when (server) {
                        Server.Zennetor ->
                            logout()
                        Server.Danalock -> {
                            // Runs before the event is set, so observers react only after the
                            // stored Danalock session has been cleared.
                            PreferenceManager.logoutDanalock()
                            _danalockUnauthorizedEvent.value = Event(Unit)
                        }
                    }
                else -> {
                    try {
                        // A missing response or body falls back to an empty JSON object, whose
                        // lookup yields an empty string and so no dialog. The body is read once
                        // here.
                        val errorBody = e.response()?.errorBody()?.string() ?: "{}"
                        // Each server puts its message under a different key. A Danalock 500 with
                        // body {"message":"Busy"} shows Busy, while the same body from Zennetor
                        // has no error key and shows nothing.
                        val error: String = when (server) {
                            Server.Zennetor ->
                                JSONObject(errorBody).optString("error")
                            Server.Danalock ->
                                JSONObject(errorBody).optString("message")
                        }
                        if (error.isNotBlank()) {
                            showErrorDialog(error)
                        }
                    } catch (e: Exception) {
                        // A body that is not valid JSON ends up here and is only printed, so the
                        // user sees no dialog.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * postValue lets the two progress methods be called from any thread, and the value reaches
     * observers later on the main thread. The setValue calls below must run on the main thread.
     */
    fun hideProgress(showSuccess: Boolean?, listener: ProgressUtils.OnProgressEndListener? = null) {
        isShowProgress.postValue(ProgressUtils.ProgressData(false, showSuccess, listener))
    }

    fun showProgress() {
        isShowProgress.postValue(ProgressUtils.ProgressData(true, null, null))
    }

    fun hideKeyboard() {
        _hideKeyboardEvent.value = Event(Unit)
    }

    fun showErrorDialog(@StringRes messageRes: Int) {
        _showErrorDialogWithResEvent.value = Event(messageRes)
    }

    fun showErrorDialog(message: String) {
        _showErrorDialogEvent.value = Event(message)
    }

    fun logout() {
        _logoutEvent.value = Event(Unit)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    fun notifyChange() {
        // BR._all tells data binding that every bindable property changed.
        callbacks.notifyCallbacks(this, BR._all, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    /**
     * R is the owning view model type that the delegate's operators receive as thisRef. Every id
     * passed here is notified on each assignment.
     */
    fun <R : BaseViewModel, T : Any> bindable(value: T, vararg bindingRes: Int): DataBindingDelegate<R, T> = DataBindingDelegate(value, bindingRes)
    fun <R : BaseViewModel> bindString(bindingRes:IntArray, value: String = "") = DataBindingDelegate<R, String>(value, bindingRes)
    fun <R : BaseViewModel> bindBoolean(bindingRes:IntArray, value: Boolean = false) = DataBindingDelegate<R, Boolean>(value, bindingRes)
    /**
     * The JvmName is needed because this vararg overload and the IntArray overload above compile
     * to the same JVM signature.
     */
    @JvmName("bindStringIds") fun <R : BaseViewModel> bindString(vararg bindingRes: Int, defaultValue: String = "") = bindString<R>(bindingRes, defaultValue)
    fun <R : BaseViewModel> bindString(bindingRes: Int, value: String) = bindString<R>(intArrayOf(bindingRes), value)
    fun <R : BaseViewModel> bindBoolean(bindingRes: Int, value: Boolean = false) = bindBoolean<R>(intArrayOf(bindingRes), value)
}
