/*
 * Holds the name and phone number of someone to invite.
 */
package com.zennetor.domain.model

data class UserToInvite(
    var name: String,
    var phoneNumber: String
)
