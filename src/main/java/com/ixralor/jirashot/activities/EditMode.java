/*
 * The three exclusive modes of the edit screen; NONE means neither painting nor text editing is
 * active.
 */
package com.ixralor.jirashot.activities;

enum EditMode {
    NONE, PAINT, EDIT_TEXT;
}
