/*
 * Screen that lists activities, either all of them or only those of one device passed in the
 * navigation arguments. onCreate copies the device id into the view model, and onViewCreated then
 * starts the load, asks for the device name to use as title and wires pull-to-refresh. It also
 * sets up the date section headers, the adapter and a pagination scroll listener built on the view
 * model. onPause hides the host activity's progress indicator.
 */
package com.zennetor.ui.activities

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseVMFragment
import com.zennetor.base.list.PaginationLinearScrollListener
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.databinding.FragmentActivitiesBinding
import com.zennetor.util.EventObserver
import com.zennetor.util.view.ProgressUtils
import kotlin.reflect.KClass

class ActivitiesFragment : BaseVMFragment<ActivitiesViewModel, FragmentActivitiesBinding>() {

    override val viewModelClass: KClass<ActivitiesViewModel> = ActivitiesViewModel::class
    override val layoutId: Int = R.layout.fragment_activities

    private val activitiesAdapter = ActivitiesAdapter()
    private val recyclerSectionItemDecoration =
        RecyclerSectionItemDecoration(activitiesAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            ActivitiesFragmentArgs.fromBundle(args).let {
                // An id of -1 or lower means no device and leaves viewModel.deviceId untouched;
                // this runs in onCreate so onViewCreated already sees the value.
                if (it.deviceId > -1) viewModel.deviceId = it.deviceId
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadActivities()

        // The adapter's flag follows whether a device id was given.
        activitiesAdapter.isForDoor = viewModel.deviceId != null
        if (viewModel.deviceId != null) {
            viewModel.getDeviceName()
        }

        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        viewModel.showDeviceNameEvent
            .observe(viewLifecycleOwner, EventObserver { binding.tvTitle.text = it })
        // The refresh spinner stays on until the view model reports the data refreshed.
        viewModel.isDataRefreshedEvent.observe(viewLifecycleOwner, EventObserver {
            binding.pullToRefresh.isRefreshing = false
        })
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.loadActivities()
        }
        // The header layout is set before the decoration is added to the list.
        recyclerSectionItemDecoration.layoutRes = R.layout.recycler_section_header_date
        binding.rvActivities.addItemDecoration(recyclerSectionItemDecoration)
        binding.rvActivities.run {
            // no item change animations
            itemAnimator = null
            adapter = activitiesAdapter
        }
        // The view model itself is handed to the pagination listener.
        binding.rvActivities.addOnScrollListener(PaginationLinearScrollListener(viewModel))
    }

    override fun onPause() {
        (activity as? BaseActivity<*>)?.showOrHideProgress(ProgressUtils.ProgressData(false, null, null))
        super.onPause()
    }
}
