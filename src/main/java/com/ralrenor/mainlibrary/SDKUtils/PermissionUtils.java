/*
 * Asks Android for the permissions held in a fixed array and tells a caller's callback when they
 * are granted. requestPermission handles one array entry picked by its index.
 * requestMultiPermissions scans the whole array through getNoGrantedPermission, calling it twice
 * to split the ungranted runtime permissions by their rationale flag. When a system request is
 * sent, its outcome goes to the activity's onRequestPermissionsResult rather than back here, so
 * the callback in this class runs only when nothing is left to ask for. Progress and failures are
 * logged through SendLogToUnity.
 */
package com.ralrenor.mainlibrary.SDKUtils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import static com.ralrenor.mainlibrary.Android2Unity.Android2Unity.SendLogToUnity;

public class PermissionUtils {


    /**
     * Public aliases for the platform permission names, used to build the requestPermissions array
     * below.
     */
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_LOGS = Manifest.permission.READ_LOGS;
    public static final String PERMISSION_SET_DEBUG_APP = Manifest.permission.SET_DEBUG_APP;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_WRITE_APN_SETTINGS = Manifest.permission.WRITE_APN_SETTINGS;

    /**
     * The position of each entry is the requestCode that requestPermission takes, so index 0 is
     * external-storage write and index 9 is APN settings; reordering or inserting entries changes
     * what every caller's code means.
     */
    private static final String[] requestPermissions= new String[] {
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_CALL_PHONE,
            PERMISSION_READ_LOGS,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_SET_DEBUG_APP,
            PERMISSION_SYSTEM_ALERT_WINDOW,
            PERMISSION_GET_ACCOUNTS,
            PERMISSION_WRITE_APN_SETTINGS

    };
    /**
     * Request code for the batch request. 100 lies outside the single-permission range of 0 to 9,
     * so a result handler can tell the two kinds of request apart.
     */
    public final static int CODE_MULTI_PERMISSION = 100;

    /**
     * Callback told which request is satisfied: the array index for a single request, or
     * CODE_MULTI_PERMISSION for the batch.
     */
    public interface PermissionGrant{
        public void onPermissionGranted(int requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(final Activity activity,int requestCode,PermissionGrant permissionGrant){
        if(activity==null)
            return;
        SendLogToUnity("requestPermission requestCode:" + requestCode);
        // requestCode indexes the array, so with ten entries only 0 to 9 pass. For example, 4
        // picks READ_PHONE_STATE, while 10 is logged and dropped without any callback.
        if(requestCode  < 0 || requestCode >= requestPermissions.length){
            SendLogToUnity("requestPermission illegal requestCode:" + requestCode);
            return;
        }
        // Below API 23, permissions are granted at install time, so the callback fires at once
        // with no check.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            permissionGrant.onPermissionGranted(requestCode);
            return;
        }
        String requestPermission=requestPermissions[requestCode];
        int checkSelfPermission;
        // If the check throws, a toast asks the user to enable the permission and the method
        // returns without calling back.
        try {
            checkSelfPermission = activity.checkSelfPermission(requestPermission);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "please open this permission", Toast.LENGTH_SHORT).show();
            SendLogToUnity("RuntimeException:" + e.getMessage());
            return;
        }
        if(checkSelfPermission != PackageManager.PERMISSION_GRANTED){
            SendLogToUnity("ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED");
            // The system gets the same index as its request code, so the result handler can map it
            // back to the array entry.
            activity.requestPermissions(new String[]{requestPermission},requestCode);
        }else{
            SendLogToUnity("ActivityCompat.checkSelfPermission ==== PackageManager.PERMISSION_GRANTED");
            permissionGrant.onPermissionGranted(requestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestMultiPermissions(final Activity activity,PermissionGrant grant){

        // Both calls scan the same array. Null from either one means a permission check threw, and
        // the whole request is abandoned.
        final List<String> permissionsList = getNoGrantedPermission(activity,false);
        final List<String> shouldRationalePermissionsList =getNoGrantedPermission(activity,true);
        if(permissionsList == null || shouldRationalePermissionsList == null)
            return;

        SendLogToUnity("requestMultiPermissions permissionsList:" + permissionsList.size()+",shouldRationalePermissionsList:" + shouldRationalePermissionsList.size());
        if(permissionsList.size()>0){//Need to apply for authorized
            // Only permissions without the rationale flag are asked for here. Any flagged ones
            // wait until a later call finds this list empty.
            activity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),CODE_MULTI_PERMISSION);
            SendLogToUnity("showMessageBox requestPermissions");
        }else{
            if(shouldRationalePermissionsList.size()>0){//Denied before, so explain and ask again
                // The dialog's only button, although labelled Quit, sends the request for the
                // flagged permissions when it is tapped.
                showMessageBox(activity, "should open those permission", new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]),CODE_MULTI_PERMISSION);
                        SendLogToUnity("showMessageBox requestPermissions");
                    }
                });
            }else{
                // Runs only when every listed permission that can be asked for is already granted.
                grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            }
        }
    }

    /**
     * Builds a dialog with a single positive button whose tap runs the given listener.
     */
    private static void showMessageBox(Activity activity, String s, DialogInterface.OnClickListener listener){
        new AlertDialog.Builder(activity)
                .setMessage(s)
                .setPositiveButton("Quit",listener)
                .create().show();
    }

    /**
     * Splits the ungranted permissions on shouldShowRequestPermissionRationale. false returns
     * those without the flag, true those with it, so each ungranted runtime permission appears in
     * exactly one of the two results. An empty list means all runtime ones are granted, and null
     * means a check threw.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static ArrayList<String> getNoGrantedPermission(Activity activity,boolean isShouldRationale){
        // A new list is built on each call, so the two calls from requestMultiPermissions never
        // share state.
        ArrayList<String> permissions=new ArrayList<String>();
        // Before API 23, permissions are granted at install and checkSelfPermission does not exist.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M)
            return permissions;
        for(String requestPermission:requestPermissions){
            // Only runtime (dangerous) permissions can be granted by asking; the others stay denied
            // for good, so they are left out.
            try {
                if((activity.getPackageManager().getPermissionInfo(requestPermission, 0).protectionLevel
                        & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS)
                    continue;
            } catch (PackageManager.NameNotFoundException e) {
                // Not described by this device: checked and asked for as before.
            }
            int checkSelfPermission;
            try {
                checkSelfPermission = activity.checkSelfPermission(requestPermission);
            } catch (RuntimeException e) {
                Toast.makeText(activity, "please open those permission", Toast.LENGTH_SHORT).show();
                SendLogToUnity("RuntimeException:" + e.getMessage());
                // Returning null rather than the partial list tells the caller that the scan
                // failed part way.
                return null;
            }
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so the false branch collects both kinds.
            if(checkSelfPermission !=PackageManager.PERMISSION_GRANTED){
                SendLogToUnity("getNoGrantedPermission ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED:" + requestPermission );
                if(activity.shouldShowRequestPermissionRationale(requestPermission)){
                    SendLogToUnity("shouldShowRequestPermissionRationale if");
                    if(isShouldRationale){
                        permissions.add(requestPermission);
                    }
                }else{
                    if(!isShouldRationale){
                        permissions.add(requestPermission);
                    }
                    SendLogToUnity("shouldShowRequestPermissionRationale else");
                }

            }
        }

        // Entries keep the array's order, minus those skipped as non-runtime or already granted.
        return permissions;
    }

}
