/*
 * Splits a minute count into weekday, hour and minute, and prints the result in 24-hour or AM/PM
 * form, with or without a short weekday name from DateFormatSymbols in the default locale.
 */
package de.brilevel.simdashboard.model;

import app.util.LapTimeFormatter;

import java.text.DateFormatSymbols;

public class DayTime
{

  public DayTime(int minutesOfDay)
  {
    totalMinutes =Math.abs(minutesOfDay);

    weekdayNames=new DateFormatSymbols().getShortWeekdays();
    // Example: 1500 gives weekday 1 and 60 minutes into the day, so hour 1 and minute 0. A
    // negative count yields negative parts, for which getWeekdayName returns an empty string.
    weekday = (minutesOfDay / 1440) % 7;
    minutesOfDay = minutesOfDay % 1440;
    hour = minutesOfDay / 60;
    minute = minutesOfDay % 60;

  }

  public CharSequence getWeekdayName()
  {
    if(weekday>=0 && weekday<=6 && weekdayNames.length>=8)
    {
      // short weekday names start at index 1 with Sunday, day 0 is Monday
      return weekdayNames[(weekday+1) % 7+1];

    }

    return "";
  }

  public String toText(boolean use24HourFormat)
  {
    return format(use24HourFormat, true);
  }

  public String format(boolean use24HourFormat, boolean withWeekDay)
  {
    // Only a count of 0 makes totalMinutes 0, so zero prints as empty with a weekday but as a time
    // without one.
    if(totalMinutes<=0 && withWeekDay)
      return "";

    if(use24HourFormat)
    {
      if(!withWeekDay)
      {
        StringBuilder sb=new StringBuilder();
        LapTimeFormatter.appendPadded(sb,hour);
        sb.append(':');
        LapTimeFormatter.appendPadded(sb,minute);

        return sb.toString();
      }
      else
      {
        StringBuilder sb=new StringBuilder();
        sb.append(getWeekdayName()).append(" ");
        LapTimeFormatter.appendPadded(sb,hour);
        sb.append(':');
        LapTimeFormatter.appendPadded(sb,minute);

        return sb.toString();
      }
    }
    else
    {
      // Hour 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 become 1 to 11 PM.
      int h=hour;
      String ampm = "AM";
      if (h >= 12)
      {
        h -= 12;
        ampm = "PM";
      }
      if (h == 0)
        h = 12;

      if(!withWeekDay)
      {
        StringBuilder sb=new StringBuilder();
        LapTimeFormatter.appendPadded(sb,h);
        sb.append(':');
        LapTimeFormatter.appendPadded(sb,minute);
        sb.append(" ").append(ampm);

        return sb.toString();
      }
      else
      {
        StringBuilder sb=new StringBuilder();
        sb.append(getWeekdayName()).append(" ");
        // Unlike the other branches, the hour here is appended as a plain number, without
        // appendPadded.
        sb.append(h);
        sb.append(':');
        LapTimeFormatter.appendPadded(sb,minute);
        sb.append(" ").append(ampm);

        return sb.toString();
      }
    }
  }

  @Override
  public String toString()
  {
    return toText(true);
  }

  private int hour=0;
  private int minute=0;
  private int weekday=0;
  private int totalMinutes=0;
  private String[] weekdayNames;
}
