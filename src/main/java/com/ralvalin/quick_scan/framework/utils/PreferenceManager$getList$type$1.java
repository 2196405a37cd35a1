/*
 * Captures ArrayList<String> as a Gson TypeToken for deserializing string lists.
 */
package com.ralvalin.quick_scan.framework.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PreferenceManager$getList$type$1 extends TypeToken<ArrayList<String>> {}
