/*
 * Collects the password step of login: on creation it copies the phone number from the navigation
 * arguments into the view model. Once the view exists, it wires the back control to pop the stack
 * and the forgot-password control to open password reset carrying that number.
 */
package com.zennetor.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentLoginBinding
import kotlin.reflect.KClass

class LoginFragment : BaseVMFragment<LoginViewModel, FragmentLoginBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_login

    override val viewModelClass: KClass<LoginViewModel>
        get() = LoginViewModel::class


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, the view model keeps its empty phone number default.
        arguments?.let {
            val args = LoginFragmentArgs.fromBundle(it)
            viewModel.phoneNumber = args.phoneNumber
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        binding.tvForgotPassword.setOnClickListener {
            findNavController()
                .navigate(LoginFragmentDirections.toResetPasswordFragment().apply {
                    phoneNumber = viewModel.phoneNumber
                })
        }
    }
}
