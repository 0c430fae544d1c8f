/*
 * Maps one input to one output; CollectionUtils.transform drops null results.
 */
package com.elrenor.winback.utils.lang;

public interface Transformer<I, O> {
    O transform(I source);
}
