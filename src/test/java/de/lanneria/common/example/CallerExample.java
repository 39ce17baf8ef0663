/*
 * Prints one numbered line per library call on fixed inputs, for reading beside the tests. The
 * list mixed serves the iterable calls and the split into long and text values, while sample
 * serves truncation, end of day and ISO text. The clock-based outputs change on each run, and the
 * epoch conversion changes with the machine's default zone.
 */
package de.lanneria.common.example;

import de.lanneria.common.helper.DateTimeHelper;
import de.lanneria.common.helper.IterableHelper;
import de.lanneria.common.model.exception.ResourceNotFoundException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

/**
 * Plays a caller's part: calls each job of the library once and prints what comes back.
 */
public final class CallerExample {

    public static void main(final String[] args) {
        // Per the helper tests, only 12 and 40 come out as longs; a sign, a leading space, a dot
        // or letters put the rest in the text values.
        final List<String> mixed = List.of("12", "-5", " 7", "1.5", "abc", "40");
        // The 535 ms fraction shows what truncate cuts.
        final LocalDateTime sample = LocalDateTime.of(2026, 3, 14, 15, 9, 26, 535_000_000);

        System.out.println("1 stream: " + IterableHelper.stream(mixed).count() + " elements");
        System.out.println("2 allEmpty: " + IterableHelper.allEmpty(List.of(), List.of("x")));
        System.out.println("3 sum: " + IterableHelper.sum(List.of(1.5f, 2.25f)));
        System.out.println("4 longValues: " + IterableHelper.longValues(mixed)
                + ", textValues: " + IterableHelper.textValues(mixed));
        System.out.println("5 now: " + DateTimeHelper.now() + ", today: " + DateTimeHelper.today());
        System.out.println("6 thisMonth: " + DateTimeHelper.thisMonth() + ", nextMonth: " + DateTimeHelper.nextMonth());
        System.out.println("7 toLocalDateTime: " + DateTimeHelper.toLocalDateTime(new Date(0)));
        System.out.println("8 truncate: " + DateTimeHelper.truncate(sample) + ", endOfDay: " + DateTimeHelper.endOfDay(sample));
        System.out.println("9 parse: " + DateTimeHelper.parse("2026-03-14T15:09:26"));
        System.out.println("10 toIsoDateTime: " + DateTimeHelper.toIsoDateTime(sample)
                + ", toIsoDate: " + DateTimeHelper.toIsoDate(sample.toLocalDate()));
        // February has no 30th.
        System.out.println("11 parseDate: " + DateTimeHelper.parseDate("2026-02-30", LocalDate.of(2000, 1, 1)));
        System.out.println("12 of: " + ResourceNotFoundException.of("User", "id", "42"));
    }
}
