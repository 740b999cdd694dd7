/*
 * Robolectric tests check that each generated resource id resolves to its package-qualified name,
 * and that the manifest sets the label, icon, banner and a signature-protected C2D_MESSAGE
 * permission, all through one application Context.
 */
package calralia.crush.jam1;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PermissionInfo;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdInRResolvesToItsTypeAndName() throws Exception {
        // Each nested R class (such as string or drawable) holds static int fields, so
        // getInt(null) reads them; R.string.app_name must resolve to
        // "calralia.crush.jam1:string/app_name".
        for (Class<?> type : R.class.getClasses())
            for (Field id : type.getFields())
                assertEquals("calralia.crush.jam1:" + type.getSimpleName() + "/" + id.getName(),
                        app.getResources().getResourceName(id.getInt(null)));
    }

    @Test
    public void manifestGivesLabelIconBannerAndPermission() throws Exception {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        // If the permission is not declared, this throws NameNotFoundException and the test fails.
        PermissionInfo gcm = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("calralia.crush.jam1", gcm.packageName);
        // getProtection strips the protection flag bits, so only the base level is compared.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, gcm.getProtection());
    }
}
