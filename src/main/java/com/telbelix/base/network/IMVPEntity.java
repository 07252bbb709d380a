/*
 * Response envelope holding a status code and message; the default DataFilter checks the code
 * against "200".
 */
package com.telbelix.base.network;

public interface IMVPEntity {
    String getCode();

    String getMessage();
}
