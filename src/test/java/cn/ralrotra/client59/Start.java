/*
 * Runs the launcher as a device would and records what it shows, checking nothing. It waits for
 * the home grid to fill before capturing text and pixels.
 */
package cn.ralrotra.client59;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The app's start on its host here: points the app at the server (a stub server of its own unless
 * -Dclient59.server names one), opens the launcher, prints its text and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// A set property points at a server run elsewhere, so none is started here and none is
		// stopped.
		StubServer server = System.getProperty("client59.server") == null ? TestApp.startServer() : null;
		main activity = Robolectric.buildActivity(main.class).setup().visible().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		TestApp.waitFor(() -> grid.getChildCount() > 0);
		// Half a second for late responses such as images, then one more idle to run what they
		// posted.
		Thread.sleep(500);
		TestApp.waitFor(() -> true);
		View screen = activity.getWindow().getDecorView();
		System.out.println("---- screen ----\n" + TestApp.text(screen) + "----------------");
		// NATIVE graphics mode makes draw produce real pixels; the size is that of the laid-out
		// decor view.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, or the stream cannot be opened.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		if (server != null) {
			server.stop();
		}
	}
}
