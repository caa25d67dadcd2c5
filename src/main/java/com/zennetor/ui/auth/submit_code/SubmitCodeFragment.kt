/*
 * Shows the SMS code entry step of sign-in. On creation it copies the phone number and session
 * token from its navigation arguments into the view model and starts the resend countdown, but
 * only for a view model that has not been filled yet. After the view exists, it wires the back
 * button to pop the back stack and navigates to the fill-profile screen when the view model emits
 * its navigation event.
 */
package com.zennetor.ui.auth.submit_code

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAuthSubmitCodeBinding
import com.zennetor.util.EventObserver

import kotlin.reflect.KClass

class SubmitCodeFragment : BaseVMFragment<SubmitCodeViewModel, FragmentAuthSubmitCodeBinding>() {

   override val viewModelClass: KClass<SubmitCodeViewModel> = SubmitCodeViewModel::class
   override val layoutId: Int = R.layout.fragment_auth_submit_code

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Without arguments, or with a view model that survived a recreation, the view model keeps
      // its current phone number, session token and running countdown.
      val isNewViewModel = viewModel.phoneNumber.isEmpty()
      arguments?.takeIf { isNewViewModel }?.let { args ->
         SubmitCodeFragmentArgs.fromBundle(args).apply {
            viewModel.phoneNumber = phoneNumber
            viewModel.sessionToken = sessionToken
         }
      }

      if (isNewViewModel) viewModel.restartResendCodeTimer()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      with(binding) {
         ivBack.setOnClickListener {
            findNavController().popBackStack()
         }
      }

      with(viewModel) {
         // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
         // each onViewCreated adds exactly one.
         navigateToFillProfileScreen.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
               SubmitCodeFragmentDirections.toAuthFillProfileFragment()
            )
         })
      }
   }
}
