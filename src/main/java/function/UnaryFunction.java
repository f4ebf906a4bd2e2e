package function;

import kotlin.Function;

/**
 * A function with one parameter.
 */
public interface UnaryFunction<P1, R> extends Function<R> {
    /**
     * The only abstract method, so a Java lambda can implement this interface.
     */
    R invoke(P1 p1);
}
