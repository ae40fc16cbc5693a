/*
 * BridgeHost passes params.opt(value), null when the key is absent, so the parameter type must
 * accept that JSON value.
 */
package sdk.main;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The call's param of this name; "__all_params__" stands for the whole params object. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();
}
