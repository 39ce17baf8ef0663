/*
 * Checks the date and time helpers under a default zone of GMT+14, which is set before and
 * restored after every test, so a helper that read the default zone instead of UTC would give a
 * different hour or date. The clock tests compare against a fresh UTC reading. The other tests use
 * the fixed SAMPLE and DEFAULT values and cover null, blank and unparsable input.
 */
package de.lanneria.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs under a default zone 14 hours from UTC, so UTC and default-zone readings differ.
 */
class DateTimeHelperTest {

    private static final LocalDateTime SAMPLE = LocalDateTime.of(2026, 3, 14, 10, 15, 30, 500_000_000);
    private static final LocalDate DEFAULT = LocalDate.of(2000, 1, 1);

    private TimeZone saved;

    @BeforeEach
    void setZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
    }

    @AfterEach
    void restoreZone() {
        // The default zone is shared by the whole JVM, so without this, later test classes would
        // inherit GMT+14.
        TimeZone.setDefault(saved);
    }

    @Test
    void nowAndTodayReadUtc() {
        // The two clock reads happen at different moments, so the test only asks that they agree
        // within a minute.
        assertTrue(Duration.between(DateTimeHelper.now(), LocalDateTime.now(ZoneOffset.UTC)).abs().toMinutes() < 1);
        assertEquals(LocalDate.now(ZoneOffset.UTC), DateTimeHelper.today());
        // at any hour, one of GMT+14 and GMT-12 has a date other than UTC's
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        assertEquals(LocalDate.now(ZoneOffset.UTC), DateTimeHelper.today());
    }

    @Test
    void nextMonthIsFirstOfMonthAfterThisMonth() {
        assertEquals(LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1), DateTimeHelper.thisMonth());
        assertEquals(DateTimeHelper.thisMonth().plusMonths(1), DateTimeHelper.nextMonth());
    }

    @Test
    void toLocalDateTimeUsesDefaultZone() {
        // Epoch zero is midnight UTC; read in GMT+14 it becomes 14:00 on the same day, which a
        // UTC-based conversion would not give.
        assertEquals(LocalDateTime.of(1970, 1, 1, 14, 0), DateTimeHelper.toLocalDateTime(new Date(0)));
    }

    @Test
    void truncateAndEndOfDay() {
        assertEquals(LocalDateTime.of(2026, 3, 14, 10, 15, 30), DateTimeHelper.truncate(SAMPLE));
        // The end of day carries no fraction, so it is 23:59:59 rather than the last nanosecond.
        assertEquals(LocalDateTime.of(2026, 3, 14, 23, 59, 59), DateTimeHelper.endOfDay(SAMPLE));
        assertNull(DateTimeHelper.truncate(null));
        assertNull(DateTimeHelper.endOfDay(null));
    }

    @Test
    void parseReadsIsoOrGivesNullForBlank() {
        assertEquals(LocalDateTime.of(2026, 3, 14, 10, 15, 30), DateTimeHelper.parse("2026-03-14T10:15:30"));
        assertNull(DateTimeHelper.parse(null));
        assertNull(DateTimeHelper.parse("   "));
        // Only null and blank input give null; a space in place of the T throws.
        assertThrows(DateTimeParseException.class, () -> DateTimeHelper.parse("2026-03-14 10:15"));
    }

    @Test
    void isoTextCutsSecondsAndGivesEmptyForNull() {
        assertEquals("2026-03-14T10:15:30", DateTimeHelper.toIsoDateTime(SAMPLE));
        assertEquals("2026-03-14", DateTimeHelper.toIsoDate(SAMPLE.toLocalDate()));
        assertEquals("", DateTimeHelper.toIsoDateTime(null));
        assertEquals("", DateTimeHelper.toIsoDate(null));
    }

    @Test
    void parseDateFallsBackToDefault() {
        assertEquals(LocalDate.of(2026, 3, 14), DateTimeHelper.parseDate("2026-03-14", DEFAULT));
        // Unlike parse, a wrong format here yields the fallback instead of an exception.
        assertEquals(DEFAULT, DateTimeHelper.parseDate("14.03.2026", DEFAULT));
        assertEquals(DEFAULT, DateTimeHelper.parseDate(" ", DEFAULT));
    }
}
