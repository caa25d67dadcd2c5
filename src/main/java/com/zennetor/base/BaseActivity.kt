/*
 * Base for activities built on data binding. It inflates layoutId into binding in onCreate and
 * leaves progress handling to subclasses. It also offers helpers shared by every screen:
 * navigation that replaces the whole task, login dialogs shown at most once per tag, an action
 * gate that depends on the stored user type, and error and OK alert dialogs.
 */
package com.zennetor.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zennetor.R
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.UserInfo
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.auth.UpgradeAccountActivity
import com.zennetor.ui.auth.login.danalock.LoginToDanalockDialogFragment
import com.zennetor.ui.auth.login.yale.LoginToYaleDialogFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.view.ProgressUtils

abstract class BaseActivity<Binding : ViewDataBinding> : AppCompatActivity() {

    /**
     * Read inside onCreate, so it must not depend on state that a subclass initializes later.
     */
    protected abstract val layoutId: Int

    /**
     * Reading it before onCreate has run throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: Binding

    abstract fun showOrHideProgress(progressData: ProgressUtils.ProgressData)

    abstract fun preventClicksBehindProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to the login or current screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        // Passes 0 for the incoming activity, so only the closing activity animates, sliding out
        // toward the bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    fun logout() {
        // Cleared before AuthActivity starts, so the new screen sees a logged-out state.
        PreferenceManager.logout()
        val intent = Intent(this, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    fun loginToDanalock() {
        // The tag lookup keeps repeated taps from stacking a second copy of the same dialog.
        if (supportFragmentManager.findFragmentByTag(LoginToDanalockDialogFragment::class.simpleName) == null)
            LoginToDanalockDialogFragment().show(supportFragmentManager, LoginToDanalockDialogFragment::class.simpleName)
    }

    fun loginToYale() {
        if (supportFragmentManager.findFragmentByTag(LoginToYaleDialogFragment::class.simpleName) == null)
            LoginToYaleDialogFragment().show(supportFragmentManager, LoginToYaleDialogFragment::class.simpleName)
    }

    /**
     * With no stored user info, nothing happens. FULL users run the action at once. LIGHT users
     * get an upgrade prompt and the action never runs. Any other type is ignored.
     */
    fun doActionOrUpgradeAccount(action: () -> Unit) {
        PreferenceManager.getUserInfo()?.let { userInfo ->
            when (userInfo.type) {
                UserInfo.UserType.FULL -> action()
                UserInfo.UserType.LIGHT -> {
                    Dialog(this, R.style.WideDialog).apply {
                        setContentView(R.layout.dialog_upgrade_account)
                        findViewById<TextView>(R.id.tv_yes).setOnClickListener {
                            // Inside apply, this is the Dialog, so the activity must be named
                            // explicitly.
                            startActivity(Intent(this@BaseActivity, UpgradeAccountActivity::class.java))
                            dismiss()
                        }
                        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
                        show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Resolves the resource text and shows it with no OK listener.
     */
    protected fun showErrorDialog(@StringRes messageRes: Int) {
        showErrorDialog(getString(messageRes))
    }

    protected fun showErrorDialog(message: String, okListener: (() -> Unit)? = null) {
        showOkDialog(getString(R.string.label_error), message, okListener)
    }

    protected fun showOkDialog(
        title: String, message: String, okListener: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok) { dialog: DialogInterface?, _ ->
                dialog?.dismiss()
                okListener?.invoke()
            }
            .show()
    }
}
