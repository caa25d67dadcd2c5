/*
 * Runs the password-reset screen. When a new view model is created, it passes the phone number
 * from the navigation arguments to the view model and starts the code request and the resend
 * countdown. The back arrow pops the navigation stack.
 */
package com.zennetor.ui.auth.reset_password

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAuthResetPasswordBinding

class ResetPasswordFragment : BaseVMFragment<ResetPasswordViewModel, FragmentAuthResetPasswordBinding>() {

    override val layoutId = R.layout.fragment_auth_reset_password

    override val viewModelClass = ResetPasswordViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a new view model requests a code and starts the countdown; one that survived a
        // recreation keeps its session and its running countdown.
        val isNewViewModel = viewModel.phoneNumber.isEmpty()
        // Without arguments no number is set and no code is requested, but the countdown below
        // still starts, because the view model's phone number stays empty.
        arguments?.takeIf { isNewViewModel }
            ?.let { ResetPasswordFragmentArgs.fromBundle(it) }
            ?.let { args ->
                viewModel.phoneNumber = args.phoneNumber
                viewModel.requestCode()
            }
        if (isNewViewModel) viewModel.restartResendCodeTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
