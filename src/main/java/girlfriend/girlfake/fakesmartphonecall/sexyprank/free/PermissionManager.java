package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionManager {
    /**
     * Returns true only if every listed permission is already granted; an empty list also returns
     * true. Otherwise it requests just the missing ones and returns false. The answer arrives in
     * onRequestPermissionsResult under programCode.
     */
    public static boolean verifyAndRequestPermissions(Activity MainActivity, int programCode, String... Permissions){
        ArrayList<String> invalidPermissions = new ArrayList<>();
        Activity app = MainActivity;
        for (String perm : Permissions) {
            if (ActivityCompat.checkSelfPermission(MainActivity, perm) != PackageManager.PERMISSION_GRANTED) {
                invalidPermissions.add(perm);
            }
        }
        if (invalidPermissions.isEmpty()) {
            return true;
        } else {
            String[] ArrayPerms = invalidPermissions.toArray(new String[invalidPermissions.size()]);
            ActivityCompat.requestPermissions(app, ArrayPerms, programCode);
            return false;
        }

    }

}
