/*
 * Phone-entry screen that turns view-model navigation events into navigation actions: to the login
 * screen, or to the code-submission screen with a session token. onCreate may start the user check
 * from an intent extra before any view exists. onViewCreated then subscribes to both event
 * streams, and each destination gets the phone number the view model holds at that moment.
 */
package com.zennetor.ui.auth.welcome

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAuthWelcomeBinding
import com.zennetor.util.EventObserver

class AuthWelcomeFragment : BaseVMFragment<AuthWelcomeViewModel, FragmentAuthWelcomeBinding>() {
    override val viewModelClass = AuthWelcomeViewModel::class

    override val layoutId = R.layout.fragment_auth_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching with a non-blank phone number skips manual entry and runs the user check at
        // once, not again when the screen is recreated. A missing or blank extra leaves the screen
        // waiting for input.
        activity?.intent?.takeIf { savedInstanceState == null }?.getStringExtra("phone_number_extra_key")?.let {
            if (it.isNotBlank()) {
                viewModel.phoneNumber = it
                viewModel.checkIsUserExistsAndNavigate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties each subscription to the view, so it ends when
        // the view is destroyed and is made again when the view is recreated.
        viewModel.navigateToLoginScreen.observe(viewLifecycleOwner, EventObserver {
            findNavController()
                .navigate(AuthWelcomeFragmentDirections.toLoginFragment()
                    .apply { phoneNumber = viewModel.phoneNumber })
        })

        viewModel.navigateToSmsConfirmScreen.observe(viewLifecycleOwner, EventObserver { sessionToken ->
            findNavController()
                .navigate(AuthWelcomeFragmentDirections.toSubmitCodeFragment()
                    .apply {
                        // The token is the string carried by the event, which comes from the code
                        // request.
                        this.sessionToken = sessionToken
                        this.phoneNumber = viewModel.phoneNumber
                    })
        })
    }
}
