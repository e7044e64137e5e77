/*
 * Stores and reads the app's settings in the default shared preferences: a drawing color, plus the
 * Jira domain, username and ticket number used for uploads. Every setter writes with apply, which
 * updates the in-memory values at once and saves to disk in the background, so a read right after
 * a write sees the new value. Each getter and setter pair must use the same key string, or stored
 * values become unreachable.
 */
package com.ixralor.jirashot.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class JiraPreferences {
  public static int getColor(Context context) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    // Color.RED is returned until a color has been saved.
    return settings.getInt("color", Color.RED);
  }

  public static void setColor(Context context, int color) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putInt("color", color);
    editor.apply();
  }

  public static void setJiraDomain(Context context, String domain) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("jira_domain", domain);
    editor.apply();
  }

  /**
   * Each of the three Jira getters returns null until its value is first saved, so callers have to
   * handle null before building an upload.
   */
  public static String getJiraDomain(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPref.getString("jira_domain", null);
  }

  public static void setJiraUsername(Context context, String username) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("jira_username", username);
    editor.apply();
  }

  public static String getJiraUsername(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPref.getString("jira_username", null);
  }

  public static void setJiraTicketNo(Context context, String ticketNo) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("jira_ticket_no", ticketNo);
    editor.apply();
  }

  public static String getJiraTicketNo(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPref.getString("jira_ticket_no", null);
  }
}
