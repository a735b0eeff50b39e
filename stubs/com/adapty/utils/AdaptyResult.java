/*
 * Stand-in for the Adapty SDK (service not rebuilt): a result, either Success with a value or
 * Error.
 */
package com.adapty.utils;

import com.adapty.errors.AdaptyError;

public abstract class AdaptyResult<T> {

    private AdaptyResult() {
    }

    public static final class Success<T> extends AdaptyResult<T> {

        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static final class Error<T> extends AdaptyResult<T> {

        private final AdaptyError error;

        public Error(AdaptyError error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Error(" + error + ")";
        }
    }
}
