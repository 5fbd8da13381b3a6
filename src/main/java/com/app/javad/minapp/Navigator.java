package com.app.javad.minapp;

/**
 * The navigator PendingItems keeps; nothing is called on it, so it declares no members.
 */
interface Navigator {
}
