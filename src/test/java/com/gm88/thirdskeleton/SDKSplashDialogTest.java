/*
 * Checks that the splash dialog picks its image by orientation and then closes itself. start()
 * builds an activity, shows a dialog, finds the ImageView by resource name and compares the
 * resource its drawable came from with the expected drawable. Qualifiers switch to landscape
 * between the two starts, so only the second activity is built in landscape. The test then waits
 * past three seconds, drains the main looper so the close posted from the timer runs, and requires
 * every thread named "Timer-..." to have ended.
 */
package com.gm88.thirdskeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDKSplashDialogTest {

    private static SDKSplashDialog start(String expectedImage) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKSplashDialog dialog = new SDKSplashDialog(activity);
        dialog.start();
        assertTrue(dialog.isShowing());
        ImageView img = dialog.findViewById(activity.getResources()
                .getIdentifier("sdk_imageView", "id", activity.getPackageName()));
        assertEquals(activity.getResources().getIdentifier(expectedImage, "drawable", activity.getPackageName()),
                shadowOf(img.getDrawable()).getCreatedFromResId());
        return dialog;
    }

    @Test
    public void showsTheOrientationsImageAndClosesAfterThreeSecondsEndingItsTimer() throws Exception {
        SDKSplashDialog portrait = start("splash_portrait");
        // Adds landscape to the current qualifiers; only activities built after this call see it.
        RuntimeEnvironment.setQualifiers("+land");
        SDKSplashDialog landscape = start("splash_landscape");

        // A real sleep, because the timer runs on a real thread and not on Robolectric's clock;
        // 3500 ms leaves 500 ms of margin past three seconds.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(portrait.isShowing());
        assertFalse(landscape.isShowing());
        // java.util.Timer names its threads "Timer-" plus a number. Each one, including any left
        // from other tests in the same JVM, gets up to one second to end before it is checked.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                thread.join(1000);
                assertFalse(thread.getName() + " still runs", thread.isAlive());
            }
        }
    }
}
