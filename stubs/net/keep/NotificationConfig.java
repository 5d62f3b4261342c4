// Stand-in for the keep-alive SDK's notification settings (net.keep, served by no registry): the type that
// ConfigProvider and KeepAliveConfig hand on.
package net.keep;

public class NotificationConfig {
}
