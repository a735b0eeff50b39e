/*
 * Stand-in for the Adapty SDK (service not rebuilt): an error. The stand-in reports none.
 */
package com.adapty.errors;

public final class AdaptyError {
}
