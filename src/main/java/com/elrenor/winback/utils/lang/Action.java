/*
 * Callback that takes one item and returns a result; CollectionUtils.forEach ignores that result.
 */
package com.elrenor.winback.utils.lang;

public interface Action<I,O> {
    O accept(I next);
}
