/*
 * Checks that a preflight request made while the manager is paused returns null and leaves nothing
 * pending, so a later request after resume still gets its own non-null result.
 */
package com.jalvilix.androidsdk.data.syvalor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyvaLorManagerTest {

    @Test
    public void aPreflightAskedWhilePausedLeavesNoRequestToTakeTheNextAnswer() throws Exception {
        // The constructor taking a Context and the event listener is not public, so reflection is
        // used to build the manager.
        Constructor<SyvaLorManager> create = SyvaLorManager.class.getDeclaredConstructor(Context.class, AdobeEventListener.class);
        create.setAccessible(true);
        SyvaLorManager manager = create.newInstance(RuntimeEnvironment.getApplication(), (AdobeEventListener) (type, bundle) -> true);
        Bundle ready = new Bundle();
        ready.putInt("status", 1);
        manager.onInitStatus(ready);

        manager.onPause();
        assertNull(manager.getPreflightSync(new String[] {"bravo"}));
        manager.onResume();
        shadowOf(Looper.getMainLooper()).idle();

        SyvaLorManager.AuthResult[] result = new SyvaLorManager.AuthResult[1];
        // The blocking call runs on its own thread while the loop below keeps idling the main
        // looper, so any work the call posts there can run; join(20) caps each wait.
        Thread caller = new Thread(() -> result[0] = manager.getPreflightSync(new String[] {"bravo"}));
        caller.start();
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(20);
        }
        assertNotNull(result[0]);
    }
}
