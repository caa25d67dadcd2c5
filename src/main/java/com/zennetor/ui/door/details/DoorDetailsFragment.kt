/*
 * Shows one door device, sends the user to its edit, settings, users, PIN, logs and NFC-writing
 * screens, and handles photo replacement, registration and removal. onCreate copies the navigation
 * arguments into the view model. onViewCreated wires the clicks and observers, then asks the view
 * model for device data. When isDeviceInfoUpdatedEvent fires, button visibility, labels, image
 * spacing and the image are refreshed from view-model state and from ZennetorApp.bleDevices. The
 * enter transition is postponed until Glide reports success or failure for the door image.
 */
package com.zennetor.ui.door.details

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDoorDetailsBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceActivity
import com.zennetor.util.EventObserver
import com.zennetor.util.OPEN_GALLERY_PROFILE_PHOTO_CODE
import com.zennetor.util.REQUEST_IMAGE_CAPTURE
import com.zennetor.util.getPhotoCacheFile
import com.zennetor.util.removeCacheFile
import com.zennetor.util.rotateAndSavePhotoCacheFile
import com.zennetor.util.safe
import com.zennetor.util.savePhotoToCache
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Screen state such as ids, provider type, roles, serial number and image URL is kept in
 * DoorDetailsViewModel. The fragment only reads that state and triggers its actions.
 */
class DoorDetailsFragment : BaseVMFragment<DoorDetailsViewModel, FragmentDoorDetailsBinding>() {

    override val viewModelClass = DoorDetailsViewModel::class
    override val layoutId = R.layout.fragment_door_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.apply {
            // A move transition for the shared door image. It pairs with the transitionName that
            // loadImage sets.
            sharedElementEnterTransition = TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        }
        arguments?.let {
            DoorDetailsFragmentArgs.fromBundle(it).apply {
                val id = deviceId
                // A deviceId of -1 or lower counts as "no id", and the view model's existing
                // deviceId is kept.
                if (id > -1) viewModel.deviceId = id
                // This serial number later decides Register vs Unregister visibility and whether
                // the Settings entry can appear.
                viewModel.deviceSerialNumber = deviceSerialNumber.safe()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits at most 3 seconds. Both Glide callbacks in loadImage start the transition, and the
        // timeout covers the case where neither one runs.
        postponeEnterTransition(3, TimeUnit.SECONDS)
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        // Settings visibility depends on whether this device's serial is among the scanned BLE
        // devices, so it is checked again on every scan update.
        ZennetorApp.bleDevices.observe(viewLifecycleOwner, Observer {
            setSettingsVisible()
        })

        binding.tvUnregisterDevice.setOnClickListener {
            viewModel.unregisterDanalockDevice()
        }

        binding.tvRegisterDevice.setOnClickListener {
            (activity as? BaseActivity<*>)?.doActionOrUpgradeAccount {
                // The intent is built only inside the block passed to doActionOrUpgradeAccount. If
                // the activity is not a BaseActivity, the click does nothing.
                val intent = Intent(requireContext(), AddDoorActivity::class.java)
                intent.putExtra("add_door_device_id_key", viewModel.deviceId)
                intent.putExtra("add_door_location_id_key", viewModel.locationId)
                intent.putExtra("add_door_device_name_key", viewModel.name)
                intent.putExtra("add_door_provider_id_key", DeviceInfo.ProviderType.DANALOCK.id)
                // True only when stored user info exists and its id equals the device owner id.
                // Missing user info gives false.
                intent.putExtra("add_door_is_owner_key", PreferenceManager.getUserInfo()?.let { userInfo ->
                    viewModel.ownerId == userInfo.id
                } ?: false)
                // onActivityResult pops this screen when this request returns RESULT_OK.
                startActivityForResult(intent, AddDoorActivity.ADD_DOOR_REQUEST_CODE)
            }
        }

        binding.tvUsers.setOnClickListener {
            val action = DoorDetailsFragmentDirections.toDeviceUsersFragment()
            // A null deviceId is sent as -1. The same fallback is used for every destination
            // below.
            action.deviceId = viewModel.deviceId ?: -1
            findNavController().navigate(action)
        }
        binding.tvSetYalePin.setOnClickListener {
            val action = DoorDetailsFragmentDirections.toAddYaleCodeFragment()
            action.deviceId = viewModel.deviceId ?: -1
            findNavController().navigate(action)
        }

        binding.tvWriteNfcTag.setOnClickListener {
            val intent = Intent(requireContext(), WriteNFCTagForDeviceActivity::class.java)
            intent.putExtra("write_nfc_tag_device_id_key", viewModel.deviceId)
            startActivity(intent)
        }

        binding.tvEditDevice.setOnClickListener {
            // The edit screen is chosen by provider type. Any other provider type makes the click
            // a no-op.
            when (viewModel.providerType) {
                DeviceInfo.ProviderType.DOORPAD -> {
                    val action = DoorDetailsFragmentDirections.toEditDoorpadFragment()
                    action.deviceId = viewModel.deviceId ?: -1
                    findNavController().navigate(action)
                }
                DeviceInfo.ProviderType.YALE -> {
                    val action = DoorDetailsFragmentDirections.toEditYaleDeviceFragment()
                    action.deviceId = viewModel.deviceId ?: -1
                    findNavController().navigate(action)
                }
                DeviceInfo.ProviderType.DANALOCK -> {
                    val action = DoorDetailsFragmentDirections.toEditDanalockDeviceFragment()
                    action.deviceId = viewModel.deviceId ?: -1
                    findNavController().navigate(action)
                }
                else -> {}
            }
        }

        binding.tvEditDevicePicture.setOnClickListener {
            pickImageAndUpload()
        }

        binding.tvSettings.setOnClickListener {
            // The settings screen is chosen by Danalock device type. Other types do nothing, and
            // the button is hidden anyway unless setSettingsVisible shows it.
            when(viewModel.danalockDeviceType) {
                DeviceInfo.DanalockDeviceType.DANALOCK -> {
                    val action = DoorDetailsFragmentDirections.toDanalockSettingsFragment()
                    action.deviceId = viewModel.deviceId ?: -1
                    findNavController().navigate(action)
                }
                DeviceInfo.DanalockDeviceType.UNIVERSAL_MODULE -> {
                    val action = DoorDetailsFragmentDirections.toDanalockUmSettingsFragment()
                    action.deviceId = viewModel.deviceId ?: -1
                    findNavController().navigate(action)
                }
                else -> {}
            }
        }
        binding.tvDeviceLogs.setOnClickListener {
            val action = DoorDetailsFragmentDirections.actionDoorDetailsFragmentToActivities()
            action.deviceId = viewModel.deviceId ?: -1
            findNavController().navigate(action)
        }

        binding.tvRemoveDevice.setOnClickListener {
            showDeleteDeviceDialog()
        }

        // Both removal and unregistration close the screen. EventObserver is used so each event
        // triggers navigation once.
        viewModel.isDeviceRemovedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        viewModel.isDeviceUnregisterEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        // After a successful upload, the cached photo file that served as doorImgFileForUpdate is
        // deleted.
        viewModel.onImgUpdateSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            removeCacheFile(requireContext())
        })

