/*
 * Adds nothing to BaseViewModel; it gives the unregistered door list its view-model type.
 */
package com.zennetor.ui.door.list.unregistered

import com.zennetor.base.BaseViewModel

class UnregisteredDoorListViewModel : BaseViewModel()
