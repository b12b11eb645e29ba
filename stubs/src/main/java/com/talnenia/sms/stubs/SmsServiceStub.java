package com.talnenia.sms.stubs;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.talnenia.sms.dubbo.domain.Sms;
import com.talnenia.sms.dubbo.domain.SmsResult;
import com.talnenia.sms.dubbo.service.Api;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SMS service, a server that can't be had here. main starts a ZooKeeper server
 * on port 2181 and exports Api version 1.0.0 over Dubbo, registered in it. Messages are kept in
 * memory and printed in place of being handed to a carrier.
 */
public class SmsServiceStub implements Api {
    public static final List<Sms> sent = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        File dir = Files.createTempDirectory("zookeeper").toFile();
        ServerCnxnFactory.createFactory(2181, 60).startup(new ZooKeeperServer(dir, dir, 2000));

        ServiceConfig<Api> service = new ServiceConfig<>();
        service.setApplication(new ApplicationConfig("sms"));
        service.setRegistry(new RegistryConfig("zookeeper://127.0.0.1:2181"));
        service.setInterface(Api.class);
        service.setVersion("1.0.0");
        service.setRef(new SmsServiceStub());
        // Served through the registry alone, even to a caller in this JVM
        service.setScope("remote");
        service.export();
    }

    private void record(String mobile, String templateId, String seqId, String code, Object variables) {
        Sms sms = new Sms();
        sms.mobile = mobile;
        sms.templateId = templateId;
        sms.seqId = seqId;
        sms.code = code;
        sms.message = String.valueOf(variables);
        sent.add(sms);
        System.out.printf("SMS to %s, template %s, seqId %s, arguments %s, code %s%n",
                mobile, templateId, seqId, sms.message, code);
    }

    public SmsResult generateIdentifyCode(String mobile, String templateId) {
        record(mobile, templateId, null, String.format("%06d", new Random().nextInt(1000000)), null);
        return new SmsResult(true);
    }

    public boolean matchIdentifyCode(String mobile, String identifyCode) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            Sms sms = sent.get(i);
            if (sms.mobile.equals(mobile) && sms.code != null) {
                return sms.code.equals(identifyCode);
            }
        }
        return false;
    }

    public SmsResult sendMessage(String mobile, String templateId, List<String> variables, int expire) {
        record(mobile, templateId, null, null, variables);
        return new SmsResult(true);
    }

    public void send(String mobile, String templateId, String seqId, Object... args) {
        record(mobile, templateId, seqId, null, Arrays.asList(args));
    }

    public boolean received(String seqId, String mobile) {
        return sent.stream().anyMatch(sms -> seqId.equals(sms.seqId) && mobile.equals(sms.mobile));
    }

    public SmsResult generateIdentifyCode(String mobile, String templateId, boolean isPublic) {
        return generateIdentifyCode(mobile, templateId);
    }

    public boolean matchIdentifyCode(String mobile, String identifyCode, boolean isPublic) {
        return matchIdentifyCode(mobile, identifyCode);
    }

    public SmsResult sendMessage(String mobile, String templateId, List<String> variables, int expire, boolean isPublic) {
        return sendMessage(mobile, templateId, variables, expire);
    }

    public SmsResult generateIdentifyCodeB(String mobile, String templateId) {
        return generateIdentifyCode(mobile, templateId);
    }

    public boolean matchIdentifyCodeB(String mobile, String identifyCode) {
        return matchIdentifyCode(mobile, identifyCode);
    }

    public SmsResult sendMessageB(String mobile, String templateId, List<String> variables, int expire) {
        return sendMessage(mobile, templateId, variables, expire);
    }

    public SmsResult sendMessageByBaihe(String mobile, String templateId, List<String> variables, int expire) {
        return sendMessage(mobile, templateId, variables, expire);
    }
}
