package com.telbelix.base.network.exception;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when the device has no network.
 */
public class NoConnectivityException extends IOException {
    public NoConnectivityException() {
        super("No network connection");
    }
}
