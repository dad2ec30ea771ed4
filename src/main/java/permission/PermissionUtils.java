/*
 * Checks every permission against the application context and answers at once when all are granted
 * or the front screen is not a FragmentActivity. Otherwise a headless RequestFragment added to
 * that screen asks the system, removes itself and reports whether every permission was granted.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calledex.agency.common.base.BaseApplication;

/**
 * Runtime permissions: the callback hears at once when all are already granted, otherwise after
 * the system asks the user on the screen in front.
 */
public class PermissionUtils {

    public interface Callback {
        void onResult(boolean granted);
    }

    public static void request(Callback callback, String... permissions) {
        // The flag starts true and is ANDed with each check, so an empty permissions array counts
        // as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(BaseApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        Activity activity = BaseApplication.getCurrentActivity();
        if (granted || !(activity instanceof FragmentActivity)) {
            callback.onResult(granted);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // The permissions travel in the arguments bundle and are read back in onCreate. The
        // fragment is then added with commitNow, so it is in place before request returns.
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNow();
    }

    public static void showDeniedHint(Context context, String permission) {
        Toast.makeText(context, "未获得权限：" + permission + "，请在设置中开启", Toast.LENGTH_SHORT).show();
    }

    /**
     * Headless fragment that asks for the permissions and reports the answer once.
     */
    public static class RequestFragment extends Fragment {
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(requireArguments().getStringArray("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which Android gives when the request was interrupted, counts
            // as denied, unlike an empty list in request.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // commitAllowingStateLoss lets the removal go through even after the screen has saved
            // its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
