/* Replacement for Tencent MMKV's log level (see MMKV.java in this folder). */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
