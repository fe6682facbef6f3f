/*
 * Shared helpers for the app's Robolectric tests: a seeded server the app is pointed at through
 * the client59.server property, a polling wait that idles the main looper, and readers of view
 * text, started screens and dialogs. The waits keep tests in step with background tasks whose
 * results land on the main looper.
 */
package cn.ralrotra.client59;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server for a test, points the app at it, and waits for the app's background work.
 */
public final class TestApp {
	public static StubServer startServer() throws Exception {
		StubServer server = new StubServer(0, "stubs/server/seed.json");
		// Each call overwrites the property, so the app talks to the server started last.
		System.setProperty("client59.server", server.url());
		return server;
	}

	/**
	 * Runs the main looper until the condition holds; fails after ten seconds.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		// Up to 1000 rounds with a 10 ms sleep, so at least ten seconds. The looper is idled
		// before each check so that callbacks posted by background threads run; a condition that
		// is already true returns after one idle, which waitFor(() -> true) uses as a single idle.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * The visible text of a view tree, one line a view.
	 */
	public static String text(View view) {
		// A hidden or gone view drops its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// A TextView, including buttons and inputs, gives its text and a line break, or
			// nothing when empty; a screen showing a name and then a price yields "name\nprice\n".
			return text.length() > 0 ? text + "\n" : "";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	/**
	 * The next screen that the activity starts for a result, once it has started it.
	 */
	public static android.content.Intent nextStarted(android.app.Activity activity) throws Exception {
		// Screens started for a result sit in their own queue, apart from plain starts.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/**
	 * Starts the home screen and taps its grid's cell, once the grid is in; the home screen.
	 */
	public static main tapHome(int cell) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().visible().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		// getView builds a fresh cell for the position rather than the one on screen, so the tap
		// works only through a click listener the adapter sets on that view.
		grid.getAdapter().getView(cell, null, grid).performClick();
		return home;
	}

	/**
	 * The text that the server serves at the address.
	 */
	public static String read(String url) throws Exception {
		try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
			// The \A delimiter makes the whole stream one token; an empty body has none, so next()
			// throws.
			return in.useDelimiter("\\A").next();
		}
	}

	/**
	 * The latest dialog, once it shows.
	 */
	public static AlertDialog dialog() throws Exception {
		// Waits for the dialog to be showing, not merely created.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
