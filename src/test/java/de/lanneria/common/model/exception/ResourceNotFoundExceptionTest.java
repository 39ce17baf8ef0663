/*
 * Checks that of stores the class name, field name and value in that order and shows them in
 * toString.
 */
package de.lanneria.common.model.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ResourceNotFoundExceptionTest {

    @Test
    void ofCarriesTheThreeValues() {
        ResourceNotFoundException e = ResourceNotFoundException.of("User", "id", "42");
        assertEquals("User", e.getClazz());
        assertEquals("id", e.getFieldName());
        assertEquals("42", e.getValue());
        assertEquals("ResourceNotFoundException(clazz=User, fieldName=id, value=42)", e.toString());
        // The three values reach only the fields and toString, never the message.
        assertNull(e.getMessage());
    }
}
