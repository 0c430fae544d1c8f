/*
 * Static helpers that walk an iterator and either map each item through a Transformer into a new
 * list or hand each item to an Action.
 */
package com.elrenor.winback.utils.lang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {
    public static final <I, O> Collection<O> transform(Collection<I> list, Transformer<I, O> transformer) {
        Iterator<I> iterator = list.iterator();
        return transform(iterator, transformer);
    }

    /**
     * Builds a fresh ArrayList and drops items the transformer maps to null, so three inputs where
     * one maps to null yield a list of two.
     */
    public static final <I, O> Collection<O> transform(Iterator<I> iterator, Transformer<I, O> transformer) {
        Collection<O> response = new ArrayList<O>();

        while (iterator.hasNext()) {
            I next = iterator.next();
            O transformed = transformer.transform(next);
            if (transformed != null) {
                response.add(transformed);
            }
        }
        return response;
    }

    public static final <I, O> void forEach(Iterator<I> iterator, Action<I, O> accepter) {
        while (iterator.hasNext()) {
            I next = iterator.next();
            // The Action's return value is discarded; only its side effects matter.
            accepter.accept(next);
        }
    }
}
