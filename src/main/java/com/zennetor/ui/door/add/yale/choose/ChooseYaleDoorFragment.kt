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

    private val layoutId = R.layout.fragment_choose_yale_device

    private val yaleDevicesAdapter = YaleDevicesAdapter()

    override fun getViewModelClass(): KClass<ChooseYaleDoorViewModel> {
        return ChooseYaleDoorViewModel::class
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.rvBleDevices.adapter = yaleDevicesAdapter

        // The chosen device goes to the host activity before navigating. Outside AddDoorActivity
        // the cast gives null and nothing is stored.
        yaleDevicesAdapter.onItemClick = {
            (activity as? AddDoorActivity)?.setYaleDeviceInfo(it)

            findNavController().navigate(ChooseYaleDoorFragmentDirections.toAddYaleDoorFragment())
        }
    }

    /**
     * Runs on every resume, not just first creation, so the list is fetched again each time the
     * user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getYaleDoors()
    }
}
