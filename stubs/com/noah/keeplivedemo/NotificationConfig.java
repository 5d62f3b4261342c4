/*
 * Stand-in for the older keep-alive SDK's notification settings (com.noah.keeplivedemo), which no registry
 * serves. The tool configuration only stores and hands it on; nothing reads a member of it.
 */
package com.noah.keeplivedemo;

public class NotificationConfig {
}
