/*
 * Read at runtime by BridgeHost.call, which matches value exactly and skips the privilege check
 * only when access is exactly "public", so methods are privileged by default.
 */
package sdk.main;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a bridge method that a page calls by {@link #value()}; one whose access is not "public" needs privilege. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String mode() default "SYNC";

    String access() default "private";
}
