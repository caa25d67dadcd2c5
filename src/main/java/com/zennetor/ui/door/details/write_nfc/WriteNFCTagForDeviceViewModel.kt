/*
 * Holds the bindable readOnly flag that the write-tag screen passes with each write.
 */
package com.zennetor.ui.door.details.write_nfc

import androidx.databinding.Bindable
import com.zennetor.BR
import com.zennetor.base.BaseViewModel

class WriteNFCTagForDeviceViewModel : BaseViewModel() {

    @get:Bindable
    var readOnly: Boolean by bindable(false, BR.readOnly)
}
