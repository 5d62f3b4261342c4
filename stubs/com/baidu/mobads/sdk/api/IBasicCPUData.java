/* Stand-in for the Baidu ad SDK (com.baidu.mobads): one item of a content feed. */
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
