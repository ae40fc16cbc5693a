/*
 * Each subclass registers on the host as it is built, so creating one exposes its methods.
 */
package sdk.main;

import org.jetbrains.annotations.NotNull;

/** A bridge whose {@link BridgeMethod}s pages call through the host it registers on. */
public abstract class BaseJsBridge {
    protected BaseJsBridge(@NotNull BridgeHost bridgeHost) {
        bridgeHost.register(this);
    }
}
