/*
 * The shared host that bridges register on and that tests attach to WebViews.
 */
package sdk.main;

public final class BridgeDefaults {
    public static final BridgeHost DEFAULT_HOST = new BridgeHost();

    private BridgeDefaults() {
    }
}
