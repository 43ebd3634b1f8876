// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.common

/**
 * Empty here; Flutter's sends and receives binary messages.
 */
interface BinaryMessenger
