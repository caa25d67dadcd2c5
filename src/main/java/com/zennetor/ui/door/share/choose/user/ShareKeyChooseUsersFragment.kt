/*
 * Screen where the user lists people to invite, with one row per person. onCreate parses the
 * device ids from the navigation arguments into the view model. Adapter callbacks add rows, remove
 * rows or open the contact picker. The continue button validates all rows through the view model,
 * then navigates on with the device ids as a string and the non-empty rows as Gson JSON of
 * UserToInvite. Contact picking stores the tapped row's index in selectedUserIndex before
 * launching the picker, and onActivityResult later fills that row's number and name.
 */
package com.zennetor.ui.door.share.choose.user

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.databinding.FragmentShareKeyChooseUsersBinding
import com.zennetor.domain.model.UserToInvite
import com.zennetor.ui.door.share.ShareKeyFragmentArgs
import com.zennetor.util.EventObserver

class ShareKeyChooseUsersFragment :
        BaseVMFragment<ShareKeyChooseUsersViewModel, FragmentShareKeyChooseUsersBinding>() {

    override val viewModelClass = ShareKeyChooseUsersViewModel::class

    override val layoutId = R.layout.fragment_share_key_choose_users

    private val adapter = UsersToShareAdapter()
    /**
     * -1 means no row is waiting for a picked contact. getOrNull returns null for it, so a result
     * that arrives with no pending row changes nothing.
     */
    private var selectedUserIndex = -1


    companion object {
        const val PICK_CONTACT_REQUEST = 126
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            val argsSafe = ShareKeyFragmentArgs.fromBundle(args)

            // deviceIds arrives as a list's toString form, e.g. "[3, 17]". Stripping the brackets
            // and spaces gives "3,17", which splits into "3" and "17". Tokens that do not parse as
            // Long, such as the lone "" left from "[]", are skipped.
            val idsAsList = argsSafe.deviceIds
                    .removeSurrounding("[", "]")
                    .replace(" ", "")
                    .split(",")

            val ids = ArrayList<Long>()

            idsAsList.forEach {
                it.toLongOrNull()?.let { id ->
                    ids.add(id)
                }
            }
            viewModel.deviceIds = ids
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.rvUsersToInvite.adapter = adapter

        binding.tvSpecifyOptions.setOnClickListener {
            if(viewModel.checkIsDataValid()) {
                val action = ShareKeyChooseUsersFragmentDirections.toShareKeyFragment()
                // Sends the ids back in the same bracketed toString form that onCreate parses.
                action.deviceIds = viewModel.deviceIds.toString()
                // Rows matching isEmpty are dropped before serializing, so untouched rows are not
                // passed on.
                action.usersToInvite = Gson()
                        .toJson(
                                viewModel.userToInviteViewModels
                                        .filterNot(ItemUserToInviteViewModel::isEmpty)
                                        .map { UserToInvite(it.name, it.phoneNumber) }
                        )
                findNavController().navigate(action)
            }
        }

        viewModel.getDeviceNameFromLocal()

        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        adapter.onAddUserItemClick = {
            viewModel.addUser()
        }

        adapter.onRemoveItemClick = {
            viewModel.removeUser(it)
        }

        // The picker's result comes back later in onActivityResult, which uses this index to find
        // the row. The Phone content type limits choices to contact phone entries.
        adapter.onOpenContactsClick = {
            selectedUserIndex = it

            val contactPickerIntent = Intent(Intent.ACTION_PICK)
            contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE // Show user only contacts w/ phone number
            startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                var cursor: Cursor? = null
                try {
                    // Get the URI that points to the selected contact
                    val contactUri: Uri = data?.data!!

                    cursor = requireContext().contentResolver
                        .query(contactUri, null, null, null, null)

                    // Only the first cursor row is read. The number is converted to international
                    // form before it is stored.
                    if (cursor != null && cursor.moveToFirst()) {
                        // Retrieve the phone number from the NUMBER column
                        viewModel.userToInviteViewModels.getOrNull(selectedUserIndex)?.let {
                            it.phoneNumber = ZennetorPhoneNumberUtil.getInternationalPhoneNumber(
                                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            )
                            it.name = cursor.getString(
                                cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                            )
                        }
                        // The index is reset only when a row was read. After a failed query or an
                        // exception it keeps its value.
                        selectedUserIndex = -1
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }finally {
                    // Runs on every path, including exceptions, so the cursor is always closed
                    // once opened.
                    cursor?.close()
                }
            }
        }
    }

    override fun onPause() {
        // Hides the keyboard before the screen goes to the background.
        hideKeyboard()
        super.onPause()
    }
}
