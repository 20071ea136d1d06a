/*
 * Stands in for the Android device when the app is started by hand (the README's start command):
 * starts the local server stand-in, then starts the app from its launcher activity under
 * Robolectric, through the Application class that the manifest names, and prints what each screen
 * it reaches shows. With nothing stored the app opens the login screen; the host then signs in
 * through the login's web page, starts the app again (now with the credentials stored) and opens
 * each section of the drawer with a tap on its menu item.
 */
package host;

import android.app.Activity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
    Activity screen = Device.startFromLauncher();
    System.out.println(Device.screen(screen));
    if (!(screen instanceof MainActivity)) {
      Activity main = Device.signIn(screen, R.id.btnStripeConnect);
      System.out.println(Device.screen(main));
      screen = Device.startFromLauncher();
      System.out.println(Device.screen(screen));
    }
    NavigationView nav = screen.findViewById(R.id.nav_view);
    ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
    Device.settle(300);
    System.out.println("-- the drawer opened");
    System.out.println(Device.screen(screen));
    for (int i = 0; nav != null && i < nav.getMenu().size(); i++) {
      if (!nav.getMenu().getItem(i).isVisible()) {
        continue;
      }
      Device.openFromDrawer(screen, nav.getMenu().getItem(i).getItemId());
      Device.settle(1200);
      System.out.println("-- drawer: " + nav.getMenu().getItem(i).getTitle());
      System.out.println(Device.screen(screen));
    }
  }
}
