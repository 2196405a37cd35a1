/*
 * Reads and writes app settings in one SharedPreferences instance: purchase state, passcode, sort
 * and layout choices, install and trial dates, and two JSON lists. One list holds signature images
 * as Base64 PNG strings; the other holds folder passwords. Writes use apply, so the in-memory
 * values change at once and reach disk later. Several methods are plain aliases of others.
 */
package app.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;
import com.ralvalin.quick_scan.framework.utils.PreferenceManager$getFolderPasswords$type$1;
import com.ralvalin.quick_scan.framework.utils.PreferenceManager$getList$type$1;

import logging.CompositeLogger;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import mb.AdapterSelector;
import com.google.gson.Gson;
import com.ralvalin.quick_scan.mvvm.model.objects.FolderPassword;
import mb.GsonBuilder;

public final class PreferenceManager {
    /**
     * prefs, preferences and sharedPreferences all refer to the instance given to the constructor,
     * and the methods here read and write through prefs.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final ArrayList<String> recentItems;
    public final ArrayList<String> selectedItems;
    public final ArrayList<String> pendingItems;

    public PreferenceManager(final SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
        this.sharedPreferences = prefs;
        this.recentItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
    }

    /**
     * Encodes the bitmap as PNG and then Base64, appends it to the stored list and rewrites the
     * whole list as JSON; a null bitmap throws before anything is stored.
     */
    public final void saveSignature(Bitmap signature) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Intrinsics.checkNotNull(signature);
        signature.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
        String str = Base64.encodeToString(bytes, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(str, "encodeToString(...)");
        // Because the list is read back first, a stored list that fails to parse is replaced by
        // one holding only the new signature.
        ArrayList<String> signatures = getSignatureList();
        signatures.add(str);
        String json = new Gson().toJson(signatures);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("KEY_SIGNATURE_LIST", json);
        edit.apply();
    }

    public final String getAppInstallDate() {
        // Returns "" when no install date has been stored.
        String string = prefs.getString("AppInstallDate", "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final ArrayList<FolderPassword> getFolderPasswords() {
        // The Gson here is built with AdapterSelector(29) passed to the builder, unlike the plain
        // Gson used for signatures.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.b(new AdapterSelector(29));
        Gson create = gsonBuilder.create();
        String string = prefs.getString("folder_password_list", "");
        ArrayList arrayList = new ArrayList();
        // A missing or empty value yields a new empty list, while malformed JSON is not caught
        // here and propagates to the caller.
        if (!Intrinsics.areEqual(string, "")) {
            Type type = new PreferenceManager$getFolderPasswords$type$1().getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            Object fromJson = create.fromJson(string, TypeToken.get(type));
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            arrayList = (ArrayList) fromJson;
        }
        return arrayList;
    }

    public final ArrayList<String> getSignatureList() {
        ArrayList arrayList = new ArrayList();
        try {
            Gson gson = new Gson();
            String string = prefs.getString("KEY_SIGNATURE_LIST", "");
            // Missing or empty values give an empty list, and a parse failure is printed and also
            // gives an empty list, so callers see no parse exception.
            if (string != null && string.length() != 0) {
                arrayList.addAll((Collection) gson.fromJson(string, TypeToken.get(new PreferenceManager$getList$type$1().getType())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public final boolean isPurchased() {
        // Defaults to false, and every call logs the value it read.
        boolean purchased = this.prefs.getBoolean("purchased", false);
        Logger2 logger = CompositeLogger.logger;
        Logger2.log("PreferenceManager", "isPurchased: " + purchased);
        return purchased;
    }

    /**
     * Writes any boolean key; PurchaseCompleteListener uses it to mark purchase keys.
     */
    public final void setPreference(String key, boolean bol) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, bol);
        edit.apply();
    }

    /**
     * The setters below each write one key with apply; a null String value removes that key's
     * stored string once applied.
     */
    public final void setFolderSort(String type) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("folder_sort", type);
        edit.apply();
    }

    public final void setPasscodeEnabled(boolean z) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("is_passcode_enabled", z);
        edit.apply();
    }

    public final void setListLayoutType(String type) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("listLayoutType", type);
        edit.apply();
    }

    public final void setPasscode(String passcode) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("my_passcode", passcode);
        edit.apply();
    }

    public final void setPurchased(boolean bol) {
        Logger2 logger = CompositeLogger.logger;
        Logger2.log("PreferenceManager", "setPurchase: " + bol);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("purchased", bol);
        edit.apply();
    }

    public final void setSortTime(String timeSort) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("my_sort_time", timeSort);
        edit.apply();
    }

    /**
     * saveSignatureBitmap, getSignatures, getFolderList and saveListLayoutType only forward to
     * their counterparts.
     */
    public final void saveSignatureBitmap(Bitmap signature) {
        saveSignature(signature);
    }

    public final ArrayList<String> getSignatures() {
        return getSignatureList();
    }

    public final ArrayList getFolderList() {
        return getFolderPasswords();
    }

    public final void saveListLayoutType(String type) {
        setListLayoutType(type);
    }

    /**
     * The day the free trial began (DateFormats.DATE_FORMAT): the stored TRIAL_START_DATE, else the
     * install date, as the trial runs from the first start.
     */
    public final String getTrialStartDate() {
        String string = prefs.getString("TRIAL_START_DATE", "");
        Intrinsics.checkNotNull(string);
        // With neither value stored, the result is "".
        return string.length() > 0 ? string : getAppInstallDate();
    }
}
