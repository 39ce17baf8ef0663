package de.lanneria.common.model.exception;

import lombok.Getter;
import lombok.ToString;

/**
 * Exception indicating an issue for the resource not being found
 */
@Getter
@ToString
public class ResourceNotFoundException extends RuntimeException {

    // forbid access to all-args constructor
    private ResourceNotFoundException(final String clazz, final String fieldName, final String value) {
        // No message is passed to super, so getMessage() returns null. The details are available
        // only through the getters and toString().
        this.clazz = clazz;
        this.fieldName = fieldName;
        this.value = value;
    }

    /**
     * This factory is the only way to create an instance.
     */
    public static ResourceNotFoundException of(final String clazz, final String fieldName, final String value) {
        return new ResourceNotFoundException(clazz, fieldName, value);
    }

    private final String clazz;
    private final String fieldName;
    private final String value;
}
