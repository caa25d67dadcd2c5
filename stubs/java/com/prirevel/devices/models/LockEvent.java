// Stand-in for the lock maker's device events.
package com.prirevel.devices.models;

public enum LockEvent {
    Error, OperationUnlocked, OperationLocked, IdentifiedDevice, MWMGotSlekFromLock, MWMIncludedLockOnServer
}
