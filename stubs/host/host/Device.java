/*
 * Stands in for the Android device that hosts the app (used by the start command and the tests):
 * starts the local server stand-in and points the app at it, launches activities under
 * Robolectric, lets the main thread run while the app waits for the server, and reads out what a
 * screen shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import localserver.LocalServer;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class Device {
  private static LocalServer server;

  private Device() {
  }

  /** Starts the server stand-in once on a free loopback port and points the app's settings at it. */
  public static synchronized LocalServer server() {
    if (server == null) {
      server = LocalServer.start(Integer.getInteger("host.port", 0));
      System.setProperty("charge.url.backend", server.backendUrl());
      System.setProperty("charge.url.stripe", server.stripeUrl());
      // the VM name a device reports: Retrofit then answers its callbacks on the main thread
      System.setProperty("java.vm.name", "Dalvik");
    }
    return server;
  }

  /** Runs what is due on the main thread, then keeps running it until the condition holds. */
  public static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for the app");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Keeps the main thread running for a while of real time, so that answers from the server arrive. */
  public static void settle(long millis) {
    long end = System.currentTimeMillis() + millis;
    waitUntil(() -> System.currentTimeMillis() > end, millis + 1000);
  }

  /** Lets the main thread run for the given time of the app's clock. */
  public static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
  }

  public static <T extends Activity> T launch(Class<T> type) {
    return launch(type, new Intent());
  }

  public static <T extends Activity> T launch(Class<T> type, Intent intent) {
    startProviders();
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  /** Creates the manifest's content providers once per application, as the system does at start-up. */
  private static void startProviders() {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    if (app == started) {
      return;
    }
    started = app;
    try {
      // A new application is a new process: the app's database singleton starts over with it.
      java.lang.reflect.Field database =
          Class.forName("belvomex.com.charge.data.database.room.AppDatabaseKtKt").getDeclaredField("INSTANCE");
      database.setAccessible(true);
      database.set(null, null);
      android.content.pm.ProviderInfo[] providers = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
      for (int i = 0; providers != null && i < providers.length; i++) {
        Robolectric.setupContentProvider(
            Class.forName(providers[i].name).asSubclass(android.content.ContentProvider.class),
            providers[i].authority);
      }
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static android.app.Application started;

  /** Launches the activity that the given one started last, as the system would. */
  public static Activity next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      intent = shadowOf(from.getApplication()).getNextStartedActivity();
    }
    if (intent == null || intent.getComponent() == null) {
      return null;
    }
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return launch(type, intent);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Plays the browser's part for a WebView that the app pointed at the server: asks for its page
   * and hands a redirect to the app's WebViewClient, as a browser does when it follows one.
   */
  public static void browse(WebView webView, String url) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setInstanceFollowRedirects(false);
    String location = connection.getHeaderField("Location");
    connection.getInputStream().close();
    if (location != null) {
      String target = new URL(new URL(url), location).toString();
      if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, target)) {
        webView.loadUrl(target);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts the app as the launcher does, then follows the splash screen to the screen it opens. */
  public static Activity startFromLauncher() throws Exception {
    android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = launch(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    advance(1500);
    Activity next = next(splash);
    settle(1000);
    return next;
  }

  /**
   * Signs in from the login screen as a user does: taps the button given (Log in, or Create account
   * for a new, empty merchant), lets the web page end in its redirect, and returns the screen the
   * app opens then.
   */
  public static Activity signIn(Activity login, int button) throws Exception {
    login.findViewById(button).performClick();
    settle(300);
    WebView webView = find(login.getWindow().getDecorView(), WebView.class);
    browse(webView, webView.getUrl());
    Activity next = next(login);
    settle(1000);
    return next;
  }

  /** Taps the view as a finger does: scrolled into sight, then down and up at its middle in its window. */
  public static void tap(View view) {
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The view that shows the given item of the drawer's menu, or null while it shows none. */
  private static View menuItem(NavigationView nav, int itemId) {
    ArrayList<View> found = new ArrayList<>();
    nav.findViewsWithText(found, nav.getMenu().findItem(itemId).getTitle(), View.FIND_VIEWS_WITH_TEXT);
    return found.isEmpty() ? null : found.get(0);
  }

  /**
   * Opens the drawer and taps an item of its menu, or one of its rows, where it shows, as a user
   * does, then lets the drawer slide shut frame by frame, as a screen draws it (a tap on a sliding
   * drawer only stops it).
   */
  public static void openFromDrawer(Activity activity, int id) {
    DrawerLayout drawer = activity.findViewById(belvomex.com.charge.R.id.drawer_layout);
    drawer.openDrawer(GravityCompat.START, false);
    advance(100);
    NavigationView nav = activity.findViewById(belvomex.com.charge.R.id.nav_view);
    tap(nav.getMenu().findItem(id) != null ? menuItem(nav, id) : activity.findViewById(id));
    for (int i = 0; i < 40 && drawer.isDrawerVisible(GravityCompat.START); i++) {
      advance(50);
      drawer.computeScroll();
    }
    settle(300);
  }

  /** The first view of the given type in the tree, or null. */
  public static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The visible texts and controls of the activity's window, one per line. */
  public static String screen(Activity activity) {
    StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
    CharSequence title = activity.getTitle();
    if (activity instanceof androidx.appcompat.app.AppCompatActivity
        && ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar() != null) {
      title = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle();
    }
    out.append(" [title: ").append(title).append("]\n");
    dump(activity.getWindow().getDecorView(), out, 1);
    return out.toString();
  }

  private static void dump(View view, StringBuilder out, int depth) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view.getParent() instanceof DrawerLayout
        && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
      line(out, depth++, "drawer:");
    }
    if (view instanceof NavigationView) {
      NavigationView nav = (NavigationView) view;
      for (int i = 0; i < nav.getMenu().size(); i++) {
        if (nav.getMenu().getItem(i).isVisible()) {
          line(out, depth, "- " + nav.getMenu().getItem(i).getTitle() + "  (tap)");
        }
      }
      return;
    }
    String name = view.getId() != View.NO_ID && view.getId() > 0 ? idName(view) : "";
    if (view instanceof EditText) {
      EditText edit = (EditText) view;
      line(out, depth, "input " + name + ": \"" + edit.getText() + "\""
          + (edit.getHint() != null ? " (hint: " + edit.getHint() + ")" : ""));
    } else if (view instanceof CompoundButton) {
      CompoundButton button = (CompoundButton) view;
      line(out, depth, (button.isChecked() ? "[x] " : "[ ] ") + button.getText() + " " + name);
    } else if (view instanceof android.widget.Button) {
      line(out, depth, "[" + ((TextView) view).getText() + "] " + name);
    } else if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        line(out, depth, text.toString().replace('\n', ' ') + (view.isClickable() ? "  (tap: " + name + ")" : ""));
      }
    } else if (view instanceof ImageView && !name.isEmpty()) {
      line(out, depth, "<image " + name + ">" + (view.isClickable() ? " (tap)" : ""));
    } else if (view instanceof WebView) {
      line(out, depth, "<web page " + ((WebView) view).getUrl() + ">");
    } else if (view instanceof RecyclerView) {
      line(out, depth, "list " + name + " (" + (((RecyclerView) view).getAdapter() == null ? 0
          : ((RecyclerView) view).getAdapter().getItemCount()) + " rows):");
    } else if (view.isClickable() && !name.isEmpty() && !(view instanceof ViewGroup && hasText((ViewGroup) view))) {
      line(out, depth, "[" + name + "]");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        dump(group.getChildAt(i), out, view instanceof RecyclerView ? depth + 1 : depth);
      }
    }
  }

  private static boolean hasText(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof TextView || (child instanceof ViewGroup && hasText((ViewGroup) child))) {
        return true;
      }
    }
    return false;
  }

  private static String idName(View view) {
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return "";
    }
  }

  private static void line(StringBuilder out, int depth, String text) {
    out.append("  ".repeat(depth)).append(text).append('\n');
  }
}
