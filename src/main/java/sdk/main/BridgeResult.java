/*
 * A call's outcome as the JSON a page receives; only code in this package, Factory among it, can
 * build one, since the constructor is package-private.
 */
package sdk.main;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeResult {
    public static final Factory FACTORY = new Factory();

    private final boolean success;
    private final String code;
    private final String msg;
    private final JSONObject data;

    BridgeResult(boolean success, String code, String msg, JSONObject data) {
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** What the page gets back: "success", then the code or message and the data where there are any. */
    public JSONObject toJSONObject() throws JSONException {
        // putOpt drops null values, so failCode("noPrivilege") becomes
        // {"success":false,"code":"noPrivilege"} with no msg or data keys.
        JSONObject json = new JSONObject();
        json.put("success", success);
        json.putOpt("code", code);
        json.putOpt("msg", msg);
        json.putOpt("data", data);
        return json;
    }

    /**
     * Its methods never set a code; FACTORY is its only instance, since the constructor is
     * private.
     */
    public static final class Factory {
        private Factory() {
        }

        public BridgeResult ok(JSONObject data, String msg) {
            return new BridgeResult(true, null, msg, data);
        }

        public BridgeResult error(String msg, JSONObject data) {
            return new BridgeResult(false, null, msg, data);
        }
    }
}
