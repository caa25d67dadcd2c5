/*
 * Inflates a data-binding layout, keeps the view with id content below the status bar when hosted
 * in MainActivity, and offers keyboard and dialog helpers. onCreateView inflates from layoutId,
 * applies the margin and returns the root, and onStart applies the margin again. Every
 * error-dialog overload ends in showOkDialog with the error title.
 */
package com.zennetor.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zennetor.R
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.dismissKeyboard
import com.zennetor.util.safe

/**
 * Subclasses supply the layout through layoutId; binding is only set in onCreateView, so
 * reading it earlier throws.
 */
abstract class BaseFragment<Binding : ViewDataBinding> : Fragment() {

    protected lateinit var binding: Binding

    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            container,
            false
        )
        // It runs again in onStart, so the top margin takes the statusBarSize value current when
        // the fragment starts.
        setContentMargin()
        return binding.root
    }

    // Pushes the content view below the status bar when hosted in MainActivity
    open fun setContentMargin() {
        (activity as? MainActivity)?.let { mainActivity ->
            (binding.root.findViewById<View>(R.id.content)
                ?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply {
                    // Only the top margin changes. If there is no view with id content, or its
                    // params are not margin params, the chain stops and nothing happens.
                    setMargins(
                        leftMargin,
                        mainActivity.statusBarSize.safe(),
                        rightMargin,
                        bottomMargin
                    )
                }
        }
    }

    override fun onStart() {
        super.onStart()
        setContentMargin()
    }

    protected fun hideKeyboard() {
        // When the fragment is detached, activity is null and the call does nothing.
        activity?.run { dismissKeyboard() }
    }

    protected fun showErrorDialog(@StringRes messageRes: Int) {
        showErrorDialog(getString(messageRes))
    }

    protected fun showErrorDialog(@StringRes messageRes: Int, okListener: () -> Unit) {
        showErrorDialog(getString(messageRes), okListener)
    }

    protected fun showErrorDialog(message: String, okListener: (() -> Unit)? = null) {
        // All error dialogs share the label_error title. With a null okListener the OK button only
        // dismisses.
        showOkDialog(getString(R.string.label_error), message, okListener)
    }

    protected fun showOkDialog(title: String, message: String, okListener: (() -> Unit)? = null) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok) { dialog, _ ->
                dialog?.dismiss()
                // The dialog is dismissed before the listener runs, so the listener may open
                // another dialog.
                okListener?.run { invoke() }
            }
            .show()
    }
}
