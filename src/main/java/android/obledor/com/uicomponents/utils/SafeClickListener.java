/*
 * Click listener that runs its Command only when more than the interval (500 ms by default) has
 * passed since the last accepted click.
 */
package android.obledor.com.uicomponents.utils;

import android.os.SystemClock;
import android.view.View;

public class SafeClickListener implements View.OnClickListener {

	private static final int DEFAULT_INTERVAL = 500;

	/**
	 * Static, so every SafeClickListener shares this timestamp: a click accepted on one view
	 * blocks clicks on all other views for the interval.
	 */
	private static long lastTimeClicked = 0;

	private final int clickInterval;
	private final Command clickCommand;

	public SafeClickListener(Command clickCommand) {
		this.clickCommand = clickCommand;
		clickInterval = DEFAULT_INTERVAL;
	}

	public SafeClickListener(int interval, Command clickCommand) {
		this.clickInterval = interval;
		this.clickCommand = clickCommand;
	}

	@Override
	public void onClick(View v) {
		// elapsedRealtime is monotonic, so wall-clock changes don't affect the check. With 500 ms,
		// a click 300 ms after an accepted one is ignored and does not reset the timestamp.
		if (SystemClock.elapsedRealtime() - lastTimeClicked > clickInterval) {
			lastTimeClicked = SystemClock.elapsedRealtime();
			clickCommand.execute(v);
		}
	}

	public interface Command {

		/**
		 * Executes the command
		 * @param view Receives the view instance that called the command
		 */
		void execute(View view);
	}
}
