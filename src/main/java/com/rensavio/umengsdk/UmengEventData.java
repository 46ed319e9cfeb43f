/*
 * Pairs an event id with a map of string keys to string values.
 */
package com.rensavio.umengsdk;

import java.util.HashMap;

public class UmengEventData {
    public String eventId;
    public HashMap<String,String>map;
}
