/*
 * Turns a loaded logistic response into list rows. For each entry it parses the timestamp and
 * fills dayLabel. The first entry and every entry that starts a new day get the month-day part of
 * the time, and an entry on the same day as the previous one gets an empty label. New-day labels
 * after the first may then be swapped for the today or yesterday string. The view's last year,
 * month and day carry the previous entry's date from one iteration to the next. The list then goes
 * to the adapter, and the elapsed label shows the days and hours since the last entry's time. A
 * failed status posts LogisticEmptyRunnable instead.
 */
package unnamed;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseRunnable implements Runnable {
	final LogisticLoadTask task;
	final LogisticResponse response;

	LogisticParseRunnable(LogisticLoadTask task,
			LogisticResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		if (this.response.status.success) {
			for (int i = 0; i < this.response.data.entries.size(); i++) {
				// 更改数据
				try {
					LogisticEntry entry = (LogisticEntry) this.response.data.entries.get(i);
					Date date = WeShopLogisticView.getDateFormat(this.task.parentListener.view)
							.parse(entry.time);
					// The first entry always gets a day header and seeds the last-date fields that
					// later entries compare against; for a time shaped "yyyy-MM-dd HH:mm:ss" the
					// label is the text after the first '-' up to the first space, "MM-dd".
					if (i == 0) {
						WeShopLogisticView.setLastYear(this.task.parentListener.view, date.getYear());
						WeShopLogisticView.setLastMonth(this.task.parentListener.view, date.getMonth());
						WeShopLogisticView.setLastDay(this.task.parentListener.view, date.getDate());
						// 实际显示的时间，只显示月和日
						String timestamp = entry.time.substring(
								entry.time.indexOf("-") + 1, 
								entry.time.indexOf(" "));
						entry.dayLabel = timestamp;
					} else {
						// 判断是否与上条物流的发送时间在同一天内
						if (WeShopLogisticView.getLastYear(this.task.parentListener.view) == date.getYear() 
								&& WeShopLogisticView.getLastMonth(this.task.parentListener.view) == date.getMonth()
								&& WeShopLogisticView.getLastDay(this.task.parentListener.view) == date.getDate()) {
							// Same calendar day as the previous entry, so the adapter hides this
							// row's header.
							entry.dayLabel = "";
						} else {
							// A new day becomes the reference for the entries that follow.
							WeShopLogisticView.setLastYear(this.task.parentListener.view, date.getYear());
							WeShopLogisticView.setLastMonth(this.task.parentListener.view, date.getMonth());
							WeShopLogisticView.setLastDay(this.task.parentListener.view, date.getDate());
							// 实际显示的时间，只显示月和日
							String timestamp = entry.time.substring(
									entry.time.indexOf("-") + 1, 
									entry.time.indexOf(" "));
							entry.dayLabel = timestamp;
						}
						// Only entries that start a new day are checked against today and
						// yesterday.
						if (entry.dayLabel.equals("")) {
							/* do nothing */
						} else {
							// 判断日期是否是今天
							Date currentDate = new Date();
							// Year, month and day come from the same deprecated Date getters on
							// both sides, so the 1900 offset of getYear cancels out.
							if (date.getYear() == currentDate.getYear() 
									&& date.getMonth() == currentDate.getMonth() 
									&& date.getDate() == currentDate.getDate()) {
								// 物流记录是今天的
								entry.dayLabel = WeShopLogisticView.getActivity(this.task.parentListener.view)
										.getString(R.string.logistic_today);
							}
							// One day is added to the entry's date; a match with today means the
							// entry is from yesterday. The comparison mixes CalendarDate getters
							// with Date getters.
							CalendarDate calendarDate = new CalendarDate(date);
							calendarDate.addDays(1);
							if (calendarDate.getYear() == currentDate.getYear() 
									&& calendarDate.getMonth() == currentDate.getMonth() 
									&& calendarDate.getDay() == currentDate.getDate()) {
								// 物流记录是昨天的
								entry.dayLabel = WeShopLogisticView.getActivity(this.task.parentListener.view)
										.getString(R.string.logistic_yesterday);
							}
						}
					}
				} catch (ParseException e) {
					// A timestamp that fails to parse skips only this entry, which keeps its
					// dayLabel as loaded, and the loop continues.
					e.printStackTrace();
				}
			}
			// 修改物流ListView对应的数据
			WeShopLogisticView.getAdapter(this.task.parentListener.view).setItems(this.response.data.entries);
			WeShopLogisticView.getAdapter(this.task.parentListener.view).notifyDataSetChanged();
			// 显示距最早一条物流记录的时长
			try {
				// The elapsed label is set only when there is at least one entry; with none it
				// keeps its previous text.
				if (this.response.data.entries.size() > 0) {
					Date currentDate = new Date();
					// After the loop is done with them, the last-date fields are overwritten with
					// today's date.
					WeShopLogisticView.setLastYear(this.task.parentListener.view, currentDate.getYear());
					WeShopLogisticView.setLastMonth(this.task.parentListener.view, currentDate.getMonth());
					WeShopLogisticView.setLastDay(this.task.parentListener.view, currentDate.getDate());
					
					// 将字符串类型转成Date类型的数据
					Date firstLogisticDate = WeShopLogisticView.getDateFormat(this.task.parentListener.view)
							.parse(((LogisticEntry) this.response.data.entries
									.get(this.response.data.entries.size() - 1)).time);
					// 计算距最早一条物流记录的天数和小时数
					long day = (currentDate.getTime() - firstLogisticDate.getTime()) 
							/ 1000 / 24 / 60 / 60;
					// Integer division gives whole days and the leftover whole hours: entries 50
					// hours old give day 2 (172800000 ms / 86400000) and hour 50 − 48 = 2.
					long hour = (currentDate.getTime() - firstLogisticDate.getTime()) 
							/ 1000/ 60 / 60 - 24 * day;
					// In the template string, '#' is replaced by the day count and '*' by the hour
					// count.
					WeShopLogisticView.getElapsedLabel(this.task.parentListener.view)
							.setText(WeShopLogisticView.getActivity(this.task.parentListener.view)
							.getString(R.string.logistic_time_out)
							.replace("#", day + "")
							.replace("*", hour + ""));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			// Posting queues the message after the current handler message instead of showing it
			// inline.
			WeShopLogisticView.getHandler(this.task.parentListener.view).post(new LogisticEmptyRunnable(this));
		}
	}
}
