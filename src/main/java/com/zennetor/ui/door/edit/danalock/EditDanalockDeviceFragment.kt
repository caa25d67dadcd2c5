/*
 * Screen for renaming a device. It passes the device id from its navigation arguments to the view
 * model. It pops back when that id is negative, when back is tapped, or when the view model
 * reports a finished edit.
 */
package com.zennetor.ui.door.edit.danalock

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentEditDanalockDeviceBinding
import com.zennetor.util.EventObserver
import kotlin.reflect.KClass

class EditDanalockDeviceFragment : BaseVMFragment<EditDanalockDeviceViewModel, FragmentEditDanalockDeviceBinding>() {

    override val viewModelClass: KClass<EditDanalockDeviceViewModel> get() = EditDanalockDeviceViewModel::class
    override val layoutId: Int get() = R.layout.fragment_edit_danalock_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            val data = EditDanalockDeviceFragmentArgs.fromBundle(args).deviceId

            // Ids of 0 and up are accepted, and a negative id such as -1 leaves the screen at
            // once.
            if (data > -1) {
                // A view model that survived a recreation keeps the user's unsaved name.
                val isNewViewModel = viewModel.deviceId == -1L
                viewModel.deviceId = data
                if (isNewViewModel) viewModel.loadDeviceDataFromLocal()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Click events

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        //Data observers

        viewModel.deviceEditedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
