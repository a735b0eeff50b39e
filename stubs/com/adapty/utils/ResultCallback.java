/*
 * Stand-in for the Adapty SDK (service not rebuilt): receives an AdaptyResult.
 */
package com.adapty.utils;

public interface ResultCallback<T> {

    void onResult(AdaptyResult<T> result);
}
