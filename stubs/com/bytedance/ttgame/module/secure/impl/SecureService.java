// Stand-in for the security SDK, which can't be had here: its headers carry this device's
// device id and install id, unsigned.
package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.module.secure.api.ISecureService;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.main.DeviceInfo;

public class SecureService implements ISecureService {
    @Override
    public String getSecureHeaders() {
        JSONObject headers = new JSONObject();
        try {
            headers.put("device_id", DeviceInfo.getDeviceId());
            headers.put("install_id", DeviceInfo.getInstallId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers.toString();
    }
}
