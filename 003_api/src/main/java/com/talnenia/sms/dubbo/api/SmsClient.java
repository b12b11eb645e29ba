/*
 * Connects to the Api service through Dubbo and ZooKeeper, keeping the proxy in a static field
 * that callers can use only after init.
 */
package com.talnenia.sms.dubbo.api;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.talnenia.sms.dubbo.service.Api;

import java.util.Arrays;
import java.util.stream.Collectors;

public class SmsClient {
    /**
     * Null until init runs.
     */
    public static Api api;

    public static void init(String app, Integer dubboQosPort, String zkHosts) {
        // The QoS port also names the application, e.g. app "sms" and port 22222 give "sms-22222".
        System.setProperty("dubbo.qos.port", String.valueOf(dubboQosPort));

        ReferenceConfig<Api> reference = new ReferenceConfig<>();
        reference.setApplication(new ApplicationConfig(String.format("%s-%s", app, dubboQosPort)));
        // zkHosts may list several ZooKeeper addresses separated by ';' or ','
        reference.setRegistries(Arrays.asList(zkHosts.split(";|,")).stream()
                .map(zkHost -> new RegistryConfig(String.format("zookeeper://%s", zkHost))).collect(Collectors.toList()));
        reference.setInterface(Api.class);
        reference.setVersion("1.0.0");
        // With zero retries a failed call is not resent to another provider.
        reference.setRetries(0);
        reference.setTimeout(30000);
        reference.setOwner(app);

        api = reference.get();
    }
}
