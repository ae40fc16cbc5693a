/*
 * appId starts at 0 and the strings at null until the game sets them; SdkCoreData keeps this same
 * object, so later changes are seen.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

/** What the game gives the SDK at init. */
public class SdkConfig {
    public int appId;
    public String channel;
    public String channel_data;
    private String channelOp;

    public String getChannelOp() {
        return channelOp;
    }

    public void setChannelOp(String channelOp) {
        this.channelOp = channelOp;
    }
}
