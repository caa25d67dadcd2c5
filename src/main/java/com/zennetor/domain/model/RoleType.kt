/*
 * Lists user roles, each with a display string resource, and turns a numeric role code into one of
 * them. Declaration order matters because location lists sort by it.
 */
package com.zennetor.domain.model

import androidx.annotation.StringRes
import com.zennetor.R

enum class RoleType(
    @StringRes
    val nameResId: Int,
) {
    CompanyOwner(nameResId = R.string.role_company_owner),
    CompanyManager(nameResId = R.string.role_company_manager),
    LocationManager(nameResId = R.string.role_location_manager),
    LocationOwner(nameResId = R.string.role_location_owner),
    Custom(nameResId = R.string.role_custom),
    Installer(nameResId = R.string.role_installer),
    PrivatePermanent(nameResId = R.string.role_private_permanent),
    PrivateTemporary(nameResId = R.string.role_private_temporary),
    Other(nameResId = R.string.role_other);

    companion object {
        fun map(type: Int?, isOwner: Boolean): RoleType {
            // Codes do not follow declaration order: 3 is Custom and 4 is LocationOwner. Any other
            // code, including null, falls back on ownership.
            return when (type) {
                0 -> CompanyOwner
                1 -> CompanyManager
                2 -> LocationManager
                3 -> Custom
                4 -> LocationOwner
                5 -> Installer
                6 -> PrivatePermanent
                7 -> PrivateTemporary
                else -> if (isOwner) LocationOwner else Other
            }
        }
    }
}
