/*
 * A Navigator with no members of its own; PendingItems.init installs it as the static navigator.
 */
package com.app.javad.minapp;

final class DefaultNavigator implements Navigator {
	DefaultNavigator() {}
}
