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
        // Runs on every onCreate, so a recreated fragment sends another code request whenever
        // navigation args are present.
        arguments?.let { ResetPasswordFragmentArgs.fromBundle(it) }
            ?.let { args ->
                viewModel.phoneNumber = args.phoneNumber
                viewModel.requestCode()
            }
        // Restarted even without args, so the resend countdown always begins at 60 seconds when
        // this screen is created.
        viewModel.restartResendCodeTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
