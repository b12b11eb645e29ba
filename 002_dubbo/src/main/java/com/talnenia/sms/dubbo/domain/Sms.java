/*
 * Plain serializable data holder with public mutable fields and no methods.
 */
package com.talnenia.sms.dubbo.domain;

import java.io.Serializable;

public class Sms implements Serializable {
    public long id;

    public String seqId;

    public String mobile;

    public String templateId;

    public String code;

    public int status;

    public String message;

    public int received;

    public boolean dealed;

    /**
     * Set to epoch milliseconds at construction time.
     */
    public long createTime = System.currentTimeMillis();
}
