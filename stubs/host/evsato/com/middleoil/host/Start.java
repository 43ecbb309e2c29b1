/*
 * The start: runs the app in its host, which here is Robolectric (the host's part and no more).
 * It starts the API server replacement on 127.0.0.1, points ApiConstants.baseUrl at it, grants
 * the permissions the manifest asks for (as the installer does), starts the launcher activity or
 * the activity named by its first argument (with key=value extras), lets the main looper run until
 * the replies are in, prints the texts the screen shows and writes the screen to a PNG under target/.
 *   mvn -q test-compile exec:exec -Dstart="SettingActivity"
 */
package evsato.com.middleoil.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join(" ", args));
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.serve();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        String[] permissions = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);

        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (!args[0].isEmpty()) {
            intent = new Intent().setClassName(app, activityName(pm, app.getPackageName(), args[0]));
        }
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            else if (pair[1].matches("true|false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        server.settle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(screen);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
        server.stop();
    }

    /** The declared activity whose class name is, or ends with, the given name. */
    private static String activityName(PackageManager pm, String packageName, String name) throws Exception {
        for (ActivityInfo info : pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
        }
        throw new IllegalArgumentException("no declared activity " + name);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
