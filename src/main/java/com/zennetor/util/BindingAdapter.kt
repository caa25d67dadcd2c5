/*
 * Data-binding adapters that turn bound values into view state: visibility, an IME Done callback,
 * a resend-code countdown label, date and time text, a lock operation status line, a battery
 * readout, RecyclerView items and Glide image loading. Generated binding code calls each static
 * method whenever its bound expression changes, and the adapters share no state with each other.
 * The two image loaders follow one rule: a source that is not a web URL skips the memory cache and
 * gets a fresh signature, so it is fetched again on every bind.
 */
package com.zennetor.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.zennetor.R
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.domain.model.DeviceInfo
import java.util.Calendar

@Suppress("unused")
object BindingAdapter {

    @JvmStatic
    @androidx.databinding.BindingAdapter("visible")
    fun visible(view: View, show: Boolean) {
        // GONE drops the view from layout, unlike visibleOrInvisible below, which keeps its space
        // reserved.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("visibleOrInvisible")
    fun visibleOrInvisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setDoneAction")
    fun setDoneAction(editText: EditText, action: () -> Unit) {
        // Setting imeOptions makes the soft keyboard show a Done key, which is the only action id
        // the listener reacts to.
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action.invoke()
            }
            // Returning false leaves the event unconsumed, so the framework's default handling of
            // the action still runs after the callback.
            false
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("resendCodeSecondsLeft")
    fun setResendCodeSecondsLeft(view: TextView, seconds: Int) {
        // The label can be tapped only at exactly zero. For example, seconds = 30 gives a disabled
        // label at half alpha with 30 formatted into the string, and any negative value is also
        // treated as still counting.
        view.isEnabled = seconds == 0
        view.alpha = if (seconds == 0) 1f else 0.5f
        view.text = if (seconds == 0) view.context.getString(R.string.label_resend_code)
        else view.context.getString(R.string.label_resend_code_with_seconds, seconds)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("dateByCalendar")
    fun setDateByCalendar(view: TextView, calendar: Calendar?) {
        // A null calendar clears the text so an earlier date is not left on the view.
        if (calendar == null) {
            view.text = ""
            return
        }
        when {
            DateUtils.isToday(calendar.timeInMillis) -> view.setText(R.string.label_today)
            // Shifting back one day detects tomorrow: a calendar set to tomorrow lands on today
            // after subtracting 24 hours. Yesterday and all other dates fall through to the
            // formatted date.
            DateUtils.isToday(calendar.timeInMillis - DateUtils.DAY_IN_MILLIS) -> view.setText(R.string.label_tomorrow)
            else -> view.text = calendar.time.getDayMonthYear().safe()
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("timeByCalendar")
    fun setTimeByCalendar(view: TextView, calendar: Calendar?) {
        view.text = calendar?.time.getTimeShort().safe()
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["doorOperationState", "deviceCode"], requireAll = false)
    fun setDoorOperationState(view: TextView, operationState: DeviceInfo.OperationState?, deviceCode: String?) {
        // The when covers null and every enum constant, so a new OperationState constant will not
        // compile until it gets a string here. Because requireAll is false, either attribute may
        // be missing from the layout and then arrives as null.
        val stateText = when (operationState) {
            null -> R.string.operation_state_null
            DeviceInfo.OperationState.CONNECTING -> R.string.operation_state_connecting
            DeviceInfo.OperationState.AUTHENTICATION -> R.string.operation_state_authentication
            DeviceInfo.OperationState.UNLOCKING -> R.string.operation_state_unlocking
            DeviceInfo.OperationState.LOCKING -> R.string.operation_state_locking
            DeviceInfo.OperationState.DISCONNECTING -> R.string.operation_state_disconnecting
            DeviceInfo.OperationState.BUSY -> R.string.operation_state_busy
            DeviceInfo.OperationState.CODE -> R.string.operation_state_code
            DeviceInfo.OperationState.SUCCESS -> R.string.operation_state_success
            DeviceInfo.OperationState.CONNECTING_ERROR -> R.string.operation_state_connecting_error
            DeviceInfo.OperationState.AUTHENTICATION_ERROR -> R.string.operation_state_authentication_error
            DeviceInfo.OperationState.UNLOCKING_ERROR -> R.string.operation_state_unlocking_error
            DeviceInfo.OperationState.LOCKING_ERROR -> R.string.operation_state_locking_error
            DeviceInfo.OperationState.DISCONNECTING_ERROR -> R.string.operation_state_disconnecting_error
            DeviceInfo.OperationState.UNKNOWN_ERROR -> R.string.operation_state_error
        }

        // A null state hides the view, but the null-state string is still written to it.
        view.visibility = if (operationState != null) View.VISIBLE else View.GONE
        view.text = view.context.getString(stateText)

        // Only the CODE state appends the device code after the label, separated by a space, for
        // example "<label> 1234". A blank or missing code leaves the label alone.
        if (operationState == DeviceInfo.OperationState.CODE) {
            if (!deviceCode.isNullOrBlank()) {
                view.text = "${view.text} $deviceCode"
            }
        }

        // The colour changes only while the view is shown, so a hidden view keeps whatever colour
        // it had before. BUSY and the error states use the error colour, and every other non-null
        // state uses the secondary colour.
        if (view.visibility == View.VISIBLE) {
            when (operationState) {
                DeviceInfo.OperationState.BUSY,
                DeviceInfo.OperationState.CONNECTING_ERROR,
                DeviceInfo.OperationState.AUTHENTICATION_ERROR,
                DeviceInfo.OperationState.UNLOCKING_ERROR,
                DeviceInfo.OperationState.LOCKING_ERROR,
                DeviceInfo.OperationState.DISCONNECTING_ERROR,
                DeviceInfo.OperationState.UNKNOWN_ERROR -> {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.textColorError))
                }
                else -> {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.textColorSecondary))
                }
            }
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("batteryLevel")
    fun setBatteryLevel(view: TextView, deviceInfo: DeviceInfo?) {
        val batteryLevel = deviceInfo?.batteryLevel
        // The readout is shown only for a DANALOCK device whose level is within 0..100.
        val visible = batteryLevel != null
                && batteryLevel in 0..100
                && deviceInfo?.danalockDeviceType == DeviceInfo.DanalockDeviceType.DANALOCK
        view.visibility = if (visible) View.VISIBLE else View.GONE

        // Only a null level returns early. An out-of-range level, or another device type, still
        // gets text and an icon while the view stays hidden.
        if (batteryLevel == null) {
            return
        }

        view.text = view.context.getString(R.string.tmp_battery_level, batteryLevel)

        // Levels fall into buckets of ten, except the top bucket, which runs from 95 to 100. For
        // example, 87 maps to ic_battery_80, while 0..9 and any out-of-range value map to
        // ic_battery_0.
        val iconId = when(batteryLevel) {
            in  95..100 -> R.drawable.ic_battery_100
            in  90..94 -> R.drawable.ic_battery_90
            in  80..89 -> R.drawable.ic_battery_80
            in  70..79 -> R.drawable.ic_battery_70
            in  60..69 -> R.drawable.ic_battery_60
            in  50..59 -> R.drawable.ic_battery_50
            in  40..49 -> R.drawable.ic_battery_40
            in  30..39 -> R.drawable.ic_battery_30
            in  20..29 -> R.drawable.ic_battery_20
            in  10..19 -> R.drawable.ic_battery_10
            else -> R.drawable.ic_battery_0
        }
        // The icon goes on the start side, and a zero means no drawable on the other three sides.
        view.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    /**
     * If the adapter is unset or is not a RecyclerViewWithItems, the safe cast yields null and the
     * items are ignored.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("items")
    fun <I> setItems(recyclerView: RecyclerView, items: List<I>) {
        (recyclerView.adapter as? RecyclerViewWithItems<*, I>)?.setItems(items)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["loadImage", "imageCircle", "placeholder", "placeholderColor"], requireAll = false)
    fun loadImage(imageView: ImageView, image: String?, imageCircle: Boolean = false, placeholder: Drawable? = null, @ColorInt placeholderColor: Int? = null) {
        // A null value, or any string that Patterns.WEB_URL does not fully match, counts as not a
        // URL.
        val isValidUrl = image != null && Patterns.WEB_URL.matcher(image).matches()

        var requestBuilder = Glide.with(imageView)
                .load(image)
                .skipMemoryCache(!isValidUrl)

        if (placeholder != null || placeholderColor != null) {
            // An explicit placeholder drawable wins over placeholderColor, and the colour is used
            // only when no drawable is given.
            val ph = placeholder ?: ColorDrawable(placeholderColor!!)
            if (imageCircle) {
                // A circular copy of the placeholder matches the circleCrop shape applied to the
                // loaded image, and the same drawable is also used for the error state.
                val roundedDrawable = RoundedBitmapDrawableFactory.create(imageView.context.resources, ph.toBitmap()).apply {
                    isCircular = true
                }
                requestBuilder = requestBuilder
                        .placeholder(roundedDrawable)
                        .error(roundedDrawable)
            } else {
                requestBuilder = requestBuilder
                        .placeholder(ph)
                        .error(ph)
            }
        }

        // Anything that is not a web URL is always reloaded instead of served from cache
        if (!isValidUrl) {
            // The timestamp makes every request's cache key unique, so no earlier disk cache entry
            // can match it.
            requestBuilder = requestBuilder.signature(ObjectKey(System.currentTimeMillis().toString()))
        }

        // A circle crop applies when imageCircle is set; otherwise the image is center-cropped to
        // fill the view.
        requestBuilder = if (imageCircle) requestBuilder.circleCrop() else requestBuilder.centerCrop()

        requestBuilder.into(imageView)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("loadProfileImage")
    fun loadProfileImage(imageView: ImageView, image: String?) {
        val isValidUrl = image != null && Patterns.WEB_URL.matcher(image).matches()

        // Unlike loadImage, this loader always uses the fixed profile placeholder for both loading
        // and error, and always applies a circle crop.
        var requestBuilder = Glide.with(imageView)
                .load(image)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .skipMemoryCache(!isValidUrl)
                .circleCrop()

        // The same non-URL rule as in loadImage: a per-call signature forces a reload instead of a
        // cache hit.
        if (!isValidUrl) {
            requestBuilder = requestBuilder.signature(ObjectKey(System.currentTimeMillis().toString()))
        }

        requestBuilder.into(imageView)
    }

}
