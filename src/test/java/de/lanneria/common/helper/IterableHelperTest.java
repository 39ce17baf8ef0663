/*
 * Checks the iterable helpers on the list MIXED, which mixes unsigned digit runs with signed,
 * spaced, decimal and letter entries. It also checks that every helper parameter meant to be
 * non-null, here and in the date helper, throws a NullPointerException that names that rule.
 */
package de.lanneria.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class IterableHelperTest {

    private static final List<String> MIXED = List.of("12", "-5", " 7", "1.5", "abc", "0");

    @Test
    void streamGivesAllElementsInOrder() {
        assertEquals(MIXED, IterableHelper.stream(MIXED).collect(Collectors.toList()));
    }

    @Test
    void allEmptyChecksEveryIterable() {
        // No iterables at all counts as all empty.
        assertTrue(IterableHelper.allEmpty());
        assertFalse(IterableHelper.allEmpty(List.of(), List.of("x")));
        // no short circuit: a null after a non-empty iterable still throws
        assertThrows(NullPointerException.class, () -> IterableHelper.allEmpty(List.of("x"), null));
    }

    @Test
    void sumAddsValues() {
        // 1.5 and 2.25 are exact in binary, so the float sum can be compared exactly.
        assertEquals(3.75f, IterableHelper.sum(List.of(1.5f, 2.25f)));
        assertEquals(0f, IterableHelper.sum(List.of()));
    }

    @Test
    void longAndTextValuesSplitOnUnsignedDigitRuns() {
        // 0 counts as a digit run and stays a long.
        assertEquals(List.of(12L, 0L), IterableHelper.longValues(MIXED));
        assertEquals(List.of("-5", " 7", "1.5", "abc"), IterableHelper.textValues(MIXED));
        // This is one more than Long.MAX_VALUE: a digit run too large is rejected, not clamped.
        assertThrows(NumberFormatException.class, () -> IterableHelper.longValues(List.of("9223372036854775808")));
    }

    @Test
    void nonNullParametersRejectNullThroughLombok() {
        // The cast makes the whole varargs array null rather than passing one null element.
        for (Executable call : List.<Executable>of(() -> IterableHelper.stream(null),
                () -> IterableHelper.allEmpty((Iterable<?>[]) null), () -> IterableHelper.sum(null),
                () -> IterableHelper.longValues(null), () -> IterableHelper.textValues(null),
                () -> DateTimeHelper.toLocalDateTime(null), () -> DateTimeHelper.parseDate(null, LocalDate.MIN),
                () -> DateTimeHelper.parseDate("2026-01-01", null))) {
            assertTrue(assertThrows(NullPointerException.class, call).getMessage().contains("marked non-null"));
        }
    }
}
