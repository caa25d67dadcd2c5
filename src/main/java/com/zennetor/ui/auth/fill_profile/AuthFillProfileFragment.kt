/*
 * Shows the profile-filling screen and passes its two outcomes, a back tap and a successful
 * submission, to the hosting activity through FillProfileParentCoordinator. The activity is kept
 * only if it implements that interface and is cleared in onDetach, so otherwise both calls are
 * skipped. Success comes from the view model's event.
 */
package com.zennetor.ui.auth.fill_profile

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAuthFillProfileBinding
import com.zennetor.util.EventObserver
import kotlin.reflect.KClass

class AuthFillProfileFragment : BaseVMFragment<AuthFillProfileViewModel, FragmentAuthFillProfileBinding>() {

    private var fillProfileParentCoordinator: FillProfileParentCoordinator? = null
    override val viewModelClass: KClass<AuthFillProfileViewModel>
        get() = AuthFillProfileViewModel::class
    override val layoutId = R.layout.fragment_auth_fill_profile

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fillProfileParentCoordinator = activity as? FillProfileParentCoordinator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            fillProfileParentCoordinator?.onBackClicked()
        }
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view does not add a second observer.
        viewModel.onSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            fillProfileParentCoordinator?.onFillProfileSuccess()
        })
    }

    override fun onDetach() {
        super.onDetach()
        fillProfileParentCoordinator = null
    }

    interface FillProfileParentCoordinator {
        fun onBackClicked()
        fun onFillProfileSuccess()
    }
}
