/*
 * Stands in for the Android device when the app is started by hand (the README's start command):
 * starts the local server stand-in, then starts the app from its launcher activity under
 * Robolectric, through the Application class that the manifest names, and prints what each screen
 * it reaches shows. With nothing stored the app opens the login screen; the host then signs in
 * through the login's web page, starts the app again (now with the credentials stored) and opens
 * each section of the drawer.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;
import belvomex.com.charge.R;
import belvomex.com.charge.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

  @BeforeClass
  public static void startServer() {
    System.out.println("server stand-in: " + Device.server().backendUrl());
  }

  @Test
  public void start() throws Exception {
    Activity screen = startFromLauncher();
    System.out.println(Device.screen(screen));
    if (!(screen instanceof MainActivity)) {
      // The user taps Connect; the login's web view shows the sign-in page, which ends in the
      // redirect that carries the credentials.
      screen.findViewById(R.id.btnStripeConnect).performClick();
      Device.settle(300);
      WebView webView = findWebView(screen.getWindow().getDecorView());
      System.out.println(Device.screen(screen));
      Device.browse(webView, webView.getUrl());
      Activity main = Device.next(screen);
      Device.settle(1500);
      System.out.println(Device.screen(main));
      screen = startFromLauncher();
      System.out.println(Device.screen(screen));
    }
    NavigationView nav = screen.findViewById(R.id.nav_view);
    for (int i = 0; nav != null && i < nav.getMenu().size(); i++) {
      if (!nav.getMenu().getItem(i).isVisible()) {
        continue;
      }
      ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(nav);
      nav.getMenu().performIdentifierAction(nav.getMenu().getItem(i).getItemId(), 0);
      Device.settle(1500);
      System.out.println("-- drawer: " + nav.getMenu().getItem(i).getTitle());
      System.out.println(Device.screen(screen));
    }
  }

  /** Starts the app as the launcher does, then follows the splash screen to its next screen. */
  private static Activity startFromLauncher() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = Device.launch(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    Device.advance(1500);
    Activity next = Device.next(splash);
    Device.settle(1500);
    return next;
  }

  private static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
