/*
 * Runs the screen that renames a Yale door device. onCreate passes the navigation argument's
 * device id to the view model and starts the local load once. onViewCreated closes the screen when
 * back is tapped or when the view model reports a saved edit.
 */
package com.zennetor.ui.door.edit.yale

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentEditYaleDeviceBinding
import com.zennetor.util.EventObserver
import kotlin.reflect.KClass

class EditYaleDeviceFragment : BaseVMFragment<EditYaleDeviceViewModel, FragmentEditYaleDeviceBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_edit_yale_device
    override val viewModelClass: KClass<EditYaleDeviceViewModel>
        get() = EditYaleDeviceViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val args = EditYaleDeviceFragmentArgs.fromBundle(arguments!!)
            val id = args.deviceId
            // An id of -1 or lower pops the screen at once, so the view model never loads for a
            // missing device.
            if (id > -1) {
                // A view model that survived a recreation keeps the user's unsaved name.
                val isNewViewModel = viewModel.deviceId == -1L
                viewModel.deviceId = id
                if (isNewViewModel) viewModel.loadDeviceDataFromLocal()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a pop
        // never runs against a dead view.
        viewModel.deviceEditedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
