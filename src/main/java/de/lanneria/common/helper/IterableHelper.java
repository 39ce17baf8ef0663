package de.lanneria.common.helper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.annotation.Nonnull;

import lombok.NonNull;

/**
 * Helper class for processing of {@link Iterable}s.
 */
public class IterableHelper {

    /**
     * Convert an Iterable to a {@link Stream}.
     * @param iterable input
     * @param <T>      value type
     * @return stream of iterable
     */
    @Nonnull
    public static <T> Stream<T> stream(@NonNull Iterable<T> iterable) {
        return StreamSupport.stream(iterable.spliterator(), false);
    }

    /**
     * Indicates whether all the given iterables are empty.
     * @param iterables The iterables to test for emptiness.
     * @return True if all iterables are empty, false otherwise.
     */
    public static boolean allEmpty(@NonNull Iterable<?>... iterables) {
        // No short circuit: every iterable is checked, so a null element throws even after a
        // non-empty one. With no arguments the result is true.
        boolean allEmpty = true;
        for (Iterable<?> iterable : iterables) {
            allEmpty &= Iterables.isEmpty(iterable);
        }

        return allEmpty;
    }

    /**
     * Sum all values of the given {@link Iterable}.
     * <p/>
     * Note: implemented via Iterable -> Stream -> reduce
     * @param values to be summed
     * @return sum of values
     */
    public static float sum(@NonNull Iterable<Float> values) {
        // An empty input sums to 0f. A null element fails on unboxing.
        return stream(values).reduce(0f, Float::sum);
    }

    /**
     * Remove all non-numeric values from {@link Iterable} and returns remaining numeric values.
     * @param candidates Values to filter for numeric values
     * @return Numeric values of input {@link Iterable}
     */
    public static @Nonnull
    Iterable<Long> longValues(@NonNull Iterable<String> candidates) {
        // \d+ accepts only unsigned runs of ASCII digits, so "-5", " 7" and "1.5" are dropped. A
        // digit run above Long.MAX_VALUE passes the filter, and then parseLong throws
        // NumberFormatException.
        return StreamSupport.stream(candidates.spliterator(), false).filter(item -> item.matches("\\d+"))
                .map(Long::parseLong).collect(ImmutableList.toImmutableList());
    }

    /**
     * Remove all numeric values from {@link Iterable} and returns remaining non-numeric values.
     * @param candidates Values to filter for non-numeric values
     * @return Non-numeric values of input {@link Iterable}
     */
    public static @Nonnull
    Iterable<String> textValues(@NonNull Iterable<String> candidates) {
        // Uses the same pattern as longValues, so the two methods split the input between them.
        return StreamSupport.stream(candidates.spliterator(), false).filter(item -> !item.matches("\\d+"))
                .collect(ImmutableList.toImmutableList());
    }
}
