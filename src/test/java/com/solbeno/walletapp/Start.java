/*
 * Runs itself as a JUnit test under Robolectric to launch the app's manifest launcher activity and
 * print what it shows. main runs the test through JUnitCore and turns the result into an exit
 * status. start finds the launcher intent, builds and resumes that activity, and drains the main
 * looper. It then hands the content view to print, which writes one line per view and recurses
 * into visible groups, and finally reports any activity that was started next.
 */
package com.solbeno.walletapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a launcher does: the manifest's launcher activity under Robolectric,
 * then prints the screen it shows (activity name, then the view tree with ids and texts).
 * Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // runClasses honours the @RunWith on this class, so the test gets the Robolectric
        // environment even when started from a plain main method.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed, so a calling script sees any failure
        // as 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is read from the manifest's launch intent rather than named here, so
        // the printout follows whatever activity the manifest declares as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume to visible, so the printed
        // tree is that of a resumed screen.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Remote config and the premium check answer through the main looper.
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getName());
        // android.R.id.content holds the activity's own layout, so the decor's system views are
        // left out of the printout.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // peek leaves the intent queued and reports only the first one, for example when the
        // launcher screen hands off to another activity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Started next: " + next.getComponent().getClassName());
        }
    }

    /**
     * Prints the indent, the view's simple class name, "#entry" for resource ids, quoted non-empty
     * text and a (gone) or (invisible) mark. Each nesting level adds two spaces, so a visible
     * group with a child TextView "Hi" prints "  LinearLayout" and then "    TextView "Hi"".
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws NotFoundException for an id with no resource entry;
                // the catch below leaves the line with the class name only.
                String name = view.getResources().getResourceEntryName(view.getId());
                line.append(" #").append(name);
            } catch (Resources.NotFoundException generatedId) {
                // Ids made at run time (View.generateViewId) have no resource name.
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Only GONE or INVISIBLE reach this point, so the else branch means INVISIBLE.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        // A hidden group shows as one marked line, and none of its children are printed.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
