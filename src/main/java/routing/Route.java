/*
 * Deprecated type annotation, readable at runtime, that carries a path and a title, each an empty
 * string unless given.
 */
package routing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface Route {

    String path() default "";

    String title() default "";

}