        // Fires after getDeviceData fills the view model. Every derived piece of UI is rebuilt
        // here, and loadImage runs last so that the postponed transition is started.
        viewModel.isDeviceInfoUpdatedEvent.observe(viewLifecycleOwner, EventObserver {
            setSettingsVisible()
            setProviderTypeValues()
            setImageMargin()
            loadImage()
        })

        // Starts the load whose completion emits isDeviceInfoUpdatedEvent.
        viewModel.getDeviceData()
    }

    private fun loadImage() {
        // Shared-element transitions match views by name, so the name is keyed to the image URL.
        binding.ivDoorImage.transitionName = viewModel.doorImgUrl
        Glide.with(binding.ivDoorImage)
            .load(viewModel.doorImgUrl)
            .centerCrop()
            .placeholder(R.color.placeholderDoor)
            .error(R.color.placeholderDoor)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still apply the error drawable to the view.
                    startPostponedEnterTransition()
                    setImageMargin()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable on the view itself.
                    startPostponedEnterTransition()
                    setImageMargin()
                    return false
                }
            })
            .into(binding.ivDoorImage)
    }

    private fun setImageMargin() {
        // A bottom of 0 means tvTitle has not been laid out yet. In that case, wait for the first
        // layout and remove the listener so the height is computed once.
        if (binding.tvTitle.bottom == 0) {
            binding.tvTitle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view?.removeOnLayoutChangeListener(this)
                    // The spacer height is card_map_height minus the title's bottom, floored at 0.
                    // For example, 600 px minus 450 px gives 150 px, and a bottom of 700 px gives
                    // 0.
                    binding.whiteSpaceForPicture.layoutParams.height = max(0, (view?.context?.resources?.getDimensionPixelSize(R.dimen.card_map_height)).safe() - bottom)
                }

            })
        } else {
            // The title is already laid out, so the same formula uses its current bottom.
            binding.whiteSpaceForPicture.layoutParams.height = max(0, (context?.resources?.getDimensionPixelSize(R.dimen.card_map_height)).safe() - binding.tvTitle.bottom)
        }
    }

    private fun setProviderTypeValues() {
        if (viewModel.providerType == DeviceInfo.ProviderType.DOORPAD) {
            binding.tvEditDevice.setText(R.string.item_door_details_edit_doorpad)
        }

        // On devices without NFC, the manager or adapter is null, and the write-tag option stays
        // hidden.
        val nfcManager = requireContext().getSystemService(Context.NFC_SERVICE) as? NfcManager
        val nfcAdapter: NfcAdapter? = nfcManager?.defaultAdapter

        val isAdminOrInstaller = viewModel.locationAdmin || viewModel.locationInstaller
        val isDanalock = viewModel.providerType == DeviceInfo.ProviderType.DANALOCK
        val hasSerial = viewModel.deviceSerialNumber.isNotEmpty()

        // Register and Unregister are mutually exclusive. Both need an admin or installer on a
        // Danalock device, and the serial number decides which one shows.
        binding.tvRegisterDevice.visibility = if (isAdminOrInstaller && isDanalock && !hasSerial) View.VISIBLE else View.GONE
        binding.tvUnregisterDevice.visibility = if (isAdminOrInstaller && isDanalock && hasSerial) View.VISIBLE else View.GONE
        // Writing a tag needs enabled NFC, an admin or installer role, and a provider other than
        // DOORPAD.
        binding.tvWriteNfcTag.visibility = if (nfcAdapter?.isEnabled == true && isAdminOrInstaller && viewModel.providerType != DeviceInfo.ProviderType.DOORPAD) View.VISIBLE else View.GONE
    }

    private fun setSettingsVisible() {
        // Compares serial numbers ignoring case. When bleDevices has no value, the any result is
        // null and is passed through safe().
        val isScanned = ZennetorApp.bleDevices.value?.values?.any {
            it.serialNumber.equals(viewModel.deviceSerialNumber, true)
        }.safe()
        binding.tvSettings.visibility = if (isScanned && (viewModel.locationAdmin || viewModel.locationInstaller)) View.VISIBLE else View.GONE
    }

    private fun showDeleteDeviceDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // The title and message use doorpad wording for DOORPAD and door wording otherwise, and
        // the message is formatted with the device name.
        builder.setTitle(if (viewModel.providerType == DeviceInfo.ProviderType.DOORPAD) R.string.label_delete_doorpad else R.string.label_delete_door)
        builder.setMessage(getString(
            if (viewModel.providerType == DeviceInfo.ProviderType.DOORPAD) R.string.delete_doorpad_dialog_description
            else R.string.delete_door_dialog_description,
            viewModel.name)
        )
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
            // A successful removal emits isDeviceRemovedEvent, which pops this screen.
            viewModel.removeDoor()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    private fun pickImageAndUpload() {
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        dialog.setContentView(R.layout.dialog_take_door_pic_choser)
        dialog.findViewById<TextView>(R.id.tv_from_camera).setOnClickListener {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                intent.putExtra("return-data", true)
                val context = requireContext()
                val providerAuthority = "${context.packageName}.fileprovider"
                // The camera app writes the full-size photo into the cache file through this
                // content URI. The authority must match a FileProvider declared by the app.
                FileProvider.getUriForFile(context, providerAuthority, getPhotoCacheFile(context))?.let {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                }
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            } catch (e: ActivityNotFoundException) {
                // When no camera app can handle the intent, an error dialog is shown. The chooser
                // dialog is dismissed in either case.
                showErrorDialog(R.string.error_cant_access_to_camera)
            }
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_from_gallery).setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, OPEN_GALLERY_PROFILE_PHOTO_CODE)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                OPEN_GALLERY_PROFILE_PHOTO_CODE -> {
                    if (resultData != null) {
                        // For a gallery pick, the chosen URI is shown at once through doorImgUrl.
                        // A cached copy of the image becomes the file that updateDoorPhoto
                        // uploads.
                        val imageUri = resultData.data
                        viewModel.doorImgUrl = imageUri.toString()
                        savePhotoToCache(requireContext(), imageUri)
                        viewModel.doorImgFileForUpdate = getPhotoCacheFile(requireContext())
                        viewModel.updateDoorPhoto()
                    }
                }
                REQUEST_IMAGE_CAPTURE -> {
                    // The camera already wrote into the cache file via EXTRA_OUTPUT. The file is
                    // rotated and saved, then its file URI is used for display and the file itself
                    // for upload.
                    getPhotoCacheFile(requireContext()).apply {
                        rotateAndSavePhotoCacheFile(this)
                        viewModel.doorImgUrl = Uri.fromFile(this).toString()
                        viewModel.doorImgFileForUpdate = this
                        viewModel.updateDoorPhoto()
                    }
                }
                AddDoorActivity.ADD_DOOR_REQUEST_CODE -> {
                    // After the add-door flow succeeds, this details screen is closed.
                    findNavController().popBackStack()
                }
            }
        }

    }
}
