/*
 * Stand-in for the keep-alive SDK's notification settings (net.keep), which no registry serves.
 * The tool configuration only stores and hands it on; nothing reads a member of it.
 */
package net.keep;

public class NotificationConfig {
}
