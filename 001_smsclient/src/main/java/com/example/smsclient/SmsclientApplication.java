/*
 * Boots the Spring application that hosts the SMS test endpoints.
 */
package com.example.smsclient;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SmsclientApplication {

    public static void main(String[] args) {
        // Component scanning from this package picks up the controller.
        SpringApplication.run(SmsclientApplication.class, args);
    }

}
