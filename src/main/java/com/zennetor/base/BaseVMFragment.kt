/*
 * Resolves a view model through Koin and wires it to the binding and the host activity. onCreate
 * picks either an activity-shared or a fragment-scoped instance. onViewCreated binds it as the
 * layout's viewModel variable and routes its event streams to dialogs, the keyboard, or
 * BaseActivity actions.
 */
package com.zennetor.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.zennetor.BR
import com.zennetor.util.EventObserver
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseVMFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment<B>() {

    lateinit var viewModel: VM
        protected set

    /**
     * Its value must be settled before onCreate, because initViewModel reads it there.
     */
    protected open var isSharedViewModel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    protected open fun initViewModel() {
        viewModel = when {
            isSharedViewModel -> getSharedViewModel(viewModelClass)
            else -> getViewModel(viewModelClass)
        }
    }

    /**
     * Overrides must call super, or the binding gets no view model and no events are observed.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a re-created view does not register duplicates.
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, EventObserver {
            hideKeyboard()
        })

        viewModel.showErrorDialogWithResEvent.observe(viewLifecycleOwner, EventObserver {
            showErrorDialog(it)
        })

        viewModel.showErrorDialogEvent.observe(viewLifecycleOwner, EventObserver {
            showErrorDialog(it)
        })

        // If the host is not a BaseActivity, these events are ignored.
        viewModel.logoutEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.logout()
        })

        viewModel.danalockUnauthorizedEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.loginToDanalock()
        })

        // A plain Observer forwards every progress value, including the current one when the view
        // is re-created.
        viewModel.isShowProgress().observe(viewLifecycleOwner, Observer {
            (activity as? BaseActivity<*>)?.showOrHideProgress(it)
        })

        viewModel.navigateToMainActivity.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.openMainActivity()
        })
    }

    /**
     * It is read during onCreate, so it must not depend on the view or the binding.
     */
    abstract val viewModelClass: KClass<VM>
}
