package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionManager {
    /**
     * Returns true only if every listed permission is already granted; an empty list also returns
     * true. Otherwise it requests just the missing ones and returns false. The answer arrives in
     * onRequestPermissionsResult under requestCode.
     */
    public static boolean verifyAndRequestPermissions(Activity activity, int requestCode, String... permissions){
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String perm : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(perm);
            }
        }
        if (missingPermissions.isEmpty()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            return false;
        }

    }

}
