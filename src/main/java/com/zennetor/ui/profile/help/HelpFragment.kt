/*
 * Shows the help screen: the back icon pops the navigation stack, the FAQ entry opens an external
 * page through whatever app handles ACTION_VIEW, and the contact entry opens the Intercom
 * messenger.
 */
package com.zennetor.ui.profile.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseFragment
import com.zennetor.databinding.FragmentHelpBinding
import io.intercom.android.sdk.Intercom

class HelpFragment : BaseFragment<FragmentHelpBinding>() {

    override val layoutId: Int = R.layout.fragment_help

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvFaq.setOnClickListener {
            // This is an implicit intent, so startActivity throws ActivityNotFoundException if no
            // installed app can view the URI, and nothing here catches it.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://intercom.help/example-company/"))
            startActivity(browserIntent)
        }
        binding.tvContact.setOnClickListener {
            Intercom.client().displayMessenger()
        }
    }
}
