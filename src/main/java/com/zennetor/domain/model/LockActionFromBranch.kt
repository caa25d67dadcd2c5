/*
 * Matches an action name to Unlock or Lock, ignoring case; null or unknown names give null.
 */
package com.zennetor.domain.model

import java.util.Locale

enum class LockActionFromBranch(
    val key: String
) {
    Unlock(key = "Unlock"),
    Lock(key = "Lock");

    companion object {
        fun map(key: String?): LockActionFromBranch? {
            // Both sides are lowercased, so "UNLOCK" maps to Unlock.
            return if (key == null) null else values().find {
                it.key.lowercase(Locale.getDefault()) == key.lowercase(Locale.getDefault())
            }
        }
    }
}
