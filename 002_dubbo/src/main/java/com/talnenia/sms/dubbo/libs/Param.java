/*
 * Holds one shared string constant; the class carries no state.
 */
package com.talnenia.sms.dubbo.libs;

public class Param {

    public static final String PUBLIC = "PUBLIC";
}
