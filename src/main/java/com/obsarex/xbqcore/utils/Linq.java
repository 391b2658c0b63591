/*
 * Wraps a list for chained calls. of stores the list itself, map eagerly builds a new list of
 * results, and join renders the current items as text. Each map returns a new Linq, so earlier
 * ones are left unchanged.
 */
package com.obsarex.xbqcore.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small query chain over a list: {@code Linq.of(list).map(f).join(sep)}.
 */
public final class Linq<T> {
    /** java.util.function.Function needs API 24; minSdk is 21. */
    public interface Func<T, R> {
        R apply(T t);
    }

    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    /** A null list counts as empty. */
    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list == null ? Collections.<T>emptyList() : list);
    }

    public <R> Linq<R> map(Func<? super T, ? extends R> func) {
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(func.apply(item));
        }
        return new Linq<>(mapped);
    }

    /** The items' String.valueOf joined by separator; "" when empty. */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // A null item is written as null. Example: [1, 2, 3] joined by ", " gives 1, 2, 3.
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
