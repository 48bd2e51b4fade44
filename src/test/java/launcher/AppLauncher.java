package launcher;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import standin.algolia.AlgoliaStandIn;
import standin.mparticle.MParticleStandIn;
import standin.server.IdmStandIn;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * Starts the app under Robolectric, as the README's start command does:
 * {@code mvn -q test-compile exec:exec@run-app -Dapp.args="[deep link] [keys...]"}.
 * It starts the stand-in servers, makes the device an Android TV (the leanback feature and the television UI mode),
 * creates the manifest's Application, starts the launcher activity
 * from the launcher intent (or from the deep link given, a word with "://"), follows the activities
 * started until the screen settles, presses the D-pad keys given (UP, DOWN, LEFT, RIGHT, CENTER,
 * BACK; WAIT<seconds> lets that time pass with no key), then prints the visible view tree and writes
 * target/app-window.png. An activity that finishes gives the window back to the one under it; once the last one has
 * finished, the app has closed and the keys left are not pressed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {

    public static void main(String[] args) {
        // The run happens in Robolectric's class loader, so the arguments travel as a property.
        System.setProperty("launcher.args", String.join(" ", args));
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[launcher] failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String[] args = System.getProperty("launcher.args", "").trim().split("\\s+");
        // with the NBC profile (IDM) routes
        IdmStandIn.install(StandInServer.startDefault());
        AlgoliaStandIn.startDefault();
        MParticleStandIn.startDefault();
        // the sign-in services on 127.0.0.1:8766 (the bundled player config's sign-in module), with one provider
        new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        // the device trusts the certificate of the HTTPS stand-ins (search, mParticle, sign-in)
        SignInStandIn.trustOnThisDevice();
        // the device is an Android TV, as the app is made for, before the app is created (LazyApplication)
        AppRun.asTelevision();
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("[launcher] application: " + application.getClass().getName());

        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        for (String arg : args) {
            if (arg.contains("://")) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(arg));
            }
        }
        AppRun run = new AppRun();
        run.start(intent);
        run.settle(5000);
        for (String arg : args) {
            if (run.closed()) {
                break;
            }
            if (arg.toUpperCase().matches("WAIT\\d*")) {
                // WAIT<seconds> (one if none): the app runs on for that time of its clock with no key, as a viewer waits
                long until = SystemClock.uptimeMillis() + 1000L * (arg.length() > 4 ? Long.parseLong(arg.substring(4)) : 1);
                System.out.println("[launcher] " + arg);
                while (SystemClock.uptimeMillis() < until) {
                    run.settle(1000);
                }
            } else if (!arg.isEmpty() && !arg.contains("://")) {
                int keyCode = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + arg.toUpperCase());
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + arg.toUpperCase());
                }
                System.out.println("[launcher] key " + arg + " (" + keyCode + ")");
                run.press(keyCode);
            }
        }
        File png = new File("target/app-window.png");
        if (run.closed()) {
            // the app has no window left (the run said so when its last activity finished)
            png.delete();
            return;
        }
        System.out.print(run.viewTree());
        run.writePng(png);
        System.out.println("[launcher] window written to " + png.getAbsolutePath());
    }
}
