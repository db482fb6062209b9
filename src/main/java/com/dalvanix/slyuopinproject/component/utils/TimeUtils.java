/*
 * Starts verification-code countdowns on a TextView and returns calendar fields and formatted
 * dates for the current time. The countdown methods share the static timer, which finsh cancels.
 * getYear, getMonth, getDay, getHour and getMinute read the clock in a fixed GMT+8 zone. The other
 * date methods format with the device's default zone. The month-boundary helpers start from today,
 * move by whole months, then set the day of month.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

	/**
	 * Holds only the last countdown started, because each countdown call overwrites it; an earlier
	 * timer still running can no longer be cancelled through finsh.
	 */
	private static CountDownTimer timer;
	/**
	 * Whole seconds left on the most recent tick, shared by both countdown variants.
	 */
	private static long time;

	public static void countDown(long mis, final TextView textView,final Activity activity) {
		timer = new CountDownTimer(mis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division floors, so 59,999 ms remaining shows "59 s".
				time = millisUntilFinished / 1000;
				textView.setText(MessageFormat.format("{0} s", time));
				textView.setEnabled(false);
				textView.setTextColor(activity.getResources().getColor(R.color.register_text_hint_color));
			}
			@Override
			public void onFinish() {
				// Unlike countDownTime, the finished state uses a colour state list, so the colour
				// can change with the view's state.
				textView.setText(R.string.restart_get_verification_code);
				textView.setEnabled(true);
				textView.setTextColor(activity.getResources().getColorStateList(R.color.bg_text_selector_main_to_gray));
			}
		}.start();
	}

	public static void countDownTime(long mis, final TextView textView,final Activity activity){
		timer = new CountDownTimer(mis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				time = millisUntilFinished / 1000;
				textView.setText(MessageFormat.format("{0} s", time));
				textView.setEnabled(false);
				textView.setTextColor(activity.getResources().getColor(R.color.register_text_hint_color));
			}

			@Override
			public void onFinish() {
				textView.setEnabled(true);
				textView.setTextColor(activity.getResources().getColor(R.color.white));
				textView.setText(activity.getResources().getString(
						R.string.get_verification_code_again));
			}
		}.start();
	}

	public static void finsh(){
		// The check lets finsh run before any countdown has been started.
		if (timer != null)
			timer.cancel();
	}

	// 固定使用东八区时间
	public static int getYear() {
		// A fixed offset is used, so the result does not depend on the device's zone setting.
		TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
		Calendar calendar = Calendar.getInstance();
		int year;
		calendar.setTimeZone(chinaTimeZone);
		year = calendar.get(Calendar.YEAR);
		return year;
	}
	// 月份从0开始
	public static int getMonth() {
		TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
		Calendar calendar = Calendar.getInstance();
		int month;
		calendar.setTimeZone(chinaTimeZone);
		month = calendar.get(Calendar.MONTH);
		return month;
	}
	public static int getDay() {
		TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
		Calendar calendar = Calendar.getInstance();
		int day;
		calendar.setTimeZone(chinaTimeZone);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		return day;
	}



	// 12小时制的小时
	public static int getHour() {
		TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
		Calendar calendar = Calendar.getInstance();
		int hour;
		calendar.setTimeZone(chinaTimeZone);
		// HOUR is the 12-hour field, 0 to 11, so both noon and midnight return 0.
		hour = calendar.get(Calendar.HOUR);
		return hour;
	}
	public static int getMinute() {
		TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
		Calendar calendar = Calendar.getInstance();
		int minute;
		calendar.setTimeZone(chinaTimeZone);
		minute = calendar.get(Calendar.MINUTE);
		return minute;
	}

	 public static String times(long timestamp){
	     Date d = new Date(timestamp);
	     // HH is the 24-hour clock, and the default zone is used, not GMT+8.
	     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	     return sdf.format(d);
	 }
	 public static String timeYMD(long timestamp){
			Date date = new Date(timestamp);        
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(date);
	 }
	 
	 /**
	  * 预约车票提前时间
	  */
	 public static String ticket(Integer time){
	   String hour;
	   // time is in minutes and is unboxed here, so it must not be null.
	   if(time==0){
		   hour="随时可预订票";
	   }else{
		  // Whole days only: 2880 gives a notice of 2 days.
		  if(time%1440==0){
			  hour="需提前"+time/1440+"天前订票";
		  }else{
			  // For 1500, the text is 1 day plus getTime(1500), which is midnight minus 25 hours,
			  // formatted as "23:00".
			  if(time>1440){
				  hour="需提前"+time/1440+"天"+getTime(time)+"前订票";
			  }else{
				  // For 120, the cutoff is midnight minus two hours, "22:00".
				  hour="可在"+getTime(time)+"点前预订今日票";
			  } 
		  }
	   }
	   
	   return hour;
	 }
	 
	 // 当天零点往前推指定分钟数后的时刻
	 public static String getTime(Integer time){
		 Calendar c = Calendar.getInstance();
		 c.setTime(new Date());
		 // Truncates to today's midnight; milliseconds are left as they were.
		 c.set(Calendar.HOUR_OF_DAY, 0);  
		 c.set(Calendar.MINUTE, 0);  
		 c.set(Calendar.SECOND, 0); 
		 Date start = c.getTime();
		 // The long literal makes the multiplication run in long arithmetic.
		 long s = start.getTime()-time*60*1000L;
		 SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		 String statTime = format.format(s);
		 return statTime; 
	 }
	
	 public static String getYearMonth() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
		Calendar calendar = Calendar.getInstance();
		return formatter.format(calendar.getTime());
	}

	public static String getYearNextMonth() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 1);
		return formatter.format(calendar.getTime());
	}

	public static String getMonthFirstDay() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// Adding zero months leaves the date unchanged; only the day set on the next line takes
		// effect.
		calendar.add(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return formatter.format(calendar.getTime());
	}

	public static String getMonthDay(int day) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 0);
		// The result is day + 1, so 0 gives the 1st; a lenient Calendar rolls an overflowing day
		// into the next month, e.g. 30 in a 30-day month gives the next month's 1st.
		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		return formatter.format(calendar.getTime());
	}

	// 获取下个月第一天
	public static String getNextMonthFirstDay() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// The month is added before the day is set; on 31 January this clamps to the end of
		// February, and the next line then picks the 1st.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return formatter.format(calendar.getTime());
	}

	public static String getNextMonthDay(int day) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		return formatter.format(calendar.getTime());
	}
	// 获取当前月最后一天
	public static String getMonthLastDay() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// getActualMaximum reflects the current month and year, giving 29 for a leap-year
		// February.
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formatter.format(calendar.getTime());
	}
	
	 // 获取下一个月的最后一天
	public static String getNextMonthLastDay() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// The month must move first so that the maximum comes from next month's length.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formatter.format(calendar.getTime());
	}
	
}
