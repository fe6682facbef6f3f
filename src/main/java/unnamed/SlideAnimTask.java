/*
 * Slides the detail page's expand panel in fixed pixel steps from a background loop, applying each
 * step on the main thread through publishProgress. The arguments are the distance and a signed
 * step: positive opens, negative closes, and an opening run ends with a small bounce back and
 * forth. The busy flag is set before the loop and cleared when it ends, when the collapsed flag is
 * also flipped.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class SlideAnimTask extends AsyncTask
{

	SlideAnimTask(WeShopDetailPageView target)
	{
		super();
		pageView = target;
	}

	protected final Object doInBackground(Object as[])
	{
		// doInBackground receives the Integer array passed to execute.
		return animate((Integer[]) as);
	}

	protected final void onPostExecute(Object obj)
	{
		Void void1 = (Void)obj;
		// The flag still holds its pre-animation value here: false means the panel was open and
		// has just closed, so it is hidden.
		if (!WeShopDetailPageView.isCollapsed(pageView).booleanValue())
		{
			WeShopDetailPageView.getExpandPanel(pageView).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setCollapsed(pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(pageView).booleanValue()));
		WeShopDetailPageView.setAnimating(pageView, false);
		super.onPostExecute(void1);
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		Integer ainteger[] = (Integer[])aobj;
		// The values are distance, step and the 1-based step number. With distance 100 and step
		// 15, step 6 has covered 90, leaving 10, so it moves 15; step 7 would reach 105, so it
		// moves 15 - 5 = 10, for 100 in all.
		int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
		int j = ainteger[0].intValue() - i;
		// the last step only moves the distance that is left
		if (ainteger[1].intValue() < 0)
		{
			if (j > 0)
			{
				i = ainteger[1].intValue();
			} else
			{
				// Closing mirrors this: distance 100 at -22 moves -22 four times, then -(22 - 10)
				// = -12.
				i = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
			}
		} else
		if (j > 0)
		{
			i = ainteger[1].intValue();
		} else
		{
			i = Math.abs(ainteger[1].intValue()) - Math.abs(j);
		}
		WeShopDetailPageView.offsetExpandPanel(pageView, i);
	}

	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(pageView, true);
		// onPreExecute runs on the thread that called execute, so this priority applies to that
		// thread.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	private Void animate(Integer ainteger[])
	{
		// Any other argument count skips the movement, yet onPostExecute still flips the collapsed
		// flag.
		if (ainteger.length != 2)
		{
			return null;
		}
		// The step count rounds up: 100 / 15 gives 6 with remainder 10, so 7 steps.
		int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
		if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
		{
			i++;
		}
		for (int j = 0; j < i; j++)
		{
			publishProgress(new Integer[] {
				ainteger[0], ainteger[1], Integer.valueOf(j + 1)
			});
			try
			{
				Thread.sleep(2L);
			}
			catch (InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
			}
		}

		// when opening, bounce back by a tenth of the distance and forward again
		if (ainteger[1].intValue() > 0)
		{
			// The bounce is a tenth of the distance, moved at a quarter of the step: distance 100
			// and step 15 give 10 pixels at 3 per step, so 4 steps each way, the last of them 1
			// pixel.
			int shakeDist = ainteger[0].intValue() * 10 / 100;
			int k = shakeDist / Math.abs(ainteger[1].intValue() / 4);
			if (shakeDist % Math.abs(ainteger[1].intValue() / 4) != 0)
			{
				k++;
			}
			for (int j = 0; j < k; j++)
			{
				// The backward pass waits 20 ms per step and the forward pass 10 ms, both slower
				// than the 2 ms of the main slide.
				publishProgress(new Integer[] {
					shakeDist, -ainteger[1].intValue() / 4, Integer.valueOf(j + 1)
				});
				try
				{
					Thread.sleep(20L);
				}
				catch (InterruptedException interruptedexception1)
				{
					interruptedexception1.printStackTrace();
				}
			}

			for (int j = 0; j < k; j++)
			{
				publishProgress(new Integer[] {
					shakeDist, ainteger[1].intValue() / 4, Integer.valueOf(j + 1)
				});
				try
				{
					Thread.sleep(10L);
				}
				catch (InterruptedException interruptedexception2)
				{
					interruptedexception2.printStackTrace();
				}
			}
		}
		return null;
	}

	private WeShopDetailPageView pageView;
}
