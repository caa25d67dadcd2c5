/*
 * Lets the user set when invited users may use the chosen devices: either one start/end date-time
 * window or a time range for each weekday. onCreate copies the device ids and invitees from the
 * navigation arguments into the view model. It also gives the start and end calendars defaults
 * when they are still unset. onViewCreated wires the labels to date and time pickers, whose
 * callbacks write into the view model's calendars or its weekTimeArray. When the view model emits
 * navigateBackEvent, the fragment pops back past the door chooser screen.
 */
package com.zennetor.ui.door.share

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentShareKeyBinding
import com.zennetor.domain.model.UserToInvite
import com.zennetor.util.EventObserver
import com.zennetor.util.safe
import java.util.Calendar
import java.util.Date
import kotlin.math.max

class ShareKeyFragment : BaseVMFragment<ShareKeyViewModel, FragmentShareKeyBinding>() {

    override val viewModelClass = ShareKeyViewModel::class

    override val layoutId = R.layout.fragment_share_key

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = ShareKeyFragmentArgs.fromBundle(it)
            val deviceIdsStr = args.deviceIds
            val usersToInviteStr = args.usersToInvite
            // The argument arrives as a list rendered as text. For "[12, 7, x]", removing the
            // brackets and spaces gives "12,7,x", and the split yields [12, 7] because
            // toLongOrNull drops pieces that are not numbers. "[]" becomes a single empty piece,
            // so the result is an empty list.
            viewModel.deviceIds = deviceIdsStr
                .removeSurrounding("[", "]")
                .replace(" ", "")
                .split(",")
                .mapNotNull { id -> id.toLongOrNull() }
            // The anonymous TypeToken subclass keeps the List<UserToInvite> generic type at
            // runtime, so Gson builds UserToInvite objects rather than untyped maps.
            val invitedMembers = Gson().fromJson<List<UserToInvite>>(
                usersToInviteStr,
                object : TypeToken<List<UserToInvite>?>() {}.type
            )
            viewModel.usersToInvite = invitedMembers
        }

        // Defaults are set only when the view model holds no value, so a window the user already
        // picked survives the fragment being created again. Opened at 10:00, the window runs from
        // now until 10:00 the next day; adding to DATE rolls into the next month or year when
        // needed.
        if (viewModel.accessStartCalendar == null)
            viewModel.accessStartCalendar = Calendar.getInstance()
        if (viewModel.accessEndCalendar == null) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)
            viewModel.accessEndCalendar = calendar
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        viewModel.getDeviceNameFromLocal()

        // The inclusive flag also removes shareKeyChooseDoorsFragment, so the user lands on the
        // screen before the door chooser.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack(R.id.shareKeyChooseDoorsFragment, true)
        })

        initTemporaryViews()
        initWeekViews()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Indices 0 to 6 map Monday to Sunday in weekTimeArray. A day label toggles that day, and its
     * time label reopens the picker for an existing range.
     */
    private fun initWeekViews() {
        binding.tvMonday.setOnClickListener { onWeekItemClick(0) }
        binding.tvTuesday.setOnClickListener { onWeekItemClick(1) }
        binding.tvWednesday.setOnClickListener { onWeekItemClick(2) }
        binding.tvThursday.setOnClickListener { onWeekItemClick(3) }
        binding.tvFriday.setOnClickListener { onWeekItemClick(4) }
        binding.tvSaturday.setOnClickListener { onWeekItemClick(5) }
        binding.tvSunday.setOnClickListener { onWeekItemClick(6) }
        binding.tvMondayTime.setOnClickListener { selectWeekItem(0) }
        binding.tvTuesdayTime.setOnClickListener { selectWeekItem(1) }
        binding.tvWednesdayTime.setOnClickListener { selectWeekItem(2) }
        binding.tvThursdayTime.setOnClickListener { selectWeekItem(3) }
        binding.tvFridayTime.setOnClickListener { selectWeekItem(4) }
        binding.tvSaturdayTime.setOnClickListener { selectWeekItem(5) }
        binding.tvSundayTime.setOnClickListener { selectWeekItem(6) }
    }

    /**
     * A day with no range starts the start-then-end picker sequence. A day that already has a
     * range is cleared to null and the week views are redrawn.
     */
    private fun onWeekItemClick(index: Int) {
        when (viewModel.weekTimeArray[index]) {
            null -> selectWeekItem(index, true)
            else -> {
                viewModel.weekTimeArray[index] = null
                viewModel.updateWeekUI()
            }
        }
    }

    private fun initTemporaryViews() {
        binding.tvLabelFrom.setOnClickListener {
            selectStartDate()
        }
        binding.tvValueStartDate.setOnClickListener {
            selectStartDate()
        }
        binding.tvValueStartTime.setOnClickListener {
            selectStartTime()
        }
        binding.tvLabelTo.setOnClickListener {
            selectEndDate()
        }
        binding.tvValueEndDate.setOnClickListener {
            selectEndDate()
        }
        binding.tvValueEndTime.setOnClickListener {
            selectEndTime()
        }
    }

    /**
     * The start date is limited to today through the current end date. The callback changes only
     * the date fields of the existing calendar, so the chosen time of day is kept, and then it
     * assigns the calendar back to the view model.
     */
    private fun selectStartDate() {
        showDatePickerDialog(
            viewModel.accessStartCalendar,
            getString(R.string.label_choose_start_date),
            { view, year, month, dayOfMonth ->
                val calendar = viewModel.accessStartCalendar ?: Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                viewModel.accessStartCalendar = calendar
            },
            Date(),
            viewModel.accessEndCalendar?.time
        )
    }

    /**
     * Only the hour and minute are replaced, so the date picked earlier stays.
     */
    private fun selectStartTime() {
        showTimePickerDialog(
            viewModel.accessStartCalendar,
            getString(R.string.label_choose_start_time)
        ) { _, hour, minute ->
            val calendar = viewModel.accessStartCalendar ?: Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            viewModel.accessStartCalendar = calendar
        }
    }

    /**
     * The end date has only a lower bound: the start date, or now when no start is set.
     */
    private fun selectEndDate() {
        showDatePickerDialog(
            viewModel.accessEndCalendar,
            getString(R.string.label_choose_end_date),
            { view, year, month, dayOfMonth ->
                val calendar = viewModel.accessEndCalendar ?: Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                viewModel.accessEndCalendar = calendar
            },
            viewModel.accessStartCalendar?.time ?: Date()
        )
    }

    /**
     * Like the start time, this replaces only the hour and minute and leaves the date alone.
     */
    private fun selectEndTime() {
        showTimePickerDialog(
            viewModel.accessEndCalendar,
            getString(R.string.label_choose_end_time)
        ) { _, hour, minute ->
            val calendar = viewModel.accessEndCalendar ?: Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            viewModel.accessEndCalendar = calendar
        }
    }

    // Week times are kept as minutes since midnight; picking a start time opens the end time picker next.
    private fun selectWeekItem(
        index: Int,
        isStartTime: Boolean = true
    ) {
        // The picker opens at the stored start (first) or end (second) of that day's range, in
        // minutes since midnight.
        val minute = when {
            isStartTime -> viewModel.weekTimeArray.getOrNull(index)?.first.safe()
            else -> viewModel.weekTimeArray.getOrNull(index)?.second.safe()
        }
        // For example, 570 minutes gives hour 9 and minute 30 for the picker's initial value.
        val hour = minute / 60
        val _minute = minute % 60

        TimePickerDialog(
            requireContext(),
            { _, hour, min ->
                val _min = hour * 60 + min
                when {
                    isStartTime -> {
                        // The start is stored as both ends so the range is valid right away. The
                        // end picker then opens for the same day, preset to that start value.
                        viewModel.weekTimeArray[index] = Pair(_min, _min)
                        selectWeekItem(index, false)
                        viewModel.updateWeekUI()
                    }
                    else -> {
                        val lowerValue = viewModel.weekTimeArray
                            .getOrNull(index)?.first.safe()
                        // The end is never earlier than the start. With a start of 540 (09:00),
                        // picking 08:00 (480) stores (540, 540).
                        viewModel.weekTimeArray[index] = Pair(
                            lowerValue,
                            max(lowerValue, _min)
                        )
                        viewModel.updateWeekUI()
                    }
                }
            },
            hour,
            _minute,
            true
        ).show()
    }

    /**
     * The dialog opens on the previous calendar's date, or today when there is none. Minimum and
     * maximum dates are applied only when given, as epoch milliseconds from Date.time.
     */
    private fun showDatePickerDialog(
        previousCalendar: Calendar?,
        title: String,
        onDateSetListener: DatePickerDialog.OnDateSetListener,
        minDate: Date? = null,
        maxDate: Date? = null
    ) {
        val calendar = previousCalendar ?: Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            onDateSetListener,
            year,
            month,
            day
        )
        datePickerDialog.setTitle(title)

        minDate?.let {
            datePickerDialog.datePicker.minDate = it.time
        }

        maxDate?.let {
            datePickerDialog.datePicker.maxDate = it.time
        }
        datePickerDialog.show()
    }

    /**
     * Opens a 24-hour picker preset to the previous calendar's hour and minute, or the current
     * time when there is none. The result is delivered through onTimeSetListener.
     */
    private fun showTimePickerDialog(
        previousCalendar: Calendar?,
        title: String,
        onTimeSetListener: TimePickerDialog.OnTimeSetListener
    ) {
        val calendar = previousCalendar ?: Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            onTimeSetListener,
            hour,
            minute,
            true
        )
        timePickerDialog.setTitle(title)
        timePickerDialog.show()
    }

}
