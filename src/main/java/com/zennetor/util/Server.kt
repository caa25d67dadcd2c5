/*
 * Names two server choices, Zennetor and Danalock, as enum constants.
 */
package com.zennetor.util

enum class Server {
    Zennetor, Danalock
}
