/*
 * Starts the SMS service stub and its ZooKeeper registry once, then sends requests to the app
 * through MockMvc. Each check reads the stub's static sent list, which is shared by every test, so
 * a test looks only at its latest entry.
 */
package com.example.smsclient;

import com.talnenia.sms.dubbo.api.SmsClient;
import com.talnenia.sms.dubbo.domain.Sms;
import com.talnenia.sms.stubs.SmsServiceStub;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

@SpringBootTest
@AutoConfigureMockMvc
class HelloControllerTest {
    @Autowired
    private MockMvc mvc;

    @BeforeAll
    static void startSmsService() throws Exception {
        SmsServiceStub.main(new String[0]);
        // Set in @BeforeAll, so the registry address is already a system property when Spring
        // builds the test context.
        System.setProperty("dubbo.registry.address", "zookeeper://127.0.0.1:2181");
    }

    @Test
    void helloAnswers() throws Exception {
        mvc.perform(get("/")).andExpect(content().string("hello sms!"));
    }

    @Test
    void smstestSendsOneSmsThroughTheRegistry() throws Exception {
        mvc.perform(get("/smstest")).andExpect(content().string("success"));
        // The second request must keep the same SmsClient.api object rather than replace it.
        Object api = SmsClient.api;
        mvc.perform(get("/smstest"));
        assertTrue(api == SmsClient.api);
        // Only the last message is checked, because earlier tests also add to the list.
        Sms sms = SmsServiceStub.sent.get(SmsServiceStub.sent.size() - 1);
        assertEquals("BHJ040", sms.templateId);
        assertEquals("[天通苑]", sms.message);
        assertTrue(SmsClient.api.received("PUBLIC", "13800000000"));
    }

    @Test
    void identifyCodeIsMatchedWithTheCodeMade() throws Exception {
        SmsClient.init("sms", 33335, "registry.example:2181");
        SmsClient.api.generateIdentifyCode("13900000000", "BHJ001");
        String code = SmsServiceStub.sent.get(SmsServiceStub.sent.size() - 1).code;
        // The stub makes six-digit codes, so a code of "012345" becomes "0123450" here. Seven
        // characters can never match.
        assertFalse(SmsClient.api.matchIdentifyCode("13900000000", code + "0"));
        // The B variant must accept the latest code made for this number.
        assertTrue(SmsClient.api.matchIdentifyCodeB("13900000000", code));
    }
}
