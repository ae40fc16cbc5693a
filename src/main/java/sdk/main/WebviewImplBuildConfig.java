/*
 * Fixed compile-time constants describing the release i18n build of the webview implementation
 * module, which matches the API module apart from its application id.
 */
package sdk.main;

public final class WebviewImplBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.webview_impl";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "i18n";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.8.5-dev6";
}
