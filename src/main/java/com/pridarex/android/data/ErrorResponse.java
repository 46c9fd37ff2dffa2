/*
 * Holds a list of ResponseError entries, starting as an empty list so getErrors returns a list
 * until setErrors replaces it.
 */
package com.pridarex.android.data;

import java.util.ArrayList;
import java.util.List;

public class ErrorResponse {
    List<ResponseError> errors=new ArrayList<>();

    public List<ResponseError> getErrors() {
        return errors;
    }

    public void setErrors(List<ResponseError> errors) {
        this.errors = errors;
    }
}
