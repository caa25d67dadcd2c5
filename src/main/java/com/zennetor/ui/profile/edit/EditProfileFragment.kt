/*
 * Lets the user edit their profile and replace its photo from either the camera or the gallery.
 * Current profile data is loaded into the view model once, when the fragment is created. A chooser
 * dialog starts the camera or gallery activity. onActivityResult then points the view model's
 * profileImg (for display) and profileImgFile (for upload) at the shared photo cache file. When
 * the view model signals a successful update, that cache file is removed and the screen pops back.
 */
package com.zennetor.ui.profile.edit

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController

import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentEditProfileBinding
import com.zennetor.util.EventObserver
import com.zennetor.util.OPEN_GALLERY_PROFILE_PHOTO_CODE
import com.zennetor.util.REQUEST_IMAGE_CAPTURE
import com.zennetor.util.getPhotoCacheFile
import com.zennetor.util.removeCacheFile
import com.zennetor.util.rotateAndSavePhotoCacheFile
import com.zennetor.util.savePhotoToCache

class EditProfileFragment : BaseVMFragment<EditProfileViewModel, FragmentEditProfileBinding>() {
    override val viewModelClass = EditProfileViewModel::class
    override val layoutId: Int = R.layout.fragment_edit_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not on every view recreation, so rebuilding
        // the view does not call fillProfileData again.
        viewModel.fillProfileData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivProfileImg.setOnClickListener {
            pickImage()
        }

        binding.tvChoosePhoto.setOnClickListener {
            pickImage()
        }

        // The cached photo has already been handed to the update through profileImgFile, so it is
        // deleted before navigating away; EventObserver handles each posted event only once.
        viewModel.onUpdateSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            removeCacheFile(requireContext())
            findNavController().popBackStack()
        })
    }

    private fun pickImage() {
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        dialog.setContentView(R.layout.dialog_take_profile_pic_choser)
        dialog.findViewById<TextView>(R.id.tv_from_camera).setOnClickListener {
            // The camera app writes the full-size image to the EXTRA_OUTPUT URI. The URI comes
            // from a FileProvider whose authority is the package name plus ".fileprovider", so the
            // camera can write into the app's cache file.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                cameraIntent.putExtra("return-data", true)
                val photoUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider",
                        getPhotoCacheFile(requireContext()))
                if (photoUri != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }
                // The result returns to onActivityResult under REQUEST_IMAGE_CAPTURE.
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
            } catch (e: ActivityNotFoundException) {
                showErrorDialog(R.string.error_cant_access_to_camera)
            }
            // Runs on both the launched and the no-camera paths, so the chooser never stays open.
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_from_gallery).setOnClickListener {
            // ACTION_PICK on the external images collection returns the chosen image's content URI
            // in the result intent's data.
            val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(pickPhotoIntent, OPEN_GALLERY_PROFILE_PHOTO_CODE)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // A cancelled or failed pick leaves the view model's image fields unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // The result intent is not read here, because the image already sits in the cache
                // file passed as EXTRA_OUTPUT.
                val photoCacheFile = getPhotoCacheFile(requireContext())
                rotateAndSavePhotoCacheFile(photoCacheFile)
                viewModel.profileImg = Uri.fromFile(photoCacheFile).toString()
                viewModel.profileImgFile = photoCacheFile
            }

            // If the result intent is null, nothing changes. The display uses the gallery URI
            // directly, while a copy saved into the same cache file is what gets uploaded.
            OPEN_GALLERY_PROFILE_PHOTO_CODE -> resultData?.let { uri ->
                val pickedImageUri = uri.data
                viewModel.profileImg = pickedImageUri.toString()
                savePhotoToCache(requireContext(), pickedImageUri)
                viewModel.profileImgFile = getPhotoCacheFile(requireContext())
            }
        }
    }
}
