/*
 * Groups roles into nested permission tiers: owners, then owners plus managers, then those plus
 * Installer.
 */
@file:JvmName("RoleTypeKt")

package com.zennetor.domain.model

fun RoleType.isCompanyOrLocationOwner(): Boolean {
    return this == RoleType.CompanyOwner || this == RoleType.LocationOwner
}

fun RoleType.isManagerOrOwner(): Boolean {
    // Builds on the owner check, so both owner roles pass too.
    return isCompanyOrLocationOwner() || this == RoleType.CompanyManager || this == RoleType.LocationManager
}

fun RoleType.isManagerOrOwnerOrInstaller(): Boolean {
    return this.isManagerOrOwner() || this == RoleType.Installer
}
