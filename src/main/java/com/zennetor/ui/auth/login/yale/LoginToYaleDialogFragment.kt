/*
 * Shows a dialog where the user enters Yale credentials, with the layout bound to a
 * LoginToYaleViewModel obtained through Koin. The view model's progress flag drives a Lottie
 * overlay. Its navigation event opens the main activity through the host, but only when the host
 * is a BaseActivity. Its login-success event sends a local broadcast and then closes the dialog.
 * The view model is created in onCreate, so it exists before onViewCreated binds it.
 */
package com.zennetor.ui.auth.login.yale

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetor.base.BaseActivity
import com.zennetor.databinding.FragmentYaleLoginDialogBinding
import com.zennetor.util.EventObserver
import com.zennetor.util.view.ProgressUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginToYaleDialogFragment : DialogFragment() {

    private lateinit var viewModel: LoginToYaleViewModel
    private lateinit var binding: FragmentYaleLoginDialogBinding


    companion object {
        /**
         * Action string of the local broadcast sent after a successful login; receivers must
         * register for this exact value.
         */
        const val ON_YALE_LOGGED_IN = "on_yale_logged_in"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before any view exists, so the lateinit field is ready when onViewCreated
        // hands it to the binding and observers.
        viewModel = getViewModel()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentYaleLoginDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the layout's LiveData observation to the view's lifetime rather than the
        // fragment's, so bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Shows or hides the progress overlay each time the flag changes.
        viewModel.isShowProgress().observe(viewLifecycleOwner, Observer { data ->
            ProgressUtils.changeProgressState(
                binding.includeProgressBarLayout.lottieProgressBar,
                binding.includeProgressBarLayout.progressBarLayout as ViewGroup,
                data
            )
        })

        // To intercept click events from background
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener { }


        // Navigate to MainActivity
        viewModel.navigateToMainActivity.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.openMainActivity()
        })

        // when user login into yale successfully
        viewModel.onLoginSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            // The broadcast carries no extras, only the action, and goes out before the dialog is
            // dismissed.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent(ON_YALE_LOGGED_IN)
            )
            dismiss()
        })
    }
}
