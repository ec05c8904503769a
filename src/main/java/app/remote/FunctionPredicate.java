/*
 * Turns the shared EmptyComponentCheck.filter function into a java.util.function.Predicate by
 * casting the function's result to Boolean.
 */
package app.remote;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return (Boolean) EmptyComponentCheck.filter.invoke(obj);
    }
}
