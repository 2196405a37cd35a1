/*
 * Captures ArrayList<FolderPassword> as a Gson TypeToken, so the element type survives erasure
 * during deserialization.
 */
package com.ralvalin.quick_scan.framework.utils;

import com.google.gson.reflect.TypeToken;
import com.ralvalin.quick_scan.mvvm.model.objects.FolderPassword;

import java.util.ArrayList;

public final class PreferenceManager$getFolderPasswords$type$1 extends TypeToken<ArrayList<FolderPassword>> {}
