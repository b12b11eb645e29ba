/*
 * Serves a fixed greeting at the root and, at /smstest, sets up the static SmsClient when needed
 * and sends one fixed message.
 */
package com.example.smsclient;

import com.talnenia.sms.dubbo.api.SmsClient;
import com.talnenia.sms.dubbo.libs.Param;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController {
    @RequestMapping("/")
    public Object hello() {
        return "hello sms!";
    }


    @RequestMapping("/smstest")
    public Object smstest() {


        // SmsClient is initialised once, on the first request, before api is used.
        if (SmsClient.api == null) SmsClient.init("sms", 33335, "registry.example:2181");
        SmsClient.api.send("13800000000", "BHJ040", Param.PUBLIC, "天通苑");

        // The result of send is ignored, so this is reached whenever send did not throw.
        return "success";
    }
}
