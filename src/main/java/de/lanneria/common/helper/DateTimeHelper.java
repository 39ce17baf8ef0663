package de.lanneria.common.helper;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Date Time Helper handling {@link LocalDateTime}.
 */
public final class DateTimeHelper {

    private static final Logger log = LogManager.getLogger(DateTimeHelper.class);

    /**
     * Reads the clock in UTC, so the result does not depend on the JVM's default zone; today()
     * and thisMonth() do the same.
     */
    @Nonnull
    public static LocalDateTime now() {
        return LocalDateTime.now(Clock.systemUTC());
    }

    @Nonnull
    public static LocalDate today() {
        return LocalDate.now(Clock.systemUTC());
    }

    @Nonnull
    public static LocalDate thisMonth() {
        return today().withDayOfMonth(1);
    }

    /**
     * Adding a month to the first of a month gives the first of the next month, and December rolls
     * into January of the next year; withDayOfMonth(1) pins the day again.
     */
    @Nonnull
    public static LocalDate nextMonth() {
        return thisMonth().plus(1, ChronoUnit.MONTHS).withDayOfMonth(1);
    }

    /**
     * The result is the wall-clock time in the JVM's default zone, not UTC as in now().
     */
    @Nonnull
    public static LocalDateTime toLocalDateTime(@NonNull Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    /**
     * Truncate time to seconds.
     * @param dateTime date time
     * @return truncated date time
     */
    @Nullable
    public static LocalDateTime truncate(@Nullable LocalDateTime dateTime) {
        return null != dateTime ? dateTime.truncatedTo(ChronoUnit.SECONDS) : null;
    }

    /**
     * Sets the time to the end of day 23:59:59.
     * @param dateTime date time
     * @return date time with end of day time
     */
    @Nullable
    public static LocalDateTime endOfDay(@Nullable LocalDateTime dateTime) {
        // Truncating first drops the nanoseconds, so the result is exactly 23:59:59.000, e.g.
        // 10:15:30.5 becomes 23:59:59 on the same date. A null input returns null.
        return null != dateTime
                ? dateTime.truncatedTo(ChronoUnit.SECONDS).withHour(23).withMinute(59).withSecond(59)
                : null;
    }

    /**
     * Null or blank input returns null. Other input must be an ISO local date-time, or
     * DateTimeParseException reaches the caller.
     */
    @Nullable
    public static LocalDateTime parse(@Nullable String candidate) {
        return StringUtils.isNotBlank(candidate) ? LocalDateTime.parse(candidate) : null;
    }

    /**
     * The value is truncated to seconds first, so the output never has a fraction of a second. A
     * null input gives an empty string, never null.
     */
    public static @Nonnull
    String toIsoDateTime(@Nullable LocalDateTime localDateTime) {
        if (null != localDateTime) {
            return truncate(localDateTime).format(DateTimeFormatter.ISO_DATE_TIME);
        } else {
            return "";
        }
    }

    public static @Nonnull
    String toIsoDate(@Nullable LocalDate localDate) {
        if (null != localDate) {
            return localDate.format(DateTimeFormatter.ISO_DATE);
        } else {
            return "";
        }
    }

    /**
     * Parses an ISO local date (yyyy-MM-dd) into a LocalDate.
     * @param candidate date candidate.
     * @param defaultValue value returned if the candidate cannot be parsed
     * @return {@link LocalDate} of candidate or defaultValue
     */
    public static @Nonnull
    LocalDate parseDate(@NonNull String candidate, @NonNull LocalDate defaultValue) {
        // Only yyyy-MM-dd is accepted. Blank or malformed input logs a warning and returns
        // defaultValue. A null argument fails the Lombok null check instead.
        try {
            return LocalDate.parse(candidate, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            log.warn("Could not determine Date from: {}, returning Default Value: {}", candidate, defaultValue);
            return defaultValue;
        }
    }
}
