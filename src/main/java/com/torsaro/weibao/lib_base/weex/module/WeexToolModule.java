/*
 * Exposes device and app helpers to Weex JavaScript. Key/value strings go to and from
 * SharedPreferencesUtils, text is copied to the clipboard, and role codes are read from
 * LocalCache. A contact-picker result arriving through onActivityResult is turned into a JSON
 * object with the contact's name and first phone number, which is then passed to a stored
 * callback. A separate helper asks for the READ_CONTACTS runtime permission and runs a given
 * action only if it is granted.
 */
package com.torsaro.weibao.lib_base.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_network.user.inner.Role;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class WeexToolModule extends WXModule {
    /**
     * Receives the contact JSON from onContactPickResult, and only when it is non-null.
     */
    private JSCallback getContactsCallBack = null;
    /**
     * Only results with this request code reach the contact handler; all other codes stop after
     * the superclass call.
     */
    private final int  REQUEST_CODE_CONTACTS = 2000;
    private final String TAG = WeexToolModule.class.getSimpleName();

    @JSMethod(uiThread = false)
    public String getWeexCacheInfo(String key){
        // A null or empty key returns null, the same value a missing key yields because the stored
        // default is null.
        if(TextUtils.isEmpty(key)) return null;
        String info = SharedPreferencesUtils.getInstance().getString(key, null);
        return info;
    }

    @JSMethod(uiThread = false)
    public void setWeexCacheInfo(String key,String value){
        // A null or empty key is ignored and nothing is written.
        if(TextUtils.isEmpty(key)) return;
        SharedPreferencesUtils.getInstance().saveString(key,value);
    }

    @JSMethod(uiThread = false)
    public void pasteToClipboard(String copyStr){
        WXBLog.INSTANCE.d(TAG, "pasteToClipboard() called with: copyStr = [" + copyStr + "]");
        // Any exception thrown while getting the clipboard service or setting the clip is printed
        // and swallowed, so the JavaScript call always returns normally.
        try {
            ClipboardManager cmb = (ClipboardManager) MyApp.getInstance()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cmb.setPrimaryClip(mClipData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public String[] getRoles(){
        // A null role list gives an empty array; otherwise codes keep list order, so roles [A, B]
        // return [A's code, B's code].
        List<Role> roleList = LocalCache.getRoles();
        if (roleList != null) {
            int size = roleList.size();
            String[] roleCodes = new String[size];
            for (int i = 0; i < size; i++) {
                roleCodes[i] = roleList.get(i).getRoleCode();
            }
            return roleCodes;
        }
        return new String[]{};
    }
    @JSMethod(uiThread = false)
    public int getCurrentPlotId(){
        return -1;
    }

    @JSMethod(uiThread = false)
    public String getCurrentPlotName(){
        return "";
    }

    @JSMethod(uiThread = false)
    public boolean isSinglePlot() {
        return false;
    }

    /**
     * RxPermissions emits whether READ_CONTACTS is granted; on grant the action runs, otherwise a
     * short toast tells the user the permission is missing.
     */
    private void handleRequestContacts(FragmentActivity activity, Action action){
        new RxPermissions(activity).request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted ->{
                    if (granted) {
                        action.run();
                    } else {
                        Toast.makeText(activity, "您没有获取通讯录的权限，请先授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_CONTACTS){
            onContactPickResult(resultCode, data);
        }
    }

    private void onContactPickResult(int resultCode, Intent data){
        // Any result other than RESULT_OK, such as the user cancelling, ends here without invoking
        // the callback.
        if(resultCode == Activity.RESULT_OK){
            // Assumes the Weex context is an Activity, because the cast has no check.
            ContentResolver contentResolver = ((Activity)mWXSDKInstance.getContext()).getContentResolver();
            Uri contactData = data.getData();
            if(contactData != null){
                // A null projection fetches every column of the picked contact row.
                Cursor contactCursor = contentResolver.query(contactData, null, null, null, null);
                if(contactCursor !=null){
                    // An empty cursor is closed and the callback is not invoked.
                    if(!contactCursor.moveToFirst()){
                        contactCursor.close();
                        return;
                    }
                    String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String number;
                    //获取联系人ID
                    String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                    //获取联系人电话号码
                    contactCursor.close();
                    // A null contact id skips the phone query and leaves the number null.
                    // Otherwise the phone table is filtered by CONTACT_ID.
                    contactCursor = contactId == null ? null : contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    if (contactCursor != null) {
                        // Only the first matching row is read, so a contact with three numbers
                        // reports just the first.
                        if (contactCursor.moveToNext()) {
                            number = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        } else {
                            number = null;
                        }
                        contactCursor.close();
                    } else {
                        number = null;
                    }
                    // The JSON always has keys "name" and "phone", and phone may be null when no
                    // number was found.
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("name", name);
                    resultMap.put("phone", number);
                    String jsonStr = JsonUtil.toJson(resultMap);
                    if(getContactsCallBack!=null){
                        getContactsCallBack.invoke(jsonStr);
                    }
                }
            }

        }
    }

    /**
     * @param customParams not used
     */
    @JSMethod(uiThread = false)
    public void postDataToHTML(Map customParams) {
    }
}
