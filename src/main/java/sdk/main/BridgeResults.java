/*
 * Builds the result shapes that bridges return; failCode goes to the constructor directly because
 * Factory has no way to set a code.
 */
package sdk.main;

import org.json.JSONObject;

public final class BridgeResults {
    private BridgeResults() {
    }

    public static BridgeResult success(JSONObject data) {
        return BridgeResult.FACTORY.ok(data, "success");
    }

    public static BridgeResult failCode(String code) {
        return new BridgeResult(false, code, null, null);
    }

    public static BridgeResult failMessage(String message) {
        return BridgeResult.FACTORY.error(message, null);
    }
}
