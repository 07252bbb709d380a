package com.velrinex.main.entity;

import com.telbelix.base.network.IMVPEntity;

/**
 * Envelope every API result shares: a status code ("200" on success) and a message. Most results
 * extend it and add their payload fields.
 */
public class CommonResult implements IMVPEntity {

    /**
     * code : 200
     * message : 成功
     */

    private String code;
    private String message;

    @Override
    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the number as its decimal text, so setCode(200) reads back as "200".
     */
    public void setCode(int code) {
        this.code = String.valueOf(code);
    }

    @Override
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
