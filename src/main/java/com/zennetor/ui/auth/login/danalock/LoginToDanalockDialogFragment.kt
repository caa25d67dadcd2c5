/*
 * A dialog fragment that shows the Danalock login form and binds it to LoginToDanalockViewModel,
 * which is fetched in onCreate so it exists before onViewCreated uses it. Once the view is
 * created, the fragment hands the view model to the binding and observes three of its outputs:
 * progress state, navigation to the main screen, and login success. On success it sends a local
 * broadcast and closes itself.
 */
package com.zennetor.ui.auth.login.danalock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetor.base.BaseActivity
import com.zennetor.databinding.FragmentDanalokLoginDialogBinding
import com.zennetor.util.EventObserver
import com.zennetor.util.view.ProgressUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginToDanalockDialogFragment : DialogFragment() {

    companion object {
        /**
         * Action of the local broadcast sent after a successful login; receivers must register for
         * this exact string to hear it.
         */
        const val ON_DANALOCK_LOGGED_IN = "on_danalock_logged_in"
    }

    private lateinit var binding: FragmentDanalokLoginDialogBinding
    private lateinit var viewModel: LoginToDanalockViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin supplies the instance here, before any view exists, so onViewCreated can rely on it
        // being initialised.
        viewModel = getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDanalokLoginDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Using the view's lifecycle lets the layout's LiveData bindings stop updating once
            // the dialog's view is destroyed, even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoginToDanalockDialogFragment.viewModel
        }

        // True shows the progress overlay and false hides it.
        viewModel.isShowProgress.observe(viewLifecycleOwner) {
            ProgressUtils.changeProgressState(
                binding.includeProgressBarLayout.lottieProgressBar,
                binding.includeProgressBarLayout.progressBarLayout as ViewGroup,
                it
            )
        }
        // Swallows clicks so the views under the progress overlay can't be tapped
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener { }

        // The safe cast means nothing happens when the host activity is not a BaseActivity.
        viewModel.navigateToMainActivity.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.openMainActivity()
        })

        viewModel.onLoginSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            // The broadcast goes out before dismiss(), while requireContext() still has an
            // attached context to use.
            val onLoggedIntent = Intent(ON_DANALOCK_LOGGED_IN)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(onLoggedIntent)
            dismiss()
        })
    }
}
