/*
 * Shows the list of Yale devices and refetches it through the view model on every resume. Tapping
 * a device stores it on the hosting AddDoorActivity and then moves to the add-Yale-door screen.
 */
package com.zennetor.ui.door.add.yale.choose

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentChooseYaleDeviceBinding
import com.zennetor.ui.door.add.AddDoorActivity
import kotlin.reflect.KClass

class ChooseYaleDoorFragment : BaseVMFragment<ChooseYaleDoorViewModel, FragmentChooseYaleDeviceBinding>() {

    override val layoutId = R.layout.fragment_choose_yale_device

    private val yaleDevicesAdapter = YaleDevicesAdapter()

    override val viewModelClass: KClass<ChooseYaleDoorViewModel> get() {
        return ChooseYaleDoorViewModel::class
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.rvBleDevices.adapter = yaleDevicesAdapter

        // The device is stored before navigating. If the host is not an AddDoorActivity, the safe
        // cast yields null and nothing is stored, but navigation still runs.
        yaleDevicesAdapter.onItemClick = {
            (activity as? AddDoorActivity)?.yaleDeviceInfo = it

            findNavController().navigate(ChooseYaleDoorFragmentDirections.toAddYaleDoorFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the next screen, so the list is
        // reloaded each time.
        viewModel.getYaleDoors()
    }
}
