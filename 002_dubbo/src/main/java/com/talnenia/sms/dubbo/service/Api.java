/*
 * Declares operations that generate and match codes per mobile number and send templated messages,
 * returning SmsResult or a boolean; several operations appear in overloaded or suffixed variants,
 * some with an isPublic flag.
 */
package com.talnenia.sms.dubbo.service;

import com.talnenia.sms.dubbo.domain.SmsResult;

import java.util.List;

public interface Api {

    SmsResult generateIdentifyCode(String mobile, String templateId, boolean isPublic);

    /**
     * Returns a bare boolean, so callers get no message explaining a mismatch.
     */
    boolean matchIdentifyCode(String mobile, String identifyCode, boolean isPublic);

    SmsResult sendMessage(String mobile, String templateId, List<String> variables, int expire, boolean isPublic);

    SmsResult generateIdentifyCodeB(String mobile, String templateId);

    boolean matchIdentifyCodeB(String mobile, String identifyCode);

    SmsResult sendMessageB(String mobile, String templateId, List<String> variables, int expire);

    SmsResult generateIdentifyCode(String mobile, String templateId);

    boolean matchIdentifyCode(String mobile, String identifyCode);

    SmsResult sendMessage(String mobile, String templateId, List<String> variables, int expire);

    SmsResult sendMessageByBaihe(String mobile, String templateId, List<String> variables, int expire);

    /**
     * Returns nothing; args is varargs and may be empty.
     */
    void send(String mobile, String templateId, String seqId, Object... args);

    boolean received(String seqId, String mobile);

}
