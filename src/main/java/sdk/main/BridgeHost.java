/*
 * Dispatches a page's bridge call by reflection: JsInterface.call parses the params text and reads
 * the page URL, and call scans the bridges in registration order for a public BridgeMethod of that
 * name, checks privilege unless access is "public", fills the arguments and invokes it. Every
 * outcome, errors included, becomes a BridgeResult that JsInterface turns into JSON text, so the
 * page never receives an exception.
 */
package sdk.main;

import android.app.Activity;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

/** Keeps the registered bridges and runs a page's call on the {@link BridgeMethod} of that name. */
public class BridgeHost {
    /** The name of the object through which a page calls the bridge: {@code GameSdkBridge.call(method, json)}. */
    public static final String JS_INTERFACE_NAME = "GameSdkBridge";
    private static final String ALL_PARAMS = "__all_params__";

    /**
     * Copy-on-write, so a bridge may register while a page call is looping.
     */
    private final List<Object> bridges = new CopyOnWriteArrayList<>();

    public void register(Object bridge) {
        bridges.add(bridge);
    }

    public BridgeResult call(String method, JSONObject params, BridgeCallContext context) {
        for (Object bridge : bridges) {
            // getMethods lists only public methods, in no set order, so a non-public one is never
            // found and same-named methods of one bridge have no defined winner.
            for (Method candidate : bridge.getClass().getMethods()) {
                BridgeMethod bridgeMethod = candidate.getAnnotation(BridgeMethod.class);
                if (bridgeMethod == null || !bridgeMethod.value().equals(method)) {
                    continue;
                }
                if (!"public".equals(bridgeMethod.access()) && !PrivilegeChecker.hasPrivilege(context)) {
                    return BridgeResults.failCode("noPrivilege");
                }
                try {
                    // A method returning anything but a BridgeResult fails this cast and ends in
                    // the second catch.
                    return (BridgeResult) candidate.invoke(bridge, arguments(candidate, params, context));
                } catch (InvocationTargetException e) {
                    return BridgeResults.failMessage(method + " failed: " + e.getCause());
                } catch (Exception e) {
                    // Also reached when invoke rejects the arguments, such as null for a primitive
                    // parameter.
                    return BridgeResults.failMessage(method + " failed: " + e);
                }
            }
        }
        return BridgeResults.failMessage("no bridge method " + method);
    }

    private static Object[] arguments(Method method, JSONObject params, BridgeCallContext context) {
        Annotation[][] annotations = method.getParameterAnnotations();
        // Parameters with neither annotation stay null.
        Object[] arguments = new Object[annotations.length];
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof BridgeContextParam) {
                    arguments[i] = context;
                } else if (annotation instanceof BridgeParam) {
                    String name = ((BridgeParam) annotation).value();
                    // opt gives the raw JSON value, or null when it is absent, so "key" in
                    // {"key":"new_shop"} yields the String "new_shop".
                    arguments[i] = ALL_PARAMS.equals(name) ? params : params.opt(name);
                }
            }
        }
        return arguments;
    }

    /** Lets the pages of this WebView call the bridge methods, as this Activity's pages. */
    public void attach(Activity activity, WebView webView) {
        webView.addJavascriptInterface(new JsInterface(activity, webView), JS_INTERFACE_NAME);
    }

    public class JsInterface {
        private final Activity activity;
        private final WebView webView;

        JsInterface(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /** Runs the bridge method of that name with the params' JSON text; returns the result's JSON text. */
        @JavascriptInterface
        public String call(String method, String params) {
            try {
                BridgeCallContext context = new BridgeCallContext(activity, pageUrl());
                return BridgeHost.this.call(method, new JSONObject(params), context).toJSONObject().toString();
            } catch (Exception e) {
                // Hand-built, with quote escaping the text, so bad params text or a failed URL
                // read still reaches the page as a failure.
                return "{\"success\":false,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
        }

        // The page's calls come on a thread of the WebView's own; its URL is read on the main thread.
        private String pageUrl() throws Exception {
            // On the main thread the URL is read directly; posting and then waiting would block
            // forever.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return webView.getUrl();
            }
            FutureTask<String> url = new FutureTask<>(webView::getUrl);
            // The task runs on the main thread while this thread waits in get.
            webView.post(url);
            return url.get();
        }
    }
}
